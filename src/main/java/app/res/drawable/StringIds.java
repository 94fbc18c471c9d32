/*
 * Holds fixed int values, each tied by its doc comment to a named @string entry, for the rest of
 * the program to read as StringIds fields. Most fields get their value where they are declared.
 * The others are declared blank and get their single value in the static block at the end, which
 * runs once when the class is first initialized. There are no methods and no mutable state, so
 * callers need no particular order. A read of one of the blank fields is a field access that
 * starts class initialization, so the static block has always finished before such a read returns.
 */
package app.res.drawable;

/**
 * The class is final, so no subclass can add or shadow fields. It declares no constructor, so Java
 * supplies a public no-argument one, but an instance would carry no state because every member is
 * static. Each field is an int, so the == operator compares two of them directly. In the shown
 * declarations the values rise in step with the field order, and the fields set in the static
 * block fill the places between their inline-initialized neighbours.
 */
public final class StringIds {

    /**
     * @string/N_A
     */
    public static final int N_A = 2131820544;

    /**
     * @string/TrackType_audio
     */
    public static final int TrackType_audio = 2131820545;

    /**
     * @string/TrackType_metadata
     */
    public static final int TrackType_metadata = 2131820546;

    /**
     * @string/TrackType_subtitle
     */
    public static final int TrackType_subtitle = 2131820547;

    /**
     * @string/TrackType_timedtext
     */
    public static final int TrackType_timedtext = 2131820548;

    /**
     * @string/TrackType_unknown
     */
    public static final int TrackType_unknown = 2131820549;

    /**
     * @string/TrackType_video
     */
    public static final int TrackType_video = 2131820550;

    /**
     * @string/VideoView_ar_16_9_fit_parent
     */
    public static final int VideoView_ar_16_9_fit_parent = 2131820551;

    /**
     * @string/VideoView_ar_4_3_fit_parent
     */
    public static final int VideoView_ar_4_3_fit_parent = 2131820552;

    /**
     * @string/VideoView_ar_aspect_fill_parent
     */
    public static final int VideoView_ar_aspect_fill_parent = 2131820553;

    /**
     * @string/VideoView_ar_aspect_fit_parent
     */
    public static final int VideoView_ar_aspect_fit_parent = 2131820554;

    /**
     * @string/VideoView_ar_aspect_wrap_content
     */
    public static final int VideoView_ar_aspect_wrap_content = 2131820555;

    /**
     * @string/VideoView_ar_match_parent
     */
    public static final int VideoView_ar_match_parent = 2131820556;

    /**
     * @string/VideoView_error_button
     */
    public static final int VideoView_error_button = 2131820557;

    /**
     * @string/VideoView_error_text_invalid_progressive_playback
     */
    public static final int VideoView_error_text_invalid_progressive_playback = 2131820558;

    /**
     * @string/VideoView_error_text_unknown
     */
    public static final int VideoView_error_text_unknown = 2131820559;

    /**
     * @string/VideoView_player_AndroidMediaPlayer
     */
    public static final int VideoView_player_AndroidMediaPlayer = 2131820560;

    /**
     * @string/VideoView_player_IjkExoMediaPlayer
     */
    public static final int VideoView_player_IjkExoMediaPlayer = 2131820561;

    /**
     * @string/VideoView_player_IjkMediaPlayer
     */
    public static final int VideoView_player_IjkMediaPlayer = 2131820562;

    /**
     * @string/VideoView_player_none
     */
    public static final int VideoView_player_none = 2131820563;

    /**
     * @string/VideoView_render_none
     */
    public static final int VideoView_render_none = 2131820564;

    /**
     * @string/VideoView_render_surface_view
     */
    public static final int VideoView_render_surface_view = 2131820565;

    /**
     * @string/VideoView_render_texture_view
     */
    public static final int VideoView_render_texture_view = 2131820566;

    /**
     * @string/__your_verification_code_of_bola
     */
    public static final int __your_verification_code_of_bola = 2131820567;

    /**
     * @string/_hour
     */
    public static final int _hour = 2131820568;

    /**
     * @string/_hours
     */
    public static final int _hours = 2131820569;

    /**
     * @string/_hours_1
     */
    public static final int _hours_1 = 2131820570;

    /**
     * @string/a_cache
     */
    public static final int a_cache = 2131820571;

    /**
     * @string/a_sent_c_in_bs_live_room
     */
    public static final int a_sent_c_in_bs_live_room = 2131820572;

    /**
     * @string/abc_action_bar_home_description
     */
    public static final int abc_action_bar_home_description = 2131820573;

    /**
     * @string/abc_action_bar_up_description
     */
    public static final int abc_action_bar_up_description = 2131820574;

    /**
     * @string/abc_action_menu_overflow_description
     */
    public static final int abc_action_menu_overflow_description = 2131820575;

    /**
     * @string/abc_action_mode_done
     */
    public static final int abc_action_mode_done = 2131820576;

    /**
     * @string/abc_activity_chooser_view_see_all
     */
    public static final int abc_activity_chooser_view_see_all = 2131820577;

    /**
     * @string/abc_activitychooserview_choose_application
     */
    public static final int abc_activitychooserview_choose_application = 2131820578;

    /**
     * @string/abc_capital_off
     */
    public static final int abc_capital_off = 2131820579;

    /**
     * @string/abc_capital_on
     */
    public static final int abc_capital_on = 2131820580;

    /**
     * @string/abc_menu_alt_shortcut_label
     */
    public static final int abc_menu_alt_shortcut_label = 2131820581;

    /**
     * @string/abc_menu_ctrl_shortcut_label
     */
    public static final int abc_menu_ctrl_shortcut_label = 2131820582;

    /**
     * @string/abc_menu_delete_shortcut_label
     */
    public static final int abc_menu_delete_shortcut_label = 2131820583;

    /**
     * @string/abc_menu_enter_shortcut_label
     */
    public static final int abc_menu_enter_shortcut_label = 2131820584;

    /**
     * @string/abc_menu_function_shortcut_label
     */
    public static final int abc_menu_function_shortcut_label = 2131820585;

    /**
     * @string/abc_menu_meta_shortcut_label
     */
    public static final int abc_menu_meta_shortcut_label = 2131820586;

    /**
     * @string/abc_menu_shift_shortcut_label
     */
    public static final int abc_menu_shift_shortcut_label = 2131820587;

    /**
     * @string/abc_menu_space_shortcut_label
     */
    public static final int abc_menu_space_shortcut_label = 2131820588;

    /**
     * @string/abc_menu_sym_shortcut_label
     */
    public static final int abc_menu_sym_shortcut_label = 2131820589;

    /**
     * @string/abc_prepend_shortcut_label
     */
    public static final int abc_prepend_shortcut_label = 2131820590;

    /**
     * @string/abc_search_hint
     */
    public static final int abc_search_hint = 2131820591;

    /**
     * @string/abc_searchview_description_clear
     */
    public static final int abc_searchview_description_clear = 2131820592;

    /**
     * @string/abc_searchview_description_query
     */
    public static final int abc_searchview_description_query = 2131820593;

    /**
     * @string/abc_searchview_description_search
     */
    public static final int abc_searchview_description_search = 2131820594;

    /**
     * @string/abc_searchview_description_submit
     */
    public static final int abc_searchview_description_submit = 2131820595;

    /**
     * @string/abc_searchview_description_voice
     */
    public static final int abc_searchview_description_voice = 2131820596;

    /**
     * @string/abc_shareactionprovider_share_with
     */
    public static final int abc_shareactionprovider_share_with = 2131820597;

    /**
     * @string/abc_shareactionprovider_share_with_application
     */
    public static final int abc_shareactionprovider_share_with_application = 2131820598;

    /**
     * @string/abc_toolbar_collapse_description
     */
    public static final int abc_toolbar_collapse_description = 2131820599;

    /**
     * @string/about_us
     */
    public static final int about_us = 2131820600;

    /**
     * @string/account_cancelled_successfully
     */
    public static final int account_cancelled_successfully = 2131820601;

    /**
     * @string/account_details
     */
    public static final int account_details = 2131820602;

    /**
     * @string/achievements
     */
    public static final int achievements;

    /**
     * @string/after_the_account_is_cancelled_it_cannot_be_recovered_are_you_sure_you_want_to_cancel
     */
    public static final int after_the_account_is_cancelled_it_cannot_be_recovered_are_you_sure_you_want_to_cancel = 2131820605;

    /**
     * @string/agree
     */
    public static final int agree = 2131820606;

    /**
     * @string/allow_sound
     */
    public static final int allow_sound = 2131820607;

    /**
     * @string/allow_vibration
     */
    public static final int allow_vibration = 2131820608;

    /**
     * @string/anchor
     */
    public static final int anchor = 2131820609;

    /**
     * @string/and
     */
    public static final int and = 2131820610;

    /**
     * @string/app_name
     */
    public static final int app_name = 2131820611;

    /**
     * @string/appbar_scrolling_view_behavior
     */
    public static final int appbar_scrolling_view_behavior = 2131820612;

    /**
     * @string/april
     */
    public static final int april = 2131820613;

    /**
     * @string/are_you_sure_to_log_out_
     */
    public static final int are_you_sure_to_log_out_ = 2131820614;

    /**
     * @string/are_you_sure_you_are_no_longer_following__this_anchor
     */
    public static final int are_you_sure_you_are_no_longer_following__this_anchor;

    /**
     * @string/are_you_sure_youre_not_following_this_anchor_anymore
     */
    public static final int are_you_sure_youre_not_following_this_anchor_anymore = 2131820616;

    /**
     * @string/asian_handicap
     */
    public static final int asian_handicap = 2131820617;

    /**
     * @string/assist
     */
    public static final int assist = 2131820618;

    /**
     * @string/august
     */
    public static final int august = 2131820619;

    /**
     * @string/authorization_cancelled
     */
    public static final int authorization_cancelled = 2131820620;

    /**
     * @string/authorization_failed
     */
    public static final int authorization_failed = 2131820621;

    /**
     * @string/avatar
     */
    public static final int avatar = 2131820622;

    /**
     * @string/avatar_selection
     */
    public static final int avatar_selection = 2131820623;

    /**
     * @string/away
     */
    public static final int away;

    /**
     * @string/away_record
     */
    public static final int away_record;

    /**
     * @string/back_to_today
     */
    public static final int back_to_today = 2131820626;

    /**
     * @string/basketball
     */
    public static final int basketball;

    /**
     * @string/battle
     */
    public static final int battle = 2131820628;

    /**
     * @string/battle_statslast_games
     */
    public static final int battle_statslast_games = 2131820629;

    /**
     * @string/before_the_game
     */
    public static final int before_the_game = 2131820630;

    /**
     * @string/bench
     */
    public static final int bench;

    /**
     * @string/billing_details
     */
    public static final int billing_details = 2131820632;

    /**
     * @string/bit_rate
     */
    public static final int bit_rate = 2131820633;

    /**
     * @string/block
     */
    public static final int block = 2131820634;

    /**
     * @string/bola_tv
     */
    public static final int bola_tv = 2131820635;

    /**
     * @string/bottom_sheet_behavior
     */
    public static final int bottom_sheet_behavior = 2131820636;

    /**
     * @string/bottomsheet_action_expand_halfway
     */
    public static final int bottomsheet_action_expand_halfway = 2131820637;

    /**
     * @string/busy_server
     */
    public static final int busy_server;

    /**
     * @string/by_logging_in_you_accept
     */
    public static final int by_logging_in_you_accept = 2131820639;

    /**
     * @string/by_logging_in_you_agree_to_our
     */
    public static final int by_logging_in_you_agree_to_our = 2131820640;

