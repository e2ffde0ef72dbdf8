/*
 * Feeds category tags to a list through the DefaultAdapter base, using one tag layout for every
 * view type and giving each PlatformPopHolder the full item list along with its row view.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.CategoryResult;
import com.dalsalor.guardian.mvp.ui.holder.PlatformPopHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategoryTagAdapter extends DefaultAdapter<CategoryResult.DataBean> {

    List<CategoryResult.DataBean> items = new ArrayList<>();

    public CategoryTagAdapter(List<CategoryResult.DataBean> items) {
        super(items);
        // Keeps the caller's own list object, so every holder built later sees any change the
        // caller makes to that list.
        this.items = items;
    }

    @Override
    public BaseHolder<CategoryResult.DataBean> getHolder(View view, int viewType) {
        PlatformPopHolder holder = new PlatformPopHolder(view,items);
        return holder;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.view_game_tab_type_item_tag;
    }
}
