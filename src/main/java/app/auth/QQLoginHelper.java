/*
 * Keeps one untyped delegate, chosen by the constructor, and implements many unrelated callbacks
 * that each cast it to the type they need. That type may be a ContentResolver, Resources, a page
 * request, a login client holder, an HTTP ResponseCallback, an activity or a thread pool. Static
 * helpers check the login SDK's manifest activities and normalize URLs. parseDocument fetches a
 * page and picks its charset from a byte-order mark, meta tags or an XML declaration before
 * parsing. Each instance can serve only the methods that match its delegate.
 */
package app.auth;

import callback.SyncCallback;



import base.AppBaseActivity;
import app.vip.VipBaseActivity;
import app.vip.VipStatus;





import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.painting.PaintingItemRefreshListener;

import app.main.ActionHolder;

import com.q71.q71imageshome.main.ConfigMorenzhiAty;
import com.q71.q71imageshome.main.LoginAty;
import com.q71.q71imageshome.main.Q71MainAty;

import app.bridge.TimeListener;
import app.network.ResponseCallback;
import util.ActivityUtils;
import app.util.ObjectCache;
import app.thread.NamedThreadFactory;
import app.task.TaskRunner;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Properties;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.tencent.tauth.Tencent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import okhttp3.Call;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import opensdk.OpenSdkLog;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;


public final class QQLoginHelper implements TimeListener, Callback, UriLoader.LocalUriFetcherFactory<InputStream>, ModelLoaderFactory<Uri, InputStream>, PaintingItemRefreshListener, ActivityResultCallback, SyncCallback, ResourceTranscoder<Bitmap, BitmapDrawable> {
    public Object delegate;
    public static QQLoginHelper instance;

    /**
     * Returns true only if both activities are declared. The second lookup runs only after the
     * first succeeds, so a missing AuthActivity is reported on its own.
     */
    public static boolean checkManifestActivities(LoginAty loginAty) {
        try {
            loginAty.getPackageManager().getActivityInfo(new ComponentName(loginAty.getPackageName(), "com.tencent.tauth.AuthActivity"), 128);
            try {
                loginAty.getPackageManager().getActivityInfo(new ComponentName(loginAty.getPackageName(), "com.tencent.connect.common.AssistActivity"), 128);
                return true;
            } catch (PackageManager.NameNotFoundException unused) {
                OpenSdkLog.error("openSDK_LOG.Tencent", "AndroidManifest.xml 没有检测到com.tencent.connect.common.AssistActivity\n没有在AndroidManifest.xml中检测到com.tencent.connect.common.AssistActivity,请加上com.tencent.connect.common.AssistActivity,详细信息请查看官网文档.\n配置示例如下: \n<activity\n     android:name=\"com.tencent.connect.common.AssistActivity\"\n     android:screenOrientation=\"behind\"\n     android:theme=\"@android:style/Theme.Translucent.NoTitleBar\"\n     android:configChanges=\"orientation|keyboardHidden\">\n</activity>");
                return false;
            }
        } catch (PackageManager.NameNotFoundException unused2) {
            OpenSdkLog.error("openSDK_LOG.Tencent", "AndroidManifest.xml 没有检测到com.tencent.tauth.AuthActivity没有在AndroidManifest.xml中检测到com.tencent.tauth.AuthActivity,请加上com.tencent.tauth.AuthActivity,并配置<data android:scheme=\"tencentYOUR_APP_ID\" />,详细信息请查看官网文档.\n配置示例如下: \n<activity\n     android:name=\"com.tencent.tauth.AuthActivity\"\n     android:noHistory=\"true\"\n     android:launchMode=\"singleTask\">\n<intent-filter>\n    <action android:name=\"android.intent.action.VIEW\" />\n    <category android:name=\"android.intent.category.DEFAULT\" />\n    <category android:name=\"android.intent.category.BROWSABLE\" />\n    <data android:scheme=\"tencentYOUR_APP_ID\" />\n</intent-filter>\n</activity>");
            return false;
        }
    }

    public static URL normalizeUrl(URL url) {
        try {
            return new URL(new URI(url.toExternalForm().replace(" ", "%20")).toASCIIString());
        } catch (URISyntaxException | MalformedURLException unused) {
            return url;
        }
    }

    @Override
    public final DataFetcher<InputStream> build(Uri uri) {
        return new StreamLocalUriFetcher((ContentResolver) this.delegate, uri);
    }

