/*
 * Holds three untyped slots, target, payload and callback, whose contents depend on the kind set
 * by the constructor. Each interface method casts the slots to the types it needs. The shared
 * kind-0 instance from getInstance keeps a CompositeDisposable per activity through addDisposable.
 * Other kinds serve as a login launcher, a download listener, a dialog close button, or a URL,
 * header and body record printed by toString. Calling a method on a holder
 * built for a different kind throws a ClassCastException.
 */
package app.main;






import app.network.DownloadListener2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.AppGlobals;

import app.ads.AdInitializer;
import callback.VipCallback;
import app.download.DownloadCallback;
import util.ActivityUtils;
import app.common.StringUtils;

import com.q71.q71imageshome.main.LoginAty;
import com.q71.q71imageshome.main.Q71MainAty;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.ads.UserStateRefresher;

// Multi-purpose holder: what target, payload and callback hold depends on kind.
public final class ActionHolder implements UserStateRefresher, DownloadListener2, View.OnClickListener {
    public static ActionHolder instance;
    public Object callback;
    public Object payload;
    /**
     * Decides what the slots hold: 1 is the URL record, 7 the dialog form, and 5 leaves every slot
     * empty.
     */
    public final int kind;
    public Object target;

    /**
     * All three slots are still null here, so every kind except 5 always gets a new
     * CompositeDisposable in target and in payload, and an empty HashMap in callback.
     */
    /**
     * Close-button handler of a dialog: a click dismisses the dialog held in target. The kind only
     * tells which screen's dialog it serves.
     */
    public ActionHolder(Dialog dialog, int i) {
        this.kind = i;
        this.target = dialog;
    }

    @Override
    public void onClick(View view) {
        ((Dialog) this.target).dismiss();
    }

    public ActionHolder(int i) {
        this.kind = i;
        if (i == 5) {
            return;
        }
        if (this.target == null) {
            this.target = new CompositeDisposable();
        }
        if (this.callback == null) {
            this.callback = new HashMap();
        }
        CompositeDisposable compositeDisposable = (CompositeDisposable) this.payload;
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            this.payload = new CompositeDisposable();
        }
    }

    /**
     * The null check is repeated inside the class lock so that two threads that both saw null do
     * not each build a holder.
     */
    public static ActionHolder getInstance() {
        if (instance == null) {
            synchronized (ActionHolder.class) {
                if (instance == null) {
                    instance = new ActionHolder(0);
                }
            }
        }
        return instance;
    }

    /**
     * Expects callback to be the VipCallback, target an Activity and payload an Intent. When the
     * user is signed in, the stored Intent starts. Otherwise the login screen starts only if
     * ActivityUtils says it is needed, and in the remaining case the callback hears onRejected.
     * Both started activities use request code 9070.
     */
    private void launchLogin() {
        VipCallback prompt = (VipCallback) this.callback;
        Activity activity = (Activity) this.target;
        if (AdInitializer.getInstance(null).loaded) {
            activity.startActivityForResult((Intent) this.payload, 9070);
            AppGlobals.sendRefreshMessage();
            prompt.onComplete();
        } else if (ActivityUtils.needsLogin(activity)) {
            activity.startActivityForResult(new Intent(activity, (Class<?>) LoginAty.class), 9070);
            prompt.onComplete();
        } else {
            prompt.onComplete();
            prompt.onRejected();
        }
    }

    /**
     * The first disposable for an activity creates that activity's composite, and later ones join
     * it. The map keeps each activity as a key until that activity is destroyed, when its composite
     * is disposed and the entry removed.
     */
    public final void addDisposable(AppCompatActivity appCompatActivity, Disposable disposable) {
        if (((HashMap) this.callback) == null) {
            this.callback = new HashMap();
        }
        CompositeDisposable compositeDisposable = (CompositeDisposable) ((HashMap) this.callback).get(appCompatActivity);
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
            return;
        }
        CompositeDisposable compositeDisposable2 = new CompositeDisposable();
        compositeDisposable2.add(disposable);
        if (((HashMap) this.callback) == null) {
            this.callback = new HashMap();
        }
        ((HashMap) this.callback).put(appCompatActivity, compositeDisposable2);
        appCompatActivity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    if (((HashMap) ActionHolder.this.callback) != null) {
                        ((HashMap) ActionHolder.this.callback).remove(appCompatActivity);
                    }
                    compositeDisposable2.dispose();
                }
            }
        });
    }

    @Override
    public final void onDownloadComplete() {
        ActivityUtils.loginInProgress = false;
        try {
            StringUtils.openFile((Context) this.target, new File((String) this.payload));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((DownloadCallback) this.callback).onSuccess();
    }

    @Override
    public final void onDownloadFailed() {
        ActivityUtils.loginInProgress = false;
        ((DownloadCallback) this.callback).onSuccess();
    }

    @Override
    public final void onProgress(int i) {
        // Each progress report sets the shared flag, and both end paths clear it.
        ActivityUtils.loginInProgress = true;
        ((DownloadCallback) this.callback).onProgress(i);
    }

    // kind 9: the user-state load before the VIP page has ended; either way the login decision
    // follows.
    @Override
    public final void refresh() {
        launchLogin();
    }

    @Override
    public final void onCleared() {
        launchLogin();
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                return String.format("<UrlConnectionConfigure url=%s headers=%s>", (String) this.target, (Map) this.callback);
            default:
                return super.toString();
        }
    }

    /**
     * The activity is held through a WeakReference, so this holder does not keep it from being
     * collected.
     */
    public ActionHolder(Q71MainAty q71MainAty, AlertDialog alertDialog, File file) {
        this.kind = 7;
        this.target = new WeakReference(q71MainAty);
        this.payload = alertDialog;
        this.callback = file;
    }

    public ActionHolder(String str, Map map, byte[] bArr) {
        this.kind = 1;
        this.target = str;
        this.payload = bArr;
        this.callback = map;
    }

    /**
     * Fills the slots directly and, unlike the int constructor, creates no default containers.
     */
    public ActionHolder(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
        this.callback = obj3;
    }
}
