/*
 * Shows a level of 0 to 5 on the five marks of a rating bar: marks up to the level are full,
 * the others dimmed.
 */
package progress;

import android.view.View;

import app.binding.RatingBarBinding;

public final class ProgressUtil {
    private ProgressUtil() {
    }

    public static void setLevel(RatingBarBinding bar, int level) {
        View[] marks = {bar.level1, bar.level2, bar.level3, bar.level4, bar.level5};
        for (int i = 0; i < marks.length; i++) {
            marks[i].setAlpha(i < level ? 1.0f : 0.3f);
        }
    }
}
