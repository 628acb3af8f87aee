/*
 * Drives the sign-in, registration, password-reset, agreement and audit screens under Robolectric
 * against the local server that ServerTest provides. Each test opens screens with open, fills
 * fields with type, taps with click, and then checks toasts, started intents, SpUtils values or
 * rows in server.db. Server replies arrive asynchronously, so tests poll with waitFor, while
 * checks the screen makes on its own are asserted right after the click. WeChat and QQ accounts
 * are supplied through the jshare.user system properties, which the tests set before tapping the
 * matching button.
 */
package com.dradera.meetfriendsuser.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ServerTest;
import com.dradera.meetfriendsuser.config.AppConfig;
import com.dradera.meetfriendsuser.net.RequestManager;
import com.dradera.meetfriendsuser.ui.MainActivity;
import com.dradera.meetfriendsuser.ui.login.activity.ForgotPswActivity;
import com.dradera.meetfriendsuser.ui.login.activity.ForgotPswNextActivity;
import com.dradera.meetfriendsuser.ui.login.activity.LoginActivity;
import com.dradera.meetfriendsuser.ui.login.activity.LoginRegisteredActivity;
import com.dradera.meetfriendsuser.ui.login.activity.RegisteredActivity;
import com.dradera.meetfriendsuser.ui.login.activity.RegisteredPswActivity;
import com.dradera.meetfriendsuser.ui.login.activity.TextActivity;
import com.dradera.meetfriendsuser.ui.my.activity.SettingActivity;
import com.dradera.meetfriendsuser.utils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class LoginJobsTest extends ServerTest {

    /**
     * System properties are JVM-wide and outlive a test, so both platform users are cleared after
     * every test and the next test starts with neither set.
     */
    @After
    public void forgetPlatformUsers() {
        System.clearProperty("jshare.user.Wechat");
        System.clearProperty("jshare.user.QQ");
    }

    /**
     * setup takes the activity through create, start and resume to visible before returning it;
     * nothing here closes these screens after the test.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return open(screen, null);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // ButterKnife takes the next click only after the main looper has run once.
        ShadowLooper.idleMainLooper();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls give successive
     * starts, and it gives null when nothing was started, making the callers' getComponent throw;
     * polling therefore uses peekNextStartedActivity, which leaves the intent queued for this
     * call.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Reads the code the server stored for the phone; with no row yet, find gives null and this
     * throws, so callers wait for the row first.
     */
    private static String code(String phone) {
        return server.db.find("codes", "phone", phone).get("code").getAsString();
    }

    /**
     * Waits until the application reports the expected uid, then requires that the first started
     * intent still queued is MainActivity, which it also consumes.
     */
    private static void signedIn(Activity activity, String uid) {
        waitFor(() -> uid.equals(MFUApplication.getInstance().getUid()));
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /**
     * Each next call consumes one intent, so the login start is checked before the register tap
     * queues another; a back press on the landing screen finishes it.
     */
    @Test
    public void landingLeadsToEachWayIn() {
        LoginRegisteredActivity landing = open(LoginRegisteredActivity.class);
        click(landing, R.id.login_tv);
        assertEquals(LoginActivity.class.getName(), next(landing).getComponent().getClassName());
        click(landing, R.id.registered_tv);
        assertEquals(RegisteredActivity.class.getName(), next(landing).getComponent().getClassName());
        landing.onBackPressed();
        assertTrue(landing.isFinishing());
    }

    /**
     * Checks run in order: empty phone, then empty password, which are toasted at once; a wrong
     * password is only rejected once the server answers; after a good sign-in the stored token
     * equals the user's row.
     */
    @Test
    public void logInWithPhoneAndPassword() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_tv);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.phone_et, "13800000003");
        click(login, R.id.login_tv);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.psw_et, "000000");
        click(login, R.id.login_tv);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.psw_et, "123456");
        click(login, R.id.login_tv);
        signedIn(login, "3");
        assertEquals(server.db.find("users", "id", "3").get("token").getAsString(), SpUtils.getString("token", ""));
    }

    /**
     * keep_psw is toggled on before signing in, so a fresh LoginActivity comes up prefilled;
     * toggling it again wipes the stored password at once.
     */
    @Test
    public void rememberedPhoneAndPasswordFillTheNextLogin() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.keep_psw);
        type(login, R.id.phone_et, "13800000003");
        type(login, R.id.psw_et, "123456");
        click(login, R.id.login_tv);
        signedIn(login, "3");
        LoginActivity again = open(LoginActivity.class);
        assertEquals("13800000003", ((EditText) again.findViewById(R.id.phone_et)).getText().toString());
        assertEquals("123456", ((EditText) again.findViewById(R.id.psw_et)).getText().toString());
        click(again, R.id.keep_psw);
        assertEquals("", SpUtils.getString("password", ""));
    }

    @Test
    public void boundWeChatAndQqAccountsSignIn() {
        // The value is openid, nickname and image joined by bars, here with an empty image;
        // openids already bound to seed users sign straight in.
        System.setProperty("jshare.user.Wechat", "wx-openid-1|小明微信|");
        LoginRegisteredActivity landing = open(LoginRegisteredActivity.class);
        click(landing, R.id.wx_login);
        signedIn(landing, "1");
        // The same landing screen is reused: signedIn consumed the MainActivity intent from the
        // WeChat sign-in, so the next one checked is from QQ.
        System.setProperty("jshare.user.QQ", "qq-openid-2|小红QQ|");
        click(landing, R.id.qq_login);
        signedIn(landing, "2");
    }

    @Test
    public void firstWeChatAccountIsBoundToAPhone() {
        // An openid no user holds leads to the phone-binding flow instead of a sign-in.
        System.setProperty("jshare.user.Wechat", "wx-new|微信新人|http://img/new.png");
        LoginRegisteredActivity landing = open(LoginRegisteredActivity.class);
        click(landing, R.id.wx_login);
        // Peek rather than next, so the intent stays queued for the next call below, which
        // consumes it as the binding screen's intent.
        waitFor(() -> shadowOf(landing).peekNextStartedActivity() != null);
        RegisteredActivity bind = open(RegisteredActivity.class, next(landing));
        type(bind, R.id.registe_phone_et, "13900000011");
        click(bind, R.id.get_code);
        waitFor(() -> server.db.find("codes", "phone", "13900000011") != null);
        type(bind, R.id.code_et, code("13900000011"));
        click(bind, R.id.next_tv);
        waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null);
        RegisteredPswActivity psw = open(RegisteredPswActivity.class, next(bind));
        type(psw, R.id.psw_et, "abc123");
        type(psw, R.id.confirm_psw_et, "abc123");
        click(psw, R.id.complete_tv);
        waitFor(() -> server.db.find("users", "phone", "13900000011") != null);
        JsonObject user = server.db.find("users", "phone", "13900000011");
        // The new row keeps the openid and nickname from the platform account, showing the
        // platform data reached the final step.
        assertEquals("wx-new", user.get("wx_openid").getAsString());
        assertEquals("微信新人", user.get("name").getAsString());
        signedIn(psw, user.get("id").getAsString());
    }

    @Test
    public void registerGetsACodeWithCountdownAndChecksIt() {
        RegisteredActivity registered = open(RegisteredActivity.class);
        type(registered, R.id.registe_phone_et, "13800000001");
        click(registered, R.id.get_code);
        // 13800000001 belongs to a seed user, so asking for a code is refused; a new screen is
        // opened for the free number.
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        RegisteredActivity register = open(RegisteredActivity.class);
        type(register, R.id.registe_phone_et, "13900000022");
        click(register, R.id.get_code);
        // After one second the label must read a two-digit countdown from 50 to 59, e.g. 已发送(59s),
        // with the button disabled meanwhile.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(((TextView) register.findViewById(R.id.get_code)).getText().toString().matches("已发送\\(5\\ds\\)"));
        assertFalse(register.findViewById(R.id.get_code).isClickable());
        waitFor(() -> server.db.find("codes", "phone", "13900000022") != null);
        // Picks a code guaranteed to differ from the stored one: 111111 when the server stored
        // 000000, otherwise 000000.
        type(register, R.id.code_et, "000000".equals(code("13900000022")) ? "111111" : "000000");
        click(register, R.id.next_tv);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.code_et, code("13900000022"));
        click(register, R.id.next_tv);
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals("13900000022", next(register).getStringExtra("phone"));
    }

    /**
     * GoToIntent gets the phone and four nulls, as for a plain phone registration; a taken phone
     * is only refused once the server answers, while a mismatched confirmation is toasted at once.
     */
    @Test
    public void registerSetsThePasswordTwiceAndSignsIn() {
        RegisteredPswActivity taken = open(RegisteredPswActivity.class,
                RegisteredPswActivity.GoToIntent(MFUApplication.getInstance(), "13800000001", null, null, null, null));
        type(taken, R.id.psw_et, "abc123");
        type(taken, R.id.confirm_psw_et, "abc123");
        click(taken, R.id.complete_tv);
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        RegisteredPswActivity psw = open(RegisteredPswActivity.class,
                RegisteredPswActivity.GoToIntent(MFUApplication.getInstance(), "13900000033", null, null, null, null));
        type(psw, R.id.psw_et, "abc123");
        type(psw, R.id.confirm_psw_et, "abc124");
        click(psw, R.id.complete_tv);
        assertEquals("两次密码输入不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        type(psw, R.id.confirm_psw_et, "abc123");
        click(psw, R.id.complete_tv);
        waitFor(() -> server.db.find("users", "phone", "13900000033") != null);
        signedIn(psw, server.db.find("users", "phone", "13900000033").get("id").getAsString());
        // The server row holds the password exactly as typed.
        assertEquals("abc123", server.db.find("users", "phone", "13900000033").get("password").getAsString());
    }

    @Test
    public void forgottenPasswordIsResetWithACode() {
        ForgotPswActivity forgot = open(ForgotPswActivity.class);
        // Ten digits get the same toast as an empty phone, so length is checked before any
        // request.
        type(forgot, R.id.registe_phone_et, "1380000000");
        click(forgot, R.id.get_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.registe_phone_et, "13800000002");
        click(forgot, R.id.get_code);
        waitFor(() -> server.db.find("codes", "phone", "13800000002") != null);
        type(forgot, R.id.code_et, code("13800000002"));
        click(forgot, R.id.next_tv);
        waitFor(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        ForgotPswNextActivity reset = open(ForgotPswNextActivity.class, next(forgot));
        type(reset, R.id.psw_et, "newpsw");
        type(reset, R.id.confirm_psw_et, "newpsw");
        click(reset, R.id.complete_tv);
        // Finishing the reset screen marks success; only then is user 2's new password checked at
        // the server.
        waitFor(reset::isFinishing);
        assertEquals("newpsw", server.db.find("users", "id", "2").get("password").getAsString());
    }

    @Test
    public void agreementAndPrivacyTextsAreShown() {
        // GoToIntent with 1 and 2 selects agreement and privacy; titles are set at once, but the
        // body text arrives later, hence the waits.
        TextActivity agreement = open(TextActivity.class, TextActivity.GoToIntent(MFUApplication.getInstance(), 1));
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> ((TextView) agreement.findViewById(R.id.text_tv)).getText().toString().startsWith("用户协议："));
        TextActivity privacy = open(TextActivity.class, TextActivity.GoToIntent(MFUApplication.getInstance(), 2));
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> ((TextView) privacy.findViewById(R.id.text_tv)).getText().toString().startsWith("隐私政策："));
    }

    @Test
    public void firstStartAsksToAgreeOnce() {
        // On a first start MainActivity shows the agreement dialog; confirming closes it and
        // stores IS_AGREE as true.
        open(MainActivity.class);
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.dialog_confirm_btn).performClick();
        assertFalse(agreement.isShowing());
        assertTrue(SpUtils.getBoolean(AppConfig.IS_AGREE, false));
    }

    @Test
    public void auditStateOfThisVersionGatesAccountDeletion() {
        open(MainActivity.class);
        // Starting MainActivity fetches the audit state for this app version into check_state;
        // with "1" the settings screen shows account deletion.
        waitFor(() -> "1".equals(SpUtils.getString("check_state", "")));
        assertEquals(View.VISIBLE, open(SettingActivity.class).findViewById(R.id.logoff_tv).getVisibility());
    }

    @Test
    public void signInElsewhereLeadsBackToSignIn() throws Exception {
        // Signing the same phone in twice leaves the first token stale; putting it back on
        // RequestManager makes the request from the fifth tab be rejected, which clears the uid
        // and restarts the landing screen from the application context.
        signIn("13800000003");
        String stale = SpUtils.getString("token", "");
        signIn("13800000003");
        RequestManager.getInstance().setToken(stale);
        MainActivity main = open(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(4).performClick();
        waitFor(() -> MFUApplication.getInstance().getUid().isEmpty());
        assertEquals(LoginRegisteredActivity.class.getName(),
                shadowOf(MFUApplication.getInstance()).getNextStartedActivity().getComponent().getClassName());
    }
}
