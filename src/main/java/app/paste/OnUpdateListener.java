/*
 * Receives an update with one flag saying whether to advance.
 */
package app.paste;

public interface OnUpdateListener {
    void update(boolean shouldAdvance);
}
