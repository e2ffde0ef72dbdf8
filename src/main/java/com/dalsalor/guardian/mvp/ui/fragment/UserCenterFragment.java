/*
 * Drives the user center tab. setupFragmentComponent has Dagger inject a UserCenterPresenter,
 * initData asks it once for customer-service contacts, and refresh runs each time the fragment
 * becomes visible, through onResume or onHiddenChanged. refresh first paints the stored user
 * locally and then, for a signed-in user only, calls loadUserState. The VipView callbacks set the
 * unread dot, the balance, the cached service contacts or an error toast. Taps route through
 * onViewClicked, where most rows go through openSignedIn, so a signed-out user lands on
 * LoginActivity instead.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.common.advert.Action.ScoreShoppingAction;
import com.dalsalor.common.advert.Action.ScoreTaskAction;
import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.component.DaggerUserCenterComponent;
import com.dalsalor.guardian.di.module.UserCenterModule;
import com.dalsalor.guardian.mvp.contract.VipContract;
import com.dalsalor.guardian.mvp.model.entity.GetVipResult;
import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.UserCenterPresenter;
import com.dalsalor.guardian.mvp.ui.activity.AccountActivity;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDescActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MessageCenterActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyCommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyDownloadActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyFriendsActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyGameAccountActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyGiftActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyGradeActivity;
import com.dalsalor.guardian.mvp.ui.activity.PtbPayActivity;
import com.dalsalor.guardian.mvp.ui.activity.RebateListNewActivity;
import com.dalsalor.guardian.mvp.ui.activity.ShareProfitActivity;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsActivity;
import com.dalsalor.guardian.mvp.ui.dialogs.KefuPopup;
import com.dalsalor.guardian.mvp.ui.widget.IdentityImageView;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.zhy.autolayout.AutoLinearLayout;

import es.dmoral.toasty.Toasty;

import java.util.List;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 个人中心 tab: the signed-in user's name, avatar, grade, points, balance and message dot (from the
 * stored user and the server), and the rows to the user's screens; those need a signed-in user,
 * others open the login screen first. Refreshed whenever the page shows.
 */
public class UserCenterFragment extends BaseFragment<UserCenterPresenter> implements VipContract.VipView {
    /** Help pages (the question list of the web site). */
    private static final String QUESTION_URL = "http://h5.example/#/question/";

    /**
     * ButterKnife fills these from the inflated layout; refresh and the VipView callbacks write to
     * them, so they must be bound before those run.
     */
    @BindView(R.id.user_username_tv)
    TextView mUserTvLoginTitle;
    @BindView(R.id.user_icon_img)
    IdentityImageView mUserIconImg;
    @BindView(R.id.user_message_lay)
    RelativeLayout mMessagelayout;
    @BindView(R.id.user_recharge_lay)
    AutoLinearLayout mRechargelayout;
    @BindView(R.id.user_download_lay)
    RelativeLayout mDownloadlay;
    @BindView(R.id.user_service_lay)
    AutoLinearLayout mServicelayout;
    @BindView(R.id.withdrawals_balance_tv)
    TextView mBalanceTv;
    @BindView(R.id.user_comment_lay)
    LinearLayout mCommentLayout;
    @BindView(R.id.user_question_lay)
    AutoLinearLayout mQuestionLayout;
    @BindView(R.id.user_account_lay)
    LinearLayout mUserAccountLay;
    @BindView(R.id.user_gift_lay)
    LinearLayout mGiftLayout;
    @BindView(R.id.user_share_lay)
    AutoLinearLayout mShareLayout;
    @BindView(R.id.user_grade_tv)
    TextView mGradeTv;
    @BindView(R.id.user_none_lay)
    AutoLinearLayout mNoneLayout;
    /**
     * refresh hides this dot, and only showVipStatus shows it again.
     */
    @BindView(R.id.message_point)
    View mMessagePoint;
    @BindView(R.id.user_record_lay)
    AutoLinearLayout mRecordLayout;
    @BindView(R.id.user_friends_lay)
    AutoLinearLayout mFriendsLayout;
    /**
     * showVipNotice writes the same text here and to mBalanceTv.
     */
    @BindView(R.id.tv_app_yue)
    TextView mTextViewYue;
    @BindView(R.id.user_exchange_lay)
    LinearLayout mExchangeLayout;
    @BindView(R.id.user_show_grade_lay)
    RelativeLayout mGradeExchange;
    /**
     * Shows the stored score level, or "0" when it is missing.
     */
    @BindView(R.id.tv_grade_total)
    TextView mUserGradeScroeTv;

