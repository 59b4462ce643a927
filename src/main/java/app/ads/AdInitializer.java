/*
 * Keeps one shared initializer whose construction immediately starts a load. Callers can then
 * start further loads with their own callbacks and ask whether content may be shown. The loaded,
 * ready and timestamp fields are cleared whenever handing a load off fails.
 */
package app.ads;

import app.benefits.BenefitItem;
import app.common.DefaultCallback;
import app.event.ResultEvent;
import opensdk.OpenSdkLog;
import app.util.ViewAnimUtil;

import com.q71.q71imageshome.main.Q71Application;

public final class AdInitializer {
    public static AdInitializer instance;
    public boolean loaded;
    public boolean ready;
    public String cachedConfig;
    public long timestamp;

    public AdInitializer(UserStateRefresher callback) {
        super();
        // Fields are assigned before load, so anything load writes synchronously is not
        // overwritten afterwards.
        this.cachedConfig = "";
        this.loaded = false;
        this.ready = false;
        this.timestamp = 0L;

        // A null callback is replaced by a DefaultCallback, so load never receives null from here.
        if (callback != null) {
            this.load(callback);
        } else {
            this.load(new DefaultCallback(19));
        }
    }

    /**
     * The callback reaches the constructor only on the very first call. Later calls return the
     * existing instance and ignore it.
     */
    public static AdInitializer getInstance(OpenSdkLog callback) {
        if (instance == null) {
            synchronized (AdInitializer.class) {
                if (instance == null) {
                    instance = new AdInitializer(callback);
                }
            }
        }

        return instance;
    }
    /**
     * Hands a ResultEvent holding this initializer and the callback to ViewAnimUtil.start. If that
     * throws, the flags and timestamp are reset and the callback's onCleared runs instead.
     */
    public final void load(UserStateRefresher callback) {
        try {
            ResultEvent action = new ResultEvent(23, this, callback, false);
            ViewAnimUtil.start(Q71Application.instance, action);
        } catch (Exception e) {
            loaded = false;
            ready = false;
            timestamp = 0L;
            callback.onCleared();
            e.printStackTrace();
        }
    }
    /**
     * Returns false only when ready is false and a non-null item is given. A null item always
     * yields true.
     */
    public final boolean canShow(BenefitItem callback) {
        boolean result;
        if (ready) {
            result = true;
        } else {
            if (callback == null) {
                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }
}
