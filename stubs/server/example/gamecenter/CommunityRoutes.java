/*
 * Serves the community endpoints of a mock game-center API from the shared Store that register
 * obtains, so register must run before any handler, since every handler reads st. Each handler
 * reads its Request fields, looks up or changes users, posts, replies, follows and orders in the
 * Store, and returns the result of answer with a code, message and data. The feed merges posts
 * with catalogue strategies, filters them by keyword and game name, sorts them newest first and
 * pages them. Posts whose reward order is still unpaid are left out of the feed. When an accept
 * succeeds, the reward is added to the balance of the reply's author. A question can be accepted
 * or closed only while its accepted field is "0", which refuseQuestionChange checks for both
 * actions.
 */
package example.gamecenter;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static example.gamecenter.ApiServer.answer;

/**
 * The community: the feed (posts, questions and the catalogue's strategies), publishing and
 * replying, post detail and replies, likes, accepting an answer and closing a question, following
 * users, fans, liked game types, the user's own posts and the followed games list.
 * Following games itself is DetailRoutes' gameFollowChange.
 */
public class CommunityRoutes implements ApiServer.Routes {

    /** Keys UploadFriendsModel signs; os ("1") is signed but not sent. */
    static final String[] UPLOAD_SIGNED = {"appuserid", "cid", "os", "timestamp"};
    /** Keys FriendReplyModel signs. */
    static final String[] REPLY_SIGNED = {"appuserid", "cid", "forumid", "os", "timestamp"};

    private Store st;

    @Override
    public void register(ApiServer server) {
        st = server.store();
        server.on("/index/forum/getForumList", this::forumList);
        server.on("/index/forum/userFollow", this::follow);
        server.on("/index/forum/cancelUserFollow", this::unfollow);
        server.on("/index/forum/userThumbs", this::like);
        server.on("/index/forum/getGameType", this::gameTypes);
        server.on("/index/forum/userSelGameType", this::pickGameTypes);
        server.on("/index/forum/getDefaultGame", this::defaultGame);
        server.on("/index/forum/uploadFriends", this::publish);
        server.on("/index/forum/replyFriends", this::reply);
        server.on("/index/forum/getForumDetail", this::detail);
        server.on("/index/forum/getReplyList", this::replyList);
        server.on("/index/forum/isAccept", this::accept);
        server.on("/index/forum/closeQuiz", this::closeQuestion);
        server.on("/index/forum/myForumList", this::myPosts);
        server.on("/index/user/getMyFansList", this::fans);
        server.on("/index/user/getUserFollowList", this::followed);
        server.on("/index/game/myGameFollowList", this::followedGames);
        server.files("/forum/", st.forumImages);
    }

    /**
     * Feed page for the viewer appuserid ("0" for guests). type: "0"/"" all, "1" questions, "2"
     * posts, "3" strategies; keyword matches the text; sort, when given, is a comma list of game
     * names (a guest's liked games) the items must be about. Newest first.
     */
    private Object forumList(Request req) {
        String viewer = req.get("appuserid");
        String type = req.get("type");
        String keyword = req.get("keyword");
        List<String> games = Arrays.asList(req.get("sort").split(","));
        List<Map<String, Object>> items = new ArrayList<>();
        if (!type.equals("3")) {
            for (Store.Post p : st.posts) {
                if (unpaid(p) || type.equals("1") && p.articleType.equals("0") || type.equals("2") && !p.articleType.equals("0")) {
                    continue;
                }
                items.add(postItem(p, viewer));
            }
        }
        if (type.isEmpty() || type.equals("0") || type.equals("3")) {
            for (Store.Strategy s : st.strategies) {
                items.add(strategyItem(s));
            }
        }
        items.removeIf(i -> !String.valueOf(i.get("content")).contains(keyword)
                || !req.get("sort").isEmpty() && !games.contains(String.valueOf(i.get("gamename"))));
        items.sort(Comparator.comparing((Map<String, Object> i) -> (Long) i.get("create_time"))
                .thenComparing(i -> (Integer) i.get("id")).reversed());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", items.size());
        data.put("data", page(items, req.getInt("page", 1), req.getInt("pagesize", 10)));
        return answer(0, "ok", data);
    }

