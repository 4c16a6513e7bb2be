// Stand-in for OkServer 2 (com.lzy.okserver.OkDownload): the download tasks by tag, the folder
// they save to and the pool they run on.
package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class OkDownload {

    private static final OkDownload INSTANCE = new OkDownload();
    private String folder = Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator;
    // With an unbounded queue only the core threads run, so the core size is the number of
    // downloads at once.
    private final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(3, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    private final Map<String, DownloadTask> taskMap = new LinkedHashMap<>();

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    /** The task of this tag, made from the request if there is none yet. */
    public static DownloadTask request(String tag, GetRequest<File> request) {
        Map<String, DownloadTask> map = INSTANCE.taskMap;
        synchronized (map) {
            DownloadTask task = map.get(tag);
            if (task == null) {
                task = new DownloadTask(tag, request);
                map.put(tag, task);
            }
            return task;
        }
    }

    /** Tasks for saved records, e.g. DownloadManager.getInstance().getAll() at start. */
    public static List<DownloadTask> restore(List<Progress> progressList) {
        List<DownloadTask> tasks = new ArrayList<>();
        Map<String, DownloadTask> map = INSTANCE.taskMap;
        synchronized (map) {
            for (Progress progress : progressList) {
                DownloadTask task = map.get(progress.tag);
                if (task == null) {
                    task = new DownloadTask(progress);
                    map.put(progress.tag, task);
                }
                tasks.add(task);
            }
        }
        return tasks;
    }

    public DownloadTask getTask(String tag) {
        synchronized (taskMap) {
            return taskMap.get(tag);
        }
    }

    public DownloadTask removeTask(String tag) {
        synchronized (taskMap) {
            return taskMap.remove(tag);
        }
    }

    public Map<String, DownloadTask> getTaskMap() {
        return taskMap;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getFolder() {
        return folder;
    }

    public ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }
}
