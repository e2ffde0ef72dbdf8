/*
 * Robolectric tests of the account flows, run against the in-process TestServer. setUp starts the
 * server and keeps its Store, which each test seeds with users or codes and later inspects. A test
 * builds screens from intents, fills fields with type, presses with click, follows each newly
 * started screen through open, and uses waitFor wherever the answer comes from the server.
 * Refusals made on the device are asserted at once. SMS codes are read straight from
 * store.smsCodes, keyed by a flow number and the phone, and what the device keeps is checked
 * through AppParamsUtils and SpUtils.
 */
package com.dalsalor.guardian;

import static org.junit.Assert.assertArrayEquals;
import static com.dalsalor.guardian.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.PasswordDigest;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.mvp.ui.activity.AccountActivity;
import com.dalsalor.guardian.mvp.ui.activity.ChangeLoginPwdActivity;
import com.dalsalor.guardian.mvp.ui.activity.ChangePayPwdActivity;
import com.dalsalor.guardian.mvp.ui.activity.ForgetPwdActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.NickNameActivity;
import com.dalsalor.guardian.mvp.ui.activity.PasswordManageActivity;
import com.dalsalor.guardian.mvp.ui.activity.RegisterActivity;
import com.dalsalor.guardian.mvp.ui.activity.SetPayPwdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import example.gamecenter.Store;

