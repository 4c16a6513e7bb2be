/*
 * Static helpers for screens and adapters: null checks that name the missing value, starting a
 * screen, colouring text through an adapter's context, setting a child view's visibility, making
 * StringBuilders and building form requests. check throws IllegalStateException carrying the
 * caller's label, and startActivity, the visibility helpers and the builder helpers all run it
 * before they act. The builder helpers only check the TextView and then return a new
 * StringBuilder, empty or seeded with the prefix; the prefixed variants all go through
 * newStringBuilder. The request helpers chain one or two addParam calls onto a new ApiRequest for
 * the path.
 */
package common.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.http.request.ApiRequest;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Small helpers shared by screens and adapters. Each label names the value that its caller
 * requires to be non-null.
 */
public final class ActivityUtils {

    /**
     * The message is the label followed by " must not be null", so a label of "root" gives "root
     * must not be null".
     */
    static void check(Object value, String label) {
        if (value == null) {
            throw new IllegalStateException(label + " must not be null");
        }
    }

    /**
     * Only checked is tested for null; the Intent is then built and started from context, which
     * need not be the same object as checked.
     */
    public static void startActivity(Context checked, String label, Context context, Class<?> page) {
        check(checked, label);
        context.startActivity(new Intent(context, page));
    }

    public static void setTextColorRes(BaseQuickAdapter<?, ?> adapter, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(adapter.getContext(), colorRes));
    }

    /**
     * The parent is checked before findViewById, so a null parent fails with parentLabel rather
     * than a NullPointerException; an id with no matching child then fails with label.
     */
    public static void setVisibility(View parent, String parentLabel, int id, String label, int visibility) {
        check(parent, parentLabel);
        View child = parent.findViewById(id);
        check(child, label);
        child.setVisibility(visibility);
    }

    public static void setChildVisibility(View parent, String parentLabel, int id, String label, int visibility) {
        setVisibility(parent, parentLabel, id, label, visibility);
    }

    public static StringBuilder textBuilder(TextView textView, String label) {
        check(textView, label);
        return new StringBuilder();
    }

    /**
     * Neither the label nor the TextView is used past the check; the prefix becomes the builder's
     * initial contents.
     */
    public static StringBuilder newStringBuilder(TextView textView, String label, String prefix) {
        check(textView, label);
        return new StringBuilder(prefix);
    }

    public static StringBuilder labelBuilder(TextView textView, String label, String prefix) {
        return newStringBuilder(textView, label, prefix);
    }

    public static StringBuilder buildLabel(TextView textView, String label, String prefix) {
        return newStringBuilder(textView, label, prefix);
    }

    public static StringBuilder prefixedBuilder(TextView textView, String label, String prefix) {
        return newStringBuilder(textView, label, prefix);
    }

    /**
     * A form POST of the path with one parameter.
     */
    public static ApiRequest createRequest(String url, String key, String value) {
        return new ApiRequest(url).addParam(key, value);
    }

    public static ApiRequest createSimpleRequest(String url, String key, String value) {
        return createRequest(url, key, value);
    }

    /**
     * A form POST of the path with two parameters.
     */
    public static ApiRequest createRequest(String url, String key1, String value1, String key2, String value2) {
        return new ApiRequest(url).addParam(key1, value1).addParam(key2, value2);
    }
}
