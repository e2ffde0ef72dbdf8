/*
 * Shows a paged feed of friend posts in a RecyclerView, with pull-to-refresh and load-more.
 * initData builds the adapter and its listeners, creates the backing list and asks for page 1.
 * loadFriends chooses the user id and game name from the login state and calls the presenter,
 * which answers through showFriends, showEmpty or hideEmpty. pageIndex and friendsItems are shared
 * by these callbacks: a refresh resets the page to 1 and replaces the list, and a load-more
 * request increments the page and appends to it. Item taps open a web page, the post detail or the
 * login screen; child taps follow, unfollow or like a post.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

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
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.component.DaggerHomeAllFriendsComponent;
import com.dalsalor.guardian.di.module.FriendsModule;
import com.dalsalor.guardian.mvp.contract.FriendContract;
import com.dalsalor.guardian.mvp.presenter.FriendsPresenter3;
import com.dalsalor.guardian.mvp.model.entity.FriendsItem;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.WebActivity;
import com.dalsalor.guardian.mvp.ui.adapter.FriendsAdapter2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class HomeAllFriendsFragment extends BaseFragment<FriendsPresenter3>
        implements SwipeRefreshLayout.OnRefreshListener, FriendContract.View2 {

    /**
     * The page number is 1-based. onRefresh resets it to 1, and each load-more request increments
     * it before loading.
     */
    private int pageIndex = 1;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * showFriends hands this list to the adapter with setNewData on refresh. Appends and local
     * like updates change it in place and then notify the adapter.
     */
    private List<FriendsItem> friendsItems;

    @BindView(R.id.rcv_friends)
    RecyclerView mRecyclerView;
    private FriendsAdapter2 adapter;
    /**
     * "0" while logged out; loadFriends sets it from the user data on each load, and it is copied
     * into every FriendsItem built afterwards.
     */
    private String userId = "0";
    private String gameName = "";
    /**
     * 1 if the user was logged in at the last onResume, else 0; only items built after that resume
     * carry the new value.
     */
    private int loginState = 0;
    /**
     * Sent unchanged as the game type with every request.
     */
    private String gameType = "0";

    public static HomeAllFriendsFragment newInstance() {
        return new HomeAllFriendsFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHomeAllFriendsComponent
                .builder()
                .appComponent(appComponent)
                .friendsModule(new FriendsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_friends, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // friendsItems must exist before loadFriends, because showFriends, showEmpty and the like
        // handler all read it.
        initRecyclerView();
        initFriendsList();
        loadFriends(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (GuardianApplication.isLoggedIn()) {
            loginState = 1;
        } else {
            loginState = 0;
        }
    }


    private void initFriendsList() {
        friendsItems = new ArrayList<>();
    }

    private void initRecyclerView() {
        AppUtils.setupRecyclerView(mRecyclerView, new LinearLayoutManager(getActivity()));
        adapter = new FriendsAdapter2(getActivity(), R.layout.rcv_friends_item);
        mRecyclerView.setAdapter(adapter);
        // Binding gives the adapter its RecyclerView, which BaseQuickAdapter uses for the empty
        // view and load-more.
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increments the page before loading, and loads with isRefresh false so
                // showFriends appends instead of replacing.
                adapter.setEnableLoadMore(true);
                pageIndex++;
                loadFriends(false);
            }
        }, mRecyclerView);
        // BaseQuickAdapter shows this layout whenever its data list is empty.
        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Article type "3" opens a web page keyed by the post id. Every other type opens
                // the detail screen with the type, the post id and the author's id.
                if (((FriendsItem) HomeAllFriendsFragment.this.adapter.getData().get(position)).getResultList().getArticle_type().equals("3")) {
                    int url = ((FriendsItem) HomeAllFriendsFragment.this.adapter.getData().get(position)).getResultList().getId();
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", "https://app.example/Index/index/gameStrategyInfo?gamestrategyid=" + url);
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), FriendsDetailActivity.class);
                    intent.putExtra("arttype", ((FriendsItem) HomeAllFriendsFragment.this.adapter.getData().get(position)).getResultList().getArticle_type());
                    // Concatenating with "" turns the numeric ids into the strings the detail
                    // screen reads.
                    intent.putExtra("forumid", "" + ((FriendsItem) HomeAllFriendsFragment.this.adapter.getData().get(position)).getResultList().getId());
                    intent.putExtra("frienduid", "" + ((FriendsItem) HomeAllFriendsFragment.this.adapter.getData().get(position)).getResultList().getAppuserid());
                    launchActivity(intent);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // These three child views share one action: open the detail screen if logged
                    // in, else the login screen.
                    case R.id.ll_comment:
                    case R.id.rcv_user_zan_content:
                    case R.id.btn_show_all:

                        if (GuardianApplication.isLoggedIn()) {
                            Intent intent = new Intent(getActivity(), FriendsDetailActivity.class);
                            intent.putExtra("arttype", ((FriendsItem) HomeAllFriendsFragment.this.adapter.getData().get(position)).getResultList().getArticle_type());
                            intent.putExtra("forumid", "" + ((FriendsItem) HomeAllFriendsFragment.this.adapter.getData().get(position)).getResultList().getId());
                            intent.putExtra("frienduid", "" + ((FriendsItem) HomeAllFriendsFragment.this.adapter.getData().get(position)).getResultList().getAppuserid());
                            launchActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        }
                        break;
                    //关注用户
                    case R.id.img_concern:
                        if (GuardianApplication.isLoggedIn()) {
                            // The button's selected state stands for "followed": unselected sends
                            // follow, selected sends unfollow. It then flips locally without
                            // waiting for the presenter's result.
                            if (!view.isSelected()) {
                                mPresenter.followUser("" + ((FriendsItem) HomeAllFriendsFragment.this.adapter.getData().get(position)).getResultList().getAppuserid());
                            } else {
                                mPresenter.unfollowUser("" + ((FriendsItem) HomeAllFriendsFragment.this.adapter.getData().get(position)).getResultList().getAppuserid());
                            }
                            view.setSelected(!view.isSelected());
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        }
                        break;
                    case R.id.ll_thumbs:

                        UserDataBean userData = GuardianApplication.getUserData();
                        // A like needs a user id. Without user data, or with an empty id, the tap
                        // goes to login and returns.
                        if (userData == null || TextUtils.isEmpty(userData.getUserid())) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                            return;
                        }
                        ImageView imgIcon = view.findViewById(R.id.img_thumbs_icon);
                        TextView tvNum = view.findViewById(R.id.tv_thumbs_number);
                        LinearLayout iconLayout = view.findViewById(R.id.ll_user_zan);

                        // Unlike the other cases, this reads friendsItems by position, so it
                        // relies on that list and the adapter data lining up. A like is sent when
                        // the post's flag is "0" or the icon is not selected; otherwise a toast
                        // refuses the repeat.
                        if ("0".equals(friendsItems.get(position).getResultList().getIsThumds()) || !imgIcon.isSelected()) {
                            mPresenter.thumbsUp("" + friendsItems.get(position).getResultList().getId());
                            FriendsResult.DataBeanX.DataBean dataBean = friendsItems.get(position).getResultList();

                            //本地追加当前用户头像并更新点赞数
                            List<FriendsResult.DataBeanX.DataBean.UserIcon> usersIcon = new ArrayList<>();
                            FriendsResult.DataBeanX.DataBean.UserIcon temp = new FriendsResult.DataBeanX.DataBean.UserIcon();
                            temp.setIcon(userData.getIcon());
                            for (FriendsResult.DataBeanX.DataBean.UserIcon userIcon : friendsItems.get(position).getResultList().getThumbsDataUsericon()) {
                                usersIcon.add(userIcon);
                            }
                            usersIcon.add(temp);
                            dataBean.setThumbsDataUsericon(usersIcon);
                            dataBean.setThumbs(friendsItems.get(position).getResultList().getThumbs() + 1);
                            dataBean.setIsThumds("1");
                            friendsItems.set(position, new FriendsItem(loginState, userId, dataBean));
                            HomeAllFriendsFragment.this.adapter.notifyDataSetChanged();
                        } else {
                            Toasty.info(getActivity().getApplicationContext(), "不能重复点赞").show();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshListener(this);
        // The spinner shows at once, since initData's first request follows right after.
        refreshLayout.setRefreshing(true);
    }


    @Override
    public void showError(String message) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        Toasty.info(getActivity(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        getActivity().startActivity(intent);

    }

    @Override
    public void killMyself() {
    }


    @Override
    public void showEmpty() {

        // The view binding sets refreshLayout to null on unbind, so a result that arrives after
        // the view is gone is ignored.
        if (refreshLayout != null) {
            if (refreshLayout.getVisibility() != View.VISIBLE) {
                refreshLayout.setVisibility(View.VISIBLE);
            }
            refreshLayout.setRefreshing(false);
            // If items are already shown, the last page has run out, so load-more ends and the
            // list stays. If there are no items, the adapter gets the empty list so its empty view
            // appears.
            if (friendsItems.size() > 0) {
                adapter.loadMoreEnd();
                adapter.notifyDataSetChanged();
            } else {
                LogUtils.getInstance();
                LogUtils.i("","showNoMore======mGameAdapter");
                adapter.setNewData(friendsItems);
                mRecyclerView.removeAllViews();
                adapter.loadMoreEnd();
            }

        }

    }

    @Override
    public void hideEmpty() {
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            // On a failed request the spinner stops, and load-more is switched off if a page load
            // was in progress; the refresh path switches it back on.
            if (adapter.isLoading()) {
                adapter.setEnableLoadMore(false);
            }
        }
        showError("网络异常");
    }

    @Override
    public void showFriends(List<FriendsResult.DataBeanX.DataBean> friends, boolean isRefresh) {
        // Results apply only when the page holds posts and the view still exists; otherwise only
        // friendsItems is cleared.
        if (refreshLayout != null && friends.size() > 0) {

            if (refreshLayout.getVisibility() != View.VISIBLE) {
                refreshLayout.setVisibility(View.VISIBLE);
            }
            refreshLayout.setRefreshing(false);

            if (isRefresh) {
                friendsItems.clear();
                for (int i = 0; i < friends.size(); i++) {
                    friendsItems.add(new FriendsItem(loginState, userId, friends.get(i)));
                }
                adapter.setNewData(friendsItems);
                // A refresh switches load-more back on, since hideEmpty may have switched it off.
                adapter.setEnableLoadMore(true);
            } else {
                for (int i = 0; i < friends.size(); i++) {
                    friendsItems.add(new FriendsItem(loginState, userId, friends.get(i)));
                }
                adapter.notifyDataSetChanged();
                // Marks this page as done, so scrolling to the end can request the next one.
                adapter.loadMoreComplete();
            }
        } else {
            friendsItems.clear();
        }
    }

    private void loadFriends(boolean isRefresh) {
        // A logged-in user sends their id and no game filter. Otherwise the id is "0" and the game
        // name comes from shared preferences under "gameName".
        if (GuardianApplication.isLoggedIn()) {
            userId = GuardianApplication.getUserData().getId();
            gameName = "";
        } else {
            userId = "0";

            gameName = SpUtils.getString(getActivity(), "gameName");
            LogUtils.d("","gamearr=="+gameName);
        }
        mPresenter.getFriends(userId, "" + pageIndex, isRefresh, null, gameType, gameName);
    }

    @Override
    public void onRefresh() {
        // The page resets before loading, so after three load-mores pageIndex goes from 4 back to
        // 1 and the list is replaced.
        pageIndex = 1;
        loadFriends(true);
    }


}
