package app.adapter;

/**
 * One-time set-up that NewGameListAdapter asks for when it is built. Its only caller shows nothing
 * that depends on it, so init() just records that it ran; later calls change nothing.
 */
public final class GlobalConfig {
    public static boolean initialized;

    public static void init() {
        initialized = true;
    }
}
