/*
 * Callback object whose kind says which job it serves; target is the object that job works on.
 * Kind 8: refresh listener of the paste view, whose target is the ControlPanelAtyPaste holding the
 * undo and redo buttons.
 * Kind 5: OkHttp callback of AppUtils.httpPost, handing the response (headers as a map, body as
 * text) or the failure to the app.network.ResponseCallback target.
 * Kind 3: result of a reward-VIP claim (ResponseHandler kind 3); target is the ResultEvent of the
 * reward dialog, whose handler is the dialog's AppCallbackHandler.
 * Kind 4: the login screen's loading text (target, a String).
 * Kind 10: opening the VIP screen from the menu (AdManager.openVipPage).
 * Kind 9: the font-size slider of the defaults screen; target is the dialog's SeekBarBaseBinding.
 */
package callback;

import app.config.db.ConfigDefaults;
import app.config.db.ConfigEntity;
import app.databinding.SeekBarBaseBinding;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogHelper;
import app.event.ResultEvent;
import app.main.TimedValue;
import app.network.AppCallbackHandler;
import app.network.ResponseCallback;
import app.task.TaskRunner;
import app.util.AppUtils;
import app.util.ObjectCache;
import app.vip.UserEventType;
import app.vip.VipBaseActivity;
import app.vip.VipHolder;
import app.vip.VipQueries;
import app.vip.VipStatus;

import com.q71.q71imageshome.main.Q71Application;
import app.paste.PasteRefreshListener;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class VipCallback implements PasteRefreshListener, Callback, DiscreteSeekBar.OnProgressChangeListener {
    public final int kind;
    public final Object target;
    /** The VIP price table (a membership.PriceInfo) once the price query has answered. */
    public Object priceInfo;

    public VipCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ((ResponseCallback) this.target).onLoadFailed();
    }

    @Override
    public void onResponse(Call call, Response response) {
        HashMap<String, String> headers = new HashMap<>();
        Iterator<String> names = response.headers().names().iterator();
        while (names.hasNext()) {
            String name = names.next();
            headers.put(name, response.headers().get(name));
        }
        String body = "";
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            try {
                body = responseBody.string();
            } catch (Exception e) {
                e.printStackTrace();
                ((ResponseCallback) this.target).onLoadFailed();
                return;
            }
        }
        ((ResponseCallback) this.target).onLoadSuccess(body, headers);
    }

    /** Kind 9: the font-size slider moved; the size is shown and stored as the text default. */
    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        if (kind != 9) {
            return;
        }
        SeekBarBaseBinding binding = (SeekBarBaseBinding) target;
        binding.valueText.setText(String.valueOf(value));
        ConfigDefaults.entryDao.upsert(new ConfigEntity("pre_attr_zihao", String.valueOf(value)));
        ConfigDefaults.entryDao.loadAll(ConfigDefaults.preAttrValues);
    }

    /** Kind 9: a drag of the slider ended; the value is already stored. */
    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    }

    /** Kind 9: a drag of the slider started. */
    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    /**
     * Kind 3: the reward claim was refused for this user; the VIP screen drops the user. Kind 10
     * (opening the VIP screen from the menu): the screen needs a network.
     */
    public void onRejected() {
        if (kind == 10) {
            DialogHelper.showToast(Q71Application.instance, "请检查网络连接");
            return;
        }
        if (kind != 3) {
            return;
        }
        VipBaseActivity activity = rewardActivity();
        new Handler(Looper.getMainLooper()).post(() -> activity.getUserInfoSubject()
                .onNext(new TimedValue(System.currentTimeMillis(), UserEventType.RESETUSER)));
    }

    /** Kind 3: nothing was granted. */
    public void onFailure() {
        if (kind != 3) {
            return;
        }
        VipBaseActivity activity = rewardActivity();
        new Handler(Looper.getMainLooper()).post(() -> DialogHelper.showToast(activity, "领取失败，请稍后再试"));
    }

    /**
     * Kind 3: the reward was granted. The streak goes up one level and the claim is stamped with
     * the last moment of its day, so the next claim opens with the next day (both kept in
     * ObjectCache slot 1; QQLoginHelper.onTimeChanged keeps the streak when that next day is the
     * day after this one). The reward dialog closes, the screen redraws the reward section, and
     * asks the server for the user's VIP state, which now has the user as VIP (VipQueries).
     */
    public void onSuccess(String result) {
        if (kind != 3) {
            return;
        }
        ResultEvent event = (ResultEvent) this.target;
        VipBaseActivity activity = rewardActivity();
        new Handler(Looper.getMainLooper()).post(() -> {
            VipStatus status = activity.getVipStatus() == null ? new VipStatus() : activity.getVipStatus();
            status.level = status.level + 1;
            Calendar next = Calendar.getInstance();
            next.setTimeInMillis(activity.loadTime);
            next.add(Calendar.DAY_OF_YEAR, 1);
            next.set(Calendar.HOUR_OF_DAY, 0);
            next.set(Calendar.MINUTE, 0);
            next.set(Calendar.SECOND, 0);
            next.set(Calendar.MILLISECOND, 0);
            status.expireTime = next.getTimeInMillis() - 1L;
            activity.vipStatus = status;
            ObjectCache.save(status, 1);
            AppUtils.dismissDialog((AlertDialog) event.payload);
            DialogHelper.showToast(activity, "已获得免费会员");
            activity.getVisibleSubject().onNext(Boolean.TRUE);
            activity.getUserInfoSubject().onNext(new TimedValue(System.currentTimeMillis(), UserEventType.UPDATEVIEWABOUTUSER));
            VipQueries.checkVip(activity, false);
        });
    }

    /** End of the VIP screen opening (kind 10), opened or not; nothing is left to do. */
    public void onComplete() {
    }

    /** Kind 3: the VIP screen of the reward dialog (event → dialog handler → kind 21 job → VipHolder). */
    private VipBaseActivity rewardActivity() {
        ResultEvent event = (ResultEvent) this.target;
        AppCallbackHandler dialogHandler = (AppCallbackHandler) event.handler;
        return ((VipHolder) ((TaskRunner) dialogHandler.tag).target).activity;
    }
}
