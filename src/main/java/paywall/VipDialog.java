/*
 * Tells the user that what they chose is a member benefit and offers the VIP page (which asks for
 * a login first when needed).
 */
package paywall;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdInitializer;
import app.ads.AdManager;

import callback.VipCallback;

public final class VipDialog {
    private VipDialog() {
    }

    /**
     * @param anchor     the screen's root view (the dialog is shown over it)
     * @param cancelable whether a tap outside closes the dialog
     */
    public static AlertDialog show(final Activity activity, View anchor, boolean cancelable, AdManager adManager, AdInitializer session) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(session.loaded ? "该功能为会员专享，开通会员后即可使用。" : "该功能为会员专享，登录并开通会员后即可使用。")
                .setPositiveButton("开通会员", (d, which) -> AdManager.openVipPage(activity, new VipCallback(10, activity)))
                .setNegativeButton("取消", null)
                .create();
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }
}
