/*
 * Holds the consent screen for the start-up step that follows the user's consent (the user-state
 * load whose end opens the splash).
 */
package helper;

import android.app.Activity;

public final class AdHelper {
    public final Activity activity;

    public AdHelper(Activity activity) {
        this.activity = activity;
    }
}
