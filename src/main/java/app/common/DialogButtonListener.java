/*
 * Button listener of the app's confirmation dialogs; the kind says which dialog and the owner is
 * the object that showed it. Kind 1: the doodle panel's "delete?" dialog, which removes the
 * selected item from the doodle view. Kind 2: the paste panel's, which removes the selected sticker
 * from the paste view. Kind 3: the text panel's, which removes the selected text layer.
 */
package app.common;

import android.content.DialogInterface;

import app.doodle.DoodleItem;
import app.panel.DeleteClickListener;
import app.panel.LayerDeleteDialogListener;
import app.panel.TextDeleteDialogListener;

import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71doodleview.Q71DoodleView;

import doodle.DoodleMode;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public DialogButtonListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1: {
                Q71DoodleView doodleView = ((LayerDeleteDialogListener) owner).owner.adapter.panel.doodleView;
                DoodleItem item = doodleView.selectedItem;
                if (item != null) {
                    int index = doodleView.items.indexOf(item);
                    if (index >= 0) {
                        doodleView.items.remove(index);
                        if (index <= doodleView.selectedIndex) {
                            doodleView.selectedIndex--;
                        }
                    }
                    doodleView.selectedItem = null;
                    doodleView.mode = DoodleMode.CONTROL_IMAGE;
                    doodleView.notifySelectionChanged(false);
                    doodleView.updateNavigationButtons();
                    doodleView.invalidate();
                }
                return;
            }
            case 2:
                ((DeleteClickListener) owner).panel.pasteView.deleteSelectedItem();
                return;
            case 3:
                ((TextDeleteDialogListener) owner).owner.context.activity.textView.deleteSelectedItem();
                return;
            default:
                return;
        }
    }
}
