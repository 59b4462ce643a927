/*
 * Runs one of two actions on a VIP screen, chosen by mode. Mode 0 closes the activity. Any other
 * mode opens a dialog that shows a nickname built from the cached user id. Each of the dialog's
 * cancel and confirm buttons gets a press-feedback touch listener and a ClearDataTask carrying the
 * holder, the dialog and either 0 or 1.
 */
package app.vip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import touch.TouchListeners;

import app.ads.AdInitializer;
import app.binding.TchghyhAlertdialogBinding;
import app.ui.ActivityHolder;
import app.ui.ClearDataTask;

import action.ActionTask;

import com.q71.q71imageshome.main.VIPAty;

public final class NicknameDialogTask extends ActionTask {
    /**
     * Zero finishes the activity, and every other value shows the dialog.
     */
    public final int mode;
    public final ActivityHolder holder;

    public NicknameDialogTask(ActivityHolder holder, int mode) {
        super();
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void execute() {
        switch (mode) {
            case 0:
                holder.activity.finish();
                return;
            default:
                ActivityHolder finalActivityHolder = holder;
                VIPAty finalTarget = finalActivityHolder.activity;
                // The dialog is built on the holder's activity, so that activity must still be
                // alive when this runs.
                AlertDialog dialog = new AlertDialog.Builder(finalTarget).create();

                final TchghyhAlertdialogBinding binding = (TchghyhAlertdialogBinding) DataBindingUtil.inflate(LayoutInflater.from(finalTarget),2131492899,null,false);

                final View showPage = binding.getRoot();
                final View cancelView = binding.cancelButton;
                final View confirmView = binding.confirmButton;

                dialog.setView(showPage);
                dialog.show();

                Window window = dialog.getWindow();
                window.setWindowAnimations(2131821722);
                window.setBackgroundDrawableResource(2131035316);

                // 昵称文字功夫
                TextView tv = binding.nameText;
                // If this cached string is null, split throws, the outer catch prints the trace,
                // and the default label stays.
                String userId = AdInitializer.getInstance(null).cachedConfig;
                String idWithLength = "";
                String userNikeName = "用户";
                try {
                    // Example: "yhwx_ab_12345678" splits into "yhwx", "ab" and "12345678", and the
                    // segments after the prefix join to "ab12345678".
                    String[] idParts = userId.split("_");
                    String idPrefix = "";
                    try{
                        idPrefix = idParts[0];
                    }catch (Exception e){
                    }
                    try{
                        // 拼接前缀之后的各段，并去掉末尾两位
                        StringBuilder idBuilder = new StringBuilder();
                        for (int i = 1; i < idParts.length; i++) {
                            idBuilder.append(idParts[i]);
                        }
                        // Dropping the last two characters turns "ab12345678" into "ab123456".
                        // With fewer than two characters substring throws, and idWithLength stays
                        // empty.
                        idWithLength = idBuilder.substring(0, idBuilder.length()-2);
                    }catch (Exception e){
                    }
                    try {
                        // An unknown prefix keeps the default label. A known one appends the last
                        // six characters, or four for "yhsj", so "ab123456" yields "123456". A
                        // shorter idWithLength gives substring a negative start, which throws and
                        // keeps the default.
                        switch (idPrefix){
                            case "yhwx":
                                userNikeName = "微信用户" + idWithLength.substring(idWithLength.length() - 6);
                                break;
                            case "yhsj":
                                userNikeName = "手机用户" + idWithLength.substring(idWithLength.length() - 4);
                                break;
                            case "yhqq":
                                userNikeName = "QQ用户" + idWithLength.substring(idWithLength.length() - 6);
                                break;
                            case "xlwb":
                                userNikeName = "微博用户" + idWithLength.substring(idWithLength.length() - 6);
                                break;
                            case "zfba":
                                userNikeName = "支付宝用户" + idWithLength.substring(idWithLength.length() - 6);
                                break;
                        }
                    }catch (Exception e){
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Every failure above is caught, so the view still gets text here.
                tv.setText(userNikeName);

                cancelView.setOnTouchListener(TouchListeners.pressListener);
                // Cancel passes 0 and confirm passes 1, so one task class serves both buttons with
                // the same dialog.
                cancelView.setOnClickListener(new ClearDataTask(finalActivityHolder, dialog, 0));
                confirmView.setOnTouchListener(TouchListeners.pressListener);
                confirmView.setOnClickListener(new ClearDataTask(finalActivityHolder, dialog, 1));
                return;
        }
    }
}
