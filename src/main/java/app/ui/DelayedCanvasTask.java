/*
 * An ActionTask whose execute schedules a BackgroundTask on the main looper 120 ms later. It
 * passes itself along with a code chosen by mode: 27 for mode 0, 28 for mode 1 and 29 for any
 * other.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import com.q71.q71imageshome.main.NewCanvasAtyCanvasColor;

import action.ActionTask;
import app.task.BackgroundTask;

public final class DelayedCanvasTask extends ActionTask {

    public final NewCanvasAtyCanvasColor activity;
    private final int mode;

    public DelayedCanvasTask(NewCanvasAtyCanvasColor activity, int mode) {
        super();
        this.mode=mode;
        this.activity=activity;
    }

    @Override
    public final void execute() {
        switch (mode) {
            case 0:
                // A new Handler on the main looper makes the BackgroundTask run on the main
                // thread, whichever thread called execute.
                new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTask(27, this), 120);
                break;
            case 1:
                new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTask(28, this), 120);
                break;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTask(29, this), 120);
                break;
        }
    }

}
