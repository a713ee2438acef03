/*
 * Maps names to fixed int identifiers, one public static final field per name, with no methods and
 * no instance state. Most fields get their value in the declaration, which makes them constant
 * variables that the compiler copies into any class reading them. Eleven are declared blank and
 * filled in by the static initializer at the end, so other classes read those from Drawables at
 * run time, once the class has been initialized. Values mostly rise with declaration order, one
 * apart, but there are gaps and out-of-order entries, and nothing here depends on a field's
 * position.
 */
package app.resources.drawable;

/**
 * The class is final and every member is static, so callers read Drawables.name directly and never
 * need an instance. No subclass can redeclare a field under the same name.
 */
public final class Drawables {
  /**
   * Declared blank and assigned 2131230971 in the static block, not here. That puts it numerically
   * between bg_white (2131230970) and bottom_shadow (2131230972), even though it is declared
   * first. Because it is not a constant expression, it cannot appear as a case label in a switch,
   * while the initialized fields can.
   */
  public static final int blur;

  /**
   * The initializer is a constant expression, so javac writes 2131230727 straight into every class
   * that reads this field. A change to the number here reaches those classes only after they are
   * recompiled.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

  public static final int abc_action_bar_item_background_material = 2131230728;

  public static final int abc_btn_borderless_material = 2131230729;

  public static final int abc_btn_check_material = 2131230730;

  public static final int abc_btn_check_material_anim = 2131230731;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

  public static final int abc_btn_colored_material = 2131230734;

  public static final int abc_btn_default_mtrl_shape = 2131230735;

  public static final int abc_btn_radio_material = 2131230736;

  public static final int abc_btn_radio_material_anim = 2131230737;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

  public static final int abc_cab_background_internal_bg = 2131230742;

  public static final int abc_cab_background_top_material = 2131230743;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

  public static final int abc_control_background_material = 2131230745;

  public static final int abc_dialog_material_background = 2131230746;

  public static final int abc_edit_text_material = 2131230747;

  public static final int abc_ic_ab_back_material = 2131230748;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

  public static final int abc_ic_clear_material = 2131230750;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

  public static final int abc_ic_go_search_api_material = 2131230752;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

  public static final int abc_ic_menu_overflow_material = 2131230755;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

  public static final int abc_ic_search_api_material = 2131230759;

  public static final int abc_ic_star_black_16dp = 2131230760;

  public static final int abc_ic_star_black_36dp = 2131230761;

  public static final int abc_ic_star_black_48dp = 2131230762;

  public static final int abc_ic_star_half_black_16dp = 2131230763;

  public static final int abc_ic_star_half_black_36dp = 2131230764;

  public static final int abc_ic_star_half_black_48dp = 2131230765;

  public static final int abc_ic_voice_search_api_material = 2131230766;

  public static final int abc_item_background_holo_dark = 2131230767;

  public static final int abc_item_background_holo_light = 2131230768;

  public static final int abc_list_divider_material = 2131230769;

  public static final int abc_list_divider_mtrl_alpha = 2131230770;

  public static final int abc_list_focused_holo = 2131230771;

  public static final int abc_list_longpressed_holo = 2131230772;

  public static final int abc_list_pressed_holo_dark = 2131230773;

  public static final int abc_list_pressed_holo_light = 2131230774;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230775;

  public static final int abc_list_selector_background_transition_holo_light = 2131230776;

  public static final int abc_list_selector_disabled_holo_dark = 2131230777;

  public static final int abc_list_selector_disabled_holo_light = 2131230778;

  public static final int abc_list_selector_holo_dark = 2131230779;

  public static final int abc_list_selector_holo_light = 2131230780;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;

  public static final int abc_popup_background_mtrl_mult = 2131230782;

  public static final int abc_ratingbar_indicator_material = 2131230783;

  public static final int abc_ratingbar_material = 2131230784;

  public static final int abc_ratingbar_small_material = 2131230785;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230790;

  public static final int abc_seekbar_thumb_material = 2131230791;

  public static final int abc_seekbar_tick_mark_material = 2131230792;

  public static final int abc_seekbar_track_material = 2131230793;

  public static final int abc_spinner_mtrl_am_alpha = 2131230794;

  public static final int abc_spinner_textfield_background_material = 2131230795;

  public static final int abc_switch_thumb_material = 2131230796;

  public static final int abc_switch_track_mtrl_alpha = 2131230797;

  public static final int abc_tab_indicator_material = 2131230798;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230799;

  public static final int abc_text_cursor_material = 2131230800;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;

  public static final int abc_text_select_handle_left_mtrl_light = 2131230802;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;

  public static final int abc_text_select_handle_right_mtrl_light = 2131230806;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230807;

  public static final int abc_textfield_default_mtrl_alpha = 2131230808;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;

  public static final int abc_textfield_search_material = 2131230811;

  /**
   * abc_vector_test is 2131230812 and the next field, avd_hide_password, is 2131230814, so no
   * field here holds 2131230813. Code must not derive one id by adding or subtracting from a
   * neighbour's.
   */
  public static final int abc_vector_test = 2131230812;

