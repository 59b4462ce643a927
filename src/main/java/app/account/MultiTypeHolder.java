/*
 * Wraps one object in value and plays many unrelated callback roles, each of which casts value to
 * the type it expects. The int constructor chooses that type: 1 a Stack, 2 a plain Object lock, 5
 * a PanelClickListener, 12 a PageFlipAnimator, and anything else a HashMap. A holder must
 * therefore be used only through the role that matches how it was built; any other call throws
 * ClassCastException.
 */
package app.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;

import animator.PageFlipAnimator;
import animator.TargetHolder;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.q71.q71imageshome.main.Q71MainAty;
import com.q71.q71lib.covertools.ManageMyCoverZDYAty;

import core.CanvasSizeMode;

import cover.ImageInputType;
import cover.PickSession;

import doodle.DoodleItemRefreshListener;

import encoding.DataEncoder;
import encoding.EncodeOptions;

import handler.HandlerCallback;

import listener.AuthListener;

import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ModeLoader;
import loader.PanelClickListener;

import app.ui.LoginRequestSender;

import picker.PickCallback;

import pool.SizedBufferPool;

import render.CallbackSink;
import render.RenderCallback;
import render.RenderTask;

import views.AnimatedView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Stack;

/**
 * Holds a single value whose type depends on how the holder was created and which of the
 * implemented callbacks uses it.
 */
public final class MultiTypeHolder implements ActivityResultCallback, ObjectConstructor, DoodleItemRefreshListener, DataEncoder, AuthListener, LoaderFactory, CallbackSink {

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
    // Builds a type 12 holder and links its animator and the new target holder to each other in
    // both directions.
    final TargetHolder adapter = new TargetHolder(0, target);
    final MultiTypeHolder holder = new MultiTypeHolder(12);
    final PageFlipAnimator request = (PageFlipAnimator) holder.value;
    request.requestList = adapter;
    adapter.parent = request;
    return holder;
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
  public boolean onItemDataSet(final Object data, final File target, final EncodeOptions options) {
    // Copies the whole input stream into the target file through a 64 KiB buffer borrowed from the
    // pool, and returns true only when copying and closing succeed.
    final InputStream is = (InputStream) data;
    final SizedBufferPool arrayPool = (SizedBufferPool) this.value;
    final byte[] buffer = arrayPool.acquire(65536, byte[].class);
    boolean success = false;
    OutputStream os = null;
    try {
      os = new FileOutputStream(target);
      int read;
      while ((read = is.read(buffer)) != -1) {
        os.write(buffer, 0, read);
      }
      // Closing inside the try makes a failed flush count as failure; the close in finally then
      // has no effect on the already closed FileOutputStream.
      os.close();
      success = true;
    } catch (final IOException e) {
      // An IOException is only logged, and only when the StreamEncoder tag allows DEBUG; other
      // exceptions propagate after the finally block runs.
      if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
        Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
      }
    } finally {
      if (os != null) {
        try {
          os.close();
        } catch (final IOException e) {
          /* ignored */
        }
      }
      // The buffer goes back to the pool on every path; the input stream is not closed here.
      arrayPool.release(buffer);
    }
    return success;
  }

  @Override
  public Loader createEncoder(final LoaderRegistry registry) {
    // Meant for a type 5 holder: wraps its PanelClickListener in a ModeLoader with mode 1.
    return new ModeLoader(1, ((PanelClickListener) this.value));
  }

  @Override
  public void launchIntent(final Intent intent) {
    // Sets the pick session's status to 1 before launching from its host activity.
    final PickSession session = (PickSession) ((PickCallback) this.value).session;
    session.state.status = 1;
    final Q71MainAty activity = (Q71MainAty) session.host;

    // LAUNCH
    final int CALLER = CanvasSizeMode.ordinalOf(3);
    // Only the values 0 and 2 launch, each through its own launcher; any other value drops the
    // intent.
    switch (CALLER) {
      case 0:
        activity.pickLauncher.launch(intent);
        break;
      case 2:
        activity.mediaLauncher.launch(intent);
        break;
      default:
        break;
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
              int ifv = ((Q71MainAty) this.value).getBinding().coverFrame.getWidth();
              int ifvH = ((Q71MainAty) this.value).getBinding().coverFrame.getHeight();
              cropIntent.putExtra("IFVBKG_WIDTH", ifv);
              cropIntent.putExtra("IFVBKG_HEIGHT", ifvH);
              ((Q71MainAty) this.value).galleryLauncher.launch(cropIntent);
            }
          }
        }
    }

    @Override
    public void attach(final RenderCallback callback) {
      // The flags are reset before start so a reused task does not carry over done or cancelled
      // from an earlier run.
      final RenderTask ann = (RenderTask) this.value;
      ann.callback = callback;
      ann.done = false;
      ann.cancelled = false;
      ann.start();
    }

    public void syncBarrier() {
        // The empty block returns only once no other thread holds value's lock, and it creates a
        // happens-before edge with that thread's writes.
        synchronized (this.value) {
            // pass
        }
    }

  public PageFlipAnimator createRequest(final AnimatedView target) {
    // Returns the holder's single animator, not a new one; each call replaces its requestAdapter
    // with a mode 1 target holder.
    final PageFlipAnimator request = (PageFlipAnimator) this.value;
    final TargetHolder adapter =
            new TargetHolder(1, target);
    request.requestAdapter = adapter;
    adapter.parent = request;
    return request;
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
        case 2:
          this.value = new Object();
          // The handler receives this holder through HandlerCallback, but the holder does not keep
          // a reference to it.
          new Handler(Looper.getMainLooper(), new HandlerCallback(0, this));
          return;
        case 5:
          this.value = new PanelClickListener(7);
          return;
        case 12:
          this.value = new PageFlipAnimator();
          return;
        default:
          this.value = new HashMap<>();
          return;
      }
    }


    // endregion

}
