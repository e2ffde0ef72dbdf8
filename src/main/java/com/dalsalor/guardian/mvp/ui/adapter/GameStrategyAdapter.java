/*
 * Binds strategy-article rows: title, source and date text plus a cover picture loaded through the
 * app's image loader. The constructor fetches the loader from the application component once.
 * convert then hands each item to bindStrategy, which writes the three texts and either starts a
 * load or shows a default picture.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.GameStrategyResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

public class GameStrategyAdapter extends BaseQuickAdapter<GameStrategyResult.DataBeanX.DataBean, BaseViewHolder> {

    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;
    private Context context;

    /**
     * The application behind context must be the framework App, or the cast fails.
     */
    public GameStrategyAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<GameStrategyResult.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, GameStrategyResult.DataBeanX.DataBean item) {
        // Binding lives in the protected bindStrategy so a subclass can reuse or override it.
        bindStrategy(helper, item);
    }

    /**
     * 绑定攻略数据
     *
     * @param helper
     * @param item
     */
    protected void bindStrategy(BaseViewHolder helper, GameStrategyResult.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_strategy_game_name, item.getTitle())          // 游戏名称
                .setText(R.id.tv_strategy_game_source_values, item.getSource())  // 游戏来源
                .setText(R.id.tv_strategy_game_time, item.getDatetime())         // 游戏发送时间
        ;

        ImageView strategyPic = helper.getView(R.id.img_strategy_game_pic);

        if (!TextUtils.isEmpty(item.getImg())) {
            // The current activity is preferred as the load context, falling back to the
            // application when none is on top.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                    .url(item.getImg())
                    .cacheStrategy(3)
                    .imageView(strategyPic)
                    .build());
        } else {
            // Without a URL the image is cleared to an empty drawable, and the default picture is
            // set as the background instead.
            strategyPic.setImageDrawable(new BitmapDrawable());
            strategyPic.setBackgroundResource(R.drawable.ic_hotcomment_default_bg);
        }
    }

}
