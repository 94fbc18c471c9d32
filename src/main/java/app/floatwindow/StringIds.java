/*
 * Holds integer IDs for string resources as static final int fields on a final class, one field
 * per string, for code elsewhere to use wherever such an ID is expected. The class has no methods
 * and no instance state, so callers read the fields directly as StringIds.name. Most fields get
 * their value in the declaration and are therefore compile-time constants that javac copies into
 * every class reading them. Two fields, confirm and
 * the_upper_limit_of_the_floating_window_is__and_it_can_continue_to_be_added_after_cleaning, are
 * blank finals set in the static initializer at the bottom, so they are read from this class at
 * run time. Names appear in sorted order and the numbers rise down the list, the two late-set
 * values included, so no two fields share a value.
 */
package app.floatwindow;

/** String resource IDs. */
public final class StringIds {
  /**
   * A field like this one, declared static final int with a literal initializer, is a constant
   * variable in Java terms. Javac writes 2131820567 straight into any class that reads it instead
   * of loading it from StringIds. If this number is changed, every class that uses the field has
   * to be recompiled as well, or it keeps the old number. The two leading underscores are legal in
   * an identifier, and references have to spell the name exactly as it stands.
   */
  public static final int __your_verification_code_of_bola = 2131820567;
  /**
   * This name sorts after __your_verification_code_of_bola because its second character, h, comes
   * after underscore, and the values follow that order: 2131820567 here, then 2131820568.
   */
  public static final int _hour = 2131820568;
  /**
   * _hour, _hours and _hours_1 are three separate fields with three separate values (2131820568,
   * 2131820569, 2131820570). A caller that swaps one for another gets a different entry, since
   * nothing in the code relates them.
   */
  public static final int _hours = 2131820569;
  public static final int _hours_1 = 2131820570;
  /**
   * a_sent_c_in_bs_live_room comes before the abc_ names because underscore (95) sorts below b
   * (98), and its value 2131820572 sits below abc_action_bar_home_description at 2131820573.
   */
  public static final int a_sent_c_in_bs_live_room = 2131820572;
  /**
   * The abc_ fields that follow share one prefix and stay together only because the list is in
   * name order. The prefix carries no meaning in the code itself, since each field is an
   * independent int.
   */
  public static final int abc_action_bar_home_description = 2131820573;
  public static final int abc_action_bar_up_description = 2131820574;
  public static final int abc_action_menu_overflow_description = 2131820575;
  public static final int abc_action_mode_done = 2131820576;
  public static final int abc_activity_chooser_view_see_all = 2131820577;
  public static final int abc_activitychooserview_choose_application = 2131820578;
  public static final int abc_capital_off = 2131820579;
  public static final int abc_capital_on = 2131820580;
  public static final int abc_menu_alt_shortcut_label = 2131820581;
  public static final int abc_menu_ctrl_shortcut_label = 2131820582;
  public static final int abc_menu_delete_shortcut_label = 2131820583;
  public static final int abc_menu_enter_shortcut_label = 2131820584;
  public static final int abc_menu_function_shortcut_label = 2131820585;
  public static final int abc_menu_meta_shortcut_label = 2131820586;
  public static final int abc_menu_shift_shortcut_label = 2131820587;
  public static final int abc_menu_space_shortcut_label = 2131820588;
  public static final int abc_menu_sym_shortcut_label = 2131820589;
  public static final int abc_prepend_shortcut_label = 2131820590;
  public static final int abc_search_hint = 2131820591;
  public static final int abc_searchview_description_clear = 2131820592;
  public static final int abc_searchview_description_query = 2131820593;
  public static final int abc_searchview_description_search = 2131820594;
  public static final int abc_searchview_description_submit = 2131820595;
  public static final int abc_searchview_description_voice = 2131820596;
  public static final int abc_shareactionprovider_share_with = 2131820597;
  public static final int abc_shareactionprovider_share_with_application = 2131820598;
  public static final int abc_toolbar_collapse_description = 2131820599;
  public static final int about_us = 2131820600;
  public static final int account_cancelled_successfully = 2131820601;
  public static final int account_details = 2131820602;
  public static final int achievements = 2131820603;
  /**
   * Java sets no language limit on identifier length, so this long name compiles as an ordinary
   * field. Callers have to repeat it in full.
   */
  public static final int after_the_account_is_cancelled_it_cannot_be_recovered_are_you_sure_you_want_to_cancel = 2131820605;
  public static final int agree = 2131820606;
  public static final int allow_sound = 2131820607;
  public static final int allow_vibration = 2131820608;
  public static final int anchor = 2131820609;
  public static final int and = 2131820610;
  /**
   * app_name is an ordinary compile-time constant like its neighbours (2131820611), so a change
   * here only reaches callers once they are recompiled.
   */
  public static final int app_name = 2131820611;
  public static final int appbar_scrolling_view_behavior = 2131820612;
  public static final int april = 2131820613;
  public static final int are_you_sure_to_log_out_ = 2131820614;
  public static final int are_you_sure_you_are_no_longer_following__this_anchor = 2131820615;
  public static final int are_you_sure_youre_not_following_this_anchor_anymore = 2131820616;
  public static final int asian_handicap = 2131820617;
  public static final int assist = 2131820618;
  public static final int august = 2131820619;
  public static final int authorization_cancelled = 2131820620;
  public static final int authorization_failed = 2131820621;
  public static final int avatar = 2131820622;
  public static final int avatar_selection = 2131820623;
  public static final int away = 2131820624;
  public static final int away_record = 2131820625;
  public static final int back_to_today = 2131820626;
  public static final int basketball = 2131820627;
  public static final int battle = 2131820628;
  public static final int battle_statslast_games = 2131820629;
  public static final int before_the_game = 2131820630;
  public static final int bench = 2131820631;
  public static final int billing_details = 2131820632;
  public static final int block = 2131820634;
  public static final int bola_tv = 2131820635;
  public static final int bottom_sheet_behavior = 2131820636;
  public static final int bottomsheet_action_expand_halfway = 2131820637;
  public static final int busy_server = 2131820638;
  public static final int by_logging_in_you_accept = 2131820639;
  public static final int by_logging_in_you_agree_to_our = 2131820640;
  public static final int by_signing_in_you_accept_the_terms_of_use_and_privacy_policy = 2131820641;
  /**
   * cancel and cancel_1 hold different values (2131820642 and 2131820643). The numeric suffix only
   * keeps the field names distinct, so code choosing between them has to name the exact one it
   * needs.
   */
  public static final int cancel = 2131820642;
  public static final int cancel_1 = 2131820643;
  public static final int cancel_purchase = 2131820644;
  public static final int change_data = 2131820645;
  public static final int character_counter_content_description = 2131820646;
  public static final int character_counter_overflowed_content_description = 2131820647;
  public static final int character_counter_pattern = 2131820648;
  public static final int chip_text = 2131820649;
  public static final int clear_text_end_icon_content_description = 2131820650;
  public static final int click_on_a_player_to_view_individual_stats = 2131820651;
  public static final int click_or_pull_up_to_load_more = 2131820652;
  public static final int click_to_try_again = 2131820653;
  /**
   * The com_facebook_ block follows click_to_try_again in name order and keeps the rising
   * sequence, starting at 2131820656.
   */
  public static final int com_facebook_device_auth_instructions = 2131820656;
  public static final int com_facebook_image_download_unknown_error = 2131820657;
  public static final int com_facebook_internet_permission_error_message = 2131820658;
  public static final int com_facebook_internet_permission_error_title = 2131820659;
  public static final int com_facebook_like_button_liked = 2131820660;
  public static final int com_facebook_like_button_not_liked = 2131820661;
  public static final int com_facebook_loading = 2131820662;
  public static final int com_facebook_loginview_cancel_action = 2131820663;
  public static final int com_facebook_loginview_log_in_button = 2131820664;
  public static final int com_facebook_loginview_log_in_button_continue = 2131820665;
  public static final int com_facebook_loginview_log_in_button_long = 2131820666;
  public static final int com_facebook_loginview_log_out_action = 2131820667;
  public static final int com_facebook_loginview_log_out_button = 2131820668;
  public static final int com_facebook_loginview_logged_in_as = 2131820669;
  public static final int com_facebook_loginview_logged_in_using_facebook = 2131820670;
  public static final int com_facebook_send_button_text = 2131820671;
  public static final int com_facebook_share_button_text = 2131820672;
  public static final int com_facebook_smart_device_instructions = 2131820673;
  public static final int com_facebook_smart_device_instructions_or = 2131820674;
  public static final int com_facebook_smart_login_confirmation_cancel = 2131820675;
  public static final int com_facebook_smart_login_confirmation_continue_as = 2131820676;
  public static final int com_facebook_smart_login_confirmation_title = 2131820677;
  public static final int com_facebook_tooltip_default = 2131820678;
  /**
   * coming_soon sorts after every com_facebook_ name because the fourth character, i (105), is
   * greater than underscore (95), which is why it follows them at 2131820679.
   */
  public static final int coming_soon = 2131820679;
  public static final int common_google_play_services_enable_button = 2131820680;
  public static final int common_google_play_services_enable_text = 2131820681;
  public static final int common_google_play_services_enable_title = 2131820682;
  public static final int common_google_play_services_install_button = 2131820683;
  public static final int common_google_play_services_install_text = 2131820684;
  public static final int common_google_play_services_install_title = 2131820685;
  public static final int common_google_play_services_notification_channel_name = 2131820686;
  public static final int common_google_play_services_notification_ticker = 2131820687;
  public static final int common_google_play_services_unknown_issue = 2131820688;
  public static final int common_google_play_services_unsupported_text = 2131820689;
  public static final int common_google_play_services_update_button = 2131820690;
  public static final int common_google_play_services_update_text = 2131820691;
  public static final int common_google_play_services_update_title = 2131820692;
  public static final int common_google_play_services_updating_text = 2131820693;
  public static final int common_google_play_services_wear_update_text = 2131820694;
  public static final int common_open_on_phone = 2131820695;
  public static final int common_signin_button_text = 2131820696;
  public static final int common_signin_button_text_long = 2131820697;
  public static final int competition = 2131820698;
  /**
   * confirm is a blank final: it has no initializer here, and the static block at the bottom
   * assigns it exactly once. Because of that it is not a constant variable. Javac does not copy
   * its value into callers, so they read it from this class at run time, which makes StringIds
   * initialize first. It also cannot serve as a case label in a switch or as an annotation value,
   * unlike the neighbouring fields.
   */
  public static final int confirm;
  public static final int connection_error = 2131820700;
  public static final int consumer_details = 2131820701;
  public static final int content_is_empty = 2131820702;
  public static final int copy_successfully = 2131820703;
  public static final int corner_kick = 2131820704;
  public static final int corner_kick_1 = 2131820705;
  public static final int countryregion = 2131820706;
  public static final int curve_data = 2131820707;
  public static final int cutoff = 2131820708;
  /**
   * Like every field declared with a value on its line, this one is a compile-time constant with
   * its own number, 2131820709.
   */
  public static final int d = 2131820709;
  public static final int data = 2131820710;
  public static final int date = 2131820711;
  public static final int december = 2131820712;
  /**
   * delay and delay_1 are distinct fields (2131820715 and 2131820716), and the suffix is part of
   * the name only.
   */
  public static final int delay = 2131820715;
  public static final int delay_1 = 2131820716;
  public static final int delete_account = 2131820717;
  public static final int deletion = 2131820719;
  public static final int diamond_recharge = 2131820720;
  public static final int diamonds = 2131820721;
  public static final int difference_curve = 2131820722;
  public static final int done = 2131820723;
  public static final int download = 2131820724;
  public static final int during_the_game = 2131820725;
  public static final int eastern_ranking = 2131820726;
  public static final int email = 2131820727;
  public static final int email_format_error = 2131820728;
  public static final int email_verification_code_will_be_sent_to = 2131820729;
  public static final int en = 2131820730;
  public static final int end_of_the_nd_quarter = 2131820731;
  public static final int end_of_the_rd_quarter = 2131820732;
  public static final int end_of_the_st_quarter = 2131820733;
  public static final int enter_your_email_address_to_change_your_password = 2131820734;
  public static final int error_icon_content_description = 2131820735;
  public static final int event_type = 2131820736;
  public static final int event_type_1 = 2131820737;
  public static final int exposed_dropdown_menu_content_description = 2131820739;
  public static final int fab_transformation_scrim_behavior = 2131820740;
  public static final int fab_transformation_sheet_behavior = 2131820741;
  public static final int favorites = 2131820744;
  public static final int fcm_fallback_notification_channel_label = 2131820746;
  public static final int february = 2131820747;
  public static final int female = 2131820748;
  public static final int ferocious_tackle = 2131820749;
  public static final int fg = 2131820750;
  public static final int field_goals = 2131820751;
  public static final int field_rating = 2131820752;
  /**
   * final is a Java keyword and cannot name a field, so this identifier ends in an underscore.
   * References have to write final_.
   */
  public static final int final_ = 2131820753;
  public static final int finish = 2131820754;
  /**
   * first_half (2131820756) and first_half_ (2131820757) differ only by a trailing underscore but
   * are separate fields. Dropping or adding that underscore in a caller silently picks the other
   * value.
   */
  public static final int first_half = 2131820756;
  public static final int first_half_ = 2131820757;
  public static final int follow = 2131820758;
  public static final int follow_teams = 2131820759;
  public static final int follow_the_anchor_for_more_exciting_content = 2131820760;
  public static final int follow_the_anchor_lighten_up_the_scene = 2131820761;
  public static final int follow_the_host = 2131820762;
  public static final int follow_the_host_and_lock_in_the_live_highlights = 2131820763;
  public static final int follow_the_match = 2131820764;
  public static final int followed_match = 2131820765;
  public static final int football = 2131820766;
  public static final int forbidden = 2131820767;
  public static final int forbidden_time = 2131820768;
  public static final int forgot_password = 2131820769;
  public static final int foul = 2131820770;
  public static final int fouls = 2131820771;
  public static final int free_throws = 2131820773;
  public static final int friday = 2131820774;
  public static final int ft = 2131820775;
  public static final int full_score = 2131820776;
  public static final int full_time_score = 2131820777;
  public static final int game_interruption = 2131820778;
  public static final int game_postponed = 2131820779;
  public static final int game_record = 2131820780;
  public static final int gift = 2131820782;
  public static final int gl = 2131820783;
  /**
   * goal, goal_1 and goal_2 are three independent constants, 2131820784 to 2131820786, in the same
   * order as their names.
   */
  public static final int goal = 2131820784;
  public static final int goal_1 = 2131820785;
  public static final int goal_2 = 2131820786;
  public static final int goal_difference = 2131820787;
  public static final int gp = 2131820792;
  public static final int gp_1 = 2131820793;
  /**
   * half_time, half_time_ and half_time_1 hold 2131820794, 2131820795 and 2131820796. In name
   * order the trailing underscore sorts after the end of the name and before digit-suffixed forms
   * only where the names differ at that character, and here the values simply follow the written
   * order.
   */
  public static final int half_time = 2131820794;
  public static final int half_time_ = 2131820795;
  public static final int half_time_1 = 2131820796;
  public static final int half_time_score = 2131820797;
  public static final int halftime_score = 2131820798;
  public static final int hide_bottom_view_on_scroll_behavior = 2131820799;
  public static final int hit_rate = 2131820800;
  public static final int home = 2131820801;
  public static final int home_1 = 2131820802;
  public static final int home_2 = 2131820803;
  /**
   * home__away sorts after home_2 because, at the fifth character, underscore (95) comes after the
   * digit 2 (50). That is why its value 2131820804 follows home_2 at 2131820803 and precedes
   * home_record at 2131820805.
   */
  public static final int home__away = 2131820804;
  public static final int home_record = 2131820805;
  public static final int hot = 2131820806;
  public static final int hot_match = 2131820807;
  public static final int i_see = 2131820808;
  public static final int icon_content_description = 2131820809;
  public static final int if_you_want_to_modify_the_host_exclusive_information_please_go_to_the_host_work_background = 2131820810;
  public static final int immediate = 2131820812;
  public static final int important_match = 2131820813;
  public static final int in_ = 2131820815;
  public static final int initial_offer = 2131820816;
  public static final int injuried = 2131820817;
  public static final int injury_time = 2131820818;
  public static final int inplay_odds = 2131820819;
  public static final int intercept = 2131820820;
  public static final int interruption = 2131820821;
  public static final int item_view_role_description = 2131820822;
  public static final int january = 2131820823;
  public static final int july = 2131820824;
  public static final int june = 2131820825;
  public static final int key_events = 2131820826;
  public static final int key_pass = 2131820827;
  public static final int kick_off = 2131820828;
  public static final int kick_off_1 = 2131820829;
  public static final int l = 2131820830;
  public static final int language = 2131820831;
  public static final int league = 2131820832;
  public static final int league_points = 2131820833;
  public static final int link = 2131820834;
  public static final int link_email = 2131820835;
  public static final int link_information = 2131820836;
  public static final int link_phone_number = 2131820837;
  public static final int live_match = 2131820838;
  public static final int live_room = 2131820839;
  public static final int loading = 2131820841;
  public static final int loading_1 = 2131820842;
  public static final int log_out = 2131820843;
  public static final int login_successfully = 2131820844;
  public static final int lose = 2131820845;
  public static final int lose_ball = 2131820846;
  public static final int lose_streak = 2131820847;
  public static final int loss_point = 2131820848;
  public static final int male = 2131820849;
  public static final int march = 2131820850;
  public static final int match_results = 2131820851;
  public static final int match_type = 2131820852;
  public static final int match_type_1 = 2131820853;
  public static final int matches = 2131820854;
  public static final int matches_1 = 2131820855;
  /**
   * The material_ fields that start here are plain int constants like the rest. Their shared
   * prefix only keeps them adjacent in name order.
   */
  public static final int material_clock_display_divider = 2131820856;
  public static final int material_clock_toggle_content_description = 2131820857;
  public static final int material_hour_selection = 2131820858;
  public static final int material_hour_suffix = 2131820859;
  public static final int material_minute_selection = 2131820860;
  public static final int material_minute_suffix = 2131820861;
  public static final int material_motion_easing_accelerated = 2131820862;
  public static final int material_motion_easing_decelerated = 2131820863;
  public static final int material_motion_easing_emphasized = 2131820864;
  public static final int material_motion_easing_linear = 2131820865;
  public static final int material_motion_easing_standard = 2131820866;
  public static final int material_slider_range_end = 2131820867;
  public static final int material_slider_range_start = 2131820868;
  public static final int material_timepicker_am = 2131820869;
  public static final int material_timepicker_clock_mode_description = 2131820870;
  public static final int material_timepicker_hour = 2131820871;
  public static final int material_timepicker_minute = 2131820872;
  public static final int material_timepicker_pm = 2131820873;
  public static final int material_timepicker_select_time = 2131820874;
  public static final int material_timepicker_text_input_mode_description = 2131820875;
  public static final int may = 2131820876;
  public static final int message_center = 2131820878;
  public static final int message_notification = 2131820879;
  /**
   * mins follows message_notification, and its value 2131820897 keeps the upward order of the
   * list.
   */
  public static final int mins = 2131820897;
  public static final int modify_by_email = 2131820898;
  public static final int modify_by_phone = 2131820899;
  public static final int modify_information = 2131820900;
  public static final int modify_password = 2131820901;
  public static final int modify_phone_number = 2131820902;
  public static final int monday = 2131820903;
  public static final int more_nothing = 2131820904;
  /**
   * The mtrl_ group sorts after more_nothing because t (116) comes after o (111) at the second
   * character. Its values continue upward from 2131820905.
   */
  public static final int mtrl_badge_numberless_content_description = 2131820905;
  public static final int mtrl_chip_close_icon_content_description = 2131820906;
  public static final int mtrl_exceed_max_badge_number_content_description = 2131820907;
  public static final int mtrl_exceed_max_badge_number_suffix = 2131820908;
  public static final int mtrl_picker_a11y_next_month = 2131820909;
  public static final int mtrl_picker_a11y_prev_month = 2131820910;
  public static final int mtrl_picker_announce_current_selection = 2131820911;
  public static final int mtrl_picker_cancel = 2131820912;
  public static final int mtrl_picker_confirm = 2131820913;
  public static final int mtrl_picker_date_header_selected = 2131820914;
  public static final int mtrl_picker_date_header_title = 2131820915;
  public static final int mtrl_picker_date_header_unselected = 2131820916;
  public static final int mtrl_picker_day_of_week_column_header = 2131820917;
  public static final int mtrl_picker_invalid_format = 2131820918;
  public static final int mtrl_picker_invalid_format_example = 2131820919;
  public static final int mtrl_picker_invalid_format_use = 2131820920;
  public static final int mtrl_picker_invalid_range = 2131820921;
  public static final int mtrl_picker_navigate_to_year_description = 2131820922;
  public static final int mtrl_picker_out_of_range = 2131820923;
  public static final int mtrl_picker_range_header_only_end_selected = 2131820924;
  public static final int mtrl_picker_range_header_only_start_selected = 2131820925;
  public static final int mtrl_picker_range_header_selected = 2131820926;
  public static final int mtrl_picker_range_header_title = 2131820927;
  public static final int mtrl_picker_range_header_unselected = 2131820928;
  public static final int mtrl_picker_save = 2131820929;
  public static final int mtrl_picker_text_input_date_hint = 2131820930;
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131820931;
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131820932;
  public static final int mtrl_picker_text_input_day_abbr = 2131820933;
  public static final int mtrl_picker_text_input_month_abbr = 2131820934;
  public static final int mtrl_picker_text_input_year_abbr = 2131820935;
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820936;
  public static final int mtrl_picker_toggle_to_day_selection = 2131820937;
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131820938;
  public static final int mtrl_picker_toggle_to_year_selection = 2131820939;
  public static final int my_teams = 2131820940;
  public static final int name = 2131820941;
  public static final int network_connection_failed = 2131820942;
  public static final int network_exception = 2131820943;
  public static final int new_comments = 2131820944;
  public static final int new_password = 2131820945;
  public static final int new_version_update = 2131820946;
  public static final int next = 2131820947;
  public static final int next_1 = 2131820948;
  public static final int nickname = 2131820949;
  public static final int nickname_cannot_be_left_blank = 2131820950;
  public static final int no_data = 2131820951;
  public static final int no_favorite_teams = 2131820952;
  public static final int no_more_data = 2131820953;
  public static final int no_network_text = 2131820954;
  public static final int not_started = 2131820955;
  /**
   * not_started_109 is a field separate from not_started, with its own value 2131820956. The
   * suffix is part of the identifier only.
   */
  public static final int not_started_109 = 2131820956;
  public static final int notice = 2131820957;
  public static final int november = 2131820958;
  public static final int october = 2131820959;
  public static final int odds = 2131820960;
  public static final int offside = 2131820961;
  public static final int ok = 2131820962;
  public static final int on_target = 2131820963;
  public static final int open_bola_experience_wonderful_live = 2131820964;
  public static final int opening_odds = 2131820965;
  public static final int order_date = 2131820966;
  public static final int order_number = 2131820967;
  public static final int other_ways_to_log_in = 2131820968;
  public static final int our_privacy_policy = 2131820969;
  public static final int our_terms_and_conditions = 2131820970;
  public static final int over = 2131820971;
  public static final int over_1 = 2131820972;
  public static final int over_2 = 2131820973;
  public static final int overtime = 2131820974;
  /**
   * overtime (2131820974) and overtime_109 (2131820975) are independent constants, so callers have
   * to choose one by exact name.
   */
  public static final int overtime_109 = 2131820975;
  public static final int overview = 2131820976;
  public static final int own_goal = 2131820977;
  public static final int pass = 2131820978;
  public static final int password = 2131820979;
  public static final int password_toggle_content_description = 2131820980;
  public static final int path_password_eye = 2131820981;
  public static final int path_password_eye_mask_strike_through = 2131820982;
  public static final int path_password_eye_mask_visible = 2131820983;
  public static final int path_password_strike_through = 2131820984;
  public static final int patt = 2131820985;
  public static final int payment_failed = 2131820986;
  public static final int payment_method = 2131820987;
  public static final int payment_successful = 2131820988;
  public static final int penalty_goal = 2131820989;
  public static final int penalty_goal_ = 2131820990;
  public static final int penalty_kick = 2131820991;
  public static final int penalty_kick_1 = 2131820992;
  public static final int penalty_missed = 2131820993;
  public static final int penalty_shootout = 2131820994;
  public static final int pending = 2131820995;
  public static final int pending_1 = 2131820996;
  public static final int pending_payment = 2131820997;
  public static final int phone_number = 2131820998;
  public static final int phone_verification_code_will_be_sent_to = 2131820999;
  /**
   * The pickerview_ fields run in name order from 2131821000 to 2131821007, day through year by
   * alphabet rather than by any time unit.
   */
  public static final int pickerview_cancel = 2131821000;
  public static final int pickerview_day = 2131821001;
  public static final int pickerview_hours = 2131821002;
  public static final int pickerview_minutes = 2131821003;
  public static final int pickerview_month = 2131821004;
  public static final int pickerview_seconds = 2131821005;
  public static final int pickerview_submit = 2131821006;
  public static final int pickerview_year = 2131821007;
  public static final int player = 2131821008;
  public static final int please_enter_phone_number = 2131821009;
  public static final int please_enter_the_digit_verification_code = 2131821010;
  public static final int please_provide_a_valid_email_address = 2131821011;
  public static final int points = 2131821012;
  public static final int points_1 = 2131821013;
  public static final int popular = 2131821014;
  public static final int popular_live = 2131821015;
  public static final int possession_percentage = 2131821016;
  /**
   * prematch_odds follows possession_percentage in name order with the higher value 2131821060,
   * keeping the list increasing.
   */
  public static final int prematch_odds = 2131821060;
  public static final int presentedtohost = 2131821061;
  public static final int presentedtotheanchor = 2131821062;
  public static final int press_again_to_exit = 2131821063;
  public static final int preview = 2131821064;
  public static final int previous = 2131821065;
  public static final int price = 2131821066;
  public static final int privacy_agreement = 2131821067;
  public static final int privacy_policy = 2131821068;
  public static final int profile = 2131821069;
  public static final int pt = 2131821071;
  public static final int pull_down_to_refresh = 2131821072;
  public static final int purchase_cancellation = 2131821073;
  /**
   * The q family is ordered by name, not by the digits in it. For example q_109 gets 2131821076
   * and q_1_109 gets 2131821077, because after q_1 the next characters are 0 (48) and underscore
   * (95), and 0 sorts first. q_2 then follows at 2131821078.
   */
  public static final int q = 2131821074;
  public static final int q_1 = 2131821075;
  public static final int q_109 = 2131821076;
  public static final int q_1_109 = 2131821077;
  public static final int q_2 = 2131821078;
  public static final int q_2_109 = 2131821079;
  public static final int q_3 = 2131821080;
  public static final int q_3_109 = 2131821081;
  /**
   * q_end, q_end_1 and q_end_2 are distinct fields with consecutive values 2131821082 to
   * 2131821084.
   */
  public static final int q_end = 2131821082;
  public static final int q_end_1 = 2131821083;
  public static final int q_end_2 = 2131821084;
  public static final int quarter_score = 2131821085;
  public static final int quarter_score_1 = 2131821086;
  public static final int ranking = 2131821087;
  public static final int ranking_1 = 2131821088;
  public static final int reason = 2131821089;
  public static final int rebound = 2131821090;
  public static final int recharge = 2131821092;
  public static final int recharge_agreement = 2131821093;
  public static final int recharge_agreement_2 = 2131821094;
  public static final int recharge_diamonds = 2131821095;
  public static final int recharge_failed = 2131821096;
  /**
   * red_and_yellow_card (2131821097), red_card (2131821098), red_card_1 (2131821099) and
   * redyellow_card (2131821100) are four unrelated fields as far as the code goes, ordered by
   * name.
   */
  public static final int red_and_yellow_card = 2131821097;
  public static final int red_card = 2131821098;
  public static final int red_card_1 = 2131821099;
  public static final int redyellow_card = 2131821100;
  public static final int refresh = 2131821101;
  public static final int refreshing = 2131821102;
  public static final int refreshing_1 = 2131821103;
  public static final int refunded = 2131821104;
  public static final int reject = 2131821105;
  public static final int release_to_refresh = 2131821106;
  public static final int reload = 2131821107;
  public static final int reminder = 2131821108;
  public static final int reminder_type = 2131821109;
  public static final int renew = 2131821110;
  public static final int request_fail = 2131821111;
  public static final int request_failed_please_try_again = 2131821112;
  public static final int resend = 2131821113;
  public static final int reset_password = 2131821114;
  public static final int right_now = 2131821115;
  public static final int rules_of_the_game = 2131821116;
  public static final int same_competition = 2131821117;
  public static final int same_home_and_away = 2131821118;
  public static final int saturday = 2131821120;
  public static final int save = 2131821121;
  public static final int save_1 = 2131821122;
  public static final int search_menu_title = 2131821123;
  public static final int search_teams = 2131821124;
  public static final int season_score = 2131821125;
  public static final int second_half = 2131821126;
  public static final int second_half_1 = 2131821127;
  public static final int secret = 2131821128;
  public static final int select_countryregion = 2131821131;
  public static final int send = 2131821132;
  /**
   * send, send_1 and send_2 hold three different values in name order, 2131821132 to 2131821134.
   */
  public static final int send_1 = 2131821133;
  public static final int send_2 = 2131821134;
  public static final int send_a_gift = 2131821135;
  public static final int sending_an_email_to = 2131821136;
  public static final int september = 2131821137;
  public static final int set_new_password = 2131821138;
  public static final int set_password = 2131821139;
  public static final int settings = 2131821140;
  public static final int sex = 2131821141;
  public static final int shootout = 2131821142;
  public static final int shot = 2131821143;
  public static final int sign_in = 2131821145;
  public static final int sign_in_with_email = 2131821146;
  public static final int sign_in_with_password = 2131821147;
  public static final int sign_in_with_phone_number = 2131821148;
  public static final int sign_in_with_verification_code = 2131821149;
  public static final int sign_inup = 2131821150;
  public static final int skip = 2131821151;
  public static final int somethingiswrong = 2131821152;
  public static final int sound = 2131821153;
  public static final int speech_content_is_empty = 2131821154;
  public static final int spot_pass = 2131821155;
  public static final int spread = 2131821156;
  /**
   * The srl_ names group the footer_ entries before the header_ entries purely by alphabet. Each
   * is an ordinary compile-time constant from 2131821157 to 2131821173.
   */
  public static final int srl_component_falsify = 2131821157;
  public static final int srl_content_empty = 2131821158;
  public static final int srl_footer_failed = 2131821159;
  public static final int srl_footer_finish = 2131821160;
  public static final int srl_footer_loading = 2131821161;
  public static final int srl_footer_nothing = 2131821162;
  public static final int srl_footer_pulling = 2131821163;
  public static final int srl_footer_refreshing = 2131821164;
  public static final int srl_footer_release = 2131821165;
  public static final int srl_header_failed = 2131821166;
  public static final int srl_header_finish = 2131821167;
  public static final int srl_header_loading = 2131821168;
  public static final int srl_header_pulling = 2131821169;
  public static final int srl_header_refreshing = 2131821170;
  public static final int srl_header_release = 2131821171;
  public static final int srl_header_secondary = 2131821172;
  public static final int srl_header_update = 2131821173;
  public static final int starting_lineup = 2131821174;
  public static final int statistical = 2131821175;
  public static final int status_bar_notification_info_overflow = 2131821176;
  public static final int steal = 2131821177;
  public static final int subsections = 2131821178;
  public static final int substitution = 2131821179;
  public static final int successful_recharge = 2131821180;
  public static final int sunday = 2131821181;
  public static final int surpass = 2131821182;
  /**
   * This name is far longer than its neighbours, but Java accepts it as an ordinary field name,
   * and it is a compile-time constant, 2131821183.
   */
  public static final int system_announcement_it_is_forbidden_to_spread_any_illegal_content_such_as_vulgar_pornography_terrorist_violence_advertising_fraud_private_transactions_etc_violators_will_have_their_accounts_suspended_by_the_platform = 2131821183;
  public static final int tackle = 2131821184;
  public static final int team = 2131821186;
  public static final int team_1 = 2131821187;
  public static final int team_statistics = 2131821188;
  public static final int terms_of_use = 2131821189;
  public static final int terms_of_use_privacy_policy = 2131821190;
  public static final int text_failed = 2131821191;
  public static final int text_finish = 2131821192;
  public static final int text_loading = 2131821193;
  public static final int text_pulling = 2131821194;
  public static final int text_refreshing = 2131821195;
  public static final int text_release = 2131821196;
  public static final int text_update = 2131821197;
  /**
   * The underscores and single letters in this name are part of the identifier and carry no
   * formatting behaviour in the code here. Callers reference it verbatim.
   */
  public static final int the_account_s_was_officially_cancelled_at_s_and_will_not_be_able_to_log_in_normally_from_now_on = 2131821198;
  public static final int the_anchor_has_left_temporarily_wait_for_a_while = 2131821199;
  public static final int the_latest_version_of = 2131821200;
  public static final int the_live_broadcast_has_ended_thanks_for_watching = 2131821201;
  public static final int the_network_is_stuck_switch_to_ld = 2131821202;
  public static final int the_reason_for_the_ban_can_be_entered_here = 2131821203;
  public static final int the_recharge_has_not_arrived_yet = 2131821204;
  public static final int the_recharge_has_not_arrived_yet_n_send_mail_to = 2131821205;
  /**
   * Like confirm, this field is a blank final assigned in the static block, not a constant
   * variable. Reads go through StringIds at run time instead of being copied into callers. It
   * cannot appear where Java requires a constant expression, such as a switch case label.
   */
  public static final int the_upper_limit_of_the_floating_window_is__and_it_can_continue_to_be_added_after_cleaning;
  public static final int thursday = 2131821207;
  public static final int tips = 2131821208;
  public static final int to_win = 2131821209;
  public static final int today = 2131821210;
  public static final int today_1 = 2131821211;
  public static final int todays_gift = 2131821212;
  /**
   * total follows todays_gift and keeps the increasing sequence at 2131821216.
   */
  public static final int total = 2131821216;
  public static final int total_corners = 2131821217;
  public static final int total_goals = 2131821218;
  public static final int total_points = 2131821219;
  public static final int tuesday = 2131821221;
  public static final int turnover = 2131821222;
  public static final int under = 2131821223;
  public static final int unkonwn = 2131821224;
  public static final int update_content = 2131821225;
  public static final int user_agreement = 2131821226;
  public static final int user_agreement_privacy_policy = 2131821227;
  public static final int user_privacy = 2131821228;
  public static final int user_recharge = 2131821229;
  public static final int verification_code = 2131821232;
  public static final int verify_identity = 2131821233;
  public static final int version_updates = 2131821234;
  public static final int vibration = 2131821235;
  public static final int video_source_failed_to_load_please_try_again = 2131821236;
  /**
   * w and w_1 are separate constants, 2131821237 and 2131821238.
   */
  public static final int w = 2131821237;
  public static final int w_1 = 2131821238;
  public static final int waist = 2131821239;
  public static final int wallet = 2131821240;
  public static final int wdl = 2131821241;
  public static final int wednesday = 2131821242;
  public static final int welcome_to = 2131821243;
  public static final int western_ranking = 2131821244;
  public static final int when_an_event_occurs_the_popup_will_push_a_message = 2131821245;
  public static final int win = 2131821246;
  public static final int win_rate = 2131821247;
  public static final int win_rate_ = 2131821248;
  public static final int wl = 2131821249;
  public static final int wrong_email_or_password = 2131821250;
  /**
   * x is a compile-time constant with value 2131821251, like the other fields given values on
   * their own lines.
   */
  public static final int x = 2131821251;
  public static final int yellow_card = 2131821252;
  public static final int yellow_card_1 = 2131821253;
  public static final int you_are_sending_barrage_too_often = 2131821254;
  public static final int you_need_to_be_logged_in_to_view_the_following = 2131821255;
  /**
   * These two long names differ in wording and hold separate values, 2131821256 and 2131821257.
   * The letters inside them are part of the identifiers only.
   */
  public static final int your_account_has_been_banned_for_violating_platform_regulations_you_can_speak_after_xxxxxx = 2131821256;
  public static final int your_account_has_been_banned_for_violating_the_platform_regulationsn_can_continue_to_be_used_after_xxxxxx = 2131821257;
  public static final int your_account_is_already_logged_in_on_another_device = 2131821258;
  public static final int your_nickname_must_be__characters_long = 2131821259;
  /**
   * The last and largest value in the list is 2131821260.
   */
  public static final int your_password_must_be_at_least__characters_long_include_a_letter_and_a_number = 2131821260;

  static {
    // Java requires each blank final static field to be assigned exactly once, in a static
    // initializer, before class initialization completes. Removing either assignment here is a
    // compile error, and so is assigning either field a second time. The block runs once, when
    // StringIds is first initialized. The value 2131820699 falls between competition (2131820698)
    // and connection_error (2131820700), so the increasing order holds.
    confirm = 2131820699;
    // Neither assignment reads the other field, so the order of these two lines does not affect
    // the result. The value 2131821206 sits between
    // the_recharge_has_not_arrived_yet_n_send_mail_to (2131821205) and thursday (2131821207).
    the_upper_limit_of_the_floating_window_is__and_it_can_continue_to_be_added_after_cleaning = 2131821206;
  }
}
