/*
 * Shows each reply as the user name followed by a colon, with the reply text or a "[图片]"
 * placeholder. The list is given at construction, and each bind goes through convert to
 * convertReply. The image loader and context are set up in the constructor but are not used in
 * binding.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.ReplyArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

public class ReplyAdapter extends BaseQuickAdapter<ReplyArray, BaseViewHolder> {
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, ReplyArray item) {
        convertReply(helper, item);
    }

    /**
     * The application context must be a com.jess.arms.base.App, or the cast throws
     * ClassCastException. The context is also kept for later use.
     */
    public ReplyAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<ReplyArray> data) {
        super(layoutResId, data);
        this.context = context;

        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    protected void convertReply(BaseViewHolder helper, ReplyArray item) {

        TextView name = helper.getView(R.id.tv_text);
        TextView tv_content = helper.getView(R.id.tv_content);

        name.setText(item.getUsername() + ":");

        // Both null and empty reply text show the placeholder, so the content view never stays
        // blank or keeps an old value.
        if (TextUtils.isEmpty(item.getReply_con())) {
            tv_content.setText("[图片]");
        } else {
            tv_content.setText(item.getReply_con());
        }
    }
}
