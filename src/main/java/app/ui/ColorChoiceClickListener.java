/*
 * Handles a tap on one colour swatch. The constructor fixes which swatch this listener serves, and
 * onClick turns that index into an ARGB colour int. It hands the colour to applyColor, which
 * stores it through the activity and then shows it in the binding's preview image. Each swatch
 * needs its own listener instance, since the index never changes after construction.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.config.db.ConfigDefaults;
import app.databinding.ColorPanelBaseBinding;
import com.q71.q71imageshome.main.ConfigMorenzhiAty;

public final class ColorChoiceClickListener implements View.OnClickListener {

    private final ConfigMorenzhiAty activity;
    private final ColorPanelBaseBinding binding;
    /**
     * Swatch position. Values 0 to 14 each have their own case, and any other value, negative or
     * above 14, falls to the default branch.
     */
    private final int index;

    public ColorChoiceClickListener(ConfigMorenzhiAty activity, ColorPanelBaseBinding binding, int index) {
        this.index=index;
        this.activity=activity;
        this.binding=binding;
    }

    @Override
    public final void onClick(View v) {
        // Preset colours come from resources, slots 3..7 from the user's saved custom colours
        switch (index) {
            case 0:
                applyColor(activity.getResources().getColor(2131034527));
                break;
            case 1:
                applyColor(activity.getResources().getColor(2131034495));
                break;
            case 2:
                applyColor(activity.getResources().getColor(2131034502));
                break;
            case 3:
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException for a string it can't read. When it throws, applyColor
                // is never reached, so nothing is saved or previewed.
                applyColor(Color.parseColor(ConfigDefaults.getZdyColor1()));
                break;
            case 4:
                applyColor(Color.parseColor(ConfigDefaults.getZdyColor2()));
                break;
            case 5:
                applyColor(Color.parseColor(ConfigDefaults.getZdyColor3()));
                break;
            case 6:
                applyColor(Color.parseColor(ConfigDefaults.getZdyColor4()));
                break;
            case 7:
                applyColor(Color.parseColor(ConfigDefaults.getZdyColor5()));
                break;
            case 8:
                applyColor(activity.getResources().getColor(2131034519));
                break;
            case 9:
                applyColor(activity.getResources().getColor(2131034524));
                break;
            case 10:
                applyColor(activity.getResources().getColor(2131034514));
                break;
            case 11:
                applyColor(activity.getResources().getColor(2131034508));
                break;
            case 12:
                applyColor(activity.getResources().getColor(2131034511));
                break;
            case 13:
                applyColor(activity.getResources().getColor(2131034496));
                break;
            case 14:
                applyColor(activity.getResources().getColor(2131034517));
                break;
            // Reached for every index outside 0 to 14, so an out-of-range index still yields a
            // colour instead of doing nothing.
            default:
                applyColor(activity.getResources().getColor(2131034528));
                break;
        }
    }

    /**
     * The colour is saved before the preview is updated. A ColorDrawable fills the preview with
     * that single colour, so the preview always shows the last colour passed here.
     */
    private void applyColor(final int color) {
        activity.saveCustomColor(color);
        binding.preview.setImageDrawable(new ColorDrawable(color));
    }

}
