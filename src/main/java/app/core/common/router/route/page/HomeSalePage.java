package app.core.common.router.route.page;

import android.content.Context;

import app.core.R;

/** The home's lists of sale pages, by the name analytics gives them. */
public enum HomeSalePage {
    HomeHotSalePage(R.string.list_home_hot_sale),
    HomeRecommendSalePage(R.string.list_home_recommended);

    private final int name;

    HomeSalePage(int name) {
        this.name = name;
    }

    /**
     * Resolved in the given context, so the text follows that context's locale.
     */
    public String format(Context context) {
        return context.getString(name);
    }
}
