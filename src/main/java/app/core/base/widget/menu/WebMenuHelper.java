package app.core.base.widget.menu;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import app.core.MenuIds;
import app.core.R;

/**
 * The menu of a web page screen: refresh and close, handed to a MenuActionListener.
 */
public class WebMenuHelper {

    private final MenuItem refreshItem;
    private final MenuItem closeItem;

    public WebMenuHelper(Activity activity, Menu menu, MenuActionListener listener) {
        // The inflated menu must hold menu_refresh and menu_close, or findItem returns null and
        // the next lines throw.
        activity.getMenuInflater().inflate(MenuIds.webview_menu, menu);
        refreshItem = menu.findItem(R.id.menu_refresh);
        closeItem = menu.findItem(R.id.menu_close);
        refreshItem.setOnMenuItemClickListener(item -> {
            listener.onRefresh();
            // Returning true consumes the tap, so the activity's onOptionsItemSelected is not
            // called for it.
            return true;
        });
        closeItem.setOnMenuItemClickListener(item -> {
            listener.onClose();
            return true;
        });
    }

    /** Shows or hides refresh and close; refreshOnBar puts refresh on the bar, not in the overflow. */
    public void updateItems(boolean showRefresh, boolean refreshOnBar, boolean showClose) {
        refreshItem.setVisible(showRefresh);
        refreshItem.setShowAsAction(refreshOnBar ? MenuItem.SHOW_AS_ACTION_ALWAYS : MenuItem.SHOW_AS_ACTION_NEVER);
        closeItem.setVisible(showClose);
    }
}
