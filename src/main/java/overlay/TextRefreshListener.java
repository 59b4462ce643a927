/*
 * Set on the text view to learn when its undo and redo buttons need new tints; the view reads
 * the activity that holds those buttons through the listener (an AppCallbackHandler of kind 8).
 */
package overlay;

public interface TextRefreshListener {
}
