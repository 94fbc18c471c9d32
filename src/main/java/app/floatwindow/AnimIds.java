/*
 * Holds named integer constants for animation entries, one public static final int per name, with
 * no methods and no state beyond them. The values rise by one in declaration order, with three
 * numbers skipped along the way. Each value equals the value of the same-named field in
 * LegacyAnimIds, so either class gives the same number for a shared name.
 */
package app.floatwindow;

/**
 * Declared final and made only of static fields, so there is nothing to subclass or configure, and
 * an instance would carry no data of its own.
 */
public final class AnimIds {
  /**
   * Each field is a constant expression, so Java copies its value into any class that reads it
   * when that class is compiled; changing a number here only reaches those callers after they are
   * recompiled too.
   */
  public static final int abc_fade_in = 2130771968;
  public static final int abc_fade_out = 2130771969;
  public static final int abc_grow_fade_in_from_bottom = 2130771970;
  public static final int abc_popup_enter = 2130771971;
  public static final int abc_popup_exit = 2130771972;
  public static final int abc_shrink_fade_out_from_bottom = 2130771973;
  public static final int abc_slide_in_bottom = 2130771974;
  public static final int abc_slide_in_top = 2130771975;
  public static final int abc_slide_out_bottom = 2130771976;
  public static final int abc_slide_out_top = 2130771977;
  public static final int abc_tooltip_enter = 2130771978;
  public static final int abc_tooltip_exit = 2130771979;
  public static final int activity_no_anim = 2130771980;
  public static final int activity_out_from_top = 2130771981;
  public static final int anim_item_from_right = 2130771982;
  /**
   * The numbers jump from 2130771982 to 2130771985 here; the two skipped values belong to
   * bottomview_anim_enter and bottomview_anim_exit in LegacyAnimIds, and this class has neither
   * name.
   */
  public static final int bt_click_scale = 2130771985;
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771986;
  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771987;
  public static final int btn_checkbox_to_checked_icon_null_animation = 2130771988;
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771989;
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771990;
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771991;
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771992;
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771993;
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771994;
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771995;
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771996;
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771997;
  public static final int design_bottom_sheet_slide_in = 2130771998;
  public static final int design_bottom_sheet_slide_out = 2130771999;
  public static final int design_snackbar_in = 2130772000;
  public static final int design_snackbar_out = 2130772001;
  public static final int dialog_enter = 2130772002;
  public static final int fragment_fast_out_extra_slow_in = 2130772003;
  public static final int item_slide_in_bottom = 2130772004;
  /**
   * Here 2130772005 is skipped; LegacyAnimIds assigns it to left_anim_enter, a name this class
   * lacks.
   */
  public static final int mtrl_bottom_sheet_slide_in = 2130772006;
  public static final int mtrl_bottom_sheet_slide_out = 2130772007;
  public static final int mtrl_card_lowers_interpolator = 2130772008;
  public static final int pickerview_dialog_scale_in = 2130772009;
  public static final int pickerview_dialog_scale_out = 2130772010;
  public static final int pickerview_slide_in_bottom = 2130772011;
  public static final int pickerview_slide_out_bottom = 2130772012;
  public static final int pop_enter_anim = 2130772013;
  public static final int pop_exit_anim = 2130772014;
  public static final int recycler_slide_in_bottom = 2130772015;
  public static final int view_in_alpha = 2130772016;
  public static final int view_in_from_down = 2130772017;
  public static final int view_in_from_down2 = 2130772018;
  public static final int view_in_from_left = 2130772019;
  public static final int view_in_from_right = 2130772020;
  public static final int view_in_from_up = 2130772021;
  public static final int view_out_alpha = 2130772022;
  public static final int view_out_from_down = 2130772023;
  public static final int view_out_from_down2 = 2130772024;
  public static final int view_out_from_left = 2130772025;
  public static final int view_out_from_right = 2130772026;
  public static final int view_out_from_right2 = 2130772027;
  public static final int view_out_from_top = 2130772028;
  public static final int view_read_night_in = 2130772029;
  public static final int view_read_night_out = 2130772030;
  /**
   * This is the highest value. There are 61 fields spanning 2130771968 to 2130772031 with three
   * numbers skipped, so no two fields share a value, and all of them can appear together as case
   * labels in one switch.
   */
  public static final int view_rotate = 2130772031;
}
