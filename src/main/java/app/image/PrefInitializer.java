package app.image;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

/**
 * Opens the app's preferences file for a context; Preference reads and writes through it.
 */
public final class PrefInitializer implements Function0<SharedPreferences> {
    public final Context context;

    public PrefInitializer(Context context) {
        this.context = context;
    }

    @Override
    public SharedPreferences invoke() {
        return context.getSharedPreferences("default", Context.MODE_PRIVATE);
    }
}
