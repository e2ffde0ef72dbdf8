/*
 * Binds platform game rows: name, size, the type or server-opening info, tags, and a download
 * button driven by a locally stored download task. Each row also shows pricing (a discount or
 * recharge points) and the game icon. convert hands each item to bindGame, which queries the
 * download-task table through a DownloadTaskManager created per adapter. onDownloadProgress
 * refreshes the whole list so each row re-reads its stored task. platformType is fixed at
 * construction and switches layout rules: "2" hides the discount label, while "1" enables the
 * points label and the recharge button.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsalor.common.db.dao.DownloadTaskDao;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.manager.DownloadTaskManager;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.common.widget.DownloadProgressButton;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.ui.widget.TagContainerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 平台游戏列表适配器
 */
public class PlatformGameAdapter extends BaseQuickAdapter<PlatformGameResult.PlatformData.GameMessage, BaseViewHolder> {
    private static String defaultSize = "20";
    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;

    private String platformType;

    /**
     * Holds the task found by the most recent bind. It is overwritten for every row and read only
     * within that same bind.
     */
    private DownloadTask downloadTask;

    /**
     * 下载任务管理
     */
    private DownloadTaskManager downloadTaskManager;

    /**
     * Formats the discount label to one decimal place, e.g. 8.5.
     */
    DecimalFormat ratioFormat = new DecimalFormat("0.0");
    /**
     * Formats the recharge-points figure as a whole number.
     */
    DecimalFormat integerFormat = new DecimalFormat("0");

    /**
     * The formatted string, not the Date, is what gets passed to TimeUtils.IsToday and IsTomorrow.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");

    /**
     * An isfirst value equal to this picks the first-launch badge for servers opening today.
     */
    private String firstFlagValue = "1";

    private String noFlagValue = "0";


