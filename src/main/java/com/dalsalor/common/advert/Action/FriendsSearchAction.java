/*
 * Always opens FriendsSearchActivity, and marks the search with type "2" when there is content to
 * search for.
 */
package com.dalsalor.common.advert.Action;

import android.content.Intent;
import android.text.TextUtils;

import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;

public class FriendsSearchAction extends BaseAction {
    @Override
    public void parseIntent(HashMap<String, String> adParams) {
        super.parseIntent(adParams);
        Intent intent = new Intent();
        if(mAdParams != null){
            String types = mAdParams.getContent();
            // Both extras are added together, and only for non-empty content; otherwise the screen
            // opens with neither. QuestionSearchAction opens the same screen with type "1".
            if(!TextUtils.isEmpty(types)){
                intent.putExtra("type","2");
                intent.putExtra("content",types);
            }
        }
        intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.guardian.mvp.ui.activity.FriendsSearchActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppParamsUtils.getApplication().startActivity(intent);
    }

    @Override
    public String getIndex() {
        return AdvertAction.FriendsSearch;
    }
}
