/*
 * A receiver that panels opened from a screen (account panel, loaders) can report back to.
 */
package app.loader;

public interface ResultListener {
}
