// Stand-in for EasyRefreshLayout (com.ajguan.library.LoadModel): whether load-more is on.
package com.ajguan.library;

public enum LoadModel {
    COMMON_MODEL,
    NONE
}
