/*
 * Holds a flat table of 310 public int constants, one per named color entry, for other code to
 * pass wherever such an identifier is expected. There are no methods and no mutable state. Each
 * field is a compile-time constant, so javac copies its value into every class that reads it, and
 * a changed value reaches those callers only after they are recompiled too. Values climb by one
 * through the declared names from 2131099661 to 2131099963. The thirteen underscore-prefixed
 * fields at the end hold the lower values 2131099648 to 2131099660, and no two fields share a
 * value.
 */
package app.res.drawable;

/**
 * Being final, the class cannot be subclassed. Since it declares no constructor, Java supplies a
 * public no-argument one, but an instance carries nothing because every member is static. Reading
 * any field is a constant-variable access, so it does not trigger initialization of this class at
 * run time.
 */
public final class ColorRes {
  /**
   * @color/abc_background_cache_hint_selector_material_dark                         (color)
   * @color/abc_background_cache_hint_selector_material_light                        (color)
   * @color/abc_btn_colored_borderless_text_material                                 (color)
   * @color/abc_btn_colored_text_material                                            (color)
   * @color/abc_color_highlight_material                                             (color)
   * @color/abc_decor_view_status_guard                                              (color)
   * @color/abc_decor_view_status_guard_light                                        (color)
   * @color/abc_hint_foreground_material_dark                                        (color)
   * @color/abc_hint_foreground_material_light                                       (color)
   * @color/abc_primary_text_disable_only_material_dark                              (color)
   * @color/abc_primary_text_disable_only_material_light                             (color)
   * @color/abc_primary_text_material_dark                                           (color)
   * @color/abc_primary_text_material_light                                          (color)
   * @color/abc_search_url_text                                                      (color)
   * @color/abc_search_url_text_normal                                               (color)
   * @color/abc_search_url_text_pressed                                              (color)
   * @color/abc_search_url_text_selected                                             (color)
   * @color/abc_secondary_text_material_dark                                         (color)
   * @color/abc_secondary_text_material_light                                        (color)
   * @color/abc_tint_btn_checkable                                                   (color)
   * @color/abc_tint_default                                                         (color)
   * @color/abc_tint_edittext                                                        (color)
   * @color/abc_tint_seek_thumb                                                      (color)
   * @color/abc_tint_spinner                                                         (color)
   * @color/abc_tint_switch_track                                                    (color)
   * @color/accent_material_dark                                                     (color)
   * @color/accent_material_light                                                    (color)
   * @color/androidx_core_ripple_material_light                                      (color)
   * @color/androidx_core_secondary_text_default_material_light                      (color)
   * @color/background_floating_material_dark                                        (color)
   * @color/background_floating_material_light                                       (color)
   * @color/background_material_dark                                                 (color)
   * @color/background_material_light                                                (color)
   * @color/basketball_out_title                                                     (color)
   * @color/black                                                                    (color)
   * @color/bright_foreground_disabled_material_dark                                 (color)
   * @color/bright_foreground_disabled_material_light                                (color)
   * @color/bright_foreground_inverse_material_dark                                  (color)
   * @color/bright_foreground_inverse_material_light                                 (color)
   * @color/bright_foreground_material_dark                                          (color)
   * @color/bright_foreground_material_light                                         (color)
   * @color/browser_actions_bg_grey                                                  (color)
   * @color/browser_actions_divider_color                                            (color)
   * @color/browser_actions_text_color                                               (color)
   * @color/browser_actions_title_color                                              (color)
   * @color/button_material_dark                                                     (color)
   * @color/button_material_light                                                    (color)
   * @color/card_outline                                                             (color)
   * @color/cardview_dark_background                                                 (color)
   * @color/cardview_light_background                                                (color)
   * @color/cardview_shadow_end_color                                                (color)
   * @color/cardview_shadow_start_color                                              (color)
   * @color/chart_content                                                            (color)
   * @color/checkbox_themeable_attribute_color                                       (color)
   * @color/colorAccent                                                              (color)
   * @color/colorButton                                                              (color)
   * @color/colorContent                                                             (color)
   * @color/colorContentBg                                                           (color)
   * @color/colorError                                                               (color)
   * @color/colorLine                                                                (color)
   * @color/colorPrimary                                                             (color)
   * @color/colorPrimaryDark                                                         (color)
   * @color/colorSubTitle                                                            (color)
   * @color/colorSubTitle_f                                                          (color)
   * @color/colorTitle                                                               (color)
   * @color/color_activity_bg                                                        (color)
   * @color/color_ceiling_bg                                                         (color)
   * @color/color_ceiling_text                                                       (color)
   * @color/color_fragment_bg                                                        (color)
   * @color/color_list_tv_null                                                       (color)
   * @color/com_facebook_blue                                                        (color)
   * @color/com_facebook_button_background_color                                     (color)
   * @color/com_facebook_button_background_color_disabled                            (color)
   * @color/com_facebook_button_background_color_pressed                             (color)
   * @color/com_facebook_button_text_color                                           (color)
   * @color/com_facebook_device_auth_text                                            (color)
   * @color/com_facebook_likeboxcountview_border_color                                (color)
   * @color/com_facebook_likeboxcountview_text_color                                  (color)
   * @color/com_facebook_likeview_text_color                                         (color)
   * @color/com_facebook_primary_button_disabled_text_color                          (color)
   * @color/com_facebook_primary_button_pressed_text_color                           (color)
   * @color/com_facebook_primary_button_text_color                                   (color)
   * @color/com_smart_login_code                                                     (color)
   * @color/common_google_signin_btn_text_dark                                       (color)
   * @color/common_google_signin_btn_text_dark_default                               (color)
   * @color/common_google_signin_btn_text_dark_disabled                              (color)
   * @color/common_google_signin_btn_text_dark_focused                               (color)
   * @color/common_google_signin_btn_text_dark_pressed                               (color)
   * @color/common_google_signin_btn_text_light                                      (color)
   * @color/common_google_signin_btn_text_light_default                              (color)
   * @color/common_google_signin_btn_text_light_disabled                             (color)
   * @color/common_google_signin_btn_text_light_focused                              (color)
   * @color/common_google_signin_btn_text_light_pressed                              (color)
   * @color/common_google_signin_btn_tint                                            (color)
   * @color/design_bottom_navigation_shadow_color                                    (color)
   * @color/design_box_stroke_color                                                  (color)
   * @color/design_dark_default_color_background                                     (color)
   * @color/design_dark_default_color_error                                          (color)
   * @color/design_dark_default_color_on_background                                  (color)
   * @color/design_dark_default_color_on_error                                       (color)
   * @color/design_dark_default_color_on_primary                                     (color)
   * @color/design_dark_default_color_on_secondary                                   (color)
   * @color/design_dark_default_color_on_surface                                     (color)
   * @color/design_dark_default_color_primary                                        (color)
   * @color/design_dark_default_color_primary_dark                                   (color)
   * @color/design_dark_default_color_primary_variant                                (color)
   * @color/design_dark_default_color_secondary                                      (color)
   * @color/design_dark_default_color_secondary_variant                              (color)
   * @color/design_dark_default_color_surface                                        (color)
   * @color/design_default_color_background                                          (color)
   * @color/design_default_color_error                                               (color)
   * @color/design_default_color_on_background                                       (color)
   * @color/design_default_color_on_error                                            (color)
   * @color/design_default_color_on_primary                                          (color)
   * @color/design_default_color_on_secondary                                        (color)
   * @color/design_default_color_on_surface                                          (color)
   * @color/design_default_color_primary                                             (color)
   * @color/design_default_color_primary_dark                                        (color)
   * @color/design_default_color_primary_variant                                     (color)
   * @color/design_default_color_secondary                                           (color)
   * @color/design_default_color_secondary_variant                                   (color)
   * @color/design_default_color_surface                                             (color)
   * @color/design_error                                                             (color)
   * @color/design_fab_shadow_end_color                                              (color)
   * @color/design_fab_shadow_mid_color                                              (color)
   * @color/design_fab_shadow_start_color                                            (color)
   * @color/design_fab_stroke_end_inner_color                                        (color)
   * @color/design_fab_stroke_end_outer_color                                        (color)
   * @color/design_fab_stroke_top_inner_color                                        (color)
   * @color/design_fab_stroke_top_outer_color                                        (color)
   * @color/design_icon_tint                                                         (color)
   * @color/design_snackbar_background_color                                         (color)
   * @color/dim_foreground_disabled_material_dark                                    (color)
   * @color/dim_foreground_disabled_material_light                                   (color)
   * @color/dim_foreground_material_dark                                             (color)
   * @color/dim_foreground_material_light                                            (color)
   * @color/error_color_material_dark                                                (color)
   * @color/error_color_material_light                                               (color)
   * @color/event_item_oval_n                                                        (color)
   * @color/foreground_material_dark                                                 (color)
   * @color/foreground_material_light                                                (color)
   * @color/highlighted_text_material_dark                                           (color)
   * @color/highlighted_text_material_light                                          (color)
   * @color/image_view_bg_color                                                      (color)
   * @color/indicator_view_p                                                         (color)
   * @color/mark_item_bg                                                             (color)
   * @color/match_hd_p                                                               (color)
   * @color/match_item_title_bg                                                      (color)
   * @color/match_tab_p                                                              (color)
   * @color/matches_time                                                             (color)
   * @color/material_blue_grey_800                                                   (color)
   * @color/material_blue_grey_900                                                   (color)
   * @color/material_blue_grey_950                                                   (color)
   * @color/material_cursor_color                                                    (color)
   * @color/material_deep_teal_200                                                   (color)
   * @color/material_deep_teal_500                                                   (color)
   * @color/material_grey_100                                                        (color)
   * @color/material_grey_300                                                        (color)
   * @color/material_grey_50                                                         (color)
   * @color/material_grey_600                                                        (color)
   * @color/material_grey_800                                                        (color)
   * @color/material_grey_850                                                        (color)
   * @color/material_grey_900                                                        (color)
   * @color/material_on_background_disabled                                          (color)
   * @color/material_on_background_emphasis_high_type                                (color)
   * @color/material_on_background_emphasis_medium                                   (color)
   * @color/material_on_primary_disabled                                             (color)
   * @color/material_on_primary_emphasis_high_type                                   (color)
   * @color/material_on_primary_emphasis_medium                                      (color)
   * @color/material_on_surface_disabled                                             (color)
   * @color/material_on_surface_emphasis_high_type                                   (color)
   * @color/material_on_surface_emphasis_medium                                      (color)
   * @color/material_on_surface_stroke                                               (color)
   * @color/material_slider_active_tick_marks_color                                  (color)
   * @color/material_slider_active_track_color                                       (color)
   * @color/material_slider_halo_color                                               (color)
   * @color/material_slider_inactive_tick_marks_color                                (color)
   * @color/material_slider_inactive_track_color                                     (color)
   * @color/material_slider_thumb_color                                              (color)
   * @color/material_timepicker_button_background                                    (color)
   * @color/material_timepicker_button_stroke                                        (color)
   * @color/material_timepicker_clock_text_color                                     (color)
   * @color/material_timepicker_clockface                                            (color)
   * @color/material_timepicker_modebutton_tint                                      (color)
   * @color/mtrl_btn_bg_color_selector                                               (color)
   * @color/mtrl_btn_ripple_color                                                    (color)
   * @color/mtrl_btn_stroke_color_selector                                           (color)
   * @color/mtrl_btn_text_btn_bg_color_selector                                      (color)
   * @color/mtrl_btn_text_btn_ripple_color                                           (color)
   * @color/mtrl_btn_text_color_disabled                                             (color)
   * @color/mtrl_btn_text_color_selector                                             (color)
   * @color/mtrl_btn_transparent_bg_color                                            (color)
   * @color/mtrl_calendar_item_stroke_color                                          (color)
   * @color/mtrl_calendar_selected_range                                             (color)
   * @color/mtrl_card_view_foreground                                                (color)
   * @color/mtrl_card_view_ripple                                                    (color)
   * @color/mtrl_chip_background_color                                               (color)
   * @color/mtrl_chip_close_icon_tint                                                (color)
   * @color/mtrl_chip_surface_color                                                  (color)
   * @color/mtrl_chip_text_color                                                     (color)
   * @color/mtrl_choice_chip_background_color                                        (color)
   * @color/mtrl_choice_chip_ripple_color                                            (color)
   * @color/mtrl_choice_chip_text_color                                              (color)
   * @color/mtrl_error                                                               (color)
   * @color/mtrl_fab_bg_color_selector                                               (color)
   * @color/mtrl_fab_icon_text_color_selector                                        (color)
   * @color/mtrl_fab_ripple_color                                                    (color)
   * @color/mtrl_filled_background_color                                             (color)
   * @color/mtrl_filled_icon_tint                                                    (color)
   * @color/mtrl_filled_stroke_color                                                 (color)
   * @color/mtrl_indicator_text_color                                                (color)
   * @color/mtrl_navigation_bar_colored_item_tint                                    (color)
   * @color/mtrl_navigation_bar_colored_ripple_color                                 (color)
   * @color/mtrl_navigation_bar_item_tint                                            (color)
   * @color/mtrl_navigation_bar_ripple_color                                         (color)
   * @color/mtrl_navigation_item_background_color                                    (color)
   * @color/mtrl_navigation_item_icon_tint                                           (color)
   * @color/mtrl_navigation_item_text_color                                          (color)
   * @color/mtrl_on_primary_text_btn_text_color_selector                             (color)
   * @color/mtrl_on_surface_ripple_color                                             (color)
   * @color/mtrl_outlined_icon_tint                                                  (color)
   * @color/mtrl_outlined_stroke_color                                               (color)
   * @color/mtrl_popupmenu_overlay_color                                             (color)
   * @color/mtrl_scrim_color                                                         (color)
   * @color/mtrl_tabs_colored_ripple_color                                           (color)
   * @color/mtrl_tabs_icon_color_selector                                            (color)
   * @color/mtrl_tabs_icon_color_selector_colored                                    (color)
   * @color/mtrl_tabs_legacy_text_color_selector                                     (color)
   * @color/mtrl_tabs_ripple_color                                                   (color)
   * @color/mtrl_text_btn_text_color_selector                                        (color)
   * @color/mtrl_textinput_default_box_stroke_color                                  (color)
   * @color/mtrl_textinput_disabled_color                                            (color)
   * @color/mtrl_textinput_filled_box_default_background_color                       (color)
   * @color/mtrl_textinput_focused_box_stroke_color                                  (color)
   * @color/mtrl_textinput_hovered_box_stroke_color                                  (color)
   * @color/notification_action_color_filter                                         (color)
   * @color/notification_icon_bg_color                                               (color)
   * @color/notification_material_background_media_default_color                     (color)
   * @color/pickerview_bgColor_default                                               (color)
   * @color/pickerview_bgColor_overlay                                               (color)
   * @color/pickerview_bg_topbar                                                     (color)
   * @color/pickerview_timebtn_nor                                                   (color)
   * @color/pickerview_timebtn_pre                                                   (color)
   * @color/pickerview_topbar_title                                                  (color)
   * @color/pickerview_wheelview_textcolor_center                                    (color)
   * @color/pickerview_wheelview_textcolor_divider                                   (color)
   * @color/pickerview_wheelview_textcolor_out                                       (color)
   * @color/player_bg                                                                (color)
   * @color/player_text                                                              (color)
   * @color/point_demotion                                                           (color)
   * @color/point_demotion_tag                                                       (color)
   * @color/point_team_bg_a                                                          (color)
   * @color/point_team_bg_h                                                          (color)
   * @color/point_team_line_a                                                        (color)
   * @color/point_team_line_h                                                        (color)
   * @color/point_upgrade                                                            (color)
   * @color/point_upgrade2                                                           (color)
   * @color/point_upgrade_tag                                                        (color)
   * @color/primary_dark_material_dark                                               (color)
   * @color/primary_dark_material_light                                              (color)
   * @color/primary_material_dark                                                    (color)
   * @color/primary_material_light                                                   (color)
   * @color/primary_text_default_material_dark                                       (color)
   * @color/primary_text_default_material_light                                      (color)
   * @color/primary_text_disabled_material_dark                                      (color)
   * @color/primary_text_disabled_material_light                                     (color)
   * @color/progress_ratio_n                                                         (color)
   * @color/purple_200                                                               (color)
   * @color/purple_500                                                               (color)
   * @color/purple_700                                                               (color)
   * @color/radiobutton_themeable_attribute_color                                    (color)
   * @color/refresh_text_color                                                       (color)
   * @color/ripple_material_dark                                                     (color)
   * @color/ripple_material_light                                                    (color)
   * @color/secondary_text_default_material_dark                                     (color)
   * @color/secondary_text_default_material_light                                    (color)
   * @color/secondary_text_disabled_material_dark                                    (color)
   * @color/secondary_text_disabled_material_light                                   (color)
   * @color/selector_bola_item_bg                                                    (color)
   * @color/selector_bola_text_color                                                 (color)
   * @color/selector_tab_text_color                                                  (color)
   * @color/switch_thumb_disabled_material_dark                                      (color)
   * @color/switch_thumb_disabled_material_light                                     (color)
   * @color/switch_thumb_material_dark                                               (color)
   * @color/switch_thumb_material_light                                              (color)
   * @color/switch_thumb_normal_material_dark                                        (color)
   * @color/switch_thumb_normal_material_light                                       (color)
   * @color/teal_200                                                                 (color)
   * @color/teal_700                                                                 (color)
   * @color/test_mtrl_calendar_day                                                   (color)
   * @color/test_mtrl_calendar_day_selected                                          (color)
   * @color/tooltip_background_dark                                                  (color)
   * @color/tooltip_background_light                                                 (color)
   * @color/transparent                                                              (color)
   * @color/wallet_agreement                                                         (color)
   * @color/white                                                                    (color)
   * @color/white_n  
   */
  public final static int abc_background_cache_hint_selector_material_dark = 2131099661;
  public final static int abc_background_cache_hint_selector_material_light = 2131099662;
  public final static int abc_btn_colored_borderless_text_material = 2131099663;
  public final static int abc_btn_colored_text_material = 2131099664;
  public final static int abc_color_highlight_material = 2131099665;
  public final static int abc_decor_view_status_guard = 2131099666;
  public final static int abc_decor_view_status_guard_light = 2131099667;
  public final static int abc_hint_foreground_material_dark = 2131099668;
  public final static int abc_hint_foreground_material_light = 2131099669;
  public final static int abc_primary_text_disable_only_material_dark = 2131099670;
  public final static int abc_primary_text_disable_only_material_light = 2131099671;
  public final static int abc_primary_text_material_dark = 2131099672;
  public final static int abc_primary_text_material_light = 2131099673;
  public final static int abc_search_url_text = 2131099674;
  public final static int abc_search_url_text_normal = 2131099675;
  public final static int abc_search_url_text_pressed = 2131099676;
  public final static int abc_search_url_text_selected = 2131099677;
  public final static int abc_secondary_text_material_dark = 2131099678;
  public final static int abc_secondary_text_material_light = 2131099679;
  public final static int abc_tint_btn_checkable = 2131099680;
  public final static int abc_tint_default = 2131099681;
  public final static int abc_tint_edittext = 2131099682;
  public final static int abc_tint_seek_thumb = 2131099683;
  public final static int abc_tint_spinner = 2131099684;
  public final static int abc_tint_switch_track = 2131099685;
  /**
   * The first unbroken run of values spans 2131099661 to 2131099725, which is 65 fields ending at
   * colorTitle. accent_material_dark sits 25 places in: 2131099661 + 25 = 2131099686.
   */
  public final static int accent_material_dark = 2131099686;
  public final static int accent_material_light = 2131099687;
  public final static int androidx_core_ripple_material_light = 2131099688;
  public final static int androidx_core_secondary_text_default_material_light = 2131099689;
  public final static int background_floating_material_dark = 2131099690;
  public final static int background_floating_material_light = 2131099691;
  public final static int background_material_dark = 2131099692;
  public final static int background_material_light = 2131099693;
  public final static int basketball_out_title = 2131099694;
  /**
   * Every value is a plain int literal, so reordering or regrouping these declarations changes no
   * value. Renaming a field breaks every caller that refers to it by name.
   */
  public final static int black = 2131099695;
  public final static int bright_foreground_disabled_material_dark = 2131099696;
  public final static int bright_foreground_disabled_material_light = 2131099697;
  public final static int bright_foreground_inverse_material_dark = 2131099698;
  public final static int bright_foreground_inverse_material_light = 2131099699;
  public final static int bright_foreground_material_dark = 2131099700;
  public final static int bright_foreground_material_light = 2131099701;
  public final static int browser_actions_bg_grey = 2131099702;
  public final static int browser_actions_divider_color = 2131099703;
  public final static int browser_actions_text_color = 2131099704;
  public final static int browser_actions_title_color = 2131099705;
  public final static int button_material_dark = 2131099706;
  public final static int button_material_light = 2131099707;
  public final static int card_outline = 2131099708;
  public final static int cardview_dark_background = 2131099709;
  public final static int cardview_light_background = 2131099710;
  public final static int cardview_shadow_end_color = 2131099711;
  public final static int cardview_shadow_start_color = 2131099712;
  public final static int chart_content = 2131099713;
  public final static int checkbox_themeable_attribute_color = 2131099714;
  /**
   * All values are distinct constant expressions, so any of these fields can serve as a case
   * label. Two of them in one switch never collide, and a switch over them compiles for any chosen
   * subset.
   */
  public final static int colorAccent = 2131099715;
  public final static int colorButton = 2131099716;
  public final static int colorContent = 2131099717;
  public final static int colorContentBg = 2131099718;
  public final static int colorError = 2131099719;
  public final static int colorLine = 2131099720;
  public final static int colorPrimary = 2131099721;
  public final static int colorPrimaryDark = 2131099722;
  public final static int colorSubTitle = 2131099723;
  public final static int colorSubTitle_f = 2131099724;
  public final static int colorTitle = 2131099725;
  /**
   * The sequence skips 2131099726 here. colorTitle holds 2131099725 and this field 2131099727, and
   * no field in the table holds the skipped value. A second run starts here and covers 29 fields
   * up to 2131099755.
   */
  public final static int color_activity_bg = 2131099727;
  public final static int color_ceiling_bg = 2131099728;
  public final static int color_ceiling_text = 2131099729;
  public final static int color_fragment_bg = 2131099730;
  public final static int color_list_tv_null = 2131099731;
  public final static int com_facebook_blue = 2131099732;
  public final static int com_facebook_button_background_color = 2131099733;
  public final static int com_facebook_button_background_color_disabled = 2131099734;
  public final static int com_facebook_button_background_color_pressed = 2131099735;
  public final static int com_facebook_button_text_color = 2131099736;
  public final static int com_facebook_device_auth_text = 2131099737;
  public final static int com_facebook_likeboxcountview_border_color = 2131099738;
  public final static int com_facebook_likeboxcountview_text_color = 2131099739;
  public final static int com_facebook_likeview_text_color = 2131099740;
  public final static int com_facebook_primary_button_disabled_text_color = 2131099741;
  public final static int com_facebook_primary_button_pressed_text_color = 2131099742;
  public final static int com_facebook_primary_button_text_color = 2131099743;
  /**
   * Each value is assigned once at declaration and is final. Nothing can reassign it at run time,
   * and all readers see the same number.
   */
  public final static int com_smart_login_code = 2131099744;
  public final static int common_google_signin_btn_text_dark = 2131099745;
  public final static int common_google_signin_btn_text_dark_default = 2131099746;
  public final static int common_google_signin_btn_text_dark_disabled = 2131099747;
  public final static int common_google_signin_btn_text_dark_focused = 2131099748;
  public final static int common_google_signin_btn_text_dark_pressed = 2131099749;
  public final static int common_google_signin_btn_text_light = 2131099750;
  public final static int common_google_signin_btn_text_light_default = 2131099751;
  public final static int common_google_signin_btn_text_light_disabled = 2131099752;
  public final static int common_google_signin_btn_text_light_focused = 2131099753;
  public final static int common_google_signin_btn_text_light_pressed = 2131099754;
  public final static int common_google_signin_btn_tint = 2131099755;
  /**
   * Three values are skipped here. common_google_signin_btn_tint holds 2131099755 and this field
   * 2131099759, so 2131099756 to 2131099758 belong to no field. The third run begins here and
   * covers 49 fields up to 2131099807.
   */
  public final static int design_bottom_navigation_shadow_color = 2131099759;
  public final static int design_box_stroke_color = 2131099760;
  public final static int design_dark_default_color_background = 2131099761;
  public final static int design_dark_default_color_error = 2131099762;
  public final static int design_dark_default_color_on_background = 2131099763;
  public final static int design_dark_default_color_on_error = 2131099764;
  public final static int design_dark_default_color_on_primary = 2131099765;
  public final static int design_dark_default_color_on_secondary = 2131099766;
  public final static int design_dark_default_color_on_surface = 2131099767;
  public final static int design_dark_default_color_primary = 2131099768;
  public final static int design_dark_default_color_primary_dark = 2131099769;
  public final static int design_dark_default_color_primary_variant = 2131099770;
  public final static int design_dark_default_color_secondary = 2131099771;
  public final static int design_dark_default_color_secondary_variant = 2131099772;
  public final static int design_dark_default_color_surface = 2131099773;
  /**
   * The dark-prefixed and plain design_default groups sit in adjacent ranges. 2131099761 to
   * 2131099773 is thirteen fields, and the next group starts one higher at 2131099774.
   */
  public final static int design_default_color_background = 2131099774;
  public final static int design_default_color_error = 2131099775;
  public final static int design_default_color_on_background = 2131099776;
  public final static int design_default_color_on_error = 2131099777;
  public final static int design_default_color_on_primary = 2131099778;
  public final static int design_default_color_on_secondary = 2131099779;
  public final static int design_default_color_on_surface = 2131099780;
  public final static int design_default_color_primary = 2131099781;
  public final static int design_default_color_primary_dark = 2131099782;
  public final static int design_default_color_primary_variant = 2131099783;
  public final static int design_default_color_secondary = 2131099784;
  public final static int design_default_color_secondary_variant = 2131099785;
  public final static int design_default_color_surface = 2131099786;
  public final static int design_error = 2131099787;
  public final static int design_fab_shadow_end_color = 2131099788;
  public final static int design_fab_shadow_mid_color = 2131099789;
  public final static int design_fab_shadow_start_color = 2131099790;
  public final static int design_fab_stroke_end_inner_color = 2131099791;
  public final static int design_fab_stroke_end_outer_color = 2131099792;
  public final static int design_fab_stroke_top_inner_color = 2131099793;
  public final static int design_fab_stroke_top_outer_color = 2131099794;
  public final static int design_icon_tint = 2131099795;
  public final static int design_snackbar_background_color = 2131099796;
  public final static int dim_foreground_disabled_material_dark = 2131099797;
  public final static int dim_foreground_disabled_material_light = 2131099798;
  public final static int dim_foreground_material_dark = 2131099799;
  public final static int dim_foreground_material_light = 2131099800;
  public final static int error_color_material_dark = 2131099801;
  public final static int error_color_material_light = 2131099802;
  public final static int event_item_oval_n = 2131099803;
  public final static int foreground_material_dark = 2131099804;
  public final static int foreground_material_light = 2131099805;
  public final static int highlighted_text_material_dark = 2131099806;
  public final static int highlighted_text_material_light = 2131099807;
  /**
   * One value is skipped: highlighted_text_material_light holds 2131099807 and this field
   * 2131099809, so 2131099808 is unused by any field. The fourth and longest run starts here, 95
   * fields reaching 2131099903.
   */
  public final static int image_view_bg_color = 2131099809;
  public final static int indicator_view_p = 2131099810;
  public final static int mark_item_bg = 2131099811;
  public final static int match_hd_p = 2131099812;
  public final static int match_item_title_bg = 2131099813;
  public final static int match_tab_p = 2131099814;
  public final static int matches_time = 2131099815;
  public final static int material_blue_grey_800 = 2131099816;
  public final static int material_blue_grey_900 = 2131099817;
  public final static int material_blue_grey_950 = 2131099818;
  public final static int material_cursor_color = 2131099819;
  public final static int material_deep_teal_200 = 2131099820;
  public final static int material_deep_teal_500 = 2131099821;
  public final static int material_grey_100 = 2131099822;
  public final static int material_grey_300 = 2131099823;
  public final static int material_grey_50 = 2131099824;
  public final static int material_grey_600 = 2131099825;
  public final static int material_grey_800 = 2131099826;
  public final static int material_grey_850 = 2131099827;
  public final static int material_grey_900 = 2131099828;
  public final static int material_on_background_disabled = 2131099829;
  public final static int material_on_background_emphasis_high_type = 2131099830;
  public final static int material_on_background_emphasis_medium = 2131099831;
  /**
   * The type carries no meaning beyond int. Nothing stops one of these constants from being passed
   * where an unrelated int is expected, or an unrelated int from being passed where one of these
   * is expected.
   */
  public final static int material_on_primary_disabled = 2131099832;
  public final static int material_on_primary_emphasis_high_type = 2131099833;
  public final static int material_on_primary_emphasis_medium = 2131099834;
  public final static int material_on_surface_disabled = 2131099835;
  public final static int material_on_surface_emphasis_high_type = 2131099836;
  public final static int material_on_surface_emphasis_medium = 2131099837;
  public final static int material_on_surface_stroke = 2131099838;
  public final static int material_slider_active_tick_marks_color = 2131099839;
  public final static int material_slider_active_track_color = 2131099840;
  public final static int material_slider_halo_color = 2131099841;
  public final static int material_slider_inactive_tick_marks_color = 2131099842;
  public final static int material_slider_inactive_track_color = 2131099843;
  public final static int material_slider_thumb_color = 2131099844;
  public final static int material_timepicker_button_background = 2131099845;
  public final static int material_timepicker_button_stroke = 2131099846;
  public final static int material_timepicker_clock_text_color = 2131099847;
  public final static int material_timepicker_clockface = 2131099848;
  public final static int material_timepicker_modebutton_tint = 2131099849;
  /**
   * Values keep stepping by one through this stretch. mtrl_btn_bg_color_selector at 2131099850 is
   * 41 places past image_view_bg_color at 2131099809.
   */
  public final static int mtrl_btn_bg_color_selector = 2131099850;
  public final static int mtrl_btn_ripple_color = 2131099851;
  public final static int mtrl_btn_stroke_color_selector = 2131099852;
  public final static int mtrl_btn_text_btn_bg_color_selector = 2131099853;
  public final static int mtrl_btn_text_btn_ripple_color = 2131099854;
  public final static int mtrl_btn_text_color_disabled = 2131099855;
  public final static int mtrl_btn_text_color_selector = 2131099856;
  public final static int mtrl_btn_transparent_bg_color = 2131099857;
  public final static int mtrl_calendar_item_stroke_color = 2131099858;
  public final static int mtrl_calendar_selected_range = 2131099859;
  public final static int mtrl_card_view_foreground = 2131099860;
  public final static int mtrl_card_view_ripple = 2131099861;
  public final static int mtrl_chip_background_color = 2131099862;
  public final static int mtrl_chip_close_icon_tint = 2131099863;
  public final static int mtrl_chip_surface_color = 2131099864;
  public final static int mtrl_chip_text_color = 2131099865;
  public final static int mtrl_choice_chip_background_color = 2131099866;
  public final static int mtrl_choice_chip_ripple_color = 2131099867;
  public final static int mtrl_choice_chip_text_color = 2131099868;
  public final static int mtrl_error = 2131099869;
  public final static int mtrl_fab_bg_color_selector = 2131099870;
  public final static int mtrl_fab_icon_text_color_selector = 2131099871;
  public final static int mtrl_fab_ripple_color = 2131099872;
  public final static int mtrl_filled_background_color = 2131099873;
  public final static int mtrl_filled_icon_tint = 2131099874;
  public final static int mtrl_filled_stroke_color = 2131099875;
  public final static int mtrl_indicator_text_color = 2131099876;
  public final static int mtrl_navigation_bar_colored_item_tint = 2131099877;
  public final static int mtrl_navigation_bar_colored_ripple_color = 2131099878;
  public final static int mtrl_navigation_bar_item_tint = 2131099879;
  public final static int mtrl_navigation_bar_ripple_color = 2131099880;
  public final static int mtrl_navigation_item_background_color = 2131099881;
  public final static int mtrl_navigation_item_icon_tint = 2131099882;
  public final static int mtrl_navigation_item_text_color = 2131099883;
  public final static int mtrl_on_primary_text_btn_text_color_selector = 2131099884;
  public final static int mtrl_on_surface_ripple_color = 2131099885;
  public final static int mtrl_outlined_icon_tint = 2131099886;
  public final static int mtrl_outlined_stroke_color = 2131099887;
  public final static int mtrl_popupmenu_overlay_color = 2131099888;
  public final static int mtrl_scrim_color = 2131099889;
  public final static int mtrl_tabs_colored_ripple_color = 2131099890;
  public final static int mtrl_tabs_icon_color_selector = 2131099891;
  public final static int mtrl_tabs_icon_color_selector_colored = 2131099892;
  public final static int mtrl_tabs_legacy_text_color_selector = 2131099893;
  public final static int mtrl_tabs_ripple_color = 2131099894;
  public final static int mtrl_text_btn_text_color_selector = 2131099895;
  public final static int mtrl_textinput_default_box_stroke_color = 2131099896;
  public final static int mtrl_textinput_disabled_color = 2131099897;
  public final static int mtrl_textinput_filled_box_default_background_color = 2131099898;
  public final static int mtrl_textinput_focused_box_stroke_color = 2131099899;
  public final static int mtrl_textinput_hovered_box_stroke_color = 2131099900;
  public final static int notification_action_color_filter = 2131099901;
  public final static int notification_icon_bg_color = 2131099902;
  public final static int notification_material_background_media_default_color = 2131099903;
  /**
   * One value is skipped: notification_material_background_media_default_color holds 2131099903
   * and this field 2131099905, so 2131099904 belongs to no field. The last run of the main block
   * starts here and covers 59 fields up to 2131099963.
   */
  public final static int pickerview_bgColor_default = 2131099905;
  public final static int pickerview_bgColor_overlay = 2131099906;
  public final static int pickerview_bg_topbar = 2131099907;
  public final static int pickerview_timebtn_nor = 2131099908;
  public final static int pickerview_timebtn_pre = 2131099909;
  public final static int pickerview_topbar_title = 2131099910;
  public final static int pickerview_wheelview_textcolor_center = 2131099911;
  public final static int pickerview_wheelview_textcolor_divider = 2131099912;
  public final static int pickerview_wheelview_textcolor_out = 2131099913;
  public final static int player_bg = 2131099914;
  public final static int player_text = 2131099915;
  public final static int point_demotion = 2131099916;
  public final static int point_demotion_tag = 2131099917;
  public final static int point_team_bg_a = 2131099918;
  public final static int point_team_bg_h = 2131099919;
  public final static int point_team_line_a = 2131099920;
  public final static int point_team_line_h = 2131099921;
  public final static int point_upgrade = 2131099922;
  public final static int point_upgrade2 = 2131099923;
  public final static int point_upgrade_tag = 2131099924;
  public final static int primary_dark_material_dark = 2131099925;
  public final static int primary_dark_material_light = 2131099926;
  public final static int primary_material_dark = 2131099927;
  public final static int primary_material_light = 2131099928;
  public final static int primary_text_default_material_dark = 2131099929;
  public final static int primary_text_default_material_light = 2131099930;
  public final static int primary_text_disabled_material_dark = 2131099931;
  public final static int primary_text_disabled_material_light = 2131099932;
  /**
   * These fields keep the same one-step spacing. progress_ratio_n at 2131099933 is 28 above
   * pickerview_bgColor_default at 2131099905.
   */
  public final static int progress_ratio_n = 2131099933;
  public final static int purple_200 = 2131099934;
  public final static int purple_500 = 2131099935;
  public final static int purple_700 = 2131099936;
  public final static int radiobutton_themeable_attribute_color = 2131099937;
  public final static int refresh_text_color = 2131099938;
  public final static int ripple_material_dark = 2131099939;
  public final static int ripple_material_light = 2131099940;
  public final static int secondary_text_default_material_dark = 2131099941;
  public final static int secondary_text_default_material_light = 2131099942;
  public final static int secondary_text_disabled_material_dark = 2131099943;
  public final static int secondary_text_disabled_material_light = 2131099944;
  public final static int selector_bola_item_bg = 2131099945;
  public final static int selector_bola_text_color = 2131099946;
  public final static int selector_tab_text_color = 2131099947;
  public final static int switch_thumb_disabled_material_dark = 2131099948;
  public final static int switch_thumb_disabled_material_light = 2131099949;
  public final static int switch_thumb_material_dark = 2131099950;
  public final static int switch_thumb_material_light = 2131099951;
  public final static int switch_thumb_normal_material_dark = 2131099952;
  public final static int switch_thumb_normal_material_light = 2131099953;
  public final static int teal_200 = 2131099954;
  public final static int teal_700 = 2131099955;
  public final static int test_mtrl_calendar_day = 2131099956;
  public final static int test_mtrl_calendar_day_selected = 2131099957;
  public final static int tooltip_background_dark = 2131099958;
  public final static int tooltip_background_light = 2131099959;
  public final static int transparent = 2131099960;
  public final static int wallet_agreement = 2131099961;
  public final static int white = 2131099962;
  /**
   * This is the highest value in the table, 2131099963. It is still 16383684 below
   * Integer.MAX_VALUE, 2147483647, so every value fits as a positive int with no overflow or sign
   * change.
   */
  public final static int white_n = 2131099963;
  /**
   * The fields from here on are declared after the rest but hold the lowest values, 2131099648 up
   * to 2131099660. Declaration order therefore does not match numeric order, so code that walks
   * these fields by reflection must not assume the values come back sorted.
   */
  public final static int _1fda3c = 2131099648;
  public final static int _69cc45 = 2131099649;
  public final static int _7A0099 = 2131099650;
  public final static int _9533AD = 2131099651;
  public final static int _999999 = 2131099652;
  public final static int _c898d4 = 2131099653;
  /**
   * The names in this block start with an underscore followed by characters that a Java identifier
   * could not begin with directly. The values still rise by one in declaration order: 2131099648 +
   * 6 = 2131099654.
   */
  public final static int _d7b2e0 = 2131099654;
  public final static int _f2000a = 2131099655;
  public final static int _f5ab18 = 2131099656;
  public final static int _f5f5f5 = 2131099657;
  public final static int _f77300 = 2131099658;
  public final static int _f7cb19 = 2131099659;
  /**
   * _fef6e7 at 2131099660 closes the low block, and adding one reaches the first field,
   * 2131099661. Together the blocks span 2131099648 to 2131099963, which is 316 values. The four
   * skips cover 6 of them, so 316 − 6 leaves exactly the 310 fields declared.
   */
  public final static int _fef6e7 = 2131099660;
}
