/*
 * Immutable holder for two boolean flags set at construction.
 */
package app.common;

public final class FlagPair {
    public final boolean a;
    public final boolean b;

    public FlagPair(boolean a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
