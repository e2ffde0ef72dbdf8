/*
 * Binds each @BindView field of KaiFuFragment to its view by id when ButterKnife.bind runs in the
 * fragment's onCreateView. It nulls them again in unbind, which onDestroyView calls, so the
 * fragment holds no views once its view is destroyed. No listeners are wired here.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class KaiFuFragment_ViewBinding implements Unbinder {
    private KaiFuFragment target;

    @UiThread
    public KaiFuFragment_ViewBinding(KaiFuFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the layout or the view has a different
        // type; the quoted string names the field in that error.
        target.mRcvKaifu = Utils.findRequiredViewAsType(source, R.id.rcv_kaifu, "field 'mRcvKaifu'", RecyclerView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mCollapsibleBtn = Utils.findRequiredViewAsType(source, R.id.collapsible_btn, "field 'mCollapsibleBtn'", LinearLayout.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.collapsible_btn_icon, "field 'mImageView'", ImageView.class);
        target.mTvMoreTips = Utils.findRequiredViewAsType(source, R.id.tv_more_tips, "field 'mTvMoreTips'", TextView.class);
        target.mRemarkView = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'mRemarkView'", RelativeLayout.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tv_remark'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is cleared here before the fields are reset.
        KaiFuFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRcvKaifu = null;
        target.mTitleTv = null;
        target.mCollapsibleBtn = null;
        target.mImageView = null;
        target.mTvMoreTips = null;
        target.mRemarkView = null;
        target.tv_remark = null;
    }
}
