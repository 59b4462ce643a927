/*
 * Base hook whose registerComponents does nothing unless a subclass overrides it.
 */
package app.registry;

import android.content.Context;

import com.bumptech.glide.h_2;

public abstract class ComponentRegistrar {

    public void registerComponents(Context context, com.bumptech.glide.c_2 registry, h_2 glide) {
    }
}
