/*
 * Connects a GoodsChargeFragment to the views of its inflated layout. The constructor looks up
 * each required view by id under source, casts it to the field's type and stores it on the
 * fragment. It also routes clicks on one layout to the fragment's onViewClicked. unbind reverses
 * this by nulling every field and detaching that click listener, and it can succeed only once per
 * binding. The constructor runs on the UI thread against a layout that already exists.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.AmountView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class GoodsChargeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, and that is how a second unbind is
     * detected.
     */
    private GoodsChargeFragment target;

    /**
     * Kept only so unbind can remove the click listener set on this view; the fragment's own field
     * for the same view is cleared separately.
     */
    private View viewRechargeReadLayout2;

    @UiThread
    public GoodsChargeFragment_ViewBinding(final GoodsChargeFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with a message naming the field if the id is missing under source or
        // the view has another type, so a layout that drops one of these ids fails when binding is
        // created rather than later.
        target.mEtGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'mEtGoodsName'", EditText.class);
        target.mRechargeRead2Img = Utils.findRequiredViewAsType(source, R.id.recharge_read2_img, "field 'mRechargeRead2Img'", ImageView.class);
        // This view is both a field and a click target, so it is found once and then cast
        // separately, and the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.recharge_read_layout2, "field 'mRechargeReadLayout2' and method 'onViewClicked'");
        target.mRechargeReadLayout2 = Utils.castView(view, R.id.recharge_read_layout2, "field 'mRechargeReadLayout2'", AutoRelativeLayout.class);
        viewRechargeReadLayout2 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself
        // on the main thread, so a burst of taps reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtGoodsAccount = Utils.findRequiredViewAsType(source, R.id.et_goods_account, "field 'mEtGoodsAccount'", EditText.class);
        target.mEtGoodsPassword = Utils.findRequiredViewAsType(source, R.id.et_goods_password, "field 'mEtGoodsPassword'", EditText.class);
        target.mEtGoodsService = Utils.findRequiredViewAsType(source, R.id.et_goods_service, "field 'mEtGoodsService'", EditText.class);
        target.mEtGoodsRolename = Utils.findRequiredViewAsType(source, R.id.et_goods_rolename, "field 'mEtGoodsRolename'", EditText.class);
        target.mEtGoodsRemark = Utils.findRequiredViewAsType(source, R.id.et_goods_remark, "field 'mEtGoodsRemark'", EditText.class);
        target.mEtGoodsQq = Utils.findRequiredViewAsType(source, R.id.et_goods_qq, "field 'mEtGoodsQq'", EditText.class);
        target.mAmountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'mAmountView'", AmountView.class);
        target.mGoodsEdLayout = Utils.findRequiredViewAsType(source, R.id.goods_ed_layout, "field 'mGoodsEdLayout'", AutoLinearLayout.class);
        target.mTvGoodsPlace = Utils.findRequiredViewAsType(source, R.id.tv_goods_place, "field 'mTvGoodsPlace'", TextView.class);
        target.mTvGoodsTips = Utils.findRequiredViewAsType(source, R.id.tv_goods_tips, "field 'mTvGoodsTips'", TextView.class);
        target.mRlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'mRlTips'", RelativeLayout.class);
        target.mTvGoodsNameFinal = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_final, "field 'mTvGoodsNameFinal'", TextView.class);
        target.mTvGoodsPriceFinal = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_final, "field 'mTvGoodsPriceFinal'", TextView.class);
        target.mTvGoodsNumberFinal = Utils.findRequiredViewAsType(source, R.id.tv_goods_number_final, "field 'mTvGoodsNumberFinal'", TextView.class);
        target.mTvGoodsSumFinal = Utils.findRequiredViewAsType(source, R.id.tv_goods_sum_final, "field 'mTvGoodsSumFinal'", TextView.class);
        target.mTvGoodsCoinNumberFinal = Utils.findRequiredViewAsType(source, R.id.tv_goods_coin_number_final, "field 'mTvGoodsCoinNumberFinal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The fragment is copied to a local and the field is cleared first, so a second call
        // throws IllegalStateException instead of working on an already released fragment.
        GoodsChargeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtGoodsName = null;
        target.mRechargeRead2Img = null;
        target.mRechargeReadLayout2 = null;
        target.mEtGoodsAccount = null;
        target.mEtGoodsPassword = null;
        target.mEtGoodsService = null;
        target.mEtGoodsRolename = null;
        target.mEtGoodsRemark = null;
        target.mEtGoodsQq = null;
        target.mAmountView = null;
        target.mGoodsEdLayout = null;
        target.mTvGoodsPlace = null;
        target.mTvGoodsTips = null;
        target.mRlTips = null;
        target.mTvGoodsNameFinal = null;
        target.mTvGoodsPriceFinal = null;
        target.mTvGoodsNumberFinal = null;
        target.mTvGoodsSumFinal = null;
        target.mTvGoodsCoinNumberFinal = null;

        // Removing the listener drops the anonymous class's reference to the fragment, so the view
        // no longer keeps the fragment reachable.
        viewRechargeReadLayout2.setOnClickListener(null);
        viewRechargeReadLayout2 = null;
    }
}
