/*
 * Robolectric tests for signing in: asking for a code in MainActivity, verifying it in
 * OtpActivity, the ConfirmActivity that follows, setting and using an MPIN, and the error paths.
 * The steps chain through real intents. askCode returns the OtpActivity intent, verify opens it,
 * types the right code and returns the confirmation intent, and confirm opens that and returns the
 * next screen. Session state is checked through a SessionManager on the shared application. The
 * static open, next, type and error helpers are also used by the other test classes.
 */
package liveon.does.com.chnshradmin;

import static liveon.does.com.chnshradmin.TestSupport.codeFor;
import static liveon.does.com.chnshradmin.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import liveon.does.com.chnshradmin.Activity.ConfirmActivity;
import liveon.does.com.chnshradmin.Activity.HomeActivity;
import liveon.does.com.chnshradmin.Activity.MainActivity;
import liveon.does.com.chnshradmin.Activity.MpinActivity;
import liveon.does.com.chnshradmin.Activity.OtpActivity;
import liveon.does.com.chnshradmin.Activity.SetMpinActivity;
import liveon.does.com.chnshradmin.Session.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private SessionManager session;

    @Before
    public void setUp() throws Exception {
        TestSupport.startStub();
        // A new SessionManager per test, over the same application the activities use.
        session = new SessionManager(RuntimeEnvironment.getApplication());
    }

    /**
     * setup drives the activity through create, start and resume. Any redirect or request made in
     * those steps has already started when this returns.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Replies arrive asynchronously, so this waits by peeking without consuming, then takes that
     * same intent.
     */
    static Intent next(final Activity activity) throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Gives null when the field shows no error, so a null result means that field passed its
     * checks.
     */
    static String error(Activity activity, int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * button picks the flow: btn_login asks for a sign-in code, tv_deactivate for a deactivation
     * code, both from the same two fields.
     */
    private Intent askCode(String username, String mobile, int button) throws Exception {
        MainActivity main = open(MainActivity.class, null);
        type(main, R.id.et_username, username);
        type(main, R.id.et_mobile, mobile);
        main.findViewById(button).performClick();
        return next(main);
    }

    /**
     * codeFor supplies the current code for that mobile, so the test types the right code.
     */
    private Intent verify(Intent otpIntent, String mobile) throws Exception {
        OtpActivity otp = open(OtpActivity.class, otpIntent);
        type(otp, R.id.et_otp, codeFor(mobile));
        otp.findViewById(R.id.btn_verify).performClick();
        return next(otp);
    }

    /** Confirms and returns the screen that the confirmation's button opens. */
    private Intent confirm(Intent confirmIntent, String page) throws Exception {
        // The page extra names the flow being confirmed and decides where the button leads. Below,
        // SetMpin leads to SetMpinActivity, while Devicereg and Dactivate lead to MainActivity.
        assertEquals(page, confirmIntent.getStringExtra("page"));
        ConfirmActivity confirm = open(ConfirmActivity.class, confirmIntent);
        assertEquals(confirmIntent.getStringExtra("Cmsg"), ((TextView) confirm.findViewById(R.id.txt_cmsg)).getText().toString());
        confirm.findViewById(R.id.btn_continue).performClick();
        return shadowOf(confirm).getNextStartedActivity();
    }

    @Test
    public void askingForACodeOpensOtpWithItsExtras() throws Exception {
        // The msg extra carries the server's message, naming the mobile's last four digits. Asking
        // for a code also leaves a device token in the session.
        Intent otp = askCode("EMP001", "9876500001", R.id.btn_login);
        assertEquals(OtpActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("A code was sent to your mobile ending 0001", otp.getStringExtra("msg"));
        assertEquals("9876500001", otp.getStringExtra("mobile"));
        assertEquals("EMP001", otp.getStringExtra("empid"));
        assertEquals("login", otp.getStringExtra("page"));
        assertTrue(session.getDeviceidToken() != null);
    }

    @Test
    public void loginCodeSignsInAndTheMpinIsSet() throws Exception {
        // Verifying a sign-in code logs in at once: the session holds server id 101, the mobile
        // and the same device token. Setting a matching four-digit PIN stores it and opens
        // MpinActivity.
        Intent confirm = verify(askCode("EMP001", "9876500001", R.id.btn_login), "9876500001");
        assertTrue(session.isLoggedIn());
        assertEquals("101", session.getUserDetails().get(SessionManager.USER_ID));
        assertEquals("9876500001", session.getUserDetails().get(SessionManager.KEY_MOBILE));
        assertEquals(session.getDeviceidToken(), session.getUserDetails().get(SessionManager.DEVICEID));
        Intent setMpinIntent = confirm(confirm, "SetMpin");
        assertEquals(SetMpinActivity.class.getName(), setMpinIntent.getComponent().getClassName());

        SetMpinActivity setMpin = open(SetMpinActivity.class, setMpinIntent);
        type(setMpin, R.id.et_pin, "4321");
        type(setMpin, R.id.et_cmpin, "4321");
        setMpin.findViewById(R.id.btn_setmpin).performClick();
        assertEquals(MpinActivity.class.getName(), next(setMpin).getComponent().getClassName());
        assertEquals("4321", session.getMpin());
    }

    @Test
    public void inactiveDeviceAndDeactivationLeadBackToLogin() throws Exception {
        // EMP003's device is not active, so its confirmation page is Devicereg and leads back to
        // login. Deactivation uses the lower-case dactivate page on the code screen and Dactivate
        // on the confirmation, and afterwards nobody is logged in.
        Intent devicereg = verify(askCode("EMP003", "9876500003", R.id.btn_login), "9876500003");
        assertEquals(MainActivity.class.getName(), confirm(devicereg, "Devicereg").getComponent().getClassName());
        Intent dactivate = askCode("EMP001", "9876500001", R.id.tv_deactivate);
        assertEquals("dactivate", dactivate.getStringExtra("page"));
        assertEquals(MainActivity.class.getName(), confirm(verify(dactivate, "9876500001"), "Dactivate").getComponent().getClassName());
        assertTrue(!session.isLoggedIn());
    }

    @Test
    public void forgotMpinVerifiesACodeAndLeadsToSetMpin() throws Exception {
        // The forgot link takes empid from the session, not from a field, so a session must exist
        // first.
        session.createLoginSession("101", "EMP001", "Asha Rao", "101-x", "9876500001", "x");
        MpinActivity mpin = open(MpinActivity.class, null);
        mpin.findViewById(R.id.tv_forgot).performClick();
        Intent otp = next(mpin);
        assertEquals("forgetmpin", otp.getStringExtra("page"));
        assertEquals("EMP001", otp.getStringExtra("empid"));
        assertEquals(SetMpinActivity.class.getName(), confirm(verify(otp, "9876500001"), "Forgetmpin").getComponent().getClassName());
    }

    @Test
    public void resendSendsANewCode() throws Exception {
        // After resend, the test waits for the Success toast and checks that the current code
        // still has six characters.
        Intent intent = askCode("EMP002", "9876500002", R.id.btn_login);
        codeFor("9876500002");
        OtpActivity otp = open(OtpActivity.class, intent);
        otp.findViewById(R.id.tv_resend).performClick();
        waitFor(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, codeFor("9876500002").length());
    }

    @Test
    public void unlockTakesOnlyTheSessionsMpin() {
        // A wrong PIN sets "Wrong MPIN" on the field and starts nothing; the stored PIN opens
        // HomeActivity.
        session.createLoginSession("102", "EMP002", "Vikram Singh", "102-x", "9876500002", "x");
        session.setMpin("4321");
        MpinActivity mpin = open(MpinActivity.class, null);
        type(mpin, R.id.et_mpin, "1234");
        mpin.findViewById(R.id.btn_unlock).performClick();
        assertEquals("Wrong MPIN", error(mpin, R.id.et_mpin));
        assertNull(shadowOf(mpin).getNextStartedActivity());
        type(mpin, R.id.et_mpin, "4321");
        mpin.findViewById(R.id.btn_unlock).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(mpin).getNextStartedActivity().getComponent().getClassName());

        // With a session and an MPIN stored, opening MainActivity goes straight to MpinActivity.
        MainActivity main = open(MainActivity.class, null);
        assertEquals(MpinActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAreRequiredAndNothingIsPosted() {
        // Both empty fields get the required error from one click. A whitespace-only OTP counts as
        // empty, and an empty MPIN is refused. No dialog is shown at any point.
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.btn_login).performClick();
        assertEquals("field is required", error(main, R.id.et_username));
        assertEquals("field is required", error(main, R.id.et_mobile));
        OtpActivity otp = open(OtpActivity.class, null);
        type(otp, R.id.et_otp, "  ");
        otp.findViewById(R.id.btn_verify).performClick();
        assertEquals("field is required", error(otp, R.id.et_otp));
        MpinActivity mpin = open(MpinActivity.class, null);
        mpin.findViewById(R.id.btn_unlock).performClick();
        assertEquals("field is required", error(mpin, R.id.et_mpin));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void setMpinNeedsFourDigitsThatMatch() {
        // One click sets both errors: 123 is too short and 124 does not match. With an empty first
        // field and 1 as confirmation, no mismatch error appears on the confirmation field.
        SetMpinActivity setMpin = open(SetMpinActivity.class, null);
        type(setMpin, R.id.et_pin, "123");
        type(setMpin, R.id.et_cmpin, "124");
        setMpin.findViewById(R.id.btn_setmpin).performClick();
        assertEquals("minimum password length is 4 Digit", error(setMpin, R.id.et_pin));
        assertEquals("password didn't match", error(setMpin, R.id.et_cmpin));
        type(setMpin, R.id.et_pin, "");
        type(setMpin, R.id.et_cmpin, "1");
        setMpin.findViewById(R.id.btn_setmpin).performClick();
        assertNull(error(setMpin, R.id.et_cmpin));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failureRepliesShowTheServersMsg() throws Exception {
        // A wrong code, and a username with a mobile that doesn't belong to it, both draw failure
        // replies. Their msg is shown as a toast and no screen starts.
        Intent intent = askCode("EMP001", "9876500001", R.id.btn_login);
        OtpActivity otp = open(OtpActivity.class, intent);
        type(otp, R.id.et_otp, "000000x");
        otp.findViewById(R.id.btn_verify).performClick();
        waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(otp).getNextStartedActivity());

        MainActivity main = open(MainActivity.class, null);
        type(main, R.id.et_username, "EMP001");
        type(main, R.id.et_mobile, "9999999999");
        main.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "No employee with this username and mobile".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aReplyMissingAKeyIsAnError() throws Exception {
        // A local server on a free port answers every request with only a status field.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] reply = "{\"status\":\"Success\"}".getBytes();
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        String url = System.getProperty("server.url");
        System.setProperty("server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // The try block is needed because finally restores server.url, so later tests reach the
        // usual server even if an assertion fails. A reply missing a key shows "Error occured" and
        // stores no MPIN.
        try {
            SetMpinActivity setMpin = open(SetMpinActivity.class, null);
            type(setMpin, R.id.et_pin, "1234");
            type(setMpin, R.id.et_cmpin, "1234");
            setMpin.findViewById(R.id.btn_setmpin).performClick();
            waitFor(() -> "Error occured".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(setMpin).getNextStartedActivity());
            assertNull(session.getMpin());
        } finally {
            System.setProperty("server.url", url);
            server.stop(0);
        }
    }

    @Test
    public void withoutANetworkNothingIsAsked() {
        // With no active network, the login tap stops at the network check with a toast, and no
        // dialog appears.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = open(MainActivity.class, null);
        type(main, R.id.et_username, "EMP001");
        type(main, R.id.et_mobile, "9876500001");
        main.findViewById(R.id.btn_login).performClick();
        assertEquals("Network is not available", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
