/*
 * Shows one search item: game name, short description, a score tag drawn on the icon, and the
 * picture loaded by the app's ImageLoader. The constructor fetches the AppComponent and its
 * ImageLoader from the application and builds the DecimalFormat that setData uses for the score.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;

import net.wujingchao.android.view.SimpleTagImageView;

/**
 * 搜索热评
 */
public class SearchHotCommnetHolder extends BaseHolder<SearchHotCommentResult.DataBeanX.DataBean> {
    private ImageLoader imageLoader;
    private AppComponent  appComponent;
    DecimalFormat decimalFormat;
    @BindView(R.id.rcv_hotcomment_game_icon)
    SimpleTagImageView mRcvEssenceIcon;
    @BindView(R.id.rcv_hotcomment_game_name)
    TextView mRcvEssenceName;
    @BindView(R.id.rcv_hotcomment_game_describe)
    TextView mRcvEssenceDescribe;

    @Override
    public void setData(SearchHotCommentResult.DataBeanX.DataBean data, int position) {
        mRcvEssenceName.setText(data.getGamename());
        mRcvEssenceDescribe.setText(data.getShortdesc());
        // The score string is parsed without a guard, so a null score throws NullPointerException
        // and a non-numeric one throws NumberFormatException out of setData, before the picture is
        // touched. The default DecimalFormat pattern drops trailing zeros, so "8.50" is tagged
        // "8.5" and "9.0" is tagged "9", each followed by the fixed suffix.
        Double scoreFo = Double.parseDouble(data.getScore());
        String  score = decimalFormat.format(scoreFo);
        mRcvEssenceIcon.setTagText(score+"分");
        if (!TextUtils.isEmpty(data.getPictures())) {
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig
                    .builder()
                    .url(data.getPictures())
                    .placeholder(R.drawable.ic_hotcomment_default_bg)
                    .errorPic(R.drawable.ic_hotcomment_default_bg)
                    .cacheStrategy(3)
                    .imageView(mRcvEssenceIcon)
                    .build());

        }else {
            // Without a picture URL the tag view is first cleared with an empty BitmapDrawable and
            // then given the default background resource, replacing the previous row's picture.
            mRcvEssenceIcon.setImageDrawable(new BitmapDrawable());
            mRcvEssenceIcon.setImageResource(R.drawable.ic_hotcomment_default_bg);
        }

    }

    public SearchHotCommnetHolder(View itemView) {
        super(itemView);
        appComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        decimalFormat = new DecimalFormat();
    }
}
