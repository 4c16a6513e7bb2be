/*
 * Turns on JShare debug logging, initializes the JShare SDK, then starts Bugly crash reporting
 * with its debug flag on.
 */
package com.elmefen.btbox.utils

import android.content.Context
import cn.jiguang.share.android.api.JShareInterface
import com.tencent.bugly.crashreport.CrashReport

object JGUtils {
    fun init(context: Context) {
        JShareInterface.setDebugMode(true) // 设置开启日志,发布时请关闭日志
        JShareInterface.init(context) // 初始化sdk
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true);
    }
}
