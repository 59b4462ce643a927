/*
 * Clickable 《会员服务协议》 in the VIP screens' texts: opens the member service agreement.
 */
package app.vip;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.view.View;

import com.q71.q71lib.agreement_and_policy.MemberServiceAgreementAty;

import util.ActivityUtils;

/**
 * A ClickableSpan for the VIP screens' texts: a tap anywhere on the span passes the held activity,
 * the agreement screen class and the agreement's HTML page name to ActivityUtils.openDocument.
 */
public final class AgreementSpan extends ClickableSpan {
    public final Activity activity;
    public final int mode;

    public AgreementSpan(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        ActivityUtils.openDocument(activity, MemberServiceAgreementAty.class, "member_service_agreement_20250118.html");
    }
}
