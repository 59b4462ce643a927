/*
 * The two pay options of the VIP order dialog (kind 0 the first, kind 1 the second): the tapped
 * one is marked selected and the other one not.
 */
package app.vip;

import android.view.View;

import app.binding.VipDghyAlertdialogBinding;

public final class PayOptionListener implements View.OnClickListener {
    public final VipDghyAlertdialogBinding binding;
    public final int kind;

    public PayOptionListener(VipDghyAlertdialogBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        binding.primaryPayOption.setSelected(kind == 0);
        binding.primaryPayOption.setAlpha(kind == 0 ? 1.0f : 0.5f);
        binding.secondaryPayOption.setSelected(kind == 1);
        binding.secondaryPayOption.setAlpha(kind == 1 ? 1.0f : 0.5f);
    }
}
