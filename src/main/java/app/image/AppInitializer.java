/*
 * Sets up the app's shared networking and download state at startup. initHttpClient fills
 * HttpConfig's static fields on its first call only, then sets the shared ClientConfig's base URL
 * and cpsid header and adds timeouts and body logging to the shared OkHttp builder. initDownloader
 * initialises OkGo before using OkDownload, sets the download folder and pool size, then registers
 * a DownloadTask for each progress record stored in the download database.
 */
package app.image;

import android.app.Application;
import android.os.Environment;

import app.http.HttpConfig;
import app.http.config.ClientConfig;
import app.http.storage.local.LocalStorage;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.elmefen.btbox.base.AppApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * 应用初始化工具类，负责OkHttp和OkDownload的初始化
 */
public final class AppInitializer {

    public static final void initHttpClient(Application application) {
        HashMap header = new HashMap();
        // The header value is read from AppApplication.cpsId at the moment this runs, so it must
        // already be set.
        header.put("cpsid", AppApplication.cpsId);
        // 首次使用时创建网络组件
        if (HttpConfig.context == null) {
            HttpConfig.context = application.getApplicationContext();
            HttpConfig.okHttpBuilder = new OkHttpClient.Builder();
            HttpConfig.retrofitBuilder = new Retrofit.Builder();
            HttpConfig.localStorage = new LocalStorage(HttpConfig.context);
        }

        ClientConfig openConfig = HttpConfig.config;
        openConfig.setBaseUrl("http://api.example/");
        openConfig.headers = header;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        HttpConfig.getOkHttpBuilder().connectTimeout(20, timeUnit);//链接超时
        HttpConfig.getOkHttpBuilder().readTimeout(20, timeUnit);//读取超时
        HttpConfig.getOkHttpBuilder().writeTimeout(20, timeUnit);//写入超时
        ClientConfig openConfig1 = HttpConfig.config;
        openConfig1.readTimeout = 0;
        //设置日志拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs request and response lines, headers and full bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        HttpConfig.getOkHttpBuilder().addInterceptor(loggingInterceptor);
    }

    /**
     * 初始化OkDownload下载器
     */
    public static final void initDownloader(Application application) {
        // OkGo has to be initialised with the application before OkDownload and DownloadManager
        // are used below.
        OkGo.getInstance().init(application);
        OkDownload DownloadCenter = OkDownload.getInstance();
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        DownloadCenter.setFolder(externalStorageDirectory.getAbsolutePath() + "/vh/Download/");
        DownloadCenter.getThreadPool().setCorePoolSize(3);
        // 恢复数据库中已有的下载任务
        List<Progress> progressList = DownloadManager.getInstance().getAll();
        Map taskMap = DownloadCenter.getTaskMap();
        ArrayList<DownloadTask> tasks = new ArrayList<>();
        // Tasks are keyed by progress.tag. A tag already in the task map keeps its existing task;
        // otherwise a new DownloadTask is built from the stored progress and registered, so
        // running this twice creates no second task for the same tag.
        for (Progress progress : progressList) {
            DownloadTask task = (DownloadTask) taskMap.get(progress.tag);
            if (task == null) {
                task = new DownloadTask(progress);
                taskMap.put(progress.tag, task);
            }
            tasks.add(task);
        }
    }
}
