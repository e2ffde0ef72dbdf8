/*
 * Opens ClassifyActivity with category and opentime extras, as ClassifyAction does, but only when
 * parameters were given.
 */
package com.dalsalor.common.advert.Action;

import android.content.Intent;
import android.text.TextUtils;

import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;

public class ClassifyChoiceAction extends BaseAction {
    @Override
    public void parseIntent(HashMap<String, String> adParams) {
        super.parseIntent(adParams);
        Intent intent = new Intent();
        // Unlike ClassifyAction, a null or empty parameter map starts nothing, so the call has no
        // effect.
        if(mAdParams !=null) {
            String categoryId = "";
            String serviceid = "";
            categoryId = (!TextUtils.isEmpty(mAdParams.getCategoryid())) ? mAdParams.getCategoryid() : "";
            // opentime is forwarded as mServiceIDs. A missing value arrives as an empty string
            // rather than null.
            serviceid = (!TextUtils.isEmpty(mAdParams.getOpentime())) ? mAdParams.getOpentime() : "";
            intent.putExtra("categoryId",categoryId);
            intent.putExtra("mServiceIDs",serviceid);
            intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.guardian.mvp.ui.activity.ClassifyActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppParamsUtils.getApplication().startActivity(intent);
        }
    }

    @Override
    public String getIndex() {
        return AdvertAction.ClassfyChoice;
    }
}
