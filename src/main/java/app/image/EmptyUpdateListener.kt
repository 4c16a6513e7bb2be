package app.image

internal object EmptyUpdateListener : b.r.a.l.c {
    override fun a(result: b.r.a.c?) {
    }
}
