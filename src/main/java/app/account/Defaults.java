/*
 * Shared holder of type 0, which wraps an empty HashMap.
 */
package app.account;

public abstract class Defaults {

  // region [ VARIABLES ]

    public static final MultiTypeHolder EMPTY = new MultiTypeHolder(0);

  // endregion

}
