/*
 * One class serves as the callback for many SDK, network and transition interfaces, and the kind
 * field picks which behaviour some methods carry out. The target field holds the object a callback
 * acts on: an activity, a holder, a registry, a context or a lazily built executor or transition.
 * Most results are passed on by sending a Message with a fixed what code to an activity's Handler,
 * or by emitting on a VipBaseActivity subject. Each method casts target to the type it expects, so
 * an instance must be built with the right kind and target before its callbacks fire, or the cast
 * throws ClassCastException.
 */
package app.bridge;

import app.auth.QQLoginHelper;
import base.AppBaseActivity;
import app.main.TimedValue;
import app.network.ResponseCallback;
import app.startup.DelayedDialogRunnable;
import app.task.BackgroundTask;
import app.transition.CrossFadeTransition;
import app.transition.NoTransition;
import app.transition.Transition;
import app.transition.TransitionFactory;
import app.ui.DownloadDialogTask;
import app.ui.UiTaskRunnable;
import app.util.AppUtils;
import app.vip.ResultHolder;
import app.vip.UserEventType;
import app.vip.VipBaseActivity;
import app.vip.VipQueries;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import callback.ResultCallback;
import callback.SyncCallback;

import com.google.gson.Gson;
import com.q71.q71imageshome.main.Q71MainAty;
import com.q71.q71imageshome.main.RequestPermissionAty;
import com.q71.q71imageshome.q71_ad_pkg.SplashAdsRatio;
import com.q71.q71lib.lib_servicelake_client.bean.request.WXPayDQZFRequestBody;
import com.q71.q71lib.lib_servicelake_client.bean.response.Q71ResponseCode;
import com.q71.q71lib.lib_servicelake_client.bean.response.Q71ResponseCodeUserInfoTy;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.sdk.SdkCallback;



import app.mosaic.MosaicItemRefreshListener;


