package example.gamecenter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static example.gamecenter.ApiServer.answer;

/**
 * User-centre calls: the message centre (messages per user, read or not), the user's comments with
 * the replies they got, claimed gift codes, the VIP grade from the user's paid game recharges and
 * the game accounts the user recharged. Messages are made from what happened to the user: replies
 * to their comments and posts, new followers, claimed gift codes, and the notices.
 */
public class UserRoutes implements ApiServer.Routes {

    /** Keys the app signs for getMessageList and changeMessageStatus (MessageCenterPresenter). */
    static final String[] LIST_SIGNED = {"appuserid", "os", "page"};
    static final String[] READ_SIGNED = {"id", "os"};
    static final int PAGE_SIZE = 10;
    /** How long a claimed gift code can be used. */
    static final long GIFT_CODE_SECONDS = 30L * 24 * 3600;

    private Store st;

    @Override
    public void register(ApiServer server) {
        st = server.store();
        // replaces AppRoutes' count, so that what happened since the last call is counted too
        server.on("/index/message/getMessageStatus", this::unread);
        server.on("/index/message/getMessageList", this::messages);
        server.on("/index/message/changeMessageStatus", this::readAll);
        server.on("/index/message/getCommentMessage", this::myComments);
        server.on("/index/game/myGameGift", this::myGifts);
        server.on("/index/user/getAppVipInfo", this::grade);
        server.on("/index/user/getMyAccount", this::gameAccounts);
    }

    /** data: the number of unread messages of the user named by token (id or token); 0 for guests. */
    private Object unread(Request req) {
        Store.User user = st.user(req.get("token"));
        int unread = 0;
        if (user != null) {
            for (Store.Message m : messagesOf(user)) {
                if (!m.read) {
                    unread++;
                }
            }
        }
        return answer(0, "ok", String.valueOf(unread));
    }

    /** One page (from 1) of the user's messages, newest first. */
    private Object messages(Request req) {
        if (!req.signatureMatches(LIST_SIGNED)) {
            return answer(1, "签名错误", null);
        }
        Store.User user = st.user(req.get("appuserid"));
        if (user == null) {
            return answer(1, "请先登录", null);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Message m : messagesOf(user)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("type", m.type);
            row.put("ctype", m.ctype);
            row.put("title", m.title);
            row.put("message", m.message);
            row.put("create_time", m.time);
            row.put("forum_id", m.forumId);
            row.put("contactid", m.contactId);
            row.put("packet_id", m.packetId);
            row.put("gameid", m.gameId);
            row.put("gamename", m.gameName);
            rows.add(row);
        }
        return answer(0, "ok", list(page(rows, req.getInt("page", 1), PAGE_SIZE)));
    }

    /** Marks every message of user "id" read. */
    private Object readAll(Request req) {
        if (!req.signatureMatches(READ_SIGNED)) {
            return answer(1, "签名错误", null);
        }
        Store.User user = st.user(req.get("id"));
        if (user == null) {
            return answer(1, "请先登录", null);
        }
        for (Store.Message m : messagesOf(user)) {
            m.read = true;
        }
        return answer(0, "ok", "0");
    }

