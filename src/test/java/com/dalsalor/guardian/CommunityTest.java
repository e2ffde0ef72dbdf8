/*
 * Robolectric end-to-end tests of the community screens against TestServer, whose Store the tests
 * seed directly and inspect after the UI has acted. setUp starts the server and makes a fresh
 * nonce, so posts made in one test cannot be confused with same-worded posts from another; phone()
 * hands out new numbers for new users. Most tests build an activity, wait with waitFor for server
 * round trips, then click rows found by content or position. A few call the Retrofit CommonService
 * directly to check the server's rules without any screen.
 */
package com.dalsalor.guardian;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FansListResult;
import com.dalsalor.guardian.mvp.model.entity.FollowGameListResult;
import com.dalsalor.guardian.mvp.model.entity.FollowListResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsItem;
import com.dalsalor.guardian.mvp.model.entity.MyFriendContentResult;
import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.FriendsSearchActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyFriendsActivity;
import com.dalsalor.guardian.mvp.ui.activity.ReplyFriendsActivity;
import com.dalsalor.guardian.mvp.ui.activity.UploadFriendsActivity;
import com.dalsalor.guardian.mvp.ui.activity.ViewBigImageActivity;
import com.dalsalor.guardian.mvp.ui.fragment.HomeAllFriendsFragment;
import com.dalsalor.guardian.mvp.ui.fragment.HomeQuetionFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFansFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFollowFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFollowGameFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFriendAllContentFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFriendRewardFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jess.arms.base.App;
import com.lzy.ninegrid.NineGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import javax.imageio.ImageIO;

import example.gamecenter.Store;

