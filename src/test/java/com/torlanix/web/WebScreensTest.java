/*
 * Robolectric tests of the web screens: opening a sale page through AppUtils, the menu and back
 * handling of WebViewContentActivity, its refusal of any fragment but WebViewWithControlsFragment,
 * hiding the bottom navigation as the content shrinks, and ShopInformationWebActivity's title,
 * page and contact links. Every test calls Shop.server() before it builds an activity. page()
 * builds the launch intent, open() builds the activity from it and waits for its menu helper, and
 * web(activity) reaches the shadow of the shown fragment's WebView.
 */
package com.torlanix.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.torlanix.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import app.core.AppManager;
import app.core.R;
import app.core.ui.about.contact.ContactView;
import app.core.util.AppUtils;
import app.core.web.WebViewWithControlsFragment;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    /** The shop's web host, as the settings name it. */
    private static String web() {
        // The domain is read from AppManager's config on each call, so the expected URLs follow
        // whatever host the app is configured with.
        return "https://" + AppManager.instance.apiConfig.websiteDomain;
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The target fragment travels as a class name string, and the URL (web() + "/blog") and the
     * from-cart flag travel in a nested Bundle under the target-arguments extra. The refusal test
     * relies on this by passing a fragment that is not a WebViewWithControlsFragment.
     */
    private static Intent page(String fragment, boolean fromCart) {
        Bundle arguments = new Bundle();
        arguments.putString(WebViewWithControlsFragment.EXTRA_URL, web() + "/blog");
        arguments.putBoolean("com.torlanix.extra.is.open.from.shopping.cart", fromCart);
        return new Intent(RuntimeEnvironment.getApplication(), WebViewContentActivity.class)
                .putExtra("com.torlanix.extra.targetName", fragment)
                .putExtra("com.torlanix.extra.targetArguments", arguments);
    }

    private static WebViewContentActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume. The activity is then
        // returned only once Shop.await sees menuHelper set, because the menu tests press items of
        // the toolbar menu.
        WebViewContentActivity activity = Robolectric.buildActivity(WebViewContentActivity.class, intent).setup().get();
        Shop.await(() -> activity.menuHelper != null);
        return activity;
    }

    private static ShadowWebView web(WebViewContentActivity activity) {
        // The fragment shown in R.id.content_frame is cast directly, so this fails with a
        // ClassCastException if another fragment is shown there.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return shadowOf(((WebViewWithControlsFragment) shown).webView);
    }

    @Test
    public void salePageOpensInTheWebScreen() {
        Shop.server();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // openSalePage only starts an activity from `from`. getNextStartedActivity picks up that
        // intent so open() can build the web screen it names, with sale page 102 ending up in the
        // query.
        AppUtils.openSalePage(from, 102);
        WebViewContentActivity activity = open(shadowOf(from).getNextStartedActivity());
        assertEquals(web() + "/salepage?id=102", web(activity).getLastLoadedUrl());
    }

    @Test
    public void menuRefreshesAndClosesItemsFollowTheStateAndBackWalksTheHistory() {
        Shop.server();
        WebViewContentActivity activity = open(page(WebViewWithControlsFragment.class.getName(), false));
        Menu menu = activity.toolbar.getMenu();
        menu.performIdentifierAction(R.id.menu_refresh, 0);
        // Pressing refresh must reach the WebView as exactly one reload.
        assertEquals(1, web(activity).getReloadInvocations());

        // With (false, true) the refresh item is expected hidden and the close item shown.
        activity.applyMenuState(false, true);
        assertFalse(menu.findItem(R.id.menu_refresh).isVisible());
        assertTrue(menu.findItem(R.id.menu_close).isVisible());

        // Once the WebView reports history, back goes one page back through the WebView instead of
        // finishing the activity.
        web(activity).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web(activity).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        menu.performIdentifierAction(R.id.menu_close, 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fromCartTheBackArrowGoesBackAndOtherFragmentsAreRefused() {
        Shop.server();
        WebViewContentActivity activity = open(page(WebViewWithControlsFragment.class.getName(), true));
        // Opening from the cart must switch on the up arrow.
        assertNotEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        // Every ImageButton in the toolbar is clicked, which reaches the up arrow without a view
        // id. The test only requires that the activity then finishes.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());

        // Building the screen for a plain Fragment must throw, and the message must name the
        // fragment class it accepts.
        RuntimeException refused = assertThrows(RuntimeException.class, () -> open(page(Fragment.class.getName(), false)));
        assertTrue(refused.getMessage().contains("WebViewWithControlsFragment"));
    }

    @Test
    public void keyboardHidesTheBottomNavigationUntilItCloses() {
        Shop.server();
        WebViewContentActivity activity = open(page(WebViewWithControlsFragment.class.getName(), false));
        View content = activity.findViewById(R.id.content_drawer_layout);
        View navigation = activity.findViewById(R.id.bottom_navigation_view);
        // The first layout at 1200 px is the full height. Shrinking to 1000 keeps the navigation
        // shown, shrinking to 600 hides it, and returning to 1200 shows it again.
        content.layout(0, 0, 720, 1200);
        content.layout(0, 0, 720, 1000);
        assertEquals(View.VISIBLE, navigation.getVisibility());
        content.layout(0, 0, 720, 600);
        assertEquals(View.GONE, navigation.getVisibility());
        content.layout(0, 0, 720, 1200);
        assertEquals(View.VISIBLE, navigation.getVisibility());
    }

    /**
     * Built without an intent, so the page shown comes from the activity itself.
     */
    private ShopInformationWebActivity information() {
        Shop.server();
        return Robolectric.buildActivity(ShopInformationWebActivity.class).setup().get();
    }

    @Test
    public void shopInformationShowsItsTitleAndPage() {
        ShopInformationWebActivity activity = information();
        assertEquals("Shop information", ((TextView) activity.getSupportActionBar().getCustomView()).getText().toString());
        // The display options must equal DISPLAY_SHOW_CUSTOM alone, so no title or home flag may
        // be set beside it.
        assertEquals(ActionBar.DISPLAY_SHOW_CUSTOM, activity.getSupportActionBar().getDisplayOptions());
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals(web() + "/shop/information", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void contactLinksWriteAnEmailAndOpenTheWebsite() {
        ContactView contact = information().findViewById(R.id.contact_view);
        // The first child writes a mail to the shop address and the second opens the site root,
        // web() + "/".
        contact.getChildAt(0).performClick();
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("help@shop.example", mail.getData().getSchemeSpecificPart());

        contact.getChildAt(1).performClick();
        Intent site = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(web() + "/", site.getDataString());
    }
}
