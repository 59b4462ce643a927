/*
 * One tab of a TabLayout, as a TabLabelStrategy sees it: only its text can be set.
 */
package app.tabs;

import com.google.android.material.tabs.TabLayout;

public final class TabItem {
    public final TabLayout.Tab tab;

    public TabItem(TabLayout.Tab tab) {
        this.tab = tab;
    }

    public void setText(CharSequence text) {
        tab.setText(text);
    }
}
