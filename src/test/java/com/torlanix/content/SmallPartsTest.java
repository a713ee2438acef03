/*
 * Robolectric tests of small standalone pieces: the sort-order lookups, StackLayout's wrapping
 * measure and layout, and the span text decorators. Each test builds its object directly and needs
 * no shop server.
 */
package com.torlanix.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;


import com.torlanix.ui.StackLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import e.a.spantext.BoldText;
import e.a.spantext.ColoredText;
import e.a.spantext.PlainText;
import e.a.spantext.SizedText;
import e.ui.salepage.SalePageOrder;
import e.ui.salepage.SearchOrder;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sortOrdersAreFoundIgnoringCaseWithTheirLabelsAndUnknownOnesAreNull() {
        // The lookup ignores case, so the lower-case name still finds the constant; a name that
        // exists only in the other enum gives null, and so does null input.
        assertSame(SalePageOrder.PRICE_HIGH_TO_LOW, SalePageOrder.getByOrderType("pricehightolow"));
        assertEquals("Most relevant", SearchOrder.getByOrderType("CORRELATION").getOrderTypeString());
        assertNull(SalePageOrder.getByOrderType("Correlation"));
        assertNull(SearchOrder.getByOrderType(null));
    }

    @Test
    public void stackLayoutWrapsVisibleChildrenIntoRowsAsTallAsTheirTallestChild() {
        // Width 100 and margin 10; child 0 is gone and takes no space. Row one holds child 1 at
        // left 0 and child 2 at 40 + 10 = 50. Child 3 would span 100 to 140, past the width, so it
        // wraps to left 0 at top 40 (the row's tallest) + 10 = 50, and the height is 50 + 30 = 80.
        StackLayout stack = new StackLayout(app, null);
        stack.setLayoutParams(new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT));
        stack.setChildMargin(10);
        int[] heights = {90, 20, 40, 30};
        for (int height : heights) {
            stack.addView(new View(app), new StackLayout.StackLayoutParams(40, height));
        }
        stack.getChildAt(0).setVisibility(View.GONE);
        stack.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        stack.layout(0, 0, 100, stack.getMeasuredHeight());
        assertEquals(80, stack.getMeasuredHeight());
        assertEquals(50, stack.getChildAt(2).getLeft());
        assertEquals(0, stack.getChildAt(3).getLeft());
        assertEquals(50, stack.getChildAt(3).getTop());
    }

    @Test
    public void stackLayoutTakesChildrenAddedWithoutParamsOnOneRowWhenItsWidthIsUnlimited() {
        // Children added without params are measured at their minimum size; with no width limit
        // all three stay on one row, 40 + 10 + 40 + 10 + 40 = 150 wide and 20 high.
        StackLayout stack = new StackLayout(app, null);
        stack.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        stack.setChildMargin(10);
        for (int i = 0; i < 3; i++) {
            View child = new View(app);
            child.setMinimumWidth(40);
            child.setMinimumHeight(20);
            stack.addView(child);
        }
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        stack.measure(unspecified, unspecified);
        assertEquals(150, stack.getMeasuredWidth());
        assertEquals(20, stack.getMeasuredHeight());
    }

    @Test
    public void spanDecoratorsStackOverTheWholeText() {
        // Each decorator wraps the text inside it and adds its own span, bold, colour and size,
        // over the whole string, so each span runs from 0 to 4.
        Spanned text = (Spanned) new SizedText(new ColoredText(new BoldText(new PlainText("Sale")), Color.RED), 14).getText();
        assertEquals("Sale", text.toString());
        for (Class<?> type : new Class<?>[] {StyleSpan.class, ForegroundColorSpan.class, AbsoluteSizeSpan.class}) {
            Object span = text.getSpans(0, 4, type)[0];
            assertEquals(0, text.getSpanStart(span));
            assertEquals(4, text.getSpanEnd(span));
        }
    }
}
