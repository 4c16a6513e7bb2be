package app.ui.fragment;

import java.util.Comparator;

public final class DownloadTimeComparator implements Comparator<b.n.a.h.c> {
    @Override
    public int compare(final b.n.a.h.c o1, final b.n.a.h.c o2) {
        // Sorts ascending by m. Comparing instead of subtracting cannot overflow.
        return (o1.m > o2.m) ? 1 : ((o1.m < o2.m) ? -1 : 0);
    }
}
