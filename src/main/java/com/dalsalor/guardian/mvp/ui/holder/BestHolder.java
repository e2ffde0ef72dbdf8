/*
 * Fills one list section with a four-column grid of items and a header whose two radio buttons
 * swap the grid between two prebuilt lists. The constructor keeps the context and the row holder.
 * bindData builds both lists, the adapter and the header, then wires the clicks. Those clicks
 * forward to the HomeClickListener given to setClickListener, which is read only when a click
 * happens, so it may be set before or after bindData.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.ui.adapter.BestGameAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class BestHolder {
    private Context context;
    private BaseViewHolder holder;
    private HomeClickListener listener;
    /**
     * Passed as the third argument of HomeClickListener.onClick: 0 marks a header click while btn1
     * is checked, 1 any other header click, 2 a grid item click.
     */
    public static int headerClickType = 0;
    public static int monthYearClickType = 1;
    public static int itemClickType = 2;

    public BestHolder(Context context, BaseViewHolder holder){
        this.context = context;
        this.holder = holder;
    }
    public void bindData(final HomeEntity entity){
        RecyclerView recyclerView = holder.getView(R.id.rcv_list);

        recyclerView.setLayoutManager(new GridLayoutManager(context,4));
        // Logs the sizes of the first two inner lists of getList2(); this throws if getList2() has
        // fewer than two entries, which the rest of bindData also requires.
        LogUtils.getInstance();
        LogUtils.e("xxx",entity.getData().getList2().get(0).size()+"");
        LogUtils.getInstance();
        LogUtils.e("xxx",entity.getData().getList2().get(1).size()+"");


        final  List list_month = new ArrayList<>();
        final  List list_year= new ArrayList<>();


            // Each list is capped at four entries: with 6 entries subList(0,4) keeps indexes 0 to
            // 3, and with 3 entries all 3 are copied.
            if(entity.getData().getList2().get(0).size() > 4){
                list_month.addAll(entity.getData().getList2().get(0).subList(0,4));
            }else {
                list_month.addAll(entity.getData().getList2().get(0));
            }
            if(entity.getData().getList2().get(1).size() > 4){
                list_year.addAll(entity.getData().getList2().get(1).subList(0,4));
            }else {
                list_year.addAll(entity.getData().getList2().get(1));
            }


        // The adapter starts on list_month; the radio buttons later swap its data with setNewData.
        final BestGameAdapter adapter = new BestGameAdapter(context, R.layout.rcv_home_best_item, list_month);

        View view_title = LayoutInflater.from(context).inflate(R.layout.view_home_title, null);
        AutoRelativeLayout rl = view_title.findViewById(R.id.home_list_title_layout);
        TextView tv_title1 = view_title.findViewById(R.id.home_list_title_tv);
        final RadioButton btn1 = view_title.findViewById(R.id.home_best_moth_rb);
        final RadioButton btn2 = view_title.findViewById(R.id.home_best_year_rb);

        int color = context.getResources().getColor(R.color.white);
        view_title.setBackgroundColor(color);
        recyclerView.setBackgroundColor(color);
        tv_title1.setVisibility(View.GONE);
        // The radio group is made visible and wired only when the plate key equals "monthbest";
        // otherwise the buttons get no listeners and the grid keeps list_month. getPlatekey() must
        // be non-null here.
        if(entity.getData().getPlatekey().equals("monthbest")  ){
            view_title.findViewById(R.id.home_best_rb_layout).setVisibility(View.VISIBLE);

            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int size=entity.getData().getList2().get(0).size();
                    // The same capped list is passed on every click, so switching back and forth
                    // never re-reads entity.
                    adapter.setNewData(list_month);
                }
            });
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int size=entity.getData().getList2().get(1).size();
                    adapter.setNewData(list_year);
                }
            });
        }
        adapter.addHeaderView( view_title );
        recyclerView.setAdapter(adapter);

        // getHeaderLayout is available only after addHeaderView, so this wiring must come after
        // it.
        adapter.getHeaderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click type depends on btn1's checked state at the moment of the click; with
                // no listener set, nothing happens.
                if(listener != null && btn1.isChecked()){
                    listener.onClick(view,entity.getData().getPlatekey(),headerClickType);
                }else if(listener != null){
                    listener.onClick(view,entity.getData().getPlatekey(),monthYearClickType);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(listener != null){
                    // adapter.getData() reflects the last setNewData, so the item sent comes from
                    // whichever list is currently shown.
                    listener.onClick(view,adapter.getData().get(position),itemClickType);
                }
            }
        });
    }
    /**
     * A null argument is ignored, so this method cannot clear a listener that is already
     * installed.
     */
    public void setClickListener(HomeClickListener listener){
        if(listener != null){
            this.listener = listener;
        }
    }
}
