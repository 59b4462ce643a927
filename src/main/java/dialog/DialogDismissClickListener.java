/*
 * Click listener of a dialog's close / OK / cancel button: the click dismisses the dialog. The
 * code names the button it was made for.
 */
package dialog;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int code;

    public DialogDismissClickListener(Dialog dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
