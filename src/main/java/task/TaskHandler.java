/*
 * Main-thread handler of the filter screen (kind 3): message 1001, sent by FilterApplyTask once
 * the working bitmap is rendered, shows that bitmap in the preview and hides the busy overlay.
 */
package task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyFilter;

public final class TaskHandler extends Handler {
    public final Object target;
    public final int kind;

    public TaskHandler(Object target, int kind) {
        super(Looper.getMainLooper());
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (kind) {
            default: {
                ControlPanelAtyFilter panel = (ControlPanelAtyFilter) target;
                if (msg.what == 1001) {
                    if (panel.previewImage != null) {
                        panel.previewImage.setImageBitmap(panel.workingBitmap);
                    }
                    panel.seekBarPanel.setVisibility(View.GONE);
                }
            }
        }
    }
}
