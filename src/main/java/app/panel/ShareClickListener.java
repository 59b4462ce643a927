/*
 * Handles three buttons of the second grid activity. Code 0 shares the nine altFile images through
 * a system chooser. Code 1 opens the help activity. Any other code sets result 1002 and finishes
 * the activity.
 */
package app.panel;

import android.content.Intent;
import android.net.Uri;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyJiuge2;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyJiuge2HelpAty;

public final class ShareClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final ControlPanelAtyJiuge2 activity;

    public ShareClickListener(ControlPanelAtyJiuge2 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (this.action) {
            case 0:
                ControlPanelAtyJiuge2 shareActivity = this.activity;
                try {
                    // URIs are added in cell order, altFile03 through altFile11.
                    java.util.ArrayList<android.net.Uri> paths = new java.util.ArrayList<>();
                    // Uri.fromFile throws NullPointerException for a null file. The catch below
                    // then only prints the trace, and nothing is shared.
                    paths.add(Uri.fromFile(shareActivity.altFile03));
                    paths.add(Uri.fromFile(shareActivity.altFile04));
                    paths.add(Uri.fromFile(shareActivity.altFile05));
                    paths.add(Uri.fromFile(shareActivity.altFile06));
                    paths.add(Uri.fromFile(shareActivity.altFile07));
                    paths.add(Uri.fromFile(shareActivity.altFile08));
                    paths.add(Uri.fromFile(shareActivity.altFile09));
                    paths.add(Uri.fromFile(shareActivity.altFile10));
                    paths.add(Uri.fromFile(shareActivity.altFile11));
                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND_MULTIPLE");
                    shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", paths);
                    shareIntent.setType("image/*");
                    shareActivity.startActivity(Intent.createChooser(shareIntent, ""));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                ControlPanelAtyJiuge2 helpActivity = this.activity;
                helpActivity.startActivity(new Intent(helpActivity, ControlPanelAtyJiuge2HelpAty.class));
                return;
            // The default handles code 2 and any other value.
            default:
                ControlPanelAtyJiuge2 closingActivity = this.activity;
                closingActivity.setResult(1002);
                closingActivity.finish();
                return;
        }
    }
}
