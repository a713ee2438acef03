/*
 * Holds integer identifiers for menus as static final fields. Some get their value at declaration
 * and the rest in the static block.
 */
package app.core;

public final class MenuIds {

    public final static int close_menu = 2131558401;
    public final static int setting_menu;
    public final static int notify_menu;
    public final static int basic_menu = 2131558400;
    public final static int reload_menu = 2131558411;
    public final static int px_sale_page_list_menu;
    public final static int product_share_menu = 2131558408;
    public final static int webview_menu = 2131558414;
    public final static int share_menu = 2131558413;
    public final static int referee_menu;
    public final static int new_o2o_map_menu;
    public final static int member_level_menu;

    static {
        // Fields assigned in this block are not compile-time constants, so unlike those
        // initialized at declaration they cannot serve as switch case labels.
        member_level_menu = 2131558405;
        new_o2o_map_menu = 2131558406;
        notify_menu = 2131558407;
        px_sale_page_list_menu = 2131558409;
        referee_menu = 2131558410;
        setting_menu = 2131558412;
    }
}
