/*
 * Holds an included color selector binding and two linear panels for subclasses such as
 * ColorPickerBinding2. The 1 passed to the parent reserves one observable local field, which the
 * subclass uses as field 0 for the color selector.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PanelPairBinding extends ViewDataBinding {

    public final ColorPickerBaseBinding colorSelector;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;

    public PanelPairBinding(final DataBindingComponent dataBindingComponent, final View view, final ColorPickerBaseBinding colorSelector, final LinearLayout leftPanel, final LinearLayout rightPanel) {
        super((Object)dataBindingComponent, view, 1);
        this.colorSelector = colorSelector;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }
}
