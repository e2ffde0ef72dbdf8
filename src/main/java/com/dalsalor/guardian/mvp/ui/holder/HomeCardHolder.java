/*
 * Fills one section with up to three items from the entity's list, shown in a three-column grid
 * under a header that carries the section name. bindData copies a capped slice of the list and
 * builds the adapter and header. It forwards header clicks (with the plate key) and item clicks
 * (with the clicked item) to the listener given to setClickListener, which is read only when a
 * click happens.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.ui.adapter.HomeCardAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeCardHolder {
    private Context context;
    private BaseViewHolder holder;
    private HomeClickListener listener;
    /**
     * Passed as the last argument of HomeClickListener.onClick: 0 for a header click, 1 for an
     * item click.
     */
    public static int headerClickType = 0;
    public static int itemClickType = 1;

    public HomeCardHolder(Context context,BaseViewHolder holder){
        this.context = context;
        this.holder = holder;
    }
    public void bindData(final HomeEntity entity){
        // With a null list the method returns before touching the RecyclerView, which keeps
        // whatever adapter it already had.
        if(entity.getData().getList() == null ){
            return;
        }
        RecyclerView recyclerView = holder.getView(R.id.rcv_list);
        int total = entity.getData().getList().size();
        final List<HomeDataResult.DataBean.ListBean> list = new ArrayList<>();
        // Caps the list at three entries: 5 entries keep indexes 0 to 2, and 2 entries are copied
        // whole.
        if(entity.getData().getList().size() > 3 ){
            list.addAll(entity.getData().getList().subList(0, 3));
        }else{
            list.addAll(entity.getData().getList());
        }


        final HomeCardAdapter adapter = new HomeCardAdapter(context, R.layout.rcv_home_card_item, list);

        View view_title = LayoutInflater.from(context).inflate(R.layout.view_home_title, null);
        TextView tv_title1 = view_title.findViewById(R.id.home_list_title_tv);
        // The header layout holds two title views; this section hides the first and puts the plate
        // name in the second.
        tv_title1.setVisibility(View.GONE);
        TextView tv_title2 = view_title.findViewById(R.id.list_title2_tv);
        tv_title2.setVisibility(View.VISIBLE);

        tv_title2.setText(entity.getData().getPlatename());
        adapter.addHeaderView( view_title );
        recyclerView.setLayoutManager(new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        recyclerView.setAdapter(adapter);

        // getHeaderLayout is non-null only after addHeaderView, which is why the header is added
        // before this.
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
                    // position is looked up in the adapter's own data, the capped copy, not in the
                    // entity's full list.
                    listener.onClick(view,adapter.getData().get(position),itemClickType);
                }
            }
        });
    }
    /**
     * A null argument is ignored, so an installed listener cannot be cleared here.
     */
    public void setClickListener(HomeClickListener listener){
        if(listener != null){
            this.listener = listener;
        }
    }
}