    /** appuserid follows the user followid. */
    private Object follow(Request req) {
        Store.User me = st.user(req.get("appuserid"));
        Store.User target = st.user(req.get("followid"));
        if (me == null) {
            return answer(1, "请先登录", null);
        }
        if (target == null) {
            return answer(1, "用户不存在", null);
        }
        if (me == target) {
            return answer(1, "不能关注自己", null);
        }
        List<String> followed = followsOf(me.id);
        if (followed.contains(target.id)) {
            return answer(1, "已关注该用户", null);
        }
        followed.add(target.id);
        return answer(0, "ok", "关注成功");
    }

    private Object unfollow(Request req) {
        Store.User me = st.user(req.get("appuserid"));
        if (me == null) {
            return answer(1, "请先登录", null);
        }
        if (!followsOf(me.id).remove(req.get("followid"))) {
            return answer(1, "未关注该用户", null);
        }
        return answer(0, "ok", "已取消关注");
    }

    /** appuserid likes the post (type "1") or the reply (type "2") replyid, once. */
    private Object like(Request req) {
        Store.User me = st.user(req.get("appuserid"));
        if (me == null) {
            return answer(1, "请先登录", null);
        }
        List<String> likes;
        if (req.get("type").equals("1")) {
            Store.Post p = post(req.getInt("replyid", 0));
            likes = p == null ? null : p.likes;
        } else if (req.get("type").equals("2")) {
            Store.Reply r = replyById(req.getInt("replyid", 0));
            likes = r == null ? null : r.likes;
        } else {
            return answer(1, "参数错误", null);
        }
        if (likes == null) {
            return answer(1, "内容不存在", null);
        }
        if (likes.contains(me.id)) {
            return answer(1, "不能重复点赞", null);
        }
        likes.add(me.id);
        return answer(0, "ok", "点赞成功");
    }

