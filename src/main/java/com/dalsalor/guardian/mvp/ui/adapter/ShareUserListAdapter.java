/*
 * Lists users from a share user list, each row showing the item's creation time and phone number
 * exactly as given. convert hands every item to bindShareUser, which is protected so a subclass
 * can override it.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.ShareUserListResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

/**
 * 我的用户  Adapter
 */
public class ShareUserListAdapter extends BaseQuickAdapter<ShareUserListResult.DataBeanX.DataBean, BaseViewHolder>{

    private ImageLoader imageLoader;
    private AppComponent appComponent;
    private Context context;
    public ShareUserListAdapter(Context mContext,@LayoutRes int layoutId, @Nullable List<ShareUserListResult.DataBeanX.DataBean> data) {
        super(layoutId, data);
        this.context=mContext;
        // The application context must be the framework's App instance, or the cast throws
        // ClassCastException. The component and image loader taken from it are kept as fields.
        appComponent = ((App) mContext.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareUserListResult.DataBeanX.DataBean item) {
        bindShareUser(helper,item);
    }

    protected void bindShareUser(BaseViewHolder holder,final ShareUserListResult.DataBeanX.DataBean item) {

        // Both values are set as they come, with no formatting of the time or the phone number.
        holder.setText(R.id.tv_my_user_time,item.getCreate_time())
                .setText(R.id.tv_my_user_phone,item.getPhone());

    }
}
