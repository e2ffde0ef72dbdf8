/*
 * Binds a mixed list of home-screen entries into a RecyclerView, choosing a layout from each
 * entry's integer type and filling it either through a dedicated holder object or through inline
 * code for the hot-games and advertisement rows. The constructor registers each type code against
 * a layout and reads the recharge status once. convert casts every item to HomeEntity, and
 * convertItem dispatches on the view type. The click listeners installed on each bind send an
 * analytics event through ReportManager. They then start either the more-games screen with the
 * section's key, name and style, or the game detail screen with the tapped game's id, icon and
 * name. When the adapter is attached to a grid, every row spans all of its columns.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.common.advert.AdvertManager;
import com.dalsalor.common.monitor.ReportManager;
import com.dalsalor.common.statistice.StatisticsInfo;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.ANJBaseActivity;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.MoreGameActivity;
import com.dalsalor.guardian.mvp.ui.holder.BestHolder;
import com.dalsalor.guardian.mvp.ui.holder.HomeCardHolder;
import com.dalsalor.guardian.mvp.ui.holder.HomeClickListener;
import com.dalsalor.guardian.mvp.ui.holder.HomeGirlMostHolder;
import com.dalsalor.guardian.mvp.ui.holder.HomeListHolderEleven;
import com.dalsalor.guardian.mvp.ui.holder.HomeListHolderSix;
import com.dalsalor.guardian.mvp.ui.holder.LowSpendHolder;
import com.dalsalor.guardian.mvp.ui.holder.MostPlayHolder;
import com.dalsalor.guardian.mvp.ui.holder.PopularNewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 * 首页adapter
 */
public class HomeAdapter extends BaseQuickAdapter {

