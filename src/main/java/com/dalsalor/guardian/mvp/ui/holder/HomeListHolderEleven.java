/*
 * Fills one home list row of strategy games. bindData copies at most four games from the entity
 * into a StrategyGameAdapter, adds a title header with the plate name, and attaches both to the
 * row's RecyclerView in a four-column grid. Header taps and item taps go to the HomeClickListener
 * set through setClickListener, tagged with headerClickType or itemClickType.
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
import com.dalsalor.guardian.mvp.ui.adapter.StrategyGameAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the strategy-game plate: up to four games in a four-column grid under a title header.
 */
public class HomeListHolderEleven {
    private Context context;
    private BaseViewHolder holder;
    private HomeClickListener listener;
    /**
     * Mutable statics shared by every holder of this type; listeners compare the position argument
     * against them.
     */
    public static int headerClickType = 0;
    public static int itemClickType = 1;

    public HomeListHolderEleven(Context context, BaseViewHolder holder) {
        this.context = context;
        this.holder = holder;
    }

    public void bindData(final HomeEntity entity) {
        // With no list the row is not rebound and keeps whatever adapter it had.
        if (entity.getData().getList() == null) {
            return;
        }
        RecyclerView recyclerView = holder.getView(R.id.rcv_list);
        List<HomeDataResult.DataBean.ListBean> list = new ArrayList<>();
        // Copied into a new list so the adapter doesn't hold a view of the entity's list; e.g.
        // seven games give items 0 to 3.
        if (entity.getData().getList().size() > 4) {
            list.addAll(entity.getData().getList().subList(0, 4));
        } else {
            list.addAll(entity.getData().getList());
        }

        StrategyGameAdapter adapter = new StrategyGameAdapter(context, R.layout.rcv_home_strategy_item, list);

        // Inflated without a parent, so the root layout params of view_home_title are not applied.
        View view_title = LayoutInflater.from(context).inflate(R.layout.view_home_title, null);
        TextView tv_title1 = view_title.findViewById(R.id.home_list_title_tv);
        tv_title1.setVisibility(View.GONE);
        TextView tv_title2 = view_title.findViewById(R.id.list_title2_tv);
        tv_title2.setVisibility(View.VISIBLE);
        tv_title2.setText(entity.getData().getPlatename());

        adapter.addHeaderView(view_title);
        // A new adapter and layout manager are built on every bind.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);

        // The click is set on the adapter's header container, not on view_title itself.
        adapter.getHeaderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The listener is read at tap time, so one set after binding still receives
                    // taps.
                    listener.onClick(view, entity.getData().getPlatekey(), headerClickType);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // Passes the tapped ListBean taken from the adapter's data.
                    listener.onClick(view, adapter.getData().get(position), itemClickType);
                }
            }
        });
    }

    public void setClickListener(HomeClickListener listener) {
        // Null is ignored, so a listener once set can't be cleared.
        if (listener != null) {
            this.listener = listener;
        }
    }
}
