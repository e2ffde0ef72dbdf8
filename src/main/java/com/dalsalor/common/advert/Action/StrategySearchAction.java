/*
 * Turns an advert click into a start of the friends search screen: super.parseIntent fills
 * mAdParams first, then the content value becomes the search text with type "3".
 */
package com.dalsalor.common.advert.Action;

import android.content.Intent;
import android.text.TextUtils;

import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;

/**
 * Same search screen as FriendsSearchAction, but with type "3" (strategies).
 */
public class StrategySearchAction extends BaseAction {
    @Override
    public void parseIntent(HashMap<String, String> adParams) {
        super.parseIntent(adParams);
        Intent intent = new Intent();
        if (mAdParams != null) {
            String types = mAdParams.getContent();
            // With empty content both extras are skipped, yet the screen is still started, just
            // without a preset search.
            if (!TextUtils.isEmpty(types)) {
                intent.putExtra("type", "3");
                intent.putExtra("content", types);
            }
        }
        intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.guardian.mvp.ui.activity.FriendsSearchActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppParamsUtils.getApplication().startActivity(intent);
    }

    @Override
    public String getIndex() {
        return AdvertAction.StrategySearch;
    }
}