    /**
     * @string/by_signing_in_you_accept_the_terms_of_use_and_privacy_policy
     */
    public static final int by_signing_in_you_accept_the_terms_of_use_and_privacy_policy = 2131820641;

    /**
     * @string/cancel
     */
    public static final int cancel;

    /**
     * @string/cancel_1
     */
    public static final int cancel_1;

    /**
     * @string/cancel_purchase
     */
    public static final int cancel_purchase = 2131820644;

    /**
     * @string/change_data
     */
    public static final int change_data = 2131820645;

    /**
     * @string/character_counter_content_description
     */
    public static final int character_counter_content_description = 2131820646;

    /**
     * @string/character_counter_overflowed_content_description
     */
    public static final int character_counter_overflowed_content_description = 2131820647;

    /**
     * @string/character_counter_pattern
     */
    public static final int character_counter_pattern = 2131820648;

    /**
     * @string/chip_text
     */
    public static final int chip_text = 2131820649;

    /**
     * @string/clear_text_end_icon_content_description
     */
    public static final int clear_text_end_icon_content_description = 2131820650;

    /**
     * @string/click_on_a_player_to_view_individual_stats
     */
    public static final int click_on_a_player_to_view_individual_stats = 2131820651;

    /**
     * @string/click_or_pull_up_to_load_more
     */
    public static final int click_or_pull_up_to_load_more = 2131820652;

    /**
     * @string/click_to_try_again
     */
    public static final int click_to_try_again = 2131820653;

    /**
     * @string/close
     */
    public static final int close = 2131820654;

    /**
     * @string/com_facebook_device_auth_instructions
     */
    public static final int com_facebook_device_auth_instructions = 2131820656;

    /**
     * @string/com_facebook_image_download_unknown_error
     */
    public static final int com_facebook_image_download_unknown_error = 2131820657;

    /**
     * @string/com_facebook_internet_permission_error_message
     */
    public static final int com_facebook_internet_permission_error_message = 2131820658;

    /**
     * @string/com_facebook_internet_permission_error_title
     */
    public static final int com_facebook_internet_permission_error_title = 2131820659;

    /**
     * @string/com_facebook_like_button_liked
     */
    public static final int com_facebook_like_button_liked = 2131820660;

    /**
     * @string/com_facebook_like_button_not_liked
     */
    public static final int com_facebook_like_button_not_liked = 2131820661;

    /**
     * @string/com_facebook_loading
     */
    public static final int com_facebook_loading = 2131820662;

    /**
     * @string/com_facebook_loginview_cancel_action
     */
    public static final int com_facebook_loginview_cancel_action = 2131820663;

    /**
     * @string/com_facebook_loginview_log_in_button
     */
    public static final int com_facebook_loginview_log_in_button = 2131820664;

    /**
     * @string/com_facebook_loginview_log_in_button_continue
     */
    public static final int com_facebook_loginview_log_in_button_continue = 2131820665;

    /**
     * @string/com_facebook_loginview_log_in_button_long
     */
    public static final int com_facebook_loginview_log_in_button_long = 2131820666;

    /**
     * @string/com_facebook_loginview_log_out_action
     */
    public static final int com_facebook_loginview_log_out_action = 2131820667;

    /**
     * @string/com_facebook_loginview_log_out_button
     */
    public static final int com_facebook_loginview_log_out_button = 2131820668;

    /**
     * @string/com_facebook_loginview_logged_in_as
     */
    public static final int com_facebook_loginview_logged_in_as = 2131820669;

    /**
     * @string/com_facebook_loginview_logged_in_using_facebook
     */
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131820670;

    /**
     * @string/com_facebook_send_button_text
     */
    public static final int com_facebook_send_button_text = 2131820671;

    /**
     * @string/com_facebook_share_button_text
     */
    public static final int com_facebook_share_button_text = 2131820672;

    /**
     * @string/com_facebook_smart_device_instructions
     */
    public static final int com_facebook_smart_device_instructions = 2131820673;

    /**
     * @string/com_facebook_smart_device_instructions_or
     */
    public static final int com_facebook_smart_device_instructions_or = 2131820674;

    /**
     * @string/com_facebook_smart_login_confirmation_cancel
     */
    public static final int com_facebook_smart_login_confirmation_cancel = 2131820675;

    /**
     * @string/com_facebook_smart_login_confirmation_continue_as
     */
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131820676;

    /**
     * @string/com_facebook_smart_login_confirmation_title
     */
    public static final int com_facebook_smart_login_confirmation_title = 2131820677;

    /**
     * @string/com_facebook_tooltip_default
     */
    public static final int com_facebook_tooltip_default = 2131820678;

    /**
     * @string/coming_soon
     */
    public static final int coming_soon = 2131820679;

    /**
     * @string/common_google_play_services_enable_button
     */
    public static final int common_google_play_services_enable_button = 2131820680;

    /**
     * @string/common_google_play_services_enable_text
     */
    public static final int common_google_play_services_enable_text = 2131820681;

    /**
     * @string/common_google_play_services_enable_title
     */
    public static final int common_google_play_services_enable_title = 2131820682;

    /**
     * @string/common_google_play_services_install_button
     */
    public static final int common_google_play_services_install_button = 2131820683;

    /**
     * @string/common_google_play_services_install_text
     */
    public static final int common_google_play_services_install_text = 2131820684;

    /**
     * @string/common_google_play_services_install_title
     */
    public static final int common_google_play_services_install_title = 2131820685;

    /**
     * @string/common_google_play_services_notification_channel_name
     */
    public static final int common_google_play_services_notification_channel_name = 2131820686;

    /**
     * @string/common_google_play_services_notification_ticker
     */
    public static final int common_google_play_services_notification_ticker = 2131820687;

    /**
     * @string/common_google_play_services_unknown_issue
     */
    public static final int common_google_play_services_unknown_issue = 2131820688;

    /**
     * @string/common_google_play_services_unsupported_text
     */
    public static final int common_google_play_services_unsupported_text = 2131820689;

    /**
     * @string/common_google_play_services_update_button
     */
    public static final int common_google_play_services_update_button = 2131820690;

    /**
     * @string/common_google_play_services_update_text
     */
    public static final int common_google_play_services_update_text = 2131820691;

    /**
     * @string/common_google_play_services_update_title
     */
    public static final int common_google_play_services_update_title = 2131820692;

    /**
     * @string/common_google_play_services_updating_text
     */
    public static final int common_google_play_services_updating_text = 2131820693;

    /**
     * @string/common_google_play_services_wear_update_text
     */
    public static final int common_google_play_services_wear_update_text = 2131820694;

    /**
     * @string/common_open_on_phone
     */
    public static final int common_open_on_phone = 2131820695;

    /**
     * @string/common_signin_button_text
     */
    public static final int common_signin_button_text = 2131820696;

    /**
     * @string/common_signin_button_text_long
     */
    public static final int common_signin_button_text_long = 2131820697;

    /**
     * @string/competition
     */
    public static final int competition;

    /**
     * @string/confirm
     */
    public static final int confirm;

    /**
     * @string/connection_error
     */
    public static final int connection_error = 2131820700;

    /**
     * @string/consumer_details
     */
    public static final int consumer_details = 2131820701;

    /**
     * @string/content_is_empty
     */
    public static final int content_is_empty = 2131820702;

    /**
     * @string/copy_successfully
     */
    public static final int copy_successfully;

    /**
     * @string/corner_kick
     */
    public static final int corner_kick = 2131820704;

    /**
     * @string/corner_kick_1
     */
    public static final int corner_kick_1 = 2131820705;

    /**
     * @string/countryregion
     */
    public static final int countryregion = 2131820706;

    /**
     * @string/curve_data
     */
    public static final int curve_data = 2131820707;

    /**
     * @string/cutoff
     */
    public static final int cutoff;

    /**
     * @string/d
     */
    public static final int d = 2131820709;

    /**
     * @string/data
     */
    public static final int data = 2131820710;

    /**
     * @string/date
     */
    public static final int date = 2131820711;

    /**
     * @string/december
     */
    public static final int december = 2131820712;

    /**
     * @string/delay
     */
    public static final int delay = 2131820715;

    /**
     * @string/delay_1
     */
    public static final int delay_1;

    /**
     * @string/delete_account
     */
    public static final int delete_account = 2131820717;

    /**
     * @string/deletion
     */
    public static final int deletion = 2131820719;

    /**
     * @string/diamond_recharge
     */
    public static final int diamond_recharge = 2131820720;

    /**
     * @string/diamonds
     */
    public static final int diamonds = 2131820721;

    /**
     * @string/difference_curve
     */
    public static final int difference_curve = 2131820722;

    /**
     * @string/done
     */
    public static final int done;

    /**
     * @string/download
     */
    public static final int download = 2131820724;

    /**
     * @string/during_the_game
     */
    public static final int during_the_game = 2131820725;

    /**
     * @string/eastern_ranking
     */
    public static final int eastern_ranking = 2131820726;

    /**
     * @string/email
     */
    public static final int email = 2131820727;

    /**
     * @string/email_format_error
     */
    public static final int email_format_error = 2131820728;

    /**
     * @string/email_verification_code_will_be_sent_to
     */
    public static final int email_verification_code_will_be_sent_to = 2131820729;

    /**
     * @string/en
     */
    public static final int en = 2131820730;

    /**
     * @string/end_of_the_nd_quarter
     */
    public static final int end_of_the_nd_quarter = 2131820731;

    /**
     * @string/end_of_the_rd_quarter
     */
    public static final int end_of_the_rd_quarter = 2131820732;

    /**
     * @string/end_of_the_st_quarter
     */
    public static final int end_of_the_st_quarter = 2131820733;

    /**
     * @string/enter_your_email_address_to_change_your_password
     */
    public static final int enter_your_email_address_to_change_your_password = 2131820734;

    /**
     * @string/error_icon_content_description
     */
    public static final int error_icon_content_description = 2131820735;

    /**
     * @string/event_type
     */
    public static final int event_type = 2131820736;

    /**
     * @string/event_type_1
     */
    public static final int event_type_1 = 2131820737;

    /**
     * @string/exit
     */
    public static final int exit = 2131820738;

    /**
     * @string/exposed_dropdown_menu_content_description
     */
    public static final int exposed_dropdown_menu_content_description = 2131820739;

    /**
     * @string/fab_transformation_scrim_behavior
     */
    public static final int fab_transformation_scrim_behavior = 2131820740;

    /**
     * @string/fab_transformation_sheet_behavior
     */
    public static final int fab_transformation_sheet_behavior = 2131820741;

    /**
     * @string/favorites
     */
    public static final int favorites = 2131820744;

    /**
     * @string/fcm_fallback_notification_channel_label
     */
    public static final int fcm_fallback_notification_channel_label = 2131820746;

    /**
     * @string/february
     */
    public static final int february = 2131820747;

    /**
     * @string/female
     */
    public static final int female = 2131820748;

    /**
     * @string/ferocious_tackle
     */
    public static final int ferocious_tackle = 2131820749;

    /**
     * @string/fg
     */
    public static final int fg = 2131820750;

    /**
     * @string/field_goals
     */
    public static final int field_goals = 2131820751;

    /**
     * @string/field_rating
     */
    public static final int field_rating = 2131820752;

    /**
     * @string/final_
     */
    public static final int final_ = 2131820753;

    /**
     * @string/finish
     */
    public static final int finish = 2131820754;

    /**
     * @string/first_half
     */
    public static final int first_half = 2131820756;

    /**
     * @string/first_half_
     */
    public static final int first_half_;

    /**
     * @string/follow
     */
    public static final int follow;

    /**
     * @string/follow_teams
     */
    public static final int follow_teams = 2131820759;

