/*
 * Opens MainActivity for the friends code. Only one case selects a tab.
 */
package com.dalsalor.common.advert.Action;

import android.content.Intent;
import android.text.TextUtils;

import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;

public class FriendsAction extends BaseAction {
    @Override
    public void parseIntent(HashMap<String, String> adParams) {
        super.parseIntent(adParams);
        Intent intent = new Intent();
        // All three branches target MainActivity. TabPosition 5 is added only when parameters
        // exist and link_id is empty, for example {type=10} with no link_id. With no parameters,
        // or with a link_id present, MainActivity starts with no tab extra.
        if(mAdParams == null) {
            intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.guardian.mvp.ui.activity.MainActivity");
        }else if(TextUtils.isEmpty(mAdParams.getLink_id())){
            intent.setClassName(AppParamsUtils.getApplication(),"com.dalsalor.guardian.mvp.ui.activity.MainActivity");
            intent.putExtra("TabPosition",5);
        }else {
            intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.guardian.mvp.ui.activity.MainActivity");
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppParamsUtils.getApplication().startActivity(intent);
    }

    @Override
    public String getIndex() {
        return AdvertAction.Friends;
    }
}
