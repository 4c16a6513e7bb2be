/*
 * Holds one shared, mutable list of five identical text entries.
 */
package com.elmefen.btbox.constants

class ListData {
    companion object {
        var data = arrayListOf<String>(
            "我是文字", "我是文字", "我是文字", "我是文字", "我是文字"
        )
    }
}
