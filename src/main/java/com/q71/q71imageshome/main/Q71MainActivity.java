/*
 * Home screen activity: it shows four themed tiles and, at startup, may show an update dialog or,
 * roughly one launch in three, a random prompt. Tile clicks are handed to ActivityHelper, while
 * public methods here start the camera, the gallery picker, a new canvas, a download or a
 * permission dialog. Each launcher first calls Q71Application.prepareDirs and stamps
 * AppState.timestamp on a 120 ms delayed main-thread post. onActivityResult decodes the captured
 * or picked image into AppState.resultImage and opens ControlPanelAty. The camera output file
 * lives in mTmpFile, which is saved in the instance state and restored in onCreate so a recreated
 * activity can still finish a capture.
 */
package com.q71.q71imageshome.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.q71.q71imageshome.R;
import com.q71.q71imageshome.controlpanel.ControlPanelAty;

import imaging.ImageProcessor;
import imaging.MediaScanner;
import appstate.AppState;
import touch.Touches;
import download.ApkInstaller;
import download.Downloader;
import click.ClickAction;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Random;

public class Q71MainActivity extends AppCompatActivity {

    /**
     * The first three tiles only delegate their clicks to ActivityHelper; onCreate tints their
     * GradientDrawable backgrounds with the theme color.
     */
    private FrameLayout layoutFirst;
    private FrameLayout layoutSecond;
    private FrameLayout layoutThird;

    /**
     * The fourth tile opens AboutAty under request code 3001, whose result can restart this
     * activity.
     */
    private FrameLayout layoutAbout;

    /**
     * Set by openCamera before capture and read in onActivityResult for request 1002, then nulled;
     * onSaveInstanceState stores its path while a capture is pending.
     */
    private File mTmpFile;
    /**
     * One slot shared by the permission dialogs and the update dialog; each show replaces it, and
     * the button listeners read this field when clicked rather than capturing a local.
     */
    private AlertDialog dialog;

    /**
     * Filled only when the update dialog is built in onCreate.
     */
    private TextView currentVersionText;
    private TextView latestVersionText;

    /**
     * Buttons of the update dialog, found on its window after show().
     */
    private FrameLayout updateButton;
    private FrameLayout cancelButton;
    private FrameLayout ignoreButton;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always satisfies the 2000 ms check.
     */
    private long mExitTime;

    /**
     * Shows a long toast on every call, but starts a download only while
     * Q71Application.isDownloading is false. The flag is raised by onProgress, not when the
     * download starts, and it is cleared again on success or failure.
     */
    public void downloadFile(final Context context, final String downloadUrl, final String fileName){
        try{
            Toast.makeText(context, "正在尝试下载，请稍等", Toast.LENGTH_LONG).show();

            if(!Q71Application.isDownloading){

                Downloader.getInstance().download(context, downloadUrl, fileName, new Downloader.Callback() {
                    @Override
                    public void onSuccess() {

                        Q71Application.isDownloading = false;

                        // The finished file is looked up in Q71Application.downloadDir under the
                        // same fileName that was passed to download, then handed to
                        // ApkInstaller.install.
                        File currentDirFile = new File(Q71Application.downloadDir, fileName);
                        ApkInstaller.install(context, currentDirFile);

                    }

                    @Override
                    public void onProgress(int progress) {

                        Q71Application.isDownloading = true;

                    }

                    @Override
                    public void onDownloadFailed() {

                        Q71Application.isDownloading = false;

                    }
                });

            }

        }catch (Exception e){
            // Any exception from the toast or from starting the download is printed and swallowed;
            // the caller gets no signal.
            e.printStackTrace();
        }
    }

