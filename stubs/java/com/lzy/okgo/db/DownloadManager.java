// Stand-in for OkGo 3 (com.lzy.okgo.db.DownloadManager): the saved download records, kept in
// memory for the life of the process.
package com.lzy.okgo.db;

import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.List;

public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();
    private final List<Progress> records = new ArrayList<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** Every saved record, oldest first. */
    public synchronized List<Progress> getAll() {
        return new ArrayList<>(records);
    }

    public synchronized void replace(Progress progress) {
        delete(progress.tag);
        records.add(progress);
    }

    public synchronized void delete(String tag) {
        for (int i = records.size() - 1; i >= 0; i--) {
            if (records.get(i).tag.equals(tag)) {
                records.remove(i);
            }
        }
    }
}
