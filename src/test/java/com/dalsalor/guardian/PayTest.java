/*
 * Drives the app's recharge and shop screens under Robolectric against the in-process TestServer,
 * whose Store holds the users and orders that the app's requests read and write. Each test signs
 * in through TestServer.login when it needs a user. It opens each screen by building an activity
 * from the intent the previous screen started, then compares texts, toasts, started intents and
 * Store orders. Server answers arrive off the main thread, so waitFor polls a condition while
 * running the main looper before each assertion.
 */
package com.dalsalor.guardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.common.statistice.StatisticsConstant;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.ui.activity.BuyActivity;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDescActivity;
import com.dalsalor.guardian.mvp.ui.activity.EnsureOrderActivity;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.OrderHistoryActivity;
import com.dalsalor.guardian.mvp.ui.activity.PrivateServerActivity;
import com.dalsalor.guardian.mvp.ui.activity.ProductNameActivity;
import com.dalsalor.guardian.mvp.ui.activity.PtbPayActivity;
import com.dalsalor.guardian.mvp.ui.activity.ViewBigImageActivity;
import com.dalsalor.guardian.mvp.ui.activity.WebFullActivity;
import com.dalsalor.guardian.mvp.ui.dialogs.ChargeTipsDialog;
import com.dalsalor.guardian.mvp.ui.dialogs.RechargeReadPopup;
import com.dalsalor.guardian.mvp.ui.fragment.ChargeFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GoodsInfoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import example.gamecenter.Store;

