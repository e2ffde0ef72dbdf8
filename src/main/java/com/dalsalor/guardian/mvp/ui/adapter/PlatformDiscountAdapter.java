/*
 * Shows one cell per level name and, when a platform with the same name is in the supplied list,
 * that platform's discount and icon. The span count is the number of platforms. Each time a cell
 * in a staggered grid is attached to the window, its width is set to the whole, half or a third of
 * the screen width minus fixed margins. The raw BaseQuickAdapter type is used, so convert casts
 * each item to String. Icons load through the framework image loader, with the current activity as
 * context when one is tracked.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.VipResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.util.List;

public class PlatformDiscountAdapter extends BaseQuickAdapter {
    /**
     * Held as passed in and searched by name on every bind; it must be non-null because the
     * constructor reads its size.
     */
    private List<VipResult.DataBeanX.Result.Platform> platforms;
    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;
    private Context context;
    /**
     * A count of 1 gives full width and 2 gives half; any other value, including 0, gives a third.
     */
    private int spanCount = 1;

    public PlatformDiscountAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<String> data, List<VipResult.DataBeanX.Result.Platform> platforms) {
        super(layoutResId, data);
        this.context = context;
        if (this.platforms == null) {
            this.platforms = platforms;
        }
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        spanCount = platforms.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPlatform(helper, (String) item);
    }

    /**
     * 当item显示的时候的回调
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Forwards the RecyclerView-typed callback to the BaseViewHolder overload, so the width
        // adjustment runs whichever signature is called.
        onViewAttachedToWindow((BaseViewHolder) holder);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only staggered-grid holders are resized, and the casts in adjustItemWidth rely on this
        // check; other layout managers keep the layout's own width.
        if (isStaggeredItem(holder)) {
            adjustItemWidth(holder, holder.getLayoutPosition());
        }
    }

    /**
     * 判断item是交错网格类型则返回true，否则为false
     */
    private boolean isStaggeredItem(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            return true;
        }
        return false;
    }

    /**
     * 自适应item宽度
     */
    protected void adjustItemWidth(RecyclerView.ViewHolder holder, int position) {

        if (spanCount == 1) {
            Log.e("xxx", "1");
            //根据StaggeredGridLayout自定义LayoutParams,也就是需要StaggeredGridLayoutManager.LayoutParams类型
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            // Usable width is the window width minus 48px minus 96dp in pixels, for example 1080 -
            // 48 - 288 = 744px when 96dp converts to 288px; the context must be an Activity.
            layoutParams.width = ScreenTools.getWindowsWidth((Activity) context) - 24 * 2 - ScreenTools.dip2px(context, 48 * 2);
            holder.itemView.setLayoutParams(layoutParams);
        } else if (spanCount == 2) {
            //根据StaggeredGridLayout自定义LayoutParams,也就是需要StaggeredGridLayoutManager.LayoutParams类型
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            // Half the usable width with integer division, so 745 becomes 372.
            layoutParams.width = (ScreenTools.getWindowsWidth((Activity) context) - 24 * 2 - ScreenTools.dip2px(context, 48 * 2)) / 2;
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            //根据StaggeredGridLayout自定义LayoutParams,也就是需要StaggeredGridLayoutManager.LayoutParams类型
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            // A third of the usable width, for example 744 / 3 = 248.
            layoutParams.width = (ScreenTools.getWindowsWidth((Activity) context) - 24 * 2 - ScreenTools.dip2px(context, 48 * 2)) / 3;
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Walks the platforms in order: a name match shows the discount and icon and returns, while
     * each non-match hides both, so a match later in the list still ends up visible.
     */
    protected void bindPlatform(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_level, item);

        // 展示类型对应的平台
        for (int i = 0; i < platforms.size(); i++) {
            if (platforms.get(i).getName().equals(item)) {
                helper.getView(R.id.tv_platfrom_discount).setVisibility(View.VISIBLE);
                // The discount string is a fraction scaled by ten into "折" form, for example
                // "0.85" gives 8.5 and "8.5折"; parseDouble throws on a null or non-numeric value.
                double discount = Double.parseDouble(platforms.get(i).getDiscount()) * 10;
                helper.setText(R.id.tv_platfrom_discount, discountFormat.format(discount) + "折");

                helper.getView(R.id.iv_icon_platform).setVisibility(View.VISIBLE);
                // The context comes from appComponent.appManager().getCurrentActivity() when that is non-null, and from
                // appComponent.application() otherwise.
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig
                        .builder()
                        .url(platforms.get(i).getIcon())
                        .cacheStrategy(3)
                        .imageView((ImageView) helper.getView(R.id.iv_icon_platform))
                        .build());
                return;
            } else {
                helper.getView(R.id.tv_platfrom_discount).setVisibility(View.GONE);
                helper.getView(R.id.iv_icon_platform).setVisibility(View.GONE);
            }
        }

    }

    /**
     * One decimal place and at least one integer digit, so 9 formats as "9.0" and 8.5 as "8.5".
     */
    DecimalFormat discountFormat = new DecimalFormat("0.0");
}
