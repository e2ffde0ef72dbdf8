/*
 * Opens the points shop: the integration plugin's IntegralShopActivity when that plugin is loaded,
 * otherwise MainActivity on TabPosition 8. The parsed parameters are not read.
 */
package com.dalsalor.common.advert.Action;

import android.content.Intent;

import com.dalsalor.common.plugin.UpingPluginManager;
import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;

public class ScoreShoppingAction extends BaseAction {
    @Override
    public void parseIntent(HashMap<String, String> adParams) {
        super.parseIntent(adParams);
        Intent intent = new Intent();
        // ScoreTaskAction checks the same com.dalsalor.integration plugin, so both screens switch
        // between plugin and fallback together.
        if(UpingPluginManager.getInstance(AppParamsUtils.getApplication()).isPluginLoad("com.dalsalor.integration")) {
            intent.setClassName(AppParamsUtils.getApplication(),"com.dalsalor.integration.mvp.ui.activity.IntegralShopActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppParamsUtils.getApplication().startActivity(intent);
        }else {
            intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.guardian.mvp.ui.activity.MainActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Extras can be added after setFlags. The order does not matter as long as both happen
            // before startActivity.
            intent.putExtra("TabPosition",8);
            AppParamsUtils.getApplication().startActivity(intent);
        }
    }

    @Override
    public String getIndex() {
        return AdvertAction.ScoreShopping;
    }
}
