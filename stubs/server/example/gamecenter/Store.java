package example.gamecenter;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's state. The catalogue and the app-level data come from seed.json (its top-level keys
 * are the field names below); users, posts, messages and the uploads come from use.
 */
public class Store {

    // seed.json: catalogue
    public List<Platform> platforms = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Game> games = new ArrayList<>();
    public List<Gift> gifts = new ArrayList<>();
    public List<OpenServer> openServers = new ArrayList<>();
    public List<Strategy> strategies = new ArrayList<>();
    public List<VipLevel> vipLevels = new ArrayList<>();
    public List<Welfare> welfare = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();

    // seed.json: app-level data
    public Version version;
    public List<Map<String, Object>> payTypes = new ArrayList<>();
    /** The recharge switch initPayType answers: "1" shows 充值, "2" hides it, "3" shows it too. */
    public String rechargeStatus;
    public List<Notice> notices = new ArrayList<>();
    /** Customer service, in the shape of UserServiceResult.DataBean. */
    public Map<String, Object> service;
    /** Score points one share earns. */
    public int shareScore;

    // from use
    public final List<User> users = new ArrayList<>();
    public final List<Post> posts = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    /** Per user id ("" for guests): the newest post id the user has read. */
    public final Map<String, Integer> forumReadUpTo = new HashMap<>();
    public final List<Map<String, String>> feedback = new ArrayList<>();
    public final List<Map<String, String>> dotUploads = new ArrayList<>();
    public int dotCount;
    public final List<Map<String, String>> monitorReports = new ArrayList<>();
    /** SMS codes issued and not yet used, by "type:phone" (type 1 register, 2 reset password, 3 payment password). */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded avatar images by their URL. */
    public final Map<String, byte[]> icons = new HashMap<>();

    // downloads (DownloadRoutes)
    /** seed.json: games offered only as per-user channel sub-packages; their download_url stays empty until built. */
    public List<Integer> subPackageGames = new ArrayList<>();
    /** Built sub-packages, "appuserid/pfgameid/platformid" -> file URL. */
    public final Map<String, String> subPackages = new HashMap<>();
    /** postDownloadRecord, uploadGames, postErrorMessage (installs of the app's own update), gameDownloadPushMessage. */
    public final List<Map<String, String>> downloadRecords = new ArrayList<>();
    public final List<Map<String, String>> installedGamesReports = new ArrayList<>();
    public final List<Map<String, String>> selfUpdateReports = new ArrayList<>();
    public final List<Map<String, String>> downloadPushes = new ArrayList<>();

    // pay (PayRoutes)
    /** seed.json: the least amount (yuan) of a discounted game recharge. */
    public String minimumLading;
    /** seed.json: the players' accounts on the platforms, which game recharges go to. */
    public List<GameAccount> gameAccounts = new ArrayList<>();
    /** Payment orders; they stay unpaid until payOrder marks one paid. */
    public final List<Order> orders = new ArrayList<>();

    // home (HomeRoutes)
    /** seed.json: the home page plates; their games are picked from the catalogue. */
    public List<HomePlate> homePlates = new ArrayList<>();
    /** seed.json: banners and link images at the top of the home page (image and advert fields). */
    public List<Map<String, String>> homeBanners = new ArrayList<>();
    public List<Map<String, String>> homeLinks = new ArrayList<>();
    /** seed.json: the awards every user is given once, the first time the app asks for awards. */
    public List<Award> newUserAwards = new ArrayList<>();
    /** Awards given to users; an award is sent to the app once. */
    public final List<Award> awards = new ArrayList<>();
    /** Users that were given the new-user awards. */
    public final List<String> awardedUsers = new ArrayList<>();
    /** Push registrations by device token: user id ("0" for guests) and os type. */
    public final Map<String, String[]> pushTokens = new HashMap<>();

    // detail (DetailRoutes)
    /** Followed games: user id -> game ids. */
    public final Map<String, List<Integer>> gameFollows = new HashMap<>();
    /** Gift codes handed out; a user claims a gift once. */
    public final List<GiftClaim> giftClaims = new ArrayList<>();

    // welfare (WelfareRoutes)
    /** seed.json: commission rates paid to inviters on the recharges of the users they invited. */
    public ShareRates shareRates = new ShareRates();
    public final List<WelfareApply> welfareApplies = new ArrayList<>();
    public final List<VipErrorReport> vipErrorReports = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    /** Ids of the paid game recharge orders whose commission was credited to the inviter's balance. */
    public final List<String> commissionOrders = new ArrayList<>();

