package app.image.page;

/**
 * Holds the page (screen) currently shown; each BaseActivity registers itself when created.
 */
public final class CurrentViewHolder {
    static final CurrentViewHolder INSTANCE = new CurrentViewHolder();

    public PageView pageView;

    public static CurrentViewHolder getInstance() {
        return INSTANCE;
    }

    /**
     * A page that can be told to stop and to go back.
     */
    public interface PageView {
        void onPageStop();

        void onBackPressed2();
    }
}
