/*
 * Each constant holds the same value as its R.id field, so code can find these views by IdIds
 * names; renaming or removing one of the ids breaks the build here.
 */
package app.core;

/**
 * View ids under the names the code reads.
 */
public final class IdIds {
    public static final int toolbar = R.id.toolbar;
    public static final int content_drawer_layout = R.id.content_drawer_layout;
    public static final int content_frame = R.id.content_frame;
    public static final int bottom_navigation_view = R.id.bottom_navigation_view;
    public static final int tv_bank_list_title = R.id.tv_bank_list_title;
    public static final int tv_bank_list = R.id.tv_bank_list;
    public static final int recyclerview = R.id.recyclerview;
}
