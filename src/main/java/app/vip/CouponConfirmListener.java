/*
 * Confirm button of the coupon list in the VIP order dialog: the coupon chosen in the list is
 * already in the order (ActionHandler kind 3), so the dialog returns to the pay page showing the
 * price to pay.
 */
package app.vip;

import android.view.View;

import app.binding.VipDghyAlertdialogBinding;

import com.q71.q71lib.lib_servicelake_client.bean.request.RequestBodyHygmTongyong;

public final class CouponConfirmListener implements View.OnClickListener {
    public final VipBaseActivity activity;
    public final RequestBodyHygmTongyong request;
    public final float originalPrice;
    public final CouponListAdapter adapter;
    public final VipDghyAlertdialogBinding binding;

    public CouponConfirmListener(VipBaseActivity activity, RequestBodyHygmTongyong request, float originalPrice, CouponListAdapter adapter, VipDghyAlertdialogBinding binding) {
        this.activity = activity;
        this.request = request;
        this.originalPrice = originalPrice;
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        binding.payAmountText.setText("支付  ¥" + request.getQ71_dgjg());
        CouponTabListener.showPage(binding, 0);
    }
}
