/*
 * Binds each row of a game list to one of two layouts: a card with download state, video or
 * picture, opening time and pay info, or a ranked entry whose look depends on its position. The
 * constructor maps each entity's style value to a layout through a multi-type delegate, and
 * convert hands every row to bindGameItem. For the card layout the binder looks up the game's
 * saved download task and sets the download button's state, label and progress from it. The
 * channel type given at construction decides whether recharge buttons, discounts and rebate points
 * are shown. refreshOnProgress rebinds every visible row, so the download table is queried again.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsalor.common.db.dao.DownloadTaskDao;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.manager.DownloadTaskManager;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.common.widget.DownloadProgressButton;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.MoreGameEntity;
import com.dalsalor.guardian.mvp.ui.widget.MyVideoView;
import com.dalsalor.guardian.mvp.ui.widget.TagContainerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MoreGameAdapter extends BaseQuickAdapter {

    private Context context;
    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;
    private DownloadTaskManager downloadTaskManager;
    /**
     * Shared across binds and overwritten by each card-row query, so it only ever holds the task
     * of the row bound most recently; rows with device 4 leave it untouched.
     */
    DownloadTask downloadTask;
    private String logTag = "======MoreGameAdapter======";
    /**
     * One decimal place, used for discounts: a first discount of "0.65" times 10 becomes "6.5"
     * followed by the discount suffix.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.0");
    /**
     * Whole-number format for rebate points: a first rebate of "0.050" times 100 is 5.0, shown as
     * "5".
     */
    DecimalFormat integerFormat = new DecimalFormat("0");
    /**
     * Opening times are turned into strings with this pattern, and that same string is what
     * TimeUtils checks for today or tomorrow, so its checks depend on this format.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
    /**
     * Compared against "1" and "2" only; "1" turns on recharge buttons and rebate text, "2" hides
     * the discount label on card rows.
     */
    private String channelType;
    /**
     * Matched against the entity's isfirst value to choose which "opens today" badge is shown.
     */
    private String firstFlag = "1";
    private String notFirstFlag = "0";


    public MoreGameAdapter(Context context, String channelType) {
        // Starts with no items; rows are supplied later through the base adapter's data.
        super(null);
        this.context = context;
        this.channelType = channelType;
        // Requires the application object to be the framework App, otherwise this cast throws; the
        // image loader comes from its component.
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        // Download tasks are read through this manager's query builder each time a card row is
        // bound.
        downloadTaskManager = new DownloadTaskManager();
        // The view type of a row is simply the entity's style value, so the style must be one of
        // the types registered below for a layout to exist.
        setMultiTypeDelegate(new MultiTypeDelegate<MoreGameEntity>() {
            @Override
            protected int getItemType(MoreGameEntity moreGameEntity) {
                return resolveStyle(moreGameEntity);
            }

            protected int resolveStyle(MoreGameEntity moreGameEntity) {
                return moreGameEntity.getmStyle();
            }
        });

        // Style 1 uses the card layout, style 2 the ranking layout; bindGameItem treats every
        // style other than 1 as the ranking layout.
        getMultiTypeDelegate()
                .registerItemType(1,
                        R.layout.rcv_home_more_item1)
                .registerItemType(2,
                        R.layout.rcv_home_top_game_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the data list must be a MoreGameEntity, or this cast throws.
        bindGameItem(helper, (MoreGameEntity) item);
    }


    /**
     * Rebinds all rows rather than one; each card row then re-reads its task from the download
     * table, so the button picks up the latest offset and status stored there.
     */
    public void refreshOnProgress(String id, long offset, long total) {
        notifyDataSetChanged();
    }


    /**
     * Fills one row from the entity's data bean. Because holders are recycled, each branch sets
     * visibility and text on both sides of every choice, so nothing from a previously bound row is
     * left behind.
     */
    protected void bindGameItem(final BaseViewHolder helper, MoreGameEntity essenceEntity) {
        if (essenceEntity.getmStyle() == 1) {
            final TextView tvEssenceName = helper.getView(R.id.rcv_essence_name);
            ImageView imgService = helper.getView(R.id.rcv_essence_isfirst);
            TextView tvEssenceVcode = helper.getView(R.id.rcv_essence_vcode);
            LinearLayout layoutService = helper.getView(R.id.rcv_game_service_layout);
            TextView tvEssenceTime = helper.getView(R.id.rcv_essence_time);
            TextView tvEssenceService = helper.getView(R.id.rcv_essence_service);
            RelativeLayout viewVideo = helper.getView(R.id.video_ad_layout);
            ImageView imgPic = helper.getView(R.id.img_more_pic);
            TagContainerView tvTagList = helper.getView(R.id.tag_game_list);
            DownloadProgressButton btCurrency = helper.getView(R.id.rcv_essence_download);


            // A recycled holder may still hold the video view of an earlier row; clearing it first
            // keeps players from piling up in the container.
            viewVideo.removeAllViews();

            // Empty type gives an empty label; otherwise the "game type:" prefix is added, and
            // this text is shown only when no opening badge is shown.
            String type = "";
            if (TextUtils.isEmpty(essenceEntity.getDataBeanX().getType())) {
                type = "";
            } else {
                type = "游戏类型：" + essenceEntity.getDataBeanX().getType();
            }


            String servername = "";
            if (TextUtils.isEmpty(essenceEntity.getDataBeanX().getServername())) {
                servername = "";
            } else {
                servername = essenceEntity.getDataBeanX().getServername();
            }

            String opentime = "";
            if (TextUtils.isEmpty(essenceEntity.getDataBeanX().getOpentime())) {
                opentime = "";
            } else {
                opentime = essenceEntity.getDataBeanX().getOpentime();
            }

            // Tags are shown on a single line; a null or empty list hides the tag view entirely.
            if (essenceEntity.getDataBeanX().getTaglist() != null && essenceEntity.getDataBeanX().getTaglist().size() > 0) {
                tvTagList.setVisibility(View.VISIBLE);
                tvTagList.setTags(essenceEntity.getDataBeanX().getTaglist());
                tvTagList.setMaxLines(1);
            } else {
                tvTagList.setVisibility(View.GONE);
            }


            //下载相关
            if (essenceEntity.getDataBeanX().getDevice() == 4) {
                // Device 4 means the button reads "play directly" and no download record is looked
                // up at all.
                btCurrency.setCurrentText("直接玩");
                btCurrency.setBackgroundResource(R.drawable.open_app_bg);

            } else {
                try {
                    // A unique() result needs at most one matching row, so when more than one task
                    // shares this game id the query is limited to its first row.
                    if (downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.GameId.eq("" + essenceEntity.getDataBeanX().getClassifygameid())).count() > 1) {
                        downloadTask = downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.GameId.eq("" + essenceEntity.getDataBeanX().getClassifygameid())).limit(1).unique();
                    } else {
                        downloadTask = downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.GameId.eq("" + essenceEntity.getDataBeanX().getClassifygameid())).unique();
                    }

                    // No saved task means the game was never queued, so the button falls back to
                    // the plain download state.
                    if (downloadTask != null) {
                        int status = downloadTask.getStatus();
                        long orffset = downloadTask.getOffset();
                        long total = downloadTask.getTotal();

                        LogUtils.e(logTag, "status==" + status + ",orffset==" + orffset + ",total==" + total);

                        // Each stored status sets the button state of the same number and a
                        // matching label; statuses 0 and 4 both show "download", and values
                        // outside 0 to 7 leave the button as the recycled row had it.
                        switch (status) {
                            case 0:
                            case 4:
                                btCurrency.setState(0);
                                btCurrency.setCurrentText("下载");
                                btCurrency.setBackgroundResource(R.drawable.open_app_bg);
                                break;
                            case 1:
                                btCurrency.setState(1);
                                btCurrency.setCurrentText("暂停");
                                // Progress is a whole percent from long division: offset 25 of
                                // total 200 gives 2500 / 200 = 12. A zero total skips this to
                                // avoid dividing by zero.
                                if (total != 0 && btCurrency != null) {
                                    btCurrency.setProgress((100 * orffset) / total);
                                }
                                break;
                            case 2:
                                // A finished task shows "install" only if its file is still on
                                // disk; if the file was removed the row drops back to "download".
                                File file = new File(downloadTask.getPath());
                                if (file.exists()) {
                                    btCurrency.setState(2);
                                    btCurrency.setCurrentText("安装");
                                    btCurrency.setBackgroundResource(R.drawable.open_app_bg);
                                } else {
                                    btCurrency.setState(0);
                                    btCurrency.setCurrentText("下载");
                                    btCurrency.setBackgroundResource(R.drawable.open_app_bg);
                                }

                                break;
                            case 3:
                                btCurrency.setState(3);
                                btCurrency.setCurrentText("启动");
                                btCurrency.setBackgroundResource(R.drawable.open_app_bg);
                                break;
                            case 5:
                                btCurrency.setState(5);
                                btCurrency.setCurrentText("下载失败");
                                break;
                            case 6:
                                btCurrency.setState(6);
                                btCurrency.setCurrentText("等待中");
                                break;
                            case 7:
                                btCurrency.setState(7);
                                // Same whole-percent progress as the paused case, with the label
                                // "continue".
                                if (total != 0 && btCurrency != null) {
                                    btCurrency.setProgress((100 * orffset) / total);
                                }
                                btCurrency.setCurrentText("继续");
                                break;
                            default:
                                break;
                        }
                    } else {
                        btCurrency.setState(0);
                        btCurrency.setCurrentText("下载");
                        btCurrency.setBackgroundResource(R.drawable.open_app_bg);
                    }
                } catch (Exception e) {
                    // Any error while reading the task table ends here with a short toast asking
                    // the user to delete and retry; the button keeps the state the recycled holder
                    // had.
                    Toast.makeText(context.getApplicationContext(), "获取下载数据异常，请删除重试！", Toast.LENGTH_SHORT).show();
                }
            }

            // A video url replaces the still picture with a new video view; its thumbnail, when an
            // image url exists, is loaded into the player's thumb image.
            if (!TextUtils.isEmpty(essenceEntity.getDataBeanX().getUrl())) {
                imgPic.setVisibility(View.GONE);
                MyVideoView myVideoView = new MyVideoView(context);
                // The context must be an Activity here or this cast throws. Height keeps a 16:9
                // ratio with integer division: width 1080 gives 1080 * 9 / 16 = 607.
                int windowsWidth = ScreenTools.getWindowsWidth((Activity) context) ;
                int windowsHeight = windowsWidth*9/16;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(windowsWidth, windowsHeight);
                myVideoView.setLayoutParams(params);
                myVideoView.setUp(essenceEntity.getDataBeanX().getUrl(), 1, essenceEntity.getDataBeanX().getGamename());

                viewVideo.addView(myVideoView);


                if (!TextUtils.isEmpty(essenceEntity.getDataBeanX().getImg())) {
                    // Images load against the current activity when there is one, falling back to
                    // the application context.
                    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                            GlideImageConfig.builder().url(essenceEntity.getDataBeanX().getImg()).cacheStrategy(3)
                                    .imageView(myVideoView.thumbImageView).build());
                }
            } else {
                // Without a video the picture is shown; with no image url an empty drawable clears
                // any old bitmap and a default background is drawn instead.
                imgPic.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(essenceEntity.getDataBeanX().getImg())) {
                    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                            GlideImageConfig.builder().url(essenceEntity.getDataBeanX().getImg()).cacheStrategy(3)
                                    .imageView(imgPic).build());
                } else {
                    imgPic.setImageDrawable(new BitmapDrawable());
                    imgPic.setBackgroundResource(R.drawable.ic_hotcomment_default_bg);
                }


            }

            try {
                // Opening time is a count of seconds, multiplied by 1000 into milliseconds before
                // formatting.
                if (!TextUtils.isEmpty(opentime)) {
                    Long timeLong = Long.parseLong(opentime) * 1000;
                    String date = dateFormat.format(new Date(timeLong));
                    // An opening today shows one of two badges picked by isfirst; tomorrow has its
                    // own badge. Both hide the type label and show the time and server name.
                    if (TimeUtils.IsToday(date)) {
                        if (firstFlag.equals(essenceEntity.getDataBeanX().getIsfirst())) {
                            imgService.setImageResource(R.drawable.ic_service_today_bg);
                        } else {
                            imgService.setImageResource(R.drawable.ic_service_today2_bg);
                        }
                        imgService.setVisibility(View.VISIBLE);
                        tvEssenceVcode.setVisibility(View.GONE);
                        layoutService.setVisibility(View.VISIBLE);
                        tvEssenceTime.setText(date);
                        tvEssenceService.setText(servername);
                    } else if (TimeUtils.IsTomorrow(date)) {
                        imgService.setImageResource(R.drawable.ic_service_tomorrow_bg);
                        imgService.setVisibility(View.VISIBLE);
                        tvEssenceVcode.setVisibility(View.GONE);
                        layoutService.setVisibility(View.VISIBLE);
                        tvEssenceTime.setText(date);
                        tvEssenceService.setText(servername);
                    } else {
                        // Any other date hides the badge and server block and shows the type label
                        // in their place.
                        layoutService.setVisibility(View.GONE);
                        imgService.setVisibility(View.GONE);
                        tvEssenceVcode.setVisibility(View.VISIBLE);
                        tvEssenceVcode.setText(type);
                    }

                } else {
                    // No opening time at all gives the same result as a date that is neither today
                    // nor tomorrow.
                    imgService.setVisibility(View.GONE);
                    tvEssenceVcode.setVisibility(View.VISIBLE);
                    tvEssenceVcode.setText(type);
                    layoutService.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                // A ParseException from the date checks is logged only, leaving these views as the
                // recycled holder had them.
                LogUtils.getInstance();
                LogUtils.d("err==", e.getMessage() + "");
            }


            try {
                // Paid games (ispay 1) show either a discount or, on channel "1", rebate points;
                // free games hide all pay views.
                if (essenceEntity.getDataBeanX().getIspay() == 1) {
                    // The discount branch hides the rebate block; on channel "2" the discount
                    // label is also hidden and the name may use 12 ems, otherwise 9 ems leave room
                    // for the label.
                    if (essenceEntity.getDataBeanX().getShow_discount() == 1) {
                        helper.getView(R.id.rl_platfrom_integral).setVisibility(View.INVISIBLE);

                        // A first discount that is not a number throws here and is caught below,
                        // so the pay views keep their earlier state.
                        double discount = Double.parseDouble(essenceEntity.getDataBeanX().getFrist_discount());
                        String moreGameDiscount = decimalFormat.format(discount * 10) + "折";

                        if ("2".equals(channelType)) {
                            tvEssenceName.setMaxEms(12);
                            helper.getView(R.id.tv_game_profit).setVisibility(View.GONE);
                        } else {
                            tvEssenceName.setMaxEms(9);
                            helper.getView(R.id.tv_game_profit).setVisibility(View.VISIBLE);
                        }
                        helper.setText(R.id.tv_game_profit, moreGameDiscount);
                    } else {
                        // Rebate text appears only on channel "1" with a rebate that is neither
                        // empty nor "0.000"; the name is then cut to 5 ems to fit beside it.
                        if ("1".equals(channelType)) {
                            if (!TextUtils.isEmpty(essenceEntity.getDataBeanX().getFirstrebate()) && !"0.000".equals(essenceEntity.getDataBeanX().getFirstrebate())) {
                                helper.getView(R.id.rl_platfrom_integral).setVisibility(View.VISIBLE);
                                tvEssenceName.setMaxEms(5);
                                // The rebate rate is scaled by 100 into points per one unit
                                // charged: "0.050" becomes "5".
                                helper.setText(R.id.tv_platfrom_integral, "每充1元送" +
                                        integerFormat.format(Float.valueOf(essenceEntity.getDataBeanX().getFirstrebate()) * 100) + "积分");
                            } else {
                                tvEssenceName.setMaxEms(12);
                                helper.getView(R.id.rl_platfrom_integral).setVisibility(View.INVISIBLE);
                            }
                        } else {
                            tvEssenceName.setMaxEms(12);
                            helper.getView(R.id.rl_platfrom_integral).setVisibility(View.INVISIBLE);
                        }

                        // Without a discount shown, the discount label is removed from layout.
                        helper.getView(R.id.tv_game_profit).setVisibility(View.GONE);
                    }

                    // The recharge button shows only on channel "1"; setVisible(false) hides it as
                    // invisible, keeping its space.
                    if ("1".equals(channelType)) {
                        helper.setText(R.id.rcv_essence_recharge, "充值");
                        helper.setVisible(R.id.rcv_essence_recharge, true);
                    } else {
                        helper.setVisible(R.id.rcv_essence_recharge, false);
                    }
                } else {
                    // Free games get the full 12-em name and none of the pay views.
                    tvEssenceName.setMaxEms(12);
                    helper.getView(R.id.rl_platfrom_integral).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_game_profit).setVisibility(View.GONE);
                    helper.setVisible(R.id.rcv_essence_recharge, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.getInstance();
                LogUtils.d("", "分类设置出错！！！！！");
            }

            // The icon shows a default picture while loading and on failure; with no icon url the
            // default is set directly.
            if (!TextUtils.isEmpty(essenceEntity.getDataBeanX().getGameicon())) {
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                        GlideImageConfig.builder().url(essenceEntity.getDataBeanX().getGameicon())
                                .placeholder(R.mipmap.icon_game_default).errorPic(R.mipmap.icon_game_default).cacheStrategy(3)
                                .imageView((ImageView) helper.getView(R.id.rcv_essence_icon)).build());
            } else {
                ((ImageView) helper.getView(R.id.rcv_essence_icon)).setImageResource(R.mipmap.icon_game_default);
            }

            // Clicks on the download and recharge buttons go to the adapter's child click
            // listener, which receives the view id.
            helper.addOnClickListener(R.id.rcv_essence_download);
            helper.addOnClickListener(R.id.rcv_essence_recharge);
            // The game name goes into both name views; size gets the "size:" prefix.
            helper.setText(R.id.tv_more_game_name, essenceEntity.getDataBeanX().getGamename())
                    .setText(R.id.tv_more_game_describe, essenceEntity.getDataBeanX().getDesc())
                    .setText(R.id.rcv_essence_name, essenceEntity.getDataBeanX().getGamename())
                    .setText(R.id.rcv_essence_size, "大小：" + essenceEntity.getDataBeanX().getSize());
        } else {

            // Ranking rows take their icon from the pictures field, not gameicon, with the same
            // default-picture handling.
            if (!TextUtils.isEmpty(essenceEntity.getDataBeanX().getPictures())) {
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                        GlideImageConfig.builder().url(essenceEntity.getDataBeanX().getPictures())
                                .placeholder(R.mipmap.icon_game_default).errorPic(R.mipmap.icon_game_default).cacheStrategy(3)
                                .imageView((ImageView) helper.getView(R.id.img_top_game_icon)).build());
            } else {
                ((ImageView) helper.getView(R.id.img_top_game_icon)).setImageResource(R.mipmap.icon_game_default);
            }

            TextView tvTopGameDiscount = helper.getView(R.id.tv_top_game_discount);

            try {
                // Same paid, discount and rebate rules as card rows, but rebate points here also
                // need activity status 1, and the text size drops to 8 to fit the label.
                if (essenceEntity.getDataBeanX().getIspay() == 1) {
                    if (essenceEntity.getDataBeanX().getShow_discount() == 1) {
                        // An unparsable discount is caught below and leaves the label as the
                        // recycled row had it.
                        double discount = Double.parseDouble(essenceEntity.getDataBeanX().getFrist_discount());
                        String moreGameDiscount = decimalFormat.format(discount * 10) + "折";

                        if ("2".equals(channelType)) {
                            tvTopGameDiscount.setVisibility(View.INVISIBLE);
                        } else {
                            tvTopGameDiscount.setVisibility(View.VISIBLE);
                        }

                        tvTopGameDiscount.setText(moreGameDiscount);
                    } else {
                        if (essenceEntity.getDataBeanX().getActivity_status()==1 && "1".equals(channelType)) {
                            if (!TextUtils.isEmpty(essenceEntity.getDataBeanX().getFirstrebate()) && !"0.000".equals(essenceEntity.getDataBeanX().getFirstrebate())) {
                                tvTopGameDiscount.setVisibility(View.VISIBLE);
                                tvTopGameDiscount.setTextSize(8);
                                tvTopGameDiscount.setText("每充1元送" +
                                        integerFormat.format(Float.valueOf(essenceEntity.getDataBeanX().getFirstrebate()) * 100) + "积分");
                            } else {
                                tvTopGameDiscount.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            tvTopGameDiscount.setVisibility(View.INVISIBLE);
                        }
                    }

                    // The recharge button of this layout shows only on channel "1".
                    if ("1".equals(channelType)) {
                        helper.setText(R.id.tv_top_game_change, "充值");
                        helper.setVisible(R.id.tv_top_game_change, true);
                    } else {
                        helper.setVisible(R.id.tv_top_game_change, false);
                    }

                } else {
                    tvTopGameDiscount.setVisibility(View.INVISIBLE);
                    // For free games setGone with false removes the recharge button from layout.
                    helper.setGone(R.id.tv_top_game_change, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.getInstance();
                LogUtils.d("", "分类设置出错！！！！！");
            }

            TagContainerView tvTagList = helper.getView(R.id.tag_game_list);

            ImageView imgTopGameRanking = helper.getView(R.id.img_top_game_ranking);
            TextView tvTopGameRanking = helper.getView(R.id.tv_top_game_ranking);
            TextView tvTopGameDescribe = helper.getView(R.id.tv_top_game_describe);
            TextView tvTopGameDownLoad = helper.getView(R.id.tv_top_game_download);
            TextView tvTopGameChange = helper.getView(R.id.tv_top_game_change);
            RelativeLayout rlTopGameRight = helper.getView(R.id.layout_top_game_right);
            TextView tvTopGameName = helper.getView(R.id.tv_top_game_name);
            TextView tvTopGameSize = helper.getView(R.id.tv_top_game_size);


            // Type and size are joined with a slash, e.g. "RPG/300M"; a null type or size is
            // written out as "null".
            helper.setText(R.id.tv_top_game_name, essenceEntity.getDataBeanX().getGamename())
                    .setText(R.id.tv_top_game_size, essenceEntity.getDataBeanX().getType() + "/" + essenceEntity.getDataBeanX().getSize());

            tvTopGameDescribe.setText(essenceEntity.getDataBeanX().getDesc());

            // Device 4 shows "play directly", any other device "download"; this layout does not
            // read the download table.
            if (essenceEntity.getDataBeanX().getDevice() == 4) {
                tvTopGameDownLoad.setText("直接玩");
            } else {
                tvTopGameDownLoad.setText("下载");
            }

            // The first three positions get a medal image, colored background and white text;
            // every later row shows its number with plain colors. Each case sets all the same
            // views so recycled rows switch style cleanly.
            switch (helper.getLayoutPosition()) {
                case 0:
                    imgTopGameRanking.setVisibility(View.VISIBLE);
                    tvTopGameRanking.setVisibility(View.GONE);
                    imgTopGameRanking.setImageResource(R.drawable.ic_top_game1);
                    rlTopGameRight.setBackground(context.getResources().getDrawable(R.drawable.bg_top_game1));
                    tvTopGameDownLoad.setBackground(context.getResources().getDrawable(R.drawable.btn_top_game_item_white));
                    tvTopGameChange.setBackground(context.getResources().getDrawable(R.drawable.btn_top_game_item_white));
                    tvTopGameChange.setTextColor(context.getResources().getColor(R.color.recharge_type));
                    tvTopGameDescribe.setTextColor(context.getResources().getColor(R.color.white));
                    tvTopGameSize.setTextColor(context.getResources().getColor(R.color.white));
                    tvTopGameName.setTextColor(context.getResources().getColor(R.color.white));
                    tvTagList.setTagBorderColor(context.getResources().getColor(R.color.white));
                    tvTagList.setBorderColor(context.getResources().getColor(R.color.transparent));
                    tvTagList.setTagTextColor(context.getResources().getColor(R.color.white));
                    break;
                case 1:
                    imgTopGameRanking.setVisibility(View.VISIBLE);
                    tvTopGameRanking.setVisibility(View.GONE);
                    imgTopGameRanking.setImageResource(R.drawable.ic_top_game2);
                    rlTopGameRight.setBackground(context.getResources().getDrawable(R.drawable.bg_top_game2));
                    tvTopGameDownLoad.setBackground(context.getResources().getDrawable(R.drawable.btn_top_game_item_white));
                    tvTopGameChange.setBackground(context.getResources().getDrawable(R.drawable.btn_top_game_item_white));
                    tvTopGameChange.setTextColor(context.getResources().getColor(R.color.recharge_type));
                    tvTopGameDescribe.setTextColor(context.getResources().getColor(R.color.white));
                    tvTopGameSize.setTextColor(context.getResources().getColor(R.color.white));
                    tvTopGameName.setTextColor(context.getResources().getColor(R.color.white));
                    tvTagList.setTagBorderColor(context.getResources().getColor(R.color.white));
                    tvTagList.setBorderColor(context.getResources().getColor(R.color.transparent));
                    tvTagList.setTagTextColor(context.getResources().getColor(R.color.white));
                    break;
                case 2:
                    imgTopGameRanking.setVisibility(View.VISIBLE);
                    tvTopGameRanking.setVisibility(View.GONE);
                    imgTopGameRanking.setImageResource(R.drawable.ic_top_game3);
                    rlTopGameRight.setBackground(context.getResources().getDrawable(R.drawable.bg_top_game3));
                    tvTopGameDownLoad.setBackground(context.getResources().getDrawable(R.drawable.btn_top_game_item_white));
                    tvTopGameChange.setBackground(context.getResources().getDrawable(R.drawable.btn_top_game_item_white));
                    tvTopGameChange.setTextColor(context.getResources().getColor(R.color.recharge_type));
                    tvTopGameDescribe.setTextColor(context.getResources().getColor(R.color.white));
                    tvTopGameSize.setTextColor(context.getResources().getColor(R.color.white));
                    tvTopGameName.setTextColor(context.getResources().getColor(R.color.white));
                    tvTagList.setTagBorderColor(context.getResources().getColor(R.color.white));
                    tvTagList.setBorderColor(context.getResources().getColor(R.color.transparent));
                    tvTagList.setTagTextColor(context.getResources().getColor(R.color.white));
                    break;
                default:
                    tvTopGameSize.setTextColor(context.getResources().getColor(R.color.home_recommend_info));
                    tvTopGameName.setTextColor(context.getResources().getColor(R.color.home_recommend_info));
                    tvTopGameDownLoad.setBackground(context.getResources().getDrawable(R.drawable.charge_tv_bg1));
                    tvTopGameChange.setBackground(context.getResources().getDrawable(R.drawable.account_tv_bg));
                    tvTopGameChange.setTextColor(context.getResources().getColor(R.color.public_change_btn));
                    tvTopGameDescribe.setTextColor(context.getResources().getColor(R.color.home_recommend_info));
                    rlTopGameRight.setBackgroundColor(context.getResources().getColor(R.color.white));
                    imgTopGameRanking.setVisibility(View.GONE);
                    tvTopGameRanking.setVisibility(View.VISIBLE);
                    // Rank numbers start at 1, so position 3 is shown as "4".
                    tvTopGameRanking.setText((helper.getLayoutPosition() + 1) + "");

                    tvTagList.setTagBorderColor(context.getResources().getColor(R.color.game_tag_list_bg));
                    tvTagList.setBorderColor(context.getResources().getColor(R.color.transparent));
                    tvTagList.setTagTextColor(context.getResources().getColor(R.color.game_tag_list_bg));
                    break;
            }


            // With tags shown on one line, the description is held to 3 lines; without tags it may
            // use 4.
            if (essenceEntity.getDataBeanX().getTaglist() != null && essenceEntity.getDataBeanX().getTaglist().size() > 0) {
                tvTagList.setVisibility(View.VISIBLE);
                tvTagList.setTags(essenceEntity.getDataBeanX().getTaglist());
                tvTagList.setMaxLines(1);
                tvTopGameDescribe.setMaxLines(3);
            } else {
                tvTagList.setVisibility(View.GONE);
                tvTopGameDescribe.setMaxLines(4);
            }

            // Clicks on the recharge and download buttons of ranking rows go to the child click
            // listener as well.
            helper.addOnClickListener(R.id.tv_top_game_change);
            helper.addOnClickListener(R.id.tv_top_game_download);
        }
    }


}
