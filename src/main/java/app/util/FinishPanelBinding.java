/*
 * View binding of the finish screen (layout control_panel_aty_finish): the saved picture in a
 * gesture view, the top bar (firstLayout) with the done button (secondLayout), the tool row
 * (fourthLayout) with the more button (thirdLayout) and share button (fifthLayout), the row
 * showing where the file went (sixthLayout, pathText), and the alternate row (eighthLayout) with
 * its back button (seventhLayout).
 */
package app.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.Q71GestureImageView;

public final class FinishPanelBinding implements ViewBinding {
    public final LinearLayout root;
    public final Q71GestureImageView gestureImageView;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    public final LinearLayout fifthLayout;
    public final LinearLayout sixthLayout;
    public final LinearLayout seventhLayout;
    public final LinearLayout eighthLayout;
    public final TextView pathText;

    public FinishPanelBinding(LinearLayout root, Q71GestureImageView gestureImageView, LinearLayout firstLayout,
                              LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout,
                              LinearLayout fifthLayout, LinearLayout sixthLayout, LinearLayout seventhLayout,
                              LinearLayout eighthLayout, TextView pathText) {
        this.root = root;
        this.gestureImageView = gestureImageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
        this.seventhLayout = seventhLayout;
        this.eighthLayout = eighthLayout;
        this.pathText = pathText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
