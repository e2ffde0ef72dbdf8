/*
 * Fills a list of hot-comment entries with only each game's name; no other DataBean field is
 * shown.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotCommentNameAdapter extends BaseQuickAdapter {

    public HotCommentNameAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<SearchHotCommentResult.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGameName(helper,(SearchHotCommentResult.DataBeanX.DataBean) item);
    }

    /**
     * Sets only the name view. Items must be DataBean instances, or the cast in convert fails.
     */
    protected void bindGameName(BaseViewHolder helper, SearchHotCommentResult.DataBeanX.DataBean info) {
        helper.setText(R.id.pop_game_neme_tv,info.getGamename());
    }
}
