/*
 * Runs one-time setup for several editing screens once their views have measured sizes, choosing
 * the work by the kind given at construction. Each branch first unregisters itself. It then either
 * builds and sizes child views, or computes a fit-to-screen zoom from view and bitmap sizes and
 * writes it into the gesture settings. Two setups take two layout passes: kind 1 registers a kind
 * 0 listener on the view it just created, and the default kind registers a kind 9 listener. Each
 * passes itself as the target, so the follow-up can reach the original object. Several branches
 * read the shared AppGlobals.pendingBitmap, which must already be set when layout runs.
 */
package app.panel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.q71.q71imageshome.R;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyAdjust;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyDoodle;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyJiuge2;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyMosaic;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyPainting;
import com.q71.q71imageshome.controlpanel.ControlPanelAty_Finish;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71cropareaview.Q71CropAreaView;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71doodleview.Q71DoodleView;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71mosaicview.Q71MosaicView;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71paintingview.Q71PaintingView;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import adjust.AdjustState;
import app.ui.AppGlobals;
import crop.CropController;
import com.alexvasilkov.gestures.Settings;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import app.account.MultiTypeHolder;
import app.task.BackgroundTask;
import app.util.AppUtils;
import zoom.ZoomImageView;

/**
 * One-shot layout listener; {@code kind} selects which screen is set up once its views have been measured.
 */
