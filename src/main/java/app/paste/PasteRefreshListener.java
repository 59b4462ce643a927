/*
 * Set on the paste view to learn when its undo and redo buttons need new tints; the view reads
 * the activity that holds those buttons through the listener (a VipCallback of kind 8).
 */
package app.paste;

public interface PasteRefreshListener {
}
