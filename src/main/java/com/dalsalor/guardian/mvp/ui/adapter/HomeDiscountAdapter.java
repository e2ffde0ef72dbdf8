/*
 * Binds discount-list game rows (HomeDataResult.DataBean.ListBean). convert casts each item and
 * passes it to bindDiscountItem. That method sets a row background by adapter position, then uses
 * a single label for either a discount or a recharge-points text, then fills name, size/type and
 * the cover image. Which text appears depends on the item's ispay and show_discount fields and on
 * rechargeStatus, a preference string read once in the constructor and used for every row.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class HomeDiscountAdapter extends BaseQuickAdapter {

    private Context context;
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;
    /**
     * Assigned only in the constructor, so the value stays fixed for the adapter's lifetime.
     */
    private String rechargeStatus;

    DecimalFormat discountFormat = new DecimalFormat("0.0");
    DecimalFormat integerFormat = new DecimalFormat("0");

    public HomeDiscountAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomeDataResult.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        this.imageLoader = appComponent.imageLoader();
        rechargeStatus = SpUtils.getString(AppUtils2.getContext(), "rechargeStatus");

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object object) {
        HomeDataResult.DataBean.ListBean bean = (HomeDataResult.DataBean.ListBean) object;
        bindDiscountItem(baseViewHolder, bean);
    }

    protected void bindDiscountItem(BaseViewHolder holder, HomeDataResult.DataBean.ListBean bean) {

        TextView home_discount_values_tv = (TextView) holder.getView(R.id.home_discount_values_tv);//折扣值
        // 前三个位置使用各自的背景
        switch (holder.getAdapterPosition()) {
            // Positions 1 to 3 each get their own background; position 0 and all later ones fall
            // to the default case.
            case 1:
                holder.getView(R.id.rcv_home_girl_layout).setBackgroundResource(R.drawable.ic_home_discount_bg1);
                break;
            case 2:
                holder.getView(R.id.rcv_home_girl_layout).setBackgroundResource(R.drawable.ic_home_discount_bg2);
                break;
            case 3:
                holder.getView(R.id.rcv_home_girl_layout).setBackgroundResource(R.drawable.ic_home_discount_bg3);
                break;
            default:
                // Resource id 0 removes the background, clearing one left by a recycled row from
                // positions 1 to 3.
                holder.getView(R.id.rcv_home_girl_layout).setBackgroundResource(0);
                break;
        }

        // Hidden states here use INVISIBLE, so the label keeps its space in the layout.
        if (bean.getIspay() == 1) {
            if (bean.getShow_discount() == 1) {//show_discount为1时显示折扣
                if ("2".equals(rechargeStatus)) {
                    home_discount_values_tv.setVisibility(View.INVISIBLE);
                } else {
                    // The discount and points texts use different sizes, 15 and 8 sp, so each
                    // branch sets its own size for reused views.
                    home_discount_values_tv.setTextSize(15);
                    home_discount_values_tv.setVisibility(View.VISIBLE);
                }
                // For example, "0.9" gives 9.0 and "9.0折"; the "0.0" pattern always prints exactly
                // one decimal.
                double discount = Double.parseDouble(bean.getFrist_discount()) * 10;
                home_discount_values_tv.setText(discountFormat.format(discount) + "折");//折扣值
            } else {//rechargeStatus为1时显示充值送积分
                if ("1".equals(rechargeStatus)) {
                    // Only an empty value or the exact text "0.000" hides the points text.
                    if (!TextUtils.isEmpty(bean.getFirstrebate()) && !"0.000".equals(bean.getFirstrebate())) {
                        home_discount_values_tv.setVisibility(View.VISIBLE);
                        home_discount_values_tv.setTextSize(8);
                        // For example, firstrebate "0.10" gives about 10.0 and the text
                        // "每充1元送10积分"; the "0" pattern rounds away any float error.
                        float fanli = Float.valueOf(bean.getFirstrebate()) * 100;
                        home_discount_values_tv.setText("每充1元送" + integerFormat.format(fanli) + "积分");
                    } else {
                        home_discount_values_tv.setVisibility(View.INVISIBLE);
                    }
                } else {
                    home_discount_values_tv.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            home_discount_values_tv.setVisibility(View.INVISIBLE);
        }


        holder.setText(R.id.home_discount_name_tv, TextUtils.isEmpty(bean.getGamename()) ? "" : bean.getGamename());
        holder.setText(R.id.home_discount_size_tv, bean.getSize() + "/" + bean.getType());

        ImageView imageView = holder.getView(R.id.home_discount_picture_img);
        // Without a URL, the default background replaces any image left on a recycled view. With a
        // URL, icon_game_default shows while loading and on error.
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
