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

import J3.d_2;

import L3.g_2;
import L3.h;
import L3.o_2;
import L3.p_2;
import L3.s;

import app.vip.ResultHolder;
import app.vip.VipBaseActivity;
import app.vip.VipStatus;

import M3.C_2;
import M3.D_2;
import M3.f1_2;

import R.k_2;

import U.J;

import Y.B_2;
import Y.q_2;
import Y.x;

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

import app.app.PaintingItemRefreshListener;

import app.main.ActionHolder;

import com.q71.q71imageshome.main.ConfigMorenzhiAty;
import com.q71.q71imageshome.main.LoginAty;
import com.q71.q71imageshome.main.Q71MainAty;

import app.bridge.TimeListener;
import app.network.ResponseCallback;
import app.helper.ActivityUtils;
import app.util.ObjectCache;
import app.painting.PaintingItem;
import app.painting.PaintingPage;
import app.thread.NamedThreadFactory;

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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import z2.f_2;

public final class QQLoginHelper implements TimeListener, Callback, q_2, B_2, PaintingItemRefreshListener, ActivityResultCallback, SyncCallback, f0.a {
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
                E2.a.s("openSDK_LOG.Tencent", "AndroidManifest.xml 没有检测到com.tencent.connect.common.AssistActivity\n没有在AndroidManifest.xml中检测到com.tencent.connect.common.AssistActivity,请加上com.tencent.connect.common.AssistActivity,详细信息请查看官网文档.\n配置示例如下: \n<activity\n     android:name=\"com.tencent.connect.common.AssistActivity\"\n     android:screenOrientation=\"behind\"\n     android:theme=\"@android:style/Theme.Translucent.NoTitleBar\"\n     android:configChanges=\"orientation|keyboardHidden\">\n</activity>");
                return false;
            }
        } catch (PackageManager.NameNotFoundException unused2) {
            E2.a.s("openSDK_LOG.Tencent", "AndroidManifest.xml 没有检测到com.tencent.tauth.AuthActivity没有在AndroidManifest.xml中检测到com.tencent.tauth.AuthActivity,请加上com.tencent.tauth.AuthActivity,并配置<data android:scheme=\"tencentYOUR_APP_ID\" />,详细信息请查看官网文档.\n配置示例如下: \n<activity\n     android:name=\"com.tencent.tauth.AuthActivity\"\n     android:noHistory=\"true\"\n     android:launchMode=\"singleTask\">\n<intent-filter>\n    <action android:name=\"android.intent.action.VIEW\" />\n    <category android:name=\"android.intent.category.DEFAULT\" />\n    <category android:name=\"android.intent.category.BROWSABLE\" />\n    <data android:scheme=\"tencentYOUR_APP_ID\" />\n</intent-filter>\n</activity>");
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
    public final S.e_2 j(Uri uri) {
        return new S.n_2((ContentResolver) this.delegate, uri);
    }

    @Override
    public final Y.p_2 h(x multiFactory) {
        return new Y.C_2(this);
    }

    /**
     * Charset priority is a byte-order mark, then the charset name already on the response, then a
     * charset declared in the markup of a first UTF-8 pass over the sniffed bytes. The first-pass
     * document is kept only if the whole body fit in those bytes and no other charset was
     * declared. Otherwise the stream is reset and parsed again in full.
     */
    public final h parseDocument() throws IOException {
        d_2 request = (d_2) this.delegate;
        D.a.n(1, "Method must not be null");
        request.b = 1;
        J3.e_2 response = J3.e_2.f(request, null);
        if (!response.j) {
            throw new IllegalArgumentException("Request must be executed (with .execute(), .get(), or .post() before parsing response");
        }
        ByteBuffer byteBuffer = response.e;
        // When the body is already buffered, a new stream over its array replaces the old one and
        // the read flag is cleared, so the check below passes.
        if (byteBuffer != null) {
            response.f = new ByteArrayInputStream(response.e.array());
            response.k = false;
        }
        if (response.k) {
            throw new IllegalArgumentException("Input stream already read and parsed, cannot re-read.");
        }
        InputStream inputStream = response.f;
        String charsetName = response.h;
        String baseUri = response.a_4.toExternalForm();
        ActionHolder parser = response.m.i;
        Pattern pattern = J3.b_2.a;
        h document;
        if (inputStream != null) {
            K3.a input = inputStream instanceof K3.a ? (K3.a) inputStream : new K3.a(inputStream, 0);
            // The mark reaches past the sniffed bytes, so reset returns the stream to its start
            // for the full parse.
            input.mark(32768);
            byte[] buffer = new byte[5119];
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(5119);
            // Collects at most 5119 bytes. With 4096-byte reads, the first read leaves 1023
            // remaining, and the next writes only those 1023 and stops.
            int remaining = 5119;
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                if (read >= remaining) {
                    byteArrayOutputStream.write(buffer, 0, remaining);
                    break;
                } else {
                    remaining -= read;
                    byteArrayOutputStream.write(buffer, 0, read);
                }
            }
            ByteBuffer wrap = ByteBuffer.wrap(byteArrayOutputStream.toByteArray());
            // One more read shows whether the body ended within the sniffed bytes; reset undoes
            // that read.
            boolean fullyRead = input.read() == -1;
            input.reset();
            wrap.mark();
            byte[] bom = new byte[4];
            if (wrap.remaining() >= 4) {
                wrap.get(bom);
                wrap.rewind();
            }
            // Compares the leading bytes with the UTF-32, UTF-16 and UTF-8 byte-order marks. Only
            // the UTF-8 result is built with true, and that value makes the full parse below skip
            // one character.
            J3.a bomCharset = (bom[0] != 0 || bom[1] != 0 || bom[2] != -2 || bom[3] != -1) ? (bom[0] != -1 || bom[1] != -2 || bom[2] != 0 || bom[3] != 0) ? (bom[0] != -2 || bom[1] != -1) ? (bom[0] != -1 || bom[1] != -2) ? (bom[0] != -17 || bom[1] != -69 || bom[2] != -65) ? null : new J3.a("UTF-8", true) : new J3.a("UTF-16", false) : new J3.a("UTF-16", false) : new J3.a("UTF-32", false) : new J3.a("UTF-32", false);
            if (bomCharset != null) {
                charsetName = (String) bomCharset.b;
            }
            if (charsetName == null) {
                // With no charset known, the sniffed bytes are parsed as UTF-8 only so the markup
                // can be searched for a declared charset.
                try {
                    CharBuffer decoded = Charset.forName("UTF-8").decode(wrap);
                    if (decoded.hasArray()) {
                        document = ((f1_2) parser.target).d(new CharArrayReader(decoded.array()), baseUri, parser);
                    } else {
                        document = ((f1_2) parser.target).d(new StringReader(decoded.toString()), baseUri, parser);
                    }
                } catch (I3.c e) {
                    throw ((IOException) e.getCause());
                }
                Iterator metaIterator = app.task2.J("meta[http-equiv=content-type], meta[charset]").iterator();
                String metaCharset = null;
                // Stops at the first meta element that yields a charset. Within each element, the
                // http-equiv content is consulted before the charset attribute.
                while (true) {
                    if (!metaIterator.hasNext()) {
                        break;
                    }
                    p_2 meta = (L3.k_2) metaIterator.next();
                    if (meta.l("http-equiv")) {
                        metaCharset = J3.b_2.a(meta.c("content"));
                    }
                    if (metaCharset == null && meta.l("charset")) {
                        metaCharset = meta.c("charset");
                    }
                    if (metaCharset != null) {
                        break;
                    }
                }
                // Without a meta charset, a leading XML declaration, or a comment starting with !
                // or ? turned into one, may supply the encoding.
                if (metaCharset == null && document.e.size() > 0) {
                    p_2 firstNode = (p_2) document.k().get(0);
                    o_2 declaration;
                    if (firstNode instanceof s) {
                        declaration = (s) firstNode;
                    } else if (firstNode instanceof L3.e_2) {
                        L3.e_2 comment = (L3.e_2) firstNode;
                        String data = comment.y();
                        if (data.length() > 1 && (data.startsWith("!") || data.startsWith("?"))) {
                            declaration = comment.A();
                        } else {
                            declaration = null;
                        }
                    } else {
                        declaration = null;
                    }
                    if (declaration != null && declaration.y().equalsIgnoreCase("xml")) {
                        metaCharset = declaration.c("encoding");
                    }
                }
                String detected = J3.b_2.b(metaCharset);
                // UTF-8 or nothing detected keeps the first-pass document only when the body was
                // fully read. Any other charset, trimmed and with quotes removed, forces a reparse
                // in that charset.
                if (detected == null || detected.equalsIgnoreCase("UTF-8")) {
                    if (!fullyRead) {
                        document = null;
                    }
                } else {
                    charsetName = detected.trim().replaceAll("[\"']", "");
                    document = null;
                }
            } else {
                // A charset already known skips sniffing and always leads to the full parse.
                com.google.android.material.sidesheet.a.r(charsetName, "Must set charset arg to character set of file to parse. Set to null to attempt to detect from HTML");
                document = null;
            }
            if (document == null) {
                if (charsetName == null) {
                    charsetName = "UTF-8";
                }
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(input, charsetName), 32768);
                if (bomCharset != null && bomCharset.a) {
                    // Drops the decoded mark so it does not enter the document, and asserts that
                    // exactly one character was skipped.
                    com.google.android.material.sidesheet.a.p(bufferedReader.skip(1L) == 1L);
                }
                try {
                    document = ((f1_2) parser.target).d(bufferedReader, baseUri, parser);
                } catch (I3.c e) {
                    throw ((IOException) e.getCause());
                }
                // Charset.forName throws for a name this runtime does not recognise, such as a
                // misspelled meta value.
                Charset charset = Charset.forName(charsetName);
                document.i.b = charset;
                // A charset that cannot encode is replaced by UTF-8 for output, and the markup is
                // rewritten so that serialized output declares UTF-8.
                if (!charset.canEncode()) {
                    Charset utf8 = Charset.forName("UTF-8");
                    g_2 outputSettings = document.i;
                    outputSettings.b = utf8;
                    int syntax = outputSettings.g;
                    // Syntax 1 sets or adds a meta charset in the head and removes meta
                    // name=charset elements. Syntax 2 updates the leading XML declaration, or
                    // inserts a new one at index 0.
                    if (syntax == 1) {
                        M3.B_2 charsetMetas = app.task2.J("meta[charset]");
                        p_2 charsetMeta = null;
                        if (!charsetMetas.isEmpty()) {
                            charsetMeta = (L3.k_2) charsetMetas.get(0);
                        }
                        if (charsetMeta != null) {
                            charsetMeta.d("charset", document.i.b.displayName());
                        } else {
                            // If no head is found, no meta element is added.
                            L3.k_2 head = h.L(document);
                            if (head != null) {
                                p_2 newMeta = new L3.k_2(D_2.b("meta", (C_2) L.b_2.p(head).d), head.f(), null);
                                head.y(newMeta);
                                newMeta.d("charset", document.i.b.displayName());
                            }
                        }
                        Iterator nameMetaIterator = app.task2.J("meta[name=charset]").iterator();
                        while (nameMetaIterator.hasNext()) {
                            ((L3.k_2) nameMetaIterator.next()).v();
                        }
                    } else if (syntax == 2) {
                        p_2 firstNode = (p_2) Collections.unmodifiableList(document.k()).get(0);
                        if (firstNode instanceof s) {
                            s xmlDeclaration = (s) firstNode;
                            if (xmlDeclaration.y().equals("xml")) {
                                xmlDeclaration.d("encoding", document.i.b.displayName());
                                if (xmlDeclaration.c("version") != null) {
                                    xmlDeclaration.d("version", "1.0");
                                }
                            } else {
                                s newDeclaration = new s("xml", false);
                                newDeclaration.d("version", "1.0");
                                newDeclaration.d("encoding", document.i.b.displayName());
                                document.b(0, newDeclaration);
                            }
                        } else {
                            s newDeclaration = new s("xml", false);
                            newDeclaration.d("version", "1.0");
                            newDeclaration.d("encoding", document.i.b.displayName());
                            document.b(0, newDeclaration);
                        }
                    }
                }
            }
            input.close();
        } else {
            document = new h(baseUri);
        }
        // Writes back the charset actually used and sets the flag that the re-read check tests.
        response.h = document.i.b.name();
        response.k = true;
        response.g();
        return document;
    }

    /**
     * Reads a channelNo property from the properties loaded out of the file at apkPath. A
     * non-empty channel is stored in static fields of A2.d_2 with the e flag set true before
     * logging in. With no channel the flag is set false and the same login call runs.
     */
    public final void loginWithChannel(LoginAty loginAty, AuthListener authListener) {
        E2.a.x("openSDK_LOG.Tencent", "login() with activity, scope is all");
        N.a auth = (N.a) this.delegate;
        f_2 client = (f_2) auth.b;
        E2.a.x("openSDK_LOG.QQAuth", "login()");
        E2.a.x("openSDK_LOG.QQAuth", "-->login activity: " + loginAty);
        try {
            String apkPath = F2.g_2.e(loginAty);
            if (apkPath != null) {
                File file = new File(apkPath);
                // The file is closed before the failure is rethrown, and closed again on the
                // normal path below.
                RandomAccessFile randomAccessFile = null;
                String channelId = null;
                try {
                    randomAccessFile = new RandomAccessFile(file, "r");
                    byte[] comment = F2.g_2.m(randomAccessFile);
                    if (comment != null) {
                        N.a externalInfo = new N.a(4);
                        externalInfo.o(comment);
                        channelId = ((Properties) externalInfo.b).getProperty("channelNo");
                    }
                } catch (Throwable th) {
                    if (randomAccessFile != null) {
                        randomAccessFile.close();
                    }
                    throw th;
                }
                randomAccessFile.close();
                if (!TextUtils.isEmpty(channelId)) {
                    E2.a.z("openSDK_LOG.QQAuth", "-->login channelId: " + channelId);
                    E2.a.x("openSDK_LOG.QQAuth", "loginWithOEM");
                    A2.d_2.e = true;
                    String channelValue = channelId.equals("") ? "null" : channelId;
                    A2.d_2.c_3 = channelId.equals("") ? "null" : channelId;
                    A2.d_2.b = channelValue;
                    A2.d_2.d = "null";
                    client.c(loginAty, authListener);
                    return;
                }
            }
        } catch (Throwable th2) {
            // Any failure is logged and falls through to the login without a channel, including a
            // missing file or an exception from the channel login call itself.
            E2.a.t("openSDK_LOG.QQAuth", "-->login get channel id exception.", th2);
        }
        E2.a.r("openSDK_LOG.QQAuth", "-->login channelId is null ");
        A2.d_2.e = false;
        client.c(loginAty, authListener);
    }

    @Override
    public final J b(J resource, k_2 options) {
        Resources resources = (Resources) this.delegate;
        if (resource == null) {
            return null;
        }
        return new b0.c(resources, resource);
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
        vipBaseActivity.currentTime = time;
        // Starting from a fresh status means a missing or differently typed cache entry still
        // leaves a usable value.
        vipBaseActivity.vipStatus = new VipStatus();
        Object cached = ObjectCache.load(1);
        if (cached instanceof VipStatus) {
            vipBaseActivity.vipStatus = (VipStatus) cached;
        }
        if (!ActivityUtils.isSameDay(vipBaseActivity.vipStatus.timestamp, vipBaseActivity.currentTime)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(vipBaseActivity.vipStatus.timestamp);
            // Field 6 is Calendar.DAY_OF_YEAR, and add rolls over into the next month or year as
            // needed.
            calendar.add(6, 1);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTimeInMillis(vipBaseActivity.currentTime);
            if (!ActivityUtils.isSameDay(calendar.getTimeInMillis(), calendar2.getTimeInMillis())) {
                vipBaseActivity.vipStatus = new VipStatus();
                ObjectCache.save(vipBaseActivity.vipStatus, 1);
            }
        }
        // The level is recomputed only after the status is settled, and the posted runnable then
        // runs on the main thread.
        vipBaseActivity.updateLevel();
        new Handler(Looper.getMainLooper()).post(new A2.b_2(20, this));
    }

    @Override
    public final void onSuccess2() {
        Message message = new Message();
        message.what = 1002;
        ((Q71MainAty) this.delegate).uiHandler.sendMessage(message);
    }

    @Override
    public final void notifyActivityRefresh() {
        Message message = new Message();
        message.what = 1002;
        ((PaintingPage) ((ResultHolder) ((PaintingItem) this.delegate).holder).page).host.container.handler.sendMessage(message);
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
            }
        }
        ((ResponseCallback) this.delegate).onLoadSuccess(str, hashMap);
    }

    public QQLoginHelper(LoginAty loginAty) {
        // The static field gets the application context, so it does not hold the activity.
        F2.g_2.b = loginAty.getApplicationContext();
        E2.a.x("openSDK_LOG.QQAuth", "QQAuth -- createInstance() --start");
        this.delegate = new N.a(loginAty);
        E2.a.x("openSDK_LOG.QQAuth", "QQAuth -- createInstance()  --end");
    }

    public QQLoginHelper(int i) {
        // Value 12 leaves the delegate null. Any other value creates the request that
        // parseDocument reads.
        switch (i) {
            case 12:
                return;
            default:
                this.delegate = new d_2();
                new J3.e_2();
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
