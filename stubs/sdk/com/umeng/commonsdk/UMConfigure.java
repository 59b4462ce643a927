// Stand-in for the UMeng statistics SDK (com.umeng.umsdk:common): its classes fail the JVM's
// bytecode verifier under Robolectric. The app only pre-initialises it; this keeps what it was given.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static String appKey;
    public static String channel;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }
}
