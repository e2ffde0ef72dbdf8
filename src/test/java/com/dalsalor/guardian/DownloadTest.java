/*
 * Robolectric tests that drive the download flows end to end against the in-process TestServer,
 * from the first tap to the system installer intent. Each test opens screens and services through
 * start and startService, which keep their controllers so tearDown can shut them down. setUp
 * clears static state that outlives a test. Downloaded files land at a path derived from their
 * URL, so apkPath names the file before the download and registerApk maps it to a PackageInfo
 * before the app checks it. waitForInstaller then searches the started activities for the
 * ACTION_VIEW intent.
 */
package com.dalsalor.guardian;

import static org.junit.Assert.assertArrayEquals;
import static com.dalsalor.guardian.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.common.db.dao.DownloadTaskDao;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.entity.SubPackage;
import com.dalsalor.common.db.manager.DownloadTaskManager;
import com.dalsalor.common.db.manager.SubPackageManager;
import com.dalsalor.common.download.Request;
import com.dalsalor.common.download.YPDownLoadManager;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.common.widget.DownloadProgressButton;
import com.dalsalor.guardian.app.SubPackageService;
import com.dalsalor.guardian.app.UpdateService;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyDownloadActivity;
import com.dalsalor.guardian.mvp.ui.dialogs.UpdateDialog;

import com.google.gson.Gson;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import example.gamecenter.DownloadRoutes;
import example.gamecenter.Store;

