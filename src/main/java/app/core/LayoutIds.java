package app.core;

/**
 * Layout ids under the names the code reads.
 */
public final class LayoutIds {
    public static final int content_holder = R.layout.content_holder;
}
