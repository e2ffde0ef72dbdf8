/*
 * Shows a game's rating summary above a tabbed pager of comment lists. newInstance stores the game
 * id and name in the arguments. initData reads them, creates four fixed tab titles, gives the
 * pager an adapter built from the titles and the game, links the tabs to the pager, widens the tab
 * margins and asks the presenter for the comment summary. The presenter answers through
 * showGameComments, which fills the score, stars and comment count, or through
 * showGameCommentsError. Views are bound in onCreateView and unbound in onDestroyView through the
 * stored Unbinder.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.DaggerDetailCommentComponent;
import com.dalsalor.guardian.di.module.DetailCommentModule;
import com.dalsalor.guardian.mvp.contract.GameCommentDetailContract;
import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;
import com.dalsalor.guardian.mvp.presenter.GameCommentPresenter2;
import com.dalsalor.guardian.mvp.ui.adapter.CommentPagerAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class DetailCommentFragment extends BaseFragment<GameCommentPresenter2> implements GameCommentDetailContract.View {

    @BindView(R.id.tab_comment_title)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private CommentPagerAdapter pagerAdapter;

    /**
     * Filled by initTabTitles. Its order is both the tab order and the list the pager adapter
     * receives.
     */
    private List<String> tabTitles;

    @BindView(R.id.tv_to_comment)
    TextView mCommentCount;
    @BindView(R.id.mrb_comment_rating_bar)
    MaterialRatingBar mMaterialRatingBar;
    @BindView(R.id.tv_score)
    TextView mScore;


    /**
     * Per-instance fields, read from the arguments set by newInstance.
     */
    private String gameId;
    private String gameName;

    /**
     * A new Bundle is created and set here, because this class has no constructor that sets one.
     */
    public static DetailCommentFragment newInstance(String gId, String gName) {
        DetailCommentFragment fragment = new DetailCommentFragment();
        Bundle args = new Bundle();
        args.putString("gameId", gId);
        args.putString("gameName", gName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in onCreateView and used by onDestroyView to clear the bound fields.
     */
    Unbinder unbinder;
    View rootView ;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerDetailCommentComponent.builder()
                .appComponent(appComponent)
                .module(new DetailCommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_game_comment, container, false);
        return rootView;
    }

    /**
     * Only logs the visibility change after the base class has recorded it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        LogUtils.e("xxx",""+isVisibleToUser);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // If the arguments are missing, gameId stays null but is still passed to the pager adapter
        // and the presenter.
        if (getArguments() != null) {
            gameId = getArguments().getString("gameId");
            gameName = getArguments().getString("gameName");
        }
        initTabTitles();

        // These tabs do not last: setupWithViewPager below rebuilds the tabs from the pager
        // adapter's titles.
        for (int i = 0; i < tabTitles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(i)));
        }
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        pagerAdapter = new CommentPagerAdapter(getChildFragmentManager(), tabTitles, gameId, gameName);
        mViewPager.setAdapter(pagerAdapter);

        // This must follow setAdapter so the tabs are built from the adapter. setTabMargins works
        // on those rebuilt tab views, so it must come after this call.
        mTabLayout.setupWithViewPager(mViewPager);
        setTabMargins(mTabLayout, 15, 15);
        mPresenter.loadGameComments(gameId);

    }

    private void initTabTitles() {
        tabTitles = new ArrayList<String>();
        tabTitles.add("全部");
        tabTitles.add("评论");
        tabTitles.add("攻略");
        tabTitles.add("炫耀");
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        Toasty.success(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        getActivity().startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showGameComments(GameCommentResult result) {
        if (result != null) {
            // The score is shown with one decimal in the default locale, and the rating bar gets
            // half of it. For example, an average of 7.6 shows "7.6" and 3.8 stars.
            mScore.setText(String.format("%.1f",result.getData().getAvgscore() ));
            mMaterialRatingBar.setRating((float) (result.getData().getAvgscore() / 2));
            // Consuming every touch makes the rating bar display-only. Each result sets the
            // listener again, replacing the previous one.
            mMaterialRatingBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
            mCommentCount.setText("用户评论(" + result.getData().getCount() + ")");
        }

    }

    @Override
    public void showGameCommentsError(String msg) {
        Toasty.error(getActivity().getApplicationContext(), msg).show();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "comment_update")
    private void commentUpdate(String gameId) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Binds the layout produced through initView to the @BindView fields and keeps the
        // Unbinder for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinder.unbind throws on a second call, so it must run once per created view.
        unbinder.unbind();
    }


    /**
     * 设置tabLayout下划线左右两侧的空隙
     */
    public static void setTabMargins(TabLayout tabs, int leftDip, int rightDip) {
        // Works by reflection on each tab view inside the internal strip. Padding is removed and
        // each tab gets zero width with weight 1, so the tabs share the width equally, with the
        // given dip margins on each side.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Reads the support library's private tab strip field (mTabStrip up to support 27,
            // slidingTabIndicator in 28); if the field is absent it stays null and the next line throws.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Dip is converted to pixels with the system display metrics, and the cast drops the
        // fraction. For example, 15 dip at density 2.0 becomes 30 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        // Only tabs that exist now are changed, so tabs added later keep their old layout params.
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }

    }
}
