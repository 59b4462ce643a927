/*
 * Routes taps on the nine cells of the second grid activity to
 * ControlPanelAtyJiuge2.openPreview. The action code 0–8 picks which cell's thumbnail view,
 * file pair and transition object are passed. Numbering is offset: action n uses thumbView n+1,
 * file and altFile n+3, and transition n+1. holder.target is cast on every tap, so this listener
 * works only when its PanelLayoutListener targets a ControlPanelAtyJiuge2.
 */
package app.panel;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyJiuge2;

public final class JiugeSeekClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final PanelLayoutListener holder;

    public JiugeSeekClickListener(PanelLayoutListener holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (this.action) {
            case 0:
                // This cast throws ClassCastException if the target is any other type.
                ControlPanelAtyJiuge2 target1 = (ControlPanelAtyJiuge2) this.holder.target;
                // Every branch passes the activity plus four fields of the same cell. For example,
                // action 2 passes thumbView3, file05, altFile05 and transition3.
                ControlPanelAtyJiuge2.openPreview(target1, target1.thumbView1, target1.file03, target1.altFile03, target1.transition1);
                return;
            case 1:
                ControlPanelAtyJiuge2 target2 = (ControlPanelAtyJiuge2) this.holder.target;
                ControlPanelAtyJiuge2.openPreview(target2, target2.thumbView2, target2.file04, target2.altFile04, target2.transition2);
                return;
            case 2:
                ControlPanelAtyJiuge2 target3 = (ControlPanelAtyJiuge2) this.holder.target;
                ControlPanelAtyJiuge2.openPreview(target3, target3.thumbView3, target3.file05, target3.altFile05, target3.transition3);
                return;
            case 3:
                ControlPanelAtyJiuge2 target4 = (ControlPanelAtyJiuge2) this.holder.target;
                ControlPanelAtyJiuge2.openPreview(target4, target4.thumbView4, target4.file06, target4.altFile06, target4.transition4);
                return;
            case 4:
                ControlPanelAtyJiuge2 target5 = (ControlPanelAtyJiuge2) this.holder.target;
                ControlPanelAtyJiuge2.openPreview(target5, target5.thumbView5, target5.file07, target5.altFile07, target5.transition5);
                return;
            case 5:
                ControlPanelAtyJiuge2 target6 = (ControlPanelAtyJiuge2) this.holder.target;
                ControlPanelAtyJiuge2.openPreview(target6, target6.thumbView6, target6.file08, target6.altFile08, target6.transition6);
                return;
            case 6:
                ControlPanelAtyJiuge2 target7 = (ControlPanelAtyJiuge2) this.holder.target;
                ControlPanelAtyJiuge2.openPreview(target7, target7.thumbView7, target7.file09, target7.altFile09, target7.transition7);
                return;
            case 7:
                ControlPanelAtyJiuge2 target8 = (ControlPanelAtyJiuge2) this.holder.target;
                ControlPanelAtyJiuge2.openPreview(target8, target8.thumbView8, target8.file10, target8.altFile10, target8.transition8);
                return;
            // The default handles action 8 and also any negative or larger code, mapping all of
            // them to the ninth cell.
            default:
                ControlPanelAtyJiuge2 target9 = (ControlPanelAtyJiuge2) this.holder.target;
                ControlPanelAtyJiuge2.openPreview(target9, target9.thumbView9, target9.file11, target9.altFile11, target9.transition9);
                return;
        }
    }
}
