/*
 * Defines 316 int constants, each giving a color name a distinct identifier, in one final class
 * with no methods and no mutable state, so code elsewhere only reads these fields. The values
 * start at 0x7f060000 and rise by exactly one per field in declaration order, ending at
 * 0x7f06013b. That makes the lower 16 bits equal to the field's zero-based position, while all
 * fields share the upper half 0x7f06. The fields are declared in ascending character-code order of
 * their names. Each field is a static final int set from a literal, so Java treats it as a
 * compile-time constant and inlines it at every use site. Classes compiled against an older value
 * keep that value until they are recompiled.
 */
package app.resources;

public final class ColorRes {
  /**
   * The lower 16 bits of each value give the field's zero-based position in this list. This first
   * field takes offset 0x0000 and each later field adds one, so the value on any line can be
   * checked by counting from here. Names that begin with an underscore come first because the
   * underscore (code 95) sorts below every lowercase letter (97 and up). Digits (48 to 57) then
   * order these names among themselves, as in _7A0099 before _9533AD.
   */
  public static final int _1fda3c = 0x7f060000;
  public static final int _69cc45 = 0x7f060001;
  public static final int _7A0099 = 0x7f060002;
  public static final int _9533AD = 0x7f060003;
  /**
   * _999999 comes before _c898d4 because the digit 9 (code 57) sorts below lowercase c (code 99).
   * Uppercase letters (65 to 90) likewise sort ahead of any lowercase letter at the same position.
   */
  public static final int _999999 = 0x7f060004;
  public static final int _c898d4 = 0x7f060005;
  public static final int _d7b2e0 = 0x7f060006;
  public static final int _f2000a = 0x7f060007;
  public static final int _f5ab18 = 0x7f060008;
  public static final int _f5f5f5 = 0x7f060009;
  public static final int _f77300 = 0x7f06000a;
  public static final int _f7cb19 = 0x7f06000b;
  public static final int _fef6e7 = 0x7f06000c;
  /**
   * The abc_ run starts at offset 0x0d, that is 13, right after the thirteen underscore-prefixed
   * fields at offsets 0 to 12. If the sequence stays contiguous, a field inserted anywhere above
   * shifts every later value by one. Because callers inline these constants, each of them would
   * then need recompiling to see the new numbers.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f06000d;
  public static final int abc_background_cache_hint_selector_material_light = 0x7f06000e;
  public static final int abc_btn_colored_borderless_text_material = 0x7f06000f;
  public static final int abc_btn_colored_text_material = 0x7f060010;
  public static final int abc_color_highlight_material = 0x7f060011;
  public static final int abc_decor_view_status_guard = 0x7f060012;
  public static final int abc_decor_view_status_guard_light = 0x7f060013;
  public static final int abc_hint_foreground_material_dark = 0x7f060014;
  public static final int abc_hint_foreground_material_light = 0x7f060015;
  public static final int abc_primary_text_disable_only_material_dark = 0x7f060016;
  public static final int abc_primary_text_disable_only_material_light = 0x7f060017;
  public static final int abc_primary_text_material_dark = 0x7f060018;
  public static final int abc_primary_text_material_light = 0x7f060019;
  /**
   * abc_search_url_text precedes its _normal, _pressed and _selected variants because a name that
   * is a prefix of another sorts first in character-code order.
   */
  public static final int abc_search_url_text = 0x7f06001a;
  public static final int abc_search_url_text_normal = 0x7f06001b;
  public static final int abc_search_url_text_pressed = 0x7f06001c;
  public static final int abc_search_url_text_selected = 0x7f06001d;
  public static final int abc_secondary_text_material_dark = 0x7f06001e;
  public static final int abc_secondary_text_material_light = 0x7f06001f;
  public static final int abc_tint_btn_checkable = 0x7f060020;
  public static final int abc_tint_default = 0x7f060021;
  public static final int abc_tint_edittext = 0x7f060022;
  public static final int abc_tint_seek_thumb = 0x7f060023;
  public static final int abc_tint_spinner = 0x7f060024;
  public static final int abc_tint_switch_track = 0x7f060025;
  /**
   * accent_material_dark at 0x26 (38) directly follows the last abc_ entry, abc_tint_switch_track
   * at 0x25 (37). abc sorts before acc because b (98) is below c (99).
   */
  public static final int accent_material_dark = 0x7f060026;
  public static final int accent_material_light = 0x7f060027;
  public static final int androidx_core_ripple_material_light = 0x7f060028;
  public static final int androidx_core_secondary_text_default_material_light = 0x7f060029;
  public static final int background_floating_material_dark = 0x7f06002a;
  public static final int background_floating_material_light = 0x7f06002b;
  public static final int background_material_dark = 0x7f06002c;
  public static final int background_material_light = 0x7f06002d;
  public static final int basketball_out_title = 0x7f06002e;
  /**
   * Worked check of the offset rule: black sits 47 fields after _1fda3c, so its value is
   * 0x7f060000 + 47 = 0x7f06002f.
   */
  public static final int black = 0x7f06002f;
  public static final int bright_foreground_disabled_material_dark = 0x7f060030;
  public static final int bright_foreground_disabled_material_light = 0x7f060031;
  public static final int bright_foreground_inverse_material_dark = 0x7f060032;
  public static final int bright_foreground_inverse_material_light = 0x7f060033;
  public static final int bright_foreground_material_dark = 0x7f060034;
  public static final int bright_foreground_material_light = 0x7f060035;
  public static final int browser_actions_bg_grey = 0x7f060036;
  public static final int browser_actions_divider_color = 0x7f060037;
  public static final int browser_actions_text_color = 0x7f060038;
  public static final int browser_actions_title_color = 0x7f060039;
  public static final int button_material_dark = 0x7f06003a;
  public static final int button_material_light = 0x7f06003b;
  public static final int card_outline = 0x7f06003c;
  public static final int cardview_dark_background = 0x7f06003d;
  public static final int cardview_light_background = 0x7f06003e;
  public static final int cardview_shadow_end_color = 0x7f06003f;
  public static final int cardview_shadow_start_color = 0x7f060040;
  public static final int chart_content = 0x7f060041;
  public static final int checkbox_themeable_attribute_color = 0x7f060042;
  /**
   * Within the color prefix, uppercase letters sort before the underscore. That is why colorAccent
   * through colorUserTitle (offsets 0x43 to 0x4e) precede color_activity_bg at 0x4f: A through U
   * (65 to 85) are all below _ (95). colorSubTitle precedes colorSubTitle_f because it is a prefix
   * of it.
   */
  public static final int colorAccent = 0x7f060043;
  public static final int colorButton = 0x7f060044;
  public static final int colorContent = 0x7f060045;
  public static final int colorContentBg = 0x7f060046;
  public static final int colorError = 0x7f060047;
  public static final int colorLine = 0x7f060048;
  public static final int colorPrimary = 0x7f060049;
  public static final int colorPrimaryDark = 0x7f06004a;
  public static final int colorSubTitle = 0x7f06004b;
  public static final int colorSubTitle_f = 0x7f06004c;
  public static final int colorTitle = 0x7f06004d;
  public static final int colorUserTitle = 0x7f06004e;
  public static final int color_activity_bg = 0x7f06004f;
  public static final int color_ceiling_bg = 0x7f060050;
  public static final int color_ceiling_text = 0x7f060051;
  public static final int color_fragment_bg = 0x7f060052;
  public static final int color_list_tv_null = 0x7f060053;
  /**
   * color_list_tv_null ends the color_ run at 0x53 (83). The com_ group that follows, at 0x54 to
   * 0x60, sorts before the common_ group at 0x61, because _ (95) is below m (109).
   */
  public static final int com_facebook_blue = 0x7f060054;
  public static final int com_facebook_button_background_color = 0x7f060055;
  public static final int com_facebook_button_background_color_disabled = 0x7f060056;
  public static final int com_facebook_button_background_color_pressed = 0x7f060057;
  public static final int com_facebook_button_text_color = 0x7f060058;
  public static final int com_facebook_device_auth_text = 0x7f060059;
  public static final int com_facebook_likeboxcountview_border_color = 0x7f06005a;
  public static final int com_facebook_likeboxcountview_text_color = 0x7f06005b;
  public static final int com_facebook_likeview_text_color = 0x7f06005c;
  public static final int com_facebook_primary_button_disabled_text_color = 0x7f06005d;
  public static final int com_facebook_primary_button_pressed_text_color = 0x7f06005e;
  public static final int com_facebook_primary_button_text_color = 0x7f06005f;
  public static final int com_smart_login_code = 0x7f060060;
  /**
   * The common_ run spans offsets 0x61 to 0x6b, eleven fields. Each base text name is followed by
   * its four suffixed variants: the entry at 0x61 precedes _default, _disabled, _focused and
   * _pressed at 0x62 to 0x65. The light entry at 0x66 repeats the pattern at 0x67 to 0x6a, and the
   * tint entry closes the run at 0x6b.
   */
  public static final int common_google_signin_btn_text_dark = 0x7f060061;
  public static final int common_google_signin_btn_text_dark_default = 0x7f060062;
  public static final int common_google_signin_btn_text_dark_disabled = 0x7f060063;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f060064;
  public static final int common_google_signin_btn_text_dark_pressed = 0x7f060065;
  public static final int common_google_signin_btn_text_light = 0x7f060066;
  public static final int common_google_signin_btn_text_light_default = 0x7f060067;
  public static final int common_google_signin_btn_text_light_disabled = 0x7f060068;
  public static final int common_google_signin_btn_text_light_focused = 0x7f060069;
  public static final int common_google_signin_btn_text_light_pressed = 0x7f06006a;
  public static final int common_google_signin_btn_tint = 0x7f06006b;
  public static final int default_dialog_text_color = 0x7f06006c;
  public static final int default_side_text_color = 0x7f06006d;
  public static final int default_side_text_select_color = 0x7f06006e;
  /**
   * design_ entries occupy 0x6f to 0x94 (111 to 148). design_dark_default_ (0x71 to 0x7d) precedes
   * design_default_ (0x7e to 0x8a) because da sorts before de. Both groups hold the same thirteen
   * suffixes in the same order, so adding 13 maps a position in the first group to the matching
   * one in the second: 0x71 + 13 = 0x7e.
   */
  public static final int design_bottom_navigation_shadow_color = 0x7f06006f;
  public static final int design_box_stroke_color = 0x7f060070;
  public static final int design_dark_default_color_background = 0x7f060071;
  public static final int design_dark_default_color_error = 0x7f060072;
  public static final int design_dark_default_color_on_background = 0x7f060073;
  public static final int design_dark_default_color_on_error = 0x7f060074;
  public static final int design_dark_default_color_on_primary = 0x7f060075;
  public static final int design_dark_default_color_on_secondary = 0x7f060076;
  public static final int design_dark_default_color_on_surface = 0x7f060077;
  public static final int design_dark_default_color_primary = 0x7f060078;
  public static final int design_dark_default_color_primary_dark = 0x7f060079;
  public static final int design_dark_default_color_primary_variant = 0x7f06007a;
  public static final int design_dark_default_color_secondary = 0x7f06007b;
  public static final int design_dark_default_color_secondary_variant = 0x7f06007c;
  public static final int design_dark_default_color_surface = 0x7f06007d;
  public static final int design_default_color_background = 0x7f06007e;
  public static final int design_default_color_error = 0x7f06007f;
  public static final int design_default_color_on_background = 0x7f060080;
  public static final int design_default_color_on_error = 0x7f060081;
  public static final int design_default_color_on_primary = 0x7f060082;
  public static final int design_default_color_on_secondary = 0x7f060083;
  public static final int design_default_color_on_surface = 0x7f060084;
  public static final int design_default_color_primary = 0x7f060085;
  public static final int design_default_color_primary_dark = 0x7f060086;
  public static final int design_default_color_primary_variant = 0x7f060087;
  public static final int design_default_color_secondary = 0x7f060088;
  public static final int design_default_color_secondary_variant = 0x7f060089;
  public static final int design_default_color_surface = 0x7f06008a;
  public static final int design_error = 0x7f06008b;
  public static final int design_fab_shadow_end_color = 0x7f06008c;
  public static final int design_fab_shadow_mid_color = 0x7f06008d;
  public static final int design_fab_shadow_start_color = 0x7f06008e;
  public static final int design_fab_stroke_end_inner_color = 0x7f06008f;
  public static final int design_fab_stroke_end_outer_color = 0x7f060090;
  public static final int design_fab_stroke_top_inner_color = 0x7f060091;
  public static final int design_fab_stroke_top_outer_color = 0x7f060092;
  public static final int design_icon_tint = 0x7f060093;
  public static final int design_snackbar_background_color = 0x7f060094;
  public static final int dim_foreground_disabled_material_dark = 0x7f060095;
  public static final int dim_foreground_disabled_material_light = 0x7f060096;
  public static final int dim_foreground_material_dark = 0x7f060097;
  public static final int dim_foreground_material_light = 0x7f060098;
  public static final int error_color_material_dark = 0x7f060099;
  public static final int error_color_material_light = 0x7f06009a;
  public static final int event_item_oval_n = 0x7f06009b;
  public static final int foreground_material_dark = 0x7f06009c;
  public static final int foreground_material_light = 0x7f06009d;
  public static final int highlighted_text_material_dark = 0x7f06009e;
  public static final int highlighted_text_material_light = 0x7f06009f;
  public static final int home_tab_text_n = 0x7f0600a0;
  public static final int image_view_bg_color = 0x7f0600a1;
  public static final int indicator_view_p = 0x7f0600a2;
  public static final int mark_item_bg = 0x7f0600a3;
  public static final int match_hd_p = 0x7f0600a4;
  public static final int match_item_title_bg = 0x7f0600a5;
  public static final int match_tab_p = 0x7f0600a6;
  public static final int matches_time = 0x7f0600a7;
  public static final int material_blue_grey_800 = 0x7f0600a8;
  public static final int material_blue_grey_900 = 0x7f0600a9;
  public static final int material_blue_grey_950 = 0x7f0600aa;
  public static final int material_cursor_color = 0x7f0600ab;
  public static final int material_deep_teal_200 = 0x7f0600ac;
  public static final int material_deep_teal_500 = 0x7f0600ad;
  /**
   * material_ entries run from 0xa8 to 0xc9. The grey shades appear as 100, 300, 50, 600, 800,
   * 850, 900 because names compare as text, character by character, not as numbers. 50 lands after
   * 300 since 5 (code 53) is above 3 (code 51).
   */
  public static final int material_grey_100 = 0x7f0600ae;
  public static final int material_grey_300 = 0x7f0600af;
  public static final int material_grey_50 = 0x7f0600b0;
  public static final int material_grey_600 = 0x7f0600b1;
  public static final int material_grey_800 = 0x7f0600b2;
  public static final int material_grey_850 = 0x7f0600b3;
  public static final int material_grey_900 = 0x7f0600b4;
  public static final int material_on_background_disabled = 0x7f0600b5;
  public static final int material_on_background_emphasis_high_type = 0x7f0600b6;
  public static final int material_on_background_emphasis_medium = 0x7f0600b7;
  public static final int material_on_primary_disabled = 0x7f0600b8;
  public static final int material_on_primary_emphasis_high_type = 0x7f0600b9;
  public static final int material_on_primary_emphasis_medium = 0x7f0600ba;
  public static final int material_on_surface_disabled = 0x7f0600bb;
  public static final int material_on_surface_emphasis_high_type = 0x7f0600bc;
  public static final int material_on_surface_emphasis_medium = 0x7f0600bd;
  public static final int material_on_surface_stroke = 0x7f0600be;
  public static final int material_slider_active_tick_marks_color = 0x7f0600bf;
  public static final int material_slider_active_track_color = 0x7f0600c0;
  public static final int material_slider_halo_color = 0x7f0600c1;
  public static final int material_slider_inactive_tick_marks_color = 0x7f0600c2;
  public static final int material_slider_inactive_track_color = 0x7f0600c3;
  public static final int material_slider_thumb_color = 0x7f0600c4;
  public static final int material_timepicker_button_background = 0x7f0600c5;
  public static final int material_timepicker_button_stroke = 0x7f0600c6;
  public static final int material_timepicker_clock_text_color = 0x7f0600c7;
  public static final int material_timepicker_clockface = 0x7f0600c8;
  public static final int material_timepicker_modebutton_tint = 0x7f0600c9;
  public static final int mtrl_btn_bg_color_selector = 0x7f0600ca;
  public static final int mtrl_btn_ripple_color = 0x7f0600cb;
  public static final int mtrl_btn_stroke_color_selector = 0x7f0600cc;
  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0600cd;
  public static final int mtrl_btn_text_btn_ripple_color = 0x7f0600ce;
  public static final int mtrl_btn_text_color_disabled = 0x7f0600cf;
  public static final int mtrl_btn_text_color_selector = 0x7f0600d0;
  public static final int mtrl_btn_transparent_bg_color = 0x7f0600d1;
  public static final int mtrl_calendar_item_stroke_color = 0x7f0600d2;
  public static final int mtrl_calendar_selected_range = 0x7f0600d3;
  public static final int mtrl_card_view_foreground = 0x7f0600d4;
  public static final int mtrl_card_view_ripple = 0x7f0600d5;
  public static final int mtrl_chip_background_color = 0x7f0600d6;
  public static final int mtrl_chip_close_icon_tint = 0x7f0600d7;
  public static final int mtrl_chip_surface_color = 0x7f0600d8;
  public static final int mtrl_chip_text_color = 0x7f0600d9;
  public static final int mtrl_choice_chip_background_color = 0x7f0600da;
  public static final int mtrl_choice_chip_ripple_color = 0x7f0600db;
  public static final int mtrl_choice_chip_text_color = 0x7f0600dc;
  public static final int mtrl_error = 0x7f0600dd;
  public static final int mtrl_fab_bg_color_selector = 0x7f0600de;
  public static final int mtrl_fab_icon_text_color_selector = 0x7f0600df;
  public static final int mtrl_fab_ripple_color = 0x7f0600e0;
  public static final int mtrl_filled_background_color = 0x7f0600e1;
  public static final int mtrl_filled_icon_tint = 0x7f0600e2;
  public static final int mtrl_filled_stroke_color = 0x7f0600e3;
  public static final int mtrl_indicator_text_color = 0x7f0600e4;
  public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0600e5;
  public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0600e6;
  public static final int mtrl_navigation_bar_item_tint = 0x7f0600e7;
  public static final int mtrl_navigation_bar_ripple_color = 0x7f0600e8;
  public static final int mtrl_navigation_item_background_color = 0x7f0600e9;
  public static final int mtrl_navigation_item_icon_tint = 0x7f0600ea;
  public static final int mtrl_navigation_item_text_color = 0x7f0600eb;
  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0600ec;
  public static final int mtrl_on_surface_ripple_color = 0x7f0600ed;
  public static final int mtrl_outlined_icon_tint = 0x7f0600ee;
  public static final int mtrl_outlined_stroke_color = 0x7f0600ef;
  public static final int mtrl_popupmenu_overlay_color = 0x7f0600f0;
  public static final int mtrl_scrim_color = 0x7f0600f1;
  /**
   * mtrl_tabs_colored_ripple_color (0xf2) precedes both icon selectors because c sorts before i.
   * mtrl_tabs_icon_color_selector (0xf3) then precedes mtrl_tabs_icon_color_selector_colored
   * (0xf4) by the prefix rule.
   */
  public static final int mtrl_tabs_colored_ripple_color = 0x7f0600f2;
  public static final int mtrl_tabs_icon_color_selector = 0x7f0600f3;
  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0600f4;
  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0600f5;
  public static final int mtrl_tabs_ripple_color = 0x7f0600f6;
  public static final int mtrl_text_btn_text_color_selector = 0x7f0600f7;
  public static final int mtrl_textinput_default_box_stroke_color = 0x7f0600f8;
  public static final int mtrl_textinput_disabled_color = 0x7f0600f9;
  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0600fa;
  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0600fb;
  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0600fc;
  public static final int notification_action_color_filter = 0x7f0600fd;
  public static final int notification_icon_bg_color = 0x7f0600fe;
  public static final int notification_material_background_media_default_color = 0x7f0600ff;
  /**
   * The notification_ fields end at 0xff, and picker_item_bg moves to 0x100 (256). The offset is
   * 16 bits wide, so passing 0xff carries into the next byte without touching the shared 0x7f06
   * upper half, and the values stay distinct.
   */
  public static final int picker_item_bg = 0x7f060100;
  /**
   * pickerview_ fields (0x101 to 0x109) follow picker_item_bg because picker_ sorts before
   * pickerv: _ (95) is below v (118).
   */
  public static final int pickerview_bgColor_default = 0x7f060101;
  public static final int pickerview_bgColor_overlay = 0x7f060102;
  public static final int pickerview_bg_topbar = 0x7f060103;
  public static final int pickerview_timebtn_nor = 0x7f060104;
  public static final int pickerview_timebtn_pre = 0x7f060105;
  public static final int pickerview_topbar_title = 0x7f060106;
  public static final int pickerview_wheelview_textcolor_center = 0x7f060107;
  public static final int pickerview_wheelview_textcolor_divider = 0x7f060108;
  public static final int pickerview_wheelview_textcolor_out = 0x7f060109;
  public static final int player_bg = 0x7f06010a;
  public static final int player_text = 0x7f06010b;
  public static final int point_demotion = 0x7f06010c;
  public static final int point_demotion_tag = 0x7f06010d;
  /**
   * In each point_team_ pair, the _a entry comes before the _h entry because a sorts before h.
   */
  public static final int point_team_bg_a = 0x7f06010e;
  public static final int point_team_bg_h = 0x7f06010f;
  public static final int point_team_line_a = 0x7f060110;
  public static final int point_team_line_h = 0x7f060111;
  /**
   * point_upgrade (0x112), point_upgrade2 (0x113) and point_upgrade_tag (0x114) show the bare name
   * first as a prefix of both others. The digit 2 (code 50) then sorts before the underscore (95).
   */
  public static final int point_upgrade = 0x7f060112;
  public static final int point_upgrade2 = 0x7f060113;
  public static final int point_upgrade_tag = 0x7f060114;
  public static final int primary_dark_material_dark = 0x7f060115;
  public static final int primary_dark_material_light = 0x7f060116;
  public static final int primary_material_dark = 0x7f060117;
  public static final int primary_material_light = 0x7f060118;
  public static final int primary_text_default_material_dark = 0x7f060119;
  public static final int primary_text_default_material_light = 0x7f06011a;
  public static final int primary_text_disabled_material_dark = 0x7f06011b;
  public static final int primary_text_disabled_material_light = 0x7f06011c;
  /**
   * Worked check: progress_ratio_n has 285 fields before it, so its value is 0x7f060000 + 285 =
   * 0x7f06011d.
   */
  public static final int progress_ratio_n = 0x7f06011d;
  public static final int purple_200 = 0x7f06011e;
  public static final int purple_500 = 0x7f06011f;
  public static final int purple_700 = 0x7f060120;
  public static final int radiobutton_themeable_attribute_color = 0x7f060121;
  public static final int refresh_text_color = 0x7f060122;
  public static final int ripple_material_dark = 0x7f060123;
  public static final int ripple_material_light = 0x7f060124;
  public static final int secondary_text_default_material_dark = 0x7f060125;
  public static final int secondary_text_default_material_light = 0x7f060126;
  public static final int secondary_text_disabled_material_dark = 0x7f060127;
  public static final int secondary_text_disabled_material_light = 0x7f060128;
  /**
   * The selector_ entries at 0x129 to 0x12b place bola before tab, since b sorts before t.
   */
  public static final int selector_bola_item_bg = 0x7f060129;
  public static final int selector_bola_text_color = 0x7f06012a;
  public static final int selector_tab_text_color = 0x7f06012b;
  public static final int switch_thumb_disabled_material_dark = 0x7f06012c;
  public static final int switch_thumb_disabled_material_light = 0x7f06012d;
  public static final int switch_thumb_material_dark = 0x7f06012e;
  public static final int switch_thumb_material_light = 0x7f06012f;
  public static final int switch_thumb_normal_material_dark = 0x7f060130;
  public static final int switch_thumb_normal_material_light = 0x7f060131;
  public static final int teal_200 = 0x7f060132;
  public static final int teal_700 = 0x7f060133;
  /**
   * test_mtrl_calendar_day precedes test_mtrl_calendar_day_selected by the prefix rule. test_ also
   * sorts before tooltip_ because e (101) is below o (111).
   */
  public static final int test_mtrl_calendar_day = 0x7f060134;
  public static final int test_mtrl_calendar_day_selected = 0x7f060135;
  public static final int tooltip_background_dark = 0x7f060136;
  public static final int tooltip_background_light = 0x7f060137;
  /**
   * transparent at 0x138 (312) and white at 0x13a (314) follow the same offset rule.
   * wallet_agreement fills 0x139 between them, because t sorts before w and wa sorts before wh.
   */
  public static final int transparent = 0x7f060138;
  public static final int wallet_agreement = 0x7f060139;
  public static final int white = 0x7f06013a;
  /**
   * white_n is the last field, at offset 0x13b (315), so the class holds 316 constants. It follows
   * white by the prefix rule. A name sorting after it would take 0x7f06013c under the same
   * numbering.
   */
  public static final int white_n = 0x7f06013b;
}
