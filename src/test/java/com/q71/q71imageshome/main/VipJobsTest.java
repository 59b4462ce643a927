/*
 * Tests the VIP flow from the main screen's fourth entry through the "mine" panel to the VIP page,
 * then through ordering and paying. start() stores credentials the local server accepts before
 * launching, and openVip() waits for the server's products. Coupons are written straight into the
 * local coupon table, so expected prices follow from the server's prices and the coupon rules. The
 * server's order log records days, amount, coupon code and paid state, and that log, together with
 * the process-wide AdInitializer state, shows whether a purchase took effect. Tear-down resets
 * both the AdInitializer state and the coupon table, so no test depends on an earlier one.
 */
package com.q71.q71imageshome.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;
import static start.AppHost.shownBinding;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.q71.q71lib.lib_dr_pkg.swr.q71optionsdb.Q71DravaTo;

import app.ads.AdInitializer;
import app.ads.AdPresets;
import app.binding.CouponItemBinding;
import app.binding.CzcgnoticeAlertdialogBinding;
import app.binding.DiscountItemBindingBase;
import app.binding.VipDghyAlertdialogBinding;
import app.databinding.FilterPanelBaseBinding;
import app.dravato.OptionItem;
import options.OptionKeys;
import start.AppHost;

/** The VIP page, buying a membership and the local coupons, from the "mine" panel with a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {
    private static final String USER = "yhsj_1381234567811";
    private static final long DAY = 86_400_000L;
    private final AppHost host = new AppHost(null, null);
    private Q71MainAty main;

    @After
    public void stop() throws Exception {
        host.close();
        // The user state and the coupon table are process-wide: leave nobody signed in and no coupons.
        AdInitializer state = AdInitializer.getInstance(null);
        // Without this reset, a VIP state left by a paid purchase would keep ready true and break
        // the unpaid-purchase assertions in a later test.
        state.loaded = false;
        state.ready = false;
        state.timestamp = 0L;
        state.cachedConfig = null;
        Q71DravaTo.getInstance(host.app).clearAllTables();
    }

    /** Reaches the main screen as a signed-in user (an account the server knows). */
    private void start(boolean signedIn) {
        if (signedIn) {
            OptionKeys.setUserName(host.app, USER);
            OptionKeys.setAccessToken(host.app, host.server.addUser(USER));
        }
        // commit() writes synchronously, so the timestamp is stored before launch reads
        // preferences.
        host.app.getSharedPreferences("q71dzy_global_the_sp", 0).edit()
                .putLong("SP_RPS_PERMI_TIMESTAMP", System.currentTimeMillis()).commit();
        host.launch();
        host.tap("agree_button");
        host.waitFor(() -> host.current instanceof Q71MainAty);
        main = (Q71MainAty) host.current;
    }

    /** Opens the VIP page from the "mine" panel and waits for its product rows. */
    private VIPAty openVip() {
        // current is reset to the main screen because an earlier visit may have left another
        // screen current, and tap() looks views up on the current screen.
        host.current = main;
        host.tap(main.getBinding().fourthEntry);
        FilterPanelBaseBinding mine = shownBinding();
        host.tap(mine.vipEntry);
        VIPAty vip = (VIPAty) host.current;
        // Products arrive from the server asynchronously, so the page is ready only once the pay
        // adapter has rows.
        host.waitFor(() -> vip.pay != null && vip.pay.getItemCount() > 0);
        return vip;
    }

    /** Taps a view that has no id of its own, or one of several rows with the same id. */
    private void press(View view) {
        // tap(View) resolves the view's id name and then finds the first view with that id, which
        // would fail here or pick the wrong row, so the click goes straight to the view.
        view.performClick();
        host.follow();
    }

    private void addCoupon(String code, String rule, long expiry) {
        // The fields jym, yhqlx and dqrq take the code, the JSON rule and the expiry in
        // milliseconds; writing to the DAO skips the server entirely.
        OptionItem coupon = new OptionItem();
        coupon.jym = code;
        coupon.yhqlx = rule;
        coupon.dqrq = expiry;
        Q71DravaTo.getInstance(host.app).couponDao().insert(coupon);
    }

    /** The bindings of a list's laid-out rows, top to bottom. */
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> List<T> rowsOf(RecyclerView list) {
        // A RecyclerView only has child views after layout; the 10000 px height limit lets every
        // row here be laid out, not just those fitting a phone screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<T> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The cast is unchecked, and a child with no binding gives a null entry.
            rows.add((T) DataBindingUtil.getBinding(list.getChildAt(i)));
        }
        return rows;
    }

    private static List<DiscountItemBindingBase> rows(VIPAty vip) {
        // The product rows live in the includeJgb list.
        return rowsOf(vip.getBinding().includeJgb.recyclerView);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void aSignedOutUserIsSentToLoginFirst() {
        // With no user name or token stored, the VIP entry leads to login and the VIP page never
        // starts.
        start(false);
        host.tap(main.getBinding().fourthEntry);
        host.tap(((FilterPanelBaseBinding) shownBinding()).vipEntry);
        assertEquals("LoginAty", host.current.getClass().getSimpleName());
        assertFalse(host.screens.contains("VIPAty"));
    }

    @Test
    public void theVipPageShowsTheUserTheBenefitsAndTheServersProducts() {
        // The fifth price is a percentage of the list price: 80 yields the "8.0 折" tag and a sale
        // price of 30 × 0.8 = 24.0.
        host.server.setPrices(30f, 80f, 150f, 280f, 80);
        start(true);
        // A local discount coupon (8.5折) lowers what each row shows; a trial coupon adds a row.
        addCoupon("c1", "{\"lx\":\"zkq\",\"zk\":8.5}", System.currentTimeMillis() + 7 * DAY);
        addCoupon("t1", "{\"lx\":\"tyq\",\"ts\":7}", System.currentTimeMillis() + 7 * DAY);
        VIPAty vip = openVip();
        assertEquals("用户", text(vip.getBinding().includeUserCard.nameText));
        assertEquals("尚未开通会员", text(vip.getBinding().includeUserCard.expireText));
        // The benefits list has one entry for each option in AdPresets.allOptions.
        assertEquals(AdPresets.allOptions.size(), vip.getBinding().rvQyVipAty.getAdapter().getItemCount());
        List<DiscountItemBindingBase> rows = rows(vip);
        // Five rows means the trial row from the tyq coupon plus the four server products. The
        // trial row is removed first so that indexes 0 to 3 line up with the product arrays.
        assertEquals(5, rows.size());
        DiscountItemBindingBase trial = rows.remove(0);
        assertEquals("体验", text(trial.titleView));
        assertEquals("7天", text(trial.daysView));
        assertEquals("1元体验券", text(trial.couponNameView));
        assertEquals("¥1.0", text(trial.totalView));
        String[] labels = {"整月", "整季", "半年", "全年"};
        String[] days = {"31天", "92天", "183天", "366天"};
        String[] lists = {"¥30.0", "¥80.0", "¥150.0", "¥280.0"};
        String[] sale = {"¥24.0", "¥64.0", "¥120.0", "¥224.0"};
        // Best price is the sale price times the 8.5 coupon, for example 24.0 × 0.85 = 20.4 and
        // 224.0 × 0.85 = 190.4.
        String[] best = {"¥20.4", "¥54.4", "¥102.0", "¥190.4"};
        for (int i = 0; i < 4; i++) {
            DiscountItemBindingBase row = rows.get(i);
            assertEquals(labels[i], text(row.titleView));
            assertEquals(days[i], text(row.daysView));
            assertEquals(lists[i], text(row.couponNameView));
            assertEquals("8.0 折", text(row.tagView));
            assertEquals(sale[i], text(row.oldPriceView));
            assertEquals(best[i], text(row.totalView));
        }
        press(trial.itemLayout);
        VipDghyAlertdialogBinding order = shownBinding();
        assertEquals("会员充值「7天」", text(order.productTitleText));
        assertEquals("使用  1张 「1元体验券」", text(order.couponHintText));
        assertEquals("支付  ¥1.0", text(order.payAmountText));
    }

    /** Taps the month row and pays with the first pay option. */
    private VIPAty buyAMonth() {
        // With a percentage of 100 the sale price equals the list price, so the month costs 30.0
        // with no coupon.
        host.server.setPrices(30f, 80f, 150f, 280f, 100);
        start(true);
        VIPAty vip = openVip();
        press(rows(vip).get(0).itemLayout);
        VipDghyAlertdialogBinding order = shownBinding();
        assertEquals("会员充值「31天」", text(order.productTitleText));
        assertTrue(text(order.agreementText).contains("《会员服务协议》"));
        host.tap(order.primaryPayOption);
        host.tap(order.payButton);
        // Once the payment app has the order, the page asks the server for the user's VIP state.
        host.waitFor(() -> host.server.requests().contains("/tongyong/hyxx"));
        host.follow();
        // A hidden progress bar shows that the VIP-state request has finished.
        assertEquals(View.GONE, vip.getBinding().includeProgressBar.getRoot().getVisibility());
        return vip;
    }

    @Test
    public void anUnpaidPurchaseLeavesTheUserWithoutVip() {
        VIPAty vip = buyAMonth();
        // An order entry reads days, amount, coupon code and state; the empty code leaves two
        // spaces.
        assertEquals(List.of("31 30.0  unpaid"), host.server.orders());
        assertFalse(host.server.isVip(USER));
        assertFalse(AdInitializer.getInstance(null).ready);
        assertFalse(AdInitializer.getInstance(null).canShow(AdPresets.defaultOption));
        assertEquals("尚未开通会员", text(vip.getBinding().includeUserCard.expireText));
        assertFalse(shownBinding() instanceof CzcgnoticeAlertdialogBinding);
    }

    @Test
    public void aPaidPurchaseMakesTheUserVipAndDropsTheAds() {
        // The payment service reports the order paid: only a test can have it do so.
        host.server.setPaymentsSucceed(true);
        VIPAty vip = buyAMonth();
        assertEquals(List.of("31 30.0  paid"), host.server.orders());
        assertTrue(host.server.isVip(USER));
        CzcgnoticeAlertdialogBinding notice = shownBinding();
        assertNotNull(notice);
        // The expected date is formatted from the expiry that AdInitializer now holds, in the
        // default time zone.
        String until = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(AdInitializer.getInstance(null).timestamp));
        assertEquals("支付成功，会员有效期至 " + until, text(notice.infoText));
        assertTrue(AdInitializer.getInstance(null).ready);
        assertTrue(AdInitializer.getInstance(null).canShow(AdPresets.defaultOption));
        assertEquals("会员有效期至 " + until, text(vip.getBinding().includeUserCard.expireText));
        host.tap(notice.okButton);
        assertNull(shownBinding());
    }

    @Test
    public void anUnpaidRenewalBringsNoSuccessNotice() {
        host.server.setPaymentsSucceed(true);
        VIPAty vip = buyAMonth();
        long until = AdInitializer.getInstance(null).timestamp;
        // The first purchase's notice is dismissed so that any dialog still showing later would
        // have to come from the renewal.
        host.tap(((CzcgnoticeAlertdialogBinding) shownBinding()).okButton);
        host.server.setPaymentsSucceed(false);
        press(rows(vip).get(0).itemLayout);
        host.tap(((VipDghyAlertdialogBinding) shownBinding()).payButton);
        // The first purchase already made one VIP-state request, so the renewal's request is the
        // second.
        host.waitFor(() -> host.server.requests().stream().filter("/tongyong/hyxx"::equals).count() == 2);
        host.follow();
        assertEquals(List.of("31 30.0  paid", "31 30.0  unpaid"), host.server.orders());
        // Still VIP from the first purchase, but nothing was added: no success.
        assertTrue(AdInitializer.getInstance(null).ready);
        assertEquals(until, AdInitializer.getInstance(null).timestamp);
        assertNull(shownBinding());
    }

    private static String expiry(long time) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.ROOT).format(new Date(time)) + "  到期";
    }

    @Test
    public void theOrderDialogAppliesTheBestCouponAndRepricesWithAnother() {
        host.server.setPrices(30f, 80f, 150f, 280f, 100);
        start(true);
        long now = System.currentTimeMillis();
        addCoupon("zk85", "{\"lx\":\"zkq\",\"zk\":8.5}", now + 10 * DAY);
        // The mjq rules give a threshold (mje) and an amount taken off (jje); mj20 takes 6 off
        // once the price reaches 20.
        addCoupon("mj20", "{\"lx\":\"mjq\",\"mje\":20,\"jje\":6}", now + 5 * DAY);
        addCoupon("mj50", "{\"lx\":\"mjq\",\"mje\":50,\"jje\":10}", now + 3 * DAY);
        addCoupon("ty7", "{\"lx\":\"tyq\",\"ts\":7}", now + DAY);
        // A rule out of range is no coupon at all.
        addCoupon("bad", "{\"lx\":\"zkq\",\"zk\":12}", now + DAY);
        VIPAty vip = openVip();
        // The month row, after the trial's.
        press(rows(vip).get(1).itemLayout);
        VipDghyAlertdialogBinding order = shownBinding();
        // 30 - 6 beats 30 × 0.85.
        assertEquals("使用  1张 「满减优惠券」节省¥6.0", text(order.couponHintText));
        assertEquals("支付  ¥24.0", text(order.payAmountText));
        // Four coupons are counted because the out-of-range rule is dropped.
        assertEquals("优惠券（4张）", text(order.couponCountText));
        host.tap(order.couponEntry);
        assertEquals(View.VISIBLE, order.couponContent.getVisibility());
        // The larger saving first; those saving nothing by expiry, the sooner first.
        List<CouponItemBinding> coupons = rowsOf(order.couponList);
        // mj20 saves 6.0 and zk85 saves 30 × 0.15 = 4.5. ty7 and mj50 save nothing on this row, so
        // they are ordered by expiry, ty7 (one day) before mj50 (three days).
        String[] savings = {"可节省¥6.0", "可节省¥4.5", "此优惠券不可用", "此优惠券不可用"};
        long[] expiries = {now + 5 * DAY, now + 10 * DAY, now + DAY, now + 3 * DAY};
        for (int i = 0; i < 4; i++) {
            assertEquals(savings[i], text(coupons.get(i).savingView));
            assertEquals(expiry(expiries[i]), text(coupons.get(i).dateView));
        }
        assertEquals(View.VISIBLE, coupons.get(0).checkMark.getVisibility());
        // The rows are read again after each change, and the explicit type argument is needed
        // because the result is used without a typed variable. Row 1 is zk85; idling the looper
        // lets the dialog reprice.
        VipJobsTest.<CouponItemBinding>rowsOf(order.couponList).get(1).actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("使用  1张 「超级折扣券」节省¥4.5", text(order.couponHintText));
        assertEquals("支付  ¥25.5", text(order.payAmountText));
        // 30 is short of the 50 the other reduction needs.
        VipJobsTest.<CouponItemBinding>rowsOf(order.couponList).get(3).actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The Snackbar is found by the Material library's text id under the dialog's root view.
        TextView message = order.getRoot().getRootView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("此优惠券不可用", text(message));
        // After the refusal the dialog is back on its pay section, and the price is still the one
        // from zk85.
        host.follow();
        assertEquals(View.VISIBLE, order.payContent.getVisibility());
        assertEquals("支付  ¥25.5", text(order.payAmountText));
        host.tap(order.payButton);
        host.waitFor(() -> !host.server.orders().isEmpty());
        // The order carries the price after the coupon and the code of the coupon that was
        // applied.
        assertEquals(List.of("31 25.5 zk85 unpaid"), host.server.orders());
    }

    @Test
    public void theUserCardListsTheLocalCouponsWithTheirRulesAndExpiry() {
        host.server.setPrices(30f, 80f, 150f, 280f, 100);
        start(true);
        long now = System.currentTimeMillis();
        addCoupon("zk85", "{\"lx\":\"zkq\",\"zk\":8.5}", now + 10 * DAY);
        addCoupon("mj20", "{\"lx\":\"mjq\",\"mje\":20,\"jje\":6}", now + 5 * DAY);
        addCoupon("ty7", "{\"lx\":\"tyq\",\"ts\":7}", now + DAY);
        VIPAty vip = openVip();
        press(vip.getBinding().includeUserCard.card);
        app.binding.VipYhqAlertdialogBinding dialog = shownBinding();
        // The empty-state text is hidden because the table holds three coupons.
        assertEquals(View.GONE, dialog.emptyText.getVisibility());
        List<app.binding.CouponItemBindingBase> coupons = rowsOf(dialog.recyclerView);
        assertEquals(3, coupons.size());
        String[][] shown = {{"超级折扣券", "8.5折"}, {"满减优惠券", "20.0减6.0"}, {"1元体验券", "7天"}};
        long[] expiries = {now + 10 * DAY, now + 5 * DAY, now + DAY};
        for (int i = 0; i < 3; i++) {
            assertEquals(shown[i][0], text(coupons.get(i).titleText1));
            assertEquals(shown[i][1], text(coupons.get(i).titleText2));
            assertEquals(expiry(expiries[i]), text(coupons.get(i).dateText));
        }
        // Each row starts collapsed; clicking its outline row expands it to show the rule text,
        // built from mje 20.0 and jje 6.0.
        assertFalse(coupons.get(1).expandLayout.isExpanded());
        coupons.get(1).outlineRow.performClick();
        assertTrue(coupons.get(1).expandLayout.isExpanded());
        assertEquals("使用此优惠券可在现价满20.0元时，享受立减6.0元的优惠。", text(coupons.get(1).introText));
    }

    @Test
    public void aReductionCouponLowersAProductOnlyFromItsThreshold() {
        host.server.setPrices(30f, 80f, 150f, 280f, 100);
        start(true);
        addCoupon("mj50", "{\"lx\":\"mjq\",\"mje\":50,\"jje\":10}", System.currentTimeMillis() + DAY);
        addCoupon("zk95", "{\"lx\":\"zkq\",\"zk\":9.5}", System.currentTimeMillis() + DAY);
        List<DiscountItemBindingBase> rows = rows(openVip());
        // 30 is short of 50: 9.5折 gives 28.5; 80 - 10 beats 76; 150 - 10 beats 142.5; 266 beats 280 - 10.
        String[] totals = {"¥28.5", "¥70.0", "¥140.0", "¥266.0"};
        for (int i = 0; i < 4; i++) {
            assertEquals(totals[i], text(rows.get(i).totalView));
            // The saving row shows on all four products because each one gets some discount, from
            // one coupon or the other.
            assertEquals(View.VISIBLE, rows.get(i).saveRow.getVisibility());
        }
    }
}
