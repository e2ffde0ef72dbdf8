package example.gamecenter;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static example.gamecenter.ApiServer.answer;

/**
 * Welfare and share-earning calls of the signed-in user: welfare (rebate) details, applications
 * and prize choices, the rebate lists, VIP error reports, share status / rates, commissions and
 * invited users, withdrawals. What a player charged is the sum of their paid game recharge
 * orders (Store.orders, type "1"; billing leaves them unpaid until Store.payOrder). Inviters earn
 * a commission on each paid recharge of the users they invited, credited to their app balance
 * when the recharge is paid (Store.payOrder); withdrawals take from that balance.
 */
public class WelfareRoutes implements ApiServer.Routes {

    static final int PAGE_SIZE = 10;

    private Store st;

    @Override
    public void register(ApiServer server) {
        st = server.store();
        server.on("/index/welfare/checkWelfareMsg", this::welfareDetail);
        server.on("/index/welfare/validate", this::chargedAccounts);
        server.on("/index/welfare/validateAmount", this::validateAmount);
        server.on("/index/welfare/applyWelfare", this::apply);
        server.on("/index/welfare/welfareApplyDetail", this::applyDetail);
        server.on("/index/welfare/choiceAward", this::choiceAward);
        server.on("/index/welfare/userApplyList", this::applyList);
        server.on("/index/welfare/getRebateList", this::rebateList);
        server.on("/Index/user/gameActivityApplyDel", this::cancelApply);
        server.on("/index/welfare/vipErrorCorrectionAdd", this::vipError);
        server.on("/index/share/getShareStatus", this::shareStatus);
        server.on("/index/share/getShareProfit", this::shareRates);
        server.on("/index/share/getTotalCommision", this::commissionTotals);
        server.on("/index/share/getCommisionList", this::commissionList);
        server.on("/index/share/getRegistTotal", this::inviteTotals);
        server.on("/index/share/getRegistList", this::inviteList);
        server.on("/index/pay/appwithdrawals", this::withdraw);
        server.on("/index/pay/appwithdrawalslist", this::withdrawals);
    }

    /** The answer of the entities that read "message" instead of "msg". */
    static Map<String, Object> reply(int code, String message, Object data) {
        Map<String, Object> result = answer(code, null, data);
        result.remove("msg");
        result.put("message", message);
        return result;
    }

    // ---- welfare ----

