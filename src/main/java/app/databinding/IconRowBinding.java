/*
 * Holds the views of a row of three icons inside a container and leaves the binding logic to
 * subclasses such as IconRowBindingImpl. The zero passed to the parent means no observable local
 * fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {

    public final ImageView firstIcon;
    public final LinearLayoutCompat container;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;

    public IconRowBinding(final DataBindingComponent dataBindingComponent, final View view, final ImageView firstIcon, final ImageView secondIcon, final ImageView thirdIcon, final LinearLayoutCompat container) {
        super((Object)dataBindingComponent, view, 0);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.container = container;
    }
}
