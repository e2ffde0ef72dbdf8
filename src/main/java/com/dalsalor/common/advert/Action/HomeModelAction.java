/*
 * Opens MoreGameActivity for one home module, passing its name, key and style.
 */
package com.dalsalor.common.advert.Action;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;

public class HomeModelAction extends BaseAction {
    @Override
    public void parseIntent(HashMap<String, String> adParams) {
        super.parseIntent(adParams);
        // Logs on every call, including the calls that return without starting anything.
        Log.e("xxxx","homemodel");
        // style, key and name must all be non-empty. A null or empty parameter map, or any one
        // missing value, ends the call with no activity started.
        if(mAdParams == null || TextUtils.isEmpty(mAdParams.getStyle()) || TextUtils.isEmpty(mAdParams.getKey()) || TextUtils.isEmpty(mAdParams.getName()))
            return;
        Intent intent = new Intent();
        intent.putExtra("name",mAdParams.getName());
        intent.putExtra("key",mAdParams.getKey());
        intent.putExtra("style",mAdParams.getStyle());
        intent.setClassName(AppParamsUtils.getApplication(),"com.dalsalor.guardian.mvp.ui.activity.MoreGameActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppParamsUtils.getApplication().startActivity(intent);
    }

    @Override
    public String getIndex() {
        return AdvertAction.HomeModel;
    }
}
