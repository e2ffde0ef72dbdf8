package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dalsalor.common.jssdk.WebInterface;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.EventBusTags;
import com.dalsalor.guardian.R;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Web page of the extra "url" (adverts, questions, strategies, the share page) with the JS bridge:
 * the page calls WebInterface as "jssdk" ({@code jssdk.event(json)}). The title bar shows the page
 * title; the loader blocks the screen while a page loads. With the extra "isShare" the title bar
 * offers sharing the page; a page may also ask to share a link (JS "share", EventBus "h5_share").
 */
public class WebActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = (WebView) findViewById(R.id.web_view);
        final TextView title = (TextView) findViewById(R.id.top_title_tv);
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View share = findViewById(R.id.web_share_tv);
        // Hidden unless the caller passes "isShare" as true; a missing extra counts as false.
        share.setVisibility(getIntent().getBooleanExtra("isShare", false) ? View.VISIBLE : View.GONE);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the page now shown, which may differ from the "url" extra after
                // navigation. share() drops a null or empty address.
                share(webView.getUrl());
            }
        });

        // JavaScript must be on for pages to reach the bridge added below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Pages call the bridge by this name, so renaming it breaks every page that uses jssdk.
        webView.addJavascriptInterface(WebInterface.create(this), "jssdk");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String text) {
                title.setText(text);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Redirects can start several pages before one finishes. The check keeps a second
                // loader from opening over the first.
                if (!UpingLoader.isLoading()) {
                    UpingLoader.showLoading(WebActivity.this);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Any finished page hides the loader, even one started by a redirect.
                UpingLoader.stopLoading();
            }
        });
        // Paired with unregister in onDestroy, so H5_SHARE events reach this screen only while it
        // exists.
        EventBus.getDefault().register(this);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /** A page asked to share a link (ShareEvent). */
    @Subscriber(mode = ThreadMode.MAIN, tag = EventBusTags.H5_SHARE)
    private void onH5Share(String url) {
        share(url);
    }

    /** Offers the link to the apps that can send text. */
    private void share(String url) {
        // Nothing opens for a null or empty address.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, url);
        // The chooser asks each time instead of sending to a default app.
        startActivity(Intent.createChooser(send, "分享到"));
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the screen only from the first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Hides a loader still open from a page that never finished.
        UpingLoader.stopLoading();
        // The WebView must not be used after destroy.
        webView.destroy();
        super.onDestroy();
    }
}
