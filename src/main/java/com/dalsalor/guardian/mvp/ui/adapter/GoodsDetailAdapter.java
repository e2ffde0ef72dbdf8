/*
 * Binds shop goods items (GoodsDetailResult.DataBeanX.DataBean) into list rows. convert casts each
 * item and passes it to bindGoodsItem, which sets the buy button and stock line from the stock
 * string. It then fills name, price and server text, picks a corner badge by exchange_money, and
 * shows a recommended tag when stick is 2. Taps on the buy button go to the adapter's child-click
 * callback.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class GoodsDetailAdapter extends BaseQuickAdapter {
    private Context context;
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;
    DecimalFormat priceFormat = new DecimalFormat("0.0");

    public GoodsDetailAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<GoodsDetailResult.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        this.imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object object) {
        GoodsDetailResult.DataBeanX.DataBean bean = (GoodsDetailResult.DataBeanX.DataBean) object;
        bindGoodsItem(baseViewHolder, bean);
    }

    protected void bindGoodsItem(BaseViewHolder holder, GoodsDetailResult.DataBeanX.DataBean bean) {
        TextView goods_item_number_tv = (TextView) holder.getView(R.id.goods_item_number_tv);//库存
        TextView goods_item_buy_tv = (TextView) holder.getView(R.id.goods_item_buy_tv);//购买

        // An empty stock string is handled like zero stock, and a non-numeric one makes
        // Integer.parseInt throw NumberFormatException. With stock "3", the button is enabled and
        // white, and the count line is formatted from string_goods_number with "3".
        if (!TextUtils.isEmpty(bean.getStock())) {
            if (Integer.parseInt(bean.getStock()) > 0) {
                goods_item_buy_tv.setTextColor(context.getResources().getColor(R.color.white));
                goods_item_buy_tv.setEnabled(true);
                goods_item_buy_tv.setText("购买");
                goods_item_number_tv.setText(String.format(context.getResources().getString(R.string.string_goods_number), bean.getStock()));
                goods_item_number_tv.setVisibility(View.VISIBLE);
            } else {
                // Each branch sets color, enabled state, label and count visibility, because a
                // recycled row carries over the previous item's values.
                goods_item_buy_tv.setTextColor(context.getResources().getColor(R.color.goods_server_normal));
                goods_item_buy_tv.setEnabled(false);
                goods_item_buy_tv.setText("缺货");
                goods_item_number_tv.setVisibility(View.GONE);//库存隐藏
            }
        }else {
            goods_item_buy_tv.setTextColor(context.getResources().getColor(R.color.goods_server_normal));
            goods_item_buy_tv.setEnabled(false);
            goods_item_buy_tv.setText("缺货");
            goods_item_number_tv.setVisibility(View.GONE);//库存隐藏
        }

        // The price is the raw money value with a ¥ prefix, without DecimalFormat.
        holder.setText(R.id.goods_item_name_tv, bean.getGoodsname())//名称
                .setText(R.id.goods_item_price_name_tv, "¥" + bean.getMoney())//价格
                .setText(R.id.goods_item_server_name_tv, "区服：" +  bean.getServer())//区服
        ;

        // Out-of-stock rows disable this view, so only enabled buy buttons deliver clicks.
        holder.addOnClickListener(R.id.goods_item_buy_tv);
        // Any nonzero exchange_money, not just 1, selects the equipment badge.
        if  (bean.getExchange_money() == 0) {
            holder.getView(R.id.goods_item_type_img).setBackgroundResource(R.drawable.ic_goods_gold);//游戏金币角标
        }else {
            holder.getView(R.id.goods_item_type_img).setBackgroundResource(R.drawable.ic_goods_equip);//游戏装备角标
        }

        // Only a stick value of exactly 2 shows the tag; every other value hides it, so a reused
        // row does not keep it.
        if  (bean.getStick() == 2) {
            holder.getView(R.id.goods_item_recommend_tv).setVisibility(View.VISIBLE);//精品
        }else {
            holder.getView(R.id.goods_item_recommend_tv).setVisibility(View.GONE);//精品隐藏
        }
    }
}
