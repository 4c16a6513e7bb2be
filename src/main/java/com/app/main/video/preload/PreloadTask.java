/*
 * Downloads one URL into cache.file(url) on the shared OkHttp client, writing first to a .part
 * file. executeOn submits the task, cancel sets the flag and interrupts it, and run renames the
 * part file only if nothing cancelled it.
 */
package com.app.main.video.preload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import app.http.HttpConfig;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches one video of the feed (url, at feed position) into the cache; a cancelled task stops
 * and leaves no partial file.
 */
public final class PreloadTask implements Runnable {
    public String url;
    public int position;
    public PreloadManager.VideoCache cache;
    public volatile boolean cancelled;
    public Future<?> future;

    public void executeOn(ExecutorService executor) {
        // A task still queued or running is not submitted a second time.
        if (future != null && !future.isDone()) {
            return;
        }
        // Clears the flag so that a task cancelled earlier can run again.
        cancelled = false;
        future = executor.submit(this);
    }

    public void cancel() {
        cancelled = true;
        if (future != null) {
            future.cancel(true);
        }
    }

    @Override
    public void run() {
        // A video that is already cached is not requested again.
        if (cache.isCached(url)) {
            return;
        }
        File target = cache.file(url);
        // Writing to .part keeps isCached from seeing an incomplete file.
        File part = new File(target.getPath() + ".part");
        cache.dir.mkdirs();
        try (Response response = HttpConfig.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
             InputStream in = response.body().byteStream();
             OutputStream out = new FileOutputStream(part)) {
            if (!response.isSuccessful()) {
                // A non-2xx answer sets the flag, so nothing is copied and the part file is
                // deleted.
                cancelled = true;
            }
            byte[] buffer = new byte[8192];
            int n;
            // The flag is checked before each read of up to 8192 bytes, so a cancel stops the copy
            // within one chunk.
            while (!cancelled && (n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as an I/O failure or an interrupt, leads to the part file being
            // deleted.
            cancelled = true;
        }
        if (cancelled) {
            part.delete();
        } else {
            part.renameTo(target);
        }
    }
}
