package app.http.storage.local;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Local store of the HTTP layer, kept in the app's private preferences.
 */
public final class LocalStorage {

    private final SharedPreferences preferences;

    public LocalStorage(Context context) {
        this.preferences = context.getSharedPreferences("http_storage", Context.MODE_PRIVATE);
    }
}