    /**
     * @string/follow_the_anchor_for_more_exciting_content
     */
    public static final int follow_the_anchor_for_more_exciting_content;

    /**
     * @string/follow_the_anchor_lighten_up_the_scene
     */
    public static final int follow_the_anchor_lighten_up_the_scene;

    /**
     * @string/follow_the_host
     */
    public static final int follow_the_host;

    /**
     * @string/follow_the_host_and_lock_in_the_live_highlights
     */
    public static final int follow_the_host_and_lock_in_the_live_highlights = 2131820763;

    /**
     * @string/follow_the_match
     */
    public static final int follow_the_match = 2131820764;

    /**
     * @string/followed_match
     */
    public static final int followed_match = 2131820765;

    /**
     * @string/football
     */
    public static final int football;

    /**
     * @string/forbidden
     */
    public static final int forbidden = 2131820767;

    /**
     * @string/forbidden_time
     */
    public static final int forbidden_time = 2131820768;

    /**
     * @string/forgot_password
     */
    public static final int forgot_password = 2131820769;

    /**
     * @string/foul
     */
    public static final int foul = 2131820770;

    /**
     * @string/fouls
     */
    public static final int fouls = 2131820771;

    /**
     * @string/fps
     */
    public static final int fps = 2131820772;

    /**
     * @string/free_throws
     */
    public static final int free_throws = 2131820773;

    /**
     * @string/friday
     */
    public static final int friday = 2131820774;

    /**
     * @string/ft
     */
    public static final int ft = 2131820775;

    /**
     * @string/full_score
     */
    public static final int full_score = 2131820776;

    /**
     * @string/full_time_score
     */
    public static final int full_time_score = 2131820777;

    /**
     * @string/game_interruption
     */
    public static final int game_interruption = 2131820778;

    /**
     * @string/game_postponed
     */
    public static final int game_postponed = 2131820779;

    /**
     * @string/game_record
     */
    public static final int game_record = 2131820780;

    /**
     * @string/gift
     */
    public static final int gift = 2131820782;

    /**
     * @string/gl
     */
    public static final int gl = 2131820783;

    /**
     * @string/goal
     */
    public static final int goal = 2131820784;

    /**
     * @string/goal_1
     */
    public static final int goal_1;

    /**
     * @string/goal_2
     */
    public static final int goal_2 = 2131820786;

    /**
     * @string/goal_difference
     */
    public static final int goal_difference = 2131820787;

    /**
     * @string/gp
     */
    public static final int gp = 2131820792;

    /**
     * @string/gp_1
     */
    public static final int gp_1 = 2131820793;

    /**
     * @string/half_time
     */
    public static final int half_time = 2131820794;

    /**
     * @string/half_time_
     */
    public static final int half_time_;

    /**
     * @string/half_time_1
     */
    public static final int half_time_1 = 2131820796;

    /**
     * @string/half_time_score
     */
    public static final int half_time_score = 2131820797;

    /**
     * @string/halftime_score
     */
    public static final int halftime_score = 2131820798;

    /**
     * @string/hide_bottom_view_on_scroll_behavior
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131820799;

    /**
     * @string/hit_rate
     */
    public static final int hit_rate = 2131820800;

    /**
     * @string/home
     */
    public static final int home = 2131820801;

    /**
     * @string/home_1
     */
    public static final int home_1;

    /**
     * @string/home_2
     */
    public static final int home_2 = 2131820803;

    /**
     * @string/home__away
     */
    public static final int home__away = 2131820804;

    /**
     * @string/home_record
     */
    public static final int home_record;

    /**
     * @string/hot
     */
    public static final int hot;

    /**
     * @string/hot_match
     */
    public static final int hot_match = 2131820807;

    /**
     * @string/i_see
     */
    public static final int i_see = 2131820808;

    /**
     * @string/icon_content_description
     */
    public static final int icon_content_description = 2131820809;

    /**
     * @string/if_you_want_to_modify_the_host_exclusive_information_please_go_to_the_host_work_background
     */
    public static final int if_you_want_to_modify_the_host_exclusive_information_please_go_to_the_host_work_background = 2131820810;

    /**
     * @string/ijkplayer_dummy
     */
    public static final int ijkplayer_dummy = 2131820811;

    /**
     * @string/immediate
     */
    public static final int immediate = 2131820812;

    /**
     * @string/important_match
     */
    public static final int important_match = 2131820813;

    /**
     * @string/in_
     */
    public static final int in_;

    /**
     * @string/initial_offer
     */
    public static final int initial_offer = 2131820816;

    /**
     * @string/injuried
     */
    public static final int injuried = 2131820817;

    /**
     * @string/injury_time
     */
    public static final int injury_time;

    /**
     * @string/inplay_odds
     */
    public static final int inplay_odds = 2131820819;

    /**
     * @string/intercept
     */
    public static final int intercept = 2131820820;

    /**
     * @string/interruption
     */
    public static final int interruption;

    /**
     * @string/item_view_role_description
     */
    public static final int item_view_role_description = 2131820822;

    /**
     * @string/january
     */
    public static final int january = 2131820823;

    /**
     * @string/july
     */
    public static final int july = 2131820824;

    /**
     * @string/june
     */
    public static final int june = 2131820825;

    /**
     * @string/key_events
     */
    public static final int key_events = 2131820826;

    /**
     * @string/key_pass
     */
    public static final int key_pass = 2131820827;

    /**
     * @string/kick_off
     */
    public static final int kick_off = 2131820828;

    /**
     * @string/kick_off_1
     */
    public static final int kick_off_1 = 2131820829;

    /**
     * @string/l
     */
    public static final int l = 2131820830;

    /**
     * @string/language
     */
    public static final int language = 2131820831;

    /**
     * @string/league
     */
    public static final int league = 2131820832;

    /**
     * @string/league_points
     */
    public static final int league_points = 2131820833;

    /**
     * @string/link
     */
    public static final int link = 2131820834;

    /**
     * @string/link_email
     */
    public static final int link_email = 2131820835;

    /**
     * @string/link_information
     */
    public static final int link_information = 2131820836;

    /**
     * @string/link_phone_number
     */
    public static final int link_phone_number = 2131820837;

    /**
     * @string/live_match
     */
    public static final int live_match = 2131820838;

    /**
     * @string/live_room
     */
    public static final int live_room;

    /**
     * @string/load_cost
     */
    public static final int load_cost = 2131820840;

    /**
     * @string/loading
     */
    public static final int loading = 2131820841;

    /**
     * @string/loading_1
     */
    public static final int loading_1 = 2131820842;

    /**
     * @string/log_out
     */
    public static final int log_out = 2131820843;

    /**
     * @string/login_successfully
     */
    public static final int login_successfully = 2131820844;

    /**
     * @string/lose
     */
    public static final int lose;

    /**
     * @string/lose_ball
     */
    public static final int lose_ball = 2131820846;

    /**
     * @string/lose_streak
     */
    public static final int lose_streak;

    /**
     * @string/loss_point
     */
    public static final int loss_point = 2131820848;

    /**
     * @string/male
     */
    public static final int male = 2131820849;

    /**
     * @string/march
     */
    public static final int march = 2131820850;

    /**
     * @string/match_results
     */
    public static final int match_results = 2131820851;

    /**
     * @string/match_type
     */
    public static final int match_type = 2131820852;

    /**
     * @string/match_type_1
     */
    public static final int match_type_1 = 2131820853;

    /**
     * @string/matches
     */
    public static final int matches;

    /**
     * @string/matches_1
     */
    public static final int matches_1 = 2131820855;

    /**
     * @string/material_clock_display_divider
     */
    public static final int material_clock_display_divider = 2131820856;

    /**
     * @string/material_clock_toggle_content_description
     */
    public static final int material_clock_toggle_content_description = 2131820857;

    /**
     * @string/material_hour_selection
     */
    public static final int material_hour_selection = 2131820858;

    /**
     * @string/material_hour_suffix
     */
    public static final int material_hour_suffix = 2131820859;

    /**
     * @string/material_minute_selection
     */
    public static final int material_minute_selection = 2131820860;

    /**
     * @string/material_minute_suffix
     */
    public static final int material_minute_suffix = 2131820861;

    /**
     * @string/material_motion_easing_accelerated
     */
    public static final int material_motion_easing_accelerated = 2131820862;

    /**
     * @string/material_motion_easing_decelerated
     */
    public static final int material_motion_easing_decelerated = 2131820863;

    /**
     * @string/material_motion_easing_emphasized
     */
    public static final int material_motion_easing_emphasized = 2131820864;

    /**
     * @string/material_motion_easing_linear
     */
    public static final int material_motion_easing_linear = 2131820865;

    /**
     * @string/material_motion_easing_standard
     */
    public static final int material_motion_easing_standard = 2131820866;

    /**
     * @string/material_slider_range_end
     */
    public static final int material_slider_range_end = 2131820867;

    /**
     * @string/material_slider_range_start
     */
    public static final int material_slider_range_start = 2131820868;

    /**
     * @string/material_timepicker_am
     */
    public static final int material_timepicker_am = 2131820869;

    /**
     * @string/material_timepicker_clock_mode_description
     */
    public static final int material_timepicker_clock_mode_description = 2131820870;

    /**
     * @string/material_timepicker_hour
     */
    public static final int material_timepicker_hour = 2131820871;

    /**
     * @string/material_timepicker_minute
     */
    public static final int material_timepicker_minute = 2131820872;

    /**
     * @string/material_timepicker_pm
     */
    public static final int material_timepicker_pm = 2131820873;

    /**
     * @string/material_timepicker_select_time
     */
    public static final int material_timepicker_select_time = 2131820874;

    /**
     * @string/material_timepicker_text_input_mode_description
     */
    public static final int material_timepicker_text_input_mode_description = 2131820875;

    /**
     * @string/may
     */
    public static final int may = 2131820876;

    /**
     * @string/media_information
     */
    public static final int media_information = 2131820877;

    /**
     * @string/message_center
     */
    public static final int message_center = 2131820878;

    /**
     * @string/message_notification
     */
    public static final int message_notification = 2131820879;

    /**
     * @string/mi__selected_audio_track
     */
    public static final int mi__selected_audio_track = 2131820880;

    /**
     * @string/mi__selected_subtitle_track
     */
    public static final int mi__selected_subtitle_track = 2131820881;

    /**
     * @string/mi__selected_video_track
     */
    public static final int mi__selected_video_track = 2131820882;

    /**
     * @string/mi_bit_rate
     */
    public static final int mi_bit_rate = 2131820883;

    /**
     * @string/mi_channels
     */
    public static final int mi_channels = 2131820884;

    /**
     * @string/mi_codec
     */
    public static final int mi_codec = 2131820885;

    /**
     * @string/mi_frame_rate
     */
    public static final int mi_frame_rate = 2131820886;

    /**
     * @string/mi_language
     */
    public static final int mi_language = 2131820887;

    /**
     * @string/mi_length
     */
    public static final int mi_length = 2131820888;

    /**
     * @string/mi_media
     */
    public static final int mi_media = 2131820889;

    /**
     * @string/mi_pixel_format
     */
    public static final int mi_pixel_format = 2131820890;

    /**
     * @string/mi_player
     */
    public static final int mi_player = 2131820891;

    /**
     * @string/mi_profile_level
     */
    public static final int mi_profile_level = 2131820892;

    /**
     * @string/mi_resolution
     */
    public static final int mi_resolution = 2131820893;

    /**
     * @string/mi_sample_rate
     */
    public static final int mi_sample_rate = 2131820894;

    /**
     * @string/mi_stream_fmt1
     */
    public static final int mi_stream_fmt1 = 2131820895;

    /**
     * @string/mi_type
     */
    public static final int mi_type = 2131820896;

