/*
 * Holds typed references to a LinearLayout, a TabLayout and a ViewPager2 from one inflated layout;
 * the subclass finds all three and passes them in.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The order is linearLayout, tabLayout, viewPager, which differs from the slot numbers 1, 3, 2
     * the subclass reads them from.
     */
    public TabPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, LinearLayout linearLayout
    , TabLayout tabLayout, ViewPager2 viewPager){
        // Zero local fields means this binding observes nothing.
        super((Object) bindingComponent, root, 0);
        this.linearLayout = linearLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
