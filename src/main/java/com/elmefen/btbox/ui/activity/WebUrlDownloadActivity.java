/*
 * Shows a web page in a WebView under a title bar, taking the address and the title from the "url"
 * and "title" intent extras. onCreate reads both before super.onCreate, and initView puts the
 * title in the bar. initListener sets up the WebView with JavaScript, a plain WebChromeClient and
 * WebUrlDownloadClient, so that link navigation stays inside the view, and then loads the page.
 * Downloads the page starts are handed to another app through a view intent.
 */
package com.elmefen.btbox.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import app.base.BaseActivity;

import com.elmefen.btbox.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class WebUrlDownloadActivity extends BaseActivity {
    /**
     * Replaced in onCreate; the empty default is only seen before then.
     */
    public String url = "";
    public String title = "";
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_url_download;
    }

    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // String.valueOf turns a missing extra into the text "null", so url and title are never
        // null.
        this.url = String.valueOf(this.getIntent().getStringExtra("url"));
        this.title = String.valueOf(this.getIntent().getStringExtra("title"));
        // Called after both fields are filled, so code run from the base onCreate sees the intent
        // values.
        super.onCreate(bundle);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        TextView titleView = (TextView) this.findViewCached(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "tv_title");
        titleView.setText(this.title);
    }

    @Override
    public void initListener() {
        ((ImageButton) this.findViewCached(R.id.iv_back)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                WebUrlDownloadActivity.this.finish();
            }
        }));
        // Mixed content mode 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, which lets http
        // resources load inside an https page; it is set only when SDK_INT is above 21.
        if (Build.VERSION.SDK_INT > 21) {
            WebView webView = (WebView) this.findViewCached(R.id.wv_web_url_download);
            Intrinsics.checkNotNullExpressionValue(webView, "wv_web_url_download");
            WebSettings settings = webView.getSettings();
            Intrinsics.checkNotNullExpressionValue(settings, "wv_web_url_download.settings");
            settings.setMixedContentMode(0);
        }

        WebView webView = (WebView) this.findViewCached(R.id.wv_web_url_download);
        Intrinsics.checkNotNullExpressionValue(webView, "wv_web_url_download");
        WebSettings settings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "wv_web_url_download.settings");
        settings.setJavaScriptEnabled(true);
        webView = (WebView) this.findViewCached(R.id.wv_web_url_download);
        Intrinsics.checkNotNullExpressionValue(webView, "wv_web_url_download");
        webView.setWebChromeClient((WebChromeClient) (new WebChromeClient()));
        webView = (WebView) this.findViewCached(R.id.wv_web_url_download);
        Intrinsics.checkNotNullExpressionValue(webView, "wv_web_url_download");
        // Set before loadUrl, so link clicks on the first page already stay in this WebView.
        webView.setWebViewClient(new WebUrlDownloadClient());
        ((WebView) this.findViewCached(R.id.wv_web_url_download)).loadUrl(this.url);
        ((WebView) this.findViewCached(R.id.wv_web_url_download)).setDownloadListener((DownloadListener) (new DownloadListener() {
            @Override
            public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The WebView downloads nothing itself; the URL goes to whichever app handles
                // ACTION_VIEW. If no app does, the download is ignored.
                Uri uri = Uri.parse(url);
                Intrinsics.checkNotNullExpressionValue(uri, "Uri.parse(url)");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    WebUrlDownloadActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        }));
    }
}
