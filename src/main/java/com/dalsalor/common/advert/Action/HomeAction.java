/*
 * Opens MainActivity after setting the static flag Constant.IS_SHOW_HOME to true. The parameters
 * are not read.
 */
package com.dalsalor.common.advert.Action;

import android.content.Intent;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;

import java.util.HashMap;

public class HomeAction extends BaseAction {
    @Override
    public void parseIntent(HashMap<String, String> adParams) {
        super.parseIntent(adParams);
        Intent intent = new Intent();
        intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.guardian.mvp.ui.activity.MainActivity");
        // The flag is set before startActivity, so it is already true when the launch is
        // processed.
        Constant.IS_SHOW_HOME = true;
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppParamsUtils.getApplication().startActivity(intent);
    }

    @Override
    public String getIndex() {
        return AdvertAction.Home;
    }
}
