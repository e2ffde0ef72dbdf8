/*
 * Fills one section with up to three items from the entity's list, shown in a three-column grid
 * under a header with the section name. bindData copies a capped slice and builds the adapter and
 * header. Header clicks pass the plate key and item clicks pass the clicked item to the listener
 * given to setClickListener; that listener is read only when a click happens.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.ui.adapter.HomeIndexGameAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LowSpendHolder {
    private Context context;
    private BaseViewHolder holder;
    private HomeClickListener listener;
    /**
     * Passed as the last argument of HomeClickListener.onClick: 0 for a header click, 1 for an
     * item click.
     */
    public static int headerClickType = 0;
    public static int itemClickType = 1;

    public LowSpendHolder(Context context, BaseViewHolder holder){
        this.context = context;
        this.holder = holder;
    }
    public void bindData(final HomeEntity entity){
        // A null list ends the bind early, leaving the RecyclerView untouched.
        if(entity.getData().getList() == null ){
            return;
        }
        RecyclerView recyclerView = holder.getView(R.id.rcv_list);
            final int size=entity.getData().getList().size();
            final List<HomeDataResult.DataBean.ListBean> list = new ArrayList<>();
            // At 4 or more entries only indexes 0 to 2 are kept, and at 3 or fewer all are copied,
            // so the grid never exceeds three items.
            if(size >= 4){
                list.addAll(entity.getData().getList().subList(0,3));
            }else {
                list.addAll(entity.getData().getList());
            }

        HomeIndexGameAdapter adapter = new HomeIndexGameAdapter(context, R.layout.rcv_home_low_spend_item, list);

        View view_title = LayoutInflater.from(context).inflate(R.layout.view_home_title, null);
        TextView tv_title1 = view_title.findViewById(R.id.home_list_title_tv);
        // The shared title layout hides its first title and shows the plate name in the second.
        tv_title1.setVisibility(View.GONE);
        TextView tv_title2 = view_title.findViewById(R.id.list_title2_tv);
        tv_title2.setVisibility(View.VISIBLE);
        tv_title2.setText(entity.getData().getPlatename());

        adapter.addHeaderView( view_title );
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        recyclerView.setAdapter(adapter);

        // The header layout is available only once addHeaderView has run above.
        adapter.getHeaderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onClick(view,entity.getData().getPlatekey(),headerClickType);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(listener != null){
                    listener.onClick(view,adapter.getData().get(position),itemClickType);
                }
            }
        });
    }
    /**
     * A null argument is ignored, so an installed listener stays in place.
     */
    public void setClickListener(HomeClickListener listener){
        if(listener != null){
            this.listener = listener;
        }
    }
}
