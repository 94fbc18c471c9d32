/*
 * Holds one integer id per drawable name as public static final int fields of one final class,
 * with no methods and no state, so callers just read the fields in any order. All 370 values lie
 * between 0x7f080007 and 0x7f080196 and share the upper half 0x7f08. Reading the file top to
 * bottom, both the names (in character order) and the values rise, so no two constants share a
 * value. Not every number in that range has a constant, so an id can't be derived from its
 * neighbour without checking.
 */
package app.res.drawable;

/**
 * Every field is a constant variable in the Java sense, so it can serve as a switch case label.
 * Code that reads one gets the value fixed in when that code is compiled, so changing a number
 * here without rebuilding the readers leaves them holding the old value.
 */
public final class DrawableIds {
  /**
   * The abc_ group runs without a gap from 0x7f080007 to abc_vector_test at 0x7f080055, 79
   * constants in all. Inside this run, an id equals the first id plus the field's position,
   * counting from zero.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  /**
   * The two check entries share a prefix but not an id: abc_btn_check_material is 0x7f08000a and
   * the _anim variant is 0x7f08000b. A lookup must use the full name.
   */
  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  /**
   * The 000 and 015 suffixes are part of the name, not offsets: the two ids are 0x7f08000c and
   * 0x7f08000d, a step of 1 rather than 15.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  /**
   * As with the other frame-suffixed names, 00001 and 00012 do not feed into the value; the ids
   * are 0x7f080014 and 0x7f080015.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_voice_search_api_material = 0x7f080028;

  /**
   * The holo_dark and holo_light pairs below alternate, dark then light, so each light id is its
   * dark partner plus one, for example 0x7f080029 and 0x7f08002a.
   */
  public static final int abc_item_background_holo_dark = 0x7f080029;

  public static final int abc_item_background_holo_light = 0x7f08002a;

  public static final int abc_list_divider_material = 0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

  public static final int abc_list_focused_holo = 0x7f08002d;

  public static final int abc_list_longpressed_holo = 0x7f08002e;

  public static final int abc_list_pressed_holo_dark = 0x7f08002f;

  public static final int abc_list_pressed_holo_light = 0x7f080030;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

  public static final int abc_list_selector_holo_dark = 0x7f080035;

  public static final int abc_list_selector_holo_light = 0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

  public static final int abc_popup_background_mtrl_mult = 0x7f080038;

  public static final int abc_ratingbar_indicator_material = 0x7f080039;

  public static final int abc_ratingbar_material = 0x7f08003a;

  public static final int abc_ratingbar_small_material = 0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  public static final int abc_seekbar_thumb_material = 0x7f080041;

  public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  public static final int abc_seekbar_track_material = 0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  public static final int abc_spinner_textfield_background_material = 0x7f080045;

  public static final int abc_star_black_48dp = 0x7f080046;

  public static final int abc_star_half_black_48dp = 0x7f080047;

  public static final int abc_switch_thumb_material = 0x7f080048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  public static final int abc_tab_indicator_material = 0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  public static final int abc_text_cursor_material = 0x7f08004c;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  public static final int abc_vector_test = 0x7f080055;

  /**
   * The run breaks here: abc_vector_test is 0x7f080055, and this field jumps to 0x7f080058, a step
   * of 3. Arithmetic on ids across group borders therefore gives wrong answers.
   */
  public static final int anim_video_loading = 0x7f080058;

  public static final int avd_hide_password = 0x7f080059;

  public static final int avd_show_password = 0x7f08005a;

  public static final int bg_view_origin_image = 0x7f08005b;

  /**
   * The four checkbox fields and the four radio fields each keep names in character order, so
   * every animation entry sits between the two static states it joins, e.g. 0x7f08005c,
   * 0x7f08005d, 0x7f08005e.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08005c;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08005d;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08005e;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08005f;

  public static final int btn_radio_off_mtrl = 0x7f080060;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080061;

  public static final int btn_radio_on_mtrl = 0x7f080062;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080063;

  /**
   * This prefix group holds 19 consecutive ids, 0x7f080064 through 0x7f080076, from the dialog
   * backgrounds to the tooltip pieces.
   */
  public static final int com_facebook_auth_dialog_background = 0x7f080064;

  public static final int com_facebook_auth_dialog_cancel_background = 0x7f080065;

  public static final int com_facebook_auth_dialog_header_background = 0x7f080066;

  public static final int com_facebook_button_background = 0x7f080067;

  public static final int com_facebook_button_icon = 0x7f080068;

