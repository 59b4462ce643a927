/*
 * Turns an action on the canvas-size screen into a UiTaskRunnable posted to the main looper after
 * 120 ms. The task passes itself as target so the runnable can reach its activity.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import com.q71.q71imageshome.main.NewCanvasAtyCanvasSize;

import action.ActionTask;

public final class DelayedTask extends ActionTask {
    public final int variant;
    public final NewCanvasAtyCanvasSize activity;

    public DelayedTask(NewCanvasAtyCanvasSize activity, int variant) {
        super();
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        // Variant 0 posts opCode 0, variant 1 posts opCode 1, and any other variant posts opCode
        // 2.
        switch(variant) {
            case 0: {
                new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunnable(0, this), 120L);
                break;
            }
            case 1: {
                new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunnable(1, this), 120L);
                break;
            }
            default: {
                new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunnable(2, this), 120L);
            }
        }
    }
}
