/*
 * The R SDK-extension level of the device, which decides whether the system photo picker
 * (ACTION_PICK_IMAGES, extension level 2 and up) is there; 0 below Android 11.
 */
package compat;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class SdkExtensionCompat {
    private SdkExtensionCompat() {
    }

    public static int extensionVersion() {
        if (Build.VERSION.SDK_INT >= 30) {
            return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
        }
        return 0;
    }
}
