/*
 * Binds welfare activities to rows with a name, a description and a button whose tap is reported
 * as an item-child click. The constructor copies its initial data into the welfares list, used
 * only to find the last row and hide that row's divider. Later changes to the adapter's own data
 * do not reach this copy.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.GameWelfareResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利列表 adapter
 */
public class GameWelfareAdapter extends BaseQuickAdapter<GameWelfareResult.DataListBean, BaseViewHolder> {

    /**
     * Copy of the constructor's data; its size decides which layout position counts as the last
     * row.
     */
    List<GameWelfareResult.DataListBean> welfares;

    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;

    public GameWelfareAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<GameWelfareResult.DataListBean> data) {
        super(layoutResId, data);
        if (welfares == null) {
            welfares = new ArrayList<>();
        }
        if (data != null) {
            welfares.addAll(data);
        }
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, GameWelfareResult.DataListBean item) {
        bindWelfare(helper, (GameWelfareResult.DataListBean) item);
    }

    protected void bindWelfare(BaseViewHolder helper, GameWelfareResult.DataListBean item) {
        // Newlines become spaces so the description reads as one run of text; getWelfareContent
        // must be non-null.
        String des = item.getWelfareContent().replace("\n", " ");
        helper.setText(R.id.tv_welfare_name, item.getActivityName())
                .setText(R.id.tv_welfare_des, des);

        helper.addOnClickListener(R.id.btn_welfare);

        // With three welfares the divider is hidden at layout position 2; an empty copy gives -1,
        // which no position matches.
        if (welfares != null && helper.getLayoutPosition() == welfares.size() - 1) {
            helper.setVisible(R.id.view_welfare, false);
        }

    }
}
