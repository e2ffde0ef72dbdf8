/*
 * Binds home-page game cards (HomeDataResult.DataBean.ListBean). convert casts each item and hands
 * it to bindHomeCardItem, which chooses a discount label, a recharge-points line or neither, then
 * fills name, size/type text and the cover image. The choice depends on the item's ispay and
 * show_discount fields and on rechargeStatus, a preference string read once in the constructor and
 * shared by every row.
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
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.util.List;

public class HomeCardAdapter extends BaseQuickAdapter {

    private Context context;
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;
    /**
     * Assigned only in the constructor, so a change to the stored preference shows up only when a
     * new adapter is built.
     */
    private String rechargeStatus;
    DecimalFormat discountFormat = new DecimalFormat("0.0");
    DecimalFormat integerFormat = new DecimalFormat("0");

    public HomeCardAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomeDataResult.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        this.imageLoader = appComponent.imageLoader();
        rechargeStatus = SpUtils.getString(AppUtils2.getContext(), "rechargeStatus");

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object object) {
        HomeDataResult.DataBean.ListBean bean = (HomeDataResult.DataBean.ListBean) object;
        bindHomeCardItem(baseViewHolder, bean);
    }

    protected void bindHomeCardItem(BaseViewHolder holder, HomeDataResult.DataBean.ListBean bean) {

        // Only ispay 1 can show a discount or points line; any other value hides both.
        if (bean.getIspay() == 1) {
            if (bean.getShow_discount() == 1) {//show_discount为1时显示折扣
                // rechargeStatus "2" hides the discount label, though its text is still set below.
                if ("2".equals(rechargeStatus)) {
                    holder.setGone(R.id.home_card_discount_tv, false);//隐藏
                } else {
                    holder.setGone(R.id.home_card_discount_tv, true);//显示
                }
                // frist_discount is a fraction scaled to tenths, e.g. "0.85" gives 8.5 and the
                // label "8.5折". A null or non-numeric value makes parseDouble throw.
                double discount = Double.parseDouble(bean.getFrist_discount()) * 10;
                String disCountString = (discountFormat.format(discount) + "折");
                holder.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);//隐藏
                holder.setText(R.id.home_card_discount_tv, disCountString);
            } else {
                holder.setGone(R.id.home_card_discount_tv, false);//隐藏
                if ("1".equals(rechargeStatus)) {//rechargeStatus为1时显示充值送积分
                    // Only an empty value or the exact text "0.000" counts as no rebate.
                    if (!TextUtils.isEmpty(bean.getFirstrebate()) && !"0.000".equals(bean.getFirstrebate())) {
                        holder.getView(R.id.rl_platfrom_integral).setVisibility(View.VISIBLE);//显示
                        // The rebate is scaled by 100 and formatted with no decimals, e.g. "0.05"
                        // gives 5 and the text "每充1元送5积分".
                        float fanli = Float.valueOf(bean.getFirstrebate()) * 100;
                        holder.setText(R.id.tv_platfrom_integral, "每充1元送" + integerFormat.format(fanli) + "积分");
                    } else {
                        holder.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);//隐藏
                    }
                } else {
                    holder.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);//隐藏
                }
            }
        } else {
            holder.setGone(R.id.home_card_discount_tv, false);
            holder.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);//隐藏
        }

        holder.setText(R.id.home_card_name_tv, TextUtils.isEmpty(bean.getGamename()) ? "" : bean.getGamename());
        holder.setText(R.id.home_card_size_tv, bean.getSize() + "/" + bean.getType());

        ImageView imageView = holder.getView(R.id.home_card_picture_img);
        // With no picture URL, the default background is set directly, replacing any image a
        // recycled view still shows. With a URL, icon_game_default is shown while loading and on
        // error.
        if (!TextUtils.isEmpty(bean.getPictures())) {
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ?
                            appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig.builder()
                            .url(bean.getPictures())
                            .placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default)
                            .cacheStrategy(3)
                            .imageView(imageView)
                            .build());
        } else {
            imageView.setImageResource(R.drawable.ic_hotcomment_default_bg);
        }
    }


}