    /**
     * @string/mins
     */
    public static final int mins = 2131820897;

    /**
     * @string/modify_by_email
     */
    public static final int modify_by_email = 2131820898;

    /**
     * @string/modify_by_phone
     */
    public static final int modify_by_phone = 2131820899;

    /**
     * @string/modify_information
     */
    public static final int modify_information = 2131820900;

    /**
     * @string/modify_password
     */
    public static final int modify_password = 2131820901;

    /**
     * @string/modify_phone_number
     */
    public static final int modify_phone_number = 2131820902;

    /**
     * @string/monday
     */
    public static final int monday = 2131820903;

    /**
     * @string/more_nothing
     */
    public static final int more_nothing = 2131820904;

    /**
     * @string/mtrl_badge_numberless_content_description
     */
    public static final int mtrl_badge_numberless_content_description = 2131820905;

    /**
     * @string/mtrl_chip_close_icon_content_description
     */
    public static final int mtrl_chip_close_icon_content_description = 2131820906;

    /**
     * @string/mtrl_exceed_max_badge_number_content_description
     */
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820907;

    /**
     * @string/mtrl_exceed_max_badge_number_suffix
     */
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820908;

    /**
     * @string/mtrl_picker_a11y_next_month
     */
    public static final int mtrl_picker_a11y_next_month = 2131820909;

    /**
     * @string/mtrl_picker_a11y_prev_month
     */
    public static final int mtrl_picker_a11y_prev_month = 2131820910;

    /**
     * @string/mtrl_picker_announce_current_selection
     */
    public static final int mtrl_picker_announce_current_selection = 2131820911;

    /**
     * @string/mtrl_picker_cancel
     */
    public static final int mtrl_picker_cancel = 2131820912;

    /**
     * @string/mtrl_picker_confirm
     */
    public static final int mtrl_picker_confirm = 2131820913;

    /**
     * @string/mtrl_picker_date_header_selected
     */
    public static final int mtrl_picker_date_header_selected = 2131820914;

    /**
     * @string/mtrl_picker_date_header_title
     */
    public static final int mtrl_picker_date_header_title = 2131820915;

    /**
     * @string/mtrl_picker_date_header_unselected
     */
    public static final int mtrl_picker_date_header_unselected = 2131820916;

    /**
     * @string/mtrl_picker_day_of_week_column_header
     */
    public static final int mtrl_picker_day_of_week_column_header = 2131820917;

    /**
     * @string/mtrl_picker_invalid_format
     */
    public static final int mtrl_picker_invalid_format = 2131820918;

    /**
     * @string/mtrl_picker_invalid_format_example
     */
    public static final int mtrl_picker_invalid_format_example = 2131820919;

    /**
     * @string/mtrl_picker_invalid_format_use
     */
    public static final int mtrl_picker_invalid_format_use = 2131820920;

    /**
     * @string/mtrl_picker_invalid_range
     */
    public static final int mtrl_picker_invalid_range = 2131820921;

    /**
     * @string/mtrl_picker_navigate_to_year_description
     */
    public static final int mtrl_picker_navigate_to_year_description = 2131820922;

    /**
     * @string/mtrl_picker_out_of_range
     */
    public static final int mtrl_picker_out_of_range = 2131820923;

    /**
     * @string/mtrl_picker_range_header_only_end_selected
     */
    public static final int mtrl_picker_range_header_only_end_selected = 2131820924;

    /**
     * @string/mtrl_picker_range_header_only_start_selected
     */
    public static final int mtrl_picker_range_header_only_start_selected = 2131820925;

    /**
     * @string/mtrl_picker_range_header_selected
     */
    public static final int mtrl_picker_range_header_selected = 2131820926;

    /**
     * @string/mtrl_picker_range_header_title
     */
    public static final int mtrl_picker_range_header_title = 2131820927;

    /**
     * @string/mtrl_picker_range_header_unselected
     */
    public static final int mtrl_picker_range_header_unselected = 2131820928;

    /**
     * @string/mtrl_picker_save
     */
    public static final int mtrl_picker_save = 2131820929;

    /**
     * @string/mtrl_picker_text_input_date_hint
     */
    public static final int mtrl_picker_text_input_date_hint = 2131820930;

    /**
     * @string/mtrl_picker_text_input_date_range_end_hint
     */
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820931;

    /**
     * @string/mtrl_picker_text_input_date_range_start_hint
     */
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820932;

    /**
     * @string/mtrl_picker_text_input_day_abbr
     */
    public static final int mtrl_picker_text_input_day_abbr = 2131820933;

    /**
     * @string/mtrl_picker_text_input_month_abbr
     */
    public static final int mtrl_picker_text_input_month_abbr = 2131820934;

    /**
     * @string/mtrl_picker_text_input_year_abbr
     */
    public static final int mtrl_picker_text_input_year_abbr = 2131820935;

    /**
     * @string/mtrl_picker_toggle_to_calendar_input_mode
     */
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820936;

    /**
     * @string/mtrl_picker_toggle_to_day_selection
     */
    public static final int mtrl_picker_toggle_to_day_selection = 2131820937;

    /**
     * @string/mtrl_picker_toggle_to_text_input_mode
     */
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820938;

    /**
     * @string/mtrl_picker_toggle_to_year_selection
     */
    public static final int mtrl_picker_toggle_to_year_selection = 2131820939;

    /**
     * @string/my_teams
     */
    public static final int my_teams = 2131820940;

    /**
     * @string/name
     */
    public static final int name = 2131820941;

    /**
     * @string/network_connection_failed
     */
    public static final int network_connection_failed = 2131820942;

    /**
     * @string/network_exception
     */
    public static final int network_exception = 2131820943;

    /**
     * @string/new_comments
     */
    public static final int new_comments;

    /**
     * @string/new_password
     */
    public static final int new_password = 2131820945;

    /**
     * @string/new_version_update
     */
    public static final int new_version_update = 2131820946;

    /**
     * @string/next
     */
    public static final int next = 2131820947;

    /**
     * @string/next_1
     */
    public static final int next_1 = 2131820948;

    /**
     * @string/nickname
     */
    public static final int nickname = 2131820949;

    /**
     * @string/nickname_cannot_be_left_blank
     */
    public static final int nickname_cannot_be_left_blank = 2131820950;

    /**
     * @string/no_data
     */
    public static final int no_data = 2131820951;

    /**
     * @string/no_favorite_teams
     */
    public static final int no_favorite_teams = 2131820952;

    /**
     * @string/no_more_data
     */
    public static final int no_more_data = 2131820953;

    /**
     * @string/no_network_text
     */
    public static final int no_network_text = 2131820954;

    /**
     * @string/not_started
     */
    public static final int not_started = 2131820955;

    /**
     * @string/not_started_109
     */
    public static final int not_started_109;

    /**
     * @string/notice
     */
    public static final int notice = 2131820957;

    /**
     * @string/november
     */
    public static final int november = 2131820958;

    /**
     * @string/october
     */
    public static final int october = 2131820959;

    /**
     * @string/odds
     */
    public static final int odds = 2131820960;

    /**
     * @string/offside
     */
    public static final int offside = 2131820961;

    /**
     * @string/ok
     */
    public static final int ok = 2131820962;

    /**
     * @string/on_target
     */
    public static final int on_target = 2131820963;

    /**
     * @string/open_bola_experience_wonderful_live
     */
    public static final int open_bola_experience_wonderful_live = 2131820964;

    /**
     * @string/opening_odds
     */
    public static final int opening_odds = 2131820965;

    /**
     * @string/order_date
     */
    public static final int order_date = 2131820966;

    /**
     * @string/order_number
     */
    public static final int order_number = 2131820967;

    /**
     * @string/other_ways_to_log_in
     */
    public static final int other_ways_to_log_in = 2131820968;

    /**
     * @string/our_privacy_policy
     */
    public static final int our_privacy_policy = 2131820969;

    /**
     * @string/our_terms_and_conditions
     */
    public static final int our_terms_and_conditions = 2131820970;

    /**
     * @string/over
     */
    public static final int over = 2131820971;

    /**
     * @string/over_1
     */
    public static final int over_1 = 2131820972;

    /**
     * @string/over_2
     */
    public static final int over_2;

    /**
     * @string/overtime
     */
    public static final int overtime = 2131820974;

    /**
     * @string/overtime_109
     */
    public static final int overtime_109;

    /**
     * @string/overview
     */
    public static final int overview;

    /**
     * @string/own_goal
     */
    public static final int own_goal;

    /**
     * @string/pass
     */
    public static final int pass = 2131820978;

    /**
     * @string/password
     */
    public static final int password = 2131820979;

    /**
     * @string/password_toggle_content_description
     */
    public static final int password_toggle_content_description = 2131820980;

    /**
     * @string/path_password_eye
     */
    public static final int path_password_eye = 2131820981;

    /**
     * @string/path_password_eye_mask_strike_through
     */
    public static final int path_password_eye_mask_strike_through = 2131820982;

    /**
     * @string/path_password_eye_mask_visible
     */
    public static final int path_password_eye_mask_visible = 2131820983;

    /**
     * @string/path_password_strike_through
     */
    public static final int path_password_strike_through = 2131820984;

    /**
     * @string/patt
     */
    public static final int patt = 2131820985;

    /**
     * @string/payment_failed
     */
    public static final int payment_failed = 2131820986;

    /**
     * @string/payment_method
     */
    public static final int payment_method = 2131820987;

    /**
     * @string/payment_successful
     */
    public static final int payment_successful = 2131820988;

    /**
     * @string/penalty_goal
     */
    public static final int penalty_goal;

    /**
     * @string/penalty_goal_
     */
    public static final int penalty_goal_ = 2131820990;

    /**
     * @string/penalty_kick
     */
    public static final int penalty_kick = 2131820991;

    /**
     * @string/penalty_kick_1
     */
    public static final int penalty_kick_1 = 2131820992;

    /**
     * @string/penalty_missed
     */
    public static final int penalty_missed;

    /**
     * @string/penalty_shootout
     */
    public static final int penalty_shootout = 2131820994;

    /**
     * @string/pending
     */
    public static final int pending = 2131820995;

    /**
     * @string/pending_1
     */
    public static final int pending_1;

    /**
     * @string/pending_payment
     */
    public static final int pending_payment = 2131820997;

    /**
     * @string/phone_number
     */
    public static final int phone_number = 2131820998;

    /**
     * @string/phone_verification_code_will_be_sent_to
     */
    public static final int phone_verification_code_will_be_sent_to = 2131820999;

    /**
     * @string/pickerview_cancel
     */
    public static final int pickerview_cancel = 2131821000;

    /**
     * @string/pickerview_day
     */
    public static final int pickerview_day = 2131821001;

    /**
     * @string/pickerview_hours
     */
    public static final int pickerview_hours = 2131821002;

    /**
     * @string/pickerview_minutes
     */
    public static final int pickerview_minutes = 2131821003;

    /**
     * @string/pickerview_month
     */
    public static final int pickerview_month = 2131821004;

    /**
     * @string/pickerview_seconds
     */
    public static final int pickerview_seconds = 2131821005;

    /**
     * @string/pickerview_submit
     */
    public static final int pickerview_submit = 2131821006;

    /**
     * @string/pickerview_year
     */
    public static final int pickerview_year = 2131821007;

    /**
     * @string/player
     */
    public static final int player;

    /**
     * @string/please_enter_phone_number
     */
    public static final int please_enter_phone_number = 2131821009;

    /**
     * @string/please_enter_the_digit_verification_code
     */
    public static final int please_enter_the_digit_verification_code = 2131821010;

    /**
     * @string/please_provide_a_valid_email_address
     */
    public static final int please_provide_a_valid_email_address = 2131821011;

