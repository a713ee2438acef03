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
    public static final int fa_custom_page = R.string.fa_custom_page;
    public static final int installment_creditcard_installment = R.string.installment_creditcard_installment;
    public static final int installment_total_bank_count_with_interest = R.string.installment_total_bank_count_with_interest;
    public static final int delivery_cathay_pay = R.string.delivery_cathay_pay;
    public static final int credit_card_available_banks = R.string.credit_card_available_banks;
    public static final int freegift_mustbuy_title = R.string.freegift_mustbuy_title;
    public static final int ga_free_gift_salepage_list = R.string.ga_free_gift_salepage_list;
    public static final int salepage_order_c = R.string.salepage_order_c;
    public static final int salepage_order_s = R.string.salepage_order_s;
    public static final int salepage_order_p = R.string.salepage_order_p;
    public static final int search_order_n = R.string.search_order_n;
    public static final int search_order_h = R.string.search_order_h;
    public static final int search_order_l = R.string.search_order_l;
    public static final int search_order_c = R.string.search_order_c;
}
