/*
 * Robolectric tests of ContentFragmentHolderActivity, the screen that hosts one content fragment
 * picked by its starting intent. open starts the local server, builds the activity from an intent
 * and idles the main looper once. redirect names a fragment class with its arguments, template
 * passes layout-template target data, and a deep link passes a web address. Pages shown in place
 * are checked through the shadow of the hosted WebViewWithControlsFragment's web view. Pages
 * handed off to another screen are checked through the URL argument of the next started activity.
 * The later tests cover back-press order, the installment bank list, and the free-gift list with
 * its cart broadcasts, tracker logs and result.
 */
package com.torlanix.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.Shop;
import com.torlanix.data.model.installment.InstallmentShopInstallmentList;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.layout.TargetInfo;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.data.model.shoppingcart.v4.DisplayPayType;
import com.torlanix.event.ContentHolderBackPressEvent;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AppManager;
import app.core.AppStateTracker;
import app.core.R;
import app.core.cms.CustomPageFragment;
import app.core.web.WebViewWithControlsFragment;
import app.core.widget.CustomPageEntryView;
import app.resources.drawable.Drawables;
import e.a.cart.SalePageShortView;
import e.a.installment.InstallmentFragment;
import e.ui.salepage.FreeGiftSalePageListFragment;
import localshop.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ContentHolderTest {

    /** The shop's web host, as the settings name it. */
    private static String web() {
        // Expected addresses come from the same websiteDomain setting, so the assertions follow
        // whatever domain the config holds.
        return "https://" + AppManager.instance.apiConfig.websiteDomain;
    }

    private static Intent redirect(String targetName, Bundle arguments) {
        // An explicit intent to the holder activity carrying the fragment's class name and the
        // bundle to pass it; a null bundle is put as is.
        return new Intent("com.torlanix.CONTENT_REDIRECT")
                .setClass(RuntimeEnvironment.getApplication(), ContentFragmentHolderActivity.class)
                .putExtra("com.torlanix.extra.targetName", targetName)
                .putExtra("com.torlanix.extra.targetArguments", arguments);
    }

    private static ContentFragmentHolderActivity open(Intent intent) {
        Shop.server();
        ContentFragmentHolderActivity activity = Robolectric.buildActivity(ContentFragmentHolderActivity.class, intent).setup().get();
        // A condition that is already true makes await idle the main looper exactly once, running
        // the work posted during setup.
        Shop.await(() -> true);
        return activity;
    }

    /** The address of the web page the activity opened. */
    private static String opened(Activity activity) {
        // Consumes the next started activity and reads the URL from its targetArguments bundle; if
        // nothing was started it fails with a null pointer rather than an assertion.
        return shadowOf(activity).getNextStartedActivity().getBundleExtra("com.torlanix.extra.targetArguments")
                .getString(WebViewWithControlsFragment.EXTRA_URL);
    }

    private static ShadowWebView page(ContentFragmentHolderActivity activity) {
        // Only valid when a web view fragment sits in content_frame; any other fragment makes the
        // cast fail.
        return shadowOf(((WebViewWithControlsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame)).webView);
    }

    private static ContentFragmentHolderActivity customPage(String hash) {
        Bundle arguments = new Bundle();
        // The hash is the only argument a custom page is opened with in these tests.
        arguments.putString("CustomPageHashCode", hash);
        return open(redirect(CustomPageFragment.class.getName(), arguments));
    }

    private static ContentFragmentHolderActivity template(String type, String value) {
        return open(new Intent("com.torlanix.LAYOUT_TEMPLATE_TARGET")
                .setClass(RuntimeEnvironment.getApplication(), ContentFragmentHolderActivity.class)
                .putExtra("com.torlanix.extra.shopId", 8)
                .putExtra("com.torlanix.extra.layoutTemplateData", new LayoutTemplateData(new TargetInfo(type, value))));
    }

    @Test
    public void redirectShowsTheNamedFragmentAndAKnownCustomPageGetsItsEntryBar() {
        // autumn-home is a page the server data knows, so it loads in place and an entry bar is
        // added as the drawer layout's last child; clicking it hands off the site root.
        ContentFragmentHolderActivity activity = customPage("autumn-home");
        assertEquals(web() + "/custompage?hash=autumn-home", page(activity).getLastLoadedUrl());
        // The app state tracker records this activity as the current screen.
        assertEquals(ContentFragmentHolderActivity.class.getName(), AppStateTracker.INSTANCE.getScreen());
        ViewGroup content = activity.findViewById(R.id.content_drawer_layout);
        content.getChildAt(content.getChildCount() - 1).performClick();
        assertEquals(web() + "/", opened(activity));

        // An unknown hash gets no entry bar, and an unknown fragment class name makes opening the
        // screen throw.
        content = customPage("no-such-page").findViewById(R.id.content_drawer_layout);
        assertFalse(content.getChildAt(content.getChildCount() - 1) instanceof CustomPageEntryView);

        assertThrows(RuntimeException.class, () -> open(redirect("app.core.NoSuchFragment", null)));
    }

    @Test
    public void templateShowsAFragmentTargetInPlaceRunsOtherTargetsAndFinishesWithoutOne() {
        // A CustomPage target is shown inside this screen, which stays open.
        ContentFragmentHolderActivity shown = template("CustomPage", "autumn-home");
        assertEquals(web() + "/custompage?hash=autumn-home", page(shown).getLastLoadedUrl());
        assertFalse(shown.isFinishing());

        // Each row is a target type, its value and the path the handed-off page opens; the
        // InfoModule value splits at the colon, so Article:1 becomes type=Article&id=1.
        String[][] targets = {{"SalePage", "101", "/salepage?id=101"}, {"InfoModule", "Article:1", "/infomodule?type=Article&id=1"}};
        for (String[] target : targets) {
            ContentFragmentHolderActivity ran = template(target[0], target[1]);
            assertEquals(web() + target[2], opened(ran));
            assertTrue(ran.isFinishing());
        }

        // A null or unrecognised type finishes the screen without starting anything.
        for (String type : new String[] {null, "Unknown"}) {
            ContentFragmentHolderActivity none = template(type, "1");
            assertTrue(none.isFinishing());
            assertNull(shadowOf(none).getNextStartedActivity());
        }
    }

    /**
     * Subscriber counting ContentHolderBackPressEvent posts on the default bus; this EventBus
     * finds handlers by the public onEvent method name, so the class and method must stay public
     * with that name.
     */
    public static class BackPresses {
        int count;

        public void onEvent(ContentHolderBackPressEvent event) {
            count++;
        }
    }

    @Test
    public void deepLinkShowsItsPageAndBackClosesTheDrawerThenWalksTheHistoryThenLeaves() {
        // The first link loads in the web view; the new intent below checks that a second link
        // reloads the same screen's page.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(web() + "/salepage?id=102"));
        Shop.server();
        ActivityController<ContentFragmentHolderActivity> controller = Robolectric.buildActivity(ContentFragmentHolderActivity.class, link).setup();
        ContentFragmentHolderActivity activity = controller.get();
        Shop.await(() -> true);
        assertEquals(web() + "/salepage?id=102", page(activity).getLastLoadedUrl());
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web() + "/blog")));
        Shop.await(() -> page(activity).getLastLoadedUrl().equals(web() + "/blog"));

        BackPresses presses = new BackPresses();
        EventBus.getDefault().register(presses);
        // With the drawer open, back only closes it: no back-press event is posted and the screen
        // stays open.
        activity.drawerLayout.openDrawer(activity.drawerView, false);
        activity.onBackPressed();
        assertEquals(0, presses.count);
        assertFalse(activity.isFinishing());
        activity.drawerLayout.closeDrawer(activity.drawerView, false);

        // While the web view can go back, clicking the toolbar's image button steps back once in
        // the page history instead of leaving.
        page(activity).setCanGoBack(true);
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        assertEquals(1, page(activity).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // With no history left, back leaves the screen; a count of 2 means the toolbar click
        // posted one event and this press the second.
        page(activity).setCanGoBack(false);
        activity.onBackPressed();
        assertEquals(2, presses.count);
        assertTrue(activity.isFinishing());
        // Unregistering keeps this subscriber from counting events from later tests on the shared
        // default bus.
        EventBus.getDefault().unregister(presses);
    }

    private static void assertBankList(DisplayPayType payType, String barTitle, String title, int icon, String banks) {
        // Opens InstallmentFragment with the pay type under its extra key, then checks the action
        // bar title, the heading text, the heading's left drawable resource and the comma-joined
        // banks.
        Bundle arguments = new Bundle();
        arguments.putParcelable("com.extra.shopinstallmentlist", payType);
        ContentFragmentHolderActivity activity = open(redirect(InstallmentFragment.class.getName(), arguments));
        TextView titleView = activity.findViewById(R.id.tv_bank_list_title);
        assertEquals(barTitle, activity.getSupportActionBar().getTitle());
        assertEquals(title, titleView.getText().toString());
        assertEquals(icon, shadowOf(titleView.getCompoundDrawables()[0]).getCreatedFromResId());
        assertEquals(banks, ((TextView) activity.findViewById(R.id.tv_bank_list)).getText().toString());
    }

    @Test
    public void installmentsShowTermsInterestIconAndBanksElseTheOnlyBanksTaken() {
        List<String> banks = Arrays.asList("North Bank", "Harbour Bank");
        // Installment data gives the installment bar title and a heading that joins terms and
        // interest; the first flag picks the icon, false giving the zero-percent one and true the
        // staging one.
        assertBankList(new DisplayPayType(new InstallmentShopInstallmentList(false, "3/6/12", "no interest", banks), banks),
                "Credit card installments", "3/6/12 installments, no interest", Drawables.icon_delivery_zeropercent, "North Bank, Harbour Bank");
        assertBankList(new DisplayPayType(new InstallmentShopInstallmentList(true, "24", "2% a month", banks), null),
                "Credit card installments", "24 installments, 2% a month", Drawables.icon_delivery_staging, "North Bank, Harbour Bank");
        // With installment data, the banks come from it even when the second list is null; without
        // it, the heading switches to the card-payment text and the second list supplies the
        // banks.
        assertBankList(new DisplayPayType(null, Arrays.asList("North Bank")),
                "Card payment (selected banks)", "Cards from these banks can be used", Drawables.icon_delivery_staging, "North Bank");
    }

    private static int broadcasts() {
        // Only add-to-cart broadcasts for sale page 102 count, so other broadcasts the application
        // has recorded do not change the total.
        int count = 0;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (intent.getAction().equals("com.torlanix.product.ADD_TO_CART") && intent.getIntExtra("com.torlanix.extra.salePageId", 0) == 102) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void freeGiftListOpensATappedPageAndAddsToTheCartWithTheTrackersEventAndBroadcast() {
        Bundle arguments = new Bundle();
        // Two short sale pages, 101 and 102; the second card, page 102, is the one tapped below.
        arguments.putParcelableArrayList("com.torlanix.category.freegiftsalepalgelistfragment.data", new ArrayList<>(Arrays.asList(
                new SalePageShort(101, "Linen tote bag", 590, null), new SalePageShort(102, "Stoneware mug, set of two", 880, null))));
        ContentFragmentHolderActivity activity = open(redirect(FreeGiftSalePageListFragment.class.getName(), arguments));
        // The handle is needed to read the cart from the server data afterwards.
        ShopServer shop = Shop.server();
        FreeGiftSalePageListFragment list = (FreeGiftSalePageListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        Shop.await(() -> list.recyclerView.getChildCount() == 2);
        assertEquals("Buy one of these to get the gift", activity.getSupportActionBar().getTitle());
        SalePageShortView card = (SalePageShortView) list.recyclerView.getChildAt(1);

        card.performClick();
        // peek leaves the intent in place so that opened can consume it.
        Shop.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(web() + "/salepage?id=102", opened(activity));

        // Two taps add the same page twice: the server cart's last item reaches quantity 2, and
        // each tap posts one broadcast and logs one tracker event under the Tracker tag.
        card.addShoppingCartButton.performClick();
        card.addShoppingCartButton.performClick();
        Shop.await(() -> broadcasts() == 2);
        JsonArray items = shop.data.getAsJsonObject("cart").getAsJsonArray("items");
        JsonObject item = items.get(items.size() - 1).getAsJsonObject();
        assertEquals(102, item.get("salePageId").getAsInt());
        assertEquals(2, item.get("qty").getAsInt());
        long events = ShadowLog.getLogsForTag("Tracker").stream()
                .filter(log -> log.msg.equals("event Free gift page / Add to cart, option chosen")).count();
        assertEquals(2, events);

        // On finish the screen returns RESULT_OK with one id per page added, so two taps give
        // [102, 102].
        activity.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList(102, 102), shadowOf(activity).getResultIntent().getIntegerArrayListExtra("com.torlanix.extra.salePageIds"));
    }
}
