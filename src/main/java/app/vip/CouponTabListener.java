/*
 * Switches the VIP order dialog between its two pages: kind 0 the pay page, kind 1 the coupon
 * list.
 */
package app.vip;

import android.view.View;

import app.binding.VipDghyAlertdialogBinding;

/**
 * Both pages live in one dialog layout and are switched only by visibility. showPage shows the pay
 * content and header and hides the coupon content and list header for page 0, and does the reverse
 * for any other value. INVISIBLE keeps each hidden page's space in the layout. A click passes the
 * stored kind, while CouponConfirmListener calls showPage(binding, 0) directly.
 */
public final class CouponTabListener implements View.OnClickListener {
    public final VipDghyAlertdialogBinding binding;
    public final int kind;

    public CouponTabListener(VipDghyAlertdialogBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    public static void showPage(VipDghyAlertdialogBinding binding, int page) {
        boolean pay = page == 0;
        binding.payContent.setVisibility(pay ? View.VISIBLE : View.INVISIBLE);
        binding.payHeader.setVisibility(pay ? View.VISIBLE : View.INVISIBLE);
        binding.couponContent.setVisibility(pay ? View.INVISIBLE : View.VISIBLE);
        binding.couponListHeader.setVisibility(pay ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        showPage(binding, kind);
    }
}
