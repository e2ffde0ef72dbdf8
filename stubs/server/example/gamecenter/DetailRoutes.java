package example.gamecenter;

import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import static example.gamecenter.ApiServer.answer;

/**
 * The game detail page (GameInfoActivity and its sections): the game, following it, its
 * discounts, gift codes (stock falls with each claim; a user claims a gift once), server
 * openings (and the remark under them), strategies (paged, and the web page of each), the VIP
 * price table (paged) and welfare activities.
 */
public class DetailRoutes implements ApiServer.Routes {

    static final int STRATEGY_PAGE_SIZE = 10;
    static final int VIP_PAGE_SIZE = 5;
    private static final DateTimeFormatter OPEN_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.ROOT);

    private final Random random = new Random();
    private Store st;

    @Override
    public void register(ApiServer server) {
        st = server.store();
        server.on("/index/game/getGameDetail", this::gameDetail);
        server.on("/index/game/gameFollowChange", this::followChange);
        server.on("/index/game/getDiscountInfo", this::discountInfo);
        server.on("/index/game/gameGiftList", this::giftList);
        server.on("/index/game/getGameGift", this::claimGift);
        server.on("/index/game/getOpenServerList", this::openServers);
        server.on("/index/game/gameStrategyList", this::strategies);
        server.on("/Index/index/gameStrategyInfo", this::strategyPage);
        server.on("/index/welfare/getVip", this::vipTable);
        server.on("/index/welfare/welfare", this::welfare);
    }

    /** GameDetailResult.GameMessage of gameid; isfollow for the user appuserid. */
    private Object gameDetail(Request req) {
        Store.Game g = st.game(req.getInt("gameid", 0));
        if (g == null) {
            return answer(1, "游戏不存在", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("gamename", g.name);
        data.put("gameicon", g.icon);
        data.put("categoryname", categoryName(g.categoryId));
        data.put("version", g.version);
        data.put("file_size", g.size);
        data.put("gamedesc", g.desc);
        data.put("discount", g.discount);
        data.put("taglist", g.tags);
        data.put("isfollow", follows(req.get("appuserid")).contains(g.id) ? 1 : 0);
        return answer(0, "ok", data);
    }

    /** Follows gameid for the user appuserid, or stops following it; data is the message the app shows. */
    private Object followChange(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        if (user == null) {
            return answer(1, "请先登录", null);
        }
        Store.Game g = st.game(req.getInt("gameid", 0));
        if (g == null) {
            return answer(1, "游戏不存在", null);
        }
        List<Integer> followed = st.gameFollows.computeIfAbsent(user.id, k -> new ArrayList<>());
        if (followed.remove(Integer.valueOf(g.id))) {
            return answer(0, "已取消关注", "已取消关注");
        }
        followed.add(g.id);
        return answer(0, "关注成功", "关注成功");
    }

    /** The discounts of gameid, one row per platform it is on (discounts as fractions: 0.45). */
    private Object discountInfo(Request req) {
        Store.Game g = st.game(req.getInt("gameid", 0));
        if (g == null) {
            return answer(1, "游戏不存在", null);
        }
        Store.Platform p = platform(g.platformId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("gameid", String.valueOf(g.id));
        row.put("classifygameid", g.id);
        row.put("gamename", g.name);
        row.put("platformid", String.valueOf(g.platformId));
        row.put("platformname", p == null ? "" : p.name);
        row.put("status", 1);
        row.put("show_discount", 1);
        row.put("frist_discount", fraction(g.discount));
        row.put("refill_discount", fraction(g.refillDiscount == null ? g.discount : g.refillDiscount));
        row.put("rebate", "0.000");
        row.put("firstrebate", "0.000");
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(row);
        return answer(0, "ok", rows);
    }

    /** GiftResult: the gifts of classifygameId; status 0 where appUserId has claimed it already. */
    private Object giftList(Request req) {
        int gameId = req.getInt("classifygameId", 0);
        if (st.game(gameId) == null) {
            return giftAnswer(1, "游戏不存在", null);
        }
        String userId = req.get("appUserId");
        List<Map<String, Object>> gifts = new ArrayList<>();
        for (Store.Gift gift : st.gifts) {
            if (gift.gameId == gameId) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", gift.id);
                item.put("name", gift.name);
                item.put("content", gift.content);
                item.put("status", claim(gift.id, userId) == null ? 1 : 0);
                item.put("number", gift.stock);
                item.put("isAllPlatform", 1);
                gifts.add(item);
            }
        }
        Map<String, Object> result = giftAnswer(0, "ok", null);
        result.put("dataList", gifts);
        return result;
    }

    /** BaseMesgResult: a new code of giftId for appUserId, while the gift has stock left. */
    private Object claimGift(Request req) {
        Store.User user = st.user(req.get("appUserId"));
        if (user == null) {
            return giftAnswer(1, "请先登录", null);
        }
        Store.Gift gift = null;
        for (Store.Gift g : st.gifts) {
            if (g.id == req.getInt("giftId", 0)) {
                gift = g;
            }
        }
        if (gift == null) {
            return giftAnswer(1, "礼包不存在", null);
        }
        if (claim(gift.id, user.id) != null) {
            return giftAnswer(1, "你已领取过该礼包", null);
        }
        if (gift.stock <= 0) {
            return giftAnswer(1, "手慢了，该礼包已被领完", null);
        }
        gift.stock--;
        Store.GiftClaim claim = new Store.GiftClaim();
        claim.giftId = gift.id;
        claim.userId = user.id;
        claim.code = String.format(Locale.ROOT, "G%d%08X", gift.id, random.nextInt());
        claim.time = System.currentTimeMillis();
        st.giftClaims.add(claim);
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("code", claim.code);
        return giftAnswer(0, "领取成功", vo);
    }

    /**
     * OpenServerResult: the server openings of the game, as today's, upcoming and past ones.
     * OpenServerModel sends the game id under "token".
     */
    private Object openServers(Request req) {
        Store.Game g = st.game(req.getInt("token", 0));
        if (g == null) {
            return answer(1, "游戏不存在", null);
        }
        LocalDate today = LocalDate.now();
        List<Store.OpenServer> servers = new ArrayList<>();
        for (Store.OpenServer s : st.openServers) {
            if (s.gameId == g.id) {
                servers.add(s);
            }
        }
        servers.sort(Comparator.comparing(s -> LocalDateTime.parse(s.openTime, OPEN_TIME)));
        List<Map<String, Object>> todays = new ArrayList<>();
        List<Map<String, Object>> upcoming = new ArrayList<>();
        List<Map<String, Object>> past = new ArrayList<>();
        for (Store.OpenServer s : servers) {
            LocalDateTime time = LocalDateTime.parse(s.openTime, OPEN_TIME);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("servername", s.serverName);
            item.put("opentime", s.openTime.substring(11));
            item.put("datetime", s.openTime);
            item.put("today", time.toLocalDate().equals(today) ? 1 : 0);
            item.put("allplatform", 1);
            if (time.toLocalDate().equals(today)) {
                todays.add(item);
            } else if (time.toLocalDate().isAfter(today)) {
                upcoming.add(item);
            } else {
                past.add(0, item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("today", todays);
        data.put("tomorrow", upcoming);
        data.put("yesterday", past);
        data.put("remark", g.remark == null ? "" : g.remark);
        return answer(0, "ok", data);
    }

    /**
     * GameStrategyResult: one page of the game's strategies, newest first. StrategyModel passes
     * its arguments on in another order: the game id arrives under "page", the page under "cid".
     */
    private Object strategies(Request req) {
        Store.Game g = st.game(req.getInt("page", 0));
        if (g == null) {
            return answer(1, "游戏不存在", null);
        }
        List<Store.Strategy> found = new ArrayList<>();
        for (Store.Strategy s : st.strategies) {
            if (s.gameId == g.id) {
                found.add(s);
            }
        }
        found.sort(Comparator.comparing((Store.Strategy s) -> s.time).thenComparing(s -> s.id).reversed());
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Strategy s : page(found, req.getInt("cid", 1), STRATEGY_PAGE_SIZE)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", s.id);
            item.put("title", s.title);
            item.put("source", g.name);
            item.put("datetime", s.time);
            item.put("img", "");
            items.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("last_page", pages(found.size(), STRATEGY_PAGE_SIZE));
        data.put("data", items);
        return answer(0, "ok", data);
    }

    /** The web page of strategy gamestrategyid (WebActivity): its title and content. */
    private Object strategyPage(Request req) {
        for (Store.Strategy s : st.strategies) {
            if (s.id == req.getInt("gamestrategyid", 0)) {
                String title = html(s.title);
                return new ApiServer.Page("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                        + title + "</h1><p>" + html(s.content) + "</p></body></html>");
            }
        }
        return answer(1, "攻略不存在", null);
    }

    private static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * VipResult: one page of the game's VIP levels, each with its amount and what it costs on
     * each platform of the game (the amount at the game's discount); total is the page count.
     */
    private Object vipTable(Request req) {
        Store.Game g = st.game(req.getInt("gameid", 0));
        if (g == null) {
            return answer(1, "游戏不存在", null);
        }
        List<Store.VipLevel> levels = new ArrayList<>();
        for (Store.VipLevel v : st.vipLevels) {
            if (v.gameId == g.id) {
                levels.add(v);
            }
        }
        levels.sort(Comparator.comparingInt(v -> v.level));
        Store.Platform p = platform(g.platformId);
        Map<String, Object> platform = new LinkedHashMap<>();
        platform.put("name", p == null ? "" : p.name);
        platform.put("icon", p == null ? "" : p.icon);
        platform.put("discount", g.discount);
        DecimalFormat money = new DecimalFormat("0.##");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.VipLevel v : page(levels, req.getInt("page", 1), VIP_PAGE_SIZE)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("level", "VIP" + v.level);
            item.put("money", v.amount);
            item.put("condition", v.amount + "元");
            item.put("discount_money", Collections.singletonList(money.format(v.amount * Double.parseDouble(g.discount) / 10)));
            item.put("platform", Collections.singletonList(platform));
            items.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", pages(levels.size(), VIP_PAGE_SIZE));
        data.put("data", items);
        return answer(0, "ok", data);
    }

    /** GameWelfareResult: the welfare activities of gameid. */
    private Object welfare(Request req) {
        Store.Game g = st.game(req.getInt("gameid", 0));
        if (g == null) {
            return giftAnswer(1, "游戏不存在", null);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Welfare w : st.welfare) {
            if (w.gameId == g.id) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("welfareId", w.id);
                item.put("activityName", w.title);
                item.put("welfareContent", w.content);
                list.add(item);
            }
        }
        Map<String, Object> result = giftAnswer(0, "ok", null);
        result.put("dataList", list);
        return result;
    }

    /** The answer shape of GiftResult, BaseMesgResult and GameWelfareResult ("message", not "msg"). */
    private static Map<String, Object> giftAnswer(int code, String message, Object giftVo) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("message", message);
        if (giftVo != null) {
            result.put("getGiftVo", giftVo);
        }
        return result;
    }

    private Store.GiftClaim claim(int giftId, String userId) {
        for (Store.GiftClaim c : st.giftClaims) {
            if (c.giftId == giftId && c.userId.equals(userId)) {
                return c;
            }
        }
        return null;
    }

    private List<Integer> follows(String userId) {
        List<Integer> followed = st.gameFollows.get(userId);
        return followed == null ? Collections.<Integer>emptyList() : followed;
    }

    private String categoryName(int id) {
        for (Store.Category c : st.categories) {
            if (c.id == id) {
                return c.name;
            }
        }
        return "";
    }

    private Store.Platform platform(int id) {
        for (Store.Platform p : st.platforms) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    /** A discount in tenths ("4.5") as the fraction the app multiplies by ten ("0.45"). */
    private static String fraction(String tenths) {
        return new DecimalFormat("0.###").format(Double.parseDouble(tenths) / 10);
    }

    /** Page number page (from 1) of list. */
    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.min(list.size(), (Math.max(1, page) - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private static int pages(int count, int size) {
        return Math.max(1, (count + size - 1) / size);
    }
}
