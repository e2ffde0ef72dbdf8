/*
 * Drives the home tab, the game tab and the more-games screen through Robolectric against a local
 * test server, then checks what the lists show and which screen each click starts. Each test gets
 * a running server and its store in setUp and may seed the store first, in a finally block where
 * it undoes the change. Screens load over the network, so every check polls through waitFor.
 * Clicks are read back as started intents, and nextStarted consumes one per call, so the clicks
 * and the reads must pair up in order. Later tests cover push-token binding, new-user award
 * dialogs, signed award requests, banners, downloads and recharges across signing in and out.
 */
package com.dalsalor.guardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.common.db.dao.DownloadTaskDao;
import com.dalsalor.common.db.manager.DownloadTaskManager;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.model.entity.MoreGameEntity;
import com.dalsalor.guardian.mvp.model.entity.RecommentResult;
import com.dalsalor.guardian.mvp.ui.activity.AccountActivity;
import com.dalsalor.guardian.mvp.ui.activity.ClassifyActivity;
import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.MoreGameActivity;
import com.dalsalor.guardian.mvp.ui.dialogs.AwardDialog;
import com.dalsalor.guardian.mvp.ui.dialogs.GiftDialog;
import com.dalsalor.guardian.mvp.ui.fragment.GameFragment;
import com.tencent.android.tpush.XGPushConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import example.gamecenter.Store;

