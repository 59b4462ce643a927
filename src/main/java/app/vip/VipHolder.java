/*
 * A tap on the VIP screen; kind picks the action:
 *  - 0, user card: when nobody is signed in, the login screen opens (request 9070);
 *  - 1, contact customer service;
 *  - 2, member service agreement;
 *  - 3 and 4, free VIP for watching an ad: the reward dialog (TaskRunner 21).
 */
package app.vip;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.ads.AdInitializer;
import app.task.TaskRunner;

import com.q71.q71imageshome.main.LoginAty;
import com.q71.q71imageshome.main.VIPAty;
import com.q71.q71lib.agreement_and_policy.MemberServiceAgreementAty;
import com.q71.q71lib.khfw_pkg.KhfwAty;

import util.ActivityUtils;

public final class VipHolder implements View.OnClickListener {
    public final VIPAty activity;
    public final int kind;

    public VipHolder(VIPAty activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                if (!AdInitializer.getInstance(null).loaded) {
                    activity.startActivityForResult(new Intent(activity, LoginAty.class), 9070);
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