    /**
     * Application-wide component taken from the application context in the constructor; it
     * supplies the image loader, the current activity and the application that serve as the
     * context for every image load in this adapter.
     */
    private com.jess.arms.di.component.AppComponent appComponent;
    /**
     * Loader cached from the component once, so each bind reuses it instead of asking the
     * component again.
     */
    private ImageLoader imageLoader;
    /**
     * Formats the first-recharge discount with exactly one decimal place, so 8.5 stays "8.5" and 9
     * becomes "9.0"; DecimalFormat rounds extra digits with its default half-even mode.
     */
    DecimalFormat discountFormat;
    /**
     * Formats rebate points with no decimals, so 5.0 becomes "5"; any fraction is rounded with
     * DecimalFormat's default half-even mode.
     */
    DecimalFormat integerFormat;
    /**
     * Used both to build intents and to start activities. When it is an ANJBaseActivity, the
     * more-games intents also get a from tag through putFromTag.
     */
    private Context context;
    /**
     * Read once in the constructor, so a later change to the stored value only takes effect in a
     * newly created adapter. The value "2" hides discount labels and "1" enables the rebate-points
     * line. It is always compared as a constant's equals argument, so a null value just means
     * neither rule applies.
     */
    private String rechargeStatus;
    /**
     * One statistics bean is shared by every click in this adapter and also handed to
     * PopularNewHolder. Each event is built by calling setHasFromByTag on this instance with the
     * section's plate key, and the result is sent.
     */
    private StatisticsInfo.StatisticsBean statisticsBean;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the data list must be a HomeEntity; any other object fails this cast with
        // a ClassCastException when its row is bound.
        convertItem(helper, (HomeEntity) item);
    }

    /**
     * The application context of the given context must be a com.jess.arms.base.App, or the cast
     * below fails. The data list goes straight to BaseQuickAdapter, which keeps the items rendered
     * by convert.
     */
    public HomeAdapter(Context context, List data) {
        super(data);

        // Both formats are created once here and reused on every bind rather than built per row.
        discountFormat = new DecimalFormat("0.0");
        integerFormat = new DecimalFormat("0");
        statisticsBean = new StatisticsInfo.StatisticsBean();

        this.context = context;
        // The component is looked up through the application, so the adapter works the same
        // whatever activity context is passed in.
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        // Read from SharedPreferences under the key "rechargeStatus" using the context from
        // AppUtils2 rather than the constructor argument.
        rechargeStatus = SpUtils.getString(AppUtils2.getContext(), "rechargeStatus");

        // The view type of each row is the entity's own getType value, so the numbers that
        // entities carry must match the codes registered below to get their layouts.
        setMultiTypeDelegate(new MultiTypeDelegate<HomeEntity>() {
            @Override
            protected int getItemType(HomeEntity entity) {
                return entity.getType();
            }
        });

        // Types 5, 6, 8, 9, 10, 11, 12 and 17 share home_item_list and are told apart only by the
        // holder convertItem creates for them. Types 15, 4, 3 and 16 get their own layouts but
        // have no case in convertItem, so they are shown exactly as inflated.
        getMultiTypeDelegate().registerItemType(15, R.layout.view_home_diviler_line)
                .registerItemType(4, R.layout.view_home_title)
                .registerItemType(3, R.layout.rcv_home_popular_new_item)
                .registerItemType(14, R.layout.view_home_advertise)
                .registerItemType(5, R.layout.home_item_list)
                .registerItemType(6, R.layout.home_item_list)
                .registerItemType(8, R.layout.home_item_list)
                .registerItemType(9, R.layout.home_item_list)
                .registerItemType(10, R.layout.home_item_list)
                .registerItemType(13, R.layout.view_home_hot_tv)
                .registerItemType(11, R.layout.home_item_list)
                .registerItemType(12, R.layout.home_item_list)
                .registerItemType(17, R.layout.home_item_list)
                .registerItemType(16, R.layout.item_video_layout);
    }

    /**
     * The view type read from the holder equals entity.getType(), as set by the delegate. A new
     * holder object and a new click listener are created on every bind, so each listener closes
     * over the entity that is currently bound. Recycled rows therefore never act on a previous
     * entity's data.
     */
    protected void convertItem(BaseViewHolder helper, final HomeEntity entity) {
        switch (helper.getItemViewType()) {
            case 14:
                // Type 14 is an image-only row, filled by convertAdvertise from the first list
                // entry.
                convertAdvertise(helper, entity);
                break;
            case 6:
                // The holder fills the row from the entity. Through HomeClickListener it reports
                // the tapped data and a position value, which is compared with the holder's
                // click-type constants.
                HomeListHolderSix holderSix = new HomeListHolderSix(context, helper);
                holderSix.bindData(entity);
                holderSix.setClickListener(new HomeClickListener() {
                    @Override
                    public void onClick(View view, Object data, int position) {
                        // Only the header tap is handled for type 6; a tap carrying any other
                        // position value does nothing.
                        if (position == HomeListHolderSix.headerClickType) {
                            // Two events are sent in order: reportPlatform logs event 6 with the
                            // plate key and name, and then the "clkRecomMore" app event is built
                            // from the shared statistics bean.
                            reportPlatform(entity);
                            ReportManager.sendAppEvent(statisticsBean.setHasFromByTag("home","clkRecomMore","16", entity.getData().getPlatekey()));
                            // The more-games screen receives the section's plate key, plate name
                            // and style as the extras "key", "name" and "style".
                            Intent intent = new Intent(context, MoreGameActivity.class);
                            intent.putExtra("key", entity.getData().getPlatekey());
                            intent.putExtra("name", entity.getData().getPlatename());
                            intent.putExtra("style", entity.getData().getStyle());
                            // The from tag and the extra keyed by the plate key are added only
                            // when the context is an ANJBaseActivity; otherwise the intent is
                            // started with just the three section extras.
                            if(context instanceof ANJBaseActivity) {
                                ((ANJBaseActivity)context).putFromTag(intent,"4");
                                intent.putExtra("", entity.getData().getPlatekey());
                            }
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            case 5:
                // Type 5 handles two kinds of tap. A header tap opens the section's more-games
                // list, and any other position is treated as a tap on one game of the list.
                MostPlayHolder mostPlayHolder = new MostPlayHolder(context, helper);
                mostPlayHolder.bindData(entity);
                mostPlayHolder.setClickListener(new HomeClickListener() {
                    @Override
                    public void onClick(View view, Object data, int position) {
                        if (position == MostPlayHolder.headerClickType) {
                            reportPlatform(entity);
                            ReportManager.sendAppEvent(statisticsBean.setHasFromByTag("home","clkRecomMore","16", entity.getData().getPlatekey()));
                            Intent intent = new Intent(context, MoreGameActivity.class);
                            intent.putExtra("key", entity.getData().getPlatekey());
                            intent.putExtra("name", entity.getData().getPlatename());
                            intent.putExtra("style", entity.getData().getStyle());
                            if(context instanceof ANJBaseActivity) {
                                ((ANJBaseActivity)context).putFromTag(intent,"4");
                                intent.putExtra("", entity.getData().getPlatekey());
                            }
                            context.startActivity(intent);
                            LogUtils.getInstance();
                            LogUtils.e("xxx", "" + data);
                        } else {
                            // For a game tap, data must be a HomeDataResult.DataBean.ListBean; any
                            // other object throws ClassCastException at the casts below.
                            ReportManager.sendAppEvent(statisticsBean.setHasFromByTag("home", "clkRecomGame","16", entity.getData().getPlatekey()));
                            LogUtils.getInstance();
                            LogUtils.e("xxx", "" + ((HomeDataResult.DataBean.ListBean) data).getClassifygameid());
                            Intent intent = new Intent(context, GameInfoActivity.class);
                            // The game id is concatenated onto an empty string, so the extra is
                            // always a String, for example 1024 becomes "1024". The platform id is
                            // always sent as the string "0".
                            intent.putExtra("gameId", "" + ((HomeDataResult.DataBean.ListBean) data).getClassifygameid());
                            intent.putExtra("gameIcon", ((HomeDataResult.DataBean.ListBean) data).getGameicon());
                            intent.putExtra("gameName", ((HomeDataResult.DataBean.ListBean) data).getGamename());
                            intent.putExtra("platformid", "" + 0);

                            intent.putExtra("dot_from_tag","16" );
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            case 8:
                // Type 8 follows the same header and game routing as type 5.
                HomeGirlMostHolder girlMostHolder = new HomeGirlMostHolder(context, helper);
                girlMostHolder.bindData(entity);
                girlMostHolder.setClickListener(new HomeClickListener() {
                    @Override
                    public void onClick(View view, Object data, int position) {
                        if (position == HomeGirlMostHolder.headerClickType) {
                            reportPlatform(entity);
                            ReportManager.sendAppEvent(statisticsBean.setHasFromByTag("home","clkRecomMore","16", entity.getData().getPlatekey()));
                            Intent intent = new Intent(context, MoreGameActivity.class);
                            intent.putExtra("key", entity.getData().getPlatekey());
                            intent.putExtra("name", entity.getData().getPlatename());
                            intent.putExtra("style", entity.getData().getStyle());
                            if(context instanceof ANJBaseActivity) {
                                ((ANJBaseActivity)context).putFromTag(intent,"4");
                                intent.putExtra("", entity.getData().getPlatekey());
                            }
                            context.startActivity(intent);
                            LogUtils.getInstance();
                            LogUtils.e("xxx", "" + data);
                        } else {
                            // Unlike the game taps of types 5, 9, 10, 11, 12 and 17, this
                            // game-detail intent carries no "dot_from_tag" extra.
                            ReportManager.sendAppEvent(statisticsBean.setHasFromByTag("home", "clkRecomGame","16", entity.getData().getPlatekey()));
                            LogUtils.getInstance();
                            LogUtils.e("xxx", "" + ((HomeDataResult.DataBean.ListBean) data).getClassifygameid());
                            Intent intent = new Intent(context, GameInfoActivity.class);
                            intent.putExtra("gameId", "" + ((HomeDataResult.DataBean.ListBean) data).getClassifygameid());
                            intent.putExtra("gameIcon", ((HomeDataResult.DataBean.ListBean) data).getGameicon());
                            intent.putExtra("gameName", ((HomeDataResult.DataBean.ListBean) data).getGamename());
                            intent.putExtra("platformid", "" + 0);
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            case 9:
                // Type 9 routes taps exactly as type 5 does, with the same events and extras.
                LowSpendHolder lowSpendHolder = new LowSpendHolder(context, helper);
                lowSpendHolder.bindData(entity);
                lowSpendHolder.setClickListener(new HomeClickListener() {
                    @Override
                    public void onClick(View view, Object data, int position) {
                        if (position == LowSpendHolder.headerClickType) {
                            reportPlatform(entity);
                            ReportManager.sendAppEvent(statisticsBean.setHasFromByTag("home","clkRecomMore","16", entity.getData().getPlatekey()));
                            Intent intent = new Intent(context, MoreGameActivity.class);
                            intent.putExtra("key", entity.getData().getPlatekey());
                            intent.putExtra("name", entity.getData().getPlatename());
                            intent.putExtra("style", entity.getData().getStyle());
                            if(context instanceof ANJBaseActivity) {
                                ((ANJBaseActivity)context).putFromTag(intent,"4");
                                intent.putExtra("", entity.getData().getPlatekey());
                            }
                            context.startActivity(intent);
                            LogUtils.getInstance();
                            LogUtils.e("xxx", "" + data);
                        } else {
                            ReportManager.sendAppEvent(statisticsBean.setHasFromByTag("home", "clkRecomGame","16", entity.getData().getPlatekey()));
                            LogUtils.getInstance();
                            LogUtils.e("xxx", "" + ((HomeDataResult.DataBean.ListBean) data).getClassifygameid());
                            Intent intent = new Intent(context, GameInfoActivity.class);
                            intent.putExtra("gameId", "" + ((HomeDataResult.DataBean.ListBean) data).getClassifygameid());
                            intent.putExtra("gameIcon", ((HomeDataResult.DataBean.ListBean) data).getGameicon());
                            intent.putExtra("gameName", ((HomeDataResult.DataBean.ListBean) data).getGamename());
                            intent.putExtra("platformid", "" + 0);

                            intent.putExtra("dot_from_tag","16" );
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            case 10:
                // Type 10 has two header-style targets. Both send the "clkRecomGame" event keyed
                // by the first plate key, and neither adds the from tag.
                BestHolder bestHolder = new BestHolder(context, helper);
                bestHolder.bindData(entity);
                bestHolder.setClickListener(new HomeClickListener() {
                    @Override
                    public void onClick(View view, Object data, int position) {
                        // The first header opens the list for platekey and platename, after
                        // reportPlatform records them.
                        if (position == BestHolder.headerClickType) {
                            reportPlatform(entity);
                            ReportManager.sendAppEvent(statisticsBean.setHasFromByTag("home","clkRecomGame","16", entity.getData().getPlatekey()));
                            Intent intent = new Intent(context, MoreGameActivity.class);
                            intent.putExtra("key", entity.getData().getPlatekey());
                            intent.putExtra("name", entity.getData().getPlatename());
                            intent.putExtra("style", entity.getData().getStyle());
                            context.startActivity(intent);
                        } else if (position == BestHolder.monthYearClickType) {
                            reportPlatformTwo(entity);
                            ReportManager.sendAppEvent(statisticsBean.setHasFromByTag("home","clkRecomGame","16", entity.getData().getPlatekey()));
                            Intent intent = new Intent(context, MoreGameActivity.class);
                            intent.putExtra("key", entity.getData().getPlatekey2());
                            intent.putExtra("name", entity.getData().getPlatename2());
                            intent.putExtra("style", entity.getData().getStyle());
                            context.startActivity(intent);
                        } else {
                            ReportManager.sendAppEvent(statisticsBean.setHasFromByTag("home","clkRecomGame","16", entity.getData().getPlatekey()));
                            LogUtils.getInstance();
                            LogUtils.e("xxx", "" + ((HomeDataResult.DataBean.ListBean) data).getClassifygameid());
                            Intent intent = new Intent(context, GameInfoActivity.class);
                            intent.putExtra("gameId", "" + ((HomeDataResult.DataBean.ListBean) data).getClassifygameid());
                            intent.putExtra("gameIcon", ((HomeDataResult.DataBean.ListBean) data).getGameicon());
                            intent.putExtra("gameName", ((HomeDataResult.DataBean.ListBean) data).getGamename());
                            intent.putExtra("platformid", "" + 0);

                            intent.putExtra("dot_from_tag","16" );
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            case 11:
                // Type 11 routes a header tap to the more-games list and any other tap to the
                // detail screen of the tapped game.
                HomeListHolderEleven holderEleven = new HomeListHolderEleven(context, helper);
                holderEleven.bindData(entity);
                holderEleven.setClickListener(new HomeClickListener() {
                    @Override
                    public void onClick(View view, Object data, int position) {
                        if (position == HomeListHolderEleven.headerClickType) {
                            reportPlatform(entity);
                            ReportManager.sendAppEvent(statisticsBean.setHasFromByTag("home","clkRecomMore","16", entity.getData().getPlatekey()));
                            Intent intent = new Intent(context, MoreGameActivity.class);
                            intent.putExtra("key", entity.getData().getPlatekey());
                            intent.putExtra("name", entity.getData().getPlatename());
                            intent.putExtra("style", entity.getData().getStyle());
                            if(context instanceof ANJBaseActivity) {
                                ((ANJBaseActivity)context).putFromTag(intent,"4");
                                intent.putExtra("", entity.getData().getPlatekey());
                            }
                            context.startActivity(intent);
                        } else {
                            ReportManager.sendAppEvent(statisticsBean.setHasFromByTag("home", "clkRecomGame","16", entity.getData().getPlatekey()));
                            LogUtils.getInstance();
                            LogUtils.e("xxx", "" + ((HomeDataResult.DataBean.ListBean) data).getClassifygameid());
                            Intent intent = new Intent(context, GameInfoActivity.class);
                            intent.putExtra("gameId", "" + ((HomeDataResult.DataBean.ListBean) data).getClassifygameid());
                            intent.putExtra("gameIcon", ((HomeDataResult.DataBean.ListBean) data).getGameicon());
                            intent.putExtra("gameName", ((HomeDataResult.DataBean.ListBean) data).getGamename());
                            intent.putExtra("platformid", "" + 0);
                            intent.putExtra("dot_from_tag","16" );
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            case 12:
                // Type 12 routes taps exactly as type 5 does, with the same events and extras.
                HomeCardHolder cardHolder = new HomeCardHolder(context, helper);
                cardHolder.bindData(entity);
                cardHolder.setClickListener(new HomeClickListener() {
                    @Override
                    public void onClick(View view, Object data, int position) {
                        if (position == HomeCardHolder.headerClickType) {
                            reportPlatform(entity);
                            ReportManager.sendAppEvent(statisticsBean.setHasFromByTag("home","clkRecomMore","16", entity.getData().getPlatekey()));
                            Intent intent = new Intent(context, MoreGameActivity.class);
                            intent.putExtra("key", entity.getData().getPlatekey());
                            intent.putExtra("name", entity.getData().getPlatename());
                            intent.putExtra("style", entity.getData().getStyle());
                            if(context instanceof ANJBaseActivity) {
                                ((ANJBaseActivity)context).putFromTag(intent,"4");
                                intent.putExtra("", entity.getData().getPlatekey());
                            }
                            context.startActivity(intent);
                            LogUtils.getInstance();
                            LogUtils.e("xxx", "" + data);
                        } else {
                            ReportManager.sendAppEvent(statisticsBean.setHasFromByTag("home", "clkRecomGame","16", entity.getData().getPlatekey()));
                            LogUtils.getInstance();
                            LogUtils.e("xxx", "" + ((HomeDataResult.DataBean.ListBean) data).getClassifygameid());
                            Intent intent = new Intent(context, GameInfoActivity.class);
                            intent.putExtra("gameId", "" + ((HomeDataResult.DataBean.ListBean) data).getClassifygameid());
                            intent.putExtra("gameIcon", ((HomeDataResult.DataBean.ListBean) data).getGameicon());
                            intent.putExtra("gameName", ((HomeDataResult.DataBean.ListBean) data).getGamename());
                            intent.putExtra("platformid", "" + 0);
                            intent.putExtra("dot_from_tag","16" );

                            context.startActivity(intent);
                        }
                    }
                });
                break;
            case 13:
                // Type 13 is bound inline by convertHotGames instead of through a holder object.
                convertHotGames(helper, entity);
                break;
            case 17:
                // Type 17 is the only holder that receives the shared statistics bean. It reports
                // three kinds of tap: header, footer and game.
                PopularNewHolder popularNewHolder = new PopularNewHolder(context, helper, statisticsBean);
                popularNewHolder.bindData(entity);
                popularNewHolder.setClickListener(new HomeClickListener() {
                    @Override
                    public void onClick(View view, Object data, int position) {
                        if (position == PopularNewHolder.headerClickType) {
                            reportPlatform(entity);
                            ReportManager.sendAppEvent(statisticsBean.setHasFromByTag("home","clkRecomMore","16", entity.getData().getPlatekey()));
                            Intent intent = new Intent(context, MoreGameActivity.class);
                            intent.putExtra("key", entity.getData().getPlatekey());
                            intent.putExtra("name", entity.getData().getPlatename());
                            intent.putExtra("style", entity.getData().getStyle());
                            if(context instanceof ANJBaseActivity) {
                                ((ANJBaseActivity)context).putFromTag(intent,"4");
                                intent.putExtra("", entity.getData().getPlatekey());
                            }
                            context.startActivity(intent);
                            LogUtils.getInstance();
                            LogUtils.e("xxx", "" + data);

                        } else if(position == PopularNewHolder.footerClickType){
                            HomeDataResult.DataBean.Recommend datas = (HomeDataResult.DataBean.Recommend) data;
                            // All 14 recommendation fields are copied into a string map under
                            // fixed keys, for AdvertManager to read. Fields whose getters return
                            // null are stored as null values, which HashMap allows.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("url", datas.getUrl());
                            map.put("type", datas.getType());
                            map.put("link_id", datas.getLink_id());
                            map.put("content", datas.getContent());
                            map.put("key", datas.getKey());
                            map.put("opentime", datas.getOpentime());
                            map.put("platformid", datas.getPlatformid());
                            map.put("categoryid", datas.getCategoryid());
                            map.put("classifygameid", datas.getClassifygameid());
                            map.put("gamename", datas.getGamename());
                            map.put("style", datas.getStyle());
                            map.put("name", datas.getName());
                            map.put("frienduid", datas.getFrienduid());
                            map.put("arttype", datas.getArttype());
                            // Any exception thrown by AdvertManager is caught and printed, so a
                            // bad recommendation ends only this tap and does not propagate out of
                            // the click handler.
                            try {
                                AdvertManager.getInstance().excute(map);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Any other position is a game tap and is handled like the game branch
                            // of type 5.
                            ReportManager.sendAppEvent(statisticsBean.setHasFromByTag("home","clkRecomGame","16", entity.getData().getPlatekey()));
                            LogUtils.getInstance();
                            LogUtils.e("xxx", "" + ((HomeDataResult.DataBean.ListBean) data).getClassifygameid());
                            Intent intent = new Intent(context, GameInfoActivity.class);
                            intent.putExtra("gameId", "" + ((HomeDataResult.DataBean.ListBean) data).getClassifygameid());
                            intent.putExtra("gameIcon", ((HomeDataResult.DataBean.ListBean) data).getGameicon());
                            intent.putExtra("gameName", ((HomeDataResult.DataBean.ListBean) data).getGamename());
                            intent.putExtra("platformid", "" + 0);

                            intent.putExtra("dot_from_tag","16" );
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            // View types without a case here, such as 3, 4, 15 and 16, keep their inflated layout
            // untouched and get no click handling.
            default:
                break;
        }
    }

    /**
     * Records analytics event 6 through ReportManager with the section's first plate key and name,
     * as a two-entry map under "key" and "name".
     */
    private void reportPlatform(HomeEntity entity) {
        HashMap<String, String> map = new HashMap<>();
        map.put("key", entity.getData().getPlatekey());
        map.put("name", entity.getData().getPlatename());
        ReportManager.onEvent(context, 6, map);
    }

    /**
     * Same as reportPlatform, but it reports the second plate's key and name. Only the second
     * header of type 10 calls it.
     */
    private void reportPlatformTwo(HomeEntity entity) {
        HashMap<String, String> map = new HashMap<>();
        map.put("key", entity.getData().getPlatekey2());
        map.put("name", entity.getData().getPlatename2());
        ReportManager.onEvent(context, 6, map);
    }

    /**
     * The span lookup is installed only when the RecyclerView already has a GridLayoutManager at
     * the moment this adapter is attached; any other layout manager is left as it is.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every view type, listed or not, returns the full span count. With a span
                    // count of 4, for example, each row takes all 4 columns, so the grid lays out
                    // as a single column.
                    int type = getItemViewType(position);
                    switch (type) {
                        case 15:
                        case 4:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 3:
                            return gridLayoutManager.getSpanCount();
                        default:
                            return gridLayoutManager.getSpanCount();
                    }

                }
            });
        }
    }


    /**
     * Fills the hot-games row with at most the first two games of the entity's list. It also wires
     * both game tiles and the "more" text to their screens. getData() and getList() must be
     * non-null, because the list size is read before anything else.
     */
    void convertHotGames(BaseViewHolder helper, final HomeEntity entity) {

        // An empty list hides both tiles, and a single game hides only the second tile. Nothing in
        // this method makes a hidden tile visible again.
        if (entity.getData().getList().size() == 0) {  // 重置默认
            helper.setVisible(R.id.home_hot_game_layout, false);
            helper.setVisible(R.id.home_hot_game2_layout, false);
        } else if (entity.getData().getList().size() == 1) { // 设置只有一个热门
            helper.setVisible(R.id.home_hot_game2_layout, false);
        }

        // The first tile reads list element 0 when it is clicked, not when it is bound, so it
        // opens whatever game is first in the list at that time.
        helper.getView(R.id.home_hot_game_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportManager.sendAppEvent(statisticsBean.setHasFromByTag("home","clkRecomGame","16", entity.getData().getPlatekey()));
                Intent intent = new Intent(context, GameInfoActivity.class);
                intent.putExtra("gameId", "" + entity.getData().getList().get(0).getClassifygameid());
                intent.putExtra("gameIcon", entity.getData().getList().get(0).getGameicon());
                intent.putExtra("gameName", entity.getData().getList().get(0).getGamename());
                intent.putExtra("platformid", "" + 0);
                context.startActivity(intent);
            }
        });

        // The second tile reads element 1 at click time; it is hidden when the list holds fewer
        // than two games.
        helper.getView(R.id.home_hot_game2_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportManager.sendAppEvent(statisticsBean.setHasFromByTag("home","clkRecomGame","16", entity.getData().getPlatekey()));
                Intent intent = new Intent(context, GameInfoActivity.class);
                intent.putExtra("gameId", "" + entity.getData().getList().get(1).getClassifygameid());
                intent.putExtra("gameIcon", entity.getData().getList().get(1).getGameicon());
                intent.putExtra("gameName", entity.getData().getList().get(1).getGamename());
                intent.putExtra("platformid", "" + 0);
                context.startActivity(intent);
            }
        });

        // The "more" text opens the section's more-games list with the same extras and from tag as
        // a header tap in convertItem, but it sends no reportPlatform event.
        helper.getView(R.id.home_hot_more_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportManager.sendAppEvent(statisticsBean.setHasFromByTag("home","clkRecomMore","16", entity.getData().getPlatekey()));
                Intent intent = new Intent(context, MoreGameActivity.class);
                intent.putExtra("key", entity.getData().getPlatekey());
                intent.putExtra("name", entity.getData().getPlatename());
                intent.putExtra("style", entity.getData().getStyle());

                if(context instanceof ANJBaseActivity) {
                    ((ANJBaseActivity)context).putFromTag(intent,"4");
                    intent.putExtra("", entity.getData().getPlatekey());
                }
                context.startActivity(intent);
            }
        });

        // The loop returns as soon as i reaches 2. For a list of 5 games only indices 0 and 1 are
        // bound, and for a list of 1 only index 0 is.
        for (int i = 0; i < entity.getData().getList().size(); i++) {
            if (i >= 2) {
                return;
            }
            // The first discount is a fraction scaled by ten, so "0.85" gives 8.5, formatted as
            // "8.5折". It is parsed only when the discount is shown, so other games may leave it
            // null or empty.
            HomeDataResult.DataBean.ListBean game = entity.getData().getList().get(i);
            String discount = game.getIspay() == 1 && game.getShow_discount() == 1
                    ? discountFormat.format(Double.parseDouble(game.getFrist_discount()) * 10) + "折" : "";
            if (i == 0) {
                // Images load against the current activity when there is one, and otherwise
                // against the application. The default game icon is shown both while loading and
                // when the load fails.
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                        GlideImageConfig.builder()
                                .url(entity.getData().getList().get(i).getGameicon())
                                .placeholder(R.mipmap.icon_game_default)
                                .errorPic(R.mipmap.icon_game_default)
                                .cacheStrategy(3)
                                .imageView((ImageView) helper.getView(R.id.home_hot_icon_img))
                                .build());
                // The size line joins size and type with a slash, so a size of "50M" and a type of
                // "RPG" show as "50M/RPG".
                helper.setText(R.id.home_hot_name_tv, entity.getData().getList().get(i).getGamename())
                        .setText(R.id.home_hot_size_tv, entity.getData().getList().get(i).getSize() + "/" + entity.getData().getList().get(i).getType());

                //判断是否为充值游戏
                if (entity.getData().getList().get(i).getIspay() == 1) {
                    //判断是否为首冲折扣
                    if (entity.getData().getList().get(i).getShow_discount() == 1) {
                        // A paying game with a first-recharge discount never shows the rebate
                        // line; the discount label replaces it.
                        helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                        //是否显示折扣信息
                        if ("2".equals(rechargeStatus)) {
                            // A recharge status of "2" hides the discount label. Any other value,
                            // null included, shows it with the text computed above.
                            helper.setGone(R.id.home_hiot_discount_tv, false);
                        } else {
                            helper.setGone(R.id.home_hiot_discount_tv, true);
                        }
                        helper.setText(R.id.home_hiot_discount_tv, discount);
                    } else {
                        // A paying game without a shown discount hides the discount label, and may
                        // show the rebate line instead.
                        helper.setGone(R.id.home_hiot_discount_tv, false);
                        //判断是否享有平台币返利
                        if ("1".equals(rechargeStatus)) {
                            // The rebate line appears only when the status is "1" and firstrebate
                            // is neither null, empty, nor exactly "0.000".
                            if (TextUtils.isEmpty(entity.getData().getList().get(i).getFirstrebate()) || "0.000".equals(entity.getData().getList().get(i).getFirstrebate())) {
                                helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                            } else {
                                helper.getView(R.id.rl_platfrom_integral).setVisibility(View.VISIBLE);
                                // The rebate is multiplied by 100 and rounded to a whole number,
                                // so "0.05" gives 5 and the text "每充1元送5积分". A non-numeric value
                                // makes Float.valueOf throw NumberFormatException.
                                helper.setText(R.id.tv_platfrom_integral, "每充1元送" + integerFormat.format(Float.valueOf(entity.getData().getList().get(i).getFirstrebate()) * 100) + "积分");
                            }
                        } else {
                            helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A non-paying game shows neither the discount label nor the rebate line.
                    helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                    helper.setGone(R.id.home_hiot_discount_tv, false);
                }
            } else if (i == 1) {
                // Fills the second tile just as the first, using the views whose ids end in 2,
                // including the discount computed for this game.
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                        GlideImageConfig.builder()
                                .url(entity.getData().getList().get(i).getGameicon())
                                .placeholder(R.mipmap.icon_game_default)
                                .errorPic(R.mipmap.icon_game_default)
                                .cacheStrategy(3)
                                .imageView((ImageView) helper.getView(R.id.home_hot_icon2_img))
                                .build());
                helper.setText(R.id.home_hot_name2_tv, entity.getData().getList().get(i).getGamename())
                        .setText(R.id.home_hot_size2_tv, entity.getData().getList().get(i).getSize() + "/" + entity.getData().getList().get(i).getType());

                // Applies the same paying, discount and rebate rules as the first tile, but to the
                // second tile's views.
                if (entity.getData().getList().get(i).getIspay() == 1) {
                    if (entity.getData().getList().get(i).getShow_discount() == 1) {
                        helper.getView(R.id.rl_platfrom_integral2).setVisibility(View.GONE);
                        //是否显示折扣信息
                        if ("2".equals(rechargeStatus)) {
                            helper.setGone(R.id.home_hot_discount2_tv, false);
                        } else {
                            helper.setGone(R.id.home_hot_discount2_tv, true);
                        }
                        helper.setText(R.id.home_hot_discount2_tv, discount);
                    } else {
                        helper.setGone(R.id.home_hot_discount2_tv, false);
                        //判断是否享有平台币返利
                        if ("1".equals(rechargeStatus)) {
                            if (TextUtils.isEmpty(entity.getData().getList().get(i).getFirstrebate()) || "0.000".equals(entity.getData().getList().get(i).getFirstrebate())) {
                                helper.getView(R.id.rl_platfrom_integral2).setVisibility(View.GONE);
                            } else {
                                helper.getView(R.id.rl_platfrom_integral2).setVisibility(View.VISIBLE);
                                helper.setText(R.id.tv_platfrom_integral2, "每充1元送" + integerFormat.format(Float.valueOf(entity.getData().getList().get(i).getFirstrebate()) * 100) + "积分");
                            }
                        } else {
                            helper.getView(R.id.rl_platfrom_integral2).setVisibility(View.GONE);
                        }
                    }
                } else {
                    helper.getView(R.id.rl_platfrom_integral2).setVisibility(View.GONE);
                    helper.setGone(R.id.home_hot_discount2_tv, false);
                }
            }
        }
    }

    /**
     * Shows the image of the first list entry as the advertisement. The list must hold at least
     * one entry, or get(0) throws IndexOutOfBoundsException. No click handling is set here.
     */
    private void convertAdvertise(BaseViewHolder helper, HomeEntity entity) {

        String imgurl = entity.getData().getList().get(0).getImg();
        // Image loading uses the same context choice and default icon as the hot-games tiles, so
        // the placeholder appears until the image arrives or fails.
        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                GlideImageConfig.builder()
                        .url(imgurl)
                        .placeholder(R.mipmap.icon_game_default)
                        .errorPic(R.mipmap.icon_game_default)
                        .cacheStrategy(3)
                        .imageView((ImageView) helper.getView(R.id.home_advertise_img))
                        .build());
    }

}
