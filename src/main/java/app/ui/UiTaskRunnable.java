/*
 * Runs one of many small UI actions, picking the action by opCode and casting target to the type
 * that action needs. Callers such as DelayedTask post an instance to a Handler, often passing
 * themselves as target, so the runnable reaches the activity or dialog through the target's
 * fields. Most actions do one of these: dismiss a dialog and open another screen, run a permission
 * or camera flow, build the settings panel, apply a theme, or redraw a widget. Shared state is
 * reached through Q71Application.sharedHelper, singletons such as AdManager, AdInitializer and
 * ThemeManager, and a SharedPreferences file. Each case casts without checking, so a target of the
 * wrong type throws ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.q71.q71imageshome.R;
import com.q71.q71imageshome.main.AboutAty;
import com.q71.q71imageshome.main.ConfigMorenzhiAty;
import com.q71.q71imageshome.main.LoginAty;
import com.q71.q71imageshome.main.NewCanvasAtyCanvasColor;
import com.q71.q71imageshome.main.Q71Application;
import com.q71.q71imageshome.main.Q71MainAty;
import com.q71.q71imageshome.main.RequestPermissionAty;
import com.q71.q71imageshome.main.SplashAdsAtyGDT;
import com.q71.q71imageshome.main.ThemeAty;
import com.q71.q71lib.lib_dr_pkg.swr.q71optionsdb.Q71DravaTo;


import account.AccountPanel;
import app.ads.AdInitializer;
import app.ads.AdManager;
import app.ads.AdPresets;
import app.bridge.SdkBridge;
import app.network.AppCallbackHandler;
import dialog.DialogDismissClickListener;
import crop.CropController;
import app.databinding.FilterPanelBaseBinding;
import app.databinding.SimpleLinearBinding;
import app.databinding.SixViewBinding;
import app.messagebox.list.ActionHandler;
import helper.AdHelper;
import mode.CanvasSizeMode;
import app.dialog.DialogHelper;
import opensdk.OpenSdkLog;
import options.OptionKeys;
import paywall.VipDialog;
import permission.PermissionUtil;
import compat.SdkExtensionCompat;
import popup.PopupManager;
import util.ActivityUtils;
import app.theme.ThemeManager;
import touch.PressTouchListener;
import touch.TouchListeners;
import app.util.AppUtils;
import callback.VipCallback;

/**
 * Deferred UI action; {@code opCode} selects the action and {@code target} carries the object it works on.
 */
public final class UiTaskRunnable implements Runnable {

    /**
     * Chosen action. Values 0 to 20, 26 and 27 have their own case, and every other value falls to the
     * default, which expects an ActionHandler whose target is an AlertDialog.
     */
    public final int opCode;
    /**
     * Object the action works on. Its required type depends on opCode: for example DelayedTask for
     * 0 to 2, Q71MainAty for 3, and AppSettingsTask for 4 to 7 and 9 to 12.
     */
    public final Object target;

