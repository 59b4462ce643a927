/*
 * Abstract AuthListener with no members, so subclasses implement all three callbacks.
 */
package app.auth;

public abstract class BaseAuthListener implements AuthListener {
}
