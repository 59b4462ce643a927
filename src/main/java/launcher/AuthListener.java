/*
 * Starts the image picker (or another intent) for a screen once the route to it is settled; the
 * implementation picks the result launcher that will receive the answer.
 */
package launcher;

import android.content.Intent;

public interface AuthListener {
    void launchIntent(Intent intent);
}
