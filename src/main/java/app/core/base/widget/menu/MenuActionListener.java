package app.core.base.widget.menu;

/** What the web menu's items do. */
public interface MenuActionListener {

    /**
     * Both run from menu taps, and each tap counts as handled.
     */
    void onRefresh();

    void onClose();
}
