/*
 * Holds a flat table of named int constants, one per drawable name, that other code reads as plain
 * static fields. The values start at 2131623936 and rise by exactly one per field in declaration
 * order, through 2131624376 for the last field, so the 441 fields hold 441 distinct numbers. Most
 * fields get their value inline, but three are blank finals filled in by the static block at the
 * end; they still fill their place in the same numbering sequence. The table has no methods and no
 * mutable state, so the only ordering that matters is that the static block has run before those
 * three fields are read, which class initialization handles.
 */
package app.resources;

/**
 * Has no instance fields or methods, and declares no constructor, so the compiler's implicit
 * public no-argument constructor exists; any instance created that way carries no state, and every
 * use goes through the static fields. Being final, the class cannot be subclassed to add or shadow
 * ids.
 */
public final class DrawableIds {
    /**
     * Opens the sequence: each later field is this value plus its distance in declaration order,
     * so the next field holds 2131623937 and the twentieth field after this one holds 2131623956.
     * Because the numbers strictly increase, no two fields share a value; a new entry that reused
     * an existing number would make two names map to the same int, and code that compares ids
     * could no longer tell them apart.
     */
    public static final int bg_consume = 2131623936;
    public static final int bg_gift_static_send = 2131623937;
    public static final int bg_lane_item = 2131623938;
    public static final int ic_about_logo = 2131623939;
    public static final int ic_add_follow = 2131623940;
    public static final int ic_add_follow2 = 2131623941;
    public static final int ic_add_follow_success = 2131623942;
    public static final int ic_anchor_avatar_icon = 2131623943;
    public static final int ic_anchor_level = 2131623944;
    public static final int ic_anchor_live_hot = 2131623945;
    public static final int ic_anchor_love = 2131623946;
    public static final int ic_anchor_love2 = 2131623947;
    public static final int ic_announcement = 2131623948;
    public static final int ic_announcement_arrow_down = 2131623949;
    public static final int ic_announcement_arrow_up = 2131623950;
    public static final int ic_arrow_billing_date = 2131623951;
    public static final int ic_arrow_more_puple = 2131623952;
    public static final int ic_avatar = 2131623953;
    public static final int ic_avatar_select = 2131623954;
    /**
     * Has no initializer here, so it is a blank final that the static block must assign exactly
     * once. Because of that it is not a compile-time constant: its value is not copied into other
     * classes when they compile, it cannot serve as a switch case label, and reading it makes the
     * JVM initialize this class first. Its value, 2131623955, fills the gap between the field
     * above and ic_basketball_match_bg below, keeping the run unbroken.
     */
    public static final int ic_banner_default;
    /**
     * Resumes the inline values right after the gap: 2131623954 above, then 2131623955 from the
     * static block, then 2131623956 here.
     */
    public static final int ic_basketball_match_bg = 2131623956;
    public static final int ic_basketball_n = 2131623957;
    public static final int ic_basketball_out_s_n = 2131623958;
    public static final int ic_basketball_out_s_p = 2131623959;
    public static final int ic_basketball_p = 2131623960;
    public static final int ic_binding = 2131623961;
    public static final int ic_binding_email = 2131623962;
    public static final int ic_binding_phone = 2131623963;
    public static final int ic_bola_default = 2131623964;
    public static final int ic_chat_room_delete = 2131623965;
    public static final int ic_chat_room_down = 2131623966;
    public static final int ic_chat_room_gift = 2131623967;
    public static final int ic_chat_room_gift_rank = 2131623968;
    public static final int ic_chat_room_key = 2131623969;
    public static final int ic_chat_room_send_n = 2131623970;
    public static final int ic_chat_room_send_p = 2131623971;
    public static final int ic_chat_room_smile = 2131623972;
    public static final int ic_china = 2131623973;
    public static final int ic_close = 2131623974;
    public static final int ic_close_black = 2131623975;
    public static final int ic_close_clear = 2131623976;
    public static final int ic_close_welcome = 2131623977;
    public static final int ic_cover_default = 2131623978;
    public static final int ic_delete_user = 2131623979;
    public static final int ic_delete_user_success = 2131623980;
    public static final int ic_diamond = 2131623981;
    public static final int ic_email_login = 2131623982;
    /**
     * Starts a run of sixty numbered emoji fields, from 001 to 060, with consecutive values
     * 2131623983 through 2131624042. The zero-padded three-digit suffix gives each name a fixed
     * width, so the names sort in the same order as their numbers.
     */
    public static final int ic_emoji_001 = 2131623983;
    public static final int ic_emoji_002 = 2131623984;
    public static final int ic_emoji_003 = 2131623985;
    public static final int ic_emoji_004 = 2131623986;
    public static final int ic_emoji_005 = 2131623987;
    public static final int ic_emoji_006 = 2131623988;
    public static final int ic_emoji_007 = 2131623989;
    public static final int ic_emoji_008 = 2131623990;
    public static final int ic_emoji_009 = 2131623991;
    public static final int ic_emoji_010 = 2131623992;
    public static final int ic_emoji_011 = 2131623993;
    public static final int ic_emoji_012 = 2131623994;
    public static final int ic_emoji_013 = 2131623995;
    public static final int ic_emoji_014 = 2131623996;
    public static final int ic_emoji_015 = 2131623997;
    public static final int ic_emoji_016 = 2131623998;
    public static final int ic_emoji_017 = 2131623999;
    public static final int ic_emoji_018 = 2131624000;
    public static final int ic_emoji_019 = 2131624001;
    public static final int ic_emoji_020 = 2131624002;
    public static final int ic_emoji_021 = 2131624003;
    public static final int ic_emoji_022 = 2131624004;
    public static final int ic_emoji_023 = 2131624005;
    public static final int ic_emoji_024 = 2131624006;
    public static final int ic_emoji_025 = 2131624007;
    public static final int ic_emoji_026 = 2131624008;
    public static final int ic_emoji_027 = 2131624009;
    public static final int ic_emoji_028 = 2131624010;
    public static final int ic_emoji_029 = 2131624011;
    public static final int ic_emoji_030 = 2131624012;
    public static final int ic_emoji_031 = 2131624013;
    public static final int ic_emoji_032 = 2131624014;
    public static final int ic_emoji_033 = 2131624015;
    public static final int ic_emoji_034 = 2131624016;
    public static final int ic_emoji_035 = 2131624017;
    public static final int ic_emoji_036 = 2131624018;
    public static final int ic_emoji_037 = 2131624019;
    public static final int ic_emoji_038 = 2131624020;
    public static final int ic_emoji_039 = 2131624021;
    public static final int ic_emoji_040 = 2131624022;
    public static final int ic_emoji_041 = 2131624023;
    public static final int ic_emoji_042 = 2131624024;
    public static final int ic_emoji_043 = 2131624025;
    public static final int ic_emoji_044 = 2131624026;
    public static final int ic_emoji_045 = 2131624027;
    public static final int ic_emoji_046 = 2131624028;
    public static final int ic_emoji_047 = 2131624029;
    public static final int ic_emoji_048 = 2131624030;
    public static final int ic_emoji_049 = 2131624031;
    public static final int ic_emoji_050 = 2131624032;
    public static final int ic_emoji_051 = 2131624033;
    public static final int ic_emoji_052 = 2131624034;
    public static final int ic_emoji_053 = 2131624035;
    public static final int ic_emoji_054 = 2131624036;
    public static final int ic_emoji_055 = 2131624037;
    public static final int ic_emoji_056 = 2131624038;
    public static final int ic_emoji_057 = 2131624039;
    public static final int ic_emoji_058 = 2131624040;
    public static final int ic_emoji_059 = 2131624041;
    /**
     * Ends the numbered emoji run at 2131624042; the next field continues at 2131624043 with no
     * gap.
     */
    public static final int ic_emoji_060 = 2131624042;
    public static final int ic_english = 2131624043;
    public static final int ic_event_bell = 2131624044;
    public static final int ic_event_corner = 2131624045;
    public static final int ic_event_dianqiu = 2131624046;
    public static final int ic_event_red = 2131624047;
    public static final int ic_event_score = 2131624048;
    public static final int ic_event_whistle = 2131624049;
    public static final int ic_event_yellow = 2131624050;
    public static final int ic_facebook_binding = 2131624051;
    public static final int ic_facebook_login = 2131624052;
    public static final int ic_favorites_n = 2131624053;
    public static final int ic_favorites_p = 2131624054;
    public static final int ic_fire = 2131624055;
    public static final int ic_float_bg = 2131624056;
    public static final int ic_float_close = 2131624057;
    public static final int ic_float_window = 2131624058;
    public static final int ic_follow_n = 2131624059;
    public static final int ic_follow_p = 2131624060;
    public static final int ic_follow_team_n = 2131624061;
    public static final int ic_follow_team_p = 2131624062;
    public static final int ic_follow_team_search = 2131624063;
    public static final int ic_follow_teams_edit = 2131624064;
    public static final int ic_follow_teams_edit_ok = 2131624065;
    public static final int ic_football_goal = 2131624066;
    public static final int ic_football_item_goal = 2131624067;
    public static final int ic_football_item_own_goal = 2131624068;
    public static final int ic_football_item_penalty_goal = 2131624069;
    public static final int ic_football_item_red = 2131624070;
    public static final int ic_football_item_replacement = 2131624071;
    public static final int ic_football_item_yellow = 2131624072;
    public static final int ic_football_match_bg = 2131624073;
    public static final int ic_football_n = 2131624074;
    public static final int ic_football_own_goal = 2131624075;
    public static final int ic_football_p = 2131624076;
    public static final int ic_football_penalty = 2131624077;
    public static final int ic_football_player_bg = 2131624078;
    public static final int ic_football_player_tips = 2131624079;
    public static final int ic_football_records_d = 2131624080;
    public static final int ic_football_records_l = 2131624081;
    public static final int ic_football_records_w = 2131624082;
    public static final int ic_football_red = 2131624083;
    public static final int ic_football_replacement = 2131624084;
    public static final int ic_football_yellow = 2131624085;
    public static final int ic_force_out = 2131624086;
    public static final int ic_full_screen_lock = 2131624087;
    public static final int ic_full_screen_unlock = 2131624088;
    public static final int ic_google_binding = 2131624089;
    public static final int ic_google_login = 2131624090;
    public static final int ic_guojia = 2131624091;
    public static final int ic_home_laba = 2131624092;
    public static final int ic_home_n = 2131624093;
    public static final int ic_home_p = 2131624094;
    public static final int ic_hot_n = 2131624095;
    public static final int ic_hot_p = 2131624096;
    public static final int ic_india = 2131624097;
    public static final int ic_indonesia = 2131624098;
    public static final int ic_item_basketball = 2131624099;
    public static final int ic_item_football = 2131624100;
    public static final int ic_item_hot_n = 2131624101;
    /**
     * Is a blank final like ic_banner_default, with no initializer, so it has the same limits. It
     * is assigned 2131624102 in the static block, is not inlined into callers, cannot be a switch
     * case label, and its first read triggers class initialization. Here it sits between
     * ic_item_hot_n at 2131624101 and the next field.
     */
    public static final int ic_item_message;
    /**
     * Is the second blank final in this pair and gets 2131624103 from the static block.
     * ic_item_next, right below, holds 2131624104, so the three blank finals together close both
     * gaps in the otherwise inline sequence.
     */
    public static final int ic_item_message_logo;
    /**
     * Picks up the inline values again at 2131624104, directly after the two static-block
     * assignments above it.
     */
    public static final int ic_item_next = 2131624104;
    public static final int ic_item_team_logo = 2131624105;
    public static final int ic_item_time = 2131624106;
    public static final int ic_japan = 2131624107;
    public static final int ic_key_event_goal = 2131624108;
    public static final int ic_key_event_goal_list = 2131624109;
    public static final int ic_key_event_injured = 2131624110;
    public static final int ic_key_event_injury = 2131624111;
    public static final int ic_key_event_injury_list = 2131624112;
    public static final int ic_key_event_own_goal = 2131624113;
    public static final int ic_key_event_own_goal_list = 2131624114;
    public static final int ic_key_event_penalty = 2131624115;
    public static final int ic_key_event_penalty_list = 2131624116;
    public static final int ic_key_event_penalty_no_goal = 2131624117;
    public static final int ic_key_event_penalty_no_goal_list = 2131624118;
    public static final int ic_key_event_red = 2131624119;
    public static final int ic_key_event_red_list = 2131624120;
    public static final int ic_key_event_replacement = 2131624121;
    public static final int ic_key_event_replacement_list = 2131624122;
    public static final int ic_key_event_yellow = 2131624123;
    public static final int ic_key_event_yellow_list = 2131624124;
    public static final int ic_language_check = 2131624125;
    public static final int ic_launcher = 2131624126;
    public static final int ic_launcher_round = 2131624127;
    public static final int ic_league_sort_down = 2131624128;
    public static final int ic_league_sort_n = 2131624129;
    public static final int ic_league_sort_up = 2131624130;
    public static final int ic_league_time_pull = 2131624131;
    public static final int ic_live_anchor_stop = 2131624132;
    public static final int ic_live_float_f = 2131624133;
    public static final int ic_live_float_n = 2131624134;
    public static final int ic_live_float_p = 2131624135;
    public static final int ic_live_item_anchor_icon = 2131624136;
    public static final int ic_live_item_video_icon = 2131624137;
    public static final int ic_live_match_more = 2131624138;
    public static final int ic_live_recharge_zuanshi = 2131624139;
    public static final int ic_live_zuanshi = 2131624140;
    public static final int ic_load_more = 2131624141;
    public static final int ic_logo = 2131624142;
    public static final int ic_malaysia = 2131624143;
    public static final int ic_mark_next_icon = 2131624144;
    public static final int ic_mark_win = 2131624145;
    public static final int ic_match_chat_n = 2131624146;
    public static final int ic_match_chat_p = 2131624147;
    public static final int ic_match_chatrom_team = 2131624148;
    public static final int ic_match_checkbox_p = 2131624149;
    public static final int ic_match_end = 2131624150;
    public static final int ic_match_event_end = 2131624151;
    public static final int ic_match_event_start = 2131624152;
    public static final int ic_match_lanqiu_n = 2131624153;
    public static final int ic_match_lanqiu_p = 2131624154;
    public static final int ic_match_loading = 2131624155;
    public static final int ic_match_not_anchor = 2131624156;
    public static final int ic_match_shuju_n = 2131624157;
    public static final int ic_match_shuju_p = 2131624158;
    public static final int ic_match_team_out_third_view = 2131624159;
    public static final int ic_match_team_out_view = 2131624160;
    public static final int ic_match_tixing_n = 2131624161;
    public static final int ic_match_tixing_p = 2131624162;
    public static final int ic_match_vs = 2131624163;
    public static final int ic_match_xinxi_n = 2131624164;
    public static final int ic_match_xinxi_p = 2131624165;
    public static final int ic_match_zhenrong_n = 2131624166;
    public static final int ic_match_zhenrong_n_f = 2131624167;
    public static final int ic_match_zhenrong_p = 2131624168;
    public static final int ic_match_zhenrong_p_f = 2131624169;
    public static final int ic_match_zhubo_n = 2131624170;
    public static final int ic_match_zhubo_p = 2131624171;
    public static final int ic_match_zuqiu_n = 2131624172;
    public static final int ic_match_zuqiu_p = 2131624173;
    public static final int ic_matches_anim_live_icon = 2131624174;
    public static final int ic_matches_checkbox_n = 2131624175;
    public static final int ic_matches_checkbox_p = 2131624176;
    public static final int ic_matches_data = 2131624177;
    public static final int ic_matches_data_pull = 2131624178;
    public static final int ic_matches_detail_anim_live_icon = 2131624179;
    public static final int ic_matches_detail_video_live_icon = 2131624180;
    public static final int ic_matches_live_video_icon = 2131624181;
    public static final int ic_matches_n = 2131624182;
    public static final int ic_matches_p = 2131624183;
    public static final int ic_matches_screening = 2131624184;
    public static final int ic_matches_team_icon = 2131624185;
    public static final int ic_matches_video_live_icon = 2131624186;
    public static final int ic_message_prompt = 2131624187;
    public static final int ic_mobile_arrow_down_gray = 2131624188;
    public static final int ic_mobile_login = 2131624189;
    public static final int ic_my_teams_add = 2131624190;
    public static final int ic_my_teams_close = 2131624191;
    public static final int ic_nba_trophy = 2131624192;
    public static final int ic_nicheng = 2131624193;
    public static final int ic_not_data_icon = 2131624194;
    public static final int ic_not_login_icon = 2131624195;
    public static final int ic_not_network_icon = 2131624196;
    public static final int ic_orange_add = 2131624197;
    public static final int ic_pass_hide = 2131624198;
    public static final int ic_pass_show = 2131624199;
    public static final int ic_play_full_screen = 2131624200;
    public static final int ic_play_hd = 2131624201;
    public static final int ic_play_icon = 2131624202;
    public static final int ic_play_icon_stop = 2131624203;
    public static final int ic_player_close = 2131624204;
    public static final int ic_point_down = 2131624205;
    public static final int ic_point_next = 2131624206;
    public static final int ic_point_next_n = 2131624207;
    public static final int ic_point_previous = 2131624208;
    public static final int ic_point_previous_n = 2131624209;
    public static final int ic_privacy_policy = 2131624210;
    public static final int ic_radio_banned = 2131624211;
    public static final int ic_radio_banned_checked = 2131624212;
    public static final int ic_ranking_a = 2131624213;
    public static final int ic_ranking_b = 2131624214;
    public static final int ic_ranking_c = 2131624215;
    public static final int ic_recommend_anchor = 2131624216;
    public static final int ic_reminder_basketball = 2131624217;
    public static final int ic_reminder_football = 2131624218;
    public static final int ic_reminder_head = 2131624219;
    public static final int ic_reminder_head1 = 2131624220;
    public static final int ic_reminder_head_zh = 2131624221;
    public static final int ic_reminder_head_zh1 = 2131624222;
    public static final int ic_search_black = 2131624223;
    public static final int ic_search_follow_n = 2131624224;
    public static final int ic_search_follow_p = 2131624225;
    public static final int ic_search_gray = 2131624226;
    public static final int ic_setting_pass = 2131624227;
    public static final int ic_setting_phone = 2131624228;
    public static final int ic_setting_wechat = 2131624229;
    public static final int ic_shared = 2131624230;
    public static final int ic_start_bg = 2131624231;
    public static final int ic_start_bg_bottom = 2131624232;
    public static final int ic_start_bg_top = 2131624233;
    public static final int ic_start_logo = 2131624234;
    public static final int ic_statistics_list_down = 2131624235;
    public static final int ic_statistics_list_up = 2131624236;
    public static final int ic_system = 2131624237;
    public static final int ic_team_default = 2131624238;
    public static final int ic_the_philippines = 2131624239;
    public static final int ic_touxiang = 2131624240;
    public static final int ic_translated = 2131624241;
    public static final int ic_update_title = 2131624242;
    public static final int ic_user_about = 2131624243;
    public static final int ic_user_close = 2131624244;
    public static final int ic_user_default = 2131624245;
    public static final int ic_user_follow_team = 2131624246;
    public static final int ic_user_language = 2131624247;
    public static final int ic_user_message = 2131624248;
    public static final int ic_user_next = 2131624249;
    public static final int ic_user_next_w = 2131624250;
    public static final int ic_user_setting = 2131624251;
    public static final int ic_vietnam = 2131624252;
    public static final int ic_wallet = 2131624253;
    public static final int ic_wallet_top_bg = 2131624254;
    public static final int ic_wallet_top_zuanshi = 2131624255;
    public static final int ic_wallet_zuanshi = 2131624256;
    public static final int ic_welcome_bg = 2131624257;
    public static final int ic_window_close = 2131624258;
    public static final int ic_window_close_with = 2131624259;
    public static final int ic_xingbie = 2131624260;
    public static final int ic_xiugaimima = 2131624261;
    public static final int ic_youjian = 2131624262;
    public static final int ic_zhangdanmingxi = 2131624263;
    /**
     * Starts a block of 110 fields that share the icons8_ prefix and the _96 suffix, with values
     * 2131624264 through 2131624373. Several names differ only in a skin-tone word, as in the
     * love_you_gesture and thumbs_up groups, and each variant still gets its own distinct number.
     */
    public static final int icons8_adhesive_bandage_96 = 2131624264;
    public static final int icons8_admission_96 = 2131624265;
    public static final int icons8_anger_symbol_96 = 2131624266;
    public static final int icons8_angry_face_96 = 2131624267;
    public static final int icons8_anguished_face_96 = 2131624268;
    public static final int icons8_anxious_face_with_sweat_96 = 2131624269;
    public static final int icons8_astonished_face_96 = 2131624270;
    public static final int icons8_axe_96 = 2131624271;
    public static final int icons8_badminton_96 = 2131624272;
    public static final int icons8_baseball_96 = 2131624273;
    public static final int icons8_basketball_96 = 2131624274;
    public static final int icons8_beaming_face_with_smiling_eyes_96 = 2131624275;
    public static final int icons8_beating_heart_96 = 2131624276;
    public static final int icons8_beer_mug_96 = 2131624277;
    public static final int icons8_bottle_with_popping_cork_96 = 2131624278;
    public static final int icons8_broken_heart_96 = 2131624279;
    public static final int icons8_candle_96 = 2131624280;
    public static final int icons8_cat_with_tears_of_joy_96 = 2131624281;
    public static final int icons8_cat_with_wry_smile_96 = 2131624282;
    public static final int icons8_clincking_glasses_96 = 2131624283;
    public static final int icons8_clinking_beer_mugs_96 = 2131624284;
    public static final int icons8_confetti_ball_96 = 2131624285;
    public static final int icons8_confounded_face_96 = 2131624286;
    public static final int icons8_confused_face_96 = 2131624287;
    public static final int icons8_couch_and_lamp_96 = 2131624288;
    public static final int icons8_cowboy_hat_face_96 = 2131624289;
    public static final int icons8_crying_cat_96 = 2131624290;
    public static final int icons8_crying_face_96 = 2131624291;
    public static final int icons8_dashing_away_96 = 2131624292;
    public static final int icons8_disappointed_face_96 = 2131624293;
    public static final int icons8_dizzy_face_96 = 2131624294;
    public static final int icons8_downcast_face_with_sweat_96 = 2131624295;
    public static final int icons8_drooling_face_96 = 2131624296;
    public static final int icons8_drum_96 = 2131624297;
    public static final int icons8_exploding_head_96 = 2131624298;
    public static final int icons8_face_blowing_a_kiss_96 = 2131624299;
    public static final int icons8_face_savoring_food_96 = 2131624300;
    public static final int icons8_face_with_head_bandage_96 = 2131624301;
    public static final int icons8_face_with_medical_mask_96 = 2131624302;
    public static final int icons8_face_with_open_mouth_96 = 2131624303;
    public static final int icons8_face_with_raised_eyebrow_96 = 2131624304;
    public static final int icons8_face_with_rolling_eyes_96 = 2131624305;
    public static final int icons8_face_with_tears_of_joy_96 = 2131624306;
    public static final int icons8_face_with_tongue_96 = 2131624307;
    public static final int icons8_fallen_leaf_96 = 2131624308;
    public static final int icons8_fire_96 = 2131624309;
    public static final int icons8_fire_extinguisher_96 = 2131624310;
    public static final int icons8_firecracker_96 = 2131624311;
    public static final int icons8_gem_stone_96 = 2131624312;
    public static final int icons8_grinning_face_with_big_eyes_96 = 2131624313;
    public static final int icons8_grinning_face_with_smiling_eyes_96 = 2131624314;
    public static final int icons8_grinning_face_with_sweat_96 = 2131624315;
    public static final int icons8_grinning_squinting_face_96 = 2131624316;
    public static final int icons8_hammer_96 = 2131624317;
    public static final int icons8_heart_suit_96 = 2131624318;
    public static final int icons8_hot_beverage_96 = 2131624319;
    public static final int icons8_hundred_points_96 = 2131624320;
    public static final int icons8_kiss_mark_96 = 2131624321;
    public static final int icons8_kissing_face_96 = 2131624322;
    public static final int icons8_loudly_crying_face_96 = 2131624323;
    public static final int icons8_loudspeaker_96 = 2131624324;
    public static final int icons8_love_you_gesture_96 = 2131624325;
    /**
     * Each skin-tone variant of this gesture is a separate constant one above the previous one, so
     * the five variants and the base name take six consecutive values, 2131624325 through
     * 2131624330.
     */
    public static final int icons8_love_you_gesture_dark_skin_tone_96 = 2131624326;
    public static final int icons8_love_you_gesture_light_skin_tone_96 = 2131624327;
    public static final int icons8_love_you_gesture_medium_dark_skin_tone_96 = 2131624328;
    public static final int icons8_love_you_gesture_medium_light_skin_tone_96 = 2131624329;
    public static final int icons8_love_you_gesture_medium_skin_tone_96 = 2131624330;
    public static final int icons8_money_mouth_face_96 = 2131624331;
    public static final int icons8_nauseated_face_96 = 2131624332;
    public static final int icons8_nerd_face_96 = 2131624333;
    public static final int icons8_party_popper_96 = 2131624334;
    public static final int icons8_partying_face_96 = 2131624335;
    public static final int icons8_pensive_face_96 = 2131624336;
    public static final int icons8_persevering_face_96 = 2131624337;
    public static final int icons8_pile_of_poo_96 = 2131624338;
    public static final int icons8_pill_96 = 2131624339;
    public static final int icons8_pizza_96 = 2131624340;
    public static final int icons8_pleading_face_96 = 2131624341;
    public static final int icons8_popcorn_96 = 2131624342;
    public static final int icons8_poultry_leg_96 = 2131624343;
    public static final int icons8_pouting_face_96 = 2131624344;
    public static final int icons8_relieved_face_96 = 2131624345;
    public static final int icons8_rolling_on_the_floor_laughing_96 = 2131624346;
    public static final int icons8_sandwich_96 = 2131624347;
    public static final int icons8_sleeping_face_96 = 2131624348;
    public static final int icons8_smiling_face_96 = 2131624349;
    public static final int icons8_smiling_face_with_heart_eyes_96 = 2131624350;
    public static final int icons8_smiling_face_with_hearts_96 = 2131624351;
    public static final int icons8_smirking_face_96 = 2131624352;
    public static final int icons8_soccer_ball_96 = 2131624353;
    public static final int icons8_softball_96 = 2131624354;
    public static final int icons8_sparkles_96 = 2131624355;
    public static final int icons8_sports_medal_96 = 2131624356;
    public static final int icons8_squinting_face_with_tongue_96 = 2131624357;
    public static final int icons8_star_struck_96 = 2131624358;
    public static final int icons8_teddy_bear_96 = 2131624359;
    public static final int icons8_tennis_96 = 2131624360;
    public static final int icons8_thumbs_up_96 = 2131624361;
    /**
     * The thumbs_up base name and its four skin-tone variants take five consecutive values,
     * 2131624361 through 2131624365.
     */
    public static final int icons8_thumbs_up_dark_skin_tone_96 = 2131624362;
    public static final int icons8_thumbs_up_light_skin_tone_96 = 2131624363;
    public static final int icons8_thumbs_up_medium_dark_skin_tone_96 = 2131624364;
    public static final int icons8_thumbs_up_medium_light_skin_tone_96 = 2131624365;
    public static final int icons8_trophy_96 = 2131624366;
    public static final int icons8_tropical_drink_96 = 2131624367;
    public static final int icons8_volleyball_96 = 2131624368;
    public static final int icons8_winking_face_96 = 2131624369;
    public static final int icons8_woozy_face_96 = 2131624370;
    public static final int icons8_wrapped_gift_96 = 2131624371;
    public static final int icons8_zany_face_96 = 2131624372;
    /**
     * Ends the icons8_ block at 2131624373; the three nav_ fields that follow finish the table.
     */
    public static final int icons8_zipper_mouth_face_96 = 2131624373;
    public static final int nav_back = 2131624374;
    public static final int nav_back_black = 2131624375;
    /**
     * Holds the highest value, 2131624376, which is 440 above the first field's 2131623936, giving
     * 441 fields in all. A field appended after this one would continue the sequence at
     * 2131624377.
     */
    public static final int nav_back_gray = 2131624376;

    static {
        // Runs once, when the class is initialized, and must assign each blank final exactly once;
        // leaving one out, or assigning it twice, is a compile error. The three values are
        // independent of each other, so their order inside this block does not change any result.
        ic_banner_default = 2131623955;
        // Assigns 2131624102, one above ic_item_hot_n.
        ic_item_message = 2131624102;
        // Assigns 2131624103, which keeps the ids strictly increasing up to ic_item_next at
        // 2131624104.
        ic_item_message_logo = 2131624103;
    }
}
