package com.elmefen.btbox.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elmefen.btbox.R;

/**
 * The payment page the server's pay URL points at. http(s) links stay in the WebView; any other
 * scheme (a payment app) is handed to the app that handles it, and ignored if no app does.
 */
public final class WebUrlPayActivity extends WebUrlActivity {

    public static void start(Context context, String url, String title) {
        open(context, WebUrlPayActivity.class, url, title);
    }

    public static void launch(Context context, String url, String title) {
        open(context, WebUrlPayActivity.class, url, title);
    }

    @Override
    public void initView() {
        super.initView();
        ((WebView) findViewById(R.id.wv_web_url)).setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                }
                return true;
            }
        });
    }
}