  public static final int avd_hide_password = 2131230814;

  public static final int avd_show_password = 2131230815;

  public static final int bg_blue = 2131230822;

  public static final int bg_bubble_hint = 2131230826;

  public static final int bg_coupon_alert = 2131230827;

  public static final int bg_custom_view_pxpay = 2131230835;

  public static final int bg_default = 2131230837;

  /**
   * logo_nav (2131231296) is declared between bg_default (2131230837) and bg_default_wide
   * (2131230838), far outside the surrounding sequence. Fields are reached only by name, so moving
   * or reordering declarations changes no value.
   */
  public static final int logo_nav = 2131231296;

  public static final int bg_default_wide = 2131230838;

  public static final int bg_login_app_btn = 2131230862;

  /**
   * Blank final, like the next one. The static block gives this field 2131230864 and
   * bg_login_input_phone_et 2131230865. Together with bg_login_app_btn (2131230862) and
   * bg_login_login (2131230866) they leave 2131230863 unused here.
   */
  public static final int bg_login_input_phone_error_et;

  public static final int bg_login_input_phone_et;

  public static final int bg_login_login = 2131230866;

  /**
   * Blank final; the static block sets it to 2131230878. Each such field must be assigned exactly
   * once in that block, or the class fails to compile.
   */
  public static final int bg_navi_number;

  /**
   * Blank final, set to 2131230905 in the static block, which sits between bg_navi_number and
   * bg_selector_white_blue (2131230933).
   */
  public static final int bg_product_plus_plus_btn_circle;

  public static final int bg_selector_white_blue = 2131230933;

  public static final int bg_white = 2131230970;

  public static final int bottom_shadow = 2131230972;

  public static final int btn_checkbox_checked_mtrl = 2131230979;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230980;

  public static final int btn_checkbox_unchecked_mtrl = 2131230981;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230982;

  /**
   * This field and btn_item_fav_selected are blank finals. The static block assigns them the
   * consecutive values 2131230997 and 2131230998.
   */
  public static final int btn_item_fav;

  public static final int btn_item_fav_selected;

  /**
   * btn_login_eye and btn_login_eyeclose get 2131231014 and 2131231015 from the static block. The
   * next initialized field, btn_navi_back, is 2131231019, so the values in between are not held by
   * any field here.
   */
  public static final int btn_login_eye;

  public static final int btn_login_eyeclose;

  public static final int btn_navi_back = 2131231019;

  public static final int btn_navi_search = 2131231021;

  public static final int btn_radio_off_mtrl = 2131231026;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131231027;

  public static final int btn_radio_on_mtrl = 2131231028;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131231029;

  /**
   * The com_facebook_ fields run from 2131231049 to 2131231071, and each is one more than the
   * field before it. That gives 23 fields with no gap.
   */
  public static final int com_facebook_auth_dialog_background = 2131231049;

  public static final int com_facebook_auth_dialog_cancel_background = 2131231050;

  public static final int com_facebook_auth_dialog_header_background = 2131231051;

  public static final int com_facebook_button_background = 2131231052;

  public static final int com_facebook_button_icon = 2131231053;

  public static final int com_facebook_button_like_background = 2131231054;

  public static final int com_facebook_button_like_icon_selected = 2131231055;

  public static final int com_facebook_button_send_background = 2131231056;

  public static final int com_facebook_button_send_icon_blue = 2131231057;

  public static final int com_facebook_button_send_icon_white = 2131231058;

  public static final int com_facebook_close = 2131231059;

  public static final int com_facebook_favicon_blue = 2131231060;

  public static final int com_facebook_profile_picture_blank_portrait = 2131231061;

