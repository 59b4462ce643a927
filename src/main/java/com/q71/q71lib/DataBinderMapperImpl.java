/*
 * Maps Android layout resource ids to data-binding objects for the views inflated from them. A
 * static table turns each R.layout id into a small internal number from 1 to 45. getDataBinder
 * switches on that number, checks the root view's tag against the one exact string expected for
 * that layout, and builds the matching binding class around the view. Layouts missing from the
 * table yield null rather than an error, while a known layout with a null or mismatched tag
 * throws. getLayoutId and convertBrIdToString answer the reverse lookups by reading
 * LayoutIdMap.idsByName and BrIdMap.sKeys, and collectDependencies names one further mapper from
 * the androidx base adapters library.
 */
package com.q71.q71lib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.layout.LayoutIdMap;
import layout.BrIdMap;

import app.binding.LibLoginIncludeBinding;
import app.binding.KhfwAtyBinding;
import app.binding.LibNoticeLoginEtcBinding;
import app.binding.MemberServiceAgreementAtyBinding;
import app.binding.Q71NormalProgressbarBinding;
import app.binding.MessageboxAlertdialogBinding;
import app.binding.Q71RatingbarBinding;
import app.binding.WebviewAtyBinding;
import app.binding.MessageboxAtyBinding;
import app.binding.MessageboxRvItemBinding;
import app.binding.NoticeupdateAlertdialogBinding;
import app.binding.MycoverZixuanAtyBinding;
import app.binding.PrivacyPolicyAtyBinding;
import app.binding.RequestPermissionXieyihezhengceBinding;
import app.binding.UserServiceAgreementAtyBinding;
import app.binding.VipDghyAlertdialogBinding;
import app.binding.VipDghyYhqRvItemBinding;
import app.binding.VipYhqAlertdialogBinding;
import app.binding.CouponItemBinding2;
import app.binding.Confirm2timesAlertdialogBinding;
import app.binding.VipActivityBinding;
import app.binding.AlertConfirmBinding;
import app.binding.FragmentMineFeedbackBinding;
import app.binding.DiscountItemBinding;
import app.binding.OkayDialogBinding;
import app.binding.QyNormalItemBinding;
import app.binding.HomeEntryBinding;
import app.binding.HyqyItemBinding;
import app.binding.ZxtpMrytBindingImpl;
import app.binding.LxkfHyfwxyBindingImpl;
import app.binding.ImgCheckBindingImpl;
import app.binding.VipListBindingImpl;
import app.binding.ProgressInfoBindingImpl;
import app.binding.RatingBarContainerBindingImpl;
import app.binding.TabPagerBindingImpl;
import app.binding.CloseButtonBindingImpl;
import app.binding.AdQyjsItemBindingImpl;
import app.binding.VipQyNormalViewBinding;
import app.binding.TchghyhAlertdialogBinding;
import app.binding.VipUsercardViewBinding;
import app.binding.CzcgnoticeAlertdialogBinding;
import app.binding.ZxyhzhAtyBinding;
import app.binding.VipJlhyAlertdialogBinding;
import app.binding.ZxyhzhRvItemBinding;
import app.binding.ZxyhzhConfirmBinding;

