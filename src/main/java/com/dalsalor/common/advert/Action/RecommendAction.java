/*
 * Opens MainActivity on TabPosition 1 for the recommend code, whatever the parameters hold.
 */
package com.dalsalor.common.advert.Action;

import android.content.Intent;

import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;

public class RecommendAction extends BaseAction {
    @Override
    public void parseIntent(HashMap<String, String> adParams) {
        // The parsed parameters are stored but not used, so the tab is fixed.
        super.parseIntent(adParams);

        Intent intent = new Intent();
        intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.guardian.mvp.ui.activity.MainActivity");
        intent.putExtra("TabPosition",1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppParamsUtils.getApplication().startActivity(intent);
    }

    @Override
    public String getIndex() {
        return AdvertAction.Recommend;
    }
}
