/*
 * Robolectric tests of the welcome screen's start-up sequence against the local shop server:
 * device registration, member refresh, the offline notice and the error dialogs. setUp starts the
 * server and installs a package under the Play services name so the app finds it present. Each
 * test then seeds preferences or server data, starts WelcomePageActivity, and waits for either the
 * next started screen or a dialog. Results are read on both sides: the app's shared preferences,
 * cookies and cookie header, and the devices and sessions objects in the server data.
 */
package com.torlanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.View;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.core.AppManager;
import app.core.LocalMember;
import app.core.R;
import app.core.base.app.member.MemberSession;
import app.core.base.prefs.store.CookiePreferences;
import localshop.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class WelcomePageTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer shop;

    @Before
    public void setUp() {
        shop = Shop.server();
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // Robolectric's package manager starts with no such package; installing a bare PackageInfo
        // is enough for it to be listed.
        shadowOf(app.getPackageManager()).installPackage(playServices);
    }

    private WelcomePageActivity start() {
        return Robolectric.buildActivity(WelcomePageActivity.class).setup().get();
    }

    private Intent awaitNextScreen() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so the lambda keeps it in the
        // array slot instead of asking a second time.
        Shop.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private static AlertDialog awaitDialog() {
        // Returns the last dialog the shadow saw; a test expecting a second dialog resets the
        // shadow first, as the last test does.
        Shop.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void freshInstallRegistersAndOpensMainActivity() {
        // A stored member code without an auth cookie stands for a stale session that start-up is
        // expected to clear.
        new MemberSession().preferences.edit().putLong("memberCode", 10001L).commit();
        WelcomePageActivity activity = start();

        assertEquals(MainActivity.class.getName(), awaitNextScreen().getComponent().getClassName());
        assertTrue(activity.isFinishing() && activity.isFirstOpen);
        // Registration stores a GUID in preferences, and the server keeps the device under that
        // key with the push token and a uAUTH value; that value also becomes the uauth cookie and
        // the app's cookie header.
        String guid = prefs("com.torlanix.guid").getString("com.torlanix.app.guid", "");
        JsonObject device = shop.data.getAsJsonObject("devices").getAsJsonObject(guid);
        assertEquals(FirebaseInstanceId.getInstance().getToken(), device.get("token").getAsString());
        String uauth = CookiePreferences.get(app).preferences.getString("com.torlanix.cookie.uauth", "");
        assertEquals(device.get("uAUTH").getAsString(), uauth);
        assertEquals("uauth=" + uauth, AppManager.instance.cookieHeader);
        // The adult-censor version code 2 and the has-CMS flag are expected to be written during
        // the same start.
        assertEquals(2, prefs("com.torlanix.adultcensor").getInt("com.torlanix.adultcensor.versioncode", 0));
        assertTrue(prefs("com.torlanix.shopapp.cms").getBoolean("com.torlanix.shopapp.cms.hascms", false));
        // no auth cookie: the server answers "Logout", and the stale member session is cleared
        assertFalse(new MemberSession().isLoggedIn());
    }

    @Test
    public void knownDeviceUpdatesItsTokenAndRefreshesTheMember() {
        // Seeds a device the server already knows under guid-1 with an old token, and a session
        // auth-1 for member 10001 that the stored auth cookie names.
        JsonObject known = new JsonObject();
        known.addProperty("token", "old");
        shop.data.getAsJsonObject("devices").add("guid-1", known);
        prefs("com.torlanix.guid").edit().putString("com.torlanix.app.guid", "guid-1").commit();
        shop.data.getAsJsonObject("sessions").addProperty("auth-1", 10001);
        CookiePreferences.get(app).preferences.edit().putString("com.torlanix.cookie.auth", "auth-1").commit();
        new MemberSession().preferences.edit().putLong("memberCode", 10001L).commit();

        start();

        awaitNextScreen();
        // known is the object held in the server data, so the token the app sent shows up here
        // without reading it again.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), known.get("token").getAsString());
        // The member refresh can finish after the next screen starts, so the test waits for it
        // separately.
        Shop.await(() -> "10001".equals(new LocalMember().getMemberCode()));
        assertTrue(new MemberSession().isLoggedIn());
    }

    @Test
    public void offlineStateShowsTheNoticeAndStops() {
        // With the state offline, the notice shows the server's offlineMessage; confirming
        // finishes the screen, no device is registered and no next screen starts.
        shop.data.getAsJsonObject("appState").addProperty("status", "offline");
        WelcomePageActivity activity = start();

        AlertDialog notice = awaitDialog();
        assertEquals(shop.data.getAsJsonObject("appState").get("offlineMessage").getAsString(),
                shadowOf(notice).getMessage().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shop.await(activity::isFinishing);
        assertEquals(0, shop.data.getAsJsonObject("devices").size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void refusedRegisterAndFailedCallsShowTheirDialogs() {
        // Shop id 9 differs from the 8 the app sends, so registration is refused: the failure
        // dialog shows and no GUID is stored.
        shop.data.addProperty("shopId", 9);
        WelcomePageActivity refused = start();
        AlertDialog failed = awaitDialog();
        assertEquals(app.getString(R.string.welcome_register_failed), shadowOf(failed).getMessage().toString());
        assertEquals("", prefs("com.torlanix.guid").getString("com.torlanix.app.guid", ""));
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shop.await(refused::isFinishing);

        // Restoring 8 leaves the failed call as the only cause of the second dialog.
        shop.data.addProperty("shopId", 8);
        shop.data.remove("devices"); // the register call fails (HTTP 500)
        // Without the reset, awaitDialog would return the first start's dialog at once.
        ShadowAlertDialog.reset();
        WelcomePageActivity offline = start();
        AlertDialog error = awaitDialog();
        assertEquals(app.getString(R.string.offline_network_disable_msg), shadowOf(error).getMessage().toString());
        // A failed call shows the network error dialog along with the offline status view;
        // confirming hides the view again, and no next screen starts.
        assertEquals(View.VISIBLE, offline.offlineView.statusView.getVisibility());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shop.await(() -> offline.offlineView.statusView.getVisibility() == View.INVISIBLE);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
