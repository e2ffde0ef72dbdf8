/*
 * Fills one section with up to three items from the entity's list in a three-column grid on a
 * white background, under a header showing the section name. bindData copies a capped slice and
 * builds the adapter and header. Header clicks send the plate key and item clicks send the clicked
 * item to the listener given to setClickListener, which is read only at click time.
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
import com.dalsalor.guardian.mvp.ui.adapter.HomeDiscountAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeGirlMostHolder {
    private Context context;
    private BaseViewHolder holder;
    private HomeClickListener listener;
    /**
     * Passed as the last argument of HomeClickListener.onClick: 0 for a header click, 1 for an
     * item click.
     */
    public static int headerClickType = 0;
    public static int itemClickType = 1;

    public HomeGirlMostHolder(Context context, BaseViewHolder holder){
        this.context = context;
        this.holder = holder;
    }
    public void bindData(final HomeEntity entity){
        // A null list returns early and leaves the RecyclerView as it was.
        if(entity.getData().getList() == null ){
            return;
        }
        RecyclerView recyclerView = holder.getView(R.id.rcv_list);
        int total = entity.getData().getList().size();
        final List<HomeDataResult.DataBean.ListBean> list = new ArrayList<>();
        // With 4 or more entries the first three are kept, and with 3 or fewer every entry is
        // copied, so at most three show: 4 entries give indexes 0 to 2, and 3 entries give all 3.
        if(total >= 4){
            list.addAll(entity.getData().getList().subList(0,3));
        }else{
            list.addAll(entity.getData().getList());
        }

        HomeDiscountAdapter adapter = new HomeDiscountAdapter(context, R.layout.rcv_home_girl_most_item, list);

        View view_title = LayoutInflater.from(context).inflate(R.layout.view_home_title, null);
        TextView tv_title1 = view_title.findViewById(R.id.home_list_title_tv);
        // The first title view is hidden and the plate name goes into the second.
        tv_title1.setVisibility(View.GONE);

        TextView tv_title2 = view_title.findViewById(R.id.list_title2_tv);
        tv_title2.setText( entity.getData().getPlatename() );
        tv_title2.setVisibility(View.VISIBLE);

        adapter.addHeaderView( view_title );
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        recyclerView.setAdapter(adapter);

        // The grid gets an opaque white background.
        int color = Color.parseColor("#ffffff");
        recyclerView.setBackgroundColor(color);

        // getHeaderLayout exists only after addHeaderView, so this must follow it.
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
     * A null argument is ignored, so this cannot remove an existing listener.
     */
    public void setClickListener(HomeClickListener listener){
        if(listener != null){
            this.listener = listener;
        }
    }
}