    /**
     * @string/points
     */
    public static final int points;

    /**
     * @string/points_1
     */
    public static final int points_1 = 2131821013;

    /**
     * @string/popular
     */
    public static final int popular;

    /**
     * @string/popular_live
     */
    public static final int popular_live = 2131821015;

    /**
     * @string/possession_percentage
     */
    public static final int possession_percentage = 2131821016;

    /**
     * @string/pref_key_enable_background_play
     */
    public static final int pref_key_enable_background_play = 2131821017;

    /**
     * @string/pref_key_enable_detached_surface_texture
     */
    public static final int pref_key_enable_detached_surface_texture = 2131821018;

    /**
     * @string/pref_key_enable_no_view
     */
    public static final int pref_key_enable_no_view = 2131821019;

    /**
     * @string/pref_key_enable_surface_view
     */
    public static final int pref_key_enable_surface_view = 2131821020;

    /**
     * @string/pref_key_enable_texture_view
     */
    public static final int pref_key_enable_texture_view = 2131821021;

    /**
     * @string/pref_key_last_directory
     */
    public static final int pref_key_last_directory = 2131821022;

    /**
     * @string/pref_key_media_codec_handle_resolution_change
     */
    public static final int pref_key_media_codec_handle_resolution_change = 2131821023;

    /**
     * @string/pref_key_pixel_format
     */
    public static final int pref_key_pixel_format = 2131821024;

    /**
     * @string/pref_key_player
     */
    public static final int pref_key_player = 2131821025;

    /**
     * @string/pref_key_using_android_player
     */
    public static final int pref_key_using_android_player = 2131821026;

    /**
     * @string/pref_key_using_media_codec
     */
    public static final int pref_key_using_media_codec = 2131821027;

    /**
     * @string/pref_key_using_media_codec_auto_rotate
     */
    public static final int pref_key_using_media_codec_auto_rotate = 2131821028;

    /**
     * @string/pref_key_using_mediadatasource
     */
    public static final int pref_key_using_mediadatasource = 2131821029;

    /**
     * @string/pref_key_using_opensl_es
     */
    public static final int pref_key_using_opensl_es = 2131821030;

    /**
     * @string/pref_summary_enable_background_play
     */
    public static final int pref_summary_enable_background_play = 2131821031;

    /**
     * @string/pref_summary_enable_detached_surface_texture
     */
    public static final int pref_summary_enable_detached_surface_texture = 2131821032;

    /**
     * @string/pref_summary_enable_no_view
     */
    public static final int pref_summary_enable_no_view = 2131821033;

    /**
     * @string/pref_summary_enable_surface_view
     */
    public static final int pref_summary_enable_surface_view = 2131821034;

    /**
     * @string/pref_summary_enable_texture_view
     */
    public static final int pref_summary_enable_texture_view = 2131821035;

    /**
     * @string/pref_summary_media_codec_handle_resolution_change
     */
    public static final int pref_summary_media_codec_handle_resolution_change = 2131821036;

    /**
     * @string/pref_summary_using_android_player
     */
    public static final int pref_summary_using_android_player = 2131821037;

    /**
     * @string/pref_summary_using_media_codec
     */
    public static final int pref_summary_using_media_codec = 2131821038;

    /**
     * @string/pref_summary_using_media_codec_auto_rotate
     */
    public static final int pref_summary_using_media_codec_auto_rotate = 2131821039;

    /**
     * @string/pref_summary_using_mediadatasource
     */
    public static final int pref_summary_using_mediadatasource = 2131821040;

    /**
     * @string/pref_summary_using_opensl_es
     */
    public static final int pref_summary_using_opensl_es = 2131821041;

    /**
     * @string/pref_title_enable_background_play
     */
    public static final int pref_title_enable_background_play = 2131821042;

    /**
     * @string/pref_title_enable_detached_surface_texture
     */
    public static final int pref_title_enable_detached_surface_texture = 2131821043;

    /**
     * @string/pref_title_enable_no_view
     */
    public static final int pref_title_enable_no_view = 2131821044;

    /**
     * @string/pref_title_enable_surface_view
     */
    public static final int pref_title_enable_surface_view = 2131821045;

    /**
     * @string/pref_title_enable_texture_view
     */
    public static final int pref_title_enable_texture_view = 2131821046;

    /**
     * @string/pref_title_general
     */
    public static final int pref_title_general = 2131821047;

    /**
     * @string/pref_title_ijkplayer_audio
     */
    public static final int pref_title_ijkplayer_audio = 2131821048;

    /**
     * @string/pref_title_ijkplayer_video
     */
    public static final int pref_title_ijkplayer_video = 2131821049;

    /**
     * @string/pref_title_media_codec_handle_resolution_change
     */
    public static final int pref_title_media_codec_handle_resolution_change = 2131821050;

    /**
     * @string/pref_title_misc
     */
    public static final int pref_title_misc = 2131821051;

    /**
     * @string/pref_title_pixel_format
     */
    public static final int pref_title_pixel_format = 2131821052;

    /**
     * @string/pref_title_player
     */
    public static final int pref_title_player = 2131821053;

    /**
     * @string/pref_title_render_view
     */
    public static final int pref_title_render_view = 2131821054;

    /**
     * @string/pref_title_using_android_player
     */
    public static final int pref_title_using_android_player = 2131821055;

    /**
     * @string/pref_title_using_media_codec
     */
    public static final int pref_title_using_media_codec = 2131821056;

    /**
     * @string/pref_title_using_media_codec_auto_rotate
     */
    public static final int pref_title_using_media_codec_auto_rotate = 2131821057;

    /**
     * @string/pref_title_using_mediadatasource
     */
    public static final int pref_title_using_mediadatasource = 2131821058;

    /**
     * @string/pref_title_using_opensl_es
     */
    public static final int pref_title_using_opensl_es = 2131821059;

    /**
     * @string/prematch_odds
     */
    public static final int prematch_odds = 2131821060;

    /**
     * @string/presentedtohost
     */
    public static final int presentedtohost = 2131821061;

    /**
     * @string/presentedtotheanchor
     */
    public static final int presentedtotheanchor;

    /**
     * @string/press_again_to_exit
     */
    public static final int press_again_to_exit = 2131821063;

    /**
     * @string/preview
     */
    public static final int preview;

    /**
     * @string/previous
     */
    public static final int previous = 2131821065;

    /**
     * @string/price
     */
    public static final int price = 2131821066;

    /**
     * @string/privacy_agreement
     */
    public static final int privacy_agreement = 2131821067;

    /**
     * @string/privacy_policy
     */
    public static final int privacy_policy = 2131821068;

    /**
     * @string/profile
     */
    public static final int profile = 2131821069;

    /**
     * @string/pt
     */
    public static final int pt = 2131821071;

    /**
     * @string/pull_down_to_refresh
     */
    public static final int pull_down_to_refresh = 2131821072;

    /**
     * @string/purchase_cancellation
     */
    public static final int purchase_cancellation = 2131821073;

    /**
     * @string/q
     */
    public static final int q = 2131821074;

    /**
     * @string/q_1
     */
    public static final int q_1 = 2131821075;

    /**
     * @string/q_109
     */
    public static final int q_109;

    /**
     * @string/q_1_109
     */
    public static final int q_1_109;

    /**
     * @string/q_2
     */
    public static final int q_2 = 2131821078;

    /**
     * @string/q_2_109
     */
    public static final int q_2_109;

    /**
     * @string/q_3
     */
    public static final int q_3 = 2131821080;

    /**
     * @string/q_3_109
     */
    public static final int q_3_109;

    /**
     * @string/q_end
     */
    public static final int q_end;

    /**
     * @string/q_end_1
     */
    public static final int q_end_1;

    /**
     * @string/q_end_2
     */
    public static final int q_end_2;

    /**
     * @string/quarter_score
     */
    public static final int quarter_score = 2131821085;

    /**
     * @string/quarter_score_1
     */
    public static final int quarter_score_1 = 2131821086;

    /**
     * @string/ranking
     */
    public static final int ranking;

    /**
     * @string/ranking_1
     */
    public static final int ranking_1 = 2131821088;

    /**
     * @string/reason
     */
    public static final int reason = 2131821089;

    /**
     * @string/rebound
     */
    public static final int rebound = 2131821090;

    /**
     * @string/recent
     */
    public static final int recent = 2131821091;

    /**
     * @string/recharge
     */
    public static final int recharge = 2131821092;

    /**
     * @string/recharge_agreement
     */
    public static final int recharge_agreement = 2131821093;

    /**
     * @string/recharge_agreement_2
     */
    public static final int recharge_agreement_2 = 2131821094;

    /**
     * @string/recharge_diamonds
     */
    public static final int recharge_diamonds = 2131821095;

    /**
     * @string/recharge_failed
     */
    public static final int recharge_failed = 2131821096;

    /**
     * @string/red_and_yellow_card
     */
    public static final int red_and_yellow_card = 2131821097;

    /**
     * @string/red_card
     */
    public static final int red_card;

    /**
     * @string/red_card_1
     */
    public static final int red_card_1 = 2131821099;

    /**
     * @string/redyellow_card
     */
    public static final int redyellow_card = 2131821100;

    /**
     * @string/refresh
     */
    public static final int refresh;

    /**
     * @string/refreshing
     */
    public static final int refreshing = 2131821102;

    /**
     * @string/refreshing_1
     */
    public static final int refreshing_1 = 2131821103;

    /**
     * @string/refunded
     */
    public static final int refunded = 2131821104;

    /**
     * @string/reject
     */
    public static final int reject = 2131821105;

    /**
     * @string/release_to_refresh
     */
    public static final int release_to_refresh = 2131821106;

    /**
     * @string/reload
     */
    public static final int reload = 2131821107;

    /**
     * @string/reminder
     */
    public static final int reminder = 2131821108;

    /**
     * @string/reminder_type
     */
    public static final int reminder_type = 2131821109;

    /**
     * @string/renew
     */
    public static final int renew = 2131821110;

    /**
     * @string/request_fail
     */
    public static final int request_fail = 2131821111;

    /**
     * @string/request_failed_please_try_again
     */
    public static final int request_failed_please_try_again = 2131821112;

    /**
     * @string/resend
     */
    public static final int resend = 2131821113;

    /**
     * @string/reset_password
     */
    public static final int reset_password = 2131821114;

    /**
     * @string/right_now
     */
    public static final int right_now = 2131821115;

    /**
     * @string/rules_of_the_game
     */
    public static final int rules_of_the_game = 2131821116;

    /**
     * @string/same_competition
     */
    public static final int same_competition = 2131821117;

    /**
     * @string/same_home_and_away
     */
    public static final int same_home_and_away;

    /**
     * @string/sample
     */
    public static final int sample = 2131821119;

    /**
     * @string/saturday
     */
    public static final int saturday = 2131821120;

    /**
     * @string/save
     */
    public static final int save = 2131821121;

    /**
     * @string/save_1
     */
    public static final int save_1 = 2131821122;

    /**
     * @string/search_menu_title
     */
    public static final int search_menu_title = 2131821123;

    /**
     * @string/search_teams
     */
    public static final int search_teams = 2131821124;

    /**
     * @string/season_score
     */
    public static final int season_score = 2131821125;

    /**
     * @string/second_half
     */
    public static final int second_half = 2131821126;

    /**
     * @string/second_half_1
     */
    public static final int second_half_1;

    /**
     * @string/secret
     */
    public static final int secret = 2131821128;

    /**
     * @string/seek_cost
     */
    public static final int seek_cost = 2131821129;

    /**
     * @string/seek_load_cost
     */
    public static final int seek_load_cost = 2131821130;

