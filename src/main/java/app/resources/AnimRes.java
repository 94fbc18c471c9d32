/*
 * Maps animation names to int ids, as constants in a final class that has no state and no methods.
 * The values count up by one from 0x7F010000 to 0x7F01003F, in the same order as the names sorted
 * character by character, so each of the ids is distinct. Callers read the fields directly.
 * Because each field is a static final int with a constant initializer, the compiler copies its
 * number into the calling code, so a changed value only takes effect once callers are recompiled.
 */
package app.resources;

/**
 * Animation resource ids.
 */
@SuppressWarnings("all")
public final class AnimRes {

  /**
   * Lowest id in the block; each later constant adds exactly one to the value before it, with no
   * gaps.
   */
  public static final int abc_fade_in = 0x7F010000;

  public static final int abc_fade_out = 0x7F010001;

  public static final int abc_grow_fade_in_from_bottom = 0x7F010002;

  public static final int abc_popup_enter = 0x7F010003;

  public static final int abc_popup_exit = 0x7F010004;

  public static final int abc_shrink_fade_out_from_bottom = 0x7F010005;

  public static final int abc_slide_in_bottom = 0x7F010006;

  public static final int abc_slide_in_top = 0x7F010007;

  public static final int abc_slide_out_bottom = 0x7F010008;

  public static final int abc_slide_out_top = 0x7F010009;

  public static final int abc_tooltip_enter = 0x7F01000A;

  public static final int abc_tooltip_exit = 0x7F01000B;

  /**
   * Continues the run after abc_tooltip_exit: 0x7F01000B plus one gives 0x7F01000C. Inserting a
   * new name here would mean renumbering every id below it to keep the values consecutive and in
   * name order.
   */
  public static final int activity_no_anim = 0x7F01000C;

  public static final int activity_out_from_top = 0x7F01000D;

  public static final int anim_item_from_right = 0x7F01000E;

  public static final int bottomview_anim_enter = 0x7F01000F;

  public static final int bottomview_anim_exit = 0x7F010010;

  public static final int bt_click_scale = 0x7F010011;

  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7F010012;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7F010013;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7F010014;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7F010015;

  /**
   * The initializer wraps onto the next line only for width, and its value still follows
   * 0x7F010015 by one.
   */
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 
      0x7F010016;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7F010017;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7F010018;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7F010019;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7F01001A;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7F01001B;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7F01001C;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7F01001D;

  public static final int design_bottom_sheet_slide_in = 0x7F01001E;

  public static final int design_bottom_sheet_slide_out = 0x7F01001F;

  public static final int design_snackbar_in = 0x7F010020;

  public static final int design_snackbar_out = 0x7F010021;

  public static final int dialog_enter = 0x7F010022;

  public static final int fragment_fast_out_extra_slow_in = 0x7F010023;

  public static final int item_slide_in_bottom = 0x7F010024;

  public static final int left_anim_enter = 0x7F010025;

  public static final int mtrl_bottom_sheet_slide_in = 0x7F010026;

  public static final int mtrl_bottom_sheet_slide_out = 0x7F010027;

  public static final int mtrl_card_lowers_interpolator = 0x7F010028;

  public static final int pickerview_dialog_scale_in = 0x7F010029;

  public static final int pickerview_dialog_scale_out = 0x7F01002A;

  public static final int pickerview_slide_in_bottom = 0x7F01002B;

  public static final int pickerview_slide_out_bottom = 0x7F01002C;

  public static final int pop_enter_anim = 0x7F01002D;

  public static final int pop_exit_anim = 0x7F01002E;

  public static final int recycler_slide_in_bottom = 0x7F01002F;

  /**
   * First of the view_ entries; 0x30 is 48, so 48 ids come before it in this class.
   */
  public static final int view_in_alpha = 0x7F010030;

  public static final int view_in_from_down = 0x7F010031;

  public static final int view_in_from_down2 = 0x7F010032;

  public static final int view_in_from_left = 0x7F010033;

  public static final int view_in_from_right = 0x7F010034;

  public static final int view_in_from_up = 0x7F010035;

  public static final int view_out_alpha = 0x7F010036;

  public static final int view_out_from_down = 0x7F010037;

  public static final int view_out_from_down2 = 0x7F010038;

  public static final int view_out_from_left = 0x7F010039;

  public static final int view_out_from_right = 0x7F01003A;

  public static final int view_out_from_right2 = 0x7F01003B;

  public static final int view_out_from_top = 0x7F01003C;

  public static final int view_read_night_in = 0x7F01003D;

  public static final int view_read_night_out = 0x7F01003E;

  /**
   * Highest id: 0x3F is 63, so the class holds 64 constants, at offsets 0 through 63.
   */
  public static final int view_rotate = 0x7F01003F;
}
