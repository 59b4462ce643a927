/*
 * Maps each animation resource name to an int ID, so code can ask the Android resource system for
 * an animation by constant instead of by string. Each ID follows Android's package/type/entry
 * layout. The top byte 0x7f is the app package, the next byte 0x01 is shared by every entry here,
 * and the low 16 bits count up from zero in name order. Callers pass these IDs to APIs that load
 * or run animations, and the class itself holds no state and runs no code.
 */
package com.q71.q71imageshome;

/**
 * Final, so no subclass can add or shadow IDs, and every member is a static constant, so nothing
 * here needs an instance.
 */
public final class R$anim {
    /**
     * Entry index 0x0000. The field is static final with a constant initializer, so Java copies
     * the value into every class that reads it. A caller compiled against one value keeps that
     * value even if this line changes.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    /**
     * The fade variants differ only in name here, and this class stores no timing at all. Any
     * duration comes from the resource each ID points to, not from these ints.
     */
    public static final int animator_fade_in_100ms = 0x7f01000c;
    public static final int animator_fade_in_200ms = 0x7f01000d;
    public static final int animator_fade_in_300ms = 0x7f01000e;
    public static final int animator_fade_in_400ms = 0x7f01000f;
    public static final int animator_fade_in_500ms = 0x7f010010;
    public static final int animator_fade_out_100ms = 0x7f010011;
    public static final int animator_fade_out_200ms = 0x7f010012;
    public static final int animator_fade_out_300ms = 0x7f010013;
    public static final int animator_fade_out_400ms = 0x7f010014;
    public static final int animator_fade_out_500ms = 0x7f010015;
    /**
     * IDs are plain ints with no type checking. Passing one of these where a different kind of
     * resource is expected still compiles, and the mismatch shows only at run time.
     */
    public static final int animator_popupwindow_dismiss = 0x7f010016;
    public static final int animator_popupwindow_show = 0x7f010017;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010018;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010019;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f01001a;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f01001b;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f01001c;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001d;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001e;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001f;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010020;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010021;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010022;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010023;
    /**
     * Entries are consecutive with no gaps: card_flip_left_in is 0x24, entry 36, exactly one past
     * btn_radio_to_on_mtrl_ring_outer_path_animation at 0x23.
     */
    public static final int card_flip_left_in = 0x7f010024;
    public static final int card_flip_left_out = 0x7f010025;
    public static final int card_flip_right_in = 0x7f010026;
    public static final int card_flip_right_out = 0x7f010027;
    public static final int design_bottom_sheet_slide_in = 0x7f010028;
    public static final int design_bottom_sheet_slide_out = 0x7f010029;
    public static final int design_snackbar_in = 0x7f01002a;
    public static final int design_snackbar_out = 0x7f01002b;
    public static final int dialog_appear = 0x7f01002c;
    public static final int dialog_appear_200ms = 0x7f01002d;
    public static final int dialog_appear_for_wordinfoattachmentad = 0x7f01002e;
    public static final int dialog_appear_slide_in_from_bottom = 0x7f01002f;
    public static final int dialog_appear_slide_in_from_top = 0x7f010030;
    public static final int dialog_appear_with_keyborad = 0x7f010031;
    public static final int dialog_disappear = 0x7f010032;
    public static final int dialog_disappear_200ms = 0x7f010033;
    public static final int dialog_disappear_for_wordinfoattachmentad = 0x7f010034;
    public static final int dialog_disappear_slide_out_to_bottom = 0x7f010035;
    public static final int dialog_disappear_slide_out_to_top = 0x7f010036;
    public static final int dialog_disappear_with_keyboard = 0x7f010037;
    public static final int fragment_fast_out_extra_slow_in = 0x7f010038;
    public static final int linear_indeterminate_line1_head_interpolator = 0x7f010039;
    public static final int linear_indeterminate_line1_tail_interpolator = 0x7f01003a;
    public static final int linear_indeterminate_line2_head_interpolator = 0x7f01003b;
    public static final int linear_indeterminate_line2_tail_interpolator = 0x7f01003c;
    public static final int m3_bottom_sheet_slide_in = 0x7f01003d;
    public static final int m3_bottom_sheet_slide_out = 0x7f01003e;
    public static final int m3_motion_fade_enter = 0x7f01003f;
    public static final int m3_motion_fade_exit = 0x7f010040;
    public static final int m3_side_sheet_enter_from_left = 0x7f010041;
    public static final int m3_side_sheet_enter_from_right = 0x7f010042;
    public static final int m3_side_sheet_exit_to_left = 0x7f010043;
    public static final int m3_side_sheet_exit_to_right = 0x7f010044;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010045;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f010046;
    public static final int mtrl_card_lowers_interpolator = 0x7f010047;
    /**
     * The q71snackbar entries sit among library names purely by alphabetical position. The index
     * reflects name order only, not where the resource comes from.
     */
    public static final int q71snackbar_bottom_in = 0x7f010048;
    public static final int q71snackbar_bottom_out = 0x7f010049;
    public static final int q71snackbar_top_in = 0x7f01004a;
    public static final int q71snackbar_top_out = 0x7f01004b;
    public static final int slide_right_in = 0x7f01004c;
    public static final int slide_up = 0x7f01004d;
    public static final int top_defaults_view_color_picker_popup_hide = 0x7f01004e;
    /**
     * Last entry, index 0x004f = 79, so this class holds 80 IDs, from 0x7f010000 through
     * 0x7f01004f.
     */
    public static final int top_defaults_view_color_picker_popup_show = 0x7f01004f;
}
