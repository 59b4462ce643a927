/*
 * Names the tabs of a TabLayout bound to a ViewPager2 (used with TabLayoutMediator): the
 * implementation hands the label of position i to the sink, which sets it on the tab.
 */
package app.tabs;


import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public interface LabelFiller extends TabLayoutMediator.TabConfigurationStrategy {

    void fillCategoryLabels(LabelSink sink, int i);

    @Override
    default void onConfigureTab(TabLayout.Tab tab, int position) {
        fillCategoryLabels(tab::setText, position);
    }
}
