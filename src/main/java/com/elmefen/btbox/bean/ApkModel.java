/*
 * Serializable download entry whose priority records its creation order from a per-process static
 * counter.
 */
package com.elmefen.btbox.bean;

import java.io.Serializable;

public class ApkModel implements Serializable {

    private static final long serialVersionUID = 2072893447591548402L;
    public int priority;
    private static int num = 0;

    /**
     * Example: the first instance built gets priority 1 and the next gets 2. Java deserialization
     * skips this constructor, so a restored object keeps its saved priority and does not advance
     * num.
     */
    public ApkModel() {
        // 按创建顺序递增
        priority = ++num;
    }

    public String url;
    public String packageName;
    public String name;
    public String iconUrl;
    public String id;
    public String downloadNum;//下载次数
    public String gameType;//游戏种类
    public String gameTheme;//游戏类型
    public String gameSize;//游戏大小
}
