/*
 * Binds each recommended game to a row with an index line, a description, the name, a discount
 * label or points row, tag chips and an icon. The constructor reads the recharge setting once and
 * gets the image loader from the application's component. convert passes every item to
 * bindRecommendItem. That method first picks the index text by the item's plate key, then sets the
 * description and the name. Inside a try block it sets the purchase hint and the tags, and it
 * always loads the icon last.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.ui.widget.TagContainerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.util.List;

public class RecommendGameAdapter2 extends BaseQuickAdapter<HomeDataResult.DataBean.ListBean,BaseViewHolder> {

    private ImageLoader imageLoader;
    private Context context;
    private AppComponent appComponent;

    DecimalFormat discountFormat = new DecimalFormat("0.0");
    DecimalFormat integerFormat = new DecimalFormat("0");

    /**
     * Read once in the constructor. Any value other than "1" or "2", null included, shows the
     * discount label and never the points row.
     */
    private String rechargeStatus;//1显示返利,2不显示折扣

    @Override
    protected void convert(BaseViewHolder helper, HomeDataResult.DataBean.ListBean item) {
        bindRecommendItem(helper,item);
    }

    public RecommendGameAdapter2(Context context,@LayoutRes int layoutResId,@Nullable List<HomeDataResult.DataBean.ListBean> data){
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

    protected void bindRecommendItem(BaseViewHolder helper, HomeDataResult.DataBean.ListBean item){
        TextView indexTv = helper.getView(R.id.home_recommend_index_tv);
        ImageView iconImg = helper.getView(R.id.home_recommend_icon_img);
        TextView nameTv = helper.getView(R.id.home_recommend_name_tv);
        TextView describeTv = helper.getView(R.id.home_recommend_describe_tv);
        TagContainerView tagsView = helper.getView(R.id.tag_game_list);
        // A String switch throws if the plate key is null, and this switch sits outside the try
        // below. Any key not listed leaves the index label's text as it was.
        switch (item.getPlatekey()) {
            case "popularnew":
                // Three plate keys show the score, "todayopen" shows the opening time, and six
                // others show "size/type".
                indexTv.setText("推荐指数:" + item.getScore());
                break;
            case "highlyspeak":
                indexTv.setText("推荐指数:" + item.getScore());
                break;
            case "boymost":
                indexTv.setText("推荐指数:" + item.getScore());
                break;
            case "todayopen":
                indexTv.setText("开服时间:" + item.getOpentime());
                break;
            case "richcamp":
                indexTv.setText(item.getSize() + "/" + item.getType());
                break;
            case "anotherspace":
                indexTv.setText(item.getSize() + "/" + item.getType());
                break;
            case "threekingdoms":
                indexTv.setText(item.getSize() + "/" + item.getType());
                break;
            case "btgame":
                indexTv.setText(item.getSize() + "/" + item.getType());
                break;
            case "herogame":
                indexTv.setText(item.getSize() + "/" + item.getType());
                break;
            case "legendgame":
                indexTv.setText(item.getSize() + "/" + item.getType());
                break;

        }

        // An empty description hides the view. Otherwise only "\r\n" pairs are removed, so a lone
        // "\n" still breaks the line.
        if (TextUtils.isEmpty(item.getAdmin_desc())){
            describeTv.setVisibility(View.GONE);
        }else {
            describeTv.setVisibility(View.VISIBLE);
            describeTv.setText(item.getAdmin_desc().replace("\r\n", ""));
        }


        helper.setText(R.id.home_recommend_name_tv,item.getGamename());
        // If parsing the discount or the rebate throws, the exception is logged and the tag setup
        // below is skipped. The icon load after the catch still runs.
        try {
            if (item.getIspay() == 1){
                // Paid games limit the name to 15 ems, and this drops to 11 when the points row is
                // also shown, leaving room for it.
                nameTv.setMaxEms(15);
                if (item.getShow_discount() == 1){
                    if ("2".equals(rechargeStatus)){
                        helper.getView(R.id.home_recommend_discount_tv).setVisibility(View.GONE);
                    }else {
                        // frist_discount must be numeric. For example, "0.8" gives 0.8 × 10 = 8.0
                        // and the label "8.0折".
                        String discount = discountFormat.format(Double.parseDouble(item.getFrist_discount()) * 10) + "折";
                        helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                        helper.setText(R.id.home_recommend_discount_tv,discount);
                        helper.getView(R.id.home_recommend_discount_tv).setVisibility(View.VISIBLE);
                    }
                }else {
                    if ("1".equals(rechargeStatus)){
                        // Only the exact string "0.000" counts as no rebate. For example, "0.100"
                        // × 100 gives "每充1元送10积分".
                        if (!TextUtils.isEmpty(item.getFirstrebate()) && !"0.000".equals(item.getFirstrebate())) {
                            helper.getView(R.id.rl_platfrom_integral).setVisibility(View.VISIBLE);
                            nameTv.setMaxEms(11);
                            helper.setText(R.id.tv_platfrom_integral, "每充1元送" + integerFormat.format(Float.valueOf(item.getFirstrebate()).floatValue() * 100) + "积分");
                        }else {
                            helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                        }
                    }else {
                        helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                    }
                    // When no discount is shown, the discount label is hidden whatever the rebate
                    // decision was.
                    helper.getView(R.id.home_recommend_discount_tv).setVisibility(View.GONE);

                }
            }else {
                helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                helper.getView(R.id.home_recommend_discount_tv).setVisibility(View.GONE);
            }

            //判断游戏标签，赋初值
            if (item.getTaglist() != null && item.getTaglist().size() > 0) {
                tagsView.setVisibility(View.VISIBLE);
                tagsView.setTags(item.getTaglist());
                tagsView.setMaxLines(1);
            } else {
                tagsView.setVisibility(View.GONE);
            }

        }catch (Exception e){
            e.printStackTrace();
            LogUtils.getInstance().d("","首页折扣设置出错！！！！！");
        }

        if (!TextUtils.isEmpty(item.getGameicon())){
            // Uses the current activity when there is one, otherwise the application. On a load
            // error the default background image is shown.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig
                    .builder()
                    .url(item.getGameicon())
                    .cacheStrategy(3)
                    .imageView(iconImg)
                    .errorPic(R.drawable.ic_hotcomment_default_bg)
                    .build());
        }else {
            iconImg.setImageResource(R.drawable.ic_hotcomment_default_bg);
        }
    }
}