    @Override
    public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
        return new UriLoader<>(this);
    }

    @Override
    public final void teardown() {
    }

    /**
     * Fetches the page of the delegate connection (a GET) and parses it; jsoup picks the charset
     * from the response, a byte-order mark or the markup.
     */
    public final Document parseDocument() throws IOException {
        return ((Connection) this.delegate).get();
    }

    /**
     * Starts the QQ sign-in with scope "all"; the result reaches authListener through
     * QqUiListener.
     */
    public final void loginWithChannel(LoginAty loginAty, AuthListener authListener) {
        OpenSdkLog.info("openSDK_LOG.Tencent", "login() with activity, scope is all");
        ((Tencent) this.delegate).login(loginAty, "all", new QqUiListener(authListener));
    }

    @Override
    public final Resource<BitmapDrawable> transcode(Resource<Bitmap> resource, Options options) {
        Resources resources = (Resources) this.delegate;
        if (resource == null) {
            return null;
        }
        return LazyBitmapDrawableResource.obtain(resources, resource);
    }

    @Override
    public final void onFailure2() {
        Message message = new Message();
        message.what = 1002;
        ((Q71MainAty) this.delegate).uiHandler.sendMessage(message);
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        ((ResponseCallback) this.delegate).onLoadFailed();
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        ConfigMorenzhiAty configMorenzhiAty = (ConfigMorenzhiAty) this.delegate;
        if (activityResult.getResultCode() == 1001) {
            int color = configMorenzhiAty.getResources().getColor(2131034527);
            configMorenzhiAty.saveCustomColor(activityResult.getData() != null ? activityResult.getData().getIntExtra("color", configMorenzhiAty.getResources().getColor(2131034527)) : color);
        }
    }

    @Override
    public final void onTimeChanged(long time) {
        VipBaseActivity vipBaseActivity = (VipBaseActivity) this.delegate;
        vipBaseActivity.loadTime = time;
        // Starting from a fresh status means a missing or differently typed cache entry still
        // leaves a usable value.
        vipBaseActivity.vipStatus = new VipStatus();
        Object cached = ObjectCache.load(1);
        if (cached instanceof VipStatus) {
            vipBaseActivity.vipStatus = (VipStatus) cached;
        }
        if (!ActivityUtils.isSameDay(vipBaseActivity.vipStatus.expireTime, vipBaseActivity.loadTime)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(vipBaseActivity.vipStatus.expireTime);
            // Field 6 is Calendar.DAY_OF_YEAR, and add rolls over into the next month or year as
            // needed.
            calendar.add(6, 1);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTimeInMillis(vipBaseActivity.loadTime);
            if (!ActivityUtils.isSameDay(calendar.getTimeInMillis(), calendar2.getTimeInMillis())) {
                vipBaseActivity.vipStatus = new VipStatus();
                ObjectCache.save(vipBaseActivity.vipStatus, 1);
            }
        }
        // The level is recomputed only after the status is settled, and the posted runnable then
        // runs on the main thread.
        vipBaseActivity.updateLevel();
        new Handler(Looper.getMainLooper()).post(new TaskRunner(20, this));
    }

    @Override
    public final void onSuccess2() {
        Message message = new Message();
        message.what = 1002;
        ((Q71MainAty) this.delegate).uiHandler.sendMessage(message);
    }

    public final void notifyActivityRefresh() {
        Message message = new Message();
        message.what = 1002;
        ((AppBaseActivity) this.delegate).handler.sendMessage(message);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Iterator<String> it = response.headers().names().iterator();
        HashMap hashMap = new HashMap();
        while (it.hasNext()) {
            String next = it.next();
            hashMap.put(next, response.headers().get(next));
        }
        String str = "";
        if (response.body() != null) {
            try {
                ResponseBody body = response.body();
                Objects.requireNonNull(body);
                str = body.string();
            } catch (Exception e) {
                e.printStackTrace();
                ((ResponseCallback) this.delegate).onLoadFailed();
                return;
            }
        }
        ((ResponseCallback) this.delegate).onLoadSuccess(str, hashMap);
    }

    public QQLoginHelper(LoginAty loginAty) {
        // The SDK instance keeps the application context, so it does not hold the activity.
        this.delegate = Tencent.createInstance("YOUR_QQ_APP_ID", loginAty.getApplicationContext());
    }

    public QQLoginHelper(int i) {
        // Value 12 leaves the delegate null. Any other value creates the request that
        // parseDocument reads.
        switch (i) {
            case 12:
                return;
            default:
                this.delegate = Jsoup.newSession();
                return;
        }
    }

    public QQLoginHelper(NamedThreadFactory namedThreadFactory) {
        // No core threads and no upper limit. The SynchronousQueue hands each task straight to a
        // thread, reusing an idle one or creating a new one. Threads idle for 60 seconds end.
        this.delegate = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), namedThreadFactory);
    }

    /**
     * The caller must pass the delegate type expected by the methods it will call.
     */
    public QQLoginHelper(Object obj) {
        this.delegate = obj;
    }
}
