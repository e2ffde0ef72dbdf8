package example.gamecenter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static example.gamecenter.ApiServer.answer;

/**
 * The classify page and the searches: platforms, categories, the games of a category / platform /
 * server-opening day, games by name (paged), the user's downloaded and recharged games, and the
 * games with hot comments by name (paged).
 */
public class ClassifyRoutes implements ApiServer.Routes {

    /** Games per page of the game search; the app sends no page size there. */
    static final int SEARCH_PAGE_SIZE = 10;

    private Store st;

    @Override
    public void register(ApiServer server) {
        st = server.store();
        server.on("/index/index/getPlatform", this::platforms);
        server.on("/index/game/getCategoryList", this::categories);
        server.on("/index/game/getAllGameTow", this::classifyGames);
        server.on("/index/index/gamenameDropListtwo", this::searchGames);
        server.on("/index/Game/gameSearchRecordList", this::searchRecords);
        server.on("/index/game/homeGameSearchRecordList", this::hotRecords);
        server.on("/index/comment/searchHotComment", this::searchHotComments);
    }

    private Object platforms(Request req) {
        return answer(0, "ok", st.platforms);
    }

    private Object categories(Request req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Category c : st.categories) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(c.id));
            item.put("category_name", c.name);
            list.add(item);
        }
        return answer(0, "ok", list);
    }

    /**
     * The games of categoryid and platformid (""/"0" any) that open a server on the day opentime
     * names ("" any, "1" today, "2" tomorrow), those in order of opening. Each game carries its
     * opening of today, else of tomorrow.
     */
    private Object classifyGames(Request req) {
        String opentime = req.get("opentime");
        LocalDate day;
        if (opentime.isEmpty()) {
            day = null;
        } else if ("1".equals(opentime)) {
            day = LocalDate.now();
        } else if ("2".equals(opentime)) {
            day = LocalDate.now().plusDays(1);
        } else {
            return answer(1, "开服时间参数错误", null);
        }
        int categoryId = req.getInt("categoryid", 0);
        int platformId = req.getInt("platformid", 0);
        List<Store.Game> games = new ArrayList<>();
        for (Store.Game g : st.games) {
            if ((categoryId == 0 || g.categoryId == categoryId) && (platformId == 0 || g.platformId == platformId)
                    && (day == null || opening(g.id, day) != null)) {
                games.add(g);
            }
        }
        if (day != null) {
            games.sort(Comparator.comparing((Store.Game g) -> opening(g.id, day).openTime));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Game g : games) {
            Store.OpenServer s = day != null ? opening(g.id, day) : soonest(g.id);
            Map<String, Object> item = game(g, s);
            item.put("type", categoryName(g.categoryId));
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", list);
        return answer(0, "ok", data);
    }

    /** One page (from 1) of the games whose name holds gamename. */
    private Object searchGames(Request req) {
        String name = req.get("gamename").trim();
        if (name.isEmpty()) {
            return answer(1, "请输入游戏名称", null);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Game g : st.games) {
            if (g.name.toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))) {
                Map<String, Object> item = game(g, soonest(g.id));
                // a discounted game is an opening row (download, 充值); one without a plain row (申请福利)
                item.put("type", Integer.valueOf(1).equals(item.get("ispay")) ? "2" : "1");
                item.put("categoryname", categoryName(g.categoryId));
                item.put("version", g.version);
                list.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", HomeRoutes.page(list, req.getInt("page", 1), SEARCH_PAGE_SIZE));
        return answer(0, "ok", data);
    }

    /** The games appuserid downloaded, newest first. */
    private Object searchRecords(Request req) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("download", downloadedGames(req.get("appuserid"), ""));
        return answer(0, "ok", data);
    }

    /** The games appuserid recharged (paid game orders) and downloaded, newest first, named like gamename. */
    private Object hotRecords(Request req) {
        String userId = req.get("appuserid");
        String name = req.get("gamename").trim();
        List<Map<String, Object>> charged = new ArrayList<>();
        List<Integer> seen = new ArrayList<>();
        for (int i = st.orders.size() - 1; i >= 0; i--) {
            Store.Order o = st.orders.get(i);
            Store.Game g = st.game(o.gameId);
            if (o.paid && "1".equals(o.type) && o.userId.equals(userId) && g != null && !seen.contains(g.id) && g.name.contains(name)) {
                seen.add(g.id);
                charged.add(record(g));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("chargelist", charged);
        data.put("download", downloadedGames(userId, name));
        return answer(0, "ok", data);
    }

    /**
     * One page (from 1, pagesize) of the games whose name holds gamename and that have comments,
     * best average grade first: the average (out of 10), the most upvoted comment as description.
     */
    private Object searchHotComments(Request req) {
        String name = req.get("gamename").trim();
        if (name.isEmpty()) {
            return answer(1, "请输入游戏名称", null);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Game g : st.games) {
            if (!g.name.toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))) {
                continue;
            }
            int count = 0;
            int grades = 0;
            Store.Comment top = null;
            for (Store.Comment c : st.comments) {
                if (c.gameId == g.id && c.parentId == 0) {
                    count++;
                    grades += c.grade;
                    if (top == null || c.upvoters.size() > top.upvoters.size()) {
                        top = c;
                    }
                }
            }
            if (count > 0) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("gamename", g.name);
                item.put("shortdesc", top.content);
                item.put("score", new BigDecimal(grades).divide(new BigDecimal(count), 1, RoundingMode.HALF_UP).toPlainString());
                item.put("pictures", g.icon);
                list.add(item);
            }
        }
        list.sort(Comparator.comparing((Map<String, Object> m) -> new BigDecimal((String) m.get("score"))).reversed());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", HomeRoutes.page(list, req.getInt("page", 1), req.getInt("pagesize", 10)));
        return answer(0, "ok", data);
    }

    /** The games userId reported downloading (DownloadRoutes), newest first, named like name. */
    private List<Map<String, Object>> downloadedGames(String userId, String name) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Integer> seen = new ArrayList<>();
        for (int i = st.downloadRecords.size() - 1; i >= 0; i--) {
            Map<String, String> r = st.downloadRecords.get(i);
            Store.Game g = st.game(parseInt(r.get("pfgameid")));
            if (userId.equals(r.get("appuserid")) && g != null && !seen.contains(g.id) && g.name.contains(name)) {
                seen.add(g.id);
                list.add(record(g));
            }
        }
        return list;
    }

    private static Map<String, Object> record(Store.Game g) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("pfgamename", g.name);
        item.put("gameicon", g.icon);
        return item;
    }

    /**
     * A game in the shape of PlatformGameResult / SearchGameResult rows, with the server opening s
     * (may be null): "isfirst" 1 when it is the game's first server. The first-recharge discount
     * as a fraction of the price ("4.5" tenths gives "0.45"); no rebate.
     */
    private Map<String, Object> game(Store.Game g, Store.OpenServer s) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("gameid", String.valueOf(g.id));
        item.put("gamename", g.name);
        item.put("gameicon", g.icon);
        item.put("file_size", g.size);
        if (s != null) {
            item.put("servername", s.serverName);
            item.put("opentime", String.valueOf(epochSeconds(s.openTime)));
            item.put("isfirst", s == first(g.id) ? "1" : "0");
        }
        item.put("device", g.device);
        boolean discounted = g.discount != null && !g.discount.isEmpty();
        item.put("ispay", discounted ? 1 : 0);
        item.put("show_discount", discounted ? 1 : 0);
        item.put("discount", discounted ? new BigDecimal(g.discount).movePointLeft(1).toPlainString() : "1");
        item.put("firstrebate", "0.000");
        item.put("taglist", g.tags);
        return item;
    }

    /** The game's first opening on day, or null. */
    private Store.OpenServer opening(int gameId, LocalDate day) {
        Store.OpenServer found = null;
        for (Store.OpenServer s : st.openServers) {
            if (s.gameId == gameId && s.openTime.startsWith(day.toString())
                    && (found == null || s.openTime.compareTo(found.openTime) < 0)) {
                found = s;
            }
        }
        return found;
    }

    /** The opening of today, else of tomorrow, or null. */
    private Store.OpenServer soonest(int gameId) {
        Store.OpenServer today = opening(gameId, LocalDate.now());
        return today != null ? today : opening(gameId, LocalDate.now().plusDays(1));
    }

    private Store.OpenServer first(int gameId) {
        Store.OpenServer found = null;
        for (Store.OpenServer s : st.openServers) {
            if (s.gameId == gameId && (found == null || s.openTime.compareTo(found.openTime) < 0)) {
                found = s;
            }
        }
        return found;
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

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