    /**
     * @string/select_countryregion
     */
    public static final int select_countryregion = 2131821131;

    /**
     * @string/send
     */
    public static final int send = 2131821132;

    /**
     * @string/send_1
     */
    public static final int send_1;

    /**
     * @string/send_2
     */
    public static final int send_2 = 2131821134;

    /**
     * @string/send_a_gift
     */
    public static final int send_a_gift;

    /**
     * @string/sending_an_email_to
     */
    public static final int sending_an_email_to = 2131821136;

    /**
     * @string/september
     */
    public static final int september = 2131821137;

    /**
     * @string/set_new_password
     */
    public static final int set_new_password = 2131821138;

    /**
     * @string/set_password
     */
    public static final int set_password = 2131821139;

    /**
     * @string/settings
     */
    public static final int settings = 2131821140;

    /**
     * @string/sex
     */
    public static final int sex = 2131821141;

    /**
     * @string/shootout
     */
    public static final int shootout;

    /**
     * @string/shot
     */
    public static final int shot = 2131821143;

    /**
     * @string/show_info
     */
    public static final int show_info = 2131821144;

    /**
     * @string/sign_in
     */
    public static final int sign_in = 2131821145;

    /**
     * @string/sign_in_with_email
     */
    public static final int sign_in_with_email = 2131821146;

    /**
     * @string/sign_in_with_password
     */
    public static final int sign_in_with_password = 2131821147;

    /**
     * @string/sign_in_with_phone_number
     */
    public static final int sign_in_with_phone_number = 2131821148;

    /**
     * @string/sign_in_with_verification_code
     */
    public static final int sign_in_with_verification_code = 2131821149;

    /**
     * @string/sign_inup
     */
    public static final int sign_inup = 2131821150;

    /**
     * @string/skip
     */
    public static final int skip;

    /**
     * @string/somethingiswrong
     */
    public static final int somethingiswrong = 2131821152;

    /**
     * @string/sound
     */
    public static final int sound = 2131821153;

    /**
     * @string/speech_content_is_empty
     */
    public static final int speech_content_is_empty = 2131821154;

    /**
     * @string/spot_pass
     */
    public static final int spot_pass = 2131821155;

    /**
     * @string/spread
     */
    public static final int spread = 2131821156;

    /**
     * @string/srl_component_falsify
     */
    public static final int srl_component_falsify = 2131821157;

    /**
     * @string/srl_content_empty
     */
    public static final int srl_content_empty = 2131821158;

    /**
     * @string/srl_footer_failed
     */
    public static final int srl_footer_failed = 2131821159;

    /**
     * @string/srl_footer_finish
     */
    public static final int srl_footer_finish = 2131821160;

    /**
     * @string/srl_footer_loading
     */
    public static final int srl_footer_loading = 2131821161;

    /**
     * @string/srl_footer_nothing
     */
    public static final int srl_footer_nothing = 2131821162;

    /**
     * @string/srl_footer_pulling
     */
    public static final int srl_footer_pulling = 2131821163;

    /**
     * @string/srl_footer_refreshing
     */
    public static final int srl_footer_refreshing = 2131821164;

    /**
     * @string/srl_footer_release
     */
    public static final int srl_footer_release = 2131821165;

    /**
     * @string/srl_header_failed
     */
    public static final int srl_header_failed = 2131821166;

    /**
     * @string/srl_header_finish
     */
    public static final int srl_header_finish = 2131821167;

    /**
     * @string/srl_header_loading
     */
    public static final int srl_header_loading = 2131821168;

    /**
     * @string/srl_header_pulling
     */
    public static final int srl_header_pulling = 2131821169;

    /**
     * @string/srl_header_refreshing
     */
    public static final int srl_header_refreshing = 2131821170;

    /**
     * @string/srl_header_release
     */
    public static final int srl_header_release = 2131821171;

    /**
     * @string/srl_header_secondary
     */
    public static final int srl_header_secondary = 2131821172;

    /**
     * @string/srl_header_update
     */
    public static final int srl_header_update = 2131821173;

    /**
     * @string/starting_lineup
     */
    public static final int starting_lineup;

    /**
     * @string/statistical
     */
    public static final int statistical = 2131821175;

    /**
     * @string/status_bar_notification_info_overflow
     */
    public static final int status_bar_notification_info_overflow = 2131821176;

    /**
     * @string/steal
     */
    public static final int steal = 2131821177;

    /**
     * @string/subsections
     */
    public static final int subsections = 2131821178;

    /**
     * @string/substitution
     */
    public static final int substitution;

    /**
     * @string/successful_recharge
     */
    public static final int successful_recharge = 2131821180;

    /**
     * @string/sunday
     */
    public static final int sunday = 2131821181;

    /**
     * @string/surpass
     */
    public static final int surpass = 2131821182;

    /**
     * @string/system_announcement_it_is_forbidden_to_spread_any_illegal_content_such_as_vulgar_pornography_terrorist_violence_advertising_fraud_private_transactions_etc_violators_will_have_their_accounts_suspended_by_the_platform
     */
    public static final int system_announcement_it_is_forbidden_to_spread_any_illegal_content_such_as_vulgar_pornography_terrorist_violence_advertising_fraud_private_transactions_etc_violators_will_have_their_accounts_suspended_by_the_platform = 2131821183;

    /**
     * @string/tackle
     */
    public static final int tackle = 2131821184;

    /**
     * @string/tcp_speed
     */
    public static final int tcp_speed = 2131821185;

    /**
     * @string/team
     */
    public static final int team;

    /**
     * @string/team_1
     */
    public static final int team_1 = 2131821187;

    /**
     * @string/team_statistics
     */
    public static final int team_statistics = 2131821188;

    /**
     * @string/terms_of_use
     */
    public static final int terms_of_use = 2131821189;

    /**
     * @string/terms_of_use_privacy_policy
     */
    public static final int terms_of_use_privacy_policy = 2131821190;

    /**
     * @string/text_failed
     */
    public static final int text_failed = 2131821191;

    /**
     * @string/text_finish
     */
    public static final int text_finish = 2131821192;

    /**
     * @string/text_loading
     */
    public static final int text_loading = 2131821193;

    /**
     * @string/text_pulling
     */
    public static final int text_pulling = 2131821194;

    /**
     * @string/text_refreshing
     */
    public static final int text_refreshing = 2131821195;

    /**
     * @string/text_release
     */
    public static final int text_release = 2131821196;

    /**
     * @string/text_update
     */
    public static final int text_update = 2131821197;

    /**
     * @string/the_account_s_was_officially_cancelled_at_s_and_will_not_be_able_to_log_in_normally_from_now_on
     */
    public static final int the_account_s_was_officially_cancelled_at_s_and_will_not_be_able_to_log_in_normally_from_now_on = 2131821198;

    /**
     * @string/the_anchor_has_left_temporarily_wait_for_a_while
     */
    public static final int the_anchor_has_left_temporarily_wait_for_a_while = 2131821199;

    /**
     * @string/the_latest_version_of
     */
    public static final int the_latest_version_of = 2131821200;

    /**
     * @string/the_live_broadcast_has_ended_thanks_for_watching
     */
    public static final int the_live_broadcast_has_ended_thanks_for_watching;

    /**
     * @string/the_network_is_stuck_switch_to_ld
     */
    public static final int the_network_is_stuck_switch_to_ld = 2131821202;

    /**
     * @string/the_reason_for_the_ban_can_be_entered_here
     */
    public static final int the_reason_for_the_ban_can_be_entered_here = 2131821203;

    /**
     * @string/the_recharge_has_not_arrived_yet
     */
    public static final int the_recharge_has_not_arrived_yet = 2131821204;

    /**
     * @string/the_recharge_has_not_arrived_yet_n_send_mail_to
     */
    public static final int the_recharge_has_not_arrived_yet_n_send_mail_to = 2131821205;

    /**
     * @string/the_upper_limit_of_the_floating_window_is__and_it_can_continue_to_be_added_after_cleaning
     */
    public static final int the_upper_limit_of_the_floating_window_is__and_it_can_continue_to_be_added_after_cleaning = 2131821206;

    /**
     * @string/thursday
     */
    public static final int thursday = 2131821207;

    /**
     * @string/tips
     */
    public static final int tips = 2131821208;

    /**
     * @string/to_win
     */
    public static final int to_win = 2131821209;

    /**
     * @string/today
     */
    public static final int today = 2131821210;

    /**
     * @string/today_1
     */
    public static final int today_1 = 2131821211;

    /**
     * @string/todays_gift
     */
    public static final int todays_gift = 2131821212;

    /**
     * @string/toggle_player
     */
    public static final int toggle_player = 2131821213;

    /**
     * @string/toggle_ratio
     */
    public static final int toggle_ratio = 2131821214;

    /**
     * @string/toggle_render
     */
    public static final int toggle_render = 2131821215;

    /**
     * @string/total
     */
    public static final int total = 2131821216;

    /**
     * @string/total_corners
     */
    public static final int total_corners = 2131821217;

    /**
     * @string/total_goals
     */
    public static final int total_goals = 2131821218;

    /**
     * @string/total_points
     */
    public static final int total_points = 2131821219;

    /**
     * @string/tracks
     */
    public static final int tracks = 2131821220;

    /**
     * @string/tuesday
     */
    public static final int tuesday = 2131821221;

    /**
     * @string/turnover
     */
    public static final int turnover = 2131821222;

    /**
     * @string/under
     */
    public static final int under = 2131821223;

    /**
     * @string/unkonwn
     */
    public static final int unkonwn = 2131821224;

    /**
     * @string/update_content
     */
    public static final int update_content = 2131821225;

    /**
     * @string/user_agreement
     */
    public static final int user_agreement = 2131821226;

    /**
     * @string/user_agreement_privacy_policy
     */
    public static final int user_agreement_privacy_policy = 2131821227;

    /**
     * @string/user_privacy
     */
    public static final int user_privacy = 2131821228;

    /**
     * @string/user_recharge
     */
    public static final int user_recharge = 2131821229;

    /**
     * @string/v_cache
     */
    public static final int v_cache = 2131821230;

    /**
     * @string/vdec
     */
    public static final int vdec = 2131821231;

    /**
     * @string/verification_code
     */
    public static final int verification_code = 2131821232;

    /**
     * @string/verify_identity
     */
    public static final int verify_identity = 2131821233;

    /**
     * @string/version_updates
     */
    public static final int version_updates = 2131821234;

    /**
     * @string/vibration
     */
    public static final int vibration = 2131821235;

    /**
     * @string/video_source_failed_to_load_please_try_again
     */
    public static final int video_source_failed_to_load_please_try_again = 2131821236;

    /**
     * @string/w
     */
    public static final int w = 2131821237;

    /**
     * @string/w_1
     */
    public static final int w_1;

    /**
     * @string/waist
     */
    public static final int waist = 2131821239;

    /**
     * @string/wallet
     */
    public static final int wallet = 2131821240;

    /**
     * @string/wdl
     */
    public static final int wdl = 2131821241;

    /**
     * @string/wednesday
     */
    public static final int wednesday = 2131821242;

    /**
     * @string/welcome_to
     */
    public static final int welcome_to = 2131821243;

    /**
     * @string/western_ranking
     */
    public static final int western_ranking = 2131821244;

    /**
     * @string/when_an_event_occurs_the_popup_will_push_a_message
     */
    public static final int when_an_event_occurs_the_popup_will_push_a_message = 2131821245;

    /**
     * @string/win
     */
    public static final int win;

    /**
     * @string/win_rate
     */
    public static final int win_rate;

    /**
     * @string/win_rate_
     */
    public static final int win_rate_ = 2131821248;

    /**
     * @string/wl
     */
    public static final int wl;