  public static final int com_facebook_button_like_background = 0x7f080069;

  public static final int com_facebook_button_like_icon_selected = 0x7f08006a;

  public static final int com_facebook_close = 0x7f08006b;

  public static final int com_facebook_favicon_blue = 0x7f08006c;

  public static final int com_facebook_profile_picture_blank_portrait = 0x7f08006d;

  public static final int com_facebook_profile_picture_blank_square = 0x7f08006e;

  public static final int com_facebook_tooltip_black_background = 0x7f08006f;

  public static final int com_facebook_tooltip_black_bottomnub = 0x7f080070;

  public static final int com_facebook_tooltip_black_topnub = 0x7f080071;

  public static final int com_facebook_tooltip_black_xout = 0x7f080072;

  public static final int com_facebook_tooltip_blue_background = 0x7f080073;

  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f080074;

  public static final int com_facebook_tooltip_blue_topnub = 0x7f080075;

  public static final int com_facebook_tooltip_blue_xout = 0x7f080076;

  /**
   * The common_ group is another unbroken run of 19, 0x7f080077 through 0x7f080089. The icon and
   * text halves mirror each other, so a text id is its icon counterpart plus 9, e.g. icon_dark
   * 0x7f080078 and text_dark 0x7f080081.
   */
  public static final int common_full_open_on_phone = 0x7f080077;

  public static final int common_google_signin_btn_icon_dark = 0x7f080078;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080079;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f08007a;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08007b;

  public static final int common_google_signin_btn_icon_disabled = 0x7f08007c;

  public static final int common_google_signin_btn_icon_light = 0x7f08007d;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f08007e;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f08007f;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080080;

  public static final int common_google_signin_btn_text_dark = 0x7f080081;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f080082;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f080083;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080084;

  public static final int common_google_signin_btn_text_disabled = 0x7f080085;

  public static final int common_google_signin_btn_text_light = 0x7f080086;

  public static final int common_google_signin_btn_text_light_focused = 0x7f080087;

  public static final int common_google_signin_btn_text_light_normal = 0x7f080088;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080089;

  /**
   * After the common_ run ends at 0x7f080089, design_ resumes at 0x7f08008c, another place where
   * values skip.
   */
  public static final int design_fab_background = 0x7f08008c;

  public static final int design_ic_visibility = 0x7f08008d;

  public static final int design_ic_visibility_off = 0x7f08008e;

  public static final int design_password_eye = 0x7f08008f;

  public static final int design_snackbar_background = 0x7f080090;

  public static final int download_progress = 0x7f080092;

  public static final int gif_footer = 0x7f080093;

  /**
   * Both googleg_ ids, 0x7f080095 and 0x7f080096, sit alone between download_progress and
   * gif_footer on one side and the ic_ fields on the other.
   */
  public static final int googleg_disabled_color_18 = 0x7f080095;

  public static final int googleg_standard_color_18 = 0x7f080096;

  public static final int ic_clock_black_24dp = 0x7f080097;

  public static final int ic_keyboard_black_24dp = 0x7f080098;

  public static final int ic_launcher_background = 0x7f080099;

  public static final int ic_launcher_foreground = 0x7f08009a;

  /**
   * The ic_mtrl_ entries start at 0x7f08009c, two past ic_launcher_foreground at 0x7f08009a, and
   * then run without a break to 0x7f08009f.
   */
  public static final int ic_mtrl_checked_circle = 0x7f08009c;

  public static final int ic_mtrl_chip_checked_black = 0x7f08009d;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08009e;

  public static final int ic_mtrl_chip_close_circle = 0x7f08009f;

  /**
   * icon_down_image sorts after every ic_ name because the underscore character comes before the
   * letter o, which keeps its id, 0x7f0800a2, above theirs.
   */
  public static final int icon_down_image = 0x7f0800a2;

  /**
   * The 49 iv_video_loading_ frames take consecutive ids from 0x7f0800a3 to 0x7f0800d3, so frame n
   * has id 0x7f0800a2 plus n for n from 1 to 49. For example, frame 10 gives 0x7f0800a2 + 0x0a =
   * 0x7f0800ac, and frame 49 gives 0x7f0800a2 + 0x31 = 0x7f0800d3. The three-digit zero padding
   * keeps name order and frame order the same, so 010 follows 009. Without padding, 10 would sort
   * between 1 and 2.
   */
  public static final int iv_video_loading_001 = 0x7f0800a3;

  public static final int iv_video_loading_002 = 0x7f0800a4;

