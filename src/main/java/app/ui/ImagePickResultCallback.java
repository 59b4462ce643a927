/*
 * Handles activity results for the main screen. Mode 0 (the cover editor's result) stands where a
 * banner ad would be reloaded; no ads are served here, so it only takes the loading bar down. Any
 * other mode treats the result as a picked image: it reads the image's rotation, decodes it to a
 * mutable ARGB_8888 bitmap, scales it into a square bound and rotates it. It then sets
 * AppGlobals.pendingBitmap before opening ControlPanelAty.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.q71.q71imageshome.controlpanel.ControlPanelAty;
import com.q71.q71imageshome.main.Q71MainAty;

import java.io.InputStream;
import java.math.BigDecimal;

import imaging.BitmapTransform;
import app.ads.AdManager;
import util.ActivityUtils;

public final class ImagePickResultCallback implements ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult: 0 refreshes the banner, and any other value imports
     * an image.
     */
    public final int mode;
    public final Q71MainAty activity;

    public ImagePickResultCallback(Q71MainAty activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.mode) {
            case 0:
                ActivityResult activityResult = (ActivityResult) result;
                AdManager.getInstance().hideLoading(this.activity.getBinding().progressBar.container);
                break;
            default:
                ActivityResult activityResult2 = (ActivityResult) result;
                Q71MainAty mainAty = this.activity;
                // -1 is Activity.RESULT_OK, so cancelled or failed picks fall through and do
                // nothing.
                if (activityResult2.getResultCode() == -1) {
                    Intent data = activityResult2.getData();
                    if (data != null) {
                        Uri imageUri = data.getData();
                        if (imageUri != null) {
                            try {
                                DisplayMetrics metrics = mainAty.getResources().getDisplayMetrics();
                                // The bound is the longer screen side but never below 1920. A
                                // 1080x2400 screen gives 2400, and a 720x1280 screen gives 1920.
                                int maxWidth = Math.max(Math.max(metrics.widthPixels, metrics.heightPixels), 1920);
                                // This stream is read only for the rotation and is closed before
                                // decoding, which opens the Uri again through the resolver.
                                InputStream inputStream = mainAty.getContentResolver().openInputStream(imageUri);
                                int orientation = 0;
                                if (inputStream != null) {
                                    // ImageDecoder (API 28 on) turns the picture upright itself.
                                    orientation = Build.VERSION.SDK_INT < 28 ? BitmapTransform.readRotation(inputStream) : 0;
                                    inputStream.close();
                                }
                                Bitmap sourceBitmap;
                                // Below API 28 the MediaStore helper decodes the image, and from
                                // 28 ImageDecoder does. Either result is copied into a mutable
                                // ARGB_8888 bitmap.
                                if (Build.VERSION.SDK_INT < 28) {
                                    sourceBitmap = MediaStore.Images.Media.getBitmap(mainAty.getContentResolver(), imageUri).copy(Bitmap.Config.ARGB_8888, true);
                                } else {
                                    sourceBitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(mainAty.getContentResolver(), imageUri)).copy(Bitmap.Config.ARGB_8888, true);
                                }
                                if (ActivityUtils.lowRamDevice) {
                                    // Scaling runs before rotation, so the bound applies to the
                                    // unrotated bitmap. Because both sides share one bound,
                                    // rotating keeps the result inside it.
                                    Bitmap scaled = BitmapTransform.scaleToFit(sourceBitmap, new BigDecimal(Integer.toString(maxWidth)), new BigDecimal(Integer.toString(maxWidth)));
                                    AppGlobals.pendingBitmap = BitmapTransform.rotate(orientation, scaled);
                                } else {
                                    Bitmap scaled = BitmapTransform.scaleToFit(sourceBitmap, new BigDecimal(Integer.toString(maxWidth)), new BigDecimal(Integer.toString(maxWidth)));
                                    AppGlobals.pendingBitmap = BitmapTransform.rotate(orientation, scaled);
                                }
                                mainAty.startActivity(new Intent(mainAty, ControlPanelAty.class));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
        }
    }
}