    /** Customer-service contacts; null until loaded. */
    private UserServiceResult.DataBean mUserService;

    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The module holds this fragment as the view; inject sets mPresenter, which initData and
        // refresh call, so this must happen before them.
        DaggerUserCenterComponent.builder()
                .setModule(new UserCenterModule(this))
                .setAppComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the fragment framework adds the returned view, not inflate.
        return inflater.inflate(R.layout.fragment_user_center, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Contacts are loaded once here; the service row retries if they are still missing when
        // tapped.
        mPresenter.loadUserService();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment hidden by a tab switch skips this; onHiddenChanged refreshes it when the tab
        // is shown again.
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden tab doesn't call onResume, so refresh must also run here.
        if (!hidden) {
            refresh();
        }
    }

    /** Shows the stored user (or the signed-out state), then asks the server for the rest. */
    private void refresh() {
        // Signed-out is decided by isLoggedIn alone, so stored data of a signed-out user is
        // ignored.
        UserDataBean user = GuardianApplication.isLoggedIn() ? GuardianApplication.getUserData() : null;
        mNoneLayout.setVisibility(user == null ? View.VISIBLE : View.GONE);
        mGradeExchange.setVisibility(user == null ? View.GONE : View.VISIBLE);
        // The dot and avatar are reset first so the previous user's state doesn't linger on
        // screen.
        mMessagePoint.setVisibility(View.GONE);
        mUserIconImg.getBigCircleImageView().setImageResource(R.drawable.user_icon);
        if (user == null) {
            mUserTvLoginTitle.setText("登录/注册");
            // Signed out: the balance shows 0.00 and no server request is made.
            showVipNotice("0.00");
            return;
        }
        // The nickname, or the phone when the nickname is empty or "null".
        mUserTvLoginTitle.setText(orElse(user.getNickname(), user.getPhone()));
        mGradeTv.setText(orElse(user.getVip_name(), "普通会员"));
        mUserGradeScroeTv.setText(orElse(user.getScore_level(), "0"));
        showVipNotice(orElse(user.getBalance(), "0.00"));
        // Without an icon URL, the default avatar set above stays.
        if (!TextUtils.isEmpty(user.getIcon())) {
            ((App) getActivity().getApplication()).getAppComponent().imageLoader().loadImage(getActivity(),
                    GlideImageConfig.builder()
                            .url(user.getIcon())
                            .placeholder(R.drawable.user_icon)
                            .errorPic(R.drawable.user_icon)
                            .imageView(mUserIconImg.getBigCircleImageView())
                            .build());
        }
        // Requested only for a signed-in user, after the local values are already shown.
        mPresenter.loadUserState();
    }

    /** The value, or the fallback when it is empty (or "null", as UserDataBean.toString stores a missing field). */
    private static String orElse(String value, String fallback) {
        // Example: orElse("", "0") and orElse("null", "0") give "0"; orElse("5", "0") gives "5".
        return TextUtils.isEmpty(value) || "null".equals(value) ? fallback : value;
    }

