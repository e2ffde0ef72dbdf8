/*
 * Fills one section as a vertical list of up to five items with a header title. When the entity
 * carries a recommend object, a footer image is added that reports an event and forwards that
 * object when clicked. The StatisticsBean given to the constructor is used only for that footer
 * report. bindData builds the capped list, adapter, header and footer, then wires all clicks to
 * the listener from setClickListener, which is read at click time.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.common.monitor.ReportManager;
import com.dalsalor.common.statistice.StatisticsInfo;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.ui.adapter.RecommendGameAdapter2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.ArrayList;
import java.util.List;

public class PopularNewHolder {
    private Context context;
    private BaseViewHolder holder;
    private HomeClickListener listener;
    public static int headerClickType = 0;
    public static int itemClickType = 1;
    /**
     * Third argument of HomeClickListener.onClick: 0 for the header, 1 for an item, 2 for the
     * footer.
     */
    public static int footerClickType = 2;
    StatisticsInfo.StatisticsBean statisticsBean;

    public PopularNewHolder(Context  context,BaseViewHolder holder, StatisticsInfo.StatisticsBean statisticsBean){
        this.context = context;
        this.holder = holder;
        this.statisticsBean=statisticsBean;
    }
    public void bindData(final HomeEntity entity){
        RecyclerView recyclerView = holder.getView(R.id.rcv_list);
        // getList() is read with no null check, so it must be non-null for this section.
        int total = entity.getData().getList().size();
        final List<HomeDataResult.DataBean.ListBean> list = new ArrayList<>();
        // Capped at five entries: 8 entries keep indexes 0 to 4, and 5 or fewer are copied whole.
        if(entity.getData().getList().size() > 5){
            list.addAll(entity.getData().getList().subList(0,5));
        }else{
            list.addAll(entity.getData().getList());
        }

        RecommendGameAdapter2 adapter = new RecommendGameAdapter2(context, R.layout.rcv_home_popular_new_item, list);

        View view_title = LayoutInflater.from(context).inflate(R.layout.view_home_title, null);
        View view_footer = LayoutInflater.from(context).inflate(R.layout.view_home_advertise, null);

        TextView tv_title1 = view_title.findViewById(R.id.home_list_title_tv);
        TextView tv_title2 = view_title.findViewById(R.id.list_title2_tv);
        ImageView iv = view_footer.findViewById(R.id.home_advertise_img);

        // Only the plate key "popularnew" keeps the first title view and sets the plate name on
        // it; any other key hides it and shows the name in the second title view. getPlatekey()
        // must be non-null.
        if( !entity.getData().getPlatekey().equals("popularnew")){
            tv_title1.setVisibility(View.GONE);
            tv_title2.setVisibility(View.VISIBLE);
            tv_title2.setText(entity.getData().getPlatename());
        }else{
            tv_title1.setText(entity.getData().getPlatename());
        }

        HomeDataResult.DataBean.Recommend recommend = entity.getData().getRecommend();
        if( recommend != null ){
            // The image loads only for a non-empty URL, with the default game icon as both
            // placeholder and error image; the footer is added either way.
            if(!TextUtils.isEmpty(recommend.getImg())){
                // The application context must be a com.jess.arms.base.App, or this cast throws a
                // ClassCastException.
                com.jess.arms.base.App app = (com.jess.arms.base.App) context.getApplicationContext();
                app.getAppComponent().imageLoader()
                    .loadImage(context, GlideImageConfig
                            .builder()
                            .url(recommend.getImg())
                            .placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default)
                            .cacheStrategy(3)
                            .imageView(iv)
                            .build());
            }
            adapter.addFooterView( view_footer );
            // getFooterLayout is available only after addFooterView, so the two calls must stay in
            // this order.
            adapter.getFooterLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null){
                        // The report is sent only when a listener is set, just before the listener
                        // runs; statisticsBean must be non-null at that point.
                        ReportManager.sendAppEvent(statisticsBean.setHasFrom("home", "clkPromotionMid", "16"));
                        listener.onClick(view,entity.getData().getRecommend(),footerClickType);
                    }
                }
            });
        }
        adapter.addHeaderView( view_title );
        // A plain LinearLayoutManager lays the items out one per row in a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // getHeaderLayout needs the preceding addHeaderView.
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
     * A null argument is ignored, so an existing listener cannot be cleared here.
     */
    public void setClickListener(HomeClickListener listener){
        if(listener != null){
            this.listener = listener;
        }
    }
}