    /**
     * The user's messages, newest first, after turning what happened since the last call into new
     * ones (each event once).
     */
    private List<Store.Message> messagesOf(Store.User user) {
        for (Store.Notice n : st.notices) {
            message(user, "notice:" + n.id + ":" + user.id, "公告", 0, n.title, n.content, n.time);
        }
        for (Store.Comment reply : st.comments) {
            Store.Comment mine = comment(reply.parentId);
            if (mine != null && user.id.equals(mine.userId) && !user.id.equals(reply.userId)) {
                Store.Message m = message(user, "comment:" + reply.id, "回复", 1, "你的评论有新回复",
                        reply.nickname + "：" + reply.content, time(reply.time));
                if (m != null) {
                    Store.Game game = st.game(mine.gameId);
                    m.packetId = mine.id;
                    m.gameId = String.valueOf(mine.gameId);
                    m.gameName = game == null ? "" : game.name;
                }
            }
        }
        for (Store.Reply reply : st.replies) {
            Store.Post post = post(reply.postId);
            if (post != null && user.id.equals(post.userId) && !user.id.equals(reply.userId)) {
                Store.Message m = message(user, "reply:" + reply.id, "回复", 5, "你的帖子有新回复",
                        nickname(reply.userId) + "：" + reply.content, time(reply.time));
                if (m != null) {
                    m.forumId = String.valueOf(post.id);
                    m.contactId = post.userId;
                }
            }
        }
        for (Map.Entry<String, List<String>> follows : st.userFollows.entrySet()) {
            if (follows.getValue().contains(user.id)) {
                message(user, "follow:" + follows.getKey() + ":" + user.id, "关注", 6, "新的关注",
                        nickname(follows.getKey()) + "关注了你", time(System.currentTimeMillis() / 1000));
            }
        }
        for (Store.GiftClaim claim : st.giftClaims) {
            if (user.id.equals(claim.userId)) {
                Store.Gift gift = gift(claim.giftId);
                Store.Game game = gift == null ? null : st.game(gift.gameId);
                message(user, "gift:" + claim.code, "礼包", 9, (game == null ? "" : game.name + " ") + (gift == null ? "" : gift.name),
                        "礼包码：" + claim.code, time(claim.time / 1000));
            }
        }
        List<Store.Message> mine = new ArrayList<>();
        for (Store.Message m : st.messages) {
            if (user.id.equals(m.userId)) {
                mine.add(m);
            }
        }
        mine.sort((a, b) -> a.time.equals(b.time) ? b.id - a.id : b.time.compareTo(a.time));
        return mine;
    }

    /** A new unread message for the event key, or null when the event already made one. */
    private Store.Message message(Store.User user, String key, String type, int ctype, String title, String text, String time) {
        if (!st.messageSources.add(key)) {
            return null;
        }
        Store.Message m = new Store.Message();
        m.id = st.newId();
        m.userId = user.id;
        m.type = type;
        m.ctype = ctype;
        m.title = title;
        m.message = text;
        m.time = time;
        st.messages.add(m);
        return m;
    }