    // community (CommunityRoutes)
    /** Replies to posts. */
    public final List<Reply> replies = new ArrayList<>();
    /** Followed users: user id -> ids of the users they follow. */
    public final Map<String, List<String>> userFollows = new HashMap<>();
    /** The game types (category ids) each user picked as liked. */
    public final Map<String, List<Integer>> likedGameTypes = new HashMap<>();
    /** Images uploaded with posts and replies, by their URL. */
    public final Map<String, byte[]> forumImages = new HashMap<>();

    // comments (CommentRoutes)
    /** seed.json: game comments and replies to them; more come from use. */
    public List<Comment> comments = new ArrayList<>();
    /** Images uploaded with comments, by their URL. */
    public final Map<String, byte[]> commentImages = new HashMap<>();

    // user centre (UserRoutes)
    /** seed.json: the app's VIP grades by the points (User.score) they need, lowest first. */
    public List<AppVip> appVips = new ArrayList<>();
    /** The events already turned into messages, by key ("comment:<id>", "notice:<id>:<user id>" ...). */
    public final java.util.Set<String> messageSources = new java.util.HashSet<>();

    private int lastId = 1000;

    static Store seeded() {
        try (InputStream in = Store.class.getResourceAsStream("/example/gamecenter/seed.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Store.class);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    /** A new id for anything created by use. */
    public synchronized int newId() {
        return ++lastId;
    }

    /**
     * Marks the order paid, as a payment notice would: an app balance top-up (type "5") is
     * credited to its user at once; a game recharge (type "1") gives its user a point a whole
     * yuan, and its commission to the inviter of its user. Only tests call this; nothing the app
     * sends pays an order.
     */
    public synchronized Order payOrder(String orderId) {
        for (Order o : orders) {
            if (o.id.equals(orderId) && !o.paid) {
                o.paid = true;
                User u = user(o.userId);
                if ("5".equals(o.type) && u != null) {
                    u.balance = u.balance.add(new java.math.BigDecimal(o.amount));
                }
                if ("1".equals(o.type) && u != null) {
                    u.score += new java.math.BigDecimal(o.money).intValue();
                }
                User inviter = u == null || u.inviter.isEmpty() ? null : user(u.inviter);
                if ("1".equals(o.type) && inviter != null) {
                    inviter.balance = inviter.balance.add(commission(o)).setScale(2, java.math.RoundingMode.HALF_UP);
                    commissionOrders.add(o.id);
                }
                return o;
            }
        }
        return null;
    }

    public Game game(int id) {
        for (Game g : games) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    /** A new account for this phone (or the existing one), with a fresh token. */
    public synchronized User register(String phone, String nickname) {
        User u = null;
        for (User existing : users) {
            if (existing.phone.equals(phone)) {
                u = existing;
            }
        }
        if (u == null) {
            u = new User();
            u.id = String.valueOf(newId());
            u.phone = phone;
            u.nickname = nickname;
            users.add(u);
        }
        u.token = Integer.toHexString(newId() * 7919) + u.id;
        return u;
    }

    /** The user with this id or this token, or null. */
    /** The commission of a paid game recharge: its money times the first-pay rate for the payer's first paid recharge, else the refill rate. */
    public java.math.BigDecimal commission(Order o) {
        boolean first = true;
        for (Order earlier : orders) {
            if (earlier == o) {
                break;
            }
            first &= !(earlier.paid && "1".equals(earlier.type) && earlier.userId.equals(o.userId));
        }
        double rate = first ? shareRates.firstpay : shareRates.refill;
        return new java.math.BigDecimal(o.money).multiply(java.math.BigDecimal.valueOf(rate))
                .divide(new java.math.BigDecimal(100), 2, java.math.RoundingMode.HALF_UP);
    }

    public User user(String idOrToken) {
        for (User u : users) {
            if (u.id.equals(idOrToken) || idOrToken.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    public static class Platform {
        public int id;
        public String name;
        public String icon;
    }

    public static class Category {
        public int id;
        public String name;
    }

    public static class Game {
        public int id;
        public String name;
        public String icon;
        public int platformId;
        public int categoryId;
        public String downloadUrl;
        public String packageName;
        /** Package size as shown, e.g. "512M". */
        public String size;
        /** Version name as shown, e.g. "1.2.0". */
        public String version;
        public String discount;
        /** Discount (in tenths, like discount) of recharges after the first one of an account. */
        public String refillDiscount;
        /** Fixed recharge amounts; empty means any amount. */
        public List<String> denominations = new ArrayList<>();
        public List<String> tags;
        public String desc;
        /** 4: an H5 game, played in a web page at downloadUrl (or its sub-package) instead of installed. */
        public int device;
        /** The note shown under the game's server openings. */
        public String remark;
    }

    public static class Gift {
        public int id;
        public int gameId;
        public String name;
        public String content;
        public int stock;
        public int total;
    }

    /** A gift code given to a user. */
    public static class GiftClaim {
        public int giftId;
        public String userId;
        public String code;
        public long time;
    }

    public static class OpenServer {
        public int id;
        public int gameId;
        public String serverName;
        public String openTime;
    }

    public static class Strategy {
        public int id;
        public int gameId;
        public String title;
        public String content;
        public String time;
    }

    public static class VipLevel {
        public int gameId;
        public int level;
        public int amount;
    }

    public static class Welfare {
        public int id;
        public int gameId;
        public String title;
        public String content;
        // the rebate activity (WelfareRoutes)
        /** 1 single-day recharge, 2 and 4 recharge within the period, 3 recharge since the start. */
        public int activityType;
        /** "yyyy-MM-dd HH:mm"; the end is "" for an activity without one. */
        public String activityTime = "";
        public String activityEndTime = "";
        /** How awards are sent: 1 game mail, 2 to the role, 3 bag, 4 sendTypeText. */
        public int sendType;
        public String sendTypeText = "";
        public String sendTime = "";
        public String specialRemark = "";
        /** 1: the player has to write a remark when applying. */
        public int playerRemark;
        /** Award tiers by least recharge, lowest first. */
        public List<WelfareTier> tiers = new ArrayList<>();
    }

    /** An award tier: fixed award and/or choiceNum awards picked from choiceAward. */
    public static class WelfareTier {
        public int id;
        public int chargeLimit;
        public String awardTitle = "";
        public String award = "";
        public List<String> choiceAward = new ArrayList<>();
        public int choiceNum;
    }

    /**
     * A welfare application. handleStatus: 2 under review, 7 awards to choose, 3 passed, 4 sent
     * (codes), 5 wrong information (may apply again; errorMsg), 6 recharge not reached.
     */
    public static class WelfareApply {
        public int id;
        public String userId;
        public int welfareId;
        public int gameId;
        public String accountType = "";
        public String account;
        public String roleName;
        public String server;
        public String remark = "";
        public java.math.BigDecimal chargeMoney;
        public int handleStatus;
        public long time;
        public String errorMsg = "";
        public List<String> codes = new ArrayList<>();
        public List<ApplyTier> tiers = new ArrayList<>();
    }

    /** A reached tier of an application; resultStatus as the app shows it (1/7 choose, 2 review, 4 sent). */
    public static class ApplyTier {
        public WelfareTier tier;
        public List<String> receiveAward = new ArrayList<>();
        public int resultStatus;
    }

    public static class VipErrorReport {
        public String userId;
        public int gameId;
        public String content;
        public List<byte[]> images = new ArrayList<>();
    }

    /** status: 待审核, 审核通过, 审核不通过 (money returned to the balance). */
    public static class Withdrawal {
        public int id;
        public String userId;
        public String alipayAccount;
        public String alipayName;
        public java.math.BigDecimal money;
        public long time;
        public String status;
        public String remark = "";
    }

    /** Commission rates in percent: on an invited user's first recharge, later ones, and comments. */
    public static class ShareRates {
        public double firstpay;
        public double refill;
        public double comment;
    }

    public static class Goods {
        public int id;
        public int gameId;
        public String name;
        public String server;
        public String price;
        public int stock;
        /** 2 marks a recommended item. */
        public int stick;
        /** Game currency: exchangeMoney yuan buy exchangeRatio exchangeUnit; 0 for equipment. */
        public int exchangeMoney;
        public String exchangeRatio = "";
        public String exchangeUnit = "";
        /** Whether the seller has to log in to the buyer's game account to deliver it. */
        public boolean needLogin;
    }

    public static class GameAccount {
        public String account;
        public int gameId;
        public int platformId;
        public String channel;
        public String channelName;
    }

    /** type: "5" app balance top-up, "1" game recharge, "6" a question's reward; payType: 支付宝, 微信, 微信H5. */
    public static class Order {
        public String id;
        public String userId;
        public String type;
        public String payType;
        /** Face value, and the money to pay after the discount. */
        public String amount;
        public String money;
        public int gameId;
        public int platformId;
        public String account = "";
        public long time;
        public boolean paid;
    }

    /**
     * A home plate: games of the catalogue, of one category and/or platform when given (0 = any),
     * ordered by "order": "" catalogue order, "new" newest first, "downloads" most downloaded first.
     * style is the app's row kind; recommend is an advert shown under the plate.
     */
    public static class HomePlate {
        public String key;
        public String name;
        public String style;
        public int categoryId;
        public int platformId;
        public String order = "";
        public Map<String, String> recommend;
    }

    /** type "1" a red packet (money, shareUrl), "2" a gift of game gameId (title, content). */
    public static class Award {
        public int id;
        public String userId;
        public String type;
        public String money;
        public String title;
        public String content;
        public String shareUrl;
        public int gameId;
        public boolean sent;
    }

    /** The current app release; apps below minVersionCode must update. */
    public static class Version {
        public int versionCode;
        public String versionName;
        public int minVersionCode;
        public String downloadUrl;
        public String desc;
    }

    /** A grade of the app's VIP table. */
    public static class AppVip {
        public String name;
        public int score;
        public String privilege;
    }

    public static class Notice {
        public int id;
        public String title;
        public String content;
        public String time;
    }

    public static class User {
        public String id;
        public String phone;
        public String nickname;
        public String token;
        /** Points: a point a whole yuan of each paid game recharge, plus shareScore a share. */
        public int score;
        /** App balance (yuan), raised by paid top-ups. */
        public java.math.BigDecimal balance = java.math.BigDecimal.ZERO;
        /** The login password as last sent (RSA cipher text; the server cannot read it). */
        public String password = "";
        /** The payment password as last sent (cipher text), and whether one has been set. */
        public String paypwd = "";
        public boolean paypwdSet;
        public String icon = "";
        /** Id of the user whose invite code this user registered with, or "". */
        public String inviter = "";
        public long registeredAt = System.currentTimeMillis();
    }

    /** A community post; time is in seconds. */
    public static class Post {
        public int id;
        public String userId;
        public String content;
        public long time;
        /** "0" a post, "1" a question. */
        public String articleType = "0";
        public int gameId;
        /** A question's reward (yuan) and state: "0" open, "1" solved, "2" closed. */
        public String money = "0";
        public String accepted = "0";
        /** The unpaid order a question's reward waits on ("" when none): until it is paid, the feed leaves it out. */
        public String orderId = "";
        public List<String> images = new ArrayList<>();
        /** Ids of the users who liked it. */
        public List<String> likes = new ArrayList<>();
    }

    /** A reply to post postId; time is in seconds. */
    public static class Reply {
        public int id;
        public int postId;
        public String userId;
        public String content;
        public int gameId;
        public long time;
        public List<String> images = new ArrayList<>();
        public List<String> likes = new ArrayList<>();
        public boolean accepted;
    }

    /** A comment on a game, or a reply to one (parentId); time is in seconds. */
    public static class Comment {
        public int id;
        /** The comment answered; 0 for a comment on the game. */
        public int parentId;
        public int gameId;
        public String userId;
        public String nickname;
        /** 1 comment, 2 strategy (has a title), 3 show-off (names a recharge order). */
        public int type = 1;
        /** Score out of 10 given with a comment on the game; 0 for replies. */
        public int grade;
        public String title = "";
        public String content;
        public String orderId = "";
        public String discount = "";
        public List<String> images = new ArrayList<>();
        /** Tag given by the operators: "精华", "原创" or "". */
        public String status = "";
        public long time;
        /** Ids of the users who upvoted it. */
        public List<String> upvoters = new ArrayList<>();
    }

    public static class Message {
        public int id;
        public String userId;
        public String type;
        public String title;
        public String message;
        public String time;
        public boolean read;
        // what a tap on it opens (MessageCenterActivity): ctype 1 the replies to comment packetId,
        // 5 post forumId of user contactId, 6 the user's posts, 9 copies the code after "："
        public int ctype;
        public int packetId;
        public String forumId = "";
        public String contactId = "";
        public String gameId = "";
        public String gameName = "";
    }
}
