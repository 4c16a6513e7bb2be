// Stand-in for OkGo 3 (com.lzy.okgo.model.Progress): the state of one download task.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    /** Bytes per second while loading. */
    public transient long speed;
    public int status;
    public int priority;
    public long date;
    public Serializable extra1;
    public Throwable exception;
}
