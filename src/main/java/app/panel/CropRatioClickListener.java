/*
 * Performs every tool-page button action that ToolPanelViewHolder wires up, with the action code
 * fixed per button at construction. It reaches the edit activity through holder.adapter.activity.
 * There it changes the CropController's flags, aspect, color or mask state, or the
 * GestureImageView's zoom, rotation or drawable. It then asks the holder to refresh its toggle
 * icons or ratio highlight. Ratio buttons also set CropPagerAdapter.mode, which
 * refreshPanelVisibility reads to pick the single visible highlight panel, and write the ratio
 * name into tab 2 of the tab layout.
 */
package app.panel;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyEdit;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71cropareaview.Q71CropAreaView;

import app.ui.AppGlobals;
import app.util.AppUtils;
import crop.CropController;

public final class CropRatioClickListener implements View.OnClickListener {
    /**
     * Action code from 0 to 21; 22 and any other value fall to the default branch, which toggles
     * lockWidth.
     */
    public final int action;
    public final ToolPanelViewHolder holder;

    public CropRatioClickListener(ToolPanelViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Flips lockHeight and copies it into both setZoomEnabled and setDoubleTapEnabled on the
            // image controller, so the gesture setting and the toggle icon stay in step.
            case 0:
                ToolPanelViewHolder toolPanelViewHolder1 = this.holder;
                CropController cropController1 = toolPanelViewHolder1.adapter.activity.toolController;
                cropController1.lockHeight = !cropController1.lockHeight;
                GestureImageView imageView1 = cropController1.imageView;
                imageView1.getController().getSettings().setZoomEnabled(cropController1.lockHeight);
                imageView1.getController().getSettings().setDoubleTapEnabled(cropController1.lockHeight);
                toolPanelViewHolder1.refreshToggleIcons();
                break;
                
            // Same pattern for lockAspect, mirrored into setRotationEnabled alone.
            case 1:
                ToolPanelViewHolder toolPanelViewHolder2 = this.holder;
                CropController cropController2 = toolPanelViewHolder2.adapter.activity.toolController;
                cropController2.lockAspect = !cropController2.lockAspect;
                cropController2.imageView.getController().getSettings().setRotationEnabled(cropController2.lockAspect);
                toolPanelViewHolder2.refreshToggleIcons();
                break;
                
            // Free ratio: aspect 0.0 goes straight to setAspect without the hide, resize and show
            // steps the fixed ratios use, and mode becomes 1.
            case 2:
                ToolPanelViewHolder toolPanelViewHolder3 = this.holder;
                CropPagerAdapter cropPagerAdapter3 = toolPanelViewHolder3.adapter;
                cropPagerAdapter3.activity.tabLayout.getTabAt(2).setText("自由比例");
                cropPagerAdapter3.activity.toolController.setAspect(0.0f);
                cropPagerAdapter3.mode = 1;
                toolPanelViewHolder3.refreshPanelVisibility();
                break;
                
            // Every fixed-ratio case from here on keeps one order: the crop area is hidden, the
            // aspect set, updateLayoutSize called, and only then the crop area shown again.
            case 3:
                ToolPanelViewHolder toolPanelViewHolder4 = this.holder;
                CropPagerAdapter cropPagerAdapter4 = toolPanelViewHolder4.adapter;
                cropPagerAdapter4.activity.tabLayout.getTabAt(2).setText("原图比例");
                cropPagerAdapter4.activity.toolController.setCropVisible(false, false);
                ControlPanelAtyEdit activity4 = cropPagerAdapter4.activity;
                // The ratio is getImageW() divided by getImageH(); for example, 4000 and 3000 give 1.3333.
                // Multiplying by 1.0f makes this a float division even if both fields are
                // integers, so 4000/3000 does not truncate to 1.
                float aspect4 = (activity4.imageView.getController().getSettings().getImageW() * 1.0f) /
                               (cropPagerAdapter4.activity.imageView.getController().getSettings().getImageH() * 1.0f);
                activity4.toolController.setAspect(aspect4);
                cropPagerAdapter4.activity.toolController.updateLayoutSize();
                cropPagerAdapter4.activity.toolController.setCropVisible(true, true);
                cropPagerAdapter4.mode = 2;
                toolPanelViewHolder4.refreshPanelVisibility();
                break;
                
            case 4:
                ToolPanelViewHolder toolPanelViewHolder5 = this.holder;
                CropPagerAdapter cropPagerAdapter5 = toolPanelViewHolder5.adapter;
                cropPagerAdapter5.activity.tabLayout.getTabAt(2).setText("屏幕比例");
                cropPagerAdapter5.activity.toolController.setCropVisible(false, false);
                ControlPanelAtyEdit activity5 = cropPagerAdapter5.activity;
                Resources resources5 = activity5.getResources();
                // Screen width over height in pixels at click time: a 1080 by 2340 portrait screen
                // gives about 0.4615, and rotating the device changes the result on the next
                // click.
                float aspect5 = (resources5.getDisplayMetrics().widthPixels * 1.0f) /
                               (cropPagerAdapter5.activity.getResources().getDisplayMetrics().heightPixels * 1.0f);
                activity5.toolController.setAspect(aspect5);
                cropPagerAdapter5.activity.toolController.updateLayoutSize();
                cropPagerAdapter5.activity.toolController.setCropVisible(true, true);
                cropPagerAdapter5.mode = 3;
                toolPanelViewHolder5.refreshPanelVisibility();
                break;
                
            case 5:
                ToolPanelViewHolder toolPanelViewHolder6 = this.holder;
                CropPagerAdapter cropPagerAdapter6 = toolPanelViewHolder6.adapter;
                cropPagerAdapter6.activity.tabLayout.getTabAt(2).setText("1 : 1");
                cropPagerAdapter6.activity.toolController.setCropVisible(false, false);
                // An aspect of 1.0 gives equal width and height; mode 4 makes
                // refreshPanelVisibility move the highlight.
                cropPagerAdapter6.activity.toolController.setAspect(1.0f);
                cropPagerAdapter6.activity.toolController.updateLayoutSize();
                cropPagerAdapter6.activity.toolController.setCropVisible(true, true);
                cropPagerAdapter6.mode = 4;
                toolPanelViewHolder6.refreshPanelVisibility();
                break;
                
            case 6:
                ToolPanelViewHolder toolPanelViewHolder7 = this.holder;
                CropPagerAdapter cropPagerAdapter7 = toolPanelViewHolder7.adapter;
                cropPagerAdapter7.activity.tabLayout.getTabAt(2).setText("3 : 2");
                cropPagerAdapter7.activity.toolController.setCropVisible(false, false);
                // 1.5 is 3 divided by 2. The tab label and mode are set in the same branch, so the
                // tab text and the highlighted panel always agree.
                cropPagerAdapter7.activity.toolController.setAspect(1.5f);
                cropPagerAdapter7.activity.toolController.updateLayoutSize();
                cropPagerAdapter7.activity.toolController.setCropVisible(true, true);
                cropPagerAdapter7.mode = 5;
                toolPanelViewHolder7.refreshPanelVisibility();
                break;
                
            case 7:
                ToolPanelViewHolder toolPanelViewHolder8 = this.holder;
                CropPagerAdapter cropPagerAdapter8 = toolPanelViewHolder8.adapter;
                cropPagerAdapter8.activity.tabLayout.getTabAt(2).setText("2 : 3");
                cropPagerAdapter8.activity.toolController.setCropVisible(false, false);
                // 0.6666667 is the float nearest 2/3, the reciprocal of the 3 : 2 value above.
                cropPagerAdapter8.activity.toolController.setAspect(0.6666667f);
                cropPagerAdapter8.activity.toolController.updateLayoutSize();
                cropPagerAdapter8.activity.toolController.setCropVisible(true, true);
                cropPagerAdapter8.mode = 6;
                toolPanelViewHolder8.refreshPanelVisibility();
                break;
                
            case 8:
                ToolPanelViewHolder toolPanelViewHolder9 = this.holder;
                CropPagerAdapter cropPagerAdapter9 = toolPanelViewHolder9.adapter;
                cropPagerAdapter9.activity.tabLayout.getTabAt(2).setText("4 : 3");
                cropPagerAdapter9.activity.toolController.setCropVisible(false, false);
                // 1.3333334 is the float nearest 4/3.
                cropPagerAdapter9.activity.toolController.setAspect(1.3333334f);
                cropPagerAdapter9.activity.toolController.updateLayoutSize();
                cropPagerAdapter9.activity.toolController.setCropVisible(true, true);
                cropPagerAdapter9.mode = 7;
                toolPanelViewHolder9.refreshPanelVisibility();
                break;
                
            case 9:
                ToolPanelViewHolder toolPanelViewHolder10 = this.holder;
                CropPagerAdapter cropPagerAdapter10 = toolPanelViewHolder10.adapter;
                cropPagerAdapter10.activity.tabLayout.getTabAt(2).setText("3 : 4");
                cropPagerAdapter10.activity.toolController.setCropVisible(false, false);
                // 0.75 is exactly 3/4, the reciprocal of the 4 : 3 value.
                cropPagerAdapter10.activity.toolController.setAspect(0.75f);
                cropPagerAdapter10.activity.toolController.updateLayoutSize();
                cropPagerAdapter10.activity.toolController.setCropVisible(true, true);
                cropPagerAdapter10.mode = 8;
                toolPanelViewHolder10.refreshPanelVisibility();
                break;
                
            // Zoom in: getZoom() times 1.2 is passed to AppUtils.zoomImage, so 2.0 becomes 2.4.
            // Repeated clicks compound: 2.0, 2.4, 2.88.
            case 10:
                GestureImageView imageView10 = this.holder.adapter.activity.imageView;
                AppUtils.zoomImage(imageView10, imageView10.getController().getState().getZoom() * 1.2f);
                break;
                
            case 11:
                ToolPanelViewHolder toolPanelViewHolder11 = this.holder;
                CropPagerAdapter cropPagerAdapter11 = toolPanelViewHolder11.adapter;
                cropPagerAdapter11.activity.tabLayout.getTabAt(2).setText("16 : 9");
                cropPagerAdapter11.activity.toolController.setCropVisible(false, false);
                // 1.7777778 is the float nearest 16/9. Mode continues at 9 after case 9's 8,
                // because action code 10 is zoom in and sets no mode.
                cropPagerAdapter11.activity.toolController.setAspect(1.7777778f);
                cropPagerAdapter11.activity.toolController.updateLayoutSize();
                cropPagerAdapter11.activity.toolController.setCropVisible(true, true);
                cropPagerAdapter11.mode = 9;
                toolPanelViewHolder11.refreshPanelVisibility();
                break;
                
            case 12:
                ToolPanelViewHolder toolPanelViewHolder12 = this.holder;
                CropPagerAdapter cropPagerAdapter12 = toolPanelViewHolder12.adapter;
                cropPagerAdapter12.activity.tabLayout.getTabAt(2).setText("9 : 16");
                cropPagerAdapter12.activity.toolController.setCropVisible(false, false);
                // 0.5625 is exactly 9/16.
                cropPagerAdapter12.activity.toolController.setAspect(0.5625f);
                cropPagerAdapter12.activity.toolController.updateLayoutSize();
                cropPagerAdapter12.activity.toolController.setCropVisible(true, true);
                cropPagerAdapter12.mode = 10;
                toolPanelViewHolder12.refreshPanelVisibility();
                break;
                
            case 13:
                ToolPanelViewHolder toolPanelViewHolder13 = this.holder;
                CropPagerAdapter cropPagerAdapter13 = toolPanelViewHolder13.adapter;
                cropPagerAdapter13.activity.tabLayout.getTabAt(2).setText("A4比例");
                cropPagerAdapter13.activity.toolController.setCropVisible(false, false);
                // The A3 value 1.4141414 in the next case is exactly twice this A4 value.
                cropPagerAdapter13.activity.toolController.setAspect(0.7070707f);
                cropPagerAdapter13.activity.toolController.updateLayoutSize();
                cropPagerAdapter13.activity.toolController.setCropVisible(true, true);
                cropPagerAdapter13.mode = 11;
                toolPanelViewHolder13.refreshPanelVisibility();
                break;
                
            case 14:
                ToolPanelViewHolder toolPanelViewHolder14 = this.holder;
                CropPagerAdapter cropPagerAdapter14 = toolPanelViewHolder14.adapter;
                cropPagerAdapter14.activity.tabLayout.getTabAt(2).setText("A3比例");
                cropPagerAdapter14.activity.toolController.setCropVisible(false, false);
                cropPagerAdapter14.activity.toolController.setAspect(1.4141414f);
                cropPagerAdapter14.activity.toolController.updateLayoutSize();
                cropPagerAdapter14.activity.toolController.setCropVisible(true, true);
                cropPagerAdapter14.mode = 12;
                toolPanelViewHolder14.refreshPanelVisibility();
                break;
                
            case 15:
                GestureImageView imageView15 = this.holder.adapter.activity.imageView;
                // Zoom out by 0.8, so 2.0 becomes 1.6. Zooming in and then out gives 2.0 × 1.2 ×
                // 0.8 = 1.92, not the starting value.
                AppUtils.zoomImage(imageView15, imageView15.getController().getState().getZoom() * 0.8f);
                break;
                
            case 16:
                GestureImageView imageView16 = this.holder.adapter.activity.imageView;
                // Direction code 1 goes to AppUtils.rotateImage unchanged; case 17 passes 2 for
                // the other button.
                AppUtils.rotateImage(imageView16, 1);
                break;
                
            case 17:
                GestureImageView imageView17 = this.holder.adapter.activity.imageView;
                AppUtils.rotateImage(imageView17, 2);
                break;
                
            case 18:
                ToolPanelViewHolder toolPanelViewHolder18 = this.holder;
                ControlPanelAtyEdit activity18 = toolPanelViewHolder18.adapter.activity;
                // ready picks which image to show and is flipped afterwards, so clicks alternate.
                // With ready true, the current AppGlobals.pendingBitmap is wrapped in a new
                // drawable; with ready false, the transformed sourceDrawable built by
                // EditLayoutListener is shown.
                if (activity18.ready) {
                    Drawable drawable18 = new BitmapDrawable(
                            toolPanelViewHolder18.adapter.activity.getResources(),
                            AppGlobals.pendingBitmap);
                    activity18.imageView.setImageDrawable(drawable18);
                } else {
                    activity18.imageView.setImageDrawable(activity18.sourceDrawable);
                }
                toolPanelViewHolder18.adapter.activity.ready = !toolPanelViewHolder18.adapter.activity.ready;
                break;
                
            case 19:
                CropController toolController = this.holder.adapter.activity.toolController;
                // colorMode steps 0, 1, 0, 1; any value above 1 goes back to 0 before applyColors
                // runs.
                toolController.colorMode++;
                if (toolController.colorMode > 1) {
                    toolController.colorMode = 0;
                }
                toolController.applyColors();
                break;
                
            case 20:
                // Cycle through the six mask types
                CropController toolController2 = this.holder.adapter.activity.toolController;
                // Modulo 6 wraps 5 back to 0. The same value goes to the controller and to both
                // mask fields of the crop area, and invalidate redraws it with the new mask.
                int newMaskType = (toolController2.maskType + 1) % 6;
                toolController2.maskType = newMaskType;
                Q71CropAreaView cropArea = toolController2.cropArea;
                cropArea.maskType = newMaskType;
                cropArea.displayMaskType = newMaskType;
                cropArea.invalidate();
                break;
                
            case 21:
                ToolPanelViewHolder toolPanelViewHolder21 = this.holder;
                CropController cropController21 = toolPanelViewHolder21.adapter.activity.toolController;
                // Flips showHandles; updateHandleVisibility applies it to the crop area and
                // refreshToggleIcons updates handlesIcon.
                cropController21.showHandles = !cropController21.showHandles;
                cropController21.updateHandleVisibility();
                toolPanelViewHolder21.refreshToggleIcons();
                break;
                
            default:
                // Reached by code 22 from pref_vertical: flips lockWidth and mirrors it into setPanEnabled,
                // then refreshes the icons.
                ToolPanelViewHolder toolPanelViewHolder = this.holder;
                CropController cropController = toolPanelViewHolder.adapter.activity.toolController;
                cropController.lockWidth = !cropController.lockWidth;
                GestureImageView imageView = cropController.imageView;
                imageView.getController().getSettings().setPanEnabled(cropController.lockWidth);
                toolPanelViewHolder.refreshToggleIcons();
                break;
        }
    }
}
