/*
 * Holds one named int constant per drawable name, with no methods and no state, so nothing here
 * depends on call order. Values are declared in strictly ascending order from 2131230727 up to
 * 2131231126, and no two fields share a value, though many numbers in that range are skipped. Each
 * field is a static final int set from a literal, so Java treats it as a compile-time constant and
 * copies the number into every class that reads it. A changed value therefore reaches those
 * classes only once they are recompiled as well.
 */
package app.res;

/**
 * Declared final so it cannot be subclassed; every member is static, so callers read each field
 * through the class name and never need an instance.
 */
public final class DrawableIds {
    /**
     * Lowest value in the class; from here the values rise by exactly one per declaration, so
     * 2131230727 through 2131230805 are all taken and a new entry cannot reuse any of them.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

    public static final int abc_action_bar_item_background_material = 2131230728;

    public static final int abc_btn_borderless_material = 2131230729;

    public static final int abc_btn_check_material = 2131230730;

    public static final int abc_btn_check_material_anim = 2131230731;

    /**
     * This field and the next hold the adjacent values 2131230732 and 2131230733; the 000 and 015
     * at the end of the names play no part in the values.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

    public static final int abc_btn_colored_material = 2131230734;

    public static final int abc_btn_default_mtrl_shape = 2131230735;

    public static final int abc_btn_radio_material = 2131230736;

    public static final int abc_btn_radio_material_anim = 2131230737;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

    /**
     * Same as above: the suffixes 00001 and 00012 map to the neighbouring values 2131230740 and
     * 2131230741, not to anything derived from the digits.
     */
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

    public static final int abc_ic_voice_search_api_material = 2131230760;

    public static final int abc_item_background_holo_dark = 2131230761;

    public static final int abc_item_background_holo_light = 2131230762;

    public static final int abc_list_divider_material = 2131230763;

    public static final int abc_list_divider_mtrl_alpha = 2131230764;

    public static final int abc_list_focused_holo = 2131230765;

    public static final int abc_list_longpressed_holo = 2131230766;

    public static final int abc_list_pressed_holo_dark = 2131230767;

    public static final int abc_list_pressed_holo_light = 2131230768;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;

    public static final int abc_list_selector_background_transition_holo_light = 2131230770;

    public static final int abc_list_selector_disabled_holo_dark = 2131230771;

    public static final int abc_list_selector_disabled_holo_light = 2131230772;

    public static final int abc_list_selector_holo_dark = 2131230773;

    public static final int abc_list_selector_holo_light = 2131230774;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;

    public static final int abc_popup_background_mtrl_mult = 2131230776;

    public static final int abc_ratingbar_indicator_material = 2131230777;

    public static final int abc_ratingbar_material = 2131230778;

    public static final int abc_ratingbar_small_material = 2131230779;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;

    public static final int abc_seekbar_thumb_material = 2131230785;

    public static final int abc_seekbar_tick_mark_material = 2131230786;

    public static final int abc_seekbar_track_material = 2131230787;

    public static final int abc_spinner_mtrl_am_alpha = 2131230788;

    public static final int abc_spinner_textfield_background_material = 2131230789;

    public static final int abc_star_black_48dp = 2131230790;

    public static final int abc_star_half_black_48dp = 2131230791;

    public static final int abc_switch_thumb_material = 2131230792;

    public static final int abc_switch_track_mtrl_alpha = 2131230793;

    public static final int abc_tab_indicator_material = 2131230794;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;

    public static final int abc_text_cursor_material = 2131230796;

    public static final int abc_text_select_handle_left_mtrl = 2131230797;

    public static final int abc_text_select_handle_middle_mtrl = 2131230798;

    public static final int abc_text_select_handle_right_mtrl = 2131230799;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;

    public static final int abc_textfield_default_mtrl_alpha = 2131230801;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;

    public static final int abc_textfield_search_material = 2131230804;

    /**
     * Ends the unbroken run that began at 2131230727: 79 constants holding 79 consecutive values,
     * with 2131230805 the last.
     */
    public static final int abc_vector_test = 2131230805;

    /**
     * Jumps from 2131230805 to 2131230809, so 2131230806 to 2131230808 belong to no field in this
     * class; the two constants here are then consecutive.
     */
    public static final int avd_hide_password = 2131230809;

    public static final int avd_show_password = 2131230810;

    /**
     * 2131230811 is skipped, so the difference between two fields is not a count of the fields
     * between them: 2131230812 minus 2131230810 is 2 although the two are adjacent declarations.
     * From here the values run without a gap to 2131230857.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230812;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230813;

    public static final int btn_checkbox_unchecked_mtrl = 2131230814;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230815;

    public static final int btn_radio_off_mtrl = 2131230816;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230817;

    public static final int btn_radio_on_mtrl = 2131230818;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230819;

    /**
     * Continues the gapless stretch straight on from 2131230819 above; the nineteen fields down to
     * the tooltip entries hold 2131230820 to 2131230838.
     */
    public static final int com_facebook_auth_dialog_background = 2131230820;

