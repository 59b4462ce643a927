/*
 * Adds an applyOptions hook that does nothing by default to ComponentRegistrar, and reports itself
 * enabled unless a subclass overrides isEnabled.
 */
package app.registry;

import android.content.Context;

import com.bumptech.glide.d_2;

public abstract class OptionsRegistrar  extends ComponentRegistrar {

    public void applyOptions(Context context, d_2 builder) {
    }

    public boolean isEnabled() {
        return true;
    }
}
