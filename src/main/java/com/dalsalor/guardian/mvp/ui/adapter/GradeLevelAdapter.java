/*
 * Lists membership grade levels, each row showing a VIP name, the score for that level and its
 * privilege text. getItemViewType alternates rows between types 1 and 2. bindLevelItem, reached
 * through convert, reads that type back from the holder to pick the row background. The
 * showPrivilege flag is fixed at construction, and when false it hides the privilege column in
 * every row.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.MyGradeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

/**
 * 等级特权  Adapter
 */
public class GradeLevelAdapter extends BaseQuickAdapter<MyGradeResult.DataBean.LevelBean,BaseViewHolder>{
    private Context context;
    private AppComponent appComponent;
    private ImageLoader imageLoader;
    private List<MyGradeResult.DataBean.LevelBean> levels;
    private boolean showPrivilege;
    public GradeLevelAdapter(Context mContext,@LayoutRes int layoutId, @Nullable List<MyGradeResult.DataBean.LevelBean> data, boolean isLookMyGrade) {
        super(layoutId, data);
        // levels is always null here, so it simply aliases the list passed in; a null data list
        // leaves it null.
        if (levels == null) {
            levels = data;
        }
        this.context=mContext;
        // The application context must be the framework's App instance, or this cast throws
        // ClassCastException.
        appComponent = ((App) mContext.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        showPrivilege=isLookMyGrade;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    @Override
    protected void convert(BaseViewHolder helper, MyGradeResult.DataBean.LevelBean item) {
        bindLevelItem(helper,item);
    }

    @Override
    public int getItemViewType(int position) {
        // Odd positions get view type 2 and even ones type 1, giving alternating row backgrounds;
        // an empty data list keeps everything at type 1.
        if (getData().size() > 0 && position % 2 != 0) {
            return 2;
        }
        return 1;
    }

    protected void bindLevelItem(BaseViewHolder holder, final MyGradeResult.DataBean.LevelBean item) {
        // Reads the type set by getItemViewType. Type 1 (positions 0, 2, 4 and so on) gets the
        // grade background colour, and type 2 (positions 1, 3 and so on) gets white. Any other
        // type leaves the background unchanged.
        switch (holder.getItemViewType()){
            case 1:
                holder.getView(R.id.grade_item_layout).setBackgroundColor(context.getResources().getColor(R.color.grade_integral_rcv_bg));
                break;
            case 2:
                holder.getView(R.id.grade_item_layout).setBackgroundColor(context.getResources().getColor(R.color.white));
                break;
        }

        holder.setText(R.id.grade_item_vip_name_tv,item.getVip_name())
                .setText(R.id.grade_item_vip_integral_tv,item.getScore_level())
                .setText(R.id.grade_item_prerogative_tv,item.getPrivilege());
        // No branch sets this view back to VISIBLE. Since showPrivilege never changes after
        // construction, every holder takes the same branch.
        if (!showPrivilege){
            //没有特权
            holder.getView(R.id.grade_item_prerogative_tv).setVisibility(View.GONE);
        }
    }
}
