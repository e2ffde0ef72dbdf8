/*
 * Shows a usage-description web page in a WebView under a title bar whose back button simply
 * finishes. The hardware back key first steps back through the WebView's history and closes the
 * screen only when there is no page to go back to. onBackPressed also starts MainActivity if it is
 * not already running. The WebView follows the activity lifecycle through onPause and onResume,
 * and onDestroy detaches and destroys it.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;

public class ChargeDescActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_desc);
        StatusBarCompat.compat(this);
        webView = (WebView) findViewById(R.id.wb_charge_desc);
        TextView title = (TextView) findViewById(R.id.top_title_tv);
        title.setText("使用说明");

        final WebSettings settings = webView.getSettings();
        // With a wide viewport plus overview mode, the page is laid out at its declared width and
        // then zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChargeDescActivity.this.finish();
            }
        });
        settings.setLoadWithOverviewMode(true);
        //  加载需要显示的网页
        webView.loadUrl("https://app.example/index/Appcharge/rechargedescription");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the WebView goes back one page and the activity
        // stays. With no history left, the activity finishes and the event still reaches the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                //这里重写了返回按钮，点击返回按钮，执行网页的返回事件
                webView.goBack();
                return true;
            } else {
                this.finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Pauses the WebView's own processing together with the activity, and onResume restores
        // it.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        webView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            //从布局文件中移除WebView
            ViewParent parent = webView.getParent();
            // The WebView is removed from its parent before it is destroyed, so the layout no
            // longer holds a destroyed view.
            if (parent!=null) {
                ((ViewGroup)parent).removeView(webView);
            }
            webView.setFocusable(true);
            //销毁WebView
            webView.removeAllViews();
            webView.clearHistory();
            webView.destroy();
            // Dropping the reference means nothing in the activity keeps using the destroyed
            // instance.
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // After the superclass handles back, MainActivity is started if isExistMainActivity
        // reports it absent, and this screen finishes in both cases.
        super.onBackPressed();
        boolean mainExist = AppParamsUtils.isExistMainActivity(this, MainActivity.class);
        if (mainExist) {
            this.finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            this.finish();
        }
    }
}
