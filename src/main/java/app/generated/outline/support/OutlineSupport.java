package app.generated.outline.support;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.http.request.ApiRequest;
import kotlin.jvm.internal.Intrinsics;

/**
 * Small steps that several classes repeat: a form POST request with its first parameters, a text
 * color from the adapter's context, a builder for a text view's label.
 */
public final class OutlineSupport {

    public static ApiRequest requestWithParam(String url, String key, String value) {
        return new ApiRequest(url).addParam(key, value);
    }

    public static ApiRequest requestWithParams(String url, String key1, String value1, String key2, String value2) {
        return new ApiRequest(url).addParam(key1, value1).addParam(key2, value2);
    }

    public static void setTextColor(BaseQuickAdapter<?, ?> adapter, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(adapter.getContext(), colorRes));
    }

    public static StringBuilder textBuilder(TextView textView, String expression) {
        Intrinsics.checkNotNullExpressionValue(textView, expression);
        return new StringBuilder();
    }

    public static StringBuilder textBuilder(TextView textView, String expression, String prefix) {
        Intrinsics.checkNotNullExpressionValue(textView, expression);
        return new StringBuilder(prefix);
    }
}
