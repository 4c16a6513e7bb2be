package app.image

internal object UpdateErrorListener : b.r.a.l.a {
    override fun a(e: Exception) {
        e.printStackTrace()
    }
}
