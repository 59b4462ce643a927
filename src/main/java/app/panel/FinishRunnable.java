/*
 * Runnable for the finish screen that calls loadInterstitialAd2 on it whenever it runs. All four
 * branches make that same call, so the action value chosen at construction does not change what
 * happens.
 */
package app.panel;

import com.q71.q71imageshome.controlpanel.ControlPanelAty_Finish;

public final class FinishRunnable implements Runnable {
    public final ControlPanelAty_Finish activity;
    public final int action;

    public FinishRunnable(ControlPanelAty_Finish atyFinish, int action) {
        this.action = action;
        this.activity = atyFinish;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // Runs on whichever thread executes this Runnable; nothing here switches threads
                // before calling into the activity.
                this.activity.loadInterstitialAd2();
                break;
                
            case 1:
                this.activity.loadInterstitialAd2();
                break;
                
            case 2:
                this.activity.loadInterstitialAd2();
                break;
                
            default:
                this.activity.loadInterstitialAd2();
                break;
        }
    }
}
