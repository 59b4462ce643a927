/*
 * Runs one-time setup of the edit screen once its viewport frame has been laid out. It builds the
 * CropController from ConfigDefaults values and keeps a transformed copy of
 * AppGlobals.pendingBitmap as sourceDrawable. It then sets two controller settings from one
 * image-controller value and attaches CropPagerAdapter to the pager, linked to the tab layout. The
 * controller must exist before the pager adapter, because ToolPanelViewHolder reads
 * activity.toolController while it is being constructed.
 */
package app.panel;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewTreeObserver;

import com.q71.q71imageshome.R;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyEdit;

import app.ads.AdManager;
import app.config.db.ConfigDefaults;
import app.ui.AppGlobals;
import crop.CropController;
import imaging.BitmapTransform;
import com.alexvasilkov.gestures.Settings;
import com.google.android.material.tabs.TabLayoutMediator;

public final class EditLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ControlPanelAtyEdit editActivity;

    public EditLayoutListener(ControlPanelAtyEdit atyEdit) {
        this.editActivity = atyEdit;
    }

    @Override
    public final void onGlobalLayout() {
        ControlPanelAtyEdit activity = this.editActivity;
        // Removed first because onGlobalLayout fires on every layout pass; without this the
        // controller, drawable and adapter would be rebuilt each time.
        activity.viewportFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        

        activity.toolController = new CropController(
                activity,
                activity.imageView,
                activity.cropView,
                activity.bottomPanel,
                ConfigDefaults.getShoubingColor(),
                ConfigDefaults.getWanggexianCount(),
                ConfigDefaults.isShoubingAvailable(),
                ConfigDefaults.isFreepanAvailable(),
                ConfigDefaults.isFreezoomAvailable(),
                ConfigDefaults.isFreerotateAvailable());
        activity.toolController.initViews();
        

        // Kept so the image toggle (action 18 in CropRatioClickListener) can switch the view back
        // to this transformed drawable.
        activity.sourceDrawable = new BitmapDrawable(
                activity.getResources(),
                BitmapTransform.transform(AppGlobals.pendingBitmap));
        

        // Zoom limits are derived from the current zoom of the image
        float density = activity.imageView.getController().getState().getZoom();
        Settings settings = activity.imageView.getController().getSettings();
        // Both settings scale with the same value and keep a tenfold spread: at 2.0, the max zoom becomes 8.0
        // and the double-tap zoom becomes 0.8.
        settings.setMaxZoom(density * 4.0f);
        settings.setDoubleTapZoom(density * 0.4f);
        

        activity.tabLayout = activity.findViewById(R.id.tab_crop_modes);
        activity.viewPager = activity.findViewById(R.id.vp_crop_panels);
        activity.viewPager.setAdapter(new CropPagerAdapter(activity));
        // Swiping between crop pages is disabled, so the user cannot change the page with a drag
        // gesture.
        activity.viewPager.setUserInputEnabled(false);
        
        TabLayoutMediator mediator = new TabLayoutMediator(
                activity.tabLayout,
                activity.viewPager,
                new AdManager(6));
        mediator.attach();
    }
}