    private Object welfareDetail(Request req) {
        Store.Welfare w = welfare(req.getInt("welfareid", 0));
        if (w == null || w.gameId != req.getInt("gameid", 0)) {
            return reply(1, "福利不存在", null);
        }
        Store.Game game = st.game(w.gameId);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("title", w.title);
        d.put("gameIcon", game == null ? "" : game.icon);
        d.put("activityType", w.activityType);
        d.put("activityTime", w.activityTime);
        d.put("activityEndTime", w.activityEndTime);
        d.put("sendType", w.sendType);
        d.put("ortherSendType", w.sendTypeText);
        d.put("sendTime", w.sendTime);
        d.put("specialRemark", w.specialRemark);
        d.put("playerRemark", w.playerRemark);
        d.put("canJoin", isOpen(w, System.currentTimeMillis()) ? 1 : 0);
        List<Map<String, Object>> contents = new ArrayList<>();
        for (Store.WelfareTier t : w.tiers) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("awardTitle", t.awardTitle);
            c.put("award", t.award);
            c.put("chargeLimit", String.valueOf(t.chargeLimit));
            c.put("choiceNum", String.valueOf(t.choiceNum));
            c.put("choiceAward", t.choiceAward);
            contents.add(c);
        }
        d.put("welfareContentList", contents);
        Store.User user = st.user(req.get("appuserid"));
        List<Store.WelfareApply> mine = new ArrayList<>();
        Store.WelfareApply shown = null;
        int waiting = 0;
        for (Store.WelfareApply a : st.welfareApplies) {
            if (user != null && a.userId.equals(user.id) && a.welfareId == w.id) {
                mine.add(a);
                if (a.handleStatus == 7) {
                    waiting++;
                }
                // the newest one waiting for a choice, else the newest
                if (shown == null || shown.handleStatus != 7 || a.handleStatus == 7) {
                    shown = a;
                }
            }
        }
        if (shown != null) {
            Map<String, Object> summary = new LinkedHashMap<>();
            summary.put("appUserId", Integer.parseInt(user.id));
            summary.put("applyResultId", shown.id);
            summary.put("classifygameId", w.gameId);
            summary.put("listSize", mine.size());
            summary.put("waitChoiceAwardSize", waiting);
            d.put("applayList", summary);
        }
        return reply(0, "ok", d);
    }

    /** The accounts the user charged this game with, each once, with their channel. */
    private Object chargedAccounts(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        if (user == null) {
            return answer(1, "请先登录", null);
        }
        int gameId = req.getInt("gameid", 0);
        Map<String, Map<String, Object>> accounts = new LinkedHashMap<>();
        for (Store.Order o : paidRecharges()) {
            if (o.userId.equals(user.id) && o.gameId == gameId && !o.account.isEmpty() && !accounts.containsKey(o.account)) {
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("account", o.account);
                a.put("channel", "");
                a.put("channelname", "");
                for (Store.GameAccount ga : st.gameAccounts) {
                    if (ga.gameId == gameId && ga.account.equals(o.account)) {
                        a.put("channel", ga.channel);
                        a.put("channelname", ga.channelName);
                    }
                }
                accounts.put(o.account, a);
            }
        }
        return answer(0, "ok", new ArrayList<>(accounts.values()));
    }

    private Object validateAmount(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        Store.Welfare w = welfare(req.getInt("welfareid", 0));
        if (user == null) {
            return reply(1, "请先登录", null);
        }
        if (w == null || w.gameId != req.getInt("gameid", 0)) {
            return reply(1, "福利不存在", null);
        }
        long now = System.currentTimeMillis();
        String account = req.get("account");
        BigDecimal charged = charged(user, w, account, now);
        Store.WelfareApply applied = activeApply(user, w, account);
        int least = w.tiers.isEmpty() ? 0 : w.tiers.get(0).chargeLimit;
        boolean reach = !w.tiers.isEmpty() && charged.compareTo(new BigDecimal(least)) >= 0;
        boolean today = applied != null && sameDay(applied.time, now);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("activityDateApply", isOpen(w, now));
        d.put("amountMsg", (w.activityType == 1 ? "今日已充值" : "活动期间已充值") + money(charged) + "元");
        d.put("haveApplied", applied != null);
        d.put("todayApplied", today);
        d.put("applyResultId", applied == null ? 0 : applied.id);
        d.put("reach", reach);
        String blocked = applyBlock(w, applied, now);
        d.put("applyMsg", blocked != null ? blocked : reach ? "" : "未达到最低充值要求(满" + least + "元)");
        return reply(0, "ok", d);
    }

    /** The JSON body of WelfarePresenter.submitWelfareApplication. data: the new application's id. */
    private Object apply(Request req) {
        Store.User user = st.user(req.get("appUserId"));
        Store.Welfare w = welfare(req.getInt("welfareId", 0));
        long now = System.currentTimeMillis();
        String account = req.get("account").trim();
        if (user == null) {
            return reply(1, "请先登录", null);
        }
        if (w == null || w.gameId != req.getInt("classifygameId", 0)) {
            return reply(1, "福利不存在", null);
        }
        if (account.isEmpty() || req.get("roleName").trim().isEmpty() || req.get("server").trim().isEmpty()) {
            return reply(1, "请填写完整的账号、角色和区服", null);
        }
        if (w.playerRemark == 1 && req.get("remark").trim().isEmpty()) {
            return reply(1, "请填写备注", null);
        }
        if (!"1".equals(req.get("joinActivity"))) {
            return reply(1, "请先同意活动规则", null);
        }
        if (!isOpen(w, now)) {
            return reply(1, "活动不在进行中", null);
        }
        String blocked = applyBlock(w, activeApply(user, w, account), now);
        if (blocked != null) {
            return reply(1, blocked, null);
        }
        BigDecimal charged = charged(user, w, account, now);
        Store.WelfareApply a = new Store.WelfareApply();
        for (Store.WelfareTier t : w.tiers) {
            if (charged.compareTo(new BigDecimal(t.chargeLimit)) >= 0) {
                Store.ApplyTier at = new Store.ApplyTier();
                at.tier = t;
                // type 3 activities show a waiting choice as 7, the others as 1
                at.resultStatus = t.choiceNum > 0 ? (w.activityType == 3 ? 7 : 1) : 2;
                a.tiers.add(at);
            }
        }
        if (a.tiers.isEmpty()) {
            return reply(1, "充值金额未达到活动要求", null);
        }
        a.id = st.newId();
        a.userId = user.id;
        a.welfareId = w.id;
        a.gameId = w.gameId;
        a.accountType = req.get("phoneAccount");
        a.account = account;
        a.roleName = req.get("roleName").trim();
        a.server = req.get("server").trim();
        a.remark = req.get("remark").trim();
        a.chargeMoney = charged;
        a.time = now;
        a.handleStatus = waitingTiers(a) > 0 ? 7 : 2;
        st.welfareApplies.add(a);
        return reply(0, a.handleStatus == 7 ? "申请已提交，请选择奖品" : "申请已提交，请等待审核", a.id);
    }

    /** activityid: the application; only its owner sees it. */
    private Object applyDetail(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        Store.WelfareApply a = ownApply(user, req.getInt("activityid", 0));
        if (a == null) {
            return reply(1, "申请记录不存在", null);
        }
        Store.Welfare w = welfare(a.welfareId);
        Store.Game game = st.game(a.gameId);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("applyResultId", a.id);
        d.put("connectActivityId", a.welfareId);
        d.put("title", w.title);
        d.put("gameIcon", game == null ? "" : game.icon);
        d.put("activityType", w.activityType);
        d.put("activityTime", w.activityTime);
        d.put("activityEndTime", w.activityEndTime);
        d.put("joinActivityTime", time(a.time));
        d.put("commitTime", time(a.time));
        d.put("chargeMoney", a.chargeMoney.doubleValue());
        d.put("handleStatus", a.handleStatus);
        d.put("orderStatusMsg", statusText(a.handleStatus));
        d.put("fanAccount", a.account);
        d.put("server", a.server);
        d.put("role", a.roleName);
        d.put("playerMsg", a.remark);
        d.put("playerRemark", w.playerRemark);
        d.put("sendType", w.sendType);
        d.put("ortherSendType", w.sendTypeText);
        d.put("sendTime", w.sendTime);
        d.put("autoSend", 0);
        List<Map<String, Object>> codes = new ArrayList<>();
        for (String code : a.codes) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("codeMsg", code);
            c.put("money", 0);
            c.put("showCopy", true);
            codes.add(c);
        }
        d.put("sendMsg", codes);
        List<Map<String, Object>> contents = new ArrayList<>();
        for (Store.ApplyTier at : a.tiers) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("welfareContentId", at.tier.id);
            c.put("subApplyId", a.id + "-" + at.tier.id);
            c.put("awardTitle", at.tier.awardTitle);
            c.put("award", at.tier.award);
            c.put("chargeLimit", at.tier.chargeLimit);
            c.put("choiceAward", at.tier.choiceAward);
            c.put("choiceNum", at.tier.choiceNum);
            c.put("choiceAwardStatus", at.receiveAward.isEmpty() ? 0 : 1);
            c.put("receiveAward", at.receiveAward);
            c.put("resultStatus", at.resultStatus);
            // the screen opens the chooser for the first entry, so a tier waiting for a choice goes first
            if (isWaiting(at)) {
                contents.add(0, c);
            } else {
                contents.add(c);
            }
        }
        Map<String, Object> extend = new LinkedHashMap<>();
        extend.put("errorMsg", a.errorMsg);
        extend.put("welfareContentList", contents);
        d.put("extendData", extend);
        return reply(0, "ok", d);
    }

    /** The JSON body of WelfareApplyPresenter.submitApply: the prizes picked for one tier. */
    private Object choiceAward(Request req) {
        Store.User user = st.user(req.get("appUserId"));
        Store.WelfareApply a = ownApply(user, req.getInt("applyResultId", 0));
        if (a == null) {
            return reply(1, "申请记录不存在", null);
        }
        Store.ApplyTier tier = null;
        for (Store.ApplyTier at : a.tiers) {
            if (at.tier.id == req.getInt("welfareContentId", 0)) {
                tier = at;
            }
        }
        if (tier == null || !isWaiting(tier)) {
            return reply(1, "该奖励无需选择", null);
        }
        JsonElement picked = new JsonParser().parse(req.get("receiveAward").isEmpty() ? "[]" : req.get("receiveAward"));
        Set<String> awards = new HashSet<>();
        List<String> ordered = new ArrayList<>();
        for (JsonElement e : picked.getAsJsonArray()) {
            if (!tier.tier.choiceAward.contains(e.getAsString()) || !awards.add(e.getAsString())) {
                return reply(1, "奖品选择有误", null);
            }
            ordered.add(e.getAsString());
        }
        if (ordered.size() != tier.tier.choiceNum) {
            return reply(1, "请选择" + tier.tier.choiceNum + "个奖品", null);
        }
        tier.receiveAward = ordered;
        tier.resultStatus = 2;
        if (waitingTiers(a) == 0) {
            a.handleStatus = 2;
        }
        return reply(0, "奖品选择成功，请等待审核", a.id);
    }

    /** status "0" (or none) lists every application of the user, else those in that status. */
    private Object applyList(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        if (user == null) {
            return reply(1, "请先登录", null);
        }
        int status = req.getInt("status", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.WelfareApply a : newestFirst(user)) {
            if (status != 0 && a.handleStatus != status) {
                continue;
            }
            Store.Welfare w = welfare(a.welfareId);
            Store.Game game = st.game(a.gameId);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("applyResultId", a.id);
            r.put("welfareId", a.welfareId);
            r.put("classifyGameId", a.gameId);
            r.put("title", w.title);
            r.put("gameIcon", game == null ? "" : game.icon);
            r.put("activityType", w.activityType);
            r.put("activityTime", w.activityTime);
            r.put("activityEndTime", w.activityEndTime);
            r.put("account", a.account);
            r.put("appLyTime", time(a.time));
            r.put("handleStatus", a.handleStatus);
            r.put("hStatusText", statusText(a.handleStatus));
            r.put("playerRemark", w.playerRemark);
            r.put("contactCustomerService", a.handleStatus == 4);
            r.put("showApplyAgain", a.handleStatus == 5 && isOpen(w, System.currentTimeMillis()));
            rows.add(r);
        }
        Map<String, Object> result = reply(0, "ok", null);
        result.put("dataList", page(rows, req.getInt("page", 1), PAGE_SIZE));
        return result;
    }

    /** The older rebate list: the same applications in RebateListAdapter's terms. */
    private Object rebateList(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        if (user == null) {
            return answer(1, "请先登录", null);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.WelfareApply a : newestFirst(user)) {
            Store.Welfare w = welfare(a.welfareId);
            Store.Game game = st.game(a.gameId);
            Store.Platform platform = game == null ? null : platform(game.platformId);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", a.id);
            r.put("gamename", game == null ? "" : game.name);
            r.put("gameicon", game == null ? "" : game.icon);
            r.put("platformname", platform == null ? "" : platform.name);
            r.put("platformicon", platform == null ? "" : platform.icon);
            r.put("account", a.account);
            r.put("nickname", a.roleName);
            r.put("server", a.server);
            r.put("money", money(a.chargeMoney));
            r.put("remark", a.remark);
            r.put("create_time", time(a.time));
            r.put("time", w.activityEndTime.isEmpty() ? w.activityTime : w.activityTime + "~" + w.activityEndTime);
            // 1 under review, 2 being handled, 3 sent, 4 refused, 5 not reached
            int status = a.handleStatus == 3 ? 2 : a.handleStatus == 4 ? 3 : a.handleStatus == 5 ? 4 : a.handleStatus == 6 ? 5 : 1;
            r.put("status", status);
            r.put("show_status", statusText(a.handleStatus));
            r.put("result_remark", a.handleStatus == 4 ? String.join(",", a.codes) : a.errorMsg);
            rows.add(r);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", page(rows, req.getInt("page", 1), Math.max(1, req.getInt("pagesize", PAGE_SIZE))));
        return answer(0, "ok", data);
    }

    /** Withdraws an application that nobody has handled yet. */
    private Object cancelApply(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        Store.WelfareApply a = ownApply(user, req.getInt("applyid", 0));
        if (a == null) {
            return answer(1, "申请记录不存在", null);
        }
        if (a.handleStatus != 2 && a.handleStatus != 7) {
            return answer(1, "该申请已处理，无法撤销", null);
        }
        st.welfareApplies.remove(a);
        return answer(0, "已撤销", null);
    }

    private Object vipError(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        if (user == null) {
            return answer(1, "请先登录", null);
        }
        if (st.game(req.getInt("gameid", 0)) == null) {
            return answer(1, "游戏不存在", null);
        }
        if (req.files.isEmpty()) {
            return answer(1, "请上传VIP等级截图", null);
        }
        if (req.getInt("filecount", -1) != req.files.size()) {
            return answer(1, "截图上传不完整，请重试", null);
        }
        Store.VipErrorReport report = new Store.VipErrorReport();
        report.userId = user.id;
        report.gameId = req.getInt("gameid", 0);
        report.content = req.get("content");
        report.images.addAll(req.files.values());
        st.vipErrorReports.add(report);
        return answer(0, "提交成功，我们会尽快核实", null);
    }

    // ---- share ----

    /** data "1" when commissions are paid (some rate above 0), "0" when not. */
    private Object shareStatus(Request req) {
        if (st.user(req.get("appuserid")) == null) {
            return answer(1, "请先登录", null);
        }
        Store.ShareRates r = st.shareRates;
        return answer(0, "ok", r.firstpay > 0 || r.refill > 0 || r.comment > 0 ? "1" : "0");
    }

    private Object shareRates(Request req) {
        if (st.user(req.get("appuserid")) == null) {
            return answer(1, "请先登录", null);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("firstpay_commision", st.shareRates.firstpay);
        d.put("refillpay_commision", st.shareRates.refill);
        d.put("comment_commision", st.shareRates.comment);
        return answer(0, "ok", d);
    }

    private Object commissionTotals(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        if (user == null) {
            return answer(1, "请先登录", null);
        }
        long now = System.currentTimeMillis();
        BigDecimal all = BigDecimal.ZERO;
        BigDecimal today = BigDecimal.ZERO;
        BigDecimal yesterday = BigDecimal.ZERO;
        for (Store.Order o : invitedRecharges(user)) {
            BigDecimal c = st.commission(o);
            all = all.add(c);
            if (sameDay(o.time, now)) {
                today = today.add(c);
            } else if (sameDay(o.time, now - 24L * 3600 * 1000)) {
                yesterday = yesterday.add(c);
            }
        }
        return answer(0, "ok", totals(money(all), money(today), money(yesterday)));
    }

    private Object commissionList(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        if (user == null) {
            return answer(1, "请先登录", null);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Order o : invitedRecharges(user)) {
            Store.Game game = st.game(o.gameId);
            Store.Platform platform = platform(o.platformId);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("create_time", time(o.time));
            r.put("amount", o.amount);
            r.put("money", money(st.commission(o)));
            r.put("platform", platform == null ? "" : platform.name);
            r.put("pfgamename", game == null ? "" : game.name);
            r.put("account", o.account);
            r.put("phone", maskedPhone(st.user(o.userId)));
            rows.add(0, r);
        }
        return answer(0, "ok", list(page(rows, req.getInt("page", 1), PAGE_SIZE)));
    }

    private Object inviteTotals(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        if (user == null) {
            return answer(1, "请先登录", null);
        }
        long now = System.currentTimeMillis();
        int all = 0;
        int today = 0;
        int yesterday = 0;
        for (Store.User u : invited(user)) {
            all++;
            if (sameDay(u.registeredAt, now)) {
                today++;
            } else if (sameDay(u.registeredAt, now - 24L * 3600 * 1000)) {
                yesterday++;
            }
        }
        return answer(0, "ok", totals("" + all, "" + today, "" + yesterday));
    }

    private Object inviteList(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        if (user == null) {
            return answer(1, "请先登录", null);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.User u : invited(user)) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("create_time", time(u.registeredAt));
            r.put("phone", maskedPhone(u));
            rows.add(0, r);
        }
        return answer(0, "ok", list(page(rows, req.getInt("page", 1), PAGE_SIZE)));
    }

    // ---- withdrawals ----

    /** Form of WithdrawalModel.submitBind; the money leaves the balance at once. data: the balance left. */
    private Object withdraw(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        if (user == null) {
            return answer(1, "请先登录", null);
        }
        if (!user.paypwdSet) {
            return answer(1, "请先设置安全密码", null);
        }
        if (req.get("paypwd").isEmpty()) {
            return answer(1, "安全密码不能为空", null);
        }
        BigDecimal money;
        try {
            money = new BigDecimal(req.get("money").trim());
        } catch (NumberFormatException e) {
            return answer(1, "提现金额有误", null);
        }
        if (money.signum() <= 0 || money.scale() > 2) {
            return answer(1, "提现金额有误", null);
        }
        if (req.get("alipayaccount").trim().isEmpty() || req.get("alipayname").trim().isEmpty()) {
            return answer(1, "请填写支付宝账号和真实姓名", null);
        }
        if (money.compareTo(user.balance) > 0) {
            return answer(1, "余额不足，可提现" + money(user.balance) + "元", null);
        }
        user.balance = user.balance.subtract(money).setScale(2, RoundingMode.HALF_UP);
        Store.Withdrawal wd = new Store.Withdrawal();
        wd.id = st.newId();
        wd.userId = user.id;
        wd.alipayAccount = req.get("alipayaccount").trim();
        wd.alipayName = req.get("alipayname").trim();
        wd.money = money;
        wd.time = System.currentTimeMillis();
        wd.status = "待审核";
        st.withdrawals.add(wd);
        return answer(0, "提现申请已提交", money(user.balance));
    }

    private Object withdrawals(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        if (user == null) {
            return answer(1, "请先登录", null);
        }
        BigDecimal asked = BigDecimal.ZERO;
        BigDecimal paid = BigDecimal.ZERO;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Withdrawal wd : st.withdrawals) {
            if (!wd.userId.equals(user.id)) {
                continue;
            }
            asked = asked.add(wd.money);
            if ("审核通过".equals(wd.status)) {
                paid = paid.add(wd.money);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("alipay_username", wd.alipayAccount);
            r.put("money", money(wd.money));
            r.put("create_time", time(wd.time));
            r.put("status", wd.status);
            r.put("remark", wd.remark);
            rows.add(0, r);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", rows.size());
        data.put("count_money", money(asked));
        data.put("success_money", money(paid));
        data.put("data", page(rows, req.getInt("page", 1), Math.max(1, req.getInt("pagesize", PAGE_SIZE))));
        return answer(0, "ok", data);
    }

    // ---- helpers ----

    private List<Store.Order> paidRecharges() {
        List<Store.Order> paid = new ArrayList<>();
        for (Store.Order o : st.orders) {
            if (o.paid && "1".equals(o.type)) {
                paid.add(o);
            }
        }
        return paid;
    }

    private List<Store.Order> invitedRecharges(Store.User inviter) {
        List<Store.Order> found = new ArrayList<>();
        for (Store.Order o : paidRecharges()) {
            Store.User payer = st.user(o.userId);
            if (payer != null && inviter.id.equals(payer.inviter)) {
                found.add(o);
            }
        }
        return found;
    }

    private List<Store.User> invited(Store.User inviter) {
        List<Store.User> found = new ArrayList<>();
        for (Store.User u : st.users) {
            if (inviter.id.equals(u.inviter)) {
                found.add(u);
            }
        }
        return found;
    }

    /**
     * What the user charged the welfare's game with this account in the activity's time: today
     * (type 1), since the start (type 3), or within start and end (2, 4; 3 too when it has an end).
     */
    private BigDecimal charged(Store.User user, Store.Welfare w, String account, long now) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Order o : paidRecharges()) {
            if (!o.userId.equals(user.id) || o.gameId != w.gameId || !o.account.equals(account)) {
                continue;
            }
            boolean counted = w.activityType == 1 ? sameDay(o.time, now)
                    : o.time >= parse(w.activityTime) && (w.activityEndTime.isEmpty() || o.time <= parse(w.activityEndTime));
            if (counted) {
                sum = sum.add(new BigDecimal(o.amount));
            }
        }
        return sum;
    }

    private boolean isOpen(Store.Welfare w, long now) {
        return now >= parse(w.activityTime) && (w.activityEndTime.isEmpty() || now <= parse(w.activityEndTime));
    }

    /** The user's latest application for this welfare and account that did not fail. */
    private Store.WelfareApply activeApply(Store.User user, Store.Welfare w, String account) {
        Store.WelfareApply found = null;
        for (Store.WelfareApply a : st.welfareApplies) {
            if (a.userId.equals(user.id) && a.welfareId == w.id && a.account.equals(account) && a.handleStatus != 5) {
                found = a;
            }
        }
        return found;
    }

    /** Why applying again is refused: once a day for single-day activities, else once. */
    private String applyBlock(Store.Welfare w, Store.WelfareApply applied, long now) {
        if (applied == null) {
            return null;
        }
        if (w.activityType == 1) {
            return sameDay(applied.time, now) ? "该账号今日已申请" : null;
        }
        return "该账号已申请过此活动";
    }

    private static boolean isWaiting(Store.ApplyTier at) {
        return at.tier.choiceNum > 0 && at.receiveAward.isEmpty() && (at.resultStatus == 1 || at.resultStatus == 7);
    }

    private static int waitingTiers(Store.WelfareApply a) {
        int n = 0;
        for (Store.ApplyTier at : a.tiers) {
            n += isWaiting(at) ? 1 : 0;
        }
        return n;
    }

    private Store.WelfareApply ownApply(Store.User user, int id) {
        for (Store.WelfareApply a : st.welfareApplies) {
            if (user != null && a.id == id && a.userId.equals(user.id)) {
                return a;
            }
        }
        return null;
    }

    private List<Store.WelfareApply> newestFirst(Store.User user) {
        List<Store.WelfareApply> mine = new ArrayList<>();
        for (Store.WelfareApply a : st.welfareApplies) {
            if (a.userId.equals(user.id)) {
                mine.add(a);
            }
        }
        Collections.reverse(mine);
        return mine;
    }

    private Store.Welfare welfare(int id) {
        for (Store.Welfare w : st.welfare) {
            if (w.id == id) {
                return w;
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

    static String statusText(int handleStatus) {
        switch (handleStatus) {
            case 2: return "待审核";
            case 3: return "审核通过";
            case 4: return "已发放";
            case 5: return "申请失败";
            case 6: return "未达标";
            case 7: return "待选择奖品";
            default: return "处理中";
        }
    }

    private static Map<String, Object> totals(String all, String today, String yesterday) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("all", all);
        d.put("today", today);
        d.put("yesterday", yesterday);
        return d;
    }

    private static Map<String, Object> list(List<Map<String, Object>> rows) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("data", rows);
        return d;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static String maskedPhone(Store.User u) {
        if (u == null || u.phone.length() < 7) {
            return u == null ? "" : u.phone;
        }
        return u.phone.substring(0, 3) + "****" + u.phone.substring(u.phone.length() - 4);
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(millis));
    }

    private static boolean sameDay(long a, long b) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        return day.format(new java.util.Date(a)).equals(day.format(new java.util.Date(b)));
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException("bad time in seed.json: " + time, e);
        }
    }
}
