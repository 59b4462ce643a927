/*
 * An ActionTask whose execute either finishes the login activity at once (mode 0) or, for any
 * other mode, schedules a RetryTask wrapping this same task. The RetryTask runs 200 ms later on
 * the activity's main looper.
 */
package app.ui;

import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.q71.q71imageshome.main.LoginAty;
import com.q71.q71lib.khfw_pkg.KhfwAty;

import action.ActionTask;
import retry.RetryTask;

public final class ActivityCloseTask extends ActionTask {

    /**
     * The field has a broad type but is cast per mode. Mode 0 needs a LoginAty and other modes
     * need a KhfwAty, otherwise the cast throws ClassCastException.
     */
    public final AppCompatActivity activity;
    private final int mode;

    public ActivityCloseTask(AppCompatActivity activity, int mode) {
        super();
        this.mode=mode;
        this.activity=activity;
    }

    @Override
    public final void execute() {
        switch (mode) {
            case 0:
                ((LoginAty) activity).finish();
                break;
            default:
                new Handler(((KhfwAty)activity).getMainLooper()).postDelayed(new RetryTask(this), 200);
                break;
        }
    }

}