  public static final int com_facebook_profile_picture_blank_square = 2131231062;

  public static final int com_facebook_send_button_icon = 2131231063;

  public static final int com_facebook_tooltip_black_background = 2131231064;

  public static final int com_facebook_tooltip_black_bottomnub = 2131231065;

  public static final int com_facebook_tooltip_black_topnub = 2131231066;

  public static final int com_facebook_tooltip_black_xout = 2131231067;

  public static final int com_facebook_tooltip_blue_background = 2131231068;

  public static final int com_facebook_tooltip_blue_bottomnub = 2131231069;

  public static final int com_facebook_tooltip_blue_topnub = 2131231070;

  public static final int com_facebook_tooltip_blue_xout = 2131231071;

  /**
   * The common_ fields continue directly from the previous run: 2131231072 through 2131231090, 19
   * consecutive values.
   */
  public static final int common_full_open_on_phone = 2131231072;

  public static final int common_google_signin_btn_icon_dark = 2131231073;

  public static final int common_google_signin_btn_icon_dark_focused = 2131231074;

  public static final int common_google_signin_btn_icon_dark_normal = 2131231075;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131231076;

  public static final int common_google_signin_btn_icon_disabled = 2131231077;

  public static final int common_google_signin_btn_icon_light = 2131231078;

  public static final int common_google_signin_btn_icon_light_focused = 2131231079;

  public static final int common_google_signin_btn_icon_light_normal = 2131231080;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131231081;

  public static final int common_google_signin_btn_text_dark = 2131231082;

  public static final int common_google_signin_btn_text_dark_focused = 2131231083;

  public static final int common_google_signin_btn_text_dark_normal = 2131231084;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131231085;

  public static final int common_google_signin_btn_text_disabled = 2131231086;

  public static final int common_google_signin_btn_text_light = 2131231087;

  public static final int common_google_signin_btn_text_light_focused = 2131231088;

  public static final int common_google_signin_btn_text_light_normal = 2131231089;

  public static final int common_google_signin_btn_text_light_normal_background = 2131231090;

  /**
   * design_bottom_navigation_item_background is 2131231108, a jump of 18 from
   * common_google_signin_btn_text_light_normal_background (2131231090).
   */
  public static final int design_bottom_navigation_item_background = 2131231108;

  public static final int design_fab_background = 2131231109;

  public static final int design_ic_visibility = 2131231110;

  public static final int design_ic_visibility_off = 2131231111;

  public static final int design_password_eye = 2131231112;

  public static final int design_snackbar_background = 2131231113;

  public static final int googleg_disabled_color_18 = 2131231118;

  public static final int googleg_standard_color_18 = 2131231119;

  public static final int ic_calendar_black_24dp = 2131231126;

  /**
   * Blank final, assigned 2131231127 in the static block. That fills the value between
   * ic_calendar_black_24dp (2131231126) and ic_checkbox_checked (2131231128).
   */
  public static final int ic_checkbox;

  public static final int ic_checkbox_checked = 2131231128;

  public static final int ic_checkbox_disable = 2131231129;

  public static final int ic_checkbox_unchecked = 2131231130;

  public static final int ic_clear_black_24dp = 2131231132;

  /**
   * Blank final, assigned 2131231133. It lies between ic_clear_black_24dp (2131231132) and
   * ic_cms_blog_arrow_icon (2131231134).
   */
  public static final int ic_clear_edittext;

  public static final int ic_cms_blog_arrow_icon = 2131231134;

  public static final int ic_edit_black_24dp = 2131231136;

  public static final int ic_keyboard_arrow_left_black_24dp = 2131231162;

  public static final int ic_keyboard_arrow_right_black_24dp = 2131231163;

  public static final int ic_menu_arrow_down_black_24dp = 2131231165;

  public static final int ic_menu_arrow_up_black_24dp = 2131231166;

  public static final int ic_mtrl_checked_circle = 2131231167;

  public static final int ic_mtrl_chip_checked_black = 2131231168;

  public static final int ic_mtrl_chip_checked_circle = 2131231169;

  public static final int ic_mtrl_chip_close_circle = 2131231170;

  public static final int ic_triangle_down = 2131231182;

  public static final int ic_triangle_up = 2131231183;

  /**
   * The icon_ run starts at 2131231284. It skips 2131231290 between icon_login_phone (2131231289)
   * and icon_login_uncall (2131231291).
   */
  public static final int icon_delivery_staging = 2131231284;

