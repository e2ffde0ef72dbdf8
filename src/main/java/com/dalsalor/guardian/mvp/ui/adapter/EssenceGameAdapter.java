/*
 * Binds one game row of a recycler list from a SearchGameResult GameInfo, choosing what the row
 * shows from the item's type, device, pay and goods fields plus the adapter's channelType. For
 * games that are not direct-play, it looks up the game in the local download table through
 * DownloadTaskManager and maps the stored status number to the download button's state, text and
 * progress. Rows of type "2" show opening time, tags, discount or points and a recharge button.
 * Other rows show a price, hot-comment badge, discount or welfare button instead.
 * onDownloadProgress only forces a full rebind, so the progress on screen is whatever the table
 * holds at bind time.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsalor.common.db.dao.DownloadTaskDao;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.manager.DownloadTaskManager;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.common.widget.DownloadProgressButton;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.dalsalor.guardian.mvp.ui.widget.TagContainerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EssenceGameAdapter extends BaseQuickAdapter {

    /**
     * Created once in the constructor and queried on every bind, so each rebind of a row that is
     * not direct-play runs two download-table queries: a count, then a fetch.
     */
    private DownloadTaskManager downloadTaskManager;
    /**
     * Holds the task of the row bound last. Each download lookup overwrites it before it is read,
     * so between binds its value belongs to no particular row.
     */
    private DownloadTask downloadTask;
    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;

    /**
     * "0.0" keeps one decimal, so a discount of "0.75" times 10 gives 7.5 and prints as "7.5".
     * integerFormat drops decimals, so a rebate of 0.05 times 100 prints as "5".
     */
    DecimalFormat discountFormat = new DecimalFormat("0.0");
    DecimalFormat integerFormat = new DecimalFormat("0");
    /**
     * Turns the opening time into text that is both displayed and passed to TimeUtils for the
     * today and tomorrow checks.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");

    private String channelType;
    private boolean hideDownloadLayout;//隐藏下载布局
    /**
     * Compared with GameInfo fields: isfirst equal to "1" picks the first-server today badge, and
     * show_bt equal to "0" hides the welfare button.
     */
    private String firstFlag = "1";//是否是首服
    private String hideBtFlag = "0";//是否隐藏申请bt按钮
    private String defaultFlag="1";

    /**
     * When hide is true, the right-hand download area is hidden on each bound row. channelType is
     * compared with "1" and "2" during binding to choose the discount, points and recharge
     * widgets. The context's application must be an App, since the cast supplies the AppComponent
     * that provides the image loader.
     */
    public EssenceGameAdapter(Context context,@LayoutRes int layoutResId, List<SearchGameResult.DataBeanX.GameInfo> list,String channelType,boolean hide) {
        super(layoutResId,list);
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        this.channelType = channelType;
        downloadTaskManager = new DownloadTaskManager();

        this.hideDownloadLayout = hide;
    }

    /**
     * Ignores url, progress and total and rebinds every row, so each download button re-reads its
     * status and offset from the table.
     */
    public void onDownloadProgress(String url, long progress, long total) {
        notifyDataSetChanged();
    }

    /**
     * Items must be GameInfo instances; any other type fails the cast with ClassCastException.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SearchGameResult.DataBeanX.GameInfo info = (SearchGameResult.DataBeanX.GameInfo) item;
        bindGameItem(helper, info);
    }

    /**
     * Sets name and size first, then the download button, the click listeners, the type-dependent
     * middle section and finally the icon. Views are shown or hidden explicitly in the branches
     * because rows are recycled and would otherwise keep an earlier item's state.
     */
    protected void bindGameItem(BaseViewHolder helper, SearchGameResult.DataBeanX.GameInfo info) {
        ImageView ivFirst = helper.getView(R.id.rcv_essence_isfirst);
        TextView tvVcode = helper.getView(R.id.rcv_essence_vcode);
        LinearLayout layoutService = helper.getView(R.id.rcv_game_service_layout);
        TextView tvTime = helper.getView(R.id.rcv_essence_time);
        TextView tvService = helper.getView(R.id.rcv_essence_service);
        TextView tvRecharge = helper.getView(R.id.rcv_essence_recharge);
        TextView tvName = helper.getView(R.id.rcv_essence_name);
        TagContainerView tagContainerView = helper.getView(R.id.tag_game_list);
        TextView tvSize = helper.getView(R.id.rcv_essence_size);
        DownloadProgressButton button = helper.getView(R.id.rcv_essence_download);

        // A missing size or category yields an empty string, so the label prefix is dropped rather
        // than shown with nothing after it.
        String gameSize = TextUtils.isEmpty(info.getFile_size()) ? "" : "大小：" + info.getFile_size();
        String gameType = TextUtils.isEmpty(info.getCategoryname()) ? "" : "游戏类型：" + info.getCategoryname();
        String discount = TextUtils.isEmpty(info.getDiscount()) ? "" : info.getDiscount();
        String servername = TextUtils.isEmpty(info.getServername()) ? "" : info.getServername();
        String opentime = TextUtils.isEmpty(info.getOpentime()) ? "" : info.getOpentime();

        helper.setText(R.id.rcv_essence_name, info.getGamename()).setText(R.id.rcv_essence_size, gameSize);
        if(hideDownloadLayout){
            helper.setVisible(R.id.layout_download_right,false);
        }
        // Device 4 is treated as direct play: the button gets the play label and no download-table
        // lookup is made.
        if (info.getDevice() == 4) {
            button.setCurrentText("直接玩");
            button.setBackgroundResource(R.drawable.open_app_bg);
        } else {
            button.setCurrentText("下载");
            try {
                /*查询下载表，初始化按钮状态*/
                long count =downloadTaskManager.getQueryBuilder().where(
                        DownloadTaskDao.Properties.GameId.eq(info.getGameid())).count();
                // unique() in greenDAO throws when more than one row matches, so with several rows
                // for the game the query is limited to one first. With zero rows unique() returns
                // null and the else branch below sets the plain download state.
                if(count>1){
                    downloadTask= downloadTaskManager.getQueryBuilder().where(
                            DownloadTaskDao.Properties.GameId.eq(info.getGameid())).limit(1).unique();
                }else {
                    downloadTask= downloadTaskManager.getQueryBuilder().where(
                            DownloadTaskDao.Properties.GameId.eq(info.getGameid())).unique();
                }

                if (downloadTask != null) {
                    int status = downloadTask.getStatus();
                    long offset = downloadTask.getOffset();
                    long total = downloadTask.getTotal();
                    LogUtils.e(TAG,"status=="+status+",orffset=="+offset+",total=="+total);
                    // Handled statuses are 0 to 7. Any other value leaves the download text set
                    // above and whatever state the recycled button already had.
                    switch (status) {
                        case 0:
                            button.setState(0);
                            button.setCurrentText("下载");
                            button.setBackgroundResource(R.drawable.open_app_bg);
                            break;
                        case 1:
                            button.setState(1);
                            button.setCurrentText("暂停");
                            if(total!=0){
                                if (button != null) {
                                    // Progress is a whole percentage from integer division: an
                                    // offset of 512 of a total of 2048 gives 512*100/2048 = 25.
                                    // The total check avoids dividing by zero.
                                    button.setProgress(offset * 100 / total);
                                }
                            }
                            break;
                        case 2:
                            // A finished download counts as installable only while its file still
                            // exists at the stored path. If the file is gone, the button falls
                            // back to state 0 so the game can be downloaded again.
                            if (new File(downloadTask.getPath()).exists()) {
                                button.setState(2);
                                button.setCurrentText("安装");
                            } else {
                                button.setState(0);
                                button.setCurrentText("下载");
                            }
                            button.setBackgroundResource(R.drawable.open_app_bg);
                            break;
                        case 3:
                            button.setState(3);
                            button.setCurrentText("启动");
                            button.setBackgroundResource(R.drawable.open_app_bg);
                            break;
                        case 4:
                            button.setState(0);
                            button.setCurrentText("下载");
                            button.setBackgroundResource(R.drawable.open_app_bg);
                            break;
                        case 5:
                            button.setState(5);
                            button.setCurrentText("下载失败");
                            break;
                        case 6:
                            button.setState(6);
                            button.setCurrentText("等待中");
                            break;
                        case 7:
                            button.setState(7);
                            // A paused task keeps its percentage, computed the same way as for
                            // status 1, and gets the resume label.
                            if(total!=0){
                                if (button != null) {
                                    button.setProgress(offset * 100 / total);
                                }
                            }
                            button.setCurrentText("继续");
                            break;
                    }
                } else {
                    button.setState(0);
                    button.setCurrentText("下载");
                    button.setBackgroundResource(R.drawable.open_app_bg);
                }
            }catch (Exception e){
                // A failure in the lookup or the state mapping is reported with a toast, and the
                // button keeps the download text set before the try.
                Toast.makeText(mContext.getApplicationContext(),"获取下载数据异常，请删除重试！",Toast.LENGTH_SHORT).show();
            }

        }

        // Clicks on the download and recharge views go to the adapter's child-click listener, so
        // the screen owning the adapter handles them by row position.
        helper.addOnClickListener(R.id.rcv_essence_download);
        helper.addOnClickListener(R.id.rcv_essence_recharge);

        // Type "2" rows carry server-opening data; every other type takes the goods branch further
        // down.
        if ("2".equals(info.getType())) {/*返回类型type 2:开服信息*/

            // With tags, the list is limited to one line and the size text gets less top padding
            // (4 instead of 10).
            if ((info.getTaglist() != null) && (info.getTaglist().size() > 0)) {
                tagContainerView.setVisibility(View.VISIBLE);
                tvSize.setPadding(0, 4, 0, 0);
                tagContainerView.setTags(info.getTaglist());
                tagContainerView.setMaxLines(1);
            } else {
                tvSize.setPadding(0, 10, 0, 0);
                tagContainerView.setVisibility(View.GONE);
            }

            helper.getView(R.id.rcv_essence_download).setVisibility(View.VISIBLE);
            long timestamp;
            try {
                // opentime is in seconds, so "1000" becomes 1,000,000 ms before formatting. An
                // empty value shows the category line instead of the server block.
                if(!TextUtils.isEmpty(opentime)){
                    timestamp = Long.parseLong(opentime) * 1000;
                    String date = dateFormat.format(new Date(timestamp));
                    // An opening today picks one of two badges by isfirst, tomorrow uses a single
                    // badge, and any other day hides the server block and shows the category. The
                    // ParseException caught below can only come from these TimeUtils checks, since
                    // nothing else in the block declares it.
                    if (TimeUtils.IsToday(date)) {
                        if(firstFlag.equals(info.getIsfirst())){
                            ivFirst.setImageResource(R.drawable.ic_service_today_bg);
                        }else{
                            ivFirst.setImageResource(R.drawable.ic_service_today2_bg);
                        }

                        ivFirst.setVisibility(View.VISIBLE);
                        tvVcode.setVisibility(View.GONE);
                        layoutService.setVisibility(View.VISIBLE);
                        tvTime.setText(date);
                        tvService.setText(servername);
                    } else if (TimeUtils.IsTomorrow(date)) {
                        ivFirst.setImageResource(R.drawable.ic_service_tomorrow_bg);
                        ivFirst.setVisibility(View.VISIBLE);
                        tvVcode.setVisibility(View.GONE);
                        layoutService.setVisibility(View.VISIBLE);
                        tvTime.setText(date);
                        tvService.setText(servername);
                    } else {
                        layoutService.setVisibility(View.GONE);
                        ivFirst.setVisibility(View.GONE);
                        tvVcode.setVisibility(View.VISIBLE);
                        tvVcode.setText(gameType);
                    }
                }else{
                    ivFirst.setVisibility(View.GONE);
                    tvVcode.setVisibility(View.VISIBLE);
                    tvVcode.setText(gameType);
                    layoutService.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                // On a ParseException the error is only logged and the badge and server views are
                // not updated.
                LogUtils.getInstance();
                LogUtils.d("err==",""+e.getMessage());
            }
            //显示返利折扣信息
            try {
                // A pay-supported row shows either the discount label or the points block, never
                // both: each path hides the other's view.
                if (info.getIspay() == 1) {//支持折扣返利
                    if(info.getShow_discount()==1){//显示折扣
                        helper.setVisible(R.id.rl_platfrom_integral,false);
                        // The discount is stored as a fraction, so "0.75" becomes 7.5 and the
                        // label becomes "7.5" plus the suffix. A null or non-numeric discount
                        // throws here and is caught below, so the remaining views of this section
                        // are not set.
                        double discountResult = Double.parseDouble(info.getDiscount())*10;
                        String discount_= discountFormat.format(discountResult);
                        discount_ = discount_+"折";
                        // Channel "2" hides the discount label and lets the name use 12 ems. Other
                        // channels show the label and cap the name at 9 ems.
                        if ("2".equals(channelType)) {
                            tvName.setMaxEms(12);
                            helper.getView(R.id.tv_game_profit).setVisibility(View.GONE);
                        } else {
                            tvName.setMaxEms(9);
                            helper.getView(R.id.tv_game_profit).setVisibility(View.VISIBLE);
                        }
                        helper.setText(R.id.tv_game_profit,discount_);
                    }else {//不显示折扣 显示积分
                        if("1".equals(channelType)){
                            // Points appear only for channel "1" with a rebate that is neither
                            // empty nor exactly "0.000". The name is narrowed to 6 ems to make
                            // room for the label.
                            if (TextUtils.isEmpty(info.getFirstrebate())||"0.000".equals(info.getFirstrebate())) {
                                tvName.setMaxEms(12);
                                helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                            }else {
                                helper.getView(R.id.rl_platfrom_integral).setVisibility(View.VISIBLE);
                                tvName.setMaxEms(6);

                                StringBuilder builder = new StringBuilder();

                                builder.append("每充1元送");
                                // A rebate of "0.05" becomes 5.0 and prints as 5 points per unit
                                // recharged.
                                double value = Float.valueOf(info.getFirstrebate()) * 100;
                                builder.append(integerFormat.format(value));
                                builder.append("积分");
                                helper.setText(R.id.tv_platfrom_integral,builder.toString());
                            }
                        }else {
                            tvName.setMaxEms(12);
                            helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                        }
                        helper.getView(R.id.tv_game_profit).setVisibility(View.GONE);
                    }

                    // Among pay-supported type "2" rows, only channel "1" shows the recharge
                    // button.
                    if("1".equals(channelType)){
                        helper.setText(R.id.rcv_essence_recharge, "充值");
                        helper.setVisible(R.id.rcv_essence_recharge,true);
                    }else{
                        helper.getView(R.id.rcv_essence_recharge).setVisibility(View.GONE);
                    }
                } else {//不支持折扣返利
                    // Without pay support, the name gets the full 12 ems and no discount, points
                    // or recharge views are shown.
                    tvName.setMaxEms(12);
                    helper.setVisible(R.id.rl_platfrom_integral,false);
                    helper.getView(R.id.tv_game_profit).setVisibility(View.GONE);
                    helper.setVisible(R.id.rcv_essence_recharge,false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.getInstance();
                LogUtils.d("","分类设置出错！！！！！");
            }

        } else {

            // Rows that are not type "2" hide the download and recharge buttons, the server block,
            // the badge and the tags up front. The goods branches below then show only the label
            // or button they need.
            helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
            helper.getView(R.id.rcv_essence_download).setVisibility(View.GONE);
            helper.getView(R.id.rcv_essence_recharge).setVisibility(View.GONE);

            layoutService.setVisibility(View.GONE);
            ivFirst.setVisibility(View.GONE);
            tagContainerView.setVisibility(View.GONE);
            tvName.setMaxEms(6);
            tvVcode.setText(gameType);

            // goodstype chooses the right-hand label: "2" gives a fixed hot-comment tag, "1" a
            // price prefixed with the currency sign, anything else the discount or points logic.
            if ("2".equals(info.getGoodstype())) {//热评游戏
                //info.getGoodstype() 商品显示类型 1=人民币；2=热评；
                helper.setText(R.id.tv_game_profit, "热评").setVisible(R.id.tv_game_profit, true);
            } else if ("1".equals(info.getGoodstype())) {//人民币标价游戏
                helper.setText(R.id.tv_game_profit, "¥" + info.getMoney()).setVisible(R.id.tv_game_profit, true);
            } else {//折扣返利信息
                if (info.getIspay() == 1) {//支持折扣返利
                    // Unlike the type "2" branch, an empty discount here falls through to the
                    // points path instead of being parsed.
                    if(info.getShow_discount()==1 && !TextUtils.isEmpty(info.getDiscount())){//显示折扣
                        helper.setVisible(R.id.rl_platfrom_integral,false);
                        double discountResult = Double.parseDouble(info.getDiscount())*10;
                        String discount_= discountFormat.format(discountResult);
                        discount_ = discount_+"折";

                        if ("2".equals(channelType)) {
                            helper.getView(R.id.tv_game_profit).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.tv_game_profit).setVisibility(View.VISIBLE);
                        }
                        helper.setText(R.id.tv_game_profit,discount_);
                    }else {//不显示折扣 显示积分
                        if("1".equals(channelType)){

                            if (TextUtils.isEmpty(info.getFirstrebate()) || "0.000".equals(info.getFirstrebate())) {
                                helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                            } else {
                                helper.getView(R.id.rl_platfrom_integral).setVisibility(View.VISIBLE);

                                StringBuilder builder = new StringBuilder();

                                builder.append("每充1元送");
                                double value = Float.valueOf(info.getFirstrebate()) * 100;
                                builder.append(integerFormat.format(value));
                                builder.append("积分");
                                helper.setText(R.id.tv_platfrom_integral,builder.toString());
                            }
                        }else{
                            helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                        }
                        helper.getView(R.id.tv_game_profit).setVisibility(View.GONE);
                    }

                    // Recharge stays hidden for pay-supported rows in this branch, whatever the
                    // channel.
                    helper.getView(R.id.rcv_essence_recharge).setVisibility(View.GONE);
                }else {
                    helper.setVisible(R.id.rl_platfrom_integral,false);
                    helper.getView(R.id.tv_game_profit).setVisibility(View.GONE);
                    // Without pay support, the welfare button shows unless show_bt equals
                    // hideBtFlag, so a null show_bt also shows it.
                    if(!hideBtFlag.equals(info.getShow_bt())){
                        helper.setText(R.id.rcv_essence_recharge,"申请福利");
                        helper.setVisible(R.id.rcv_essence_recharge,true);
                    }else{
                        helper.setVisible(R.id.rcv_essence_recharge,false);
                    }

                }
            }
        }

        // The icon is loaded with the current activity when one exists, otherwise with the
        // application. An empty URL sets the default icon directly so a recycled row does not keep
        // the last game's picture.
        if (!TextUtils.isEmpty(info.getGameicon())) {
            imageLoader.loadImage(
                    appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig
                            .builder()
                            .url(info.getGameicon())
                            .placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default)
                            .cacheStrategy(3)
                            .imageView(((ImageView) helper.getView(R.id.rcv_essence_icon)))
                            .build());
        } else {
            ((ImageView) helper.getView(R.id.rcv_essence_icon)).setImageResource(R.mipmap.icon_game_default);
        }
    }
}
