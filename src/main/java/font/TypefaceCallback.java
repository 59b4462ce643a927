/*
 * Receives the result of a font request and hands a typeface to the FontManager found in
 * holder.owner. A failure offers the typeface given at construction, and a successful load offers
 * the newly loaded one. A redraw is requested only when updateTypeface returns true. Setting
 * cancelled makes both callbacks return without doing anything.
 */
package font;

import fonts.FontManager;
import handler.AdManager;

import android.graphics.Typeface;

public final class TypefaceCallback extends FontRequestCallback {
  public final Typeface typeface;
  public final AdManager holder;
  public boolean cancelled;

  public TypefaceCallback(AdManager holder, Typeface typeface) {
    this.typeface = typeface;
    this.holder = holder;
  }

  @Override
  public final void onRequestFailed(int reason) {
    if (this.cancelled) {
      return;
    }

    // holder.owner must be a FontManager, or this cast throws ClassCastException.
    FontManager fontManagerImpl = (FontManager) holder.owner;
    if (fontManagerImpl.updateTypeface(typeface)) {
      fontManagerImpl.refresh(false);
    }
  }

  @Override
  public final void onTypefaceLoaded(Typeface typeface, boolean immediate) {
    if (this.cancelled) {
      return;
    }

    FontManager fontManagerImpl2 = (FontManager) holder.owner;
    if (fontManagerImpl2.updateTypeface(typeface)) {
      fontManagerImpl2.refresh(false);
    }
  }
}