/**
 * Downloads: the app's self-update, game downloads through the download manager, channel
 * sub-packages, download telemetry and My downloads. The server serves the files as generated
 * bytes; the test tells the package manager which package a downloaded file holds, as the bytes
 * are no real APK.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * MIME type that every installer intent must carry; waitForInstaller checks it on each one it
     * returns.
     */
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private Application app;
    /**
     * The server's live data: tests change versions and games in it and read the reports it
     * collected.
     */
    private Store store;
    /**
     * Version fields as they were before the test, so tearDown can put back whatever a test wrote
     * into the shared store.version.
     */
    private int versionCode;
    private int minVersionCode;
    /**
     * Controllers of every service and activity a test started, in start order; tearDown destroys
     * them so nothing keeps running into the next test.
     */
    private final List<ServiceController<?>> services = new ArrayList<>();
    private final List<ActivityController<?>> activities = new ArrayList<>();

    /**
     * The version codes are read only after the server is up, since store is reached through
     * TestServer.server().
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        store = TestServer.server().store();
        versionCode = store.version.versionCode;
        minVersionCode = store.version.minVersionCode;
        // Robolectric keeps static state for the whole run: the download manager's context, the
        // files of earlier tests, Constant.FILE_PATH (fixed at first use) and FileProvider's roots.
        YPDownLoadManager.setInstance(null);
        // Empties the download folder so every test starts with no files; listFiles returns null
        // when the folder is missing, hence the empty-array fallback.
        File dir = new File(Constant.DOWNLOAD_PATH);
        File[] old = dir.listFiles();
        for (File f : old == null ? new File[0] : old) {
            f.delete();
        }
        // Makes the grandparent of the download folder the external storage root, so the download
        // folder lies inside the root that FileProvider's external paths resolve against.
        ShadowEnvironment.setExternalStorageDirectory(dir.getParentFile().getParentFile().toPath());
        // FileProvider caches its path strategies in a private static map; clearing it by
        // reflection makes the next install URI use the storage root set just above, not one
        // cached by an earlier test.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Activities are paused, stopped and destroyed before services, and the version codes are
     * restored because the store is shared by all tests.
     */
    @After
    public void tearDown() {
        for (ActivityController<?> a : activities) {
            a.pause().stop().destroy();
        }
        for (ServiceController<?> s : services) {
            s.destroy();
        }
        store.version.versionCode = versionCode;
        store.version.minVersionCode = minVersionCode;
    }

    // --- app self-update ---

    @Test
    public void optionalUpdateDownloadsInTheBackgroundAndOpensTheInstaller() {
        store.version.versionCode = 2; // a newer release; this app (1) may stay
        // Besides starting the service, this drains the queue of started services, so the
        // getNextStartedService below returns only the intent the OK button sends.
        startSubPackageService();
        start(MainActivity.class, new Intent(app, MainActivity.class));
        UpdateDialog dialog = waitForUpdateDialog();
        assertEquals(store.version.desc, text(dialog.findViewById(R.id.dialog_content_tv)));
        assertEquals("取消", text(dialog.findViewById(R.id.btn_update_cancel)));
        // The file name comes from the URL's MD5, so the path is known before the download starts
        // and can be registered in advance.
        String apk = apkPath(store.version.downloadUrl);
        registerApk(apk, app.getPackageName());

        // For an optional update the dialog closes and the download moves to UpdateService, whose
        // start intent carries the URL in the url extra.
        dialog.findViewById(R.id.btn_update_ok).performClick();
        assertFalse(dialog.isShowing());
        Intent update = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), update.getComponent().getClassName());
        assertEquals(store.version.downloadUrl, update.getStringExtra("url"));
        // Robolectric only records a started service, so the recorded intent is handed to a built
        // service controller to run it.
        startService(UpdateService.class, update);

        Intent install = waitForInstaller();
        // The install URI uses the app's FileProvider authority, which depends on the roots
        // cleared in setUp.
        assertEquals("com.dalsalor.guardian.fileProvider", install.getData().getAuthority());
        // The whole served file reached disk: its length equals DownloadRoutes.FILE_SIZE.
        assertEquals(DownloadRoutes.FILE_SIZE, new File(apk).length());
        // installing its own package: plugins re-initialise, and the server hears of it
        assertFalse(SpUtils.getBoolean(app, "PLUGIN_INIT", true));
        waitFor(() -> !reports(store.selfUpdateReports, "packagename", app.getPackageName()).isEmpty());
    }

    @Test
    public void forcedUpdateCannotBeCancelledAndDownloadsInsideTheDialog() {
        store.version.versionCode = 2;
        store.version.minVersionCode = 2; // this app (1) is too old
        startSubPackageService();
        start(MainActivity.class, new Intent(app, MainActivity.class));
        UpdateDialog dialog = waitForUpdateDialog();
        // In the forced case the cancel button reads 退出 (exit) instead of 取消 (cancel), and the
        // dialog cannot be dismissed.
        assertEquals("退出", text(dialog.findViewById(R.id.btn_update_cancel)));
        assertFalse(shadowOf(dialog).isCancelable());
        registerApk(apkPath(store.version.downloadUrl), app.getPackageName());

        // Here the tap keeps the dialog open, hides the exit button and shows its progress bar;
        // the assertNull holds only because startSubPackageService drained the queue, so no
        // service start follows the click.
        dialog.findViewById(R.id.btn_update_ok).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_update_cancel).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.pb_update_bar).getVisibility());
        assertNull(shadowOf(app).getNextStartedService());
        waitForInstaller();
        // When the download ends, the OK button's label turns to 安装 (install).
        assertEquals("安装", text(dialog.findViewById(R.id.btn_update_ok)));
    }

    // --- game download & install ---

    @Test
    public void gameDetailDownloadsTheGameAndOpensTheInstaller() {
        // Signing in first gives the reports checked at the end a user id to match on.
        Store.User user = TestServer.login("13800400001");
        startSubPackageService();
        Store.Game game = store.game(101);
        DownloadProgressButton button = openDownloadList(game);
        // The first row's button starts at 下载 (download).
        assertEquals("下载", text(button));
        String apk = apkPath(game.downloadUrl);
        registerApk(apk, game.packageName);

        button.performClick();
        Intent install = waitForInstaller();
        assertEquals(APK_TYPE, install.getType());
        assertEquals("安装", text(button));
        assertEquals(DownloadRoutes.FILE_SIZE, new File(apk).length());
        DownloadTask task = task(apk);
        // The stored task ends in status 2, the same value the telemetry test gives saveTask for a
        // task downloaded earlier.
        assertEquals(2, task.getStatus());
        assertEquals(game.packageName, task.getPackageName());
        // the download is reported for the user, and the device subscribes to the game's notices
        waitFor(() -> !reports(store.downloadRecords, "appuserid", user.id).isEmpty());
        // The record names the game by its id as a string in pfgameid.
        assertEquals("101", reports(store.downloadRecords, "appuserid", user.id).get(0).get("pfgameid"));
        waitFor(() -> !reports(store.downloadPushes, "appuserid", user.id).isEmpty());
    }

    @Test
    public void installRefusesAFileThatIsNoApkAndOffersUninstallForAnInstalledGame() {
        startSubPackageService();
        Store.Game game = store.game(102);
        DownloadProgressButton button = openDownloadList(game);
        // No package info is registered for this path yet, so the download finishes without
        // opening an installer, though the button still turns to 安装 and a task row appears.
        button.performClick();
        String apk = apkPath(game.downloadUrl);
        waitFor(() -> "安装".equals(text(button)) && task(apk) != null);
        assertNull(shadowOf(app).getNextStartedActivity());

        // Tapping 安装 on a file that has no package info shows the re-download toast instead of an
        // installer; idling the main looper runs the posted work first.
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("文件有误,请重新下载", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Once the file parses as the game's package and that package is installed, the same tap
        // opens the system uninstall screen for it.
        registerApk(apk, game.packageName);
        shadowOf(app.getPackageManager()).installPackage(packageInfo(game.packageName, game.name));
        button.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, next.getAction());
        assertEquals("package:" + game.packageName, next.getDataString());
    }

    // --- channel sub-packages ---

    @Test
    public void subPackageIsRequestedThenPolledDownloadedAndInstalled() {
        Store.User user = TestServer.login("13800400002");
        Store.Game game = store.game(105); // offered only as per-user sub-packages
        DownloadProgressButton button = openDownloadList(game);
        assertEquals("下载", text(button));

        // With a signed-in user the tap asks the server to build a sub-package: the button shows
        // 等待中 (waiting) and one SubPackage row for this user and game is stored locally.
        button.performClick();
        waitFor(() -> "等待中".equals(text(button)));
        List<SubPackage> waiting = new SubPackageManager().loadAll();
        assertEquals(1, waiting.size());
        assertEquals(user.id, waiting.get(0).getUserid());
        assertEquals("105", waiting.get(0).getPfgameid());
        // The server keys built sub-packages by user id, game id and platform id; the entry gives
        // the URL the service later downloads.
        String url = store.subPackages.get(user.id + "/105/" + game.platformId);
        assertNotNull(url);
        registerApk(apkPath(url), game.packageName);

        startSubPackageService(); // polls its table at once, then every 20 s
        waitForInstaller();
        // Once the package is fetched and handed to the installer, the local waiting row is gone.
        assertTrue(new SubPackageManager().loadAll().isEmpty());
        DownloadTask task = task(apkPath(url));
        assertEquals(url, task.getUrl());
        assertEquals(2, task.getStatus());
        assertEquals(DownloadRoutes.FILE_SIZE, new File(task.getPath()).length());
    }

    @Test
    public void guestSubPackageRequestShowsTheServersRefusal() {
        // Without a login the server answers with 请先登录 (please sign in first); no waiting row is
        // saved and the button stays enabled at 下载.
        DownloadProgressButton button = openDownloadList(store.game(105));
        button.performClick();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(new SubPackageManager().loadAll().isEmpty());
        assertTrue(button.isEnabled());
        assertEquals("下载", text(button));
    }

    // --- download telemetry ---

    @Test
    public void signingInReportsEarlierDownloadsAndInstalledChannelGames() {
        // The user exists only on the server; the app is not signed in, so the saved task and the
        // installed package come before the session.
        Store.User user = store.register("13800400003", "玩家0003");
        Store.Game game = store.game(103);
        saveTask(game, 2); // downloaded before signing in
        // An installed package that the installed-games report below lists as 三国城池 on platform 1.
        shadowOf(app.getPackageManager()).installPackage(packageInfo("example.game.chengchi.mi", "三国城池"));
        startSubPackageService();

        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        ((EditText) login.findViewById(R.id.login_tel_et)).setText(user.phone);
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText("secret_1");
        login.findViewById(R.id.login_btn).performClick();
        // The login screen finishes on success; the reports reach the server afterwards, hence the
        // wait that follows.
        waitFor(login::isFinishing);

        waitFor(() -> !reports(store.downloadRecords, "appuserid", user.id).isEmpty()
                && !reports(store.installedGamesReports, "appuserid", user.id).isEmpty());
        Map<String, String> record = reports(store.downloadRecords, "appuserid", user.id).get(0);
        assertEquals("103", record.get("pfgameid"));
        // The record carries the platform id and game name stored in the task saved before
        // sign-in.
        assertEquals("2", record.get("platformid"));
        assertEquals(game.name, record.get("pfgamename"));
        Map<String, String> installed = reports(store.installedGamesReports, "appuserid", user.id).get(0);
        assertEquals("三国城池", installed.get("channelnames"));
        // platformids is a JSON array string of game name and platform id pairs.
        assertEquals("[{\"gamename\":\"三国城池\",\"platformid\":\"1\"}]", installed.get("platformids"));
    }

    // --- my downloads ---

    @Test
    public void myDownloadsListsWaitingSubPackagesAndResumesAPausedDownload() {
        startSubPackageService();
        // left by earlier use: a sub-package being built and a paused download
        SubPackage sub = new SubPackage();
        sub.setPfgameid("105");
        sub.setPfgamename("龙域传说");
        sub.setPlatformid("3");
        sub.setPlatformname("白鹭平台");
        sub.setUserid("0");
        sub.setDownload_time(System.currentTimeMillis());
        new SubPackageManager().insert(sub);
        Store.Game game = store.game(104);
        // Status 7 is what these tests store for a paused task; setUp emptied the folder, so no
        // bytes exist yet and resuming must fetch the whole file.
        DownloadTask paused = saveTask(game, 7);
        // Registered before the resume, since the install check runs as soon as the download
        // completes.
        registerApk(paused.getPath(), game.packageName);

        MyDownloadActivity screen = start(MyDownloadActivity.class, new Intent(app, MyDownloadActivity.class));
        // Each list's first row must show the stored game name, and for the sub-package its
        // channel name.
        View subRow = row(screen.findViewById(R.id.rcv_my_subpackage));
        assertEquals("龙域传说", text(subRow.findViewById(R.id.tv_download_game_name)));
        assertEquals("白鹭平台", text(subRow.findViewById(R.id.tv_download_channel)));
        View taskRow = row(screen.findViewById(R.id.rcv_my_download));
        assertEquals(game.name, text(taskRow.findViewById(R.id.tv_game_name)));
        DownloadProgressButton button = (DownloadProgressButton) taskRow.findViewById(R.id.rcv_essence_download);
        // A paused task's button reads 继续 (continue).
        assertEquals("继续", text(button));
        // img_download_service becomes visible only some time after the screen opens, so it is
        // awaited before the check.
        waitFor(() -> screen.findViewById(R.id.img_download_service).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_download_service).getVisibility());

        button.performClick();
        waitForInstaller();
        // The resumed task ends in the same status 2 as a fresh download, with the full file on
        // disk.
        assertEquals(2, task(paused.getPath()).getStatus());
        assertEquals(DownloadRoutes.FILE_SIZE, new File(paused.getPath()).length());
    }

    @Test
    public void startingADownloadFromTheMainScreenLeadsToMyDownloads() {
        startSubPackageService();
        start(MainActivity.class, new Intent(app, MainActivity.class));
        Store.Game game = store.game(103);
        DownloadProgressButton button = openDownloadList(game);
        // Starting a download here moves on to My downloads; Robolectric only records that start,
        // so the screen is built by hand from the same intent.
        button.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MyDownloadActivity.class.getName(), next.getComponent().getClassName());
        MyDownloadActivity screen = start(MyDownloadActivity.class, next);
        View taskRow = row(screen.findViewById(R.id.rcv_my_download));
        assertEquals(game.name, text(taskRow.findViewById(R.id.tv_game_name)));
    }

    // --- a stopped download resumes with the rest of the file ---

    @Test
    public void aStoppedDownloadResumesToTheServersBytes() throws IOException {
        startSubPackageService();
        Store.Game game = store.game(104);
        // Fetches the exact bytes served for this game, using only the URL's path against the base
        // address that TestServer.start returns.
        byte[] served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(TestServer.start() + URI.create(game.downloadUrl).getPath()).build()).execute().body().bytes();
        // what a download stopped after 5000 bytes leaves
        DownloadTask stopped = saveTask(game, 7);
        // A partial file holding the first 5000 served bytes; resuming must append the rest, so
        // the final file equals served byte for byte.
        Files.write(Paths.get(stopped.getPath()), Arrays.copyOf(served, 5000));
        registerApk(stopped.getPath(), game.packageName);

        // MainActivity opens on the user tab so its download entry can be tapped, reaching My
        // downloads the way a user does.
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class).putExtra(MainActivity.TAB_POSITION, Constant.USER_AGENT_PAGER));
        // Idling lets the tab's fragment attach and build its view before it is looked up by tag.
        ShadowLooper.idleMainLooper();
        main.getSupportFragmentManager().findFragmentByTag("main_tab_" + Constant.USER_AGENT_PAGER).getView().findViewById(R.id.user_download_lay).performClick();
        MyDownloadActivity screen = start(MyDownloadActivity.class, shadowOf(app).getNextStartedActivity());
        DownloadProgressButton button = (DownloadProgressButton) row(screen.findViewById(R.id.rcv_my_download)).findViewById(R.id.rcv_essence_download);
        assertEquals("继续", text(button));
        button.performClick();
        waitForInstaller();
        assertArrayEquals(served, Files.readAllBytes(Paths.get(stopped.getPath())));
    }

    // --- helpers ---


    /** Starts SubPackageService as the system would, of the services the Application asked for. */
    private void startSubPackageService() {
        Intent subPackage = null;
        // Reads every queued service start and keeps the last SubPackageService intent, discarding
        // the rest; if none was queued, the service is built with a null intent.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (SubPackageService.class.getName().equals(started.getComponent().getClassName())) {
                subPackage = started;
            }
        }
        startService(SubPackageService.class, subPackage);
    }

    private <T extends Service> void startService(Class<T> type, Intent intent) {
        // create and then startCommand with flags 0 and start id 1, as a first start delivers
        // them.
        services.add(Robolectric.buildService(type, intent).create().startCommand(0, 1));
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible, so its views exist
        // when this returns.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        activities.add(controller);
        return controller.get();
    }

    /** Opens the game's detail page as the home list does and its download list; the first row's button. */
    private DownloadProgressButton openDownloadList(Store.Game game) {
        // Extras as the home list sends them; ids travel as strings.
        Intent intent = new Intent(app, GameInfoActivity.class);
        intent.putExtra("gameId", "" + game.id);
        intent.putExtra("gameIcon", game.icon);
        intent.putExtra("gameName", game.name);
        intent.putExtra("platformid", "" + 0);
        intent.putExtra("dot_from_tag", "16");
        GameInfoActivity detail = start(GameInfoActivity.class, intent);
        // the list opens once the download rows have arrived
        PopupWindow[] popup = new PopupWindow[1];
        // The button is tapped on every try, because the list opens only once the rows arrived;
        // the one-slot array lets the lambda hand the popup out.
        waitFor(() -> {
            detail.findViewById(R.id.btn_download).performClick();
            popup[0] = shadowOf(app).getLatestPopupWindow();
            return popup[0] != null && popup[0].isShowing();
        });
        // The first row's DownloadProgressButton is the one each test drives.
        return (DownloadProgressButton) row(popup[0].getContentView().findViewById(R.id.rcv_download))
                .findViewById(R.id.progress_bar_download_item);
    }

    /** The first row of a list, laid out. */
    private static View row(View list) {
        // A RecyclerView creates children only on layout, so posted adapter updates run first,
        // then the list is measured at exactly 1080 wide and at most 1920 high and laid out; an
        // empty list fails the assertion.
        RecyclerView rv = (RecyclerView) list;
        ShadowLooper.idleMainLooper();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        assertTrue(rv.getChildCount() > 0);
        return rv.getChildAt(0);
    }

    private UpdateDialog waitForUpdateDialog() {
        // The latest dialog is polled until it is an UpdateDialog, since it appears only after the
        // version check returns.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The system installer the app opened for a downloaded APK. */
    private Intent waitForInstaller() {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each read removes an intent from the queue; intents that are not ACTION_VIEW are
            // dropped, so screens started earlier do not stop the search.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        assertNotNull("installer not opened", found[0]);
        assertEquals(APK_TYPE, found[0].getType());
        return found[0];
    }

    private static String apkPath(String url) {
        // The tests rely on downloads landing at this path: the URL's MD5 plus .apk inside
        // Constant.DOWNLOAD_PATH, so one URL always maps to one file.
        return Constant.DOWNLOAD_PATH + File.separator + Request.stringToMD5(url) + ".apk";
    }

    /** Tells the package manager that the file at path is an APK of this package. */
    private void registerApk(String path, String packageName) {
        // The package name also serves as the label here.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(path, packageInfo(packageName, packageName));
    }

    /**
     * Shared by archive registration and by installPackage; the ApplicationInfo carries the
     * package name and a label the app can read without resources.
     */
    private static PackageInfo packageInfo(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        return info;
    }

    /** A download task row as the download list writes it, in the given status. */
    private DownloadTask saveTask(Store.Game game, int status) {
        // The extra holds DownloadInfo.toString() with the game's id, name, platform and URL, the
        // fields the reports and screens read back.
        DownloadInfoResult.DownloadInfo info = new DownloadInfoResult.DownloadInfo();
        info.setPfgameid(game.id);
        info.setPfgamename(game.name);
        info.setPlatformid("" + game.platformId);
        info.setChannel("pf" + game.platformId);
        info.setDownload_url(game.downloadUrl);
        DownloadTask task = new DownloadTask();
        // FileDownloader's id for this URL and path pair, so a later download of the same URL to
        // the same file reuses this row and its partial file.
        task.setId(com.liulishuo.filedownloader.util.FileDownloadUtils.generateId(game.downloadUrl, apkPath(game.downloadUrl)));
        task.setUrl(game.downloadUrl);
        task.setPath(apkPath(game.downloadUrl));
        task.setExtra(info.toString());
        task.setGameId("" + game.id);
        task.setPfGameId("" + game.id);
        task.setIsGame("2");
        task.setStatus(status);
        task.setTotal(DownloadRoutes.FILE_SIZE);
        task.setCreateTime(System.currentTimeMillis());
        // insertOrReplace overwrites any row with the same id, so saving twice leaves one task.
        new DownloadTaskManager().insertOrReplace(task);
        return task;
    }

    private static DownloadTask task(String path) {
        // unique gives the single task at this path or null when none exists; tests use null to
        // mean nothing has been saved yet.
        return new DownloadTaskManager().getQueryBuilder().where(DownloadTaskDao.Properties.Path.eq(path)).unique();
    }

    /** The server's reports whose key has this value (the server adds them on its own thread). */
    private List<Map<String, String>> reports(List<Map<String, String>> all, String key, String value) {
        List<Map<String, String>> found = new ArrayList<>();
        // Matches are copied while the store's lock is held, so callers get a snapshot they can
        // read and index after the lock is released.
        synchronized (store) {
            for (Map<String, String> r : all) {
                if (value.equals(r.get(key))) {
                    found.add(r);
                }
            }
        }
        return found;
    }

    private static String text(View view) {
        // Works only for TextView and its subclasses, such as the buttons and labels read here.
        return ((TextView) view).getText().toString();
    }

    // --- a game added to the server after it started ---

    @Test
    public void aGameAddedToTheServerDownloads() {
        startSubPackageService();
        // A deep copy through Gson, so changing the copy leaves game 101 untouched.
        Store.Game game = new Gson().fromJson(new Gson().toJson(store.game(101)), Store.Game.class);
        game.id = 107;
        game.name = "新上架";
        game.packageName = "example.game.added";
        // A new URL gives the file a new name through apkPath, so it cannot clash with game 101's
        // file.
        game.downloadUrl = "http://cdn.example/apk/107.apk";
        // The detail page must find a game the server learned of only after it started.
        store.games.add(game);
        DownloadProgressButton button = openDownloadList(game);
        String apk = apkPath(game.downloadUrl);
        registerApk(apk, game.packageName);

        button.performClick();
        waitForInstaller();
        assertEquals("安装", text(button));
        assertEquals(DownloadRoutes.FILE_SIZE, new File(apk).length());
    }
}
