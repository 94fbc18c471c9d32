/*
 * Publishes named int identifiers as public static final fields of a final class with no methods.
 * Fields initialized in their declarations are compile-time constants that readers inline at
 * compile time. The twenty-five blank finals after them are assigned in the static initializer and
 * are read at run time. No two fields in either group share a value.
 */
package app.res2;

public final class MipmapResources {

	/**
	 * Values rise with declaration order, but not in steps of one. This field is 2131623936 and
	 * the next is 2131623939. An identifier cannot be found from a neighbour's by adding an
	 * offset.
	 */
	public static final int bg_consume = 2131623936;

	public static final int ic_about_logo = 2131623939;

	public static final int ic_add_follow = 2131623940;

	public static final int ic_add_follow2 = 2131623941;

	public static final int ic_arrow_billing_date = 2131623951;

	public static final int ic_avatar_select = 2131623954;

	public static final int ic_banner_default = 2131623955;

	public static final int ic_basketball_n = 2131623957;

	public static final int ic_basketball_p = 2131623960;

	public static final int ic_binding_email = 2131623962;

	public static final int ic_binding_phone = 2131623963;

	public static final int ic_bola_default = 2131623964;

	public static final int ic_china = 2131623973;

	public static final int ic_close_black = 2131623975;

	public static final int ic_close_clear = 2131623976;

	public static final int ic_close_welcome = 2131623977;

	public static final int ic_cover_default = 2131623978;

	public static final int ic_delete_user_success = 2131623980;

	public static final int ic_email_login = 2131623982;

	/**
	 * Jumps from 2131623982 on the previous field to 2131624043 here, sixty-one higher, yet still
	 * in ascending order.
	 */
	public static final int ic_english = 2131624043;

	public static final int ic_facebook_binding = 2131624051;

	public static final int ic_facebook_login = 2131624052;

	public static final int ic_float_close = 2131624057;

	public static final int ic_follow_n = 2131624059;

	public static final int ic_follow_p = 2131624060;

	public static final int ic_football_n = 2131624074;

	public static final int ic_football_p = 2131624076;

	public static final int ic_football_player_tips = 2131624079;

	public static final int ic_force_out = 2131624086;

	public static final int ic_google_binding = 2131624089;

	public static final int ic_google_login = 2131624090;

	public static final int ic_hot_n = 2131624095;

	public static final int ic_hot_p = 2131624096;

	public static final int ic_india = 2131624097;

	public static final int ic_indonesia = 2131624098;

	public static final int ic_item_basketball = 2131624099;

	public static final int ic_item_football = 2131624100;

	public static final int ic_item_hot_n = 2131624101;

	public static final int ic_item_next = 2131624104;

	public static final int ic_item_team_logo = 2131624105;

	public static final int ic_item_time = 2131624106;

	public static final int ic_japan = 2131624107;

	public static final int ic_language_check = 2131624125;

	/**
	 * This field and the next, 2131624126 and 2131624127, are adjacent numbers. Like every field
	 * initialized in its declaration, both are inlined into readers, so changing either means
	 * recompiling those readers.
	 */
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

	public static final int ic_malaysia = 2131624143;

	public static final int ic_match_end = 2131624150;

	public static final int ic_match_loading = 2131624155;

	public static final int ic_match_not_anchor = 2131624156;

	public static final int ic_mobile_arrow_down_gray = 2131624188;

	public static final int ic_mobile_login = 2131624189;

	public static final int ic_my_teams_add = 2131624190;

	public static final int ic_my_teams_close = 2131624191;

	public static final int ic_not_data_icon = 2131624194;

	public static final int ic_not_login_icon = 2131624195;

	public static final int ic_not_network_icon = 2131624196;

	public static final int ic_privacy_policy = 2131624210;

	public static final int ic_radio_banned = 2131624211;

	public static final int ic_radio_banned_checked = 2131624212;

	public static final int ic_search_black = 2131624223;

	public static final int ic_search_gray = 2131624226;

