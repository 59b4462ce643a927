/*
 * Clickable span for the agreement text of the consent and login screens. Mode 0 opens the user
 * service agreement page in UserServiceAgreementAty, and any other mode opens the privacy policy
 * page in PrivacyPolicyAty, each through ActivityUtils.openDocument with an HTML file name.
 */
package app.ui;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.view.View;

import com.q71.q71lib.agreement_and_policy.PrivacyPolicyAty;
import com.q71.q71lib.agreement_and_policy.UserServiceAgreementAty;

import util.ActivityUtils;

public final class AgreementClickableSpan extends ClickableSpan {
    public final int mode;
    public final Activity activity;

    public AgreementClickableSpan(Activity activity, int mode) {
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
