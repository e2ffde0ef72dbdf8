package com.dalsalor.guardian;

import static com.dalsalor.guardian.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.MessageCenterActivity;
import com.dalsalor.guardian.mvp.ui.activity.SplashActivity;
import com.dalsalor.guardian.mvp.ui.activity.WelcomeActivity;
import com.dalsalor.guardian.mvp.ui.fragment.ChargeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import example.gamecenter.Store;

/** The start chain: launcher splash, the guide on the first open only, then the main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Application app;

    @Before
    public void setUp() {
        // Must run first: it gives this test a fresh server and the state reset, and points the
        // app at that server before any screen calls it.
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void launcherReachesMainScreenWithGuideOnFirstOpenOnly() {
        // This is a fresh Application, so this is a first open and the splash forwards to the
        // guide.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash forwards from a delayed post, so two seconds of main-looper time are run for
        // that post to fire.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        // Entering from the guide is what starts the main screen, so the guide counts as seen from
        // here on.
        welcome.findViewById(R.id.btn_welcome_enter).performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The main screen opens on the home tab.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_home).getVisibility());
        main.findViewById(R.id.ll_charge).performClick();
        // The tab switch is a fragment transaction, so it only commits once the main looper runs.
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ChargeFragment);

        // This is a second open in the same test: the guide was already seen, so the splash goes
        // straight to the main screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void newestNoticeShowsOnceAfterTheGameListLoads() {
        Store store = TestServer.server().store();
        // The two notices tell newest by id: 3 is newer than 2.
        Store.Notice notice = notice(store, 2, "今晚零点停服维护一小时。");
        ActivityController<MainActivity> first = launch();
        first.get().findViewById(R.id.ll_game).performClick();
        // The notice dialog comes only after the game list has loaded from the server, on a later
        // main-looper turn.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals(notice.content, ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
        // Once the notice has been asked for, the flag keeps later clicks in this process from
        // asking again.
        assertTrue(Constant.HAS_REQUEST_NOTICE);
        // The first main screen is destroyed so that it no longer reacts to what the next start
        // does.
        first.pause().stop().destroy();

        // the next start asks again (the flag starts anew with the process): a notice shown stays
        // away, a newer one shows
        Constant.HAS_REQUEST_NOTICE = false;
        launch().get().findViewById(R.id.ll_game).performClick();
        waitFor(() -> Constant.HAS_REQUEST_NOTICE);
        assertTrue(Constant.HAS_REQUEST_NOTICE);
        ShadowLooper.idleMainLooper();
        // This is still the first dialog only, so notice 2 was not shown a second time.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Store.Notice newer = notice(store, 3, "新版本上线，欢迎体验。");
        Constant.HAS_REQUEST_NOTICE = false;
        launch().get().findViewById(R.id.ll_game).performClick();
        // The newer notice makes the second dialog ever shown.
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
        assertEquals(newer.content, ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void tabDotsFollowUnreadMessagesAndPostsAndClearWhereTheyAreRead() {
        Store store = TestServer.server().store();
        // login registers the user and signs them in through the app.
        Store.User user = TestServer.login("13800001101"); // the seed notice is a message to read
        Store.Post post = new Store.Post();
        // The store is changed under its own lock, because the server's threads read it at the
        // same time.
        synchronized (store) {
            post.id = store.newId();
            // The author is another user, so the post is new and unread for the signed-in user.
            post.userId = store.register("13800001102", "作者").id;
            post.content = "新帖";
            store.posts.add(post);
        }
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();
        // The message dot sits inside the 我的 tab button, and the forum dot belongs to the main
        // screen itself.
        View messageDot = main.findViewById(R.id.ll_user).findViewById(R.id.message_point);
        View forumDot = main.findViewById(R.id.message_forum_point);
        waitFor(() -> messageDot.getVisibility() == View.VISIBLE && forumDot.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, messageDot.getVisibility());
        assertEquals(View.VISIBLE, forumDot.getVisibility());

        // the 评论 tab shows hot comments, not the posts; the community feed (as FriendsAction opens it) reads them
        main.findViewById(R.id.ll_comments).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, forumDot.getVisibility());
        // Opening the community feed hides the forum dot at once; recording the read on the server
        // follows asynchronously.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra(MainActivity.TAB_POSITION, Constant.FRIENDS_PAGER));
        assertEquals(View.GONE, forumDot.getVisibility());
        waitFor(() -> store.forumReadUpTo.containsKey(user.id));
        // The read mark is the id of the newest post seen.
        assertEquals(post.id, (int) store.forumReadUpTo.get(user.id));

        // the message centre reads them all; back on the main screen the dot is gone
        main.findViewById(R.id.ll_user).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.user_message_lay).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is paused, as it is when the message centre covers it.
        controller.pause();
        ActivityController<MessageCenterActivity> centre = Robolectric.buildActivity(MessageCenterActivity.class, next).setup();
        waitFor(() -> !unread(store, user));
        assertFalse(unread(store, user));
        centre.pause().stop().destroy();
        // Resuming the main screen asks for the unread state again, which is what clears the dot.
        controller.resume();
        waitFor(() -> messageDot.getVisibility() == View.GONE);
        assertEquals(View.GONE, messageDot.getVisibility());
    }

    /** Splash, the guide when it shows, then the main screen that the app opens. */
    private ActivityController<MainActivity> launch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(app).getNextStartedActivity();
        // The guide shows only on the first open in a test; later launches skip it.
        if (WelcomeActivity.class.getName().equals(next.getComponent().getClassName())) {
            Robolectric.buildActivity(WelcomeActivity.class, next).setup().get().findViewById(R.id.btn_welcome_enter).performClick();
            next = shadowOf(app).getNextStartedActivity();
        }
        // The returned controller has the main screen created, started and resumed.
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    private static Store.Notice notice(Store store, int id, String content) {
        Store.Notice notice = new Store.Notice();
        notice.id = id;
        notice.title = "公告";
        notice.content = content;
        notice.time = "2024-06-01";
        // The notice is added under the store's lock because server threads may be reading the
        // notice list.
        synchronized (store) {
            store.notices.add(notice);
        }
        return notice;
    }

    private static boolean unread(Store store, Store.User user) {
        // This reads under the store's lock because server threads mark messages read
        // concurrently.
        synchronized (store) {
            for (Store.Message m : store.messages) {
                if (user.id.equals(m.userId) && !m.read) {
                    return true;
                }
            }
        }
        return false;
    }
}
