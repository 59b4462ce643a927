/*
 * Drives a main-screen activity. onCreate registers the activity-result launchers, opens the
 * config database and seeds its defaults, starts background work, wires the four entry views and
 * the message badge, and may show a version notice or a phone-state rationale dialog. Image
 * picking, camera capture and gallery saving each branch on API level and storage permission. When
 * a permission has to be requested, the pending work is parked in an AppGlobals field and resumed
 * in onRequestPermissionsResult under the matching request code: 0 for picking and 3 for saving.
 * The view binding is created lazily by getBinding.
 */
package com.q71.q71imageshome.main;

import compat.SdkExtensionCompat;

import app.auth.QQLoginHelper;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.room.RoomDatabase;

import app.databinding.ContentCardBinding;
import app.databinding.ProgressCardBinding;
import app.databinding.SectionBinding;
import app.databinding.SimpleLinearBinding;
import app.databinding.SixViewBinding;

import app.ui.AppGlobals;
import app.ui.AppSettingsTask;
import app.ui.CleanupTask;
import app.ui.ImagePickResultCallback;
import app.ui.ImagePickResultCallback2;
import app.ui.MainActivityTask;
import app.ui.MainMessageHandler;
import app.ui.PermissionDismissListener;
import app.ui.StoragePermissionDismissListener;
import app.ui.UiTaskRunnable;

import app.account.MultiTypeHolder;
import app.main.ActionHolder;
import app.ads.AdManager;
import app.bridge.SdkBridge;
import util.ActivityUtils;
import app.config.db.ConfigDefaults;
import dialog.DialogDismissClickListener;
import app.event.ResultEvent;
import opensdk.OpenSdkLog;
import network.NetworkManager;
import notice.NoticeStore;
import options.OptionKeys;
import permission.PermissionUtil;
import app.theme.ThemeManager;
import touch.PressTouchListener;
import touch.TouchListeners;
import app.update.ui.DataPair;
import app.update.ui.DismissAction;
import app.update.ui.NoticeDialogManager;
import app.util.AppUtils;
import app.util.ViewAnimUtil;
import worker.DispatchRunnable;

import com.q71.q71imageshome.q71_db_pkg.configdb.ConfigDB;
import com.q71.q71lib.lib_dr_pkg.swr.q71optionsdb.Q71DravaTo;

import app.dialog.DialogHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.Executors;

import launcher.AuthListener;
import app.loader.ResultListener;

import image.ImageHost;
import image.RequestManagerFactory;

public class Q71MainAty extends AppCompatActivity implements ImageHost,ResultListener,gallery.GalleryHost {

    /**
     * Capture target Uri written by launchCamera just before the camera intent starts. It is kept
     * on the activity rather than in a local, so the Uri still exists after launch returns and the
     * capture result arrives.
     */
    public Uri captureUri;
    /**
     * Bound to the looper of the thread that constructs the activity, which for a
     * framework-created activity is the main thread. Messages 1002 and 1003 sent below are
     * interpreted by MainMessageHandler.
     */
    public final MainMessageHandler uiHandler =
            new MainMessageHandler(Looper.myLooper(), this);
    public static final int NONE = 0;

    /**
     * All six launchers are assigned in onCreate. The Activity Result API requires registration
     * before the activity is started, so none of them may be used before onCreate runs.
     */
    public ActivityResultLauncher<Intent> captureLauncher;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<Intent> settingsLauncher;
    public ActivityResultLauncher<Intent> pickLauncher;
    public ActivityResultLauncher<Intent> multiTypeLauncher;
    public ActivityResultLauncher<Intent> mediaLauncher;

    /**
     * Null until the first getBinding call; always read it through getBinding.
     */
    public ProgressCardBinding binding;