import app.loader.ResultListener;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class SdkBridge implements MosaicItemRefreshListener, ResultListener, SdkCallback, ResultCallback, ResponseCallback, SyncCallback, TransitionFactory {
    /**
     * Shared instance, created on first getInstance call with kind 0, so its target is a
     * single-thread executor.
     */
    public static SdkBridge instance;
    // Selects which of the callback behaviours this instance carries out.
    public final int kind;
    /**
     * Its type depends on kind and on which callback is used, and it is reassigned lazily by
     * getTransition.
     */
    public Object target;

    /**
     * Kind 13 keeps a null target. Every other kind gets a
     * single-thread executor, since target is still null when the check runs.
     */
    public SdkBridge(int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                break;
            default:
                if (((ExecutorService) this.target) == null) {
                    this.target = Executors.newSingleThreadExecutor();
                }
                break;
        }
    }

    public static SdkBridge getInstance() {
        if (instance == null) {
            synchronized (SdkBridge.class) {
                if (instance == null) {
                    instance = new SdkBridge(0);
                }
            }
        }
        return instance;
    }

    @Override
    public final void onFailure2() {
        // Kind 2 emits true on the VIP activity's loading subject. Every other kind expects a
        // UiTaskRunnable whose target is the main activity.
        switch (this.kind) {
            case 2:
                VipBaseActivity vipBaseActivity = (VipBaseActivity) ((ResultHolder) this.target).host;
                vipBaseActivity.getLoadingSubject().onNext(true);
                return;
            default:
                // Sends what 1001 with no payload to the main activity's uiHandler, the same
                // message onSuccess2 sends.
                Message message = new Message();
                message.what = 1001;
                ((Q71MainAty) ((UiTaskRunnable) this.target).target).uiHandler.sendMessage(message);
                return;
        }
    }

    @Override
    public final Transition getTransition(int source) {
        // Source 5 always gets the shared NoTransition. Any other source gets one
        // CrossFadeTransition, created on first use and kept in target so later calls reuse it.
        if (source == 5) {
            return NoTransition.INSTANCE;
        }
        if (((CrossFadeTransition) this.target) == null) {
            this.target = new CrossFadeTransition();
        }
        return (CrossFadeTransition) this.target;
    }

    @Override
    public final void onLoadFailed() {
        // Kind 1 asks the QQ login helper to refresh its activity. Otherwise it sends what 1002
        // with a default SplashAdsRatio, the same fallback onLoadSuccess uses when parsing fails.
        switch (this.kind) {
            case 1:
                QQLoginHelper loginHelper = (QQLoginHelper) this.target;
                loginHelper.notifyActivityRefresh();
                return;
            default:
                Message message = new Message();
                message.what = 1002;
                message.obj = new SplashAdsRatio();
                ((RequestPermissionAty) this.target).handler.sendMessage(message);
                return;
        }
    }

    @Override
    public final void onStatusCode(int status) {
        // The status code is boxed into message.obj and sent as what 10006 to the handler of the
        // download task's activity.
        Message message = new Message();
        message.what = 10006;
        message.obj = Integer.valueOf(status);
        ((DownloadDialogTask) ((DelayedDialogRunnable) this.target).target).activity.handler.sendMessage(message);
    }

    @Override
    public final void onRejected() {
        // Emits a RESETUSER event stamped with the current wall-clock time on the user-info
        // subject.
        VipBaseActivity vipBaseActivity = (VipBaseActivity) ((ResultHolder) this.target).host;
        vipBaseActivity.getUserInfoSubject().onNext(new TimedValue(System.currentTimeMillis(), UserEventType.RESETUSER));
    }

    // Reads one identifier from vivo's identifier content provider; null when unknown or on error.
    public final String queryDeviceId(int idType, String suffix) {
        String uriString;
        // Types 1, 2 and 4 append the caller's suffix to the provider path, while types 0, 3 and 5
        // ignore it. Any other idType returns null before the context is touched.
        switch (idType) {
            case 0:
                uriString = "content://com.vivo.vms.IdProvider/IdentifierId/OAID";
                break;
            case 1:
                uriString = "content://com.vivo.vms.IdProvider/IdentifierId/VAID_" + suffix;
                break;
            case 2:
                uriString = "content://com.vivo.vms.IdProvider/IdentifierId/AAID_" + suffix;
                break;
            case 3:
                uriString = "content://com.vivo.vms.IdProvider/IdentifierId/UDID";
                break;
            case 4:
                uriString = "content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS_" + suffix;
                break;
            case 5:
                uriString = "content://com.vivo.abe.exidentifier/guid";
                break;
            default:
                uriString = null;
                break;
        }
        if (uriString == null) {
            return null;
        }
        // In this use target must be a Context, whose content resolver runs the query.
        Context context = (Context) this.target;
        String value = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse(uriString), null, null, null, null);
            if (cursor != null) {
                // Only the first row is read, from its "value" column. An empty cursor leaves
                // value null.
                if (cursor.moveToNext()) {
                    value = cursor.getString(cursor.getColumnIndex("value"));
                }
            } else {
                Log.d("VMS_SDK_DB", "return cursor is null,return");
            }
            return value;
        } catch (Exception e) {
            Log.e("VMS_SDK_DB", "return cursor is error");
            return null;
        } finally {
            // The finally block closes the cursor on every path, including the early return of
            // value.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public final void onLoadSuccess(String response, HashMap extras) {
        SplashAdsRatio splashAdsRatio;
        switch (this.kind) {
            case 1:
                QQLoginHelper loginHelper = (QQLoginHelper) this.target;
                try {
                    // A success needs code "0" and status "success" together. Any other pair, or a
                    // parse exception, leads to notifyActivityRefresh instead.
                    Q71ResponseCode responseCode = new Gson().fromJson(response, Q71ResponseCodeUserInfoTy.class);
                    if (("0".equals(responseCode.getCode()) && "success".equals(responseCode.getStatus()))) {
                        // Sends what 1001 to the handler of the helper's screen (the same screen
                        // that notifyActivityRefresh tells of a failure).
                        Message message = new Message();
                        message.what = 1001;
                        ((AppBaseActivity) loginHelper.delegate).handler.sendMessage(message);
                        return;
                    }
                    loginHelper.notifyActivityRefresh();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    loginHelper.notifyActivityRefresh();
                    return;
                }
            default:
                try {
                    // A missing key or malformed JSON falls back to a default SplashAdsRatio, so
                    // message 1002 is always sent on this path.
                    JSONObject json = new JSONObject(response);
                    splashAdsRatio = new SplashAdsRatio(json.getInt("gdtRatio"), json.getInt("kslmRatio"), json.getInt("csjRatio"));
                } catch (Exception e) {
                    splashAdsRatio = new SplashAdsRatio();
                    e.printStackTrace();
                }
                Message message = new Message();
                message.what = 1002;
                message.obj = splashAdsRatio;
                ((RequestPermissionAty) this.target).handler.sendMessage(message);
                return;
        }
    }

    @Override
    public final void onSuccess3(String response) {
        ResultHolder resultHolder = (ResultHolder) this.target;
        try {
            // Each field of the parsed body is copied into the WeChat PayReq, which is then sent
            // through an API created for the VIP activity.
            WXPayDQZFRequestBody body = new Gson().fromJson(response, WXPayDQZFRequestBody.class);
            PayReq payReq = new PayReq();
            payReq.appId = body.getAppid();
            payReq.partnerId = body.getPartnerid();
            payReq.prepayId = body.getPrepayid();
            payReq.packageValue = body.getPkg();
            payReq.nonceStr = body.getNoncestr();
            payReq.timeStamp = body.getTimestamp();
            payReq.sign = body.getSign();
            VipBaseActivity vipBaseActivity = (VipBaseActivity) resultHolder.host;
            WXAPIFactory.createWXAPI(vipBaseActivity, "YOUR_WECHAT_APP_ID", true).sendReq(payReq);
            // The payment app's answer has no screen in this build: the VIP state is asked instead.
            VipQueries.checkVip(vipBaseActivity, true);
        } catch (Exception e) {
            VipBaseActivity vipBaseActivity = (VipBaseActivity) resultHolder.host;
            vipBaseActivity.getLoadingSubject().onNext(true);
        }
    }

    @Override
    public final void onSuccess2() {
        Message message = new Message();
        message.what = 1001;
        ((Q71MainAty) ((UiTaskRunnable) this.target).target).uiHandler.sendMessage(message);
    }

    @Override
    public final void onFailed() {
        AppUtils.dismissDialog((AlertDialog) ((DelayedDialogRunnable) this.target).dialog);
    }

    @Override
    public final void onSuccess() {
        Message message = new Message();
        message.what = 10007;
        // Sends what 10007 at once. 200 ms later it posts BackgroundTask(21, this) on the
        // activity's main looper, so the task runs after the message is queued.
        DownloadDialogTask downloadDialogTask = (DownloadDialogTask) ((DelayedDialogRunnable) this.target).target;
        downloadDialogTask.activity.handler.sendMessage(message);
        new Handler(downloadDialogTask.activity.getMainLooper()).postDelayed(new BackgroundTask(21, this), 200);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            // Only kind 12 adds the fragment held in target; every other kind uses Object's form.
            case 12:
                return super.toString() + "{fragment=" + this.target + '}';
            default:
                return super.toString();
        }
    }

    /**
     * Sets target directly and skips the kind-based setup of the other constructor, so no executor
     * or registry is created here.
     */
    public SdkBridge(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

}
