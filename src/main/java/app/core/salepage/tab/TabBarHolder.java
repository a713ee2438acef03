package app.core.salepage.tab;

import android.widget.LinearLayout;

/** The tab bar above a list, when the list has one. */
public class TabBarHolder {

    /**
     * Null when the list has no tab bar; TabBarScrollListener checks for that.
     */
    public LinearLayout tabBar;
}
