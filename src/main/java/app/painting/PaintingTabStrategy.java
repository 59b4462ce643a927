/*
 * Tab labels of the panels; the kind says which panel: 8 the painting panel (painting, and moving
 * the image); 7 the filter panel (its five filter categories).
 */
package app.painting;


import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class PaintingTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    /** Kind 20: the page cache that CommonUtils.getPageCache creates once, and its file store. */
    public static PaintingTabStrategy instance;
    public static app.event.ResultEvent resultEvent;

    public PaintingTabStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (kind) {
            case 7:
                switch (position) {
                    case 0:
                        tab.setText("\u98ce\u666f");
                        break;
                    case 1:
                        tab.setText("\u4eba\u7269");
                        break;
                    case 2:
                        tab.setText("\u98df\u7269");
                        break;
                    case 3:
                        tab.setText("\u80f6\u7247");
                        break;
                    case 4:
                        tab.setText("\u7279\u6548");
                        break;
                }
                return;
            case 8:
                switch (position) {
                    case 0:
                        tab.setText("\u753b\u7b14");
                        break;
                    case 1:
                        tab.setText("\u63a7\u5236\u56fe\u5c42");
                        break;
                }
                return;
            default:
                return;
        }
    }
}
