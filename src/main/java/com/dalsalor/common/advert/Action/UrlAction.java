/*
 * Starts the web screen for an advert click, reading the address from mAdParams after
 * super.parseIntent has filled it.
 */
package com.dalsalor.common.advert.Action;

import android.content.Intent;
import android.text.TextUtils;

import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;

/**
 * Opens the advert's (already URL-decoded) url in the web screen; an empty url starts nothing.
 */
public class UrlAction extends BaseAction {
    @Override
    public void parseIntent(HashMap<String, String> adParams) {
        super.parseIntent(adParams);
        if (mAdParams != null && !TextUtils.isEmpty(mAdParams.getUrl())) {
            Intent intent = new Intent();
            intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.guardian.mvp.ui.activity.WebActivity");
            intent.putExtra("url", mAdParams.getUrl());
            // The flag is required because startActivity is called on the application context
            // rather than on an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppParamsUtils.getApplication().startActivity(intent);
        }
    }

    @Override
    public String getIndex() {
        return AdvertAction.URL;
    }
}