public final class PanelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Selects the branch in onGlobalLayout; kinds 0 and 9 are follow-ups created by this class
     * itself, and any other value without a case (3, 8, or outside 0 to 9) falls through to the
     * crop setup.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and configures: for kinds 0 and 9 it is the listener that
     * registered this one, for 1, 2 and 4 to 7 the matching screen, and otherwise a
     * CropController.
     * A wrong pairing only shows up as a ClassCastException when layout fires.
     */
    public final Object target;

    /**
     * Nothing here checks that kind and the type of target match; callers must pair them as
     * onGlobalLayout expects.
     */
    public PanelLayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every branch removes this listener before doing anything else. Global layout fires on every
     * layout pass, and several branches add views or change layout params, which trigger another
     * pass that would repeat the setup.
     */
    @Override
    public void onGlobalLayout() {
        switch (kind) {
            case 0: {
                // target is the listener of kind 1, whose target is the adjust screen
                PanelLayoutListener parent = (PanelLayoutListener) target;
                ControlPanelAtyAdjust activity = (ControlPanelAtyAdjust) parent.target;
                activity.zoomImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The fit scale is the smaller of two ratios: view width over image-view width,
                // and view height minus 70 dp and both panel heights over image-view height. For a
                // 1080x1920 view at density 3 (70 dp = 210 px), panels of 300 and 200 px and a
                // 1000x2000 image view, min(1.08, 1210/2000) = 0.605. gpuImageView was sized by
                // kind 1, so this branch relies on running after that view has been laid out.
                float min = Math.min(activity.zoomImageView.getWidth() * 1.0f / (activity.gpuImageView.getWidth() * 1.0f),
                        (activity.zoomImageView.getHeight()
                                - activity.getResources().getDisplayMetrics().density * 70.0f
                                - activity.blurPanel.getHeight()
                                - activity.brightnessPanel.getHeight()) * 1.0f
                                / (activity.gpuImageView.getHeight() * 1.0f));
                Settings settings = activity.zoomImageView.getController().getSettings();
                // Zoom limits are scaled from the fit value: with 0.605 the maximum is 2.42, the
                // minimum 0.242 and double tap 1.21. The same 4x, 0.4x and 2x factors recur in
                // every fit branch below.
                settings.setMaxZoom(4.0f * min);
                settings.setMinZoom(0.4f * min);
                settings.setDoubleTapZoom(min * 2.0f);
                // Applied after the limits are written, so the fit value lies between the new
                // minimum and maximum.
                AppUtils.zoomAtCenter(activity.zoomImageView, min);
                return;
            }
            case 1: {
                ControlPanelAtyAdjust activity = (ControlPanelAtyAdjust) target;
                activity.previewLayer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width, height;
                float w = activity.previewLayer.getWidth();
                float h = activity.previewLayer.getHeight();
                // Bitmap aspect ratio; the preview frame is fitted to the layer along its limiting
                // side. A 4000x3000 bitmap (j = 1.333) in a 1080x1500 layer gives 1080x810. A
                // ratio of exactly 1 or below takes the else branch, using the full layer height
                // and a width of j times that height.
                float j = (float) AppGlobals.pendingBitmap.getWidth() / AppGlobals.pendingBitmap.getHeight();
                if (j > 1.0f) {
                    width = (int) w;
                    height = (int) (w / j);
                } else {
                    width = (int) (j * h);
                    height = (int) h;
                }
                // A new ZoomImageView is created on each run and stored on the activity, replacing
                // any earlier one; kind 0 later reads it through activity.zoomImageView. The -1
                // sizes are MATCH_PARENT.
                activity.zoomImageView = new ZoomImageView(activity);
                activity.zoomImageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                Settings settings = activity.zoomImageView.getController().getSettings();
                settings.setPanEnabled(true);
                settings.setZoomEnabled(true);
                settings.setDoubleTapEnabled(true);
                settings.setRotationEnabled(false);
                settings.setRestrictRotation(false);
                settings.setOverzoomFactor(2.0f);
                settings.setFillViewport(true);
                settings.setFitMethod(Settings.Fit.INSIDE);
                settings.setGravity(Gravity.CENTER);
                activity.zoomImageView.getController().updateState();
                // The zoom view is added fully transparent; nothing in this branch changes its
                // alpha again.
                activity.zoomImageView.setAlpha(0.0f);
                activity.previewLayer.addView(activity.zoomImageView);
                // The frame and both of its children get the same fitted width and height. This
                // keeps the bordered preview image and the GPU view exactly on top of each other
                // inside the zoomable view.
                FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(activity)
                        .inflate(R.layout.gesture_imageview_q71_view, null).findViewById(R.id.gesture_44_1);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(width, height));
                activity.zoomImageView.addView(frameLayout);
                activity.previewImage = (ImageView) LayoutInflater.from(activity).
                        inflate(R.layout.imageview_withborder, null).findViewById(R.id.iv_1);
                activity.previewImage.setLayoutParams(new ViewGroup.LayoutParams(width, height));
                // REPEAT in both axes tiles the decoded bitmap across the fitted bounds instead of
                // stretching it.
                Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.background_transparent);
                activity.previewDrawable = new BitmapDrawable(activity.getResources(), bitmap);
                activity.previewDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                activity.previewDrawable.setBounds(0, 0, width, height);
                activity.previewImage.setBackground(activity.previewDrawable);
                frameLayout.addView(activity.previewImage);
                activity.gpuImageView = (GPUImageView) LayoutInflater.from(activity)
                        .inflate(R.layout.gesture_imageview_gpuimageview, null).findViewById(R.id.gesture_gpu_1);
                activity.gpuImageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
                activity.gpuImageView.setBackground(new ColorDrawable(Color.TRANSPARENT));
                activity.gpuImageView.setImage(AppGlobals.pendingBitmap);
                AdjustState adjustState = activity.adjustState;
                GPUImageView gPUImageView = activity.gpuImageView;
                // The off-screen GPUImage gets imageFilter before the GPU view gets viewFilter; the
                // two chains hold the same settings.
                adjustState.gpuImage.setFilter(adjustState.imageFilter);
                gPUImageView.setFilter(adjustState.viewFilter);
                // Added after previewImage, so the GPU view draws above it in the frame.
                frameLayout.addView(activity.gpuImageView);
                // Registered on the new zoom view, which has no size until the next layout pass.
                // Passing this listener as target lets kind 0 reach the activity.
                activity.zoomImageView.getViewTreeObserver().addOnGlobalLayoutListener(new PanelLayoutListener(0, this));
                // Posted on the main looper to run 200 ms later with this listener as its
                // argument; it never runs inside this callback.
                new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTask(10, this), 200L);
                return;
            }
            case 2: {
                ControlPanelAtyDoodle activity = (ControlPanelAtyDoodle) target;
                activity.doodleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Same fit rule as kind 0, but measured against the bitmap's own size and without
                // the 70 dp margin. The available height is the view height minus the preview
                // frame, flip and crop panels. For a 1080x1800 view, panels totalling 400 px and a
                // 2000x1000 bitmap, min(0.54, 1.4) = 0.54.
                float min = Math.min(activity.doodleView.getWidth() * 1.0f / (AppGlobals.pendingBitmap.getWidth() * 1.0f),
                        (activity.doodleView.getHeight() - activity.previewFrame.getHeight()
                                - activity.flipPanel.getHeight() - activity.cropPanel.getHeight()) * 1.0f
                                / (AppGlobals.pendingBitmap.getHeight() * 1.0f));
                Settings settings = activity.doodleView.getController().getSettings();
                settings.setMaxZoom(4.0f * min);
                settings.setMinZoom(0.4f * min);
                settings.setDoubleTapZoom(min * 2.0f);
                AppUtils.zoomImageSafely(activity.doodleView, min);
                Q71DoodleView doodleView = activity.doodleView;
                doodleView.zoomScale = min;
                // The item controller's viewport is set from selfView's current measured width and
                // height.
                Settings D2 = doodleView.itemController.getSettings();
                Q71DoodleView self = doodleView.self;
                int width = self.getWidth();
                int height = self.getHeight();
                D2.setViewport(width, height);
                // Both matrices are reset before the state writes into viewMatrix. savedMatrix then
                // copies it, so the two start out equal, and the state is updated only after the copy.
                Matrix matrix = doodleView.viewMatrix;
                matrix.reset();
                Matrix matrix2 = doodleView.savedMatrix;
                matrix2.reset();
                self.getController().getState().get(matrix);
                matrix2.set(matrix);
                self.getController().updateState();
                // clipBounds spans from the origin to the viewport size read from selfView's own
                // controller settings.
                doodleView.clipBounds = new RectF(0.0f, 0.0f, self.getController().getSettings().getViewportW(),
                        self.getController().getSettings().getViewportH());
                // Called last, once zoomScale, the matrices and clipBounds are all set.
                doodleView.updateNavigationButtons();
                return;
            }
            case 4: {
                // square 3x3 grid of thumbnails
                ControlPanelAtyJiuge2 cpa = (ControlPanelAtyJiuge2) target;
                cpa.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Despite the names, h holds the width, and j ends up as the smaller of width and
                // height.
                float h = cpa.rootLayout.getWidth();
                float j = cpa.rootLayout.getHeight();
                if (h < j) {
                    j = h;
                }
                ViewGroup.LayoutParams layoutParams = cpa.rootLayout.getLayoutParams();
                // The grid is a square of 5/6 of the smaller side; a 1080x1600 root gives j = 1080
                // and side = 900.
                float side = j - (j / 6.0f);
                layoutParams.height = layoutParams.width = (int) side;
                cpa.rootLayout.setLayoutParams(layoutParams);
                // The cell size leaves j/52 for the gaps: (900 - 20.77) / 3 = 293.08, cast to 293.
                // Three cells then use 879 px, leaving 21 px to fall between them.
                float w = (side - (j / 52.0f)) / 3.0f;
                // Nine separate inflations; only the iv_1 view from each is used and later added
                // to rootLayout.
                View cell1 = LayoutInflater.from(cpa).inflate(R.layout.imageview_withborder, null);
                View cell2 = LayoutInflater.from(cpa).inflate(R.layout.imageview_withborder, null);
                View cell3 = LayoutInflater.from(cpa).inflate(R.layout.imageview_withborder, null);
                View cell4 = LayoutInflater.from(cpa).inflate(R.layout.imageview_withborder, null);
                View cell5 = LayoutInflater.from(cpa).inflate(R.layout.imageview_withborder, null);
                View cell6 = LayoutInflater.from(cpa).inflate(R.layout.imageview_withborder, null);
                View cell7 = LayoutInflater.from(cpa).inflate(R.layout.imageview_withborder, null);
                View cell8 = LayoutInflater.from(cpa).inflate(R.layout.imageview_withborder, null);
                View cell9 = LayoutInflater.from(cpa).inflate(R.layout.imageview_withborder, null);
                cpa.thumbView1 = (ImageView) cell1.findViewById(R.id.iv_1);
                cpa.thumbView2 = (ImageView) cell2.findViewById(R.id.iv_1);
                cpa.thumbView3 = (ImageView) cell3.findViewById(R.id.iv_1);
                cpa.thumbView4 = (ImageView) cell4.findViewById(R.id.iv_1);
                cpa.thumbView5 = (ImageView) cell5.findViewById(R.id.iv_1);
                cpa.thumbView6 = (ImageView) cell6.findViewById(R.id.iv_1);
                cpa.thumbView7 = (ImageView) cell7.findViewById(R.id.iv_1);
                cpa.thumbView8 = (ImageView) cell8.findViewById(R.id.iv_1);
                cpa.thumbView9 = (ImageView) cell9.findViewById(R.id.iv_1);
                RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams((int) w, (int) w);
                RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams((int) w, (int) w);
                RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams((int) w, (int) w);
                RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams((int) w, (int) w);
                RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams((int) w, (int) w);
                RelativeLayout.LayoutParams lp6 = new RelativeLayout.LayoutParams((int) w, (int) w);
                RelativeLayout.LayoutParams lp7 = new RelativeLayout.LayoutParams((int) w, (int) w);
                RelativeLayout.LayoutParams lp8 = new RelativeLayout.LayoutParams((int) w, (int) w);
                RelativeLayout.LayoutParams lp9 = new RelativeLayout.LayoutParams((int) w, (int) w);
                // Placement uses RelativeLayout rule constants: 9 left, 10 top, 11 right, 12
                // bottom and 13 center in parent. Pairing an edge with 13, as in 10 with 13, pins
                // that edge and centers along the other axis. Cells 1 to 9 therefore fill the grid
                // row by row from top-left to bottom-right.
                lp1.addRule(10);
                lp1.addRule(9);
                lp2.addRule(10);
                lp2.addRule(13);
                lp3.addRule(10);
                lp3.addRule(11);
                lp4.addRule(9);
                lp4.addRule(13);
                lp5.addRule(13);
                lp6.addRule(11);
                lp6.addRule(13);
                lp7.addRule(12);
                lp7.addRule(9);
                lp8.addRule(12);
                lp8.addRule(13);
                lp9.addRule(12);
                lp9.addRule(11);
                cpa.thumbView1.setLayoutParams(lp1);
                cpa.thumbView2.setLayoutParams(lp2);
                cpa.thumbView3.setLayoutParams(lp3);
                cpa.thumbView4.setLayoutParams(lp4);
                cpa.thumbView5.setLayoutParams(lp5);
                cpa.thumbView6.setLayoutParams(lp6);
                cpa.thumbView7.setLayoutParams(lp7);
                cpa.thumbView8.setLayoutParams(lp8);
                cpa.thumbView9.setLayoutParams(lp9);
                // Click and transition listeners carry the zero-based index 0 to 8, in the same
                // row-by-row order as the views.
                cpa.thumbView1.setOnClickListener(new JiugeSeekClickListener(this, 0));
                cpa.thumbView2.setOnClickListener(new JiugeSeekClickListener(this, 1));
                cpa.thumbView3.setOnClickListener(new JiugeSeekClickListener(this, 2));
                cpa.thumbView4.setOnClickListener(new JiugeSeekClickListener(this, 3));
                cpa.thumbView5.setOnClickListener(new JiugeSeekClickListener(this, 4));
                cpa.thumbView6.setOnClickListener(new JiugeSeekClickListener(this, 5));
                cpa.thumbView7.setOnClickListener(new JiugeSeekClickListener(this, 6));
                cpa.thumbView8.setOnClickListener(new JiugeSeekClickListener(this, 7));
                cpa.thumbView9.setOnClickListener(new JiugeSeekClickListener(this, 8));
                // Each thumbnail gets its own transition request toward the shared gestureImage,
                // stored in transition1 to transition9.
                cpa.transition1 = MultiTypeHolder.ofView(cpa.thumbView1).createRequest(cpa.gestureImage);
                cpa.transition2 = MultiTypeHolder.ofView(cpa.thumbView2).createRequest(cpa.gestureImage);
                cpa.transition3 = MultiTypeHolder.ofView(cpa.thumbView3).createRequest(cpa.gestureImage);
                cpa.transition4 = MultiTypeHolder.ofView(cpa.thumbView4).createRequest(cpa.gestureImage);
                cpa.transition5 = MultiTypeHolder.ofView(cpa.thumbView5).createRequest(cpa.gestureImage);
                cpa.transition6 = MultiTypeHolder.ofView(cpa.thumbView6).createRequest(cpa.gestureImage);
                cpa.transition7 = MultiTypeHolder.ofView(cpa.thumbView7).createRequest(cpa.gestureImage);
                cpa.transition8 = MultiTypeHolder.ofView(cpa.thumbView8).createRequest(cpa.gestureImage);
                cpa.transition9 = MultiTypeHolder.ofView(cpa.thumbView9).createRequest(cpa.gestureImage);
                cpa.transition1.addPositionUpdateListener(new TilePositionListener(0, this));
                cpa.transition2.addPositionUpdateListener(new TilePositionListener(1, this));
                cpa.transition3.addPositionUpdateListener(new TilePositionListener(2, this));
                cpa.transition4.addPositionUpdateListener(new TilePositionListener(3, this));
                cpa.transition5.addPositionUpdateListener(new TilePositionListener(4, this));
                cpa.transition6.addPositionUpdateListener(new TilePositionListener(5, this));
                cpa.transition7.addPositionUpdateListener(new TilePositionListener(6, this));
                cpa.transition8.addPositionUpdateListener(new TilePositionListener(7, this));
                cpa.transition9.addPositionUpdateListener(new TilePositionListener(8, this));
                // Thumbnails show file03 to file11 in order, so cell index n shows file number n +
                // 3; index 0 shows file03.
                AppUtils.loadImageFile(cpa.thumbView1, cpa.file03);
                AppUtils.loadImageFile(cpa.thumbView2, cpa.file04);
                AppUtils.loadImageFile(cpa.thumbView3, cpa.file05);
                AppUtils.loadImageFile(cpa.thumbView4, cpa.file06);
                AppUtils.loadImageFile(cpa.thumbView5, cpa.file07);
                AppUtils.loadImageFile(cpa.thumbView6, cpa.file08);
                AppUtils.loadImageFile(cpa.thumbView7, cpa.file09);
                AppUtils.loadImageFile(cpa.thumbView8, cpa.file10);
                AppUtils.loadImageFile(cpa.thumbView9, cpa.file11);
                // Views are attached only after their layout params are set, so their rules apply
                // on the first layout.
                cpa.rootLayout.addView(cpa.thumbView1);
                cpa.rootLayout.addView(cpa.thumbView2);
                cpa.rootLayout.addView(cpa.thumbView3);
                cpa.rootLayout.addView(cpa.thumbView4);
                cpa.rootLayout.addView(cpa.thumbView5);
                cpa.rootLayout.addView(cpa.thumbView6);
                cpa.rootLayout.addView(cpa.thumbView7);
                cpa.rootLayout.addView(cpa.thumbView8);
                cpa.rootLayout.addView(cpa.thumbView9);
                return;
            }
            case 5: {
                ControlPanelAtyMosaic activity = (ControlPanelAtyMosaic) target;
                activity.mosaicView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Same fit rule as kind 0, subtracting 70 dp plus the header and footer heights
                // from the height.
                float min = Math.min(activity.mosaicView.getWidth() * 1.0f / (AppGlobals.pendingBitmap.getWidth() * 1.0f),
                        (activity.mosaicView.getHeight() - activity.getResources().getDisplayMetrics().density * 70.0f
                                - activity.headerLayout.getHeight() - activity.footerLayout.getHeight()) * 1.0f
                                / (AppGlobals.pendingBitmap.getHeight() * 1.0f));
                Settings settings = activity.mosaicView.getController().getSettings();
                settings.setMaxZoom(4.0f * min);
                settings.setMinZoom(0.4f * min);
                settings.setDoubleTapZoom(min * 2.0f);
                AppUtils.zoomImageSafely(activity.mosaicView, min);
                Q71MosaicView mosaicView = activity.mosaicView;
                mosaicView.scale = min;
                // A new list replaces any earlier one. The order of the adds below fixes the
                // indices: 0 to 3 hold levels 10, 20, 40 and 80, index 4 the blurred copy, and
                // index 5 the unfiltered copy.
                mosaicView.mosaicBitmaps = new ArrayList<>();
                // The drawable's bitmap is copied into a new mutable ARGB_8888 bitmap. That copy
                // is the input to every filter pass and also the last list entry.
                Bitmap bitmap = ((BitmapDrawable) mosaicView.self.getDrawable()).getBitmap().
                        copy(Bitmap.Config.ARGB_8888, true);

                // pre-render the four block sizes, the blurred variant and the original
                Context context = mosaicView.mContext;
                GPUImage imagePipeline = new GPUImage(context);
                // One pipeline and one pixelation filter are reused for all four levels. Each
                // level is set before getBitmapWithFilterApplied runs, so moving a render above
                // its setting would give it the previous level.
                GPUImagePixelationFilter brightnessParams = new GPUImagePixelationFilter();
                imagePipeline.setFilter(brightnessParams);
                brightnessParams.setPixel(10.0f);
                mosaicView.mosaicBitmaps.add(imagePipeline.getBitmapWithFilterApplied(bitmap));
                brightnessParams.setPixel(20.0f);
                mosaicView.mosaicBitmaps.add(imagePipeline.getBitmapWithFilterApplied(bitmap));
                brightnessParams.setPixel(40.0f);
                mosaicView.mosaicBitmaps.add(imagePipeline.getBitmapWithFilterApplied(bitmap));
                brightnessParams.setPixel(80.0f);
                mosaicView.mosaicBitmaps.add(imagePipeline.getBitmapWithFilterApplied(bitmap));
                GPUImage imagePipeline2 = new GPUImage(context);
                // A second pipeline holds a Gaussian blur of size 5.
                GPUImageGaussianBlurFilter blurFilter = new GPUImageGaussianBlurFilter();
                blurFilter.setBlurSize(5.0f);
                imagePipeline2.setFilter(blurFilter);
                mosaicView.mosaicBitmaps.add(imagePipeline2.getBitmapWithFilterApplied(bitmap));
                mosaicView.mosaicBitmaps.add(bitmap);
                // Called only after all six bitmaps are in the list.
                mosaicView.updateButtons();
                return;
            }
            case 6: {
                ControlPanelAtyPainting activity = (ControlPanelAtyPainting) target;
                activity.paintingView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Same fit rule and zoom limits as kind 5.
                float min = Math.min(activity.paintingView.getWidth() * 1.0f / (AppGlobals.pendingBitmap.getWidth() * 1.0f),
                        (activity.paintingView.getHeight() - activity.getResources().getDisplayMetrics().density * 70.0f
                                - activity.headerLayout.getHeight() - activity.footerLayout.getHeight()) * 1.0f
                                / (AppGlobals.pendingBitmap.getHeight() * 1.0f));
                Settings settings = activity.paintingView.getController().getSettings();
                settings.setMaxZoom(4.0f * min);
                settings.setMinZoom(0.4f * min);
                settings.setDoubleTapZoom(min * 2.0f);
                AppUtils.zoomImageSafely(activity.paintingView, min);
                Q71PaintingView q71PaintingView = activity.paintingView;
                q71PaintingView.scale = min;
                new RectF(0.0f, 0.0f, q71PaintingView.self.getController().getSettings().getViewportW(),
                        q71PaintingView.self.getController().getSettings().getViewportH());
                q71PaintingView.updateButtons();
                return;
            }
            case 7: {
                ControlPanelAty_Finish activity = (ControlPanelAty_Finish) target;
                activity.binding.gestureImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Uses a 90 dp margin and three bar heights; the binding fields are cast to their
                // concrete view types at each use.
                float min = Math.min(activity.binding.gestureImageView.getWidth() * 1.0f
                                / (AppGlobals.pendingBitmap.getWidth() * 1.0f),
                        (activity.binding.gestureImageView.getHeight()
                                - activity.getResources().getDisplayMetrics().density * 90.0f
                                - activity.binding.firstLayout.getHeight()
                                - activity.binding.fourthLayout.getHeight()
                                - activity.binding.sixthLayout.getHeight()) * 1.0f
                                / (AppGlobals.pendingBitmap.getHeight() * 1.0f));
                Settings settings = activity.binding.gestureImageView.getController().getSettings();
                settings.setMaxZoom(4.0f * min);
                settings.setMinZoom(0.4f * min);
                settings.setDoubleTapZoom(min * 2.0f);
                AppUtils.zoomImageSafely(activity.binding.gestureImageView, min);
                return;
            }
            case 9: {
                // target is the listener of the default kind, whose target is the crop controller
                PanelLayoutListener parent = (PanelLayoutListener) target;
                CropController cropController = (CropController) parent.target;
                cropController.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Both views become visible here, after the default branch has sized the crop
                // layout.
                cropController.container.setVisibility(View.VISIBLE);
                cropController.cropLayout.setVisibility(View.VISIBLE);
                // The minimum crop size is half the bottom-right handle plus 6 px; a 48 px handle
                // gives 30.
                cropController.minWidth = (cropController.handleBottomRight.getWidth() / 2.0f) + 6.0f;
                cropController.minHeight = (cropController.handleBottomRight.getHeight() / 2.0f) + 6.0f;
                return;
            }
            default: {
                CropController cropController = (CropController) target;
                cropController.cropLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Q71CropAreaView cropArea = cropController.cropArea;
                // inset is the crop area's border width. extraWidth adds two widths and one height
                // of gridBar7, plus the inset truncated to int; extraHeight does the same with two
                // heights and one width of gridBar8. A 10x4 gridBar7 with inset 2.5 gives 20 + 4 +
                // 2 = 26.
                cropController.inset = cropArea.getBorderWidth();
                cropController.extraWidth = (cropController.gridBar7.getWidth() * 2) + cropController.gridBar7.getHeight() + (int) cropController.inset;
                cropController.extraHeight = (cropController.gridBar8.getHeight() * 2) + cropController.gridBar8.getWidth() + (int) cropController.inset;
                // Colors are applied before the mask type is copied and the area invalidated, so
                // the redraw sees both.
                cropController.applyColors();
                // maskType and lastMaskType are both set to the controller's value, making them
                // equal.
                cropArea.lastMaskType = cropArea.maskType = cropController.maskType;
                cropArea.invalidate();
                cropController.updateHandleVisibility();
                GestureImageView imageView = cropController.imageView;
                // Gesture switches follow the controller flags: lockWidth drives panning,
                // lockHeight both zoom and double tap, and lockAspect rotation.
                imageView.getController().getSettings().setPanEnabled(cropController.lockWidth);
                imageView.getController().getSettings().setZoomEnabled(cropController.lockHeight);
                imageView.getController().getSettings().setDoubleTapEnabled(cropController.lockHeight);
                imageView.getController().getSettings().setRotationEnabled(cropController.lockAspect);
                cropController.updateLayoutSize();
                // Registered after updateLayoutSize, so the kind 9 follow-up runs on the
                // container's next layout pass, with this listener as target to reach the
                // controller.
                cropController.container.getViewTreeObserver().addOnGlobalLayoutListener(new PanelLayoutListener(9, this));
                return;
            }
        }
    }
}
