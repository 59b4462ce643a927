/*
 * The six document and service rows of the about screen: 0 the user service agreement, 1 the
 * privacy policy, 2 the member service agreement, 3 customer service, 4 the app's store page and
 * 5 the app's system settings page.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import action.ActionTask;

import com.q71.q71imageshome.main.AboutAty;
import com.q71.q71lib.agreement_and_policy.MemberServiceAgreementAty;
import com.q71.q71lib.agreement_and_policy.PrivacyPolicyAty;
import com.q71.q71lib.agreement_and_policy.UserServiceAgreementAty;
import com.q71.q71lib.khfw_pkg.KhfwAty;

import util.ActivityUtils;

/**
 * Runs one of the about screen's row actions, chosen by the kind fixed at construction. Kinds 0 to
 * 2 hand a screen class and an HTML file name to ActivityUtils.openDocument; the others start an
 * Intent directly.
 */
public final class AboutActionTask extends ActionTask {
    public final AboutAty activity;
    public final int kind;

    public AboutActionTask(AboutAty activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void execute() {
        // Kind 5, and any kind not listed, falls to the default branch, the system settings page.
        switch (kind) {
            case 0:
                ActivityUtils.openDocument(activity, UserServiceAgreementAty.class, "user_service_agreement_20250118.html");
                break;
            case 1:
                ActivityUtils.openDocument(activity, PrivacyPolicyAty.class, "privacy_policy_20250118.html");
                break;
            case 2:
                ActivityUtils.openDocument(activity, MemberServiceAgreementAty.class, "member_service_agreement_20250118.html");
                break;
            case 3:
                activity.startActivity(new Intent(activity, KhfwAty.class));
                break;
            case 4:
                // Without an app that handles market links, startActivity throws
                // ActivityNotFoundException; it is caught and logged here, so the tap does
                // nothing.
                try {
                    // The package name makes the store link point at this app's own listing.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                    // The store screen starts in a new task rather than on top of the about
                    // screen's task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default: {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI makes the settings screen show this app's own details page.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(intent);
                break;
            }
        }
    }
}
