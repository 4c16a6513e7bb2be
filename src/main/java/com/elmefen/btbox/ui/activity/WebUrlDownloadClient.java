/*
 * WebView client that loads every link in the same WebView; its page start, page finish and error
 * callbacks only pass on to WebViewClient.
 */
package com.elmefen.btbox.ui.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebUrlDownloadClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
    {
        // Loads the request's URL itself and returns true, so the WebView does not load it a
        // second time. A null request gives the text "null" as the URL.
        if (view != null) {
            Uri url = request != null ? request.getUrl() : null;
            view.loadUrl(String.valueOf(url));
        }

        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }
}
