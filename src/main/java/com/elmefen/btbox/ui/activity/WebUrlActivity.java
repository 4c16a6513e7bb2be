/*
 * Shows a URL named by the launching intent in a WebView under a title bar. start and launch both
 * go through open, which subclasses call with their own class so that the same extras reach them.
 * onCreate reads the extras, initView sets the title and configures the WebView, initListener
 * wires the back icon, and initData loads the URL.
 */
package com.elmefen.btbox.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import app.base.BaseActivity;

import com.elmefen.btbox.R;

/**
 * In-app web page for agreements, rules, sign-in and order pages: loads the "url" extra in a
 * WebView under the "title" extra. Links open in the same WebView.
 */
public class WebUrlActivity extends BaseActivity {
    /**
     * String.valueOf turns a missing extra into the text "null", so a launch without extras loads
     * and shows "null" rather than failing on null.
     */
    public String url = "";
    public String title = "";

    public static void start(Context context, String url, String title) {
        open(context, WebUrlActivity.class, url, title);
    }

    public static void launch(Context context, String url, String title) {
        open(context, WebUrlActivity.class, url, title);
    }

    /**
     * Package-private and takes the target class, so that a subclass such as WebUrlPayActivity can
     * start itself with the same "url" and "title" extras.
     */
    static void open(Context context, Class<?> page, String url, String title) {
        Intent intent = new Intent(context, page);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Read before super.onCreate, which runs initView and initListener.
        this.url = String.valueOf(getIntent().getStringExtra("url"));
        this.title = String.valueOf(getIntent().getStringExtra("title"));
        super.onCreate(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_url;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        WebView webView = findViewById(R.id.wv_web_url);
        // JavaScript is enabled for every page this screen loads, including pages reached by
        // following links.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // Subclasses that call super.initView can replace this client afterwards, as
        // WebUrlPayActivity does.
        webView.setWebViewClient(new WebUrlDownloadClient());
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon always closes the screen; it does not step back through the
                // WebView's page history.
                finish();
            }
        });
    }

    @Override
    public void initData() {
        ((WebView) findViewById(R.id.wv_web_url)).loadUrl(url);
    }
}
