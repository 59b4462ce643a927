/*
 * A tap on the VIP screen; kind picks the action:
 *  - 0, user card: when nobody is signed in, the login screen opens (request 9070); else the
 *    user's coupons (the local coupon table) show in the coupon dialog;
 *  - 1, contact customer service;
 *  - 2, member service agreement;
 *  - 3 and 4, free VIP for watching an ad: the reward dialog (TaskRunner 21).
 */
package app.vip;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.AdInitializer;
import app.binding.VipYhqAlertdialogBinding;
import app.main.ActionHolder;
import app.vipcoupon.VipCouponAdapter;
import app.task.TaskRunner;

import com.q71.q71imageshome.main.LoginAty;
import com.q71.q71imageshome.main.VIPAty;
import com.q71.q71lib.agreement_and_policy.MemberServiceAgreementAty;
import com.q71.q71lib.khfw_pkg.KhfwAty;
import com.q71.q71lib.R;
import com.q71.q71lib.lib_dr_pkg.swr.q71optionsdb.Q71DravaTo;

import java.util.ArrayList;

import util.ActivityUtils;

/**
 * Taps on the VIP screen branch on a fixed kind, and sign-in is judged by AdInitializer's loaded
 * flag. For kind 0, a signed-out user gets LoginAty started for result with request code 9070. A
 * signed-in user gets a new dialog listing every row of the local coupon table through a
 * VipCouponAdapter; an empty table shows the empty text instead. The close button gets
 * ActionHolder kind 4 with that dialog, and the content view is set after show(), so the coupon
 * layout replaces the dialog's own. Kind 1 starts KhfwAty, kind 2 opens the agreement page, and
 * every other kind posts TaskRunner 21 to the main looper.
 */
public final class VipHolder implements View.OnClickListener {
    public final VIPAty activity;
    public final int kind;

    public VipHolder(VIPAty activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    private void showCoupons() {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        VipYhqAlertdialogBinding list = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.aty___vip_aty___alertdialog_yhq, null, false);
        ArrayList coupons = Q71DravaTo.getInstance(activity).couponDao().getAll();
        list.emptyText.setVisibility(coupons.isEmpty() ? View.VISIBLE : View.GONE);
        list.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        list.recyclerView.setAdapter(new VipCouponAdapter(activity, coupons));
        list.closeButton.setOnClickListener(new ActionHolder(dialog, 4));
        dialog.show();
        dialog.getWindow().setContentView(list.getRoot());
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                if (!AdInitializer.getInstance(null).loaded) {
                    activity.startActivityForResult(new Intent(activity, LoginAty.class), 9070);
                } else {
                    showCoupons();
                }
                return;
            case 1:
                activity.startActivity(new Intent(activity, KhfwAty.class));
                return;
            case 2:
                ActivityUtils.openDocument(activity, MemberServiceAgreementAty.class, "member_service_agreement_20250118.html");
                return;
            default:
                new Handler(Looper.getMainLooper()).post(new TaskRunner(21, this));
        }
    }
}