    public static final int com_facebook_auth_dialog_cancel_background = 2131230821;

    public static final int com_facebook_auth_dialog_header_background = 2131230822;

    public static final int com_facebook_button_background = 2131230823;

    public static final int com_facebook_button_icon = 2131230824;

    public static final int com_facebook_button_like_background = 2131230825;

    public static final int com_facebook_button_like_icon_selected = 2131230826;

    public static final int com_facebook_close = 2131230827;

    public static final int com_facebook_favicon_blue = 2131230828;

    public static final int com_facebook_profile_picture_blank_portrait = 2131230829;

    public static final int com_facebook_profile_picture_blank_square = 2131230830;

    public static final int com_facebook_tooltip_black_background = 2131230831;

    public static final int com_facebook_tooltip_black_bottomnub = 2131230832;

    public static final int com_facebook_tooltip_black_topnub = 2131230833;

    public static final int com_facebook_tooltip_black_xout = 2131230834;

    public static final int com_facebook_tooltip_blue_background = 2131230835;

    public static final int com_facebook_tooltip_blue_bottomnub = 2131230836;

    public static final int com_facebook_tooltip_blue_topnub = 2131230837;

    public static final int com_facebook_tooltip_blue_xout = 2131230838;

    /**
     * The next nineteen fields hold 2131230839 to 2131230857, closing the unbroken stretch of 46
     * values that began at 2131230812.
     */
    public static final int common_full_open_on_phone = 2131230839;

    public static final int common_google_signin_btn_icon_dark = 2131230840;

    public static final int common_google_signin_btn_icon_dark_focused = 2131230841;

    public static final int common_google_signin_btn_icon_dark_normal = 2131230842;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230843;

    public static final int common_google_signin_btn_icon_disabled = 2131230844;

    public static final int common_google_signin_btn_icon_light = 2131230845;

    public static final int common_google_signin_btn_icon_light_focused = 2131230846;

    public static final int common_google_signin_btn_icon_light_normal = 2131230847;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131230848;

    public static final int common_google_signin_btn_text_dark = 2131230849;

    public static final int common_google_signin_btn_text_dark_focused = 2131230850;

    public static final int common_google_signin_btn_text_dark_normal = 2131230851;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131230852;

    public static final int common_google_signin_btn_text_disabled = 2131230853;

    public static final int common_google_signin_btn_text_light = 2131230854;

    public static final int common_google_signin_btn_text_light_focused = 2131230855;

    public static final int common_google_signin_btn_text_light_normal = 2131230856;

    public static final int common_google_signin_btn_text_light_normal_background = 2131230857;

    /**
     * Resumes at 2131230860 after skipping 2131230858 and 2131230859; the five fields up to
     * 2131230864 are consecutive.
     */
    public static final int design_fab_background = 2131230860;

    public static final int design_ic_visibility = 2131230861;

    public static final int design_ic_visibility_off = 2131230862;

    public static final int design_password_eye = 2131230863;

    public static final int design_snackbar_background = 2131230864;

    /**
     * 2131230865 is skipped; this field and the next take 2131230866 and 2131230867.
     */
    public static final int download_progress = 2131230866;

    public static final int gif_footer = 2131230867;

    /**
     * 2131230868 is skipped; values then run unbroken from 2131230869 to 2131230874.
     */
    public static final int googleg_disabled_color_18 = 2131230869;

    public static final int googleg_standard_color_18 = 2131230870;

    public static final int ic_clock_black_24dp = 2131230871;

    public static final int ic_keyboard_black_24dp = 2131230872;

    public static final int ic_launcher_background = 2131230873;

    public static final int ic_launcher_foreground = 2131230874;

    /**
     * 2131230875 is skipped; the four fields that follow hold 2131230876 to 2131230879.
     */
    public static final int ic_mtrl_checked_circle = 2131230876;

    public static final int ic_mtrl_chip_checked_black = 2131230877;

    public static final int ic_mtrl_chip_checked_circle = 2131230878;

    public static final int ic_mtrl_chip_close_circle = 2131230879;

    /**
     * Widest gap in the class: 2131230879 on the field above to 2131230932 here, leaving 52 values
     * unassigned. From here 34 consecutive values run to 2131230965.
     */
    public static final int loading = 2131230932;

    public static final int material_cursor_drawable = 2131230933;

    public static final int material_ic_calendar_black_24dp = 2131230934;

    public static final int material_ic_clear_black_24dp = 2131230935;

    public static final int material_ic_edit_black_24dp = 2131230936;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131230937;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131230938;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131230939;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131230940;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131230941;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131230942;

    public static final int mtrl_dialog_background = 2131230943;

    public static final int mtrl_dropdown_arrow = 2131230944;

    public static final int mtrl_ic_arrow_drop_down = 2131230945;

    public static final int mtrl_ic_arrow_drop_up = 2131230946;

    public static final int mtrl_ic_cancel = 2131230947;

    public static final int mtrl_ic_error = 2131230948;

    public static final int mtrl_navigation_bar_item_background = 2131230949;

