package b.d.a.a;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.http.request.ApiRequest;
import kotlin.jvm.internal.Intrinsics;

/**
 * Small steps that several classes repeat: a POST request with its first parameters, a text color
 * from the adapter's context, a builder for a text view's label.
 */
public class a {

    public static ApiRequest w(String url, String key, String value) {
        ApiRequest request = new ApiRequest(url);
        request.addParam(key, value);
        return request;
    }

    public static ApiRequest D(String url, String key1, String value1, String key2, String value2) {
        ApiRequest request = w(url, key1, value1);
        request.addParam(key2, value2);
        return request;
    }

    public static void v(BaseQuickAdapter<?, ?> adapter, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(adapter.getContext(), colorRes));
    }

    public static StringBuilder k(TextView textView, String expression) {
        Intrinsics.checkNotNullExpressionValue(textView, expression);
        return new StringBuilder();
    }

    public static StringBuilder l(TextView textView, String expression, String prefix) {
        Intrinsics.checkNotNullExpressionValue(textView, expression);
        return new StringBuilder(prefix);
    }
}
