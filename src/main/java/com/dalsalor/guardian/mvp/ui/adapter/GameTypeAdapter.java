/*
 * Shows game categories as checkbox tabs: convert hands each GameTypeResult.Category to
 * bindCategory, which puts the category name on the row's game_tab_btn checkbox. The constructor
 * pulls the app component and its image loader from the application object.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.GameTypeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

public class GameTypeAdapter extends BaseQuickAdapter<GameTypeResult.Category, BaseViewHolder> {

    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;

    public GameTypeAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<GameTypeResult.Category> data) {
        super(layoutResId, data);
        // Requires the application object to be a com.jess.arms.base.App, or this cast throws
        // ClassCastException.
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, GameTypeResult.Category item) {
        bindCategory(helper, item);
    }

    protected void bindCategory(BaseViewHolder baseViewHolder, GameTypeResult.Category category) {
        CheckBox checkBox = (CheckBox) baseViewHolder.getView(R.id.game_tab_btn);
        checkBox.setText(category.getCategory_name());
        // The checkbox's view id is overwritten with the category id, so code holding the view can
        // read the category back from getId(). After this the view no longer carries
        // R.id.game_tab_btn as its id.
        checkBox.setId(category.getId());
    }
}
