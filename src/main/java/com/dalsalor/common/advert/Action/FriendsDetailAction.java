/*
 * Opens FriendsDetailActivity for one friends post, and does nothing unless all three identifying
 * values are present.
 */
package com.dalsalor.common.advert.Action;

import android.content.Intent;
import android.text.TextUtils;

import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;

public class FriendsDetailAction extends BaseAction {
    @Override
    public void parseIntent(HashMap<String, String> adParams) {
        super.parseIntent(adParams);
        Intent intent = new Intent();
        // arttype, link_id and frienduid must all be non-empty. If any one is missing, no activity
        // is started.
        if(mAdParams != null && !TextUtils.isEmpty(mAdParams.getArttype()) && !TextUtils.isEmpty(mAdParams.getLink_id()) && !TextUtils.isEmpty(mAdParams.getFrienduid())){
            intent.putExtra("arttype",mAdParams.getArttype());
            // link_id is passed on under the extra name forumid, with its value unchanged.
            intent.putExtra("forumid",mAdParams.getLink_id());
            intent.putExtra("frienduid",mAdParams.getFrienduid());
            intent.setClassName(AppParamsUtils.getApplication(),"com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppParamsUtils.getApplication().startActivity(intent);
        }
    }

    @Override
    public String getIndex() {
        return AdvertAction.FriendsDetail;
    }
}
