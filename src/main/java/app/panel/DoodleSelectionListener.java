/*
 * Copies each doodle selection status into presenter.adapter.isDrawingLayer, then reapplies the
 * page colours, selected-path colours and icon tint of every holder, in that order.
 */
package app.panel;

import app.doodle.DoodleSelectedStatusListener;

public final class DoodleSelectionListener implements DoodleSelectedStatusListener {
    public final DoodleSettingsHolder presenter;

    public DoodleSelectionListener(DoodleSettingsHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public void update(boolean enabled) {
        presenter.adapter.isDrawingLayer = enabled;
        for (DoodleSettingsHolder holder : presenter.adapter.holders) {
            holder.applyColorsForPage();
            holder.applyColorsForSelectedPath();
            holder.applyIconTint();
        }
    }
}
