/*
 * Tab listener of the doodle (kind 2), mosaic (kind 4) and painting (kind 5) panels: the first tab
 * lets touches draw on the image, the second lets them move and zoom it. Paste panel (kind 6): a
 * chosen category tab brings up the sticker pager in place of the tool strip. Text panel (kind 7):
 * switching between the text and the layer page closes the colour, font and size sub-panels.
 * Filter panel (kind 3, target the FilterAdapter): the strength bar shows only on the tab that
 * holds the chosen adjustable filter.
 */
package tabs;

import com.google.android.material.tabs.TabLayout;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyDoodle;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyMosaic;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyPainting;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyPaste;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyText;

import android.view.View;

import app.panel.FilterAdapter;
import mode.CanvasSizeMode;

import doodle.DoodleMode;
import mosaicdata.ControlMode;
import paintingdata.PaintingControlMode;

public final class PanelChangeListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final Object activity;

    public PanelChangeListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        boolean draw = tab.getPosition() == 0;
        switch (kind) {
            case 3: {
                FilterAdapter adapter = (FilterAdapter) activity;
                int type = adapter.panel.filterState.type;
                // While no filter has been chosen the bar keeps its visibility.
                if (type == 0) {
                    return;
                }
                int page;
                switch (CanvasSizeMode.ordinal(type)) {
                    case 7:
                        page = 0;
                        break;
                    case 31:
                        page = 3;
                        break;
                    case 32:
                    case 36:
                    case 37:
                    case 38:
                        page = 4;
                        break;
                    default:
                        page = -1;
                }
                adapter.panel.saturationPanel.setVisibility(tab.getPosition() == page ? View.VISIBLE : View.GONE);
                return;
            }
            case 2:
                ((ControlPanelAtyDoodle) activity).doodleView.setMode(draw ? DoodleMode.DOODLE : DoodleMode.CONTROL_IMAGE);
                return;
            case 4:
                ((ControlPanelAtyMosaic) activity).mosaicView.setTheMode(draw ? ControlMode.MOSAIC_CONTROL : ControlMode.IMAGE_CONTROL);
                return;
            case 6:
                ControlPanelAtyPaste.showViewPager((ControlPanelAtyPaste) activity);
                return;
            case 7: {
                ControlPanelAtyText textAty = (ControlPanelAtyText) activity;
                textAty.colorPanel.setVisibility(View.GONE);
                textAty.panelJj.setVisibility(View.GONE);
                textAty.panelF3.setVisibility(View.GONE);
                return;
            }
            default:
                ((ControlPanelAtyPainting) activity).paintingView.setTheMode(draw ? PaintingControlMode.PAINTING_CONTROL : PaintingControlMode.IMAGE_CONTROL);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        if (kind == 6) {
            ControlPanelAtyPaste.showViewPager((ControlPanelAtyPaste) activity);
        }
    }
}
