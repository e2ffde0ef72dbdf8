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
        public String discount;
        public List<String> tags;
        public String desc;
    }

    public static class Gift {
        public int id;
        public int gameId;
        public String name;
        public String content;
        public int stock;
        public int total;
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
    }

    public static class Goods {
        public int id;
        public int gameId;
        public String name;
        public String server;
        public String price;
        public int stock;
    }

    /** The current app release; apps below minVersionCode must update. */
    public static class Version {
        public int versionCode;
        public String versionName;
        public int minVersionCode;
        public String downloadUrl;
        public String desc;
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
        public int score;
    }

    public static class Post {
        public int id;
        public String userId;
        public String content;
        public long time;
    }

    public static class Message {
        public int id;
        public String userId;
        public String type;
        public String title;
        public String message;
        public String time;
        public boolean read;
    }
}
