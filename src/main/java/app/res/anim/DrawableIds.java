/*
 * Holds 55 named int constants in the same form as ColorIds: public static final literals, inlined
 * into callers at compile time, so a changed value reaches a caller only when that caller is
 * recompiled. Names ascend in character-code order and values rise strictly with them, from
 * 2131623940 to 2131624376. Every value is therefore distinct, and all of them lie above the
 * largest ColorIds value.
 */
package app.res.anim;

public final class DrawableIds {

    public static final int ic_add_follow = 2131623940;

    /**
     * A name that extends a shorter name sorts after it, so ic_add_follow2 comes right after
     * ic_add_follow. Their values, 2131623940 and 2131623941, are adjacent, but many neighbours
     * are not; for example, the next field jumps to 2131623955.
     */
    public static final int ic_add_follow2 = 2131623941;

    public static final int ic_banner_default = 2131623955;

    public static final int ic_basketball_n = 2131623957;

    public static final int ic_basketball_p = 2131623960;

    public static final int ic_bola_default = 2131623964;

    public static final int ic_close_clear = 2131623976;

    public static final int ic_cover_default = 2131623978;

    public static final int ic_float_close = 2131624057;

    public static final int ic_follow_n = 2131624059;

    public static final int ic_follow_p = 2131624060;

    public static final int ic_football_n = 2131624074;

    public static final int ic_football_p = 2131624076;

    public static final int ic_football_player_tips = 2131624079;

    public static final int ic_force_out = 2131624086;

    public static final int ic_hot_n = 2131624095;

    public static final int ic_hot_p = 2131624096;

    public static final int ic_item_basketball = 2131624099;

    public static final int ic_item_football = 2131624100;

    public static final int ic_item_hot_n = 2131624101;

    public static final int ic_item_next = 2131624104;

    public static final int ic_item_team_logo = 2131624105;

    public static final int ic_item_time = 2131624106;

    public static final int ic_launcher = 2131624126;

    public static final int ic_launcher_round = 2131624127;

    public static final int ic_league_sort_down = 2131624128;

    public static final int ic_league_sort_n = 2131624129;

    public static final int ic_league_sort_up = 2131624130;

    public static final int ic_live_item_anchor_icon = 2131624136;

    public static final int ic_live_item_video_icon = 2131624137;

    public static final int ic_live_match_more = 2131624138;

    public static final int ic_load_more = 2131624141;

    public static final int ic_logo = 2131624142;

    public static final int ic_match_end = 2131624150;

    public static final int ic_match_loading = 2131624155;

    public static final int ic_match_not_anchor = 2131624156;

    public static final int ic_not_data_icon = 2131624194;

    public static final int ic_not_login_icon = 2131624195;

    public static final int ic_not_network_icon = 2131624196;

    public static final int ic_privacy_policy = 2131624210;

    public static final int ic_radio_banned = 2131624211;

    public static final int ic_radio_banned_checked = 2131624212;

    public static final int ic_search_black = 2131624223;

    public static final int ic_search_gray = 2131624226;

    public static final int ic_start_bg_bottom = 2131624232;

    public static final int ic_start_bg_top = 2131624233;

    public static final int ic_start_logo = 2131624234;

    public static final int ic_statistics_list_down = 2131624235;

    public static final int ic_statistics_list_up = 2131624236;

    public static final int ic_team_default = 2131624238;

    public static final int ic_update_title = 2131624242;

    public static final int ic_user_default = 2131624245;

    /**
     * nav_back holds 2131624374, which is 129 above ic_user_default at 2131624245; this is the
     * widest gap in the class. The three nav_back fields are then contiguous up to 2131624376.
     */
    public static final int nav_back = 2131624374;

    public static final int nav_back_black = 2131624375;

    public static final int nav_back_gray = 2131624376;

}
