/*
 * Robolectric tests for the game detail screen. Each test may first edit the store held by
 * TestServer, then opens GameInfoActivity with the extras a home tile sends. It then polls until
 * the asynchronous loads settle before checking views, started intents and the store. setUp starts
 * the server and takes its store before every test, so any store change made before open is what
 * the page loads. Section helpers find each RecyclerView inside the fragment of its frame and read
 * rows from the adapter's data rather than from drawn views. Tests that expect a user call
 * TestServer.login before opening the page; without it the gated taps start LoginActivity.
 */
package com.dalsalor.guardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.common.okhttp.CommonOkHttpClient;
import com.dalsalor.guardian.mvp.model.entity.KaifuEntity;
import com.dalsalor.guardian.mvp.model.entity.GameStrategyResult;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.WebActivity;
import com.dalsalor.guardian.mvp.ui.activity.WelfareDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import example.gamecenter.Store;
import okhttp3.Request;
import okhttp3.Response;

/** The game detail page and its sections: info, welfare, VIP table, gifts, server openings, strategies. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /**
     * shadowOf(app) is how tests read the intents the screen started and the latest popup window
     * it showed.
     */
    private Application app;
    /**
     * The server's data: tests read it to check what the app sent, and change it to set up each
     * case.
     */
    private Store store;

    @Before
    public void setUp() {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // Read after start, since the store comes from the running server instance.
        store = TestServer.server().store();
    }

    /** The intent a home game tile builds (HomeAdapter). */
    private GameInfoActivity open(String gameId, String name) throws Exception {
        // Built with setup(), so the activity runs through create, start and resume before the
        // wait begins.
        Intent intent = new Intent(app, GameInfoActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameIcon", "http://cdn.example/game/" + gameId + ".png");
        intent.putExtra("gameName", name);
        intent.putExtra("platformid", "0");
        intent.putExtra("dot_from_tag", "16");
        GameInfoActivity a = Robolectric.buildActivity(GameInfoActivity.class, intent).setup().get();
        // Text in tv_game_type is taken as the sign that the game info response has been bound, so
        // callers start from a filled header.
        waitFor(() -> text(a.findViewById(R.id.tv_game_type)).length() > 0);
        return a;
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about five seconds in all, idling the main looper
     * each round so callbacks posted by background responses run; if the condition still fails
     * after that, the final call asserts with "timed out". A condition with side effects, such as
     * the click at 142, repeats on every round.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", condition.call());
    }

    private static String text(View v) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) v).getText().toString();
    }

    /** The list of a section: the RecyclerView with this id in the fragment of frame frameId. */
    private static RecyclerView list(GameInfoActivity a, int frameId, int listId) {
        // Works only once the fragment in frameId has created its view; an empty frame gives a
        // null fragment and a NullPointerException.
        return a.getSupportFragmentManager().findFragmentById(frameId).getView().findViewById(listId);
    }

    private static List<?> rows(RecyclerView rv) {
        // Returns the adapter's model list, so assertions compare entities or strings rather than
        // rendered text; the adapter must be a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    private static void clickInRow(RecyclerView rv, int position, int viewId) {
        // Idling first lets the RecyclerView lay out and bind the row; an unbound position gives a
        // null view holder.
        ShadowLooper.idleMainLooper();
        click(rv.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId));
    }

    /** Clicks, then runs the main looper: ButterKnife ignores further clicks until it has run. */
    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Linear search by id; an absent id fails the test with a message instead of returning null.
     */
    private Store.Gift gift(int id) {
        for (Store.Gift g : store.gifts) {
            if (g.id == id) {
                return g;
            }
        }
        throw new AssertionError("no gift " + id);
    }

    /**
     * Counts only this user's claims, so claims seeded for others never affect the totals.
     */
    private List<Store.GiftClaim> claims(Store.User user) {
        List<Store.GiftClaim> found = new ArrayList<>();
        for (Store.GiftClaim c : store.giftClaims) {
            if (c.userId.equals(user.id)) {
                found.add(c);
            }
        }
        return found;
    }

    private String popupText(int id) {
        // Fails with a NullPointerException if no popup has been shown yet.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return text(popup.getContentView().findViewById(id));
    }

    @Test
    public void detailPageShowsTheGameAndItsSections() throws Exception {
        GameInfoActivity a = open("101", "剑影江湖");
        assertEquals("剑影江湖", text(a.findViewById(R.id.tv_game_name)));
        assertEquals("角色扮演", text(a.findViewById(R.id.tv_game_type)));
        assertEquals("512M", text(a.findViewById(R.id.tv_game_size)));
        assertEquals("版本 2.3.1", text(a.findViewById(R.id.tv_game_material)));
        assertEquals("一部武侠角色扮演游戏。", text(a.findViewById(R.id.tv_gameinfo_dec)));
        // The discount line fills later than the header, so it needs its own wait.
        waitFor(() -> text(a.findViewById(R.id.tv_gameinfo_discount2)).length() > 0);
        assertEquals("星云平台 首充4.5折 续充5.5折", text(a.findViewById(R.id.tv_gameinfo_discount2)));
        android.support.design.widget.TabLayout tabs = a.findViewById(R.id.tab_comment_title);
        // Seven tabs for a game that has data in every section; compare the two tabs at 307.
        assertEquals(7, tabs.getTabCount());
        // the download button lists the platforms the game is on
        waitFor(() -> {
            // The tap sits inside the condition so it is repeated until platform data has loaded
            // and a popup opens.
            a.findViewById(R.id.btn_download).performClick();
            return shadowOf(app).getLatestPopupWindow() != null;
        });
        ShadowLooper.idleMainLooper();
        RecyclerView platforms = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rcv_download);
        // Game 101 is on one platform, so the download popup lists a single row.
        assertEquals(1, rows(platforms).size());
        assertEquals("星云平台", popupText(R.id.tv_platform_name));
    }

    @Test
    public void followingAGameFlipsOnTheServer() throws Exception {
        Store.User user = TestServer.login("13800000001");
        GameInfoActivity a = open("102", "星海卡牌");
        click(a.findViewById(R.id.img_concern));
        // getOrDefault covers the moment before the user has any follow entry.
        waitFor(() -> store.gameFollows.getOrDefault(user.id, new ArrayList<>()).contains(102));
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second tap unfollows; get needs no default now that the entry exists.
        click(a.findViewById(R.id.img_concern));
        waitFor(() -> !store.gameFollows.get(user.id).contains(102));
    }

    @Test
    public void loginGatedTapsOpenLogin() throws Exception {
        GameInfoActivity a = open("101", "剑影江湖");
        // getNextStartedActivity consumes the intent it returns, so each later assertion sees only
        // the intent from the tap just before it.
        click(a.findViewById(R.id.img_concern));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The gift list sits in frame 1 under rcv_kaifu; the same list id holds server openings in
        // frame 3.
        RecyclerView gifts = list(a, R.id.flayout_gameinfo1, R.id.rcv_kaifu);
        waitFor(() -> rows(gifts).size() == 2);
        clickInRow(gifts, 0, R.id.view_gift_right);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        RecyclerView welfare = list(a, R.id.flayout_gameinfo2, R.id.rcv_welfare);
        // The adapter is checked first because rows() would fail on a null adapter.
        waitFor(() -> welfare.getAdapter() != null && rows(welfare).size() == 1);
        clickInRow(welfare, 0, R.id.btn_welfare);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        click(a.getSupportFragmentManager().findFragmentById(R.id.flayout_gameinfo4).getView().findViewById(R.id.tv_vip_err));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void welfareListOpensTheActivityAndVipTableShowsPlatformPrices() throws Exception {
        TestServer.login("13800000002");
        GameInfoActivity a = open("101", "剑影江湖");
        RecyclerView welfare = list(a, R.id.flayout_gameinfo2, R.id.rcv_welfare);
        waitFor(() -> welfare.getAdapter() != null && rows(welfare).size() == 1);
        clickInRow(welfare, 0, R.id.btn_welfare);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WelfareDetailActivity.class.getName(), next.getComponent().getClassName());
        // The welfare row passes its own id and the game id as int extras.
        assertEquals(501, next.getIntExtra("welfareId", 0));
        assertEquals(101, next.getIntExtra("classifygameId", 0));

        RecyclerView table = list(a, R.id.flayout_gameinfo4, R.id.rcv2);
        waitFor(() -> rows(table).size() == 4);
        // One row per platform value: the name, then one price per VIP level, three here.
        assertEquals(Arrays.asList("星云平台", "2.7", "13.5", "44.1"), rows(table));
        // rcv1 holds one entry per level, matching the three prices.
        assertEquals(3, rows(list(a, R.id.flayout_gameinfo4, R.id.rcv1)).size());
    }

    @Test
    public void vipTableLoadsFurtherLevelsAsNewColumns() throws Exception {
        // Seven levels for game 103 with amounts 100 to 700.
        for (int level = 1; level <= 7; level++) {
            Store.VipLevel v = new Store.VipLevel();
            v.gameId = 103;
            v.level = level;
            v.amount = level * 100;
            store.vipLevels.add(v);
        }
        GameInfoActivity a = open("103", "三国城池");
        View vip = a.getSupportFragmentManager().findFragmentById(R.id.flayout_gameinfo4).getView();
        RecyclerView table = vip.findViewById(R.id.rcv2);
        // Six rows at first: the platform name plus the first five levels; the button shows
        // because two levels remain.
        waitFor(() -> rows(table).size() == 6);
        assertEquals(View.VISIBLE, vip.findViewById(R.id.collapsible_btn).getVisibility());
        click(vip.findViewById(R.id.collapsible_btn));
        waitFor(() -> rows(table).size() == 8);
        // Eight rows after expanding: the name plus all seven levels, each shown as 0.6 of its
        // amount, e.g. level 2 with amount 200 shows 120.
        assertEquals(Arrays.asList("青柠平台", "60", "120", "180", "240", "300", "360", "420"), rows(table));
        assertEquals(7, rows(vip.findViewById(R.id.rcv1)).size());
        // With no levels left, the expand button is hidden.
        assertEquals(View.GONE, vip.findViewById(R.id.collapsible_btn).getVisibility());
    }

    @Test
    public void claimingAGiftHandsOutACodeAndLowersTheStock() throws Exception {
        Store.User user = TestServer.login("13800000003");
        GameInfoActivity a = open("101", "剑影江湖");
        RecyclerView gifts = list(a, R.id.flayout_gameinfo1, R.id.rcv_kaifu);
        waitFor(() -> rows(gifts).size() == 2);
        Store.Gift gift = gift(202);
        // Stock is read before the tap so the decrement can be checked exactly.
        int stock = gift.stock;
        clickInRow(gifts, 1, R.id.view_gift_right);
        waitFor(() -> claims(user).size() == 1);
        Store.GiftClaim claim = claims(user).get(0);
        assertEquals(202, claim.giftId);
        assertEquals(stock - 1, gift.stock);
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
        // The popup shows the code the server stored for this claim.
        assertEquals("礼包码 ：" + claim.code, popupText(R.id.tv_gift));
        // the list is reloaded and shows the gift as claimed
        waitFor(() -> ((TextView) gifts.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_gameinfo_gift)).getText().toString().equals("已领取"));
    }

    @Test
    public void serverRefusesAGiftOutOfStockOrClaimedBefore() throws Exception {
        Store.User user = TestServer.login("13800000004");
        GameInfoActivity a = open("105", "龙域传说");
        RecyclerView gifts = list(a, R.id.flayout_gameinfo1, R.id.rcv_kaifu);
        waitFor(() -> rows(gifts).size() == 1);
        Store.Gift gift = gift(204);
        // Stock is changed in the store after the list has loaded, so the page still offers the
        // gift and only the server refuses it.
        gift.stock = 0; // the last one went to somebody else meanwhile
        clickInRow(gifts, 0, R.id.view_gift_right);
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
        assertEquals("手慢了，该礼包已被领完", popupText(R.id.tv_content));
        // Dismissed so the second tap's refusal is judged on its own popup.
        shadowOf(app).getLatestPopupWindow().dismiss();

        gift.stock = 5;
        Store.GiftClaim earlier = new Store.GiftClaim();
        earlier.giftId = gift.id;
        earlier.userId = user.id;
        earlier.code = "EARLIER";
        // Added straight to the store, so the app never saw this claim.
        store.giftClaims.add(earlier); // claimed on another device
        clickInRow(gifts, 0, R.id.view_gift_right);
        waitFor(() -> "你已领取过该礼包".equals(popupText(R.id.tv_content)));
        // The refusal leaves stock untouched and adds no claim; the only claim is the one seeded
        // above.
        assertEquals(5, gift.stock);
        assertEquals(1, claims(user).size());
    }

    @Test
    public void serverOpeningsAreGroupedTodayUpcomingPast() throws Exception {
        // Added out of order, the later one first, so the grouping cannot come from insertion
        // order.
        Store.OpenServer today = new Store.OpenServer();
        today.gameId = 103;
        today.serverName = "群雄2服";
        today.openTime = LocalDate.now() + " 10:00";
        Store.OpenServer later = new Store.OpenServer();
        later.gameId = 103;
        later.serverName = "群雄3服";
        later.openTime = LocalDate.now().plusDays(3) + " 10:00";
        store.openServers.add(later);
        store.openServers.add(today);
        GameInfoActivity a = open("103", "三国城池");
        RecyclerView servers = list(a, R.id.flayout_gameinfo3, R.id.rcv_kaifu);
        // Six rows: three headers and three servers, the third server from existing data for game
        // 103.
        waitFor(() -> rows(servers).size() == 6);
        List<String> shown = new ArrayList<>();
        for (Object row : rows(servers)) {
            KaifuEntity e = (KaifuEntity) row;
            // Type 0 marks a header row, read by its title; other rows carry server data.
            shown.add(e.getType() == 0 ? e.getTitle() : e.getData().getServername());
        }
        assertEquals(Arrays.asList("今日开服", "群雄2服", "即将开服", "群雄3服", "历史开服", "群雄1服"), shown);
    }

    @Test
    public void strategiesLoadPageByPageNewestFirst() throws Exception {
        // Twelve strategies with ids 901 to 912; %02d pads the day so the time strings sort
        // correctly as text.
        for (int i = 1; i <= 12; i++) {
            Store.Strategy s = new Store.Strategy();
            s.id = 900 + i;
            s.gameId = 102;
            s.title = "攻略" + i;
            s.time = String.format("2024-07-%02d", i);
            store.strategies.add(s);
        }
        GameInfoActivity a = open("102", "星海卡牌");
        RecyclerView strategies = list(a, R.id.flayout_gameinfo5, R.id.rcv_strategy);
        // Thirteen rows: the twelve seeded ones plus one already stored for the game, which needs
        // more than one page.
        waitFor(() -> rows(strategies).size() == 13);
        // The strategy with the latest time comes first and the older stored one comes last.
        assertEquals("攻略12", ((GameStrategyResult.DataBeanX.DataBean) rows(strategies).get(0)).getTitle());
        assertEquals("星海卡牌阵容推荐", ((GameStrategyResult.DataBeanX.DataBean) rows(strategies).get(12)).getTitle());
    }

    @Test
    public void emptySectionsAreHiddenWithTheirTabs() throws Exception {
        // Game 104 has no data for any optional section, so only the detail and comment tabs
        // remain.
        GameInfoActivity a = open("104", "糖果小镇");
        android.support.design.widget.TabLayout tabs = a.findViewById(R.id.tab_comment_title);
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("详情", tabs.getTabAt(0).getText());
        assertEquals("评论", tabs.getTabAt(1).getText());
        for (int id : new int[] {R.id.flayout_gameinfo1, R.id.flayout_gameinfo2, R.id.flayout_gameinfo3,
                R.id.flayout_gameinfo4, R.id.flayout_gameinfo5}) {
            assertEquals(View.GONE, a.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, a.findViewById(R.id.tv_game_activity).getVisibility());
        // Frame 6 stays shown even with the other sections hidden.
        assertFalse(a.findViewById(R.id.flayout_gameinfo6).getVisibility() == View.GONE);
    }

    @Test
    public void aStrategyRowOpensItsPageFromTheServer() throws Exception {
        GameInfoActivity a = open("101", "剑影江湖");
        RecyclerView strategies = list(a, R.id.flayout_gameinfo5, R.id.rcv_strategy);
        waitFor(() -> rows(strategies).size() == 1);
        ShadowLooper.idleMainLooper();
        // The whole item view is the click target, not a child view.
        click(strategies.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        // The URL the web view was asked to load, taken from its shadow.
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        // the page the web view loads, as the stand-in serves it
        try (Response page = CommonOkHttpClient.excute(new Request.Builder().url(url).build())) {
            String html = page.body().string();
            assertTrue(html, html.contains("<title>剑影江湖新手攻略</title>"));
            assertTrue(html, html.contains("先做主线，再做日常。"));
        }
    }

    @Test
    public void serverOpeningsShowTheGamesRemark() throws Exception {
        // Set on the stored game before the page opens, so the openings section loads it.
        store.game(103).remark = "每天上午10点开新服";
        GameInfoActivity a = open("103", "三国城池");
        View kaifu = a.getSupportFragmentManager().findFragmentById(R.id.flayout_gameinfo3).getView();
        // The remark row starts hidden and turns visible only once a remark arrives.
        waitFor(() -> kaifu.findViewById(R.id.rl_remark).getVisibility() == View.VISIBLE);
        assertEquals("每天上午10点开新服", text(kaifu.findViewById(R.id.rl_remark).findViewById(R.id.tv_server)));
    }
}
