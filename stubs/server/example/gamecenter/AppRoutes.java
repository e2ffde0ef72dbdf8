package example.gamecenter;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static example.gamecenter.ApiServer.answer;

/**
 * App-level calls: the ones GeneralModel makes for the main screen (version, recharge switch, notice,
 * customer service, dots, feedback, share link and points, limited gifts), the behaviour-dot
 * upload (StatisticsService) and the monitor report (ReportManager).
 */
public class AppRoutes implements ApiServer.Routes {

    /** Keys the app signs for shareScoreAdd (GeneralModel, ShareModel, CommonModel, GameModel). */
    static final String[] SHARE_SIGNED = {"appuserid", "cid", "os", "phone", "timestamp", "type"};

    private Store st;

    @Override
    public void register(ApiServer server) {
        st = server.store();
        server.on("/index/index/getVersionInfo", this::versionInfo);
        server.on("/index/pay/initPayType", req -> answer(0, "ok", st.rechargeStatus));
        server.on("/index/message/getNewestNotice", this::newestNotice);
        server.on("/index/user/getUserService", req -> answer(0, "ok", st.service));
        server.on("/index/index/uploadLocation", this::feedback);
        server.on("/index/forum/getForumReadRecord", this::forumUnread);
        server.on("/index/forum/changeForumReadRecord", this::forumRead);
        server.on("/index/share/shareScoreAdd", this::shareScoreAdd);
        server.on("/index/welfare/getLimitPackage", this::limitPackages);
        server.on("/index/share/getShareLink", this::shareLink);
        server.on("/index/Location/appuserBehaviorAllAdd", this::dots);
        server.on("/index/index/userStatisticsAdd", req -> {
            st.monitorReports.add(new LinkedHashMap<>(req.params));
            return answer(0, "ok", null);
        });
    }

    /**
     * The app's version code arrives as "type" (GeneralModel.checkVersion's int). Current apps get
     * code 2 and no data; older ones the release, forced (must "1") below minVersionCode, else
     * optional (must "2").
     */
    private Object versionInfo(Request req) {
        int appVersion = req.getInt("type", 0);
        Store.Version v = st.version;
        if (appVersion >= v.versionCode) {
            return answer(2, "已是最新版本", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("desc", v.desc);
        data.put("downurl", v.downloadUrl);
        data.put("must", appVersion < v.minVersionCode ? "1" : "2");
        return answer(0, "发现新版本 " + v.versionName, data);
    }

    private Object newestNotice(Request req) {
        Store.Notice newest = null;
        for (Store.Notice n : st.notices) {
            if (newest == null || n.id > newest.id) {
                newest = n;
            }
        }
        return newest == null ? answer(2, "暂无公告", null) : answer(0, "ok", newest);
    }

    /** The number of unread messages of the user named by token (id or token); 0 for guests. */
    private Object feedback(Request req) {
        if (req.get("content").trim().isEmpty()) {
            return answer(1, "反馈内容不能为空", null);
        }
        st.feedback.add(new LinkedHashMap<>(req.params));
        return answer(0, "提交成功", null);
    }

    /** data: how many posts by others are newer than what the user last read. */
    private Object forumUnread(Request req) {
        String userId = req.get("appuserid");
        int readUpTo = st.forumReadUpTo.getOrDefault(userId, 0);
        int unread = 0;
        for (Store.Post p : st.posts) {
            if (p.id > readUpTo && !userId.equals(p.userId)) {
                unread++;
            }
        }
        return answer(0, "ok", String.valueOf(unread));
    }

    private Object forumRead(Request req) {
        int newest = 0;
        for (Store.Post p : st.posts) {
            newest = Math.max(newest, p.id);
        }
        st.forumReadUpTo.put(req.get("appuserid"), newest);
        return answer(0, "ok", null);
    }

    private Object shareScoreAdd(Request req) {
        if (!req.signatureMatches(SHARE_SIGNED)) {
            return answer(1, "签名错误", null);
        }
        Store.User user = st.user(req.get("appuserid"));
        if (user == null) {
            return answer(1, "用户不存在", null);
        }
        user.score += st.shareScore;
        return answer(0, "分享成功，积分+" + st.shareScore, String.valueOf(user.score));
    }

    /** Gifts that still have stock, one page (page from 1), or just the gift packageid. */
    private Object limitPackages(Request req) {
        int packageId = req.getInt("packageid", 0);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Store.Gift g : st.gifts) {
            if (g.stock > 0 && (packageId == 0 || g.id == packageId)) {
                Store.Game game = st.game(g.gameId);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", g.id);
                item.put("gameid", g.gameId);
                item.put("gamename", game == null ? "" : game.name);
                item.put("gameicon", game == null ? "" : game.icon);
                item.put("name", g.name);
                item.put("content", g.content);
                item.put("stock", g.stock);
                item.put("total", g.total);
                found.add(item);
            }
        }
        int size = Math.max(1, req.getInt("pagesize", 10));
        int from = Math.min(found.size(), (Math.max(1, req.getInt("page", 1)) - 1) * size);
        return answer(0, "ok", found.subList(from, Math.min(found.size(), from + size)));
    }

    /** data: the invite link of appuserid, carrying the channel and share type. */
    private Object shareLink(Request req) throws UnsupportedEncodingException {
        String userId = req.get("appuserid");
        if (userId.isEmpty()) {
            return answer(1, "请先登录", null);
        }
        return answer(0, "ok", "https://www.gamecenter.example/share/index?inviter=" + URLEncoder.encode(userId, "UTF-8")
                + "&cid=" + URLEncoder.encode(req.get("cid"), "UTF-8") + "&type=" + URLEncoder.encode(req.get("type"), "UTF-8")
                + "&channel=" + URLEncoder.encode(req.get("channel"), "UTF-8"));
    }

    private Object dots(Request req) {
        // "dots" is a JSON list, or "null" when the queue held none
        JsonElement dots = new JsonParser().parse(req.get("dots"));
        int count = dots.isJsonArray() ? dots.getAsJsonArray().size() : 0;
        st.dotUploads.add(new LinkedHashMap<>(req.params));
        st.dotCount += count;
        return answer(0, "ok", String.valueOf(count));
    }
}
