/*
 * Fills each charge-account row of a BaseQuickAdapter list from a ChargeAccountResult.DataBean.
 * convert forwards to bindAccount, which writes the account text, sets the checkbox from the
 * bean's selected flag and registers rl_account as a clickable child. Selection lives in the
 * beans, so changing a row's check means changing its bean and rebinding.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

public class ChargeAccountAdapter extends BaseQuickAdapter<ChargeAccountResult.DataBean, BaseViewHolder> {

    private Context context;
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;

    public ChargeAccountAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<ChargeAccountResult.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        // Requires the application object to be a com.jess.arms.base.App, or this cast throws
        // ClassCastException.
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeAccountResult.DataBean item) {
        bindAccount(helper, item);
    }

    protected void bindAccount(BaseViewHolder baseViewHolder, ChargeAccountResult.DataBean dataBean) {
        baseViewHolder.setText(R.id.tv_account, dataBean.getAccount());
        CheckBox chxSelect = (CheckBox) baseViewHolder.getView(R.id.chx_account_select);
        // This is set on every bind so a recycled row never keeps the previous item's check state.
        chxSelect.setChecked(dataBean.isSelected());
        // Taps on rl_account go to the adapter's item-child click listener rather than being
        // handled here.
        baseViewHolder.addOnClickListener(R.id.rl_account);
    }
}
