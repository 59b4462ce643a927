/*
 * Wraps one object in value and plays many unrelated callback roles, each of which casts value to
 * the type it expects. The int constructor chooses that type: 1 a Stack, anything else a HashMap;
 * the object constructor holds the given object (a screen, a thumbnail view, a type). A holder must
 * therefore be used only through the role that matches how it was built; any other call throws
 * ClassCastException.
 */
package app.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;


import com.alexvasilkov.gestures.transition.GestureTransitions;
import com.alexvasilkov.gestures.transition.ViewsTransitionAnimator;
import com.alexvasilkov.gestures.views.interfaces.AnimatorView;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.q71.q71imageshome.main.Q71MainAty;
import com.q71.q71lib.covertools.ManageMyCoverZDYAty;


import cover.ImageInputType;

import doodle.DoodleItemRefreshListener;





import app.ui.LoginRequestSender;





import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Stack;

/**
 * Holds a single value whose type depends on how the holder was created and which of the
 * implemented callbacks uses it.
 */
public final class MultiTypeHolder implements ActivityResultCallback, ObjectConstructor, DoodleItemRefreshListener {

	// region [ CONFIG ]

	public static MultiTypeHolder instance;

	/**
	 * The only state. The reference is final, but several methods share and mutate the object it
	 * points to.
	 */
	public final Object value;

	// endregion


  // region [ PUBLIC METHODS ]

  /**
   * @param target use as holder.
   */
  @NonNull
  public static MultiTypeHolder ofView(final View target) {
    // Builds a holder of the thumbnail view that a transition starts from.
    return new MultiTypeHolder((Object) target);
  }



  // endregion


  // region [ OVERRIDES ]

  public synchronized LoginRequestSender getCached(final String id) {
    // Empty or null ids return null without touching the map. Lookups and removals lock on the
    // holder, so they never interleave.
    if (TextUtils.isEmpty(id)) {
      return null;
    } else {
      return ((HashMap<String, LoginRequestSender>) this.value).get(id);
    }
  }

  public synchronized void removeCached(final String id) {
    if (TextUtils.isEmpty(id)) {
      return;
    } else {
      ((HashMap<String, LoginRequestSender>) this.value).remove(id);
    }
  }

  @Override
    public void onActivityResult(final Object result) {
        final ActivityResult activityResult = (ActivityResult) result;
        // Only an OK result that carries a Uri continues; anything else returns without action.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
          final Intent data = activityResult.getData();
          if (data != null) {
            final Uri uri = data.getData();
            if (uri != null) {
              // The crop screen receives the Uri plus coverFrame's pixel size, which is read when
              // the result arrives and so reflects the layout at that moment.
              final Intent cropIntent = new Intent(((Q71MainAty) this.value), ManageMyCoverZDYAty.class);
              cropIntent.putExtra("COVERIMG_INPUT_TYPE", ImageInputType.URI);
              cropIntent.putExtra("COVERIMG_INPUT", uri);
              // Prepare IFVBKG
              int ifv = ((Q71MainAty) this.value).getBinding().previewImage.getWidth();
              int ifvH = ((Q71MainAty) this.value).getBinding().previewImage.getHeight();
              cropIntent.putExtra("IFVBKG_WIDTH", ifv);
              cropIntent.putExtra("IFVBKG_HEIGHT", ifvH);
              ((Q71MainAty) this.value).galleryLauncher.launch(cropIntent);
            }
          }
        }
    }

    public void syncBarrier() {
        // The empty block returns only once no other thread holds value's lock, and it creates a
        // happens-before edge with that thread's writes.
        synchronized (this.value) {
            // pass
        }
    }

  public ViewsTransitionAnimator<Object> createRequest(final AnimatorView target) {
    // A transition (gesture-views) from the held thumbnail view into the given image view.
    return GestureTransitions.<Object>from((View) this.value).into(target);
  }

  @Override
  public Object construct() {
    final Type type = (Type) this.value;

    // For EnumSet<E> with an enum class E this yields EnumSet.noneOf(E.class); a raw type, a
    // wildcard or a type variable argument throws JsonIOException.
    if (type instanceof ParameterizedType) {
      final Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
      if (elementType instanceof Class) {
        return EnumSet.noneOf((Class) elementType);
      }
    }

    throw new JsonIOException("Invalid EnumSet type: " + type.toString());
  }


  // endregion


    // region [ CONSTRUCTOR ]

    public MultiTypeHolder(final Object value) {
      this.value = value;
    }

    public MultiTypeHolder(final int type) {
      switch (type) {
        case 1:
          this.value = new Stack<>();
          return;
        default:
          this.value = new HashMap<>();
          return;
      }
    }


    // endregion

}
