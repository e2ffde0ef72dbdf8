/*
 * Renders one game from a search result: name, file size, either a version line or an
 * opening-server block, a discount badge and the icon. setData first turns the nullable strings
 * into local display values. It then picks one of four server-area layouts from the first-server
 * marker and from whether the opening time falls today or tomorrow, and it formats the discount
 * unless the stored recharge status is "2". The constructor keeps the row's context for the
 * preference read and the AppComponent's ImageLoader for the icon.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 搜索游戏
 */
public class SearchGameHolder extends BaseHolder<SearchGameResult.DataBeanX.GameInfo>{

    private ImageLoader imageLoader;
    private AppComponent  appComponent;
    private Context context;

    /**
     * This is the isfirst value that marks a first server; it is compared with equals, so a null
     * isfirst never matches.
     */
    private String firstMarker = "1";//是否是首服
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
    /**
     * The format keeps exactly one decimal place, so a scaled discount of 7.5 prints as "7.5" and
     * 10 prints as "10.0".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.0");
    @BindView(R.id.rcv_essence_icon)
    ImageView mRcvEssenceIcon;
    @BindView(R.id.rcv_essence_name)
    TextView mRcvEssenceName;
    @BindView(R.id.rcv_essence_size)
    TextView mRcvSize;
    @BindView(R.id.tv_game_profit)
    TextView mSearchProfit;
    @BindView(R.id.rcv_essence_vcode)
    TextView mVcodeTv;
    @BindView(R.id.rcv_essence_isfirst)
    ImageView mIsFirstTv;
    @BindView(R.id.rcv_game_service_layout)
    LinearLayout mServiceLayout;
    @BindView(R.id.rcv_essence_time)
    TextView mTimeValuesTv;
    @BindView(R.id.rcv_essence_service)
    TextView mServiceTv;

    @Override
    public void setData(SearchGameResult.DataBeanX.GameInfo data, int position) {
        String rechargeStatus = SpUtils.getString(context, "rechargeStatus");//充值状态
        LogUtils.getInstance().d(TAG, "rechargeStatus==" + rechargeStatus);
        String size = "";
        String title = "";
        String discount = "";
        String servername = "";
        String opentimeString = "";
        if (TextUtils.isEmpty(data.getFile_size())) {
            size = "";
        } else {
            size = "大小：" + data.getFile_size();
        }
        if (TextUtils.isEmpty(data.getVersion())) {
            title = "";
        } else {
            title = "游戏版本：" + data.getVersion();
        }
        // A missing discount defaults to "1", which the badge code below scales to "10.0" and so
        // replaces with the fixed label instead of a number.
        if (TextUtils.isEmpty(data.getDiscount())) {
            discount = "1";
        } else {
            discount = data.getDiscount();
        }
        if (TextUtils.isEmpty(data.getServername())) {
            servername = "";
        } else {
            servername = data.getServername();
        }
        if (TextUtils.isEmpty(data.getOpentime())) {
            opentimeString = "";
        } else {
            opentimeString = data.getOpentime();
        }
        if (!TextUtils.isEmpty(opentimeString)) {
            // The value is treated as seconds and multiplied by 1000 to get milliseconds, so
            // 1500000000 becomes 1500000000000. A non-numeric value throws NumberFormatException
            // here, outside the try below.
            Long opentime = Long.parseLong(opentimeString) * 1000l;

            //开服当天
            if (firstMarker.equals(data.getIsfirst())) {//是否是首发

                // The first-server case is checked before the today and tomorrow cases, so a first
                // server on any day shows this badge, the time and the server name, with the
                // version line hidden.
                mVcodeTv.setVisibility(View.GONE);
                mIsFirstTv.setVisibility(View.VISIBLE);
                mIsFirstTv.setImageResource(R.drawable.ic_service_today_bg);
                String timeValues = dateFormat.format(new Date(opentime));
                mServiceLayout.setVisibility(View.VISIBLE);
                mTimeValuesTv.setText(timeValues);
                mServiceTv.setText(servername);
            } else if (TimeUtils.isToday(opentime)) {//今天

                // Every branch, including the two that show the version line, sets the visibility
                // of the badge, the version line and the server block, so a recycled row never
                // keeps the previous game's layout.
                mIsFirstTv.setVisibility(View.VISIBLE);
                mIsFirstTv.setImageResource(R.drawable.ic_service_today2_bg);
                mVcodeTv.setVisibility(View.GONE);
                String timeValues = dateFormat.format(new Date(opentime));
                mServiceLayout.setVisibility(View.VISIBLE);
                mTimeValuesTv.setText(timeValues);
                mServiceTv.setText(servername);

            } else if (TimeUtils.isTomorrow(opentime)) {
                mIsFirstTv.setImageResource(R.drawable.ic_service_tomorrow_bg);
                mIsFirstTv.setVisibility(View.VISIBLE);
                mVcodeTv.setVisibility(View.GONE);
                String timeValues = dateFormat.format(new Date(opentime));
                mServiceLayout.setVisibility(View.VISIBLE);
                mTimeValuesTv.setText(timeValues);
                mServiceTv.setText(servername);
            } else {

                // A server not marked first whose opening time is neither today nor tomorrow falls
                // back to the version line.
                mServiceLayout.setVisibility(View.GONE);
                mIsFirstTv.setVisibility(View.GONE);
                mVcodeTv.setVisibility(View.VISIBLE);
                mVcodeTv.setText(title);
            }
        } else {
            mIsFirstTv.setVisibility(View.GONE);
            mVcodeTv.setVisibility(View.VISIBLE);
            mVcodeTv.setText(title);
            mServiceLayout.setVisibility(View.GONE);

        }

        try {
            // A status of "2" hides the discount badge with INVISIBLE, which keeps its space in
            // the row.
            if (!"2".equals(rechargeStatus)) {
                String discountString;
                // The discount is multiplied by 10 and formatted: "0.75" gives "7.5" plus the
                // suffix. A non-numeric discount throws here, and the catch then also skips the
                // name and size lines below.
                Double discountDou = Double.parseDouble(discount) * 10;
                discountString = decimalFormat.format(discountDou);
                if ("10.0".equals(discountString)) {
                    discountString = "热评";
                } else {
                    discountString = discountString + "折";
                }
                mSearchProfit.setText(discountString);
            } else {
                //不显示折扣
                mSearchProfit.setVisibility(View.INVISIBLE);
            }

            mRcvEssenceName.setText(data.getGamename());
            mRcvSize.setText(size);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.getInstance().d("", "设置出错！！！！！");
        }
        if (!TextUtils.isEmpty(data.getGameicon())) {
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig
                    .builder()
                    .url(data.getGameicon())
                    .placeholder(R.mipmap.icon_game_default)
                    .errorPic(R.mipmap.icon_game_default)
                    .cacheStrategy(3)
                    .imageView(mRcvEssenceIcon)
                    .build());

        }else {
            // Without an icon URL the default icon is set directly, replacing the previous row's
            // picture.
            mRcvEssenceIcon.setImageResource(R.mipmap.icon_game_default);
        }
    }

    public SearchGameHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        appComponent = ((App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }
}
