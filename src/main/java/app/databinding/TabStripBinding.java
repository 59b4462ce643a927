/*
 * Abstract binding base that stores the TabLayout its subclass passes in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabStripBinding extends ViewDataBinding {
    public final TabLayout tabLayout;

    public TabStripBinding(DataBindingComponent _bindingComponent, View _root, TabLayout tabLayout) {
        // Zero observable fields are registered with the base binding.
        super((Object) _bindingComponent, _root, 0);
        this.tabLayout = tabLayout;
    }
}
