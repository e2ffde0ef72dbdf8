package example.gamecenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static example.gamecenter.ApiServer.answer;

/**
 * Game comments: the score summary of a game, its comments by tab (paged), writing a comment
 * (with a score, optional images) or a reply, the reply thread of a comment, upvotes (one per user,
 * a second call takes it back) and the hot comments (the most upvoted).
 */
public class CommentRoutes implements ApiServer.Routes {

    static final int PAGE_SIZE = 5;
    static final int REPLY_PAGE_SIZE = 10;

    private Store st;

    @Override
    public void register(ApiServer server) {
        st = server.store();
        server.on("/index/comment/getCommentInfo", this::commentInfo);
        server.on("/index/comment/getAllGameComment", this::gameComments);
        server.on("/index/comment/setUpvote", this::upvote);
        server.on("/index/comment/commitComment", this::commit);
        server.on("/index/comment/commitCommentWithImg", this::commit);
        server.on("/index/comment/getReplyComment", this::replies);
        server.on("/index/comment/getHotComment", this::hotComments);
        server.files("/comment/", st.commentImages);
    }

    /** A refusal; the app shows msg or data, depending on the screen. */
    private static Map<String, Object> fail(String msg) {
        return answer(1, msg, msg);
    }

    private Store.Comment comment(int id) {
        for (Store.Comment c : st.comments) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    private int replyCount(Store.Comment parent) {
        int n = 0;
        for (Store.Comment c : st.comments) {
            if (c.parentId == parent.id) {
                n++;
            }
        }
        return n;
    }

    /** The comments on the game itself (no replies), newest first. */
    private List<Store.Comment> gameComments(int gameId) {
        List<Store.Comment> found = new ArrayList<>();
        for (Store.Comment c : st.comments) {
            if (c.gameId == gameId && c.parentId == 0) {
                found.add(0, c);
            }
        }
        return found;
    }

    /** data: avgscore (the mean of the scores, out of 10, one decimal) and count of the game's comments. */
    private Object commentInfo(Request req) {
        int gameId = req.getInt("gameid", 0);
        if (st.game(gameId) == null) {
            return fail("游戏不存在");
        }
        List<Store.Comment> comments = gameComments(gameId);
        int sum = 0;
        int scored = 0;
        for (Store.Comment c : comments) {
            if (c.grade > 0) {
                sum += c.grade;
                scored++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("avgscore", scored == 0 ? 0 : Math.round(sum * 10.0 / scored) / 10.0);
        data.put("count", comments.size());
        return answer(0, "ok", data);
    }

    /** One page (from 1) of the game's comments of one tab: type 0 all, else that comment type. */
    private Object gameComments(Request req) {
        int gameId = req.getInt("gameid", 0);
        if (st.game(gameId) == null) {
            return fail("游戏不存在");
        }
        int type = req.getInt("type", 0);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Comment c : gameComments(gameId)) {
            if (type == 0 || c.type == type) {
                items.add(commentJson(c, req.get("appuserid")));
            }
        }
        return answer(0, "ok", page(items, req.getInt("page", 1), PAGE_SIZE));
    }

    /** The upvote of user appuserid on comment commentid: given, or taken back when given before. */
    private Object upvote(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        if (user == null) {
            return fail("请先登录");
        }
        Store.Comment c = comment(req.getInt("commentid", 0));
        if (c == null) {
            return fail("评论不存在");
        }
        if (c.upvoters.remove(user.id)) {
            return answer(0, "ok", "已取消点赞");
        }
        c.upvoters.add(user.id);
        return answer(0, "ok", "点赞成功");
    }

    /**
     * A comment on the game gameid (parentid "0"), which needs a score of 1 to 10; its type follows
     * from what it names (a recharge order: show-off, a title: strategy). Or a reply to the comment
     * parentid. The user is the one of appuserid and token. Multipart calls bring images as
     * file0..file(n-1), n in filecount.
     */
    private Object commit(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        if (user == null || !req.get("token").equals(user.token)) {
            return fail("请先登录");
        }
        String content = req.get("content").trim();
        if (content.isEmpty()) {
            return fail("评论内容不能为空");
        }
        if (req.params.containsKey("filecount") && req.getInt("filecount", -1) != req.files.size()) {
            return fail("图片上传失败");
        }
        Store.Comment c = new Store.Comment();
        int parentId = req.getInt("parentid", 0);
        if (parentId != 0) {
            Store.Comment parent = comment(parentId);
            if (parent == null) {
                return fail("评论不存在");
            }
            c.parentId = parent.id;
            c.gameId = parent.gameId;
        } else {
            c.gameId = req.getInt("gameid", 0);
            if (st.game(c.gameId) == null) {
                return fail("游戏不存在");
            }
            c.grade = req.getInt("grade", 0);
            if (c.grade < 1 || c.grade > 10) {
                return fail("请为游戏评分");
            }
            c.title = req.get("title").trim();
            c.orderId = req.get("orderid").trim();
            c.discount = req.get("discount");
            c.type = !c.orderId.isEmpty() ? 3 : !c.title.isEmpty() ? 2 : 1;
        }
        c.id = st.newId();
        c.userId = user.id;
        c.nickname = user.nickname;
        c.content = content;
        c.time = System.currentTimeMillis() / 1000;
        for (int i = 0; i < req.files.size(); i++) {
            byte[] image = req.files.get("file" + i);
            if (image == null) {
                return fail("图片上传失败");
            }
            String url = "http://cdn.example/comment/" + c.id + "_" + i + ".jpg";
            st.commentImages.put(url, image);
            c.images.add(url);
        }
        st.comments.add(c);
        return answer(0, parentId != 0 ? "回复成功" : "评论成功", String.valueOf(c.id));
    }

    /** The comment forumid and one page (from 1) of its replies, oldest first. */
    private Object replies(Request req) {
        Store.Comment parent = comment(req.getInt("forumid", 0));
        if (parent == null) {
            return fail("评论不存在");
        }
        String viewer = req.get("appuserid");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Comment c : st.comments) {
            if (c.parentId == parent.id) {
                items.add(commentJson(c, viewer));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("comment", commentJson(parent, viewer));
        data.put("child", page(items, req.getInt("page", 1), Math.max(1, req.getInt("pagesize", REPLY_PAGE_SIZE))));
        return answer(0, "ok", data);
    }

    /**
     * Hot comments: comments on games with at least one upvote, the most upvoted first (newer first
     * among equals); the picture is the comment's first image, else the game's icon.
     */
    private Object hotComments(Request req) {
        List<Store.Comment> hot = new ArrayList<>();
        for (Store.Comment c : st.comments) {
            if (c.parentId == 0 && !c.upvoters.isEmpty()) {
                hot.add(c);
            }
        }
        hot.sort((a, b) -> a.upvoters.size() != b.upvoters.size()
                ? b.upvoters.size() - a.upvoters.size() : Integer.compare(b.id, a.id));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Comment c : hot) {
            Store.Game game = st.game(c.gameId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("gamename", game == null ? "" : game.name);
            item.put("shortdesc", c.content.length() > 40 ? c.content.substring(0, 40) + "…" : c.content);
            item.put("score", String.valueOf(c.grade));
            item.put("pictures", !c.images.isEmpty() ? c.images.get(0) : game == null ? "" : game.icon);
            items.add(item);
        }
        Map<String, Object> data = page(items, req.getInt("page", 1), Math.max(1, req.getInt("pagesize", 10)));
        data.remove("last_page");
        return answer(0, "ok", data);
    }

    /** {"data": the page's items, "last_page": the number of pages (at least 1)}. */
    private static Map<String, Object> page(List<Map<String, Object>> items, int page, int size) {
        int from = Math.min(items.size(), (Math.max(1, page) - 1) * size);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("data", new ArrayList<>(items.subList(from, Math.min(items.size(), from + size))));
        result.put("last_page", Math.max(1, (items.size() + size - 1) / size));
        return result;
    }

    /** A comment or reply as the app reads it; thumb_status is 1 when viewer upvoted it, else 2. */
    private Map<String, Object> commentJson(Store.Comment c, String viewer) {
        Store.User author = st.user(c.userId);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", String.valueOf(c.id));
        item.put("parentid", String.valueOf(c.parentId));
        item.put("appuserid", c.userId);
        item.put("nickname", author == null ? c.nickname : author.nickname);
        item.put("icon", author == null ? "" : author.icon);
        item.put("vip_name", "");
        item.put("content", c.content);
        item.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(c.time * 1000)));
        item.put("imglist", c.images);
        item.put("review", String.valueOf(replyCount(c)));
        item.put("thumbs", String.valueOf(c.upvoters.size()));
        item.put("thumb_status", !viewer.isEmpty() && c.upvoters.contains(viewer) ? 1 : 2);
        item.put("status", c.status);
        return item;
    }
}
