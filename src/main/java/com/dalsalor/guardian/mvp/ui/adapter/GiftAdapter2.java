/*
 * Binds gift-pack items (GiftResult.DataListBean) into list rows. convert casts each item and
 * hands it to bindGiftItem, which sets the claim label from the status, fills in name and content,
 * and shows the requirement and claim-method blocks when there is data. For gifts that are not
 * all-platform, it also fills a row of platform icons loaded through the app's ImageLoader. Taps
 * on the claim view go to the adapter's child-click callback.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.GiftResult;
import com.dalsalor.guardian.mvp.ui.widget.CouponsView;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Describe :礼包
 */
public class GiftAdapter2 extends BaseQuickAdapter {
    private Context context;
    /**
     * Supplies the image loader, the app manager's current activity and the application, all used
     * when loading icons.
     */
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;
    private boolean selectionEnabled = false;
    DecimalFormat priceFormat = new DecimalFormat("0.0");

    public GiftAdapter2(Context context, @LayoutRes int layoutResId, @Nullable List<GiftResult.DataListBean> data) {
        super(layoutResId, data);
        this.context = context;
        // Casting the application context requires the Application class to be
        // com.jess.arms.base.App; any other class throws ClassCastException here.
        this.appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        this.imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object object) {
        // The adapter is raw-typed, so each item is cast; an item of any other type throws
        // ClassCastException.
        GiftResult.DataListBean bean = (GiftResult.DataListBean) object;
        bindGiftItem(baseViewHolder, bean);
    }

    protected void bindGiftItem(BaseViewHolder holder, GiftResult.DataListBean bean) {
        LinearLayout platformImageContainer = (LinearLayout) holder.getView(R.id.layout_gameinfo_platform); //全平台或者平台Icon
        CouponsView right_image = (CouponsView) holder.getView(R.id.view_gift_right);

        TextView as_gift_view = (TextView) holder.getView(R.id.tv_gameinfo_gift);//  领取
        TextView tv_gameinfo_gift_require = (TextView) holder.getView(R.id.tv_gameinfo_gift_require);//领取要求
        LinearLayout ll_gift_require = (LinearLayout) holder.getView(R.id.ll_gift_require);
        LinearLayout ll_gift_way = (LinearLayout) holder.getView(R.id.ll_gift_way);
        /**
         *领取按钮的点击事件通过 addOnClickListener 交由 Adapter 的子控件点击回调处理.
         */
        if (bean.getStatus() == 0) {
            // A status of 0 shows the claimed label and selects the coupon view; any other value
            // shows the claim label. Both branches set text and selection because a recycled row
            // keeps the previous item's state.
            as_gift_view.setText("已领取");
            right_image.setSelected(true);
        } else {
            as_gift_view.setText("领取");
            right_image.setSelected(false);
        }
        // Registering the id lets a tap on the coupon view reach the adapter's item-child click
        // listener with this row's position.
        holder.addOnClickListener(R.id.view_gift_right);

        holder.setText(R.id.tv_gameinfo_gift_name, bean.getName())//礼包名称
                .setText(R.id.tv_gameinfo_gift_content, bean.getContent())//礼包内容
        ;

        // Requirement lines are joined with newlines and no trailing one, e.g. ["A", "B"] becomes
        // "A\nB". A null or empty list hides the whole block.
        if(bean.getDrawAskList() != null && bean.getDrawAskList().size()>0){
            String require = "";
            for (int i = 0;i<bean.getDrawAskList().size();i++){
                require = require + bean.getDrawAskList().get(i);
                if(i<bean.getDrawAskList().size()-1){
                    require = require + "\n";
                }
            }
            tv_gameinfo_gift_require.setText(require);
            ll_gift_require.setVisibility(View.VISIBLE);
        }else {
            ll_gift_require.setVisibility(View.GONE);
        }
        // The method block is shown only when StringUtil.isEmpty reports the method as non-empty;
        // otherwise it is hidden, so a reused row does not keep old text.
        if(!StringUtil.isEmpty(bean.getMethod())){
            holder.setText(R.id.tv_gameinfo_way,bean.getMethod());
            ll_gift_way.setVisibility(View.VISIBLE);
        }else{
            ll_gift_way.setVisibility(View.GONE);
        }

        if (bean.getIsAllPlatform() == 0) {//不是全平台礼包
            platformImageContainer.setVisibility(View.VISIBLE);
            // Rows are recycled, so icons added for an earlier item are cleared first; without
            // this they would pile up.
            platformImageContainer.removeAllViews();
            if (bean.getIconList() != null && bean.getIconList().size() > 0) {
                for (int i = 0; i < bean.getIconList().size(); i++) {
                    // Inflated with a null parent, so the root's own layout params are dropped and
                    // the container's defaults apply when it is added. The cast requires the
                    // layout root to be a RoundImageView.
                    RoundImageView roundImageView = (RoundImageView) LayoutInflater.from(context).inflate(R.layout.view_gameinfo_platform_img, null);
                    // Loads with the current activity when one exists, otherwise with the
                    // application context.
                    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ?
                                    appComponent.application() : appComponent.appManager().getCurrentActivity(),
                            GlideImageConfig.builder()
                                    .url(bean.getIconList().get(i))
                                    .cacheStrategy(3)
                                    .imageView(roundImageView)
                                    .build());

                    platformImageContainer.addView(roundImageView);
                }
            }
        } else {
            platformImageContainer.setVisibility(View.GONE);
        }
    }


}
