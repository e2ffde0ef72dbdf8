/*
 * Opens the charge screen: the pay plugin's check screen when that plugin is loaded, otherwise a
 * tab of MainActivity. The parsed parameters are not read.
 */
package com.dalsalor.common.advert.Action;

import android.content.Intent;

import com.dalsalor.common.plugin.UpingPluginManager;
import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;

public class ChargeAction extends BaseAction {
    @Override
    public void parseIntent(HashMap<String, String> adParams) {
        super.parseIntent(adParams);
        Intent intent = new Intent();
        // The choice depends only on whether UpingPluginManager reports the com.dalsalor.pay
        // plugin as loaded at the moment of the call.
        if(UpingPluginManager.getInstance(AppParamsUtils.getApplication()).isPluginLoad("com.dalsalor.pay")){
            intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.pay.check.CheckGameActivity");
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a context that is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppParamsUtils.getApplication().startActivity(intent);
        }else {
            intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.guardian.mvp.ui.activity.MainActivity");
            intent.putExtra("TabPosition", 2);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppParamsUtils.getApplication().startActivity(intent);
        }
    }

    @Override
    public String getIndex() {
        return AdvertAction.Charge;
    }
}
