/*
 * Reads the game's identity from the intent, then sends four presenter requests: detail, customer
 * service, download list and discounts. Their answers arrive through the View2 callbacks and fill
 * the header, the bottom bar and cached fields. The sections map ties tab titles to views:
 * selecting a tab scrolls to its view, and the onGiftEmpty-style methods remove both the entry and
 * its tab. chargePlatformId, mUserService and mDownloadInfos stay empty until their answers
 * arrive. Until then, the click handlers fall back to other values or show a toast.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.common.db.entity.Platform;
import com.dalsalor.common.statistice.StatisticsConstant;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.ConvertUtils;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.common.widget.DownloadProgressButton;
import com.dalsalor.guardian.ANJBaseActivity;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.component.DaggerGameInfoComponent;
import com.dalsalor.guardian.di.module.GameInfoModule;
import com.dalsalor.guardian.mvp.contract.GameInfoContract;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.GamePresenter;
import com.dalsalor.guardian.mvp.ui.adapter.DownloadItemAdapter;
import com.dalsalor.guardian.mvp.ui.dialogs.KefuPopup;
import com.dalsalor.guardian.mvp.ui.fragment.DetailCommentFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameStrategyFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameVipFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameWelfareFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GiftFragment;
import com.dalsalor.guardian.mvp.ui.fragment.KaiFuFragment;
import com.dalsalor.guardian.mvp.ui.widget.ObservableScrollView;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.dalsalor.guardian.mvp.ui.widget.TagContainerView;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import es.dmoral.toasty.Toasty;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 游戏详情: the game's header (icon, name, category, size, version, discount), the 详情 text and
 * six sections below it, one fragment each: 礼包, 福利, 开服, VIP, 攻略, 评论. A tab per section
 * scrolls the page to it; a section that reports it is empty is hidden with its tab. The bottom
 * bar holds customer service, follow, recharge and the download list.
 * Extras: "gameId", "gameIcon", "gameName", "platformid" (all String) and "dot_from_tag".
 */
public class GameInfoActivity extends ANJBaseActivity<GamePresenter> implements GameInfoContract.View2 {

    TextView mTitle;
    ImageView mBack;
    TextView mRightTitleTv;
    DownloadProgressButton mBtnDownload;
    TextView mTvGameName;
    TextView mTvGameType;
    TextView mTvGameSize;
    RoundImageView mIvGameIcon;
    ImageView mImgGameBlur;
    TextView mTvGameVersion;
    TextView mProfit;
    RelativeLayout mDiscountLayout;
    TextView mDiscountTv2;
    ObservableScrollView mScrollview;
    Toolbar mTopLayout;
    ImageView mConcernImg;
    TextView mTvCharge;
    ImageView mServiceImg;
    AutoRelativeLayout mRewardLayout;
    TextView mRewardTv;
    TextView mActivityTv;
    TabLayout mTabLayout;
    AppBarLayout mAppBarLayout;
    AutoRelativeLayout mHeaderLayout;
    AutoRelativeLayout mInfoLayout;
    AutoLinearLayout mModuleLayout;
    CollapsingToolbarLayout mToolBar;
    FrameLayout frameLayout1;
    FrameLayout frameLayout2;
    FrameLayout frameLayout3;
    FrameLayout frameLayout4;
    FrameLayout frameLayout5;
    FrameLayout frameLayout6;
    TextView mDecInfoTv;
    AutoLinearLayout mGameRemarkLayout;
    AutoLinearLayout mGameReturnScoreLayout;
    TextView mGameIntegralTv;
    TextView mGameRemarkTv;
    TagContainerView mTagGameList;

