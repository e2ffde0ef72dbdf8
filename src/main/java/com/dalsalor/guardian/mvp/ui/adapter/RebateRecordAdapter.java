/*
 * Binds rebate-record rows: the activity title and application time, the game icon loaded through
 * the app's image loader, and a status text. The remark area and its two buttons are then shown or
 * hidden by the record's handle status. The adapter is typed to DataListBean, so convert receives
 * records without an unchecked cast from the list. The server and continue buttons are registered
 * as child click targets, so taps reach the adapter's child click listener.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.RebateRecordResult;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

/**
 * The generic parameters bind each row to a DataListBean with the library's stock view holder.
 */
public class RebateRecordAdapter extends BaseQuickAdapter<RebateRecordResult.DataListBean, BaseViewHolder> {
    private Context context;
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;

    public RebateRecordAdapter(Context context, @LayoutRes int layoutResId,
                               @Nullable List<RebateRecordResult.DataListBean> data) {
        super(layoutResId, data);
        this.context = context;
        // Requires the Application to be com.jess.arms.base.App; the image loader taken from it is
        // used for every row.
        this.appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        this.imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, RebateRecordResult.DataListBean item) {
        RebateRecordResult.DataListBean data = (RebateRecordResult.DataListBean) item;
        bindRebateItem(helper, data);
    }

    protected void bindRebateItem(BaseViewHolder helper, RebateRecordResult.DataListBean data) {

        helper.setText(R.id.tv_rebate_activity, data.getTitle())
                .setText(R.id.tv_rebate_time, data.getAppLyTime());

        // The views are looked up once per bind because the switch below changes several of them
        // together.
        RoundImageView img_game_icon = (RoundImageView) helper.getView(R.id.img_game_icon);
        TextView tv_record_status = (TextView) helper.getView(R.id.tv_record_status);
        RelativeLayout rl_remark = (RelativeLayout) helper.getView(R.id.rl_remark);
        TextView tv_record_server = (TextView) helper.getView(R.id.tv_record_server);
        TextView tv_record_continue = (TextView) helper.getView(R.id.tv_record_continue);

        if (!TextUtils.isEmpty(data.getGameIcon())) {
            // Uses the current activity when one exists and otherwise the application, with the
            // default game icon as placeholder and on error.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ?
                            appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig
                            .builder()
                            .url(data.getGameIcon())
                            .placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default)
                            .cacheStrategy(3)
                            .imageView(img_game_icon)
                            .build());
        } else {
            // A missing URL shows the default icon, so a recycled row does not keep the previous
            // game's image.
            img_game_icon.setImageResource(R.mipmap.icon_game_default);
        }

        helper.addOnClickListener(R.id.tv_record_server);
        helper.addOnClickListener(R.id.tv_record_continue);

        // The colour is reset on every bind before the switch, so a recycled row that last showed
        // status 5 does not keep the yellow text.
        tv_record_status.setTextColor(context.getResources().getColor(R.color.black6));
        tv_record_status.setText(data.getHStatusText());

        // Statuses 1 to 3 hide the remark area. Status 4 shows it with only the customer-service
        // button, and only when the record allows it. Status 5 shows it with only the apply-again
        // button, under the same kind of flag. Any other value changes none of these views, so
        // they keep what the recycled row last had.
        switch (data.getHandleStatus()) {

            case 1:
                rl_remark.setVisibility(View.GONE);
                break;
            case 2:
                rl_remark.setVisibility(View.GONE);
                break;
            case 3:
                rl_remark.setVisibility(View.GONE);
                break;
            case 4:
                rl_remark.setVisibility(View.VISIBLE);
                tv_record_continue.setVisibility(View.GONE);
                if (data.isContactCustomerService()) {
                    tv_record_server.setVisibility(View.VISIBLE);
                } else {
                    tv_record_server.setVisibility(View.GONE);
                }
                break;
            case 5:
                // Status 5 is the only case that overrides the reset colour.
                tv_record_status.setTextColor(context.getResources().getColor(R.color.yellow3));
                rl_remark.setVisibility(View.VISIBLE);
                tv_record_server.setVisibility(View.GONE);
                if (data.isShowApplyAgain()) {
                    tv_record_continue.setVisibility(View.VISIBLE);
                } else {
                    tv_record_continue.setVisibility(View.GONE);
                }
                break;

        }

    }

}
