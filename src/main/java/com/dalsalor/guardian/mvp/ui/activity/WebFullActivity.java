/*
 * Loads the intent's URL full screen in a WebView with JavaScript enabled. Links that start with
 * http stay inside the page, and links with any other scheme go to the system as view intents.
 * Back steps through the page history before the activity closes.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalsalor.guardian.R;

import es.dmoral.toasty.Toasty;

/**
 * Full-screen web page of the extra "url", e.g. WeChat's H5 cashier. Web links stay in the page;
 * other schemes (weixin://, alipays://) go to the app that handles them.
 */
public class WebFullActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_full);
        webView = (WebView) findViewById(R.id.wb_full);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")) {
                    // Returning false lets the WebView load the link itself.
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // The toast text is the same whatever scheme had no handler.
                    Toasty.info(WebFullActivity.this, "请先安装微信").show();
                }
                // Returning true stops the WebView from loading the non-web URL, whether or not an
                // app opened it.
                return true;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        webView.destroy();
        super.onDestroy();
    }
}