  public static final int iv_video_loading_003 = 0x7f0800a5;

  public static final int iv_video_loading_004 = 0x7f0800a6;

  public static final int iv_video_loading_005 = 0x7f0800a7;

  public static final int iv_video_loading_006 = 0x7f0800a8;

  public static final int iv_video_loading_007 = 0x7f0800a9;

  public static final int iv_video_loading_008 = 0x7f0800aa;

  public static final int iv_video_loading_009 = 0x7f0800ab;

  public static final int iv_video_loading_010 = 0x7f0800ac;

  public static final int iv_video_loading_011 = 0x7f0800ad;

  public static final int iv_video_loading_012 = 0x7f0800ae;

  public static final int iv_video_loading_013 = 0x7f0800af;

  public static final int iv_video_loading_014 = 0x7f0800b0;

  public static final int iv_video_loading_015 = 0x7f0800b1;

  public static final int iv_video_loading_016 = 0x7f0800b2;

  public static final int iv_video_loading_017 = 0x7f0800b3;

  public static final int iv_video_loading_018 = 0x7f0800b4;

  public static final int iv_video_loading_019 = 0x7f0800b5;

  public static final int iv_video_loading_020 = 0x7f0800b6;

  public static final int iv_video_loading_021 = 0x7f0800b7;

  public static final int iv_video_loading_022 = 0x7f0800b8;

  public static final int iv_video_loading_023 = 0x7f0800b9;

  public static final int iv_video_loading_024 = 0x7f0800ba;

  public static final int iv_video_loading_025 = 0x7f0800bb;

  public static final int iv_video_loading_026 = 0x7f0800bc;

  public static final int iv_video_loading_027 = 0x7f0800bd;

  public static final int iv_video_loading_028 = 0x7f0800be;

  public static final int iv_video_loading_029 = 0x7f0800bf;

  public static final int iv_video_loading_030 = 0x7f0800c0;

  public static final int iv_video_loading_031 = 0x7f0800c1;

  public static final int iv_video_loading_032 = 0x7f0800c2;

  public static final int iv_video_loading_033 = 0x7f0800c3;

  public static final int iv_video_loading_034 = 0x7f0800c4;

  public static final int iv_video_loading_035 = 0x7f0800c5;

  public static final int iv_video_loading_036 = 0x7f0800c6;

  public static final int iv_video_loading_037 = 0x7f0800c7;

  public static final int iv_video_loading_038 = 0x7f0800c8;

  public static final int iv_video_loading_039 = 0x7f0800c9;

  public static final int iv_video_loading_040 = 0x7f0800ca;

  public static final int iv_video_loading_041 = 0x7f0800cb;

  public static final int iv_video_loading_042 = 0x7f0800cc;

  public static final int iv_video_loading_043 = 0x7f0800cd;

  public static final int iv_video_loading_044 = 0x7f0800ce;

  public static final int iv_video_loading_045 = 0x7f0800cf;

  public static final int iv_video_loading_046 = 0x7f0800d0;

  public static final int iv_video_loading_047 = 0x7f0800d1;

  public static final int iv_video_loading_048 = 0x7f0800d2;

  public static final int iv_video_loading_049 = 0x7f0800d3;

  /**
   * This field is a separate id, 0x7f0800d4, from anim_video_loading at 0x7f080058 and from every
   * numbered frame above, although all three name families share the word loading.
   */
  public static final int loading = 0x7f0800d4;

  /**
   * The material_ fields form one unbroken run from 0x7f0800d5 to 0x7f0800de, and the mtrl_ fields
   * that follow continue it straight on to 0x7f0800e8.
   */
  public static final int material_cursor_drawable = 0x7f0800d5;

  public static final int material_ic_calendar_black_24dp = 0x7f0800d6;

  public static final int material_ic_clear_black_24dp = 0x7f0800d7;

  public static final int material_ic_edit_black_24dp = 0x7f0800d8;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0800d9;

  /**
   * The left, next, previous and right arrows take their ids in name order, not screen order:
   * 0x7f0800d9, 0x7f0800da, 0x7f0800db, 0x7f0800dc.
   */
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0800da;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0800db;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0800dc;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0800dd;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0800de;

  public static final int mtrl_dialog_background = 0x7f0800df;

  public static final int mtrl_dropdown_arrow = 0x7f0800e0;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0800e1;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0800e2;

  public static final int mtrl_ic_cancel = 0x7f0800e3;

  public static final int mtrl_ic_error = 0x7f0800e4;

