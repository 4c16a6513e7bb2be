// Stand-in for youth Banner 1.x (com.youth.banner.BannerConfig): banner styles.
package com.youth.banner;

public class BannerConfig {

    /** No indicator of its own (the app draws its own dots). */
    public static final int NOT_INDICATOR = 0;
}
