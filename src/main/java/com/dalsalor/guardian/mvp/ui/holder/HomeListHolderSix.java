/*
 * Fills one home list row of video game cards. bindData copies up to three games into a
 * GameListAdapter, adds a title header with the plate name, and stacks the cards in a vertical
 * list. Only the header is wired to the HomeClickListener, which gets the plate key with
 * headerClickType.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.ui.adapter.GameListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the new-game plate: up to three video game cards under a title header. The cards open
 * the game themselves (GameListAdapter), so only header taps reach the listener.
 */
public class HomeListHolderSix {
    private Context context;
    private BaseViewHolder holder;
    private HomeClickListener listener;
    /**
     * Mutable static shared by every holder of this type.
     */
    public static int headerClickType = 0;

    public HomeListHolderSix(Context context, BaseViewHolder holder) {
        this.context = context;
        this.holder = holder;
    }

    public void bindData(final HomeEntity entity) {
        // Without a list, the row is left as it was last bound.
        if (entity.getData().getList() == null) {
            return;
        }
        RecyclerView recyclerView = holder.getView(R.id.rcv_list);
        List<HomeDataResult.DataBean.ListBean> list = new ArrayList<>();
        // Example: five games show the first three; two games show both.
        if (entity.getData().getList().size() > 3) {
            list.addAll(entity.getData().getList().subList(0, 3));
        } else {
            list.addAll(entity.getData().getList());
        }

        GameListAdapter adapter = new GameListAdapter(context, R.layout.rcv_home_video_game_item, list);

        // Same header as the other plates: the first title is hidden and the second shows the
        // plate name.
        View view_title = LayoutInflater.from(context).inflate(R.layout.view_home_title, null);
        TextView tv_title1 = view_title.findViewById(R.id.home_list_title_tv);
        tv_title1.setVisibility(View.GONE);
        TextView tv_title2 = view_title.findViewById(R.id.list_title2_tv);
        tv_title2.setVisibility(View.VISIBLE);
        tv_title2.setText(entity.getData().getPlatename());

        adapter.addHeaderView(view_title);
        // The default LinearLayoutManager is vertical, so the cards stack.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        adapter.getHeaderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is checked at tap time; with none set, the tap is dropped.
                if (listener != null) {
                    listener.onClick(view, entity.getData().getPlatekey(), headerClickType);
                }
            }
        });
    }

    public void setClickListener(HomeClickListener listener) {
        // Null leaves the previous listener in place.
        if (listener != null) {
            this.listener = listener;
        }
    }
}
