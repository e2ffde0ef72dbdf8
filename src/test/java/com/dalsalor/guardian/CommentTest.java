/*
 * Robolectric tests of a game's comments against the in-process TestServer, reached the way a user
 * gets there. detail opens the main screen on the game tab, taps the game's row and returns the
 * comment fragment of the game page. Helpers poll with a local waitFor that runs the main looper
 * between sleeps, read adapter data and rows once they are laid out, and find comments in the
 * Store by id. Tests seed extra comments with addComment, then check what the screens list and
 * what the Store records after upvotes, replies and new comments.
 */
package com.dalsalor.guardian;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;
import com.dalsalor.guardian.mvp.model.entity.RecommentResult;
import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;
import com.dalsalor.guardian.mvp.ui.activity.CommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.GameCommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.SearchHotCommentActivity;
import com.dalsalor.guardian.mvp.ui.fragment.AllCommentFragment;
import com.dalsalor.guardian.mvp.ui.fragment.CommentsFragment;
import com.dalsalor.guardian.mvp.ui.fragment.DetailCommentFragment;
import com.dalsalor.guardian.mvp.ui.fragment.FlauntFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GongLueFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import example.gamecenter.Store;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/** Game comments: the score summary and tabs, writing a comment, reply threads, hot comments. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    private Application app;
    private Store store;

    @Before
    public void setUp() {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        store = TestServer.server().store();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of a 50 ms sleep plus 50 ms of looper time, about five seconds in all.
        // A condition already true returns at once, and the final assert fails with "timed out".
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Signs in as the app's login leaves it: the stored user has both "id" and "userid". */
    private Store.User signIn() {
        Store.User user = TestServer.login("13800000001");
        String json = SpUtils.getString(app, "user");
        // Inserts a userid field right after the first brace, so {…} becomes {"userid":"7",…} for
        // a user whose id is 7.
        SpUtils.putString(app, "user", json.replaceFirst("\\{", "{\"userid\":\"" + user.id + "\","));
        return user;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static List<?> data(RecyclerView rcv) {
        // An empty list until the screen sets an adapter, so polls can start before any data
        // arrives.
        return rcv.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<?, ?>) rcv.getAdapter()).getData();
    }

    private static List<String> commentIds(RecyclerView rcv) {
        List<String> ids = new ArrayList<>();
        for (Object item : data(rcv)) {
            // Every item is cast to CommentItem, so this suits only lists of comment items.
            ids.add(((CommentItem) item).getComment().getId());
        }
        return ids;
    }

    private static View row(RecyclerView rcv, int position) throws InterruptedException {
        // A holder exists only once the row is laid out, so this waits for it before returning the
        // view.
        waitFor(() -> rcv.findViewHolderForAdapterPosition(position) != null);
        return rcv.findViewHolderForAdapterPosition(position).itemView;
    }

    private Store.Comment comment(int id) {
        for (Store.Comment c : store.comments) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    private Store.Comment lastComment() {
        // Taken as the newest comment; the tests use it to inspect what a screen has just sent.
        return store.comments.get(store.comments.size() - 1);
    }

    /** The comment section of a game's page, opened as a user does: the 游戏 tab, then the game's row. */
    private DetailCommentFragment detail(String gameId) throws InterruptedException {
        Intent intent = new Intent(app, MainActivity.class).putExtra(MainActivity.TAB_POSITION, Constant.GAME_PAGER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView games = main.findViewById(R.id.rcv_game_list);
        waitFor(() -> !data(games).isEmpty());
        int position = 0;
        // Walks the game list until classifygameid equals the parsed id. An id not in the list
        // runs past the end, and get throws.
        while (((RecommentResult.Data.Game) data(games).get(position)).getClassifygameid() != Integer.parseInt(gameId)) {
            position++;
        }
        // Scrolling first makes the row's holder exist, so row can return it.
        games.scrollToPosition(position);
        row(games, position).performClick();
        GameInfoActivity page = Robolectric.buildActivity(GameInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Idling lets the page attach its fragments before the comment fragment is looked up in
        // flayout_gameinfo6.
        ShadowLooper.idleMainLooper();
        return (DetailCommentFragment) page.getSupportFragmentManager().findFragmentById(R.id.flayout_gameinfo6);
    }

    /** The next screen a tap started, built from its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if the tap started a different screen than expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list of one comment tab, once the pager has made it. */
    private static RecyclerView tab(DetailCommentFragment detail, Class<? extends Fragment> type) throws InterruptedException {
        // A list because the lambda cannot assign a local; it holds the first fragment of the type
        // that has a view.
        List<Fragment> found = new ArrayList<>();
        waitFor(() -> {
            for (Fragment f : detail.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found.add(f);
                    return true;
                }
            }
            return false;
        });
        // Each tab fragment's list is its rcv_comment.
        return found.get(0).getView().findViewById(R.id.rcv_comment);
    }

    private Store.Comment addComment(int gameId, int type, int grade, String content) {
        Store.Comment c = new Store.Comment();
        // A new id from the Store. userId "900" and nickname 老剑客 are fixed for every added
        // comment, and time is in seconds.
        c.id = store.newId();
        c.gameId = gameId;
        c.userId = "900";
        c.nickname = "老剑客";
        c.type = type;
        c.grade = grade;
        c.content = content;
        c.time = System.currentTimeMillis() / 1000;
        store.comments.add(c);
        return c;
    }

    @Test
    public void gameCommentsShowTheScoreTheTabsAndToggleAnUpvote() throws Exception {
        // Signed in first, so upvotes and the reply thread are not redirected to the login screen.
        Store.User user = signIn();
        DetailCommentFragment detail = detail("101");
        View root = detail.getView();
        // 8.0 is the game's mean score out of ten; the rating bar shows half of it, 4 stars.
        waitFor(() -> text(root, R.id.tv_score).equals("8.0"));
        assertEquals("用户评论(3)", text(root, R.id.tv_to_comment));
        assertEquals(4f, ((MaterialRatingBar) root.findViewById(R.id.mrb_comment_rating_bar)).getRating(), 0.01f);
        TabLayout tabs = root.findViewById(R.id.tab_comment_title);
        assertEquals(4, tabs.getTabCount());
        assertEquals("炫耀", tabs.getTabAt(3).getText().toString());

        // 全部: newest first; the reply 704 is not a comment on the game
        RecyclerView all = tab(detail, AllCommentFragment.class);
        waitFor(() -> data(all).size() == 3);
        assertEquals(java.util.Arrays.asList("703", "702", "701"), commentIds(all));

        View row = row(all, 0);
        assertEquals("0", text(row, R.id.tv_upvote_count));
        // The count on the row changes at once, before the Store shows the upvote, so the screen
        // updates ahead of the server.
        row.findViewById(R.id.ll_upvpote).performClick();
        assertEquals("1", text(row, R.id.tv_upvote_count));
        waitFor(() -> comment(703).upvoters.contains(user.id));
        // A second tap withdraws the upvote, again shown at once and later gone from the Store.
        row.findViewById(R.id.ll_upvpote).performClick();
        assertEquals("0", text(row, R.id.tv_upvote_count));
        waitFor(() -> comment(703).upvoters.isEmpty());

        // a comment opens its reply thread
        row.findViewById(R.id.ll_comment).performClick();
        ReplyCommentActivity thread = next(detail.getActivity(), ReplyCommentActivity.class);
        waitFor(() -> text(thread, R.id.tv_comment_content).equals(comment(703).content));
    }

    @Test
    public void theAllCommentsScreenListsTheGamesCommentsAndOpensAThread() throws Exception {
        Intent intent = new Intent(app, GameCommentActivity.class).putExtra("gameId", "101").putExtra("gameName", "剑影江湖");
        GameCommentActivity screen = Robolectric.buildActivity(GameCommentActivity.class, intent).setup().get();
        // The title is the gameName extra followed by 的全部评论.
        assertEquals("剑影江湖的全部评论", text(screen, R.id.top_title_tv));
        RecyclerView list = screen.findViewById(R.id.rcv_all_comment);
        waitFor(() -> data(list).size() == 3);

        // signed out, a comment opens the login; signed in, its thread
        row(list, 0).findViewById(R.id.ll_comment).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        signIn();
        row(list, 0).findViewById(R.id.ll_comment).performClick();
        Intent thread = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReplyCommentActivity.class.getName(), thread.getComponent().getClassName());
        // The thread is given the comment id and the game id as string extras.
        assertEquals("703", thread.getStringExtra("id"));
        assertEquals("101", thread.getStringExtra("gameid"));
    }

    @Test
    public void aCommentIsWrittenWithAScoreAndAnImage() throws Exception {
        Store.User user = signIn();
        DetailCommentFragment detail = detail("103");
        // The write button sits two levels above the All tab's list, inside the tab area.
        View write = ((View) tab(detail, AllCommentFragment.class).getParent().getParent()).findViewById(R.id.tv_game_comment);
        assertEquals("写评论", ((TextView) write).getText().toString());
        write.performClick();
        // The write button starts CommentActivity from the game page's activity.
        CommentActivity screen = next(detail.getActivity(), CommentActivity.class);
        ((MaterialRatingBar) screen.findViewById(R.id.mrb_comment_grade)).setRating(4);
        ((EditText) screen.findViewById(R.id.et_comment_content)).setText("城池攻防很有意思");

        File image = new File(app.getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[] {1, 2, 3, 4});
        }
        screen.findViewById(R.id.tv_comment_images).performClick();
        // The image is picked through an activity result; the test answers with a file URI
        // pointing at a four-byte file.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertEquals("已选1张图片", text(screen, R.id.tv_comment_images));

        screen.findViewById(R.id.tv_comment_commit).performClick();
        // The screen finishes only after the server accepts the comment, so the Store is read
        // after that.
        waitFor(screen::isFinishing);
        Store.Comment c = lastComment();
        assertEquals(103, c.gameId);
        assertEquals(user.id, c.userId);
        // A rating of 4 stars is stored as grade 8: the screen doubles it to the ten-point scale.
        assertEquals(8, c.grade);
        // Type 1 is what the tabs test seeds for the plain comments tab; strategy comments are 2
        // and show-off comments 3.
        assertEquals(1, c.type);
        assertEquals("城池攻防很有意思", c.content);
        assertEquals(1, c.images.size());
        // The Store keeps the uploaded bytes under the image id that the comment refers to.
        assertArrayEquals(new byte[] {1, 2, 3, 4}, store.commentImages.get(c.images.get(0)));
    }

    @Test
    public void aCommentThreadShowsTheCommentTakesARepliesAndUpvotes() throws Exception {
        Store.User user = signIn();
        DetailCommentFragment detail = detail("105");
        row(tab(detail, AllCommentFragment.class), 0).findViewById(R.id.ll_comment).performClick();
        ReplyCommentActivity screen = next(detail.getActivity(), ReplyCommentActivity.class);
        // The screen fills in after loading the comment from the server, so the test waits on its
        // text.
        waitFor(() -> text(screen, R.id.tv_comment_content).equals("屠龙副本设计得很用心，组队体验好。"));
        assertEquals("老剑客", text(screen, R.id.tv_comment_name));
        // Comment 705 starts with one upvote in the Store, which the signed-out test also relies
        // on.
        assertEquals("1", text(screen, R.id.tv_comment_upvote_count));
        RecyclerView replies = screen.findViewById(R.id.rcv_reply);
        assertEquals(0, data(replies).size());

        ((EditText) screen.findViewById(R.id.et_reply)).setText("同意，副本很好玩");
        screen.findViewById(R.id.tv_reply_send).performClick();
        waitFor(() -> data(replies).size() == 1);
        Store.Comment reply = lastComment();
        // A reply is stored as a comment whose parentId is the thread's comment and whose game id
        // is the same.
        assertEquals(705, reply.parentId);
        assertEquals(105, reply.gameId);
        assertEquals(user.id, reply.userId);
        assertEquals("", text(screen, R.id.et_reply));
        // The user's own reply is labelled 我 rather than shown by nickname.
        assertEquals("我", text(row(replies, 0), R.id.tv_game_comment_name));

        // a row recycled from one's own reply loses its background for another user's reply
        addComment(105, 1, 0, "我也觉得").parentId = 705;
        ((EditText) screen.findViewById(R.id.et_reply)).setText("再顶一下");
        screen.findViewById(R.id.tv_reply_send).performClick();
        // Three replies: the first send, the one added to the Store, and the second send, which
        // reloads the list.
        waitFor(() -> data(replies).size() == 3);
        RecyclerView.ViewHolder own = replies.findViewHolderForAdapterPosition(0);
        assertNotNull(own.itemView.findViewById(R.id.ll_bg).getBackground());
        // Rebinding the holder of position 0, the user's own reply, to position 1 must clear the
        // background it had rather than keep it.
        replies.getAdapter().bindViewHolder(own, 1);
        assertEquals("老剑客", text(own.itemView, R.id.tv_game_comment_name));
        assertNull(own.itemView.findViewById(R.id.ll_bg).getBackground());

        // The header count moves from 1 to 2 at once, before the Store records the upvote.
        screen.findViewById(R.id.ll_comment_upvote).performClick();
        assertEquals("2", text(screen, R.id.tv_comment_upvote_count));
        waitFor(() -> comment(705).upvoters.contains(user.id));
        screen.findViewById(R.id.ll_comment_upvote).performClick();
        waitFor(() -> !comment(705).upvoters.contains(user.id));
    }

    @Test
    public void theHotCommentsTabListsTheMostUpvotedComments() throws Exception {
        Intent intent = new Intent(app, MainActivity.class).putExtra(MainActivity.TAB_POSITION, Constant.COMMENTS_PAGER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView list = main.findViewById(R.id.rcv_hot_comment);
        waitFor(() -> data(list).size() == 3);
        // 701 has two upvotes; 705 and 702 one each, the newer first
        List<String> shown = new ArrayList<>();
        for (Object item : data(list)) {
            shown.add(((HotCommentResult.DataBeanX.DataBean) item).getShortdesc());
        }
        // Content strings taken from the Store fix the expected order.
        assertEquals(java.util.Arrays.asList(comment(701).content, comment(705).content, comment(702).content), shown);
        View first = row(list, 0);
        // Each hot comment row names its game.
        assertEquals("剑影江湖", text(first, R.id.rcv_hotcomment_game_name));

        // sharing needs a signed-in user
        main.findViewById(R.id.iv_share).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTabsListTheirKindOfCommentAndTheScoreIsTheMeanOfTheScores() throws Exception {
        // Game 102 ends up with three comments scored 9, 8 and 8: their mean, 25 / 3 = 8.33, is
        // shown as 8.3.
        addComment(102, 1, 9, "卡面精美");
        Store.Comment strategy = addComment(102, 2, 8, "先抽主C");
        // A strategy comment carries a title, and a show-off comment carries an order id.
        strategy.title = "开荒阵容";
        Store.Comment showOff = addComment(102, 3, 8, "五折充值");
        showOff.orderId = "P1";
        DetailCommentFragment detail = detail("102");
        View root = detail.getView();
        // The score waits on the server's answer; the header still counts three comments.
        waitFor(() -> text(root, R.id.tv_score).equals("8.3"));
        assertEquals("用户评论(3)", text(root, R.id.tv_to_comment));

        ViewPager pager = root.findViewById(R.id.viewpager);
        RecyclerView comments = tab(detail, CommentsFragment.class);
        waitFor(() -> data(comments).size() == 1);
        assertEquals("卡面精美", ((CommentItem) data(comments).get(0)).getComment().getContent());
        // Each later tab is selected before tab looks for its fragment, and the wait in tab finds
        // it once it has a view.
        pager.setCurrentItem(2);
        RecyclerView strategies = tab(detail, GongLueFragment.class);
        waitFor(() -> data(strategies).size() == 1);
        assertEquals(String.valueOf(strategy.id), ((CommentItem) data(strategies).get(0)).getComment().getId());
        pager.setCurrentItem(3);
        RecyclerView showOffs = tab(detail, FlauntFragment.class);
        waitFor(() -> data(showOffs).size() == 1);
        assertEquals(String.valueOf(showOff.id), ((CommentItem) data(showOffs).get(0)).getComment().getId());
    }

    @Test
    public void theAllTabPagesByFiveAndCollapsesBack() throws Exception {
        // Seven comments on game 104, added oldest first.
        for (int i = 1; i <= 7; i++) {
            addComment(104, 1, 6, "第" + i + "条");
        }
        DetailCommentFragment detail = detail("104");
        RecyclerView all = tab(detail, AllCommentFragment.class);
        // Only five show at first, with a footer offering more.
        waitFor(() -> data(all).size() == 5);
        View footer = ((BaseQuickAdapter<?, ?>) all.getAdapter()).getFooterLayout();
        assertEquals("点击查看更多评论", text(footer, R.id.tv_more_tips));
        footer.performClick();
        waitFor(() -> data(all).size() == 7);
        // The seventh item is the first one added, since the list runs newest first.
        assertEquals("第1条", ((CommentItem) data(all).get(6)).getComment().getContent());
        // The same footer now offers to hide, and a second tap cuts the list back to five.
        assertEquals("点击隐藏部分评论", text(footer, R.id.tv_more_tips));
        footer.performClick();
        waitFor(() -> data(all).size() == 5);
    }

    @Test
    public void commentsWithoutAScoreOrTextAndUpvotesWhenSignedOutAreRefused() throws Exception {
        // signed out: the upvote opens the login and sends nothing
        DetailCommentFragment detail = detail("105");
        RecyclerView comments = tab(detail, CommentsFragment.class);
        waitFor(() -> data(comments).size() == 1);
        // This row is the lone plain comment, 705 of game 105, tapped while signed out.
        row(comments, 0).findViewById(R.id.ll_upvpote).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(detail.getActivity()).getNextStartedActivity().getComponent().getClassName());
        // Still one upvote: nothing reached the server.
        assertEquals(1, comment(705).upvoters.size());

        signIn();
        int before = store.comments.size();
        Intent intent = new Intent(app, CommentActivity.class).putExtra("gameName", "糖果小镇").putExtra("gameId", "104");
        // Built straight from an intent carrying gameName and gameId, skipping the game page.
        CommentActivity screen = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        View commit = screen.findViewById(R.id.tv_comment_commit);
        // no text: refused before sending
        commit.performClick();
        // Still enabled right after the tap, unlike the case below, where sending disables the
        // button.
        assertTrue(commit.isEnabled());
        // text but no score: the server refuses it, and the screen stays for another try
        ((EditText) screen.findViewById(R.id.et_comment_content)).setText("还行");
        commit.performClick();
        // Disabled while the request is out, and enabled again once the refusal returns.
        assertFalse(commit.isEnabled());
        waitFor(commit::isEnabled);
        assertFalse(screen.isFinishing());
        assertEquals(before, store.comments.size());
    }

    @Test
    public void hotCommentsAreSearchedFromTheHotCommentsTab() throws Exception {
        Intent intent = new Intent(app, MainActivity.class).putExtra(MainActivity.TAB_POSITION, Constant.COMMENTS_PAGER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling lets the comments tab finish setting up before its search button is tapped.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.tv_search).performClick();
        SearchHotCommentActivity search = next(main, SearchHotCommentActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("龙域");
        // The typed text is sent only when the search button is pressed.
        search.findViewById(R.id.btn_public_edit_search).performClick();
        RecyclerView results = search.findViewById(R.id.rcv_search);
        waitFor(() -> data(results).size() == 1);
        // The search for 龙域 matches one hot comment, the one for 龙域传说.
        assertEquals("龙域传说", ((SearchHotCommentResult.DataBeanX.DataBean) data(results).get(0)).getGamename());
    }
}
