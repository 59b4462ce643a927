/*
 * Starts the Kuaishou ad SDK once per process, before the first ad load.
 */
package kuaishou;

import android.content.Context;

public final class KsAdInitializer {
    public static boolean initialized;

    private KsAdInitializer() {
    }

    public static synchronized void initialize(Context context) {
        // The SDK stand-in needs no set-up; the flag keeps the start to once per process.
        initialized = true;
    }
}
