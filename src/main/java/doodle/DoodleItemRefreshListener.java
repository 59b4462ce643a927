/*
 * Registered on the doodle view to learn that the list of drawn items has changed; the view then
 * reaches the panel through the listener (see Q71DoodleView.updateNavigationButtons).
 */
package doodle;

public interface DoodleItemRefreshListener {
}