    /**
     * @string/wrong_email_or_password
     */
    public static final int wrong_email_or_password = 2131821250;

    /**
     * @string/x
     */
    public static final int x = 2131821251;

    /**
     * @string/yellow_card
     */
    public static final int yellow_card;

    /**
     * @string/yellow_card_1
     */
    public static final int yellow_card_1 = 2131821253;

    /**
     * @string/you_are_sending_barrage_too_often
     */
    public static final int you_are_sending_barrage_too_often = 2131821254;

    /**
     * @string/you_need_to_be_logged_in_to_view_the_following
     */
    public static final int you_need_to_be_logged_in_to_view_the_following = 2131821255;

    /**
     * @string/your_account_has_been_banned_for_violating_platform_regulations_you_can_speak_after_xxxxxx
     */
    public static final int your_account_has_been_banned_for_violating_platform_regulations_you_can_speak_after_xxxxxx;

    /**
     * @string/your_account_has_been_banned_for_violating_the_platform_regulationsn_can_continue_to_be_used_after_xxxxxx
     */
    public static final int your_account_has_been_banned_for_violating_the_platform_regulationsn_can_continue_to_be_used_after_xxxxxx = 2131821257;

    /**
     * @string/your_account_is_already_logged_in_on_another_device
     */
    public static final int your_account_is_already_logged_in_on_another_device = 2131821258;

    /**
     * @string/your_nickname_must_be__characters_long
     */
    public static final int your_nickname_must_be__characters_long = 2131821259;

    /**
     * @string/your_password_must_be_at_least__characters_long_include_a_letter_and_a_number
     */
    public static final int your_password_must_be_at_least__characters_long_include_a_letter_and_a_number = 2131821260;