    private String gameId;
    private String gameIcon;
    private String gameName;
    private String platformId;
    /** The platform the game is recharged on, from its discounts; null until they arrive. */
    private String chargePlatformId;
    private boolean followed;
    /** Tab title -> the view of its section, in page order; hidden sections are removed. */
    private final Map<String, View> sections = new LinkedHashMap<>();
    private UserServiceResult.DataBean mUserService;
    /**
     * Starts empty, so share and download taps show a toast until showDownloadInfo replaces the
     * list.
     */
    private List<DownloadInfoResult.DownloadInfo> mDownloadInfos = new ArrayList<>();
    /**
     * Only the latest popup is kept, so that onDestroy can dismiss it if it is still showing.
     */
    private PopupWindow mDownloadPopup;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerGameInfoComponent.builder()
                .appComponent(appComponent)
                .gameInfoModule(new GameInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_game_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        gameId = getIntent().getStringExtra("gameId");
        gameIcon = getIntent().getStringExtra("gameIcon");
        gameName = getIntent().getStringExtra("gameName");
        platformId = getIntent().getStringExtra("platformid");
        // A missing or empty platform id becomes "0". That value goes into the detail and download
        // requests and is the charge fallback.
        if (TextUtils.isEmpty(platformId)) {
            platformId = "0";
        }
        mTitle.setText(gameName);
        mTvGameName.setText(gameName);
        // The icon from the extra shows at once. showGameDetail loads the server's icon only when
        // no icon came with the intent.
        loadIcon(gameIcon);
        mBtnDownload.setCurrentText("下载");
        // The goods and download listeners are set before the id check, so they still work when
        // the game cannot be loaded.
        findViewById(R.id.tv_game_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goods = new Intent(GameInfoActivity.this, ProductNameActivity.class);
                goods.putExtra("gameId", gameId);
                goods.putExtra("gameName", gameName);
                putFromTag(goods, StatisticsConstant.FROM_13);
                launchActivity(goods);
            }
        });
        mBtnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDownloadList();
            }
        });
        // Without a game id no tabs, fragments or requests are set up, and the page keeps only the
        // extras' name and icon.
        if (TextUtils.isEmpty(gameId)) {
            showNoData();
            return;
        }
        initSections();

        String userId = AppUtils2.getUserId() + "";
        mPresenter.requestGameDetail(gameId, platformId);
        mPresenter.requestUserService(userId);
        mPresenter.requestDownloadInfo(gameId, platformId, userId);
        // GameModel passes its arguments on in another order: this sends appuserid=userId, gameid=gameId.
        mPresenter.requestDiscount(userId, gameId);
    }

    /**
     * Puts each section's fragment in its frame and links the tabs to the sections.
     */
    private void initSections() {
        // The detail block comes first, then the six fragment frames. LinkedHashMap keeps
        // insertion order, so the tabs below are added in page order.
        sections.put(Constant.GAME_DETAIL_FRAGMENT, mInfoLayout);
        sections.put(Constant.GAME_GIFT_FRAGMENT, frameLayout1);
        sections.put(Constant.GAME_WELFARE_FRAGMENT, frameLayout2);
        sections.put(Constant.GAME_KAIFU_FRAGMENT, frameLayout3);
        sections.put(Constant.GAME_VIP_FRAGMENT, frameLayout4);
        sections.put(Constant.GAME_STRATEGY_FRAGMENT, frameLayout5);
        sections.put(Constant.GAME_COMMENT_FRAGMENT, frameLayout6);
        // Each tab's text is its map key, and scrollToSection, hideSection and findTab all match
        // on that string. The section titles therefore have to stay distinct.
        for (String title : sections.keySet()) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                scrollToSection(String.valueOf(tab.getText()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting scrolls again, so tapping the current tab after scrolling away
                // returns to its section.
                scrollToSection(String.valueOf(tab.getText()));
            }
        });
        // commitAllowingStateLoss lets the transaction run even after state was saved, at the cost
        // of it being lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flayout_gameinfo1, GiftFragment.newInstance(gameId))
                .replace(R.id.flayout_gameinfo2, GameWelfareFragment.newInstance(gameId))
                .replace(R.id.flayout_gameinfo3, KaiFuFragment.newInstance(gameId))
                .replace(R.id.flayout_gameinfo4, GameVipFragment.newInstance(gameId, gameName))
                .replace(R.id.flayout_gameinfo5, GameStrategyFragment.newInstance(gameId))
                .replace(R.id.flayout_gameinfo6, DetailCommentFragment.newInstance(gameId, gameName))
                .commitAllowingStateLoss();
    }

    private void scrollToSection(String title) {
        View section = sections.get(title);
        if (section != null) {
            // A frame inside mModuleLayout reports its top relative to that layout, so the
            // layout's own top is added. For example, a frame at 300 in a module layout at 800
            // scrolls to 1100. mInfoLayout uses its top as it is.
            int top = section.getTop() + (section.getParent() == mModuleLayout ? mModuleLayout.getTop() : 0);
            mScrollview.smoothScrollTo(0, top);
        }
    }

    /** Hides an empty section and its tab. */
    private void hideSection(String title) {
        // remove returns null for a title already removed or never added, so repeated empty
        // reports do nothing.
        View section = sections.remove(title);
        if (section == null) {
            return;
        }
        section.setVisibility(View.GONE);
        // Tabs are looked up by text because removing one shifts the indices of the rest.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null && title.equals(String.valueOf(tab.getText()))) {
                mTabLayout.removeTabAt(i);
                break;
            }
        }
    }

    public void onGiftEmpty() {
        hideSection(Constant.GAME_GIFT_FRAGMENT);
    }

    public void onWelfareEmpty() {
        hideSection(Constant.GAME_WELFARE_FRAGMENT);
        // The activity link only selects the welfare tab, so it is hidden along with that section.
        mActivityTv.setVisibility(View.GONE);
    }

    public void onKaifuEmpty() {
        hideSection(Constant.GAME_KAIFU_FRAGMENT);
    }

    public void onVipEmpty() {
        hideSection(Constant.GAME_VIP_FRAGMENT);
    }

    public void onStrategyEmpty() {
        hideSection(Constant.GAME_STRATEGY_FRAGMENT);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                killMyself();
                break;
            case R.id.tv_right_title:
                shareGame();
                break;
            case R.id.img_concern:
                if (GuardianApplication.isLoggedIn()) {
                    // Sends the follow toggle with the channel id; the answer comes back to
                    // showCollectResult. Logged-out users are sent to login instead.
                    mPresenter.requestBaseResult(gameId, AppUtils2.getChannelId() + "");
                } else {
                    launchActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tv_game_charge_test:
                Intent charge = new Intent(this, MainActivity.class);
                charge.putExtra(MainActivity.TAB_POSITION, Constant.CHARGE_PAGER);
                charge.putExtra("gameId", gameId);
                charge.putExtra("gameName", gameName);
                // Prefers the platform from the first discount. Until showDiscounts sets it, the
                // intent's id (or "0") is used.
                charge.putExtra("platformid", chargePlatformId != null ? chargePlatformId : platformId);
                putFromTag(charge, StatisticsConstant.FROM_3);
                launchActivity(charge);
                break;
            case R.id.img_gameinfo_service:
                if (mUserService != null) {
                    KefuPopup.getInstance().show(this, mUserService);
                } else {
                    // Asks for the service info again, so a tap after that answer arrives opens
                    // the popup.
                    mPresenter.requestUserService(AppUtils2.getUserId() + "");
                    Toasty.info(getApplicationContext(), "获取客服信息失败").show();
                }
                break;
            case R.id.tv_game_activity:
                TabLayout.Tab welfareTab = findTab(Constant.GAME_WELFARE_FRAGMENT);
                // findTab returns null once the welfare section has been hidden, and then the tap
                // does nothing.
                if (welfareTab != null) {
                    welfareTab.select();
                }
                break;
        }
    }

    private TabLayout.Tab findTab(String title) {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null && title.equals(String.valueOf(tab.getText()))) {
                return tab;
            }
        }
        return null;
    }

    /** Shares the game's download link; a completed share earns share points (bindPhone). */
    private void shareGame() {
        if (mDownloadInfos.isEmpty()) {
            Toasty.info(getApplicationContext(), "暂无可分享的下载地址").show();
            return;
        }
        ShareParams params = new ShareParams();
        params.setShareType(4);
        params.setTitle(gameName);
        params.setText(mDecInfoTv.getText().toString());
        // Shares the first download entry's URL.
        params.setUrl(mDownloadInfos.get(0).getDownload_url());
        cn.sharesdk.framework.Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(cn.sharesdk.framework.Platform platform, int action, HashMap<String, Object> res) {
                // ShareSDK's listener callbacks are not guaranteed to run on the main thread, so
                // presenter calls and toasts are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.bindPhone(gameId);
                    }
                });
            }

            @Override
            public void onError(cn.sharesdk.framework.Platform platform, int action, Throwable t) {
                showToastOnUi("分享失败");
            }

            @Override
            public void onCancel(cn.sharesdk.framework.Platform platform, int action) {
                showToastOnUi("分享已取消");
            }
        });
        wechat.share(params);
    }

    private void showToastOnUi(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(msg);
            }
        });
    }

    /** The platforms the game can be downloaded from, each row with its own download button. */
    private void showDownloadList() {
        if (mDownloadInfos.isEmpty()) {
            Toasty.info(getApplicationContext(), "暂无下载").show();
            return;
        }
        View content = LayoutInflater.from(this).inflate(R.layout.popup_download_list, null);
        RecyclerView list = content.findViewById(R.id.rcv_download);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Each row is given a new empty platform map, the game icon, the channel id and the stored
        // "rechargeStatus" preference.
        list.setAdapter(new DownloadItemAdapter(this, 0, mDownloadInfos, gameId, new HashMap<String, Platform>(),
                gameIcon, AppUtils2.getChannelId() + "", SpUtils.getString(this, "rechargeStatus")));
        // Focusable with outside touches enabled, so a tap outside dismissies the popup. The
        // background drawable is set alongside, as older Android versions need one for outside
        // dismissal.
        mDownloadPopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mDownloadPopup.setOutsideTouchable(true);
        mDownloadPopup.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        mDownloadPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void loadIcon(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        AppComponent appComponent = ((App) getApplication()).getAppComponent();
        // The same URL goes to two views: the icon with the default game placeholder and error
        // image, and the blurred header image without either.
        appComponent.imageLoader().loadImage(this, GlideImageConfig.builder()
                .url(url).placeholder(R.mipmap.icon_game_default).errorPic(R.mipmap.icon_game_default)
                .imageView(mIvGameIcon).build());
        appComponent.imageLoader().loadImage(this, GlideImageConfig.builder().url(url).imageView(mImgGameBlur).build());
    }

    @Override
    public void showGameDetail(GameDetailResult.GameMessage game) {
        // The server's name replaces the extra's name only when it is non-empty, so a blank answer
        // keeps the name from the intent.
        if (!TextUtils.isEmpty(game.getGamename())) {
            gameName = game.getGamename();
            mTitle.setText(gameName);
            mTvGameName.setText(gameName);
        }
        if (TextUtils.isEmpty(gameIcon) && !TextUtils.isEmpty(game.getGameicon())) {
            gameIcon = game.getGameicon();
            loadIcon(gameIcon);
        }
        mTvGameType.setText(game.getCategoryname());
        mTvGameSize.setText(game.getFile_size());
        mTvGameVersion.setText(TextUtils.isEmpty(game.getVersion()) ? "" : "版本 " + game.getVersion());
        // A discount value gets "折" appended; an empty one leaves the text blank.
        mProfit.setText(TextUtils.isEmpty(game.getDiscount()) ? "" : game.getDiscount() + "折");
        mDecInfoTv.setText(game.getGamedesc());
        if (game.getTaglist() != null && game.getTaglist().size() > 0) {
            mTagGameList.setVisibility(View.VISIBLE);
            mTagGameList.setTags(game.getTaglist());
        } else {
            mTagGameList.setVisibility(View.GONE);
        }
        // Only isfollow 1 shows the star as on; any other value shows it off.
        showFollowed(game.getIsfollow() == 1);
    }

    private void showFollowed(boolean followed) {
        this.followed = followed;
        mConcernImg.setImageResource(followed ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    /**
     * The follow toggle's answer: the server's message (also its error or "网络异常"), shown as it
     * is; the star then follows the game's reloaded detail.
     */
    @Override
    public void showCollectResult(String msg) {
        showToast(msg);
        // Reloads the detail so the star shows the server's state instead of being toggled
        // locally.
        mPresenter.requestGameDetail(gameId, platformId);
    }

    @Override
    public void showNoData() {
        Toasty.info(getApplicationContext(), "暂无该游戏信息").show();
    }

    @Override
    public void showGameAccount(GameAccountResult accountResult) {
        showToast(accountResult.getMsg());
    }

    @Override
    public void showUserService(UserServiceResult.DataBean dataBean) {
        mUserService = dataBean;
    }

    @Override
    public void showDownloadInfo(List<DownloadInfoResult.DownloadInfo> downloadInfo) {
        mDownloadInfos = downloadInfo;
        // The button reads "暂无下载" for an empty list, but taps still open the download handler,
        // which then shows its own toast.
        mBtnDownload.setCurrentText(downloadInfo.isEmpty() ? "暂无下载" : "下载");
    }

    /** One line per platform: its first-charge and refill discounts (fractions: 0.45 is 4.5折). */
    @Override
    public void showDiscounts(List<DiscountResult.Discount> discounts) {
        // A null or empty list hides the discount block and leaves chargePlatformId as it was.
        if (discounts == null || discounts.isEmpty()) {
            mDiscountLayout.setVisibility(View.GONE);
            return;
        }
        // The first platform in the list becomes the one the charge button uses.
        chargePlatformId = discounts.get(0).getPlatformid();
        StringBuilder text = new StringBuilder();
        for (DiscountResult.Discount discount : discounts) {
            if (text.length() > 0) {
                text.append('\n');
            }
            // Each platform gets its own line. For example, a first-charge value of 0.45 becomes
            // 4.5 before ConvertUtils formats it and "折" is added.
            text.append(discount.getPlatformname())
                    .append(" 首充").append(discountText(discount.getFrist_discount()))
                    .append(" 续充").append(discountText(discount.getRefill_discount()));
        }
        mDiscountTv2.setText(text);
        mDiscountLayout.setVisibility(View.VISIBLE);
    }

    private static String discountText(String fraction) {
        try {
            // Float.parseFloat throws NullPointerException for null and NumberFormatException for
            // text that is not a number; both give "无折扣".
            return ConvertUtils.FloatToString(Float.parseFloat(fraction) * 10) + "折";
        } catch (NumberFormatException | NullPointerException e) {
            return "无折扣";
        }
    }

    @Override
    public void showError(String msg) {
        // Empty or null messages are dropped without a toast.
        if (!TextUtils.isEmpty(msg)) {
            Toasty.error(getApplicationContext(), msg).show();
        }
    }

    @Override
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toasty.info(getApplicationContext(), msg).show();
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here, whereas showToast would have skipped it without error.
        checkNotNull(message);
        showToast(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        checkNotNull(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a popup that is still visible before the activity's window is torn down.
        if (mDownloadPopup != null && mDownloadPopup.isShowing()) {
            mDownloadPopup.dismiss();
        }
        super.onDestroy();
    }
}
