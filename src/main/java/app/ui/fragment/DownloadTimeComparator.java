package app.ui.fragment;

import com.lzy.okgo.model.Progress;

import java.util.Comparator;

public final class DownloadTimeComparator implements Comparator<Progress> {
    @Override
    public int compare(final Progress o1, final Progress o2) {
        // Sorts ascending by date. Comparing instead of subtracting cannot overflow.
        return (o1.date > o2.date) ? 1 : ((o1.date < o2.date) ? -1 : 0);
    }
}
