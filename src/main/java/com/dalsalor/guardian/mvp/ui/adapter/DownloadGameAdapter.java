/*
 * Binds each downloadable game to a row with a tagged icon image, the game name and its download
 * count. The discount or rebate hint is drawn as the icon's tag rather than as a separate view.
 * The constructor reads the recharge setting once and gets the image loader from the application's
 * component. convert passes every item to bindDownloadItem, which sets the texts, picks the tag
 * and loads the picture.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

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

import net.wujingchao.android.view.SimpleTagImageView;

public class DownloadGameAdapter extends BaseQuickAdapter<HomeDataResult.DataBean.ListBean,BaseViewHolder> {

    private ImageLoader imageLoader;
    private Context context;
    private AppComponent appComponent;

    DecimalFormat discountFormat = new DecimalFormat("0.0");
    DecimalFormat integerFormat = new DecimalFormat("0");

    /**
     * Fixed at construction. Any value other than "1" or "2", null included, enables the discount
     * tag and never the rebate tag.
     */
    private String rechargeStatus;//1显示返利,2不显示折扣

    @Override
    protected void convert(BaseViewHolder helper, HomeDataResult.DataBean.ListBean item) {
        bindDownloadItem(helper,item);
    }
    public DownloadGameAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomeDataResult.DataBean.ListBean> data){
        super(layoutResId, data);
        this.context = context;
        // The application object must be an App for this cast to succeed.
        appComponent = ((App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();

        /**
         * 根据保存的配置判断显示折扣购买还是返利购买
         */
        rechargeStatus = SpUtils.getString(AppUtils2.getContext(),"rechargeStatus");
    }

    protected void bindDownloadItem(BaseViewHolder helper, HomeDataResult.DataBean.ListBean item){
        // Parsed only when the discount is shown, so other items may leave the discount field
        // null or empty.
        String discount = item.getIspay() == 1 && item.getShow_discount() == 1
                ? discountFormat.format(Double.parseDouble(item.getFrist_discount()) * 10) + "折" : "";
        // A null or empty name is shown as an empty string.
        helper.setText(R.id.home_download_name_tv,(TextUtils.isEmpty(item.getGamename()) ? "" : item.getGamename()));
        // Appending "" makes the argument a String, so the text overload of setText is used
        // whatever type the count has.
        helper.setText(R.id.home_download_number_tv,item.getDownloadnum()+"");
        SimpleTagImageView iconImg = helper.getView(R.id.home_download_icon_img);
        // Every item gets this tag text first, which is an empty string unless a discount is
        // shown. A reused view therefore drops any earlier tag text before the branches below
        // decide.
        iconImg.setTagText(discount);
        if (item.getIspay() == 1){
            if (item.getShow_discount() == 1){
                if ("2".equals(rechargeStatus)){
                    iconImg.setTagEnable(false);
                }else {
                    // The discount tag uses size 16, while the longer rebate sentence uses 8 so
                    // that it fits on the icon.
                    iconImg.setTagTextSize(16);
                    iconImg.setTagEnable(true);
                }
                iconImg.setTagText(discount);
            }else {
                //如果显示返利
                if ("1".equals(rechargeStatus)){
                    // Only the exact string "0.000" means no rebate. For example, "0.100" × 100
                    // gives "每充1元送10积分".
                    if (!TextUtils.isEmpty(item.getFirstrebate()) && !"0.000".equals(item.getFirstrebate())) {
                        iconImg.setTagEnable(true);
                        iconImg.setTagTextSize(8);
                        iconImg.setTagText("每充1元送" + integerFormat.format(Float.valueOf(item.getFirstrebate()).floatValue() * 100) + "积分");
                    }else {
                        iconImg.setTagEnable(false);
                    }
                }else {
                    iconImg.setTagEnable(false);
                }
            }
        }else {
            iconImg.setTagEnable(false);
        }


        // The image comes from the pictures field rather than the game icon. The default game icon
        // is used as the placeholder while loading and again if the load fails.
        if (!TextUtils.isEmpty(item.getPictures())){
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig
                    .builder()
                    .url(item.getPictures())
                    .placeholder(R.mipmap.icon_game_default)
                    .errorPic(R.mipmap.icon_game_default)
                    .cacheStrategy(3)
                    .imageView(iconImg)
                    .build());
        }else {
            iconImg.setImageResource(R.drawable.ic_hotcomment_default_bg);
        }
    }
} // 首页下载 适配器