	public static final int ic_setting_pass = 2131624227;

	public static final int ic_setting_wechat = 2131624229;

	public static final int ic_start_bg_bottom = 2131624232;

	public static final int ic_start_bg_top = 2131624233;

	public static final int ic_start_logo = 2131624234;

	public static final int ic_statistics_list_down = 2131624235;

	public static final int ic_statistics_list_up = 2131624236;

	public static final int ic_system = 2131624237;

	public static final int ic_the_philippines = 2131624239;

	public static final int ic_update_title = 2131624242;

	public static final int ic_user_close = 2131624244;

	public static final int ic_user_default = 2131624245;

	public static final int ic_user_next = 2131624249;

	public static final int ic_user_next_w = 2131624250;

	public static final int ic_user_setting = 2131624251;

	public static final int ic_vietnam = 2131624252;

	public static final int ic_wallet_top_bg = 2131624254;

	public static final int ic_wallet_top_zuanshi = 2131624255;

	public static final int ic_wallet_zuanshi = 2131624256;

	public static final int ic_welcome_bg = 2131624257;

	public static final int ic_youjian = 2131624262;

	/**
	 * Jumps from 2131624262 to 2131624374. This field and the two after it are the highest values
	 * in the class.
	 */
	public static final int nav_back = 2131624374;

	public static final int nav_back_black = 2131624375;

	public static final int nav_back_gray = 2131624376;

	/**
	 * Blank finals that the static initializer must assign exactly once each. Having no declared
	 * initializer, they are not constant variables, so they are not inlined into readers and
	 * cannot serve as switch case labels.
	 */
	public static final int ic_binding;
	public static final int ic_delete_user;
	public static final int ic_follow_teams_edit;
	public static final int ic_follow_teams_edit_ok;
	public static final int ic_guojia;
	public static final int ic_nicheng;
	public static final int ic_pass_hide;
	public static final int ic_pass_show;
	public static final int ic_reminder_basketball;
	public static final int ic_reminder_football;
	public static final int ic_reminder_head;
	public static final int ic_reminder_head1;
	public static final int ic_reminder_head_zh;
	public static final int ic_reminder_head_zh1;
	public static final int ic_setting_phone;
	public static final int ic_team_default;
	public static final int ic_touxiang;
	public static final int ic_user_about;
	public static final int ic_user_follow_team;
	public static final int ic_user_language;
	public static final int ic_user_message;
	public static final int ic_wallet;
	public static final int ic_xingbie;
	public static final int ic_xiugaimima;
	public static final int ic_zhangdanmingxi;



	static {
		// Each value fills a gap between the first group's values. Here 2131623961 lies between
		// ic_basketball_p at 2131623960 and ic_binding_email at 2131623962. Any new identifier
		// must be checked against both groups.
		ic_binding = 2131623961;
		ic_delete_user = 2131623979;
		ic_follow_teams_edit = 2131624064;
		ic_follow_teams_edit_ok = 2131624065;
		ic_guojia = 2131624091;
		ic_nicheng = 2131624193;
		ic_pass_hide = 2131624198;
		ic_pass_show = 2131624199;
		ic_reminder_basketball = 2131624217;
		ic_reminder_football = 2131624218;
		ic_reminder_head = 2131624219;
		ic_reminder_head1 = 2131624220;
		ic_reminder_head_zh = 2131624221;
		ic_reminder_head_zh1 = 2131624222;
		ic_setting_phone = 2131624228;
		ic_team_default = 2131624238;
		ic_touxiang = 2131624240;
		ic_user_about = 2131624243;
		ic_user_follow_team = 2131624246;
		ic_user_language = 2131624247;
		ic_user_message = 2131624248;
		ic_wallet = 2131624253;
		ic_xingbie = 2131624260;
		ic_xiugaimima = 2131624261;
		// 2131624263 sits just above ic_youjian at 2131624262 and below nav_back at 2131624374, so
		// it stays unique across both groups.
		ic_zhangdanmingxi = 2131624263;
	}

}
