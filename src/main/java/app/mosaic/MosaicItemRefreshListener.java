/*
 * Registered on the mosaic view to learn that its strokes have changed; the view then reaches the
 * panel through the listener (see Q71MosaicView.updateButtons).
 */
package app.mosaic;

public interface MosaicItemRefreshListener {
}
