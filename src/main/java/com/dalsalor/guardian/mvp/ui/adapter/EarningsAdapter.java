/*
 * Fills one list row per share-earnings record with its time, earned amount, recharge amount,
 * platform and game, account and phone. The constructor takes the image loader from the
 * application's AppComponent, and convert delegates each bind to bindEarnings, which only sets
 * text.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsListResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

public class EarningsAdapter extends BaseQuickAdapter<ShareEarningsListResult.DataBeanX.DataBean,BaseViewHolder> {

    private Context context;
    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;

    public EarningsAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<ShareEarningsListResult.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
        // The cast requires the application context to be the App class; otherwise construction
        // fails with ClassCastException.
        appComponent=((com.jess.arms.base.App)context.getApplicationContext()).getAppComponent();
        imageLoader=appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareEarningsListResult.DataBeanX.DataBean item) {
        bindEarnings(helper,item);
    }

    protected void bindEarnings(BaseViewHolder helper, ShareEarningsListResult.DataBeanX.DataBean item){
        helper.setText(R.id.tv_my_earnings_time, item.getCreate_time())
                .setText(R.id.tv_my_earnings_values,item.getAmount())
                .setText(R.id.tv_my_earnings_recharge_values,item.getMoney())
                .setText(R.id.tv_my_earnings_game,item.getPlatform()+"-"+item.getPfgamename())
                .setText(R.id.tv_my_earnings_account_values,item.getAccount())
                .setText(R.id.tv_my_earnings_phone,item.getPhone());
    }
}
