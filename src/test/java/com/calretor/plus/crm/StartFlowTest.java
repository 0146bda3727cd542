/*
 * Runs the app's start and login flows from the launcher under Robolectric against the backend
 * replacement, through AppDriver. Each test launches, clicks and types, then checks the screen
 * reached, toasts, shared-preference values, intents the app started and records kept by the
 * backend. relogin reuses the app's own logout path, smsDelivered builds the broadcast for a
 * received SMS, and fetch downloads a page over HTTP to check its text.
 */
package com.calretor.plus.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;

import com.calretor.plus.crm.lsv.MyYinDaoActivityLSV;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.smil.MainActivitySMIL;
import com.calretor.plus.crm.ui.base.MainActivity;
import com.calretor.plus.crm.ui.base.MyChangeServiceActivity;
import com.calretor.plus.crm.ui.base.MyCommonWebView;
import com.calretor.plus.crm.ui.base.MyGuideActivity;
import com.calretor.plus.crm.ui.base.MyLoginActivity;
import com.calretor.plus.crm.ui.base.MyRegistGuideActivity;
import com.calretor.plus.crm.ui.base.MyYinDaoActivity;
import com.calretor.plus.crm.yw.MainYWActivity;
import com.calretor.plus.crm.yw.RegisterYWActivity;
import com.calretor.plus.crm.yw.YinDaoYWActivity;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/** The start and account jobs, from the launcher against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a new driver; its constructor
     * calls backend(), which resets the backend when the application differs from the last test's.
     */
    private final AppDriver app = new AppDriver();

    @Test
    public void firstLaunchChoosesLanguageAgreesNoticeAndReachesLogin() {
        app.launch();
        app.click(R.id.ll_chinese).click(R.id.tv_sure);
        // The language choice is saved as soon as tv_sure is clicked, before the next screen is
        // followed.
        assertEquals("zh", SharedPreferencesUtil.getInstance(AppDriver.app()).getValueByKeyString("LANGUAGETYPE", ""));
        app.follow();
        assertTrue(app.current instanceof MyGuideActivity);
        assertEquals(3, ((LinearLayout) app.view(R.id.ll_point_container)).getChildCount());
        // The permission notice is a DialogFragment tagged "permission_remind"; confirming it
        // saves isAgreePermissionRemind as true.
        app.click(app.dialogView("permission_remind", R.id.tv_ok));
        assertTrue(SharedPreferencesUtil.getInstance(AppDriver.app()).getValueByKeyBoolean("isAgreePermissionRemind", false));
        app.click(R.id.tv_jump);
        assertTrue(app.follow() instanceof MyLoginActivity);
    }

    @Test
    public void logInWithSmsCodeLandsOnTheLinesMainScreenAfterCoachMarks() {
        app.firstLaunchToLogin();
        app.pointAtBackend();
        app.logIn("13800000001");
        assertTrue(app.current instanceof MyYinDaoActivity);
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(AppDriver.app());
        // The URLTYPE and USERID values come from the backend's data for 13800000001.
        assertEquals("smc", prefs.getValueByKeyString("URLTYPE", ""));
        assertEquals("1001", prefs.getValueByKeyString("USERID", ""));
        // view() fails on a missing id, so all six coach marks must exist here, unlike
        // logInFromLaunch, which skips missing or hidden ones.
        for (int id : new int[]{R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6}) app.click(id);
        assertTrue(app.follow() instanceof MainActivity);
    }

    @Test
    public void eachLineOpensItsOwnFirstScreen() {
        app.firstLaunchToLogin();
        app.pointAtBackend();
        // The numbers ending in 6, 4 and 5 each lead to a different first screen, with a logout
        // and login between them.
        app.logIn("13800000006");
        assertTrue(app.current instanceof YinDaoYWActivity);
        relogin("13800000004");
        assertTrue(app.current instanceof MyYinDaoActivityLSV);
        relogin("13800000005");
        assertTrue(app.current instanceof MainActivitySMIL);
    }

    @Test
    public void loginRefusesBadNumberWrongCodeAndUntickedAgreement() {
        app.firstLaunchToLogin();
        app.pointAtBackend();
        app.type(R.id.et_phoneNum, "12345").click(R.id.tv_sendCode);
        // The toast is read right after the click with no waitFor, so the bad number is refused
        // before any reply from the backend.
        assertEquals(app.current.getString(R.string.pleaseInputRightPhone), AppDriver.latestToast());

        app.type(R.id.et_phoneNum, "13800000001").click(R.id.tv_sendCode);
        AppDriver.waitFor(() -> AppDriver.backend().lastSmsCode("13800000001") != null);
        String code = AppDriver.backend().lastSmsCode("13800000001");
        app.type(R.id.et_yanzhengma, code).click(R.id.tv_login);
        // The code is right but the agreement is not ticked, so login stops at this toast.
        assertEquals(app.current.getString(R.string.pleaseAgreePrivacyPolicy), AppDriver.latestToast());

        app.click(R.id.img_select);
        // For example, if the backend sent "000000" the test types "111111"; otherwise it types
        // "000000". Either way the code differs from the real one.
        String wrong = code.equals("000000") ? "111111" : "000000";
        app.type(R.id.et_yanzhengma, wrong).click(R.id.tv_login);
        AppDriver.waitForToast("验证码错误");
        // After the refusal no screen was started and no token was saved.
        assertNull(app.nextStarted());
        assertEquals("", SharedPreferencesUtil.getInstance(AppDriver.app()).getValueByKeyString("token", ""));
    }

    @Test
    public void unknownNumberShowsTheNotCertifiedNotice() {
        app.firstLaunchToLogin();
        app.pointAtBackend();
        // A number that is not in the backend's data brings up fl_login_fail once the send-code
        // reply is handled; iv_close hides it again.
        app.type(R.id.et_phoneNum, "13900000099").click(R.id.tv_sendCode);
        AppDriver.waitFor(() -> app.view(R.id.fl_login_fail).isShown());
        app.click(R.id.iv_close);
        assertFalse(app.view(R.id.fl_login_fail).isShown());
    }

    @Test
    public void receivedSmsFillsTheCode() {
        app.firstLaunchToLogin();
        // No pointAtBackend here: the code is taken from the broadcast text alone, with no
        // request.
        Intent sms = smsDelivered("106900001234", "【上汽安吉】您的验证码为 482913，5分钟内有效。");
        AppDriver.app().sendBroadcast(sms);
        // Runs the main looper so the registered receiver handles the broadcast before the field
        // is read.
        AppDriver.idle();
        assertEquals("482913", app.text(R.id.et_yanzhengma));
    }

    @Test
    public void laterStartLogsInWithoutCodeAndUnknownTokenGoesBackToLogin() {
        app.logInFromLaunch("13800000001");
        assertTrue(app.current instanceof MainActivity);

        // the guide's way to login clears the chosen language, so the language screen comes first again
        AppDriver again = new AppDriver();
        again.launch();
        again.click(R.id.ll_chinese).click(R.id.tv_sure);
        assertTrue(again.follow() instanceof MyGuideActivity);
        assertTrue(again.waitAndFollow() instanceof MainActivity);

        // The stored token becomes unknown to the backend, so the third start's requests are
        // refused.
        AppDriver.backend().forgetTokens();
        AppDriver third = new AppDriver();
        third.launch();
        third.click(R.id.ll_chinese).click(R.id.tv_sure);
        third.follow();
        // both of the guide's requests are refused, and each sends the user back to login
        Intent[] next = new Intent[1];
        // Each nextStarted call takes the next intent off the queue, so any other started screen
        // is passed over until login appears.
        AppDriver.waitFor(() -> (next[0] = third.nextStarted()) != null
                && next[0].getComponent().getClassName().equals(MyLoginActivity.class.getName()));
        assertEquals("", SharedPreferencesUtil.getInstance(AppDriver.app()).getValueByKeyString("token", ""));
    }

    @Test
    public void changeServerScreenPointsTheAppAtAnotherServer() {
        app.firstLaunchToLogin();
        app.click(R.id.img_changeservice);
        app.follow();
        assertTrue(app.current instanceof MyChangeServiceActivity);
        app.click(R.id.tv_sure);
        assertEquals("请选择服务类型", AppDriver.latestToast());
        // back() makes the login screen current again, so pointAtBackend can start from its
        // img_changeservice.
        app.back();
        app.pointAtBackend();
    }

    @Test
    public void privacyPolicyAndServiceAgreementOpenFromLogin() throws Exception {
        app.firstLaunchToLogin();
        app.pointAtBackend();
        app.click(R.id.tv_policy);
        // The intent is only inspected, not followed; the page address travels in the "webUrl"
        // extra.
        Intent page = app.nextStarted();
        assertEquals(MyCommonWebView.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("webUrl");
        assertEquals(AppDriver.backend().baseUrl() + "static/appPrivacy.html", url);
        // fetch reads the page from the backend over real HTTP.
        assertTrue(fetch(url).contains("隐私政策"));
        app.click(R.id.tv_xieyi);
        // The policy's intent was already taken off the queue, so this returns the agreement's.
        url = app.nextStarted().getStringExtra("webUrl");
        assertTrue(fetch(url).contains("服务协议"));
    }

    @Test
    public void registerAsNewCustomerThenLogIn() {
        app.firstLaunchToLogin();
        app.pointAtBackend();
        app.click(R.id.tv_register);
        assertTrue(app.follow() instanceof MyRegistGuideActivity);
        app.click(R.id.tv_sure);
        // With nothing chosen there is a pleaseSelect toast; choosing ll_lsg shows loginText2 and
        // stays on this screen; only ll_other moves on.
        assertEquals(app.current.getString(R.string.pleaseSelect), AppDriver.latestToast());
        app.click(R.id.ll_lsg).click(R.id.tv_sure);
        assertEquals(app.current.getString(R.string.loginText2), AppDriver.latestToast());
        app.click(R.id.ll_other).click(R.id.tv_sure);
        assertTrue(app.follow() instanceof RegisterYWActivity);
        String phone = "13700000077";
        app.type(R.id.et_name, "周明").type(R.id.et_phoneNum, phone).click(R.id.tv_sendCode);
        AppDriver.waitFor(() -> AppDriver.backend().lastSmsCode(phone) != null);
        app.type(R.id.et_yanzhengma, AppDriver.backend().lastSmsCode(phone)).click(R.id.tv_register);
        // A successful registration returns to login, where the same number then logs in and is
        // found among the backend's customers.
        assertTrue(app.waitAndFollow() instanceof MyLoginActivity);
        app.logIn(phone);
        assertTrue(app.current instanceof YinDaoYWActivity);
        assertNotNull(AppDriver.backend().find("customers", "telephone", phone));
    }

    /** Logs out (as the app's own logout does) and logs in again as another customer. */
    private void relogin(String phone) {
        // This starts the login screen as the app's logout does; follow makes it current.
        ActivityManage.goToLoginActivity(app.current);
        app.follow();
        app.logIn(phone);
    }

    /** The broadcast the system sends for a received SMS: one 3GPP SMS-DELIVER PDU, UCS-2 text. */
    private static Intent smsDelivered(String from, String body) {
        java.io.ByteArrayOutputStream pdu = new java.io.ByteArrayOutputStream();
        pdu.write(0x00);                    // no SMSC address
        pdu.write(0x04);                    // SMS-DELIVER
        // The originator's digit count, for example 12 for "106900001234".
        pdu.write(from.length());           // originator: number of digits
        pdu.write(0x81);
        // An odd count is padded with F, so every pair is complete and parseInt in base 16 accepts
        // it.
        String digits = from.length() % 2 == 0 ? from : from + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            // Each pair is written with its digits swapped: "10" becomes "01", or 0x01, and "69"
            // becomes 0x96; a character that is not hex makes parseInt throw.
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        pdu.write(0x00);                    // protocol id
        pdu.write(0x08);                    // UCS-2
        for (int b : new int[]{0x62, 0x21, 0x71, 0x01, 0x00, 0x00, 0x00}) pdu.write(b);
        byte[] text = body.getBytes(java.nio.charset.StandardCharsets.UTF_16BE);
        // The length takes one byte, and ByteArrayOutputStream.write(int) keeps only the low 8
        // bits, so the body must encode to at most 255 bytes.
        pdu.write(text.length);
        pdu.write(text, 0, text.length);
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // The broadcast carries an array with one PDU, plus its format, under the extras the
        // platform's SMS broadcast uses.
        intent.putExtra("pdus", new Object[]{pdu.toByteArray()});
        intent.putExtra("format", "3gpp");
        return intent;
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The delimiter "\A" matches only at the start of input, so next() returns the whole
            // body; an empty body makes next() throw NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }
}
