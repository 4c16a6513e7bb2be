// Stand-in for OkServer 2 (com.lzy.okserver.download.DownloadTask): fetches its URL through
// OkHttp into the download folder (resuming from the bytes already there), and reports start,
// progress, finish, error and removal to its listeners on the main thread.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;

public class DownloadTask {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public Progress progress;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private volatile Call call;
    // Each start gets its own number, so a run left over from before a pause stops quietly.
    private volatile int generation;

    public DownloadTask(String tag, GetRequest<File> request) {
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = OkDownload.getInstance().getFolder();
        progress.status = Progress.NONE;
        progress.date = System.currentTimeMillis();
    }

    /** A task for a saved record. */
    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    /** Keeps the record in DownloadManager. */
    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    /** Adds the listener, replacing one of the same tag. */
    public DownloadTask register(DownloadListener listener) {
        synchronized (listeners) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    /** Drops the listener of that tag. */
    public void unRegister(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    /**
     * This start does not check that save() came first, while the library's start throws an
     * IllegalStateException when the task or its record is missing; a FINISH task also downloads
     * again here, where the library reports finish for a complete file and an error otherwise.
     */
    public void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            return;
        }
        progress.status = Progress.WAITING;
        progress.exception = null;
        post(Kind.PROGRESS, null);
        final int id = ++generation;
        OkDownload.getInstance().getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                download(id);
            }
        });
    }

    public void pause() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            progress.status = Progress.PAUSE;
            progress.speed = 0;
            Call running = call;
            if (running != null) {
                running.cancel();
            }
            post(Kind.PROGRESS, null);
        }
    }

    /** Stops the task and forgets it; with isDeleteFile the downloaded file goes too. */
    public DownloadTask remove(boolean isDeleteFile) {
        pause();
        progress.status = Progress.NONE;
        if (isDeleteFile && progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        DownloadManager.getInstance().delete(progress.tag);
        OkDownload.getInstance().removeTask(progress.tag);
        post(Kind.REMOVE, null);
        return this;
    }

    private void download(int id) {
        if (progress.status != Progress.WAITING || generation != id) {
            return;
        }
        progress.status = Progress.LOADING;
        // onStart comes only when the pool runs the task; the library's start() calls onStart at
        // once, before the task waits for a thread.
        post(Kind.START, null);
        File file = progress.filePath == null ? null : new File(progress.filePath);
        long from = file != null && file.exists() ? file.length() : 0;
        Response response = null;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(new GetRequest<File>(progress.url).generateRequest(from));
            response = call.execute();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            if (file == null) {
                new File(progress.folder).mkdirs();
                progress.fileName = fileName(response);
                file = new File(progress.folder, progress.fileName);
                progress.filePath = file.getAbsolutePath();
            }
            // A server that ignores Range sends the whole file again.
            boolean append = from > 0 && response.code() == 206;
            progress.currentSize = append ? from : 0;
            long length = response.body().contentLength();
            progress.totalSize = length < 0 ? -1 : progress.currentSize + length;
            InputStream in = response.body().byteStream();
            FileOutputStream out = new FileOutputStream(file, append);
            try {
                byte[] buffer = new byte[8192];
                long lastTime = System.currentTimeMillis();
                long lastSize = progress.currentSize;
                int read;
                while (progress.status == Progress.LOADING && generation == id && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    progress.currentSize += read;
                    long now = System.currentTimeMillis();
                    if (now - lastTime >= 300) {
                        progress.speed = (progress.currentSize - lastSize) * 1000 / (now - lastTime);
                        lastTime = now;
                        lastSize = progress.currentSize;
                        progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                        post(Kind.PROGRESS, null);
                    }
                }
            } finally {
                out.close();
            }
            if (progress.status != Progress.LOADING || generation != id) {
                return;
            }
            progress.totalSize = progress.currentSize;
            progress.fraction = 1;
            progress.speed = 0;
            progress.status = Progress.FINISH;
            post(Kind.PROGRESS, null);
            post(Kind.FINISH, file);
        } catch (IOException e) {
            if (progress.status == Progress.LOADING && generation == id) {
                progress.status = Progress.ERROR;
                progress.speed = 0;
                progress.exception = e;
                post(Kind.PROGRESS, null);
                post(Kind.ERROR, null);
            }
        } finally {
            call = null;
            if (response != null) {
                response.close();
            }
        }
    }

    /** The name from Content-Disposition, else the last path segment, else the tag. */
    private String fileName(Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            int at = disposition.indexOf("filename=");
            if (at >= 0) {
                String name = disposition.substring(at + 9).replace("\"", "").trim();
                if (!TextUtils.isEmpty(name)) {
                    return name;
                }
            }
        }
        HttpUrl url = response.request().url();
        List<String> segments = url.pathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        return TextUtils.isEmpty(last) ? progress.tag : last;
    }

    private enum Kind { START, PROGRESS, ERROR, FINISH, REMOVE }

    private void post(final Kind kind, final File file) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<DownloadListener> all;
                synchronized (listeners) {
                    all = new ArrayList<>(listeners.values());
                }
                for (DownloadListener listener : all) {
                    switch (kind) {
                        case START: listener.onStart(progress); break;
                        case PROGRESS: listener.onProgress(progress); break;
                        case ERROR: listener.onError(progress); break;
                        case FINISH: listener.onFinish(file, progress); break;
                        default: listener.onRemove(progress); break;
                    }
                }
                if (kind == Kind.REMOVE) {
                    synchronized (listeners) {
                        listeners.clear();
                    }
                }
            }
        });
    }
}
