/*
 * Exercises the classify tab and screen, the game search, the hot-comment search and playing H5
 * games against TestServer's Store, driving real activities through Robolectric. Tests add games,
 * server openings, orders and download records through helpers that also note them in the added
 * lists, and tearDown removes exactly those afterwards, together with the sub-package mark for
 * game 106 and any service started. Server answers arrive asynchronously, so checks poll with the
 * local waitFor, which sleeps and runs the main looper in turns. setUp also re-enables
 * ButterKnife's shared click switch before each test, because that static state outlives the
 * looper reset.
 */
package com.dalsalor.guardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.common.advert.AdvertManager;
import com.dalsalor.common.db.entity.SearchRecord;
import com.dalsalor.common.db.entity.SubPackage;
import com.dalsalor.common.db.manager.PlatformManager;
import com.dalsalor.common.db.manager.SearchRecordManager;
import com.dalsalor.common.db.manager.SubPackageManager;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.common.widget.LabelsView;
import com.dalsalor.guardian.app.SubPackageService;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;
import com.dalsalor.guardian.mvp.ui.activity.ClassifyActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.SearchActivity;
import com.dalsalor.guardian.mvp.ui.activity.SearchHotCommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.WebFullActivity;
import com.dalsalor.guardian.mvp.ui.dialogs.GameLoadingDialog;
import com.dalsalor.guardian.mvp.ui.fragment.ChargeFragment;

import com.dalsalor.guardian.mvp.ui.dialogs.NetworkErrorDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import example.gamecenter.Store;

