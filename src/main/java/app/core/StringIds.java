package app.core;

/**
 * String resource ids under the names the code reads.
 */
public final class StringIds {
    public static final int date_format_yyyy_mm_dd_hh_mm = R.string.date_format_yyyy_mm_dd_hh_mm;
    public static final int shop_information = R.string.shop_information;
    public static final int ok = R.string.ok;
    public static final int notice = R.string.notice;
    public static final int offline_network_disable_msg = R.string.offline_network_disable_msg;
    public static final int ga_category_app_open = R.string.ga_category_app_open;
    public static final int ga_action_first_open = R.string.ga_action_first_open;
}
