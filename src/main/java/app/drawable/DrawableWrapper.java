/*
 * Wraps one Drawable for handing out: get gives each caller a new instance from the drawable's
 * ConstantState when it has one, and prepare calls prepareToDraw on the bitmap behind a
 * BitmapDrawable or on a GifDrawable's first frame, leaving other types untouched.
 */
package app.drawable;

import resource.MainHost;
import resource.ResourceHolder;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import util.Checks;

public abstract class DrawableWrapper implements ResourceHolder, MainHost {
    public final Drawable drawable;

    public DrawableWrapper(Drawable drawable) {
        Checks.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    @Override
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Without a ConstantState the held instance itself is returned, so all callers share its
        // bounds and other state.
        return constantState == null ? drawable : constantState.newDrawable();
    }

    @Override
    public void prepare() {
        Drawable drawable = this.drawable;
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
}