/**
 * The classify tab and screen, the game search, the hot-comment search and playing an H5 game.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTest {

    /**
     * Compared with the component class name of started intents, given as text rather than a class
     * reference.
     */
    private static final String GAME_INFO = "com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity";

    private Application app;
    private Store store;
    /** Catalogue changes of a test, undone after it. */
    private final List<Store.Game> addedGames = new ArrayList<>();
    private final List<Store.OpenServer> addedOpenings = new ArrayList<>();
    private final List<Store.Order> addedOrders = new ArrayList<>();
    private final List<Map<String, String>> addedDownloads = new ArrayList<>();
    /**
     * Set only by the sub-package test, which builds the service, and destroyed in tearDown so no
     * polling service outlives its test.
     */
    private ServiceController<SubPackageService> service;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        store = TestServer.server().store();
        // ButterKnife ignores clicks until a runnable it posts has run; a test that ended before
        // the looper ran it (the looper is reset between tests) leaves clicks ignored
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so it is set with a null target. True lets the next click through.
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        // removeAll drops every store element equal to one the test added. Objects the test did
        // not add are left alone.
        store.games.removeAll(addedGames);
        store.openServers.removeAll(addedOpenings);
        store.orders.removeAll(addedOrders);
        store.downloadRecords.removeAll(addedDownloads);
        // Integer.valueOf makes this remove(Object) and drops the value 106. A plain int would
        // call remove(int) and delete whatever is at index 106.
        store.subPackageGames.remove(Integer.valueOf(106));
        if (service != null) {
            service.destroy();
        }
    }

    /**
     * Polls up to 100 times, sleeping 50 ms and then running 50 ms of main-looper time, so about 5
     * seconds at most. It returns quietly on timeout, and the assertion that follows reports the
     * failure.
     */
    private static void waitFor(BooleanSupplier condition) {
        // The condition is tested before each wait, so a condition that is already true returns at
        // once without running the looper.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    private MainActivity classifyTab() {
        // The tab extra makes the main screen open straight on the classify tab.
        Intent intent = new Intent(app, MainActivity.class).putExtra(MainActivity.TAB_POSITION, Constant.CLASSIFY_PAGER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs the work the tab posted while it was set up, so its first request goes out.
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static List<?> data(RecyclerView rcv) {
        // A list with no adapter yet counts as empty, so size waits keep polling instead of
        // throwing.
        return rcv.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<?, ?>) rcv.getAdapter()).getData();
    }

    private static List<String> classifyNames(RecyclerView rcv) {
        List<String> names = new ArrayList<>();
        for (Object game : data(rcv)) {
            // Valid only for the classify list's adapter, whose items are platform game messages.
            names.add(((PlatformGameResult.PlatformData.GameMessage) game).getGamename());
        }
        return names;
    }

    /** Row i of a list, laid out. */
    private static View row(RecyclerView rv, int i) {
        // Lets pending adapter updates reach the view before it is measured.
        ShadowLooper.idleMainLooper();
        // The width is fixed at 1080 and the height capped at 4000, so the list binds the holders
        // that fit in that height. Only those rows can be found below.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // Returns the row of the laid-out holder. Clicks on it reach the adapter's listeners.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private Store.OpenServer opening(int gameId, String serverName, LocalDate day) {
        Store.OpenServer s = new Store.OpenServer();
        // newId gives the opening an id that no other store record uses.
        s.id = store.newId();
        s.gameId = gameId;
        s.serverName = serverName;
        // LocalDate prints as an ISO date, so openTime becomes that day followed by " 10:00".
        s.openTime = day + " 10:00";
        // Added to the server store and to the cleanup list, so tearDown can take it out again.
        store.openServers.add(s);
        addedOpenings.add(s);
        return s;
    }

    private Store.Game game(int id, String name) {
        Store.Game g = new Store.Game();
        g.id = id;
        g.name = name;
        // Every added game is on platform 2 and in category 4, with a 7.0 discount.
        g.platformId = 2;
        g.categoryId = 4;
        g.discount = "7.0";
        store.games.add(g);
        addedGames.add(g);
        return g;
    }

    private void downloaded(Store.User user, int gameId) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("appuserid", user.id);
        // The record holds the game id as text, as the download-record maps keep all values.
        r.put("pfgameid", "" + gameId);
        store.downloadRecords.add(r);
        addedDownloads.add(r);
    }

    // --- classify ---

    @Test
    public void classifyTabListsTheCatalogueAndOpensGamesAndTheSearch() {
        MainActivity main = classifyTab();
        RecyclerView rcv = main.findViewById(R.id.game_rcvlist);
        // Waits for the whole catalogue, which includes any games the test added.
        waitFor(() -> data(rcv).size() == store.games.size());
        // The store's catalogue in the order the server returns it.
        assertEquals(Arrays.asList("剑影江湖", "星海卡牌", "三国城池", "糖果小镇", "龙域传说"), classifyNames(rcv));
        View first = row(rcv, 0);
        assertEquals("剑影江湖", text(first, R.id.rcv_essence_name));
        // The discount is shown with the 折 suffix.
        assertEquals("4.5折", text(first, R.id.tv_game_profit));
        assertEquals("游戏类型：角色扮演", text(first, R.id.rcv_essence_vcode));
        assertEquals("全部分类", text(main.findViewById(R.id.game_top_layout), R.id.game_category_tv));
        // the platforms are kept for the download lists
        waitFor(() -> new PlatformManager().loadAll().size() == store.platforms.size());
        assertEquals("青柠平台", new PlatformManager().getPlatformById(2).getName());

        first.performClick();
        Intent game = nextStarted();
        assertEquals(GAME_INFO, game.getComponent().getClassName());
        assertEquals("101", game.getStringExtra("gameId"));
        assertEquals("剑影江湖", game.getStringExtra("gameName"));
        // Opening from the classify list passes "0" as platformid.
        assertEquals("0", game.getStringExtra("platformid"));

        // the row's button lists the game's downloads
        first.findViewById(R.id.rcv_essence_download).performClick();
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
        RecyclerView downloads = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rcv_download);
        // The test catalogue holds one download for the first game.
        assertEquals(1, data(downloads).size());

        main.findViewById(R.id.public_topbar_search_layout).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Lets the debounced listener re-arm before the next click, which performClick alone would
        // not do.
        ShadowLooper.idleMainLooper();
        // sharing asks a guest to log in first
        main.findViewById(R.id.iv_share).performClick();
        // A guest who shares is sent to the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void categoryAndServerOpeningFiltersNarrowTheList() {
        // Opens a server for 三国城池 today and one for 星海卡牌 tomorrow, so only the first passes the
        // today filter.
        opening(103, "群雄2服", LocalDate.now());
        opening(102, "星海3服", LocalDate.now().plusDays(1));
        MainActivity main = classifyTab();
        RecyclerView rcv = main.findViewById(R.id.game_rcvlist);
        waitFor(() -> data(rcv).size() == store.games.size());

        // category 卡牌 (id 2), then tapped again: all categories
        for (int pass = 0; pass < 2; pass++) {
            // a tap before the categories arrive asks for them again, as a user would tap again
            waitFor(() -> {
                ShadowLooper.idleMainLooper();
                main.findViewById(R.id.game_category_layout).performClick();
                return shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing();
            });
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            RecyclerView categories = popup.getContentView().findViewById(R.id.rcv_category);
            // Lays out the popup's list so its category views exist to be found.
            row(categories, 0);
            // Category views carry their category id as view id, so id 2 is 卡牌. Tapping the chosen
            // category a second time clears the filter.
            categories.findViewById(2).performClick();
            // Choosing a category closes the popup at once.
            assertFalse(popup.isShowing());
            if (pass == 0) {
                waitFor(() -> data(rcv).size() == 1);
                assertEquals(Arrays.asList("星海卡牌"), classifyNames(rcv));
                assertEquals("卡牌", text(main.findViewById(R.id.game_top_layout), R.id.game_category_tv));
            }
        }
        waitFor(() -> data(rcv).size() == store.games.size());
        assertEquals("全部分类", text(main.findViewById(R.id.game_top_layout), R.id.game_category_tv));

        // server openings of today
        main.findViewById(R.id.game_service_layout).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the opening-time choice is 今日开服.
        choice.getListView().performItemClick(null, 1, 1);
        waitFor(() -> data(rcv).size() == 1);
        assertEquals(Arrays.asList("三国城池"), classifyNames(rcv));
        assertEquals("今日开服", text(main.findViewById(R.id.game_top_layout), R.id.gameservice_tv));
        View today = row(rcv, 0);
        assertEquals("群雄2服", text(today, R.id.rcv_essence_service));
        // The row shows its opening server only while that filter is on.
        assertEquals(View.VISIBLE, today.findViewById(R.id.rcv_game_service_layout).getVisibility());
    }

    @Test
    public void advertOpensTheClassifyScreenWithItsFilters() {
        HashMap<String, String> advert = new HashMap<>();
        advert.put("type", "2");
        advert.put("categoryid", "3");
        // An advert of type 2 opens the classify screen with its category already chosen. Category
        // 3 turns out as 策略 below.
        AdvertManager.getInstance().excute(advert);
        Intent intent = nextStarted();
        assertEquals(ClassifyActivity.class.getName(), intent.getComponent().getClassName());
        ClassifyActivity screen = Robolectric.buildActivity(ClassifyActivity.class, intent).setup().get();
        RecyclerView rcv = screen.findViewById(R.id.game_rcvlist);
        waitFor(() -> data(rcv).size() == 1);
        assertEquals(Arrays.asList("三国城池"), classifyNames(rcv));
        // The category name appears only once the categories load, so the label is polled as well.
        waitFor(() -> "策略".equals(text(screen.getWindow().getDecorView(), R.id.game_category_tv)));
        assertEquals("策略", text(screen.getWindow().getDecorView(), R.id.game_category_tv));

        // an opening-day value the server does not know
        intent = new Intent(app, ClassifyActivity.class).putExtra("categoryId", "").putExtra("mServiceIDs", "9");
        Robolectric.buildActivity(ClassifyActivity.class, intent).setup();
        waitFor(() -> "开服时间参数错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("开服时间参数错误", ShadowToast.getTextOfLatestToast());
    }

    // --- game search ---

    @Test
    public void searchFindsGamesByNamePageByPageAndKeepsTheHistory() {
        Store.User user = TestServer.login("13800800001");
        // A download record for game 105 gives the recent-download list one entry, 龙域传说.
        downloaded(user, 105);
        // Eleven extra 江湖 games plus 剑影江湖 make 12 matches: PAGE_SIZE on the first page and the
        // rest on the next, ending with 江湖测试10 at index 11.
        for (int i = 0; i < 11; i++) {
            game(950 + i, "江湖测试" + i);
        }
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).setup().get();
        RecyclerView records = search.findViewById(R.id.rcv_recent_download);
        waitFor(() -> data(records).size() == 1);
        assertEquals("龙域传说", text(row(records, 0), R.id.tv_game_name));

        EditText input = search.findViewById(R.id.et_search);
        RecyclerView results = search.findViewById(R.id.rcv_search);
        input.setText("江湖");
        search.findViewById(R.id.btn_public_edit_search).performClick();
        waitFor(() -> data(results).size() == SearchActivity.PAGE_SIZE);
        assertEquals("剑影江湖", ((SearchGameResult.DataBeanX.GameInfo) data(results).get(0)).getGamename());
        // Called directly, as the list would call it on reaching its end, to fetch page two.
        search.onLoadMoreRequested();
        waitFor(() -> data(results).size() == 12);
        assertEquals("江湖测试10", ((SearchGameResult.DataBeanX.GameInfo) data(results).get(11)).getGamename());
        // The history panel hides while there are results.
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_history).getVisibility());

        row(results, 0).performClick();
        Intent game = nextStarted();
        assertEquals(GAME_INFO, game.getComponent().getClassName());
        assertEquals("101", game.getStringExtra("gameId"));

        // nothing found; the same text searched again stays one history entry, now the newest
        input.setText("不存在的游戏");
        search.findViewById(R.id.btn_public_edit_search).performClick();
        TextView err = search.findViewById(R.id.search_err_tv);
        waitFor(() -> err.getVisibility() == View.VISIBLE);
        assertEquals("没有找到“不存在的游戏”相关的游戏", err.getText().toString());
        // A search with no results clears the earlier results.
        assertTrue(data(results).isEmpty());
        input.setText("江湖");
        search.findViewById(R.id.btn_public_edit_search).performClick();
        List<String> history = new ArrayList<>();
        for (SearchRecord r : new SearchRecordManager().loadAll()) {
            history.add(r.getKeyword());
        }
        // Two entries: searching 江湖 again does not add a duplicate.
        assertEquals(2, history.size());
        search.findViewById(R.id.img_search_clear).performClick();
        LabelsView labels = search.findViewById(R.id.labels_record);
        // Labels list newest first, so the repeated 江湖 now comes before 不存在的游戏.
        assertEquals("江湖", ((TextView) labels.getChildAt(0)).getText().toString());
        assertEquals("不存在的游戏", ((TextView) labels.getChildAt(1)).getText().toString());

        // a history label searches again; an empty text is not searched
        labels.getChildAt(1).performClick();
        // Tapping a history label puts its text back in the search field.
        assertEquals("不存在的游戏", input.getText().toString());
        input.setText("  ");
        search.findViewById(R.id.btn_public_edit_search).performClick();
        // Whitespace only counts as empty: a toast, and no new history entry.
        assertEquals("请输入游戏名称", ShadowToast.getTextOfLatestToast());
        assertEquals(2, new SearchRecordManager().loadAll().size());
    }

    @Test
    public void searchHistoryKeepsTheNewestTexts() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).setup().get();
        EditText input = search.findViewById(R.id.et_search);
        // Searches HISTORY_SIZE + 1 texts. With HISTORY_SIZE 10 that is 游戏0 to 游戏10, and the
        // oldest, 游戏0, must fall out.
        for (int i = 0; i <= SearchActivity.HISTORY_SIZE; i++) {
            input.setText("游戏" + i);
            search.findViewById(R.id.btn_public_edit_search).performClick();
        }
        search.findViewById(R.id.img_search_clear).performClick();
        LabelsView labels = search.findViewById(R.id.labels_record);
        assertEquals(SearchActivity.HISTORY_SIZE, labels.getChildCount());
        // Newest first: the last text searched is label 0, and 游戏1 is the last one kept.
        assertEquals("游戏" + SearchActivity.HISTORY_SIZE, ((TextView) labels.getChildAt(0)).getText().toString());
        assertEquals("游戏1", ((TextView) labels.getChildAt(SearchActivity.HISTORY_SIZE - 1)).getText().toString());
    }

    @Test
    public void searchResultsRechargeButtonOpensTheChargeTabAndItsWelfareButtonTheGame() {
        // With no discount, this game's row button reads 申请福利 instead of 充值.
        game(960, "江湖福利").discount = null;
        Intent intent = new Intent(app, MainActivity.class).putExtra(MainActivity.TAB_POSITION, Constant.CLASSIFY_PAGER);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        // the main screen saves the server's switch that shows 充值 on game rows
        waitFor(() -> "1".equals(SpUtils.getString(app, "rechargeStatus")));
        main.findViewById(R.id.public_topbar_search_layout).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, nextStarted()).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("江湖");
        search.findViewById(R.id.btn_public_edit_search).performClick();
        RecyclerView results = search.findViewById(R.id.rcv_search);
        // 剑影江湖 and the added 江湖福利 both match.
        waitFor(() -> data(results).size() == 2);

        TextView recharge = row(results, 0).findViewById(R.id.rcv_essence_recharge);
        assertEquals("充值", recharge.getText().toString());
        recharge.performClick();
        Intent charge = nextStarted();
        assertEquals(MainActivity.class.getName(), charge.getComponent().getClassName());
        // Sends the intent to the existing main screen through onNewIntent instead of building a
        // new one.
        controller.newIntent(charge);
        ShadowLooper.idleMainLooper();
        // Main screen tabs are fragments tagged "main_tab_" plus their page index.
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("main_tab_" + Constant.CHARGE_PAGER);
        assertTrue(tab instanceof ChargeFragment && tab.isVisible());

        TextView welfare = row(results, 1).findViewById(R.id.rcv_essence_recharge);
        assertEquals("申请福利", welfare.getText().toString());
        welfare.performClick();
        Intent game = nextStarted();
        assertEquals(GAME_INFO, game.getComponent().getClassName());
        // The welfare button opens the game's page with its own id and name.
        assertEquals("960", game.getStringExtra("gameId"));
        assertEquals("江湖福利", game.getStringExtra("gameName"));
    }

    // --- hot-comment search ---

    @Test
    public void hotCommentSearchShowsRecentGamesAndScoredResults() {
        Store.User user = TestServer.login("13800800002");
        downloaded(user, 105);
        // A paid recharge for game 101 is kept for cleanup like the other orders.
        addedOrders.add(TestServer.paidRecharge(user, 101, "jianke001", "98.00"));
        // An unpaid type-1 order for game 102. The recent-recharge list must leave it out, as it
        // shows only 剑影江湖.
        Store.Order unpaid = new Store.Order();
        unpaid.id = "T" + store.newId();
        unpaid.userId = user.id;
        unpaid.type = "1";
        unpaid.gameId = 102;
        store.orders.add(unpaid);
        addedOrders.add(unpaid);

        // Built without an intent. The screen loads the recent lists on its own.
        SearchHotCommentActivity search = Robolectric.buildActivity(SearchHotCommentActivity.class).setup().get();
        RecyclerView charged = search.findViewById(R.id.rcv_recent_charge);
        RecyclerView downloads = search.findViewById(R.id.rcv_recent_download);
        waitFor(() -> data(charged).size() == 1 && data(downloads).size() == 1);
        assertEquals("剑影江湖", text(row(charged, 0), R.id.tv_game_name));
        assertEquals("龙域传说", text(row(downloads, 0), R.id.tv_game_name));

        // 剑影江湖's comments are graded 8, 10 and 6; the most upvoted one describes it
        row(charged, 0).performClick();
        RecyclerView results = search.findViewById(R.id.rcv_search);
        waitFor(() -> data(results).size() == 1);
        SearchHotCommentResult.DataBeanX.DataBean hot = (SearchHotCommentResult.DataBeanX.DataBean) data(results).get(0);
        assertEquals("剑影江湖", hot.getGamename());
        // The expected 8.0 agrees with (8 + 10 + 6) / 3 = 8.
        assertEquals("8.0", hot.getScore());
        assertEquals("画面不错，打击感很好，就是后期有点肝。", hot.getShortdesc());
        // Tapping a recent game also saves its name as a search record.
        assertEquals("剑影江湖", new SearchRecordManager().loadAll().get(0).getKeyword());

        // a game without comments
        ((EditText) search.findViewById(R.id.et_search)).setText("星海");
        search.findViewById(R.id.btn_public_edit_search).performClick();
        TextView err = search.findViewById(R.id.search_err_tv);
        waitFor(() -> err.getVisibility() == View.VISIBLE);
        assertEquals("没有找到“星海”的热评", err.getText().toString());
        // Like the game search, no result empties the list and shows the error text.
        assertTrue(data(results).isEmpty());
    }

    // --- H5 games ---

    private View h5Button(MainActivity main) {
        RecyclerView rcv = main.findViewById(R.id.game_rcvlist);
        waitFor(() -> data(rcv).size() == store.games.size());
        // The H5 game the test adds comes last in the catalogue, so it is the last row.
        View h5 = row(rcv, store.games.size() - 1);
        assertEquals("直接玩", text(h5, R.id.rcv_essence_download));
        return h5.findViewById(R.id.rcv_essence_download);
    }

    private Store.Game h5Game(String url) {
        Store.Game g = game(106, "欢乐消消消");
        // Device 4 with a download address is the setup for which the row's button reads 直接玩.
        g.device = 4;
        g.downloadUrl = url;
        return g;
    }

    @Test
    public void h5GameWithAnAddressIsPlayedInAWebPage() {
        h5Game("http://h5.example/game/106/");
        h5Button(classifyTab()).performClick();
        Intent[] web = new Intent[1];
        // The one-slot array lets the lambda keep the intent it polled. Each nextStarted call uses
        // up one intent.
        waitFor(() -> (web[0] = nextStarted()) != null);
        assertEquals(WebFullActivity.class.getName(), web[0].getComponent().getClassName());
        assertEquals("http://h5.example/game/106/", web[0].getStringExtra("url"));
    }

    @Test
    public void h5GameWithoutAnAddressIsRequestedAsSubPackageThenPlayed() {
        Store.User user = TestServer.login("13800800003");
        h5Game("");
        // Marks game 106 on the server as needing a sub-package, so an empty address makes the app
        // ask for one.
        store.subPackageGames.add(106);
        h5Button(classifyTab()).performClick();
        waitFor(() -> !new SubPackageManager().loadAll().isEmpty());
        // The loading dialog stays up while the sub-package is pending, and a local SubPackage row
        // records the wait.
        assertTrue(GameLoadingDialog.isShowing());
        SubPackage waiting = new SubPackageManager().loadAll().get(0);
        assertEquals("106", waiting.getPfgameid());
        assertEquals(Constant.isH5Games, waiting.getGameType());
        // The server's address for this user's sub-package must then be the one the web page
        // opens.
        String url = store.subPackages.get(user.id + "/106/2");
        assertNotNull(url);

        // the service the Application started polls its table at once
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SubPackageService.class.getName(), started.getComponent().getClassName());
        // The service is built from the intent the Application started, with flags 0 and start id
        // 1.
        service = Robolectric.buildService(SubPackageService.class, started).create().startCommand(0, 1);
        Intent[] web = new Intent[1];
        waitFor(() -> (web[0] = nextStarted()) != null);
        assertEquals(WebFullActivity.class.getName(), web[0].getComponent().getClassName());
        assertEquals(url, web[0].getStringExtra("url"));
        // Opening the game also closes the loading dialog.
        assertFalse(GameLoadingDialog.isShowing());
    }

    @Test
    public void guestH5SubPackageRequestShowsTheServersRefusal() {
        h5Game("");
        store.subPackageGames.add(106);
        h5Button(classifyTab()).performClick();
        // A guest reaches the server, which refuses. The dialog closes and nothing is saved
        // locally.
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(GameLoadingDialog.isShowing());
        assertTrue(new SubPackageManager().loadAll().isEmpty());
    }

    // --- no network ---

    @Test
    public void h5GameWithNoNetworkShowsNetworkNotConnected() {
        TestServer.login("13800800004");
        h5Game("");
        store.subPackageGames.add(106);
        View play = h5Button(classifyTab());
        // no network: the flag is off and the server can't be reached
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TestServer.server().stop();
        play.performClick();
        // Polled because the error may arrive after a failed request.
        waitFor(NetworkErrorDialog::isShowing);
        assertEquals("网络未连接", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_network_content)).getText().toString());
        assertFalse(GameLoadingDialog.isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_network_close).performClick();
        // The close button dismisses the network error dialog.
        assertFalse(NetworkErrorDialog.isShowing());
    }
}
