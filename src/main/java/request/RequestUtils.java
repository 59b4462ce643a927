/*
 * Turns a font number of the text tool (1 to 9, the stored value of the font list) into a
 * Typeface. Number 1 is the system default; 2 to 9 are the fonts bundled under assets/fonts.
 * Each bundled font is loaded once and then kept.
 * Also checks the headers of an account server reply and keeps the tokens it hands out (the
 * server may answer with new Q71-Actoken / Q71-Rftoken values, which replace the stored ones).
 */
package request;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

public final class RequestUtils {

    /** Asset file of each font number 2 to 9, at index number - 2. */
    private static final String[] FONT_FILES = {
            "fonts/hymca.ttf",
            "fonts/pmzdbtz.ttf",
            "fonts/sst.ttf",
            "fonts/zkgdh.ttf",
            "fonts/zkkht.ttf",
            "fonts/zkklt.ttf",
            "fonts/zkqkhyt.ttf",
            "fonts/zkwyt.ttf",
    };

    private static final SparseArray<Typeface> CACHE = new SparseArray<>();

    private RequestUtils() {
    }

    /** The typeface of font number font; the system default for 1 and for any number without a file. */
    public static synchronized Typeface getTypeface(Context context, int font) {
        int index = font - 2;
        if (index < 0 || index >= FONT_FILES.length) {
            return Typeface.DEFAULT;
        }
        Typeface typeface = CACHE.get(font);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), FONT_FILES[index]);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return Typeface.DEFAULT;
            }
            CACHE.put(font, typeface);
        }
        return typeface;
    }

    /** Value of a reply header, looked up without regard to case; null when absent. */
    private static String header(java.util.Map<?, ?> headers, String name) {
        for (java.util.Map.Entry<?, ?> entry : headers.entrySet()) {
            if (entry.getKey() != null && name.equalsIgnoreCase(entry.getKey().toString())) {
                return entry.getValue() == null ? null : entry.getValue().toString();
            }
        }
        return null;
    }

    /** Writes every key and value of values into the preferences file prefsName. */
    public static void save(Context context, String prefsName, java.util.Map<String, String> values) {
        android.content.SharedPreferences.Editor editor =
                context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        for (java.util.Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    /** A reply without headers did not come from the account server. */
    public static boolean isInvalidResponse(java.util.HashMap headers) {
        return headers == null;
    }

    /** Stores the tokens that the reply headers carry, if any. */
    public static void saveResponse(Context context, java.util.HashMap headers) {
        if (headers == null) {
            return;
        }
        String accessToken = header(headers, "Q71-Actoken");
        if (accessToken != null && !accessToken.isEmpty()) {
            options.OptionKeys.setAccessToken(context, accessToken);
        }
        String refreshToken = header(headers, "Q71-Rftoken");
        if (refreshToken != null && !refreshToken.isEmpty()) {
            options.OptionKeys.setRefreshToken(context, refreshToken);
        }
    }
}
