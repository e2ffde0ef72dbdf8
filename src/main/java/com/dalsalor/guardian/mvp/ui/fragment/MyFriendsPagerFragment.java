/*
 * Shows a ViewPager filled by MyFriendPagerAdapter, with four text tabs above it whose selected
 * state follows the current page. Tab clicks and page swipes both end in updateTabSelection, which
 * leaves one tab selected for indexes 0 to 3. Separately, the fragment listens on the event bus
 * for the "friends_to_detail" tag and opens a detail screen for the posted forum item, or the
 * login screen when no user is logged in. Dependencies are injected in setupFragmentComponent
 * before initView and initData build the screen.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.FriendsFragmentComponent;
import com.dalsalor.guardian.di.module.MyFriendsPagerModule;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.BlankContract;
import com.dalsalor.guardian.mvp.presenter.MyFriendsPagerPresenter;
import com.dalsalor.guardian.mvp.model.entity.MyFriendContentResult;
import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.adapter.MyFriendPagerAdapter;
import com.jess.arms.base.BaseFragment;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyFriendsPagerFragment extends BaseFragment<MyFriendsPagerPresenter> implements BlankContract.View {


    @BindView(R.id.tv_type_all)
    TextView mTvTypeAll;
    @BindView(R.id.tv_type_content)
    TextView mTvTypeContent;
    @BindView(R.id.tv_type_my_reward)
    TextView mTvTypeMyReward;
    @BindView(R.id.tv_type_my_reply)
    TextView mTvTypeMyReply;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Created in initData. It is backed by the child fragment manager, so the page fragments are
     * nested in this fragment's lifecycle.
     */
    private MyFriendPagerAdapter adapter;



    public static MyFriendsPagerFragment newInstance() {
        MyFriendsPagerFragment fragment = new MyFriendsPagerFragment();
        return fragment;
    }

    /**
     * The module receives this fragment as its view, so the injected presenter can call back into
     * it.
     */
    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        FriendsFragmentComponent.builder()
                .initialize(appComponent)
                .myFriendsPagerModule(new MyFriendsPagerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_friend_content, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new MyFriendPagerAdapter(getChildFragmentManager());
        mViewpager.setAdapter(adapter);
        // Only onPageSelected matters here: it keeps the tabs in step when the user swipes instead
        // of tapping a tab.
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ViewPager does not report the starting page through onPageSelected, so without this call
        // no tab would look selected on first display.
        updateTabSelection(0);
    }

    /**
     * Runs on the main thread for each event posted with this tag, because it builds and starts an
     * Intent from the fragment.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "friends_to_detail")
    public void toDetail(MyFriendContentResult.Result.Forum forum){
        if(GuardianApplication.isLoggedIn()){
            Intent intent=new Intent(getActivity(),FriendsDetailActivity.class);

            // Every extra is sent as a String by concatenating with an empty string. For example,
            // a type 3 item with forum_id 42 sends "42", and any other type sends its id.
            if (forum.getType()==3){// 类型 3 使用 forum_id
                intent.putExtra("forumid", "" + forum.getForum_id());
            } else{
                intent.putExtra("forumid","" + forum.getId());
            }

            intent.putExtra("arttype", "" + forum.getArticle_type());
            intent.putExtra("frienduid", "" + forum.getAppuserid());
            launchActivity(intent);
        }else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            launchActivity(intent);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        // Starts the activity from the host activity, which requires the fragment to be attached,
        // because getActivity() is otherwise null.
        getActivity().startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * setCurrentItem fires onPageSelected only when the page changes. The explicit
     * updateTabSelection call therefore also covers a tap on the tab of the page already shown.
     */
    @OnClick({R.id.tv_type_all, R.id.tv_type_content, R.id.tv_type_my_reward, R.id.tv_type_my_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type_all:
                updateTabSelection(0);
                mViewpager.setCurrentItem(0);
                break;
            case R.id.tv_type_content:
                mViewpager.setCurrentItem(1);
                updateTabSelection(1);
                break;
            case R.id.tv_type_my_reward:
                mViewpager.setCurrentItem(2);
                updateTabSelection(2);
                break;
            case R.id.tv_type_my_reply:
                mViewpager.setCurrentItem(3);
                updateTabSelection(3);
                break;
        }
    }


    /**
     * Clears all four tabs first so that at most one stays selected. For example, index 2 leaves
     * only mTvTypeMyReward selected, and an index outside 0 to 3 leaves none selected.
     */
    public void updateTabSelection(int index) {
        mTvTypeAll.setSelected(false);
        mTvTypeContent.setSelected(false);
        mTvTypeMyReward.setSelected(false);
        mTvTypeMyReply.setSelected(false);
        switch (index) {
            case 0:
                mTvTypeAll.setSelected(true);
                break;
            case 1:
                mTvTypeContent.setSelected(true);
                break;
            case 2:
                mTvTypeMyReward.setSelected(true);
                break;
            case 3:
                mTvTypeMyReply.setSelected(true);
                break;
        }
    }

}
