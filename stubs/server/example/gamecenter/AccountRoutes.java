package example.gamecenter;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import static example.gamecenter.ApiServer.answer;

/**
 * Account calls: sign-in, SMS codes, registration, password reset, nickname and avatar, login and
 * payment passwords. Passwords arrive RSA-encrypted with the app's public key, which this server
 * cannot decrypt: a registered phone signs in, and a password is kept as the cipher text sent.
 */
public class AccountRoutes implements ApiServer.Routes {

    /** Keys the app signs for register (LoginModel2.quickLogin). */
    static final String[] REGISTER_SIGNED = {"cid", "code", "os", "phone"};

    private final Random random = new Random();
    private Store st;

    @Override
    public void register(ApiServer server) {
        st = server.store();
        server.on("/index/user/userLogin", this::login);
        server.on("/index/user/getVerifyCode", this::verifyCode);
        server.on("/index/user/register", this::registerUser);
        server.on("/index/user/resetPassword", this::resetPassword);
        server.on("/index/user/appNicknameEdit", this::nickname);
        server.on("/index/user/appUsericonEdit", this::icon);
        server.on("/index/user/userPasswordEdit", this::passwordEdit);
        server.on("/index/user/setUserPaypwd", this::setPaypwd);
        server.on("/index/user/userPaypwdEdit", this::paypwdEdit);
        server.files("/upfiles/icon/", st.icons);
    }

    /** The user as the app stores it (UserDataBean's fields), grade and points as getAppVipInfo has them. */
    private Map<String, Object> userData(Store.User u) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", u.id);
        data.put("userid", u.id);
        data.put("phone", u.phone);
        data.put("nickname", u.nickname);
        data.put("icon", u.icon);
        data.put("paypwd", u.paypwdSet ? "1" : "0");
        data.put("token", u.token);
        data.put("balance", u.balance.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        int points = u.score;
        data.put("score_level", String.valueOf(points));
        data.put("vip_name", UserRoutes.vip(st, points).name);
        return data;
    }

    private Store.User byPhone(String phone) {
        for (Store.User u : st.users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** Uses up the code issued for type and phone; false when it does not match. */
    private boolean takeCode(String type, String phone, String code) {
        String key = type + ":" + phone;
        if (code.isEmpty() || !code.equals(st.smsCodes.get(key))) {
            return false;
        }
        st.smsCodes.remove(key);
        return true;
    }

    private Object login(Request req) {
        Store.User user = byPhone(req.get("account"));
        if (user == null) {
            return answer(1, "该手机号未注册", null);
        }
        if (req.get("password").isEmpty()) {
            return answer(1, "密码不能为空", null);
        }
        return answer(0, "登录成功", userData(st.register(user.phone, user.nickname)));
    }

    /** Type 1 (register) needs a new phone, types 2 and 3 a registered one. */
    private Object verifyCode(Request req) {
        String phone = req.get("phone");
        String type = req.get("type");
        if (!phone.matches("1\\d{10}")) {
            return answer(1, "手机号码不正确", null);
        }
        if (!type.equals("1") && !type.equals("2") && !type.equals("3")) {
            return answer(1, "验证码类型错误", null);
        }
        boolean registered = byPhone(phone) != null;
        if (type.equals("1") && registered) {
            return answer(1, "该手机号已注册", null);
        }
        if (!type.equals("1") && !registered) {
            return answer(1, "该手机号未注册", null);
        }
        st.smsCodes.put(type + ":" + phone, String.format("%06d", random.nextInt(1000000)));
        return answer(0, "验证码已发送", null);
    }

    private Object registerUser(Request req) {
        if (!req.signatureMatches(REGISTER_SIGNED)) {
            return answer(1, "签名错误", null);
        }
        String phone = req.get("phone");
        if (byPhone(phone) != null) {
            return answer(1, "该手机号已注册", null);
        }
        if (req.get("password").isEmpty()) {
            return answer(1, "密码不能为空", null);
        }
        if (!takeCode("1", phone, req.get("code"))) {
            return answer(1, "验证码错误", null);
        }
        Store.User inviter = st.user(req.get("invitecode"));
        Store.User user = st.register(phone, "玩家" + phone.substring(phone.length() - 4));
        user.password = req.get("password");
        user.inviter = inviter != null && inviter.id.equals(req.get("invitecode")) ? inviter.id : "";
        return answer(0, "注册成功", userData(user));
    }

    private Object resetPassword(Request req) {
        Store.User user = byPhone(req.get("phone"));
        if (user == null) {
            return answer(1, "该手机号未注册", null);
        }
        if (req.get("password").isEmpty()) {
            return answer(1, "密码不能为空", null);
        }
        if (!takeCode("2", user.phone, req.get("code"))) {
            return answer(1, "验证码错误", null);
        }
        user.password = req.get("password");
        return answer(0, "密码已重置", null);
    }

    private Object nickname(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        if (user == null) {
            return answer(1, "用户不存在", null);
        }
        String nickname = req.get("nickname").trim();
        if (nickname.isEmpty()) {
            return answer(1, "昵称不能为空", null);
        }
        user.nickname = nickname;
        return answer(0, "修改成功", null);
    }

    /** Keeps the image under a new URL, which becomes the user's icon and the answer's data. */
    private Object icon(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        byte[] image = req.files.get("icon");
        if (user == null) {
            return answer(1, "用户不存在", null);
        }
        if (image == null || image.length == 0) {
            return answer(1, "请选择图片", null);
        }
        user.icon = "http://cdn.example/upfiles/icon/" + user.id + "_" + st.newId() + ".jpg";
        st.icons.put(user.icon, image);
        return answer(0, "上传成功", user.icon);
    }

    private Object passwordEdit(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        if (user == null) {
            return answer(1, "用户不存在", null);
        }
        if (req.get("password").isEmpty()) {
            return answer(1, "密码不能为空", null);
        }
        user.password = req.get("password");
        return answer(0, "修改成功", null);
    }

    /** RequestCenter.setPaypwd: the first payment password of the user named by appuserid and token. */
    private Object setPaypwd(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        if (user == null || !user.token.equals(req.get("token"))) {
            return answer(1, "请先登录", null);
        }
        if (user.paypwdSet) {
            return answer(1, "已设置过支付密码", null);
        }
        if (req.get("paypwd").isEmpty()) {
            return answer(1, "支付密码不能为空", null);
        }
        user.paypwd = req.get("paypwd");
        user.paypwdSet = true;
        return answer(0, "设置成功", null);
    }

    /** A new payment password, allowed with the SMS code (type 3) sent to the user's phone. */
    private Object paypwdEdit(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        if (user == null) {
            return answer(1, "用户不存在", null);
        }
        if (!takeCode("3", user.phone, req.get("code"))) {
            return answer(1, "验证码错误", null);
        }
        if (req.get("paypwd").isEmpty()) {
            return answer(1, "支付密码不能为空", null);
        }
        user.paypwd = req.get("paypwd");
        user.paypwdSet = true;
        return answer(0, "修改成功", null);
    }
}
