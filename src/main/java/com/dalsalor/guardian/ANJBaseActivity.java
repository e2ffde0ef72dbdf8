/*
 * Base activity that passes a source tag between screens: putFromTag writes it into an outgoing
 * Intent under "dot_from_tag", and onCreate reads the same key back into fromTag.
 */
package com.dalsalor.guardian;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.dalsalor.common.statistice.StatisticsInfo;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;

public abstract class ANJBaseActivity<P extends IPresenter> extends BaseActivity<P> {

    protected StatisticsInfo.StatisticsBean statistics = new StatisticsInfo.StatisticsBean();

    protected String fromTag;


    public void putFromTag(Intent intent, String from) {
        intent.putExtra("dot_from_tag", from);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This runs before super.onCreate, so fromTag is already set while the base class's
        // onCreate runs. It stays null when the extra is absent, and TextUtils.isEmpty skips the
        // log for both null and "".
        fromTag = getIntent().getStringExtra("dot_from_tag");
        if (!TextUtils.isEmpty(fromTag)) {
            Log.d("来自", fromTag);
        }
        super.onCreate(savedInstanceState);
    }
}
