/*
 * Each constant is the int id of a string resource, not its text; the text comes from getString on
 * a Context or Resources, in the language the device's configuration selects at that call.
 */
package app.core;

/**
 * String resource ids under the names the code reads.
 */
public final class StringIds {
    /**
     * The ids are valid only in this app's own resource table, and a text read through one should
     * be read again after a configuration change rather than kept.
     */
    public static final int date_format_yyyy_mm_dd_hh_mm = R.string.date_format_yyyy_mm_dd_hh_mm;
    public static final int shop_information = R.string.shop_information;
    /**
     * Every line copies one R.string field by the same name, so swapping two names would show the
     * wrong text with no build error.
     */
    public static final int ok = R.string.ok;
    public static final int notice = R.string.notice;
    public static final int offline_network_disable_msg = R.string.offline_network_disable_msg;
    /**
     * The ga_ and fa_ ids are plain string resources like the rest; what reads them and how is not
     * fixed by this class.
     */
    public static final int ga_category_app_open = R.string.ga_category_app_open;
    public static final int ga_action_first_open = R.string.ga_action_first_open;
    public static final int fa_custom_page = R.string.fa_custom_page;
    public static final int installment_creditcard_installment = R.string.installment_creditcard_installment;
    public static final int installment_total_bank_count_with_interest = R.string.installment_total_bank_count_with_interest;
    public static final int delivery_cathay_pay = R.string.delivery_cathay_pay;
    public static final int credit_card_available_banks = R.string.credit_card_available_banks;
    public static final int freegift_mustbuy_title = R.string.freegift_mustbuy_title;
    public static final int ga_free_gift_salepage_list = R.string.ga_free_gift_salepage_list;
    /**
     * Each salepage_order_ id is a separate resource, so the c, s and p entries can hold different
     * texts.
     */
    public static final int salepage_order_c = R.string.salepage_order_c;
    public static final int salepage_order_s = R.string.salepage_order_s;
    public static final int salepage_order_p = R.string.salepage_order_p;
    /**
     * The search_order_ family works the same way, one resource per letter, independent of the
     * salepage_order_ ones.
     */
    public static final int search_order_n = R.string.search_order_n;
    public static final int search_order_h = R.string.search_order_h;
    public static final int search_order_l = R.string.search_order_l;
    public static final int search_order_c = R.string.search_order_c;
    public static final int sidebar_recommendation = R.string.sidebar_recommendation;
    public static final int fa_home = R.string.fa_home;
    public static final int fa_old_hot_sale_ranking_more = R.string.fa_old_hot_sale_ranking_more;
    public static final int fa_old_blog_official_more = R.string.fa_old_blog_official_more;
    /**
     * Each ga_label_sp_ id names its own resource; adding a new label needs both a string resource
     * and a line here.
     */
    public static final int ga_label_sp_banner = R.string.ga_label_sp_banner;
    public static final int ga_label_sp_theme_ad = R.string.ga_label_sp_theme_ad;
    public static final int ga_label_sp_theme_pd = R.string.ga_label_sp_theme_pd;
    public static final int ga_label_sp_hotspot_ad = R.string.ga_label_sp_hotspot_ad;
    public static final int ga_label_sp_hotspot_text = R.string.ga_label_sp_hotspot_text;
    public static final int ga_label_sp_blog_official = R.string.ga_label_sp_blog_official;
    public static final int ga_label_sp_rcmd_cat_official = R.string.ga_label_sp_rcmd_cat_official;
    public static final int ga_label_sp_empty = R.string.ga_label_sp_empty;
    /**
     * The fa_old_sp_theme_ ids come in ad and pd pairs for each letter from a to d, each pair
     * member a separate resource.
     */
    public static final int fa_old_banner = R.string.fa_old_banner;
    public static final int fa_old_sp_theme_a_ad = R.string.fa_old_sp_theme_a_ad;
    public static final int fa_old_sp_theme_a_pd = R.string.fa_old_sp_theme_a_pd;
    public static final int fa_old_sp_theme_b_ad = R.string.fa_old_sp_theme_b_ad;
    public static final int fa_old_sp_theme_b_pd = R.string.fa_old_sp_theme_b_pd;
    public static final int fa_old_sp_theme_c_ad = R.string.fa_old_sp_theme_c_ad;
    public static final int fa_old_sp_theme_c_pd = R.string.fa_old_sp_theme_c_pd;
    public static final int fa_old_sp_theme_d_ad = R.string.fa_old_sp_theme_d_ad;
    public static final int fa_old_sp_theme_d_pd = R.string.fa_old_sp_theme_d_pd;
    /**
     * The fa_old_hotspot_ ids pair an ad and a text resource for each letter from a to d in the
     * same way.
     */
    public static final int fa_old_hotspot_a_ad = R.string.fa_old_hotspot_a_ad;
    public static final int fa_old_hotspot_a_text = R.string.fa_old_hotspot_a_text;
    public static final int fa_old_hotspot_b_ad = R.string.fa_old_hotspot_b_ad;
    public static final int fa_old_hotspot_b_text = R.string.fa_old_hotspot_b_text;
    public static final int fa_old_hotspot_c_ad = R.string.fa_old_hotspot_c_ad;
    public static final int fa_old_hotspot_c_text = R.string.fa_old_hotspot_c_text;
    public static final int fa_old_hotspot_d_ad = R.string.fa_old_hotspot_d_ad;
    public static final int fa_old_hotspot_d_text = R.string.fa_old_hotspot_d_text;
    public static final int fa_old_blog_official = R.string.fa_old_blog_official;
    /**
     * Removing any of these resources makes its line here fail to build, which points straight at
     * every name still in use.
     */
    public static final int fa_old_rcmd_official = R.string.fa_old_rcmd_official;
}
