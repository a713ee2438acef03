/*
 * Robolectric tests of the version check and keyword notice that the main screen runs against the
 * local shop server. Before each start the server data is edited. dialogOf then launches a new
 * MainActivity and waits for the first dialog it shows. The test reads that dialog's message and
 * presses a button or cancels it. One server serves several starts in the first test, so its data
 * edits build on each other.
 */
package com.torlanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.core.R;
import localshop.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the main screen and gives the first dialog it shows. */
    private static AlertDialog dialogOf(MainActivity[] started) {
        // Resetting first keeps a dialog from an earlier start from being taken for this one; the
        // array slot hands the activity back so the caller can check whether it is finishing.
        ShadowAlertDialog.reset();
        started[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shop.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    private void setVersions(ShopServer shop, String latest, String minimum) {
        // The installed app reports version 1.4.0, as the User-Agent check in AppStartTest shows,
        // so both values below are compared with that.
        shop.data.getAsJsonObject("appVersion").addProperty("latestVersion", latest);
        shop.data.getAsJsonObject("appVersion").addProperty("minimumVersion", minimum);
    }

    @Test
    public void versionCheckForcesOffersOrPassesToTheKeywordNotice() {
        ShopServer shop = Shop.server();
        MainActivity[] main = new MainActivity[1];

        // A minimum of 1.5.0 is above the installed 1.4.0, so the update is forced: confirming
        // finishes the screen and opens the store listing for this package.
        setVersions(shop, "2.0.0", "1.5.0");
        AlertDialog forced = dialogOf(main);
        assertEquals(app.getString(R.string.update_required), message(forced));
        forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shop.await(main[0]::isFinishing);
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());

        // A newer latest but an older minimum only offers the update; declining keeps the screen
        // open and starts nothing.
        setVersions(shop, "1.10.0", "1.0.0"); // 1.10 is newer than 1.4
        AlertDialog optional = dialogOf(main);
        assertEquals(app.getString(R.string.update_available), message(optional));
        optional.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Shop.await(() -> !optional.isShowing());
        assertFalse(main[0].isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // When the installed version is already the latest, the check passes and the keyword
        // notice follows, filled from the server's search data; cancelling it finishes the screen
        // too.
        setVersions(shop, "1.4.0", "1.2.0");
        AlertDialog notice = dialogOf(main);
        assertEquals(app.getString(R.string.keyword_notice_message, "Linen shirt", "Tops"), message(notice));
        notice.cancel();
        Shop.await(main[0]::isFinishing);
    }

    @Test
    public void failedCallsFallBackToTheConfiguredValues() {
        ShopServer shop = Shop.server();
        // With both objects gone the version and search calls fail, so no update dialog appears
        // and the notice uses the default keyword and category strings.
        shop.data.remove("appVersion");
        shop.data.remove("searches");

        AlertDialog notice = dialogOf(new MainActivity[1]);

        assertEquals(app.getString(R.string.keyword_notice_message, app.getString(R.string.default_keyword),
                app.getString(R.string.default_category)), message(notice));
    }
}