    public UiTaskRunnable(int opCode, Object target) {
        this.opCode = opCode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Cases with a try/catch mostly only print the stack trace. Case 3 instead sends a handler
        // message, and case 10 shows a message to the user.
        switch(opCode) {
            case 0: {
                // Cases 0 to 2 differ only in the canvasType written (1, 2 or 3). The value is set
                // on the shared helper before NewCanvasAtyCanvasColor is started from the
                // DelayedTask's activity.
                Q71Application.sharedHelper.spanCount = 1;
                Context canvasAty = ((DelayedTask)target).activity;
                canvasAty.startActivity(new Intent(canvasAty, NewCanvasAtyCanvasColor.class));
                break;
            }
            case 1: {
                Q71Application.sharedHelper.spanCount = 2;
                Context canvasAty = ((DelayedTask)target).activity;
                canvasAty.startActivity(new Intent(canvasAty, NewCanvasAtyCanvasColor.class));
                break;
            }
            case 2: {
                Q71Application.sharedHelper.spanCount = 3;
                Context canvasAty = ((DelayedTask)target).activity;
                canvasAty.startActivity(new Intent(canvasAty, NewCanvasAtyCanvasColor.class));
                break;
            }
            case 3: {
                Q71MainAty mainAty = (Q71MainAty)target;
                try {
                    // The runnable passes itself inside an SdkBridge with code 9 as the callback,
                    // so results come back through code that holds this instance.
                    AppUtils.fetchXxhzInfo(mainAty, new SdkBridge(9, this));
                } catch(Exception ex) {
                    // If the fetch throws, message 1001 is sent to the activity's uiHandler, so
                    // the failure is reported on the handler side rather than here.
                    Message message = new Message();
                    message.what = 1001;
                    mainAty.uiHandler.sendMessage(message);
                }

            }
                break;
            case 4: {
                AppSettingsTask settingsTask = (AppSettingsTask)target;
                Q71MainAty mainAty = settingsTask.activity;
                try {
                    // The settings dialog is dismissed and the popup on the main root view cleared
                    // before the VIP page opens, so neither remains over it.
                    AppUtils.dismissDialog(settingsTask.dialog);
                    PopupManager.getInstance().dismiss(mainAty.getBinding().getRoot());
                    AdManager adManager = AdManager.getInstance();
                    // The callback wraps this runnable with code 10.
                    VipCallback vipCallback = new VipCallback(10, this);
                    adManager.openVipPage(mainAty, vipCallback);
                } catch(Exception ex) {
                    ex.printStackTrace();
                }

            }
                break;
            case 5: {
                AppSettingsTask settingsTask = (AppSettingsTask)target;
                try {
                    AppUtils.dismissDialog(settingsTask.dialog);
                    // Unlike cases 4 and 6, no popup is cleared before showMenuPage.
                    settingsTask.activity.showMenuPage();
                } catch(Exception ex) {
                    ex.printStackTrace();
                }

            }
                break;
            case 6: {
                AppSettingsTask settingsTask = (AppSettingsTask)target;
                try {
                    AppUtils.dismissDialog(settingsTask.dialog);
                    PopupManager.getInstance().dismiss(settingsTask.activity.getBinding().getRoot());
                    // The config screen is started through the activity's
                    // settingsLauncher, so its result goes to the callback that launcher
                    // was registered with.
                    ActivityResultLauncher<Intent> launcher = settingsTask.activity.settingsLauncher;
                    Intent configIntent = new Intent(settingsTask.activity, ConfigMorenzhiAty.class);
                    launcher.launch(configIntent);
                } catch(Exception ex) {
                    ex.printStackTrace();
                }

            }
                break;
            case 7: {
                AppSettingsTask settingsTask = (AppSettingsTask)target;
                Q71MainAty mainAty = settingsTask.activity;
                try {
                    AppUtils.dismissDialog(settingsTask.dialog);
                    // The main activity is passed as host and again as the last two arguments,
                    // beside the AdManager and AdInitializer singletons.
                    AccountPanel.getInstance(mainAty).show(mainAty, mainAty.getBinding().getRoot(), AdManager.getInstance(), AdInitializer.getInstance(null), mainAty, mainAty);
                } catch(Exception ex) {
                    ex.printStackTrace();
                }

            }
                break;
            case 8: {
                MainActivityTask mainTask = (MainActivityTask)target;
                Q71MainAty mainAty = mainTask.activity;
                // On API 33 and later with a permission level of at least 2, only CAMERA is
                // checked. Otherwise CAMERA plus both external storage permissions must be
                // granted. The value 0 is PackageManager.PERMISSION_GRANTED.
                if(Build.VERSION.SDK_INT >= 33 && SdkExtensionCompat.extensionVersion() >= 2) {
                    if(ContextCompat.checkSelfPermission(mainAty, "android.permission.CAMERA") == 0) {
                        String[] permissions = AppGlobals.cameraPermissions;
                        // A granted CAMERA still goes through PermissionUtil.hasPermissions for
                        // the whole cameraPermissions array. If that check fails, the array is
                        // requested with request code 4.
                        if(PermissionUtil.hasPermissions(mainAty, permissions)) {
                            mainAty.launchCamera();
                        } else {
                            ActivityCompat.requestPermissions(mainAty, permissions, 4);
                        }
                    } else {
                        // When CAMERA is not granted, an explanatory dialog is shown instead of a
                        // direct request. Its confirm button uses DialogClickListener code 4, and
                        // dismissing it hands code 0 to PermissionDismissListener.
                        AlertDialog permissionDialog = new AlertDialog.Builder(mainAty).create();
                        SixViewBinding dialogBinding = (SixViewBinding)DataBindingUtil.inflate(LayoutInflater.from(mainAty), R.layout.alertdialog_permissions_paishe, null, false);
                        permissionDialog.setView(dialogBinding.getRoot());
                        permissionDialog.show();
                        // The window is styled after show(), so the animation and background
                        // resource are applied to the dialog already on screen.
                        Window dialogWindow = permissionDialog.getWindow();
                        dialogWindow.setWindowAnimations(R.style.alertdialog_animation);
                        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
                        dialogBinding.settingsPanel.setVisibility(View.GONE);
                        dialogBinding.rationalePanel.setVisibility(View.VISIBLE);
                        dialogBinding.rationaleOkButton.setOnClickListener(new DialogDismissClickListener(permissionDialog, 4));
                        permissionDialog.setOnDismissListener(new PermissionDismissListener(mainAty, 0));
                    }
                } else if(ContextCompat.checkSelfPermission(mainAty, "android.permission.CAMERA") == 0 && ContextCompat.checkSelfPermission(mainAty, "android.permission.READ_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(mainAty, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    String[] permissions = AppGlobals.cameraStoragePermissions;
                    if(PermissionUtil.hasPermissions(mainAty, permissions)) {
                        mainAty.launchCamera();
                    } else {
                        // Request code 5 separates this path from the API 33 path, which uses code
                        // 4.
                        ActivityCompat.requestPermissions(mainAty, permissions, 5);
                    }
                } else {
                    // This is the same explanatory dialog as the API 33 path, but with the
                    // simple_linear layout, confirm code 5 and dismiss code 1.
                    SimpleLinearBinding dialogBinding = (SimpleLinearBinding)DataBindingUtil.inflate(LayoutInflater.from(mainAty), R.layout.alertdialog_permissions_paishe_and_read_write_external_storage, null, false);
                    AlertDialog permissionDialog = new AlertDialog.Builder(mainAty).create();
                    permissionDialog.setView(dialogBinding.getRoot());
                    permissionDialog.show();
                    Window dialogWindow = permissionDialog.getWindow();
                    dialogWindow.setWindowAnimations(R.style.alertdialog_animation);
                    dialogWindow.setBackgroundDrawableResource(R.color.transparent);
                    dialogBinding.settingsPanel.setVisibility(View.GONE);
                    dialogBinding.rationalePanel.setVisibility(View.VISIBLE);
                    dialogBinding.rationaleOkButton.setOnClickListener(new DialogDismissClickListener(permissionDialog, 5));
                    permissionDialog.setOnDismissListener(new PermissionDismissListener(mainAty, 1));
                }

            }
                break;
            case 9: {
                AppSettingsTask settingsTask = (AppSettingsTask)target;
                try {
                    AppUtils.dismissDialog(settingsTask.dialog);
                    Context mainAty = settingsTask.activity;
                    // The theme screen opens without clearing the popup first.
                    Intent themeIntent = new Intent(settingsTask.activity, ThemeAty.class);
                    mainAty.startActivity(themeIntent);
                } catch(Exception ex) {
                    ex.printStackTrace();
                }
            }
                break;
            case 10: {
                AppSettingsTask settingsTask = (AppSettingsTask)target;
                Q71MainAty mainAty = settingsTask.activity;
                try {
                    AppUtils.dismissDialog(settingsTask.dialog);
                    // Opens the store page for this app's own package name through the market
                    // scheme.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + mainAty.getPackageName()));
                    // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(0x10000000);
                    // Request code 1000 lets the activity recognise the return from the store.
                    mainAty.startActivityForResult(intent, 1000);
                } catch(Exception ex) {
                    // startActivityForResult throws ActivityNotFoundException when no app handles
                    // the market URI. That exception lands here, and a message is shown through
                    // DialogHelper.
                    DialogHelper.show(mainAty, "请检查是否安装了应用市场类软件");
                    ex.printStackTrace();
                }

            }
                break;
            case 11: {
                AppSettingsTask settingsTask = (AppSettingsTask)target;
                // This case has no try/catch, so any exception from dismissing the dialog or
                // starting AboutAty propagates out of run.
                AppUtils.dismissDialog(settingsTask.dialog);
                Intent aboutIntent = new Intent(settingsTask.activity, AboutAty.class);
                settingsTask.activity.startActivity(aboutIntent);
            }
                break;
            case 12: {
                AppSettingsTask settingsTask = (AppSettingsTask)target;
                AppCompatActivity activity = settingsTask.activity;
                try {
                    AppUtils.dismissDialog(settingsTask.dialog);
                    // The shared text frames the app name with three star characters on each side,
                    // then adds a newline and a line built around the icon_16 string resource.
                    ActivityUtils.shareText(activity, "\u2605\u2605\u2605" + activity.getResources().getString(R.string.app_name) + "\u2605\u2605\u2605" + "\n" + "下载链接：" + activity.getResources().getString(R.string.icon_16) + "，或前往各大Android应用商店下载。");
                } catch(Exception ex) {
                    ex.printStackTrace();
                }

            }
                break;
            case 13: {
                ((MainActivityTask)target).activity.pickImage(new AppCallbackHandler(10, this));
            }
                break;
            case 14: {
                MainActivityTask mainTask = (MainActivityTask)target;
                Q71MainAty mainAty = mainTask.activity;
                int none = Q71MainAty.NONE;
                FilterPanelBaseBinding panelBinding = (FilterPanelBaseBinding)DataBindingUtil.inflate(LayoutInflater.from(mainAty), R.layout.alertdialog___mine, null, false);
                AlertDialog alertDialog = new AlertDialog.Builder(mainAty).create();
                // The dialog is shown first and its window content then replaced by the panel
                // root, so the panel, not the AlertDialog's own layout, is what appears.
                alertDialog.show();
                Window window = alertDialog.getWindow();
                View root = panelBinding.getRoot();
                View shareEntry = panelBinding.shareEntry;
                View aboutEntry = panelBinding.aboutEntry;
                View rateEntry = panelBinding.rateEntry;
                View cameraEntry = panelBinding.cameraEntry;
                View themeEntry = panelBinding.themeEntry;
                View accountEntry = panelBinding.accountEntry;
                View defaultsEntry = panelBinding.defaultsEntry;
                View pageEntry = panelBinding.pageEntry;
                View vipEntry = panelBinding.vipEntry;
                View badgeView = panelBinding.badgeView;
                TextView userNameText = panelBinding.userNameText;
                window.setContentView(root);
                WindowManager.LayoutParams attributes = window.getAttributes();
                // -1 is MATCH_PARENT, so the panel fills the screen in both directions.
                attributes.width = -1;
                attributes.height = -1;
                window.setAttributes(attributes);
                // 0x4000000 is WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.
                window.addFlags(0x4000000);
                window.setBackgroundDrawableResource(R.color.transparent);
                window.setWindowAnimations(R.style.loadingdialog);
                // The name label depends on AdInitializer.loaded: a generic user label when it is
                // set, a log-in prompt otherwise. The colour is white either way.
                if(AdInitializer.getInstance(null).loaded) {
                    userNameText.setTextColor(Color.WHITE);
                    userNameText.setText("用户");
                } else {
                    userNameText.setTextColor(Color.WHITE);
                    userNameText.setText("请登录");
                }

                // The badge lookup is wrapped in a try/catch because it reads the options
                // database. On an error the badge keeps only the white tint set first.
                try {
                    ViewCompat.setBackgroundTintList(badgeView, ColorStateList.valueOf(Color.WHITE));
                    // A count above 0 for the current option key selects drawable a32, and a count
                    // of 0 selects a32pre.
                    if(Q71DravaTo.getInstance(mainAty).messageDao().countUnread(OptionKeys.currentKey(mainAty)) > 0) {
                        badgeView.setBackground(ContextCompat.getDrawable(Q71Application.instance, R.drawable.a32));
                    } else {
                        badgeView.setBackground(ContextCompat.getDrawable(Q71Application.instance, R.drawable.a32pre));
                    }
                } catch(Exception ex) {
                    ex.printStackTrace();
                }

                // All entries share one press-effect listener. Clicks build an AppSettingsTask
                // with the same dialog and codes 0 to 7, except the camera entry, which uses
                // MainActivityTask code 1 and does not receive the dialog.
                PressTouchListener pressListener = TouchListeners.pressEffect;
                vipEntry.setOnTouchListener(pressListener);
                vipEntry.setOnClickListener(new AppSettingsTask(mainAty, alertDialog, 0));
                pageEntry.setOnTouchListener(pressListener);
                pageEntry.setOnClickListener(new AppSettingsTask(mainAty, alertDialog, 1));
                defaultsEntry.setOnTouchListener(pressListener);
                defaultsEntry.setOnClickListener(new AppSettingsTask(mainAty, alertDialog, 2));
                accountEntry.setOnTouchListener(pressListener);
                accountEntry.setOnClickListener(new AppSettingsTask(mainAty, alertDialog, 3));
                themeEntry.setOnTouchListener(pressListener);
                themeEntry.setOnClickListener(new AppSettingsTask(mainAty, alertDialog, 4));
                cameraEntry.setOnTouchListener(pressListener);
                cameraEntry.setOnClickListener(new MainActivityTask(mainAty, 1));
                rateEntry.setOnTouchListener(pressListener);
                rateEntry.setOnClickListener(new AppSettingsTask(mainAty, alertDialog, 5));
                aboutEntry.setOnTouchListener(pressListener);
                aboutEntry.setOnClickListener(new AppSettingsTask(mainAty, alertDialog, 6));
                shareEntry.setOnTouchListener(pressListener);
                shareEntry.setOnClickListener(new AppSettingsTask(mainAty, alertDialog, 7));
                // The close button dismisses the panel through DialogClickListener code 1.
                panelBinding.closeButton.setOnClickListener(new DialogDismissClickListener(alertDialog, 1));
            }
                break;
            // Closes the permission screen and does nothing else.
            case 15: {
                ((RequestPermissionTask)target).activity.finish();
            }
                break;
            case 16: {
                RequestPermissionAty permissionAty = ((RequestPermissionTask)target).activity;
                // The agreement panel is hidden and agreed is set whether or not an AdHelper
                // exists.
                permissionAty.binding.agreementPanel.setVisibility(View.INVISIBLE);
                permissionAty.agreed = true;
                AdHelper adHelper = permissionAty.adHelper;
                if(adHelper != null) {
                    // The OpenSdkLog is built around the helper's activity, cast to
                    // RequestPermissionAty.
                    RequestPermissionAty helperAty = (RequestPermissionAty)adHelper.activity;
                    OpenSdkLog openSdkLog = new OpenSdkLog(11, helperAty);
                    // The static AdInitializer.instance is cleared right before getInstance is
                    // called with the new OpenSdkLog.
                    AdInitializer.instance = null;
                    AdInitializer.getInstance(openSdkLog);
                }
                break;
            }
            case 17: {
                SplashAdsAtyGDT splashAty = (SplashAdsAtyGDT)target;
                Intent mainIntent = new Intent(splashAty, Q71MainAty.class);
                splashAty.startActivity(mainIntent);
                // overridePendingTransition follows startActivity directly so the fade
                // animations apply to this switch. The splash screen then finishes, so back does
                // not return to it.
                splashAty.overridePendingTransition(R.anim.animator_fade_in_300ms, R.anim.animator_fade_out_300ms);
                splashAty.finish();
                break;
            }
            case 18: {
                // The selected theme's ordinal indexes themeValues, and the ordinal of that entry
                // drives the switch. A result of 0, or anything outside 1 to 31, goes straight to
                // default.
                int[] themeValues = CanvasSizeMode.values(32);
                ThemeAty themeAty = ((ThemeTask)target).activity;
                switch(CanvasSizeMode.ordinal(themeValues[CanvasSizeMode.ordinal(themeAty.themeAdapter.currentTheme)])) {
                    case 1: 
                    case 2: 
                    case 3: 
                    case 4: 
                    case 5: 
                    case 6: 
                    case 7: 
                    case 8: 
                    case 9: 
                    case 10: 
                    case 11: 
                    case 12: 
                    case 13: 
                    case 14: 
                    case 15: 
                    case 16: 
                    case 17: 
                    case 18: 
                    case 19: 
                    case 20: 
                    case 21: 
                    case 22: 
                    case 23: 
                    case 24: 
                    case 25: 
                    case 26: 
                    case 27: 
                    case 28: 
                    case 29: 
                    case 30: 
                    case 31: {
                        // Without access to this theme option the VIP dialog is shown; otherwise the theme is applied below.
                        if(!AdInitializer.getInstance(null).canShow(AdPresets.themeColorOption)) {
                            // After the VIP dialog, break leaves only the inner switch, so nothing
                            // is saved. When canShow is true, control falls through into default
                            // and the theme is applied.
                            VipDialog.show(themeAty, themeAty.getBinding().getRoot(), true, AdManager.getInstance(), AdInitializer.getInstance(null));
                            break;
                        }
                    }
                    default: {
                        // The ordinal is clamped to 0 when it lies outside the range of
                        // CanvasSizeMode.values(32). For example, -1 or 40 would both store 0.
                        int themeOrdinal = CanvasSizeMode.ordinal(themeAty.themeAdapter.currentTheme);
                        if(themeOrdinal < 0 || themeOrdinal >= CanvasSizeMode.values(32).length) {
                            themeOrdinal = 0;
                        }

                        // Mode 0 is Context.MODE_PRIVATE, and apply() writes the ordinal
                        // asynchronously.
                        SharedPreferences sharedPreferences = themeAty.getSharedPreferences("q71dzy_global_the_sp", 0);
                        SharedPreferences.Editor e = sharedPreferences.edit();
                        e.putInt("SP_CURRENT_THEME", themeOrdinal);
                        e.apply();
                        // ThemeManager receives the adapter's variant, not the ordinal
                        // stored above.
                        ThemeManager.getInstance().themeIndex = themeAty.themeAdapter.variant;

                        try {
                            ThemeManager.getInstance().applyTheme(themeAty, 1, true);
                            // The main activity is finished and restarted with its own intent so
                            // it is rebuilt under the new theme, then the theme screen closes.
                            // Both transitions use fades, and getMainAty is called again for each
                            // step.
                            Intent intent = Q71Application.getMainAty().getIntent();
                            Q71Application.getMainAty().finish();
                            Q71Application.getMainAty().startActivity(intent);
                            Q71Application.getMainAty().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            themeAty.finish();
                            themeAty.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        } catch(Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    }
                }
            }
                break;
            case 19: {
                ClearDataTask clearDataTask = (ClearDataTask)target;
                // Dismisses the dialog, then finishes the holder's activity.
                AppUtils.dismissDialog(clearDataTask.dialog);
                clearDataTask.holder.activity.finish();
            }
                break;
            case 20: {
                ClearDataTask clearDataTask = (ClearDataTask)target;
                Context holderAty = clearDataTask.holder.activity;
                Intent loginIntent = new Intent(clearDataTask.holder.activity, LoginAty.class);
                // The login screen is started before the dialog is dismissed and the holder
                // activity finishes.
                holderAty.startActivity(loginIntent);
                AppUtils.dismissDialog(clearDataTask.dialog);
                clearDataTask.holder.activity.finish();
            }
                break;
            case 26: {
                // The target is an AppCallbackHandler whose tag holds the DialogHelper to
                // dismiss.
                DialogHelper dialogHelper = (DialogHelper)((AppCallbackHandler)target).tag;
                Handler handler = DialogHelper.handler;
                dialogHelper.dismiss();
                break;
            }

            // Makes the crop container visible (0 is View.VISIBLE).
            case 27: {
                ((CropController)target).container.setVisibility(0);
                break;
            }
            default: {
                // Any opCode without a case ends here, including negatives and values above 27,
                // and it requires an ActionHandler whose target is an AlertDialog.
                AppUtils.dismissDialog((AlertDialog)((ActionHandler)target).target);
            }
        }
    }
}
