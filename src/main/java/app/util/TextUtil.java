/*
 * Appends a number and a suffix to a text under construction and returns the whole text.
 */
package app.util;

public final class TextUtil {
    private TextUtil() {
    }

    public static String appendValueAndSuffix(StringBuilder text, String suffix, float value) {
        return text.append(value).append(suffix).toString();
    }

    public static String appendValueAndSuffix(StringBuilder text, String suffix, int value) {
        return text.append(value).append(suffix).toString();
    }
}