  public static final int mtrl_navigation_bar_item_background = 0x7f0800e5;

  public static final int mtrl_popupmenu_background = 0x7f0800e6;

  public static final int mtrl_popupmenu_background_dark = 0x7f0800e7;

  public static final int mtrl_tabs_default_indicator = 0x7f0800e8;

  public static final int navigation_empty_icon = 0x7f0800e9;

  /**
   * The notification_ fields fill 0x7f0800ea through 0x7f0800f4 in character order, so
   * bg_low_normal sits before bg_normal even though bg_normal is shorter.
   * notify_panel_notification_icon_bg then takes 0x7f0800f5 because notify sorts after every
   * notification name.
   */
  public static final int notification_action_background = 0x7f0800ea;

  public static final int notification_bg = 0x7f0800eb;

  public static final int notification_bg_low = 0x7f0800ec;

  public static final int notification_bg_low_normal = 0x7f0800ed;

  public static final int notification_bg_low_pressed = 0x7f0800ee;

  public static final int notification_bg_normal = 0x7f0800ef;

  public static final int notification_bg_normal_pressed = 0x7f0800f0;

  public static final int notification_icon_background = 0x7f0800f1;

  public static final int notification_template_icon_bg = 0x7f0800f2;

  public static final int notification_template_icon_low_bg = 0x7f0800f3;

  public static final int notification_tile_bg = 0x7f0800f4;

  public static final int notify_panel_notification_icon_bg = 0x7f0800f5;

  public static final int oval_f5f5f5 = 0x7f0800f6;

  public static final int place_holder_transparent = 0x7f0800f7;

  /**
   * Each side has an _n and a _p entry with adjacent ids, left at 0x7f0800f8 and 0x7f0800f9, right
   * at 0x7f0800fa and 0x7f0800fb.
   */
  public static final int progress_bar_bg_left_n = 0x7f0800f8;

  public static final int progress_bar_bg_left_p = 0x7f0800f9;

  public static final int progress_bar_bg_right_n = 0x7f0800fa;

  public static final int progress_bar_bg_right_p = 0x7f0800fb;

  /**
   * The selector_ group spans 0x7f0800fd to 0x7f08011d with one skip, from
   * selector_home_tab_hot_icon at 0x7f080109 to selector_match_basketball_icon at 0x7f08010b.
   */
  public static final int selector_82109f_e6e6e6_r4 = 0x7f0800fd;

  public static final int selector_announcement_up_down = 0x7f0800fe;

  public static final int selector_bola_btn_bg = 0x7f0800ff;

  public static final int selector_dot_e9e9e9_999999 = 0x7f080100;

  public static final int selector_f2e7f5_f5f5f5_r4 = 0x7f080101;

  public static final int selector_f8f9fa_7a0099_radio_left = 0x7f080102;

  public static final int selector_f8f9fa_7a0099_radio_right = 0x7f080103;

  public static final int selector_font_color_000000_82109f = 0x7f080104;

  public static final int selector_font_color_ffffff_7a0099 = 0x7f080105;

  public static final int selector_home_ball_tag = 0x7f080106;

  public static final int selector_home_tab_basketball_icon = 0x7f080107;

  public static final int selector_home_tab_football_icon = 0x7f080108;

  public static final int selector_home_tab_hot_icon = 0x7f080109;

  /**
   * selector_match_ and selector_matches_ names differ only by the letters es, yet the ids differ,
   * e.g. selector_match_tab is 0x7f08010f while selector_matches_tab_bg is 0x7f080117. Every
   * selector_match_ name sorts first because the underscore comes before the letter e.
   */
  public static final int selector_match_basketball_icon = 0x7f08010b;

  public static final int selector_match_chat_icon = 0x7f08010c;

  public static final int selector_match_football_icon = 0x7f08010d;

  public static final int selector_match_shuju_icon = 0x7f08010e;

  public static final int selector_match_tab = 0x7f08010f;

  public static final int selector_match_team_tab = 0x7f080110;

  public static final int selector_match_xinxi_icon = 0x7f080111;

  /**
   * zhenrong_f_icon precedes zhenrong_icon because, at the first differing character, f sorts
   * before i. Its id, 0x7f080112, is one below the other.
   */
  public static final int selector_match_zhenrong_f_icon = 0x7f080112;

  public static final int selector_match_zhenrong_icon = 0x7f080113;

  public static final int selector_match_zhubo_icon = 0x7f080114;

  public static final int selector_matches_checkbox = 0x7f080115;