/** The community: feed tabs, publishing, post detail, search, my posts, fans/follows, followed games. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    /**
     * A static counter, so numbers never repeat between tests run in the same JVM.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();

    private Application app;
    private Store store;
    private String nonce;

    @Before
    public void setUp() {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        store = TestServer.server().store();
        // Appended to seeded post contents, so a content check cannot match a post with the same
        // words made by another test.
        nonce = "#" + System.nanoTime();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 50ms up to 100 times, about 5 seconds, idling the main looper each time so
        // callbacks posted from network threads run. The last check fails the test with "timed
        // out".
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static String phone() {
        // The counter is padded to four digits. Example: the third call gives "1370000" + "0003" =
        // "13700000003".
        return "1370000" + String.format("%04d", PHONES.incrementAndGet());
    }

    /** Signs a new user in the way the app's login stores it (id and userid). */
    private Store.User login() {
        Store.User user = TestServer.login(phone());
        JsonObject json = new JsonParser().parse(SpUtils.getString(app, "user")).getAsJsonObject();
        // Adds userid to whatever the stored JSON already holds, then writes the whole object back
        // under the same "user" key.
        json.addProperty("userid", user.id);
        SpUtils.putString(app, "user", json.toString());
        return user;
    }

    private Store.Post post(Store.User author, String content, String type, int gameId) {
        // Holds the store's monitor while the id is allocated and the post appended, so both
        // happen as one step for any code locking on the store.
        synchronized (store) {
            Store.Post p = new Store.Post();
            p.id = store.newId();
            p.userId = author.id;
            // The nonce suffix makes the content unique, so assertions must compare against
            // p.content, not the bare text.
            p.content = content + nonce;
            // Type "1" posts appear on the question page and type "0" posts do not, as the feed
            // tests check.
            p.articleType = type;
            p.gameId = gameId;
            // Seconds since the epoch.
            p.time = System.currentTimeMillis() / 1000;
            store.posts.add(p);
            return p;
        }
    }

    private Store.Reply reply(Store.User author, Store.Post post, String content) {
        synchronized (store) {
            Store.Reply r = new Store.Reply();
            r.id = store.newId();
            r.postId = post.id;
            r.userId = author.id;
            r.content = content;
            r.time = System.currentTimeMillis() / 1000;
            store.replies.add(r);
            return r;
        }
    }

    private static String text(FragmentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<?> data(RecyclerView rcv) {
        // A list without an adapter reads as empty, so waitFor conditions can be polled before a
        // page has loaded.
        return rcv.getAdapter() == null ? Collections.emptyList() : ((BaseQuickAdapter<?, ?>) rcv.getAdapter()).getData();
    }

    private static <T> List<String> column(RecyclerView rcv, Function<T, String> field) {
        List<String> values = new ArrayList<>();
        for (Object item : data(rcv)) {
            // Unchecked cast: the caller's T must match the adapter's item type, or the field
            // lambda throws ClassCastException.
            @SuppressWarnings("unchecked") T row = (T) item;
            values.add(field.apply(row));
        }
        return values;
    }

    private static List<String> contents(RecyclerView feed) {
        // Feed rows are FriendsItem, with the post text under getResultList().getContent().
        return column(feed, (FriendsItem i) -> i.getResultList().getContent());
    }

    /** The list view of the fragment of exactly this class among the pages of fm. */
    private static RecyclerView list(FragmentManager fm, Class<? extends Fragment> page, int id) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        // Retried until a fragment of the class exists and has created its view, since a pager
        // page may appear only after the pager reaches it. If several match, the last one in
        // getFragments() order is used.
        waitFor(() -> {
            for (Fragment f : fm.getFragments()) {
                // An exact class comparison, so subclasses of page never match.
                if (f.getClass() == page && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return found[0].getView().findViewById(id);
    }

    private MainActivity community() {
        Intent intent = new Intent(app, MainActivity.class);
        // TabPosition 5 pairs with the main_tab_5 tag that feedPages looks up.
        intent.putExtra("TabPosition", 5);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static FragmentManager feedPages(MainActivity main) {
        // The feed's type pages are children of that tab fragment, so they live in its child
        // fragment manager, not the activity's.
        return main.getSupportFragmentManager().findFragmentByTag("main_tab_5").getChildFragmentManager();
    }

    private View row(RecyclerView rcv, int position) throws InterruptedException {
        // A row has a view holder only once the list has laid it out, hence the wait.
        waitFor(() -> rcv.findViewHolderForAdapterPosition(position) != null);
        return rcv.findViewHolderForAdapterPosition(position).itemView;
    }

    private CommonService api() {
        // Obtains CommonService through the app's own repository manager, so these calls are
        // configured the same way as the app's.
        return ((App) app).getAppComponent().repositoryManager().obtainRetrofitService(CommonService.class);
    }

    @Test
    public void communityTabShowsTheFeedAndItsTypeTabs() throws Exception {
        Store.User author = store.register(phone(), "作者");
        Store.Post question = post(author, "第三关怎么过", "1", 101);
        Store.Post plain = post(author, "今天出了神装", "0", 102);
        MainActivity main = community();

        RecyclerView all = list(feedPages(main), HomeAllFriendsFragment.class, R.id.rcv_friends);
        waitFor(() -> contents(all).contains(plain.content));
        // The third expected content is not added by this test, so it must already be in the store
        // when the test starts.
        assertTrue(contents(all).containsAll(Arrays.asList(question.content, "剑影江湖新手攻略")));

        ((ViewPager) main.findViewById(R.id.viewpager_friend)).setCurrentItem(3);
        // Page index 3 holds only type "1" posts, and switching to it saves the int "tab" = 3 in
        // preferences.
        RecyclerView questions = list(feedPages(main), HomeQuetionFragment.class, R.id.rcv_friends);
        waitFor(() -> contents(questions).contains(question.content));
        assertFalse(contents(questions).contains(plain.content));
        assertFalse(contents(questions).contains("剑影江湖新手攻略"));
        assertEquals(3, SpUtils.getInt(app, "tab", 0));
    }

    @Test
    public void signedInFeedPicksGameTypesFollowsAndLikes() throws Exception {
        Store.User me = login();
        Store.User author = store.register(phone(), "作者");
        Store.Post plain = post(author, "组队刷副本", "0", 105);
        MainActivity main = community();

        // A signed-in user gets the game-type picker; its view must exist before the grid inside
        // it is read.
        waitFor(() -> main.findViewById(R.id.view_like_type) != null);
        RecyclerView types = main.findViewById(R.id.grid_like_type);
        // Picks the type at index 1, so the store must save exactly categories.get(1).id for this
        // user.
        row(types, 1).performClick();
        main.findViewById(R.id.tv_like_true).performClick();
        waitFor(() -> store.likedGameTypes.containsKey(me.id));
        assertEquals(Collections.singletonList(store.categories.get(1).id), store.likedGameTypes.get(me.id));

        RecyclerView all = list(feedPages(main), HomeAllFriendsFragment.class, R.id.rcv_friends);
        waitFor(() -> contents(all).contains(plain.content));
        // The row index is looked up by content because other posts can come before this one.
        View post = row(all, contents(all).indexOf(plain.content));
        // Follow and like are clicked on the same row, each waiting for its store change before
        // the next click.
        post.findViewById(R.id.img_concern).performClick();
        waitFor(() -> store.userFollows.getOrDefault(me.id, Collections.emptyList()).contains(author.id));
        post.findViewById(R.id.ll_thumbs).performClick();
        waitFor(() -> plain.likes.contains(me.id));
    }

    @Test
    public void publishAQuestionFromTheCommunityTab() throws Exception {
        Store.User me = login();
        // A balance of 10 covers the 5 entered below; the final check expects 5 left, so
        // publishing deducts the reward from the balance.
        me.balance = new BigDecimal("10");
        MainActivity main = community();
        main.findViewById(R.id.tv_right_title).performClick();
        // The popup's ask item starts UploadFriendsActivity with upload_friend "1".
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pop_upload_ask).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(UploadFriendsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("upload_friend"));

        UploadFriendsActivity upload = Robolectric.buildActivity(UploadFriendsActivity.class, next).setup().get();
        // The game label fills in after a server call and defaults to the first game in the store.
        waitFor(() -> text(upload, R.id.tv_upload_game).length() > 0);
        assertEquals(store.games.get(0).name, text(upload, R.id.tv_upload_game));
        ((EditText) upload.findViewById(R.id.et_upload_content)).setText("哪个职业适合新手" + nonce);
        ((EditText) upload.findViewById(R.id.et_upload_reward)).setText("5");
        upload.findViewById(R.id.tv_upload_publish).performClick();
        // The screen finishes only after a successful publish, which signals that the post is
        // stored.
        waitFor(upload::isFinishing);
        // The newest post is the last entry in store.posts.
        Store.Post asked = store.posts.get(store.posts.size() - 1);
        assertEquals(me.id, asked.userId);
        assertEquals("哪个职业适合新手" + nonce, asked.content);
        assertEquals("1", asked.articleType);
        // money is stored as the string the user typed.
        assertEquals("5", asked.money);
        assertEquals(store.games.get(0).id, asked.gameId);
        // Uses compareTo rather than equals, since BigDecimal.equals also compares scale, which
        // makes 5 and 5.00 unequal.
        assertEquals(0, new BigDecimal("5").compareTo(me.balance));
    }

    @Test
    public void postDetailRepliesAndAcceptsAnAnswer() throws Exception {
        Store.User me = login();
        Store.User helper = store.register(phone(), "热心玩家");
        Store.Post question = post(me, "龙怎么打", "1", 105);
        // A reward of 10 on an open question produces the state text checked below.
        question.money = "10";
        Store.Reply answer = reply(helper, question, "先躲龙息");
        Intent intent = new Intent(app, FriendsDetailActivity.class);
        intent.putExtra("arttype", "1");
        // forumid travels as a string extra, while frienduid is the user id as stored.
        intent.putExtra("forumid", "" + question.id);
        intent.putExtra("frienduid", me.id);
        FriendsDetailActivity detail = Robolectric.buildActivity(FriendsDetailActivity.class, intent).setup().get();
        RecyclerView replies = detail.findViewById(R.id.rcv_detail_replies);
        // Waits on the content because the page loads it from the server after setup.
        waitFor(() -> text(detail, R.id.tv_detail_content).equals(question.content));
        assertEquals("悬赏 10 元 · 待解决", text(detail, R.id.tv_detail_state));

        detail.findViewById(R.id.tv_detail_reply).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // The reply screen gets the post id through the same string extra.
        assertEquals("" + question.id, next.getStringExtra("forumid"));
        ReplyFriendsActivity write = Robolectric.buildActivity(ReplyFriendsActivity.class, next).setup().get();
        ((EditText) write.findViewById(R.id.et_reply_content)).setText("谢谢");
        write.findViewById(R.id.tv_reply_send).performClick();
        waitFor(write::isFinishing);
        // The newest reply is the last entry in store.replies.
        Store.Reply mine = store.replies.get(store.replies.size() - 1);
        assertEquals(me.id, mine.userId);
        assertEquals(question.id, mine.postId);
        assertEquals("谢谢", mine.content);

        View answerRow = row(replies, 0);
        // The accept control is expected to be visible on row 0, where the asker views an answer
        // to their own open question.
        assertEquals(View.VISIBLE, answerRow.findViewById(R.id.recharge_comment_tv).getVisibility());
        answerRow.findViewById(R.id.recharge_comment_tv).performClick();
        // Accepting sets the reply's flag and the post's accepted to "1"; a closed question shows
        // "2", as a later test checks.
        waitFor(() -> answer.accepted && "1".equals(question.accepted));
        waitFor(() -> text(detail, R.id.tv_detail_state).equals("已解决"));
        // The helper's balance ends at the reward of 10.
        assertEquals(0, BigDecimal.TEN.compareTo(helper.balance));
    }

    @Test
    public void searchFindsPostsOfTheAdvertisedType() throws Exception {
        Store.User author = store.register(phone(), "作者");
        Store.Post plain = post(author, "卡牌阵容分享", "0", 102);
        Store.Post question = post(author, "卡牌阵容求推荐", "1", 102);
        // A post on game 0 without the keyword; the loop below checks that every result contains
        // the keyword.
        post(author, "闲聊", "0", 0);
        // As FriendsSearchAction (advert type 17) starts it.
        Intent intent = new Intent();
        // The type extra "2" picks which post type is searched. The results must include the plain
        // post and exclude the question with the same word.
        intent.putExtra("type", "2");
        intent.putExtra("content", "阵容");
        intent.setClassName(app, FriendsSearchActivity.class.getName());
        FriendsSearchActivity search = Robolectric.buildActivity(FriendsSearchActivity.class, intent).setup().get();
        RecyclerView found = search.findViewById(R.id.rcv_friends);
        waitFor(() -> contents(found).contains(plain.content));
        for (String content : contents(found)) {
            assertTrue(content, content.contains("阵容"));
        }
        assertFalse(contents(found).contains(question.content));
    }

    @Test
    public void myCommunityListsMyPostsAndReplies() throws Exception {
        Store.User me = login();
        Store.User other = store.register(phone(), "路人");
        Store.Post mine = post(me, "我的第一帖", "0", 101);
        Store.Post asked = post(me, "我的提问", "1", 101);
        Store.Reply answered = reply(me, post(other, "别人的提问", "1", 103), "我来回答");
        MyFriendsActivity hub = Robolectric.buildActivity(MyFriendsActivity.class, new Intent(app, MyFriendsActivity.class)).setup().get();
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>; the content
        // pages of page 0 are that fragment's children.
        FragmentManager pages = hub.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager_my_friends + ":0")
                .getChildFragmentManager();

        RecyclerView all = list(pages, MyFriendAllContentFragment.class, R.id.rcv_game_list);
        // Three items: the plain post, the question and the reply to the other user's question.
        waitFor(() -> data(all).size() == 3);
        // Expected newest first: the reply's id was allocated last and the plain post's first.
        assertEquals(Arrays.asList(answered.id + "", asked.id + "", mine.id + ""),
                column(all, (MyFriendContentResult.Result.Forum f) -> f.getId() + ""));

        hub.findViewById(R.id.tv_type_my_reply).performClick();
        RecyclerView replies = list(pages, MyFriendRewardFragment.class, R.id.rcv_game_list);
        waitFor(() -> data(replies).size() == 1);
        MyFriendContentResult.Result.Forum row = (MyFriendContentResult.Result.Forum) data(replies).get(0);
        // Type 3 marks a reply row, and its forum_id is the post that was replied to.
        assertEquals(3, row.getType());
        assertEquals(answered.postId, row.getForum_id());
    }

    @Test
    public void fansFollowBackAndFollowedUsersUnfollow() throws Exception {
        Store.User me = login();
        Store.User fan = store.register(phone(), "粉丝");
        Store.User star = store.register(phone(), "大神");
        synchronized (store) {
            store.userFollows.computeIfAbsent(fan.id, k -> new ArrayList<>()).add(me.id);
            store.userFollows.computeIfAbsent(me.id, k -> new ArrayList<>()).add(star.id);
        }
        MyFriendsActivity hub = Robolectric.buildActivity(MyFriendsActivity.class, new Intent(app, MyFriendsActivity.class)).setup().get();
        ViewPager pager = hub.findViewById(R.id.viewpager_my_friends);

        pager.setCurrentItem(1);
        // Unlike the content pages of page 0, the fans and follows pages live in the activity's
        // own fragment manager.
        RecyclerView fans = list(hub.getSupportFragmentManager(), MyFansFragment.class, R.id.rcv_game_list);
        waitFor(() -> data(fans).size() == 1);
        assertEquals(fan.id, ((FansListResult.DataBeanX.DataBean) data(fans).get(0)).getFans_uid());
        assertEquals("0", ((FansListResult.DataBeanX.DataBean) data(fans).get(0)).getIsfollow());
        row(fans, 0).findViewById(R.id.rl_follow).performClick();
        waitFor(() -> store.userFollows.get(me.id).contains(fan.id));

        pager.setCurrentItem(2);
        RecyclerView follows = list(hub.getSupportFragmentManager(), MyFollowFragment.class, R.id.rcv_game_list);
        waitFor(() -> column(follows, (FollowListResult.Result.Follow f) -> f.getFriend_uid()).contains(star.id));
        // Counted before the click, so the list must shrink by exactly one row after the unfollow.
        int before = data(follows).size();
        int starRow = column(follows, (FollowListResult.Result.Follow f) -> f.getFriend_uid()).indexOf(star.id);
        row(follows, starRow).findViewById(R.id.rl_follow).performClick();
        waitFor(() -> !store.userFollows.get(me.id).contains(star.id));
        assertEquals(before - 1, data(follows).size());
    }

    @Test
    public void followedGamesListAndUnfollow() throws Exception {
        Store.User me = login();
        synchronized (store) {
            // Wrapped in an ArrayList because unfollowing removes from the list and Arrays.asList
            // has a fixed size.
            store.gameFollows.put(me.id, new ArrayList<>(Arrays.asList(101, 105)));
        }
        MyFriendsActivity hub = Robolectric.buildActivity(MyFriendsActivity.class, new Intent(app, MyFriendsActivity.class)).setup().get();
        ((ViewPager) hub.findViewById(R.id.viewpager_my_friends)).setCurrentItem(3);
        RecyclerView games = list(hub.getSupportFragmentManager(), MyFollowGameFragment.class, R.id.rcv_game_list);
        waitFor(() -> data(games).size() == 2);
        // Names are expected in the order the ids were stored, 101 then 105.
        assertEquals(Arrays.asList("剑影江湖", "龙域传说"),
                column(games, (FollowGameListResult.Result.GameMessage g) -> g.getGamename()));
        row(games, 0).findViewById(R.id.rl_follow).performClick();
        waitFor(() -> !store.gameFollows.get(me.id).contains(101));
        assertEquals(Collections.singletonList(105), store.gameFollows.get(me.id));
        // The toast is checked after the store change it reports.
        waitFor(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void onlyTheAskerSettlesAnOpenQuestionOnce() {
        Store.User asker = store.register(phone(), "提问者");
        Store.User helper = store.register(phone(), "回答者");
        Store.Post question = post(asker, "求攻略", "1", 101);
        Store.Reply own = reply(asker, question, "自问自答");
        Store.Reply answer = reply(helper, question, "看攻略");
        String forum = "" + question.id;

        // blockingFirst waits for the single response. Accepting is refused for anyone but the
        // asker, for the asker's own reply, and once the question is closed.
        BaseResult byOther = api().isAccept("1", "1", helper.id, forum, "" + answer.id, helper.id).blockingFirst();
        assertEquals("只有提问者可以操作", byOther.getMsg());
        BaseResult ownReply = api().isAccept("1", "1", asker.id, forum, "" + own.id, asker.id).blockingFirst();
        assertEquals("不能采纳自己的回答", ownReply.getMsg());
        assertEquals(0, api().closeQuiz("1", "1", asker.id, forum).blockingFirst().getCode());
        BaseResult afterClose = api().isAccept("1", "1", asker.id, forum, "" + answer.id, helper.id).blockingFirst();
        assertEquals("该提问已结束", afterClose.getMsg());
        assertFalse(answer.accepted);
        // Closing marks the question "2" and leaves its answer unaccepted.
        assertEquals("2", question.accepted);
        Store.Post plain = post(asker, "普通帖", "0", 0);
        // Only a question can be closed; a plain post is refused.
        assertEquals("只有提问可以采纳或关闭", api().closeQuiz("1", "1", asker.id, "" + plain.id).blockingFirst().getMsg());
    }

    @Test
    public void likesAndFollowsCountOnce() {
        Store.User me = store.register(phone(), "我");
        Store.User author = store.register(phone(), "作者");
        Store.Post plain = post(author, "点赞测试", "0", 0);
        // The first like returns code 0; the second is refused, and the like list keeps a single
        // entry.
        assertEquals(0, api().userThumbs("1", me.id, "1", "" + plain.id, "1").blockingFirst().getCode());
        assertEquals("不能重复点赞", api().userThumbs("1", me.id, "1", "" + plain.id, "1").blockingFirst().getMsg());
        assertEquals(Collections.singletonList(me.id), plain.likes);
        assertEquals("不能关注自己", api().userFollow("1", "1", me.id, me.id).blockingFirst().getMsg());
        // Unfollowing someone not yet followed is refused; following works once, and a second
        // follow is refused.
        assertEquals("未关注该用户", api().cancelUserFollow("1", "1", me.id, author.id).blockingFirst().getMsg());
        assertEquals(0, api().userFollow("1", "1", me.id, author.id).blockingFirst().getCode());
        assertEquals("已关注该用户", api().userFollow("1", "1", me.id, author.id).blockingFirst().getMsg());
    }

    @Test
    public void publishingIsSignedAndChecked() throws Exception {
        Store.User me = login();
        UploadFriendsActivity upload = Robolectric.buildActivity(UploadFriendsActivity.class,
                new Intent(app, UploadFriendsActivity.class).putExtra("upload_friend", "0")).setup().get();
        int before = store.posts.size();
        // Publishing with nothing entered is refused on the client: the button comes back enabled,
        // no post is stored and the screen stays open.
        upload.findViewById(R.id.tv_upload_publish).performClick();
        waitFor(() -> upload.findViewById(R.id.tv_upload_publish).isEnabled());
        assertEquals(before, store.posts.size());
        assertFalse(upload.isFinishing());

        // A direct call whose signature does not match its fields is refused and stores nothing.
        BaseResult forged = api().uploadFriends("伪造", me.id, "101", "x", "0", null, null,
                Collections.emptyMap(), null, null, "1", "0123456789abcdef0123456789abcdef", "1700000000").blockingFirst();
        assertEquals("签名错误", forged.getMsg());
        assertEquals(before, store.posts.size());
    }

    @Test
    public void homePageLinkOpensTheCommunityFeed() throws Exception {
        Store.User author = store.register(phone(), "作者");
        Store.Post plain = post(author, "今天出了神装", "0", 102);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        LinearLayout links = main.findViewById(R.id.home_link_layout);
        // Waits until there is one link view for each link in the store.
        waitFor(() -> links.getChildCount() == store.homeLinks.size());
        // the seeded type-10 link; MainActivity is single-task, so it gets the intent again
        links.getChildAt(1).performClick();
        Intent feed = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), feed.getComponent().getClassName());
        // newIntent hands the intent to the running activity instead of building a second one.
        controller.newIntent(feed);
        ShadowLooper.idleMainLooper();
        RecyclerView all = list(feedPages(main), HomeAllFriendsFragment.class, R.id.rcv_friends);
        waitFor(() -> contents(all).contains(plain.content));
    }

    /** The publish screen as the community tab's 发布 popup opens it for the choice item. */
    private UploadFriendsActivity publishScreen(int item) {
        // Each call builds a new community screen; the latest popup and the next started intent
        // belong to it.
        community().findViewById(R.id.tv_right_title).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        return Robolectric.buildActivity(UploadFriendsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Picks one image file holding bytes through the screen's 添加图片 (the platform's picker). */
    private void pickImage(Activity screen, int button, byte[] bytes) throws IOException {
        File image = new File(app.getCacheDir(), "pick" + System.nanoTime() + ".png");
        Files.write(image.toPath(), bytes);
        screen.findViewById(button).performClick();
        // The picker is started for a result, and its intent is answered with RESULT_OK and a file
        // Uri.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // receiveResult matches the pick intent to its request code and delivers the result to
        // onActivityResult.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    @Test
    public void aPostAndAReplyCarryImagesThatShowOnThePostsPage() throws Exception {
        login();
        UploadFriendsActivity upload = publishScreen(R.id.pop_upload);
        ((EditText) upload.findViewById(R.id.et_upload_content)).setText("晒图" + nonce);
        pickImage(upload, R.id.tv_upload_images, new byte[] {1, 2, 3});
        // The label turns into a count of the picked images once one file comes back.
        assertEquals("已选1张图片", text(upload, R.id.tv_upload_images));
        upload.findViewById(R.id.tv_upload_publish).performClick();
        waitFor(upload::isFinishing);

        // A new community screen, so the feed loads again and includes the new post.
        RecyclerView all = list(feedPages(community()), HomeAllFriendsFragment.class, R.id.rcv_friends);
        waitFor(() -> contents(all).contains("晒图" + nonce));
        row(all, contents(all).indexOf("晒图" + nonce)).performClick();
        ActivityController<FriendsDetailActivity> page = Robolectric.buildActivity(FriendsDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        NineGridView images = page.get().findViewById(R.id.nine_detail_images);
        waitFor(() -> images.getChildCount() == 1);
        Store.Post post = store.posts.get(store.posts.size() - 1);
        // The post's first image key maps to exactly the bytes that were picked.
        assertArrayEquals(new byte[] {1, 2, 3}, store.forumImages.get(post.images.get(0)));

        page.get().findViewById(R.id.tv_detail_reply).performClick();
        ReplyFriendsActivity write = Robolectric.buildActivity(ReplyFriendsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) write.findViewById(R.id.et_reply_content)).setText("原图在这");
        pickImage(write, R.id.tv_reply_images, new byte[] {4, 5});
        write.findViewById(R.id.tv_reply_send).performClick();
        waitFor(write::isFinishing);
        // Cycles the page through stop and resume, after which its reply list is expected to hold
        // the new reply.
        page.pause().stop().restart().resume().visible();
        RecyclerView replies = page.get().findViewById(R.id.rcv_detail_replies);
        waitFor(() -> data(replies).size() == 1);
        NineGridView replyImages = row(replies, 0).findViewById(R.id.nineGrid);
        waitFor(() -> replyImages.getChildCount() == 1);
        // The reply's first image key maps to the second set of picked bytes.
        assertArrayEquals(new byte[] {4, 5}, store.forumImages.get(store.replies.get(0).images.get(0)));
    }

    @Test
    public void aRewardByAlipayWaitsForItsOrderBeforeTheFeedShowsIt() throws Exception {
        Store.User me = login();
        UploadFriendsActivity upload = publishScreen(R.id.pop_upload_ask);
        ((EditText) upload.findViewById(R.id.et_upload_content)).setText("求带" + nonce);
        ((EditText) upload.findViewById(R.id.et_upload_reward)).setText("8");
        ((RadioButton) upload.findViewById(R.id.rb_upload_alipay)).setChecked(true);
        upload.findViewById(R.id.tv_upload_publish).performClick();
        waitFor(upload::isFinishing);
        Store.Order order = store.orders.get(store.orders.size() - 1);
        // Choosing that payment radio creates an unpaid order for this user, with the amount
        // formatted to two decimals.
        assertEquals(Arrays.asList(me.id, "支付宝", "8.00", false), Arrays.asList(order.userId, order.payType, order.amount, order.paid));

        RecyclerView before = list(feedPages(community()), HomeAllFriendsFragment.class, R.id.rcv_friends);
        waitFor(() -> contents(before).contains("剑影江湖新手攻略"));
        // The post stays out of the feed until its order is paid.
        assertFalse(contents(before).contains("求带" + nonce));
        // Marks the order paid directly in the store; a new community screen then shows the post.
        store.payOrder(order.id);
        RecyclerView after = list(feedPages(community()), HomeAllFriendsFragment.class, R.id.rcv_friends);
        waitFor(() -> contents(after).contains("求带" + nonce));
    }

    @Test
    public void aRewardBeyondTheBalanceIsRefused() throws Exception {
        Store.User me = login();
        // A balance of 3 is below the reward of 5 entered next.
        me.balance = new BigDecimal("3");
        UploadFriendsActivity upload = publishScreen(R.id.pop_upload_ask);
        ((EditText) upload.findViewById(R.id.et_upload_content)).setText("求攻略" + nonce);
        ((EditText) upload.findViewById(R.id.et_upload_reward)).setText("5");
        upload.findViewById(R.id.tv_upload_publish).performClick();
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(upload.isFinishing());
        // The refusal stores no post, the post list is expected empty, and the balance stays at 3.
        assertTrue(store.posts.isEmpty());
        assertEquals(0, new BigDecimal("3").compareTo(me.balance));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPostsImagesShowInTheFeedAndOpenFullScreen() throws Exception {
        Store.User author = store.register(phone(), "作者");
        Store.Post post = post(author, "两张截图", "0", 101);
        for (int i = 0; i < 2; i++) {
            // Each URL is a key in forumImages and maps to the red PNG bytes.
            String url = "https://cdn.gamecenter.example/forum/post" + post.id + "_" + i + ".png";
            store.forumImages.put(url, redPng());
            post.images.add(url);
        }
        MainActivity main = community();
        RecyclerView all = list(feedPages(main), HomeAllFriendsFragment.class, R.id.rcv_friends);
        waitFor(() -> contents(all).contains(post.content));
        ViewGroup grid = row(all, contents(all).indexOf(post.content)).findViewById(R.id.nineGrid);
        // Waits until the second cell shows the real red image rather than a placeholder before
        // clicking it.
        waitFor(() -> grid.getChildCount() == 2 && red((ImageView) grid.getChildAt(1)));
        grid.getChildAt(1).performClick();

        ViewBigImageActivity viewer = Robolectric.buildActivity(ViewBigImageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The viewer opens at the image that was clicked, the second of two.
        assertEquals("2 / 2", text(viewer, R.id.very_image_viewpager_text));
        ViewPager pager = viewer.findViewById(R.id.very_image_viewpager);
        waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                // The page whose left edge equals the pager's scroll position is the one on
                // screen.
                if (page.getLeft() == pager.getScrollX()) {
                    return red((ImageView) page.findViewById(R.id.zoom_image_view));
                }
            }
            return false;
        });
    }

    /** A red PNG, as a user would upload. */
    private static byte[] redPng() throws IOException {
        // A 40x30 RGB image filled red, encoded with java.awt and ImageIO on the test JVM rather
        // than with Android's Bitmap.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(java.awt.Color.RED);
        graphics.fillRect(0, 0, 40, 30);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Whether the view shows the uploaded (red) image, not a placeholder. */
    private static boolean red(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Only the centre pixel is sampled and compared with Color.RED exactly.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == Color.RED;
    }
}
