/*
 * Routes Handler messages by a mode that is fixed at construction. Mode 0 drives the update
 * dialog's progress bar, which is held by the NoticeDialogManager singleton. Mode 1 reads device
 * identifiers into OaidStore and wakes a thread waiting on OaidStore.lock. Mode 2 shows or hides
 * the View carried in message.obj. Any other mode turns an AsyncResult from a BackgroundTask into
 * updates on a WebActivity. Each instance handles only one kind, so a sender must post to a
 * dispatcher created with the matching mode.
 */
package app.update.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sina.weibo.sdk.web.WebActivity;

import org.json.JSONException;
import org.json.JSONObject;

import oaid.OaidStore;

import event.ResultEvent;

import callback.VipCallback;

import param.WebParam;

import worker.AsyncResult;
import worker.BackgroundTask;

public final class MessageDispatcher extends Handler {
    // 0: download progress, 1: VMS id results, 2: view visibility, other: image upload result
    public final int mode;


    /**
     * Messages are handled on the given looper's thread.
     */
    public MessageDispatcher(Looper looper, int mode) {
        super(looper);
        this.mode = mode;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.mode) {
            case 2:
                super.handleMessage(message);
                int what = message.what;
                View view = null;
                // A what of 1001 sets View.VISIBLE (0) and 1002 sets View.GONE (8); any other what
                // is ignored. If obj is not a View, the cast error is printed and view stays null,
                // so nothing changes.
                if (what != 1001) {
                    if (what != 1002) {
                        return;
                    }
                    try {
                        view = (View) message.obj;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    if (view != null) {
                        view.setVisibility(8);
                        return;
                    }
                    return;
                }
                try {
                    view = (View) message.obj;
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                if (view == null) return;
                view.setVisibility(0);
                return;
            case 0:
                super.handleMessage(message);
                int messageWhat = message.what;
                // A what of 1006 carries the progress as an Integer in obj, on the 0 to 100 scale
                // that showNotice sets. A what of 1007 jumps the bar to its max, for example 100.
                // Both are dropped once DismissAction has nulled progressBar.
                if (messageWhat != 1006) {
                    if (messageWhat != 1007) return;
                    if (NoticeDialogManager.getInstance().progressBar == null) return;
                    NoticeDialogManager.getInstance().progressBar.setProgress(NoticeDialogManager.getInstance().progressBar.getMax());
                    return;
                }
                try {
                    int progress = (Integer) message.obj;
                    if (NoticeDialogManager.getInstance().progressBar == null) return;
                    NoticeDialogManager.getInstance().progressBar.setProgress(progress);
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            case 1:

                // Only what 11 is handled; the int "type" in the data bundle selects which
                // identifier is read for the given appid.
                if (message.what != 11) {
                    Log.e("VMS_SDK_Client", "message type valid");
                } else {
                    int type = message.getData().getInt("type");
                    String appId = message.getData().getString("appid");
                    try {
                        String id = OaidStore.idReader.read(type, appId);
                        // Types 0 to 2 store the id in OaidStore and persist it under slots 8, 9
                        // and 10. Type 0 does this even when the id is null. For a null vaid or
                        // aaid, the field's previous value is saved again instead. Types 3 to 5
                        // store nothing and only log a failure.
                        switch (type) {
                            case 0:
                                OaidStore.oaid = id;
                                OaidStore.saveId(8, id);
                                break;
                            case 1:
                                if (id != null) {
                                    OaidStore.vaid = id;
                                    OaidStore.saveId(9, OaidStore.vaid);
                                    break;
                                }
                                Log.e("VMS_SDK_Client", "get vaid failed");
                                OaidStore.saveId(9, OaidStore.vaid);
                                break;
                            case 2:
                                if (id != null) {
                                    OaidStore.aaid = id;
                                    OaidStore.saveId(10, OaidStore.aaid);
                                    break;
                                }
                                Log.e("VMS_SDK_Client", "get aaid failed");
                                OaidStore.saveId(10, OaidStore.aaid);
                                break;
                            case 3: {
                                if (id != null) {
                                    break;
                                }
                                Log.e("VMS_SDK_Client", "get udid failed");
                                break;
                            }
                            case 4: {
                                break;
                            }
                            case 5: {
                                if (id != null) {
                                    break;
                                }
                                Log.e("VMS_SDK_Client", "get guid failed");
                                break;
                            }
                        }
                    } catch (Exception exception) {
                        Log.e("VMS_SDK_Client", "readException:" + exception.toString());
                    }
                    // The notify runs after every type-11 read, including failed reads and caught
                    // exceptions, so one thread waiting on this lock is always woken.
                    Object object = OaidStore.lock;
                    synchronized (object) {
                        OaidStore.lock.notify();
                    }
                }
                break;
            default: {
                // obj is cast to AsyncResult before what is checked, so every message sent to this
                // mode must carry one; only what 1 is processed.
                AsyncResult result = (AsyncResult) message.obj;
                if (message.what != 1) {
                    return;
                }
                BackgroundTask task = result.task;
                Object first = result.data[0];
                ResultEvent callback = task.callback;
                String response = (String) first;
                Throwable error = task.error;
                // A task error takes precedence over the response: its message goes to g.b on the
                // VipCallback's WebActivity, and the response is ignored.
                if (error != null) {
                    if (callback != null) {
                        VipCallback vipCallback = (VipCallback) callback.first;
                        String errorMessage = error.getMessage();
                        ((WebActivity) vipCallback.activity).g.b(errorMessage);
                    }
                } else if (callback != null) {
                    VipCallback vipCallback = (VipCallback) callback.first;
                    "handle image result :".concat(String.valueOf(response));
                    // An empty response, unparsable JSON, or a code other than 1 (or empty data)
                    // each report a different message through g.b.
                    if (!TextUtils.isEmpty(response)) {
                        try {
                            JSONObject json = new JSONObject(response);
                            int code = json.optInt("code");
                            String data = json.optString("data");
                            // On success the data string is stored in the WebParam, and the URL
                            // from f.c() is reloaded only when it matches one of the two prefixes.
                            if (code == 1 && !TextUtils.isEmpty(data)) {
                                ((WebParam) callback.second).imageData = data;
                                WebActivity webActivity = (WebActivity) vipCallback.activity;
                                String url = webActivity.f.c();
                                // reload only the Weibo share or authorize pages
                                if (!TextUtils.isEmpty(url) && (TextUtils.isEmpty(url)
                                        || url.startsWith("https://service.weibo.com/share/mobilesdk.php")
                                        || url.startsWith("https://open.weibo.cn/oauth2/authorize?"))) {
                                    webActivity.d.loadUrl(url);
                                }
                            } else {
                                ((WebActivity) vipCallback.activity).g
                                        .b("\u56fe\u7247\u5185\u5bb9\u4e0d\u5408\u9002\uff0c\u7981\u6b62\u4e0a\u4f20\uff01");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ((WebActivity) vipCallback.activity).g
                                    .b("\u89e3\u6790\u670d\u52a1\u7aef\u8fd4\u56de\u7684\u5b57\u7b26\u4e32\u65f6\u53d1\u751f\u5f02\u5e38\uff01");
                        }
                    } else {
                        ((WebActivity) vipCallback.activity).g
                                .b("\u5904\u7406\u56fe\u7247\uff0c\u670d\u52a1\u7aef\u8fd4\u56denull!");
                    }
                }
                // This runs whether or not a callback existed: it marks the task with state 3 and
                // drops the message's reference to the result.
                task.state = 3;
                message.obj = null;
                return;
            }
        }
    }
}