    public static final int mtrl_popupmenu_background = 2131230950;

    public static final int mtrl_popupmenu_background_dark = 2131230951;

    public static final int mtrl_tabs_default_indicator = 2131230952;

    public static final int navigation_empty_icon = 2131230953;

    public static final int notification_action_background = 2131230954;

    public static final int notification_bg = 2131230955;

    public static final int notification_bg_low = 2131230956;

    public static final int notification_bg_low_normal = 2131230957;

    public static final int notification_bg_low_pressed = 2131230958;

    public static final int notification_bg_normal = 2131230959;

    public static final int notification_bg_normal_pressed = 2131230960;

    public static final int notification_icon_background = 2131230961;

    public static final int notification_template_icon_bg = 2131230962;

    public static final int notification_template_icon_low_bg = 2131230963;

    public static final int notification_tile_bg = 2131230964;

    public static final int notify_panel_notification_icon_bg = 2131230965;

    /**
     * Nine values (2131230966 to 2131230974) are skipped before 2131230975. Six more are skipped
     * before the group of four that holds 2131230982 to 2131230985.
     */
    public static final int selector_bola_btn_bg = 2131230975;

    public static final int selector_home_ball_tag = 2131230982;

    public static final int selector_home_tab_basketball_icon = 2131230983;

    public static final int selector_home_tab_football_icon = 2131230984;

    public static final int selector_home_tab_hot_icon = 2131230985;

    /**
     * 2131231003 follows 2131230985 with 17 values skipped in between.
     */
    public static final int selector_pickerview_btn = 2131231003;

    /**
     * From here the values are sparse, in short groups of consecutive numbers split by unassigned
     * ones. For example, 2131231013 on the next field is followed by 2131231026, leaving twelve
     * values between.
     */
    public static final int shape_5e0076_r4 = 2131231012;

    public static final int shape_7a0099_r4 = 2131231013;

    /**
     * Four consecutive values, 2131231026 to 2131231029, even though the names in the group do not
     * share one prefix pattern.
     */
    public static final int shape_bt_solid = 2131231026;

    public static final int shape_bt_solid_n = 2131231027;

    public static final int shape_bt_stroke = 2131231028;

    public static final int shape_cc7a0099_r4 = 2131231029;

    /**
     * Six values are skipped after 2131231029. This field and the next take 2131231036 and
     * 2131231037, then two more are skipped before 2131231040.
     */
    public static final int shape_e6e6e6 = 2131231036;

    public static final int shape_e6e6e6_r4 = 2131231037;

    public static final int shape_edit_cursor = 2131231040;

    public static final int shape_f1e5f4_bl_tr_r4 = 2131231044;

    public static final int shape_favorites_stroke = 2131231049;

    public static final int shape_favorites_stroke_n = 2131231050;

    public static final int shape_fcecea_bl_tr_r4 = 2131231051;

    public static final int shape_float_bg_oval = 2131231053;

    public static final int shape_float_image_bg = 2131231054;

    public static final int shape_home_ball_tag_n = 2131231061;

    public static final int shape_home_ball_tag_p = 2131231062;

    public static final int shape_item_ball_bg = 2131231065;

    public static final int shape_load_bg = 2131231067;

    public static final int shape_loading_bg_radius = 2131231068;

    /**
     * 2131231086 follows 2131231068 with 17 values skipped, the widest gap among the
     * shape-prefixed fields.
     */
    public static final int shape_message_oval = 2131231086;

    public static final int shape_message_red_bg = 2131231087;

    public static final int shape_pickerview_bg = 2131231089;

    public static final int shape_recharge_item_n = 2131231091;

    /**
     * 2131231104 follows 2131231091, skipping twelve values; two more are skipped before
     * 2131231107 on the next field.
     */
    public static final int shape_toast = 2131231104;

    public static final int shape_video_bar_bg = 2131231107;

    /**
     * Starts a run of six consecutive values, 2131231110 to 2131231115.
     */
    public static final int shape_video_title_bg = 2131231110;

    public static final int shape_wallet_item_n = 2131231111;

    public static final int shape_wallet_item_p = 2131231112;

    public static final int shape_web_progress_n = 2131231113;

    public static final int shape_web_progress_p = 2131231114;

    public static final int shape_white_oval = 2131231115;

    /**
     * 2131231118 skips two values after 2131231115. From here to the final field the values are
     * consecutive, nine in a row.
     */
    public static final int shape_window_bottom = 2131231118;

    public static final int tablayout_item_indicator = 2131231119;

    public static final int tablayout_item_normal = 2131231120;

    public static final int tablayout_item_pressed = 2131231121;

    public static final int test_custom_background = 2131231122;

    public static final int tooltip_frame_dark = 2131231123;

    public static final int tooltip_frame_light = 2131231124;

    public static final int utils_toast_bg = 2131231125;

    /**
     * Highest value in the class, 2131231126. A field appended after it needs a larger value to
     * keep the ascending order every declaration above follows, and it must not reuse any value
     * listed above.
     */
    public static final int web_progress_style = 2131231126;
}
