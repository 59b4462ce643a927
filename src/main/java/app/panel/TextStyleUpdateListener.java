/*
 * Copies each doodle selection status into presenter.adapter.enabled, then reapplies the
 * presenter's page colours, selected-path colours and icon tint, in that order.
 */
package app.panel;

import app.doodle.DoodleSelectedStatusListener;

public final class TextStyleUpdateListener implements DoodleSelectedStatusListener {
    public final TextStylePresenter presenter;

    public TextStyleUpdateListener(TextStylePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void update(boolean enabled) {
        presenter.adapter.enabled = enabled;
        presenter.applyColorsForPage();
        presenter.applyColorsForSelectedPath();
        presenter.applyIconTint();
    }
}
