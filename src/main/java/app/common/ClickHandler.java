/*
 * Sends view clicks to one of many screen actions, chosen by the integer kind given with the owner
 * object at construction. Each kind casts owner to a different type, so kind and owner must be
 * paired correctly or onClick throws ClassCastException. Most kinds just close a screen. Others
 * cancel a bottom sheet, flip a two-state value, hide an overlay, drop a queued popup, tear down a
 * chain of canvas setup screens, debounce two buttons, or dismiss an auth dialog and report that
 * it was cancelled.
 */
package app.common;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.akexorcist.roundcornerprogressbar.IconRoundCornerProgressBar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.datepicker.m_2;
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

import app.callback.UiListener;
import app.task2.ColorHelpBinding;
import app.popup.DialogHelper;
import app.popup.PopupCallback;
import app.popup.PopupRecord;
import app.screen.ScreenActivity;
import app.ui.ViewRunnable;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickHandler(int n, Object obj) {
        this.kind = n;
        this.owner = obj;
    }

    /**
     * Takes the owner's popup out of the shared queue. The current record is cancelled if it
     * belongs to this callback; otherwise the waiting next record is checked. Both checks compare
     * by identity under the manager's lock, so the queue cannot change between check and cancel.
     * Any exception is printed and swallowed, so a click never crashes the screen.
     */
    private final void removeFromQueue(View view) {
        try {
            DialogHelper helper = (DialogHelper) this.owner;
            ColorHelpBinding manager = ColorHelpBinding.getInstance();
            PopupCallback callback = helper.callback;
            synchronized (manager.lock) {
                if (manager.isCurrent(callback)) {
                    ColorHelpBinding.cancel((PopupRecord) manager.current, 3);
                } else {
                    PopupRecord next = (PopupRecord) manager.next;
                    if (next != null && next.callbackRef.get() == callback) {
                        ColorHelpBinding.cancel((PopupRecord) manager.next, 3);
                    }
                }
            }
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
                // Cancels only when flag e is set, the dialog is showing and flag f is set; in
                // every other case the click does nothing.
                if (!bottomSheetDialog.e || !bottomSheetDialog.isShowing()) break;
                if (bottomSheetDialog.f) {
                    bottomSheetDialog.cancel();
                    break;
                }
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
                ((ScreenActivity) this.owner).finish();
                break;
            }
            case 10: {
                this.removeFromQueue(view);
                break;
            }
            case 9: {
                // Flips between two states: e of 2 calls b(1), e of 1 calls b(2), and any other
                // value is left alone.
                int n = ((m_2) this.owner).e;
                if (n == 2) {
                    ((m_2) this.owner).b(1);
                    break;
                }
                if (n != 1) break;
                ((m_2) this.owner).b(2);
                break;
            }
            case 8: {
                IconRoundCornerProgressBar.access$000((IconRoundCornerProgressBar) this.owner);
                break;
            }
            case 7: {
                ((NewCanvasAtyCanvasZDYColorHelp) this.owner).finish();
                // Besides closing this screen, finishes every activity in the shared pending list
                // that is not already finishing, so the whole setup flow closes with it.
                ArrayList arrayList = Q71Application.pendingList;
                for (Object item : arrayList) {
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
                for (Object item : arrayList) {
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
                ((VIPAty) this.owner).getBinding().overlay.getRoot().setVisibility(8);
                break;
            }
            case 0: {
                SelectionChangeListener alignmentListener = ((TextStylePresenter) this.owner).listener;
                // Clicks are ignored while no listener is attached.
                if (alignmentListener == null) break;
                // The button is disabled at once and a ViewRunnable for it is posted 256 ms later;
                // a second tap in that window cannot reach the listener.
                view.setEnabled(false);
                TextStylePresenter.handler.postDelayed(new ViewRunnable(view, 2), 256L);
                TextStylePresenter textStylePresenter = (TextStylePresenter) this.owner;
                if (view == textStylePresenter.primaryButton) {
                    // The listener must be an ActivityHolder; the primary action runs while
                    // holding its monitor, so it cannot overlap other code synchronized on the
                    // same holder.
                    ActivityHolder activityHolder = (ActivityHolder) alignmentListener;
                    synchronized (activityHolder) {
                        activityHolder.handlePrimary();
                        break;
                    }
                }
                // Views other than the two known buttons are ignored; the secondary action is
                // given the presenter itself.
                if (view != textStylePresenter.secondaryButton) break;
                ((ActivityHolder) alignmentListener).handleSecondary(textStylePresenter);
                break;
            }
            default: {
                com.tencent.connect.auth.a authDialog = (com.tencent.connect.auth.a) this.owner;
                // Dismisses first, then calls onCancel only when m is false and a listener exists.
                authDialog.dismiss();
                if (authDialog.m) return;
                UiListener uiListener = authDialog.b;
                if (uiListener == null) return;
                uiListener.onCancel();
                break;
            }
        }

    }
}
