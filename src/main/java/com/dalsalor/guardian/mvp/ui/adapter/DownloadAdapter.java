/*
 * Binds download records into rows that show the game name and its icon, with the default game
 * icon when no icon URL is given.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalsalor.common.utils.ImageLoader;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.SearchGameRecordResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DownloadAdapter extends BaseQuickAdapter<SearchGameRecordResult.DataBean.DownloadBean,BaseViewHolder> {
    /**
     * The context argument is not kept. Image loading uses the base adapter's mContext.
     */
    public DownloadAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<SearchGameRecordResult.DataBean.DownloadBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SearchGameRecordResult.DataBean.DownloadBean item) {
        convertDownload(viewHolder, item);
    }

    protected void convertDownload(BaseViewHolder viewHolder, SearchGameRecordResult.DataBean.DownloadBean item) {
        ImageView ivGameIcon = (ImageView) viewHolder.getView(R.id.img_game_icon);
        viewHolder.setText(R.id.tv_game_name,item.getPfgamename());
        if (!TextUtils.isEmpty(item.getGameicon())) {
            // The default icon resource is passed in both resource slots alongside the URL.
            ImageLoader.load(mContext, R.mipmap.icon_game_default, R.mipmap.icon_game_default, item.getGameicon(), ivGameIcon);
        } else {
            // An empty or null icon URL sets the default directly, replacing whatever a recycled
            // row showed.
            ivGameIcon.setImageResource(R.mipmap.icon_game_default);
        }
    }
}
