/*
 * Maps names to fixed int identifiers. Every member is a public static final int, and there are no
 * methods and no mutable state, so other code simply reads ResourceIds.<name> wherever it needs
 * one of these numbers, and the one ordering that matters is class initialization. Most fields get
 * a literal on their declaration, which makes them compile-time constants that javac substitutes
 * into each reading class. Thirteen are declared without one and get their numbers in the static
 * block at the end, so reads of those go to this class at run time and start its initialization.
 * Across the 706 declarations the values climb from 2131820544 to 2131821260 in declaration order,
 * one apart except at eleven skipped numbers, so no two names share a value.
 */
package app.resources;

/**
 * Marked final so no subclass can add to or hide these names. No constructor is declared, so Java
 * still supplies a public no-argument one, but an instance would carry nothing because the class
 * holds static fields alone; callers reach them through the class name.
 */
public final class ResourceIds {
    /**
     * Its initializer is a literal, so N_A is a constant variable: a class that reads it has
     * 2131820544 substituted at compile time, and a changed number here reaches that class only
     * after it is recompiled too. The same holds for each field below whose declaration carries
     * its own literal.
     */
    public final static int N_A             =2131820544;
    /**
     * The six TrackType_ names hold 2131820545 through 2131820550 in alphabetical order, audio
     * lowest and video highest. Only the field name links a number to a kind, so code should
     * compare against these fields rather than compute one from another by adding an offset.
     */
    public final static int TrackType_audio             =2131820545;
    public final static int TrackType_metadata             =2131820546;
    public final static int TrackType_subtitle             =2131820547;
    public final static int TrackType_timedtext             =2131820548;
    public final static int TrackType_unknown             =2131820549;
    public final static int TrackType_video             =2131820550;
    /**
     * The six VideoView_ar_ entries take 2131820551 through 2131820556, sorted by suffix, so 16_9
     * comes before 4_3 and match_parent is last. Anyone cycling through them should keep an
     * explicit list of the fields, because their numeric order follows spelling alone.
     */
    public final static int VideoView_ar_16_9_fit_parent             =2131820551;
    public final static int VideoView_ar_4_3_fit_parent             =2131820552;
    public final static int VideoView_ar_aspect_fill_parent             =2131820553;
    public final static int VideoView_ar_aspect_fit_parent             =2131820554;
    public final static int VideoView_ar_aspect_wrap_content             =2131820555;
    public final static int VideoView_ar_match_parent             =2131820556;
    /**
     * VideoView_error_button, the invalid_progressive_playback text and the unknown text hold
     * 2131820557, 2131820558 and 2131820559. They are three separate values, so a check for one
     * error entry does not match the others.
     */
    public final static int VideoView_error_button             =2131820557;
    public final static int VideoView_error_text_invalid_progressive_playback             =2131820558;
    public final static int VideoView_error_text_unknown             =2131820559;
    /**
     * The four VideoView_player_ names run from 2131820560 to 2131820563, with _none highest
     * because the names are in sorted order; a field's position among them says nothing beyond its
     * spelling.
     */
    public final static int VideoView_player_AndroidMediaPlayer             =2131820560;
    public final static int VideoView_player_IjkExoMediaPlayer             =2131820561;
    public final static int VideoView_player_IjkMediaPlayer             =2131820562;
    public final static int VideoView_player_none             =2131820563;
    /**
     * VideoView_render_none, _surface_view and _texture_view are 2131820564, 2131820565 and
     * 2131820566, right after the player group. The VideoView_ prefix as a whole therefore covers
     * the unbroken run 2131820551 to 2131820566, sixteen values.
     */
    public final static int VideoView_render_none             =2131820564;
    public final static int VideoView_render_surface_view             =2131820565;
    public final static int VideoView_render_texture_view             =2131820566;
    /**
     * A leading underscore is legal in a Java identifier, so this field and the _hour names after
     * it are ordinary constants. They sit after the capitalised names and before the lowercase
     * ones, which matches where the underscore falls in character order, and they begin at
     * 2131820567.
     */
    public final static int __your_verification_code_of_bola             =2131820567;
    /**
     * _hour, _hours and _hours_1 are 2131820568, 2131820569 and 2131820570, three distinct values.
     * Swapping the singular and plural forms at a call site selects a different entry even though
     * the names differ by one letter.
     */
    public final static int _hour             =2131820568;
    public final static int _hours             =2131820569;
    public final static int _hours_1             =2131820570;
    public final static int a_cache             =2131820571;
    public final static int a_sent_c_in_bs_live_room             =2131820572;
    /**
     * The abc_ block spans 2131820573 to 2131820599, twenty-seven consecutive values with no gap.
     * A range test from abc_action_bar_home_description to abc_toolbar_collapse_description picks
     * out exactly this prefix, but only while no other name is inserted inside it.
     */
    public final static int abc_action_bar_home_description             =2131820573;
    public final static int abc_action_bar_up_description             =2131820574;
    public final static int abc_action_menu_overflow_description             =2131820575;
    public final static int abc_action_mode_done             =2131820576;
    public final static int abc_activity_chooser_view_see_all             =2131820577;
    public final static int abc_activitychooserview_choose_application             =2131820578;
    /**
     * abc_capital_off is 2131820579 and abc_capital_on is 2131820580. Off comes first purely by
     * spelling, so mapping a boolean to these by adding 0 or 1 would rest on that ordering staying
     * put.
     */
    public final static int abc_capital_off             =2131820579;
    public final static int abc_capital_on             =2131820580;
    /**
     * Nine abc_menu_..._shortcut_label names fill 2131820581 to 2131820589.
     * abc_prepend_shortcut_label follows at 2131820590 but lacks the menu_ part, so a prefix match
     * on abc_menu_ leaves it out.
     */
    public final static int abc_menu_alt_shortcut_label             =2131820581;
    public final static int abc_menu_ctrl_shortcut_label             =2131820582;
    public final static int abc_menu_delete_shortcut_label             =2131820583;
    public final static int abc_menu_enter_shortcut_label             =2131820584;
    public final static int abc_menu_function_shortcut_label             =2131820585;
    public final static int abc_menu_meta_shortcut_label             =2131820586;
    public final static int abc_menu_shift_shortcut_label             =2131820587;
    public final static int abc_menu_space_shortcut_label             =2131820588;
    public final static int abc_menu_sym_shortcut_label             =2131820589;
    public final static int abc_prepend_shortcut_label             =2131820590;
    public final static int abc_search_hint             =2131820591;
    /**
     * The five abc_searchview_description_ entries are 2131820592 through 2131820596, from clear
     * to voice. abc_search_hint, just before them at 2131820591, belongs to a different prefix
     * despite the shared search stem.
     */
    public final static int abc_searchview_description_clear             =2131820592;
    public final static int abc_searchview_description_query             =2131820593;
    public final static int abc_searchview_description_search             =2131820594;
    public final static int abc_searchview_description_submit             =2131820595;
    public final static int abc_searchview_description_voice             =2131820596;
    public final static int abc_shareactionprovider_share_with             =2131820597;
    public final static int abc_shareactionprovider_share_with_application             =2131820598;
    public final static int abc_toolbar_collapse_description             =2131820599;
    /**
     * about_us, at 2131820600, is the first value after the abc_ run, so the range test for that
     * prefix ends one below it.
     */
    public final static int about_us             =2131820600;
    public final static int account_cancelled_successfully             =2131820601;
    public final static int account_details             =2131820602;
    public final static int achievements             =2131820603;
    public final static int add_floating_window             =2131820604;
    public final static int after_the_account_is_cancelled_it_cannot_be_recovered_are_you_sure_you_want_to_cancel             =2131820605;
    public final static int agree             =2131820606;
    public final static int allow_sound             =2131820607;
    public final static int allow_vibration             =2131820608;
    public final static int anchor             =2131820609;
    public final static int and             =2131820610;
    public final static int app_name             =2131820611;
    public final static int appbar_scrolling_view_behavior             =2131820612;
    /**
     * Month names sit where their spelling puts them: april is 2131820613 and august 2131820619,
     * while february is 2131820747 and september 2131821137. A month index therefore cannot be
     * turned into one of these ids by an offset, and a lookup has to list the twelve month fields
     * explicitly.
     */
    public final static int april             =2131820613;
    public final static int are_you_sure_to_log_out_             =2131820614;
    /**
     * This entry (2131820615) and are_you_sure_youre_not_following_this_anchor_anymore
     * (2131820616) are separate constants with neighbouring values. Picking the wrong one at a
     * call site compiles without complaint, so the exact field name matters.
     */
    public final static int are_you_sure_you_are_no_longer_following__this_anchor             =2131820615;
    public final static int are_you_sure_youre_not_following_this_anchor_anymore             =2131820616;
    public final static int asian_handicap             =2131820617;
    public final static int assist             =2131820618;
    public final static int august             =2131820619;
    public final static int authorization_cancelled             =2131820620;
    public final static int authorization_failed             =2131820621;
    public final static int avatar             =2131820622;
    public final static int avatar_selection             =2131820623;
    public final static int away             =2131820624;
    public final static int away_record             =2131820625;
    public final static int back_to_today             =2131820626;
    /**
     * Declared without an initializer, so this is a blank final that the static block must assign
     * exactly once; the compiler rejects the class if that assignment is removed or duplicated.
     * Its value, 2131820627, fills the slot between back_to_today at 2131820626 and battle at
     * 2131820628. It is not a constant expression, so it cannot be a switch case label, and
     * readers fetch it from this class at run time.
     */
    public final static int basketball;
    public final static int battle             =2131820628;
    public final static int battle_statslast_games             =2131820629;
    public final static int before_the_game             =2131820630;
    public final static int bench             =2131820631;
    public final static int billing_details             =2131820632;
    public final static int bit_rate             =2131820633;
    public final static int block             =2131820634;
    public final static int bola_tv             =2131820635;
    public final static int bottom_sheet_behavior             =2131820636;
    public final static int bottomsheet_action_expand_halfway             =2131820637;
    public final static int busy_server             =2131820638;
    public final static int by_logging_in_you_accept             =2131820639;
    public final static int by_logging_in_you_agree_to_our             =2131820640;
    public final static int by_signing_in_you_accept_the_terms_of_use_and_privacy_policy             =2131820641;
    /**
     * cancel (2131820642), cancel_1 (2131820643) and cancel_purchase (2131820644) are three
     * distinct values. A numeric suffix creates a separate entry, so a caller holding one will not
     * pass an equality test against another.
     */
    public final static int cancel             =2131820642;
    public final static int cancel_1             =2131820643;
    public final static int cancel_purchase             =2131820644;
    public final static int change_data             =2131820645;
    public final static int character_counter_content_description             =2131820646;
    public final static int character_counter_overflowed_content_description             =2131820647;
    public final static int character_counter_pattern             =2131820648;
    public final static int chip_text             =2131820649;
    public final static int clear_text_end_icon_content_description             =2131820650;
    public final static int click_on_a_player_to_view_individual_stats             =2131820651;
    public final static int click_or_pull_up_to_load_more             =2131820652;
    public final static int click_to_try_again             =2131820653;
    public final static int close             =2131820654;
    /**
     * This value, 2131820656, comes after close at 2131820654. No field here holds 2131820655, the
     * first of eleven skipped numbers, so from this declaration on a field's value is N_A plus its
     * position counted from N_A plus one.
     */
    public final static int com_facebook_device_auth_instructions             =2131820656;
    public final static int com_facebook_image_download_unknown_error             =2131820657;
    public final static int com_facebook_internet_permission_error_message             =2131820658;
    public final static int com_facebook_internet_permission_error_title             =2131820659;
    public final static int com_facebook_like_button_liked             =2131820660;
    public final static int com_facebook_like_button_not_liked             =2131820661;
    public final static int com_facebook_loading             =2131820662;
    public final static int com_facebook_loginview_cancel_action             =2131820663;
    public final static int com_facebook_loginview_log_in_button             =2131820664;
    public final static int com_facebook_loginview_log_in_button_continue             =2131820665;
    public final static int com_facebook_loginview_log_in_button_long             =2131820666;
    public final static int com_facebook_loginview_log_out_action             =2131820667;
    public final static int com_facebook_loginview_log_out_button             =2131820668;
    public final static int com_facebook_loginview_logged_in_as             =2131820669;
    public final static int com_facebook_loginview_logged_in_using_facebook             =2131820670;
    public final static int com_facebook_send_button_text             =2131820671;
    public final static int com_facebook_share_button_text             =2131820672;
    public final static int com_facebook_smart_device_instructions             =2131820673;
    public final static int com_facebook_smart_device_instructions_or             =2131820674;
    public final static int com_facebook_smart_login_confirmation_cancel             =2131820675;
    public final static int com_facebook_smart_login_confirmation_continue_as             =2131820676;
    public final static int com_facebook_smart_login_confirmation_title             =2131820677;
    public final static int com_facebook_tooltip_default             =2131820678;
    public final static int coming_soon             =2131820679;
    /**
     * The eighteen names from here down to common_signin_button_text_long share the common_ prefix
     * and the unbroken range 2131820680 to 2131820697.
     */
    public final static int common_google_play_services_enable_button             =2131820680;
    public final static int common_google_play_services_enable_text             =2131820681;
    public final static int common_google_play_services_enable_title             =2131820682;
    public final static int common_google_play_services_install_button             =2131820683;
    public final static int common_google_play_services_install_text             =2131820684;
    public final static int common_google_play_services_install_title             =2131820685;
    public final static int common_google_play_services_notification_channel_name             =2131820686;
    public final static int common_google_play_services_notification_ticker             =2131820687;
    public final static int common_google_play_services_unknown_issue             =2131820688;
    public final static int common_google_play_services_unsupported_text             =2131820689;
    public final static int common_google_play_services_update_button             =2131820690;
    public final static int common_google_play_services_update_text             =2131820691;
    public final static int common_google_play_services_update_title             =2131820692;
    public final static int common_google_play_services_updating_text             =2131820693;
    public final static int common_google_play_services_wear_update_text             =2131820694;
    public final static int common_open_on_phone             =2131820695;
    public final static int common_signin_button_text             =2131820696;
    public final static int common_signin_button_text_long             =2131820697;
    public final static int competition             =2131820698;
    public final static int confirm             =2131820699;
    public final static int connection_error             =2131820700;
    public final static int consumer_details             =2131820701;
    public final static int content_is_empty             =2131820702;
    public final static int copy_successfully             =2131820703;
    public final static int corner_kick             =2131820704;
    public final static int corner_kick_1             =2131820705;
    public final static int countryregion             =2131820706;
    public final static int curve_data             =2131820707;
    public final static int cutoff             =2131820708;
    public final static int d             =2131820709;
    public final static int data             =2131820710;
    public final static int date             =2131820711;
    public final static int december             =2131820712;
    /**
     * delay is 2131820715, while december just above is 2131820712. 2131820713 and 2131820714
     * belong to no field here, so this skip is two wide and the running excess over position grows
     * to three: delay sits at position 712 from N_A yet holds N_A plus 715.
     */
    public final static int delay             =2131820715;
    public final static int delay_1             =2131820716;
    public final static int delete_account             =2131820717;
    public final static int delete_floating_window             =2131820718;
    public final static int deletion             =2131820719;
    public final static int diamond_recharge             =2131820720;
    public final static int diamonds             =2131820721;
    public final static int difference_curve             =2131820722;
    public final static int done             =2131820723;
    public final static int download             =2131820724;
    public final static int during_the_game             =2131820725;
    public final static int eastern_ranking             =2131820726;
    public final static int email             =2131820727;
    public final static int email_format_error             =2131820728;
    public final static int email_verification_code_will_be_sent_to             =2131820729;
    public final static int en             =2131820730;
    /**
     * These three are ordered by spelling, not by game order: ..._nd_quarter is 2131820731,
     * ..._rd_quarter 2131820732 and ..._st_quarter 2131820733. Code that steps through quarters by
     * adding to an id would reach the wrong entry, so it should name each field.
     */
    public final static int end_of_the_nd_quarter             =2131820731;
    public final static int end_of_the_rd_quarter             =2131820732;
    public final static int end_of_the_st_quarter             =2131820733;
    public final static int enter_your_email_address_to_change_your_password             =2131820734;
    public final static int error_icon_content_description             =2131820735;
    public final static int event_type             =2131820736;
    public final static int event_type_1             =2131820737;
    public final static int exit             =2131820738;
    public final static int exposed_dropdown_menu_content_description             =2131820739;
    public final static int fab_transformation_scrim_behavior             =2131820740;
    public final static int fab_transformation_sheet_behavior             =2131820741;
    public final static int facebook_app_id             =2131820742;
    public final static int facebook_client_token             =2131820743;
    /**
     * Blank final, given 2131820744 by the static block. That is exactly the hole between
     * facebook_client_token at 2131820743 and fb_login_protocol_scheme at 2131820745, and like
     * basketball this field cannot serve as a switch case label.
     */
    public final static int favorites;
    public final static int fb_login_protocol_scheme             =2131820745;
    public final static int fcm_fallback_notification_channel_label             =2131820746;
    public final static int february             =2131820747;
    public final static int female             =2131820748;
    public final static int ferocious_tackle             =2131820749;
    public final static int fg             =2131820750;
    public final static int field_goals             =2131820751;
    public final static int field_rating             =2131820752;
    /**
     * final alone is a reserved word in Java and cannot name a field, so this identifier carries a
     * trailing underscore; callers must write final_, and it holds 2131820753.
     */
    public final static int final_             =2131820753;
    public final static int finish             =2131820754;
    /**
     * first_half is 2131820756 and finish above it is 2131820754. 2131820755 is skipped, which
     * raises the excess over position to four from here.
     */
    public final static int first_half             =2131820756;
    public final static int first_half_             =2131820757;
    /**
     * Blank final set to 2131820758 in the static block, between first_half_ at 2131820757 and
     * follow_teams at 2131820759. The names beginning with follow therefore form the unbroken run
     * 2131820758 to 2131820765, ending with followed_match.
     */
    public final static int follow;
    public final static int follow_teams             =2131820759;
    public final static int follow_the_anchor_for_more_exciting_content             =2131820760;
    public final static int follow_the_anchor_lighten_up_the_scene             =2131820761;
    public final static int follow_the_host             =2131820762;
    public final static int follow_the_host_and_lock_in_the_live_highlights             =2131820763;
    public final static int follow_the_match             =2131820764;
    public final static int followed_match             =2131820765;
    /**
     * Blank final assigned 2131820766 below. It is the only number between followed_match at
     * 2131820765 and forbidden at 2131820767, so giving it a different number in the static block
     * would leave that slot empty and could clash with a value another field already holds.
     */
    public final static int football;
    public final static int forbidden             =2131820767;
    public final static int forbidden_time             =2131820768;
    public final static int forgot_password             =2131820769;
    public final static int foul             =2131820770;
    public final static int fouls             =2131820771;
    public final static int fps             =2131820772;
    public final static int free_throws             =2131820773;
    public final static int friday             =2131820774;
    public final static int ft             =2131820775;
    public final static int full_score             =2131820776;
    public final static int full_time_score             =2131820777;
    public final static int game_interruption             =2131820778;
    public final static int game_postponed             =2131820779;
    public final static int game_record             =2131820780;
    /**
     * gift is 2131820782 while game_record is 2131820780, leaving 2131820781 held by no field; the
     * excess over position becomes five.
     */
    public final static int gift             =2131820782;
    public final static int gl             =2131820783;
    /**
     * goal, goal_1 and goal_2 are 2131820784, 2131820785 and 2131820786. The suffixes make three
     * separate entries, and goal_difference at 2131820787 is a fourth.
     */
    public final static int goal             =2131820784;
    public final static int goal_1             =2131820785;
    public final static int goal_2             =2131820786;
    public final static int goal_difference             =2131820787;
    /**
     * Four numbers, 2131820788 through 2131820791, lie between goal_difference and this
     * declaration. It is the widest skip in the table and lifts the excess over position from five
     * to nine.
     */
    public final static int gp             =2131820792;
    public final static int gp_1             =2131820793;
    /**
     * half_time, half_time_ and half_time_1 are 2131820794, 2131820795 and 2131820796, and
     * half_time_score and halftime_score follow at 2131820797 and 2131820798. Names that differ
     * only by an underscore are still distinct constants, so a misplaced underscore selects a
     * different value without any compile error.
     */
    public final static int half_time             =2131820794;
    public final static int half_time_             =2131820795;
    public final static int half_time_1             =2131820796;
    public final static int half_time_score             =2131820797;
    public final static int halftime_score             =2131820798;
    public final static int hide_bottom_view_on_scroll_behavior             =2131820799;
    public final static int hit_rate             =2131820800;
    public final static int home             =2131820801;
    public final static int home_1             =2131820802;
    /**
     * Blank final given 2131820803 in the static block. It completes the sequence home at
     * 2131820801, home_1 at 2131820802, home_2, then home__away at 2131820804 with its doubled
     * underscore.
     */
    public final static int home_2;
    public final static int home__away             =2131820804;
    public final static int home_record             =2131820805;
    /**
     * Blank final; the static block sets it to 2131820806, between home_record at 2131820805 and
     * hot_match at 2131820807.
     */
    public final static int hot;
    public final static int hot_match             =2131820807;
    public final static int i_see             =2131820808;
    public final static int icon_content_description             =2131820809;
    public final static int if_you_want_to_modify_the_host_exclusive_information_please_go_to_the_host_work_background             =2131820810;
    public final static int ijkplayer_dummy             =2131820811;
    public final static int immediate             =2131820812;
    public final static int important_match             =2131820813;
    /**
     * in_ is 2131820815, while important_match above is 2131820813. The skipped 2131820814 brings
     * the excess over position to ten.
     */
    public final static int in_             =2131820815;
    public final static int initial_offer             =2131820816;
    public final static int injuried             =2131820817;
    public final static int injury_time             =2131820818;
    public final static int inplay_odds             =2131820819;
    public final static int intercept             =2131820820;
    public final static int interruption             =2131820821;
    public final static int item_view_role_description             =2131820822;
    /**
     * january, july and june are adjacent at 2131820823, 2131820824 and 2131820825. Because july
     * sorts before june, the earlier month of those two has the higher value.
     */
    public final static int january             =2131820823;
    public final static int july             =2131820824;
    public final static int june             =2131820825;
    public final static int key_events             =2131820826;
    public final static int key_pass             =2131820827;
    public final static int kick_off             =2131820828;
    public final static int kick_off_1             =2131820829;
    public final static int l             =2131820830;
    public final static int language             =2131820831;
    public final static int league             =2131820832;
    public final static int league_points             =2131820833;
    public final static int link             =2131820834;
    public final static int link_email             =2131820835;
    public final static int link_information             =2131820836;
    public final static int link_phone_number             =2131820837;
    public final static int live_match             =2131820838;
    public final static int live_room             =2131820839;
    public final static int load_cost             =2131820840;
    public final static int loading             =2131820841;
    public final static int loading_1             =2131820842;
    public final static int log_out             =2131820843;
    public final static int login_successfully             =2131820844;
    public final static int lose             =2131820845;
    public final static int lose_ball             =2131820846;
    public final static int lose_streak             =2131820847;
    public final static int loss_point             =2131820848;
    public final static int male             =2131820849;
    public final static int march             =2131820850;
    public final static int match_results             =2131820851;
    public final static int match_type             =2131820852;
    public final static int match_type_1             =2131820853;
    /**
     * Blank final assigned 2131820854 below. matches_1 follows at 2131820855 as a separate
     * constant, and match_type_1 precedes at 2131820853.
     */
    public final static int matches;
    public final static int matches_1             =2131820855;
    /**
     * The twenty material_ names occupy 2131820856 to 2131820875 without a break, ending with
     * material_timepicker_text_input_mode_description.
     */
    public final static int material_clock_display_divider             =2131820856;
    public final static int material_clock_toggle_content_description             =2131820857;
    public final static int material_hour_selection             =2131820858;
    public final static int material_hour_suffix             =2131820859;
    public final static int material_minute_selection             =2131820860;
    public final static int material_minute_suffix             =2131820861;
    public final static int material_motion_easing_accelerated             =2131820862;
    public final static int material_motion_easing_decelerated             =2131820863;
    public final static int material_motion_easing_emphasized             =2131820864;
    public final static int material_motion_easing_linear             =2131820865;
    public final static int material_motion_easing_standard             =2131820866;
    public final static int material_slider_range_end             =2131820867;
    public final static int material_slider_range_start             =2131820868;
    public final static int material_timepicker_am             =2131820869;
    public final static int material_timepicker_clock_mode_description             =2131820870;
    public final static int material_timepicker_hour             =2131820871;
    public final static int material_timepicker_minute             =2131820872;
    public final static int material_timepicker_pm             =2131820873;
    public final static int material_timepicker_select_time             =2131820874;
    public final static int material_timepicker_text_input_mode_description             =2131820875;
    public final static int may             =2131820876;
    public final static int media_information             =2131820877;
    /**
     * Blank final, set to 2131820878 in the static block, between media_information at 2131820877
     * and message_notification at 2131820879.
     */
    public final static int message_center;
    public final static int message_notification             =2131820879;
    /**
     * With its doubled underscore, this name sorts before the single-underscore mi_ names, which
     * is why the three mi__selected_ entries lead the group. The seventeen mi_ fields together
     * form the run 2131820880 to 2131820896.
     */
    public final static int mi__selected_audio_track             =2131820880;
    public final static int mi__selected_subtitle_track             =2131820881;
    public final static int mi__selected_video_track             =2131820882;
    public final static int mi_bit_rate             =2131820883;
    public final static int mi_channels             =2131820884;
    public final static int mi_codec             =2131820885;
    public final static int mi_frame_rate             =2131820886;
    public final static int mi_language             =2131820887;
    public final static int mi_length             =2131820888;
    public final static int mi_media             =2131820889;
    public final static int mi_pixel_format             =2131820890;
    public final static int mi_player             =2131820891;
    public final static int mi_profile_level             =2131820892;
    public final static int mi_resolution             =2131820893;
    public final static int mi_sample_rate             =2131820894;
    public final static int mi_stream_fmt1             =2131820895;
    public final static int mi_type             =2131820896;
    public final static int mins             =2131820897;
    public final static int modify_by_email             =2131820898;
    public final static int modify_by_phone             =2131820899;
    public final static int modify_information             =2131820900;
    public final static int modify_password             =2131820901;
    public final static int modify_phone_number             =2131820902;
    /**
     * Weekday names are spread by spelling too: monday is 2131820903, tuesday 2131821221 and
     * friday 2131820774. A day-of-week number needs an explicit table to reach its field.
     */
    public final static int monday             =2131820903;
    public final static int more_nothing             =2131820904;
    /**
     * The thirty-five mtrl_ entries run from 2131820905 to 2131820939. The mtrl_picker_ names
     * account for thirty-one of them, from 2131820909 to the end of that range.
     */
    public final static int mtrl_badge_numberless_content_description             =2131820905;
    public final static int mtrl_chip_close_icon_content_description             =2131820906;
    public final static int mtrl_exceed_max_badge_number_content_description             =2131820907;
    public final static int mtrl_exceed_max_badge_number_suffix             =2131820908;
    public final static int mtrl_picker_a11y_next_month             =2131820909;
    public final static int mtrl_picker_a11y_prev_month             =2131820910;
    public final static int mtrl_picker_announce_current_selection             =2131820911;
    public final static int mtrl_picker_cancel             =2131820912;
    public final static int mtrl_picker_confirm             =2131820913;
    public final static int mtrl_picker_date_header_selected             =2131820914;
    public final static int mtrl_picker_date_header_title             =2131820915;
    public final static int mtrl_picker_date_header_unselected             =2131820916;
    public final static int mtrl_picker_day_of_week_column_header             =2131820917;
    public final static int mtrl_picker_invalid_format             =2131820918;
    public final static int mtrl_picker_invalid_format_example             =2131820919;
    public final static int mtrl_picker_invalid_format_use             =2131820920;
    public final static int mtrl_picker_invalid_range             =2131820921;
    public final static int mtrl_picker_navigate_to_year_description             =2131820922;
    public final static int mtrl_picker_out_of_range             =2131820923;
    public final static int mtrl_picker_range_header_only_end_selected             =2131820924;
    public final static int mtrl_picker_range_header_only_start_selected             =2131820925;
    public final static int mtrl_picker_range_header_selected             =2131820926;
    public final static int mtrl_picker_range_header_title             =2131820927;
    public final static int mtrl_picker_range_header_unselected             =2131820928;
    public final static int mtrl_picker_save             =2131820929;
    public final static int mtrl_picker_text_input_date_hint             =2131820930;
    public final static int mtrl_picker_text_input_date_range_end_hint             =2131820931;
    public final static int mtrl_picker_text_input_date_range_start_hint             =2131820932;
    public final static int mtrl_picker_text_input_day_abbr             =2131820933;
    public final static int mtrl_picker_text_input_month_abbr             =2131820934;
    public final static int mtrl_picker_text_input_year_abbr             =2131820935;
    public final static int mtrl_picker_toggle_to_calendar_input_mode             =2131820936;
    public final static int mtrl_picker_toggle_to_day_selection             =2131820937;
    public final static int mtrl_picker_toggle_to_text_input_mode             =2131820938;
    public final static int mtrl_picker_toggle_to_year_selection             =2131820939;
    public final static int my_teams             =2131820940;
    public final static int name             =2131820941;
    public final static int network_connection_failed             =2131820942;
    public final static int network_exception             =2131820943;
    public final static int new_comments             =2131820944;
    public final static int new_password             =2131820945;
    public final static int new_version_update             =2131820946;
    public final static int next             =2131820947;
    public final static int next_1             =2131820948;
    public final static int nickname             =2131820949;
    public final static int nickname_cannot_be_left_blank             =2131820950;
    public final static int no_data             =2131820951;
    public final static int no_favorite_teams             =2131820952;
    public final static int no_more_data             =2131820953;
    public final static int no_network_text             =2131820954;
    /**
     * not_started (2131820955) and not_started_109 (2131820956) are separate entries. overtime
     * (2131820974) and overtime_109 (2131820975) pair the same way, and in each pair the suffixed
     * field has its own value.
     */
    public final static int not_started             =2131820955;
    public final static int not_started_109             =2131820956;
    public final static int notice             =2131820957;
    public final static int november             =2131820958;
    public final static int october             =2131820959;
    public final static int odds             =2131820960;
    public final static int offside             =2131820961;
    /**
     * Blank final set to 2131820962 in the static block, between offside at 2131820961 and
     * on_target at 2131820963.
     */
    public final static int ok;
    public final static int on_target             =2131820963;
    public final static int open_bola_experience_wonderful_live             =2131820964;
    public final static int opening_odds             =2131820965;
    public final static int order_date             =2131820966;
    public final static int order_number             =2131820967;
    public final static int other_ways_to_log_in             =2131820968;
    public final static int our_privacy_policy             =2131820969;
    public final static int our_terms_and_conditions             =2131820970;
    public final static int over             =2131820971;
    public final static int over_1             =2131820972;
    public final static int over_2             =2131820973;
    public final static int overtime             =2131820974;
    public final static int overtime_109             =2131820975;
    public final static int overview             =2131820976;
    public final static int own_goal             =2131820977;
    public final static int pass             =2131820978;
    public final static int password             =2131820979;
    public final static int password_toggle_content_description             =2131820980;
    public final static int path_password_eye             =2131820981;
    public final static int path_password_eye_mask_strike_through             =2131820982;
    public final static int path_password_eye_mask_visible             =2131820983;
    public final static int path_password_strike_through             =2131820984;
    public final static int patt             =2131820985;
    public final static int payment_failed             =2131820986;
    public final static int payment_method             =2131820987;
    public final static int payment_successful             =2131820988;
    public final static int penalty_goal             =2131820989;
    public final static int penalty_goal_             =2131820990;
    public final static int penalty_kick             =2131820991;
    public final static int penalty_kick_1             =2131820992;
    public final static int penalty_missed             =2131820993;
    public final static int penalty_shootout             =2131820994;
    public final static int pending             =2131820995;
    public final static int pending_1             =2131820996;
    public final static int pending_payment             =2131820997;
    public final static int phone_number             =2131820998;
    public final static int phone_verification_code_will_be_sent_to             =2131820999;
    /**
     * The eight pickerview_ entries hold 2131821000 to 2131821007. pickerview_year is last and
     * pickerview_submit sits just before it, so the time-unit names are not contiguous: month at
     * 2131821004 is separated from year by seconds and submit.
     */
    public final static int pickerview_cancel             =2131821000;
    public final static int pickerview_day             =2131821001;
    public final static int pickerview_hours             =2131821002;
    public final static int pickerview_minutes             =2131821003;
    public final static int pickerview_month             =2131821004;
    public final static int pickerview_seconds             =2131821005;
    public final static int pickerview_submit             =2131821006;
    public final static int pickerview_year             =2131821007;
    public final static int player             =2131821008;
    public final static int please_enter_phone_number             =2131821009;
    public final static int please_enter_the_digit_verification_code             =2131821010;
    public final static int please_provide_a_valid_email_address             =2131821011;
    public final static int points             =2131821012;
    public final static int points_1             =2131821013;
    /**
     * Blank final given 2131821014 below, between points_1 at 2131821013 and popular_live at
     * 2131821015.
     */
    public final static int popular;
    public final static int popular_live             =2131821015;
    public final static int possession_percentage             =2131821016;
    /**
     * The fourteen pref_key_ names fill 2131821017 to 2131821030. Some, such as
     * pref_key_last_directory, pref_key_pixel_format and pref_key_player, have no pref_summary_
     * counterpart in this class.
     */
    public final static int pref_key_enable_background_play             =2131821017;
    public final static int pref_key_enable_detached_surface_texture             =2131821018;
    public final static int pref_key_enable_no_view             =2131821019;
    public final static int pref_key_enable_surface_view             =2131821020;
    public final static int pref_key_enable_texture_view             =2131821021;
    public final static int pref_key_last_directory             =2131821022;
    public final static int pref_key_media_codec_handle_resolution_change             =2131821023;
    public final static int pref_key_pixel_format             =2131821024;
    public final static int pref_key_player             =2131821025;
    public final static int pref_key_using_android_player             =2131821026;
    public final static int pref_key_using_media_codec             =2131821027;
    public final static int pref_key_using_media_codec_auto_rotate             =2131821028;
    public final static int pref_key_using_mediadatasource             =2131821029;
    public final static int pref_key_using_opensl_es             =2131821030;
    /**
     * The eleven pref_summary_ names fill 2131821031 to 2131821041, and their distance from the
     * matching key is not fixed: enable_background_play goes from key 2131821017 to summary
     * 2131821031, a step of 14, while using_android_player goes from 2131821026 to 2131821037, a
     * step of 11. Code must name the summary field instead of adding an offset to a key.
     */
    public final static int pref_summary_enable_background_play             =2131821031;
    public final static int pref_summary_enable_detached_surface_texture             =2131821032;
    public final static int pref_summary_enable_no_view             =2131821033;
    public final static int pref_summary_enable_surface_view             =2131821034;
    public final static int pref_summary_enable_texture_view             =2131821035;
    public final static int pref_summary_media_codec_handle_resolution_change             =2131821036;
    public final static int pref_summary_using_android_player             =2131821037;
    public final static int pref_summary_using_media_codec             =2131821038;
    public final static int pref_summary_using_media_codec_auto_rotate             =2131821039;
    public final static int pref_summary_using_mediadatasource             =2131821040;
    public final static int pref_summary_using_opensl_es             =2131821041;
    /**
     * The eighteen pref_title_ names fill 2131821042 to 2131821059. The step from summary to title
     * varies as well, 11 for enable_background_play (2131821031 to 2131821042) but 18 for
     * using_android_player (2131821037 to 2131821055). Titles such as pref_title_general and
     * pref_title_misc have no key or summary here at all.
     */
    public final static int pref_title_enable_background_play             =2131821042;
    public final static int pref_title_enable_detached_surface_texture             =2131821043;
    public final static int pref_title_enable_no_view             =2131821044;
    public final static int pref_title_enable_surface_view             =2131821045;
    public final static int pref_title_enable_texture_view             =2131821046;
    public final static int pref_title_general             =2131821047;
    public final static int pref_title_ijkplayer_audio             =2131821048;
    public final static int pref_title_ijkplayer_video             =2131821049;
    public final static int pref_title_media_codec_handle_resolution_change             =2131821050;
    public final static int pref_title_misc             =2131821051;
    public final static int pref_title_pixel_format             =2131821052;
    public final static int pref_title_player             =2131821053;
    public final static int pref_title_render_view             =2131821054;
    public final static int pref_title_using_android_player             =2131821055;
    public final static int pref_title_using_media_codec             =2131821056;
    public final static int pref_title_using_media_codec_auto_rotate             =2131821057;
    public final static int pref_title_using_mediadatasource             =2131821058;
    public final static int pref_title_using_opensl_es             =2131821059;
    public final static int prematch_odds             =2131821060;
    public final static int presentedtohost             =2131821061;
    public final static int presentedtotheanchor             =2131821062;
    /**
     * Blank final assigned 2131821063 in the static block, between presentedtotheanchor at
     * 2131821062 and preview at 2131821064.
     */
    public final static int press_again_to_exit;
    public final static int preview             =2131821064;
    public final static int previous             =2131821065;
    public final static int price             =2131821066;
    public final static int privacy_agreement             =2131821067;
    public final static int privacy_policy             =2131821068;
    public final static int profile             =2131821069;
    /**
     * pt is 2131821071 while profile above is 2131821069. 2131821070 is the last skipped number,
     * making the excess over position eleven for every field from here to the end.
     */
    public final static int pt             =2131821071;
    public final static int pull_down_to_refresh             =2131821072;
    public final static int purchase_cancellation             =2131821073;
    public final static int q             =2131821074;
    public final static int q_1             =2131821075;
    public final static int q_109             =2131821076;
    public final static int q_1_109             =2131821077;
    public final static int q_2             =2131821078;
    public final static int q_2_109             =2131821079;
    public final static int q_3             =2131821080;
    public final static int q_3_109             =2131821081;
    public final static int q_end             =2131821082;
    public final static int q_end_1             =2131821083;
    public final static int q_end_2             =2131821084;
    public final static int quarter_score             =2131821085;
    public final static int quarter_score_1             =2131821086;
    public final static int ranking             =2131821087;
    public final static int ranking_1             =2131821088;
    public final static int reason             =2131821089;
    public final static int rebound             =2131821090;
    public final static int recent             =2131821091;
    public final static int recharge             =2131821092;
    public final static int recharge_agreement             =2131821093;
    public final static int recharge_agreement_2             =2131821094;
    public final static int recharge_diamonds             =2131821095;
    public final static int recharge_failed             =2131821096;
    public final static int red_and_yellow_card             =2131821097;
    public final static int red_card             =2131821098;
    public final static int red_card_1             =2131821099;
    public final static int redyellow_card             =2131821100;
    public final static int refresh             =2131821101;
    public final static int refreshing             =2131821102;
    public final static int refreshing_1             =2131821103;
    public final static int refunded             =2131821104;
    public final static int reject             =2131821105;
    public final static int release_to_refresh             =2131821106;
    public final static int reload             =2131821107;
    public final static int reminder             =2131821108;
    public final static int reminder_type             =2131821109;
    public final static int renew             =2131821110;
    public final static int request_fail             =2131821111;
    public final static int request_failed_please_try_again             =2131821112;
    public final static int resend             =2131821113;
    public final static int reset_password             =2131821114;
    public final static int right_now             =2131821115;
    public final static int rules_of_the_game             =2131821116;
    public final static int same_competition             =2131821117;
    public final static int same_home_and_away             =2131821118;
    public final static int sample             =2131821119;
    public final static int saturday             =2131821120;
    public final static int save             =2131821121;
    public final static int save_1             =2131821122;
    public final static int search_menu_title             =2131821123;
    public final static int search_teams             =2131821124;
    public final static int season_score             =2131821125;
    public final static int second_half             =2131821126;
    public final static int second_half_1             =2131821127;
    public final static int secret             =2131821128;
    public final static int seek_cost             =2131821129;
    public final static int seek_load_cost             =2131821130;
    public final static int select_countryregion             =2131821131;
    public final static int send             =2131821132;
    public final static int send_1             =2131821133;
    public final static int send_2             =2131821134;
    public final static int send_a_gift             =2131821135;
    public final static int sending_an_email_to             =2131821136;
    public final static int september             =2131821137;
    public final static int set_new_password             =2131821138;
    public final static int set_password             =2131821139;
    public final static int settings             =2131821140;
    public final static int sex             =2131821141;
    public final static int shootout             =2131821142;
    public final static int shot             =2131821143;
    public final static int show_info             =2131821144;
    /**
     * Blank final set to 2131821145 below, just ahead of the four sign_in_with_ names at
     * 2131821146 to 2131821149 and sign_inup at 2131821150.
     */
    public final static int sign_in;
    public final static int sign_in_with_email             =2131821146;
    public final static int sign_in_with_password             =2131821147;
    public final static int sign_in_with_phone_number             =2131821148;
    public final static int sign_in_with_verification_code             =2131821149;
    public final static int sign_inup             =2131821150;
    public final static int skip             =2131821151;
    public final static int somethingiswrong             =2131821152;
    public final static int sound             =2131821153;
    public final static int speech_content_is_empty             =2131821154;
    public final static int spot_pass             =2131821155;
    public final static int spread             =2131821156;
    /**
     * The seventeen srl_ names span 2131821157 to 2131821173. The footer and header halves do not
     * line up: srl_footer_nothing has no header twin, and srl_header_secondary and
     * srl_header_update have no footer one. So srl_footer_failed to srl_header_failed is a step of
     * 7 (2131821159 to 2131821166) while srl_footer_pulling to srl_header_pulling is 6 (2131821163
     * to 2131821169).
     */
    public final static int srl_component_falsify             =2131821157;
    public final static int srl_content_empty             =2131821158;
    public final static int srl_footer_failed             =2131821159;
    public final static int srl_footer_finish             =2131821160;
    public final static int srl_footer_loading             =2131821161;
    public final static int srl_footer_nothing             =2131821162;
    public final static int srl_footer_pulling             =2131821163;
    public final static int srl_footer_refreshing             =2131821164;
    public final static int srl_footer_release             =2131821165;
    public final static int srl_header_failed             =2131821166;
    public final static int srl_header_finish             =2131821167;
    public final static int srl_header_loading             =2131821168;
    public final static int srl_header_pulling             =2131821169;
    public final static int srl_header_refreshing             =2131821170;
    public final static int srl_header_release             =2131821171;
    public final static int srl_header_secondary             =2131821172;
    public final static int srl_header_update             =2131821173;
    public final static int starting_lineup             =2131821174;
    public final static int statistical             =2131821175;
    public final static int status_bar_notification_info_overflow             =2131821176;
    public final static int steal             =2131821177;
    public final static int subsections             =2131821178;
    public final static int substitution             =2131821179;
    public final static int successful_recharge             =2131821180;
    public final static int sunday             =2131821181;
    public final static int surpass             =2131821182;
    public final static int system_announcement_it_is_forbidden_to_spread_any_illegal_content_such_as_vulgar_pornography_terrorist_violence_advertising_fraud_private_transactions_etc_violators_will_have_their_accounts_suspended_by_the_platform             =2131821183;
    public final static int tackle             =2131821184;
    public final static int tcp_speed             =2131821185;
    public final static int team             =2131821186;
    public final static int team_1             =2131821187;
    public final static int team_statistics             =2131821188;
    public final static int terms_of_use             =2131821189;
    public final static int terms_of_use_privacy_policy             =2131821190;
    /**
     * The seven text_ entries, 2131821191 to 2131821197, reuse the stems failed, finish, loading,
     * pulling, refreshing, release and update from the srl_header_ group. They are separate
     * values, so one set cannot stand in for the other in an equality check.
     */
    public final static int text_failed             =2131821191;
    public final static int text_finish             =2131821192;
    public final static int text_loading             =2131821193;
    public final static int text_pulling             =2131821194;
    public final static int text_refreshing             =2131821195;
    public final static int text_release             =2131821196;
    public final static int text_update             =2131821197;
    public final static int the_account_s_was_officially_cancelled_at_s_and_will_not_be_able_to_log_in_normally_from_now_on             =2131821198;
    public final static int the_anchor_has_left_temporarily_wait_for_a_while             =2131821199;
    public final static int the_latest_version_of             =2131821200;
    public final static int the_live_broadcast_has_ended_thanks_for_watching             =2131821201;
    public final static int the_network_is_stuck_switch_to_ld             =2131821202;
    public final static int the_reason_for_the_ban_can_be_entered_here             =2131821203;
    public final static int the_recharge_has_not_arrived_yet             =2131821204;
    public final static int the_recharge_has_not_arrived_yet_n_send_mail_to             =2131821205;
    public final static int the_upper_limit_of_the_floating_window_is__and_it_can_continue_to_be_added_after_cleaning             =2131821206;
    public final static int thursday             =2131821207;
    public final static int tips             =2131821208;
    public final static int to_win             =2131821209;
    public final static int today             =2131821210;
    public final static int today_1             =2131821211;
    public final static int todays_gift             =2131821212;
    /**
     * toggle_player, toggle_ratio and toggle_render are the consecutive values 2131821213,
     * 2131821214 and 2131821215.
     */
    public final static int toggle_player             =2131821213;
    public final static int toggle_ratio             =2131821214;
    public final static int toggle_render             =2131821215;
    public final static int total             =2131821216;
    public final static int total_corners             =2131821217;
    public final static int total_goals             =2131821218;
    public final static int total_points             =2131821219;
    public final static int tracks             =2131821220;
    public final static int tuesday             =2131821221;
    public final static int turnover             =2131821222;
    public final static int under             =2131821223;
    public final static int unkonwn             =2131821224;
    public final static int update_content             =2131821225;
    public final static int user_agreement             =2131821226;
    public final static int user_agreement_privacy_policy             =2131821227;
    public final static int user_privacy             =2131821228;
    public final static int user_recharge             =2131821229;
    public final static int v_cache             =2131821230;
    public final static int vdec             =2131821231;
    public final static int verification_code             =2131821232;
    public final static int verify_identity             =2131821233;
    public final static int version_updates             =2131821234;
    public final static int vibration             =2131821235;
    public final static int video_source_failed_to_load_please_try_again             =2131821236;
    public final static int w             =2131821237;
    public final static int w_1             =2131821238;
    public final static int waist             =2131821239;
    public final static int wallet             =2131821240;
    public final static int wdl             =2131821241;
    public final static int wednesday             =2131821242;
    public final static int welcome_to             =2131821243;
    public final static int western_ranking             =2131821244;
    public final static int when_an_event_occurs_the_popup_will_push_a_message             =2131821245;
    public final static int win             =2131821246;
    public final static int win_rate             =2131821247;
    public final static int win_rate_             =2131821248;
    public final static int wl             =2131821249;
    public final static int wrong_email_or_password             =2131821250;
    public final static int x             =2131821251;
    public final static int yellow_card             =2131821252;
    public final static int yellow_card_1             =2131821253;
    public final static int you_are_sending_barrage_too_often             =2131821254;
    public final static int you_need_to_be_logged_in_to_view_the_following             =2131821255;
    public final static int your_account_has_been_banned_for_violating_platform_regulations_you_can_speak_after_xxxxxx             =2131821256;
    public final static int your_account_has_been_banned_for_violating_the_platform_regulationsn_can_continue_to_be_used_after_xxxxxx             =2131821257;
    /**
     * Blank final assigned 2131821258 in the static block. It sits between
     * your_account_has_been_banned_for_violating_the_platform_regulationsn_can_continue_to_be_used_after_xxxxxx
     * at 2131821257 and your_nickname_must_be__characters_long at 2131821259.
     */
    public final static int your_account_is_already_logged_in_on_another_device;
    public final static int your_nickname_must_be__characters_long             =2131821259;
    /**
     * Highest value in the table, 2131821260, and it checks the arithmetic: it is N_A plus 705
     * positions plus the eleven skipped numbers. It leaves 15662387 below Integer.MAX_VALUE
     * (2147483647), so the values are positive ints and the difference between any two of them is
     * small enough not to overflow.
     */
    public final static int your_password_must_be_at_least__characters_long_include_a_letter_and_a_number             =2131821260;

    static {
        // Runs once, while this class is being initialized, after the literal-initialized
        // constants already hold their numbers, and gives the thirteen blank finals their values
        // in declaration order. Until it completes, these fields read as 0, a state that only code
        // running inside this class's own initialization could observe. Once assigned they cannot
        // be assigned again, because they are final.
        basketball = 2131820627;
        favorites = 2131820744;
        follow = 2131820758;
        football = 2131820766;
        home_2 = 2131820803;
        hot = 2131820806;
        matches = 2131820854;
        message_center = 2131820878;
        // Because ok is set here rather than by a literal on its declaration, a reference such as
        // ResourceIds.ok elsewhere stays a field read. A changed number here therefore reaches
        // callers without recompiling them, unlike app_name or the other literal-initialized
        // fields.
        ok = 2131820962;
        popular = 2131821014;
        press_again_to_exit = 2131821063;
        sign_in = 2131821145;
        // This assignment, 2131821258, is the last and highest of the thirteen, and like the
        // others it lands on a value that no literal-initialized field holds.
        your_account_is_already_logged_in_on_another_device = 2131821258;
    }
}
