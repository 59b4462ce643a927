/*
 * What a touch on the doodle view does: draw a new item, move the image, or move the selected
 * item. Q71DoodleView.onDraw switches on the ordinal, in this order.
 */
package doodle;

public enum DoodleMode {
    DOODLE,
    CONTROL_IMAGE,
    CONTROL_ITEM
}