    /** One page (from 1) of the user's game comments, newest first, each with its replies. */
    private Object myComments(Request req) {
        Store.User user = signedIn(req);
        if (user == null) {
            return answer(1, "请先登录", null);
        }
        List<Store.Comment> mine = new ArrayList<>();
        for (Store.Comment c : st.comments) {
            if (c.parentId == 0 && user.id.equals(c.userId)) {
                mine.add(0, c);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Comment c : page(mine, req.getInt("page", 1), PAGE_SIZE)) {
            List<Map<String, Object>> replies = new ArrayList<>();
            for (Store.Comment r : st.comments) {
                if (r.parentId == c.id) {
                    Store.User author = st.user(r.userId);
                    Map<String, Object> son = new LinkedHashMap<>();
                    son.put("appuserid", r.userId);
                    son.put("nickname", r.nickname);
                    son.put("icon", author == null ? "" : author.icon);
                    son.put("vip_name", author == null ? "" : vip(st, author.score).name);
                    son.put("content", r.content);
                    son.put("create_time", time(r.time));
                    son.put("thumbs", String.valueOf(r.upvoters.size()));
                    replies.add(son);
                }
            }
            Store.Game game = st.game(c.gameId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("gamename", game == null ? "" : game.name);
            row.put("gameicon", game == null ? "" : game.icon);
            row.put("status", c.status);
            row.put("content", c.content);
            row.put("create_time", time(c.time));
            row.put("thumbs", String.valueOf(c.upvoters.size()));
            row.put("review", String.valueOf(replies.size()));
            row.put("imglist", c.images);
            row.put("son", replies);
            rows.add(row);
        }
        return answer(0, "ok", list(rows));
    }

    /** The user's newest "pagesize" gift codes, each usable for 30 days after it was claimed. */
    private Object myGifts(Request req) {
        Store.User user = signedIn(req);
        if (user == null) {
            return giftAnswer(1, "请先登录", null);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = st.giftClaims.size() - 1; i >= 0 && rows.size() < Math.max(1, req.getInt("pagesize", PAGE_SIZE)); i--) {
            Store.GiftClaim claim = st.giftClaims.get(i);
            Store.Gift gift = gift(claim.giftId);
            if (!user.id.equals(claim.userId) || gift == null) {
                continue;
            }
            Store.Game game = st.game(gift.gameId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("gamename", game == null ? "" : game.name);
            row.put("gameicon", game == null ? "" : game.icon);
            row.put("giftname", gift.name);
            row.put("code", claim.code);
            row.put("endTime", claim.time / 1000 + GIFT_CODE_SECONDS);
            rows.add(row);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("result", rows);
        return giftAnswer(0, "ok", page);
    }

    /** MyGiftResult names its fields message and dataPage. */
    private static Map<String, Object> giftAnswer(int code, String message, Object dataPage) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("message", message);
        if (dataPage != null) {
            result.put("dataPage", dataPage);
        }
        return result;
    }

    /** The user's grade and points, and the grade table (GradePresenter sends "1" as the token). */
    private Object grade(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        if (user == null) {
            return answer(1, "请先登录", null);
        }
        int points = user.score;
        List<Map<String, Object>> levels = new ArrayList<>();
        for (Store.AppVip v : st.appVips) {
            Map<String, Object> level = new LinkedHashMap<>();
            level.put("vip_name", v.name);
            level.put("score_level", String.valueOf(v.score));
            level.put("privilege", v.privilege);
            levels.add(level);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("vip_name", vip(st, points).name);
        data.put("score_level", String.valueOf(points));
        data.put("level", levels);
        return answer(0, "ok", data);
    }

    /**
     * The accounts the user recharged, newest first, each once, with the yuan recharged to it;
     * ispay 1 while the game can be recharged at a discount.
     */
    private Object gameAccounts(Request req) {
        Store.User user = signedIn(req);
        if (user == null) {
            return answer(1, "请先登录", null);
        }
        Map<String, BigDecimal> charged = new LinkedHashMap<>();
        Map<String, Store.Order> latest = new LinkedHashMap<>();
        for (int i = st.orders.size() - 1; i >= 0; i--) {
            Store.Order o = st.orders.get(i);
            if (o.paid && "1".equals(o.type) && user.id.equals(o.userId)) {
                String key = o.gameId + "/" + o.platformId + "/" + o.account;
                charged.put(key, charged.getOrDefault(key, BigDecimal.ZERO).add(new BigDecimal(o.money)));
                latest.putIfAbsent(key, o);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Store.Order> e : latest.entrySet()) {
            Store.Order o = e.getValue();
            Store.Game game = st.game(o.gameId);
            Store.Platform platform = platform(o.platformId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("gamename", game == null ? "" : game.name);
            row.put("gameicon", game == null ? "" : game.icon);
            row.put("platformname", platform == null ? "" : platform.name);
            row.put("platformicon", platform == null ? "" : platform.icon);
            row.put("account", o.account);
            row.put("password", "");
            row.put("remark", "累计充值" + charged.get(e.getKey()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "元");
            row.put("ispay", game != null && game.discount != null && !game.discount.isEmpty() ? 1 : 0);
            rows.add(row);
        }
        return answer(0, "ok", list(rows));
    }

    /** The highest grade these points reach (the first one when none is reached). */
    static Store.AppVip vip(Store st, int points) {
        Store.AppVip reached = st.appVips.get(0);
        for (Store.AppVip v : st.appVips) {
            if (points >= v.score) {
                reached = v;
            }
        }
        return reached;
    }

    /** The user named by appuserid when the token matches, else null. */
    private Store.User signedIn(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        return user != null && req.get("token").equals(user.token) ? user : null;
    }

    private static Map<String, Object> list(Object rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", rows);
        return data;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(seconds * 1000));
    }

    private String nickname(String userId) {
        Store.User u = st.user(userId);
        return u == null ? "某用户" : u.nickname;
    }

    private Store.Comment comment(int id) {
        for (Store.Comment c : st.comments) {
            if (id != 0 && c.id == id) {
                return c;
            }
        }
        return null;
    }

    private Store.Post post(int id) {
        for (Store.Post p : st.posts) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    private Store.Gift gift(int id) {
        for (Store.Gift g : st.gifts) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    private Store.Platform platform(int id) {
        for (Store.Platform p : st.platforms) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }
}
