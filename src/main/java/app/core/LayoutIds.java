/*
 * Each constant equals its R.layout field and can be passed wherever a layout resource id is
 * taken, such as inflating a view or setting a screen's content.
 */
package app.core;

/**
 * Layout ids under the names the code reads.
 */
public final class LayoutIds {
    /**
     * The values are read from R when the class initializes, so renaming or deleting a layout file
     * breaks the build at its line here rather than when the layout is inflated.
     */
    public static final int content_holder = R.layout.content_holder;
    public static final int banklist_layout = R.layout.banklist_layout;
    public static final int freegift_salepage_list_main = R.layout.freegift_salepage_list_main;
    public static final int vh_shop_home_banner = R.layout.vh_shop_home_banner;
    public static final int shop_signboard_image = R.layout.shop_signboard_image;
    public static final int template_sp_banner_item = R.layout.template_sp_banner_item;
    public static final int template_sp_theme_ad_item = R.layout.template_sp_theme_ad_item;
    public static final int vh_shop_home_sp_theme_pd = R.layout.vh_shop_home_sp_theme_pd;
    public static final int template_sp_hotspot_ad_item = R.layout.template_sp_hotspot_ad_item;
    public static final int template_txt_item = R.layout.template_txt_item;
    public static final int infomodule_recommandation_image_item = R.layout.infomodule_recommandation_image_item;
    public static final int vh_shop_home_hot_sale_ranking = R.layout.vh_shop_home_hot_sale_ranking;
    public static final int vh_shop_home_sp_rcmd_cat_official = R.layout.vh_shop_home_sp_rcmd_cat_official;
    public static final int layout_section_header = R.layout.layout_section_header;
}
