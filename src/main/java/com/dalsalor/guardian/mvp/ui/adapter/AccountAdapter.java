/*
 * Binds each game account entry of a MyAccountResult into one list row: text fields, an optional
 * recharge link, two icons loaded from URLs, and click hooks for copying and recharging. The
 * constructor takes the shared image loader from the application's AppComponent. BaseQuickAdapter
 * calls convert for every row it binds, and convert hands the work to bindAccount. The chargeFlag
 * passed at construction stays fixed for the adapter's life. Together with each item's ispay
 * value, it decides whether the recharge link shows.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.MyAccountResult;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

public class AccountAdapter extends BaseQuickAdapter<MyAccountResult.Result.Account,BaseViewHolder> {

    private Context context;
    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;
    /**
     * Only "1" turns on the per-item recharge check in bindAccount; any other value, including
     * null, hides the recharge link on every row.
     */
    private String chargeFlag;

    public AccountAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<MyAccountResult.Result.Account> data,String chargeFlag) {
        super(layoutResId, data);
        this.context=context;
        // The application context must be the framework's App class, or this cast throws
        // ClassCastException when the adapter is built.
        appComponent=((com.jess.arms.base.App)context.getApplicationContext()).getAppComponent();
        imageLoader=appComponent.imageLoader();
        this.chargeFlag=chargeFlag;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAccountResult.Result.Account item) {
        bindAccount(helper,item);
    }

    protected void bindAccount(BaseViewHolder helper, MyAccountResult.Result.Account item){
        // A null game name still prints here, because string concatenation turns it into "null -
        // ".
        helper.setText(R.id.tv_game_name, item.getGamename()+" - ")
                .setText(R.id.tv_game_password,item.getPassword())
                .setText(R.id.tv_game_platform,item.getPlatformname())
                .setText(R.id.tv_game_account_info,item.getRemark())
                .setText(R.id.tv_game_account,item.getAccount());

        ImageView gameIcon=helper.getView(R.id.iv_game_icon);
        RoundImageView platformIcon=helper.getView(R.id.riv_platform);



        // Every branch sets the visibility explicitly because rows are reused; otherwise a link
        // shown for one account would stay on a row later bound to another. INVISIBLE rather than
        // GONE keeps the link's space in the layout. For example, chargeFlag "1" with ispay 1
        // shows the link, while chargeFlag "1" with ispay 0, or chargeFlag "0", hides it.
        if("1".equals(chargeFlag)){
            //显示是否可以充值
            if (item.getIspay() == 1) {
                helper.getView(R.id.tv_to_charge).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_to_charge).setVisibility(View.INVISIBLE);
            }
        }else {
            helper.getView(R.id.tv_to_charge).setVisibility(View.INVISIBLE);
        }



        // Both views report taps through the adapter's item-child click listener, so the owning
        // screen decides what copy and recharge do for the clicked position.
        helper.addOnClickListener(R.id.btn_game_account_copy);
        helper.addOnClickListener(R.id.tv_to_charge);

        if(!TextUtils.isEmpty(item.getGameicon())){
            // Loads with the object from appComponent.appManager().getCurrentActivity() when it is non-null, else falls back
            // to appComponent.application().
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity()==null?appComponent.application():appComponent.appManager().getCurrentActivity()
                    ,GlideImageConfig.builder()
                    .url(item.getGameicon())
                    .placeholder(R.mipmap.ic_launcher_round)
                    .errorPic(R.mipmap.ic_launcher_round)
                    .cacheStrategy(3)
                    .imageView(gameIcon)
                    .build());
        }else {
            // An empty or null icon URL skips loading and shows the default game icon; the
            // platform icon below follows the same rule.
            gameIcon.setImageResource(R.mipmap.icon_game_default);
        }
        if(!TextUtils.isEmpty(item.getPlatformicon())){
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity()==null?appComponent.application():appComponent.appManager().getCurrentActivity()
                    ,GlideImageConfig.builder()
                    .url(item.getPlatformicon())
                    .placeholder(R.mipmap.ic_launcher_round)
                    .errorPic(R.mipmap.ic_launcher_round)
                    .cacheStrategy(3)
                    .imageView(platformIcon)
                    .build());
        }else {
            platformIcon.setImageResource(R.mipmap.icon_game_default);
        }
    }
}
