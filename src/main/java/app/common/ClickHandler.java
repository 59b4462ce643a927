/*
 * Sends view clicks to one of many screen actions, chosen by the integer kind given with the owner
 * object at construction. Each kind casts owner to a different type, so kind and owner must be
 * paired correctly or onClick throws ClassCastException. Most kinds just close a screen. Others
 * cancel a bottom sheet, hide an overlay, dismiss a snackbar or tear down a chain of canvas setup
 * screens.
 */
package app.common;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyJiuge2HelpAty;
import com.q71.q71imageshome.main.AboutAty;
import com.q71.q71imageshome.main.ColorSelectorAtyHelp;
import com.q71.q71imageshome.main.NewCanvasAtyCanvasColor;
import com.q71.q71imageshome.main.NewCanvasAtyCanvasSize;
import com.q71.q71imageshome.main.NewCanvasAtyCanvasZDYColorHelp;
import com.q71.q71imageshome.main.Q71Application;
import com.q71.q71imageshome.main.VIPAty;
import com.q71.q71lib.agreement_and_policy.MemberServiceAgreementAty;
import com.q71.q71lib.agreement_and_policy.PrivacyPolicyAty;
import com.q71.q71lib.agreement_and_policy.UserServiceAgreementAty;

import java.util.ArrayList;

import app.dialog.DialogHelper;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickHandler(int n, Object obj) {
        this.kind = n;
        this.owner = obj;
    }

    /**
     * Takes the owner's snackbar down, as a manual dismissal; any exception is printed and
     * swallowed, so a click never crashes the screen.
     */
    private final void removeFromQueue(View view) {
        try {
            ((DialogHelper) this.owner).dismiss();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 15: {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.owner;
                // Cancels only while the dialog is showing; otherwise the click does nothing.
                if (!bottomSheetDialog.isShowing()) break;
                bottomSheetDialog.cancel();
                break;
            }
            case 14: {
                ((UserServiceAgreementAty) this.owner).finish();
                break;
            }
            case 13: {
                ((PrivacyPolicyAty) this.owner).finish();
                break;
            }
            case 12: {
                ((MemberServiceAgreementAty) this.owner).finish();
                break;
            }
            case 11: {
                ((Activity) this.owner).finish();
                break;
            }
            case 10: {
                this.removeFromQueue(view);
                break;
            }
            case 7: {
                ((NewCanvasAtyCanvasZDYColorHelp) this.owner).finish();
                // Besides closing this screen, finishes every activity in the shared pending list
                // that is not already finishing, so the whole setup flow closes with it.
                ArrayList arrayList = Q71Application.pendingList;
                if (arrayList != null) for (Object item : arrayList) {
                    Activity activity = (AppCompatActivity) item;
                    if (activity.isFinishing()) continue;
                    activity.finish();
                }
                // Empties the list and clears both shared statics, so a later flow starts fresh.
                arrayList = Q71Application.pendingList;
                if (arrayList != null) {
                    arrayList.clear();
                }
                Q71Application.pendingList = null;
                Q71Application.sharedHelper = null;
                break;
            }
            case 6: {
                ((NewCanvasAtyCanvasSize) this.owner).finish();
                // Unlike kinds 5 and 7, this only clears the list; the queued activities are not
                // finished here.
                ArrayList arrayList = Q71Application.pendingList;
                if (arrayList != null) {
                    arrayList.clear();
                }
                Q71Application.pendingList = null;
                Q71Application.sharedHelper = null;
                break;
            }
            case 5: {
                ((NewCanvasAtyCanvasColor) this.owner).finish();
                ArrayList arrayList = Q71Application.pendingList;
                if (arrayList != null) for (Object item : arrayList) {
                    Activity activity = (AppCompatActivity) item;
                    if (activity.isFinishing()) continue;
                    activity.finish();
                }
                arrayList = Q71Application.pendingList;
                if (arrayList != null) {
                    arrayList.clear();
                }
                Q71Application.pendingList = null;
                Q71Application.sharedHelper = null;
                break;
            }
            case 4: {
                ((ColorSelectorAtyHelp) this.owner).finish();
                break;
            }
            case 3: {
                ((AboutAty) this.owner).finish();
                break;
            }
            case 2: {
                ((ControlPanelAtyJiuge2HelpAty) this.owner).finish();
                break;
            }
            case 1: {
                ((VIPAty) this.owner).getBinding().includeProgressBar.getRoot().setVisibility(8);
                break;
            }
            default: {
                break;
            }
        }

    }
}
