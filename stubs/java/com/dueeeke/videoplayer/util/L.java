// Stand-in for DKPlayer 3.x (com.dueeeke.videoplayer.util.L): whether the player logs.
package com.dueeeke.videoplayer.util;

public class L {

    public static boolean isDebug;
}
