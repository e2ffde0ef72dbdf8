/*
 * Main screen: a bottom bar of six tab buttons switches pages inside one container. The
 * presenter's results drive the update dialog, the service button, the two red dots and one-time
 * notices. selectTab is the only path for page changes, whether from the launching intent, from
 * onNewIntent or from taps. It keeps mCurrentTab, the tab fragments' visibility and the bar's
 * colours in step. Requests go out in initData, in onResume and on sign-in or sign-out events. The
 * View methods below take the results and update the fields and views.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.db.dao.NoticeDao;
import com.dalsalor.common.db.entity.Notice;
import com.dalsalor.common.db.manager.NoticeManager;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerMainComponent;
import com.dalsalor.guardian.di.module.MainModule;
import com.dalsalor.guardian.mvp.contract.SettingsContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.NewNotice;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;
import com.dalsalor.guardian.mvp.presenter.MainPresenter;
import com.dalsalor.guardian.mvp.ui.dialogs.KefuPopup;
import com.dalsalor.guardian.mvp.ui.dialogs.UpdateDialog;
import com.dalsalor.guardian.mvp.ui.fragment.ChargeFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameFragment;
import com.dalsalor.guardian.mvp.ui.fragment.HomeFragment;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.List;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 主页: the bottom tab bar, one fragment per page in the container, and the app-level checks
 * (version update, customer service, the message and forum red dots, the newest notice). The page
 * is chosen by the int extra "TabPosition" (Constant.*_PAGER), on start and whenever the activity
 * is started again.
 */
public class MainActivity extends com.jess.arms.base.BaseActivity<MainPresenter> implements SettingsContract.View {
    /**
     * Intent extra key for the page to open; initData and onNewIntent both fall back to
     * Constant.HOME_PAGER when it is missing.
     */
    public static final String TAB_POSITION = "TabPosition";
    /**
     * Tag prefix for page fragments, followed by the page index. selectTab hides only fragments
     * carrying this prefix, so any other fragment in the manager is left alone. The tag also lets
     * a fragment that was added earlier be found again instead of being added twice.
     */
    private static final String TAB_TAG = "main_tab_";

