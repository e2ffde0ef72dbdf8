/*
 * Binds game rows where each GamesItem is either a recharge order (type 0) or a download task
 * (type 1), both drawn with one row layout. For orders, the order fields decide the title, the
 * discount or points labels, the icon and the platform tag. For download tasks, the task's JSON
 * extra supplies the same labels, and the stored download record drives a DownloadProgressButton.
 * A listener built on each bind writes progress, completion and failure back through
 * DownloadTaskManager and updates the button on the UI thread. The button's click handler pauses,
 * starts, installs or launches depending on its current state, and install and navigation requests
 * go out as tagged EventBus posts.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsalor.common.db.dao.DownloadTaskDao;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.entity.Platform;
import com.dalsalor.common.db.manager.DownloadTaskManager;
import com.dalsalor.common.db.manager.PlatformManager;
import com.dalsalor.common.db.manager.SubPackageManager;
import com.dalsalor.common.download.IDownloadListener;
import com.dalsalor.common.download.Request;
import com.dalsalor.common.download.YPDownLoadManager;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.widget.DownloadProgressButton;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.dalsalor.guardian.mvp.ui.widget.SlantedTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class GameItemAdapter extends BaseQuickAdapter {
    private Context context;
    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;
    private PlatformManager platformManager;
    private List<Platform> platforms = new ArrayList<>();
    /**
     * Shared by every listener and click handler this adapter creates; each download status change
     * is saved through it with insertOrReplace.
     */
    private DownloadTaskManager downloadTaskManager;
    private SubPackageManager subPackageManager;
   /**
    * Parses each download task's extra JSON into a DownloadInfo while binding type 1 rows.
    */
   private Gson gson;
    /**
     * Discounts arrive as fractions and are multiplied by 10 before being formatted with one
     * decimal, so "0.85" becomes 8.5 and is shown as "8.5折".
     */
    DecimalFormat discountFormat = new DecimalFormat("0.0");
    /*
    * 强制保留整数
    * */
    DecimalFormat integerFormat = new DecimalFormat("0");
    public GameItemAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<GamesItem> data, List<Platform> platformList) {
        super(layoutResId, data);
        this.context = context;
        // The cast requires the application object to be a com.jess.arms.base.App, because the
        // image loader and the app manager used for icons and launching come from its component.
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        platforms = platformList;
        gson = new Gson();
        // The delegate reads each GamesItem's itemType(), which renderItem then gets back through
        // helper.getItemViewType() to choose between the order branch and the download branch.
        setMultiTypeDelegate(new MultiTypeDelegate<GamesItem>() {
            @Override
            protected int getItemType(GamesItem gamesItem) {
                return gamesItem.itemType();
            }
        });
        // Both types inflate the same layout, so every row has the download button, the charge
        // label and the discount views, and renderItem switches their visibility per type.
        getMultiTypeDelegate().registerItemType(1, R.layout.rcv_home_charge_game_item)
                .registerItemType(0, R.layout.rcv_home_charge_game_item);
        // Only a non-null but empty list triggers loading all stored platforms through a new
        // PlatformManager; a list with entries is kept as passed.
        if (platforms != null&&platforms.size()<=0) {
            platformManager = new PlatformManager();
            platforms = platformManager.loadAll();
        }
        subPackageManager = new SubPackageManager();
        downloadTaskManager = new DownloadTaskManager();
        LogUtils.d("","platformList=="+platforms.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item2) {
        // The adapter is raw-typed, so each item is cast here and must be a GamesItem, or a
        // ClassCastException is thrown.
        GamesItem item = (GamesItem) item2;
          renderItem(helper, item);
    }

    /**
     * The url, offset and total are not read; every row is rebound instead, which redraws each
     * button from its stored download record.
     */
    public void refreshOnProgress(String url, long offset, long total) {
        notifyDataSetChanged();
    }

    /**
     * Fills one recycled row: the views are fetched once, the item is tagged onto the download
     * button, and the view type then picks the order branch (0) or the download-task branch (1).
     */
    protected void renderItem(BaseViewHolder helper, GamesItem item) {
        ImageView ic_game_icon = (ImageView) helper.getView(R.id.ic_game_icon);
        SlantedTextView stv = (SlantedTextView) helper.getView(R.id.tv_platform_name);
        LinearLayout layout_game_disount = (LinearLayout) helper.getView(R.id.layout_game_disount);
        DownloadProgressButton downloadProgressButton = (DownloadProgressButton) helper.getView(R.id.rcv_essence_download);
        TextView tv_home_charge = (TextView) helper.getView(R.id.tv_home_charge);
        // Tagging the button with its current item lets the asynchronous download callbacks check,
        // before touching the button, that the recycled row still shows this item. Rebinding the
        // row to another item replaces the tag, and stale callbacks then return early.
        downloadProgressButton.setTag(R.id.rcv_essence_download, item);
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_game_name, item.order.getPfgamename());
                // Registering the charge label as a child click sends taps on it to the adapter's
                // item-child click listener rather than handling them here.
                helper.addOnClickListener(R.id.tv_home_charge);
                String pfgameId = item.order.getGameid();
                try {
                    // Device 4 rows hide the discount and points blocks and label the charge
                    // button "直接玩". All other devices show the info block and then pick discounts,
                    // rebate points or nothing, based on ispay and show_discount.
                    switch (item.order.getDevice()){
                        case 4:
                            //不显示平台积分和折扣
                            helper.getView(R.id.layout_game_info).setVisibility(View.INVISIBLE);
                            helper.getView(R.id.rl_platfrom_integral2).setVisibility(View.INVISIBLE);
                            helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                            tv_home_charge.setText("直接玩");
                            downloadProgressButton.setVisibility(View.GONE);
                            break;
                        default:
                            helper.getView(R.id.layout_game_info).setVisibility(View.VISIBLE);
                            tv_home_charge.setText("快速充值");
                            if(item.order.getIspay()==1){
                                if(item.order.getShow_discount()==1){
                                    // An empty discount string counts as "1", so 1 × 10 is shown
                                    // as "10.0折"; a value of "0.7" gives 7.0 and is shown as
                                    // "7.0折".
                                    String firstDiscountStr = TextUtils.isEmpty(item.order.getFrist_discount()) ? "1" : item.order.getFrist_discount();//第一次折扣
                                    String secondDiscountStr = TextUtils.isEmpty(item.order.getRefill_discount()) ? "1" : item.order.getRefill_discount(); //第二次折扣
                                    Double nFirstDiscount= Double.parseDouble(firstDiscountStr)*10;
                                    Double nSecondDiscount=Double.parseDouble(secondDiscountStr)*10;
                                    String firstDiscount = discountFormat.format( nFirstDiscount );
                                    String secondDiscount = discountFormat.format( nSecondDiscount );
                                    // A first discount that formats as "0.0", such as "0", on a
                                    // type "4" order hides the discount block; any other value
                                    // shows it.
                                    if ("0.0".equals(firstDiscount)&&"4".equals(item.order.getType())) {
                                        layout_game_disount.setVisibility(View.INVISIBLE);
                                    }else {
                                        layout_game_disount.setVisibility(View.VISIBLE);
                                    }
                                    helper.setText(R.id.tv_first, firstDiscount + "折").setText(R.id.tv_secend,  secondDiscount + "折");
                                    // A non-zero return score shows the points badge with the
                                    // score followed by "积分"; a score of 0 hides the badge but
                                    // keeps its space.
                                    if (item.order.getReturnscore()!=0){
                                        helper.getView(R.id.rl_platfrom_integral2).setVisibility(View.VISIBLE);
                                        helper.setText(R.id.tv_platfrom_integral2, item.order.getReturnscore() + "积分");
                                    }else {
                                        helper.getView(R.id.rl_platfrom_integral2).setVisibility(View.INVISIBLE);
                                    }
                                    // While discounts are shown, the per-yuan rebate row is
                                    // hidden, so only one of the two points displays can appear.
                                    helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                                }else {
                                    // Without discounts, the discount block and the return-score
                                    // badge are hidden, and points appear only as a rebate while
                                    // the platform share activity is on.
                                    helper.getView(R.id.layout_game_disount).setVisibility(View.INVISIBLE);
                                    helper.getView(R.id.rl_platfrom_integral2).setVisibility(View.INVISIBLE);
                                    if(item.order.getActivity_status()==1){//如果开启平台分成
                                        // The rebate is a fraction per yuan: "0.050" × 100 gives 5
                                        // and is shown as "每充1元送5积分". An empty rebate and the
                                        // exact string "0.000" hide the row.
                                        if (!TextUtils.isEmpty(item.order.getRebate())&&!"0.000".equals(item.order.getRebate())) {
                                            helper.getView(R.id.rl_platfrom_integral).setVisibility(View.VISIBLE);
                                            helper.getView(R.id.rl_platfrom_integral2).setVisibility(View.GONE);
                                            helper.setText(R.id.tv_platfrom_integral, "每充1元送" + integerFormat.format(Float.valueOf(item.order.getRebate()) * 100) + "积分");
                                        } else {
                                            helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                                        }
                                    }else {
                                        helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                                    }
                                }
                            }else {
                                // Orders without payment enabled hide all discount and points
                                // views.
                                helper.getView(R.id.rl_platfrom_integral2).setVisibility(View.INVISIBLE);//平台积分折扣
                                helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);//平台积分分成
                                helper.getView(R.id.layout_game_disount).setVisibility(View.INVISIBLE);
                            }
                            break;

                    }
                } catch (Exception e) {
                    // A discount or rebate that is not a number makes parseDouble or Float.valueOf
                    // throw NumberFormatException. It is logged here, and the icon and platform
                    // tag below are still filled in.
                    e.printStackTrace();
                    LogUtils.getInstance();
                    LogUtils.d("", "充值折扣设置出错！！！！！");
                }
                // Order types "2", "3" and "4" load the remote icon, using the default game icon
                // as placeholder and as fallback when no icon is set. They show the platform tag
                // whenever a platform name exists.
                if ("2".equals(item.order.getType())||"3".equals(item.order.getType())
                        ||"4".equals(item.order.getType())) {
                    if (!TextUtils.isEmpty(item.order.getGameicon())) {

                        // Glide gets the current activity when one is tracked and the application
                        // otherwise, so the icon load still has a context when no activity is
                        // current.
                        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() ==null? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig
                                .builder()
                                .url(item.order.getGameicon())
                                .placeholder(R.mipmap.icon_game_default)
                                .errorPic(R.mipmap.icon_game_default)
                                .cacheStrategy(3)
                                .imageView(ic_game_icon)
                                .build());

                    } else {
                        ic_game_icon.setImageResource(R.mipmap.icon_game_default);
                    }
                    if (!TextUtils.isEmpty(item.order.getPlatformname())) {
                        stv.setVisibility(View.VISIBLE);
                        stv.setText(item.order.getPlatformname());
                    } else {
                        stv.setVisibility(View.GONE);
                    }
                } else {
                    // Other order types show the platform tag only for goods type "3". Without an
                    // icon URL, goods types "2" and "1" get their own product drawables, and every
                    // other type gets the default game icon.
                    if ("3".equals(item.order.getGoodstype())) {
                        if (!TextUtils.isEmpty(item.order.getPlatformname())) {
                            stv.setVisibility(View.VISIBLE);
                            stv.setText(item.order.getPlatformname());
                        } else {
                            stv.setVisibility(View.GONE);
                        }
                    } else {
                        stv.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(item.order.getGameicon())) {
                        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() ==null? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                                GlideImageConfig
                                        .builder()
                                        .url(item.order.getGameicon())
                                        .placeholder(R.mipmap.icon_game_default)
                                        .errorPic(R.mipmap.icon_game_default)
                                        .cacheStrategy(3)
                                        .imageView(ic_game_icon)
                                        .build());

                    } else {

                        if ("2".equals(item.order.getGoodstype())) {
                            ic_game_icon.setImageResource(R.drawable.ic_product_service);
                        } else if ("1".equals(item.order.getGoodstype())) {
                            ic_game_icon.setImageResource(R.drawable.ic_product_name);
                        } else if ("3".equals(item.order.getGoodstype())) {
                            ic_game_icon.setImageResource(R.mipmap.icon_game_default);
                        } else {
                            ic_game_icon.setImageResource(R.mipmap.icon_game_default);
                        }
                    }
                }
                break;

            case 1:
                // Type 1 rows carry a DownloadTask whose extra field holds JSON for
                // DownloadInfoResult.DownloadInfo. A null task or an unusable extra makes a call
                // below throw, and the outer catch then ends binding for this row.
                final DownloadTask downloadInfo = item.downloadTask;
                try{
                    final DownloadInfoResult.DownloadInfo info=gson.fromJson(downloadInfo.getExtra(),DownloadInfoResult.DownloadInfo.class);
                    // The APK name joins the game name, the platform id and the game id, so "Foo",
                    // 3 and 77 give "Foo_3_77.apk". It is only set on the request built when
                    // resuming a status-1 task.
                    final String apkName=info.getPfgamename()+"_"+info.getPlatformid()+"_"+info.getPfgameid()+".apk";
                    helper.setText(R.id.tv_game_name, info.getPfgamename());
                    if (!TextUtils.isEmpty(info.getPlatformname())) {
                        stv.setVisibility(View.VISIBLE);
                        stv.setText(info.getPlatformname()+"");
                    } else {
                        stv.setVisibility(View.GONE);
                    }
                    // Download rows use the launcher icon as placeholder and error image, but the
                    // default game icon when no icon URL is stored.
                    if (!TextUtils.isEmpty(downloadInfo.getIcon())) {

                        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() ==null? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig
                                .builder()
                                .url(downloadInfo.getIcon())
                                .placeholder(R.mipmap.ic_launcher_round)
                                .errorPic(R.mipmap.ic_launcher_round)
                                .cacheStrategy(3)
                                .imageView(ic_game_icon)
                                .build());

                    } else {
                        ic_game_icon.setImageResource(R.mipmap.icon_game_default);
                    }
                    // These are the same discount and rebate rules as for orders, applied to the
                    // parsed download info, except that the discount block is shown whenever
                    // discounts are on, with no check for a type "4" zero discount.
                    if(info.getIspay()==1){
                        if(info.getShow_discount()==1){//如果现在显示的是折扣
                            layout_game_disount.setVisibility(View.VISIBLE);
                            String firstDiscountStr = TextUtils.isEmpty(info.getFrist_discount()) ? "1" : info.getFrist_discount();//第一次折扣
                            String secondDiscountStr = TextUtils.isEmpty(info.getRefill_discount()) ? "1" : info.getRefill_discount(); //第二次折扣
                            Double nFirstDiscount= Double.parseDouble(firstDiscountStr)*10;
                            Double nSecondDiscount=Double.parseDouble(secondDiscountStr)*10;
                            String firstDiscount = discountFormat.format( nFirstDiscount );
                            String secondDiscount = discountFormat.format( nSecondDiscount );
                            helper.setText(R.id.tv_first, firstDiscount + "折").setText(R.id.tv_secend,  secondDiscount + "折");
                            if (info.getReturnscore()!=0){
                                helper.getView(R.id.rl_platfrom_integral2).setVisibility(View.VISIBLE);
                                helper.setText(R.id.tv_platfrom_integral2, info.getReturnscore() + "积分");
                            }else {
                                helper.getView(R.id.rl_platfrom_integral2).setVisibility(View.INVISIBLE);
                            }
                            helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                        }else {
                            helper.getView(R.id.layout_game_disount).setVisibility(View.INVISIBLE);
                            helper.getView(R.id.rl_platfrom_integral2).setVisibility(View.INVISIBLE);
                            if(info.getActivity_status()==1){//如果开启平台分成
                                if (!TextUtils.isEmpty(info.getRebate())&&!"0.000".equals(info.getRebate())) {
                                    helper.getView(R.id.rl_platfrom_integral).setVisibility(View.VISIBLE);
                                    helper.getView(R.id.rl_platfrom_integral2).setVisibility(View.GONE);
                                    helper.setText(R.id.tv_platfrom_integral, "每充1元送" + integerFormat.format(Float.valueOf(info.getRebate()) * 100) + "积分");
                                } else {
                                    helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                                }
                            }else {
                                helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                            }
                        }
                    }else {
                        helper.getView(R.id.rl_platfrom_integral2).setVisibility(View.INVISIBLE);
                        helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                        helper.getView(R.id.layout_game_disount).setVisibility(View.INVISIBLE);
                    }
                    // Only rows with isGame "2" get the download button logic, while "4" and "5"
                    // get the play label instead.
                    if("2".equals(downloadInfo.getIsGame())){
                        // A new listener is built on every bind and stored on the item. It
                        // captures this row's button and only updates it while that button is
                        // still bound to this item.
                        item.listener = new IDownloadListener() {
                            // Marks the task as waiting: the button shows "等待中" in state 1, and
                            // status 1 with the starting offset and total is saved so a later bind
                            // resumes it.
                            @Override
                            public void startDown(final String url, long offset, long total) {
                               // Button changes go through runOnUiThread only when the context is
                               // an Activity; with any other context the button is left alone, but
                               // the record is still saved.
                               if(context!=null&&context instanceof Activity){
                                   ((Activity) context).runOnUiThread(new Runnable() {
                                       @Override
                                       public void run() {
                                           if (downloadProgressButton.getTag(R.id.rcv_essence_download) != item) return;
                                           downloadProgressButton.setState(1);
                                           downloadProgressButton.setCurrentText("等待中");
                                       }
                                   });
                               }
                                downloadInfo.setStatus(1);//更新状态
                                downloadInfo.setOffset(offset);
                                downloadInfo.setTotal(total);
                                downloadTaskManager.insertOrReplace(downloadInfo);

                            }

                            // Progress is a whole percentage computed in long arithmetic before
                            // the cast, so 512 of 2048 bytes gives 25. A zero total skips both the
                            // button update and the save, which avoids dividing by zero.
                            @Override
                            public void downding(String url, long offset, long total) {
                                if(total!=0){
                                    final int progress= (int) ((offset * 100) / total);
                                    if(context!=null&&context instanceof Activity){
                                        ((Activity) context).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (downloadProgressButton.getTag(R.id.rcv_essence_download) != item) return;
                                                downloadProgressButton.setState(1);
                                                downloadProgressButton.setCurrentText("暂停");
                                                downloadProgressButton.setProgress(progress);
                                            }
                                        });
                                    }
                                    downloadInfo.setProgress(progress);
                                    downloadInfo.setStatus(1);//更新状态
                                    downloadInfo.setOffset(offset);
                                    downloadInfo.setTotal(total);
                                    downloadTaskManager.insertOrReplace(downloadInfo);
                                }
                            }

                            // On completion, the record is looked up again by the file's absolute
                            // path rather than taken from the captured task, so nothing is updated
                            // unless a stored task has exactly that path.
                            @Override
                            public void filish(String url, File file) {
                                LogUtils. e( "downloadManager","filish");
                                if(context!=null&&context instanceof Activity){
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (downloadProgressButton.getTag(R.id.rcv_essence_download) != item) return;
                                            downloadProgressButton.setState(2);
                                            downloadProgressButton.setCurrentText("安装");
                                            downloadProgressButton.setBackgroundResource(R.drawable.open_app_bg);
                                        }
                                    });
                                }
                                DownloadTask downloadTask = downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.Path.eq(file.getAbsolutePath())).unique();
                                if (downloadTask != null) {
                                    // The "game_download_push_message" event is posted for any
                                    // matching task, before checking whether the file reads as a
                                    // package.
                                    EventBus.getDefault().post(downloadTask, "game_download_push_message");
                                    PackageManager packageManager = AppUtils2.getContext().getPackageManager();
                                    // getPackageArchiveInfo reads the downloaded APK; a null
                                    // result leaves the stored status and package name as they
                                    // were.
                                    PackageInfo packageInfo = packageManager.getPackageArchiveInfo(downloadTask.getPath(), PackageManager.GET_ACTIVITIES);
                                    if (packageInfo != null) {

                                        downloadTask.setPackageName(packageInfo.packageName);
                                        downloadTask.setStatus(2);//更新状态
                                        downloadTask.setPath(file.getAbsolutePath());
                                        // showInstalled makes the "download_task_install" event
                                        // fire once per task. The first finish sets the flag and
                                        // posts the event, and later finishes only save status 2,
                                        // the path and the package name.
                                        if(!downloadTask.getShowInstalled()){
                                            downloadTask.setShowInstalled(true);
                                            LogUtils.e("insert", "true");
                                            downloadTaskManager.insertOrReplace(downloadTask);
                                            EventBus.getDefault().post(file.getAbsolutePath(), "download_task_install");
                                        }else {
                                            LogUtils.e("insert", "false");
                                            downloadTaskManager.insertOrReplace(downloadTask);
                                        }

                                    }
                                }
                            }

                            // A failure shows state 5 with "下载失败" and saves status 5, which the
                            // bind path below maps back to the same failed look.
                            @Override
                            public void fail(final String url, int errorCode, String e) {
                                if(context!=null&&context instanceof Activity){
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (downloadProgressButton.getTag(R.id.rcv_essence_download) != item) return;
                                            downloadProgressButton.setState(5);
                                            downloadProgressButton.setCurrentText("下载失败");
                                        }
                                    });
                                }
                                downloadInfo.setStatus(5);//更新状态
                                downloadTaskManager.insertOrReplace(downloadInfo);
                            }

                            // Cancelling changes nothing here; the pause click below saves status
                            // 7 itself.
                            @Override
                            public void canceled(String url) {

                            }
                        };

                        try {
                            // The stored record, looked up by id, sets the button on every bind,
                            // so the button state survives recycling. Without a record, the row
                            // shows the charge label instead.
                            DownloadTask task = downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.Id.eq(downloadInfo.getId())).unique();
                            if (task != null) {
                                downloadProgressButton.setVisibility(View.VISIBLE);
                                tv_home_charge.setVisibility(View.GONE);
                                int status = task.getStatus();
                                long offset = task.getOffset();
                                long total = task.getTotal();
                                LogUtils.e(TAG,"status=="+status+",orffset=="+offset+",total=="+total+",packageName=="+task.getPackageName());
                                // Stored status codes map to button states: 1 downloading, 2
                                // downloaded, 3 button hidden, 5 failed, 0 and 4 not started, 6
                                // waiting, 7 paused. Other codes leave the button as the recycled
                                // row had it.
                                switch (status) {

                                    case 1:
                                        downloadProgressButton.setState(1);
                                        //1:暂停正在下载样式
                                        //0-100
                                        if(total!=0&&downloadProgressButton!=null){
                                            // The percentage uses long division, so an offset of
                                            // 300 out of a total of 1000 gives 30. A zero total
                                            // skips both the progress and the text.
                                            downloadProgressButton.setProgress(100 * offset / total);
                                            downloadProgressButton.setCurrentText("暂停");
                                        }

                                        // Binding a status-1 row either reattaches this bind's
                                        // listener to a running download for the URL, or enqueues
                                        // a new request with the APK name when none exists, so the
                                        // download goes on as soon as the row is shown.
                                        if(YPDownLoadManager.getInstance(AppUtils2.getContext()).isExistTask(downloadInfo.getUrl())){
                                           YPDownLoadManager.getInstance(AppUtils2.getContext()).resetListner(downloadInfo.getUrl(),item.listener);
                                        }else {
                                            Request request1=new Request(downloadInfo.getUrl());
                                            request1.setApkName(apkName);
                                            request1.setListener(item.listener);
                                            YPDownLoadManager.getInstance(AppUtils2.getContext()).enqueue(request1);
                                        }
                                        break;
                                    case 2:
                                        //安装
                                        String installPath = task.getPath();
                                        File installFile = new File(installPath);
                                        // A downloaded task whose file is gone falls back to the
                                        // download state, so the row offers downloading again
                                        // instead of installing.
                                        if (installFile.exists()) {
                                            downloadProgressButton.setState(2);
                                            downloadProgressButton.setCurrentText("安装");
                                            downloadProgressButton.setShowBorder(false);
                                            downloadProgressButton.setBackgroundResource(R.drawable.open_app_bg);
                                        } else {
                                            downloadProgressButton.setState(0);
                                            downloadProgressButton.setCurrentText("下载");
                                        }
                                        break;
                                    case 5:
                                        //错误
                                        downloadProgressButton.setState(5);
                                        downloadProgressButton.setCurrentText("下载失败");
                                        break;
                                    case 0:
                                    case 4:
                                        downloadProgressButton.setState(0);
                                        downloadProgressButton.setCurrentText("下载");
                                        break;
                                    case 6:
                                        downloadProgressButton.setState(6);
                                        downloadProgressButton.setCurrentText("等待中");
                                        break;
                                    case 7:
                                        //继续
                                        downloadProgressButton.setState(7);
                                        if(total!=0&&downloadProgressButton!=null){
                                            downloadProgressButton.setProgress(100 * offset / total);
                                            downloadProgressButton.setCurrentText("继续");
                                        }

                                        break;
                                    case 3:
                                        downloadProgressButton.setVisibility(View.GONE);
                                        tv_home_charge.setVisibility(View.VISIBLE);
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                downloadProgressButton.setState(0);
                                downloadProgressButton.setVisibility(View.GONE);
                                tv_home_charge.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            // Query and state errors are logged and shown as a toast, and binding
                            // still goes on to attach the click handler below.
                            LogUtils.d( TAG, "e==" + e.getMessage());
                            Toast.makeText(context.getApplicationContext(), "获取下载数据异常", Toast.LENGTH_SHORT).show();
                        }
                        // This request is enqueued only on a click in state 0, 5 or 7. It carries no
                        // APK name, unlike the resume path above.
                        final Request request = new Request(downloadInfo.getUrl());
                        request.setListener(item.listener);
                        // The handler uses the record and button captured at this bind, and each
                        // new bind replaces the handler on the reused button.
                        downloadProgressButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The button's current state decides the action: 1 pauses, 0, 5 or
                                // 7 starts, retries or resumes, 2 installs, and 3 launches the app.
                                if (downloadProgressButton.getState() == 1) {
                                    if (downloadInfo == null||downloadInfo.getUrl()==null) {
                                        return;
                                    }
                                    // Pausing cancels the manager's task for the URL and saves
                                    // status 7, so a later bind shows "继续" with the saved
                                    // progress.
                                    YPDownLoadManager.getInstance(AppUtils2.getContext()).cancel(downloadInfo.getUrl());
                                    downloadProgressButton.setState(7);
                                    downloadProgressButton.setCurrentText("继续");
                                    downloadInfo.setStatus(7);
                                    downloadTaskManager.insertOrReplace(downloadInfo);
                                } else if (downloadProgressButton.getState() == 0 || downloadProgressButton.getState() == 5 || downloadProgressButton.getState() == 7) {
                                    downloadProgressButton.setCurrentText("暂停");//显示暂停
                                    downloadProgressButton.setState(1);
                                    // Starting stamps a new create time and saves status 1 before
                                    // enqueueing. It enqueues only when the manager has no task
                                    // for the URL, so an existing task is not queued twice, and it
                                    // posts "to_download_activity" in both cases.
                                    downloadInfo.setCreateTime(System.currentTimeMillis());
                                    downloadInfo.setStatus(1);
                                    downloadTaskManager.insertOrReplace(downloadInfo);
                                    if(!YPDownLoadManager.getInstance(AppUtils2.getContext()).isExistTask(downloadInfo.getUrl()))
                                        YPDownLoadManager.getInstance(AppUtils2.getContext()).enqueue(request);
                                    EventBus.getDefault().post("", "to_download_activity");

                                } else if (downloadProgressButton.getState() == 2) {
                                    // Installing is handed off by posting the stored path under
                                    // the same "download_task_install" tag the finish callback
                                    // uses.
                                    EventBus.getDefault().post(downloadInfo.getPath(), "download_task_install");
                                } else if (downloadProgressButton.getState() == 3) {
                                    //查询下载的游戏的信息，是否有包名，有包名，则打开，未安装（已被卸载），请重新下载
                                    DownloadTask task = downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.PfGameId.eq(downloadInfo.getPfGameId())).unique();
                                    if (task != null) {
                                        String packageName = task.getPackageName();
                                        if (!TextUtils.isEmpty(packageName)) {
                                           if(!AppUtils.launchApp(appComponent.appManager().getCurrentActivity(),packageName)){
                                                Toast.makeText(context.getApplicationContext(), "该应用已被卸载", Toast.LENGTH_SHORT).show();
                                               downloadProgressButton.setCurrentText("下载");
                                               downloadProgressButton.setState(0);
                                           }
                                        } else {
                                            Toast.makeText(context.getApplicationContext(), "包名为空", Toast.LENGTH_SHORT).show();
                                            downloadProgressButton.setCurrentText("下载");
                                            downloadProgressButton.setState(0);
                                        }
                                    }
                                }
                            }
                        });
                    }else if("4".equals(downloadInfo.getIsGame())||"5".equals(downloadInfo.getIsGame())){
                        // Types "4" and "5" replace the download button with the charge label, set
                        // to "直接玩".
                        downloadProgressButton.setVisibility(View.GONE);
                        tv_home_charge.setVisibility(View.VISIBLE);
                        tv_home_charge.setText("直接玩");
                    }
                }catch (Exception e){
                    // Any exception in the download branch, including a null task or an unusable
                    // extra, is only printed, so the remaining views for this bind are not set.
                    e.printStackTrace();
                }

                break;


        }
    }

}
