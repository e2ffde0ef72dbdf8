/*
 * Connects PostChargeFragment's annotated view fields to views in an inflated layout and clears
 * them again, serving as the Unbinder that ButterKnife.bind returns to the fragment. The
 * constructor looks up each id in the source view and assigns it to the matching field. unbind
 * nulls the same fields and drops the fragment reference, so a second call throws.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class PostChargeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; set to null by unbind, which marks the bindings as
     * cleared.
     */
    private PostChargeFragment target;

    /**
     * Must run on the UI thread. Each lookup is required: if an id is missing from the source view
     * or has a different view class, Utils throws, and the quoted field name in the message shows
     * which binding failed. Fields are assigned in order, so a failure leaves the later fields
     * unset.
     */
    @UiThread
    public PostChargeFragment_ViewBinding(PostChargeFragment target, View source) {
        this.target = target;

        target.mEtPayAccount = Utils.findRequiredViewAsType(source, R.id.et_pay_account, "field 'mEtPayAccount'", EditText.class);
        target.mRlShowDiscount = Utils.findRequiredViewAsType(source, R.id.rl_show_discount, "field 'mRlShowDiscount'", RelativeLayout.class);
        target.mtvRefillDiscount = Utils.findRequiredViewAsType(source, R.id.tv_refill_discount, "field 'mtvRefillDiscount'", TextView.class);
        target.mtvFirstDiscount = Utils.findRequiredViewAsType(source, R.id.tv_first_discount, "field 'mtvFirstDiscount'", TextView.class);
        target.mrlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'mrlTips'", RelativeLayout.class);
        target.mTvPlatformTips = Utils.findRequiredViewAsType(source, R.id.tv_platform_tips, "field 'mTvPlatformTips'", TextView.class);
        target.mRlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'mRlDiscount'", LinearLayout.class);
        target.mTvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'mTvFirst'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
        target.mStockTv = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mStockTv'", TextView.class);
        target.mEconomizeTv = Utils.findRequiredViewAsType(source, R.id.tv_recharge_economize, "field 'mEconomizeTv'", TextView.class);
        target.mEtPayTDPassword = Utils.findRequiredViewAsType(source, R.id.et_pay_td_password, "field 'mEtPayTDPassword'", EditText.class);
        target.mEtTdServer = Utils.findRequiredViewAsType(source, R.id.et_td_server, "field 'mEtTdServer'", EditText.class);
        target.mEtTdRolename = Utils.findRequiredViewAsType(source, R.id.et_td_rolename, "field 'mEtTdRolename'", EditText.class);
        target.mEtTdUserremark = Utils.findRequiredViewAsType(source, R.id.et_td_userremark, "field 'mEtTdUserremark'", EditText.class);
        target.mEtTdQQ = Utils.findRequiredViewAsType(source, R.id.et_td_qq, "field 'mEtTdQQ'", EditText.class);
    }

    /**
     * The target is read into a local and the field is cleared before the views are nulled, so a
     * repeated call finds null and throws IllegalStateException. Because of CallSuper, an override
     * must call this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        PostChargeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPayAccount = null;
        target.mRlShowDiscount = null;
        target.mtvRefillDiscount = null;
        target.mtvFirstDiscount = null;
        target.mrlTips = null;
        target.mTvPlatformTips = null;
        target.mRlDiscount = null;
        target.mTvFirst = null;
        target.mTvAmount = null;
        target.mEtAmount = null;
        target.mStockTv = null;
        target.mEconomizeTv = null;
        target.mEtPayTDPassword = null;
        target.mEtTdServer = null;
        target.mEtTdRolename = null;
        target.mEtTdUserremark = null;
        target.mEtTdQQ = null;

    }
}
