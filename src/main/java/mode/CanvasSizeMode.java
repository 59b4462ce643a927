/*
 * Helper for enums that the code stores as plain ints: a value n of such an enum is its ordinal
 * plus one, so 0 stands for "none". values(n) lists the n values of an enum, and ordinal(v) turns a
 * stored value back into its ordinal.
 */
package mode;

public final class CanvasSizeMode {

    private CanvasSizeMode() {
    }

    /** The stored values 1..count of an enum with count constants, in declaration order. */
    public static int[] values(int count) {
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            result[i] = i + 1;
        }
        return result;
    }

    /** The ordinal of a stored value; 0 (no value) has none and throws. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException("no value");
        }
        return value - 1;
    }
}
