/*
 * Renders recharge order history rows. For each item, bindRecharge (called from convert) first
 * maps the order's status text to one of three display states. It then picks a layout by order
 * type: platform coin, goods, or anything else. After that it shows the refund notice and
 * reward-point line, loads the game icon, looks up the platform in the local database to load its
 * icon, and registers child click targets. The status field carries the mapped state from the
 * first step into the switch, and any exception during binding is logged and swallowed, leaving
 * the row bound only as far as it got.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.common.db.dao.PlatformDao;
import com.dalsalor.common.db.entity.Platform;
import com.dalsalor.common.db.manager.PlatformManager;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

/**
 * 充值记录 Adapter
 *
 */
public class RechargeHistoryAdapter extends BaseQuickAdapter<OrderHistoryResult.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * Overwritten on every bind by a local database lookup, so it only holds the result for the
     * most recently bound row.
     */
    Platform platform;
    PlatformManager platformManager = new PlatformManager();
    /**
     * Holds the display state of the row being bound: 1 for in progress, 2 for completed, 3 for
     * anything else. Each bind sets it before the switch reads it.
     */
    int status = 0;
    private ImageLoader imageLoader;
    private String extra;
    private AppComponent appComponent;

    private Context context;

    /**
     * The application context must be the framework's App instance. The AppComponent and
     * ImageLoader taken from it are reused for every row's icon loads.
     */
    public RechargeHistoryAdapter(Context mContext, @LayoutRes int layoutId, @Nullable List<OrderHistoryResult.DataBeanX.DataBean> data, int status, String extra) {
        super(layoutId, data);
        this.context = mContext;
        appComponent = ((App) mContext.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        this.extra = extra;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderHistoryResult.DataBeanX.DataBean item) {
        bindRecharge(helper, item);
    }

    /**
     * Type code for a platform-coin order. The codes 6 and 7 are matched as literals alongside it
     * in each status branch.
     */
    private String platformCoinTypeCode = "5";
    /**
     * Type code for goods orders, which show a goods name and, when there is no game icon URL, a
     * product drawable.
     */
    private String goodsTypeCode = "10";

    protected void bindRecharge(BaseViewHolder holder, final OrderHistoryResult.DataBeanX.DataBean item) {

        // Any exception while binding ends binding at that point, for example a null status
        // throwing on equals. The catch logs it, and the row keeps whatever was set before the
        // failure.
        try {
            TextView payStatus = holder.getView(R.id.tv_pay_status);
            // Hidden by default because holders are recycled; only the completed state can turn it
            // back on, and only for the listed platforms.
            holder.setVisible(R.id.recharge_help_layout, false);
            // The server's status text decides the state. 支付成功 (payment taken) shows as recharging
            // in progress, 已完成 shows as recharge success, and any other text, including an unknown
            // one, shows as failure. For example, an order with status 已完成 sets status to 2 and
            // the success background.
            if (item.getStatus().equals("支付成功")) {
                status = 1;
                payStatus.setText("充值中");
                payStatus.setBackgroundResource(R.drawable.btn_pay_history_paying);
            } else if (item.getStatus().equals("已完成")) {
                status = 2;
                payStatus.setText("充值成功");
                payStatus.setBackgroundResource(R.drawable.btn_pay_history_suc);
            } else {
                status = 3;
                payStatus.setText("充值失败");
                payStatus.setBackgroundResource(R.drawable.btn_pay_history_fail);
            }

            RoundImageView platformIcon = holder.getView(R.id.recharge_platform_icon_img);
            ImageView gameIcon = holder.getView(R.id.recharge_game_icon_img);
            ImageView ptbIcon = holder.getView(R.id.recharge_ptb_icon_img);
            TextView amountTv = holder.getView(R.id.recharge_amount_tv);
            TextView goodsnameTv = holder.getView(R.id.recharge_goods_name_tv);


            amountTv.setText(item.getAmount());
            // Applied on every bind, so the amount is struck through in every row.
            amountTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线


            TextView rebate = holder.getView(R.id.recharge_service_tv);
            TextView again = holder.getView(R.id.recharge_continue_tv);
            TextView reply = holder.getView(R.id.recharge_comment_tv);
            TextView game = holder.getView(R.id.recharge_star_game_tv);

            // Reset to visible because only the completed state hides it, and a recycled holder
            // may still be hidden from an earlier row.
            rebate.setVisibility(View.VISIBLE);

            // Sets the default row text. The platform-coin branches below overwrite the game name
            // with 充值平台币.
            holder.setText(R.id.recharge_game_name_tv, item.getPfgamename())
                    .setText(R.id.recharge_code_value_tv, item.getOrderid())
                    .setText(R.id.recharge_money_tv, "¥" + item.getMoney())
                    .setText(R.id.recharge_discount_tv, "¥" + item.getMoney())
                    .setText(R.id.recharge_type_tv, "(" + item.getPay_type() + ")")
                    .setText(R.id.recharge_time_tv, item.getCreate_time());

            // This local string shadows the platform field, which is why the database lookup below
            // assigns through this.platform.
            String platform = item.getPlatform();

            // Only order_type 1 hides the error row. Any other value shows the refund notice, with
            // grey lead-in text followed by the server message in red.
            if (item.getOrder_type() == 1) {
                holder.getView(R.id.rl_error_message).setVisibility(View.GONE);
            } else {
                //充值失败
                holder.getView(R.id.rl_error_message).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_error_msg, Html.fromHtml("<font color=#acacac>" + "充值失败并已退款至您的账户余额，失败原因是：" + "<font/>" + "<font color=#ff0000>" + item.getMessage() + "<font/>"));
            }

            // Each state sets the visibility of the views its branches use, because a recycled
            // holder keeps whatever the previous row left. All three states repeat the same type
            // split: platform coin (5, 6, 7), goods (10), and everything else.
            switch (status) {
                case 1:
                    //充值中
                    again.setVisibility(View.GONE);
                    holder.setVisible(R.id.recharge_comment_tv, true);
                    // Platform-coin orders replace the game name and icons with the coin drawable,
                    // and hide the goods name, the comment link and the game button.
                    if (platformCoinTypeCode.equals(item.getType()) ||
                            "6".equals(item.getType()) ||
                            "7".equals(item.getType())) {
                        holder.setText(R.id.recharge_game_name_tv, "充值平台币");
                        holder.setText(R.id.recharge_account_value_tv, item.getAccount());
                        platformIcon.setVisibility(View.GONE);
                        gameIcon.setVisibility(View.INVISIBLE);
                        ptbIcon.setVisibility(View.VISIBLE);
                        ptbIcon.setBackgroundResource(R.drawable.ptb);
                        goodsnameTv.setVisibility(View.GONE);
                        reply.setVisibility(View.GONE);
                        holder.setVisible(R.id.recharge_help_layout, false);
                        game.setVisibility(View.INVISIBLE);
                    } else if (goodsTypeCode.equals(item.getType())) {
                        platformIcon.setVisibility(View.GONE);
                        gameIcon.setVisibility(View.VISIBLE);
                        reply.setVisibility(View.INVISIBLE);
                        ptbIcon.setVisibility(View.INVISIBLE);
                        goodsnameTv.setVisibility(View.VISIBLE);
                        goodsnameTv.setText(item.getGoodsname());
                        holder.setText(R.id.recharge_account_value_tv, item.getAccount());
                    } else {
                        holder.setText(R.id.recharge_account_value_tv, item.getAccount());
                        platformIcon.setVisibility(View.VISIBLE);
                        gameIcon.setVisibility(View.VISIBLE);
                        goodsnameTv.setVisibility(View.GONE);
                        ptbIcon.setVisibility(View.GONE);
                    }

                    break;
                case 2:
                    //充值成功
                    rebate.setVisibility(View.GONE);
                    holder.setVisible(R.id.recharge_comment_tv, true);
                    // Only the listed platform values show the help layout. The platform-coin
                    // branch below hides it again, so it stays visible only for goods and other
                    // orders.
                    if ("14".equals(platform) ||
                            "6".equals(platform) ||
                            "5".equals(platform) ||
                            "9".equals(platform) ||
                            "3".equals(platform) ||
                            "4".equals(platform)) {
                        holder.setVisible(R.id.recharge_help_layout, true);
                    } else {
                        holder.setVisible(R.id.recharge_help_layout, false);
                    }
                    if (platformCoinTypeCode.equals(item.getType()) ||
                            "6".equals(item.getType()) ||
                            "7".equals(item.getType())) {
                        holder.setText(R.id.recharge_game_name_tv, "充值平台币");
                        holder.setText(R.id.recharge_account_value_tv, item.getAccount());
                        platformIcon.setVisibility(View.GONE);
                        gameIcon.setVisibility(View.INVISIBLE);
                        ptbIcon.setVisibility(View.VISIBLE);
                        ptbIcon.setBackgroundResource(R.drawable.ptb);
                        goodsnameTv.setVisibility(View.GONE);
                        reply.setVisibility(View.GONE);
                        again.setVisibility(View.INVISIBLE);
                        holder.setVisible(R.id.recharge_help_layout, false);
                        game.setVisibility(View.INVISIBLE);
                    } else if (goodsTypeCode.equals(item.getType())) {
                        platformIcon.setVisibility(View.GONE);
                        gameIcon.setVisibility(View.VISIBLE);
                        reply.setVisibility(View.INVISIBLE);
                        again.setVisibility(View.INVISIBLE);
                        ptbIcon.setVisibility(View.INVISIBLE);
                        goodsnameTv.setVisibility(View.VISIBLE);
                        goodsnameTv.setText(item.getGoodsname());
                        holder.setText(R.id.recharge_account_value_tv, item.getAccount());
                    } else {
                        // For orders that are neither coin nor goods, charge_status 2 hides the
                        // continue button and any other value shows it.
                        if (item.getCharge_status() == 2) {
                            again.setVisibility(View.INVISIBLE);
                        } else {
                            again.setVisibility(View.VISIBLE);
                        }
                        holder.setText(R.id.recharge_account_value_tv, item.getAccount());
                        platformIcon.setVisibility(View.VISIBLE);
                        gameIcon.setVisibility(View.VISIBLE);
                        goodsnameTv.setVisibility(View.GONE);
                        ptbIcon.setVisibility(View.GONE);
                    }

                    break;
                case 3:
                    //充值失败
                    reply.setVisibility(View.GONE);
                    if (platformCoinTypeCode.equals(item.getType()) ||
                            "6".equals(item.getType()) ||
                            "7".equals(item.getType())) {
                        holder.setText(R.id.recharge_game_name_tv, "充值平台币");
                        holder.setText(R.id.recharge_account_value_tv, item.getAccount());
                        platformIcon.setVisibility(View.GONE);
                        gameIcon.setVisibility(View.INVISIBLE);
                        ptbIcon.setVisibility(View.VISIBLE);
                        ptbIcon.setBackgroundResource(R.drawable.ptb);
                        goodsnameTv.setVisibility(View.GONE);
                        reply.setVisibility(View.GONE);
                        again.setVisibility(View.INVISIBLE);
                        holder.setVisible(R.id.recharge_help_layout, false);
                        game.setVisibility(View.INVISIBLE);
                    } else if (goodsTypeCode.equals(item.getType())) {
                        platformIcon.setVisibility(View.GONE);
                        gameIcon.setVisibility(View.VISIBLE);
                        again.setVisibility(View.INVISIBLE);
                        ptbIcon.setVisibility(View.INVISIBLE);
                        goodsnameTv.setVisibility(View.VISIBLE);
                        goodsnameTv.setText(item.getGoodsname());
                        holder.setText(R.id.recharge_account_value_tv, item.getAccount());
                    } else {
                        // Failed orders that are neither coin nor goods show the continue button;
                        // goods and coin orders make it invisible.
                        holder.setVisible(R.id.recharge_continue_tv, true);
                        holder.setText(R.id.recharge_account_value_tv, item.getAccount());
                        platformIcon.setVisibility(View.VISIBLE);
                        gameIcon.setVisibility(View.VISIBLE);
                        goodsnameTv.setVisibility(View.GONE);
                        ptbIcon.setVisibility(View.GONE);
                    }

                    break;
            }

            //渲染平台积分信息
            if (!TextUtils.isEmpty(item.getReturn_score()) && !"0".equals(item.getReturn_score())) {
                holder.getView(R.id.rl_platfrom_integral2).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_platfrom_integral2, "+" + item.getReturn_score() + "积分");
            } else {
                holder.getView(R.id.rl_platfrom_integral2).setVisibility(View.GONE);
            }

            // A non-empty icon URL loads into the game icon, with the default game icon as
            // placeholder and error image. With no URL, goods orders show the product drawable and
            // all others show the default game icon.
            if (!TextUtils.isEmpty(item.getGameicon())) {
                // The current activity is the load context when there is one; otherwise the
                // application is used, so a load can still start when no activity is in front.
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                        .url(item.getGameicon())
                        .placeholder(R.mipmap.icon_game_default)
                        .errorPic(R.mipmap.icon_game_default)
                        .cacheStrategy(3)
                        .imageView(gameIcon)
                        .build());
            } else {
                if (goodsTypeCode.equals(item.getType())) {
                    gameIcon.setImageResource(R.drawable.ic_product_name);
                } else {
                    gameIcon.setImageResource(R.mipmap.icon_game_default);
                }
            }

            // Looks up the Platform row whose id equals the order's platform value. With no match
            // the result is null and no platform icon load starts.
            this.platform = (Platform) platformManager.getQueryBuilder().where(PlatformDao.Properties.Id.eq(item.getPlatform())).build().unique();

            if (this.platform != null) {
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                        .url(this.platform.getIcon())
                        .placeholder(R.mipmap.ic_launcher_round)
                        .errorPic(R.mipmap.ic_launcher_round)
                        .cacheStrategy(3)
                        .imageView(platformIcon)
                        .build());
            }

            // Registers these five children with the base adapter's child-click dispatch. Their
            // clicks then reach the item-child click listener the screen has set, identified by
            // view id.
            holder.addOnClickListener(R.id.recharge_service_tv);
            holder.addOnClickListener(R.id.recharge_order_tv);
            holder.addOnClickListener(R.id.recharge_comment_tv);
            holder.addOnClickListener(R.id.recharge_continue_tv);
            holder.addOnClickListener(R.id.recharge_help_layout);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.getInstance().d("", "订单记录设置出错！！！！！");
        }
    }
}
