/*
 * Names the tabs of a TabLayout bound to a ViewPager2: TabLayoutMediator asks for each position,
 * and the implementation writes the label through the TabItem it is given.
 */
package app.tabs;


import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public interface TabLabelStrategy extends TabLayoutMediator.TabConfigurationStrategy {

    void addOptionLabel(TabItem group, int index);

    @Override
    default void onConfigureTab(TabLayout.Tab tab, int position) {
        addOptionLabel(new TabItem(tab), position);
    }
}
