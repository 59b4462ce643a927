/*
 * Checked exception with the fixed message "network unavailable" and no cause.
 */
package app.startup;

public final class NetworkUnavailableException extends Exception {
    public NetworkUnavailableException() {
        super("network unavailable");
    }
}