    // Assigned here rather than inline, so these are not compile-time constants.
    static {
        // Sets the blank final achievements to 2131820603. This sits one above account_details
        // (2131820602) and below
        // after_the_account_is_cancelled_it_cannot_be_recovered_are_you_sure_you_want_to_cancel
        // (2131820605), so the rising order of the declarations still holds. Java allows exactly
        // one assignment to a blank static final. Adding a second one, or an initializer on the
        // declaration, stops the class from compiling. Deleting this line does the same, because
        // the field would then never be definitely assigned.
        achievements = 2131820603;
        // Gives are_you_sure_you_are_no_longer_following__this_anchor the value 2131820615. That
        // is one above are_you_sure_to_log_out_ (2131820614) and one below
        // are_you_sure_youre_not_following_this_anchor_anymore (2131820616). The two neighbours
        // therefore keep distinct values even though their names are close. Code that compares
        // these fields with == can tell all three apart only while the three numbers stay
        // different.
        are_you_sure_you_are_no_longer_following__this_anchor = 2131820615;
        // Sets away to 2131820624, one above avatar_selection (2131820623). The next field,
        // away_record, is also blank and gets 2131820625 on the following line. Because no
        // assignment in this block reads another field, the lines could be reordered without
        // changing any value. Keeping them in declaration order makes it easy to check that the
        // values still rise with the field order.
        away = 2131820624;
        // Sets away_record to 2131820625, between away (2131820624) and back_to_today
        // (2131820626). Because the field is not a constant variable, it cannot appear as a case
        // label in a switch statement. Code that has to branch on it needs an if/else chain
        // comparing with ==. The same applies to every field this block assigns.
        away_record = 2131820625;
        // Sets basketball to 2131820627, one above back_to_today (2131820626) and one below battle
        // (2131820628). An annotation element value must be a constant expression. So this field,
        // unlike battle, cannot be passed inside an annotation, for example
        // @SomeAnnotation(StringIds.basketball). That holds for each field this block assigns.
        basketball = 2131820627;
        // Sets bench to 2131820631, between before_the_game (2131820630) and billing_details
        // (2131820632). The literal must fit in an int. The largest int is 2147483647, which
        // leaves 15663044 above the first value in this block (2147483647 − 2131820603). A value
        // past that limit would be rejected rather than wrapped around.
        bench = 2131820631;
        // Sets busy_server to 2131820638, directly after bottomsheet_action_expand_halfway
        // (2131820637) and before by_logging_in_you_accept (2131820639). If this value were
        // changed to one already held by another field, == comparisons between the two would
        // become true. Code choosing behaviour by comparing ids would then take the wrong branch
        // without any error.
        busy_server = 2131820638;
        // Sets cancel to 2131820642, one above
        // by_signing_in_you_accept_the_terms_of_use_and_privacy_policy (2131820641). The related
        // cancel_1 gets the next number, 2131820643, on the following line. Even with
        // near-identical names, the two fields hold distinct ints, so code passing one cannot
        // silently get the other's entry.
        cancel = 2131820642;
        // Sets cancel_1 to 2131820643, between cancel (2131820642) and cancel_purchase
        // (2131820644). Only this field and cancel come from the static block. cancel_purchase is
        // a constant variable declared with its initializer. The difference matters only for
        // switch labels, annotation values and when a changed value reaches code that uses the
        // field.
        cancel_1 = 2131820643;
        // Sets competition to 2131820698, one above common_signin_button_text_long (2131820697).
        // confirm, the next blank field, takes 2131820699 on the following line. The two blank
        // fields thus sit side by side in the number sequence, just as they sit side by side in
        // the declarations.
        competition = 2131820698;
        // Sets confirm to 2131820699, just before connection_error (2131820700). A read of
        // StringIds.confirm from another class fetches the field from this class at run time. That
        // read first makes the JVM run this static block if it has not run yet, so callers never
        // see an unassigned value from outside.
        confirm = 2131820699;
        // Sets copy_successfully to 2131820703, between content_is_empty (2131820702) and
        // corner_kick (2131820704). Because callers fetch this field's value at run time rather
        // than having it fixed into their own code, editing the number here reaches every user of
        // the field. Users of inline constants like corner_kick may keep the old number until
        // their own code is rebuilt.
        copy_successfully = 2131820703;
        // Sets cutoff to 2131820708, one above curve_data (2131820707) and one below d
        // (2131820709). No other line in this block writes cutoff. Java rejects a second write to
        // a final field, so this number is the field's only value for the life of the class.
        cutoff = 2131820708;
        // Sets delay_1 to 2131820716, one above delay (2131820715) and one below delete_account
        // (2131820717). delay itself is an inline constant. Code that switches over delay can
        // therefore use it as a case label, while delay_1 must be compared with == instead.
        delay_1 = 2131820716;
        // Sets done to 2131820723, between difference_curve (2131820722) and download
        // (2131820724). Inside this static block, reading done by its simple name before this line
        // would be rejected, because the field is not yet definitely assigned. A qualified read,
        // StringIds.done, placed earlier in the block would compile and see the int default 0.
        done = 2131820723;
        // Sets first_half_ to 2131820757, one above first_half (2131820756). The two names differ
        // only by a trailing underscore, but the values differ by one. Switching a caller from one
        // to the other therefore changes which number it uses, even though the names look almost
        // alike.
        first_half_ = 2131820757;
        // Sets follow to 2131820758, one above first_half_ (2131820757) and one below follow_teams
        // (2131820759). Together with first_half_ on the previous line, this gives two
        // neighbouring blank fields with neighbouring values. A run of consecutive fields can
        // therefore come entirely from this block.
        follow = 2131820758;
        // Sets follow_the_anchor_for_more_exciting_content to 2131820760, one above follow_teams
        // (2131820759). This line starts three consecutive blank fields whose values follow on
        // directly: 2131820760, 2131820761 and 2131820762. Together they fill the run between
        // follow_teams and follow_the_host_and_lock_in_the_live_highlights (2131820763).
        follow_the_anchor_for_more_exciting_content = 2131820760;
        // Sets follow_the_anchor_lighten_up_the_scene to 2131820761, the middle of the three
        // consecutive values assigned on these lines. Because the field is an int and not a
        // constant variable, its value cannot be folded into a constant expression elsewhere. For
        // example, StringIds.follow_the_anchor_lighten_up_the_scene + 1 is computed when it runs,
        // not fixed beforehand.
        follow_the_anchor_lighten_up_the_scene = 2131820761;
        // Sets follow_the_host to 2131820762, one below
        // follow_the_host_and_lock_in_the_live_highlights (2131820763). This closes the run of
        // three blank fields begun two lines up. If a new field were inserted between these names
        // with an inline value, it would need a number not already held by these three fields to
        // keep every value distinct.
        follow_the_host = 2131820762;
        // Sets football to 2131820766, between followed_match (2131820765) and forbidden
        // (2131820767). The value only ever reaches callers through this field. Nothing in this
        // class reads it, so changing it affects only code outside the class that uses
        // StringIds.football.
        football = 2131820766;
        // Sets goal_1 to 2131820785, between goal (2131820784) and goal_2 (2131820786). Of the
        // three goal fields, only goal_1 is assigned here; the other two are inline constants. A
        // switch over all three would therefore compile only with goal and goal_2 as case labels.
        goal_1 = 2131820785;
        // Sets half_time_ to 2131820795, between half_time (2131820794) and half_time_1
        // (2131820796). The names differ by a trailing underscore or digit, but each number is
        // distinct. Picking the wrong one of these similar fields yields a different id rather
        // than an error, so the names must be matched exactly.
        half_time_ = 2131820795;
        // Sets home_1 to 2131820802, one above home (2131820801) and one below home_2
        // (2131820803). The numbers follow the declaration order here as well. This keeps home,
        // home_1 and home_2 in a contiguous block of three values, with only the middle one coming
        // from the static block.
        home_1 = 2131820802;
        // Sets home_record to 2131820805, one above home__away (2131820804). The next blank field,
        // hot, receives 2131820806 on the following line. Because the static block assigns no
        // field from another, neither of these two values depends on anything set earlier in the
        // block.
        home_record = 2131820805;
        // Sets hot to 2131820806, just below hot_match (2131820807). Since the field is final,
        // code elsewhere cannot assign StringIds.hot. Any attempt outside this static block is
        // rejected, so 2131820806 is the only value any reader of the field can get once the class
        // is initialized.
        hot = 2131820806;
        // Sets in_ to 2131820815, below initial_offer (2131820816) and above important_match
        // (2131820813). The name is used exactly as declared, including its trailing underscore.
        // Referring to it with a different spelling names a different field, or no field at all.
        in_ = 2131820815;
        // Sets injury_time to 2131820818, between injuried (2131820817) and inplay_odds
        // (2131820819). Like every field this block assigns, it is public. So any class that can
        // see StringIds can read the value, and the final modifier is what stops such a class from
        // changing it.
        injury_time = 2131820818;
        // Sets interruption to 2131820821, between intercept (2131820820) and
        // item_view_role_description (2131820822). The int range has ample room above this number.
        // Values near 2131821260, the highest shown, are still about 16 million below the int
        // maximum of 2147483647, so simple increments here cannot overflow.
        interruption = 2131820821;
        // Sets live_room to 2131820839, one above live_match (2131820838) and one below load_cost
        // (2131820840). A caller that keeps this id in a long or a wider type gets the same
        // number, because widening from int keeps the value. Narrowing to a short or a byte would
        // cut it down and lose the id.
        live_room = 2131820839;
        // Sets lose to 2131820845, between login_successfully (2131820844) and lose_ball
        // (2131820846). Together with lose_streak two lines further on, lose makes a pair of blank
        // fields separated by one inline constant. That shows the static block's fields need not
        // be next to each other in the declarations.
        lose = 2131820845;
        // Sets lose_streak to 2131820847, between lose_ball (2131820846) and loss_point
        // (2131820848). With lose at 2131820845, the three related names hold three numbers in a
        // row. Only the inline lose_ball among them can be used where a constant expression is
        // required.
        lose_streak = 2131820847;
        // Sets matches to 2131820854, between match_type_1 (2131820853) and matches_1
        // (2131820855). The field is read the same way as an inline one: StringIds.matches yields
        // the int. The difference for users is limited to places that need a constant, such as
        // case labels and annotation values.
        matches = 2131820854;
        // Sets new_comments to 2131820944, one above network_exception (2131820943) and one below
        // new_password (2131820945). Java runs this static block only once per class loader that
        // loads the class. Every reader in the same loader therefore sees 2131820944 for the
        // lifetime of the program.
        new_comments = 2131820944;
        // Sets not_started_109 to 2131820956, between not_started (2131820955) and notice
        // (2131820957). The suffix is part of the name as declared. The field holds a number of
        // its own, one above the plain not_started, so the two can be compared as distinct ids.
        not_started_109 = 2131820956;
        // Sets over_2 to 2131820973, one above over_1 (2131820972) and one below overtime
        // (2131820974). over, over_1 and over_2 take three consecutive values: 2131820971,
        // 2131820972 and 2131820973. Only the last of them is assigned in this block.
        over_2 = 2131820973;
        // Sets overtime_109 to 2131820975, one above overtime (2131820974). This line begins three
        // consecutive blank fields. overtime_109, overview and own_goal get 2131820975, 2131820976
        // and 2131820977, ending just below pass (2131820978).
        overtime_109 = 2131820975;
        // Sets overview to 2131820976, between overtime_109 (2131820975) and own_goal
        // (2131820977). The field's name has no special meaning in this class. It is one int among
        // the others, and its value matters only to code outside this file that reads
        // StringIds.overview.
        overview = 2131820976;
        // Sets own_goal to 2131820977, the last of the three consecutive blank fields, one below
        // pass (2131820978). Removing this assignment alone would leave own_goal never assigned.
        // Java rejects that at build time, so the class cannot end up with a blank field silently
        // left at 0.
        own_goal = 2131820977;
        // Sets penalty_goal to 2131820989, one above payment_successful (2131820988) and one below
        // penalty_goal_ (2131820990). penalty_goal_ differs only by a trailing underscore and is
        // an inline constant. A switch could therefore name penalty_goal_ as a case label but not
        // penalty_goal.
        penalty_goal = 2131820989;
        // Sets penalty_missed to 2131820993, between penalty_kick_1 (2131820992) and
        // penalty_shootout (2131820994). The field belongs to the class, not to any instance.
        // Reading it through an instance expression still yields this same single value, and the
        // expression's own value plays no part in the result.
        penalty_missed = 2131820993;
        // Sets pending_1 to 2131820996, between pending (2131820995) and pending_payment
        // (2131820997). Each such read yields an int compared by value, not by identity. Two
        // callers holding 2131820996 hold the same id whether they got it from this field or from
        // the same literal.
        pending_1 = 2131820996;
        // Sets player to 2131821008, one above pickerview_year (2131821007) and one below
        // please_enter_phone_number (2131821009). Here the number moves into the 2131821xxx range
        // that the rest of the class continues in. That range change is only a digit carry from
        // 2131820999 to 2131821000 in the shown values.
        player = 2131821008;
        // Sets points to 2131821012, one above please_provide_a_valid_email_address (2131821011)
        // and one below points_1 (2131821013). The pair points and points_1 again mixes one blank
        // field with one inline constant. The value only has to stay distinct from its neighbours
        // for comparisons between them to work.
        points = 2131821012;
        // Sets popular to 2131821014, between points_1 (2131821013) and popular_live (2131821015).
        // A value assigned here has the same int type and range rules as an inline one. The only
        // differences are when it becomes available, at class initialization, and where it may be
        // used.
        popular = 2131821014;
        // Sets presentedtotheanchor to 2131821062, one above presentedtohost (2131821061) and one
        // below press_again_to_exit (2131821063). The two presentedto fields look alike but hold
        // numbers one apart. Replacing one with the other in a caller changes the id passed on,
        // with no warning.
        presentedtotheanchor = 2131821062;
        // Sets preview to 2131821064, between press_again_to_exit (2131821063) and previous
        // (2131821065). preview and previous differ by few letters but have distinct numbers.
        // Callers that choose between them by name get different ints, and == tells them apart.
        preview = 2131821064;
        // Sets q_109 to 2131821076, one above q_1 (2131821075). This begins the q_ series assigned
        // here, which runs through q_end_2 at 2131821084. Inline constants q_2 (2131821078) and
        // q_3 (2131821080) are interleaved with the blank fields.
        q_109 = 2131821076;
        // Sets q_1_109 to 2131821077, between q_109 (2131821076) and q_2 (2131821078). The value
        // is one above the previous line's value. Together with the inline neighbours, the
        // sequence 2131821076 to 2131821078 runs without repeating a number.
        q_1_109 = 2131821077;
        // Sets q_2_109 to 2131821079, between q_2 (2131821078) and q_3 (2131821080). Like the
        // other fields in this block, it can be read by code in any package because it is public.
        // It cannot be reassigned there because it is final.
        q_2_109 = 2131821079;
        // Sets q_3_109 to 2131821081, one above q_3 (2131821080) and one below q_end (2131821082).
        // That completes the alternation in which each plain q_ field is an inline constant and
        // its _109 counterpart is assigned here, one number higher.
        q_3_109 = 2131821081;
        // Sets q_end to 2131821082. This starts three blank fields in a row whose values are
        // 2131821082, 2131821083 and 2131821084, ending just below quarter_score (2131821085).
        // None of these assignments reads another field, so their order within the block does not
        // change any value.
        q_end = 2131821082;
        // Sets q_end_1 to 2131821083, between q_end (2131821082) and q_end_2 (2131821084). The
        // three q_end fields are all assigned in this block. So none of them may serve as a switch
        // case label, and code that branches among them must compare with ==.
        q_end_1 = 2131821083;
        // Sets q_end_2 to 2131821084, one below quarter_score (2131821085). This ends the run of
        // three blank q_end fields. The next inline declaration, quarter_score, continues the
        // sequence with the next number, so the series carries on past the run without a repeated
        // value.
        q_end_2 = 2131821084;
        // Sets ranking to 2131821087, between quarter_score_1 (2131821086) and ranking_1
        // (2131821088). ranking_1 is declared inline and is a constant variable. The two related
        // fields therefore differ in where they may be used, though both hold plain ints one
        // apart.
        ranking = 2131821087;
        // Sets red_card to 2131821098, between red_and_yellow_card (2131821097) and red_card_1
        // (2131821099). Three card-related names occupy three consecutive numbers. Only red_card
        // among them takes its value from this block, so only it is excluded from
        // constant-expression uses.
        red_card = 2131821098;
        // Sets refresh to 2131821101, between redyellow_card (2131821100) and refreshing
        // (2131821102). If the class fails to initialize for some other reason, the JVM marks it
        // as erroneous. Reads of refresh then throw NoClassDefFoundError rather than returning a
        // value, since they depend on this block completing.
        refresh = 2131821101;
        // Sets same_home_and_away to 2131821118, between same_competition (2131821117) and sample
        // (2131821119). The literal is written in decimal, like every value in this class.
        // Changing it means entering the full ten-digit number, and a single mistyped digit yields
        // a different but still valid int.
        same_home_and_away = 2131821118;
        // Sets second_half_1 to 2131821127, one above second_half (2131821126) and one below
        // secret (2131821128). The paired names second_half and second_half_1 map to consecutive
        // ints. Only the suffixed one comes from this block, just as with first_half and
        // first_half_ earlier.
        second_half_1 = 2131821127;
        // Sets send_1 to 2131821133, between send (2131821132) and send_2 (2131821134). The three
        // send fields form a consecutive series in which only the middle one is assigned here.
        // Reordering the declarations would not change any of these numbers, because each is given
        // explicitly.
        send_1 = 2131821133;
        // Sets send_a_gift to 2131821135, one above send_2 (2131821134) and one below
        // sending_an_email_to (2131821136). Since the assignment is a plain int store with no
        // computation, it cannot fail. Initializing the class therefore cannot throw because of
        // this line.
        send_a_gift = 2131821135;
        // Sets shootout to 2131821142, between sex (2131821141) and shot (2131821143). The value
        // 2131821142 appears on no other line shown. So a caller comparing an int against
        // StringIds.shootout matches only this field's id among those declared in the class.
        shootout = 2131821142;
        // Sets skip to 2131821151, between sign_inup (2131821150) and somethingiswrong
        // (2131821152). A caller can store this int in a collection only by boxing it to Integer.
        // Two boxed copies of 2131821151 should then be compared with equals, not ==, because
        // values this large are outside the range Integer.valueOf caches.
        skip = 2131821151;
        // Sets starting_lineup to 2131821174, one above srl_header_update (2131821173) and one
        // below statistical (2131821175). The field sits right after the long run of srl_ inline
        // constants. None of those is assigned in this block, so they remain usable as case
        // labels.
        starting_lineup = 2131821174;
        // Sets substitution to 2131821179, between subsections (2131821178) and
        // successful_recharge (2131821180). Reads of StringIds.substitution through reflection
        // also see 2131821179 once the class is initialized. Reflective writes to a static final
        // field like this one fail with IllegalAccessException instead of changing it.
        substitution = 2131821179;
        // Sets team to 2131821186, between tcp_speed (2131821185) and team_1 (2131821187). team
        // and team_1 follow the same pattern as the other suffixed pairs: the two hold consecutive
        // numbers, and the plain name is the one assigned here.
        team = 2131821186;
        // Sets the_live_broadcast_has_ended_thanks_for_watching to 2131821201, between
        // the_latest_version_of (2131821200) and the_network_is_stuck_switch_to_ld (2131821202).
        // The length of a field name has no bearing on its value. This long name holds an int of
        // the same form and range as the shortest ones.
        the_live_broadcast_has_ended_thanks_for_watching = 2131821201;
        // Sets w_1 to 2131821238, between w (2131821237) and waist (2131821239). Only the number
        // is set here. The field is read and compared like any other int in the class, and its
        // value stays distinct from both neighbours.
        w_1 = 2131821238;
        // Sets win to 2131821246, one above when_an_event_occurs_the_popup_will_push_a_message
        // (2131821245). This begins two consecutive blank fields: win at 2131821246 and win_rate
        // at 2131821247. Then comes the inline win_rate_ at 2131821248.
        win = 2131821246;
        // Sets win_rate to 2131821247, between win (2131821246) and win_rate_ (2131821248).
        // win_rate and win_rate_ differ only by the underscore and by one in value. Code must name
        // the intended field exactly, since either spelling compiles and gives a valid but
        // different id.
        win_rate = 2131821247;
        // Sets wl to 2131821249, one above win_rate_ (2131821248) and one below
        // wrong_email_or_password (2131821250). As with the other assignments, this is the field's
        // only write. The final modifier makes the value fixed after class initialization.
        wl = 2131821249;
        // Sets yellow_card to 2131821252, between x (2131821251) and yellow_card_1 (2131821253).
        // As with red_card, the plain name is the blank field and the suffixed name is the inline
        // constant, one number higher.
        yellow_card = 2131821252;
        // Sets
        // your_account_has_been_banned_for_violating_platform_regulations_you_can_speak_after_xxxxxx
        // to 2131821256. It sits between you_need_to_be_logged_in_to_view_the_following
        // (2131821255) and the next your_account field (2131821257). This is the last line of the
        // static block. When it finishes, class initialization completes and every blank field of
        // the class holds its assigned number.
        your_account_has_been_banned_for_violating_platform_regulations_you_can_speak_after_xxxxxx = 2131821256;
    }
}
