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

    /**
     * The q71lib layouts' tags, read by com.q71.q71lib.DataBinderMapperImpl.getLayoutId.
     */
    public static final HashMap idsByName = new HashMap(45);

    static {
        idsByName.put("layout/alertdialog___fankui_0", Integer.valueOf(com.q71.q71lib.R.layout.alertdialog___fankui));
        idsByName.put("layout/alertdialog___mycover_0", Integer.valueOf(com.q71.q71lib.R.layout.alertdialog___mycover));
        idsByName.put("layout/alertdialog___mycover___rvitem_0", Integer.valueOf(com.q71.q71lib.R.layout.alertdialog___mycover___rvitem));
        idsByName.put("layout/alertdialog___tchghyh_0", Integer.valueOf(com.q71.q71lib.R.layout.alertdialog___tchghyh));
        idsByName.put("layout/alertdialog___vip_aty___czcgnotice_0", Integer.valueOf(com.q71.q71lib.R.layout.alertdialog___vip_aty___czcgnotice));
        idsByName.put("layout/alertdialog___vip_aty___jlhy_0", Integer.valueOf(com.q71.q71lib.R.layout.alertdialog___vip_aty___jlhy));
        idsByName.put("layout/alertdialog___zxyhzh_confirm_0", Integer.valueOf(com.q71.q71lib.R.layout.alertdialog___zxyhzh_confirm));
        idsByName.put("layout/alertdialog_confirm_2times_0", Integer.valueOf(com.q71.q71lib.R.layout.alertdialog_confirm_2times));
        idsByName.put("layout/alertdialog_confirm_general_0", Integer.valueOf(com.q71.q71lib.R.layout.alertdialog_confirm_general));
        idsByName.put("layout/alertdialog_info_general_0", Integer.valueOf(com.q71.q71lib.R.layout.alertdialog_info_general));
        idsByName.put("layout/alertdialog_jiazuapp_0", Integer.valueOf(com.q71.q71lib.R.layout.alertdialog_jiazuapp));
        idsByName.put("layout/alertdialog_progress_general_0", Integer.valueOf(com.q71.q71lib.R.layout.alertdialog_progress_general));
        idsByName.put("layout/alertdialog_qyjs_0", Integer.valueOf(com.q71.q71lib.R.layout.alertdialog_qyjs));
        idsByName.put("layout/alertdialog_qyjs_vp2_item_0", Integer.valueOf(com.q71.q71lib.R.layout.alertdialog_qyjs_vp2_item));
        idsByName.put("layout/aty___khfw_aty_0", Integer.valueOf(com.q71.q71lib.R.layout.aty___khfw_aty));
        idsByName.put("layout/aty___member_service_agreement_aty_0", Integer.valueOf(com.q71.q71lib.R.layout.aty___member_service_agreement_aty));
        idsByName.put("layout/aty___messagebox_aty_0", Integer.valueOf(com.q71.q71lib.R.layout.aty___messagebox_aty));
        idsByName.put("layout/aty___messagebox_aty____rv_item_0", Integer.valueOf(com.q71.q71lib.R.layout.aty___messagebox_aty____rv_item));
        idsByName.put("layout/aty___messagebox_aty___alertdialog_0", Integer.valueOf(com.q71.q71lib.R.layout.aty___messagebox_aty___alertdialog));
        idsByName.put("layout/aty___mycover_zixuan_aty_0", Integer.valueOf(com.q71.q71lib.R.layout.aty___mycover_zixuan_aty));
        idsByName.put("layout/aty___privacy_policy_aty_0", Integer.valueOf(com.q71.q71lib.R.layout.aty___privacy_policy_aty));
        idsByName.put("layout/aty___request_permission_aty___xieyihezhengce_0", Integer.valueOf(com.q71.q71lib.R.layout.aty___request_permission_aty___xieyihezhengce));
        idsByName.put("layout/aty___user_service_agreement_aty_0", Integer.valueOf(com.q71.q71lib.R.layout.aty___user_service_agreement_aty));
        idsByName.put("layout/aty___vip_aty_0", Integer.valueOf(com.q71.q71lib.R.layout.aty___vip_aty));
        idsByName.put("layout/aty___vip_aty___alertdialog_dghy_0", Integer.valueOf(com.q71.q71lib.R.layout.aty___vip_aty___alertdialog_dghy));
        idsByName.put("layout/aty___vip_aty___alertdialog_dghy_yhq_rv_item_0", Integer.valueOf(com.q71.q71lib.R.layout.aty___vip_aty___alertdialog_dghy_yhq_rv_item));
        idsByName.put("layout/aty___vip_aty___alertdialog_yhq_0", Integer.valueOf(com.q71.q71lib.R.layout.aty___vip_aty___alertdialog_yhq));
        idsByName.put("layout/aty___vip_aty___alertdialog_yhq_rv_item_0", Integer.valueOf(com.q71.q71lib.R.layout.aty___vip_aty___alertdialog_yhq_rv_item));
        idsByName.put("layout/aty___vip_aty___rvitem___dghy_0", Integer.valueOf(com.q71.q71lib.R.layout.aty___vip_aty___rvitem___dghy));
        idsByName.put("layout/aty___vip_aty___rvitem___qy_normal_0", Integer.valueOf(com.q71.q71lib.R.layout.aty___vip_aty___rvitem___qy_normal));
        idsByName.put("layout/aty___vip_aty___rvitem___qy_vip_0", Integer.valueOf(com.q71.q71lib.R.layout.aty___vip_aty___rvitem___qy_vip));
        idsByName.put("layout/aty___vip_aty___view___bottom_0", Integer.valueOf(com.q71.q71lib.R.layout.aty___vip_aty___view___bottom));
        idsByName.put("layout/aty___vip_aty___view___jgb_0", Integer.valueOf(com.q71.q71lib.R.layout.aty___vip_aty___view___jgb));
        idsByName.put("layout/aty___vip_aty___view___jlhy_0", Integer.valueOf(com.q71.q71lib.R.layout.aty___vip_aty___view___jlhy));
        idsByName.put("layout/aty___vip_aty___view___progressbar_0", Integer.valueOf(com.q71.q71lib.R.layout.aty___vip_aty___view___progressbar));
        idsByName.put("layout/aty___vip_aty___view___qy_normal_0", Integer.valueOf(com.q71.q71lib.R.layout.aty___vip_aty___view___qy_normal));
        idsByName.put("layout/aty___vip_aty___view___usercard_0", Integer.valueOf(com.q71.q71lib.R.layout.aty___vip_aty___view___usercard));
        idsByName.put("layout/aty___zxyhzh_aty_0", Integer.valueOf(com.q71.q71lib.R.layout.aty___zxyhzh_aty));
        idsByName.put("layout/aty___zxyhzh_rv_item_0", Integer.valueOf(com.q71.q71lib.R.layout.aty___zxyhzh_rv_item));
        idsByName.put("layout/lib___login_include_0", Integer.valueOf(com.q71.q71lib.R.layout.lib___login_include));
        idsByName.put("layout/lib___q71_normal_progressbar_0", Integer.valueOf(com.q71.q71lib.R.layout.lib___q71_normal_progressbar));
        idsByName.put("layout/lib___q71_ratingbar_0", Integer.valueOf(com.q71.q71lib.R.layout.lib___q71_ratingbar));
        idsByName.put("layout/lib___webview_aty_0", Integer.valueOf(com.q71.q71lib.R.layout.lib___webview_aty));
        idsByName.put("layout/lib_notice_login_etc_0", Integer.valueOf(com.q71.q71lib.R.layout.lib_notice_login_etc));
        idsByName.put("layout/main___alertdialog_noticeupdate_0", Integer.valueOf(com.q71.q71lib.R.layout.main___alertdialog_noticeupdate));
    }
}
