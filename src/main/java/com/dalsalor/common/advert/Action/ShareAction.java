/*
 * Opens the fixed share page in WebActivity with isShare set, then announces the share through
 * EventBus.
 */
package com.dalsalor.common.advert.Action;

import android.content.Intent;

import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

public class ShareAction extends BaseAction {
    @Override
    public void parseIntent(HashMap<String, String> adParams) {
        super.parseIntent(adParams);
        Intent intent = new Intent();
        intent.setClassName(AppParamsUtils.getApplication(),"com.dalsalor.guardian.mvp.ui.activity.WebActivity");
        intent.putExtra("url","http://h5.example/#/promotion/share/");
        intent.putExtra("isShare",true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppParamsUtils.getApplication().startActivity(intent);
        // The event is posted on the default EventBus with an empty string payload and the tag
        // share_app, after startActivity returns. The parameters play no part.
        EventBus.getDefault().post("","share_app");
    }

    @Override
    public String getIndex() {
        return AdvertAction.Share;
    }
}
