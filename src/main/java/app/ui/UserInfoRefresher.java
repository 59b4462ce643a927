/*
 * Runs one of two UI steps on a VIPAty, chosen by action: 0 pushes two timestamped refresh events
 * onto the activity's user info subject, and any other value hides the loading layout.
 */
package app.ui;

import app.main.TimedValue;
import app.vip.UserEventType;
import app.vip.VipBaseActivity;
import com.q71.q71imageshome.main.VIPAty;

public final class UserInfoRefresher implements Runnable {
    public final int action;
    public final VIPAty activity;

    public UserInfoRefresher(VIPAty activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                VipBaseActivity vipBaseActivity = activity;
                // Two separate events are sent, one for the user view and one for the card info
                // view, each stamped with its own current time.
                vipBaseActivity.getUserInfoSubject().onNext(
                    new TimedValue(System.currentTimeMillis(), UserEventType.UPDATEVIEWABOUTUSER));
                vipBaseActivity.getUserInfoSubject().onNext(
                    new TimedValue(System.currentTimeMillis(), UserEventType.UPDATEVIEWABOUTUSERCARDINFO));
                break;
            default:
                try {
                    VipBaseActivity vipBaseActivity2 = activity;
                    // Visibility 8 is GONE; the null check plus the catch mean a failure reading
                    // the binding is only logged, so this branch never throws.
                    if (vipBaseActivity2 != null) {
                        vipBaseActivity2.getBinding().includeProgressBar.getRoot().setVisibility(8);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
