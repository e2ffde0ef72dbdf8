/*
 * Binds gift-code rows: convert casts each raw item to MyGiftResult.DataPageBean.ResultBean, and
 * convertGift writes the game name, gift name, end time and code, then loads the game icon through
 * the app-wide ImageLoader obtained in the constructor. The adapter is declared without type
 * parameters, so any list item that is not a ResultBean fails at the cast in convert.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.MyGiftResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

public class GiftAdapter extends BaseQuickAdapter {

    private Context context;
    private AppComponent appComponent;
    private ImageLoader imageLoader;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertGift(helper, (MyGiftResult.DataPageBean.ResultBean) item);
    }

    public GiftAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<MyGiftResult.DataPageBean.ResultBean> data) {
        super(layoutResId, data);
        this.context = context;
        appComponent = ((BaseApplication)context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    protected void convertGift(BaseViewHolder helper, MyGiftResult.DataPageBean.ResultBean resultBean){

        // The setters chain because each returns the holder; the gift name gets a "-" prefix and
        // the end time is turned into text by TimeUtils.second3String.
        helper.setText(R.id.rcv_game_name,resultBean.getGamename())
                .setText(R.id.rcv_game_sub_title,"-"+resultBean.getGiftname())
                .setText(R.id.rcv_game_show_over_time, TimeUtils.second3String(resultBean.getEndTime()))
                .setText(R.id.rcv_game_show_gift_id,resultBean.getCode());
        ImageView rcv_game_icon = (ImageView)helper.getView(R.id.rcv_game_icon);
        if (!TextUtils.isEmpty(resultBean.getGameicon())) {
            // The default game image shows while loading and again if the load fails.
            imageLoader.loadImage(
                    appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig
                            .builder()
                            .placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default)
                            .url(resultBean.getGameicon())
                            .cacheStrategy(3)
                            .imageView(rcv_game_icon)
                            .build());


        } else {
            // With no URL an empty drawable is set, then replaced by the default resource, so the
            // recycled row's icon is not kept.
            rcv_game_icon.setImageDrawable(new BitmapDrawable());
            rcv_game_icon.setImageResource(R.drawable.ic_hotcomment_default_bg);

        }
        // The charge button's clicks go to the adapter's child-click listener with the item
        // position.
        helper.addOnClickListener(R.id.btn_charge);
    }

}