    /**
     * The application behind context must be the framework App. platformType is compared with "1"
     * and "2" throughout bindGame.
     */
    public PlatformGameAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<PlatformGameResult.PlatformData.GameMessage> data, String platformType) {
        super(layoutResId, data);

        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        this.platformType = platformType;
        // Each adapter builds its own manager for download-task queries.
        downloadTaskManager = new DownloadTaskManager();
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformGameResult.PlatformData.GameMessage item) {
        bindGame(helper, item);
    }

    /**
     * 下载任务进度监听
     *
     * @param id
     * @param offset
     * @param total
     */
    public void onDownloadProgress(String id, long offset, long total) {
        // Rebinds every row so each download button re-reads its stored task. The displayed
        // progress comes from that stored row, not from the arguments here.
        notifyDataSetChanged();
    }

    /**
     * 平台游戏
     *
     * @param helper
     * @param item
     */
    protected void bindGame(BaseViewHolder helper, PlatformGameResult.PlatformData.GameMessage item) {

        /**
         * 游戏名
         **/
        TextView rcv_essence_name = helper.getView(R.id.rcv_essence_name);
        /**
         * 图标
         **/
        ImageView rcv_essence_isfirst = helper.getView(R.id.rcv_essence_isfirst);
        /**
         * 游戏类型代码位置
         **/
        TextView rcv_essence_vcode = helper.getView(R.id.rcv_essence_vcode);
        /**
         * 最新开服布局
         */
        AutoLinearLayout rcv_game_service_layout = helper.getView(R.id.rcv_game_service_layout);
        /**
         * 时间
         **/
        TextView rcv_essence_time = helper.getView(R.id.rcv_essence_time);
        /**
         * 区服
         **/
        TextView rcv_essence_service = helper.getView(R.id.rcv_essence_service);
        /**
         * 充值
         **/
        TextView rcv_essence_recharge = helper.getView(R.id.rcv_essence_recharge);
        /**
         * 大小
         **/
        TextView rcv_essence_size = helper.getView(R.id.rcv_essence_size);

        RelativeLayout rl_platfrom_integral = helper.getView(R.id.rl_platfrom_integral);

        TagContainerView tag_game_list = helper.getView(R.id.tag_game_list);

        DownloadProgressButton rcv_essence_download = helper.getView(R.id.rcv_essence_download);
        // Empty or null fields become empty strings, so the label prefixes appear only when a
        // value exists.
        String fileSize = TextUtils.isEmpty(item.getFile_size()) ? "" : "大小：" + item.getFile_size();
        String gameTpye = TextUtils.isEmpty(item.getType()) ? "" : "游戏类型：" + item.getType();
        String serverName = TextUtils.isEmpty(item.getServername()) ? "" : item.getServername();
        String openTime = TextUtils.isEmpty(item.getOpentime()) ? "" : item.getOpentime();


        // The size text gets 4 px of top padding when a tag row is shown and 10 px without one.
        // Tags are limited to one line.
        if (item.getTaglist() != null && item.getTaglist().size() > 0) {
            tag_game_list.setVisibility(View.VISIBLE);
            rcv_essence_size.setPadding(0, 4, 0, 0);
            tag_game_list.setTags(item.getTaglist());
            tag_game_list.setMaxLines(1);
        } else {
            rcv_essence_size.setPadding(0, 10, 0, 0);
            tag_game_list.setVisibility(View.GONE);
        }

        // Device 4 shows an instant-play button and skips the download-task lookup entirely.
        if (item.getDevice() == 4) {
            rcv_essence_download.setCurrentText("直接玩");
            rcv_essence_download.setBackgroundResource(R.drawable.open_app_bg);
        } else {

            // Default label before the lookup; it stays if the lookup throws or finds an unlisted
            // status.
            rcv_essence_download.setCurrentText("下载");

            try {
                DownloadTask tempDownloadTask;
                // unique() throws when more than one row matches, so limit(1) is applied when
                // several tasks share a game id. With zero or one match, unique() returns that row
                // or null.
                if (downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.GameId.eq(item.getGameid())).count() > 1l) {
                    tempDownloadTask = downloadTaskManager.getQueryBuilder()
                            .where(DownloadTaskDao.Properties.GameId.eq(item.getGameid())).limit(1).unique();
                } else {
                    tempDownloadTask = downloadTaskManager.getQueryBuilder()
                            .where(DownloadTaskDao.Properties.GameId.eq(item.getGameid())).unique();
                }
                downloadTask = tempDownloadTask;
                if (downloadTask != null) {
                    int status = downloadTask.getStatus();
                    long offset = downloadTask.getOffset();
                    long total = downloadTask.getTotal();
                    LogUtils.e(TAG, "status==" + status + ",orffset==" + offset + ",total==" + total);
                    switch (status) {
                        // Statuses 0 and 4 both reset the button to a plain download.
                        case 0:
                        case 4:
                            rcv_essence_download.setState(0);
                            rcv_essence_download.setCurrentText("下载");
                            rcv_essence_download.setBackgroundResource(R.drawable.open_app_bg);
                            break;
                        case 1:
                            rcv_essence_download.setState(1);
                            rcv_essence_download.setCurrentText("暂停");
                            // Percentage uses long arithmetic, e.g. offset 512 of total 2048 gives
                            // 51200 / 2048 = 25. A zero total skips the update so there is no
                            // division by zero.
                            if (total != 0 && rcv_essence_download != null) {
                                rcv_essence_download.setProgress(offset * 100 / total);
                            }
                            break;
                        case 2:
                            // A finished download offers install only while its file is still on
                            // disk; if the file is gone the row falls back to a fresh download
                            // button.
                            File file = new File(downloadTask.getPath());
                            if (file.exists()) {
                                rcv_essence_download.setState(2);
                                rcv_essence_download.setCurrentText("安装");
                                rcv_essence_download.setBackgroundResource(R.drawable.open_app_bg);
                            } else {
                                rcv_essence_download.setState(0);
                                rcv_essence_download.setCurrentText("下载");
                                rcv_essence_download.setBackgroundResource(R.drawable.open_app_bg);
                            }
                            break;
                        case 3:
                            rcv_essence_download.setState(3);
                            rcv_essence_download.setCurrentText("启动");
                            break;
                        case 5:
                            rcv_essence_download.setState(5);
                            rcv_essence_download.setCurrentText("下载失败");
                            break;
                        case 6:
                            rcv_essence_download.setState(6);
                            rcv_essence_download.setCurrentText("等待中");
                            break;
                        // Status 7 shows progress by the same percentage rule as status 1, with a
                        // label offering to continue.
                        case 7:
                            rcv_essence_download.setState(7);
                            if (total != 0 && rcv_essence_download != null) {
                                rcv_essence_download.setProgress(offset * 100 / total);
                            }
                            rcv_essence_download.setCurrentText("继续");
                            break;
                        default:
                            break;
                    }
                } else {
                    // No stored task for this game: a plain download button.
                    rcv_essence_download.setState(0);
                    rcv_essence_download.setCurrentText("下载");
                    rcv_essence_download.setBackgroundResource(R.drawable.open_app_bg);
                }
            } catch (Exception e) {

                // Any database or file error is logged, and a toast asks the user to delete and
                // retry.
                LogUtils.d(TAG, "e===" + e.getMessage());
                Toast.makeText(mContext.getApplicationContext(), "获取下载数据异常，请删除重试！", Toast.LENGTH_SHORT).show();
            }
        }
        // Registered on every bind so download and recharge taps reach the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.rcv_essence_download);
        helper.addOnClickListener(R.id.rcv_essence_recharge);
        try {
            if (!TextUtils.isEmpty(openTime)) {
                // opentime must hold decimal seconds since the epoch; it is scaled to
                // milliseconds, e.g. 1500000000 becomes 1500000000000.
                Long aLong = Long.parseLong(openTime) * 1000L;
                String time = dateFormat.format(new Date(aLong));
                // An opening today shows a badge, the formatted time and the server name instead
                // of the type line. The badge is the first-launch variant when isfirst is "1".
                if (TimeUtils.IsToday(time)) {
                    if (firstFlagValue.equals(item.getIsfirst())) {
                        /**
                         * 设置首发背景
                         */
                        rcv_essence_isfirst.setImageResource(R.drawable.ic_service_today_bg);
                    } else {
                        /**
                         * 设置今日背景
                         */
                        rcv_essence_isfirst.setImageResource(R.drawable.ic_service_today2_bg);
                    }
                    rcv_essence_isfirst.setVisibility(View.VISIBLE);
                    rcv_essence_vcode.setVisibility(View.GONE);
                    rcv_game_service_layout.setVisibility(View.VISIBLE);
                    rcv_essence_time.setText(time);
                    rcv_essence_service.setText(serverName);

                } else if (TimeUtils.IsTomorrow(time)) { // 如果开服时间为明天，则显示明天的时间
                    /**
                     * 设置明天背景
                     */
                    rcv_essence_isfirst.setImageResource(R.drawable.ic_service_tomorrow_bg);
                    // Tomorrow uses the same layout with the tomorrow badge and no first-launch
                    // check.
                    rcv_essence_isfirst.setVisibility(View.VISIBLE);
                    rcv_essence_vcode.setVisibility(View.GONE);
                    rcv_game_service_layout.setVisibility(View.VISIBLE);
                    rcv_essence_time.setText(time);
                    rcv_essence_service.setText(serverName);
                } else {
                    // Openings on other days fall back to the game-type line, as does a missing
                    // open time below.
                    rcv_game_service_layout.setVisibility(View.GONE);
                    rcv_essence_isfirst.setVisibility(View.GONE);
                    rcv_essence_vcode.setVisibility(View.VISIBLE);
                    rcv_essence_vcode.setText(gameTpye);
                }

            } else {

                rcv_essence_isfirst.setVisibility(View.GONE);
                rcv_essence_vcode.setVisibility(View.VISIBLE);
                rcv_essence_vcode.setText(gameTpye);
                rcv_game_service_layout.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            // Of the calls in this block, only IsToday and IsTomorrow can raise this checked
            // exception; it is only logged.
            LogUtils.getInstance();

            LogUtils.d("err==", "" + e.getMessage());

        }

        try {
            // Paid games (ispay 1) choose between a discount label and recharge points. Any other
            // value hides all pricing and the recharge button.
            if (item.getIspay() == 1) {
                if (item.getShow_discount() == 1) {
                    rl_platfrom_integral.setVisibility(View.INVISIBLE);
                    // discount is a fraction, e.g. "0.85" × 10 = 8.5, shown as "8.5折".
                    double discount = Double.parseDouble(item.getDiscount()) * 10;
                    String discount_profit = ratioFormat.format(discount) + "折";
                    // Platform "2" hides the discount label and allows the name 12 ems; other
                    // platforms show the label and narrow the name to 9 ems.
                    if ("2".equals(platformType)) {
                        rcv_essence_name.setMaxEms(12);
                        helper.getView(R.id.tv_game_profit).setVisibility(View.INVISIBLE);
                    } else {
                        rcv_essence_name.setMaxEms(9);
                        helper.getView(R.id.tv_game_profit).setVisibility(View.VISIBLE);
                    }
                    helper.setText(R.id.tv_game_profit, discount_profit);
                } else {

                    if ("1".equals(platformType)) {
                        // Points appear only on platform "1" with a rebate that is neither empty
                        // nor "0.000". E.g. "0.050" × 100 = 5 gives "每冲1元送5积分", and the name
                        // narrows to 6 ems to make room.
                        if (!TextUtils.isEmpty(item.getFirstrebate()) && !"0.000".equals(item.getFirstrebate())) {
                            rcv_essence_name.setMaxEms(6);
                            rl_platfrom_integral.setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_platfrom_integral, "每冲1元送" + integerFormat.format(Float.valueOf(item.getFirstrebate()) * 100) + "积分");
                        } else {
                            rcv_essence_name.setMaxEms(12);
                            rl_platfrom_integral.setVisibility(View.INVISIBLE);
                        }
                    } else {

                        rcv_essence_name.setMaxEms(12);
                        rl_platfrom_integral.setVisibility(View.INVISIBLE);
                    }
                    helper.getView(R.id.tv_game_profit).setVisibility(View.INVISIBLE);
                }

                // setGone(id, true) makes the recharge button visible and false makes it GONE, so
                // only platform "1" offers recharge.
                if ("1".equals(platformType)) {
                    helper.setText(R.id.rcv_essence_recharge, "充值");
                    helper.setGone(R.id.rcv_essence_recharge, true);
                } else {
                    helper.setGone(R.id.rcv_essence_recharge, false);
                }


            } else {

                rcv_essence_name.setMaxEms(12);
                rl_platfrom_integral.setVisibility(View.INVISIBLE);
                helper.getView(R.id.tv_game_profit).setVisibility(View.INVISIBLE);
                helper.setGone(R.id.rcv_essence_recharge, false);

            }


            // Set last inside the try, so any exception in the pricing logic above, such as a
            // non-numeric discount, leaves the name and size unset for this bind.
            helper.setText(R.id.rcv_essence_name, item.getGamename())
                    .setText(R.id.rcv_essence_size, fileSize);

        } catch (Exception e) {
            e.printStackTrace();

            LogUtils.getInstance();

            LogUtils.d("", "分类设置出错！！！！！");
        }

        // The default game icon serves as both placeholder and error image; without a URL it is
        // set directly.
        if (!TextUtils.isEmpty(item.getGameicon())) {
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                    .url(item.getGameicon())
                    .placeholder(R.mipmap.icon_game_default)
                    .errorPic(R.mipmap.icon_game_default)
                    .cacheStrategy(3)
                    .imageView((ImageView) helper.getView(R.id.rcv_essence_icon))
                    .build());
        } else {
            ((ImageView) helper.getView(R.id.rcv_essence_icon)).setImageResource(R.mipmap.icon_game_default);
        }
    }

}
