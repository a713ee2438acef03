/*
 * Names a set of int constants, each with a distinct value. Because they are static final
 * primitives, they are compile-time constants and their values are copied into callers when those
 * are compiled. A change here therefore reaches other code only after that code is rebuilt.
 */
package app.core;

public final class CouponResources {


    public static final int coupon_label_bg_color = 2131623938;
    public static final int couponbg_primary = 2131623939;
    public static final int icon_ecoupon_arror = 2131623941;
    public static final int icon_ecoupon_checked_grey = 2131623942;
    public static final int icon_getcoupon = 2131623943;
    public static final int list_focused_torlanix = 2131623944;
    public static final int list_pressed_torlanix = 2131623945;
    public static final int menu_dropdown_panel_torlanix = 2131623946;
    public static final int min_couponbg_primary = 2131623947;
    public static final int min_couponbg_selected = 2131623948;
    public static final int min_couponbg_unselected = 2131623949;


    public static final int bg_coupononly_title = 2131623936;
    public static final int bg_member_defaultcard = 2131623937;
    public static final int ic_launcher = 2131623940;
}
