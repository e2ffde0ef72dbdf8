/*
 * Robolectric tests for the welfare and share-earnings screens, run against the in-process
 * TestServer whose Store each test seeds and inspects. Before each test, setUp starts the server
 * and forces ButterKnife's static click switch on, so a previous test cannot leave taps ignored. A
 * local waitFor polls for about 5 s, sleeping real time for the server threads and advancing the
 * main looper for posted callbacks. The helpers create a fresh user per test, build welfare
 * applications and the intents the app itself would send, and lay out list rows. Each test then
 * checks the screen text, the Intent started next, or what changed in the Store.
 */
package com.dalsalor.guardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.mvp.ui.activity.CommitRebateActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyShareActivity;
import com.dalsalor.guardian.mvp.ui.activity.RebateListActivity;
import com.dalsalor.guardian.mvp.ui.activity.RebateListNewActivity;
import com.dalsalor.guardian.mvp.ui.activity.SetPayPwdActivity;
import com.dalsalor.guardian.mvp.ui.activity.ShareProfitActivity;
import com.dalsalor.guardian.mvp.ui.activity.VipErrorActivity;
import com.dalsalor.guardian.mvp.ui.activity.WelfareApplyDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.WelfareDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsActivity;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsRecordActivity;
import com.dalsalor.guardian.mvp.ui.fragment.MyEarningsFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyUserFragment;
import com.dalsalor.guardian.mvp.ui.fragment.RebateRecordFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import example.gamecenter.Store;

