/*
 * Always opens GameInfoActivity, passing the game id, name, icon and platform from the parsed
 * parameters when there are any.
 */
package com.dalsalor.common.advert.Action;

import android.content.Intent;
import android.text.TextUtils;

import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;

public class GameDetailAction extends BaseAction {
    @Override
    public void parseIntent(HashMap<String, String> adParams) {
        super.parseIntent(adParams);
        Intent intent = new Intent();
        if(mAdParams != null){
            // The game id comes from the classifygameid key, not from link_id.
            String gameId = mAdParams.getClassifygameid();
            String gameName = mAdParams.getGamename();
            String gameIcon = mAdParams.getGameicon();
            String platform = mAdParams.getPlatformid();
            // Only the platform has a default. A missing platformid is "" after BaseAction and
            // becomes "0" here, while a missing id, name or icon is sent as "".
            platform = TextUtils.isEmpty(platform) ? "0" : platform;
            intent.putExtra("gameId",gameId);
            intent.putExtra("gameIcon",gameIcon);
            intent.putExtra("gameName",gameName);
            intent.putExtra("platformid",platform);
        }
        intent.setClassName(AppParamsUtils.getApplication(),"com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppParamsUtils.getApplication().startActivity(intent);
    }

    @Override
    public String getIndex() {
        return AdvertAction.GameDetail;
    }
}
