/*
 * Binds one rebate-application record into a list row. It fills the text fields, loads the game
 * and platform icons through the app-wide image loader, and registers the copy and remove buttons
 * as child click targets. It then sets the status label, the remark text and the button visibility
 * from the record's numeric status. The constructor reads the AppComponent from the application
 * context, so it must run in an app whose Application is com.jess.arms.base.App. Rows are bound
 * each time the list recycles a view, so every branch sets the visibility it depends on.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.RebateListResult;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

/**
 * Raw BaseQuickAdapter, so items arrive as Object and convert casts them to the record type.
 */
public class RebateListAdapter extends BaseQuickAdapter {
    private Context context;
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;

    public RebateListAdapter(Context context, @LayoutRes int layoutResId,
                             @Nullable List<RebateListResult.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        // The cast throws ClassCastException if the application object is not
        // com.jess.arms.base.App; the loader obtained here is shared by every row.
        this.appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        this.imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every element of the data list must be a DataBean, otherwise this cast throws while
        // scrolling.
        RebateListResult.DataBeanX.DataBean record = (RebateListResult.DataBeanX.DataBean) item;
        bindRecord(helper, record);
    }

    protected void bindRecord(BaseViewHolder helper, RebateListResult.DataBeanX.DataBean record) {

        helper.setText(R.id.tc_game_name, record.getGamename())
                .setText(R.id.tv_game_platform, record.getPlatformname())
                .setText(R.id.tv_account_values, record.getAccount())
                .setText(R.id.tv_role_values, record.getNickname())
                .setText(R.id.tv_service_values, record.getServer())
                .setText(R.id.tv_money_values, record.getMoney())
                .setText(R.id.tv_remark_values, record.getRemark())
        ;

        // Fetched once because each status branch below sets both its colour and its visibility.
        TextView tv_record_status = ((TextView) helper.getView(R.id.tv_record_status));

        helper.setText(R.id.tv_apply_values, record.getCreate_time())
                .setText(R.id.tv_charge_values, record.getTime());

        if (!TextUtils.isEmpty(record.getGameicon())) {
            // Loads into the current activity when there is one and otherwise into the
            // application, with the default game icon used as placeholder and on error.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ?
                            appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig
                            .builder()
                            .url(record.getGameicon())
                            .placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default)
                            .cacheStrategy(3)
                            .imageView((ImageView) helper.getView(R.id.img_game_icon))
                            .build());
        } else {
            // With no URL the default icon is set as the background and the foreground drawable is
            // cleared, so a recycled row shows only the default.
            helper.getView(R.id.img_game_icon).setBackgroundResource(R.mipmap.icon_game_default);
            ((ImageView) helper.getView(R.id.img_game_icon)).setImageDrawable(null);
        }

        // With no platform icon URL the default icon is set, so a recycled view never keeps the
        // image it last held.
        if (!TextUtils.isEmpty(record.getPlatformicon())) {
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ?
                            appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig
                            .builder()
                            .url(record.getPlatformicon())
                            .placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default)
                            .cacheStrategy(3)
                            .imageView((RoundImageView) helper.getView(R.id.img_game_platform))
                            .build());
        } else {
            ((ImageView) helper.getView(R.id.img_game_platform)).setImageResource(R.mipmap.icon_game_default);
        }

        // Taps on these two views go to the adapter's child click listener rather than the row
        // click listener.
        helper.addOnClickListener(R.id.tv_record_copy);
        helper.addOnClickListener(R.id.tv_record_remove);


        // Status 1 (under review): the remark shows a fixed "审核中" text, the status label is
        // hidden, and remove gets true while copy gets false in setGone.
        if (record.getStatus() == 1) {
            helper.setText(R.id.tv_record_remark, "审核中");
            tv_record_status.setVisibility(View.GONE);
            helper.setGone(R.id.tv_record_remove,true);
            helper.setGone(R.id.tv_record_copy,false);
        } else if (record.getStatus() == 5) {
            helper.setGone(R.id.tv_record_copy,false);
            helper.setGone(R.id.tv_record_remove,false);

            tv_record_status.setTextColor(context.getResources().getColor(R.color.text_withdrawals_delete));
            // A null or empty show_status becomes "", so the label and remark show nothing instead
            // of stale text.
            String temp = TextUtils.isEmpty(record.getShow_status()) ? "" : record.getShow_status();
            tv_record_status.setText(temp);
            tv_record_status.setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_record_remark,temp);
        } else {
            // Every other status gives remove false; 2 and 4 only change the label colour, while
            // any remaining value, such as 3, uses the pass colour and gives copy true.
            helper.setGone(R.id.tv_record_remove, false);
            String temp = TextUtils.isEmpty(record.getShow_status()) ? "" : record.getShow_status();
            if (record.getStatus() == 2) {
                helper.setGone(R.id.tv_record_copy,false);
                tv_record_status.setTextColor(context.getResources().getColor(R.color.text_withdrawals_ing));
            } else if (record.getStatus() == 4) {
                helper.setGone(R.id.tv_record_copy,false);
                tv_record_status.setTextColor(context.getResources().getColor(R.color.text_withdrawals_error));
            }else{
                helper.setGone(R.id.tv_record_copy,true);
                tv_record_status.setTextColor(context.getResources().getColor(R.color.text_withdrawals_pass));
            }
            tv_record_status.setText(temp);
            tv_record_status.setVisibility(View.VISIBLE);

            // Unlike status 5, the remark here comes from result_remark, not from show_status.
            helper.setText(R.id.tv_record_remark,record.getResult_remark());
        }
    }

}