  public static final int selector_matches_tab_basketball_icon = 0x7f080116;

  public static final int selector_matches_tab_bg = 0x7f080117;

  public static final int selector_matches_tab_follow_icon = 0x7f080118;

  public static final int selector_matches_tab_football_icon = 0x7f080119;

  public static final int selector_matches_tab_hot_icon = 0x7f08011a;

  public static final int selector_pickerview_btn = 0x7f08011b;

  public static final int selector_radio_banned = 0x7f08011c;

  public static final int selector_situation_tab_bg = 0x7f08011d;

  /**
   * The shape_ group is the largest, 94 constants from 0x7f080124 to shape_window_bottom at
   * 0x7f08018e, and it has several skips, such as 0x7f08012e to 0x7f080130 and 0x7f08017a to
   * 0x7f08017f. Names starting with digits come first because digits sort before letters.
   */
  public static final int shape_5e0076_r4 = 0x7f080124;

  public static final int shape_7a0099_r4 = 0x7f080125;

  public static final int shape_7a0099_r4_tl_bl = 0x7f080126;

  public static final int shape_7a0099_r4_tr_br = 0x7f080127;

  public static final int shape_82109f_r4 = 0x7f080128;

  public static final int shape_anchor_follow_solid = 0x7f080129;

  public static final int shape_anchor_live_left_line = 0x7f08012a;

  public static final int shape_anchor_live_right_line = 0x7f08012b;

  public static final int shape_anchor_live_tag_stroke = 0x7f08012c;

  public static final int shape_basketball_dialog_top_bg = 0x7f08012d;

  public static final int shape_bg_7a0099_r18 = 0x7f08012e;

  public static final int shape_bg_f5f5f5_r18 = 0x7f080130;

  public static final int shape_bt_reload_bg = 0x7f080131;

  public static final int shape_bt_solid = 0x7f080132;

  public static final int shape_bt_solid_n = 0x7f080133;

  public static final int shape_bt_stroke = 0x7f080134;

  public static final int shape_cc7a0099_r4 = 0x7f080135;

  public static final int shape_chat_room_et_solid = 0x7f080136;

  public static final int shape_checkbox_oval_stroke_n = 0x7f080137;

  public static final int shape_color_accent_n = 0x7f080138;

  public static final int shape_color_accent_p = 0x7f080139;

  public static final int shape_data_statistics_n = 0x7f08013a;

  public static final int shape_data_statistics_p = 0x7f08013b;

  /**
   * shape_e6e6e6 and shape_e6e6e6_r4 are distinct constants with ids 0x7f08013c and 0x7f08013d, so
   * a missing suffix silently picks the other drawable.
   */
  public static final int shape_e6e6e6 = 0x7f08013c;

  public static final int shape_e6e6e6_r4 = 0x7f08013d;

  public static final int shape_ece0ef_r100_tl_bl = 0x7f08013f;

  public static final int shape_edit_cursor = 0x7f080140;

  public static final int shape_event_item_oval_n = 0x7f080141;

  public static final int shape_event_item_oval_p = 0x7f080142;

  public static final int shape_event_score_bg = 0x7f080143;

  public static final int shape_f1e5f4_bl_tr_r4 = 0x7f080144;

  public static final int shape_f2e7f5_r4 = 0x7f080145;

  public static final int shape_f5f5f5_r4 = 0x7f080146;

  public static final int shape_f8f9fa_r4_tl_bl = 0x7f080147;

  public static final int shape_f8f9fa_r4_tr_br = 0x7f080148;

  /**
   * The plain name sorts before its _n variant, so shape_favorites_stroke is 0x7f080149 and
   * shape_favorites_stroke_n is 0x7f08014a. The same pattern holds for
   * shape_follow_teams_item_line and its _n and _p partners.
   */
  public static final int shape_favorites_stroke = 0x7f080149;

  public static final int shape_favorites_stroke_n = 0x7f08014a;

  public static final int shape_fcecea_bl_tr_r4 = 0x7f08014b;

  public static final int shape_float_bg_oval = 0x7f08014d;

  public static final int shape_float_image_bg = 0x7f08014e;

  public static final int shape_follow_teams_dotted_line = 0x7f08014f;

  public static final int shape_follow_teams_item_line = 0x7f080150;

  public static final int shape_follow_teams_item_line_n = 0x7f080151;

  public static final int shape_follow_teams_item_line_p = 0x7f080152;

  public static final int shape_football_player_number_solid = 0x7f080153;

