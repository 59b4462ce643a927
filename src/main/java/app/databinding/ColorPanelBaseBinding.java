/*
 * Holds a preview image, an included color panel binding, and top and bottom bars for subclasses
 * such as ColorPanelBinding. The 1 passed to the parent reserves a single observable local field,
 * which the subclass uses for the included color panel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ColorPanelBaseBinding extends ViewDataBinding {

    public final LinearLayoutCompat bottomBar;
    public final ColorPanelLayoutBinding colorPanel;
    public final ImageFilterView preview;
    public final LinearLayoutCompat topBar;

    public ColorPanelBaseBinding(final DataBindingComponent dataBindingComponent, final View view, final ImageFilterView preview, final ColorPanelLayoutBinding colorPanel, final LinearLayoutCompat topBar, final LinearLayoutCompat bottomBar) {
        super((Object)dataBindingComponent, view, 1);
        this.preview = preview;
        this.colorPanel = colorPanel;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
    }
}
