/*
 * Clickable span for the permission screen's text. Mode 0 opens the user service agreement page in
 * UserServiceAgreementAty, and any other mode opens the privacy policy page in PrivacyPolicyAty,
 * each through ActivityUtils.openDocument with an HTML file name.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import com.q71.q71imageshome.main.RequestPermissionAty;
import com.q71.q71lib.agreement_and_policy.PrivacyPolicyAty;
import com.q71.q71lib.agreement_and_policy.UserServiceAgreementAty;

import navigation.ActivityUtils;

public final class AgreementClickableSpan extends ClickableSpan {
    public final int mode;
    public final RequestPermissionAty activity;

    public AgreementClickableSpan(RequestPermissionAty activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ActivityUtils.openDocument(this.activity, UserServiceAgreementAty.class, "user_service_agreement_20250118.html");
                break;
            // Every mode other than 0 lands here, so only 0 selects the agreement.
            default:
                ActivityUtils.openDocument(this.activity, PrivacyPolicyAty.class, "privacy_policy_20250118.html");
                break;
        }
    }
}
