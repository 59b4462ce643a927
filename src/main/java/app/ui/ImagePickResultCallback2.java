/*
 * Handles activity results for the main screen, with actionIndex choosing the branch. Index 0 only
 * refreshes the options indicator, showing it with an animation when the options database holds
 * entries for the current key and hiding it otherwise. Any other index treats the result as a
 * photo captured to aty.captureUri. That branch reads the photo's orientation, decodes it
 * into a mutable ARGB_8888 bitmap, then scales and rotates it and puts it in
 * AppGlobals.pendingBitmap. It then asks the media scanner to index the file and opens the control
 * panel.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.util.ViewAnimUtil;
import com.q71.q71imageshome.controlpanel.ControlPanelAty;
import com.q71.q71imageshome.main.Q71Application;
import com.q71.q71imageshome.main.Q71MainAty;
import com.q71.q71lib.lib_dr_pkg.swr.q71optionsdb.Q71DravaTo;
import util.ActivityUtils;
import imaging.BitmapTransform;
import options.OptionKeys;

import java.io.InputStream;
import java.math.BigDecimal;

public final class ImagePickResultCallback2 implements ActivityResultCallback {
    /**
     * 0 selects the indicator refresh; every other value selects photo handling.
     */
    public final int actionIndex;
    public final Q71MainAty activity;

    public ImagePickResultCallback2(Q71MainAty activity,int actionIndex) {
        this.actionIndex = actionIndex;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object input) {

         ActivityResult result = (ActivityResult) input;
        int height ;
        final Q71MainAty aty = this.activity;


        // The default label is written before case 0, but Java matches case 0 first whatever the
        // order, and the default block ends in break, so it never falls into case 0.
        switch (this.actionIndex) {
            default:
             {
                 {{
                     // Load the captured image, scale it to the screen size (at least 1920), apply its orientation and open the control panel
                     int heightPixels = aty.getResources().getDisplayMetrics().heightPixels;
                    // height is the larger display dimension, but never below 1920; a 1080 by 2400
                    // display gives 2400, and a 720 by 1280 display gives 1920.
                    height = Math.max(Math.max(aty.getResources().getDisplayMetrics().widthPixels,
                               heightPixels), 1920);


                    Bitmap image = null;
                    try {
                        // This stream is used only to read the orientation and is closed before
                        // decoding, which opens the URI again; a null stream leaves the
                        // orientation at 0.
                        InputStream inputStream = aty.getContentResolver().openInputStream(aty.captureUri);
                        int photoOrientation;
                        if (inputStream != null) {
                            // ImageDecoder (API 28 on) turns the photo upright itself.
                            photoOrientation = Build.VERSION.SDK_INT < 28 ? BitmapTransform.readOrientation(inputStream) : 0;
                            inputStream.close();
                        } else {
                            photoOrientation = 0;
                        }
                        // ImageDecoder exists only from API 28, so older levels decode through
                        // MediaStore.Images.Media.getBitmap; both paths copy the result into a
                        // mutable ARGB_8888 bitmap.
                        if (Build.VERSION.SDK_INT < 28) {
                            Bitmap decoded = MediaStore.Images.Media.getBitmap(aty.getContentResolver(), aty.captureUri);
                            image = decoded.copy(Bitmap.Config.ARGB_8888, true);
                        } else {
                            ImageDecoder.Source source = ImageDecoder.createSource(aty.getContentResolver(), aty.captureUri);
                            Bitmap decoded = ImageDecoder.decodeBitmap(source).copy(Bitmap.Config.ARGB_8888, true);
                            image = decoded;
                        }

                        if (ActivityUtils.lowRamDevice) {
                            float f = (float)height;
                            // height passes through float and int into both BigDecimal bounds
                            // unchanged, and rotation is applied to the scaled bitmap, not to the
                            // original.
                            Bitmap scaled = BitmapTransform.scale(image, new BigDecimal(Integer.toString((int) f)), new BigDecimal(Integer.toString((int) f)));
                            AppGlobals.pendingBitmap = BitmapTransform.rotate(photoOrientation, scaled);
                        } else {
                            float f2 = (float)height;

                            AppGlobals.pendingBitmap = BitmapTransform.rotate(photoOrientation,
                                    BitmapTransform.scale(image, new BigDecimal(Integer.toString((int) f2)), new BigDecimal(Integer.toString((int) f2))));
                        }

                        // Broadcasts MEDIA_SCANNER_SCAN_FILE for the capture URI through the
                        // application instance, so the media scanner can index the new photo.
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(aty.captureUri);
                        Q71Application.instance.sendBroadcast(intent);
                        aty.startActivity(new Intent(aty, ControlPanelAty.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Toast.makeText(aty, "图片加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                     break;
                }
            }
             }
            case 0:
            {
                {
                            // Any count above zero for this screen's key shows the indicator
                            // through ViewAnimUtil with 200; otherwise GONE removes it from the
                            // layout instead of only hiding it.
                            if (Q71DravaTo.getInstance(aty).messageDao().countUnread(OptionKeys.getKey(aty)) > 0) {
                                ViewAnimUtil.showAnimated(aty.getBinding().messageBadge, 200);
                            } else {
                                aty.getBinding().messageBadge.setVisibility(View.GONE);
                            }

                    break;
                }
            }
        }
    }

}
