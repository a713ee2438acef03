package app.core;

/**
 * Layout ids under the names the code reads.
 */
public final class LayoutIds {
    public static final int content_holder = R.layout.content_holder;
    public static final int banklist_layout = R.layout.banklist_layout;
    public static final int freegift_salepage_list_main = R.layout.freegift_salepage_list_main;
}