  public static final int icon_delivery_zeropercent = 2131231285;

  public static final int icon_login_call = 2131231286;

  public static final int icon_login_id = 2131231287;

  public static final int icon_login_lock = 2131231288;

  public static final int icon_login_phone = 2131231289;

  public static final int icon_login_uncall = 2131231291;

  /**
   * The messenger_ fields take 2131231375 through 2131231383, nine values. The mtrl_ fields
   * continue at 2131231384 without a gap.
   */
  public static final int messenger_bubble_large_blue = 2131231375;

  public static final int messenger_bubble_large_white = 2131231376;

  public static final int messenger_bubble_small_blue = 2131231377;

  public static final int messenger_bubble_small_white = 2131231378;

  public static final int messenger_button_blue_bg_round = 2131231379;

  public static final int messenger_button_blue_bg_selector = 2131231380;

  public static final int messenger_button_send_round_shadow = 2131231381;

  public static final int messenger_button_white_bg_round = 2131231382;

  public static final int messenger_button_white_bg_selector = 2131231383;

  public static final int mtrl_dialog_background = 2131231384;

  public static final int mtrl_dropdown_arrow = 2131231385;

  public static final int mtrl_ic_arrow_drop_down = 2131231386;

  public static final int mtrl_ic_arrow_drop_up = 2131231387;

  public static final int mtrl_ic_cancel = 2131231388;

  public static final int mtrl_ic_error = 2131231389;

  public static final int mtrl_popupmenu_background = 2131231390;

  public static final int mtrl_popupmenu_background_dark = 2131231391;

  public static final int mtrl_tabs_default_indicator = 2131231392;

  public static final int navigation_empty_icon = 2131231393;

  public static final int navigation_icon_home = 2131231394;

  /**
   * notification_action_background is 2131231396, while navigation_icon_home just above is
   * 2131231394, so 2131231395 is skipped.
   */
  public static final int notification_action_background = 2131231396;

  public static final int notification_bg = 2131231397;

  public static final int notification_bg_low = 2131231398;

  public static final int notification_bg_low_normal = 2131231399;

  public static final int notification_bg_low_pressed = 2131231400;

  public static final int notification_bg_normal = 2131231401;

  public static final int notification_bg_normal_pressed = 2131231402;

  public static final int notification_icon_background = 2131231403;

  public static final int notification_template_icon_bg = 2131231404;

  public static final int notification_template_icon_low_bg = 2131231405;

  public static final int notification_tile_bg = 2131231406;

  public static final int notify_panel_notification_icon_bg = 2131231407;

  /**
   * progressbar_color (2131231425) follows notify_panel_notification_icon_bg (2131231407), leaving
   * a gap of 17 values.
   */
  public static final int progressbar_color = 2131231425;

  public static final int promote_salepage_add_drawable = 2131231426;

  /**
   * test_custom_background is 2131231471 and the two tooltip_frame_ fields follow at 2131231472
   * and 2131231473.
   */
  public static final int test_custom_background = 2131231471;

  public static final int tooltip_frame_dark = 2131231472;

  /**
   * tooltip_frame_light (2131231473) holds the largest value in the class. Every blank final tops
   * out at 2131231133, so none of them exceeds it.
   */
  public static final int tooltip_frame_light = 2131231473;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // No assignment in this block reads another field, so the order of these lines does not affect
    // any value. The block runs once, when Drawables is initialized, which happens before another
    // class's read of any of these eleven fields returns.
    bg_login_input_phone_error_et = 2131230864;
    bg_login_input_phone_et = 2131230865;
    bg_navi_number = 2131230878;
    bg_product_plus_plus_btn_circle = 2131230905;
    // blur is declared at the top of the class but assigned here, in numeric order between
    // bg_product_plus_plus_btn_circle (2131230905) and btn_item_fav (2131230997).
    blur = 2131230971;
    btn_item_fav = 2131230997;
    btn_item_fav_selected = 2131230998;
    btn_login_eye = 2131231014;
    btn_login_eyeclose = 2131231015;
    // ic_checkbox and ic_clear_edittext are assigned last. Their values, 2131231127 and
    // 2131231133, are the two largest among the blank finals.
    ic_checkbox = 2131231127;
    ic_clear_edittext = 2131231133;
  }
}
