/*
 * Offers a locked member benefit: the VIP dialog, over the given screen.
 */
package pick;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdInitializer;
import app.ads.AdManager;

import paywall.VipDialog;

public final class PickerLauncher {
    private PickerLauncher() {
    }

    public static void launch(FragmentActivity activity, Object benefit, boolean cancelable, int flag, AdInitializer session) {
        VipDialog.show(activity, activity.getWindow().getDecorView(), cancelable, AdManager.getInstance(), session);
    }
}
