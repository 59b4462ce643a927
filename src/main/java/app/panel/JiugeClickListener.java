/*
 * One listener class serves several buttons of the first grid-crop activity, and the action code
 * given at construction selects what a tap does. Code 0 swaps the right button for the lock button
 * and posts a delayed BackgroundTask. Code 1 finishes the activity with result 1002. Code 2 and
 * the default show and hide the aspect button opposite the right and bottom buttons.
 */
package app.panel;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyJiuge1;

import app.task.BackgroundTask;

public final class JiugeClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final ControlPanelAtyJiuge1 panel;

    public JiugeClickListener(ControlPanelAtyJiuge1 panel, int action) {
        this.action = action;
        this.panel = panel;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (this.action) {
            case 0:
                ControlPanelAtyJiuge1 ca = this.panel;
                // Visibility 8 is View.GONE and 0 is View.VISIBLE.
                ca.rightButton.setVisibility(8);
                ca.lockButton.setVisibility(0);
                // The task is posted to the main looper 200 ms later, so the button swap above is
                // drawn before BackgroundTask code 16 runs with this listener.
                new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new BackgroundTask(16, this), 200);
                return;
            case 1:
                ControlPanelAtyJiuge1 ca2 = this.panel;
                ca2.setResult(1002);
                ca2.finish();
                return;
            case 2:
                ControlPanelAtyJiuge1 ca3 = this.panel;
                ca3.rightButton.setVisibility(8);
                ca3.bottomButton.setVisibility(8);
                ca3.aspectButton.setVisibility(0);
                return;
            // Any code other than 0–2 lands here, and this branch undoes exactly what case 2 did.
            default:
                ControlPanelAtyJiuge1 ca4 = this.panel;
                ca4.aspectButton.setVisibility(8);
                ca4.rightButton.setVisibility(0);
                ca4.bottomButton.setVisibility(0);
                return;
        }
    }
}
