package app.core;

/**
 * String resource ids under the names the code reads.
 */
public final class StringIds {
    public static final int date_format_yyyy_mm_dd_hh_mm = R.string.date_format_yyyy_mm_dd_hh_mm;
    public static final int shop_information = R.string.shop_information;
}