  public static final int shape_frame_7a0099_r4 = 0x7f080154;

  public static final int shape_home_ball_tag_n = 0x7f080155;

  public static final int shape_home_ball_tag_p = 0x7f080156;

  public static final int shape_input_et_bg = 0x7f080157;

  public static final int shape_intelligence_out_team_bg = 0x7f080158;

  public static final int shape_item_ball_bg = 0x7f080159;

  public static final int shape_load_bg = 0x7f08015b;

  public static final int shape_loading_bg_radius = 0x7f08015c;

  public static final int shape_mark_before_solid = 0x7f08015d;

  public static final int shape_mark_curve_solid = 0x7f08015e;

  public static final int shape_mark_during_solid = 0x7f08015f;

  public static final int shape_mark_item_oval = 0x7f080160;

  public static final int shape_mark_item_oval_white = 0x7f080161;

  public static final int shape_match_list_window_bg = 0x7f080162;

  public static final int shape_match_live_bt_bg = 0x7f080163;

  public static final int shape_match_tab_n = 0x7f080164;

  public static final int shape_match_tab_p = 0x7f080165;

  /**
   * The seven shape_match_team_tab_ fields keep strict name order, so conter_p comes first at
   * 0x7f080166 and stroke comes last at 0x7f08016c, with left, plain n and right in between.
   */
  public static final int shape_match_team_tab_conter_p = 0x7f080166;

  public static final int shape_match_team_tab_left_n = 0x7f080167;

  public static final int shape_match_team_tab_left_p = 0x7f080168;

  public static final int shape_match_team_tab_n = 0x7f080169;

  public static final int shape_match_team_tab_right_n = 0x7f08016a;

  public static final int shape_match_team_tab_right_p = 0x7f08016b;

  public static final int shape_match_team_tab_stroke = 0x7f08016c;

  public static final int shape_matches_solid_data = 0x7f08016d;

  public static final int shape_message_oval = 0x7f08016e;

  public static final int shape_message_red_bg = 0x7f08016f;

  public static final int shape_pickerview_bg = 0x7f080171;

  public static final int shape_play_hd_stroke = 0x7f080172;

  public static final int shape_recharge_item_n = 0x7f080173;

  public static final int shape_score_diff_chart_stroke = 0x7f080174;

  public static final int shape_score_diff_top_bg = 0x7f080175;

  public static final int shape_screening_bg = 0x7f080176;

  public static final int shape_situation_outs_bt_solid = 0x7f080177;

  public static final int shape_stroke_matches_tab_n = 0x7f080179;

  public static final int shape_stroke_matches_tab_p = 0x7f08017a;

  /**
   * After shape_stroke_matches_tab_p at 0x7f08017a, the next id is 0x7f08017f, a step of 5.
   * Neighbouring names here are again not neighbouring numbers.
   */
  public static final int shape_time_bg_solid = 0x7f08017f;

  /**
   * This field, 0x7f080180, is a different id from utils_toast_bg at 0x7f080195, though both names
   * mention a toast.
   */
  public static final int shape_toast = 0x7f080180;

  public static final int shape_video_bar_bg = 0x7f080183;

  public static final int shape_video_hd_n = 0x7f080184;

  public static final int shape_video_hd_p = 0x7f080185;

  public static final int shape_video_title_bg = 0x7f080186;

  public static final int shape_wallet_item_n = 0x7f080187;

  public static final int shape_wallet_item_p = 0x7f080188;

  public static final int shape_web_progress_n = 0x7f080189;

  public static final int shape_web_progress_p = 0x7f08018a;

  public static final int shape_white_oval = 0x7f08018b;

  public static final int shape_white_solid = 0x7f08018c;

  public static final int shape_window_bottom = 0x7f08018e;

  /**
   * The three tablayout_item_ fields run in name order as 0x7f08018f, 0x7f080190 and 0x7f080191:
   * indicator, normal, then pressed.
   */
  public static final int tablayout_item_indicator = 0x7f08018f;

  public static final int tablayout_item_normal = 0x7f080190;

  public static final int tablayout_item_pressed = 0x7f080191;

  public static final int test_custom_background = 0x7f080192;

  public static final int tooltip_frame_dark = 0x7f080193;

  public static final int tooltip_frame_light = 0x7f080194;

  public static final int utils_toast_bg = 0x7f080195;

  /**
   * This field holds the largest value in the class, 0x7f080196, and being last in name order it
   * closes the rising sequence.
   */
  public static final int web_progress_style = 0x7f080196;
}
