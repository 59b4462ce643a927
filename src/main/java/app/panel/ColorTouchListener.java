/*
 * Implements press-and-hold comparison on two editing screens. While a finger is down, the screen
 * shows the unedited image and paints its icon and texts in a fixed color resource. On release or
 * cancel, it restores the edited image and the color resolved from ThemeColors. With actionId 0
 * it casts the activity to ControlPanelAtyAdjust and swaps GPU filters on its GPUImage and
 * GPUImageView. With any other id it casts to ControlPanelAtyFilter and swaps the preview between
 * originalBitmap and workingBitmap, so the id must match the activity type or the cast throws
 * ClassCastException.
 */
package app.panel;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import adjust.AdjustState;
import colors.ThemeColors;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyAdjust;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyFilter;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public final class ColorTouchListener implements View.OnTouchListener {
    public final int actionId;
    public final AppCompatActivity activity;

    public ColorTouchListener(AppCompatActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Both branches return true, consuming the touch so that the rest of the gesture, up to
        // release or cancel, is delivered to this listener.
        switch (actionId) {
            case 0:

                ControlPanelAtyAdjust adjustInstance = (ControlPanelAtyAdjust) this.activity;
                // The action is compared as raw values: 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is
                // ACTION_CANCEL. A move or any other action changes nothing.
                int action1 = event.getAction();
                if (action1 != 0) {
                    // Cancel is treated like release so the edited view comes back even when the
                    // gesture is taken away, for example by a parent intercepting it.
                    if (action1 == 1 || action1 == 3) {
                        // The tint is applied only when a drawable was set, but the text colors
                        // and filter restore happen either way. The theme color attribute is
                        // resolved afresh for each widget on every release.
                        Drawable drawable = adjustInstance.tintDrawable;
                        if (drawable != null) {
                            DrawableCompat.setTint(drawable, ContextCompat.getColor(adjustInstance, ThemeColors.getInstance().resolveColorAttr(adjustInstance).resourceId));
                            adjustInstance.tintIcon.setImageDrawable(adjustInstance.tintDrawable);
                        }
                        adjustInstance.titleText.setTextColor(adjustInstance.getResources().getColor(ThemeColors.getInstance().resolveColorAttr(adjustInstance).resourceId));
                        adjustInstance.hintText.setTextColor(adjustInstance.getResources().getColor(ThemeColors.getInstance().resolveColorAttr(adjustInstance).resourceId));
                        AdjustState state = adjustInstance.adjustState;
                        GPUImageView imageView = adjustInstance.gpuImageView;
                        // Puts back the filters kept in AdjustState, imageFilter on the GPUImage
                        // and viewFilter on the view, undoing the pass-through filter swap made on press.
                        state.gpuImage.setFilter(state.imageFilter);
                        imageView.setFilter(state.viewFilter);
                        adjustInstance.gpuImageView.requestRender();
                    }
                } else {
                    Drawable drawable = adjustInstance.tintDrawable;
                    if (drawable != null) {
                        DrawableCompat.setTint(drawable, ContextCompat.getColor(adjustInstance, 2131034502));
                        adjustInstance.tintIcon.setImageDrawable(adjustInstance.tintDrawable);
                    }
                    adjustInstance.titleText.setTextColor(adjustInstance.getResources().getColor(2131034502));
                    adjustInstance.hintText.setTextColor(adjustInstance.getResources().getColor(2131034502));

                    // While pressed, show the image without adjustments
                    AdjustState state = adjustInstance.adjustState;
                    GPUImageView imageView = adjustInstance.gpuImageView;
                    // A separate pass-through GPUImageFilter instance is created for each of the two targets rather
                    // than one shared between them.
                    state.gpuImage.setFilter(new GPUImageFilter());
                    imageView.setFilter(new GPUImageFilter());
                    adjustInstance.gpuImageView.requestRender();
                }

                return true;
            default:

                ControlPanelAtyFilter filterInstance = (ControlPanelAtyFilter) this.activity;
                int action = event.getAction();
                if (action != 0) {
                    if (action == 1 || action == 3) {
                        // Release path of the filter screen: restores the theme color on the icon
                        // and both texts, then shows workingBitmap in the preview again.
                        Drawable drawable = filterInstance.tintIcon;
                        if (drawable != null) {
                            DrawableCompat.setTint(drawable, ContextCompat.getColor(filterInstance, ThemeColors.getInstance().resolveColorAttr(filterInstance).resourceId));
                            filterInstance.rightImage.setImageDrawable(filterInstance.tintIcon);
                        }

                        filterInstance.nameText.setTextColor(filterInstance.getResources().getColor(ThemeColors.getInstance().resolveColorAttr(filterInstance).resourceId));
                        filterInstance.valueText.setTextColor(filterInstance.getResources().getColor(ThemeColors.getInstance().resolveColorAttr(filterInstance).resourceId));
                        filterInstance.previewImage.setImageBitmap(filterInstance.workingBitmap);
                    }
                } else {
                    Drawable drawable = filterInstance.tintIcon;
                    if (drawable != null) {
                        DrawableCompat.setTint(drawable, ContextCompat.getColor(filterInstance, 2131034502));
                        filterInstance.rightImage.setImageDrawable(filterInstance.tintIcon);
                    }

                    filterInstance.nameText.setTextColor(filterInstance.getResources().getColor(2131034502));
                    filterInstance.valueText.setTextColor(filterInstance.getResources().getColor(2131034502));
                    // During the press the preview shows originalBitmap; the release branch above
                    // switches back to workingBitmap.
                    filterInstance.previewImage.setImageBitmap(filterInstance.originalBitmap);
                }

                return true;
        }
    }
}