    @BindView(R.id.container)
    FrameLayout mContainer;
    @BindView(R.id.iv_home)
    ImageView mIvHome;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.ll_home)
    RelativeLayout mLlHome;
    @BindView(R.id.iv_game)
    ImageView mIvGame;
    @BindView(R.id.tv_game)
    TextView mTvGame;
    @BindView(R.id.ll_game)
    RelativeLayout mLlGame;
    @BindView(R.id.iv_comments)
    ImageView mIvComments;
    @BindView(R.id.tv_comments)
    TextView mTvComments;
    @BindView(R.id.ll_comments)
    RelativeLayout mLlComments;
    @BindView(R.id.iv_charge)
    ImageView mIvCharge;
    @BindView(R.id.tv_charge)
    TextView mTvCharge;
    @BindView(R.id.ll_charge)
    RelativeLayout mLlCharge;
    @BindView(R.id.iv_category)
    ImageView mIvCategory;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.ll_category)
    RelativeLayout mLlCategory;
    @BindView(R.id.iv_user)
    ImageView mIvUser;
    @BindView(R.id.tv_user)
    TextView mTvUser;
    @BindView(R.id.ll_user)
    RelativeLayout mLlUser;
    @BindView(R.id.activity_main)
    LinearLayout mActivityMain;
    @BindView(R.id.main_service_img)
    ImageView mServiceImg;
    @BindView(R.id.message_point)
    View mMessagePoint;
    @BindView(R.id.message_forum_point)
    View mForumPoint;

    /**
     * Index of the page now shown. It starts at -1, before any page has been selected, and
     * selectTab's early return compares against it.
     */
    private int mCurrentTab = -1;
    /**
     * Customer-service contacts; null until loaded.
     */
    private UserServiceResult.DataBean mUserService;
    /**
     * Held so that a second version result does not stack another dialog, and so onDestroy can
     * dismiss it.
     */
    private UpdateDialog mUpdateDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Fills mPresenter through the generated component; MainModule receives this activity as
        // the view the presenter reports to.
        DaggerMainComponent.builder()
                .setMainModule(new MainModule(this))
                .setAppComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The starting page is chosen before the network loads are sent, so the container has
        // content while they run.
        selectTab(getIntent().getIntExtra(TAB_POSITION, Constant.HOME_PAGER));
        mPresenter.checkVersion();
        mPresenter.loadUserService();
        mPresenter.loadPayType();
    }

    /** The dots are checked at start and on every return to this screen. */
    @Override
    protected void onResume() {
        super.onResume();
        refreshDots();
    }

    private void refreshDots() {
        // The answers set the dots: showTip sets the message dot and showResult sets the forum
        // dot.
        mPresenter.loadMessageStatus();
        mPresenter.loadForumRecord();
    }

    /** Signing in or out changes whose messages and posts the dots count. */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private void onSignedIn(Object user) {
        // The event's value is not used; only the refresh matters.
        refreshDots();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login_out")
    private void onSignedOut(String event) {
        refreshDots();
    }

    /** 推送通知跳转到首页后 开启获取通知窗口: posted after the game list loads. */
    @Subscriber(mode = ThreadMode.MAIN, tag = "request_notice_window")
    private void onRequestNotice(Boolean request) {
        // The notice arrives in showNotice, which skips notices already recorded.
        mPresenter.loadNotice();
    }

    /** 跳转到下载界面: a started download leads to 我的下载. */
    @Subscriber(mode = ThreadMode.MAIN, tag = "to_download_activity")
    private void onToDownloads(String event) {
        launchActivity(new Intent(this, MyDownloadActivity.class));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the intent that first started the
        // activity.
        setIntent(intent);
        // Asking for the page already shown does nothing, because of selectTab's early return.
        selectTab(intent.getIntExtra(TAB_POSITION, Constant.HOME_PAGER));
    }

    @OnClick({R.id.ll_home, R.id.ll_game, R.id.ll_comments, R.id.ll_charge, R.id.ll_category, R.id.ll_user, R.id.main_service_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                selectTab(Constant.HOME_PAGER);
                break;
            case R.id.ll_game:
                selectTab(Constant.GAME_PAGER);
                break;
            case R.id.ll_comments:
                selectTab(Constant.COMMENTS_PAGER);
                break;
            case R.id.ll_charge:
                selectTab(Constant.CHARGE_PAGER);
                break;
            case R.id.ll_category:
                selectTab(Constant.CLASSIFY_PAGER);
                break;
            case R.id.ll_user:
                selectTab(Constant.USER_AGENT_PAGER);
                break;
            case R.id.main_service_img:
                if (mUserService != null) {
                    // Contacts loaded through showUserService are shown in the popup.
                    KefuPopup.getInstance().show(this, mUserService);
                } else {
                    // Not loaded (yet): ask again so a later tap can show it.
                    mPresenter.loadUserService();
                    Toasty.info(getApplicationContext(), "获取客服信息失败").show();
                }
                break;
        }
    }

    /**
     * Shows the page of the given index in the container: its fragment is added once and then
     * shown/hidden; an index without a fragment leaves the container empty.
     */
    private void selectTab(int position) {
        // A repeated tap on the current page starts no transaction and does not clear the forum
        // dot again.
        if (position == mCurrentTab) {
            return;
        }
        mCurrentTab = position;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Finds a fragment added on an earlier visit, so it is shown again rather than created a
        // second time.
        Fragment target = fm.findFragmentByTag(TAB_TAG + position);
        List<Fragment> added = fm.getFragments();
        for (Fragment fragment : added) {
            // Every other page fragment is hidden; the target is skipped so that it is not hidden
            // and shown in the same transaction.
            if (fragment != target && fragment.getTag() != null && fragment.getTag().startsWith(TAB_TAG)) {
                ft.hide(fragment);
            }
        }
        if (target == null) {
            target = createTabFragment(position);
            // An index with no fragment adds nothing. Since the other pages were hidden above, the
            // container then appears empty, yet mCurrentTab still records the index.
            if (target != null) {
                ft.add(R.id.container, target, TAB_TAG + position);
            }
        } else {
            ft.show(target);
        }
        // Unlike commit(), this does not throw when the state is already saved, for example when
        // onNewIntent arrives while the activity is stopped. The change may then be lost on
        // restore.
        ft.commitAllowingStateLoss();
        // FRIENDS_PAGER has no button on the bar, so selecting it leaves all six buttons
        // unselected.
        updateTabBar(position);
        if (position == Constant.FRIENDS_PAGER && mForumPoint.getVisibility() == View.VISIBLE) {
            mForumPoint.setVisibility(View.GONE);
            // Opening the friends page counts as reading the forum: the dot is hidden right away,
            // and the server is told.
            mPresenter.readForumRecord();
        }
    }

    /**
     * The fragment of each page, or null for the integration task/shop pages: those screens are in
     * the integration plugin, and these tabs are only the fallback when it is not loaded.
     */
    private Fragment createTabFragment(int position) {
        switch (position) {
            case Constant.FRIENDS_PAGER:
                return com.dalsalor.guardian.mvp.ui.fragment.FriendsFragment.newInstance();
            case Constant.HOME_PAGER:
                return HomeFragment.newInstance();
            case Constant.GAME_PAGER:
                return GameFragment.newInstance();
            case Constant.COMMENTS_PAGER:
                return com.dalsalor.guardian.mvp.ui.fragment.HotCommentsFragment.newInstance();
            case Constant.CLASSIFY_PAGER:
                return com.dalsalor.guardian.mvp.ui.fragment.ClassifyFragment.newInstance();
            case Constant.USER_AGENT_PAGER:
                return com.dalsalor.guardian.mvp.ui.fragment.UserCenterFragment.newInstance();
            case Constant.CHARGE_PAGER:
                return ChargeFragment.newInstance();
            default:
                // Any index not listed above also gets null.
                return null;
        }
    }

    private void updateTabBar(int position) {
        setTabSelected(mIvHome, mTvHome, position == Constant.HOME_PAGER);
        setTabSelected(mIvGame, mTvGame, position == Constant.GAME_PAGER);
        setTabSelected(mIvComments, mTvComments, position == Constant.COMMENTS_PAGER);
        setTabSelected(mIvCharge, mTvCharge, position == Constant.CHARGE_PAGER);
        setTabSelected(mIvCategory, mTvCategory, position == Constant.CLASSIFY_PAGER);
        setTabSelected(mIvUser, mTvUser, position == Constant.USER_AGENT_PAGER);
    }

    private void setTabSelected(ImageView icon, TextView text, boolean selected) {
        // The same colour tints the icon and its label: yellow3 when selected, black6 otherwise.
        int color = ContextCompat.getColor(this, selected ? R.color.yellow3 : R.color.black6);
        icon.setColorFilter(color);
        text.setTextColor(color);
    }

    /**
     * Offers the update when the server sends a download address.
     */
    @Override
    public void showVersion(VersionResult version) {
        VersionResult.DataBean data = version.getData();
        // Nothing is offered without data, a non-empty download address and a non-null must flag.
        // For example, a result with downurl "" returns here.
        if (data == null || TextUtils.isEmpty(data.getDownurl()) || data.getMust() == null) {
            return;
        }
        // If an earlier dialog is still open, later version results are dropped.
        if (mUpdateDialog != null && mUpdateDialog.isShowing()) {
            return;
        }
        mUpdateDialog = new UpdateDialog(this, R.style.dialog_custom, version, null);
        mUpdateDialog.show();
    }

    @Override
    public void showUserService(UserServiceResult.DataBean service) {
        // A null value here means the next tap on the service button asks for it again.
        mUserService = service;
    }

    /**
     * Forum read record: a non-empty, non-"0" data field means there is something unread.
     */
    @Override
    public void showResult(BaseResult result) {
        String data = result.getData();
        // For example, data "3" sets unread, while null, "" and "0" all clear it.
        boolean unread = !TextUtils.isEmpty(data) && !"0".equals(data);
        // If the user is already on the friends page, the record is marked read at once and no dot
        // is shown.
        if (unread && mCurrentTab == Constant.FRIENDS_PAGER) {
            // already on the page the dot stands for
            mPresenter.readForumRecord();
            unread = false;
        }
        mForumPoint.setVisibility(unread ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSwitch(boolean showService) {
        // The customer-service button is hidden entirely when the switch is off, so it cannot be
        // tapped.
        mServiceImg.setVisibility(showService ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showList(List<String> imgList) {
    }

    @Override
    public void showError(String error) {
        Toasty.error(getApplicationContext(), error).show();
    }

    /** The number of unread messages: the tab bar's message dot shows while it is not 0. */
    @Override
    public void showTip(String tip) {
        // For example, tip "2" shows the dot, while "0", "" or null hide it.
        mMessagePoint.setVisibility(TextUtils.isEmpty(tip) || "0".equals(tip) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showTitle(String title) {
    }

    /** Each notice is shown once: the ones shown are recorded in the notice table. */
    @Override
    public void showNotice(NewNotice.Data noticeData) {
        // A new manager is created for each notice; the check below counts rows whose Id equals
        // the notice id.
        NoticeManager notices = new NoticeManager();
        long id = noticeData.getId();
        // Skipped while finishing, so no dialog is opened on a window that is going away. Such a
        // notice is not recorded, so a later delivery can still show it.
        if (isFinishing() || notices.getQueryBuilder().where(NoticeDao.Properties.Id.eq(id)).count() > 0) {
            return;
        }
        // The notice is recorded before the dialog opens, so a second delivery of the same id is
        // skipped even while this dialog is still up.
        notices.insert(new Notice(id, noticeData.getTitle(), noticeData.getContent(), System.currentTimeMillis()));
        new AlertDialog.Builder(this)
                .setTitle(noticeData.getTitle())
                .setMessage(noticeData.getContent())
                .setPositiveButton("确定", null)
                .show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before the base teardown keeps the dialog's window from outliving the
        // activity.
        if (mUpdateDialog != null && mUpdateDialog.isShowing()) {
            mUpdateDialog.dismiss();
        }
        mUpdateDialog = null;
        super.onDestroy();
    }
}