/** Jobs 32-39: sign-in, registration, password reset, account settings, nickname and passwords. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private Application app;
    private Store store;

    @Before
    public void setUp() {
        // Started before every test, and before the application and store are read, so both refer
        // to the running server.
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        store = TestServer.server().store();
    }

    // --- login ---

    @Test
    public void registeredPhoneSignsIn() {
        // A user added straight to the Store. The test then signs in with secret_1 and relies on
        // the Store accepting that password for such a user.
        Store.User user = store.register("13800320001", "玩家0001");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        type(login, R.id.login_tel_et, "13800320001");
        type(login, R.id.login_pwd_et, "secret_1");
        click(login, R.id.login_btn);
        // The server answers the sign-in asynchronously, so the test waits for the screen to
        // finish rather than asserting at once.
        waitFor(login::isFinishing);

        assertEquals(user.id, AppParamsUtils.getAppUserid());
        assertEquals(user.token, AppParamsUtils.getToken());
        assertEquals("玩家0001", AppParamsUtils.getUserData().getNickname());
        assertPasswordKeptAsDigest("secret_1");
    }

    @Test
    public void loginRefusesBadPhoneShortPasswordAndUnknownPhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        // This number is refused on the device: the toast is asserted right after the click, with
        // no wait.
        type(login, R.id.login_tel_et, "23800000000");
        type(login, R.id.login_pwd_et, "secret_1");
        click(login, R.id.login_btn);
        assertEquals("非法号码，请重新输入", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_tel_et, "13800320002");
        // Three characters, below the six-to-sixteen range named in the toast, are also refused
        // without waiting on the server.
        type(login, R.id.login_pwd_et, "abc");
        click(login, R.id.login_btn);
        assertEquals("密码只能是6-16位的字符、数字和下划线", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_pwd_et, "secret_1");
        click(login, R.id.login_btn);
        // A well-formed but unknown phone needs the server's answer, hence waitFor. The screen
        // must stay open and no one may be signed in.
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertFalse(AppParamsUtils.isLogin());
        assertFalse(login.isFinishing());
    }

    // --- register ---

    @Test
    public void registerWithSmsCodeSignsTheNewUserIn() {
        Store.User inviter = store.register("13800330000", "邀请人");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        click(login, R.id.login_register_tv);
        // The register link is followed through the intent the login screen started, so the test
        // goes the same way a user does.
        RegisterActivity register = (RegisterActivity) open(login, RegisterActivity.class);

        type(register, R.id.register_tel_et, "13800330001");
        click(register, R.id.register_input_tv);
        // The code is kept under "1:" plus the phone, and the key appears once the server has
        // handled the send request.
        waitFor(() -> store.smsCodes.containsKey("1:13800330001"));
        type(register, R.id.register_code_et, store.smsCodes.get("1:13800330001"));
        type(register, R.id.register_pwd_et, "secret_1");
        // The inviter's id serves as the invite code, and the new user's inviter field is checked
        // against it below.
        type(register, R.id.register_invite_et, inviter.id);
        click(register, R.id.register_btn);
        waitFor(register::isFinishing);

        Store.User user = userByPhone("13800330001");
        assertEquals(inviter.id, user.inviter);
        assertFalse(user.password.isEmpty());
        assertEquals(user.id, AppParamsUtils.getAppUserid());
        assertPasswordKeptAsDigest("secret_1");
        // The login screen that opened registration must be finishing as well, not only the
        // register screen.
        assertTrue(login.isFinishing());
        // A successful registration uses the code up.
        assertFalse(store.smsCodes.containsKey("1:13800330001"));
    }

    @Test
    public void registerRefusesUsedPhoneAndWrongCode() {
        store.register("13800330002", "玩家0002");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, new Intent(app, RegisterActivity.class)).setup().get();
        type(register, R.id.register_tel_et, "13800330002");
        click(register, R.id.register_input_tv);
        // A phone already in the Store gets no code: the refusal comes from the server, and
        // nothing is added to smsCodes.
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(store.smsCodes.containsKey("1:13800330002"));

        type(register, R.id.register_tel_et, "13800330003");
        click(register, R.id.register_input_tv);
        waitFor(() -> store.smsCodes.containsKey("1:13800330003"));
        String code = store.smsCodes.get("1:13800330003");
        // Picks a code sure to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(register, R.id.register_code_et, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.register_pwd_et, "secret_1");
        click(register, R.id.register_btn);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code must leave no user for this phone; userByPhone returns null when none is
        // found.
        assertNull(userByPhone("13800330003"));
        assertFalse(AppParamsUtils.isLogin());
    }

    // --- forgotten password ---

    @Test
    public void forgottenPasswordIsResetWithSmsCode() {
        Store.User user = store.register("13800340001", "玩家0001");
        // A marker value. It contains a hyphen, so java.util.Base64 cannot decode it, and
        // assertAppKeyCipher fails if the server kept it.
        user.password = "old-cipher";
        // user_username_tv opens the login screen here because no one is signed in; in the
        // signed-in tests below the same tap opens AccountActivity.
        MainActivity main = userCentre();
        click(main, R.id.user_username_tv);
        LoginActivity login = (LoginActivity) open(main, LoginActivity.class);
        click(login, R.id.login_forgetpwd_tv);
        ForgetPwdActivity forget = (ForgetPwdActivity) open(login, ForgetPwdActivity.class);

        type(forget, R.id.reset_tel_et, "13800340001");
        click(forget, R.id.reset_input_tv);
        // Codes for a reset are kept under "2:" plus the phone, and they are gone after the reset
        // succeeds.
        waitFor(() -> store.smsCodes.containsKey("2:13800340001"));
        type(forget, R.id.reset_code_et, store.smsCodes.get("2:13800340001"));
        type(forget, R.id.password_reset_et, "newpass_1");
        click(forget, R.id.reset_forgetpwd_tv);
        waitFor(forget::isFinishing);

        assertAppKeyCipher(user.password);
        assertFalse(store.smsCodes.containsKey("2:13800340001"));
    }

    @Test
    public void resetRefusesUnknownPhoneAndMissingCode() {
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, new Intent(app, ForgetPwdActivity.class)).setup().get();
        type(forget, R.id.reset_tel_et, "13800340009");
        click(forget, R.id.reset_input_tv);
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());

        type(forget, R.id.password_reset_et, "newpass_1");
        click(forget, R.id.reset_forgetpwd_tv);
        // With the code field left empty, the screen refuses on its own: the toast is asserted
        // with no wait, and the screen stays open.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());
    }

    // --- account settings ---

    @Test
    public void accountShowsUserAndLogsOut() {
        // TestServer.login signs the phone in, and the screen shows that phone and the nickname
        // the Store gave the user.
        TestServer.login("13800350001");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, new Intent(app, AccountActivity.class)).setup().get();
        assertEquals("13800350001", text(account, R.id.account_username_tv));
        assertEquals("玩家0001", text(account, R.id.account_nickname_tv));

        click(account, R.id.btn_quit);
        assertFalse(AppParamsUtils.isLogin());
        // Logging out clears the sign-in and sets the gametype preference to true. It is read with
        // a false default, so an unset value fails the check.
        assertTrue(SpUtils.getBoolean(account, "gametype", false));
        assertTrue(account.isFinishing());
    }

    @Test
    public void avatarFromGalleryIsCroppedAndUploaded() throws IOException {
        // Set before the screen is built, so the screen finds external storage mounted when the
        // avatar flow starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Store.User user = TestServer.login("13800350002");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, new Intent(app, AccountActivity.class)).setup().get();
        click(account, R.id.account_icon_img);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // The photo choice sits in a popup, found as the application's latest PopupWindow rather
        // than among the activity's views.
        popup.getContentView().findViewById(R.id.dialog_photo_btn).performClick();

        ShadowActivity shadow = shadowOf(account);
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        File picked = new File(app.getCacheDir(), "picked.png");
        write(picked, new byte[] {1, 2, 3});
        // The gallery answers with a file URI. Its bytes differ from the cropped bytes below, so
        // the upload can be told apart from the picked file.
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        byte[] cropped = {4, 5, 6, 7};
        // The crop request names its output file in MediaStore.EXTRA_OUTPUT. The test writes the
        // cropped bytes there before returning RESULT_OK with no data.
        write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), cropped);
        shadow.receiveResult(crop, Activity.RESULT_OK, null);
        // Waits until the server has an icon id and the stored user data carries that same id.
        waitFor(() -> !user.icon.isEmpty() && user.icon.equals(AppParamsUtils.getUserData().getIcon()));

        // The server must hold exactly the cropped bytes under the new icon id.
        assertArrayEquals(cropped, store.icons.get(user.icon));
        assertEquals(user.icon, AppParamsUtils.getUserData().getIcon());
        assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());
    }

    // --- nickname ---

    @Test
    public void nicknameIsChangedOnServerAndAccountScreen() {
        Store.User user = TestServer.login("13800360001");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, new Intent(app, AccountActivity.class)).setup().get();
        click(account, R.id.account_nickname_layout);
        NickNameActivity nick = (NickNameActivity) open(account, NickNameActivity.class);
        assertEquals("玩家0001", text(nick, R.id.nickname_et));

        type(nick, R.id.nickname_et, "小明");
        click(nick, R.id.nickname_save_btn);
        waitFor(nick::isFinishing);

        assertEquals("小明", user.nickname);
        assertEquals("小明", AppParamsUtils.getUserData().getNickname());
        // The account screen, still alive below the nickname screen, must show the new name, so it
        // refreshes without being rebuilt.
        assertEquals("小明", text(account, R.id.account_nickname_tv));
    }

    @Test
    public void nicknameLongerThanFiveIsRefused() {
        Store.User user = TestServer.login("13800360002");
        NickNameActivity nick = Robolectric.buildActivity(NickNameActivity.class, new Intent(app, NickNameActivity.class)).setup().get();
        // Six characters against a limit of five: refused on the device, and the Store's nickname
        // stays unchanged.
        type(nick, R.id.nickname_et, "一二三四五六");
        click(nick, R.id.nickname_save_btn);
        assertEquals("昵称长度不能超过5个字符", ShadowToast.getTextOfLatestToast());
        assertEquals("玩家0002", user.nickname);
    }

    // --- login password ---

    @Test
    public void loginPasswordIsChanged() {
        Store.User user = TestServer.login("13800370001");
        // Marker that the later assertAppKeyCipher rejects unless the server replaced it.
        user.password = "old-cipher";
        MainActivity main = userCentre();
        click(main, R.id.user_username_tv);
        AccountActivity account = (AccountActivity) open(main, AccountActivity.class);
        click(account, R.id.account_login_layout);
        ChangeLoginPwdActivity change = (ChangeLoginPwdActivity) open(account, ChangeLoginPwdActivity.class);

        // The old password must match the digest kept at sign-in, and the new one is typed twice.
        type(change, R.id.change_old_login_pwd_ed, "secret_1");
        type(change, R.id.change_new_login_pwd_ed, "newpass_1");
        type(change, R.id.change_new_login_pwd2_ed, "newpass_1");
        click(change, R.id.change_login_btn);
        waitFor(change::isFinishing);

        assertAppKeyCipher(user.password);
        assertPasswordKeptAsDigest("newpass_1");
    }

    @Test
    public void loginPasswordChangeChecksOldAndStoredPassword() {
        TestServer.login("13800370002");
        ChangeLoginPwdActivity change = Robolectric.buildActivity(ChangeLoginPwdActivity.class,
                new Intent(app, ChangeLoginPwdActivity.class)).setup().get();
        type(change, R.id.change_old_login_pwd_ed, "oldpass_1");
        type(change, R.id.change_new_login_pwd_ed, "newpass_1");
        type(change, R.id.change_new_login_pwd2_ed, "newpass_1");
        // the login stored "secret_1" as the password
        click(change, R.id.change_login_btn);
        // The old password is checked against the device's digest, so the refusal comes without a
        // server call and without a wait.
        assertEquals("输入的旧密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
    }

    // --- set the payment password ---

    @Test
    public void paymentPasswordIsSetOnceThenOfferedForChange() {
        Store.User user = TestServer.login("13800380001");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, new Intent(app, AccountActivity.class)).setup().get();
        click(account, R.id.account_pay_layout);
        // The started intent is kept so the manager can be built from it and later paused and
        // resumed through its controller.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PasswordManageActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<PasswordManageActivity> manage = Robolectric.buildActivity(PasswordManageActivity.class, next).setup();
        // With no payment password set, only the set option is shown.
        assertEquals(View.GONE, manage.get().findViewById(R.id.pay_pwd_change_layout).getVisibility());
        click(manage.get(), R.id.pay_pwd_set_layout);
        SetPayPwdActivity set = (SetPayPwdActivity) open(manage.get(), SetPayPwdActivity.class);

        type(set, R.id.set_pay_pwd_ed, "123456");
        type(set, R.id.set_pay_pwd2_ed, "123456");
        click(set, R.id.set_pay_btn);
        waitFor(set::isFinishing);

        assertTrue(user.paypwdSet);
        assertTrue(AppParamsUtils.isSetPayPwd());
        // Pausing and resuming makes the manager read the updated user again, after which only the
        // change option shows.
        manage.pause().resume();
        assertEquals(View.VISIBLE, manage.get().findViewById(R.id.pay_pwd_change_layout).getVisibility());
        assertEquals(View.GONE, manage.get().findViewById(R.id.pay_pwd_set_layout).getVisibility());
    }

    @Test
    public void paymentPasswordMustMatchAndCannotBeSetTwice() {
        Store.User user = TestServer.login("13800380002");
        SetPayPwdActivity set = Robolectric.buildActivity(SetPayPwdActivity.class, new Intent(app, SetPayPwdActivity.class)).setup().get();
        type(set, R.id.set_pay_pwd_ed, "123456");
        // The two entries differ by one digit and are refused on the device before anything is
        // sent.
        type(set, R.id.set_pay_pwd2_ed, "123457");
        click(set, R.id.set_pay_btn);
        assertEquals("输入的支付密码不一致", ShadowToast.getTextOfLatestToast());

        // Only the server's record changes, so the device still sends the request, and the refusal
        // comes back from the server.
        user.paypwdSet = true;
        type(set, R.id.set_pay_pwd2_ed, "123456");
        click(set, R.id.set_pay_btn);
        waitFor(() -> "已设置过支付密码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已设置过支付密码", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());
    }

    // --- change the payment password ---

    @Test
    public void paymentPasswordIsChangedWithSmsCode() {
        Store.User user = TestServer.login("13800390001");
        user.paypwd = "old-cipher";
        user.paypwdSet = true;
        // The device's user is edited too: a paypwd of "1" stored back under the "user" preference
        // leads the manager to hide the set option.
        UserDataBean stored = AppParamsUtils.getUserData();
        stored.setPaypwd("1");
        SpUtils.putString(app, "user", stored.toString());
        MainActivity main = userCentre();
        click(main, R.id.user_username_tv);
        AccountActivity account = (AccountActivity) open(main, AccountActivity.class);
        click(account, R.id.account_pay_layout);
        PasswordManageActivity manage = (PasswordManageActivity) open(account, PasswordManageActivity.class);
        assertEquals(View.GONE, manage.findViewById(R.id.pay_pwd_set_layout).getVisibility());
        click(manage, R.id.pay_pwd_change_layout);
        ChangePayPwdActivity change = (ChangePayPwdActivity) open(manage, ChangePayPwdActivity.class);
        // The change screen fills in the phone from the signed-in user, so the test does not type
        // it.
        assertEquals("13800390001", text(change, R.id.change_tel_et));

        click(change, R.id.change_input_tv);
        // Codes for this flow are kept under "3:" plus the phone.
        waitFor(() -> store.smsCodes.containsKey("3:13800390001"));
        type(change, R.id.change_code_et, store.smsCodes.get("3:13800390001"));
        type(change, R.id.change_new_pay_pwd_ed, "654321");
        type(change, R.id.change_new_pay_pwd2_ed, "654321");
        click(change, R.id.change_pay_btn);
        waitFor(change::isFinishing);

        assertAppKeyCipher(user.paypwd);
        assertFalse(store.smsCodes.containsKey("3:13800390001"));
        assertEquals("修改安全密码成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paymentPasswordChangeRefusesWrongCode() {
        Store.User user = TestServer.login("13800390002");
        user.paypwd = "old-cipher";
        ChangePayPwdActivity change = Robolectric.buildActivity(ChangePayPwdActivity.class,
                new Intent(app, ChangePayPwdActivity.class)).setup().get();
        // A code that was never requested: the server refuses it, and the old paypwd stays.
        type(change, R.id.change_code_et, "999999");
        type(change, R.id.change_new_pay_pwd_ed, "654321");
        type(change, R.id.change_new_pay_pwd2_ed, "654321");
        click(change, R.id.change_pay_btn);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("old-cipher", user.paypwd);
    }

    // --- helpers ---

    /** The password is kept on the device only as the digest that the change-password check takes. */
    private void assertPasswordKeptAsDigest(String password) {
        // Both checks read the same preference: the raw text must be absent, and matches must
        // still accept the password using the salt kept beside the digest.
        String kept = SpUtils.getString(app, "password");
        assertFalse(kept.contains(password));
        assertTrue(PasswordDigest.matches(kept, password));
    }

    /** The main screen as the launcher opens it, on its 我的 tab. */
    private MainActivity userCentre() {
        // Built with no tab extra, then switched by a tap on ll_user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        click(main, R.id.ll_user);
        return main;
    }

    /** What Rsa.encrypt makes with the app's public key (Constant.key): one RSA block of that key, in base64. */
    private static void assertAppKeyCipher(String text) {
        try {
            // Whitespace is stripped from Constant.key first, because the strict java.util.Base64
            // decoder rejects spaces and line breaks.
            RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.getDecoder().decode(Constant.key.replaceAll("\\s", ""))));
            byte[] cipher = Base64.getDecoder().decode(text);
            // An RSA block is as long as the modulus in bytes. A 2048-bit modulus gives (2048 + 7)
            // / 8 = 256, and the +7 rounds up for lengths that are not a multiple of 8.
            assertEquals((key.getModulus().bitLength() + 7) / 8, cipher.length);
            // Read as an unsigned number, the block must be below the modulus, as any RSA output
            // is.
            assertTrue(new BigInteger(1, cipher).compareTo(key.getModulus()) < 0);
        } catch (GeneralSecurityException e) {
            throw new AssertionError(e);
        }
    }

    private Store.User userByPhone(String phone) {
        // A linear scan of the Store's users; the first phone match wins.
        for (Store.User u : store.users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** The next screen the given one started, created and shown. */
    private Activity open(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity removes the intent it returns, so each call moves on to the next
        // screen that was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Built through setup, so the new screen is created, started and resumed before the test
        // touches it.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks, then lets the main looper run (ButterKnife's debouncing re-arms there). */
    private static void click(Activity activity, int id) {
        // Two clicks in a row on the same screen, as in the login refusal test, depend on this
        // idling.
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void write(File file, byte[] bytes) throws IOException {
        // Creates missing folders, since the crop output path may lie in one not yet made.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
