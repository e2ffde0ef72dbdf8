package example.gamecenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static example.gamecenter.ApiServer.answer;

/**
 * Recharge and goods calls: app balance top-ups (PtbPayActivity), the discounted game recharge
 * and its order (DiscountChargeFragment, EnsureOrderActivity), order history, the recently recharged
 * games (home page) and the goods shop.
 * Billing is a stand-in: every order created here stays unpaid; only Store.payOrder pays one.
 * Several models pass their values in another order than CommonService names its keys; the
 * handlers read each key for what the app puts in it (noted at each handler).
 */
public class PayRoutes implements ApiServer.Routes {

    /** Keys the app signs for recharge, rechargeWechat, rechargeWechatWap (RechargeModel). */
    static final String[] TOPUP_SIGNED = {"amount", "appuserid", "cid", "os", "phone", "timestamp"};
    /** Keys RequestCenter signs for a game recharge payment. */
    static final String[] GAME_PAY_SIGNED = {"amount", "appuserid", "cid", "os", "pfgameid", "phone", "pid", "timestamp"};
    /** Keys HomePresenter signs for the recently recharged games. */
    static final String[] RECENT_SIGNED = {"appuserid", "os", "page", "pagesize"};
    static final String WECHAT_APP_ID = "wx00000000gamecenter";
    static final String WECHAT_PARTNER_ID = "1900000001";
    static final int PAGE_SIZE = 10;

    private Store st;

    @Override
    public void register(ApiServer server) {
        st = server.store();
        server.on("/index/pay/recharge", req -> topUp(req, "支付宝"));
        server.on("/index/pay/rechargeWechat", req -> topUp(req, "微信"));
        server.on("/index/pay/rechargeWechatWap", req -> topUp(req, "微信H5"));
        server.on("/index/user/getAppBalance", this::balance);
        server.on("/index/pay/getChargeList", this::chargeList);
        server.on("/index/pay/getUserAccount", this::userAccount);
        server.on("/index/pay/getDiscount", this::discount);
        server.on("/index/pay/getMinimumLading", req -> answer(0, "ok", st.minimumLading));
        server.on("/index/pay/getGameDenomination", this::denominations);
        server.on("/index/pay/checkGoodsIslogin", this::goodsLoginWarning);
        server.on("/index/recharge/rechargeali", this::gamePay);
        server.on("/index/pay/getGoodsServer", this::goodsServers);
        server.on("/index/pay/goodsSeverList", this::goodsList);
        server.on("/index/pay/getGoodsInfo", this::goodsInfo);
        server.on("/index/pay/getRecentPayGames", this::recentPayGames);
    }

    /**
     * An unpaid app balance top-up ("type" carries the recharge kind, "0"). The phone is signed but
     * not sent, so the user's phone on record is checked. The app shows the data of a failed
     * answer as its message, so failures carry the message there too. Alipay gets an order
     * string, WeChat the pay request fields, WeChat H5 the cashier page.
     */
    private Object topUp(Request req, String payType) {
        Store.User user = st.user(req.get("appuserid"));
        if (user == null) {
            return answer(1, "请先登录", "请先登录");
        }
        req.params.put("phone", user.phone);
        if (!req.signatureMatches(TOPUP_SIGNED)) {
            return answer(1, "签名错误", "签名错误");
        }
        BigDecimal amount = money(req.get("amount"));
        if (amount == null) {
            return answer(1, "请输入正确的充值金额", "请输入正确的充值金额");
        }
        Store.Order order = newOrder(user, "5", payType, amount, amount);
        if ("微信".equals(payType)) {
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("appid", WECHAT_APP_ID);
            params.put("partnerid", WECHAT_PARTNER_ID);
            params.put("prepayid", "wx" + order.id);
            params.put("package", "Sign=WXPay");
            params.put("noncestr", Request.md5(order.id + order.time));
            params.put("timestamp", String.valueOf(order.time / 1000));
            params.put("sign", Request.md5(params.toString()));
            return answer(0, "ok", params);
        }
        if ("微信H5".equals(payType)) {
            return answer(0, "ok", "https://pay.gamecenter.example/wap/cashier?orderid=" + order.id);
        }
        return answer(0, "ok", alipayOrder(order, "平台币充值"));
    }

    private Object balance(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        if (user == null) {
            return answer(1, "请先登录", null);
        }
        return answer(0, "ok", user.balance.setScale(2).toPlainString());
    }

    /**
     * The user's recharge records (paid orders), newest first, one page (from 1); "appuserid" and
     * "token" must match.
     */
    private Object chargeList(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        if (user == null || !req.get("token").equals(user.token)) {
            return answer(1, "请先登录", null);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = st.orders.size() - 1; i >= 0; i--) {
            Store.Order o = st.orders.get(i);
            if (o.paid && o.userId.equals(user.id)) {
                rows.add(orderRow(o));
            }
        }
        return answer(0, "ok", page(rows, req.getInt("page", 1)));
    }

