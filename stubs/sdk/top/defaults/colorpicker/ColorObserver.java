// Stand-in for the colour-wheel library top.defaults.colorpicker: observer of a ColorPickerView.
package top.defaults.colorpicker;

public interface ColorObserver {
    /**
     * Called with the picked colour; fromUser is true when a touch picked it, and shouldPropagate
     * tells whether the change should be handed on.
     */
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
