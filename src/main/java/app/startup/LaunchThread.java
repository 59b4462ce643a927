/*
 * Runs HttpClient.launch for a launch task, activity and extras on its own thread. Any exception
 * is logged, so a failed launch ends the thread with a log entry.
 */
package app.startup;

import app.launch.LaunchTask;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public final class LaunchThread extends Thread {
    public final Activity activity;
    public final LaunchTask launchTask;
    public final Bundle launchExtras;

    public LaunchThread(LaunchTask launchTask, Activity activity, Bundle launchExtras) {
        this.launchTask = launchTask;
        this.activity = activity;
        this.launchExtras = launchExtras;
    }

    @Override
    public void run() {
        try {
            // Calls HttpClient.launch with the three values fixed at construction, and any
            // exception it throws is logged.
            HttpClient.launch(launchTask, activity, launchExtras);
        } catch (Exception e) {
            Log.e("LaunchThread", "Launch failed", e);
        }
    }
}
