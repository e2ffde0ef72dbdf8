package example.gamecenter;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static example.gamecenter.ApiServer.answer;

/**
 * The home and game tabs: banners, the home plates (built from the catalogue, paged), all games
 * of one plate, the recommended games, the push token and the signed-in user's awards.
 */
public class HomeRoutes implements ApiServer.Routes {

    /** Games per page of the game tab; the app sends no page size there. */
    static final int RECOMMEND_PAGE_SIZE = 10;
    /** Keys the app signs for showRedPacket (HomePresenter.loadAwards). */
    static final String[] AWARD_SIGNED = {"appuserid", "timestamp"};

    private Store st;

    @Override
    public void register(ApiServer server) {
        st = server.store();
        server.on("/index/index/homepageBannerImg", this::header);
        server.on("/index/index/homepageList", this::plates);
        server.on("/index/index/homepageMoreGameList", this::plateGames);
        server.on("/index/index/getHomeData", this::recommendGames);
        server.on("/index/message/savepushtoken", this::savePushToken);
        server.on("/index/welfare/showRedPacket", this::awards);
    }

    private Object header(Request req) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("banner", st.homeBanners);
        data.put("linkimg", st.homeLinks);
        return answer(0, "ok", data);
    }

    /** One page (from 1) of the plates that have games, each with its games. */
    private Object plates(Request req) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Store.HomePlate plate : st.homePlates) {
            List<Store.Game> games = gamesOf(plate);
            if (games.isEmpty()) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("platekey", plate.key);
            item.put("platename", plate.name);
            item.put("style", plate.style);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Game g : games) {
                list.add(plateGame(g, plate.key));
            }
            item.put("list", list);
            if (plate.recommend != null) {
                item.put("recommend", plate.recommend);
            }
            found.add(item);
        }
        return answer(0, "ok", page(found, req.getInt("page", 1), req.getInt("pagesize", 10)));
    }

    /** One page of the games of plate "key". */
    private Object plateGames(Request req) {
        Store.HomePlate plate = null;
        for (Store.HomePlate p : st.homePlates) {
            if (p.key.equals(req.get("key"))) {
                plate = p;
            }
        }
        if (plate == null) {
            return answer(1, "板块不存在", null);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Game g : gamesOf(plate)) {
            list.add(moreGame(g));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", page(list, req.getInt("page", 1), req.getInt("pagesize", 10)));
        return answer(0, "ok", data);
    }

    /** The game tab: type "2" lists the catalogue's games, RECOMMEND_PAGE_SIZE a page. */
    private Object recommendGames(Request req) {
        if (!"2".equals(req.get("type"))) {
            return answer(1, "类型错误", null);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Game g : st.games) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("classifygameid", g.id);
            item.put("type", "2");
            item.put("gamename", g.name);
            item.put("gameicon", g.icon);
            item.put("pictures", g.icon);
            item.put("shortdesc", g.desc);
            putDiscount(item, g, "discount");
            item.put("taglist", g.tags);
            item.put("platformid", String.valueOf(g.platformId));
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pageTotal", (list.size() + RECOMMEND_PAGE_SIZE - 1) / RECOMMEND_PAGE_SIZE);
        data.put("data", page(list, req.getInt("page", 1), RECOMMEND_PAGE_SIZE));
        return answer(0, "ok", data);
    }

    /** Binds a device's push token to appuserid ("0" for guests); answered as BaseResult2. */
    private Object savePushToken(Request req) {
        Map<String, Object> result = new LinkedHashMap<>();
        String token = req.get("device_token").trim();
        if (token.isEmpty()) {
            result.put("code", 1);
            result.put("message", "device_token为空");
            return result;
        }
        String userId = req.get("appuserid").isEmpty() ? "0" : req.get("appuserid");
        st.pushTokens.put(token, new String[] {userId, req.get("ostype")});
        result.put("code", 0);
        result.put("message", "ok");
        result.put("data", st.pushTokens.size());
        return result;
    }

    /**
     * The user's awards not sent yet, marked sent. A user asking for the first time is given the
     * new-user awards first.
     */
    private Object awards(Request req) {
        if (!req.signatureMatches(AWARD_SIGNED)) {
            return answer(1, "签名错误", null);
        }
        Store.User user = st.user(req.get("appuserid"));
        if (user == null) {
            return answer(1, "用户不存在", null);
        }
        if (!st.awardedUsers.contains(user.id)) {
            st.awardedUsers.add(user.id);
            for (Store.Award template : st.newUserAwards) {
                Store.Award a = new Store.Award();
                a.id = st.newId();
                a.userId = user.id;
                a.type = template.type;
                a.money = template.money;
                a.title = template.title;
                a.content = template.content;
                a.shareUrl = template.shareUrl;
                a.gameId = template.gameId;
                st.awards.add(a);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Award a : st.awards) {
            if (a.userId.equals(user.id) && !a.sent) {
                a.sent = true;
                Store.Game game = st.game(a.gameId);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", a.id);
                item.put("type", a.type);
                item.put("money", a.money);
                item.put("title", a.title);
                item.put("content", a.content);
                item.put("shareurl", a.shareUrl);
                item.put("gameid", a.gameId);
                item.put("gamename", game == null ? "" : game.name);
                item.put("gameicon", game == null ? "" : game.icon);
                list.add(item);
            }
        }
        return answer(0, "ok", list);
    }

    /** The plate's games: category and platform filters, then its order. */
    List<Store.Game> gamesOf(Store.HomePlate plate) {
        List<Store.Game> games = new ArrayList<>();
        for (Store.Game g : st.games) {
            if ((plate.categoryId == 0 || g.categoryId == plate.categoryId)
                    && (plate.platformId == 0 || g.platformId == plate.platformId)) {
                games.add(g);
            }
        }
        if ("new".equals(plate.order)) {
            games.sort(Comparator.comparingInt((Store.Game g) -> g.id).reversed());
        } else if ("downloads".equals(plate.order)) {
            // stable: equal counts keep catalogue order
            games.sort(Comparator.comparingInt((Store.Game g) -> -downloads(g.id)));
        }
        return games;
    }

    /** Download records reported for the game (DownloadRoutes). */
    private int downloads(int gameId) {
        int n = 0;
        for (Map<String, String> r : st.downloadRecords) {
            if (String.valueOf(gameId).equals(r.get("pfgameid"))) {
                n++;
            }
        }
        return n;
    }

    /** A game in the shape of HomeDataResult.DataBean.ListBean. */
    private Map<String, Object> plateGame(Store.Game g, String plateKey) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("classifygameid", g.id);
        item.put("gamename", g.name);
        item.put("gameicon", g.icon);
        item.put("pictures", g.icon);
        item.put("admin_desc", g.desc);
        item.put("size", g.size);
        item.put("type", categoryName(g.categoryId));
        item.put("score", "");
        item.put("downloadnum", String.valueOf(downloads(g.id)));
        item.put("platekey", plateKey);
        putDiscount(item, g, "frist_discount");
        item.put("taglist", g.tags);
        return item;
    }

    /** A game in the shape of MoreGameResult.DataBeanX.DataBean, with its latest server opening. */
    private Map<String, Object> moreGame(Store.Game g) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("classifygameid", g.id);
        item.put("gamename", g.name);
        item.put("gameicon", g.icon);
        item.put("pictures", g.icon);
        item.put("desc", g.desc);
        item.put("type", categoryName(g.categoryId));
        item.put("size", g.size);
        Store.OpenServer latest = null;
        for (Store.OpenServer s : st.openServers) {
            if (s.gameId == g.id && (latest == null || s.openTime.compareTo(latest.openTime) > 0)) {
                latest = s;
            }
        }
        if (latest != null) {
            item.put("servername", latest.serverName);
            item.put("opentime", String.valueOf(epochSeconds(latest.openTime)));
        }
        putDiscount(item, g, "frist_discount");
        item.put("taglist", g.tags);
        return item;
    }

    /**
     * The first-recharge discount as the app reads it: ispay/show_discount 1 and a fraction of the
     * price ("4.5" tenths gives "0.45"); no rebate.
     */
    private static void putDiscount(Map<String, Object> item, Store.Game g, String key) {
        boolean discounted = g.discount != null && !g.discount.isEmpty();
        item.put("ispay", discounted ? 1 : 0);
        item.put("show_discount", discounted ? 1 : 0);
        item.put(key, discounted ? new BigDecimal(g.discount).movePointLeft(1).toPlainString() : "1");
        item.put("firstrebate", "0.000");
    }

    private String categoryName(int categoryId) {
        for (Store.Category c : st.categories) {
            if (c.id == categoryId) {
                return c.name;
            }
        }
        return "";
    }

    private static long epochSeconds(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Items of page (from 1) of the given size. */
    static <T> List<T> page(List<T> all, int page, int size) {
        size = Math.max(1, size);
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
