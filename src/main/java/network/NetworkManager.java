/*
 * One per process: the single worker thread on which the main screen's start-up requests run in
 * order.
 */
package network;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public final class NetworkManager {
    private static NetworkManager instance;

    public final Context context;
    /** Created by the first user (single thread), then shared. */
    public ExecutorService executor;

    private NetworkManager(Context context) {
        this.context = context;
    }

    public static synchronized NetworkManager getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkManager(context.getApplicationContext());
        }
        return instance;
    }
}
