/*
 * Binds each StringResult to a row that shows its nickname and a checkbox matching its selected
 * flag. A tap on the row container is reported as an item-child click, so the host decides how
 * selection changes. The constructor casts the application context to the framework App type to
 * get the app component and image loader.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.StringResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

public class AccountSelectAdapter extends BaseQuickAdapter<StringResult, BaseViewHolder> {

    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;
    private Context context;

    public AccountSelectAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<StringResult> data) {
        super(layoutResId, data);

        this.context = context;

        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, StringResult item) {
        bindAccount(helper, (StringResult) item);
    }


    protected void bindAccount(BaseViewHolder helper, StringResult item) {
        helper.setText(R.id.tv_account, item.getNickname());

        CheckBox checkBox = (CheckBox) helper.getView(R.id.chx_account_select);
        // The checkbox is set on every bind, so a recycled row never keeps the previous item's
        // tick.
        checkBox.setChecked(item.isSelected());

        helper.addOnClickListener(R.id.rl_account);
    }
}
