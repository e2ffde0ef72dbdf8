/*
 * Binds hot-comment search results into rows showing the game name, a short description, a score
 * tag on the icon and a picture. Scores are rounded to whole numbers. The picture goes through the
 * AppComponent image loader, with a default background for missing or failed images.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.util.List;

import net.wujingchao.android.view.SimpleTagImageView;

public class HotCommentAdapter extends BaseQuickAdapter {

    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;

    DecimalFormat scoreFormat = new DecimalFormat("0");

    /**
     * The context's application must be an App; its AppComponent supplies the image loader shared
     * by all rows.
     */
    public HotCommentAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<SearchHotCommentResult.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    /**
     * Items must be DataBean instances; any other type fails the cast with ClassCastException.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SearchHotCommentResult.DataBeanX.DataBean info = (SearchHotCommentResult.DataBeanX.DataBean) item;
        bindCommentItem(helper, info);
    }

    protected void bindCommentItem(BaseViewHolder helper, SearchHotCommentResult.DataBeanX.DataBean info) {
        SimpleTagImageView icon = helper.getView(R.id.rcv_hotcomment_game_icon);
        TextView name = helper.getView(R.id.rcv_hotcomment_game_name);
        TextView describe = helper.getView(R.id.rcv_hotcomment_game_describe);
        name.setText(info.getGamename());
        describe.setText(info.getShortdesc());
        // A null or non-numeric score leaves the tag empty.
        try {
            // The "0" pattern rounds half-even to a whole number, so "8.6" shows as "9" and "8.5"
            // as "8".
            Double scoreVal = Double.parseDouble(info.getScore());
            icon.setTagText(scoreFormat.format(scoreVal) + "分");
        } catch (NumberFormatException | NullPointerException e) {
            icon.setTagText("");
        }
        // Loads with the current activity when one exists, else with the application. An empty
        // picture resets the icon to the default background so a recycled row drops its old image.
        if (!TextUtils.isEmpty(info.getPictures())) {
            imageLoader.loadImage(
                    appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig
                            .builder()
                            .url(info.getPictures())
                            .placeholder(R.drawable.ic_hotcomment_default_bg)
                            .errorPic(R.drawable.ic_hotcomment_default_bg)
                            .cacheStrategy(3)
                            .imageView(icon)
                            .build());
        } else {
            icon.setImageDrawable(new BitmapDrawable());
            icon.setImageResource(R.drawable.ic_hotcomment_default_bg);
        }
    }
}
