/*
 * Binds each discount record to a list row: the constructor gets the image loader from the
 * application's component, and each bind goes through convert into convertDiscount. A row shows
 * the game and platform names and the platform icon, which is looked up by platform id in the map
 * passed to the constructor, with a default image when none is found. The item's show_discount
 * flag then picks one of two layouts: discount figures, or per-yuan point rebates. The status
 * given to the constructor only sets the recharge popup's visibility, and sourceTag and keyword
 * are stored but never read in this class.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.common.db.entity.Platform;
import com.dalsalor.common.utils.ConvertUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 * 游戏列表 折扣Adapter
 */
public class DiscountAdapter extends BaseQuickAdapter<DiscountResult.Discount,BaseViewHolder> {
    private String status;
    private String keyword;
    private String sourceTag;
    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;
    private HashMap<String,Platform> platformMap;
    /**
     * Pattern "0" prints whole numbers with no decimals, so a point value of 12.0 prints as "12"
     * and 12.6 prints as "13".
     */
    DecimalFormat format = new DecimalFormat("0");
    @Override
    protected void convert(BaseViewHolder helper, DiscountResult.Discount item) {
        convertDiscount(helper,item);
    }
    public DiscountAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<DiscountResult.Discount> data,
                           HashMap<String,Platform> platformMap,String sourceTag,String keyword,String status) {
        super(layoutResId, data);
        // The application context must be an instance of com.jess.arms.base.App, or this cast
        // throws ClassCastException while the adapter is being built.
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        this.platformMap = platformMap;
        this.sourceTag = sourceTag;
        this.keyword = keyword;
        this.status = status;
    }

    protected void convertDiscount(BaseViewHolder helper, DiscountResult.Discount item) {
       ImageView iv_game_icon = helper.getView(R.id.iv_game_icon);
       // Taps on btn_charge go to the adapter's item-child click listener, not to the row click.
       helper.addOnClickListener(R.id.btn_charge);
       helper.setText(R.id.tv_game_name,item.getGamename())
               .setText(R.id.tv_platform,item.getPlatformname());
       // A platform id with no map entry, or an entry with an empty icon, gets the default image.
       // That branch also clears any icon left behind when a recycled row is rebound.
       if(platformMap.get(item.getPlatformid())!=null&&!TextUtils.isEmpty(platformMap.get(item.getPlatformid()).getIcon())){
           // The first argument falls back to appComponent.application() whenever appComponent.appManager().getCurrentActivity()
           // returns null.
           imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),GlideImageConfig
                   .builder()
                   .url(platformMap.get(item.getPlatformid()).getIcon())
                   .cacheStrategy(3)
                   .imageView(iv_game_icon)
                   .build());
       }else{
               iv_game_icon.setImageResource(R.mipmap.icon_game_default);
           }
       if(item.getShow_discount() == 1){
           // Discounts arrive as fraction strings and are multiplied by 10 to get the 折 figure, so
           // "0.85" becomes 8.5 before ConvertUtils.FloatToString. A null or non-numeric string
           // throws here, because nothing catches the parse.
           helper.setText(R.id.tv_first,ConvertUtils.FloatToString(Float.valueOf(Float.valueOf(item.getFrist_discount())*10))+"折")
                  .setText(R.id.tv_second,ConvertUtils.FloatToString(Float.valueOf(Float.valueOf(item.getRefill_discount())*10))+"折");
           // A return score of 0 hides the points label entirely instead of showing "0积分".
           if(item.getReturnscore()!=0){
               helper.getView(R.id.tv_game_platform_integral).setVisibility(View.VISIBLE);
               helper.setText(R.id.tv_game_platform_integral,item.getReturnscore()+"积分");

           }else{
               helper.getView(R.id.tv_game_platform_integral).setVisibility(View.GONE);

           }
           // Status "2" uses INVISIBLE rather than GONE, so the popup keeps its space in the row.
           if(!"2".equals(status)){
               helper.getView(R.id.layout_recharge_pop).setVisibility(View.VISIBLE);
           }else{
               helper.getView(R.id.layout_recharge_pop).setVisibility(View.INVISIBLE);

           }
       }else{
           // Only the exact text "0.000" counts as no rebate. A value like "0.05" becomes 5 after
           // the ×100 and the whole-number format, so the row reads 每充1元送5积分.
           if(!TextUtils.isEmpty(item.getFirstrebate())&&!"0.000".equals(item.getFirstrebate())){
               helper.setText(R.id.tv_first,"每充1元送"+ format.format(Float.valueOf(item.getFirstrebate())*100)+"积分");
               // With BaseQuickAdapter's setGone, true means visible and false means GONE.
               helper.setGone(R.id.ll_game_frist_rebate,true);
           }else{
               helper.setGone(R.id.ll_game_frist_rebate,false);

           }
           if(!TextUtils.isEmpty(item.getRebate())&&!"0.000".equals(item.getRebate())){
               helper.setText(R.id.tv_second,"每充1元送"+ format.format(Float.valueOf((item.getRebate()))*100)+"积分");
               helper.setGone(R.id.ll_game_rebate,true);
           }else{
               helper.setGone(R.id.ll_game_rebate,false);

           }
       }

    }
}
