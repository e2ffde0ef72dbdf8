/*
 * Lists VIP levels, rendering each level's text from HTML and adding an optional condition line
 * shown after a fixed original-price prefix.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.VipAndPowerEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

public class VipLevelAdapter extends BaseQuickAdapter {

    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;

    /**
     * The context's application must be an App, because the cast reaches its AppComponent.
     */
    public VipLevelAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<VipAndPowerEntity> data) {
        super(layoutResId, data);
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        // Items must be VipAndPowerEntity instances; any other type fails the cast with
        // ClassCastException.
        VipAndPowerEntity info = (VipAndPowerEntity) item;
        bindVipItem(helper, info);
    }

    protected void bindVipItem(BaseViewHolder helper, VipAndPowerEntity info) {
        TextView tv_vip = helper.getView(R.id.tv_level);
        // The vip string is parsed as HTML, so markup sent with it styles the level text.
        tv_vip.setText(Html.fromHtml(info.getVip()));

        if (!TextUtils.isEmpty(info.getCondition())) {
            // Shows the description when a condition is present; it is hidden otherwise.
            helper.setVisible(R.id.tv_level_desc, true);
            // The condition follows a fixed prefix, so a condition of "100" renders as the prefix
            // then "100".
            helper.setText(R.id.tv_level_desc, "原价" + info.getCondition());
        } else {
            helper.setVisible(R.id.tv_level_desc, false);
        }
    }

}
