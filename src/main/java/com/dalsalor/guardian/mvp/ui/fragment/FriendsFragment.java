/*
 * Hosts a four-tab pager of child fragments, a publish button, a my-friends link and a search
 * icon, and may once show an overlay for picking preferred game categories. initData first asks
 * the presenter for categories when the user is logged in and the "gametype" flag is still true or
 * unset, then builds the pager and click listeners. The presenter answers through showGameTypes,
 * which shows the overlay, and the chosen category ids go back through uploadFriends. The selected
 * tab is saved under "tab" on each page change and restored in onResume. Taps report events
 * through ReportManager, actions needing an account send signed-out users to login, and an
 * event-bus subscriber opens a post's detail screen.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.common.monitor.ReportManager;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.ANJBaseFragment;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.component.DaggerFriendsComponent;
import com.dalsalor.guardian.di.module.FriendsModule;
import com.dalsalor.guardian.mvp.contract.FriendsListContract;
import com.dalsalor.guardian.mvp.model.entity.FriendsItem;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.dalsalor.guardian.mvp.model.entity.GameTypeResult;
import com.dalsalor.guardian.mvp.presenter.FriendsPresenter;
import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.FriendsSearchActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyFriendsActivity;
import com.dalsalor.guardian.mvp.ui.adapter.GameTypeAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.HomeTabPagerAdapter;
import com.dalsalor.guardian.mvp.ui.dialogs.SharePopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class FriendsFragment extends ANJBaseFragment<FriendsPresenter> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, View.OnTouchListener,
        FriendsListContract.FriendsListView {

    @BindView(R.id.tab_my_friends)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager_friend)
    ViewPager mViewPager;

    /**
     * Created in initViewPager with the fixed titles; the child fragments come from
     * HomeTabPagerAdapter.
     */
    HomeTabPagerAdapter pagerAdapter;

    @BindView(R.id.tv_right_title)
    TextView btn_upload;

    @BindView(R.id.iv_search_title)
    ImageView mSearchView;

    @BindView(R.id.tv_my_friends)
    TextView mMyFriendsTv;

    @BindView(R.id.stub_view)
    ViewStub mViewStub;
    @BindView(R.id.rl_contain)
    RelativeLayout mRelativeLayout;

    /**
     * These overlay views are looked up only in showLikeView after the stub has been inflated and
     * stay null until then.
     */
    RecyclerView likeTypeGrid;
    TextView confirmTv;
    TextView cancelTv;
    private View likeView;

    /**
     * Guards ViewStub.inflate, which can run only once; later shows change visibility instead.
     */
    boolean likeViewInflated = false;


    public static FriendsFragment newInstance() {
        return new FriendsFragment();
    }
    /**
     * initViewPager selects whatever value this holds at that time, and onResume overwrites it
     * from preferences.
     */
    int tabIndex = 0 ;
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFriendsComponent.builder()
                .appComponent(appComponent)
                .friendsModule(new FriendsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_friends_layout, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Runs before the pager is built; the overlay appears only once the presenter calls
        // showGameTypes.
        checkGameType();

        initViewPager();

        bindClickListeners();

    }

    private void bindClickListeners() {
        btn_upload.setOnClickListener(this);
        mMyFriendsTv.setOnClickListener(this);
        mSearchView.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Values outside 0..3 read from preferences fall back to the first tab, e.g. a stored 5
        // shows tab 0.
        tabIndex = SpUtils.getInt(getContext(), "tab", 0);
        if(tabIndex<0||tabIndex>3) {
            tabIndex =0;
        }
        mViewPager.setCurrentItem(tabIndex);
    }

    private void initViewPager() {
        // Four titles, so valid positions are 0 to 3, matching the clamp in onResume and the
        // reporting branches below.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("圈子");
        titles.add("攻略");
        titles.add("提问");
        pagerAdapter = new HomeTabPagerAdapter(getChildFragmentManager(), titles);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(tabIndex);
        // setOnPageChangeListener replaces any earlier listener; only onPageSelected does any
        // work.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Saves the selected position so onResume returns to the same tab.
                SpUtils.putInt(getContext(), "tab",position);
                // Each position sends its own click event under "social", all with the same third
                // argument.
                if (position == 0) {
                    ReportManager.sendAppEvent(statistics.setHasFrom("social","clkAll", "23"));
                } else if (position == 1) {
                    ReportManager.sendAppEvent(statistics.setHasFrom("social","clkSocial", "23"));
                } else if (position == 2) {
                    ReportManager.sendAppEvent(statistics.setHasFrom("social","clkResearch", "23"));
                } else if (position == 3) {
                    ReportManager.sendAppEvent(statistics.setHasFrom("social","clkAsk", "23"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tabs take their labels from the adapter's titles; margins are then applied through
        // DetailCommentFragment's helper with the values 5 and 5 as given.
        mTabLayout.setupWithViewPager(mViewPager);
        DetailCommentFragment.setTabMargins(mTabLayout, 5, 5);

    };

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void hideFriendsProgress() {
    }

    @Override
    public void showFriendsError(String msg) {
    }
    @Override
    public void showFriendsList(List<FriendsResult.DataBeanX.DataBean> dataList , boolean isRefresh) {
    }

    @Override
    public void showMessage(String msg) {
        Toasty.info(getActivity(), msg).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        getActivity().startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void finishFriendsView() {

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns false so touches are never consumed here.
        return false;
    }

    private void showLikeView(final List<GameTypeResult.Category> categories) {

        // Returns early when the stub is unbound or when both the bound container and the root
        // view are null; getView() is dereferenced further down.
        if(mViewStub==null||(mRelativeLayout==null&&getView()==null)) return;

        // Clearing the flag before showing means checkGameType will not request categories again,
        // even if the user cancels.
        SpUtils.putBoolean(getActivity(),"gametype",false);

        LogUtils.getInstance().d("","showLikeView======");
        // A fresh set on each show, so earlier choices are not carried over; ids are stored as
        // strings and repeats collapse.
        final Set<String> selectedTypes = new HashSet<>();
        if (!likeViewInflated) {
            mViewStub.inflate();
            likeViewInflated = true;
        } else {
            // After inflation, ViewStub.setVisibility is forwarded to the inflated view, which is
            // how the overlay is shown again.
            mViewStub.setVisibility(View.VISIBLE);
        }

        // The overlay is found by its own id through the fragment root, since the stub has been
        // replaced in the hierarchy by the inflated layout.
        likeView = getView().findViewById(R.id.view_like_type);
        confirmTv = likeView.findViewById(R.id.tv_like_true);
        cancelTv = likeView.findViewById(R.id.tv_like_cancle);
        // Consume touches so they do not reach the views below the overlay
        likeView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        likeTypeGrid = likeView.findViewById(R.id.grid_like_type);
        GameTypeAdapter typeAdapter = new GameTypeAdapter(getActivity(), R.layout.view_like_item, categories);
        // Categories are laid out three per row.
        GridLayoutManager gridManager = new GridLayoutManager(getActivity(), 3);
        likeTypeGrid.setLayoutManager(gridManager);
        likeTypeGrid.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item view is cast to CheckBox, so each item's root must be one; its
                // checked state after the click decides whether the id is added or removed.
                if (((CheckBox) view).isChecked()) {
                    selectedTypes.add(categories.get(position).getId()+"");
                } else {
                    selectedTypes.remove(categories.get(position).getId()+"");
                }
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the overlay through the stub, then hands the presenter the same set object
                // the grid clicks filled.
                mViewStub.setVisibility(View.INVISIBLE);

                mPresenter.uploadFriends(selectedTypes);
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only hides the overlay; nothing is uploaded.
                mViewStub.setVisibility(View.INVISIBLE);
            }
        });
    }
    private void checkGameType() {
        // The flag defaults to true, so a logged-in user who has never been shown the overlay
        // triggers a category request.
        if (GuardianApplication.isLoggedIn() && SpUtils.getBoolean(getActivity(), "gametype", true)){
            mPresenter.loadGameTypes();
        }
    }

    @Override
    public void showGameTypes(List<GameTypeResult.Category> categories) {
        // An empty list shows nothing; categories must not be null.
        if (categories.size()>0){
            showLikeView(categories);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_right_title:
                ReportManager.sendAppEvent(statistics.setHasFrom("social","clkPublish", "23"));

                // Logged-in users get the share popup anchored to the publish button; signed-out
                // users are sent to login.
                if(GuardianApplication.isLoggedIn())
                    SharePopup.getInstance(statistics).show(getActivity(), btn_upload);
                    else
                    startActivity(new Intent(getActivity(), LoginActivity.class));

                break;
            case R.id.tv_my_friends:
                ReportManager.sendAppEvent(statistics.setHasFrom("social","clkMySocial", "23"));
                if(!GuardianApplication.isLoggedIn()){
                    launchActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    launchActivity(new Intent(getActivity(), MyFriendsActivity.class));
                }
                break;

            case R.id.iv_search_title:
                ReportManager.sendAppEvent(statistics.setHasFrom("social", "clkSearch", "23"));
                launchActivity(new Intent(getActivity(), FriendsSearchActivity.class));
                break;
        }

    }
    /**
     * Receives FriendsItem events tagged "friends_to_detail" on the main thread and passes the
     * article type, the forum id and the author's user id to the detail screen, the two ids as
     * strings.
     */
    @Subscriber(mode = ThreadMode.MAIN , tag = "friends_to_detail")
    public void toDetail(FriendsItem item){
        if(GuardianApplication.isLoggedIn()){
            Intent intent = new Intent(getActivity(), FriendsDetailActivity.class);
            intent.putExtra("arttype",item.getResultList().getArticle_type());
            intent.putExtra("forumid", item.getResultList().getId()+"");
            intent.putExtra("frienduid", item.getResultList().getAppuserid()+"");
            launchActivity(intent);
        } else {
            launchActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

}