    /**
     * Hands a pick intent to authListener, choosing between three routes. Newer systems use the
     * permission-free photo picker. Older systems with storage access granted use ACTION_PICK over
     * MediaStore. Otherwise a rationale dialog is shown. Exceptions thrown by the listener are
     * logged and swallowed.
     */
    public final void pickImage(AuthListener authListener) {
        AppGlobals.pendingMessage = String.valueOf(System.currentTimeMillis());
        // ACTION_PICK_IMAGES exists only from API 33, and only when SdkExtensionCompat reports an
        // extension level of at least 2. Below that, the legacy path further down is taken.
        if (Build.VERSION.SDK_INT >= 33 && SdkExtensionCompat.extensionVersion() >= 2) {
            Q71Application.initDirectories();
            Intent pickImageIntent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            pickImageIntent.setType("image/*");

            try {
                authListener.launchIntent(pickImageIntent);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return;
        }
        // Both storage permissions are already granted. The AppGlobals list is still checked,
        // because it may name further permissions.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            String[] permissions = AppGlobals.storagePermissions;
            if (PermissionUtil.hasPermissions(this, permissions)) {
                Q71Application.initDirectories();
                Intent pickImageIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                try {
                    authListener.launchIntent(pickImageIntent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            // Parks the listener so that the request-code-0 branch of onRequestPermissionsResult
            // can finish the pick. That branch always clears this field afterwards.
            AppGlobals.pendingCallback = new ResultEvent(this, authListener);
            ActivityCompat.requestPermissions(this, permissions, 0);
            return;
        }
        // Neither permission route applies, so a rationale dialog is shown instead of requesting
        // permissions directly. It uses the rationale panel (visibility 0 is VISIBLE, 8 is GONE).
        // What happens next is decided by DismissAction, which receives this activity and the
        // listener.
        AlertDialog permissionDialog = new AlertDialog.Builder(this).create();
        SectionBinding permissionBinding = (SectionBinding) DataBindingUtil.inflate(
                LayoutInflater.from(this), 2131492911, null, false);
        permissionDialog.setView(permissionBinding.getRoot());
        permissionDialog.show();
        Window dialogWindow = permissionDialog.getWindow();
        dialogWindow.setWindowAnimations(2131821726);
        dialogWindow.setBackgroundDrawableResource(2131035316);
        permissionBinding.settingsPanel.setVisibility(8);
        permissionBinding.rationalePanel.setVisibility(0);
        permissionBinding.rationaleOkButton.setOnClickListener(new DialogDismissClickListener(permissionDialog, 2));
        permissionDialog.setOnDismissListener(new DismissAction(this, authListener));
    }


    /**
     * Lazily inflates the layout and sets it as the content view exactly once. Every view access
     * in this class goes through here, so the first caller both builds and attaches the layout.
     */
    public final ProgressCardBinding getBinding() {
        if (binding == null) {
            binding = DataBindingUtil.setContentView(this, 2131493219);
        }
        return binding;
    }

    /**
     * Uses the same layout as the rationale dialogs but shows its settings panel instead. It is
     * used after a denial by request codes 0, 2 and 3. AppSettingsTask and
     * DialogDismissClickListener receive their own integer arguments, 10 and 9.
     */
    public final void showPermissionDeniedDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        SectionBinding permissionBinding = (SectionBinding)
                DataBindingUtil.inflate(layoutInflater, 2131492911, null, false);

        AlertDialog permissionDialog = new AlertDialog.Builder(this).create();
        permissionDialog.setView(permissionBinding.getRoot());
        permissionDialog.show();

        Window dialogWindow = permissionDialog.getWindow();
        dialogWindow.setWindowAnimations(2131821722);
        dialogWindow.setBackgroundDrawableResource(2131035316);

        permissionBinding.rationalePanel.setVisibility(8);
        permissionBinding.settingsPanel.setVisibility(0);

        permissionBinding.openSettingsButton.setOnClickListener(new AppSettingsTask(this, permissionDialog, 10));
        permissionBinding.cancelButton.setOnClickListener(new DialogDismissClickListener(permissionDialog, 9));
    }



    /**
     * Stores the current time in milliseconds as a string in AppGlobals.pendingMessage before
     * opening NewCanvasAtyCanvasSize. The request-code-2 permission result also calls this method.
     */
    public final void startNewCanvas() {
        Q71Application.initDirectories();
        AppGlobals.pendingMessage = String.valueOf(System.currentTimeMillis());
        Intent intent = new Intent(this, NewCanvasAtyCanvasSize.class);
        startActivity(intent);
    }

    /**
     * Opens the home cover page (the q71lib cover dialog). Its lists offer the local and the daily
     * pictures (GalleryAdapter; a tap goes to ActionHandler kind 7). Its own-image row ("自选图片")
     * lets the user pick a picture, which the cover editor (ManageMyCoverZDYAty, through
     * multiTypeLauncher's MultiTypeHolder) turns into the cover. Each source is a member benefit:
     * without it the VIP offer comes up, or the own-image row only says so.
     */
    public final void showMenuPage() {
        app.binding.ZxtpMrytBinding coverBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                com.q71.q71lib.R.layout.alertdialog___mycover, null, false);
        AlertDialog coverDialog = new AlertDialog.Builder(this).create();
        coverDialog.setView(coverBinding.getRoot());
        coverDialog.show();
        gallery.GalleryStore store = gallery.GalleryStore.get(this);
        gallery.GalleryAdapter localAdapter = new gallery.GalleryAdapter(this, this, app.ads.AdInitializer.getInstance(null), gallery.GalleryAdapter.SOURCE_LOCAL, store.localItems());
        gallery.GalleryAdapter dailyAdapter = new gallery.GalleryAdapter(this, this, app.ads.AdInitializer.getInstance(null), gallery.GalleryAdapter.SOURCE_DAILY, store.dailyItems());
        coverBinding.localRecycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
        coverBinding.localRecycler.setAdapter(localAdapter);
        coverBinding.mrytRecycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
        coverBinding.mrytRecycler.setAdapter(dailyAdapter);
        store.register(localAdapter);
        store.register(dailyAdapter);
        coverDialog.setOnDismissListener(d -> {
            store.unregister(localAdapter);
            store.unregister(dailyAdapter);
        });
        coverBinding.zxtpCheck.setVisibility(store.current().type == gallery.GalleryState.TYPE_CUSTOM ? View.VISIBLE : View.INVISIBLE);
        coverBinding.zxtpRoot.setOnClickListener(v -> {
            if (!app.ads.AdInitializer.getInstance(null).canShow(app.ads.AdPresets.customImagesOption)) {
                DialogHelper.showInDialog(coverDialog, "开通会员后可使用自选图片封面");
                return;
            }
            coverDialog.dismiss();
            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            try {
                multiTypeLauncher.launch(pickIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Posts what=1003 to uiHandler, so the work runs on the handler's looper rather than on the
     * caller's thread.
     */
    @Override
    public final void notifyRefresh() {
        Message msg = new Message();
        msg.what = 1003;
        this.uiHandler.sendMessage(msg);
    }

    /**
     * Saves img through copyImageToGallery, gating on storage permission in the same way pickImage
     * does. The copy runs at once on the photo-picker-capable systems. It also runs at once when
     * every permission in AppGlobals.storageRequestPermissions is held. Otherwise the request is
     * deferred or a rationale dialog is shown.
     */
    public final void saveImageWithPermission(AlertDialog dlg, File img) {
        if (Build.VERSION.SDK_INT >= 33 && SdkExtensionCompat.extensionVersion() >= 2) {
            copyImageToGallery(dlg, img);
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            String[] permissions = AppGlobals.storageRequestPermissions;
            if (PermissionUtil.hasPermissions(this, permissions)) {
                copyImageToGallery(dlg, img);
                return;
            }
            // ActionHolder keeps the activity as target, dlg as payload and img as callback. The
            // request-code-3 branch of onRequestPermissionsResult reads those three fields back in
            // the same roles.
            AppGlobals.pendingPermissionRequest = new ActionHolder(this, dlg, img);
            ActivityCompat.requestPermissions(this, permissions, 3);
        } else {
            AlertDialog permissionDialog = new AlertDialog.Builder(this).create();
            SectionBinding permissionBinding = (SectionBinding)
                    DataBindingUtil.inflate(LayoutInflater.from(this), 2131492911, null, false);
            permissionDialog.setView(permissionBinding.getRoot());
            permissionDialog.show();
            Window dialogWindow = permissionDialog.getWindow();
            dialogWindow.setWindowAnimations(2131821726);
            dialogWindow.setBackgroundDrawableResource(2131035316);
            permissionBinding.settingsPanel.setVisibility(8);
            permissionBinding.rationalePanel.setVisibility(0);
            permissionBinding.rationaleOkButton.setOnClickListener(new DialogDismissClickListener(permissionDialog, 3));
            permissionDialog.setOnDismissListener(new StoragePermissionDismissListener(this, dlg, img));
        }
    }

    /**
     * Copies img into the shared Pictures collection and then reports success, either inside dlg
     * or, when dlg is null, as a toast. Every failure path returns before that message, so the
     * message appears only when the copy completed. The MIME type is looked up from the file name
     * through URLConnection's FileNameMap, and it is null for an unknown extension.
     */
    public final void copyImageToGallery(AlertDialog dlg, File img) {
        try {
            String fileName = img.getName();
            FileNameMap fileNameMap = URLConnection.getFileNameMap();
            String mimeType = fileNameMap.getContentTypeFor(fileName);
            // API 29 and later write through MediaStore with a relative path; older versions copy
            // the file directly into ActivityUtils.saveDir.
            if (Build.VERSION.SDK_INT >= 29) {
                ContentResolver contentResolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                OutputStream outputStream = null;
                InputStream inputStream = null;
                Uri imageUri = null;
                try {
                    contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, img.getName());
                    contentValues.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
                    contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                    // IS_PENDING=1 keeps the new row hidden from other apps while bytes are
                    // written. It is cleared to 0 by the update after the copy, which publishes
                    // the image.
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 1);
                    imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    if (imageUri == null) {
                        return;
                    }
                    outputStream = contentResolver.openOutputStream(imageUri);
                    inputStream = Files.newInputStream(img.toPath());
                    // Streams the file in 1024-byte chunks; read returns -1 at end of file. For
                    // example, a 2500-byte file takes three reads: 1024, 1024 and 452 bytes.
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                    outputStream.flush();
                    inputStream.close();
                    outputStream.close();

                    contentValues.clear();
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
                    contentResolver.update(imageUri, contentValues, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Removes the half-written MediaStore row, so that a failed copy leaves no
                    // pending entry behind.
                    contentResolver.delete(imageUri, null, null);
                    return;
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            } else {
                FileInputStream inputStream = null;
                FileOutputStream outputStream = null;
                try {
                    File targetFile = new File(ActivityUtils.saveDir, img.getName());
                    inputStream = new FileInputStream(img);
                    outputStream = new FileOutputStream(targetFile);
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                    outputStream.flush();
                    inputStream.close();
                    outputStream.close();
                    if (targetFile.exists()) {
                        Uri uri = Uri.parse("file://" + targetFile.getAbsolutePath());
                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scanIntent.setData(uri);
                        sendBroadcast(scanIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            }
            if (dlg != null) {
                DialogHelper.showInDialog(dlg, "图片已保存到手机图库");
            } else {
                DialogHelper.showToast(this, "图片已保存到手机图库");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Shows the AdManager banner in the binding's container. It then posts UiTaskRunnable(3) to
     * the main looper 200 ms later. Any exception from either step is logged and the rest is
     * skipped.
     */
    public final void playIntroAnimation() {
        try {
            AdManager.getInstance().showLoading(getBinding().progressBar.container);
            new Handler(getMainLooper()).postDelayed(new UiTaskRunnable(3, this), 200L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the camera with EXTRA_OUTPUT ("output") pointing at a new capture target, so the
     * camera writes the full image there. AppGlobals.pendingMessage is overwritten with the
     * current milliseconds and forms the file name; for example, 12345 gives q71_12345_00.png. The
     * result arrives at captureLauncher's ImagePickResultCallback2.
     */
    public final void launchCamera() {
        Q71Application.initDirectories();
        AppGlobals.pendingMessage = String.valueOf(System.currentTimeMillis());
        String imageFileName = "q71_" + AppGlobals.pendingMessage + "_00.png";
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 29) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName);
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            this.captureUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            File imageFile = new File(ActivityUtils.saveDir, "/q71_" + AppGlobals.pendingMessage + "_00.png");
            this.captureUri = Uri.fromFile(imageFile);
        }
        takePictureIntent.putExtra("output", this.captureUri);

        try {
            this.captureLauncher.launch(takePictureIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills previewImage with the drawable from RequestManagerFactory. With useGlide the drawable
     * goes through a Glide request with a cross-fade; otherwise it is set directly. Any exception falls
     * back to a fixed drawable resource, so the image view is always given something.
     */
    public final void loadPreviewImage(boolean useGlide) {

        try {
            if (useGlide) {
                    // The new cover cross-fades in over the old one.
                    com.bumptech.glide.Glide.with(this)
                            .load(RequestManagerFactory.getInstance(this).loadDrawable(this))
                            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                            .into(getBinding().previewImage);
            } else {
                getBinding().previewImage.setImageDrawable(RequestManagerFactory.getInstance(this).loadDrawable(this));
            }
        } catch (Exception e) {
            getBinding().previewImage.setImageResource(2131165826);
        }
    }

    /**
     * Shows messageBadge with the animated helper (passing 200) when the options database holds at
     * least one row for the current key. Otherwise it sets the badge to GONE. On an exception the
     * badge is left as it was.
     */
    public final void updateBadgeVisibility() {
        try {
            Q71DravaTo database = Q71DravaTo.getInstance(this);
            long count = database.messageDao().countUnread(OptionKeys.currentKey(this));
            if (count > 0) {
                ViewAnimUtil.showAnimated(getBinding().messageBadge, 200);
            } else {
                getBinding().messageBadge.setVisibility(8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs AppUtils.fetchXxhzInfo with a QQLoginHelper bound to this activity. Only an exception
     * thrown synchronously triggers the what=1002 message to uiHandler.
     */
    public final void checkStorageSetup() {
        try {
            AppUtils.fetchXxhzInfo(this, new QQLoginHelper(this));
        } catch (Exception e) {
            e.printStackTrace();
            Message msg = new Message();
            msg.what = 1002;
            this.uiHandler.sendMessage(msg);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3001 && resultCode == 1001) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    public long lastBackPressMillis;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera can outlast this instance; the next one reads the photo from this target.
        outState.putParcelable("captureUri", this.captureUri);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.captureUri = savedInstanceState.getParcelable("captureUri");
        }
        // Stored as a weak reference, so the global can point at the live screen without keeping a
        // destroyed activity in memory. onStart, onRestart and onResume refresh it as well.
        Q71Application.currentActivity = new WeakReference<>(this);

        this.captureLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ImagePickResultCallback2(this, 1));
        this.galleryLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ImagePickResultCallback(this, 0));
        this.settingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ImagePickResultCallback2(this, 0));
        this.pickLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ImagePickResultCallback(this, 1));
        this.multiTypeLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new MultiTypeHolder(this));

        this.mediaLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new OpenSdkLog(10, this));

        // Open the config database and write its default values
        File configDir = Q71Application.configDir;
        // Every DAO below comes from ConfigDB.getInstance with this same path, built as configDir
        // plus "/configdb".
        ConfigDefaults.dbPath = configDir.getAbsolutePath() + "/configdb";
        ConfigDB configDB = ConfigDB.getInstance(this, ConfigDefaults.dbPath);
        ConfigDefaults.textDao = configDB.getGlobalDao();
        ConfigDefaults.imageDao = configDB.getEditDao();
        ConfigDefaults.pageDao = configDB.getFilterDao();
        ConfigDefaults.gridDao = configDB.getDoodleDao();
        ConfigDefaults.sheetDao = configDB.getPasteDao();
        ConfigDefaults.entryDao = configDB.getTextDao();
        ConfigDefaults.layoutDao = configDB.getPaintingDao();
        ConfigDefaults.fontDao = configDB.getMosaicDao();
        ConfigDefaults.borderDao = configDB.getJiugeDao();
        // The stored values of each table are read into its map on every launch; a key with no
        // row yet gets its default from the map's getter.
        ConfigDefaults.textDao.loadAll(ConfigDefaults.customColors);
        ConfigDefaults.imageDao.loadAll(ConfigDefaults.featureFlags);
        ConfigDefaults.gridDao.loadAll(ConfigDefaults.preAttrDefaults);
        ConfigDefaults.entryDao.loadAll(ConfigDefaults.preAttrValues);
        ConfigDefaults.layoutDao.loadAll(ConfigDefaults.bichuDefaults);
        ConfigDefaults.fontDao.loadAll(ConfigDefaults.bichuOverrides);
        ConfigDefaults.borderDao.loadAll(ConfigDefaults.featureOverrides);
        ConfigDefaults.pageDao.loadAll(ConfigDefaults.defaultItems);
        ConfigDefaults.sheetDao.loadAll(ConfigDefaults.extendedDefaults);

        Q71Application app = Q71Application.instance;
        // The shared pool is created lazily with 10 threads and reused, so a recreated activity
        // does not build a second pool.
        if (app.executor == null) {
            app.executor = Executors.newFixedThreadPool(10);
        }
        app.executor.execute(new CleanupTask(0));

        ThemeManager.getInstance().applyTheme(this, 1, true);
        try {
            ActivityUtils.activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            ActivityUtils.memoryInfo = new ActivityManager.MemoryInfo();
            ActivityUtils.activityManager.getMemoryInfo(ActivityUtils.memoryInfo);
            // totalMem is in bytes. A device reporting under 1,000,000,000 bytes, for example
            // 900,000,000, is flagged as lowRamDevice. An exception leaves the flag unchanged.
            if (ActivityUtils.memoryInfo.totalMem < 1000000000) {
                ActivityUtils.lowRamDevice = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The system dimension is resolved by name; if the identifier lookup returns 0, the height
        // is recorded as 0 instead of throwing.
        ActivityUtils.statusBarHeight = (resId > 0) ? getResources().getDimensionPixelSize(resId) : 0;
        // Calls getBinding here so the content view is set before any of the listener wiring below
        // touches views.
        this.getBinding();
        if (Build.VERSION.SDK_INT >= 24) { StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build()); }
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        NetworkManager networkManager = NetworkManager.getInstance(this);
        // The single-thread executor is created once per NetworkManager instance.
        // DispatchRunnable(2) therefore runs in order after any earlier work queued on it.
        if (networkManager.executor == null) {
            networkManager.executor = Executors.newSingleThreadExecutor();
        }
        networkManager.executor.execute(new DispatchRunnable(2, networkManager, this, null));
        this.checkStorageSetup();
        updateBadgeVisibility();
        this.loadPreviewImage(false);
        // All entry views share one press listener for touch feedback. Each click goes to its own
        // MainActivityTask, identified by the integers 0, 2, 3, 4 and 5 (5 is for the badge).
        PressTouchListener touchListener = TouchListeners.pressListener;
        getBinding().firstEntry.setOnTouchListener(touchListener);
        getBinding().firstEntry.setOnClickListener(new MainActivityTask(this, 0));
        getBinding().secondEntry.setOnTouchListener(touchListener);
        getBinding().secondEntry.setOnClickListener(new MainActivityTask(this, 2));
        getBinding().thirdEntry.setOnTouchListener(touchListener);
        getBinding().thirdEntry.setOnClickListener(new MainActivityTask(this, 3));
        getBinding().fourthEntry.setOnTouchListener(touchListener);
        getBinding().fourthEntry.setOnClickListener(new MainActivityTask(this, 4));


        // A notice needs both version codes to be positive (installed and newest on the server),
        // and it is shown only when the installed code is lower than the newest. It also needs
        // showPending to be set or the last ignored version to differ from the newest. For
        // example, 5 and 7 with lastVersionCode=7 shows nothing unless showPending is true.
        if ((NoticeStore.getInstance().showPending || NoticeStore.getInstance().lastVersionCode != Q71Application.secondaryHelper.versionCode) && Q71Application.primaryHelper.versionCode > 0 && Q71Application.secondaryHelper.versionCode > 0) {
            if (Q71Application.primaryHelper.versionCode < Q71Application.secondaryHelper.versionCode) {
                NoticeDialogManager.getInstance().showNotice(this, new DataPair(Q71Application.primaryHelper, Q71Application.secondaryHelper));
            }
        }

        getBinding().messageBadge.setOnTouchListener(touchListener);
        getBinding().messageBadge.setOnClickListener(new MainActivityTask(this, 5));
        Calendar calendar = ActivityUtils.currentCalendar();
        long nowMs = calendar.getTimeInMillis();
        // Reads the stored timestamp and defaults to 0 when none exists. With 0, the difference
        // from now is always far above the threshold.
        long globalPreferencesSp = this.getSharedPreferences("q71dzy_global_the_sp", MODE_PRIVATE).getLong("SP_RPS_PERMI_TIMESTAMP",0L);
        long deltaTimeMs = Math.abs(nowMs - globalPreferencesSp);
        // 259,200,000 ms is 72 hours. Past that, a coin flip (nextInt(2) == 0, half the time)
        // decides whether to check READ_PHONE_STATE. On the other outcome the stamp is not
        // updated, so the same check repeats on the next launch.
        if (deltaTimeMs > 259200000L) {
            Random random = new Random();
            int next = random.nextInt(2);
            if (next == 0) {
                int i = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
                // -1 is PackageManager.PERMISSION_DENIED. Only then is the rationale dialog shown,
                // and PermissionDismissListener(this, 2) decides what happens after it closes.
                if (i == -1) {
                    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    LayoutInflater from = LayoutInflater.from(this);
                    ContentCardBinding contentCardBinding = (ContentCardBinding) DataBindingUtil.inflate(from,
                            2131492910, null, false);
                    alertDialog.setView(contentCardBinding.getRoot());
                    alertDialog.show();
                    Window window = alertDialog.getWindow();
                    window.setWindowAnimations(2131821722);
                    window.setBackgroundDrawableResource(2131035316);
                    contentCardBinding.settingsPanel.setVisibility(View.GONE);
                    contentCardBinding.rationalePanel.setVisibility(View.VISIBLE);
                    contentCardBinding.rationaleOkButton.setOnClickListener(new DialogDismissClickListener(alertDialog, 11));
                    alertDialog.setOnDismissListener(new PermissionDismissListener(this, 2));
                }

                SharedPreferences globalPreferences = this.getSharedPreferences("q71dzy_global_the_sp",
                        Context.MODE_PRIVATE);
                // The timestamp is saved whenever the coin flip chose the check, whether or not
                // the dialog appeared. This holds off the next prompt for another 72 hours.
                globalPreferences.edit().putLong("SP_RPS_PERMI_TIMESTAMP",nowMs).apply();
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - lastBackPressMillis) >= 2000) {
                DialogHelper.showToast(this, "再按一次退出");
                lastBackPressMillis = System.currentTimeMillis();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            if (PermissionUtil.allGranted(grantResults)) {
                ResultEvent imagePickerHolder = AppGlobals.pendingCallback;
                // The weak reference is checked first, so a pick is never started for an activity
                // that has already been collected. The parked listener then gets the same legacy
                // PICK intent that pickImage builds.
                if (imagePickerHolder != null && ((Q71MainAty) ((WeakReference<?>) imagePickerHolder.target).get()) != null) {
                    AuthListener authListener = (AuthListener) imagePickerHolder.payload;
                    Q71Application.initDirectories();
                    Intent pickImageIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    try {
                        authListener.launchIntent(pickImageIntent);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            } else {
                showPermissionDeniedDialog();
            }
            AppGlobals.pendingCallback = null;
        } else if (requestCode == 1) {
            // For code 1, only the denial case is handled here, with a settings dialog built on
            // the layout used for the phone-state rationale.
            if (!PermissionUtil.allGranted(grantResults)) {
                LayoutInflater layoutInflater = LayoutInflater.from(this);
                ContentCardBinding permissionBinding = (ContentCardBinding)
                        DataBindingUtil.inflate(layoutInflater, 2131492910, null, false);
                AlertDialog permissionDialog = new AlertDialog.Builder(this).create();
                permissionDialog.setView(permissionBinding.getRoot());
                permissionDialog.show();
                Window dialogWindow = permissionDialog.getWindow();
                dialogWindow.setWindowAnimations(2131821722);
                dialogWindow.setBackgroundDrawableResource(2131035316);
                permissionBinding.rationalePanel.setVisibility(8);
                permissionBinding.settingsPanel.setVisibility(0);
                permissionBinding.openSettingsButton.setOnClickListener(new AppSettingsTask(this, permissionDialog, 8));
                permissionBinding.cancelButton.setOnClickListener(new DialogDismissClickListener(permissionDialog, 7));
            }
        } else if (requestCode == 2) {
            if (PermissionUtil.allGranted(grantResults)) {
                startNewCanvas();
            } else {
                showPermissionDeniedDialog();
            }
        } else if (requestCode == 3) {
            if (PermissionUtil.allGranted(grantResults)) {
                ActionHolder actionHolder = AppGlobals.pendingPermissionRequest;
                if (actionHolder != null) {
                    Q71MainAty providerRef1 = (Q71MainAty) ((WeakReference<?>) actionHolder.target).get();
                    if (providerRef1 != null) {
                        // The payload is the dialog and the callback is the file, matching the
                        // order in which saveImageWithPermission built the ActionHolder.
                        providerRef1.copyImageToGallery((AlertDialog) actionHolder.payload,
                                (File) actionHolder.callback);
                    }
                }
            } else {
                showPermissionDeniedDialog();
            }
            // to clean reference
            AppGlobals.pendingPermissionRequest = null;
        } else if (requestCode == 4) {
            if (PermissionUtil.allGranted(grantResults)) {
                // Codes 4 and 5 both open the camera once permission is granted. They differ only
                // in the layout and the integer arguments used for their denial dialogs.
                launchCamera();
            } else {
                LayoutInflater layoutInflater = LayoutInflater.from(this);
                SixViewBinding permissionBinding = (SixViewBinding)
                        DataBindingUtil.inflate(layoutInflater, 2131492908, null, false);
                AlertDialog permissionDialog = new AlertDialog.Builder(this).create();
                permissionDialog.setView(permissionBinding.getRoot());
                permissionDialog.show();
                Window dialogWindow = permissionDialog.getWindow();
                dialogWindow.setWindowAnimations(2131821722);
                dialogWindow.setBackgroundDrawableResource(2131035316);
                permissionBinding.rationalePanel.setVisibility(8);
                permissionBinding.settingsPanel.setVisibility(0);

                permissionBinding.openSettingsButton.setOnClickListener(new AppSettingsTask(this, permissionDialog, 9));
                permissionBinding.cancelButton.setOnClickListener(new DialogDismissClickListener(permissionDialog, 8));
            }
        } else if (requestCode == 5) {
            if (PermissionUtil.allGranted(grantResults)) {
                launchCamera();
            } else {
                LayoutInflater layoutInflater = LayoutInflater.from(this);
                SimpleLinearBinding permissionBinding = (SimpleLinearBinding)
                        DataBindingUtil.inflate(layoutInflater, 2131492909, null, false);
                AlertDialog permissionDialog = new AlertDialog.Builder(this).create();
                permissionDialog.setView(permissionBinding.getRoot());
                permissionDialog.show();
                Window dialogWindow = permissionDialog.getWindow();
                dialogWindow.setWindowAnimations(2131821722);
                dialogWindow.setBackgroundDrawableResource(2131035316);
                permissionBinding.rationalePanel.setVisibility(8);
                permissionBinding.settingsPanel.setVisibility(0);

                permissionBinding.openSettingsButton.setOnClickListener(new AppSettingsTask(this, permissionDialog, 11));
                permissionBinding.cancelButton.setOnClickListener(new DialogDismissClickListener(permissionDialog, 10));
            }
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Re-points the global weak reference at this instance whenever the screen returns from
        // being stopped.
        Q71Application.currentActivity = new WeakReference<>(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshed on each resume as well, so the global tracks whichever instance most recently
        // came to the foreground.
        Q71Application.currentActivity = new WeakReference<>(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart also refreshes the reference, covering a start that is not preceded by
        // onRestart.
        Q71Application.currentActivity = new WeakReference<>(this);
    }
}
