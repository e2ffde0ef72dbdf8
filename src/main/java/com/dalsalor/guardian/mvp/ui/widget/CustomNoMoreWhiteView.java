/*
 * Same footer contract as CustomLoadMoreView, but inflating view_load_more_white; the three child
 * ids must exist in that layout too, since the library looks them up by these ids.
 */
package com.dalsalor.guardian.mvp.ui.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dalsalor.guardian.R;

/** List footer: "正在加载...", "加载失败，点击重试" or "没有更多了", in white text, for dark backgrounds. */
public class CustomNoMoreWhiteView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more_white;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
