/*
 * Registered on the painting view to learn that its strokes have changed; the view then reaches the
 * panel through the listener (see Q71PaintingView.updateButtons).
 */
package app.painting;

public interface PaintingItemRefreshListener {
}
