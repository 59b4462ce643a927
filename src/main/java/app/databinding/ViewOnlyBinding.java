/*
 * Abstract binding base with no child view fields that passes only the root and component up.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewOnlyBinding extends ViewDataBinding {
    public ViewOnlyBinding(View _root, DataBindingComponent _bindingComponent) {
        super((Object) _bindingComponent, _root, 0);
    }
}
