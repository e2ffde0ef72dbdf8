/*
 * Binds each game to a strategy-list row with a discount label or a "points per recharge" row, the
 * name, the size/type and the icon. The constructor reads the recharge setting once and gets the
 * image loader from the application's component. convert passes every item to bindStrategyItem,
 * which picks the hint from the item's pay and discount flags plus that setting, then sets the
 * texts and loads the icon.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.util.List;

public class StrategyGameAdapter extends BaseQuickAdapter<HomeDataResult.DataBean.ListBean,BaseViewHolder> {

    private ImageLoader imageLoader;
    private Context context;
    private AppComponent appComponent;

    DecimalFormat discountFormat = new DecimalFormat("0.0");
    DecimalFormat integerFormat = new DecimalFormat("0");

    /**
     * Fixed when the adapter is built, so a later change needs a new adapter. Any value other than
     * "1" or "2", null included, shows the discount label and hides the points row.
     */
    private String rechargeStatus;//1显示返利,2不显示折扣

    @Override
    protected void convert(BaseViewHolder helper, HomeDataResult.DataBean.ListBean item) {
        bindStrategyItem(helper,item);
    }

    public StrategyGameAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomeDataResult.DataBean.ListBean> data){
        super(layoutResId,data);
        this.context = context;
        // The application object must be an App for this cast to succeed.
        appComponent = ((App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();

        /**
         * 根据保存的配置判断显示折扣购买还是返利购买
         */
        rechargeStatus = SpUtils.getString(AppUtils2.getContext(),"rechargeStatus");
    }

    protected void bindStrategyItem(BaseViewHolder helper, HomeDataResult.DataBean.ListBean item){
        // Each path sets the visibility of both the discount label and the points row, so a reused
        // row never keeps the previous item's hint.
        if (item.getIspay() == 1){
            if (item.getShow_discount() == 1){
                if ("2".equals(rechargeStatus)){
                    helper.setGone(R.id.home_strateg_discount4_tv,false);
                }else {
                    helper.setGone(R.id.home_strateg_discount4_tv,true);
                }
                // The label text is set even when setting "2" hides it. frist_discount must be
                // numeric; for example, "0.8" gives "8.0折".
                String discount = discountFormat.format(Double.parseDouble(item.getFrist_discount()) * 10) + "折";
                helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                helper.setText(R.id.home_strateg_discount4_tv,discount);
            }else {
                if ("1".equals(rechargeStatus)){
                    // Only the exact string "0.000" counts as no rebate. For example, "0.100" ×
                    // 100 gives 10 points per yuan.
                    if (!TextUtils.isEmpty(item.getFirstrebate()) && !"0.000".equals(item.getFirstrebate())){
                        helper.getView(R.id.rl_platfrom_integral).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_platfrom_integral,"每充1元送" + integerFormat.format(Float.valueOf(item.getFirstrebate()).floatValue() * 100) + "积分");
                    }else {
                        helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                    }
                }else {
                    helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                }
                helper.setGone(R.id.home_strateg_discount4_tv,false);
            }
        }else {
            helper.setGone(R.id.home_strateg_discount4_tv,false);
            helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
        }

        // The name and size are always set; items without an icon URL show the default image.
        helper.setText(R.id.home_strateg_name4_tv,item.getGamename())
                .setText(R.id.home_strateg_size4_tv,item.getSize() + "/" + item.getType());
        if (!TextUtils.isEmpty(item.getGameicon())){
            // Uses the current activity as the load context when there is one, otherwise the
            // application. The default game icon stands in while loading and after a failed load.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig
                    .builder()
                    .url(item.getGameicon())
                    .placeholder(R.mipmap.icon_game_default)
                    .errorPic(R.mipmap.icon_game_default)
                    .cacheStrategy(3)
                    .imageView((ImageView) helper.getView(R.id.home_strateg_icon4_img))
                    .build());
        }else {
            // Unlike the loaded case, this path sets the default game icon directly, which also
            // replaces any image left in a reused view.
            helper.setImageResource(R.id.home_strateg_icon4_img,R.mipmap.icon_game_default);
        }
    }
}