/** The home tab, the game tab, more games of a plate, the push token and the award dialogs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Class name of the game detail screen, given as a string and compared with the started
     * intent's component class name.
     */
    private static final String GAME_INFO = "com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity";
    /**
     * Plate keys in the exact order the home list must show them; tests compare whole lists
     * against it, so an extra or reordered plate fails.
     */
    private static final List<String> PLATES = Arrays.asList("popularnew", "mostplay", "cardgame", "strategygame", "lowspend");

    private Application app;
    private Store store;

    @Before
    public void setUp() {
        // Runs before every test, so each test reads the store of the server this call started.
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        store = TestServer.server().store();
    }

    /**
     * Polls the condition up to 100 times, sleeping 50 ms and running 50 ms of queued main-looper
     * work each round, so it waits at most about 5 s. It returns quietly when time runs out, which
     * leaves the assertion after it to report the failure.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, so an already-true condition returns at once
        // without idling the looper.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * setup() takes the activity through create, start and resume with the tab position extra, so
     * the chosen tab's fragment is requested before the looper is idled.
     */
    private MainActivity main(int tab) {
        Intent intent = new Intent(app, MainActivity.class).putExtra(MainActivity.TAB_POSITION, tab);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // the tab's fragment transaction runs on the main looper
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Returns an empty list while the view has no adapter yet, so waitFor conditions can be
     * evaluated before the screen has loaded. Any adapter that is set must be a BaseQuickAdapter,
     * or the cast throws.
     */
    private static List<?> data(RecyclerView rcv) {
        return rcv.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<?, ?>) rcv.getAdapter()).getData();
    }

    /**
     * Casts every row to HomeEntity, so it suits only the home list.
     */
    private static List<String> plateKeys(RecyclerView rcv) {
        List<String> keys = new ArrayList<>();
        for (Object row : data(rcv)) {
            keys.add(((HomeEntity) row).getData().getPlatekey());
        }
        return keys;
    }

    /**
     * Robolectric hands out started intents in start order and removes each one it returns; it
     * returns null when nothing more was started.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void homeTabShowsThePlatesAndOpensPlatesGamesAndBanners() throws Exception {
        MainActivity main = main(Constant.HOME_PAGER);
        RecyclerView rcv = main.findViewById(R.id.home_rcv);
        // Waits for exactly five rows, one for each entry of PLATES.
        waitFor(() -> data(rcv).size() == PLATES.size());
        assertEquals(PLATES, plateKeys(rcv));
        // the card plate holds the catalogue's card games (category 2)
        HomeEntity card = (HomeEntity) data(rcv).get(2);
        assertEquals(HomeEntity.TYPE_CARD_GAME, card.getType());
        List<Integer> cardGames = new ArrayList<>();
        for (Store.Game g : store.games) {
            if (g.categoryId == 2) {
                cardGames.add(g.id);
            }
        }
        // The card plate must hold every category-2 game, with the first in catalogue order first.
        assertEquals(cardGames.size(), card.getData().getList().size());
        assertEquals((int) cardGames.get(0), card.getData().getList().get(0).getClassifygameid());

        // banners: a game (advert type 14) and a plate (type 15)
        LinearLayout banners = main.findViewById(R.id.home_banner_layout);
        waitFor(() -> banners.getChildCount() == store.homeBanners.size());
        // Child 1 is the plate banner; its click is read back before child 0 is clicked, so each
        // intent pairs with its own click.
        banners.getChildAt(1).performClick();
        Intent more = nextStarted();
        assertEquals(MoreGameActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("mostplay", more.getStringExtra("key"));
        banners.getChildAt(0).performClick();
        assertEquals("101", nextStarted().getStringExtra("gameId"));

        // the card plate's row (after the banner header): its title, header and game tile
        rcv.scrollToPosition(3);
        // Data index 2 sits at adapter position 3 because the banner header takes position 0. The
        // view holder exists only after the scroll has been laid out, hence the wait.
        waitFor(() -> rcv.findViewHolderForAdapterPosition(3) != null);
        RecyclerView plate = rcv.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rcv_list);
        assertEquals("卡牌手游", ((TextView) ((BaseQuickAdapter<?, ?>) plate.getAdapter()).getHeaderLayout()
                .findViewById(R.id.list_title2_tv)).getText().toString());
        ((BaseQuickAdapter<?, ?>) plate.getAdapter()).getHeaderLayout().performClick();
        more = nextStarted();
        assertEquals(MoreGameActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("cardgame", more.getStringExtra("key"));
        assertEquals("卡牌手游", more.getStringExtra("name"));
        assertEquals("12", more.getStringExtra("style"));
        // Inside the plate, position 0 is the header, so position 1 is the first game tile, the
        // first card game in catalogue order.
        waitFor(() -> plate.findViewHolderForAdapterPosition(1) != null);
        // a discounted game's tile shows its discount
        TextView discount = plate.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.home_card_discount_tv);
        assertEquals(View.VISIBLE, discount.getVisibility());
        assertTrue(discount.getText().toString().endsWith("折"));
        plate.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent game = nextStarted();
        assertEquals(GAME_INFO, game.getComponent().getClassName());
        assertEquals("" + cardGames.get(0), game.getStringExtra("gameId"));
        assertEquals("0", game.getStringExtra("platformid"));
    }

    @Test
    public void platesWithoutGamesOrWithoutARowLayoutAreLeftOut() throws Exception {
        // The first plate has a style but points at category 999, which no game in this test uses;
        // the second has no category at all.
        Store.HomePlate empty = new Store.HomePlate();
        empty.key = "emptyplate";
        empty.style = "12";
        empty.categoryId = 999;
        Store.HomePlate today = new Store.HomePlate();
        today.key = "todayopen";
        today.style = "7";
        // Inserting at indexes 1 and 2 puts both plates between seeded ones, so the check also
        // covers filtering in the middle of the list.
        store.homePlates.add(1, empty);
        store.homePlates.add(2, today);
        try {
            MainActivity main = main(Constant.HOME_PAGER);
            RecyclerView rcv = main.findViewById(R.id.home_rcv);
            // Waits for at least five rows, so a list that kept either extra plate also ends the
            // wait and then fails the equality below.
            waitFor(() -> data(rcv).size() >= PLATES.size());
            assertEquals(PLATES, plateKeys(rcv));
        } finally {
            store.homePlates.remove(empty);
            store.homePlates.remove(today);
        }
    }

    @Test
    public void gameTabListsTheCatalogueAndOpensAGame() throws Exception {
        MainActivity main = main(Constant.GAME_PAGER);
        RecyclerView rcv = main.findViewById(R.id.rcv_game_list);
        // The game tab's first page holds the whole catalogue here, since it fits in one page.
        waitFor(() -> data(rcv).size() == store.games.size());
        assertEquals(store.games.size(), data(rcv).size());
        waitFor(() -> rcv.findViewHolderForAdapterPosition(0) != null);
        View row = rcv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("剑影江湖", ((TextView) row.findViewById(R.id.rcv_game_name)).getText().toString());
        assertEquals("4.5折", ((TextView) row.findViewById(R.id.tv_game_profit)).getText().toString());
        row.performClick();
        Intent game = nextStarted();
        assertEquals(GAME_INFO, game.getComponent().getClassName());
        assertEquals("101", game.getStringExtra("gameId"));
        assertEquals("剑影江湖", game.getStringExtra("gameName"));
    }

    @Test
    public void gameTabLoadsFurtherPagesUpToTheLast() throws Exception {
        List<Store.Game> added = new ArrayList<>();
        // Eight extra games without a discount text enlarge the catalogue enough to need a second
        // page.
        for (int i = 0; i < 8; i++) {
            Store.Game g = new Store.Game();
            g.id = 900 + i;
            g.name = "测试游戏" + i;
            g.discount = "";
            added.add(g);
        }
        store.games.addAll(added);
        try {
            MainActivity main = main(Constant.GAME_PAGER);
            RecyclerView rcv = main.findViewById(R.id.rcv_game_list);
            // The first page stops at 10 rows. With the 5 games the tab list has in its first
            // test, the catalogue grows from 5 to 13, so page 2 must bring the remaining 3.
            waitFor(() -> data(rcv).size() == 10);
            assertEquals(10, data(rcv).size());
            GameFragment fragment = (GameFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
            // Called directly on the fragment to request the next page, as scrolling to the end
            // would.
            fragment.onLoadMoreRequested();
            waitFor(() -> data(rcv).size() == 13);
            // Row 12 is the last added game, so the pages keep catalogue order with the added
            // games at the end.
            assertEquals("测试游戏7", ((RecommentResult.Data.Game) data(rcv).get(12)).getGamename());
            // page 2 of 2 was the last: the adapter asks for no more
            fragment.onLoadMoreRequested();
            // This wait is meant to run its full 5 s; the size must still be 13 afterwards, so no
            // third page was appended.
            waitFor(() -> data(rcv).size() > 13);
            assertEquals(13, data(rcv).size());
        } finally {
            store.games.removeAll(added);
        }
    }

    @Test
    public void moreGamesListsThePlatesGamesAndOpensOne() throws Exception {
        Intent intent = new Intent(app, MoreGameActivity.class);
        intent.putExtra("key", "popularnew");
        intent.putExtra("name", "流行新游");
        intent.putExtra("style", "17");
        // Key, name and style arrive only as extras; the screen's title comes from the name extra.
        MoreGameActivity activity = Robolectric.buildActivity(MoreGameActivity.class, intent).setup().get();
        RecyclerView rcv = activity.findViewById(R.id.rcv_message);
        waitFor(() -> data(rcv).size() == store.games.size());
        assertEquals("流行新游", ((TextView) activity.findViewById(R.id.top_title_tv)).getText().toString());
        // newest first, as list cards
        MoreGameEntity first = (MoreGameEntity) data(rcv).get(0);
        assertEquals(105, first.getDataBeanX().getClassifygameid());
        // Style "17" gives rows in the STYLE_ONE layout, and the first row holds game 105.
        assertEquals(MoreGameEntity.STYLE_ONE, first.getmStyle());
        waitFor(() -> rcv.findViewHolderForAdapterPosition(0) != null);
        View row = rcv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("龙域传说", ((TextView) row.findViewById(R.id.tv_more_game_name)).getText().toString());
        row.performClick();
        Intent game = nextStarted();
        assertEquals(GAME_INFO, game.getComponent().getClassName());
        assertEquals("105", game.getStringExtra("gameId"));
    }

    @Test
    public void platesFilterAndRankTheCatalogueAndUnknownPlatesAreRefused() throws Exception {
        // the most downloaded game leads the ranking plate
        int most = 0;
        // Finds the largest download count of any game in the existing records.
        for (Map<String, String> r : store.downloadRecords) {
            most = Math.max(most, countDownloads(r.get("pfgameid")));
        }
        List<Map<String, String>> records = new ArrayList<>();
        // Adds most + 1 records for game 104, so its count exceeds every other game's. For
        // example, if game 101 leads with 3 records, 104 gets 4 more and has at least 4, above
        // 101's 3.
        for (int i = 0; i <= most; i++) {
            Map<String, String> r = new HashMap<>();
            r.put("pfgameid", "104");
            records.add(r);
        }
        store.downloadRecords.addAll(records);
        try {
            // The ranking plate with style "5" lists every game, led by the most downloaded one,
            // in the STYLE_TWO layout.
            MoreGameActivity ranking = moreGames("mostplay", "5");
            RecyclerView rcv = ranking.findViewById(R.id.rcv_message);
            waitFor(() -> data(rcv).size() == store.games.size());
            MoreGameEntity first = (MoreGameEntity) data(rcv).get(0);
            assertEquals(104, first.getDataBeanX().getClassifygameid());
            assertEquals(MoreGameEntity.STYLE_TWO, first.getmStyle());
        } finally {
            // Removes the added records even when an assertion fails.
            store.downloadRecords.removeAll(records);
        }

        // platform 2 only, in catalogue order
        List<Integer> platformTwo = new ArrayList<>();
        for (Store.Game g : store.games) {
            if (g.platformId == 2) {
                platformTwo.add(g.id);
            }
        }
        // The low-spend plate must show exactly the platform-2 games, in the same order as the
        // catalogue.
        RecyclerView low = moreGames("lowspend", "9").findViewById(R.id.rcv_message);
        waitFor(() -> data(low).size() == platformTwo.size());
        List<Integer> shown = new ArrayList<>();
        for (Object row : data(low)) {
            shown.add(((MoreGameEntity) row).getDataBeanX().getClassifygameid());
        }
        assertEquals(platformTwo, shown);

        // An unknown key makes the server answer with an error that the screen shows as a toast,
        // and the list stays empty.
        RecyclerView unknown = moreGames("noplate", "12").findViewById(R.id.rcv_message);
        waitFor(() -> "板块不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("板块不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(data(unknown).isEmpty());
    }

    private int countDownloads(String gameId) {
        int n = 0;
        for (Map<String, String> r : store.downloadRecords) {
            // A null id counts nothing; otherwise each record whose pfgameid equals the id adds
            // one.
            if (gameId != null && gameId.equals(r.get("pfgameid"))) {
                n++;
            }
        }
        return n;
    }

    private MoreGameActivity moreGames(String key, String style) {
        Intent intent = new Intent(app, MoreGameActivity.class);
        intent.putExtra("key", key);
        // Reuses the key as the title, since these tests never check the title.
        intent.putExtra("name", key);
        intent.putExtra("style", style);
        return Robolectric.buildActivity(MoreGameActivity.class, intent).setup().get();
    }

    @Test
    public void homeRegistersThePushTokenOfTheSignedInUser() throws Exception {
        // The device id is set before the push token is read and before the home screen starts.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60069");
        Store.User user = TestServer.login("13800000069");
        String token = XGPushConfig.getToken(app);
        main(Constant.HOME_PAGER);
        // Waits until the token is stored and its first field holds the signed-in user's id; the
        // second field must then be "1".
        waitFor(() -> store.pushTokens.containsKey(token) && user.id.equals(store.pushTokens.get(token)[0]));
        assertEquals(user.id, store.pushTokens.get(token)[0]);
        assertEquals("1", store.pushTokens.get(token)[1]);
    }

    @Test
    public void signedInUserGetsTheNewUserAwardsOnceAsDialogs() throws Exception {
        Store.User user = TestServer.login("13800000070");
        main(Constant.HOME_PAGER);
        // The award and the gift dialog are both expected, so the wait ends once two dialogs have
        // been shown.
        waitFor(() -> ShadowDialog.getShownDialogs().size() >= 2);
        AwardDialog award = null;
        GiftDialog gift = null;
        // When a type was shown more than once, the loop keeps the last dialog of that type.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AwardDialog) {
                award = (AwardDialog) d;
            } else if (d instanceof GiftDialog) {
                gift = (GiftDialog) d;
            }
        }
        assertNotNull(award);
        assertEquals("5.20", ((TextView) award.findViewById(R.id.tv_awrad_money)).getText().toString());
        assertEquals(View.VISIBLE, award.findViewById(R.id.btn_award_share).getVisibility());
        award.findViewById(R.id.btn_award_share).performClick();
        // Sharing starts a chooser intent and closes the award dialog.
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertFalse(award.isShowing());

        assertNotNull(gift);
        assertEquals("新手礼包", ((TextView) gift.findViewById(R.id.tv_gift_title)).getText().toString());
        gift.findViewById(R.id.btn_gift_get).performClick();
        Intent game = nextStarted();
        assertEquals(GAME_INFO, game.getComponent().getClassName());
        assertEquals("101", game.getStringExtra("gameId"));

        // the awards were sent once: the next home page shows none
        for (Store.Award a : store.awards) {
            if (a.userId.equals(user.id)) {
                assertTrue(a.sent);
            }
        }
        // Counts the dialogs shown so far, so that a second home screen adding any dialog changes
        // the count.
        int shown = ShadowDialog.getShownDialogs().size();
        MainActivity again = main(Constant.HOME_PAGER);
        RecyclerView rcv = again.findViewById(R.id.home_rcv);
        waitFor(() -> data(rcv).size() == PLATES.size());
        // After the plates arrive, half a second more of looper work gives a late award dialog the
        // chance to appear before the count is compared.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void anAwardWhoseMoneyIsNoNumberStillShowsItsTextAndShareButton() throws Exception {
        // Every new-user award template gets a money text that is not a plain number.
        for (Store.Award template : store.newUserAwards) {
            template.money = "5.2元";
        }
        TestServer.login("13800000071");
        main(Constant.HOME_PAGER);
        waitFor(() -> ShadowDialog.getShownDialogs().size() >= 2);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AwardDialog) {
                assertEquals("新人红包已到账，充值时可抵扣", ((TextView) d.findViewById(R.id.tv_awrad_content)).getText().toString());
                assertEquals(View.VISIBLE, d.findViewById(R.id.btn_award_share).getVisibility());
                // Returns at the first award dialog; reaching the fail line means none was shown.
                return;
            }
        }
        fail("no award dialog");
    }

    @Test
    public void awardsNeedTheUsersSignature() throws Exception {
        Store.User user = TestServer.login("13800000071");
        // TestServer.start() returns the server's base address, and the request carries a
        // signature the server must reject.
        String url = TestServer.start() + "/index/welfare/showRedPacket?appuserid=" + user.id
                + "&timestamp=1700000000&sign=00000000000000000000000000000000";
        try (InputStreamReader in = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
            // Gson reads JSON numbers into a Map as Double, which is why the code is compared with
            // 1.0.
            Map<?, ?> answer = new com.google.gson.Gson().fromJson(in, Map.class);
            assertEquals(1.0, answer.get("code"));
            assertEquals("签名错误", answer.get("msg"));
        }
        // The rejected request must not mark the user as awarded.
        assertFalse(store.awardedUsers.contains(user.id));
    }

    @Test
    public void homeBannersOpenTheirCategoryGameAndPost() throws Exception {
        // The post's author becomes the friend id of the forum banner added below.
        Store.User author = store.register("13800000072", "作者");
        Store.Post post = new Store.Post();
        post.id = store.newId();
        post.userId = author.id;
        post.content = "组队打副本";
        post.articleType = "1";
        store.posts.add(post);
        Map<String, String> forum = new HashMap<>();
        forum.put("type", "12");
        forum.put("link_id", "" + post.id);
        forum.put("arttype", post.articleType);
        forum.put("frienduid", author.id);
        // Appended after the seeded banners, it is the child clicked at index 4 below.
        store.homeBanners.add(forum);
        MainActivity main = main(Constant.HOME_PAGER);
        LinearLayout banners = main.findViewById(R.id.home_banner_layout);
        waitFor(() -> banners.getChildCount() == store.homeBanners.size());

        // seeded: a game (type 14), the card games (2), the strategy games opening a server today (16)
        banners.getChildAt(0).performClick();
        Intent game = nextStarted();
        assertEquals("101", game.getStringExtra("gameId"));
        assertEquals(store.game(101).icon, game.getStringExtra("gameIcon"));
        banners.getChildAt(2).performClick();
        Intent cards = nextStarted();
        assertEquals(ClassifyActivity.class.getName(), cards.getComponent().getClassName());
        assertEquals("2", cards.getStringExtra("categoryId"));
        banners.getChildAt(3).performClick();
        Intent today = nextStarted();
        assertEquals(ClassifyActivity.class.getName(), today.getComponent().getClassName());
        assertEquals("3", today.getStringExtra("categoryId"));
        assertEquals("1", today.getStringExtra("mServiceIDs"));

        // the post (type 12) opens with its content
        banners.getChildAt(4).performClick();
        // Building the detail screen from the started intent hands it the banner's post id,
        // article type and friend id; its content arrives from the server, hence the wait.
        FriendsDetailActivity detail = Robolectric.buildActivity(FriendsDetailActivity.class, nextStarted()).setup().get();
        TextView content = detail.findViewById(R.id.tv_detail_content);
        waitFor(() -> post.content.equals(content.getText().toString()));
        assertEquals(post.content, content.getText().toString());
    }

    @Test
    public void moreGamesRowDownloadButtonStartsADownload() throws Exception {
        MainActivity main = main(Constant.HOME_PAGER);
        LinearLayout banners = main.findViewById(R.id.home_banner_layout);
        waitFor(() -> banners.getChildCount() == store.homeBanners.size());
        // Child 1 is the plate banner, whose intent starts the more-games screen built here.
        banners.getChildAt(1).performClick();
        MoreGameActivity more = Robolectric.buildActivity(MoreGameActivity.class, nextStarted()).setup().get();
        RecyclerView rcv = more.findViewById(R.id.rcv_message);
        waitFor(() -> data(rcv).size() == store.games.size());
        waitFor(() -> rcv.findViewHolderForAdapterPosition(0) != null);
        // The id of the first listed game is kept to find its download task later.
        String gameId = "" + ((MoreGameEntity) data(rcv).get(0)).getDataBeanX().getClassifygameid();
        TextView download = rcv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_top_game_download);
        assertEquals("下载", download.getText().toString());
        download.performClick();
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
        // Clicking the download button opens a popup with a list of download rows.
        RecyclerView list = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rcv_download);
        // A RecyclerView creates child views only during layout, so the popup's list is measured
        // and laid out by hand at 1080 wide and at most 1920 high before child 0 is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.getChildAt(0).findViewById(R.id.progress_bar_download_item).performClick();
        // Reads the task table directly; exactly one task row must exist for the game after one
        // click.
        DownloadTaskManager tasks = new DownloadTaskManager();
        waitFor(() -> tasks.getQueryBuilder().where(DownloadTaskDao.Properties.GameId.eq(gameId)).count() > 0);
        assertEquals(1, tasks.getQueryBuilder().where(DownloadTaskDao.Properties.GameId.eq(gameId)).count());
        // the download finishes within this test, so its progress reaches no later one
        waitFor(() -> tasks.getQueryBuilder().where(DownloadTaskDao.Properties.GameId.eq(gameId),
                DownloadTaskDao.Properties.Status.eq(2)).count() > 0);
    }

    @Test
    public void signingInBindsThePushTokenToTheUserAndTheMessageDotFollows() throws Exception {
        // A different device id from the other push test, then the token is read before anyone
        // signs in.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f61104");
        String token = XGPushConfig.getToken(app);
        Store.User user = store.register("13800001104", "玩家1104"); // the seed notice awaits as a message
        MainActivity main = main(Constant.HOME_PAGER);
        View messageDot = main.findViewById(R.id.ll_user).findViewById(R.id.message_point);
        waitFor(() -> store.pushTokens.containsKey(token));
        // Before signing in, the token is stored with "0" in its user field.
        assertEquals("0", store.pushTokens.get(token)[0]);

        // The user area switches tabs through a fragment transaction, so the looper is idled
        // before the name view is clicked.
        main.findViewById(R.id.ll_user).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.user_username_tv).performClick();
        // The login screen is built from the started intent and signed in with the registered
        // phone.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup().get();
        ((EditText) login.findViewById(R.id.login_tel_et)).setText(user.phone);
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText("secret_1");
        login.findViewById(R.id.login_btn).performClick();
        // Signing in must both rebind the token to the user and show the message dot, because the
        // user has the seed notice waiting.
        waitFor(() -> user.id.equals(store.pushTokens.get(token)[0]) && messageDot.getVisibility() == View.VISIBLE);
        assertEquals(user.id, store.pushTokens.get(token)[0]);
        assertEquals(View.VISIBLE, messageDot.getVisibility());

        // signing out (账号 → 退出) hides it again
        main.findViewById(R.id.user_username_tv).performClick();
        Intent account = nextStarted();
        assertEquals(AccountActivity.class.getName(), account.getComponent().getClassName());
        Robolectric.buildActivity(AccountActivity.class, account).setup().get().findViewById(R.id.btn_quit).performClick();
        waitFor(() -> messageDot.getVisibility() == View.GONE);
        assertEquals(View.GONE, messageDot.getVisibility());
    }

    @Test
    public void recentRechargesFollowWhoSignsInAndOut() throws Exception {
        Store.User user = store.register("13800001105", "玩家1105");
        // The recharge is stored before the home screen starts, and the sign-in comes only after
        // it is built.
        TestServer.paidRecharge(user, 101, "jianke001", "98.00");
        MainActivity main = main(Constant.HOME_PAGER);

        // Signs in through the server while the home screen is already showing.
        TestServer.login(user.phone);
        // the home page lists the user's recharges without a refresh
        waitFor(() -> main.findViewById(R.id.home_recent_rcv) != null
                && ((RecyclerView) main.findViewById(R.id.home_recent_rcv)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView recent = main.findViewById(R.id.home_recent_rcv);
        assertEquals(1, data(recent).size());
        assertEquals("剑影江湖", ((TextView) recent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_game_name)).getText().toString());

        // 账号 → 退出 takes them away
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.ll_user).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.user_username_tv).performClick();
        Robolectric.buildActivity(AccountActivity.class, nextStarted()).setup().get().findViewById(R.id.btn_quit).performClick();
        // Signing out must empty the recent list and hide it.
        waitFor(() -> data(recent).isEmpty());
        assertTrue(data(recent).isEmpty());
        assertFalse(recent.isShown());
    }
}