    /**
     * Picks the action by view id; an id without a case does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_username_tv:
            case R.id.user_icon_img:
                openSignedIn(AccountActivity.class);
                break;
            case R.id.user_message_lay:
                openSignedIn(MessageCenterActivity.class);
                break;
            case R.id.user_recharge_lay:
                openSignedIn(PtbPayActivity.class);
                break;
            // Downloads, help and the charge description open without a login check.
            case R.id.user_download_lay:
                launchActivity(new Intent(getActivity(), MyDownloadActivity.class));
                break;
            case R.id.user_service_lay:
                // Contacts still null: the load is retried and a failure toast shown; a later tap,
                // after showVipUser has run, opens the popup.
                if (mUserService != null) {
                    KefuPopup.getInstance().show(getActivity(), mUserService);
                } else {
                    mPresenter.loadUserService();
                    Toasty.info(getActivity().getApplicationContext(), "获取客服信息失败").show();
                }
                break;
            case R.id.user_comment_lay:
                openSignedIn(MyCommentActivity.class);
                break;
            case R.id.user_question_lay:
                Intent question = new Intent();
                // Opened by a class-name string, so renaming WebActivity breaks this without a
                // compile error.
                question.setClassName(getActivity(), "com.dalsalor.guardian.mvp.ui.activity.WebActivity");
                question.putExtra("url", QUESTION_URL);
                launchActivity(question);
                break;
            case R.id.user_account_lay:
                openSignedIn(MyGameAccountActivity.class);
                break;
            case R.id.user_gift_lay:
                openSignedIn(MyGiftActivity.class);
                break;
            case R.id.user_share_lay:
                openSignedIn(ShareProfitActivity.class);
                break;
            case R.id.user_grade_tv:
            case R.id.user_grade_lay:
                openSignedIn(MyGradeActivity.class);
                break;
            case R.id.user_record_lay:
                openSignedIn(RebateListNewActivity.class);
                break;
            case R.id.user_friends_lay:
                openSignedIn(MyFriendsActivity.class);
                break;
            case R.id.withdrawals_btn:
            case R.id.user_withdrawals_tv:
                openSignedIn(WithdrawalsActivity.class);
                break;
            case R.id.rl_desc:
                launchActivity(new Intent(getActivity(), ChargeDescActivity.class));
                break;
            case R.id.user_exchange_lay:
                // The score shop and score tasks run through their advert actions with a null
                // intent, bypassing launchActivity and the login check here.
                new ScoreShoppingAction().parseIntent(null);
                break;
            case R.id.tv_go_integral:
                new ScoreTaskAction().parseIntent(null);
                break;
        }
    }

    private void openSignedIn(Class<?> screen) {
        // Login is checked at tap time, so after signing out the next tap goes to LoginActivity.
        launchActivity(new Intent(getActivity(), GuardianApplication.isLoggedIn() ? screen : LoginActivity.class));
    }

    @Override
    public void showVipUser(UserServiceResult.DataBean result) {
        // Cached for the service row; stays null until this is called.
        mUserService = result;
    }

    /** The number of unread messages: the dot shows while it is not 0. */
    @Override
    public void showVipStatus(String status) {
        // Example: "3" shows the dot; null, "" or "0" hides it.
        mMessagePoint.setVisibility(TextUtils.isEmpty(status) || "0".equals(status) ? View.GONE : View.VISIBLE);
    }

    /** The app balance. */
    @Override
    public void showVipNotice(String message) {
        // Both balance views always show the same text.
        mTextViewYue.setText(message);
        mBalanceTv.setText(message);
    }

    @Override
    public void showVipError(String msg) {
        // getActivity() must be non-null here, i.e. the fragment must be attached when this runs.
        Toasty.error(getActivity().getApplicationContext(), msg).show();
    }

    /**
     * Left empty: this tab shows no VIP detail, awards or pay button.
     */
    @Override
    public void showVipDetail(GetVipResult.DataBean result) {
    }

    @Override
    public void showUserAwards(List<UserAwardResult.DataBean> items) {
    }

    @Override
    public void showVipButton(boolean canPay) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws from checkNotNull before any toast.
        checkNotNull(message);
        Toasty.info(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        // Every screen opened from onViewClicked except the score actions goes through here.
        startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}
