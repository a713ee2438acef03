/*
 * Robolectric tests of the home screen's section list, built from the template in
 * ShopHomeTemplateHolder: span sizes and row spacing on a 360dp-wide screen, what tapping each
 * kind of section opens, the tracker lines logged, and GaLabelResolver's label lookup. startHome()
 * fills `list` and waits until every template section has a child view. section() turns a view
 * type and an ordinal into that laid-out view by its template position, and tap() and started()
 * read the next started intent.
 */
package e.a.sectionlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.MainActivity;
import com.torlanix.Shop;
import com.torlanix.data.model.shopapp.home.ShopHomeTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import app.core.R;
import app.core.common.util.ShopHomeTemplateHolder;
import app.core.web.WebViewWithControlsFragment;
import app.ui.layout.size.DisplayUtils;
import e.a.galabel.GaLabelResolver;

/**
 * assertRow takes 360 as the list's right edge. The tall screen lets startHome's wait see a child
 * view for every section at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2600dp")
public class HomeSectionsTest {

    /**
     * Expected addresses carry this fixed host rather than one read from config.
     */
    private static final String WEB = "https://127.0.0.1:18443";

    private final List<ShopHomeTemplate.Section> sections = ShopHomeTemplateHolder.getInstance().template.sections;
    private RecyclerView list;

    private void startHome() {
        Shop.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = main.findViewById(R.id.home_sections);
        // findViewByPosition returns only laid-out views, so the tests wait until there is one
        // child per template section.
        Shop.await(() -> list.getChildCount() == sections.size());
    }

    /** The view of the n-th section (from 0) of this view type. */
    private View section(int viewType, int n) {
        for (int i = 0; i < sections.size(); i++) {
            // Thanks to &&, n is decremented only on a matching type. For section(1006, 2) the
            // first two 1006 sections turn n from 2 to 1 and then to 0, and the third returns.
            if (sections.get(i).viewType == viewType && n-- == 0) {
                return list.getLayoutManager().findViewByPosition(i);
            }
        }
        // The message names only the view type, not the ordinal asked for.
        throw new AssertionError("no section " + viewType);
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the view; the address of the web page it opened. */
    private static String tap(View view) {
        view.performClick();
        // This reads the URL from the target-arguments bundle of the next started intent. The
        // tapped view must therefore start a web page, or the chained calls fail with a
        // NullPointerException.
        return started().getBundleExtra("com.torlanix.extra.targetArguments").getString(WebViewWithControlsFragment.EXTRA_URL);
    }

    /**
     * The first view must start at the margin and the last must end at 360 minus it. The widths
     * must match the first within 1 px, allowing for rounding when the row is split.
     */
    private static void assertRow(int margin, View... row) {
        assertEquals(margin, row[0].getLeft());
        assertEquals(360 - margin, row[row.length - 1].getRight());
        for (View view : row) {
            assertEquals(row[0].getWidth(), view.getWidth(), 1);
        }
    }

    @Test
    public void homeListsTheTemplatesSectionsInSixSpansWithTheirSpacing() {
        startHome();
        assertEquals(6, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        for (int i = 0; i < sections.size(); i++) {
            View view = list.getLayoutManager().findViewByPosition(i);
            int type = sections.get(i).viewType;
            assertEquals(type, list.getChildViewHolder(view).getItemViewType());
            int spans = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanSize();
            // Of the six spans, 1006 takes 2 (three per row), 1007 and 1011 take 3 (two per row),
            // and every other type takes the full 6.
            assertEquals(type == 1006 ? 2 : type == 1007 || type == 1011 ? 3 : 6, spans);
        }
        int side = DisplayUtils.percentagePx(8);
        // rows of three and two: outer margins of 8%, even gaps, equal widths
        assertRow(side, section(1006, 0), section(1006, 1), section(1006, 2));
        assertRow(side, section(1007, 0), section(1007, 1));
        // The gap between the two 1007 cells must equal the side margin within 1 px.
        assertEquals(section(1007, 1).getLeft() - section(1007, 0).getRight(), side, 1);
        assertRow(0, section(1001, 0));
        assertRow(side, section(1010, 0));
        View header = section(1012, 0);
        // Only the first 1012 header is checked: its top decoration must be large_margin_top.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getDimensionPixelSize(R.dimen.large_margin_top),
                list.getLayoutManager().getTopDecorationHeight(header));
    }

    @Test
    public void eachKindOfSectionOpensWhatItPointsTo() {
        startHome();
        // layout template blocks go through the content holder, which opens their target
        String[][] templates = {{"1001", "/infomodule?type=Album&id=2"}, {"1004", "/salepage?id=101"}};
        // These sections first start an intent that resolves to ContentFragmentHolderActivity.
        // Only building that activity starts the web page, whose URL is then read.
        for (String[] template : templates) {
            section(Integer.parseInt(template[0]), 0).performClick();
            Intent intent = started();
            assertEquals(ContentFragmentHolderActivity.class.getName(),
                    RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
            Robolectric.buildActivity(ContentFragmentHolderActivity.class, intent).setup();
            assertEquals(WEB + template[1], started().getBundleExtra("com.torlanix.extra.targetArguments")
                    .getString(WebViewWithControlsFragment.EXTRA_URL));
        }

        assertEquals(WEB + "/salepage?id=101", tap(section(1010, 1)));
        assertEquals(WEB + "/salepage?id=103", tap(section(1011, 0)));
        // The 1002 section is a ViewPager, and its first child is the page that is tapped.
        assertEquals(WEB + "/salepage?id=102", tap(((ViewPager) section(1002, 0)).getChildAt(0)));
        assertEquals(WEB + "/infomodule?type=Article&id=1", tap(section(1009, 0)));
        assertEquals(WEB + "/hotsale", tap(section(1012, 0)));
        assertEquals(WEB + "/blog", tap(section(1012, 1)));
        // The log messages are compared in full, so any change to the tracker's wording or field
        // order breaks these checks.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Tracker");
        assertTrue(logs.stream().anyMatch(log -> log.msg.equals("product click 101 Linen tote bag / null at 13 in Home hot sale ranking / null")));
        assertTrue(logs.stream().anyMatch(log -> log.msg.equals("event Home / Blog, more / null / null")));
    }

    @Test
    public void labelsResolveKeysAndTypeNames() {
        assertEquals("Home hotspot ad", GaLabelResolver.getGaLabel("MobileHome_SpHotSpotEAd"));
        assertEquals("Home other", GaLabelResolver.getGaLabel("MobileHome_SpHotSpotCAd"));
        assertEquals("Hotspot D text", GaLabelResolver.getFaOldLabel("SpHotSpotFText"));
        assertEquals("Recommended products", GaLabelResolver.getFaOldLabel("MobileHome_SpRcmdCatOfficial"));
        // Plain type names and MobileHome_ keys both resolve, but getFaOldLabel must reject
        // MobileHome_HotSaleRank with an IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> GaLabelResolver.getFaOldLabel("MobileHome_HotSaleRank"));
    }
}
