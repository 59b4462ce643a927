/*
 * Told whether an item of the doodle view is selected, each time the selection changes.
 */
package app.doodle;

public interface DoodleSelectedStatusListener {
    void update(boolean selected);
}
