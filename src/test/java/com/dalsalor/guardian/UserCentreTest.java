/*
 * Robolectric tests drive the user-centre tab of the main screen and the message, comment, gift,
 * grade, game-account, share and account screens against an in-process test server, checking what
 * the views show and which activity each click starts. setUp starts the server and keeps the
 * application and the server's Store in fields. Each test signs in (or stays signed out), seeds
 * the Store through the comment, claim and order helpers, then builds an activity. Because server
 * answers arrive asynchronously, each test calls waitFor before it asserts, and helpers such as
 * row, click and next wrap Robolectric's looper and shadow APIs so lists are laid out and started
 * intents can be read.
 */
package com.dalsalor.guardian;

import static com.dalsalor.guardian.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.common.plugin.UpingPluginManager;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.guardian.mvp.model.entity.MessageCenterResult;
import com.dalsalor.guardian.mvp.ui.activity.AccountActivity;
import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.MessageCenterActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyCommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyDownloadActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyFriendsActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyGameAccountActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyGiftActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyGradeActivity;
import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivity;
import com.dalsalor.guardian.mvp.ui.widget.IdentityImageView;

import com.dalsalor.guardian.mvp.ui.activity.ShareProfitActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import example.gamecenter.Store;

/** Jobs 40-45: user centre tab, message centre, my comments, my gifts, my grade, my game accounts. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    /**
     * The Robolectric application, used to build intents, read the clipboard and read activities
     * started from the application itself.
     */
    private Application app;
    /**
     * The running server's data, which tests change directly so that the server answers with the
     * prepared users, comments, gift claims and orders.
     */
    private Store store;

    @Before
    public void setUp() {
        // The server must be running before server() is asked for its store two lines below.
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        store = TestServer.server().store();
    }

    // --- user centre tab ---

    @Test
    public void userCentreShowsTheSignedInUserAndOpensTheirScreens() {
        // The balance is set before the tab opens, so the tab's first fetch already returns 12.50.
        Store.User user = TestServer.login("13800400001");
        user.balance = new BigDecimal("12.50");
        MainActivity main = userCentre().get();
        View page = page(main);
        // The balance and the unread dot both come back from the server asynchronously, so the
        // wait needs both before the assertions can run.
        waitFor(() -> "12.50".equals(text(page, R.id.tv_app_yue)) && page.findViewById(R.id.message_point).getVisibility() == View.VISIBLE);

        assertEquals("玩家0001", text(page, R.id.user_username_tv));
        assertEquals("普通会员", text(page, R.id.user_grade_tv));
        assertEquals("12.50", text(page, R.id.withdrawals_balance_tv));
        // the welcome notice is unread
        assertEquals(View.VISIBLE, page.findViewById(R.id.message_point).getVisibility());
        click(page, R.id.user_gift_lay);
        // next reads the intent the gift row started from the main activity.
        assertEquals(MyGiftActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void signedOutUserCentreSendsPersonalRowsToLogin() {
        // No one is signed in here, so the tab shows its signed-out state.
        MainActivity main = userCentre().get();
        View page = page(main);
        assertEquals("登录/注册", text(page, R.id.user_username_tv));
        assertEquals(View.VISIBLE, page.findViewById(R.id.user_none_lay).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.user_show_grade_lay).getVisibility());

        // While signed out, personal rows such as messages lead to LoginActivity, but the download
        // row opens its own screen directly.
        click(page, R.id.user_message_lay);
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        click(page, R.id.user_download_lay);
        assertEquals(MyDownloadActivity.class.getName(), next(main).getComponent().getClassName());
    }

    // --- message centre ---

    @Test
    public void messageCentreListsTheUsersMessagesAndMarksThemRead() {
        Store.User user = TestServer.login("13800410001");
        // parentId 0 makes this a top-level comment by the user; the next comment, by user "900",
        // uses mine.id as its parent, so it is a reply to it and should produce a message for the
        // user.
        Store.Comment mine = comment(user.id, user.nickname, 0, "打击感很好");
        comment("900", "老剑客", mine.id, "同意");
        claim(user.id, 201, "G201TEST0001", System.currentTimeMillis());
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class, new Intent(app, MessageCenterActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcv_message);
        // The adapter is checked first because messages() casts and reads it. Opening the message
        // centre is expected to mark everything read, so the wait also requires the unread count
        // to reach 0. The three messages are the reply, the gift claim and the welcome notice that
        // signing in creates.
        waitFor(() -> list.getAdapter() != null && messages(list).size() == 3 && unread(user) == 0);

        assertEquals(0, unread(user));
        // indexOf finds a row by ctype instead of by position, so the test does not depend on the
        // order in which the server sorts messages. The ctype 9 row is the one whose button copies
        // the claimed code.
        View gift = row(list, indexOf(list, 9));
        assertEquals("复制礼包码", text(gift, R.id.tv_to_comment));
        gift.findViewById(R.id.tv_to_comment).performClick();
        assertEquals("G201TEST0001", clipboard());
        row(list, indexOf(list, 1)).performClick();
        Intent reply = next(activity);
        assertEquals(ReplyCommentActivity.class.getName(), reply.getComponent().getClassName());
        // The reply screen receives the commented-on comment's id as a string, parent "0" and the
        // name of game 101, which comment() gives to every seeded comment.
        assertEquals("" + mine.id, reply.getStringExtra("id"));
        assertEquals("0", reply.getStringExtra("parentid"));
        assertEquals("剑影江湖", reply.getStringExtra("gamename"));
    }

    @Test
    public void eachEventMakesOneMessageForItsUserAndTheDotClearsWhenRead() {
        Store.User user = TestServer.login("13800410002");
        // A second user is registered but not signed in; the session stays with user.
        Store.User other = store.register("13800410003", "路人");
        ActivityController<MainActivity> controller = userCentre();
        View page = page(controller.get());
        // At this point only the welcome notice exists, so a visible dot means it has been
        // fetched.
        waitFor(() -> page.findViewById(R.id.message_point).getVisibility() == View.VISIBLE);

        // Only the side effect matters: opening the message centre marks the welcome notice read.
        Robolectric.buildActivity(MessageCenterActivity.class, new Intent(app, MessageCenterActivity.class)).setup();
        waitFor(() -> unread(user) == 0);
        assertEquals(1, mine(user).size());

        // someone follows the user, another user claims a gift: one new message, for the user only
        store.userFollows.put(other.id, new ArrayList<>(Collections.singletonList(user.id)));
        // A gift claim by the other user must not produce a message for user; only the follow
        // counts, as the total of 2 below shows.
        claim(other.id, 203, "G203OTHER001", System.currentTimeMillis());
        // Pausing and resuming the tab makes it ask the server again, which turns the follow into
        // a message.
        controller.pause().resume();
        waitFor(() -> page.findViewById(R.id.message_point).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.message_point).getVisibility());
        // asking again makes no second message of the same event
        controller.pause().resume();
        // Right after resume the dot reads GONE until the new answer arrives. The wait that
        // follows sees it turn visible again from the same still-unread message, not from a second
        // one.
        assertEquals(View.GONE, page.findViewById(R.id.message_point).getVisibility());
        waitFor(() -> page.findViewById(R.id.message_point).getVisibility() == View.VISIBLE);
        // Two messages: the welcome notice and the follow.
        assertEquals(2, mine(user).size());
        assertEquals(1, unread(user));
    }

    @Test
    public void messageRowsOpenThePostAndThePostsTheyTellOf() {
        Store.User user = TestServer.login("13800410004");
        Store.User other = store.register("13800410005", "路人");
        Store.Post post = new Store.Post();
        post.id = store.newId();
        post.userId = user.id;
        post.content = "求组队";
        // Post and reply times are in seconds, while gift claims and orders in these tests take
        // milliseconds.
        post.time = System.currentTimeMillis() / 1000;
        store.posts.add(post);
        Store.Reply reply = new Store.Reply();
        reply.id = store.newId();
        reply.postId = post.id;
        reply.userId = other.id;
        reply.content = "我来";
        reply.time = post.time;
        store.replies.add(reply);
        store.userFollows.put(other.id, new ArrayList<>(Collections.singletonList(user.id)));
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class, new Intent(app, MessageCenterActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcv_message);
        // With the welcome notice, the reply to the post and the follow, the list is expected to
        // hold three messages.
        waitFor(() -> list.getAdapter() != null && messages(list).size() == 3);

        // The ctype 5 row opens the post's detail, carrying the post id as forumid and the post's
        // author as frienduid.
        row(list, indexOf(list, 5)).performClick();
        Intent detail = next(activity);
        assertEquals(FriendsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("" + post.id, detail.getStringExtra("forumid"));
        assertEquals(user.id, detail.getStringExtra("frienduid"));
        // The ctype 6 row opens the friends list.
        row(list, indexOf(list, 6)).performClick();
        assertEquals(MyFriendsActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    // --- my comments ---

    @Test
    public void myCommentsShowTheUsersCommentsWithTheirReplies() {
        Store.User user = TestServer.login("13800420001");
        Store.Comment mine = comment(user.id, user.nickname, 0, "副本设计用心");
        // The status is expected to show the tag icon, and one upvoter makes the upvote count 1.
        mine.status = "精华";
        mine.upvoters.add("900");
        comment("900", "老剑客", mine.id, "确实");
        // Another user's top-level comment must stay out of the list, which is why the wait
        // expects exactly one row.
        comment("901", "江湖百晓生", 0, "别人的评论");
        MyCommentActivity activity = Robolectric.buildActivity(MyCommentActivity.class, new Intent(app, MyCommentActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcv_comment);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);

        View row = row(list, 0);
        assertEquals("副本设计用心", text(row, R.id.tv_message_content));
        assertEquals("剑影江湖", text(row, R.id.tv_game_name));
        assertEquals("1", text(row, R.id.tv_upvote_count));
        assertEquals("1", text(row, R.id.tv_comment_count));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_tag).getVisibility());
        // The nested list of replies holds the single reply from user "900".
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.rcv_sub_comment)).getAdapter().getItemCount());
    }

    // --- my gifts ---

    @Test
    public void myGiftsListTheNewestTenCodesOfTheUser() {
        Store.User user = TestServer.login("13800430001");
        long start = System.currentTimeMillis();
        // Eleven claims get times start+0 to start+10 ms, so the newest is G201CODE10 and the
        // server is expected to return only ten.
        for (int i = 0; i < 11; i++) {
            claim(user.id, 201, "G201CODE" + i, start + i);
        }
        // Another user's claim is the newest of all but must not appear.
        claim("900", 203, "G203NOTMINE", start + 20);
        MyGiftActivity activity = Robolectric.buildActivity(MyGiftActivity.class, new Intent(app, MyGiftActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcv_gift);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0);

        assertEquals(10, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        View row = row(list, 0);
        assertEquals("G201CODE10", text(row, R.id.rcv_game_show_gift_id));
        assertEquals("剑影江湖", text(row, R.id.rcv_game_name));
        assertEquals("-新手礼包", text(row, R.id.rcv_game_sub_title));
        // The expiry is the claim time converted from ms to seconds, plus 30 days (30·24·3600 =
        // 2,592,000 s), formatted by TimeUtils.second3String. For example, a claim at
        // 1,000,000,010 ms gives 1,000,000 + 2,592,000 = 3,592,000 s.
        assertEquals(TimeUtils.second3String((start + 10) / 1000 + 30L * 24 * 3600), text(row, R.id.rcv_game_show_over_time));
        row.findViewById(R.id.btn_charge).performClick();
        // the recharge page: the pay plugin's when it is loaded, else the main screen's tab
        Intent charge = shadowOf(app).getNextStartedActivity();
        // The expected target depends on whether the pay plugin is loaded in this environment.
        if (UpingPluginManager.getInstance(app).isPluginLoad("com.dalsalor.pay")) {
            assertEquals("com.dalsalor.pay.check.CheckGameActivity", charge.getComponent().getClassName());
        } else {
            assertEquals(Constant.CHARGE_PAGER, charge.getIntExtra(MainActivity.TAB_POSITION, -1));
        }
    }

    // --- my grade ---

    @Test
    public void myGradeComesFromPaidGameRechargesAndShowsInTheUserCentre() {
        Store.User user = TestServer.login("13800440001");
        // The points come from paid type "1" orders, 98 + 30 = 128. The unpaid 500.00 order and
        // the type "5" order are expected not to count.
        order(user, "1", "98.00", true, 101, 1, "jianke001");
        order(user, "1", "30.00", true, 101, 1, "jianke001");
        order(user, "1", "500.00", false, 101, 1, "jianke001");
        order(user, "5", "1000.00", true, 0, 0, "");
        MyGradeActivity activity = Robolectric.buildActivity(MyGradeActivity.class, new Intent(app, MyGradeActivity.class)).setup().get();
        waitFor(() -> "VIP1".equals(text(activity.findViewById(android.R.id.content), R.id.tv_my_grade_name)));

        assertEquals("VIP1", ((TextView) activity.findViewById(R.id.tv_my_grade_name)).getText().toString());
        assertEquals("当前积分：128", ((TextView) activity.findViewById(R.id.tv_my_grade_score)).getText().toString());
        // The grade list is expected to show four levels.
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.rcv_grade)).getAdapter().getItemCount());
        // Opening the grade screen also stores the grade name in the locally saved user data,
        // which the user centre reads next.
        assertEquals("VIP1", AppParamsUtils.getUserData().getVip_name());

        View page = page(userCentre().get());
        assertEquals("VIP1", text(page, R.id.user_grade_tv));
        assertEquals("128", text(page, R.id.tv_grade_total));
        // Refreshing the grade must leave the stored token unchanged.
        assertEquals(user.token, AppParamsUtils.getToken());
    }

    // --- a share and a paid recharge raise the same points ---

    @Test
    public void aShareRaisesThePointsOfAPaidRechargeInMyGradeAndTheUserCentre() {
        Store.User user = TestServer.login("13800440002");
        // The paid recharge gives the first 98 points.
        order(user, "1", "98.00", true, 101, 1, "jianke001");
        ActivityController<MainActivity> main = userCentre();
        View page = page(main.get());
        click(page, R.id.user_share_lay);
        View share = Robolectric.buildActivity(ShareProfitActivity.class, next(main.get())).setup().get().getWindow().getDecorView();
        // The share link containing the inviter id shows that the share data has loaded.
        waitFor(() -> text(share, R.id.tv_show_link).contains("inviter=" + user.id));
        click(share, R.id.rl_qq);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("分享成功，积分+"));
        // The total is 98 plus the number after the toast's prefix; a toast ending in +5 would
        // give "103".
        String points = String.valueOf(98 + Integer.parseInt(ShadowToast.getTextOfLatestToast().replace("分享成功，积分+", "")));

        // Tapping the grade text opens MyGradeActivity, which is built from the intent that tap
        // started.
        click(page, R.id.user_grade_tv);
        View grade = Robolectric.buildActivity(MyGradeActivity.class, next(main.get())).setup().get().getWindow().getDecorView();
        waitFor(() -> ("当前积分：" + points).equals(text(grade, R.id.tv_my_grade_score)));
        assertEquals("当前积分：" + points, text(grade, R.id.tv_my_grade_score));
        // Resuming makes the tab fetch again, so it shows the raised points.
        main.pause().resume();
        assertEquals(points, text(page, R.id.tv_grade_total));
        assertEquals("VIP1", text(page, R.id.user_grade_tv));
    }

    // --- my game accounts ---

    @Test
    public void myGameAccountsListEachRechargedAccountOnce() {
        Store.User user = TestServer.login("13800450001");
        // The two paid orders on jianke001 add up to 45.00 + 13.50 = 58.50. The unpaid order on
        // longqi888 gives no row, so the list has one entry.
        order(user, "1", "45.00", true, 101, 1, "jianke001");
        order(user, "1", "13.50", true, 101, 1, "jianke001");
        order(user, "1", "20.00", false, 105, 3, "longqi888");
        MyGameAccountActivity activity = Robolectric.buildActivity(MyGameAccountActivity.class, new Intent(app, MyGameAccountActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcv_account);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0);

        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        View row = row(list, 0);
        assertEquals("jianke001", text(row, R.id.tv_game_account));
        // Platform 1 is expected to be named on the row.
        assertEquals("星云平台", text(row, R.id.tv_game_platform));
        assertEquals("累计充值58.50元", text(row, R.id.tv_game_account_info));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_to_charge).getVisibility());
        // The copy button puts the account name on the clipboard.
        row.findViewById(R.id.btn_game_account_copy).performClick();
        assertEquals("jianke001", clipboard());
    }

    @Test
    public void userListsRefuseAStaleSignIn() {
        Store.User user = TestServer.login("13800450002");
        order(user, "1", "45.00", true, 101, 1, "jianke001");
        // The app still holds the earlier token, so the server should refuse the list request.
        store.register(user.phone, user.nickname); // signed in again elsewhere: a new token
        MyGameAccountActivity activity = Robolectric.buildActivity(MyGameAccountActivity.class, new Intent(app, MyGameAccountActivity.class)).setup().get();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // After the refusal the list stays empty.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rcv_account)).getAdapter()).getData().size());
    }

    // --- grade and points right after sign-in ---

    @Test
    public void signingInFromTheUserCentreShowsTheServersGradeAndPoints() {
        // The user is registered but not signed in, so the app starts signed out.
        Store.User user = store.register("13800400003", "玩家0003");
        order(user, "1", "128.00", true, 101, 1, "jianke001");
        // Main opens without a tab extra; clicking ll_user switches it to the user-centre tab
        // before page() reads it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        click(main.get().getWindow().getDecorView(), R.id.ll_user);
        View page = page(main.get());
        click(page, R.id.user_username_tv);
        Intent next = next(main.get());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((TextView) login.findViewById(R.id.login_tel_et)).setText("13800400003");
        ((TextView) login.findViewById(R.id.login_pwd_et)).setText("secret_1");
        click(login.getWindow().getDecorView(), R.id.login_btn);
        // The login screen finishes only after a successful sign-in.
        waitFor(login::isFinishing);
        // Resuming lets the tab reload with the new session, so it shows the server's grade and
        // points.
        main.pause().resume();

        assertEquals("VIP1", text(page, R.id.user_grade_tv));
        assertEquals("128", text(page, R.id.tv_grade_total));
    }

    // --- helpers ---

    private ActivityController<MainActivity> userCentre() {
        // The TAB_POSITION extra opens the main screen directly on the user-centre tab. setup()
        // runs it through create, start and resume.
        Intent intent = new Intent(app, MainActivity.class).putExtra(MainActivity.TAB_POSITION, Constant.USER_AGENT_PAGER);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Running the posted work ensures the tab's fragment and its view exist before callers use
        // page().
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static View page(MainActivity main) {
        // Tab fragments are tagged "main_tab_" plus their index. If that fragment was never added,
        // this throws a NullPointerException.
        return main.getSupportFragmentManager().findFragmentByTag("main_tab_" + Constant.USER_AGENT_PAGER).getView();
    }

    /**
     * Every seeded comment belongs to game 101 and is stamped in seconds. parentId 0 marks a
     * top-level comment, and any other value names the comment being replied to.
     */
    private Store.Comment comment(String userId, String nickname, int parentId, String content) {
        Store.Comment c = new Store.Comment();
        c.id = store.newId();
        c.parentId = parentId;
        c.gameId = 101;
        c.userId = userId;
        c.nickname = nickname;
        c.content = content;
        c.time = System.currentTimeMillis() / 1000;
        store.comments.add(c);
        return c;
    }

    /**
     * The caller chooses the time; every caller here passes milliseconds, and the gift list orders
     * claims by it.
     */
    private void claim(String userId, int giftId, String code, long time) {
        Store.GiftClaim claim = new Store.GiftClaim();
        claim.giftId = giftId;
        claim.userId = userId;
        claim.code = code;
        claim.time = time;
        store.giftClaims.add(claim);
    }

    /**
     * Builds an order with amount and money both set to the given string and an id of "T" plus a
     * fresh id. Only orders marked paid go through store.payOrder, and the grade and account tests
     * depend on that to tell paid from unpaid.
     */
    private void order(Store.User user, String type, String money, boolean paid, int gameId, int platformId, String account) {
        Store.Order o = new Store.Order();
        o.id = "T" + store.newId();
        o.userId = user.id;
        o.type = type;
        o.payType = "支付宝";
        o.amount = money;
        o.money = money;
        o.gameId = gameId;
        o.platformId = platformId;
        o.account = account;
        o.time = System.currentTimeMillis();
        store.orders.add(o);
        if (paid) {
            store.payOrder(o.id);
        }
    }

    private List<Store.Message> mine(Store.User user) {
        List<Store.Message> found = new ArrayList<>();
        // Server threads may add messages while the test reads them, so the list is copied under
        // the store's lock and callers work on that snapshot.
        synchronized (store) {
            for (Store.Message m : store.messages) {
                if (user.id.equals(m.userId)) {
                    found.add(m);
                }
            }
        }
        return found;
    }

    /**
     * Counts the unread messages in a snapshot from mine(); a user with no messages gives 0.
     */
    private int unread(Store.User user) {
        int unread = 0;
        for (Store.Message m : mine(user)) {
            unread += m.read ? 0 : 1;
        }
        return unread;
    }

    @SuppressWarnings("unchecked")
    private static List<MessageCenterResult.MessageResult.Message> messages(RecyclerView list) {
        // The cast is unchecked; the message centre's adapter is expected to hold these message
        // objects.
        return ((BaseQuickAdapter<MessageCenterResult.MessageResult.Message, ?>) list.getAdapter()).getData();
    }

    /**
     * Returns the first row with the given ctype. If there is none, it throws an AssertionError so
     * the test fails with that ctype named.
     */
    private static int indexOf(RecyclerView list, int ctype) {
        List<MessageCenterResult.MessageResult.Message> data = messages(list);
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getCtype() == ctype) {
                return i;
            }
        }
        throw new AssertionError("no message of ctype " + ctype);
    }

    private String clipboard() {
        // Reads the first item of the primary clip; this throws if nothing has been copied.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static Intent next(Activity from) {
        // Each call consumes the intent it returns, so consecutive calls give consecutive started
        // activities, or null when none is left.
        return shadowOf(from).getNextStartedActivity();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks, then lets the main looper run (ButterKnife's debouncing re-arms there). */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Row i of a list, laid out. */
    private static View row(RecyclerView rv, int i) {
        ShadowLooper.idleMainLooper();
        // A RecyclerView creates view holders only during layout, so the list is measured 1080 px
        // wide and up to 8000 px tall, enough for every row these tests read, including all ten
        // gift rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // This is null, and throws, if row i was not laid out.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Server calls run on io threads and post back: wait up to 5 s for the condition. */

    // --- the commission of an invitee's recharge ---

    @Test
    public void inviterSeesTheCommissionInUserCentreAsSoonAsTheRechargeIsPaid() {
        Store.User user = TestServer.login("13800530001");
        Store.User invited = store.register("13800530002", "玩家0002");
        invited.inviter = user.id;
        // The order uses game 101's own platform and stays unpaid here, so it is paid in a
        // separate step.
        order(invited, "1", "100", false, 101, store.game(101).platformId, "jianke001");
        // The last order in the store is the one just added, so this pays the invitee's recharge.
        store.payOrder(store.orders.get(store.orders.size() - 1).id);
        View page = page(userCentre().get());
        // 5% of the first recharge
        waitFor(() -> "5.00".equals(text(page, R.id.tv_app_yue)));
        assertEquals("5.00", text(page, R.id.withdrawals_balance_tv));
    }

    // --- share & earn, from 我的 ---

    @Test
    public void shareScreenLabelsItsTargetsAndHidesAZeroRateWithItsRow() {
        TestServer.login("13800520001");
        // With the comment rate at 0, its row is expected to be hidden, while the first-recharge
        // rate still shows.
        store.shareRates.comment = 0;
        MainActivity main = userCentre().get();
        click(page(main), R.id.user_share_lay);
        Intent intent = next(main);
        assertEquals(ShareProfitActivity.class.getName(), intent.getComponent().getClassName());
        // The timer threads are counted before the screen opens, so the screen's own timer shows
        // up as an increase.
        long timers = timerThreads();
        ActivityController<ShareProfitActivity> share = Robolectric.buildActivity(ShareProfitActivity.class, intent).setup();
        View root = share.get().getWindow().getDecorView();
        waitFor(() -> "5.0%".equals(text(root, R.id.tv_first_money)));
        assertEquals("QQ好友", label(root, R.id.rl_qq));
        assertEquals("微信好友", label(root, R.id.rl_weixin));
        assertEquals("朋友圈", label(root, R.id.rl_pyq));
        assertEquals("QQ空间", label(root, R.id.rl_kj));
        assertEquals("我的推广", label(root, R.id.layout_right_title));
        assertTrue(root.findViewById(R.id.tv_first_money).isShown());
        assertFalse(root.findViewById(R.id.tv_hot_money).isShown());

        // leaving the screen ends its refetching of the link every minute
        assertTrue(timerThreads() > timers);
        share.pause().stop().destroy();
        // Destroying the screen should stop its timer. The thread ends asynchronously, so the
        // count is awaited rather than read at once.
        waitFor(() -> timerThreads() == timers);
        assertEquals(timers, timerThreads());
    }

    /** The live threads of the app's periodic timers. */
    private static long timerThreads() {
        // Counts live threads named "PeriodicTimer" across the whole JVM, not just this
        // activity's.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.isAlive() && t.getName().equals("PeriodicTimer")).count();
    }

    /** The server's recharge switch at "2", saved when the main screen starts, hides 我的推广. */
    @Test
    public void aRechargeSwitchOfTwoFromTheServerHidesMyPromotion() {
        // The switch is set before the main screen starts, because the main screen saves it only
        // at start.
        store.rechargeStatus = Constant.NOT_SHOW_RECHARGE_PAY;
        TestServer.login("13800520002");
        MainActivity main = userCentre().get();
        // The saved value "2" in shared preferences shows that the main screen has stored the
        // switch.
        waitFor(() -> "2".equals(SpUtils.getString(app, "rechargeStatus")));
        click(page(main), R.id.user_share_lay);
        ShareProfitActivity share = Robolectric.buildActivity(ShareProfitActivity.class, next(main)).setup().get();
        assertFalse(share.findViewById(R.id.layout_right_title).isShown());
    }

    /** The word of a control whose first child is its text. */
    private static String label(View root, int id) {
        // Throws if the control is not a ViewGroup or its first child is not a TextView.
        return ((TextView) ((ViewGroup) root.findViewById(id)).getChildAt(0)).getText().toString();
    }

    // --- the uploaded avatar in 我的 ---

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theUploadedAvatarShowsInTheUserCentre() throws IOException {
        // The photo flow needs mounted external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Store.User user = TestServer.login("13800400035");
        ActivityController<MainActivity> controller = userCentre();
        View page = page(controller.get());
        click(page, R.id.user_icon_img);
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, next(controller.get())).setup().get();
        click(account.getWindow().getDecorView(), R.id.account_icon_img);
        // The popup's photo button starts the gallery pick for a result.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_photo_btn).performClick();
        Intent gallery = shadowOf(account).getNextStartedActivityForResult().intent;
        File picked = new File(app.getCacheDir(), "picked.png");
        // A 40×40 image is written as the picked file and returned as the gallery result, which
        // makes the screen start a crop request.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", picked);
        shadowOf(account).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(account).getNextStartedActivityForResult().intent;
        BufferedImage red = new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = red.getGraphics();
        graphics.setColor(java.awt.Color.RED);
        graphics.fillRect(0, 0, 30, 30);
        // The cropped image, all red, is written to the path the crop intent gave in EXTRA_OUTPUT,
        // so the avatar can later be recognised by its colour.
        ImageIO.write(red, "png", new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // The crop result carries no data; the screen reads the image from the output path it
        // asked for.
        shadowOf(account).receiveResult(crop, Activity.RESULT_OK, null);
        // The upload is done when the server's icon is set and matches the locally saved user
        // data.
        waitFor(() -> !user.icon.isEmpty() && user.icon.equals(AppParamsUtils.getUserData().getIcon()));

        // back in 我的, the avatar is the uploaded image, fetched from the server
        account.finish();
        controller.pause().resume();
        // The outer view wraps an inner circular ImageView that holds the picture.
        ImageView avatar = ((IdentityImageView) page.findViewById(R.id.user_icon_img)).getBigCircleImageView();
        // A red first pixel shows the uploaded image was fetched and drawn, not a default avatar.
        BooleanSupplier shown = () -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED;
        waitFor(shown);
        assertTrue(shown.getAsBoolean());
    }
}
