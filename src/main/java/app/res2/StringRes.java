/*
 * Assigns a fixed int value to each of 601 public names and holds no methods or mutable state.
 * Every value has 0x7f11 in its upper sixteen bits and a lower half that rises from 0x0017 to
 * 0x02cc in the same order the names are listed. Each field is static final with a literal
 * initializer, so it is a compile-time constant: javac copies the number into every class that
 * reads it, and a changed value reaches those callers only after they are recompiled. Names that
 * differ only by a suffix such as _1, _2 or _109, or by a trailing underscore, are separate
 * constants with their own numbers.
 */
package app.res2;

/**
 * Being final, the class cannot be extended. It has no instance fields, so every use goes through
 * a static reference such as StringRes.cancel. The top byte 0x7f leaves the sign bit clear, so
 * every value is a positive int and signed and unsigned comparisons order these values the same
 * way.
 */
public final class StringRes {
    /**
     * Lowest value in the class: 0x7f110017 is 2131820567 in decimal, and masking it with 0xffff
     * leaves 0x17, or 23. Each field below has a larger low half than the one above it, so sorting
     * these constants by value gives the same order as the declarations.
     */
    public static final int __your_verification_code_of_bola = 0x7f110017;
    public static final int _hour = 0x7f110018;
    /**
     * These three are distinct constants, 0x7f110018, 0x7f110019 and 0x7f11001a. A name extended
     * with _1 gets its own number, not one derived from the shorter name, so putting one in place
     * of another in a caller selects a different entry and still compiles.
     */
    public static final int _hours = 0x7f110019;
    public static final int _hours_1 = 0x7f11001a;
    /**
     * The low half steps from 0x1a to 0x1c here and skips 0x1b. Values are therefore not
     * contiguous, and no field's number can be found by adding an offset to a neighbour's or by
     * counting declarations.
     */
    public static final int a_sent_c_in_bs_live_room = 0x7f11001c;
    /**
     * The fields sharing this prefix form an unbroken run of twenty-seven values, 0x7f11001d
     * through 0x7f110037. As a check, 0x37 minus 0x1d is 0x1a, or 26, plus one for the first
     * entry. The run ends where the next prefix begins.
     */
    public static final int abc_action_bar_home_description = 0x7f11001d;
    public static final int abc_action_bar_up_description = 0x7f11001e;
    public static final int abc_action_menu_overflow_description = 0x7f11001f;
    public static final int abc_action_mode_done = 0x7f110020;
    public static final int abc_activity_chooser_view_see_all = 0x7f110021;
    public static final int abc_activitychooserview_choose_application = 0x7f110022;
    public static final int abc_capital_off = 0x7f110023;
    public static final int abc_capital_on = 0x7f110024;
    public static final int abc_menu_alt_shortcut_label = 0x7f110025;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f110026;
    public static final int abc_menu_delete_shortcut_label = 0x7f110027;
    public static final int abc_menu_enter_shortcut_label = 0x7f110028;
    public static final int abc_menu_function_shortcut_label = 0x7f110029;
    public static final int abc_menu_meta_shortcut_label = 0x7f11002a;
    public static final int abc_menu_shift_shortcut_label = 0x7f11002b;
    public static final int abc_menu_space_shortcut_label = 0x7f11002c;
    public static final int abc_menu_sym_shortcut_label = 0x7f11002d;
    public static final int abc_prepend_shortcut_label = 0x7f11002e;
    public static final int abc_search_hint = 0x7f11002f;
    public static final int abc_searchview_description_clear = 0x7f110030;
    public static final int abc_searchview_description_query = 0x7f110031;
    public static final int abc_searchview_description_search = 0x7f110032;
    public static final int abc_searchview_description_submit = 0x7f110033;
    public static final int abc_searchview_description_voice = 0x7f110034;
    public static final int abc_shareactionprovider_share_with = 0x7f110035;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110036;
    public static final int abc_toolbar_collapse_description = 0x7f110037;
    public static final int about_us = 0x7f110038;
    public static final int account_cancelled_successfully = 0x7f110039;
    public static final int account_details = 0x7f11003a;
    public static final int achievements = 0x7f11003b;
    /**
     * The length of a name has no bearing on its value. This field gets 0x7f11003d, while
     * 0x7f11003c, the number between it and the field above, belongs to no field in this class.
     * Names this long are legal Java identifiers and are referenced like any short one.
     */
    public static final int after_the_account_is_cancelled_it_cannot_be_recovered_are_you_sure_you_want_to_cancel = 0x7f11003d;
    public static final int agree = 0x7f11003e;
    public static final int allow_sound = 0x7f11003f;
    public static final int allow_vibration = 0x7f110040;
    public static final int anchor = 0x7f110041;
    public static final int and = 0x7f110042;
    /**
     * Every value in the class is unique. A duplicate would make two names select the same entry,
     * and it would stop a switch statement that lists both names from compiling, because case
     * labels must differ.
     */
    public static final int app_name = 0x7f110043;
    public static final int appbar_scrolling_view_behavior = 0x7f110044;
    public static final int april = 0x7f110045;
    public static final int are_you_sure_to_log_out_ = 0x7f110046;
    /**
     * These two similar names hold 0x7f110047 and 0x7f110048. Nothing links them in code, so a
     * caller must use the exact name whose entry it needs.
     */
    public static final int are_you_sure_you_are_no_longer_following__this_anchor = 0x7f110047;
    public static final int are_you_sure_youre_not_following_this_anchor_anymore = 0x7f110048;
    public static final int asian_handicap = 0x7f110049;
    public static final int assist = 0x7f11004a;
    public static final int august = 0x7f11004b;
    public static final int authorization_cancelled = 0x7f11004c;
    public static final int authorization_failed = 0x7f11004d;
    public static final int avatar = 0x7f11004e;
    public static final int avatar_selection = 0x7f11004f;
    public static final int away = 0x7f110050;
    public static final int away_record = 0x7f110051;
    public static final int back_to_today = 0x7f110052;
    public static final int basketball = 0x7f110053;
    public static final int battle = 0x7f110054;
    public static final int battle_statslast_games = 0x7f110055;
    public static final int before_the_game = 0x7f110056;
    public static final int bench = 0x7f110057;
    public static final int billing_details = 0x7f110058;
    /**
     * The field above is 0x58 and this one is 0x5a, so 0x59 is not used in this class. Code that
     * stores these values must keep the full int, since a position in this list does not map to a
     * number.
     */
    public static final int block = 0x7f11005a;
    public static final int bola_tv = 0x7f11005b;
    public static final int bottom_sheet_behavior = 0x7f11005c;
    public static final int bottomsheet_action_expand_halfway = 0x7f11005d;
    public static final int busy_server = 0x7f11005e;
    public static final int by_logging_in_you_accept = 0x7f11005f;
    public static final int by_logging_in_you_agree_to_our = 0x7f110060;
    public static final int by_signing_in_you_accept_the_terms_of_use_and_privacy_policy = 0x7f110061;
    /**
     * cancel and cancel_1 are 0x7f110062 and 0x7f110063. Because the values differ, both can
     * appear as separate case labels in one switch, and each matches only its own id.
     */
    public static final int cancel = 0x7f110062;
    public static final int cancel_1 = 0x7f110063;
    public static final int cancel_purchase = 0x7f110064;
    public static final int change_data = 0x7f110065;
    public static final int character_counter_content_description = 0x7f110066;
    public static final int character_counter_overflowed_content_description = 0x7f110067;
    public static final int character_counter_pattern = 0x7f110068;
    public static final int chip_text = 0x7f110069;
    public static final int clear_text_end_icon_content_description = 0x7f11006a;
    public static final int click_on_a_player_to_view_individual_stats = 0x7f11006b;
    public static final int click_or_pull_up_to_load_more = 0x7f11006c;
    /**
     * From 0x6d here to 0x70 on the next field, the sequence skips two values, 0x6e and 0x6f.
     */
    public static final int click_to_try_again = 0x7f11006d;
    /**
     * Twenty-three fields share this prefix and occupy 0x7f110070 to 0x7f110086 without a break,
     * since 0x86 − 0x70 + 1 = 0x17 = 23.
     */
    public static final int com_facebook_device_auth_instructions = 0x7f110070;
    public static final int com_facebook_image_download_unknown_error = 0x7f110071;
    public static final int com_facebook_internet_permission_error_message = 0x7f110072;
    public static final int com_facebook_internet_permission_error_title = 0x7f110073;
    public static final int com_facebook_like_button_liked = 0x7f110074;
    public static final int com_facebook_like_button_not_liked = 0x7f110075;
    public static final int com_facebook_loading = 0x7f110076;
    public static final int com_facebook_loginview_cancel_action = 0x7f110077;
    public static final int com_facebook_loginview_log_in_button = 0x7f110078;
    public static final int com_facebook_loginview_log_in_button_continue = 0x7f110079;
    public static final int com_facebook_loginview_log_in_button_long = 0x7f11007a;
    public static final int com_facebook_loginview_log_out_action = 0x7f11007b;
    public static final int com_facebook_loginview_log_out_button = 0x7f11007c;
    public static final int com_facebook_loginview_logged_in_as = 0x7f11007d;
    public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f11007e;
    public static final int com_facebook_send_button_text = 0x7f11007f;
    public static final int com_facebook_share_button_text = 0x7f110080;
    public static final int com_facebook_smart_device_instructions = 0x7f110081;
    public static final int com_facebook_smart_device_instructions_or = 0x7f110082;
    public static final int com_facebook_smart_login_confirmation_cancel = 0x7f110083;
    public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f110084;
    public static final int com_facebook_smart_login_confirmation_title = 0x7f110085;
    public static final int com_facebook_tooltip_default = 0x7f110086;
    public static final int coming_soon = 0x7f110087;
    /**
     * Eighteen fields beginning with this prefix run contiguously from 0x7f110088 to 0x7f110099
     * (0x99 − 0x88 + 1 = 18). The next name follows directly at 0x9a.
     */
    public static final int common_google_play_services_enable_button = 0x7f110088;
    public static final int common_google_play_services_enable_text = 0x7f110089;
    public static final int common_google_play_services_enable_title = 0x7f11008a;
    public static final int common_google_play_services_install_button = 0x7f11008b;
    public static final int common_google_play_services_install_text = 0x7f11008c;
    public static final int common_google_play_services_install_title = 0x7f11008d;
    public static final int common_google_play_services_notification_channel_name = 0x7f11008e;
    public static final int common_google_play_services_notification_ticker = 0x7f11008f;
    public static final int common_google_play_services_unknown_issue = 0x7f110090;
    public static final int common_google_play_services_unsupported_text = 0x7f110091;
    public static final int common_google_play_services_update_button = 0x7f110092;
    public static final int common_google_play_services_update_text = 0x7f110093;
    public static final int common_google_play_services_update_title = 0x7f110094;
    public static final int common_google_play_services_updating_text = 0x7f110095;
    public static final int common_google_play_services_wear_update_text = 0x7f110096;
    public static final int common_open_on_phone = 0x7f110097;
    public static final int common_signin_button_text = 0x7f110098;
    public static final int common_signin_button_text_long = 0x7f110099;
    public static final int competition = 0x7f11009a;
    public static final int confirm = 0x7f11009b;
    public static final int connection_error = 0x7f11009c;
    public static final int consumer_details = 0x7f11009d;
    public static final int content_is_empty = 0x7f11009e;
    public static final int copy_successfully = 0x7f11009f;
    public static final int corner_kick = 0x7f1100a0;
    public static final int corner_kick_1 = 0x7f1100a1;
    public static final int countryregion = 0x7f1100a2;
    public static final int curve_data = 0x7f1100a3;
    public static final int cutoff = 0x7f1100a4;
    public static final int d = 0x7f1100a5;
    public static final int data = 0x7f1100a6;
    public static final int date = 0x7f1100a7;
    public static final int december = 0x7f1100a8;
    /**
     * The low half jumps from 0xa8 to 0xab, so the distance between neighbouring fields varies.
     * Here it is three, where most neighbours differ by one.
     */
    public static final int delay = 0x7f1100ab;
    public static final int delay_1 = 0x7f1100ac;
    public static final int delete_account = 0x7f1100ad;
    public static final int deletion = 0x7f1100af;
    public static final int diamond_recharge = 0x7f1100b0;
    public static final int diamonds = 0x7f1100b1;
    public static final int difference_curve = 0x7f1100b2;
    public static final int done = 0x7f1100b3;
    public static final int download = 0x7f1100b4;
    public static final int during_the_game = 0x7f1100b5;
    public static final int eastern_ranking = 0x7f1100b6;
    public static final int email = 0x7f1100b7;
    public static final int email_format_error = 0x7f1100b8;
    public static final int email_verification_code_will_be_sent_to = 0x7f1100b9;
    public static final int en = 0x7f1100ba;
    public static final int end_of_the_nd_quarter = 0x7f1100bb;
    public static final int end_of_the_rd_quarter = 0x7f1100bc;
    public static final int end_of_the_st_quarter = 0x7f1100bd;
    public static final int enter_your_email_address_to_change_your_password = 0x7f1100be;
    public static final int error_icon_content_description = 0x7f1100bf;
    public static final int event_type = 0x7f1100c0;
    public static final int event_type_1 = 0x7f1100c1;
    public static final int exposed_dropdown_menu_content_description = 0x7f1100c3;
    public static final int fab_transformation_scrim_behavior = 0x7f1100c4;
    public static final int fab_transformation_sheet_behavior = 0x7f1100c5;
    public static final int facebook_app_id = 0x7f1100c6;
    public static final int facebook_client_token = 0x7f1100c7;
    public static final int favorites = 0x7f1100c8;
    public static final int fb_login_protocol_scheme = 0x7f1100c9;
    public static final int fcm_fallback_notification_channel_label = 0x7f1100ca;
    public static final int february = 0x7f1100cb;
    public static final int female = 0x7f1100cc;
    public static final int ferocious_tackle = 0x7f1100cd;
    public static final int fg = 0x7f1100ce;
    public static final int field_goals = 0x7f1100cf;
    public static final int field_rating = 0x7f1100d0;
    /**
     * The trailing underscore is part of the identifier, so final_ is a name of its own. Writing
     * the bare word would be the Java keyword and could not serve as a field reference.
     */
    public static final int final_ = 0x7f1100d1;
    public static final int finish = 0x7f1100d2;
    /**
     * first_half and first_half_ differ only by the trailing underscore and hold 0x7f1100d4 and
     * 0x7f1100d5. Picking the wrong one still compiles and silently selects the other entry.
     */
    public static final int first_half = 0x7f1100d4;
    public static final int first_half_ = 0x7f1100d5;
    public static final int follow = 0x7f1100d6;
    public static final int follow_teams = 0x7f1100d7;
    public static final int follow_the_anchor_for_more_exciting_content = 0x7f1100d8;
    public static final int follow_the_anchor_lighten_up_the_scene = 0x7f1100d9;
    public static final int follow_the_host = 0x7f1100da;
    public static final int follow_the_host_and_lock_in_the_live_highlights = 0x7f1100db;
    public static final int follow_the_match = 0x7f1100dc;
    public static final int followed_match = 0x7f1100dd;
    public static final int football = 0x7f1100de;
    public static final int forbidden = 0x7f1100df;
    public static final int forbidden_time = 0x7f1100e0;
    public static final int forgot_password = 0x7f1100e1;
    public static final int foul = 0x7f1100e2;
    public static final int fouls = 0x7f1100e3;
    public static final int free_throws = 0x7f1100e5;
    public static final int friday = 0x7f1100e6;
    public static final int ft = 0x7f1100e7;
    public static final int full_score = 0x7f1100e8;
    public static final int full_time_score = 0x7f1100e9;
    public static final int game_interruption = 0x7f1100ea;
    public static final int game_postponed = 0x7f1100eb;
    public static final int game_record = 0x7f1100ec;
    public static final int gift = 0x7f1100ee;
    public static final int gl = 0x7f1100ef;
    public static final int goal = 0x7f1100f0;
    public static final int goal_1 = 0x7f1100f1;
    public static final int goal_2 = 0x7f1100f2;
    public static final int goal_difference = 0x7f1100f3;
    public static final int gp = 0x7f1100f8;
    public static final int gp_1 = 0x7f1100f9;
    /**
     * Five neighbouring names built on half time hold five different values, 0x7f1100fa to
     * 0x7f1100fe. Similar spelling gives no shared value, so each must be referenced by its exact
     * name.
     */
    public static final int half_time = 0x7f1100fa;
    public static final int half_time_ = 0x7f1100fb;
    public static final int half_time_1 = 0x7f1100fc;
    public static final int half_time_score = 0x7f1100fd;
    public static final int halftime_score = 0x7f1100fe;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1100ff;
    public static final int hit_rate = 0x7f110100;
    public static final int home = 0x7f110101;
    public static final int home_1 = 0x7f110102;
    public static final int home_2 = 0x7f110103;
    public static final int home__away = 0x7f110104;
    public static final int home_record = 0x7f110105;
    public static final int hot = 0x7f110106;
    public static final int hot_match = 0x7f110107;
    public static final int i_see = 0x7f110108;
    public static final int icon_content_description = 0x7f110109;
    public static final int if_you_want_to_modify_the_host_exclusive_information_please_go_to_the_host_work_background = 0x7f11010a;
    /**
     * The field above is 0x10a and this one is 0x10c, so 0x10b is skipped. The step from 0x10d to
     * 0x10f two fields below skips 0x10e the same way.
     */
    public static final int immediate = 0x7f11010c;
    public static final int important_match = 0x7f11010d;
    public static final int in_ = 0x7f11010f;
    public static final int initial_offer = 0x7f110110;
    public static final int injuried = 0x7f110111;
    public static final int injury_time = 0x7f110112;
    public static final int inplay_odds = 0x7f110113;
    public static final int intercept = 0x7f110114;
    public static final int interruption = 0x7f110115;
    public static final int item_view_role_description = 0x7f110116;
    public static final int january = 0x7f110117;
    public static final int july = 0x7f110118;
    public static final int june = 0x7f110119;
    public static final int key_events = 0x7f11011a;
    public static final int key_pass = 0x7f11011b;
    public static final int kick_off = 0x7f11011c;
    public static final int kick_off_1 = 0x7f11011d;
    public static final int l = 0x7f11011e;
    public static final int language = 0x7f11011f;
    public static final int league = 0x7f110120;
    public static final int league_points = 0x7f110121;
    public static final int link = 0x7f110122;
    public static final int link_email = 0x7f110123;
    public static final int link_information = 0x7f110124;
    public static final int link_phone_number = 0x7f110125;
    public static final int live_match = 0x7f110126;
    public static final int live_room = 0x7f110127;
    /**
     * loading and loading_1 follow live_room at 0x127 with 0x129 and 0x12a. One number lies
     * between live_room and this field, and the suffixed name still gets the very next value after
     * its base.
     */
    public static final int loading = 0x7f110129;
    public static final int loading_1 = 0x7f11012a;
    public static final int log_out = 0x7f11012b;
    public static final int login_successfully = 0x7f11012c;
    public static final int lose = 0x7f11012d;
    public static final int lose_ball = 0x7f11012e;
    public static final int lose_streak = 0x7f11012f;
    public static final int loss_point = 0x7f110130;
    public static final int male = 0x7f110131;
    public static final int march = 0x7f110132;
    public static final int match_results = 0x7f110133;
    public static final int match_type = 0x7f110134;
    public static final int match_type_1 = 0x7f110135;
    public static final int matches = 0x7f110136;
    public static final int matches_1 = 0x7f110137;
    /**
     * The twenty fields with this prefix run unbroken from 0x7f110138 to 0x7f11014b (0x14b − 0x138
     * + 1 = 0x14 = 20).
     */
    public static final int material_clock_display_divider = 0x7f110138;
    public static final int material_clock_toggle_content_description = 0x7f110139;
    public static final int material_hour_selection = 0x7f11013a;
    public static final int material_hour_suffix = 0x7f11013b;
    public static final int material_minute_selection = 0x7f11013c;
    public static final int material_minute_suffix = 0x7f11013d;
    public static final int material_motion_easing_accelerated = 0x7f11013e;
    public static final int material_motion_easing_decelerated = 0x7f11013f;
    public static final int material_motion_easing_emphasized = 0x7f110140;
    public static final int material_motion_easing_linear = 0x7f110141;
    public static final int material_motion_easing_standard = 0x7f110142;
    public static final int material_slider_range_end = 0x7f110143;
    public static final int material_slider_range_start = 0x7f110144;
    public static final int material_timepicker_am = 0x7f110145;
    public static final int material_timepicker_clock_mode_description = 0x7f110146;
    public static final int material_timepicker_hour = 0x7f110147;
    public static final int material_timepicker_minute = 0x7f110148;
    public static final int material_timepicker_pm = 0x7f110149;
    public static final int material_timepicker_select_time = 0x7f11014a;
    public static final int material_timepicker_text_input_mode_description = 0x7f11014b;
    public static final int may = 0x7f11014c;
    public static final int message_center = 0x7f11014e;
    public static final int message_notification = 0x7f11014f;
    /**
     * From 0x14f on the field above to 0x161 here the low half rises by 0x12, so eighteen numbers
     * in between belong to no field in this class.
     */
    public static final int mins = 0x7f110161;
    public static final int modify_by_email = 0x7f110162;
    public static final int modify_by_phone = 0x7f110163;
    public static final int modify_information = 0x7f110164;
    public static final int modify_password = 0x7f110165;
    public static final int modify_phone_number = 0x7f110166;
    public static final int monday = 0x7f110167;
    public static final int more_nothing = 0x7f110168;
    /**
     * Thirty-five fields share this prefix and cover 0x7f110169 to 0x7f11018b with no break: 0x18b
     * − 0x169 is 0x22, or 34, plus one.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f110169;
    public static final int mtrl_chip_close_icon_content_description = 0x7f11016a;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f11016b;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f11016c;
    public static final int mtrl_picker_a11y_next_month = 0x7f11016d;
    public static final int mtrl_picker_a11y_prev_month = 0x7f11016e;
    public static final int mtrl_picker_announce_current_selection = 0x7f11016f;
    public static final int mtrl_picker_cancel = 0x7f110170;
    public static final int mtrl_picker_confirm = 0x7f110171;
    public static final int mtrl_picker_date_header_selected = 0x7f110172;
    public static final int mtrl_picker_date_header_title = 0x7f110173;
    public static final int mtrl_picker_date_header_unselected = 0x7f110174;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f110175;
    public static final int mtrl_picker_invalid_format = 0x7f110176;
    public static final int mtrl_picker_invalid_format_example = 0x7f110177;
    public static final int mtrl_picker_invalid_format_use = 0x7f110178;
    public static final int mtrl_picker_invalid_range = 0x7f110179;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f11017a;
    public static final int mtrl_picker_out_of_range = 0x7f11017b;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f11017c;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f11017d;
    public static final int mtrl_picker_range_header_selected = 0x7f11017e;
    public static final int mtrl_picker_range_header_title = 0x7f11017f;
    public static final int mtrl_picker_range_header_unselected = 0x7f110180;
    public static final int mtrl_picker_save = 0x7f110181;
    public static final int mtrl_picker_text_input_date_hint = 0x7f110182;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110183;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110184;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f110185;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f110186;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f110187;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110188;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f110189;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f11018a;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f11018b;
    public static final int my_teams = 0x7f11018c;
    public static final int name = 0x7f11018d;
    public static final int network_connection_failed = 0x7f11018e;
    public static final int network_exception = 0x7f11018f;
    public static final int new_comments = 0x7f110190;
    public static final int new_password = 0x7f110191;
    public static final int new_version_update = 0x7f110192;
    public static final int next = 0x7f110193;
    public static final int next_1 = 0x7f110194;
    public static final int nickname = 0x7f110195;
    public static final int nickname_cannot_be_left_blank = 0x7f110196;
    public static final int no_data = 0x7f110197;
    public static final int no_favorite_teams = 0x7f110198;
    public static final int no_more_data = 0x7f110199;
    public static final int no_network_text = 0x7f11019a;
    public static final int not_started = 0x7f11019b;
    /**
     * not_started is 0x19b and not_started_109 is 0x19c. The _109 suffix also appears on
     * overtime_109 and on several names in the block below, and in each case it marks a separate
     * constant rather than a value computed from the base name.
     */
    public static final int not_started_109 = 0x7f11019c;
    public static final int notice = 0x7f11019d;
    public static final int november = 0x7f11019e;
    public static final int october = 0x7f11019f;
    public static final int odds = 0x7f1101a0;
    public static final int offside = 0x7f1101a1;
    public static final int ok = 0x7f1101a2;
    public static final int on_target = 0x7f1101a3;
    public static final int open_bola_experience_wonderful_live = 0x7f1101a4;
    public static final int opening_odds = 0x7f1101a5;
    public static final int order_date = 0x7f1101a6;
    public static final int order_number = 0x7f1101a7;
    public static final int other_ways_to_log_in = 0x7f1101a8;
    public static final int our_privacy_policy = 0x7f1101a9;
    public static final int our_terms_and_conditions = 0x7f1101aa;
    public static final int over = 0x7f1101ab;
    public static final int over_1 = 0x7f1101ac;
    public static final int over_2 = 0x7f1101ad;
    /**
     * overtime and overtime_109 are 0x1ae and 0x1af, the same one-step pattern as the other base
     * names and their _109 forms.
     */
    public static final int overtime = 0x7f1101ae;
    public static final int overtime_109 = 0x7f1101af;
    public static final int overview = 0x7f1101b0;
    public static final int own_goal = 0x7f1101b1;
    public static final int pass = 0x7f1101b2;
    public static final int password = 0x7f1101b3;
    public static final int password_toggle_content_description = 0x7f1101b4;
    public static final int path_password_eye = 0x7f1101b5;
    public static final int path_password_eye_mask_strike_through = 0x7f1101b6;
    public static final int path_password_eye_mask_visible = 0x7f1101b7;
    public static final int path_password_strike_through = 0x7f1101b8;
    public static final int patt = 0x7f1101b9;
    public static final int payment_failed = 0x7f1101ba;
    public static final int payment_method = 0x7f1101bb;
    public static final int payment_successful = 0x7f1101bc;
    /**
     * penalty_goal and penalty_goal_ hold 0x1bd and 0x1be, while penalty_kick and penalty_kick_1
     * hold 0x1bf and 0x1c0. Two different suffix styles give separate numbers in the same way.
     */
    public static final int penalty_goal = 0x7f1101bd;
    public static final int penalty_goal_ = 0x7f1101be;
    public static final int penalty_kick = 0x7f1101bf;
    public static final int penalty_kick_1 = 0x7f1101c0;
    public static final int penalty_missed = 0x7f1101c1;
    public static final int penalty_shootout = 0x7f1101c2;
    public static final int pending = 0x7f1101c3;
    public static final int pending_1 = 0x7f1101c4;
    public static final int pending_payment = 0x7f1101c5;
    public static final int phone_number = 0x7f1101c6;
    public static final int phone_verification_code_will_be_sent_to = 0x7f1101c7;
    /**
     * Eight fields with this prefix fill 0x7f1101c8 to 0x7f1101cf exactly (0x1cf − 0x1c8 + 1 = 8).
     */
    public static final int pickerview_cancel = 0x7f1101c8;
    public static final int pickerview_day = 0x7f1101c9;
    public static final int pickerview_hours = 0x7f1101ca;
    public static final int pickerview_minutes = 0x7f1101cb;
    public static final int pickerview_month = 0x7f1101cc;
    public static final int pickerview_seconds = 0x7f1101cd;
    public static final int pickerview_submit = 0x7f1101ce;
    public static final int pickerview_year = 0x7f1101cf;
    public static final int player = 0x7f1101d0;
    public static final int please_enter_phone_number = 0x7f1101d1;
    public static final int please_enter_the_digit_verification_code = 0x7f1101d2;
    public static final int please_provide_a_valid_email_address = 0x7f1101d3;
    public static final int points = 0x7f1101d4;
    public static final int points_1 = 0x7f1101d5;
    public static final int popular = 0x7f1101d6;
    public static final int popular_live = 0x7f1101d7;
    public static final int possession_percentage = 0x7f1101d8;
    /**
     * Widest jump in the class. The low half goes from 0x1d8 on the field above to 0x204 here, a
     * difference of 0x2c: forty-four steps, with forty-three numbers in between that no field here
     * uses.
     */
    public static final int prematch_odds = 0x7f110204;
    public static final int presentedtohost = 0x7f110205;
    public static final int presentedtotheanchor = 0x7f110206;
    public static final int press_again_to_exit = 0x7f110207;
    public static final int preview = 0x7f110208;
    public static final int previous = 0x7f110209;
    public static final int price = 0x7f11020a;
    public static final int privacy_agreement = 0x7f11020b;
    public static final int privacy_policy = 0x7f11020c;
    public static final int profile = 0x7f11020d;
    public static final int pt = 0x7f11020f;
    public static final int pull_down_to_refresh = 0x7f110210;
    public static final int purchase_cancellation = 0x7f110211;
    public static final int q = 0x7f110212;
    public static final int q_1 = 0x7f110213;
    /**
     * Names sort by character code, which puts q_109 after q_1 and before q_1_109, because '0' is
     * 0x30 and comes before '_' at 0x5f. The values follow the same order: 0x212, 0x213, 0x214,
     * 0x215.
     */
    public static final int q_109 = 0x7f110214;
    public static final int q_1_109 = 0x7f110215;
    public static final int q_2 = 0x7f110216;
    public static final int q_2_109 = 0x7f110217;
    public static final int q_3 = 0x7f110218;
    public static final int q_3_109 = 0x7f110219;
    public static final int q_end = 0x7f11021a;
    public static final int q_end_1 = 0x7f11021b;
    public static final int q_end_2 = 0x7f11021c;
    public static final int quarter_score = 0x7f11021d;
    public static final int quarter_score_1 = 0x7f11021e;
    public static final int ranking = 0x7f11021f;
    public static final int ranking_1 = 0x7f110220;
    public static final int reason = 0x7f110221;
    public static final int rebound = 0x7f110222;
    public static final int recharge = 0x7f110224;
    /**
     * recharge_agreement and recharge_agreement_2 are 0x225 and 0x226, and no _1 form sits between
     * them. A name ending in _2 does not mean a _1 variant exists, and its value is simply the
     * next free number after the base.
     */
    public static final int recharge_agreement = 0x7f110225;
    public static final int recharge_agreement_2 = 0x7f110226;
    public static final int recharge_diamonds = 0x7f110227;
    public static final int recharge_failed = 0x7f110228;
    public static final int red_and_yellow_card = 0x7f110229;
    public static final int red_card = 0x7f11022a;
    public static final int red_card_1 = 0x7f11022b;
    public static final int redyellow_card = 0x7f11022c;
    public static final int refresh = 0x7f11022d;
    public static final int refreshing = 0x7f11022e;
    public static final int refreshing_1 = 0x7f11022f;
    public static final int refunded = 0x7f110230;
    public static final int reject = 0x7f110231;
    public static final int release_to_refresh = 0x7f110232;
    public static final int reload = 0x7f110233;
    public static final int reminder = 0x7f110234;
    public static final int reminder_type = 0x7f110235;
    public static final int renew = 0x7f110236;
    public static final int request_fail = 0x7f110237;
    public static final int request_failed_please_try_again = 0x7f110238;
    public static final int resend = 0x7f110239;
    public static final int reset_password = 0x7f11023a;
    public static final int right_now = 0x7f11023b;
    public static final int rules_of_the_game = 0x7f11023c;
    public static final int same_competition = 0x7f11023d;
    public static final int same_home_and_away = 0x7f11023e;
    public static final int saturday = 0x7f110240;
    public static final int save = 0x7f110241;
    public static final int save_1 = 0x7f110242;
    public static final int search_menu_title = 0x7f110243;
    public static final int search_teams = 0x7f110244;
    public static final int season_score = 0x7f110245;
    public static final int second_half = 0x7f110246;
    public static final int second_half_1 = 0x7f110247;
    public static final int secret = 0x7f110248;
    /**
     * secret is 0x248 and this field is 0x24b, so two numbers between them are unused here. The
     * stride is just as irregular later in the list as at its start.
     */
    public static final int select_countryregion = 0x7f11024b;
    public static final int send = 0x7f11024c;
    public static final int send_1 = 0x7f11024d;
    public static final int send_2 = 0x7f11024e;
    public static final int send_a_gift = 0x7f11024f;
    public static final int sending_an_email_to = 0x7f110250;
    public static final int september = 0x7f110251;
    public static final int set_new_password = 0x7f110252;
    public static final int set_password = 0x7f110253;
    public static final int settings = 0x7f110254;
    public static final int sex = 0x7f110255;
    public static final int shootout = 0x7f110256;
    public static final int shot = 0x7f110257;
    public static final int sign_in = 0x7f110259;
    public static final int sign_in_with_email = 0x7f11025a;
    public static final int sign_in_with_password = 0x7f11025b;
    public static final int sign_in_with_phone_number = 0x7f11025c;
    public static final int sign_in_with_verification_code = 0x7f11025d;
    public static final int sign_inup = 0x7f11025e;
    public static final int skip = 0x7f11025f;
    public static final int somethingiswrong = 0x7f110260;
    public static final int sound = 0x7f110261;
    public static final int speech_content_is_empty = 0x7f110262;
    public static final int spot_pass = 0x7f110263;
    public static final int spread = 0x7f110264;
    /**
     * Seventeen fields with this prefix occupy 0x7f110265 to 0x7f110275 contiguously (0x275 −
     * 0x265 + 1 = 17). Footer names come before header names because f sorts before h, and the
     * values follow that order.
     */
    public static final int srl_component_falsify = 0x7f110265;
    public static final int srl_content_empty = 0x7f110266;
    public static final int srl_footer_failed = 0x7f110267;
    public static final int srl_footer_finish = 0x7f110268;
    public static final int srl_footer_loading = 0x7f110269;
    public static final int srl_footer_nothing = 0x7f11026a;
    public static final int srl_footer_pulling = 0x7f11026b;
    public static final int srl_footer_refreshing = 0x7f11026c;
    public static final int srl_footer_release = 0x7f11026d;
    public static final int srl_header_failed = 0x7f11026e;
    public static final int srl_header_finish = 0x7f11026f;
    public static final int srl_header_loading = 0x7f110270;
    public static final int srl_header_pulling = 0x7f110271;
    public static final int srl_header_refreshing = 0x7f110272;
    public static final int srl_header_release = 0x7f110273;
    public static final int srl_header_secondary = 0x7f110274;
    public static final int srl_header_update = 0x7f110275;
    public static final int starting_lineup = 0x7f110276;
    public static final int statistical = 0x7f110277;
    public static final int status_bar_notification_info_overflow = 0x7f110278;
    public static final int steal = 0x7f110279;
    public static final int subsections = 0x7f11027a;
    public static final int substitution = 0x7f11027b;
    public static final int successful_recharge = 0x7f11027c;
    public static final int sunday = 0x7f11027d;
    public static final int surpass = 0x7f11027e;
    /**
     * The longest name in the class takes 0x7f11027f, the next value after 0x27e above. A long
     * name is stored and referenced like any short one.
     */
    public static final int system_announcement_it_is_forbidden_to_spread_any_illegal_content_such_as_vulgar_pornography_terrorist_violence_advertising_fraud_private_transactions_etc_violators_will_have_their_accounts_suspended_by_the_platform = 0x7f11027f;
    public static final int tackle = 0x7f110280;
    public static final int team = 0x7f110282;
    public static final int team_1 = 0x7f110283;
    public static final int team_statistics = 0x7f110284;
    public static final int terms_of_use = 0x7f110285;
    public static final int terms_of_use_privacy_policy = 0x7f110286;
    /**
     * Seven fields with this prefix take 0x287 to 0x28d. They are distinct from the similarly
     * named prefixed fields above, for example 0x289 here against 0x270 for the loading header, so
     * changing the prefix in a caller changes the id.
     */
    public static final int text_failed = 0x7f110287;
    public static final int text_finish = 0x7f110288;
    public static final int text_loading = 0x7f110289;
    public static final int text_pulling = 0x7f11028a;
    public static final int text_refreshing = 0x7f11028b;
    public static final int text_release = 0x7f11028c;
    public static final int text_update = 0x7f11028d;
    public static final int the_account_s_was_officially_cancelled_at_s_and_will_not_be_able_to_log_in_normally_from_now_on = 0x7f11028e;
    public static final int the_anchor_has_left_temporarily_wait_for_a_while = 0x7f11028f;
    public static final int the_latest_version_of = 0x7f110290;
    public static final int the_live_broadcast_has_ended_thanks_for_watching = 0x7f110291;
    public static final int the_network_is_stuck_switch_to_ld = 0x7f110292;
    public static final int the_reason_for_the_ban_can_be_entered_here = 0x7f110293;
    public static final int the_recharge_has_not_arrived_yet = 0x7f110294;
    public static final int the_recharge_has_not_arrived_yet_n_send_mail_to = 0x7f110295;
    public static final int the_upper_limit_of_the_floating_window_is__and_it_can_continue_to_be_added_after_cleaning = 0x7f110296;
    public static final int thursday = 0x7f110297;
    public static final int tips = 0x7f110298;
    public static final int to_win = 0x7f110299;
    public static final int today = 0x7f11029a;
    public static final int today_1 = 0x7f11029b;
    public static final int todays_gift = 0x7f11029c;
    /**
     * The field above is 0x29c and this one is 0x2a0, a step of four that leaves three numbers
     * between the two unused here.
     */
    public static final int total = 0x7f1102a0;
    public static final int total_corners = 0x7f1102a1;
    public static final int total_goals = 0x7f1102a2;
    public static final int total_points = 0x7f1102a3;
    public static final int tuesday = 0x7f1102a5;
    public static final int turnover = 0x7f1102a6;
    public static final int under = 0x7f1102a7;
    public static final int unkonwn = 0x7f1102a8;
    public static final int update_content = 0x7f1102a9;
    public static final int user_agreement = 0x7f1102aa;
    public static final int user_agreement_privacy_policy = 0x7f1102ab;
    public static final int user_privacy = 0x7f1102ac;
    public static final int user_recharge = 0x7f1102ad;
    /**
     * The value rises from 0x2ad on the field above to 0x2b0 here, skipping two. The last stretch
     * of the list stays contiguous from this field down to the final one.
     */
    public static final int verification_code = 0x7f1102b0;
    public static final int verify_identity = 0x7f1102b1;
    public static final int version_updates = 0x7f1102b2;
    public static final int vibration = 0x7f1102b3;
    public static final int video_source_failed_to_load_please_try_again = 0x7f1102b4;
    public static final int w = 0x7f1102b5;
    public static final int w_1 = 0x7f1102b6;
    public static final int waist = 0x7f1102b7;
    public static final int wallet = 0x7f1102b8;
    public static final int wdl = 0x7f1102b9;
    public static final int wednesday = 0x7f1102ba;
    public static final int welcome_to = 0x7f1102bb;
    public static final int western_ranking = 0x7f1102bc;
    public static final int when_an_event_occurs_the_popup_will_push_a_message = 0x7f1102bd;
    public static final int win = 0x7f1102be;
    public static final int win_rate = 0x7f1102bf;
    public static final int win_rate_ = 0x7f1102c0;
    public static final int wl = 0x7f1102c1;
    public static final int wrong_email_or_password = 0x7f1102c2;
    public static final int x = 0x7f1102c3;
    public static final int yellow_card = 0x7f1102c4;
    public static final int yellow_card_1 = 0x7f1102c5;
    public static final int you_are_sending_barrage_too_often = 0x7f1102c6;
    public static final int you_need_to_be_logged_in_to_view_the_following = 0x7f1102c7;
    /**
     * These two long, similar names hold 0x2c8 and 0x2c9. As elsewhere, the names alone do not
     * show which entry a caller needs, so each reference must use the exact identifier.
     */
    public static final int your_account_has_been_banned_for_violating_platform_regulations_you_can_speak_after_xxxxxx = 0x7f1102c8;
    public static final int your_account_has_been_banned_for_violating_the_platform_regulationsn_can_continue_to_be_used_after_xxxxxx = 0x7f1102c9;
    public static final int your_account_is_already_logged_in_on_another_device = 0x7f1102ca;
    public static final int your_nickname_must_be__characters_long = 0x7f1102cb;
    /**
     * Highest value in the class. From the first field's 0x7f110017 to this 0x7f1102cc the span
     * holds 0x2cc − 0x17 + 1 = 694 numbers. The 601 fields use 601 of them, leaving 93 that no
     * field here takes. In decimal this value is 2131821260, exactly 693 more than the first.
     */
    public static final int your_password_must_be_at_least__characters_long_include_a_letter_and_a_number = 0x7f1102cc;
}