/**
 * Holds no instance state: every lookup reads the static table or the two external maps, so one
 * instance can serve any number of calls and separate instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key and getDataBinder treats any value not above 0 as an unknown layout. Each number must be
   * unique and must have its own case in the switch below; the set currently runs without gaps
   * from 1 to 45.
   */
  private static final int LAYOUT_ALERTDIALOGFANKUI = 1;

  private static final int LAYOUT_ALERTDIALOGMYCOVER = 2;

  private static final int LAYOUT_ALERTDIALOGMYCOVERRVITEM = 3;

  private static final int LAYOUT_ALERTDIALOGTCHGHYH = 4;

  private static final int LAYOUT_ALERTDIALOGVIPATYCZCGNOTICE = 5;

  private static final int LAYOUT_ALERTDIALOGVIPATYJLHY = 6;

  private static final int LAYOUT_ALERTDIALOGZXYHZHCONFIRM = 7;

  private static final int LAYOUT_ALERTDIALOGCONFIRM2TIMES = 8;

  private static final int LAYOUT_ALERTDIALOGCONFIRMGENERAL = 9;

  private static final int LAYOUT_ALERTDIALOGINFOGENERAL = 10;

  private static final int LAYOUT_ALERTDIALOGJIAZUAPP = 11;

  private static final int LAYOUT_ALERTDIALOGPROGRESSGENERAL = 12;

  private static final int LAYOUT_ALERTDIALOGQYJS = 13;

  private static final int LAYOUT_ALERTDIALOGQYJSVP2ITEM = 14;

  private static final int LAYOUT_ATYKHFWATY = 15;

  private static final int LAYOUT_ATYMEMBERSERVICEAGREEMENTATY = 16;

  private static final int LAYOUT_ATYMESSAGEBOXATY = 17;

  private static final int LAYOUT_ATYMESSAGEBOXATYRVITEM = 18;

  private static final int LAYOUT_ATYMESSAGEBOXATYALERTDIALOG = 19;

  private static final int LAYOUT_ATYMYCOVERZIXUANATY = 20;

  private static final int LAYOUT_ATYPRIVACYPOLICYATY = 21;

  private static final int LAYOUT_ATYREQUESTPERMISSIONATYXIEYIHEZHENGCE = 22;

  private static final int LAYOUT_ATYUSERSERVICEAGREEMENTATY = 23;

  private static final int LAYOUT_ATYVIPATY = 24;

  private static final int LAYOUT_ATYVIPATYALERTDIALOGDGHY = 25;

  private static final int LAYOUT_ATYVIPATYALERTDIALOGDGHYYHQRVITEM = 26;

  private static final int LAYOUT_ATYVIPATYALERTDIALOGYHQ = 27;

  private static final int LAYOUT_ATYVIPATYALERTDIALOGYHQRVITEM = 28;

  private static final int LAYOUT_ATYVIPATYRVITEMDGHY = 29;

  private static final int LAYOUT_ATYVIPATYRVITEMQYNORMAL = 30;

  private static final int LAYOUT_ATYVIPATYRVITEMQYVIP = 31;

  private static final int LAYOUT_ATYVIPATYVIEWBOTTOM = 32;

  private static final int LAYOUT_ATYVIPATYVIEWJGB = 33;

  private static final int LAYOUT_ATYVIPATYVIEWJLHY = 34;

  private static final int LAYOUT_ATYVIPATYVIEWPROGRESSBAR = 35;

  private static final int LAYOUT_ATYVIPATYVIEWQYNORMAL = 36;

  private static final int LAYOUT_ATYVIPATYVIEWUSERCARD = 37;

  private static final int LAYOUT_ATYZXYHZHATY = 38;

  private static final int LAYOUT_ATYZXYHZHRVITEM = 39;

  private static final int LAYOUT_LIBLOGININCLUDE = 40;

  private static final int LAYOUT_LIBQ71NORMALPROGRESSBAR = 41;

  private static final int LAYOUT_LIBQ71RATINGBAR = 42;

  private static final int LAYOUT_LIBWEBVIEWATY = 43;

  private static final int LAYOUT_LIBNOTICELOGINETC = 44;

  /**
   * Highest internal number. Adding a layout means a new constant after this one, a put in the
   * static block, a case in getDataBinder, and a larger initial capacity for the table if it
   * should stay free of resizing.
   */
  private static final int LAYOUT_MAINALERTDIALOGNOTICEUPDATE = 45;

  /**
   * Keyed by R.layout id and valued by the internal numbers above. The initial capacity of 45
   * equals the number of put calls, so filling it needs no resize. It is filled once during class
   * initialization, so it is complete before any method of an instance can run.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Each put pairs a resource id with its internal number. If the same resource id were put
    // twice, SparseIntArray keeps only the last value, and the case for the earlier number could
    // never be selected.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog___fankui, LAYOUT_ALERTDIALOGFANKUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog___mycover, LAYOUT_ALERTDIALOGMYCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog___mycover___rvitem, LAYOUT_ALERTDIALOGMYCOVERRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog___tchghyh, LAYOUT_ALERTDIALOGTCHGHYH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog___vip_aty___czcgnotice, LAYOUT_ALERTDIALOGVIPATYCZCGNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog___vip_aty___jlhy, LAYOUT_ALERTDIALOGVIPATYJLHY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog___zxyhzh_confirm, LAYOUT_ALERTDIALOGZXYHZHCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_confirm_2times, LAYOUT_ALERTDIALOGCONFIRM2TIMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_confirm_general, LAYOUT_ALERTDIALOGCONFIRMGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_info_general, LAYOUT_ALERTDIALOGINFOGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_jiazuapp, LAYOUT_ALERTDIALOGJIAZUAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_progress_general, LAYOUT_ALERTDIALOGPROGRESSGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_qyjs, LAYOUT_ALERTDIALOGQYJS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_qyjs_vp2_item, LAYOUT_ALERTDIALOGQYJSVP2ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___khfw_aty, LAYOUT_ATYKHFWATY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___member_service_agreement_aty, LAYOUT_ATYMEMBERSERVICEAGREEMENTATY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___messagebox_aty, LAYOUT_ATYMESSAGEBOXATY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___messagebox_aty____rv_item, LAYOUT_ATYMESSAGEBOXATYRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___messagebox_aty___alertdialog, LAYOUT_ATYMESSAGEBOXATYALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___mycover_zixuan_aty, LAYOUT_ATYMYCOVERZIXUANATY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___privacy_policy_aty, LAYOUT_ATYPRIVACYPOLICYATY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___request_permission_aty___xieyihezhengce, LAYOUT_ATYREQUESTPERMISSIONATYXIEYIHEZHENGCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___user_service_agreement_aty, LAYOUT_ATYUSERSERVICEAGREEMENTATY);
    // Entry used in the trace in getDataBinder: R.layout.aty___vip_aty maps to internal number 24.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___vip_aty, LAYOUT_ATYVIPATY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___vip_aty___alertdialog_dghy, LAYOUT_ATYVIPATYALERTDIALOGDGHY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___vip_aty___alertdialog_dghy_yhq_rv_item, LAYOUT_ATYVIPATYALERTDIALOGDGHYYHQRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___vip_aty___alertdialog_yhq, LAYOUT_ATYVIPATYALERTDIALOGYHQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___vip_aty___alertdialog_yhq_rv_item, LAYOUT_ATYVIPATYALERTDIALOGYHQRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___vip_aty___rvitem___dghy, LAYOUT_ATYVIPATYRVITEMDGHY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___vip_aty___rvitem___qy_normal, LAYOUT_ATYVIPATYRVITEMQYNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___vip_aty___rvitem___qy_vip, LAYOUT_ATYVIPATYRVITEMQYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___vip_aty___view___bottom, LAYOUT_ATYVIPATYVIEWBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___vip_aty___view___jgb, LAYOUT_ATYVIPATYVIEWJGB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___vip_aty___view___jlhy, LAYOUT_ATYVIPATYVIEWJLHY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___vip_aty___view___progressbar, LAYOUT_ATYVIPATYVIEWPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___vip_aty___view___qy_normal, LAYOUT_ATYVIPATYVIEWQYNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___vip_aty___view___usercard, LAYOUT_ATYVIPATYVIEWUSERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___zxyhzh_aty, LAYOUT_ATYZXYHZHATY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___zxyhzh_rv_item, LAYOUT_ATYZXYHZHRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib___login_include, LAYOUT_LIBLOGININCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib___q71_normal_progressbar, LAYOUT_LIBQ71NORMALPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib___q71_ratingbar, LAYOUT_LIBQ71RATINGBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib___webview_aty, LAYOUT_LIBWEBVIEWATY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_notice_login_etc, LAYOUT_LIBNOTICELOGINETC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main___alertdialog_noticeupdate, LAYOUT_MAINALERTDIALOGNOTICEUPDATE);
  }

  /**
   * Returns a fresh one-element list on every call, holding a new instance of the androidx base
   * adapters mapper; the initial capacity of 1 matches that single element. Because unmapped
   * layouts make getDataBinder return null instead of throwing, a layout this class does not know
   * is left for other mappers to resolve.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves the binding for a single root view in three steps: translate layoutId through
   * INTERNAL_LAYOUT_ID_LOOKUP, require a non-null tag, then require that tag to equal the one
   * string for that layout. Example: for R.layout.aty___vip_aty the lookup gives 24, the switch
   * picks LAYOUT_ATYVIPATY, and a view tagged "layout/aty___vip_aty_0" yields a new
   * VipActivityBinding; a view tagged "layout/aty___vip_aty_1" throws IllegalArgumentException
   * instead.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A layoutId absent from the table comes back as 0 from SparseIntArray.get. That skips the
    // whole block, and the method returns null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views from unmapped layouts are never
      // required to carry a tag.
      final Object tag = view.getTag();
      // A null tag on a known layout is a hard failure rather than a null result, so a caller can
      // never confuse it with the unmapped-layout case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case applies the same rule: match the tag exactly, construct the binding from the
      // view and component on a match, and otherwise throw. The binding class is chosen by this
      // switch and not by any naming pattern, so an edit must keep each case's constant, tag
      // string and class in step.
      switch(localizedLayoutId) {
        case  LAYOUT_ALERTDIALOGFANKUI: {
          // The string literal sits on the left of equals, so a tag of any other type simply fails
          // the match and reaches the throw below, never a ClassCastException. The match is exact,
          // including the layout/ prefix and the _0 suffix.
          if ("layout/alertdialog___fankui_0".equals(tag)) {
            // The view and the component are handed to the binding unchanged; this method does
            // nothing else with either.
            return new FragmentMineFeedbackBinding(view, component);
          }
          // The message names the layout, not the expected tag, and appends the received tag
          // through string concatenation, so that object's toString appears in the error.
          throw new IllegalArgumentException("The tag for alertdialog___fankui is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGMYCOVER: {
          if ("layout/alertdialog___mycover_0".equals(tag)) {
            return new ZxtpMrytBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for alertdialog___mycover is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGMYCOVERRVITEM: {
          if ("layout/alertdialog___mycover___rvitem_0".equals(tag)) {
            return new ImgCheckBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for alertdialog___mycover___rvitem is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGTCHGHYH: {
          if ("layout/alertdialog___tchghyh_0".equals(tag)) {
            return new TchghyhAlertdialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for alertdialog___tchghyh is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGVIPATYCZCGNOTICE: {
          if ("layout/alertdialog___vip_aty___czcgnotice_0".equals(tag)) {
            return new CzcgnoticeAlertdialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for alertdialog___vip_aty___czcgnotice is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGVIPATYJLHY: {
          if ("layout/alertdialog___vip_aty___jlhy_0".equals(tag)) {
            return new VipJlhyAlertdialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for alertdialog___vip_aty___jlhy is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGZXYHZHCONFIRM: {
          if ("layout/alertdialog___zxyhzh_confirm_0".equals(tag)) {
            return new ZxyhzhConfirmBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for alertdialog___zxyhzh_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGCONFIRM2TIMES: {
          if ("layout/alertdialog_confirm_2times_0".equals(tag)) {
            return new Confirm2timesAlertdialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for alertdialog_confirm_2times is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGCONFIRMGENERAL: {
          if ("layout/alertdialog_confirm_general_0".equals(tag)) {
            return new AlertConfirmBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for alertdialog_confirm_general is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGINFOGENERAL: {
          if ("layout/alertdialog_info_general_0".equals(tag)) {
            return new OkayDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for alertdialog_info_general is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGJIAZUAPP: {
          if ("layout/alertdialog_jiazuapp_0".equals(tag)) {
            return new HomeEntryBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for alertdialog_jiazuapp is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGPROGRESSGENERAL: {
          if ("layout/alertdialog_progress_general_0".equals(tag)) {
            return new ProgressInfoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for alertdialog_progress_general is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGQYJS: {
          if ("layout/alertdialog_qyjs_0".equals(tag)) {
            return new TabPagerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for alertdialog_qyjs is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGQYJSVP2ITEM: {
          if ("layout/alertdialog_qyjs_vp2_item_0".equals(tag)) {
            return new AdQyjsItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for alertdialog_qyjs_vp2_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYKHFWATY: {
          if ("layout/aty___khfw_aty_0".equals(tag)) {
            return new KhfwAtyBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___khfw_aty is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYMEMBERSERVICEAGREEMENTATY: {
          if ("layout/aty___member_service_agreement_aty_0".equals(tag)) {
            return new MemberServiceAgreementAtyBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___member_service_agreement_aty is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYMESSAGEBOXATY: {
          if ("layout/aty___messagebox_aty_0".equals(tag)) {
            return new MessageboxAtyBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___messagebox_aty is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYMESSAGEBOXATYRVITEM: {
          if ("layout/aty___messagebox_aty____rv_item_0".equals(tag)) {
            return new MessageboxRvItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___messagebox_aty____rv_item is invalid. Received: " + tag);
        }
        // The three messagebox cases (17, 18 and 19) have distinct tag strings, so a view tagged
        // for one of them throws if it is passed with another's layout id.
        case  LAYOUT_ATYMESSAGEBOXATYALERTDIALOG: {
          if ("layout/aty___messagebox_aty___alertdialog_0".equals(tag)) {
            return new MessageboxAlertdialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___messagebox_aty___alertdialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYMYCOVERZIXUANATY: {
          if ("layout/aty___mycover_zixuan_aty_0".equals(tag)) {
            return new MycoverZixuanAtyBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___mycover_zixuan_aty is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYPRIVACYPOLICYATY: {
          if ("layout/aty___privacy_policy_aty_0".equals(tag)) {
            return new PrivacyPolicyAtyBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___privacy_policy_aty is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYREQUESTPERMISSIONATYXIEYIHEZHENGCE: {
          if ("layout/aty___request_permission_aty___xieyihezhengce_0".equals(tag)) {
            return new RequestPermissionXieyihezhengceBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___request_permission_aty___xieyihezhengce is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYUSERSERVICEAGREEMENTATY: {
          if ("layout/aty___user_service_agreement_aty_0".equals(tag)) {
            return new UserServiceAgreementAtyBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___user_service_agreement_aty is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYVIPATY: {
          if ("layout/aty___vip_aty_0".equals(tag)) {
            return new VipActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___vip_aty is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYVIPATYALERTDIALOGDGHY: {
          if ("layout/aty___vip_aty___alertdialog_dghy_0".equals(tag)) {
            return new VipDghyAlertdialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___vip_aty___alertdialog_dghy is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYVIPATYALERTDIALOGDGHYYHQRVITEM: {
          if ("layout/aty___vip_aty___alertdialog_dghy_yhq_rv_item_0".equals(tag)) {
            return new VipDghyYhqRvItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___vip_aty___alertdialog_dghy_yhq_rv_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYVIPATYALERTDIALOGYHQ: {
          if ("layout/aty___vip_aty___alertdialog_yhq_0".equals(tag)) {
            return new VipYhqAlertdialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___vip_aty___alertdialog_yhq is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYVIPATYALERTDIALOGYHQRVITEM: {
          if ("layout/aty___vip_aty___alertdialog_yhq_rv_item_0".equals(tag)) {
            // Each call constructs a new binding object, so asking twice for the same view returns
            // two distinct bindings; nothing here caches them.
            return new CouponItemBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___vip_aty___alertdialog_yhq_rv_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYVIPATYRVITEMDGHY: {
          if ("layout/aty___vip_aty___rvitem___dghy_0".equals(tag)) {
            return new DiscountItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___vip_aty___rvitem___dghy is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYVIPATYRVITEMQYNORMAL: {
          if ("layout/aty___vip_aty___rvitem___qy_normal_0".equals(tag)) {
            return new QyNormalItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___vip_aty___rvitem___qy_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYVIPATYRVITEMQYVIP: {
          if ("layout/aty___vip_aty___rvitem___qy_vip_0".equals(tag)) {
            return new HyqyItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___vip_aty___rvitem___qy_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYVIPATYVIEWBOTTOM: {
          if ("layout/aty___vip_aty___view___bottom_0".equals(tag)) {
            return new LxkfHyfwxyBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___vip_aty___view___bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYVIPATYVIEWJGB: {
          if ("layout/aty___vip_aty___view___jgb_0".equals(tag)) {
            return new VipListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___vip_aty___view___jgb is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYVIPATYVIEWJLHY: {
          if ("layout/aty___vip_aty___view___jlhy_0".equals(tag)) {
            return new RatingBarContainerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___vip_aty___view___jlhy is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYVIPATYVIEWPROGRESSBAR: {
          if ("layout/aty___vip_aty___view___progressbar_0".equals(tag)) {
            return new CloseButtonBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___vip_aty___view___progressbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYVIPATYVIEWQYNORMAL: {
          if ("layout/aty___vip_aty___view___qy_normal_0".equals(tag)) {
            return new VipQyNormalViewBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___vip_aty___view___qy_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYVIPATYVIEWUSERCARD: {
          if ("layout/aty___vip_aty___view___usercard_0".equals(tag)) {
            return new VipUsercardViewBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___vip_aty___view___usercard is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYZXYHZHATY: {
          if ("layout/aty___zxyhzh_aty_0".equals(tag)) {
            return new ZxyhzhAtyBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___zxyhzh_aty is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYZXYHZHRVITEM: {
          if ("layout/aty___zxyhzh_rv_item_0".equals(tag)) {
            return new ZxyhzhRvItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___zxyhzh_rv_item is invalid. Received: " + tag);
        }
        // Cases 40 to 44 cover the lib layouts and follow the same exact-tag rule as the rest.
        case  LAYOUT_LIBLOGININCLUDE: {
          if ("layout/lib___login_include_0".equals(tag)) {
            return new LibLoginIncludeBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for lib___login_include is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBQ71NORMALPROGRESSBAR: {
          if ("layout/lib___q71_normal_progressbar_0".equals(tag)) {
            return new Q71NormalProgressbarBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for lib___q71_normal_progressbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBQ71RATINGBAR: {
          if ("layout/lib___q71_ratingbar_0".equals(tag)) {
            return new Q71RatingbarBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for lib___q71_ratingbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBWEBVIEWATY: {
          if ("layout/lib___webview_aty_0".equals(tag)) {
            return new WebviewAtyBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for lib___webview_aty is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBNOTICELOGINETC: {
          if ("layout/lib_notice_login_etc_0".equals(tag)) {
            return new LibNoticeLoginEtcBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for lib_notice_login_etc is invalid. Received: " + tag);
        }
        // Last case, number 45. There is no default branch. Because every number in the table has
        // a case, the switch can end without returning only if a table entry is added without its
        // case, and control would then reach the null return.
        case  LAYOUT_MAINALERTDIALOGNOTICEUPDATE: {
          if ("layout/main___alertdialog_noticeupdate_0".equals(tag)) {
            return new NoticeupdateAlertdialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for main___alertdialog_noticeupdate is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in the table. It tells the caller that this mapper does not
    // handle layoutId.
    return null;
  }

  /**
   * Takes the root views of a layout whose content is split across several views; the array's
   * order is what decides which view is checked.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot fail on a null or empty array. Both cases return
    // null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table and the same rule, 0 meaning unknown, as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other elements of the array are never read. A
      // null tag there on a known layout throws, as in the single-view overload, while a non-null
      // tag or an unknown layout falls through to the null return.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No multi-view layouts here; only the tag is validated.
    return null;
  }

  /**
   * Works in the reverse direction, from a tag string to a layout resource id, via
   * LayoutIdMap.idsByName. It returns 0 both for a null tag and for a tag with no entry, so 0 is
   * the single answer for an unknown tag.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Guarded before the lookup so the map is never queried with a null key.
    if (tag == null) {
      return 0;
    }
    // The explicit cast means a stored value that is not an Integer would fail here with
    // ClassCastException, not later.
    Integer tmpVal = (Integer) LayoutIdMap.idsByName.get(tag);
    // Tested against null before the conditional unboxes it, since unboxing a null Integer throws
    // NullPointerException. Example: a tag with no entry gives null here, and the method returns
    // 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a binding-resource id in BrIdMap.sKeys and returns it as is. No default
   * is substituted, so whatever the map yields for an unlisted id goes straight to the caller.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = (String) BrIdMap.sKeys.get(localId);
    return tmpVal;
  }
}