    /** The game types to pick from; code 2 once the user has picked (the app then stays silent). */
    private Object gameTypes(Request req) {
        Store.User me = st.user(req.get("appuserid"));
        if (me == null) {
            return answer(1, "请先登录", null);
        }
        if (st.likedGameTypes.containsKey(me.id)) {
            return answer(2, "已选择游戏类型", null);
        }
        List<Map<String, Object>> types = new ArrayList<>();
        for (Store.Category c : st.categories) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("id", c.id);
            t.put("category_name", c.name);
            types.add(t);
        }
        return answer(0, "ok", types);
    }

    /** FriendsPresenter.uploadFriends sends the picked type ids as "3,4," in the phone field. */
    private Object pickGameTypes(Request req) {
        Store.User me = st.user(req.get("appuserid"));
        if (me == null) {
            return answer(1, "请先登录", null);
        }
        List<Integer> picked = new ArrayList<>();
        for (String id : req.get("phone").split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            Store.Category found = null;
            for (Store.Category c : st.categories) {
                if (String.valueOf(c.id).equals(id)) {
                    found = c;
                }
            }
            if (found == null) {
                return answer(1, "游戏类型不存在", null);
            }
            picked.add(found.id);
        }
        st.likedGameTypes.put(me.id, picked);
        return answer(0, "ok", "保存成功");
    }

    /** The game of the user's latest post, else the first game they follow, else the first one. */
    private Object defaultGame(Request req) {
        Store.User me = st.user(req.get("appuserid"));
        if (me == null) {
            return answer(1, "请先登录", null);
        }
        Store.Game game = st.game(lastGameOf(me.id));
        List<Integer> followed = st.gameFollows.get(me.id);
        if (game == null && followed != null && !followed.isEmpty()) {
            game = st.game(followed.get(0));
        }
        if (game == null) {
            game = st.games.get(0);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("gameid", game.id);
        data.put("gamename", game.name);
        data.put("gameicon", game.icon);
        return answer(0, "ok", data);
    }

    /**
     * A new post of appuserid about game cid (UploadFriendsModel sends the game there, signed as
     * cid); sending an amount (the reward, 0 or more) makes it a question, whose reward is paid as
     * paytype says (see payReward).
     */
    private Object publish(Request req) {
        req.params.putIfAbsent("os", "1");
        if (!req.signatureMatches(UPLOAD_SIGNED)) {
            return answer(1, "签名错误", null);
        }
        Store.User me = st.user(req.get("appuserid"));
        if (me == null) {
            return answer(1, "请先登录", null);
        }
        if (req.get("content").trim().isEmpty()) {
            return answer(1, "内容不能为空", null);
        }
        Store.Post p = new Store.Post();
        if (req.params.containsKey("amount")) {
            BigDecimal money;
            try {
                money = new BigDecimal(req.get("amount").trim());
            } catch (NumberFormatException e) {
                money = BigDecimal.ONE.negate();
            }
            if (money.signum() < 0 || money.scale() > 2) {
                return answer(1, "悬赏金额有误", null);
            }
            p.articleType = "1";
            p.money = money.toPlainString();
            Object refused = money.signum() > 0 ? payReward(me, p, money, req.get("paytype")) : null;
            if (refused != null) {
                return refused;
            }
        }
        p.id = st.newId();
        p.userId = me.id;
        p.content = req.get("content").trim();
        p.gameId = st.game(req.getInt("cid", 0)) == null ? 0 : req.getInt("cid", 0);
        p.time = System.currentTimeMillis() / 1000;
        p.images = saveImages(req, "post" + p.id);
        st.posts.add(p);
        return answer(0, unpaid(p) ? "提问已提交，请支付悬赏" : p.articleType.equals("1") ? "提问成功" : "发布成功", String.valueOf(p.id));
    }

    /**
     * Takes the reward of question p as paytype (an id of seed.json's payTypes) says: 平台币 from
     * the balance of me, refused when it is short; any other type is an unpaid order that p waits
     * on (billing stand-in: only Store.payOrder pays it). Returns the refusal, or null.
     */
    private Object payReward(Store.User me, Store.Post p, BigDecimal money, String paytype) {
        String name = null;
        for (Map<String, Object> type : st.payTypes) {
            if (paytype.equals(String.valueOf(((Number) type.get("id")).intValue()))) {
                name = String.valueOf(type.get("name"));
            }
        }
        if (name == null) {
            return answer(1, "请选择支付方式", null);
        }
        if (name.equals("平台币")) {
            if (me.balance.compareTo(money) < 0) {
                return answer(1, "余额不足", null);
            }
            me.balance = me.balance.subtract(money);
            return null;
        }
        Store.Order order = new Store.Order();
        order.id = "GC" + st.newId();
        order.userId = me.id;
        order.type = "6";
        order.payType = name;
        order.amount = order.money = money.setScale(2).toPlainString();
        order.time = System.currentTimeMillis();
        st.orders.add(order);
        p.orderId = order.id;
        return null;
    }

    /** Whether p waits for the payment of its reward. */
    private boolean unpaid(Store.Post p) {
        for (Store.Order o : st.orders) {
            if (o.id.equals(p.orderId)) {
                return !o.paid;
            }
        }
        return false;
    }

    private Object reply(Request req) {
        if (!req.signatureMatches(REPLY_SIGNED)) {
            return answer(1, "签名错误", null);
        }
        Store.User me = st.user(req.get("appuserid"));
        if (me == null) {
            return answer(1, "请先登录", null);
        }
        Store.Post p = post(req.getInt("forumid", 0));
        if (p == null) {
            return answer(1, "帖子不存在", null);
        }
        if (req.get("content").trim().isEmpty()) {
            return answer(1, "回复内容不能为空", null);
        }
        Store.Reply r = new Store.Reply();
        r.id = st.newId();
        r.postId = p.id;
        r.userId = me.id;
        r.content = req.get("content").trim();
        r.gameId = st.game(req.getInt("gameid", 0)) == null ? 0 : req.getInt("gameid", 0);
        r.time = System.currentTimeMillis() / 1000;
        r.images = saveImages(req, "reply" + r.id);
        st.replies.add(r);
        return answer(0, "回复成功", String.valueOf(r.id));
    }

    /** ForumDetailResult.Detail of forumid for the viewer appuserid. */
    private Object detail(Request req) {
        Store.Post p = post(req.getInt("forumid", 0));
        if (p == null) {
            return answer(1, "帖子不存在", null);
        }
        return answer(0, "ok", postItem(p, req.get("appuserid")));
    }

    /**
     * One page of forumid's replies, oldest first, or most liked first for sort "1". isaccept is
     * "1" for the accepted answer and "0" where the viewer (the asker of an open question) may
     * accept the reply; "" otherwise.
     */
    private Object replyList(Request req) {
        Store.Post p = post(req.getInt("forumid", 0));
        if (p == null) {
            return answer(1, "帖子不存在", null);
        }
        String viewer = req.get("appuserid");
        List<Store.Reply> list = repliesOf(p.id);
        if (req.get("sort").equals("1")) {
            list.sort(Comparator.comparing((Store.Reply r) -> -r.likes.size()).thenComparing(r -> r.id));
        }
        boolean canAccept = !p.articleType.equals("0") && p.accepted.equals("0") && p.userId.equals(viewer);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Reply r : page(list, req.getInt("page", 1), req.getInt("pagesize", 10))) {
            Store.User u = st.user(r.userId);
            Store.Game g = st.game(r.gameId);
            Map<String, Object> i = new LinkedHashMap<>();
            i.put("id", r.id);
            i.put("appuserid", r.userId);
            i.put("username", u.nickname);
            i.put("user_icon", u.icon);
            i.put("vip_level", "VIP0");
            i.put("type", 3);
            i.put("reply_con", r.content);
            i.put("imglist", r.images);
            i.put("create_time", r.time);
            i.put("thumbs", r.likes.size());
            i.put("isThumbs", r.likes.contains(viewer) ? "1" : "0");
            i.put("isfollow", followFlag(viewer, r.userId));
            i.put("isaccept", r.accepted ? "1" : canAccept && !r.userId.equals(viewer) ? "0" : "");
            i.put("article_type", p.articleType);
            i.put("gamename", g == null ? "" : g.name);
            i.put("gameicon", g == null ? "" : g.icon);
            items.add(i);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", list.size());
        data.put("data", items);
        return answer(0, "ok", data);
    }

    /**
     * The asker appuserid accepts reply replyid (by touserid) as the answer to question forumid;
     * its reward goes to the balance of the reply's author.
     */
    private Object accept(Request req) {
        Store.User me = st.user(req.get("appuserid"));
        Store.Post p = post(req.getInt("forumid", 0));
        Object refused = refuseQuestionChange(me, p);
        if (refused != null) {
            return refused;
        }
        Store.Reply r = replyById(req.getInt("replyid", 0));
        if (r == null || r.postId != p.id) {
            return answer(1, "回复不存在", null);
        }
        if (!r.userId.equals(req.get("touserid"))) {
            return answer(1, "回复者不符", null);
        }
        if (r.userId.equals(me.id)) {
            return answer(1, "不能采纳自己的回答", null);
        }
        if (unpaid(p)) {
            return answer(1, "悬赏未支付", null);
        }
        r.accepted = true;
        p.accepted = "1";
        Store.User author = st.user(r.userId);
        author.balance = author.balance.add(new BigDecimal(p.money));
        return answer(0, "ok", "采纳成功");
    }

    private Object closeQuestion(Request req) {
        Store.User me = st.user(req.get("appuserid"));
        Store.Post p = post(req.getInt("forumid", 0));
        Object refused = refuseQuestionChange(me, p);
        if (refused != null) {
            return refused;
        }
        p.accepted = "2";
        return answer(0, "ok", "已关闭");
    }

    /** Why me may not settle question p, or null when they may. */
    private Object refuseQuestionChange(Store.User me, Store.Post p) {
        if (me == null) {
            return answer(1, "请先登录", null);
        }
        if (p == null) {
            return answer(1, "帖子不存在", null);
        }
        if (p.articleType.equals("0")) {
            return answer(1, "只有提问可以采纳或关闭", null);
        }
        if (!p.userId.equals(me.id)) {
            return answer(1, "只有提问者可以操作", null);
        }
        if (!p.accepted.equals("0")) {
            return answer(1, "该提问已结束", null);
        }
        return null;
    }

    /**
     * The user's own entries, newest first: list type "0" all, "1" posts, "2" questions, "3"
     * replies (type 3, forum_id = the post). FriendContentPresenter follows MyFriendContract: the
     * user goes in the field named page, the page in type and the list type in pagesize.
     */
    private Object myPosts(Request req) {
        Store.User me = st.user(req.get("page"));
        if (me == null) {
            return answer(1, "请先登录", null);
        }
        String listType = req.get("pagesize");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Post p : st.posts) {
            boolean question = !p.articleType.equals("0");
            if (p.userId.equals(me.id) && (listType.equals("0") || listType.equals("1") && !question
                    || listType.equals("2") && question)) {
                Map<String, Object> i = postItem(p, me.id);
                i.put("forum_id", p.id);
                i.put("ptype", 3);
                i.put("type", 0);
                items.add(i);
            }
        }
        for (Store.Reply r : st.replies) {
            if (r.userId.equals(me.id) && (listType.equals("0") || listType.equals("3"))) {
                Map<String, Object> i = postItem(post(r.postId), me.id);
                i.put("id", r.id);
                i.put("forum_id", r.postId);
                i.put("ptype", 3);
                i.put("type", 3);
                i.put("reply_con", r.content);
                i.put("rimglist", r.images);
                i.put("create_time", r.time);
                items.add(i);
            }
        }
        items.sort(Comparator.comparing((Map<String, Object> i) -> (Long) i.get("create_time"))
                .thenComparing(i -> (Integer) i.get("id")).reversed());
        return answer(0, "ok", listData(page(items, req.getInt("type", 1), 10), null));
    }

    /**
     * Users following the user. FansPresenter sends the user in the field named page and the page
     * in pagesize (FansContract.getFansList(userId, page)); the same for the two lists below.
     */
    private Object fans(Request req) {
        Store.User me = st.user(req.get("page"));
        if (me == null) {
            return answer(1, "请先登录", null);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.User u : st.users) {
            if (followsOf(u.id).contains(me.id)) {
                Map<String, Object> i = userItem(u);
                i.put("fans_uid", u.id);
                i.put("isfollow", followsOf(me.id).contains(u.id) ? "1" : "0");
                items.add(i);
            }
        }
        return answer(0, "ok", listData(page(items, req.getInt("pagesize", 1), 10), items.size()));
    }

    private Object followed(Request req) {
        Store.User me = st.user(req.get("page"));
        if (me == null) {
            return answer(1, "请先登录", null);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (String id : followsOf(me.id)) {
            Map<String, Object> i = userItem(st.user(id));
            i.put("friend_uid", id);
            items.add(i);
        }
        return answer(0, "ok", listData(page(items, req.getInt("pagesize", 1), 10), null));
    }

    private Object followedGames(Request req) {
        Store.User me = st.user(req.get("page"));
        if (me == null) {
            return answer(1, "请先登录", null);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (int id : st.gameFollows.getOrDefault(me.id, new ArrayList<>())) {
            Store.Game g = st.game(id);
            Map<String, Object> i = new LinkedHashMap<>();
            i.put("classifygameid", g.id);
            i.put("gamename", g.name);
            i.put("gameicon", g.icon);
            items.add(i);
        }
        return answer(0, "ok", listData(page(items, req.getInt("pagesize", 1), 10), null));
    }

    /** A post as the feed, the detail and the my-posts list show it, for viewer. */
    private Map<String, Object> postItem(Store.Post p, String viewer) {
        Store.User author = st.user(p.userId);
        Store.Game g = st.game(p.gameId);
        List<Store.Reply> replies = repliesOf(p.id);
        List<Map<String, Object>> icons = new ArrayList<>();
        for (String id : p.likes) {
            Map<String, Object> icon = new LinkedHashMap<>();
            icon.put("icon", st.user(id).icon);
            icons.add(icon);
        }
        List<Map<String, Object>> latest = new ArrayList<>();
        for (Store.Reply r : replies.subList(Math.max(0, replies.size() - 3), replies.size())) {
            Map<String, Object> shown = new LinkedHashMap<>();
            shown.put("username", st.user(r.userId).nickname);
            shown.put("reply_con", r.content);
            latest.add(shown);
        }
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("id", p.id);
        i.put("appuserid", p.userId);
        i.put("nickname", author.nickname);
        i.put("user_icon", author.icon);
        i.put("vip_level", "VIP0");
        i.put("type", 3);
        i.put("article_type", p.articleType);
        i.put("content", p.content);
        i.put("source", "");
        i.put("imglist", p.images);
        i.put("create_time", p.time);
        i.put("review", String.valueOf(replies.size()));
        i.put("thumbs", p.likes.size());
        i.put("isThumds", p.likes.contains(viewer) ? "1" : "0");
        i.put("isfollow", followFlag(viewer, p.userId));
        i.put("isaccept", p.accepted);
        i.put("status", "0");
        i.put("money", p.money);
        i.put("gamename", g == null ? "" : g.name);
        i.put("gameicon", g == null ? "" : g.icon);
        i.put("thumbsDataUsericon", icons);
        i.put("reply_array", latest);
        return i;
    }

    /** A strategy of the catalogue as an official feed item (article type "3"). */
    private Map<String, Object> strategyItem(Store.Strategy s) {
        Store.Game g = st.game(s.gameId);
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("id", s.id);
        i.put("appuserid", "0");
        i.put("nickname", "官方");
        i.put("type", 1);
        i.put("article_type", "3");
        i.put("content", s.title);
        i.put("source", g == null ? "" : g.name);
        i.put("imglist", new ArrayList<>());
        i.put("create_time", LocalDate.parse(s.time).atStartOfDay(ZoneOffset.ofHours(8)).toEpochSecond());
        i.put("review", "0");
        i.put("thumbs", 0);
        i.put("isThumds", "0");
        i.put("isfollow", "");
        i.put("isaccept", "0");
        i.put("status", "0");
        i.put("money", "0");
        i.put("gamename", g == null ? "" : g.name);
        i.put("gameicon", g == null ? "" : g.icon);
        i.put("thumbsDataUsericon", new ArrayList<>());
        i.put("reply_array", new ArrayList<>());
        return i;
    }

    /** A user row of the fans and followed lists, with the game of their latest post. */
    private Map<String, Object> userItem(Store.User u) {
        Store.Game g = st.game(lastGameOf(u.id));
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("nickname", u.nickname);
        i.put("usericon", u.icon);
        i.put("vip_level", "VIP0");
        i.put("gamename", g == null ? "" : g.name);
        i.put("gameicon", g == null ? "" : g.icon);
        return i;
    }

    /** "1"/"0" whether viewer follows userId; "" for guests and for the viewer's own entries. */
    private String followFlag(String viewer, String userId) {
        Store.User me = st.user(viewer);
        if (me == null || me.id.equals(userId)) {
            return "";
        }
        return followsOf(me.id).contains(userId) ? "1" : "0";
    }

    private List<String> followsOf(String userId) {
        return st.userFollows.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private int lastGameOf(String userId) {
        int game = 0;
        for (Store.Post p : st.posts) {
            if (p.userId.equals(userId) && p.gameId != 0) {
                game = p.gameId;
            }
        }
        return game;
    }

    private Store.Post post(int id) {
        for (Store.Post p : st.posts) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    private Store.Reply replyById(int id) {
        for (Store.Reply r : st.replies) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    private List<Store.Reply> repliesOf(int postId) {
        List<Store.Reply> list = new ArrayList<>();
        for (Store.Reply r : st.replies) {
            if (r.postId == postId) {
                list.add(r);
            }
        }
        return list;
    }

    /** Keeps the uploaded file parts and returns their URLs. */
    private List<String> saveImages(Request req, String name) {
        List<String> urls = new ArrayList<>();
        for (byte[] image : req.files.values()) {
            String url = "https://cdn.gamecenter.example/forum/" + name + "_" + urls.size() + ".png";
            st.forumImages.put(url, image);
            urls.add(url);
        }
        return urls;
    }

    private static Map<String, Object> listData(List<Map<String, Object>> page, Integer total) {
        Map<String, Object> data = new LinkedHashMap<>();
        if (total != null) {
            data.put("total", total);
        }
        data.put("data", page);
        return data;
    }

    /** Page page (from 1) of size items. */
    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * Math.max(1, size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(1, size))));
    }
}