    public void openGallery(){

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Q71Application.prepareDirs();
                AppState.timestamp = String.valueOf(System.currentTimeMillis());

                MediaScanner sc = new MediaScanner(getApplicationContext());
                sc.scanFile(Q71Application.picturesDir, "image/*");

                Intent picIntent = new Intent(
                        Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                try {
                    startActivityForResult(picIntent, 1004);
                } catch (Exception e) {
                    // If no activity can handle the pick intent, the exception is only printed and
                    // nothing is shown to the user.
                    e.printStackTrace();
                }

            }
        }, 120);

    }

    /**
     * The dialog is shown before its window is styled and searched, because the inflated view is
     * only installed in the window once show() has run. Confirm opens this package's app-details
     * settings screen and then dismisses; cancel only dismisses.
     */
    public void showStoragePermissionDialog(){

        dialog = new AlertDialog.Builder(this).create();
        dialog.setView(LayoutInflater.from(this).inflate(R.layout.dialog_storage_permission, null));
        dialog.show();
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimDialog);
        window.setBackgroundDrawableResource(R.color.dialog);
        LinearLayout cancelButton = (LinearLayout) window.findViewById(R.id.storagecancelbutton);
        LinearLayout confirmButton = (LinearLayout) window.findViewById(R.id.storageconfirmbutton);
        confirmButton.setOnClickListener(new ClickAction() {
            @Override
            public void onClickAction(View v) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + Q71Application.getAppContext().getPackageName()));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new ClickAction() {
            @Override
            public void onClickAction(View v) {
                dialog.dismiss();
            }
        });

    }

    public void noOp(){
        // Intentionally empty.
    }

    /**
     * Same flow as showStoragePermissionDialog, but with the audio layout and its button ids.
     */
    public void showAudioPermissionDialog(){

        dialog = new AlertDialog.Builder(this).create();
        dialog.setView(LayoutInflater.from(this).inflate(R.layout.dialog_audio_permission, null));
        dialog.show();
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimDialog);
        window.setBackgroundDrawableResource(R.color.dialog);
        LinearLayout cancelButton = (LinearLayout) window.findViewById(R.id.audiocancelbutton);
        LinearLayout confirmButton = (LinearLayout) window.findViewById(R.id.audioconfirmbutton);
        confirmButton.setOnClickListener(new ClickAction() {
            @Override
            public void onClickAction(View v) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + Q71Application.getAppContext().getPackageName()));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new ClickAction() {
            @Override
            public void onClickAction(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * False when no dialog was ever created or the last one has been closed; onCreate uses it so
     * the random prompt never stacks on the update dialog.
     */
    public boolean isDialogShowing(){
        return dialog != null && dialog.isShowing();
    }

    /**
     * Same 120 ms delayed preparation as the other launchers, but starts NewCanvasAtyCanvasSize
     * without expecting a result.
     */
    public void openNewCanvas(){

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Q71Application.prepareDirs();
                AppState.timestamp = String.valueOf(System.currentTimeMillis());

                Intent intent = new Intent(Q71MainActivity.this, NewCanvasAtyCanvasSize.class);
                startActivity(intent);
            }
        }, 120);

    }

    /**
     * Prepares an empty output file named after the new timestamp and asks a camera app to write
     * the photo into it; the result comes back as request 1002.
     */
    public void openCamera(){
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Q71Application.prepareDirs();
                AppState.timestamp = String.valueOf(System.currentTimeMillis());

                // For example, timestamp 12345 gives "q71_12345_00.png" inside
                // Q71Application.picturesDir.
                mTmpFile = new File(Q71Application.picturesDir, "q71_" + AppState.timestamp + "_00.png");

                // The file is created ahead of time; if that fails the error is printed and the
                // capture intent is still sent.
                if(!mTmpFile.exists()) {
                    try {
                        mTmpFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    uri = FileProvider.getUriForFile(Q71MainActivity.this, "com.q71.q71imageshome.q71fileprovider", mTmpFile);
                } else {
                    uri = Uri.fromFile(mTmpFile);
                }
                // EXTRA_OUTPUT makes the camera write the full image into mTmpFile rather than
                // return a thumbnail in the result intent.
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                try {
                    startActivityForResult(takePhotoIntent, 1002);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 120);

    }

    public void showCameraPermissionDialog(){

        dialog = new AlertDialog.Builder(this).create();
        dialog.setView(LayoutInflater.from(this).inflate(R.layout.dialog_camera_permission, null));
        dialog.show();
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimDialog);
        window.setBackgroundDrawableResource(R.color.dialog);
        LinearLayout cancelButton = (LinearLayout) window.findViewById(R.id.cameracancelbutton);
        LinearLayout confirmButton = (LinearLayout) window.findViewById(R.id.cameraconfirmbutton);
        confirmButton.setOnClickListener(new ClickAction() {
            @Override
            public void onClickAction(View v) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + Q71Application.getAppContext().getPackageName()));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new ClickAction() {
            @Override
            public void onClickAction(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Routes by request code: 1002 for the camera, 1004 for the gallery and 3001 for the about
     * screen. Other codes are ignored after the super call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode){
            case 1002:

                if (resultCode == RESULT_OK) {
                    try {

                        if(AppState.useCompression){
                            // The temp file is read twice, once by ImageProcessor.loadImage and
                            // once by BitmapFactory, with the second result passed through
                            // getAdjustedSource using 1920 for both BigDecimal bounds.
                            // processResult's output goes to AppState.resultImage, which is where
                            // ControlPanelAty can pick it up.
                            AppState.resultImage = ImageProcessor.processResult(ImageProcessor.loadImage(mTmpFile.getAbsolutePath()), ImageProcessor.getAdjustedSource(this, BitmapFactory.decodeFile(mTmpFile.getAbsolutePath()), new BigDecimal(Integer.toString(1920)), new BigDecimal(Integer.toString(1920))));
                        }else{
                            AppState.resultImage = ImageProcessor.processResult(ImageProcessor.loadImage(mTmpFile.getAbsolutePath()), ImageProcessor.getAdjustedSource(this, BitmapFactory.decodeFile(mTmpFile.getAbsolutePath()), new BigDecimal(Integer.toString(1920)), new BigDecimal(Integer.toString(1920))));
                        }

                        MediaScanner sc = new MediaScanner(getApplicationContext());
                        sc.scanFile(Q71Application.picturesDir, "image/*");

                        Intent intent = new Intent(Q71MainActivity.this, ControlPanelAty.class);
                        startActivity(intent);
                        // Cleared only after the hand-off succeeds; on the exception path below,
                        // mTmpFile stays set.
                        mTmpFile = null;


                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed decode or launch shows a short toast on top of the printed
                        // stack trace.
                        Toast.makeText(Q71MainActivity.this, "图片加载失败", Toast.LENGTH_SHORT).show();
                    }

                }else{
                    try {
                        // On cancel or failure, the empty file that openCamera created in advance
                        // is deleted and the reference dropped.
                        mTmpFile.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mTmpFile = null;
                }

                break;

            case 1004:

                // A non-OK result returns early, so data.getData() is only read after a successful
                // pick.
                if (resultCode != RESULT_OK) return;

                // AppState.getPathFromUri turns the picked URI into a file path, which both
                // decoders below need.
                String currentPath = AppState.getPathFromUri(Q71MainActivity.this, data.getData());

                try {

                    if(AppState.useCompression){
                        AppState.resultImage = ImageProcessor.processResult(ImageProcessor.loadImage(currentPath), ImageProcessor.getAdjustedSource(this, BitmapFactory.decodeFile(currentPath), new BigDecimal(Integer.toString(1920)), new BigDecimal(Integer.toString(1920))));
                    }else{
                        AppState.resultImage = ImageProcessor.processResult(ImageProcessor.loadImage(currentPath), ImageProcessor.getAdjustedSource(this, BitmapFactory.decodeFile(currentPath), new BigDecimal(Integer.toString(1920)), new BigDecimal(Integer.toString(1920))));
                    }

                    Intent intent = new Intent(Q71MainActivity.this, ControlPanelAty.class);
                    startActivity(intent);

                } catch (Exception e) {
                    // Unlike the camera path, a failure here is only printed and the user sees no
                    // toast.
                    e.printStackTrace();
                }

                break;

            case 3001:

                // The about screen asks for a restart of this activity
                if (resultCode == 1001) {
                    // Restarts by finishing this instance and relaunching its original intent, and
                    // replaces the default transition with a fade.
                    Intent restartIntent = getIntent();
                    finish();
                    startActivity(restartIntent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mTmpFile is restored before anything else, so a camera result delivered to a recreated
        // activity still finds its output file.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("mTmpFile") != null) {
            mTmpFile = new File(savedInstanceState.getString("mTmpFile"));
        }

        // Called before setContentView and before any AppState field, such as themeColor, is read
        // below.
        AppState.init(Q71MainActivity.this, Q71MainActivity.this);

        setContentView(R.layout.main);

        AppState.activity = this;
        // Window.setStatusBarColor only exists from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, AppState.themeColor.resourceId));
        }

        layoutFirst = findViewById(R.id.backgroundbutton1);
        layoutSecond = findViewById(R.id.backgroundbutton2);
        layoutThird = findViewById(R.id.backgroundbutton3);
        layoutAbout = findViewById(R.id.backgroundbutton4);

        // These casts require each tile's background in the layout to be a GradientDrawable; any
        // other drawable type would throw ClassCastException.
        GradientDrawable backgroundColor1 = (GradientDrawable) layoutFirst.getBackground();
        GradientDrawable backgroundColor2 = (GradientDrawable) layoutSecond.getBackground();
        GradientDrawable backgroundColor3 = (GradientDrawable) layoutThird.getBackground();
        GradientDrawable backgroundColor4 = (GradientDrawable) layoutAbout.getBackground();

        backgroundColor1.setColor(getResources().getColor(AppState.themeColor.resourceId));
        backgroundColor2.setColor(getResources().getColor(AppState.themeColor.resourceId));
        backgroundColor3.setColor(getResources().getColor(AppState.themeColor.resourceId));
        backgroundColor4.setColor(getResources().getColor(AppState.themeColor.resourceId));

        layoutFirst.setOnTouchListener(Touches.CONSUME);
        layoutFirst.setOnClickListener(new ClickAction() {
            @Override
            public void onClickAction(View widget) {
                ActivityHelper.showFirstOption(Q71MainActivity.this);
            }
        });

        layoutSecond.setOnTouchListener(Touches.CONSUME);
        layoutSecond.setOnClickListener(new ClickAction() {
            @Override
            public void onClickAction(View widget) {
                ActivityHelper.showSecondOption(Q71MainActivity.this);
            }
        });

        layoutThird.setOnTouchListener(Touches.CONSUME);
        layoutThird.setOnClickListener(new ClickAction() {
            @Override
            public void onClickAction(View widget) {
                ActivityHelper.showThirdOption(Q71MainActivity.this);
            }
        });

        layoutAbout.setOnTouchListener(Touches.CONSUME);
        layoutAbout.setOnClickListener(new ClickAction() {
            @Override
            public void onClickAction(View widget) {
                // The 120 ms delay matches the other launchers, and starting for result with 3001
                // is what lets the restart branch in onActivityResult run.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(Q71MainActivity.this, AboutAty.class);
                        startActivityForResult(i, 3001);
                    }
                }, 120);
            }
        });

        // The update check passes if notices are still on, or if the version recorded by "ignore"
        // is not the latest one. Example: with notices off and 5 recorded, a latest code of 5
        // skips the dialog, but a latest code of 6 passes again.
        if (Q71Application.noticeConfig.isNoticeUpdate() || Q71Application.noticeConfig.getVersionCodeThatNotice() != Q71Application.latestVersion.getVersionCode()) {

            // A non-positive current or latest version code skips the dialog.
            if(Q71Application.currentVersion.getVersionCode() > 0 && Q71Application.latestVersion.getVersionCode() > 0) {

                // The dialog appears only when the installed code is strictly lower than the
                // latest one.
                if (Q71Application.currentVersion.getVersionCode() < Q71Application.latestVersion.getVersionCode()) {

                    dialog = new AlertDialog.Builder(Q71MainActivity.this).create();
                    // Tapping outside closes the update dialog without recording anything.
                    dialog.setCanceledOnTouchOutside(true);

                    dialog.setView(LayoutInflater.from(Q71MainActivity.this).inflate(R.layout.dialog_update, null));

                    dialog.show();

                    Window window = dialog.getWindow();
                    window.setWindowAnimations(R.style.AnimDialog2);
                    window.setBackgroundDrawableResource(R.color.dialog);

                    currentVersionText = (TextView) window.findViewById(R.id.mycurrentversion);
                    latestVersionText = (TextView) window.findViewById(R.id.latestversion);

                    updateButton = (FrameLayout) window.findViewById(R.id.updatebutton);
                    cancelButton = (FrameLayout) window.findViewById(R.id.cancelbutton);
                    ignoreButton = (FrameLayout) window.findViewById(R.id.ignorebutton);

                    ImageView dialogIcon = window.findViewById(R.id.dialogicon);

                    ViewCompat.setBackgroundTintList(dialogIcon, ColorStateList.valueOf(ContextCompat.getColor(Q71MainActivity.this, R.color.shines2)));

                    String currentTemp = "当前版本：" + Q71Application.currentVersion.getVersionName();
                    String latestTemp = "最新版本：" + Q71Application.latestVersion.getVersionName();
                    currentVersionText.setText(currentTemp);
                    latestVersionText.setText(latestTemp);

                    updateButton.setOnTouchListener(Touches.CONSUME);
                    updateButton.setOnClickListener(new ClickAction() {
                        @Override
                        public void onClickAction(View widget) {
                            new Handler(getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Download file names combine the package name with the
                                    // current millis, e.g. "<package>_12345.apk", so each attempt
                                    // gets a new name; the dialog is dismissed after the download
                                    // starts.
                                    ActivityHelper.startUpdateDownload(Q71MainActivity.this, Q71MainActivity.this, Q71Application.latestVersion.getUpdateUrl(), Q71Application.getAppContext().getPackageName() + "_" + System.currentTimeMillis() + ".apk");

                                    dialog.dismiss();
                                }
                            }, 200);
                        }
                    });

                    cancelButton.setOnTouchListener(Touches.CONSUME);
                    cancelButton.setOnClickListener(new ClickAction() {
                        @Override
                        public void onClickAction(View widget) {
                            new Handler(getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Cancel only dismisses, so the dialog can show again on the
                                    // next launch.
                                    dialog.dismiss();
                                }
                            }, 200);
                        }
                    });

                    ignoreButton.setOnTouchListener(Touches.CONSUME);
                    ignoreButton.setOnClickListener(new ClickAction() {
                        @Override
                        public void onClickAction(View widget) {
                            new Handler(getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // "Ignore" turns notices off and records the latest version
                                    // code in the in-memory config that the check above reads,
                                    // then writes that config as JSON to
                                    // dataDir/noticeupdate.json.
                                    Gson gson = new GsonBuilder().create();
                                    Q71Application.noticeConfig.setNoticeUpdate(false);
                                    Q71Application.noticeConfig.setVersionCodeThatNotice(Q71Application.latestVersion.getVersionCode());
                                    String noticeCont = gson.toJson(Q71Application.noticeConfig);
                                    File noticeConfigFile = new File(Q71Application.dataDir, "noticeupdate.json");
                                    FileWriter ffwWriter = null;
                                    try {
                                        if (!noticeConfigFile.exists()) {
                                            noticeConfigFile.createNewFile();
                                        }
                                        ffwWriter = new FileWriter(noticeConfigFile);
                                        ffwWriter.write(noticeCont);
                                        ffwWriter.flush();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        // The writer is closed in finally, so it is released even
                                        // when the write throws; errors are only printed, and the
                                        // dialog is dismissed anyway.
                                        if (ffwWriter != null) {
                                            try {
                                                ffwWriter.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    dialog.dismiss();
                                }
                            }, 200);
                        }
                    });

                }

            }
        }

        Random random = new Random();
        // nextInt(3) returns 0, 1 or 2, so the random prompt is considered on about one launch in
        // three.
        int randomValue = random.nextInt(3);

        if(randomValue == 0){
            // Skipped whenever a dialog, such as the update dialog, is already on screen.
            if(!isDialogShowing()) {
                ActivityHelper.showRandomPrompt(this);
            }
        }

    }

    /**
     * For back presses, the first press, or any press at least 2000 ms after the last toast, shows
     * a toast, records the time and returns false without calling super. Example: a press at 10000
     * shows the toast and a press at 11500 (gap 1500) reaches super's default back handling. All
     * other keys go straight to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if((System.currentTimeMillis() - mExitTime) >= 2000){
                Toast.makeText(Q71MainActivity.this, "再按一次退出", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
                return false;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission results are passed on to ActivityHelper together with this activity and the
        // request code.
        ActivityHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // The path is saved only while a capture is pending; onCreate restores it from the same
        // "mTmpFile" key.
        super.onSaveInstanceState(outState);
        if (mTmpFile != null) {
            outState.putString("mTmpFile", mTmpFile.getAbsolutePath());
        }
    }

    @Override
    protected void onResume(){
        super.onResume();

    }

}
