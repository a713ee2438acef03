/*
 * ViewGroup that places children left to right and wraps to a new row when the next child plus
 * childMargin would pass the layout's width. childMargin serves as both the horizontal gap and the
 * vertical gap between rows. onMeasure sizes the group to fit its children only when a spec is
 * AT_MOST or UNSPECIFIED and its own layout params ask for WRAP_CONTENT; otherwise it keeps the
 * size super.onMeasure gave it. onLayout repeats the same row walk using the measured sizes, so
 * both passes must keep the same wrap rule. GONE children take no space in either pass.
 */
package com.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.core.base.util.display.DensityUtils;

public class StackLayout extends ViewGroup {

    /**
     * measureChildWithMargins casts each child's params to MarginLayoutParams, so children need
     * this type.
     */
    public static class StackLayoutParams extends MarginLayoutParams {

        public StackLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public StackLayoutParams(int width, int height) {
            super(width, height);
        }
    }

    /**
     * Gap in pixels between neighbours in a row and between rows.
     */
    public int childMargin;

    public StackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // default value
        childMargin = DensityUtils.dpToPx(10, getResources().getDisplayMetrics());
    }

    /**
     * Called for children inflated from XML, so those children get StackLayoutParams that carry
     * any margin attributes.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new StackLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added in code without params get margins too, as measureChildWithMargins needs.
        return new StackLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
        public void onLayout(boolean changed, int left, int top, int right,
                int bottom) {
            final int childCount = getChildCount();
            // The row limit is this view's own measured width, and child positions start at 0,0
            // relative to this view.
            int maxWidth = getMeasuredWidth();

            int currentX = 0;
            int currentY = 0;

            int lineHeight = 0;
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) continue;
                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();

                // The trailing childMargin counts here, so a child that would fit exactly without
                // it still wraps. A child wider than the layout starts its own row at x 0
                // unclipped.
                if (currentX > 0 && (currentX + width + childMargin) > maxWidth) {
                    // Example with width 300 and margin 10, for three children each 100 wide: the
                    // first two go at x 0 and x 110. The third wraps here to x 0 of the next row,
                    // because 220 + 100 + 10 = 330, which is more than 300.
                    currentX = 0;
                    // The next row starts below the tallest child of the finished row, plus the
                    // gap.
                    currentY += (lineHeight + childMargin);
                    lineHeight = 0;
                }

                // lineHeight tracks the tallest child in the current row, so a short child never
                // lowers the row's height.
                if (height > lineHeight) {
                    lineHeight = height;
                }

                child.layout(currentX, currentY, currentX + width, currentY + height);
                // The gap is added after every child, including the last one in a row.
                currentX += width + childMargin;
            }
        }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // super.onMeasure sets a default size from the specs, and that size is read below as
        // maxWidth and maxHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // getLayoutParams is null for a view that has no params set, and lp.width below would then
        // throw.
        LayoutParams lp = getLayoutParams();

        // AT_MOST and UNSPECIFIED modes are both treated as WRAP_CONTENT
        boolean wrapContentWidth = (widthSpecMode == MeasureSpec.AT_MOST || widthSpecMode == MeasureSpec.UNSPECIFIED)
                && lp.width == LayoutParams.WRAP_CONTENT;
        boolean wrapContentHeight = (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED)
                && lp.height == LayoutParams.WRAP_CONTENT;

        int desiredWidth    = 0;
        int desiredHeight   = 0;
        int maxWidth        = getMeasuredWidth();
        int maxHeight       = getMeasuredHeight();

        final int childCount = getChildCount();

        if (wrapContentWidth || wrapContentHeight) {

            int currentWidth    = 0; // current row total width
            int currentHeight   = 0; // accumulated height of the rows above
            int lineHeight      = 0; // tallest child of the current row

            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE)  continue;

                // Each child is measured against the group's full specs with no width used, so a
                // child may be as wide as the whole group.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);

                final int w = child.getMeasuredWidth();
                final int h = child.getMeasuredHeight();

                // An UNSPECIFIED width sets no limit, so the children stay on one row, as laid out.
                if (widthSpecMode != MeasureSpec.UNSPECIFIED && currentWidth > 0
                        && (currentWidth + w + childMargin) > maxWidth) {
                    // This child opens a new row, so the row width and lineHeight restart from it.
                    currentWidth = w + childMargin;
                    currentHeight += lineHeight + childMargin;
                    lineHeight = h;
                }
                else {
                    currentWidth += w + childMargin;
                    lineHeight = Math.max(lineHeight, h);
                }

                // desiredWidth adds up every child and gap as if all sat on one row, and is capped
                // at maxWidth below. For example, two 100 px children with a gap of 10 give 220.
                desiredWidth += w + childMargin;
            }

            // A maxWidth of 0 leaves the summed width uncapped.
            if (maxWidth != 0 && desiredWidth > maxWidth)
                desiredWidth = maxWidth;

            // The height is the rows above plus the tallest child of the last row. No gap is added
            // below the last row.
            desiredHeight = currentHeight + lineHeight;
        }
        else {
            // In the fixed-size case, children are still measured so onLayout has their sizes.
            // measureChildren skips GONE children and does not account for margins.
            measureChildren(widthMeasureSpec, heightMeasureSpec);
        }

        // resolveSize caps the desired size at an AT_MOST limit and uses the given size under
        // EXACTLY.
        setMeasuredDimension(
                resolveSize(wrapContentWidth ? desiredWidth : maxWidth, widthMeasureSpec),
                resolveSize(wrapContentHeight ? desiredHeight : maxHeight, heightMeasureSpec)
        );
    }


    /**
     * Takes pixels. This setter does not trigger a new measure or layout by itself.
     */
    public void setChildMargin(final int margin) {
        this.childMargin = margin;
    }

}
