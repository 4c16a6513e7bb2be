package app.image;

import android.content.Context;

/**
 * The stored-property delegate under the name some screens use; see Preference.
 */
public class BooleanPreference<T> extends Preference<T> {

    public BooleanPreference(Context context, String name, T defaultValue) {
        super(context, name, defaultValue);
    }
}
