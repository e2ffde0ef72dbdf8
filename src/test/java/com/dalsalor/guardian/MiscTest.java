/*
 * Drives the real app under Robolectric against a TestServer, whose Store holds the data that
 * tests arrange and the uploads they read back. Each test starts the server, then builds
 * activities or calls app singletons: the advert dispatcher, report manager, plugin manager and
 * the web page's JS bridge. It then checks what the shadow application recorded: started intents
 * and services, popups, dialogs and toasts, plus the Store's recorded uploads. Server replies
 * arrive on other threads, so waitFor polls a condition while sleeping and idling the main looper.
 * nextStarted pops intents one at a time, so each test must read them in the order they were
 * started.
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
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.common.advert.AdvertManager;
import com.dalsalor.common.jssdk.WebInterface;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.monitor.ReportManager;
import com.dalsalor.common.plugin.PluginInfo;
import com.dalsalor.common.plugin.UpingPluginManager;
import com.dalsalor.common.statistice.StatisticsInfo;
import com.dalsalor.common.statistice.StatisticsService;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.FileUtils;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.mvp.ui.activity.ChangeLoginPwdActivity;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.SplashActivity;
import com.dalsalor.guardian.mvp.ui.activity.ViewBigImageActivity;
import com.dalsalor.guardian.mvp.ui.activity.WebActivity;
import com.dalsalor.guardian.mvp.ui.dialogs.GameLoadingDialog;
import com.dalsalor.guardian.mvp.ui.dialogs.NetworkErrorDialog;
import com.dalsalor.guardian.mvp.ui.fragment.AllCommentFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import example.gamecenter.Store;
import uk.co.senab.photoview.PhotoView;

/**
 * App-wide pieces: the customer-service popup, the advert dispatcher, web pages and their JS
 * bridge, the plugins and the screens they hold (points shop, grade tasks), help pages, behaviour
 * dots and click reports, the loading/network dialogs and the full-screen image viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class MiscTest {

    /**
     * Package name the plugin manager keys the pay plugin by; used to look it up, unload it and
     * reload it.
     */
    private static final String PAY = "com.dalsalor.pay";
    private static final String INTEGRATION = "com.dalsalor.integration";

    /**
     * The Robolectric application; its shadow records started activities, started services and
     * popup windows, which the helpers below drain.
     */
    private Application app;
    /**
     * Server-side data: tests change fields here before the app fetches them, and read the app's
     * uploads from its lists.
     */
    private Store store;

    @Before
    public void setUp() {
        // Runs before every test, so each test finds the server up and takes the store it answers
        // from.
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        store = TestServer.server().store();
    }

    // --- customer service popup ---

    @Test
    public void serviceIconShowsTheContactsAndDialsThePhone() {
        // setup() runs the activity through create, start and resume, so the service icon is laid
        // out and clickable.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // the contacts arrive from the server; a tap before that only asks again
        waitFor(() -> {
            // Each retry taps again and idles the main looper, so the debounced click handler is
            // re-armed before the next attempt.
            click(main.findViewById(R.id.main_service_img));
            return popup() != null && popup().isShowing();
        });
        View pop = popup().getContentView();
        assertEquals("电话:400-000-0000", text(pop, R.id.tv_phone));
        assertEquals("100000001", text(pop, R.id.tv_qq_num1));
        assertEquals("18:00-24:00", text(pop, R.id.tv_qq_time2));
        // The popup hides the rows for contacts the default data does not fill, so these ids must
        // be GONE rather than empty.
        assertEquals(View.GONE, pop.findViewById(R.id.ll_qq2).getVisibility());
        assertEquals("gamecenter_kefu", text(pop, R.id.tv_weixin_num1));
        assertEquals(View.GONE, pop.findViewById(R.id.layout_weChat2).getVisibility());
        assertEquals("100000000", text(pop, R.id.tv_qq_group));
        // While the popup shows, the activity window is dimmed to alpha 0.5; closing it must bring
        // it back to 1.
        assertEquals(0.5f, main.getWindow().getAttributes().alpha, 0f);

        pop.findViewById(R.id.ll_phone).performClick();
        // Reads the oldest started intent not yet consumed, which here is the dial intent built
        // from the shown phone number.
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        pop.findViewById(R.id.layout_qq2).performClick();
        // The second QQ row opens a link whose data ends with that contact's uin.
        assertTrue(nextStarted().getDataString().endsWith("uin=100000002"));

        pop.findViewById(R.id.btn_service_close).performClick();
        assertFalse(popup().isShowing());
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void servicePopupHidesWhatIsMissingAndNeedsAGroupKeyToJoin() {
        // Replacing the service data before the activity is built means the first fetch sees no
        // phone, an empty QQ list, three WeChat ids and a group number with no join key.
        store.service = new Gson().fromJson(
                "{\"qqgroup\":\"100000000\",\"qqarr\":[],\"wechatarr\":[{\"wechat\":\"a\"},{\"wechat\":\"b\"},{\"wechat\":\"c\"}]}",
                new TypeToken<Map<String, Object>>() { }.getType());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        waitFor(() -> {
            click(main.findViewById(R.id.main_service_img));
            return popup() != null && popup().isShowing();
        });
        View pop = popup().getContentView();
        // A missing phone and an empty QQ list hide their whole rows; three WeChat ids show the
        // third row and leave the fourth GONE.
        assertEquals(View.GONE, pop.findViewById(R.id.ll_phone).getVisibility());
        assertEquals(View.GONE, pop.findViewById(R.id.ll_qq).getVisibility());
        assertEquals(View.VISIBLE, pop.findViewById(R.id.layout_weChat3).getVisibility());
        assertEquals(View.GONE, pop.findViewById(R.id.layout_weChat4).getVisibility());

        // Without a join key the group tap only shows a failure toast, and the null from the queue
        // proves no activity was started.
        pop.findViewById(R.id.ll_qq_group).performClick();
        assertEquals("添加QQ群失败", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        pop.findViewById(R.id.btn_service_close).performClick();
    }

    // --- advert dispatcher ---

    @Test
    public void advertsOpenTheScreenOfTheirType() {
        // advert() packs the pairs into a map; type 1 opens the main screen on its game tab.
        advert("type", "1");
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Constant.GAME_PAGER, main.getIntExtra(MainActivity.TAB_POSITION, -1));

        // Type 14 opens game details with gameId taken from classifygameid, and platformid "0"
        // when the map carries none.
        advert("type", "14", "classifygameid", "101", "gamename", "剑影江湖");
        Intent game = nextStarted();
        assertEquals(GameInfoActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("101", game.getStringExtra("gameId"));
        assertEquals("0", game.getStringExtra("platformid"));

        // Type 9 opens the share page in WebActivity with the isShare flag set.
        advert("type", "9");
        Intent share = nextStarted();
        assertEquals(WebActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("http://h5.example/#/promotion/share/", share.getStringExtra("url"));
        assertTrue(share.getBooleanExtra("isShare", false));
    }

    @Test
    public void advertsDecodeTheirUrlAndIgnoreUnknownOrIncompleteOnes() {
        // The url value is percent-encoded; the dispatcher decodes it before handing it on, so
        // %3A%2F%2F arrives as :// and %23 as #.
        advert("type", "11", "url", "http%3A%2F%2Fh5.example%2F%23%2Fnews%2F7");
        assertEquals("http://h5.example/#/news/7", nextStarted().getStringExtra("url"));

        // An unknown type, a url with no type and types 6 and 12 with only these keys are each
        // dropped.
        advert("type", "99");
        advert("url", "http://h5.example/");
        advert("type", "6", "classifygameid", "101");
        advert("type", "12", "link_id", "5");
        // One null from the queue is enough: any intent started by the four calls above would
        // still be waiting here.
        assertNull(nextStarted());
    }

    // --- web pages and the JS bridge ---

    @Test
    public void webPageGivesTheSignedInUserAndPointsToItsScript() throws Exception {
        // Signs a user in and returns its store record; the score is raised afterwards so the
        // bridge's reply can show it.
        Store.User user = TestServer.login("13800000601");
        user.score = 30;
        // The url extra is loaded unchanged, hash fragment included.
        WebActivity web = web(new Intent(app, WebActivity.class).putExtra("url", "http://h5.example/#/question/42"));
        assertEquals("http://h5.example/#/question/42", shadowOf(webView(web)).getLastLoadedUrl());

        // event() takes one JSON command and returns the JSON reply as a string; loginInfo answers
        // code 0 with the user's data.
        JSONObject info = new JSONObject(bridge(web).event("{\"action\":\"loginInfo\"}"));
        assertEquals(0, info.getInt("code"));
        assertEquals(1, info.getJSONObject("data").getInt("isLogin"));
        // The score set on the store after login comes back, as the string "30".
        assertEquals("30", info.getJSONObject("data").getString("score"));
        assertEquals(user.id, info.getJSONObject("data").getString("appuserid"));
        assertEquals(user.token, info.getJSONObject("data").getString("token"));
    }

    @Test
    public void bridgeEventsOpenScreensShareAndRefuseWhatTheyDoNotKnow() throws Exception {
        // No login in this test, so the bridge answers loginInfo as for a guest, with isLogin 0.
        WebActivity web = web(new Intent(app, WebActivity.class).putExtra("url", "http://h5.example/"));
        WebInterface bridge = bridge(web);
        // a guest: no server call, no points
        assertEquals(0, new JSONObject(bridge.event("{\"action\":\"loginInfo\"}")).getJSONObject("data").getInt("isLogin"));

        // gameDetail opens game info with the page's game id.
        bridge.event("{\"action\":\"gameDetail\",\"gameid\":\"102\"}");
        Intent game = nextStarted();
        assertEquals(GameInfoActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("102", game.getStringExtra("gameId"));

        // friends opens the main screen on the friends tab and keeps the page's tab value (2) in
        // shared preferences under "tab".
        bridge.event("{\"action\":\"friends\",\"tab\":2}");
        assertEquals(Constant.FRIENDS_PAGER, nextStarted().getIntExtra(MainActivity.TAB_POSITION, -1));
        assertEquals(2, SpUtils.getInt(app, "tab", 0));

        bridge.event("{\"action\":\"share\",\"url\":\"http://h5.example/s/1\"}");
        // The share intent is started from the main looper, so it is idled before the chooser is
        // read.
        ShadowLooper.idleMainLooper();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent whose EXTRA_TEXT is the shared url.
        assertEquals("http://h5.example/s/1", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // the launcher opens the app as other apps may, not one of its inner screens
        String inner = "{\"action\":\"launcher\",\"activity\":\"" + ChangeLoginPwdActivity.class.getName() + "\"}";
        // An inner screen is refused with code 1 and nothing is started, while the launcher screen
        // below is opened.
        assertEquals(1, new JSONObject(bridge.event(inner)).getInt("code"));
        assertNull(nextStarted());
        bridge.event("{\"action\":\"launcher\",\"activity\":\"" + SplashActivity.class.getName() + "\"}");
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());

        // An action the bridge does not know answers code -1 with a message, and input that is not
        // JSON gets null.
        JSONObject unknown = new JSONObject(bridge.event("{\"action\":\"pay\"}"));
        assertEquals(-1, unknown.getInt("code"));
        assertEquals("未定义事件", unknown.getString("msg"));
        assertNull(bridge.event("not json"));
    }

    @Test
    public void signedInPageWhoseTokenTheServerRefusesGetsNoInfo() throws Exception {
        Store.User user = TestServer.login("13800000602");
        // Changing the token on the store after login leaves the app holding one the server
        // refuses, so loginInfo returns null.
        user.token = "renewed-elsewhere";
        WebActivity web = web(new Intent(app, WebActivity.class).putExtra("url", "http://h5.example/"));
        assertNull(bridge(web).event("{\"action\":\"loginInfo\"}"));
    }

    // --- plugins ---

    @Test
    public void startLoadsTheShippedPluginsAndReleasesADamagedOneAgain() throws Exception {
        // getInstance gives the app's plugin manager; by now start-up has loaded both shipped
        // plugins.
        UpingPluginManager plugins = UpingPluginManager.getInstance(app);
        assertTrue(plugins.isPluginLoad(PAY));
        assertTrue(plugins.isPluginLoad(INTEGRATION));
        assertTrue(plugins.isLoadedFinish());
        // The plugin's metadata records its apk name, version 1 and an MD5 that must equal that of
        // the released file.
        PluginInfo pay = plugins.getAppPluginInfo().get(PAY);
        assertEquals("pay.apk", pay.getApkname());
        assertEquals(1, pay.getVersion());
        File apk = new File(UpingPluginManager.PLUGIN_PATH, "pay.apk");
        assertEquals(pay.getFilemd5(), FileUtils.getFileMD5ToString(apk));

        // a damaged file is not loaded: the shipped APK is released again and loaded
        unload(PAY);
        // a new file (Robolectric keeps the parsed APK of a path mapped)
        assertTrue(apk.delete());
        // A few bytes of text give the file a different MD5, so loadPlugin must release the
        // shipped APK again before loading.
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("broken".getBytes("UTF-8"));
        }
        plugins.loadPlugin(PAY);
        assertTrue(plugins.isPluginLoad(PAY));
        // After reloading, the file's MD5 matches the metadata again.
        assertEquals(pay.getFilemd5(), FileUtils.getFileMD5ToString(apk));
    }

    // --- points shop and grade tasks ---

    @Test
    public void pointsShopAndGradeTasksOpenInTheIntegrationPluginElseOnTheMainScreen() throws Exception {
        MainActivity main = userCentre();
        // Main-screen tab fragments are tagged "main_tab_" plus their tab index.
        View page = main.getSupportFragmentManager().findFragmentByTag("main_tab_" + Constant.USER_AGENT_PAGER).getView();
        click(page.findViewById(R.id.user_exchange_lay));
        // With the integration plugin loaded, the exchange row starts the plugin's shop activity
        // by its class name.
        assertEquals("com.dalsalor.integration.mvp.ui.activity.IntegralShopActivity", nextStarted().getComponent().getClassName());

        unload(INTEGRATION);
        // The finally block reloads the plugin even if an assert fails, so the check after it and
        // any later code find it loaded.
        try {
            click(page.findViewById(R.id.tv_go_integral));
            Intent fallback = nextStarted();
            assertEquals(MainActivity.class.getName(), fallback.getComponent().getClassName());
            // Without the plugin, the tap falls back to the main screen on tab 7.
            assertEquals(7, fallback.getIntExtra(MainActivity.TAB_POSITION, -1));
        } finally {
            UpingPluginManager.getInstance(app).loadPlugin(INTEGRATION);
        }
        assertTrue(UpingPluginManager.getInstance(app).isPluginLoad(INTEGRATION));
    }

    // --- help ---

    @Test
    public void helpOpensTheQuestionPages() {
        MainActivity main = userCentre();
        click(main.getSupportFragmentManager().findFragmentByTag("main_tab_" + Constant.USER_AGENT_PAGER).getView()
                .findViewById(R.id.user_question_lay));
        Intent intent = nextStarted();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the started intent, so the activity gets exactly the extras the help row set.
        WebActivity web = web(intent);
        assertEquals("http://h5.example/#/question/", shadowOf(webView(web)).getLastLoadedUrl());
        // Help pages hide the share button.
        assertEquals(View.GONE, web.findViewById(R.id.web_share_tv).getVisibility());

        // a question advert opens its own page
        advert("type", "20", "link_id", "42");
        // Type 20 appends its link_id to the question page url.
        assertEquals("http://h5.example/#/question/42", nextStarted().getStringExtra("url"));
        web.findViewById(R.id.top_back_btn).performClick();
        // The back button finishes the web activity.
        assertTrue(web.isFinishing());
    }

    // --- behaviour dots ---

    @Test
    public void queuedDotsGoUpEveryThirtySecondsAndOnlyOnce() {
        // The uploaded batch must carry this user's id.
        Store.User user = TestServer.login("13800000603");
        Intent started = startedService(StatisticsService.class);
        // Robolectric does not run a started service by itself, so one is built from the recorded
        // intent; startCommand begins its upload rounds.
        Robolectric.buildService(StatisticsService.class, started).create().startCommand(0, 1);
        // Uploads before this point are ignored; index uploads is the first new one.
        int uploads = store.dotUploads.size();
        // The second argument of setHasFrom is uploaded as dt and the third as from.
        ReportManager.sendAppEvent(new StatisticsInfo.StatisticsBean().setHasFrom("acccenter", "clkuppaypw", "21"));
        ReportManager.sendAppEvent(new StatisticsInfo.StatisticsBean().setHasFrom("social", "clkSearch", "23"));

        // 29 s of main-looper time sends nothing; the 30th second triggers the round.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertEquals(uploads, store.dotUploads.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The upload itself runs on an io thread, so the test waits for the store to record it.
        waitFor(() -> store.dotUploads.size() > uploads);
        Map<String, String> upload = store.dotUploads.get(uploads);
        assertEquals(user.id, upload.get("appuserid"));
        JsonArray dots = new JsonParser().parse(upload.get("dots")).getAsJsonArray();
        // Both queued dots go in one upload, in queue order, each marked ct "client".
        assertEquals(2, dots.size());
        JsonObject first = dots.get(0).getAsJsonObject();
        assertEquals("clkuppaypw", first.get("dt").getAsString());
        assertEquals("21", first.get("from").getAsString());
        assertEquals("client", first.get("ct").getAsString());
        assertTrue(new JsonParser().parse(upload.get("data")).getAsJsonObject().has("bd"));
        // After the upload the queue kept in shared preferences under DOT_SP_KEY is cleared to an
        // empty string.
        assertEquals("", SpUtils.getString(app, StatisticsService.DOT_SP_KEY));

        // nothing queued: the next round sends nothing
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        // A short real sleep gives any io-thread upload time to land; the count must stay one
        // above the baseline.
        sleep(300);
        assertEquals(uploads + 1, store.dotUploads.size());
    }

    // --- click reports ---

    @Test
    public void clickReportsReachTheReportServer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        int reports = store.monitorReports.size();
        HashMap<String, String> plate = new HashMap<>();
        plate.put("key", "hot");
        // Event id 6 with one parameter; the report records it as a VIEW_CLICK from the activity's
        // simple name, with params as key=value.
        ReportManager.onEvent(main, 6, plate);
        waitFor(() -> store.monitorReports.size() > reports);
        Map<String, String> report = store.monitorReports.get(reports);
        assertEquals("6", report.get("eventId"));
        assertEquals("VIEW_CLICK", report.get("monitorType"));
        assertEquals("MainActivity", report.get("uiPath"));
        assertEquals("key=hot", report.get("params"));
        // The app's version code is sent as a string.
        assertEquals(String.valueOf(Constant.versionCode), report.get("versionCode"));
    }

    // --- loading and network dialogs, loader ---

    @Test
    public void gameLoadingOpensOverTheScreenOrSaysThereIsNoNetwork() {
        // A live main screen is needed to show the dialogs the posts below ask for.
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        // A post tagged show_game_loading shows the loading dialog with the posted text.
        EventBus.getDefault().post("游戏加载中…", "show_game_loading");
        assertTrue(GameLoadingDialog.isShowing());
        assertEquals("游戏加载中…", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_game_loading)));
        // A post tagged network_close_dialog dismisses it.
        EventBus.getDefault().post("", "network_close_dialog");
        assertFalse(GameLoadingDialog.isShowing());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the same post shows the network error dialog instead of the
        // loading one.
        shadowOf(cm).setActiveNetworkInfo(null);
        EventBus.getDefault().post("", "show_game_loading");
        assertFalse(GameLoadingDialog.isShowing());
        assertTrue(NetworkErrorDialog.isShowing());
        Dialog offline = ShadowDialog.getLatestDialog();
        assertEquals("网络未连接", text(offline.findViewById(R.id.tv_network_content)));
        // The close button dismisses the error dialog.
        offline.findViewById(R.id.tv_network_close).performClick();
        assertFalse(NetworkErrorDialog.isShowing());
    }

    @Test
    public void loaderBlocksAWebPageWhileItLoads() {
        WebActivity web = web(new Intent(app, WebActivity.class).putExtra("url", "http://h5.example/"));
        WebView view = webView(web);
        // The WebViewClient callbacks are called directly, since the shadow WebView loads nothing;
        // onPageStarted shows the loader.
        shadowOf(view).getWebViewClient().onPageStarted(view, "http://h5.example/", null);
        assertTrue(UpingLoader.isLoading());
        // The loader dialog cannot be cancelled, so it blocks the page until loading finishes.
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        shadowOf(view).getWebViewClient().onPageFinished(view, "http://h5.example/");
        // onPageFinished dismisses the loader.
        assertFalse(UpingLoader.isLoading());
    }

    // --- full-screen images ---

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real image files, as MediaStore decodes the saved one
    public void aCommentsImagesOpenFullScreenSwipeSaveAndCloseOnATap() throws Exception {
        // a comment on game 101 with two uploaded images, as CommentRoutes keeps them
        Store.Comment c = new Store.Comment();
        // The comment is put straight into the store; gameId 101 is the game the first banner
        // opens.
        c.id = store.newId();
        c.gameId = 101;
        c.userId = "900";
        c.nickname = "老剑客";
        c.grade = 8;
        c.content = "截图两张";
        c.time = System.currentTimeMillis() / 1000;
        for (int i = 0; i < 2; i++) {
            // Each url is served from commentImages, so the list can fetch it.
            String url = "http://cdn.example/comment/" + c.id + "_" + i + ".jpg";
            // Widths 40 and 60 (i = 0 and 1) at height 30 let the saved file be matched to its
            // image by width.
            store.commentImages.put(url, png(40 + i * 20, 30));
            c.images.add(url);
        }
        store.comments.add(c);

        // the home banner opens game 101; its 评论 section lists the comment with its images
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        ViewGroup banners = main.findViewById(R.id.home_banner_layout);
        // Banners come from the server, so the test waits for the first one.
        waitFor(() -> banners.getChildCount() > 0);
        banners.getChildAt(0).performClick();
        GameInfoActivity game = Robolectric.buildActivity(GameInfoActivity.class, nextStarted()).setup().get();
        // One-element array, so the lambda can pass the found list out.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            // AllCommentFragment is a child of the fragment in flayout_gameinfo6; the loop polls
            // until its view exists and its first row is bound.
            for (Fragment f : game.getSupportFragmentManager().findFragmentById(R.id.flayout_gameinfo6).getChildFragmentManager().getFragments()) {
                if (f instanceof AllCommentFragment && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.rcv_comment);
                }
            }
            return list[0] != null && list[0].findViewHolderForAdapterPosition(0) != null;
        });
        RecyclerView grid = list[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rcv_grid);
        // Waits until both grid cells exist and the second has decoded its red image instead of a
        // placeholder.
        waitFor(() -> grid.getChildCount() == 2 && shown((ImageView) grid.getChildAt(1).findViewById(R.id.iv_comment)));
        assertTrue(shown((ImageView) grid.getChildAt(1).findViewById(R.id.iv_comment)));
        // Tapping the second image opens the viewer on it, hence the "2 / 2" caption.
        grid.getChildAt(1).performClick();

        ViewBigImageActivity viewer = Robolectric.buildActivity(ViewBigImageActivity.class, nextStarted()).setup().get();
        ViewPager pager = viewer.findViewById(R.id.very_image_viewpager);
        assertEquals("2 / 2", text(viewer.findViewById(R.id.very_image_viewpager_text)));
        // The current page's photo decodes asynchronously, so the test waits until it is red.
        waitFor(() -> shown(photo(pager)));
        assertTrue(shown(photo(pager)));
        // a swipe to the right goes back to the first image
        drag(pager, 0.1f, 0.9f);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("1 / 2", text(viewer.findViewById(R.id.very_image_viewpager_text)));

        // 保存 fetches the shown image and writes it under 守游 on external storage
        File dir = new File(Environment.getExternalStorageDirectory(), "守游");
        // Save fetches the image now shown, the first one, which is 40 pixels wide.
        viewer.findViewById(R.id.tv_save_big_image).performClick();
        // Waits until exactly one .jpg is in the folder.
        waitFor(() -> dir.list() != null && dir.list((d, name) -> name.endsWith(".jpg")).length == 1);
        // A width of 40 proves the saved file is the first image.
        assertEquals(40, BitmapFactory.decodeFile(dir.listFiles((d, name) -> name.endsWith(".jpg"))[0].getPath()).getWidth());
        assertEquals("已保存至" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/守游", ShadowToast.getTextOfLatestToast());

        // a tap on the image closes the viewer
        waitFor(() -> shown(photo(pager)));
        PhotoView photo = photo(pager);
        // A drag whose start and end are the same point acts as a tap.
        drag(photo, 0.5f, 0.5f);
        // One second of main-looper time lets delayed tap handling run before the finish is
        // checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(viewer.isFinishing());
    }

    // --- helpers ---

    private static void advert(String... keyValues) {
        // keyValues alternate key and value; ("type", "1") gives {type=1}, and an odd count throws
        // at keyValues[i + 1].
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        // Hands the map to the one dispatcher instance.
        AdvertManager.getInstance().excute(params);
    }

    private MainActivity userCentre() {
        // TAB_POSITION selects the user-centre tab at start.
        Intent intent = new Intent(app, MainActivity.class).putExtra(MainActivity.TAB_POSITION, Constant.USER_AGENT_PAGER);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Idling lets the tab's fragment attach before its views are looked up.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static WebActivity web(Intent intent) {
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static WebView webView(Activity web) {
        return (WebView) web.findViewById(R.id.web_view);
    }

    private static WebInterface bridge(Activity web) {
        // The bridge is the object the page registered under the name "jssdk".
        return (WebInterface) shadowOf(webView(web)).getJavascriptInterface("jssdk");
    }

    /** Unloads a plugin the way the app does (UpingPluginManager.unInstallPlugin). */
    private void unload(String packageName) throws Exception {
        // unInstallPlugin is not reachable from the test otherwise, hence getDeclaredMethod with
        // setAccessible.
        Method unInstall = UpingPluginManager.class.getDeclaredMethod("unInstallPlugin", String.class);
        unInstall.setAccessible(true);
        unInstall.invoke(UpingPluginManager.getInstance(app), packageName);
        assertFalse(UpingPluginManager.getInstance(app).isPluginLoad(packageName));
    }

    private Intent startedService(Class<?> type) {
        // Drains the started-service queue until the wanted type turns up; services started before
        // it are consumed and lost to later calls.
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        // Fails the test when the queue runs out without a match.
        throw new AssertionError(type.getName() + " was not started");
    }

    /** A red PNG of the given size, as a user would upload. */
    private static byte[] png(int width, int height) throws IOException {
        // An opaque RGB image filled red, written out as PNG bytes.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(java.awt.Color.RED);
        graphics.fillRect(0, 0, width, height);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Whether the view shows an uploaded (red) image, not a placeholder. */
    private static boolean shown(ImageView view) {
        // A placeholder is either not a BitmapDrawable or not red at its centre.
        if (view == null || !(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Only the centre pixel is checked, against opaque red.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == Color.RED;
    }

    /** The photo of the page that the pager shows (the one nearest its scroll position). */
    private static PhotoView photo(ViewPager pager) {
        View shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Keeps the child whose left edge is nearest the scroll position; with scrollX 0 that
            // is the page at left 0, and on a tie the earlier child stays.
            if (shown == null || Math.abs(page.getLeft() - pager.getScrollX()) < Math.abs(shown.getLeft() - pager.getScrollX())) {
                shown = page;
            }
        }
        return shown == null ? null : findPhoto((ViewGroup) shown);
    }

    /** A finger put down at fromX and lifted at toX (fractions of the view's width), halfway down. */
    private static void drag(View view, float fromX, float toX) {
        // The events run along the view's middle row.
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX * view.getWidth(), y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 20 ms apart; from 0.1 to 0.9 on a 1000-pixel view, x goes 180, 260, … 900.
            float x = (fromX + (toX - fromX) * i / 10) * view.getWidth();
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The finger lifts 220 ms after touching down, at toX.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, toX * view.getWidth(), y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static PhotoView findPhoto(ViewGroup group) {
        // Depth-first search that returns the first PhotoView found, or null.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof PhotoView) {
                return (PhotoView) child;
            }
            if (child instanceof ViewGroup && findPhoto((ViewGroup) child) != null) {
                return findPhoto((ViewGroup) child);
            }
        }
        return null;
    }

    /** Clicks, then lets the main looper run: ButterKnife's debouncing re-arms there, for every view. */
    private static void click(View view) {
        // performClick calls the listener directly; the idle below re-arms the debounce.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private PopupWindow popup() {
        // Null until a popup has been shown.
        return shadowOf(app).getLatestPopupWindow();
    }

    private Intent nextStarted() {
        // Null once every started intent has been read.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private static String text(View view) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) view).getText().toString();
    }

    private static void sleep(long millis) {
        // A real sleep lets io threads make progress; the idle below then runs what they posted to
        // the main looper.
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Server calls run on io threads and post back: wait up to 5 s for the condition. */
    private static void waitFor(BooleanSupplier condition) {
        // 100 tries of 50 ms give 5 s; on timeout it returns quietly, leaving the failure to the
        // asserts that follow.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            sleep(50);
        }
    }
}
