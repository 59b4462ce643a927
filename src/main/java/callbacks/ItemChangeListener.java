/*
 * Listens to an item controller of a tool view and writes each new state back into the item that
 * the controller moves. The kind says which view: 1 the doodle view, 2 the paste view, 5 the text
 * view.
 */
package callbacks;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.State;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71doodleview.Q71DoodleView;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71pasteview.Q71PasteView;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71textview.Q71TextView;

/**
 * Keeps one tool item in step with the view's gesture controller. Each new state is copied into
 * the view's selected item and the view is invalidated so that it redraws. A reset is handled as a
 * change to the new state. Nothing happens when no item is selected or when the kind is not 1, 2
 * or 5.
 */
public final class ItemChangeListener implements GestureController.OnStateChangeListener {
    public final int kind;
    public final Object view;

    public ItemChangeListener(int kind, Object view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onStateChanged(State state) {
        switch (kind) {
            case 1: {
                Q71DoodleView doodleView = (Q71DoodleView) view;
                if (doodleView.selectedItem != null) {
                    doodleView.selectedItem.transform.set(state);
                    doodleView.invalidate();
                }
                return;
            }
            case 2: {
                Q71PasteView pasteView = (Q71PasteView) view;
                if (pasteView.selectedItem != null) {
                    pasteView.selectedItem.transform.set(state);
                    pasteView.invalidate();
                }
                return;
            }
            case 5: {
                Q71TextView textView = (Q71TextView) view;
                if (textView.selectedItem != null) {
                    // The text view's item takes the state in its scratch field, whereas the
                    // doodle and paste items take it in transform.
                    textView.selectedItem.scratch.set(state);
                    textView.invalidate();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onStateReset(State oldState, State newState) {
        // Passing the new state makes a reset move the selected item along with the controller
        // instead of leaving it at the old state.
        onStateChanged(newState);
    }
}
