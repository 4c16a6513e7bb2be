package com.app.main.video.preload;

import android.content.Context;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches the videos of the feed ahead of time into the app's cache, one task per URL, so a page
 * plays from the cached file once its video has been fetched.
 */
public final class PreloadManager {
    static PreloadManager instance;

    public final Map<String, PreloadTask> preloadTasks = new LinkedHashMap<>();
    /**
     * False while the feed is being scrolled: new tasks then wait in preloadTasks.
     */
    public boolean canPreload = true;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final VideoCache cache;

    PreloadManager(Context context) {
        cache = new VideoCache(new File(context.getCacheDir(), "video-preload"));
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isPreloaded(String url) {
        return cache.isCached(url);
    }

    /**
     * The folder of fetched videos, one file per URL.
     */
    public static final class VideoCache {
        public final File dir;

        public VideoCache(File dir) {
            this.dir = dir;
        }

        public File file(String url) {
            return new File(dir, Integer.toHexString(url.hashCode()) + ".mp4");
        }

        public boolean isCached(String url) {
            return url != null && file(url).exists();
        }

        /**
         * The cached file's URI once the video is fetched, else the URL itself.
         */
        public String getProxyUrl(String url) {
            return isCached(url) ? file(url).toURI().toString() : url;
        }
    }
}
