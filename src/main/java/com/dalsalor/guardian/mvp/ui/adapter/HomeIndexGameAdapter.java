/*
 * Binds each game to a home-index row showing a hint label, the name, the score and the icon. The
 * constructor reads the recharge setting once and gets the image loader from the application's
 * component. convert passes every item to bindHomeIndexItem, which reuses a single TextView for
 * either the discount or the rebate hint and then loads the icon.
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
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.util.List;

public class HomeIndexGameAdapter extends BaseQuickAdapter<HomeDataResult.DataBean.ListBean, BaseViewHolder> {

    private ImageLoader imageLoader;
    private Context context;
    private AppComponent appComponent;

    DecimalFormat discountFormat = new DecimalFormat("0.0");
    DecimalFormat integerFormat = new DecimalFormat("0");

    /**
     * Read once when the adapter is built. Any value other than "1" or "2", null included, shows
     * the discount and hides the rebate.
     */
    private String rechargeStatus;//1显示返利,2不显示折扣

    @Override
    protected void convert(BaseViewHolder helper, HomeDataResult.DataBean.ListBean item) {
        bindHomeIndexItem(helper,item);
    }

    public HomeIndexGameAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomeDataResult.DataBean.ListBean> data){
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

    protected void bindHomeIndexItem(BaseViewHolder helper, HomeDataResult.DataBean.ListBean item){
        // This one label carries both hints, so each branch below sets its visibility. The size is
        // set only where it is shown: 15 for a discount and 8 for the longer rebate text.
        TextView homePayTv = helper.getView(R.id.home_index_discount_tv);
        // Parsed only when the discount is shown, so other items may leave the discount field
        // null or empty.
        String discount = item.getIspay() == 1 && item.getShow_discount() == 1
                ? discountFormat.format(Double.parseDouble(item.getFrist_discount()) * 10) + "折" : "";
        if (item.getIspay() == 1){
            if (item.getShow_discount() == 1){
                if ("2".equals(rechargeStatus)){
                    homePayTv.setVisibility(View.GONE);
                }else {
                    homePayTv.setTextSize(15);
                    homePayTv.setVisibility(View.VISIBLE);
                }
                // The text is set even when setting "2" hides the label. For example,
                // frist_discount "0.8" gives "8.0折".
                homePayTv.setText(discount);
            }else {
                if ("1".equals(rechargeStatus)){
                    // Only the exact string "0.000" counts as no rebate, and a non-numeric value
                    // makes Float.valueOf throw. For example, "0.100" × 100 gives 10 points.
                    if (!TextUtils.isEmpty(item.getFirstrebate()) && !"0.000".equals(item.getFirstrebate())) {
                        homePayTv.setVisibility(View.VISIBLE);
                        homePayTv.setTextSize(8);
                        homePayTv.setText("每充1元送" + integerFormat.format(Float.valueOf(item.getFirstrebate()).floatValue() * 100) + "积分");
                    }else {
                        homePayTv.setVisibility(View.GONE);
                    }
                }else {
                    homePayTv.setVisibility(View.GONE);
                }
            }
        }else {
            homePayTv.setVisibility(View.GONE);
        }
        // A null or empty name is shown as an empty string.
        helper.setText(R.id.home_index_name_tv,(TextUtils.isEmpty(item.getGamename()) ? "" : item.getGamename()));
        // Appending "" makes the argument a String, so the text overload of setText is used
        // whatever type the score has.
        helper.setText(R.id.home_index_number_tv,item.getScore()+"");
        ImageView iconImg = helper.getView(R.id.home_index_icon_img);
        if (!TextUtils.isEmpty(item.getGameicon())){
            // Uses the current activity as the load context when one exists, otherwise the
            // application. The default game icon stands in while loading and after a failed load.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig
                    .builder()
                    .url(item.getGameicon())
                    .placeholder(R.mipmap.icon_game_default)
                    .errorPic(R.mipmap.icon_game_default)
                    .cacheStrategy(3)
                    .imageView(iconImg)
                    .build());
        }else {
            iconImg.setImageResource(R.drawable.ic_hotcomment_default_bg);
        }
    }
}
