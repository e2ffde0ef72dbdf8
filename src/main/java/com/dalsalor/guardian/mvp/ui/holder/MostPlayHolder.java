/*
 * Fills one section with up to three items from the entity's list in a three-column grid on a
 * white background, topped by a header with the section name. bindData copies a capped slice and
 * builds the adapter and header. Header clicks pass the plate key and item clicks pass the clicked
 * item to the listener given to setClickListener, which is read when each click happens.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.ui.adapter.DownloadGameAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MostPlayHolder {
    private Context context;
    private BaseViewHolder holder;
    private HomeClickListener listener;
    /**
     * Passed as the last argument of HomeClickListener.onClick: 0 for a header click, 1 for an
     * item click.
     */
    public static int headerClickType = 0;
    public static int itemClickType = 1;

    public MostPlayHolder(Context context, BaseViewHolder holder){
        this.context = context;
        this.holder = holder;
    }
    public void bindData(final HomeEntity entity){
        // With a null list nothing is bound, and the RecyclerView keeps its previous state.
        if(entity.getData().getList()==null){
            return;
        }
        RecyclerView recyclerView = holder.getView(R.id.rcv_list);
        final int size=entity.getData().getList().size();
        final List<HomeDataResult.DataBean.ListBean> list = new ArrayList<>();
        // Keeps at most three entries: a list of 7 yields indexes 0 to 2, and a list of 2 is
        // copied whole.
        if(size >= 4){
            list.addAll(entity.getData().getList().subList(0,3));
        }else{
            list.addAll(entity.getData().getList());
        }

        DownloadGameAdapter adapter = new DownloadGameAdapter(context, R.layout.rcv_home_most_play_item, list);

        View view_title = LayoutInflater.from(context).inflate(R.layout.view_home_title, null);
        TextView tv_title1 = view_title.findViewById(R.id.home_list_title_tv);
        // The first title view is hidden, and the second shows the plate name.
        tv_title1.setVisibility(View.GONE);

        TextView tv_title2 = view_title.findViewById(R.id.list_title2_tv);
        tv_title2.setVisibility(View.VISIBLE);
        tv_title2.setText( entity.getData().getPlatename() );

        adapter.addHeaderView( view_title );
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        recyclerView.setAdapter(adapter);

        // Sets an opaque white background behind the grid.
        int color = Color.parseColor("#ffffff");
        recyclerView.setBackgroundColor(color);

        // getHeaderLayout returns the header container only after addHeaderView has been called.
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
     * A null argument is ignored, so a listener, once set, cannot be cleared through this method.
     */
    public void setClickListener(HomeClickListener listener){
        if(listener != null){
            this.listener = listener;
        }
    }
}
