/*
 * In reply mode, sendResult runs a script in a weakly held presenter and answers the caller at
 * most once. In cache mode, getFile must be called only while this object is the entry's current
 * editor, and the edit is finished through complete. Both cache methods work through DiskCache,
 * and getFile locks on that cache.
 */
package app.common;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.cache.CacheEntry;
import app.cache.DiskCache;

// Serves either as a JS bridge callback or as a cache editor, depending on the constructor used
public final class JsCallback {
    /**
     * Set only once a result has reached a live presenter; it stays false if the presenter had
     * already been collected.
     */
    public boolean done;

    public final Object ref;
    public final Serializable payload;
    public final Object owner;

    public JsCallback(TextStylePresenter layoutTextStyleSettings, String string, String string2) {
        this.done = false;
        this.ref = new WeakReference<>(layoutTextStyleSettings);
        this.payload = string;
        this.owner = string2;
    }

    public File getFile() {
        File file;
        // Locks on the DiskCache, so the editor check and the written flag stay consistent with
        // other threads that are finishing edits.
        synchronized (this.owner) {
            if (((CacheEntry) this.ref).currentEditor != this) {
                throw new IllegalStateException();
            }
            // For an entry that has never been made readable, marks value 0 as written in the
            // payload flags.
            if (! ((CacheEntry) this.ref).readable) {
                ((boolean[]) this.payload)[0] = true;
            }
            file = ((CacheEntry) this.ref).dirtyFiles[0];
            DiskCache cache = (DiskCache) this.owner;
            // Makes the cache directory again if it was deleted, so the caller can open the
            // returned dirty file for writing.
            if (!cache.directory.exists()) {
                ((DiskCache) this.owner).directory.mkdirs();
            }
        }
        return file;
    }

    public void sendResult(JSONObject jSONObject) {
        if (!this.done) {
            WeakReference<TextStylePresenter> weakReference = (WeakReference<TextStylePresenter>) this.ref;
            TextStylePresenter textStylePresenter2 = (TextStylePresenter) (weakReference == null ? null : weakReference.get());
            if (textStylePresenter2 != null) {
                // Marked done only after the presenter is confirmed alive, so the reply is sent at
                // most once.
                this.done = true;
                String string = (String) this.owner;
                // Single quotes are removed because both values sit inside single-quoted script
                // literals; for example, a result containing it's arrives as its.
                String string2 = TextUtils.isEmpty(string) ? "" : string.replace("'", "");
                String string3 = jSONObject.toString();
                String string4 = TextUtils.isEmpty(string3) ? "" : string3.replace("'", "");
                textStylePresenter2.loadUrl("javascript:window.AlipayJSBridge.callBackFromNativeFunc('" + string2 + "','" + string4 + "');");
            }
        }
    }

    public JsCallback(DiskCache cache, CacheEntry ref) {

        this.owner = cache;
        this.ref = ref;

        // A written-flag array with one slot per value is made only for entries not yet readable;
        // with valueCount 2 it starts as {false, false}.
        this.payload = (ref).readable ? null : new boolean[((DiskCache) this.owner).valueCount];

    }

    public void complete() throws IOException {

        DiskCache.completeEdit((DiskCache) this.owner, this, false);

    }

}
