/*
 * Holds a static table from layout tag strings to boxed integer ids, filled once when the class is
 * initialised and read through the public map; nothing in the class changes the table afterwards.
 */
package app.layout;

import java.util.HashMap;

/**
 * Abstract and with no instance members, so only the static map is used.
 */
public abstract class LayoutIdMap {
    /**
     * Raw, public and mutable, so any caller can read, add or replace entries; get returns Object
     * and needs a cast to Integer. The 32 entries exceed the 24-entry threshold that capacity 32
     * has under the default 0.75 load factor, so the 25th put grows the table to 64 buckets.
     */
    public static final HashMap LAYOUT_IDS = new HashMap(32);

    static {
        // Keys are the full tag with the layout/ prefix and _0 suffix; looking up a bare name such
        // as main_aty returns null.
        LAYOUT_IDS.put("layout/alertdialog___mine_0", Integer.valueOf(0x7F0C0020));
        LAYOUT_IDS.put("layout/alertdialog_notice_login_ckzh_cwhy_0", Integer.valueOf(0x7F0C002B));
        LAYOUT_IDS.put("layout/alertdialog_permissions_paishe_0", Integer.valueOf(0x7F0C002C));
        LAYOUT_IDS.put("layout/alertdialog_permissions_paishe_and_read_write_external_storage_0", Integer.valueOf(0x7F0C002D));
        LAYOUT_IDS.put("layout/alertdialog_permissions_read_phone_state_0", Integer.valueOf(0x7F0C002E));
        LAYOUT_IDS.put("layout/alertdialog_permissions_read_write_external_storage_0", Integer.valueOf(0x7F0C002F));
        LAYOUT_IDS.put("layout/aty___about_aty_0", Integer.valueOf(0x7F0C0033));
        LAYOUT_IDS.put("layout/aty___login_aty_0", Integer.valueOf(0x7F0C0035));
        LAYOUT_IDS.put("layout/aty___theme_aty_0", Integer.valueOf(0x7F0C003D));
        LAYOUT_IDS.put("layout/aty___theme_aty___rv_item_0", Integer.valueOf(0x7F0C003E));
        LAYOUT_IDS.put("layout/color_selector_aty_0", Integer.valueOf(0x7F0C0050));
        LAYOUT_IDS.put("layout/config_morenzhi_aty_0", Integer.valueOf(0x7F0C0052));
        LAYOUT_IDS.put("layout/config_morenzhi_aty_alertdialog_color_0", Integer.valueOf(0x7F0C0053));
        LAYOUT_IDS.put("layout/config_morenzhi_aty_alertdialog_fontsize_0", Integer.valueOf(0x7F0C0054));
        LAYOUT_IDS.put("layout/config_morenzhi_aty_alertdialog_fontstyle_0", Integer.valueOf(0x7F0C0055));
        LAYOUT_IDS.put("layout/config_morenzhi_aty_doodle_0", Integer.valueOf(0x7F0C0056));
        LAYOUT_IDS.put("layout/config_morenzhi_aty_edit_0", Integer.valueOf(0x7F0C0057));
        LAYOUT_IDS.put("layout/config_morenzhi_aty_filter_0", Integer.valueOf(0x7F0C0058));
        LAYOUT_IDS.put("layout/config_morenzhi_aty_jiuge_0", Integer.valueOf(0x7F0C0059));
        LAYOUT_IDS.put("layout/config_morenzhi_aty_mosaic_0", Integer.valueOf(0x7F0C005A));
        LAYOUT_IDS.put("layout/config_morenzhi_aty_painting_0", Integer.valueOf(0x7F0C005B));
        LAYOUT_IDS.put("layout/config_morenzhi_aty_paste_0", Integer.valueOf(0x7F0C005C));
        LAYOUT_IDS.put("layout/config_morenzhi_aty_text_0", Integer.valueOf(0x7F0C005D));
        LAYOUT_IDS.put("layout/control_panel_aty_adjust_0", Integer.valueOf(0x7F0C0060));
        LAYOUT_IDS.put("layout/control_panel_aty_jiuge2_help_aty_0", Integer.valueOf(0x7F0C0072));
        LAYOUT_IDS.put("layout/core_color_panel_0", Integer.valueOf(0x7F0C0083));
        LAYOUT_IDS.put("layout/core_color_selector_0", Integer.valueOf(0x7F0C0084));
        LAYOUT_IDS.put("layout/lib_q71font_rv_item_0", Integer.valueOf(0x7F0C015C));
        LAYOUT_IDS.put("layout/main_aty_0", Integer.valueOf(0x7F0C0163));
        LAYOUT_IDS.put("layout/new_canvas_canvas_color_aty_0", Integer.valueOf(0x7F0C0192));
        LAYOUT_IDS.put("layout/new_canvas_canvas_size_aty_0", Integer.valueOf(0x7F0C0193));
        // HashMap keeps no insertion order, so the order of these puts has no effect on lookups or
        // iteration.
        LAYOUT_IDS.put("layout/new_canvas_canvas_zdycolor_aty_0", Integer.valueOf(0x7F0C0194));
    }
}
