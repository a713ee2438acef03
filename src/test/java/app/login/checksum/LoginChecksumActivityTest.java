/*
 * Drives the login checksum screen in Robolectric against the local shop server and checks what it
 * shows, stores and logs for each login type and server answer. start builds the activity from
 * intent extras, confirm sets off one confirmation and waits for its loading view to hide, and
 * shown reads back whichever feedback appeared. The Robolectric dialog and toast state carries
 * over between calls, so confirm clears it before each confirmation. region swaps the Resources
 * behind AppSettings.context so the region string can change mid-test. Each test first calls
 * Shop.server(), and some edit its data to change the server's answers.
 */
package app.login.checksum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torlanix.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.core.AppManager;
import app.core.R;
import app.core.base.app.member.MemberSession;
import app.core.base.prefs.store.CookiePreferences;
import app.core.common.config.AppSettings;
import localshop.ShopServer;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import signin.SignInService;

@RunWith(RobolectricTestRunner.class)
public class LoginChecksumActivityTest {

    /**
     * Every screen gets country code 886; the login type extra is left out when loginType is null,
     * which is how withoutALogInFlowTheLogInFails builds a screen with no flow. setup() takes the
     * activity through create, start and resume so its views can be clicked at once.
     */
    private static LoginChecksumActivity start(String loginType, String account, String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginChecksumActivity.class)
                .putExtra(LoginChecksumActivity.EXTRA_ACCOUNT, account).putExtra(LoginChecksumActivity.EXTRA_COUNTRY_CODE, "886").putExtra(LoginChecksumActivity.EXTRA_PHONE, phone);
        if (loginType != null) {
            intent.putExtra(LoginChecksumActivity.EXTRA_LOGIN_TYPE, loginType);
        }
        return Robolectric.buildActivity(LoginChecksumActivity.class, intent).setup().get();
    }

    /** Confirms (with a sign-in token of tokenAccount, if given); loading shows until the answer is in. */
    private static void confirm(LoginChecksumActivity activity, String loginType, String tokenAccount) {
        // Cleared first so shown() and showedToast see only feedback from this confirmation, not
        // from an earlier row of the same test.
        ShadowAlertDialog.reset();
        ShadowToast.reset();
        View loading = activity.findViewById(R.id.checksum_loading);
        // With no token account the confirm button is clicked; otherwise a sign-in result for that
        // account is fed straight to the presenter.
        if (tokenAccount == null) {
            activity.findViewById(R.id.checksum_confirm).performClick();
        } else {
            activity.presenter.verifyPhoneDialResult(SignInService.signIn(loginType, tokenAccount));
        }
        // The loading view must already be visible when the trigger returns; its hiding again
        // marks the answer as handled, whatever it was.
        assertEquals(View.VISIBLE, loading.getVisibility());
        Shop.await(() -> loading.getVisibility() == View.GONE);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The alert or dialog shown, else the toast, else the inline message and next step. */
    private static String shown(LoginChecksumActivity activity) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog with an empty title is reported as "dialog: " and a titled one as "alert: ", so
        // the suspended rows expect an untitled dialog and the Normal mismatch row a titled one.
        if (dialog != null) {
            return (TextUtils.isEmpty(shadowOf(dialog).getTitle()) ? "dialog: " : "alert: ") + shadowOf(dialog).getMessage();
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            return "toast: " + ShadowToast.getTextOfLatestToast();
        }
        // With neither shown, the inline message and the step text are joined with no separator,
        // and the rows' expected strings are compared against that join.
        return text(activity, R.id.checksum_message) + text(activity, R.id.checksum_step);
    }

    private static void region(String region) {
        Context app = RuntimeEnvironment.getApplication();
        Resources base = app.getResources();
        // Built on the application's own assets, metrics and configuration, it answers getString
        // for R.string.region with the given value and any other id as the base would; AppSettings
        // then reads resources through this wrapper.
        Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.region ? region : super.getString(id);
            }
        };
        AppSettings.context = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
    }

    @Test
    public void normalLogInStoresTheAuthCookieLogsTheMemberInAndFinishes() {
        Shop.server();
        LoginChecksumActivity activity = start("Normal", "0912345678", "0912345678");
        assertFalse(new MemberSession().isLoggedIn());
        confirm(activity, "Normal", null);
        Shop.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        MemberSession member = new MemberSession();
        assertEquals(10001L, (long) member.getMemberCode());
        assertEquals("u10001", member.getUserId());
        assertFalse(CookiePreferences.get(AppManager.application).preferences
                .getString("com.torlanix.cookie.auth", "").isEmpty());
        // No message logged under the Api tag may contain the phone number entered.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Api")) {
            assertFalse(item.msg, item.msg.contains("0912345678"));
        }
    }

    @Test
    public void theAuthCookieIsSavedWhenAnotherCookieNamingAuthComesFirst() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // The first cookie's value contains "auth" but its name is theme; only the cookie
            // named auth may be stored, so the saved value must be a1.
            server.enqueue(new MockResponse().addHeader("Set-Cookie", "theme=authentic; Path=/")
                    .addHeader("Set-Cookie", "auth=a1; Path=/"));
            // The call goes through loginHttpClient, whose cookie handling the assertion below
            // checks.
            AppManager.instance.loginHttpClient.newCall(new Request.Builder().url(server.url("/")).build()).execute().close();
        }
        assertEquals("a1", CookiePreferences.get(AppManager.application).preferences
                .getString("com.torlanix.cookie.auth", ""));
    }

    @Test
    public void aLogInCallThatFailsShowsTheLogInFailed() {
        // With the members data removed the log-in call fails, and the screen must show the failed
        // toast.
        Shop.server().data.remove("members");
        LoginChecksumActivity activity = start("Normal", "0912345678", "0912345678");
        confirm(activity, "Normal", null);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.login_checksum_failed)));
    }

    @Test
    public void refusedLogInsShowTheServersAnswer() {
        ShopServer shop = Shop.server();
        Context app = RuntimeEnvironment.getApplication();
        String failed = "toast: " + app.getString(R.string.login_checksum_failed);
        String notYours = "This sign-in is not for this account.";
        String mismatch = "The phone number does not match this account.";
        String suspended = "dialog: This account is suspended. Please contact the shop.";
        // login type, account, phone, sign-in token's account (null: the confirm button's own;
        // "off": the shop takes no such sign-in), what the screen shows
        String[][] rows = {
                {"Normal", "0922333444", "0922333444", null, app.getString(R.string.login_checksum_expired)},
                {"Normal", "0900000000", "0900000000", null, "This account is not registered."},
                {"Normal", "0912345678", "0911111111", null, "alert: " + mismatch},
                {"Normal", "0933444555", "0933444555", null, suspended},
                {"Facebook", "0912345678", "0911111111", null, mismatch},
                {"Facebook", "0912345678", "0912345678", "off", failed},
                {"Facebook", "0912345678", "0912345678", "0900000000", notYours},
                {"Facebook", "0933444555", "0933444555", null, suspended},
                {"ThirdParty", "0912345678", "0911111111", null, mismatch},
                {"ThirdParty", "0912345678", "0912345678", "off", failed},
                {"ThirdParty", "0912345678", "0912345678", "0900000000", notYours},
                {"ThirdParty", "0933444555", "0933444555", null, suspended},
        };
        // Each row writes its own login type's signIns flag, so an off row does not leak into the
        // next row of that type. Example: Facebook, 0912345678 twice and off sets signIns.Facebook
        // to false, clicks confirm and expects "toast: " plus the failed text.
        for (String[] row : rows) {
            boolean off = "off".equals(row[3]);
            shop.data.getAsJsonObject("signIns").addProperty(row[0], !off);
            LoginChecksumActivity activity = start(row[0], row[1], row[2]);
            confirm(activity, row[0], off ? null : row[3]);
            // The whole row joined by spaces is the failure message, so a failing row can be told
            // apart.
            assertEquals(String.join(" ", row), row[4], shown(activity));
            assertFalse(activity.isFinishing());
        }
        // No refused row may leave a member logged in.
        assertFalse(new MemberSession().isLoggedIn());
    }

    @Test
    public void signInsOfNewAccountsGoOnToRegister() {
        Shop.server();
        Context app = RuntimeEnvironment.getApplication();
        String[][] rows = {
                {"Facebook", app.getString(R.string.login_regist_facebook)},
                {"ThirdParty", app.getString(R.string.login_regist_third_party)},
        };
        for (String[] row : rows) {
            // For account 0955666777 both sign-in flows must move on to their register step text.
            LoginChecksumActivity activity = start(row[0], "0955666777", "0955666777");
            confirm(activity, row[0], null);
            assertEquals(row[1], text(activity, R.id.checksum_step));
        }
    }

    @Test
    public void withoutALogInFlowTheLogInFails() {
        Shop.server();
        LoginChecksumActivity activity = start(null, "0900000000", "0900000000");
        confirm(activity, null, null);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.login_checksum_failed)));
    }

    @Test
    public void taiwanPhoneDependsOnTheRegionAndTheAccount() {
        Shop.server();
        LoginChecksumActivity local = start("Normal", "0912345678", "0912345678");
        LoginChecksumActivity prefix = start("Normal", "886912345678", "0912345678");
        // The same phone, 0912345678, counts as Taiwanese when the account is local but not when
        // the account carries the 886 prefix, which the phone label then shows as +886.
        assertTrue(local.presenter.isTaiwanPhone());
        assertFalse(prefix.presenter.isTaiwanPhone());
        assertEquals("0912345678", text(local, R.id.checksum_phone));
        assertEquals("+886 0912345678", text(prefix, R.id.checksum_phone));

        // The prefixed screen is already built, so the changed answers show that isTaiwanPhone
        // reads the region on each call: Px keeps it false, My makes it true.
        region("Px");
        assertFalse(prefix.presenter.isTaiwanPhone());
        region("My");
        assertTrue(prefix.presenter.isTaiwanPhone());
    }
}
