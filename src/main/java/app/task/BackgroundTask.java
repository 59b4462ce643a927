/*
 * Runs one of many small jobs, chosen by the integer kind, on the object passed as target, so one
 * Runnable class can be posted to threads, handlers or view callbacks. Most editor kinds copy the
 * shared AppGlobals.pendingBitmap, draw the current tool's overlays onto the copy in image pixels,
 * and store it back as pendingBitmap. They then set a result code and finish the tool screen, so
 * the calling screen reads the new image from that static. Other kinds gate login actions on a
 * consent flag, dismiss dialogs, cycle stored config values, or build a blank canvas before
 * opening the main editor. The target must be the type its kind casts to, or run throws
 * ClassCastException.
 */
package app.task;

import adjust.AdjustState;
import app.panel.MosaicClickListener;
import app.panel.PaintingPanelClickListener;
import app.panel.PasteActionListener;
import app.panel.TextPanelClickListener;
import app.panel.ControlPanelClickListener;
import app.panel.DelayedDismissCallback;
import app.panel.DelayedDialogTask;
import app.panel.PanelLayoutListener;
import app.panel.AdjustClickListener;
import app.panel.DoodleClickListener;
import panel.FilterLayoutListener;
import panel.FilterClickListener;
import app.panel.JiugeClickListener;
import app.panel.EditPanelClickListener;
import app.ui.AppGlobals;
import app.ui.ScreenSize;
import app.ui.DelayedCanvasTask;
import app.ui.ConfigMorenzhiClickListener;
import app.ui.ConfigMorenzhiDialogClickListener;
import app.config.db.ConfigDefaults;
import app.config.db.EditConfigEntity;
import app.config.db.JiugeConfigEntity;
import app.config.db.MosaicConfigEntity;
import app.config.db.PaintingConfigEntity;
import mode.CanvasSizeMode;
import app.dialog.DialogHelper;
import app.doodle.DoodleItem;
import app.paste.PasteItem;
import app.event.ResultEvent;
import imaging.BitmapTransform;
import opensdk.OpenSdkLog;
import app.mosaic.MosaicPath;
import app.painting.PaintingPath;
import app.startup.DelayedDialogRunnable;
import app.auth.AuthListener;
import app.auth.QQLoginHelper;
import app.bridge.SdkBridge;
import app.vip.ResultHolder;
import login.AgreementState;
import login.LoginClickListener;
import login.LoginEntryClickListener;
import app.ads.AdManager;
import app.common.StringUtils;
import app.util.AppUtils;
import overlay.TextLine;
import overlay.TextOverlay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.q71.q71imageshome.R;
import com.q71.q71imageshome.controlpanel.ControlPanelAty;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyAdjust;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyJiuge1;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyJiuge2;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyPainting;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyPaste;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyText;
import com.q71.q71imageshome.controlpanel.ControlPanelAty_Finish;
import com.q71.q71imageshome.main.LoginAty;
import com.q71.q71imageshome.main.NewCanvasAtyCanvasZDYColor;
import com.q71.q71imageshome.main.Q71Application;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71doodleview.Q71DoodleView;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71mosaicview.Q71MosaicView;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71paintingview.Q71PaintingView;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71pasteview.Q71PasteView;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71textview.Q71TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Iterator;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Holds no state beyond its two final fields. All effects of a run go to the target or to shared
 * statics.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Picks the branch in run. Values 0 through 28 have their own cases, and any other value falls
     * to the default branch.
     */
    public final int kind;
    /**
     * The argument for the chosen branch. Its runtime type is fixed by kind, for example a
     * Runnable for kind 0.
     */
    public final Object target;

    public BackgroundTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every branch returns on its own, so no case falls through into the next.
        switch (this.kind) {
            case 0:
                // Drops the current thread to the background priority before running the wrapped
                // Runnable, so it competes less with UI work. The new priority stays on the thread
                // after run returns.
                Process.setThreadPriority(10);
                ((Runnable) this.target).run();
                return;
            case 2:
                // A consent-gated login action. The request bundles the view that shows loading,
                // the login screen, a ResultEvent and the consent state.
                LoginClickListener consentRequest = (LoginClickListener) this.target;
                View view = consentRequest.view;
                LoginAty loginAty = consentRequest.activity;
                ResultEvent resultEvent = consentRequest.event;
                // If this check on the event's context fails, a message dialog is shown on the
                // login screen and no login starts.
                if (com.google.android.material.sidesheet.a.e((Context) resultEvent.context)) {
                    // Nothing is dispatched until the consent flag is set. Otherwise a dialog asks
                    // the user to read and tick the agreement.
                    if (consentRequest.consent.checked) {
                        // The loading indicator goes up before dispatch. If dispatch throws, the
                        // catch takes it down again so the screen is not left blocked.
                        AdManager.getInstance().showLoading(view);
                        try {
                            resultEvent.dispatch(loginAty, consentRequest.sender);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            AdManager.getInstance().hideLoading(view);
                            return;
                        }
                    } else {
                        DialogHelper.show(loginAty, "请阅读并勾选同意");
                        return;
                    }
                } else {
                    DialogHelper.show(loginAty, "请检查是否安装了新浪微博");
                    return;
                }
            case 3:
                // Login through QQLoginHelper runs four steps in order: get the shared helper,
                // check that the client package is installed, check the consent flag, then start
                // login.
                LoginAty qqActivity = (LoginAty) ((ResultHolder) this.target).activity;
                QQLoginHelper qqLoginHelper;
                // creates or reuses the shared QQ SDK instance
                synchronized (QQLoginHelper.class) {
                    OpenSdkLog.info("openSDK_LOG.Tencent", "createInstance()  -- start, appId = YOUR_QQ_APP_ID");
                    boolean empty = TextUtils.isEmpty("YOUR_QQ_APP_ID");
                    // Stays null unless the app id is non-empty and the manifest check accepts the
                    // activity.
                    qqLoginHelper = null;
                    if (empty) {
                        OpenSdkLog.warn("openSDK_LOG.Tencent", "appId should not be empty!");
                    } else {
                        QQLoginHelper instance = QQLoginHelper.instance;
                        // The first call creates the instance from this activity. Later calls keep
                        // the existing one and only log.
                        if (instance == null) {
                            QQLoginHelper.instance = new QQLoginHelper(qqActivity);
                        } else {
                            OpenSdkLog.info("openSDK_LOG.Tencent", "getAppId() appid =YOUR_QQ_APP_ID");
                        }
                        // The shared instance is handed out only when the SDK's activities are
                        // declared in the manifest.
                        if (QQLoginHelper.checkManifestActivities(qqActivity)) {
                            OpenSdkLog.info("openSDK_LOG.Tencent", "createInstance()  -- end");
                            qqLoginHelper = QQLoginHelper.instance;
                        }
                    }
                }
                Context context = (LoginAty) ((ResultHolder) this.target).activity;
                boolean installed = false;
                try {
                    // getPackageInfo throws NameNotFoundException when the named package is
                    // absent, so reaching the next line means it is installed. Any other exception
                    // is logged and also leaves installed false.
                    context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
                    OpenSdkLog.info("openSDK_LOG.SystemUtils", "isQQInstalled true");
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    OpenSdkLog.error("openSDK_LOG.SystemUtils", "PackageManager.NameNotFoundException", e);
                } catch (Exception e) {
                    OpenSdkLog.error("openSDK_LOG.SystemUtils", "Exception", e);
                }
                OpenSdkLog.info("openSDK_LOG.Tencent", "isQQInstalled() installed=" + installed);
                // A missing package shows a dialog and stops here, before consent is even checked.
                if (installed) {
                    if (((AgreementState) ((ResultHolder) this.target).consent).checked) {
                        // As in the previous consent case, the loading indicator is shown before
                        // login and hidden again only if loginWithChannel throws.
                        AdManager.getInstance().showLoading((View) ((ResultHolder) this.target).view);
                        try {
                            ResultHolder resultHolder = (ResultHolder) this.target;
                            qqLoginHelper.loginWithChannel((LoginAty) resultHolder.activity, (AuthListener) resultHolder.listener);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            AdManager.getInstance().hideLoading((View) ((ResultHolder) this.target).view);
                            return;
                        }
                    } else {
                        DialogHelper.show((LoginAty) ((ResultHolder) this.target).activity, "请阅读并勾选同意");
                        return;
                    }
                } else {
                    DialogHelper.show((LoginAty) ((ResultHolder) this.target).activity, "请检查是否安装了QQ");
                    return;
                }
            case 4:
                // A consent gate with no install check. The three extra values are passed
                // unchanged to LoginEntryClickListener.startAction, together with the state and the login
                // screen.
                LoginEntryClickListener consentLoginRequest = (LoginEntryClickListener) this.target;
                LoginAty loginActivity = consentLoginRequest.activity;
                View loadingView = consentLoginRequest.view;
                AgreementState consentState = consentLoginRequest.state;
                // Without consent the user only gets the agreement dialog. With consent, loading
                // shows and is hidden again only if startAction throws.
                if (consentState.checked) {
                    AdManager.getInstance().showLoading(loadingView);
                    try {
                        LoginEntryClickListener.startAction(consentState, loginActivity, consentLoginRequest.extra1, consentLoginRequest.extra2, consentLoginRequest.extra3);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        AdManager.getInstance().hideLoading(loadingView);
                        return;
                    }
                } else {
                    DialogHelper.show(loginActivity, "请阅读并勾选同意");
                    return;
                }
            case 5:
                // Closes the dialog if it is still up, then finishes the owner's activity whether
                // or not the dialog was showing.
                DelayedDismissCallback delayedDismissCallback = (DelayedDismissCallback) this.target;
                // The isShowing check skips dismiss for a dialog that was already closed before
                // this ran.
                if (delayedDismissCallback.dialog.isShowing()) {
                    delayedDismissCallback.dialog.dismiss();
                }
                delayedDismissCallback.owner.panel.finish();
                return;
            case 6:
                // Same as the previous kind, but it only closes the dialog and leaves the activity
                // open.
                DelayedDismissCallback dismissCallback = (DelayedDismissCallback) this.target;
                if (dismissCallback.dialog.isShowing()) {
                    dismissCallback.dialog.dismiss();
                    return;
                }
                return;
            case 7:
                // The name built here, from the pending message and the suffix, is where the
                // current pendingBitmap is saved before the finish screen opens.
                String fileName = "q71_" + AppGlobals.pendingMessage + "_50.png";
                ControlPanelAty controlPanelAty = ((ControlPanelClickListener) this.target).panel;
                BitmapTransform.saveBitmap(controlPanelAty, AppGlobals.pendingBitmap, fileName);
                // The finish screen starts first and the panel then finishes, so back navigation
                // from the finish screen does not return to this panel.
                controlPanelAty.startActivity(new Intent(controlPanelAty, ControlPanelAty_Finish.class));
                controlPanelAty.finish();
                return;
            case 8:
                // Same behaviour as kind 5, except that the activity finished is the task's
                // controlPanel.
                DelayedDialogTask delayedDialogTask = (DelayedDialogTask) this.target;
                if (delayedDialogTask.dialog.isShowing()) {
                    delayedDialogTask.dialog.dismiss();
                }
                delayedDialogTask.controlPanel.finish();
                return;
            case 9:
                // Same as kind 6: it only closes the dialog of a DelayedDialogTask.
                DelayedDialogTask dialogTask = (DelayedDialogTask) this.target;
                if (dialogTask.dialog.isShowing()) {
                    dialogTask.dialog.dismiss();
                    return;
                }
                return;
            // Fades the adjust panel's zoom image view to full opacity over 200 ms.
            case 10:
                ((ControlPanelAtyAdjust) ((PanelLayoutListener) this.target).target).zoomImageView.animate().alpha(1.0f).setDuration(200);
                return;
            case 11: {
                // Applies the adjust panel's GPU filters to the full image and stores the result
                // as the new pendingBitmap.
                final ControlPanelAtyAdjust controlPanelAtyAdjust = ((AdjustClickListener) this.target).panel;
                AdjustState state = controlPanelAtyAdjust.adjustState;
                GPUImageView gpuView = controlPanelAtyAdjust.gpuImageView;
                // Works on a mutable ARGB_8888 copy, so filtering never changes the shared
                // pendingBitmap while it is read.
                Bitmap copy = AppGlobals.pendingBitmap.copy(Bitmap.Config.ARGB_8888, true);
                GPUImage imagePipeline = state.gpuImage;
                int width = copy.getWidth();
                int height = copy.getHeight();
                Bitmap process;
                // This branch is taken only when the image is smaller than the view in both width
                // and height. If either side meets or exceeds the view, the view's own GPU image
                // output is processed as it is.
                if (width < gpuView.getWidth() && height < gpuView.getHeight()) {
                    // small images are filtered at view size, then scaled back to the original size
                    float scale = Math.min((gpuView.getWidth() * 1.0f) / width, (gpuView.getHeight() * 1.0f) / height);
                    // Example: a 400x300 image in a 1080x1080 view gives scale min(2.7, 3.6) =
                    // 2.7, so filtering runs on 1080x810. The int casts truncate, so a scaled side
                    // can come out a pixel short.
                    Bitmap scaled = Bitmap.createScaledBitmap(copy, (int) (width * scale), (int) (height * scale), true);
                    // The scaled bitmap becomes the pipeline's image before the processed output is
                    // read.
                    imagePipeline.setImage(scaled);
                    // The processed result is copied to ARGB_8888 and scaled back to the original
                    // width and height, so the stored image keeps the size it had before
                    // filtering.
                    process = Bitmap.createScaledBitmap(imagePipeline.getBitmapWithFilterApplied().copy(Bitmap.Config.ARGB_8888, true), width, height, true);
                } else {
                    GPUImage gpuImage = gpuView.getGPUImage();
                    process = gpuImage.getBitmapWithFilterApplied();
                }
                // The result goes through a PNG file in the process directory and is decoded back
                // as the new pendingBitmap. The millisecond timestamp keeps the name distinct
                // between runs.
                String tempName = "/q71_" + System.currentTimeMillis() + "00.png";
                File file = new File(Q71Application.processDir + tempName);
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    process.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The processed bitmap can be recycled once read back, because the stored image
                // then comes from the file, not from this bitmap. If reading back fails, the
                // processed bitmap itself is stored.
                Bitmap decoded = BitmapFactory.decodeFile(Q71Application.processDir + tempName);
                if (decoded != null) {
                    process.recycle();
                    AppGlobals.pendingBitmap = decoded;
                } else {
                    AppGlobals.pendingBitmap = process;
                }
                try {
                    // The temporary file is removed after decoding, and a failure to delete it is
                    // only logged.
                    new File(Q71Application.processDir + tempName).delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Result 1001 is set before finishing, the same code every overlay-committing kind
                // here uses.
                controlPanelAtyAdjust.setResult(1001);
                controlPanelAtyAdjust.finish();
                return;
            }
            case 12: {
                // Commits doodle strokes: every item up to selectedIndex is drawn onto a copy of
                // the image, using its own placement mapped back into image pixels.
                DoodleClickListener doodleClickListener = (DoodleClickListener) this.target;
                Q71DoodleView doodleView = doodleClickListener.doodlePanel.doodleView;
                Paint strokePaint = doodleView.itemPaint;
                ArrayList doodleItems = doodleView.items;
                Bitmap doodleBitmap = AppGlobals.pendingBitmap.copy(Bitmap.Config.ARGB_8888, true);
                try {
                    Canvas canvas = new Canvas(doodleBitmap);
                    Matrix viewMatrix = new Matrix();
                    Matrix inverseMatrix = new Matrix();
                    Matrix itemMatrix = new Matrix();
                    // The controller's matrix maps image pixels to view space, so its inverse
                    // takes view-space positions back to image pixels.
                    doodleView.getController().getState().get(viewMatrix);
                    viewMatrix.invert(inverseMatrix);
                    // The bound is selectedIndex inclusive. Items stored after it are skipped, and
                    // a selectedIndex of -1 draws nothing and commits an unchanged copy.
                    for (int index = 0; index <= doodleView.selectedIndex; index++) {
                        // Each item draws in its own layer, and restoreToCount drops that item's
                        // transform and mirroring so they never carry into the next item.
                        int saveLayer = canvas.saveLayer(0.0f, 0.0f, doodleBitmap.getWidth(), doodleBitmap.getHeight(), null, 31);
                        DoodleItem item = (DoodleItem) doodleItems.get(index);
                        itemMatrix.reset();
                        item.transform.get(itemMatrix);
                        // postConcat applies the inverse view matrix after the item matrix, so a
                        // point first goes through the item's view placement and then from view
                        // space into image pixels.
                        itemMatrix.postConcat(inverseMatrix);
                        canvas.concat(itemMatrix);
                        // A mirrored item is flipped horizontally about the centre of its bounds,
                        // inside the item's own coordinate space.
                        if (item.flipped) {
                            canvas.scale(-1.0f, 1.0f, item.bounds.centerX(), item.bounds.centerY());
                        }
                        // The view's shared paint is overwritten with each item's paint, and then
                        // only its stroke width is changed. Example: width 10 at view zoom 2, with
                        // item zoom 4 and item scale 1, gives 10 * 2 / (4 * 1) = 5 image pixels.
                        strokePaint.set(item.paint);
                        // stroke width converted from view zoom to image pixels
                        strokePaint.setStrokeWidth(item.paint.getStrokeWidth() * doodleView.getController().getState().getZoom()
                                / (item.transform.getZoom() * item.scale));
                        canvas.drawPath(item.path, strokePaint);
                        canvas.restoreToCount(saveLayer);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The copy replaces pendingBitmap only after the loop, so drawing never reads a
                // half-updated shared image.
                AppGlobals.pendingBitmap = doodleBitmap;
                doodleClickListener.doodlePanel.setResult(1001);
                doodleClickListener.doodlePanel.finish();
                return;
            }
            case 13:
                EditPanelClickListener editPanelClickListener = (EditPanelClickListener) this.target;
                // StringUtils.decodeBitmap turns the activity's content into the new
                // pendingBitmap, which is then committed with the same result code and finish as
                // the other editors.
                AppGlobals.pendingBitmap = StringUtils.decodeBitmap(editPanelClickListener.activity.imageView);
                editPanelClickListener.activity.setResult(1001);
                editPanelClickListener.activity.finish();
                return;
            // Fades the filter panel's zoom view to full opacity over 200 ms, as kind 10 does for
            // the adjust panel.
            case 14:
                ((FilterLayoutListener) this.target).panel.filterEngine.animate().alpha(1.0f).setDuration(200);
                return;
            case 15:
                // The filtered bitmap is copied into pendingBitmap before either bitmap is recycled.
                // Recycling first would leave nothing valid to copy.
                FilterClickListener confirmClickListener = (FilterClickListener) this.target;
                AppGlobals.pendingBitmap = confirmClickListener.activity.workingBitmap.copy(Bitmap.Config.ARGB_8888, true);
                try {
                    // A failure while recycling is only logged and does not stop the result from
                    // being set.
                    confirmClickListener.activity.originalBitmap.recycle();
                    confirmClickListener.activity.workingBitmap.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                confirmClickListener.activity.setResult(1001);
                confirmClickListener.activity.finish();
                return;
            case 16:
                // Saves a numbered file set and opens the second grid screen: _01 is the whole
                // image, _02 a border resource, _03 to _11 the nine tiles, and _12 a second border
                // resource.
                ControlPanelAtyJiuge1 controlPanelAtyJiuge1 = ((JiugeClickListener) this.target).panel;
                try {
                    Bitmap gridSource = StringUtils.decodeBitmap(controlPanelAtyJiuge1.imageView);
                    BitmapTransform.saveBitmap(controlPanelAtyJiuge1, gridSource, "q71_" + AppGlobals.pendingMessage + "_01.png");
                    ArrayList arrayList = new ArrayList(9);
                    // Each border resource is decoded, saved under its number and recycled at
                    // once, so it is not held while the tiles are made.
                    Bitmap borderBitmap = BitmapFactory.decodeResource(controlPanelAtyJiuge1.getResources(), R.drawable.q71border);
                    BitmapTransform.saveBitmap(controlPanelAtyJiuge1, borderBitmap, "q71_" + AppGlobals.pendingMessage + "_02.png");
                    borderBitmap.recycle();
                    int gridWidth = gridSource.getWidth();
                    int gridHeight = gridSource.getHeight();
                    // Integer division drops the remainder. A 1000x900 image gives 333x300 tiles,
                    // and the rightmost pixel column is never saved.
                    int cellWidth = gridWidth / 3;
                    int cellHeight = gridHeight / 3;
                    // split into a 3x3 grid, row by row
                    for (int row = 0; row < 3; row++) {
                        for (int col = 0; col < 3; col++) {
                            // Tiles are added row by row, left to right, so list index = row * 3 +
                            // col.
                            arrayList.add(Bitmap.createBitmap(gridSource, col * cellWidth, row * cellHeight, cellWidth, cellHeight));
                        }
                    }
                    for (int index = 0; index < arrayList.size(); index++) {
                        // Tile numbers start at 3 so they follow _01 and _02. A one-digit number
                        // gets a leading zero, so index 0 becomes 03 and index 8 becomes 11.
                        String suffix = "" + (index + 3);
                        if (suffix.length() == 1) {
                            suffix = "0" + suffix;
                        }
                        BitmapTransform.saveBitmap(controlPanelAtyJiuge1, (Bitmap) arrayList.get(index), "q71_" + AppGlobals.pendingMessage + "_" + suffix + ".png");
                    }
                    Bitmap borderTextBitmap = BitmapFactory.decodeResource(controlPanelAtyJiuge1.getResources(), R.drawable.q71bordertxt);
                    BitmapTransform.saveBitmap(controlPanelAtyJiuge1, borderTextBitmap, "q71_" + AppGlobals.pendingMessage + "_12.png");
                    borderTextBitmap.recycle();
                    arrayList.clear();
                    Intent intent = new Intent(controlPanelAtyJiuge1, ControlPanelAtyJiuge2.class);
                    // Result 1002 is set here instead of the 1001 the single-image editors use,
                    // before the next screen starts and this one finishes.
                    controlPanelAtyJiuge1.setResult(1002);
                    controlPanelAtyJiuge1.startActivity(intent);
                    controlPanelAtyJiuge1.finish();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 17: {
                // Commits mosaic strokes: each path up to currentIndex reveals one of the view's
                // bitmaps through the path's shape.
                MosaicClickListener mosaicClickListener = (MosaicClickListener) this.target;
                Q71MosaicView mosaicView = mosaicClickListener.panel.mosaicView;
                Paint paint = mosaicView.tempPaint;
                ArrayList paths = mosaicView.paths;
                Bitmap mosaicBitmap = AppGlobals.pendingBitmap.copy(Bitmap.Config.ARGB_8888, true);
                try {
                    Canvas canvas = new Canvas(mosaicBitmap);
                    Matrix viewMatrix = new Matrix();
                    Matrix inverseMatrix = new Matrix();
                    Matrix pathInverse = new Matrix();
                    Matrix combined = new Matrix();
                    mosaicView.getController().getState().get(viewMatrix);
                    viewMatrix.invert(inverseMatrix);
                    for (int index = 0; index <= mosaicView.currentIndex; index++) {
                        int saveLayer = canvas.saveLayer(0.0f, 0.0f, mosaicBitmap.getWidth(), mosaicBitmap.getHeight(), null, 31);
                        canvas.concat(inverseMatrix);
                        pathInverse.reset();
                        combined.reset();
                        MosaicPath path = (MosaicPath) paths.get(index);
                        path.matrix.invert(pathInverse);
                        // The canvas now carries the inverse view matrix times the view matrix
                        // times the inverse path matrix, which nets to the inverse of path.matrix
                        // when the view matrix is invertible. The bitmap, drawn with path.matrix,
                        // therefore lands with no net transform, in image pixels.
                        combined.setConcat(viewMatrix, pathInverse);
                        canvas.concat(combined);
                        paint.set(path.paint);
                        // The path is drawn before its bitmap in the same layer, so how the bitmap
                        // combines with the path depends on bitmapPaint.
                        canvas.drawPath(path.path, paint);
                        // bitmapIndex selects which of the view's bitmaps this path shows.
                        canvas.drawBitmap(mosaicView.mosaicBitmaps.get(path.bitmapIndex), path.matrix, mosaicView.bitmapPaint);
                        canvas.restoreToCount(saveLayer);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppGlobals.pendingBitmap = mosaicBitmap;
                mosaicClickListener.panel.setResult(1001);
                // The view's bitmaps are recycled only after the loop has drawn from them and the
                // result is stored.
                mosaicClickListener.panel.mosaicView.recycleBitmaps();
                mosaicClickListener.panel.finish();
                return;
            }
            case 18: {
                // Commits painting strokes using the same transform chain as the mosaic kind, so
                // each pattern bitmap lands in image pixels under its path.
                ControlPanelAtyPainting controlPanelAtyPainting = ((PaintingPanelClickListener) this.target).panel;
                Q71PaintingView paintingView = controlPanelAtyPainting.paintingView;
                Paint paint = paintingView.tempPaint;
                ArrayList paths = paintingView.paths;
                Bitmap paintingBitmap = AppGlobals.pendingBitmap.copy(Bitmap.Config.ARGB_8888, true);
                try {
                    Canvas canvas = new Canvas(paintingBitmap);
                    Matrix viewMatrix = new Matrix();
                    Matrix inverseMatrix = new Matrix();
                    Matrix pathInverse = new Matrix();
                    Matrix combined = new Matrix();
                    paintingView.getController().getState().get(viewMatrix);
                    viewMatrix.invert(inverseMatrix);
                    for (int index = 0; index <= paintingView.currentIndex; index++) {
                        int saveLayer = canvas.saveLayer(0.0f, 0.0f, paintingBitmap.getWidth(), paintingBitmap.getHeight(), null, 31);
                        canvas.concat(inverseMatrix);
                        pathInverse.reset();
                        combined.reset();
                        PaintingPath path = (PaintingPath) paths.get(index);
                        path.matrix.invert(pathInverse);
                        combined.setConcat(viewMatrix, pathInverse);
                        canvas.concat(combined);
                        paint.set(path.paint);
                        canvas.drawPath(path.path, paint);
                        // pattern 6 paints with the current image itself
                        if (path.bitmapIndex == 6) {
                            canvas.drawBitmap(AppGlobals.pendingBitmap, path.matrix, paintingView.bitmapPaint);
                        } else {
                            // Any other pattern index takes its bitmap from paintingItem.
                            canvas.drawBitmap(paintingView.paintingItem.getBitmap(path.bitmapIndex), path.matrix, paintingView.bitmapPaint);
                        }
                        canvas.restoreToCount(saveLayer);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppGlobals.pendingBitmap = paintingBitmap;
                controlPanelAtyPainting.setResult(1001);
                // Pattern bitmaps are recycled after the result is set, once nothing else draws
                // from them.
                controlPanelAtyPainting.paintingView.recycleBitmaps();
                controlPanelAtyPainting.finish();
                return;
            }
            case 19: {
                // Commits pasted items with the same per-item transform and mirroring as the
                // doodle kind. Each item draws the drawable kept under its index.
                ControlPanelAtyPaste controlPanelAtyPaste = ((PasteActionListener) this.target).panel;
                Q71PasteView pasteView = controlPanelAtyPaste.pasteView;
                ArrayList pasteItems = pasteView.items;
                Bitmap pasteBitmap = AppGlobals.pendingBitmap.copy(Bitmap.Config.ARGB_8888, true);
                try {
                    Canvas canvas = new Canvas(pasteBitmap);
                    Matrix viewMatrix = new Matrix();
                    Matrix inverseMatrix = new Matrix();
                    Matrix itemMatrix = new Matrix();
                    pasteView.getController().getState().get(viewMatrix);
                    viewMatrix.invert(inverseMatrix);
                    for (int index = 0; index <= pasteView.currentIndex; index++) {
                        int saveLayer = canvas.saveLayer(0.0f, 0.0f, pasteBitmap.getWidth(), pasteBitmap.getHeight(), null, 31);
                        PasteItem item = (PasteItem) pasteItems.get(index);
                        itemMatrix.reset();
                        item.transform.get(itemMatrix);
                        itemMatrix.postConcat(inverseMatrix);
                        canvas.concat(itemMatrix);
                        // The mirror flip runs before the draw, so the drawable is drawn already
                        // reflected about its bounds centre.
                        if (item.mirrored) {
                            canvas.scale(-1.0f, 1.0f, item.bounds.centerX(), item.bounds.centerY());
                        }
                        pasteView.drawables.get(item.index).draw(canvas);
                        canvas.restoreToCount(saveLayer);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppGlobals.pendingBitmap = pasteBitmap;
                controlPanelAtyPaste.setResult(1001);
                // After the commit the list of drawables is emptied. The drawables themselves are
                // not recycled here.
                controlPanelAtyPaste.pasteView.drawables.clear();
                controlPanelAtyPaste.finish();
                return;
            }
            case 20: {
                // Commits text overlays. Text-only overlays draw their lines straight away, while
                // the others draw a background drawable first and the text on top.
                ControlPanelAtyText controlPanelAtyText = ((TextPanelClickListener) this.target).textPanel;
                Q71TextView textView = controlPanelAtyText.textView;
                ArrayList overlays = textView.items;
                Bitmap textBitmap = AppGlobals.pendingBitmap.copy(Bitmap.Config.ARGB_8888, true);
                try {
                    Canvas canvas = new Canvas(textBitmap);
                    Matrix viewMatrix = new Matrix();
                    Matrix inverseMatrix = new Matrix();
                    Matrix itemMatrix = new Matrix();
                    textView.getController().getState().get(viewMatrix);
                    viewMatrix.invert(inverseMatrix);
                    for (int index = 0; index <= textView.currentIndex; index++) {
                        int saveLayer = canvas.saveLayer(0.0f, 0.0f, textBitmap.getWidth(), textBitmap.getHeight(), null, 31);
                        TextOverlay overlay = (TextOverlay) overlays.get(index);
                        itemMatrix.reset();
                        overlay.scratch.get(itemMatrix);
                        itemMatrix.postConcat(inverseMatrix);
                        canvas.concat(itemMatrix);
                        // For text-only overlays, mirroring applies to the text lines themselves.
                        if (overlay.autoBounds) {
                            if (overlay.dirty) {
                                canvas.scale(-1.0f, 1.0f, overlay.bounds.centerX(), overlay.bounds.centerY());
                            }
                            for (int line = 0; line < overlay.lines.size(); line++) {
                                TextLine textLine = overlay.lines.get(line);
                                canvas.drawText(textLine.text, textLine.x, textLine.y, overlay.paint);
                            }
                        } else {
                            // background drawable first, then the text unscaled and offset inside it
                            canvas.save();
                            if (overlay.dirty) {
                                canvas.scale(-1.0f, 1.0f, overlay.bounds.centerX(), overlay.bounds.centerY());
                            }
                            textView.drawables.get(overlay.id).draw(canvas);
                            canvas.restore();
                            // Scaling by 1/scale about the bounds centre undoes the overlay's
                            // scale for the text only. Offsets are multiplied by scale to match:
                            // with scale 2, offsetX 10 and line x 5, the line is drawn at x = 25
                            // in the shrunk space.
                            canvas.scale(1.0f / overlay.lineOriginY, 1.0f / overlay.lineOriginY,
                                    overlay.bounds.centerX(), overlay.bounds.centerY());
                            for (int line = 0; line < overlay.lines.size(); line++) {
                                TextLine textLine = overlay.lines.get(line);
                                canvas.drawText(textLine.text, overlay.paddingX * overlay.lineOriginY + textLine.x,
                                        overlay.paddingY * overlay.lineOriginY + textLine.y, overlay.paint);
                            }
                        }
                        canvas.restoreToCount(saveLayer);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppGlobals.pendingBitmap = textBitmap;
                controlPanelAtyText.setResult(1001);
                controlPanelAtyText.textView.drawables.clear();
                controlPanelAtyText.finish();
                return;
            }
            case 21:
                // Dismisses the AlertDialog held by the bridge's DelayedDialogRunnable.
                AppUtils.dismissDialog((AlertDialog) ((DelayedDialogRunnable) ((SdkBridge) this.target).target).dialog);
                return;
            case 22:
                // Cycles the stored size in steps of 5 and wraps back to 5. For example 15 becomes
                // 20, while 20 gives 25 and so wraps to 5.
                int bichuSize = ConfigDefaults.getBichuSize() + 5;
                int nextBichuSize = bichuSize < 25 ? bichuSize : 5;
                // The new value is saved to layoutDao and bichuDefaults is applied. The owner
                // refreshes only after both calls return.
                ConfigDefaults.layoutDao.upsert(new PaintingConfigEntity("bichudaxiao", String.valueOf(nextBichuSize)));
                ConfigDefaults.layoutDao.loadAll(ConfigDefaults.bichuDefaults);
                ((ConfigMorenzhiClickListener) this.target).owner.updateTypeVisibility();
                return;
            case 23:
                // Toggles between 0 and 1: 0 becomes 1, and 1 gives 2, which wraps to 0.
                int shoubingColor = ConfigDefaults.getShoubingColor() + 1;
                if (shoubingColor > 1) {
                    shoubingColor = 0;
                }
                // Saved to imageDao and applied to featureFlags before the owner's view refreshes.
                ConfigDefaults.imageDao.upsert(new EditConfigEntity("shoubing_color", String.valueOf(shoubingColor)));
                ConfigDefaults.imageDao.loadAll(ConfigDefaults.featureFlags);
                ((ConfigMorenzhiDialogClickListener) this.target).owner.updateDepthLabel();
                return;
            case 24:
                // Same 5-to-20 cycle as kind 22, but saved through fontDao and bichuOverrides, and
                // the owner refreshes its brush size.
                int bichuSizeOverride = ConfigDefaults.getBichuSizeOverride() + 5;
                if (bichuSizeOverride >= 25) {
                    bichuSizeOverride = 5;
                }
                ConfigDefaults.fontDao.upsert(new MosaicConfigEntity("bichudaxiao", String.valueOf(bichuSizeOverride)));
                ConfigDefaults.fontDao.loadAll(ConfigDefaults.bichuOverrides);
                ((ConfigMorenzhiClickListener) this.target).owner.updateSizeVisibility();
                return;
            case 25:
                // Same 0/1 toggle as kind 23, but stored through borderDao and featureOverrides.
                int shoubingColorOverride = ConfigDefaults.getShoubingColorOverride() + 1;
                if (shoubingColorOverride > 1) {
                    shoubingColorOverride = 0;
                }
                ConfigDefaults.borderDao.upsert(new JiugeConfigEntity("shoubing_color", String.valueOf(shoubingColorOverride)));
                ConfigDefaults.borderDao.loadAll(ConfigDefaults.featureOverrides);
                ((ConfigMorenzhiClickListener) this.target).owner.updateShadeLabel();
                return;
            case 26:
                // Cycles 0 through 5: 5 gives 6, which wraps to 0.
                int wanggexianCount = ConfigDefaults.getWanggexianCount() + 1;
                if (wanggexianCount > 5) {
                    wanggexianCount = 0;
                }
                // Stored under its own key in imageDao. The owner redraws its grid lines only
                // after the save and apply calls.
                ConfigDefaults.imageDao.upsert(new EditConfigEntity("wanggexian_shuliang", String.valueOf(wanggexianCount)));
                ConfigDefaults.imageDao.loadAll(ConfigDefaults.featureFlags);
                ((ConfigMorenzhiDialogClickListener) this.target).owner.updateGridSizeLabel();
                return;
            case 27: {
                // Builds a blank white canvas and opens the main editor. A second tap's task finds
                // sharedHelper already null, the flow ended, and does nothing.
                ScreenSize screenSize = Q71Application.sharedHelper;
                if (screenSize == null) return;
                final DelayedCanvasTask delayedCanvasTask = ((DelayedCanvasTask) this.target);
                Context canvasContext = delayedCanvasTask.activity;
                screenSize.selected = ContextCompat.getColor(canvasContext, R.color.white);
                // Mode 1 gives 1600x900 and mode 2 gives 1280x720. Any other mode uses the
                // screen's long side by its short side, a landscape canvas.
                int sizeMode = CanvasSizeMode.ordinal(Q71Application.sharedHelper.spanCount);
                if (sizeMode == 1) {
                    AppGlobals.pendingBitmap = Bitmap.createBitmap(1600, 900, Bitmap.Config.ARGB_8888);
                } else if (sizeMode != 2) {
                    int longSide = ScreenSize.getLongSide(canvasContext);
                    AppGlobals.pendingBitmap = Bitmap.createBitmap(longSide, ScreenSize.getShortSide(canvasContext), Bitmap.Config.ARGB_8888);
                } else {
                    AppGlobals.pendingBitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
                }
                // The chosen colour, stored in sharedHelper.selected, fills the new bitmap.
                AppGlobals.pendingBitmap.eraseColor(Q71Application.sharedHelper.selected);
                // The editor starts first. Then every activity in pendingList that is not already
                // finishing is finished, closing the screens that led here.
                canvasContext.startActivity(new Intent(canvasContext, ControlPanelAty.class));
                Iterator it = Q71Application.pendingList.iterator();
                while (it.hasNext()) {
                    AppCompatActivity appCompatActivity = (AppCompatActivity) it.next();
                    if (!appCompatActivity.isFinishing()) {
                        appCompatActivity.finish();
                    }
                }
                ArrayList activities = Q71Application.pendingList;
                if (activities != null) {
                    activities.clear();
                }
                // Both statics are nulled at the end, so they have to be set again before another
                // canvas kind can run.
                Q71Application.pendingList = null;
                Q71Application.sharedHelper = null;
                return;
            }
            case 28: {
                // Same flow as kind 27, but filled with the q71background colour. Mode 0 uses the
                // screen size, mode 1 gives 1600x900 and mode 2 gives 1280x720.
                ScreenSize screenSize = Q71Application.sharedHelper;
                if (screenSize == null) return;
                final DelayedCanvasTask delayedCanvasTask = ((DelayedCanvasTask) this.target);
                Context canvasContext = delayedCanvasTask.activity;
                screenSize.selected = ContextCompat.getColor(canvasContext, R.color.q71background);
                int sizeMode = CanvasSizeMode.ordinal(Q71Application.sharedHelper.spanCount);
                if (sizeMode == 0) {
                    int longSide = ScreenSize.getLongSide(canvasContext);
                    AppGlobals.pendingBitmap = Bitmap.createBitmap(longSide, ScreenSize.getShortSide(canvasContext), Bitmap.Config.ARGB_8888);
                } else if (sizeMode == 1) {
                    AppGlobals.pendingBitmap = Bitmap.createBitmap(1600, 900, Bitmap.Config.ARGB_8888);
                } else if (sizeMode == 2) {
                    AppGlobals.pendingBitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
                }
                AppGlobals.pendingBitmap.eraseColor(Q71Application.sharedHelper.selected);
                canvasContext.startActivity(new Intent(canvasContext, ControlPanelAty.class));
                Iterator it = Q71Application.pendingList.iterator();
                while (it.hasNext()) {
                    AppCompatActivity appCompatActivity = (AppCompatActivity) it.next();
                    if (!appCompatActivity.isFinishing()) {
                        appCompatActivity.finish();
                    }
                }
                ArrayList activities = Q71Application.pendingList;
                if (activities != null) {
                    activities.clear();
                }
                // As in kind 27, pendingList and sharedHelper are cleared only after the editor
                // has started and the listed activities are finished.
                Q71Application.pendingList = null;
                Q71Application.sharedHelper = null;
                return;
            }
            default:
                // Any kind not matched above opens the custom-colour canvas screen from the task's
                // activity.
                DelayedCanvasTask canvasTask = (DelayedCanvasTask) this.target;
                canvasTask.activity.startActivity(new Intent(canvasTask.activity, NewCanvasAtyCanvasZDYColor.class));
                return;
        }
    }
}
