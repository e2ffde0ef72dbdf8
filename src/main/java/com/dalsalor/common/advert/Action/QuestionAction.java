/*
 * Opens one question page in WebActivity, built from link_id, and does nothing when link_id is
 * absent.
 */
package com.dalsalor.common.advert.Action;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;

public class QuestionAction extends BaseAction {
    @Override
    public void parseIntent(HashMap<String, String> adParams) {
        super.parseIntent(adParams);
        if(mAdParams != null) {
            String id = mAdParams.getLink_id();
            if(!TextUtils.isEmpty(id)) {
                Intent intent = new Intent();
                intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.guardian.mvp.ui.activity.WebActivity");
                // The id is appended unencoded to the page address. For link_id "42" the url extra
                // ends in "/#/question/42", and the same address is logged.
                intent.putExtra("url", "http://h5.example/#/question/" + id);
                Log.e("----", "http://h5.example/#/question/" + id);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                AppParamsUtils.getApplication().startActivity(intent);
            }
        }
    }

    @Override
    public String getIndex() {
        return AdvertAction.Quetion;
    }
}
