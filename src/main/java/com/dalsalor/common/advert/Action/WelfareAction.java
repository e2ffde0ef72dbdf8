/*
 * Starts the welfare detail screen from two advert ids, checking them with isId before parsing
 * both as ints.
 */
package com.dalsalor.common.advert.Action;

import android.content.Intent;
import android.text.TextUtils;

import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;

/**
 * Opens the welfare detail screen for classifygameid (game) and link_id (welfare id); without
 * two numeric ids nothing is started.
 */
public class WelfareAction extends BaseAction {
    @Override
    public void parseIntent(HashMap<String, String> adParams) {
        super.parseIntent(adParams);
        if (mAdParams == null || !isId(mAdParams.getClassifygameid()) || !isId(mAdParams.getLink_id()))
            return;
        // The digit check cannot catch overflow: "3000000000" passes isId, but Integer.parseInt
        // throws, so the catch skips the start.
        try {
            Intent intent = new Intent();
            intent.putExtra("classifygameId", Integer.parseInt(mAdParams.getClassifygameid()));
            intent.putExtra("welfareId", Integer.parseInt(mAdParams.getLink_id()));
            intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.guardian.mvp.ui.activity.WelfareDetailActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppParamsUtils.getApplication().startActivity(intent);
        } catch (NumberFormatException e) {
            // Ids too large for an int.
            e.printStackTrace();
        }
    }

    /**
     * The isEmpty test is needed because TextUtils.isDigitsOnly returns true for an empty string;
     * a sign such as in "-5" fails, so only non-negative ids pass.
     */
    private static boolean isId(String s) {
        return !TextUtils.isEmpty(s) && TextUtils.isDigitsOnly(s);
    }

    @Override
    public String getIndex() {
        return AdvertAction.Welfare;
    }
}
