/*
 * Holds int IDs for integer resources, not the integers themselves. The durations, counts and
 * limits named here are read at run time by passing the ID to Resources.getInteger, which returns
 * the value for the current configuration. The IDs use type byte 0x0a, distinct from the 0x01 in
 * R$anim, so an ID from one class never equals one from the other. Entries run consecutively from
 * index zero in name order.
 */
package com.q71.q71imageshome;

/**
 * Final, with only static constant members; nothing here keeps state or has side effects.
 */
public final class R$integer {
    public static final int abc_config_activityDefaultDur = 0x7f0a0000;
    public static final int abc_config_activityShortDur = 0x7f0a0001;
    /**
     * A name ending in duration does not make the field a duration.
     * app_bar_elevation_anim_duration holds 0x7f0a0002, which is 0x7f0a0000 plus 2, or 2131361794.
     * Using it directly as milliseconds would read that ID as the delay instead of the resource's
     * value.
     */
    public static final int app_bar_elevation_anim_duration = 0x7f0a0002;
    public static final int bottom_sheet_slide_duration = 0x7f0a0003;
    public static final int cancel_button_image_alpha = 0x7f0a0004;
    public static final int config_tooltipAnimTime = 0x7f0a0005;
    public static final int design_snackbar_text_max_lines = 0x7f0a0006;
    public static final int design_tab_indicator_anim_duration_ms = 0x7f0a0007;
    public static final int hide_password_duration = 0x7f0a0008;
    /**
     * Index 9; each entry is one more than the line before it, so the index equals the position in
     * the list counted from zero.
     */
    public static final int m3_badge_max_number = 0x7f0a0009;
    public static final int m3_btn_anim_delay_ms = 0x7f0a000a;
    public static final int m3_btn_anim_duration_ms = 0x7f0a000b;
    public static final int m3_card_anim_delay_ms = 0x7f0a000c;
    public static final int m3_card_anim_duration_ms = 0x7f0a000d;
    public static final int m3_chip_anim_duration = 0x7f0a000e;
    public static final int m3_sys_motion_duration_extra_long1 = 0x7f0a000f;
    public static final int m3_sys_motion_duration_extra_long2 = 0x7f0a0010;
    public static final int m3_sys_motion_duration_extra_long3 = 0x7f0a0011;
    public static final int m3_sys_motion_duration_extra_long4 = 0x7f0a0012;
    public static final int m3_sys_motion_duration_long1 = 0x7f0a0013;
    public static final int m3_sys_motion_duration_long2 = 0x7f0a0014;
    public static final int m3_sys_motion_duration_long3 = 0x7f0a0015;
    public static final int m3_sys_motion_duration_long4 = 0x7f0a0016;
    public static final int m3_sys_motion_duration_medium1 = 0x7f0a0017;
    public static final int m3_sys_motion_duration_medium2 = 0x7f0a0018;
    public static final int m3_sys_motion_duration_medium3 = 0x7f0a0019;
    public static final int m3_sys_motion_duration_medium4 = 0x7f0a001a;
    public static final int m3_sys_motion_duration_short1 = 0x7f0a001b;
    public static final int m3_sys_motion_duration_short2 = 0x7f0a001c;
    public static final int m3_sys_motion_duration_short3 = 0x7f0a001d;
    public static final int m3_sys_motion_duration_short4 = 0x7f0a001e;
    public static final int m3_sys_motion_path = 0x7f0a001f;
    public static final int m3_sys_shape_corner_extra_large_corner_family = 0x7f0a0020;
    public static final int m3_sys_shape_corner_extra_small_corner_family = 0x7f0a0021;
    public static final int m3_sys_shape_corner_full_corner_family = 0x7f0a0022;
    public static final int m3_sys_shape_corner_large_corner_family = 0x7f0a0023;
    public static final int m3_sys_shape_corner_medium_corner_family = 0x7f0a0024;
    public static final int m3_sys_shape_corner_small_corner_family = 0x7f0a0025;
    public static final int material_motion_duration_long_1 = 0x7f0a0026;
    public static final int material_motion_duration_long_2 = 0x7f0a0027;
    public static final int material_motion_duration_medium_1 = 0x7f0a0028;
    public static final int material_motion_duration_medium_2 = 0x7f0a0029;
    public static final int material_motion_duration_short_1 = 0x7f0a002a;
    public static final int material_motion_duration_short_2 = 0x7f0a002b;
    public static final int material_motion_path = 0x7f0a002c;
    /**
     * Resource values may have configuration-specific alternatives. The ID here is the same for
     * all of them, and which value applies is decided only when getInteger is called.
     */
    public static final int min_screen_width_bucket = 0x7f0a002d;
    public static final int mtrl_badge_max_character_count = 0x7f0a002e;
    public static final int mtrl_btn_anim_delay_ms = 0x7f0a002f;
    public static final int mtrl_btn_anim_duration_ms = 0x7f0a0030;
    public static final int mtrl_calendar_header_orientation = 0x7f0a0031;
    public static final int mtrl_calendar_selection_text_lines = 0x7f0a0032;
    public static final int mtrl_calendar_year_selector_span = 0x7f0a0033;
    public static final int mtrl_card_anim_delay_ms = 0x7f0a0034;
    public static final int mtrl_card_anim_duration_ms = 0x7f0a0035;
    public static final int mtrl_chip_anim_duration = 0x7f0a0036;
    public static final int mtrl_switch_thumb_motion_duration = 0x7f0a0037;
    public static final int mtrl_switch_thumb_post_morphing_duration = 0x7f0a0038;
    public static final int mtrl_switch_thumb_pre_morphing_duration = 0x7f0a0039;
    public static final int mtrl_switch_thumb_pressed_duration = 0x7f0a003a;
    public static final int mtrl_switch_thumb_viewport_center_coordinate = 0x7f0a003b;
    public static final int mtrl_switch_thumb_viewport_size = 0x7f0a003c;
    public static final int mtrl_switch_track_viewport_height = 0x7f0a003d;
    public static final int mtrl_switch_track_viewport_width = 0x7f0a003e;
    public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0a003f;
    /**
     * mtrl_view_gone, mtrl_view_invisible and mtrl_view_visible are IDs of integer resources, not
     * the View visibility constants. Resolve them with getInteger first rather than passing them
     * straight to setVisibility.
     */
    public static final int mtrl_view_gone = 0x7f0a0040;
    public static final int mtrl_view_invisible = 0x7f0a0041;
    public static final int mtrl_view_visible = 0x7f0a0042;
    public static final int show_password_duration = 0x7f0a0043;
    /**
     * Last entry, index 0x0044 = 68, so this class holds 69 IDs, from 0x7f0a0000 through
     * 0x7f0a0044.
     */
    public static final int status_bar_notification_info_maxnum = 0x7f0a0044;
}
