/*
 * Tab labels of the mosaic panel (kind 7): painting mosaic, and moving the image.
 */
package handlers;


import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class MosaicTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    /**
     * kind is stored, but the labels below do not depend on it.
     */
    public MosaicTabStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Position 0 labels the first tab and 1 the second, in the panel's page order; any other
        // position leaves the tab's text unset.
        switch (position) {
            case 0:
                tab.setText("\u9a6c\u8d5b\u514b");
                break;
            case 1:
                tab.setText("\u63a7\u5236\u56fe\u5c42");
                break;
        }
    }
}
