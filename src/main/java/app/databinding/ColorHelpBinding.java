/*
 * View binding of the colour selector's help layout (color_selector_aty_help): the root, the two
 * help images and the button row. ColorSelectorAtyHelp builds it after finding each view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ColorHelpBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final LinearLayout buttonLayout;

    public ColorHelpBinding(LinearLayout rootView, ImageView firstImage, ImageView secondImage, LinearLayout buttonLayout) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.buttonLayout = buttonLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