    /**
     * The accounts named "gameid" on platform "platformid" in game "gamename" (AccountBindPresenter
     * passes account, platform id, game id in that order); an empty list when there is none.
     */
    private Object userAccount(Request req) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Store.GameAccount a : st.gameAccounts) {
            if (a.account.equals(req.get("gameid")) && String.valueOf(a.platformId).equals(req.get("platformid"))
                    && String.valueOf(a.gameId).equals(req.get("gamename"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("account", a.account);
                row.put("channel", a.channel);
                row.put("channelname", a.channelName);
                found.add(row);
            }
        }
        return answer(0, "ok", found);
    }

    /**
     * The discount of game "gameid" for account "account" as a fraction: the first-recharge one
     * until the account has a paid recharge of this game, then the refill one.
     */
    private Object discount(Request req) {
        Store.Game game = st.game(req.getInt("gameid", 0));
        if (game == null) {
            return answer(1, "游戏不存在", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("discount", fraction(discountOf(game, req.get("account"))));
        return answer(0, "ok", data);
    }

    /** Fixed amounts of game "pid" (checkVersion passes game id, then platform id); count 0 = found. */
    private Object denominations(Request req) {
        Store.Game game = st.game(req.getInt("pid", 0));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", game == null ? 1 : 0);
        data.put("ids", game == null ? null : game.denominations);
        return data;
    }

    private Object goodsLoginWarning(Request req) {
        Store.Goods goods = goods(req.getInt("goodsid", 0));
        if (goods == null) {
            return answer(1, "商品不存在", null);
        }
        return answer(0, "ok", goods.needLogin ? "该商品需要登录您的游戏账号发货，发货期间请勿登录游戏" : "");
    }

    /**
     * An unpaid game recharge (RequestCenter.aliPay): signed, by the signed-in user, to an account
     * of the game, at least the minimum and one of the fixed amounts if the game has them. The
     * price is the amount times the account's discount.
     */
    private Object gamePay(Request req) {
        if (!req.signatureMatches(GAME_PAY_SIGNED)) {
            return answer(1, "签名错误", null);
        }
        Store.User user = st.user(req.get("appuserid"));
        if (user == null || !req.get("token").equals(user.token)) {
            return answer(1, "请先登录", null);
        }
        Store.Game game = st.game(req.getInt("pfgameid", 0));
        Store.GameAccount account = null;
        for (Store.GameAccount a : st.gameAccounts) {
            if (game != null && a.gameId == game.id && a.account.equals(req.get("account"))
                    && String.valueOf(a.platformId).equals(req.get("pid"))) {
                account = a;
            }
        }
        if (account == null) {
            return answer(1, "该账号不存在", null);
        }
        BigDecimal amount = money(req.get("amount"));
        if (amount == null || amount.compareTo(new BigDecimal(st.minimumLading)) < 0) {
            return answer(1, "充值金额不能低于" + st.minimumLading + "元", null);
        }
        if (!game.denominations.isEmpty() && !game.denominations.contains(amount.stripTrailingZeros().toPlainString())) {
            return answer(1, "请选择固定的充值金额", null);
        }
        BigDecimal price = amount.multiply(new BigDecimal(fraction(discountOf(game, account.account)))).setScale(2, BigDecimal.ROUND_HALF_UP);
        Store.Order order = newOrder(user, "1", "支付宝", amount, price);
        order.gameId = game.id;
        order.platformId = account.platformId;
        order.account = account.account;
        return answer(0, "ok", alipayOrder(order, game.name + "充值"));
    }

    /**
     * The signed-in user's recently recharged games (the home page's shortcut): one row per game of
     * their paid game recharges, newest first, "pagesize" rows, in the shape of RecentPayGame.Order.
     */
    private Object recentPayGames(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        if (user == null) {
            return answer(1, "请先登录", null);
        }
        if (!req.signatureMatches(RECENT_SIGNED)) {
            return answer(1, "签名错误", null);
        }
        Set<Integer> seen = new LinkedHashSet<>();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = st.orders.size() - 1; i >= 0 && rows.size() < req.getInt("pagesize", PAGE_SIZE); i--) {
            Store.Order o = st.orders.get(i);
            Store.Game game = st.game(o.gameId);
            if (o.paid && "1".equals(o.type) && o.userId.equals(user.id) && game != null && seen.add(game.id)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", game.id);
                row.put("gameid", String.valueOf(game.id));
                row.put("pfgamename", game.name);
                row.put("gameicon", game.icon);
                row.put("platformid", String.valueOf(o.platformId));
                for (Store.Platform p : st.platforms) {
                    if (p.id == o.platformId) {
                        row.put("platformname", p.name);
                    }
                }
                row.put("account", o.account);
                row.put("type", "1");
                row.put("ispay", 1);
                row.put("show_discount", 1);
                row.put("frist_discount", fraction(game.discount));
                row.put("refill_discount", fraction(game.refillDiscount == null ? game.discount : game.refillDiscount));
                rows.add(row);
            }
        }
        return answer(0, "ok", rows);
    }

    /** The servers goods of game "goodsid" are sold for, each once. */
    private Object goodsServers(Request req) {
        Set<String> servers = new LinkedHashSet<>();
        for (Store.Goods g : st.goods) {
            if (String.valueOf(g.gameId).equals(req.get("goodsid"))) {
                servers.add(g.server);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String s : servers) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("server", s);
            rows.add(row);
        }
        return answer(0, "ok", rows);
    }

    /**
     * Goods of game "appuserid" on server "token" (all servers when empty), recommended first,
     * page "goodsid" (GoodsPresenter passes game id, server, page in those slots).
     */
    private Object goodsList(Request req) {
        List<Store.Goods> found = new ArrayList<>();
        for (Store.Goods g : st.goods) {
            if (String.valueOf(g.gameId).equals(req.get("appuserid"))
                    && (req.get("token").isEmpty() || g.server.equals(req.get("token")))) {
                found.add(g);
            }
        }
        found.sort(Comparator.comparingInt((Store.Goods g) -> -g.stick));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Goods g : found) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", String.valueOf(g.id));
            row.put("goodsname", g.name);
            row.put("money", g.price);
            row.put("server", g.server);
            row.put("stock", String.valueOf(g.stock));
            row.put("stick", g.stick);
            row.put("exchange_money", g.exchangeMoney);
            row.put("exchange_unit", g.exchangeUnit);
            row.put("exchange_ratio", g.exchangeRatio);
            rows.add(row);
        }
        return answer(0, "ok", page(rows, req.getInt("goodsid", 1)));
    }

    /** A product: its id and type, "1" game currency or "2" equipment. */
    private Object goodsInfo(Request req) {
        Store.Goods goods = goods(req.getInt("goodsid", 0));
        if (goods == null) {
            return answer(1, "商品不存在", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", goods.id);
        data.put("type", goods.exchangeMoney > 0 ? "1" : "2");
        return answer(0, "ok", data);
    }

    private Store.Order newOrder(Store.User user, String type, String payType, BigDecimal amount, BigDecimal money) {
        Store.Order order = new Store.Order();
        order.id = "GC" + st.newId();
        order.userId = user.id;
        order.type = type;
        order.payType = payType;
        order.amount = amount.setScale(2).toPlainString();
        order.money = money.setScale(2).toPlainString();
        order.time = System.currentTimeMillis();
        st.orders.add(order);
        return order;
    }

    /** The order in the shape of OrderHistoryResult.DataBean. */
    private Map<String, Object> orderRow(Store.Order o) {
        Store.Game game = st.game(o.gameId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("orderid", o.id);
        row.put("type", o.type);
        // a paid top-up is credited at once; a paid game recharge waits for the platform
        row.put("status", "5".equals(o.type) ? "已完成" : "支付成功");
        row.put("order_type", 1);
        row.put("pfgamename", game == null ? "" : game.name);
        row.put("gameicon", game == null ? "" : game.icon);
        row.put("account", o.account);
        row.put("amount", o.amount);
        row.put("money", o.money);
        row.put("pay_type", o.payType);
        row.put("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(o.time)));
        row.put("platform", String.valueOf(o.platformId));
        return row;
    }

    private static String alipayOrder(Store.Order order, String subject) {
        return "app_id=2021000000000000&out_trade_no=" + order.id + "&total_amount=" + order.money
                + "&subject=" + subject + "&sign=" + Request.md5(order.id + order.money);
    }

    private String discountOf(Store.Game game, String account) {
        for (Store.Order o : st.orders) {
            if (o.paid && "1".equals(o.type) && o.gameId == game.id && o.account.equals(account)
                    && game.refillDiscount != null) {
                return game.refillDiscount;
            }
        }
        return game.discount;
    }

    /** "4.5" (tenths) as "0.45". */
    private static String fraction(String tenths) {
        return new BigDecimal(tenths).movePointLeft(1).stripTrailingZeros().toPlainString();
    }

    /** A positive amount with at most two decimals, or null. */
    private static BigDecimal money(String text) {
        try {
            BigDecimal value = new BigDecimal(text.trim());
            return value.signum() > 0 && value.scale() <= 2 ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private Store.Goods goods(int id) {
        for (Store.Goods g : st.goods) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    /** {"data": rows of one page (from 1)}, the shape of the paged results' DataBeanX. */
    private static Map<String, Object> page(List<Map<String, Object>> rows, int page) {
        int from = Math.min(rows.size(), (Math.max(1, page) - 1) * PAGE_SIZE);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE))));
        return data;
    }
}
