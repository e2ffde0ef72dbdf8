/*
 * Builds the home screen as one RecyclerView. At the top is a header with banner and link images,
 * then an optional header of recently recharged games, then the plates, each one HomeAdapter row.
 * initData wires the swipe-to-refresh and load-more listeners and fires five presenter calls:
 * header, first page, push token, awards and recent games. onRefresh repeats all of them except
 * the token. Most show methods return early while the view or the activity is unset. page is
 * advanced before a load-more request and stepped back on failure, so a retry asks for the same
 * page. Sign-in and sign-out events from the event bus renew the token and the recent games.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.common.advert.AdvertManager;
import com.dalsalor.common.db.entity.Platform;
import com.dalsalor.common.statistice.StatisticsConstant;
import com.dalsalor.common.statistice.StatisticsInfo;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.component.DaggerHomeComponent;
import com.dalsalor.guardian.di.module.HomeModule;
import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.model.entity.HomeHeaderResult;
import com.dalsalor.guardian.mvp.model.entity.RecentPayGame;
import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;
import com.dalsalor.guardian.mvp.presenter.HomePresenter;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.adapter.GameItemAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.HomeAdapter;
import com.dalsalor.guardian.mvp.ui.dialogs.AwardDialog;
import com.dalsalor.guardian.mvp.ui.dialogs.GiftDialog;
import com.dalsalor.guardian.mvp.ui.dialogs.SharePopup;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import es.dmoral.toasty.Toasty;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 首页: search bar, banners and link images above the plates (one HomeAdapter row each), loaded
 * page by page; pull to refresh. A signed-in user's awards pop up as dialogs.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    // bound by HomeFragment_ViewBinding
    RecyclerView mHomeRcv;
    SwipeRefreshLayout mSwipeLayout;
    RelativeLayout searchLayout;
    ImageView mSearchImg;
    TextView mSearchTv;
    ImageView mImageView;

    private HomeAdapter adapter;
    private LinearLayout bannerLayout;
    private LinearLayout linkLayout;
    /** One-based page of plates; back to 1 on refresh. */
    private int page = 1;
    /**
     * One statistics record reused for every share tap; setHasFrom tags it before the popup opens.
     */
    private final StatisticsInfo.StatisticsBean statisticsBean = new StatisticsInfo.StatisticsBean();
    /** The recently recharged games, a header above the plates; null until the first answer. */
    private GameItemAdapter recentAdapter;
    /**
     * The inflated recent-games header, created together with recentAdapter and shown only while
     * that adapter has games.
     */
    private View recentLayout;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHomeComponent.builder()
                .homeModule(new HomeModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSwipeLayout.setOnRefreshListener(this);
        // The spinner starts at once, before any answer; showHomeEntities, hideLoading or
        // showError turn it off.
        mSwipeLayout.setRefreshing(true);
        AppUtils.setupRecyclerView(mHomeRcv, new LinearLayoutManager(getActivity()));
        adapter = new HomeAdapter(getActivity(), new ArrayList<HomeEntity>());
        // Inflated against the list but not attached to it (false), since addHeaderView attaches
        // it to the adapter.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_header, mHomeRcv, false);
        bannerLayout = header.findViewById(R.id.home_banner_layout);
        linkLayout = header.findViewById(R.id.home_link_layout);
        // Added first, this header stays above the recent-games header that showGames adds later.
        adapter.addHeaderView(header);
        mHomeRcv.setAdapter(adapter);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // The list is passed along, so the adapter can request more when its end scrolls into
        // view.
        adapter.setOnLoadMoreListener(this, mHomeRcv);

        mPresenter.loadHeader();
        mPresenter.loadHomeList(page, true);
        mPresenter.savePushToken();
        mPresenter.loadAwards();
        mPresenter.loadRecentPayGames();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_topbar_search_layout:
            case R.id.btn_public_edit_search:
                // by name, like the advert actions: the search screen is its own module
                launchActivity(new Intent().setClassName(getActivity(), "com.dalsalor.guardian.mvp.ui.activity.SearchActivity"));
                break;
            case R.id.iv_share:
                // The share popup is anchored to mImageView.
                SharePopup.getInstance(statisticsBean.setHasFrom("home", "clkShare")).show(getActivity(), mImageView);
                break;
            default:
                break;
        }
    }

    /**
     * The push token, sent at start for the user of then, is bound again to who signs in; the
     * recent recharges are that user's.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private void onSignedIn(Object user) {
        mPresenter.savePushToken();
        mPresenter.loadRecentPayGames();
    }

    /** The recent recharges of who signed out go. */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_out")
    private void onSignedOut(String event) {
        // Before showGames has ever run there is no recent header to clear, and calling it here
        // would build one only to hide it.
        if (recentAdapter != null) {
            showGames(new ArrayList<GamesItem>(), new ArrayList<RecentPayGame.Order>());
        }
    }

    @Override
    public void onRefresh() {
        // Back to page 1, so the answer replaces the plates; the push token is not sent again on
        // refresh.
        page = 1;
        mPresenter.loadHeader();
        mPresenter.loadHomeList(page, true);
        mPresenter.loadAwards();
        mPresenter.loadRecentPayGames();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request; showError steps it back if the page fails. Worked: after
        // page 1, reaching the end asks for page 2. If that fails, page returns to 1, and the next
        // attempt asks for 2 again.
        page++;
        mPresenter.loadHomeList(page, false);
    }

    @Override
    public void showHomeEntities(List<HomeEntity> entities, boolean loadMore) {
        // While mSwipeLayout is unset the answer is dropped.
        if (mSwipeLayout == null) {
            return;
        }
        mSwipeLayout.setRefreshing(false);
        if (loadMore) {
            adapter.addData(entities);
        } else {
            adapter.setNewData(entities);
        }
        // A short page is the last one.
        if (entities.size() < HomePresenter.PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            // A page of exactly PAGE_SIZE plates keeps paging on, so one more request follows, and
            // it ends paging when it comes back short.
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showBanners(List<HomeHeaderResult.DataBean.BannerBean> banners) {
        if (bannerLayout == null) {
            return;
        }
        // Old images are removed first, so each answer replaces the row rather than adding to it;
        // a null list leaves the row empty.
        bannerLayout.removeAllViews();
        if (banners == null) {
            return;
        }
        for (HomeHeaderResult.DataBean.BannerBean banner : banners) {
            addAdvertImage(bannerLayout, banner.getImg(), advert(banner));
        }
    }

    @Override
    public void showLinkImages(List<HomeHeaderResult.DataBean.LinkimgBean> linkImages) {
        if (linkLayout == null) {
            return;
        }
        // As with the banners: cleared on every answer and left empty on null.
        linkLayout.removeAllViews();
        if (linkImages == null) {
            return;
        }
        for (HomeHeaderResult.DataBean.LinkimgBean link : linkImages) {
            addAdvertImage(linkLayout, link.getImg(), advert(link));
        }
    }

    /** Every field that AdvertManager's actions read, as the plate footer in HomeAdapter passes them. */
    private HashMap<String, String> advert(HomeHeaderResult.DataBean.BannerBean advert) {
        // Turns the advert's fields into a string map under the keys passed to AdvertManager; a
        // getter that returns null puts a null value, which HashMap accepts.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", advert.getType());
        map.put("url", advert.getUrl());
        map.put("link_id", advert.getLink_id());
        map.put("content", advert.getContent());
        map.put("key", advert.getKey());
        map.put("opentime", advert.getOpentime());
        map.put("platformid", advert.getPlatformid());
        map.put("categoryid", advert.getCategoryid());
        map.put("classifygameid", advert.getClassifygameid());
        map.put("gamename", advert.getGamename());
        map.put("gameicon", advert.getGameicon());
        map.put("style", advert.getStyle());
        map.put("name", advert.getName());
        map.put("frienduid", advert.getFrienduid());
        map.put("arttype", advert.getArttype());
        return map;
    }

    /** One image in the header; a tap runs its advert. */
    private void addAdvertImage(LinearLayout parent, String img, final HashMap<String, String> advert) {
        ImageView imageView = new ImageView(getActivity());
        // Width 0 with weight 1 makes the images share the row's width equally; the height is the
        // platform's app icon size.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(0, getResources().getDimensionPixelSize(android.R.dimen.app_icon_size), 1f));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // With no image URL the view stays blank, but a tap still runs its advert.
        if (!TextUtils.isEmpty(img)) {
            ((App) getActivity().getApplication()).getAppComponent().imageLoader().loadImage(getActivity(),
                    GlideImageConfig.builder().url(img).placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default).imageView(imageView).build());
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map was built when the image was added, so a tap runs the advert as it stood
                // at that time.
                AdvertManager.getInstance().excute(advert);
            }
        });
        parent.addView(imageView);
    }

    /**
     * A red packet shows the amount and, when it has a share link, a share button; a gift shows
     * its title and content, and "领取" opens the game's page, where gifts are claimed.
     */
    @Override
    public void showAwards(List<UserAwardResult.DataBean> awards) {
        // Dialogs need an activity, so awards that arrive without one are dropped.
        if (getActivity() == null) {
            return;
        }
        // Each award opens its own dialog, so several awards stack several dialogs.
        for (final UserAwardResult.DataBean award : awards) {
            // Type "2" is a gift; every other type, including null, gets the red packet dialog.
            if ("2".equals(award.getType())) {
                new GiftDialog(getActivity(), R.style.dialog_custom, award.getTitle(), award.getContent(), new AwardDialog.AwardListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            Intent intent = new Intent(getActivity(), GameInfoActivity.class);
                            intent.putExtra("gameId", "" + award.getGameid());
                            intent.putExtra("gameIcon", award.getGameicon());
                            intent.putExtra("gameName", award.getGamename());
                            intent.putExtra("platformid", "0");
                            launchActivity(intent);
                        }
                    }
                }).show();
            } else {
                new AwardDialog(getActivity(), R.style.dialog_custom, award.getMoney(), award.getContent(), award.getShareurl(), new AwardDialog.AwardListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm && !TextUtils.isEmpty(award.getShareurl())) {
                            // Shared as plain text through the system chooser: the award's
                            // content, a space, then the link.
                            Intent send = new Intent(Intent.ACTION_SEND);
                            send.setType("text/plain");
                            send.putExtra(Intent.EXTRA_TEXT, award.getContent() + " " + award.getShareurl());
                            launchActivity(Intent.createChooser(send, "分享"));
                        }
                    }
                }).show();
            }
        }
    }

    @Override
    public void showError(String error) {
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
        }
        // Only a failure while paging past page 1 steps page back and marks the footer failed; a
        // failure on page 1 only stops the spinner and shows the toast.
        if (adapter != null && page > 1) {
            // a tap on the failed footer asks for the page again
            page--;
            adapter.loadMoreFail();
        }
        if (getActivity() != null) {
            Toasty.error(getActivity().getApplicationContext(), error).show();
        }
    }

    @Override
    public void hideLoading() {
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showHomeList(List<HomeDataResult.DataBean.ListBean> homeList) {
    }

    /**
     * 最近充值: the signed-in user's recently recharged games; a row's "快速充值" opens the recharge
     * form of that game in the 充值 tab.
     */
    @Override
    public void showGames(List<GamesItem> games, List<RecentPayGame.Order> orders) {
        // Needs the activity to inflate the header and the adapter to hold it; answers that come
        // while either is unset are dropped.
        if (getActivity() == null || adapter == null) {
            return;
        }
        // The header and its adapter are built once, on the first answer, and reused for every
        // later one.
        if (recentAdapter == null) {
            recentLayout = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_recent, mHomeRcv, false);
            RecyclerView recent = (RecyclerView) recentLayout.findViewById(R.id.home_recent_rcv);
            recent.setLayoutManager(new LinearLayoutManager(getActivity()));
            recentAdapter = new GameItemAdapter(getActivity(), R.layout.rcv_home_charge_game_item, new ArrayList<GamesItem>(), new ArrayList<Platform>());
            recentAdapter.bindToRecyclerView(recent);
            recentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter recentGames, View view, int position) {
                    // Each GamesItem carries the order it came from; that order's game id, game
                    // name and platform id fill the recharge form.
                    RecentPayGame.Order order = ((GamesItem) recentGames.getData().get(position)).order;
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    // Opens MainActivity on the tab given by Constant.CHARGE_PAGER, tagged with
                    // StatisticsConstant.FROM_2 as where the visit came from.
                    intent.putExtra(MainActivity.TAB_POSITION, Constant.CHARGE_PAGER);
                    intent.putExtra("gameId", order.getGameid());
                    intent.putExtra("gameName", order.getPfgamename());
                    intent.putExtra("platformid", order.getPlatformid());
                    intent.putExtra("dot_from_tag", StatisticsConstant.FROM_2);
                    launchActivity(intent);
                }
            });
            adapter.addHeaderView(recentLayout);
        }
        // An empty list, as after sign-out, hides the header without removing it.
        recentLayout.setVisibility(games.isEmpty() ? View.GONE : View.VISIBLE);
        recentAdapter.setNewData(games);
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        // Here messages appear as an info toast, unlike the game fragments, which show nothing.
        Toasty.info(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        // Started from the fragment itself, not through getActivity().
        startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}