/**
 * Welfare and share earnings: the welfare detail, the application form, an application's detail
 * and prize choice, the application lists, the VIP error report, share & earn, the earnings and
 * invited users, withdrawals and their records. What a player charged comes from paid game
 * recharge orders, which only a test's own Store.payOrder pays.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareTest {

    /**
     * The Robolectric application, whose shadow records started activities and the latest popup.
     */
    private Application app;
    /**
     * The server's data, seeded and read back directly by the tests.
     */
    private Store store;

    /**
     * If the ButterKnife class or its field cannot be found, setUp throws and every test in the
     * class fails.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        store = TestServer.server().store();
        // ButterKnife ignores clicks until a runnable it posts has run; a test that ended before
        // the looper ran it (the looper is reset between tests) leaves clicks ignored
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Up to 100 rounds of 50 ms real sleep plus 50 ms of looper time, about 5 s in all; it returns
     * quietly on timeout and leaves the failure to the caller's assertions.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A user with a fresh phone, so each test starts with no applications, orders or invites. */
    private Store.User login() {
        // "139" plus the next store id padded to eight digits; for example id 42 gives
        // 13900000042, so no two calls reuse a phone.
        return TestServer.login("139" + String.format("%08d", store.newId()));
    }

    /** An application as the server keeps it, for welfare 501 (tier 2 lets the player pick 1 of 3). */
    private Store.WelfareApply application(Store.User user, int handleStatus, boolean withChoice) {
        // welfare.get(0) is taken as welfare 501; withChoice gives a charge of 600 and its first
        // two tiers, otherwise 100 and only the first.
        Store.WelfareApply a = new Store.WelfareApply();
        a.id = store.newId();
        a.userId = user.id;
        a.welfareId = 501;
        a.gameId = 101;
        a.account = "jianke001";
        a.roleName = "剑客";
        a.server = "双线1服";
        a.chargeMoney = new BigDecimal(withChoice ? "600" : "100");
        a.time = System.currentTimeMillis();
        a.handleStatus = handleStatus;
        // subList(0, 2) throws if the welfare has fewer than two tiers.
        for (Store.WelfareTier t : store.welfare.get(0).tiers.subList(0, withChoice ? 2 : 1)) {
            Store.ApplyTier at = new Store.ApplyTier();
            at.tier = t;
            // A tier with choiceNum above 0 starts with result status 1 and waits for a pick;
            // other tiers start at 2.
            at.resultStatus = t.choiceNum > 0 ? 1 : 2;
            a.tiers.add(at);
        }
        store.welfareApplies.add(a);
        return a;
    }

    /**
     * Assumes every list here uses a BaseQuickAdapter.
     */
    private static List<?> data(RecyclerView rcv) {
        return ((BaseQuickAdapter<?, ?>) rcv.getAdapter()).getData();
    }

    /** Row position of a list, laid out. */
    private static View row(RecyclerView rv, int position) {
        // Same as the user-centre layout helper but at most 4000 high; a position below that has
        // no view holder, and the call fails.
        ShadowLooper.idleMainLooper();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private WelfareDetailActivity welfareDetail(int welfareId, int gameId) {
        // as GameWelfareFragment opens it
        Intent intent = new Intent(app, WelfareDetailActivity.class);
        // The welfare id and the game id are the only extras the detail screen is given.
        intent.putExtra("welfareId", welfareId);
        intent.putExtra("classifygameId", gameId);
        return Robolectric.buildActivity(WelfareDetailActivity.class, intent).setup().get();
    }

    private Intent commitRebateIntent(int isApplyAgain, String account) {
        // as WelfareDetailActivity (first application) or the records (again) open it
        Intent intent = new Intent(app, CommitRebateActivity.class);
        intent.putExtra("title", "首充返利");
        intent.putExtra("classifygameId", 101);
        intent.putExtra("welfareId", 501);
        intent.putExtra("gameIcon", "http://cdn.example/game/101.png");
        intent.putExtra("activityType", 2);
        intent.putExtra("activityTime", "2024-01-01 00:00");
        intent.putExtra("activityEndTime", "2099-12-31 23:59");
        // The account is added only when one is given, so a first application opens with an empty
        // account field.
        if (account != null) {
            intent.putExtra("account", account);
        }
        // 0 marks a first application and 1 a repeat; the records screen's "apply again" button is
        // checked to send 1.
        intent.putExtra("isApplyAgain", isApplyAgain);
        intent.putExtra("remark", 0);
        return intent;
    }

    private void fillAndCommit(CommitRebateActivity form, String account, String server, String role, boolean rule) {
        ((EditText) form.findViewById(R.id.et_commit_account)).setText(account);
        ((EditText) form.findViewById(R.id.et_commit_server)).setText(server);
        ((EditText) form.findViewById(R.id.et_commit_role)).setText(role);
        ((CheckBox) form.findViewById(R.id.cb_commit_rule)).setChecked(rule);
        // The click does not idle the looper, so only checks done on the spot show their toast at
        // once; server answers still need waitFor.
        form.findViewById(R.id.btn_commit_rebate).performClick();
    }

    @Test
    public void welfareDetailShowsTheActivityAndOpensTheForm() throws Exception {
        // With a fresh user and no applications, the header stays hidden and the commit button
        // shows.
        login();
        WelfareDetailActivity detail = welfareDetail(501, 101);
        waitFor(() -> text(detail, R.id.tv_detail_activity).equals("首充返利"));
        assertEquals("首充返利", text(detail, R.id.tv_detail_activity));
        assertEquals("2024-01-01 00:00~2099-12-31 23:59", text(detail, R.id.tv_detail_time));
        assertEquals("游戏内邮件发放", text(detail, R.id.tv_detail_means));
        // Welfare 501's two tiers are listed.
        assertEquals(2, data(detail.findViewById(R.id.rcv_detail)).size());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_detail_header).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_detail_commit).getVisibility());

        detail.findViewById(R.id.btn_detail_commit).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CommitRebateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(501, next.getIntExtra("welfareId", 0));
        // The detail screen opens the form as a first application.
        assertEquals(0, next.getIntExtra("isApplyAgain", -1));
    }

    /** The header tells of earlier applications; an ended activity takes no more. */
    @Test
    public void welfareDetailHeaderLeadsToTheApplications() throws Exception {
        Store.User user = login();
        // One application waiting for a prize choice; its header click is expected to open that
        // application's detail by id.
        Store.WelfareApply waiting = application(user, 7, true);
        WelfareDetailActivity detail = welfareDetail(501, 101);
        waitFor(() -> text(detail, R.id.tv_detail_tips).length() > 0);
        assertEquals("有1条申请待选择奖品", text(detail, R.id.tv_detail_tips));
        detail.findViewById(R.id.rl_detail_header).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WelfareApplyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(waiting.id, next.getIntExtra("applyResultId", 0));

        // A second waiting application makes the header open the list at tab 1 instead of a single
        // detail.
        application(user, 7, true);
        WelfareDetailActivity again = welfareDetail(501, 101);
        waitFor(() -> text(again, R.id.tv_detail_tips).startsWith("有2"));
        // A second of looper time lets the re-arming posted by the earlier click run before the
        // header is tapped again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        again.findViewById(R.id.rl_detail_header).performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(RebateListNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("tabPosition", 0));

        // Welfare 503 of game 105 is expected to have ended, so its commit button is hidden.
        WelfareDetailActivity ended = welfareDetail(503, 105);
        waitFor(() -> text(ended, R.id.tv_detail_activity).equals("累充送VIP"));
        assertEquals(View.GONE, ended.findViewById(R.id.btn_detail_commit).getVisibility());
        assertEquals("联系客服领取", text(ended, R.id.tv_detail_means));
    }

    /** Back on the page after its applications are gone (withdrawn from the records), the header goes. */
    @Test
    public void welfareDetailHidesTheHeaderOnceTheApplicationsAreGone() throws Exception {
        Store.User user = login();
        Store.WelfareApply waiting = application(user, 7, true);
        Intent intent = new Intent(app, WelfareDetailActivity.class);
        intent.putExtra("welfareId", 501);
        intent.putExtra("classifygameId", 101);
        ActivityController<WelfareDetailActivity> page = Robolectric.buildActivity(WelfareDetailActivity.class, intent).setup();
        View header = page.get().findViewById(R.id.rl_detail_header);
        waitFor(() -> header.getVisibility() == View.VISIBLE);
        // The application is removed straight from the store, and pause and resume make the page
        // ask again.
        store.welfareApplies.remove(waiting);
        page.pause().resume();
        waitFor(() -> header.getVisibility() == View.GONE);
        assertEquals(View.GONE, header.getVisibility());
    }

    @Test
    public void applicationFormPicksAChargedAccountAndApplies() throws Exception {
        Store.User user = login();
        // A paid recharge of 600 on jianke001, which gives the form an account to choose and
        // reaches both tiers.
        TestServer.paidRecharge(user, 101, "jianke001", "600");
        CommitRebateActivity form = Robolectric.buildActivity(CommitRebateActivity.class, commitRebateIntent(0, null)).setup().get();
        PopupWindow[] popup = new PopupWindow[1];
        // The selector is clicked again on each poll until a popup is showing, so the test does
        // not depend on when the account list arrives.
        waitFor(() -> {
            form.findViewById(R.id.tv_commit_account_select).performClick();
            popup[0] = shadowOf(app).getLatestPopupWindow();
            return popup[0] != null && popup[0].isShowing();
        });
        row(popup[0].getContentView().findViewById(R.id.rcv_account_popup), 0).findViewById(R.id.rl_account).performClick();
        assertEquals("jianke001", text(form, R.id.et_commit_account));
        waitFor(() -> text(form, R.id.tv_commit_amount).length() > 0);
        assertEquals("活动期间已充值600.00元", text(form, R.id.tv_commit_amount));

        fillAndCommit(form, "jianke001", "双线1服", "剑客", true);
        // Waits for the newest application to belong to this user, not for any change to the list.
        waitFor(() -> !store.welfareApplies.isEmpty() && store.welfareApplies.get(store.welfareApplies.size() - 1).userId.equals(user.id));
        Store.WelfareApply a = store.welfareApplies.get(store.welfareApplies.size() - 1);
        assertEquals(user.id, a.userId);
        // compareTo ignores scale, so 600 and 600.00 count as equal, where BigDecimal.equals would
        // not.
        assertEquals(0, new BigDecimal("600").compareTo(a.chargeMoney));
        assertEquals(2, a.tiers.size());
        // 600 reaches the second tier, whose prize is chosen later, so the new application starts
        // waiting for that choice.
        assertEquals(7, a.handleStatus);
        waitFor(form::isFinishing);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WelfareApplyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(a.id, next.getIntExtra("applyResultId", 0));
    }

    /** C13: complete data, the rules agreed, enough charged, once per account. */
    @Test
    public void applicationNeedsCompleteDataEnoughRechargeAndOnlyOnce() throws Exception {
        Store.User user = login();
        // Two accounts: small01 with 60, below what the activity asks for, and jianke001 with 150.
        TestServer.paidRecharge(user, 101, "small01", "60");
        TestServer.paidRecharge(user, 101, "jianke001", "150");
        int before = store.welfareApplies.size();
        CommitRebateActivity form = Robolectric.buildActivity(CommitRebateActivity.class, commitRebateIntent(0, null)).setup().get();

        // An empty role name is refused by the form itself, so the toast is already there without
        // waiting.
        fillAndCommit(form, "jianke001", "双线1服", "", true);
        assertEquals("请输入完整的角色名称", ShadowToast.getTextOfLatestToast());
        fillAndCommit(form, "jianke001", "双线1服", "剑客", false);
        waitFor(() -> "请先同意活动规则".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请先同意活动规则", ShadowToast.getTextOfLatestToast());
        fillAndCommit(form, "small01", "双线1服", "剑客", true);
        waitFor(() -> "充值金额未达到活动要求".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("充值金额未达到活动要求", ShadowToast.getTextOfLatestToast());
        // None of the three refused tries reached the store.
        assertEquals(before, store.welfareApplies.size());

        fillAndCommit(form, "jianke001", "双线1服", "剑客", true);
        waitFor(() -> store.welfareApplies.size() == before + 1);
        Store.WelfareApply a = store.welfareApplies.get(before);
        // 150 reaches only the first tier; with no prize to choose, the application goes straight
        // to status 2.
        assertEquals(1, a.tiers.size());
        assertEquals(2, a.handleStatus);
        // A fresh form for the same account is refused by the server.
        CommitRebateActivity second = Robolectric.buildActivity(CommitRebateActivity.class, commitRebateIntent(0, null)).setup().get();
        fillAndCommit(second, "jianke001", "双线2服", "剑客", true);
        waitFor(() -> "该账号已申请过此活动".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该账号已申请过此活动", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, store.welfareApplies.size());

        // a failed application may be made again
        a.handleStatus = 5;
        // isApplyAgain 1 with the account passed in opens the form with that account filled.
        CommitRebateActivity again = Robolectric.buildActivity(CommitRebateActivity.class, commitRebateIntent(1, "jianke001")).setup().get();
        assertEquals("jianke001", text(again, R.id.et_commit_account));
        fillAndCommit(again, "jianke001", "双线1服", "剑客", true);
        waitFor(() -> store.welfareApplies.size() == before + 2);
        assertEquals(before + 2, store.welfareApplies.size());
    }

    @Test
    public void applicationDetailLetsThePlayerChooseThePrize() throws Exception {
        Store.User user = login();
        // A waiting application opens its prize popup by itself once the detail has loaded.
        Store.WelfareApply a = application(user, 7, true);
        Intent intent = new Intent(app, WelfareApplyDetailActivity.class);
        intent.putExtra("applyResultId", a.id);
        intent.putExtra("classifygameId", 101);
        WelfareApplyDetailActivity detail = Robolectric.buildActivity(WelfareApplyDetailActivity.class, intent).setup().get();
        PopupWindow[] popup = new PopupWindow[1];
        waitFor(() -> {
            popup[0] = shadowOf(app).getLatestPopupWindow();
            return popup[0] != null && popup[0].isShowing();
        });
        assertEquals("待选择奖品", text(detail, R.id.tv_detail_status));
        assertEquals("剑客", text(detail, R.id.tv_detail_role));
        View content = popup[0].getContentView();
        assertEquals("请选择1个奖品", ((TextView) content.findViewById(R.id.tv_pop_title)).getText().toString());
        RecyclerView choices = content.findViewById(R.id.rcv_account_popup);
        View commit = content.findViewById(R.id.tv_pop_commit);
        // The commit button stays disabled until a prize is picked.
        assertFalse(commit.isEnabled());
        // the count may not pass choiceNum: a second pick is ignored
        row(choices, 1).findViewById(R.id.rl_account).performClick();
        // Second pick: with choiceNum 1 it must not be added.
        row(choices, 2).findViewById(R.id.rl_account).performClick();
        assertTrue(commit.isEnabled());
        commit.performClick();

        waitFor(() -> a.handleStatus == 2);
        assertEquals(2, a.handleStatus);
        // The chosen prize is recorded on the second tier, the one that offers choices.
        assertEquals("[神兵·龙吟]", a.tiers.get(1).receiveAward.toString());
        waitFor(() -> text(detail, R.id.tv_detail_status).equals("待审核"));
        assertEquals("待审核", text(detail, R.id.tv_detail_status));
    }

    @Test
    public void applicationRecordsAreListedByStatus() throws Exception {
        Store.User user = login();
        // Status 5 with an error message is a failed application; status 7 waits for a prize.
        Store.WelfareApply failed = application(user, 5, false);
        failed.errorMsg = "角色名有误";
        Store.WelfareApply waiting = application(user, 7, true);
        // as WelfareDetailActivity opens it for several pending choices
        Intent intent = new Intent(app, RebateListNewActivity.class).putExtra("tabPosition", 1);
        RebateListNewActivity list = Robolectric.buildActivity(RebateListNewActivity.class, intent).setup().get();
        RecyclerView[] tabs = new RecyclerView[2];
        waitFor(() -> {
            // The pager's fragments and views appear only after setup, so they are searched on
            // every poll; the status argument 0 marks the full list and 7 the waiting list.
            for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                int status = f instanceof RebateRecordFragment ? f.getArguments().getInt("status") : -1;
                if (f.getView() != null && (status == 0 || status == 7)) {
                    tabs[status == 0 ? 0 : 1] = f.getView().findViewById(R.id.rcv_game_list);
                }
            }
            return tabs[0] != null && tabs[1] != null && data(tabs[0]).size() == 2 && data(tabs[1]).size() == 1;
        });
        // The list opens on the tab given by tabPosition.
        assertEquals(1, ((android.support.v4.view.ViewPager) list.findViewById(R.id.vp_rebate)).getCurrentItem());
        assertEquals(2, data(tabs[0]).size());
        assertEquals(1, data(tabs[1]).size());

        // the failed one offers to apply again, pre-filled
        View failedRow = row(tabs[0], 1);
        assertEquals("申请失败", ((TextView) failedRow.findViewById(R.id.tv_record_status)).getText().toString());
        failedRow.findViewById(R.id.tv_record_continue).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CommitRebateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("isApplyAgain", 0));
        assertEquals("jianke001", next.getStringExtra("account"));
        // Tapping the waiting row opens its detail with its id.
        row(tabs[1], 0).performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(WelfareApplyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(waiting.id, next.getIntExtra("applyResultId", 0));
    }

    /** More than a page of records: the rest load when the end of the list comes into view. */
    @Test
    public void applicationRecordsLoadTheNextPageAtTheEndOfTheList() throws Exception {
        Store.User user = login();
        // Twelve applications: one page of ten plus two more.
        for (int i = 0; i < 12; i++) {
            application(user, 5, false);
        }
        RebateListNewActivity list = Robolectric.buildActivity(RebateListNewActivity.class,
                new Intent(app, RebateListNewActivity.class)).setup().get();
        RecyclerView[] all = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                if (f instanceof RebateRecordFragment && f.getArguments().getInt("status") == 0 && f.getView() != null) {
                    all[0] = f.getView().findViewById(R.id.rcv_game_list);
                }
            }
            return all[0] != null && data(all[0]).size() == 10;
        });
        // Laying out position 9 brings the end of the list into view, which is expected to load
        // the remaining two.
        row(all[0], 9);
        waitFor(() -> data(all[0]).size() == 12);
        assertEquals(12, data(all[0]).size());
    }

    @Test
    public void rebateListShowsRecordsAndWithdrawsAPendingOne() throws Exception {
        Store.User user = login();
        // Status 4 with a code is a sent application; status 2 is one under review.
        Store.WelfareApply sent = application(user, 4, false);
        sent.codes.add("VIP-CODE-1");
        Store.WelfareApply pending = application(user, 2, false);
        RebateListActivity list = Robolectric.buildActivity(RebateListActivity.class, new Intent(app, RebateListActivity.class)).setup().get();
        RecyclerView rcv = list.findViewById(R.id.rcv_game_list);
        waitFor(() -> data(rcv).size() == 2);
        assertEquals(2, data(rcv).size());
        // The application under review, added last, is at row 0.
        View pendingRow = row(rcv, 0);
        assertEquals("审核中", ((TextView) pendingRow.findViewById(R.id.tv_record_remark)).getText().toString());
        assertEquals("VIP-CODE-1", ((TextView) row(rcv, 1).findViewById(R.id.tv_record_remark)).getText().toString());
        // a pending application can be withdrawn (撤销), a sent one's codes copied (复制)
        assertEquals(View.VISIBLE, pendingRow.findViewById(R.id.tv_record_remove).getVisibility());
        assertEquals(View.GONE, pendingRow.findViewById(R.id.tv_record_copy).getVisibility());
        assertEquals(View.VISIBLE, row(rcv, 1).findViewById(R.id.tv_record_copy).getVisibility());
        assertEquals(View.GONE, row(rcv, 1).findViewById(R.id.tv_record_remove).getVisibility());

        // Withdrawing it is expected to remove it from the store and then from the list.
        pendingRow.findViewById(R.id.tv_record_remove).performClick();
        waitFor(() -> data(rcv).size() == 1);
        assertFalse(store.welfareApplies.contains(pending));
        assertEquals(1, data(rcv).size());
    }

    @Test
    public void vipErrorReportUploadsTheScreenshots() throws Exception {
        Store.User user = login();
        // The storage permission is granted so the picture picker can open.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, VipErrorActivity.class);
        intent.putExtra("gameName", "剑影江湖");
        intent.putExtra("gameId", "101");
        VipErrorActivity report = Robolectric.buildActivity(VipErrorActivity.class, intent).setup().get();
        int before = store.vipErrorReports.size();

        // C12: no screenshot, no request; and a second try within 5 s is ignored
        report.findViewById(R.id.tv_right_title).performClick();
        assertEquals("请上传VIP等级截图!", ShadowToast.getTextOfLatestToast());

        // Tapping the first cell of the picture grid starts a picker for result; a 4-byte file is
        // sent back as the chosen screenshot.
        row(report.findViewById(R.id.recycler), 0).performClick();
        Intent picker = shadowOf(report).getNextStartedActivityForResult().intent;
        File shot = new File(app.getCacheDir(), "vip.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[] {1, 2, 3, 4});
        }
        shadowOf(report).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        ((EditText) report.findViewById(R.id.et_comment)).setText("实际VIP5，显示VIP3");
        report.findViewById(R.id.tv_right_title).performClick();
        // A second of looper time gives an accepted submission the chance to post; the store must
        // still be unchanged.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(before, store.vipErrorReports.size());

        // 5.1 s of real time passes, just beyond the 5 s window, before the third try.
        Thread.sleep(5100);
        report.findViewById(R.id.tv_right_title).performClick();
        waitFor(() -> store.vipErrorReports.size() == before + 1);
        Store.VipErrorReport sent = store.vipErrorReports.get(before);
        assertEquals(user.id, sent.userId);
        assertEquals(101, sent.gameId);
        assertEquals("实际VIP5，显示VIP3", sent.content);
        // The stored image is exactly the 4 bytes written above.
        assertEquals(4, sent.images.get(0).length);
        waitFor(report::isFinishing);
        assertTrue(report.isFinishing());
    }

    @Test
    public void shareAndEarnShowsTheLinkAndRatesAndReportsAShare() throws Exception {
        Store.User user = login();
        // The score before sharing, so the check below doesn't depend on where it started.
        int score = user.score;
        ShareProfitActivity share = Robolectric.buildActivity(ShareProfitActivity.class, new Intent(app, ShareProfitActivity.class)).setup().get();
        waitFor(() -> text(share, R.id.tv_show_link).contains("inviter=" + user.id)
                && text(share, R.id.tv_first_money).equals("5.0%"));
        assertTrue(text(share, R.id.tv_show_link).contains("inviter=" + user.id));
        assertEquals("5.0%", text(share, R.id.tv_first_money));
        assertEquals("2.0%", text(share, R.id.tv_second_money));
        assertEquals("1.0%", text(share, R.id.tv_hot_money));

        share.findViewById(R.id.rl_qq).performClick();
        // One share is expected to add exactly store.shareScore points.
        waitFor(() -> user.score == score + store.shareScore);
        assertEquals(score + store.shareScore, user.score);

        // ButterKnife takes taps again once the main looper has run past the last one
        ShadowLooper.idleMainLooper();
        share.findViewById(R.id.layout_right_title).performClick();
        assertEquals(MyShareActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Without commission rates the screen shows dashes and asks for none. */
    @Test
    public void shareAndEarnWithoutCommissionsShowsDashes() throws Exception {
        login();
        Store.ShareRates rates = store.shareRates;
        // An empty rates object stands for no commission rates at all.
        store.shareRates = new Store.ShareRates();
        try {
            ShareProfitActivity share = Robolectric.buildActivity(ShareProfitActivity.class, new Intent(app, ShareProfitActivity.class)).setup().get();
            // Two em dashes are shown in place of a rate.
            waitFor(() -> text(share, R.id.tv_first_money).equals("\u2014\u2014"));
            assertEquals("\u2014\u2014", text(share, R.id.tv_first_money));
            assertEquals(View.GONE, share.findViewById(R.id.layou_profit_values).getVisibility());
        } finally {
            // The original rates are restored in finally, even if an assertion fails.
            store.shareRates = rates;
        }
    }

    @Test
    public void myShareShowsCommissionsAndInvitedUsers() throws Exception {
        // The two other users sign in first, so the final login leaves user as the signed-in one.
        Store.User invited = TestServer.login("137" + String.format("%08d", store.newId()));
        Store.User stranger = TestServer.login("136" + String.format("%08d", store.newId()));
        Store.User user = login();
        invited.inviter = user.id;
        // 5% of the first recharge, 2% of later ones; others' recharges earn nothing
        TestServer.paidRecharge(invited, 101, "jianke001", "100");
        TestServer.paidRecharge(invited, 105, "longqi888", "50");
        TestServer.paidRecharge(stranger, 101, "other01", "300");

        // as ShareProfitActivity's right button opens it
        MyShareActivity share = Robolectric.buildActivity(MyShareActivity.class, new Intent(app, MyShareActivity.class)).setup().get();
        waitFor(() -> text(share, R.id.tv_my_share_link).contains("inviter=" + user.id));
        assertTrue(text(share, R.id.tv_my_share_link).contains("inviter=" + user.id));
        Fragment[] tabs = new Fragment[2];
        // Both tabs have to be found and filled: 6.00 earned and 1 invited user.
        waitFor(() -> {
            for (Fragment f : share.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyEarningsFragment || f instanceof MyUserFragment) {
                    tabs[f instanceof MyEarningsFragment ? 0 : 1] = f;
                }
            }
            return tabs[0] != null && tabs[1] != null
                    && ((TextView) tabs[0].getView().findViewById(R.id.tv_my_earnings_content_values)).getText().toString().equals("6.00")
                    && ((TextView) tabs[1].getView().findViewById(R.id.tv_my_earnings_content_values)).getText().toString().equals("1");
        });
        View earnings = tabs[0].getView();
        // the lists come with calls of their own
        waitFor(() -> data(earnings.findViewById(R.id.earnings_recyclearview)).size() == 2
                && data(tabs[1].getView().findViewById(R.id.earnings_recyclearview)).size() == 1);
        assertEquals("6.00", ((TextView) earnings.findViewById(R.id.tv_my_earnings_content_values)).getText().toString());
        assertEquals("6.00", ((TextView) earnings.findViewById(R.id.tv_my_earnings_left_values)).getText().toString());
        assertEquals(2, data(earnings.findViewById(R.id.earnings_recyclearview)).size());
        assertTrue(tabs[1] instanceof MyUserFragment);
        assertEquals(1, data(tabs[1].getView().findViewById(R.id.earnings_recyclearview)).size());
        // The server has also added the 6.00 to the user's balance.
        assertEquals(0, new BigDecimal("6.00").compareTo(user.balance));

        // This button opens the withdrawal screen.
        earnings.findViewById(R.id.tv_recharge_comment).performClick();
        assertEquals(WithdrawalsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A user with a payment password set, as the app stores it after setting one. */
    private Store.User loginWithPayPassword(String balance) {
        Store.User user = login();
        // The server's record gets the flag and the balance, and the app's saved user JSON gets
        // "paypwd" set to "1" so the app also sees the password as set; this fails if no user is
        // saved.
        user.paypwdSet = true;
        user.balance = new BigDecimal(balance);
        JsonObject json = new JsonParser().parse(SpUtils.getString(app, "user")).getAsJsonObject();
        json.addProperty("paypwd", "1");
        SpUtils.putString(app, "user", json.toString());
        return user;
    }

    private void withdraw(WithdrawalsActivity screen, String money, String account, String name, String password) {
        ((EditText) screen.findViewById(R.id.et_withdrawals_money)).setText(money);
        ((EditText) screen.findViewById(R.id.et_withdrawals_account)).setText(account);
        ((EditText) screen.findViewById(R.id.et_withdrawals_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_withdrawals_password)).setText(password);
        // The click does not idle the looper; server results need waitFor.
        screen.findViewById(R.id.btn_withdrawals).performClick();
    }

    @Test
    public void withdrawalTakesTheMoneyFromTheBalance() throws Exception {
        Store.User user = loginWithPayPassword("20.00");
        WithdrawalsActivity screen = Robolectric.buildActivity(WithdrawalsActivity.class, new Intent(app, WithdrawalsActivity.class)).setup().get();
        // The balance text comes from the server, so the test waits for 20.00 to appear.
        waitFor(() -> text(screen, R.id.tv_withdrawals_balance).contains("20.00"));
        assertEquals("可提现余额：20.00元", text(screen, R.id.tv_withdrawals_balance));

        // 20.00 − 12.5 = 7.50 is expected both on screen and in the store.
        withdraw(screen, "12.5", "alipay@example.com", "张三", "123456");
        waitFor(() -> text(screen, R.id.tv_withdrawals_balance).contains("7.50"));
        assertEquals("可提现余额：7.50元", text(screen, R.id.tv_withdrawals_balance));
        Store.Withdrawal wd = store.withdrawals.get(store.withdrawals.size() - 1);
        assertEquals(user.id, wd.userId);
        assertEquals("alipay@example.com", wd.alipayAccount);
        assertEquals("待审核", wd.status);
        assertEquals(0, new BigDecimal("7.50").compareTo(user.balance));
    }

    /** C3/C5: every field is needed, no more than the balance, and a security password first. */
    @Test
    public void withdrawalChecksTheFormTheBalanceAndTheSecurityPassword() throws Exception {
        Store.User user = loginWithPayPassword("5.00");
        int before = store.withdrawals.size();
        WithdrawalsActivity screen = Robolectric.buildActivity(WithdrawalsActivity.class, new Intent(app, WithdrawalsActivity.class)).setup().get();
        // An empty amount and an empty password are refused on the spot, before any request.
        withdraw(screen, "", "alipay@example.com", "张三", "123456");
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
        withdraw(screen, "3", "alipay@example.com", "张三", "");
        assertEquals("安全密码不能为空", ShadowToast.getTextOfLatestToast());
        // 8 is more than the 5.00 balance; that refusal comes back later, so it is waited for.
        withdraw(screen, "8", "alipay@example.com", "张三", "123456");
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("余额不足"));
        assertEquals("余额不足，可提现5.00元", ShadowToast.getTextOfLatestToast());
        assertEquals(before, store.withdrawals.size());
        assertEquals(0, new BigDecimal("5.00").compareTo(user.balance));

        // A new user without a payment password is signed in; the withdrawal then goes to
        // SetPayPwdActivity and the screen finishes without a request.
        login();
        WithdrawalsActivity noPassword = Robolectric.buildActivity(WithdrawalsActivity.class, new Intent(app, WithdrawalsActivity.class)).setup().get();
        withdraw(noPassword, "1", "alipay@example.com", "张三", "123456");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SetPayPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("is_setpaypwd", next.getStringExtra("operate"));
        assertTrue(noPassword.isFinishing());
        assertEquals(before, store.withdrawals.size());
    }

    @Test
    public void withdrawalRecordsShowTheWithdrawalsAndTotals() throws Exception {
        Store.User user = login();
        // 10.00 approved and 5.50 pending: applied 15.50 = 10.00 + 5.50, received 10.00 from the
        // approved one only.
        for (String[] w : new String[][] {{"10.00", "审核通过"}, {"5.50", "待审核"}}) {
            Store.Withdrawal wd = new Store.Withdrawal();
            wd.id = store.newId();
            wd.userId = user.id;
            wd.alipayAccount = "alipay@example.com";
            wd.alipayName = "张三";
            wd.money = new BigDecimal(w[0]);
            wd.time = System.currentTimeMillis();
            wd.status = w[1];
            store.withdrawals.add(wd);
        }
        // as WithdrawalsActivity's right title opens it
        WithdrawalsRecordActivity records = Robolectric.buildActivity(WithdrawalsRecordActivity.class,
                new Intent(app, WithdrawalsRecordActivity.class)).setup().get();
        RecyclerView rcv = records.findViewById(R.id.rcv_game_list);
        waitFor(() -> data(rcv).size() == 2);
        assertEquals("共2笔，申请15.50元，已到账10.00元", text(records, R.id.tv_withdrawals_total));
        // Row 0 is the 5.50 withdrawal, added second, shown as a minus amount.
        assertEquals("-5.50", ((TextView) row(rcv, 0).findViewById(R.id.withdrawals_balance_item_tv)).getText().toString());
    }

    /** Signed out, the application form sends nothing (WelfarePresenter returns silently). */
    @Test
    public void signedOutApplicationSendsNothing() throws Exception {
        // An empty saved user signs the app out.
        SpUtils.putString(app, "user", "");
        int before = store.welfareApplies.size();
        CommitRebateActivity form = Robolectric.buildActivity(CommitRebateActivity.class, commitRebateIntent(0, null)).setup().get();
        fillAndCommit(form, "jianke001", "双线1服", "剑客", true);
        // A second of looper time lets anything posted run; no application must reach the store
        // and no screen must open.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(before, store.welfareApplies.size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
