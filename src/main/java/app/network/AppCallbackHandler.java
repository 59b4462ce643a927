/*
 * Acts as one object for many callback roles. A constructor sets kind and tag, and each interface
 * method casts tag to the type its role needs, throwing ClassCastException if it is anything else.
 * The OkHttp callbacks turn a response into a body string and a header map for a ResponseCallback
 * held in tag. buildPacket assembles a byte packet and returns it wrapped with kind 15.
 */
package app.network;

import app.vip.SmsCodeTask;


import android.content.Context;
import android.content.Intent;
import android.os.Message;

import app.ui.MainActivityTask;
import app.ui.UiTaskRunnable;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.loopj.android.http.AsyncHttpClient;
import com.q71.q71imageshome.main.LoginAty;
import com.q71.q71imageshome.main.Q71MainAty;
import com.q71.q71lib.lib_servicelake_client.bean.response.IMUserInfo;
import com.q71.q71lib.lib_servicelake_client.bean.response.Q71ResponseCode;

import mode.CanvasSizeMode;
import app.dialog.DialogHelper;
import overlay.TextRefreshListener;
import app.ads.AdManager;
import security.SecureRandomHolder;
import message.MessageBody;
import launcher.AuthListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class AppCallbackHandler implements
        ResponseCallback,
        Callback,
        TextRefreshListener,
        AuthListener,
        com.google.gson.internal.ObjectConstructor {
    /**
     * The int constructor gives kinds 1 and 13 their own setup.
     */
    public int kind;
    public Object tag;
    public static volatile AppCallbackHandler instance;

    /**
     * Packet order is 0x01, two command bytes, the 8-byte id, 2 random bytes, the format, a length
     * byte, the content, the 2-byte extLength, 2 random bytes, a zero byte and 4 random bytes,
     * which makes 24 bytes plus the content length.
     */
    public static AppCallbackHandler buildPacket(String commandCode, long id, MessageBody message, short extLength, AdManager key) throws UnsupportedEncodingException {
        SecureRandom random = SecureRandomHolder.random;
        byte[] part0 = {(byte) 0x01};

        // parts[1]: commandCode 的前两个字符，各取低 8 位
        byte[] part1 = new byte[2];
        // 使用 charAt 提取每个字符并转换为字节
        part1[0] = (byte) (commandCode.charAt(0) & 0xFF); // 第一个字符
        // commandCode needs at least two chars, and a char such as U+4E2D keeps only 0x2D.
        part1[1] = (byte) (commandCode.charAt(1) & 0xFF); // 第二个字符

        // parts[2]: id，固定8字节，低位在前（小端序）
        byte[] part2 = new byte[8];
        // Example: id 0x0102 gives 02 01 00 00 00 00 00 00.
        part2[0] = (byte) (id & 0xFF);
        part2[1] = (byte) ((id >> 8) & 0xFF);
        part2[2] = (byte) ((id >> 16) & 0xFF);
        part2[3] = (byte) ((id >> 24) & 0xFF);
        part2[4] = (byte) ((id >> 32) & 0xFF);
        part2[5] = (byte) ((id >> 40) & 0xFF);
        part2[6] = (byte) ((id >> 48) & 0xFF);
        part2[7] = (byte) ((id >> 56) & 0xFF);

        // parts[3]: 随机填充字节（2 字节）
        byte[] part3 = new byte[2];
        SecureRandomHolder.get().nextBytes(part3);

        byte[] part4, part5, part6, part7, part8, part9;
        // This changes the caller's MessageBody, which keeps format 1 after the call.
        message.format = 1;
        byte[] contentBytes = message.content.getBytes("UTF-8");
        if (contentBytes.length > 0xFF) {
            throw new IllegalArgumentException("content longer than 255 bytes");
        }
        part4 = new byte[]{message.format};
        // The length field is one byte, so content over 255 bytes is refused above.
        part5 = new byte[] {(byte) contentBytes.length}; // 长度只保留低 8 位
        part6 = contentBytes.clone();

        // Example: 0x1234 gives 34 12.
        part7 = new byte[]{(byte) extLength, (byte) (extLength >> 8)}; // 低位在前
        part8 = new byte[2];
        SecureRandomHolder.get().nextBytes(part8); // 安全的随机数生成
        part9 = new byte[0].clone();

        byte[] part10 = {0};

        byte[] part11 = new byte[4];
        SecureRandomHolder.get().nextBytes(part11);

        byte[][] parts = {part0, part1, part2, part3, part4, part5, part6, part7, part8, part9, part10, part11};
        // 第一步：计算总长度
        int totalLength = 0;
        for (byte[] part : parts) {
            totalLength += part.length;
        }

        // 第二步：创建最终数组
        byte[] finalData = null;
        int currentPos = 0;

        // 第三步：合并所有部分
        boolean isFirst = true;
        for (byte[] part : parts) {
            if (isFirst) {
                // The first part seeds a zero-filled array that already has totalLength, so later
                // parts are copied into place.
                finalData = Arrays.copyOf(part, totalLength);
                currentPos = part.length;
                isFirst = false;
            } else {
                System.arraycopy(part, 0, finalData, currentPos, part.length);
                currentPos += part.length;
            }
        }


        return new AppCallbackHandler(finalData);
    }

    /**
     * Kind 0 takes the int constructor's default branch, so the shared instance holds an
     * AsyncHttpClient.
     */
    public static AppCallbackHandler getInstance() {
        if (instance == null) {
            synchronized (AppCallbackHandler.class) {
                if (instance == null) {
                    instance = new AppCallbackHandler(0);
                }
            }
        }
        return instance;
    }

    /**
     * tag must be a ResponseCallback, and the exception itself is not passed on.
     */
    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException iOException) {
        ((ResponseCallback) this.tag).onLoadFailed();
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        // For a repeated header name, OkHttp's get returns the last value, so only that one is
        // kept.
        Iterator<String> it = response.headers().names().iterator();
        HashMap hashMap = new HashMap();
        while (it.hasNext()) {
            String next = it.next();
            hashMap.put(next, response.headers().get(next));
        }
        String str = "";
        // A missing body leaves the string empty and success is still reported; a failed read
        // reports failure.
        if (response.body() != null) {
            try {
                str = Objects.requireNonNull(response.body()).string();
            } catch (Exception e) {
                e.printStackTrace();
                ((ResponseCallback) this.tag).onLoadFailed();
                return;
            }
        }
        ((ResponseCallback) this.tag).onLoadSuccess(str, hashMap);
    }

    @Override
    public void onLoadFailed() {

    }

    public void dispatchLogin() {
        // tag must be a LoginAty. The login request has ended without a user: the screen's
        // loading bar goes down, on the screen's own thread (this runs on the HTTP client's), so
        // that the user can try again.
        LoginAty aty = (LoginAty) this.tag;
        aty.runOnUiThread(() -> AdManager.getInstance().hideLoading(aty.getBinding().progressBar.container));
    }

    public void sendUserInfo(String str) {
        Message message = new Message();
        message.what = 1001;
        // The LoginAty's handler must match what 1001 and read the USERINFO_KEY entry.
        IMUserInfo imUserInfo = new Gson().fromJson(str, IMUserInfo.class);
        HashMap hashMap = new HashMap();
        hashMap.put("USERINFO_KEY", imUserInfo);
        message.obj = hashMap;
        ((LoginAty) this.tag).messageHandler.sendMessage(message);
    }

    /**
     * This always throws, handing Gson a JsonIOException whose message is tag, which must be a
     * String or null.
     */
    @Override
    public Object construct() {
        throw new JsonIOException((String) tag);
    }

    @Override
    public void onLoadSuccess(String str, HashMap hashMap) {
        try {
            Gson gson = new Gson();
            // Here tag is a SmsCodeTask whose aty is a LoginAty; bad JSON or a null code throws
            // and is only printed.
            if (gson.fromJson(str, Q71ResponseCode.class).getCode().equals("-678001")) {
                // The dialog is shown on the screen's own thread, not the callback thread.
                LoginAty aty = (LoginAty) ((SmsCodeTask) this.tag).aty;
                aty.runOnUiThread(() -> DialogHelper.showMessage(aty, "今日获取验证码数量已超限"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public AppCallbackHandler(int i) {
        this.kind = i;
        // Kind 1 leaves tag null and 13 gets an empty list. Any other kind, 0 included, gets an
        // AsyncHttpClient with 30-second connect and response timeouts.
        switch (i) {
            case 1:
                return;
            case 13:
                this.tag = new ArrayList();
                return;
            default:
                AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
                this.tag = asyncHttpClient;
                asyncHttpClient.setConnectTimeout(30000);
                asyncHttpClient.setResponseTimeout(30000);
                return;
        }
    }

    public AppCallbackHandler(byte[] data) {
        // tag holds the packet array from buildPacket itself.
        kind = 15;
        this.tag = data;
    }

    @Override
    public final void launchIntent(Intent intent) {
        // tag must be a UiTaskRunnable whose target is a MainActivityTask.
        Q71MainAty mainAty = ((MainActivityTask) ((UiTaskRunnable) this.tag).target).activity;
        int mode = CanvasSizeMode.ordinal(1);
        // Mode 0 uses pickLauncher and mode 2 uses mediaLauncher, while any other value launches
        // nothing.
        if (mode == 0) {
            mainAty.pickLauncher.launch(intent);
        } else if (mode == 2) {
            mainAty.mediaLauncher.launch(intent);
        }
    }

    public AppCallbackHandler(int i, Object obj) {
        this.kind = i;
        this.tag = obj;
    }


}
