/*
 * A Runnable whose mode picks one of two jobs on the login activity. Mode 0 focuses the email
 * field and opens the soft keyboard, and any other mode hides the status view.
 */
package app.ui;

import android.view.View;

import com.q71.q71imageshome.main.LoginAty;

import app.ads.AdManager;

public final class LoginTask implements Runnable {

    private final LoginAty activity;
    private final int mode;

    public LoginTask(LoginAty activity, int mode) {
        this.mode=mode;
        this.activity=activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Focus the email input and bring up the soft keyboard
                View refToAseemail = activity.getBinding().selector.phoneInput;
                try {
                    // Making the view focusable, including in touch mode, must come first.
                    // requestFocus has no effect on a view that can't take focus, and
                    // showSoftInput needs the view to hold focus.
                    refToAseemail.setFocusable(true);
                    refToAseemail.setFocusableInTouchMode(true);
                    refToAseemail.requestFocus();
                    activity.inputMethodManager.showSoftInput(refToAseemail,0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    AdManager.getInstance().hideLoading(activity.getBinding().progressBar.container);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    
}
