/*
 * Handles the user advert index by starting the main screen with the TabPosition extra set to
 * Constant.USER_AGENT_PAGER; super parses the advert map, but this method reads none of its
 * fields.
 */
package com.dalsalor.common.advert.Action;

import android.content.Intent;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;

import java.util.HashMap;

/**
 * Opens the main screen on the user-centre page.
 */
public class UserAction extends BaseAction {
    @Override
    public void parseIntent(HashMap<String, String> adParams) {
        super.parseIntent(adParams);
        Intent intent = new Intent();
        intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.guardian.mvp.ui.activity.MainActivity");
        intent.putExtra("TabPosition", Constant.USER_AGENT_PAGER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppParamsUtils.getApplication().startActivity(intent);
    }

    @Override
    public String getIndex() {
        return AdvertAction.User;
    }
}
