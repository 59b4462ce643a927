/*
 * Abstract binding base that keeps the single TabLayout handed in by its subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabLayoutBinding extends ViewDataBinding {
    public final TabLayout tabLayout;

    public TabLayoutBinding(DataBindingComponent _bindingComponent, View _root, TabLayout tabLayout) {
        // Zero means no observable fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.tabLayout = tabLayout;
    }
}