/**
 * Recharge: platform-coin top-up, the discounted game recharge and its order, the order history,
 * the purchase form, the goods shop, the recharge popups and the instructions page. Orders made
 * through the app stay unpaid; only a test's own Store.payOrder pays one.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * The Robolectric application; its shadow records every activity the screens start, and
     * nextStarted reads those records one at a time.
     */
    private Application app;
    /**
     * Store of the server started in setUp; tests read its orders list and also add or remove
     * orders directly.
     */
    private Store store;

    /**
     * Runs before every test: the server must be started before its store is read, so these steps
     * cannot swap.
     */
    @Before
    public void setUp() {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        store = TestServer.server().store();
    }

    /**
     * Polls up to 100 times; each round sleeps 50 ms of real time for background replies, then
     * runs 50 ms of main-looper work, so it gives up after about 5 s. It checks before the first
     * sleep and returns at once when the condition already holds. It returns silently on timeout,
     * which is why callers assert the same condition again afterwards.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Reads the text of the view with that id under root; the view must be a TextView, or the cast
     * throws.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads the text of one child of a row layout; child is the index inside that row, so rows
     * built differently need different indexes, as the purchase form's pay rows show.
     */
    private static String label(Activity screen, int row, int child) {
        return ((TextView) ((ViewGroup) screen.findViewById(row)).getChildAt(child)).getText().toString();
    }

    /**
     * Text of the latest toast shown in this test, or null when none was shown.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Pops the oldest started intent not yet read, or null when none is left; each call consumes
     * one, so a test that needs an intent twice keeps it in a variable.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Keeps the store's orders whose userId equals the user's id, in store order; an order added
     * without a userId would throw here.
     */
    private List<Store.Order> orders(Store.User user) {
        List<Store.Order> found = new ArrayList<>();
        for (Store.Order o : store.orders) {
            if (o.userId.equals(user.id)) {
                found.add(o);
            }
        }
        return found;
    }

    /**
     * Hosts a fragment in a bare FragmentActivity; commitNow attaches it synchronously, so its
     * views can be found as soon as this returns.
     */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void buyFormLinksToTopUpAndHistoryAndShowsThePasswordForPlatformCoin() {
        TestServer.login("13800000101");
        BuyActivity buy = buyForm();
        assertEquals("购买", text(buy.getWindow().getDecorView(), R.id.top_title_tv));

        // Tapping the platform-coin row shows the password field, and tapping the wx row hides it
        // again; the looper is idled after each tap so posted work finishes before the next click.
        buy.findViewById(R.id.rl_ptb).performClick();
        assertEquals(View.VISIBLE, buy.findViewById(R.id.et_secret_password).getVisibility());
        ShadowLooper.idleMainLooper();
        buy.findViewById(R.id.rl_wx).performClick();
        assertEquals(View.GONE, buy.findViewById(R.id.et_secret_password).getVisibility());
        ShadowLooper.idleMainLooper();

        // The top-up button and the 订单历史 title each start one activity, read back in the order
        // they were started.
        buy.findViewById(R.id.btn_ptb_charge).performClick();
        assertEquals(PtbPayActivity.class.getName(), nextStarted().getComponent().getClassName());
        ShadowLooper.idleMainLooper();
        assertEquals("订单历史", label(buy, R.id.layout_right_title, 0));
        buy.findViewById(R.id.layout_right_title).performClick();
        assertEquals(OrderHistoryActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void buyFormNamesItsPayRowsAndSaysWhichFieldIsMissing() throws InterruptedException {
        TestServer.login("13800000103");
        BuyActivity buy = buyForm();
        assertEquals("支付宝", label(buy, R.id.rl_zfb, 1));
        assertEquals("平台币", label(buy, R.id.rl_ptb, 1));
        // The wx row keeps its label at child 0, unlike the other two pay rows, hence the
        // different index.
        assertEquals("微信", label(buy, R.id.rl_wx, 0));
        assertEquals("购买数量", ((EditText) buy.findViewById(R.id.et_td_number)).getHint().toString());

        ((EditText) buy.findViewById(R.id.et_game_name)).setText("剑影江湖");
        // Only the game name is filled, so the first missing field reported is the goods name.
        buy.findViewById(R.id.btn_pay).performClick();
        assertEquals("请输入商品名称", toast());
        // Fills every field but the quantity, so the second tap must stop at the quantity.
        for (int field : new int[]{R.id.et_game_product_name, R.id.et_pay_service, R.id.et_pay_rolename, R.id.et_td_qq}) {
            ((EditText) buy.findViewById(field)).setText("1");
        }
        Thread.sleep(1001); // the button takes one tap a second
        ShadowLooper.idleMainLooper();
        buy.findViewById(R.id.btn_pay).performClick();
        assertEquals("请输入购买数量", toast());
    }

    @Test
    public void topUpWithAlipayStaysUnpaidUntilTheOrderIsPaid() throws Exception {
        Store.User user = TestServer.login("13800000102");
        ActivityController<PtbPayActivity> controller =
                Robolectric.buildActivity(PtbPayActivity.class, new Intent(app, PtbPayActivity.class)).setup();
        PtbPayActivity pay = controller.get();
        // The balance is fetched after the screen opens; a newly signed-in user starts at 0.00.
        waitFor(() -> text(pay.getWindow().getDecorView(), R.id.tv_ptb_balance).equals("余额：0.00元"));
        assertEquals("余额：0.00元", text(pay.getWindow().getDecorView(), R.id.tv_ptb_balance));

        ((EditText) pay.findViewById(R.id.et_ptb_amount)).setText("50");
        // With the default pay type the order is made but never paid, so the screen reports 支付未完成
        // and the Store holds one unpaid order.
        pay.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> "支付未完成".equals(toast()));
        assertEquals("支付未完成", toast());
        assertEquals(1, orders(user).size());
        Store.Order order = orders(user).get(0);
        assertEquals("5", order.type);
        assertEquals("支付宝", order.payType);
        // The typed amount 50 is stored with two decimals, as 50.00.
        assertEquals("50.00", order.amount);
        assertFalse(order.paid);

        // Paying the order in the Store, then pausing and resuming the screen, makes it load the
        // balance again. 0.00 plus 50.00 gives 50.00, which is also written into the user saved
        // under the "user" key.
        store.payOrder(order.id);
        controller.pause().resume();
        waitFor(() -> text(pay.getWindow().getDecorView(), R.id.tv_ptb_balance).equals("余额：50.00元"));
        assertEquals("余额：50.00元", text(pay.getWindow().getDecorView(), R.id.tv_ptb_balance));
        assertTrue(SpUtils.getString(app, "user").contains("50.00"));
    }

    @Test
    public void topUpWithWechatOpensTheH5CashierWithoutTheWechatApp() throws Exception {
        Store.User user = TestServer.login("13800000103");
        PtbPayActivity pay = Robolectric.buildActivity(PtbPayActivity.class).setup().get();
        ((RadioGroup) pay.findViewById(R.id.rg_ptb_pay_type)).check(R.id.rb_ptb_wechat);
        ((EditText) pay.findViewById(R.id.et_ptb_amount)).setText("30");
        // With the rb_ptb_wechat button checked, the pay tap starts WebFullActivity instead of
        // ending with a toast.
        pay.findViewById(R.id.btn_pay).performClick();
        // A one-slot array lets the lambda keep the intent it pops; nextStarted consumes it, and a
        // lambda cannot assign a local variable.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);

        assertEquals(WebFullActivity.class.getName(), started[0].getComponent().getClassName());
        Store.Order order = orders(user).get(0);
        assertEquals("微信H5", order.payType);
        assertFalse(order.paid);
        // The cashier URL ends with the id of the order just made, tying the page to that unpaid
        // order.
        assertTrue(started[0].getStringExtra("url").endsWith("orderid=" + order.id));
        WebFullActivity web = Robolectric.buildActivity(WebFullActivity.class, started[0]).setup().get();
        // The web screen loads exactly the URL passed in its "url" extra.
        assertEquals(started[0].getStringExtra("url"), shadowOf((android.webkit.WebView) web.findViewById(R.id.wb_full)).getLastLoadedUrl());
    }

    @Test
    public void topUpNeedsSignInAndAPositiveAmount() throws Exception {
        // With no user signed in, opening the top-up screen starts LoginActivity.
        Robolectric.buildActivity(PtbPayActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        Store.User user = TestServer.login("13800000104");
        PtbPayActivity pay = Robolectric.buildActivity(PtbPayActivity.class).setup().get();
        ((EditText) pay.findViewById(R.id.et_ptb_amount)).setText("0");
        // An amount of 0 is rejected with a toast before any order is made.
        pay.findViewById(R.id.btn_pay).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入正确的充值金额", toast());
        // Gives any background request time to reach the Store before checking that no order
        // exists.
        Thread.sleep(300);
        assertTrue(orders(user).isEmpty());
    }

    @Test
    public void discountRechargeChecksAccountAmountsAndTurnsToRefillDiscountAfterAPaidOrder() throws Exception {
        TestServer.login("13800000106");
        ChargeFragment charge = chargeTab(mainScreen());
        pickFirstGame(charge.getView());
        View root = content(charge).getView();
        EditText account = (EditText) root.findViewById(R.id.et_pay_account);
        // An account the server does not know.
        account.setText("nobody99");
        // Moves the looper 1.6 s, past the 1.5 s wait after typing, so the account lookup is sent.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        waitFor(() -> "该账号不存在".equals(toast()));
        assertEquals("该账号不存在", toast());
        // After a failed lookup, the charge button refuses the account whatever the amount.
        root.findViewById(R.id.btn_charge).performClick();
        assertEquals("请输入正确的游戏账号", toast());

        // a paid recharge of this account turns the first-recharge discount into the refill one
        Store.Order paid = new Store.Order();
        // Game 101 and account jianke001 match the first game picked and the account typed next;
        // only that pairing makes the lookup report a paid recharge.
        paid.id = "GC-test";
        paid.userId = "0";
        paid.type = "1";
        paid.gameId = 101;
        paid.account = "jianke001";
        paid.paid = true;
        // Added straight to the store's list, without going through payOrder.
        store.orders.add(paid);
        account.setText("jianke001");
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        // 5.5折 is the refill discount; a fresh account of this game shows 4.5折, as the charge-tab
        // test expects.
        waitFor(() -> text(root, R.id.tv_first).equals("折扣：5.5折"));
        assertEquals("折扣：5.5折", text(root, R.id.tv_first));

        ((EditText) root.findViewById(R.id.et_amount)).setText("50");
        // 50 is above the minimum of 10 but is not one of the fixed amounts, so the fixed-amount
        // check rejects it.
        root.findViewById(R.id.btn_charge).performClick();
        assertEquals("请选择固定的充值金额：6/30/98/328", toast());
        ((EditText) root.findViewById(R.id.et_amount)).setText("6");
        // 6 is a fixed amount but below 10, so it passes the first check and fails the minimum;
        // together the two checks accept only 30, 98 and 328.
        root.findViewById(R.id.btn_charge).performClick();
        assertEquals("请输入充值金额(大于等于10)", toast());
        // Neither rejected tap started the order screen.
        assertNull(nextStarted());
        // Takes the paid order back out, so later lookups of jianke001 for game 101 in this store
        // see no paid recharge.
        store.orders.remove(paid);
    }

    @Test
    public void anAccountEditedWhileItsLookupIsOnTheWayIsNotRechargedAsTheEarlierAccount() throws Exception {
        TestServer.login("13800000107");
        ChargeFragment charge = chargeTab(mainScreen());
        pickFirstGame(charge.getView());
        View form = content(charge).getView();
        EditText account = (EditText) form.findViewById(R.id.et_pay_account);
        ((EditText) form.findViewById(R.id.et_amount)).setText("98");
        account.setText("jianke001");
        // Passing 1.6 s sends the lookup of jianke001.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        // the lookup of jianke001 is on its way; its answer is handled after this edit
        account.setText("jianke0019");
        // The second account, jianke0019, is unknown to the server.
        waitFor(() -> "该账号不存在".equals(toast()));
        // Runs about another second of real and looper time, so the late answer for jianke001 is
        // also handled before the tap.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        form.findViewById(R.id.btn_charge).performClick();
        // The form still refuses: the answer for jianke001 must not make jianke0019 count as
        // checked.
        assertEquals("请输入正确的游戏账号", toast());
        assertNull(nextStarted());
    }

    @Test
    public void orderHistoryListsThePaidOrdersOfTheSignedInUser() throws Exception {
        Store.User user = TestServer.login("13800000107");
        // A top-up order that is paid below; only this one has a payType.
        Store.Order topUp = new Store.Order();
        topUp.id = "GC-h1";
        topUp.userId = user.id;
        topUp.type = "5";
        topUp.payType = "支付宝";
        topUp.amount = "20.00";
        topUp.money = "20.00";
        store.orders.add(topUp);
        // Left unpaid, so the history must not list it.
        Store.Order unpaid = new Store.Order();
        unpaid.id = "GC-h2";
        unpaid.userId = user.id;
        unpaid.type = "5";
        unpaid.amount = "10.00";
        unpaid.money = "10.00";
        store.orders.add(unpaid);
        // payOrder marks the order paid and, as the balance check at the end expects, adds its
        // 20.00 to the user's balance.
        store.payOrder("GC-h1");

        // The history is reached the way a user reaches it, through the purchase form's right
        // title.
        buyForm().findViewById(R.id.layout_right_title).performClick();
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class, nextStarted()).setup().get();
        RecyclerView rcv = (RecyclerView) history.findViewById(R.id.rcv_order_history);
        // Waits for the data and also for the first row to be laid out, since the row can be bound
        // after the data arrives.
        waitFor(() -> !((BaseQuickAdapter<?, ?>) rcv.getAdapter()).getData().isEmpty()
                && rcv.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rcv.getAdapter()).getData().size());
        View row = rcv.findViewHolderForAdapterPosition(0).itemView;
        // A paid type "5" order is shown as a successful platform-coin top-up, with its order id
        // as the code.
        assertEquals("充值成功", text(row, R.id.tv_pay_status));
        assertEquals("充值平台币", text(row, R.id.recharge_game_name_tv));
        assertEquals("GC-h1", text(row, R.id.recharge_code_value_tv));
        // setScale(2) without a rounding mode throws rather than round, so the balance must have
        // at most two significant decimals.
        assertEquals("20.00", user.balance.setScale(2).toPlainString());
    }

    @Test
    public void orderHistoryOfAGuestReportsTheMissingUser() throws Exception {
        // With no one signed in, the history screen cannot load a user and says so in a toast.
        Robolectric.buildActivity(OrderHistoryActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals("获取用户数据失败", toast());
    }

    @Test
    public void goodsShopFiltersByServerAndBuyingOpensThePayPlugin() throws Exception {
        // The goods shop is reached from the game page while signed out; gamePage has already
        // waited for the discounts.
        gamePage().findViewById(R.id.tv_game_goods).performClick();
        Intent intent = nextStarted();
        // The shop's intent carries statistics tag FROM_13, naming the game page as its entry.
        assertEquals(StatisticsConstant.FROM_13, intent.getStringExtra("dot_from_tag"));
        ProductNameActivity shop = Robolectric.buildActivity(ProductNameActivity.class, intent).setup().get();
        RecyclerView rcv = (RecyclerView) shop.findViewById(R.id.goods_rcv);
        RadioGroup servers = (RadioGroup) shop.findViewById(R.id.rg_goods_server);
        // Waits for the three server buttons and the two goods, which come from separate requests.
        waitFor(() -> servers.getChildCount() == 3 && ((BaseQuickAdapter<?, ?>) rcv.getAdapter()).getData().size() == 2);
        // goods is the adapter's own data list, read once; the later wait on its size relies on
        // the adapter changing this same list in place.
        List<?> goods = ((BaseQuickAdapter<?, ?>) rcv.getAdapter()).getData();
        assertEquals(2, goods.size());
        assertEquals("1000元宝", ((GoodsDetailResult.DataBeanX.DataBean) goods.get(0)).getGoodsname());

        // Taps the last of the three server buttons, which narrows the list to one item.
        servers.getChildAt(2).performClick();
        waitFor(() -> goods.size() == 1);
        assertEquals("稀有坐骑", ((GoodsDetailResult.DataBeanX.DataBean) goods.get(0)).getGoodsname());
        waitFor(() -> rcv.findViewHolderForAdapterPosition(0) != null);
        // The buy label inside the row, not the row itself, opens the goods detail.
        rcv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.goods_item_buy_tv).performClick();
        Intent product = nextStarted();
        assertEquals(PrivateServerActivity.class.getName(), product.getComponent().getClassName());

        PrivateServerActivity detail = Robolectric.buildActivity(PrivateServerActivity.class, product).setup().get();
        // The detail screen fills its info text after its own request returns.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_goods_info).startsWith("装备：稀有坐骑"));
        assertTrue(text(detail.getWindow().getDecorView(), R.id.tv_goods_info).startsWith("装备：稀有坐骑"));
        detail.findViewById(R.id.btn_pay).performClick();
        // the pay plugin is loaded at the app's start: buying opens its goods screen
        Intent pay = nextStarted();
        // The pay screen is named by its full class name and receives the same goodsId the detail
        // screen was opened with.
        assertEquals("com.dalsalor.pay.charge.goods.GoodsChargeActivity", pay.getComponent().getClassName());
        assertEquals(product.getStringExtra("goodsId"), pay.getStringExtra("goodsId"));
    }

    @Test
    public void goodsDetailsOpenTheTappedImageLarge() throws Exception {
        // Two image URLs; the strip shows one cell per image.
        ArrayList<String> images = new ArrayList<>(Arrays.asList("http://cdn.example/goods/601-1.png", "http://cdn.example/goods/601-2.png"));
        FragmentActivity activity = host(GoodsInfoFragment.newInstance(images, "1000元宝，下单后30分钟内发货"));
        RecyclerView strip = (RecyclerView) activity.findViewById(R.id.goods_info_horizontal);
        // Waits until the second cell is laid out before tapping it.
        waitFor(() -> strip.findViewHolderForAdapterPosition(1) != null);
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent big = nextStarted();
        assertEquals(ViewBigImageActivity.class.getName(), big.getComponent().getClassName());
        // code carries the tapped position, 1, and imageuri carries the whole list.
        assertEquals(1, big.getIntExtra("code", -1));
        assertEquals(images, big.getStringArrayListExtra("imageuri"));
    }

    @Test
    public void rechargeNotesPopupDimsTheScreenUntilClosed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The popup comes from a shared instance and is shown over the given activity.
        RechargeReadPopup.getInstance().show(activity);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Showing the popup sets the window alpha to 0.5; closing it through the cancel view sets
        // it back to 1, so a popup left open keeps the screen dimmed.
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0f);

        popup.getContentView().findViewById(R.id.pop_read_cancel).performClick();
        assertFalse(popup.isShowing());
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void instructionsPageLoadsTheDescriptionAndBackGoesToTheMainScreen() {
        ChargeDescActivity desc = Robolectric.buildActivity(ChargeDescActivity.class).setup().get();
        assertEquals("使用说明", text(desc.getWindow().getDecorView(), R.id.top_title_tv));
        assertEquals("https://app.example/index/Appcharge/rechargedescription",
                shadowOf((android.webkit.WebView) desc.findViewById(R.id.wb_charge_desc)).getLastLoadedUrl());

        // Back starts MainActivity and finishes this screen, rather than only closing it.
        desc.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(desc.isFinishing());
    }

    /**
     * Builds a fresh main screen from an explicit intent; each call makes a new activity.
     */
    private MainActivity mainScreen() {
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
    }

    /** The 充值 tab, opened from the main screen's bottom bar. */
    private static ChargeFragment chargeTab(MainActivity main) {
        // Tapping the bottom-bar item switches to the tab; idling lets that fragment transaction
        // run, because the lookup by "main_tab_2" returns null until it has run.
        main.findViewById(R.id.ll_charge).performClick();
        ShadowLooper.idleMainLooper();
        return (ChargeFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_2");
    }

    /** The 充值 tab of the open main screen, after a 充值 intent for a game reaches it. */
    private static ChargeFragment chargeTab(ActivityController<MainActivity> main, Intent charge) {
        // newIntent delivers the intent to the main screen already running, as a repeated start
        // would; the looper is idled so the tab switch runs.
        main.newIntent(charge);
        ShadowLooper.idleMainLooper();
        return (ChargeFragment) main.get().getSupportFragmentManager().findFragmentByTag("main_tab_2");
    }

    /** Types account jianke001 into a recharge form; its lookup runs 1.5 s after the typing. */
    private static void typeAccount(View form) {
        ((EditText) form.findViewById(R.id.et_pay_account)).setText("jianke001");
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
    }

    /**
     * The charge tab swaps this child between the recharge form and the goods list, so callers
     * look it up again after each switch.
     */
    private static Fragment content(ChargeFragment charge) {
        return charge.getChildFragmentManager().findFragmentById(R.id.fl_charge_content);
    }

    /** Picks the first game (剑影江湖) of a games list and returns the list's screen. */
    private static void pickFirstGame(View screen) throws InterruptedException {
        RecyclerView games = (RecyclerView) screen.findViewById(R.id.rcv_game_list);
        // until the games arrive, position 0 is the list's empty view
        waitFor(() -> !((BaseQuickAdapter<?, ?>) games.getAdapter()).getData().isEmpty()
                && games.findViewHolderForAdapterPosition(0) != null);
        // Clicks the whole row; idling lets the resulting screen start or fragment switch run.
        games.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private BuyActivity buyForm() {
        // The custom purchase link on the charge tab starts BuyActivity with statistics tag
        // FROM_12.
        chargeTab(mainScreen()).getView().findViewById(R.id.tv_charge_custom).performClick();
        Intent custom = nextStarted();
        assertEquals(StatisticsConstant.FROM_12, custom.getStringExtra("dot_from_tag"));
        return Robolectric.buildActivity(BuyActivity.class, custom).setup().get();
    }

    /** The page of 剑影江湖, opened from the game tab, with its discounts loaded. */
    private GameInfoActivity gamePage() throws InterruptedException {
        MainActivity main = mainScreen();
        main.findViewById(R.id.ll_game).performClick();
        ShadowLooper.idleMainLooper();
        // The game tab's list has the same id, so pickFirstGame searches the whole window.
        pickFirstGame(main.getWindow().getDecorView());
        GameInfoActivity page = Robolectric.buildActivity(GameInfoActivity.class, nextStarted()).setup().get();
        // The discount layout turns visible once the game's discounts are loaded.
        waitFor(() -> page.findViewById(R.id.layout_discount).getVisibility() == View.VISIBLE);
        return page;
    }

    @Test
    public void chargeTabRechargesAPickedGameUpToAnUnpaidOrderAndShowsTheTipsOnce() throws Exception {
        Store.User user = TestServer.login("13800000111");
        ChargeFragment charge = chargeTab(mainScreen());
        // the newest notice may show too, once the tab's game list has loaded
        Dialog tips = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ChargeTipsDialog).findFirst().get();
        assertTrue(tips.isShowing());
        // Showing the tips also records "poprecharge" in the statistics saved under the "dot" key.
        assertTrue(SpUtils.getString(app, "dot").contains("poprecharge"));
        tips.findViewById(R.id.tv_charge_colose).performClick();
        assertFalse(tips.isShowing());

        pickFirstGame(charge.getView());
        // Picking a game puts its name in the header, followed by 更换游戏.
        assertEquals("剑影江湖（更换游戏）", text(charge.getView(), R.id.tv_charge_game));
        View form = content(charge).getView();
        EditText amount = (EditText) form.findViewById(R.id.et_amount);
        // The amount hint and the allowed amounts arrive with the game's recharge settings after
        // it is picked.
        waitFor(() -> "请输入充值金额(大于等于10)".equals(String.valueOf(amount.getHint()))
                && text(form, R.id.tv_platform_tips).equals("可选金额：6/30/98/328"));
        assertEquals("可选金额：6/30/98/328", text(form, R.id.tv_platform_tips));
        ((EditText) form.findViewById(R.id.et_pay_account)).setText("jianke001");
        amount.setText("98");
        // Passing 1.6 s sends the account lookup; with no paid recharge the first-recharge
        // discount 4.5折 applies, and 98 × 0.45 = 44.10.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        waitFor(() -> text(form, R.id.tv_amount).equals("44.10元"));
        assertEquals("折扣：4.5折", text(form, R.id.tv_first));
        form.findViewById(R.id.btn_charge).performClick();
        // The charge button starts EnsureOrderActivity, which shows the price to pay.
        EnsureOrderActivity order = Robolectric.buildActivity(EnsureOrderActivity.class, nextStarted()).setup().get();
        assertTrue(text(order.getWindow().getDecorView(), R.id.tv_order_info).contains("实付金额：44.10元"));
        // Paying here makes the order in the Store but leaves it unpaid.
        order.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> "支付未完成".equals(toast()));
        Store.Order made = orders(user).get(0);
        assertEquals(101, made.gameId);
        assertEquals("1", made.type);
        assertEquals("jianke001", made.account);
        // amount keeps the face value, 98.00, and money keeps the discounted price, 44.10.
        assertEquals("98.00", made.amount);
        assertEquals("44.10", made.money);
        assertFalse(made.paid);

        // a later visit shows no tips
        chargeTab(mainScreen());
        // The shown-dialog list still holds one tips dialog, so the charge tab of a new main
        // screen did not show it again.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ChargeTipsDialog).count());
    }

    @Test
    public void gamePageChargeOpensTheFormOfThatGame() throws Exception {
        TestServer.login("13800000112");
        // The main screen is opened first and kept as a controller, so the charge intent from the
        // game page can be delivered to it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        // gamePage builds a second main screen of its own to reach the game page.
        gamePage().findViewById(R.id.tv_game_charge_test).performClick();
        Intent charge = nextStarted();
        // The charge intent from the game page carries statistics tag FROM_3.
        assertEquals(StatisticsConstant.FROM_3, charge.getStringExtra("dot_from_tag"));
        ChargeFragment tab = chargeTab(main, charge);
        assertEquals("剑影江湖（更换游戏）", text(tab.getView(), R.id.tv_charge_game));
        View form = content(tab).getView();
        typeAccount(form);
        // No paid recharge of jianke001 is in the store, so the first-recharge discount shows.
        waitFor(() -> text(form, R.id.tv_first).equals("折扣：4.5折"));
        assertEquals("折扣：4.5折", text(form, R.id.tv_first));
    }

    @Test
    public void homeRecentRechargesShowThePaidGamesAndLeadToTheirForm() throws Exception {
        Store.User user = TestServer.login("13800000113");
        // A paid recharge of jianke001 for game 101, made through TestServer.
        TestServer.paidRecharge(user, 101, "jianke001", "98.00");
        // An unpaid order for game 105, which the recent list must leave out.
        Store.Order unpaid = new Store.Order();
        unpaid.id = "GC-r2";
        unpaid.userId = user.id;
        unpaid.type = "1";
        unpaid.gameId = 105;
        unpaid.platformId = 3;
        store.orders.add(unpaid);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        // The list view is looked up again on each poll, since it may not be in the layout yet
        // when polling starts.
        waitFor(() -> main.get().findViewById(R.id.home_recent_rcv) != null
                && ((RecyclerView) main.get().findViewById(R.id.home_recent_rcv)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView recent = (RecyclerView) main.get().findViewById(R.id.home_recent_rcv);
        // Only the game with a paid recharge is listed.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) recent.getAdapter()).getData().size());
        View row = recent.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("剑影江湖", text(row, R.id.tv_game_name));
        row.findViewById(R.id.tv_home_charge).performClick();
        Intent charge = nextStarted();
        // The charge intent from a home row carries statistics tag FROM_2.
        assertEquals(StatisticsConstant.FROM_2, charge.getStringExtra("dot_from_tag"));
        ChargeFragment tab = chargeTab(main, charge);
        View form = content(tab).getView();
        typeAccount(form);
        // the paid recharge turns the account to the refill discount
        waitFor(() -> text(form, R.id.tv_first).equals("折扣：5.5折"));
        assertEquals("折扣：5.5折", text(form, R.id.tv_first));
    }

    @Test
    public void chargeTabShowsTheGoodsOfThePickedGameByServer() throws Exception {
        // No user is signed in here; the goods list does not need one.
        ChargeFragment charge = chargeTab(mainScreen());
        charge.getView().findViewById(R.id.tv_charge_goods).performClick();
        // Goods need a picked game first, so the tap before picking only shows a toast.
        assertEquals("请先选择游戏", toast());
        pickFirstGame(charge.getView());
        charge.getView().findViewById(R.id.tv_charge_goods).performClick();
        ShadowLooper.idleMainLooper();
        View goods = content(charge).getView();
        RecyclerView rcv = (RecyclerView) goods.findViewById(R.id.goods_rcv);
        // the goods and the servers arrive with calls of their own
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rcv.getAdapter()).getData().size() == 2
                && text(goods, R.id.game_tab_btn2).equals("双线2服"));
        assertEquals("双线2服", text(goods, R.id.game_tab_btn2));

        // Choosing the second server narrows the two goods to one.
        goods.findViewById(R.id.game_tab_btn2).performClick();
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rcv.getAdapter()).getData().size() == 1);
        waitFor(() -> rcv.findViewHolderForAdapterPosition(0) != null);
        rcv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.goods_item_buy_tv).performClick();
        Intent pay = nextStarted();
        assertEquals("com.dalsalor.pay.charge.goods.GoodsChargeActivity", pay.getComponent().getClassName());
        // The pay screen gets the game name, and platformName carries the goods name, 稀有坐骑.
        assertEquals("剑影江湖", pay.getStringExtra("gameName"));
        assertEquals("稀有坐骑", pay.getStringExtra("platformName"));
    }
}
