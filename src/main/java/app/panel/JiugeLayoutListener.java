/*
 * Runs once, after the activity's viewport frame is first laid out and view sizes are known, and
 * sets up the crop editor. It builds the CropController from the config overrides and fixes a 1:1
 * aspect. It keeps a transformed copy of the pending bitmap as sourceDrawable and sets two
 * controller limits relative to the current zoom (getZoom()). Finally it attaches the two-page
 * EditPagerAdapter to the tab pager.
 */
package app.panel;

import com.q71.q71imageshome.R;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyJiuge1;

import imaging.BitmapTransform;
import app.config.db.ConfigDefaults;
import app.ui.AppGlobals;
import app.ads.init.CompositeHandler;
import crop.CropController;

public final class JiugeLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
    public final ControlPanelAtyJiuge1 jiugeActivity;

    public JiugeLayoutListener(ControlPanelAtyJiuge1 activity) {
        this.jiugeActivity = activity;
    }

    @Override
    public void onGlobalLayout() {
        ControlPanelAtyJiuge1 activity = this.jiugeActivity;
        // The listener removes itself first, so later layout passes do not build a second
        // controller or reset the pager.
        activity.viewportFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.toolController = new CropController(activity, activity.imageView, activity.cropView, activity.bottomPanel, ConfigDefaults.getShoubingColorOverride(), 2, ConfigDefaults.isShoubingAvailableOverride(), ConfigDefaults.isFreepanAvailableOverride(), ConfigDefaults.isFreezoomAvailableOverride(), ConfigDefaults.isFreerotateAvailableOverride());
        activity.toolController.initViews();
        activity.toolController.setAspect(1.0f);
        // sourceDrawable is the image that the compare toggle in EditActionClickListener restores
        // when ready is false.
        activity.sourceDrawable = new android.graphics.drawable.BitmapDrawable(activity.getResources(), BitmapTransform.transform(AppGlobals.pendingBitmap));
        // setMaxZoom and setDoubleTapZoom are both scaled from the zoom (getZoom()) read here. For
        // example, if the zoom is 1.5, setMaxZoom becomes 6.0 and setDoubleTapZoom becomes 0.6.
        float defaultZoom = activity.imageView.getController().getState().getZoom();
        activity.imageView.getController().getSettings().setMaxZoom(4.0f * defaultZoom);
        activity.imageView.getController().getSettings().setDoubleTapZoom(0.4f * defaultZoom);
        activity.tabLayout = (com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tl_tabs1);
        activity.viewPager = (androidx.viewpager2.widget.ViewPager2) activity.findViewById(R.id.vp_pager1);
        // The adapter is attached only after toolController exists, because
        // EditViewHolder.updateIcons reads its flags as soon as a holder is constructed.
        activity.viewPager.setAdapter(new EditPagerAdapter(activity));
        // With swiping disabled, the page changes only through code, such as the tab link set up
        // on the next line.
        activity.viewPager.setUserInputEnabled(false);
        new com.google.android.material.tabs.TabLayoutMediator(activity.tabLayout, activity.viewPager, new CompositeHandler(7)).attach();
    }
}
