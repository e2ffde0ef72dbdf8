/*
 * Opens one game strategy page in WebActivity when link_id is present; otherwise it starts
 * nothing.
 */
package com.dalsalor.common.advert.Action;

import android.content.Intent;
import android.text.TextUtils;

import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;

public class StrategyAction extends BaseAction {
    @Override
    public void parseIntent(HashMap<String, String> adParams) {
        super.parseIntent(adParams);
        Intent intent = new Intent();
        if(mAdParams != null) {
            String id = mAdParams.getLink_id();
            if(!TextUtils.isEmpty(id)){
                intent.setClassName(AppParamsUtils.getApplication(),"com.dalsalor.guardian.mvp.ui.activity.WebActivity");
                // link_id is appended as the gamestrategyid query value without encoding, so
                // link_id "305" gives an address ending in gamestrategyid=305.
                intent.putExtra("url","https://games.example/Index/index/gameStrategyInfo?gamestrategyid=" +id);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppParamsUtils.getApplication().startActivity(intent);
            }
        }
    }

    @Override
    public String getIndex() {
        return AdvertAction.Strategy;
    }
}
