/*
 * Configures two HTTP stacks from an Application: ViseHttp for API calls, and OkGo with OkDownload
 * for file downloads. initHttp sets the base address and adds a cpsid parameter from
 * AppApplication.VHSDK_AGENT to every request. It also sets 20-second timeouts, no retries and
 * full body logging.
 */
package com.elmefen.btbox.utils

import android.app.Application
import android.os.Environment
import com.lzy.okgo.OkGo
import com.lzy.okgo.db.DownloadManager
import com.lzy.okserver.OkDownload
import com.elmefen.btbox.base.AppApplication
import com.vise.xsnow.http.ViseHttp
import okhttp3.logging.HttpLoggingInterceptor
import java.util.HashMap
import java.util.concurrent.TimeUnit

object HttpUtils {
    //http请求让其初始化完毕
    fun initHttp(context: Application) {

        val globalHeader = HashMap<String,String>()
        globalHeader.put("cpsid", AppApplication.VHSDK_AGENT)
        ViseHttp.init(context)
        ViseHttp.CONFIG()
                .baseUrl("http://service.example/")
                .globalParams(globalHeader)
                //设置OkHttp的其他参数
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                //设置请求失败重试次数
                .retryCount(0)
                //设置全局拦截器
                .interceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
    }

    fun initOkGo(context: Application) {
        OkGo.getInstance().init(context)
        OkDownload.getInstance().setFolder(Environment.getExternalStorageDirectory().absolutePath + "/vh/Download/")
        OkDownload.getInstance().threadPool.setCorePoolSize(3) //核心线程数
        // Reloads the download tasks stored in OkGo's database, after the folder and pool size are
        // set, so earlier downloads reappear.
        OkDownload.restore(DownloadManager.getInstance().all)
    }

}
