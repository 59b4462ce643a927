/*
 * A small carrier that one component hands to another and that is called back when a result is
 * in. kind picks the role:
 *  - 23: a user-state load; adInitializer is the session to fill and target the UserStateRefresher
 *    to tell (ViewAnimUtil.start runs it);
 *  - 14: an OkHttp download callback writing the body to a file and reporting to a
 *    DownloadListener2;
 *  - 8 and others: handler is the component that handed the event on, payload its object.
 * The (activity, listener) form parks a listener until a permission result comes back; target
 * then holds the activity weakly and payload the listener.
 */
package app.event;

import android.app.Activity;
import android.content.Context;

import app.ads.AdInitializer;
import app.ads.UserStateRefresher;
import app.network.DownloadListener2;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResultEvent implements Callback {
    public static ResultEvent instance;

    public final int kind;
    public Object target;
    public Object payload;
    public Object handler;
    public Object adInitializer;
    public Object first;
    public Object context;
    public boolean flag;

    public ResultEvent(int kind, Object owner, Object payload, boolean flag) {
        this.kind = kind;
        this.handler = owner;
        this.adInitializer = owner;
        this.first = owner;
        this.target = payload;
        this.payload = payload;
        this.flag = flag;
    }

    /** Download form: the body of the response is written to savePath. */
    public ResultEvent(int kind, DownloadListener2 listener, String savePath) {
        this.kind = kind;
        this.handler = listener;
        this.target = listener;
        this.payload = savePath;
    }

    /** Parks a listener for an activity until a permission result arrives. */
    public ResultEvent(Activity activity, Object listener) {
        this.kind = 0;
        this.target = new WeakReference<Activity>(activity);
        this.payload = listener;
    }

    public ResultEvent(Context context) {
        this.kind = 0;
        this.context = context;
    }

    public ResultEvent(Context context, String path) {
        this.kind = 0;
        this.context = context;
        this.payload = path;
    }

    /** Runs the event's work: a user-state load hands itself to ViewAnimUtil.start. */
    public static void execute(ResultEvent event) {
        if (event.kind == 23) {
            app.util.ViewAnimUtil.start(com.q71.q71imageshome.main.Q71Application.instance, event);
        }
    }

    /**
     * A VIP state query answered (ResponseHandler kind 4): the session takes the VIP flag and
     * expiry, and the VIP screen (target) redraws its user card and ends its loading. Asked after a
     * purchase (flag), a VIP answer whose expiry has moved on shows the success notice.
     */
    public void updateVip(boolean isVip, long vipExpiry) {
        AdInitializer session = AdInitializer.getInstance(null);
        boolean extended = isVip && (!session.ready || vipExpiry > session.timestamp);
        session.ready = isVip;
        session.timestamp = vipExpiry;
        app.vip.VipBaseActivity vipActivity = (app.vip.VipBaseActivity) target;
        vipActivity.getCardInfoSubject().onNext(Boolean.TRUE);
        vipActivity.getLoadingSubject().onNext(Boolean.TRUE);
        if (flag && extended) {
            vipActivity.runOnUiThread(() -> app.vip.VipQueries.showPaidNotice(vipActivity, vipExpiry));
        }
    }

    /**
     * Weibo sign-in from the login screen (the (context) form of the event): starts the Weibo
     * single sign-on, whose result (request 32973) the login screen hands to the sender.
     */
    public void dispatch(com.q71.q71imageshome.main.LoginAty activity, app.ui.LoginRequestSender sender) {
        new com.sina.weibo.sdk.auth.sso.SsoHandler(activity).authorize();
    }

    /**
     * The work failed. For a user-state load the session is reset to signed out and the refresher
     * hears onCleared.
     */
    public void onFailure() {
        if (kind == 23) {
            AdInitializer session = (AdInitializer) adInitializer;
            if (session != null) {
                session.loaded = false;
                session.ready = false;
                session.timestamp = 0L;
                session.cachedConfig = "";
            }
            ((UserStateRefresher) target).onCleared();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (kind == 14) {
            ((DownloadListener2) handler).onDownloadFailed();
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (kind != 14) {
            response.close();
            return;
        }
        DownloadListener2 listener = (DownloadListener2) handler;
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            response.close();
            listener.onDownloadFailed();
            return;
        }
        long length = body.contentLength();
        byte[] buffer = new byte[2048];
        long written = 0;
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream((String) payload)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                if (length > 0) {
                    listener.onProgress((int) (written * 100 / length));
                }
            }
            out.flush();
            out.getFD().sync();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onDownloadFailed();
            return;
        } finally {
            response.close();
        }
        listener.onDownloadComplete();
    }
}
