/*
 * Kotlin property delegate over SharedPreferences. The two overloads that take thisRef are the
 * delegate entry points and forward to the one-argument getValue and setValue, which open the file
 * through PrefInitializer on first use and then pick the typed getter or putter.
 */
package app.image;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

/**
 * A property stored in the app's preferences under name, read with defaultValue when absent
 * (Long, String, Int, Boolean or Float). The file is opened on first use, so a delegate may be
 * built before its context is attached.
 */
public class Preference<T> {
    public final String name;
    public final T defaultValue;
    public final PrefInitializer initializer;
    /**
     * Null until the first read or write, then kept, so the preferences file is opened once per
     * delegate.
     */
    public SharedPreferences prefs;

    public Preference(Context context, String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.initializer = new PrefInitializer(context);
    }

    public T getValue(Object thisRef, KProperty<?> property) {
        return getValue(property);
    }

    public void setValue(Object thisRef, KProperty<?> property, T value) {
        setValue(property, value);
    }

    @SuppressWarnings("unchecked")
    public T getValue(KProperty<?> property) {
        if (prefs == null) {
            prefs = initializer.invoke();
        }
        Object value;
        // The branch is chosen by defaultValue's runtime class, not by what is stored: a default
        // of 0L reads through getLong, and "" reads through getString. A null default or any other
        // type falls through to the exception.
        if (defaultValue instanceof Long) {
            value = prefs.getLong(name, (Long) defaultValue);
        } else if (defaultValue instanceof String) {
            value = prefs.getString(name, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = prefs.getInt(name, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = prefs.getBoolean(name, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = prefs.getFloat(name, (Float) defaultValue);
        } else {
            throw new IllegalArgumentException("This type can not be saved into Preferences");
        }
        // This unchecked cast holds because each branch returns the same class as defaultValue.
        return (T) value;
    }

    public void setValue(KProperty<?> property, T value) {
        if (prefs == null) {
            prefs = initializer.invoke();
        }
        SharedPreferences.Editor editor = prefs.edit();
        // Here the branch is chosen by the value written, so a null value or an unsupported type
        // throws and nothing is stored.
        if (value instanceof Long) {
            editor.putLong(name, (Long) value);
        } else if (value instanceof String) {
            editor.putString(name, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(name, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(name, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(name, (Float) value);
        } else {
            throw new IllegalArgumentException("This type can not be saved into Preferences");
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }
}
