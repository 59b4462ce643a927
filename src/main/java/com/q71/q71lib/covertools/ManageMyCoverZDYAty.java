/*
 * Cover editor for the user's own home cover. It receives an image (COVERIMG_INPUT, as a Uri or a
 * file path per COVERIMG_INPUT_TYPE) and the size of the main screen's cover frame
 * (IFVBKG_WIDTH / IFVBKG_HEIGHT). The preview shows the image cropped to the frame's shape; on
 * confirm the crop, scaled down to the frame size, is saved as the custom cover and chosen as the
 * home cover, the main screen reloads its cover and the editor closes with RESULT_OK. Back closes it without a change.
 */
package com.q71.q71lib.covertools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.binding.MycoverZixuanAtyBinding;

import com.q71.q71imageshome.main.Q71Application;
import com.q71.q71lib.R;

import cover.ImageInputType;
import gallery.GalleryState;
import gallery.GalleryStore;
import image.RequestManagerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ManageMyCoverZDYAty extends AppCompatActivity {
    public MycoverZixuanAtyBinding binding;
    /** The image cropped to the cover frame's shape, null when the input could not be read. */
    public Bitmap cover;
    public int frameWidth;
    public int frameHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.aty___mycover_zixuan_aty);
        frameWidth = getIntent().getIntExtra("IFVBKG_WIDTH", 0);
        frameHeight = getIntent().getIntExtra("IFVBKG_HEIGHT", 0);
        Bitmap source = readInput();
        if (source != null) {
            cover = cropToFrame(source, frameWidth, frameHeight);
            binding.previewImage.setImageBitmap(cover);
        }
        binding.llReturn.setOnClickListener(v -> finish());
        binding.confirmButton.setOnClickListener(v -> saveAndFinish());
    }

    private Bitmap readInput() {
        try {
            if (getIntent().getIntExtra("COVERIMG_INPUT_TYPE", ImageInputType.URI) == ImageInputType.FILE) {
                return BitmapFactory.decodeFile(getIntent().getStringExtra("COVERIMG_INPUT"));
            }
            Uri uri = getIntent().getParcelableExtra("COVERIMG_INPUT");
            if (uri == null) {
                return null;
            }
            InputStream in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (in != null) {
                in.close();
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Cuts the centre of the image to the frame's width:height ratio and scales it down so that it
     * is no larger than the frame. Without a frame size the image stays as it is.
     */
    public static Bitmap cropToFrame(Bitmap source, int frameWidth, int frameHeight) {
        if (frameWidth <= 0 || frameHeight <= 0) {
            return source;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = (int) ((long) width * frameHeight / frameWidth);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) ((long) height * frameWidth / frameHeight);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, Math.max(1, cropWidth), Math.max(1, cropHeight));
        if (cropped.getWidth() > frameWidth) {
            return Bitmap.createScaledBitmap(cropped, frameWidth, frameHeight, true);
        }
        return cropped;
    }

    private void saveAndFinish() {
        if (cover == null) {
            finish();
            return;
        }
        try {
            File file = RequestManagerFactory.customCoverFile(this);
            File folder = file.getParentFile();
            if (folder != null && !folder.exists()) {
                folder.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                cover.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }
            GalleryState state = GalleryStore.get(this).current();
            state.type = GalleryState.TYPE_CUSTOM;
            state.index = 0;
            state.file = file;
            GalleryStore.get(this).save();
            GalleryStore.get(this).refresh();
            Q71Application.getMainAty().notifyRefresh();
            setResult(Activity.RESULT_OK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
