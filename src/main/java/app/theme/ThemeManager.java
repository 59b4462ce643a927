/*
 * Chooses and applies the app's colour theme to an activity. A lazily created shared instance
 * keeps a theme index: on the first applyTheme call it is read from preferences, with one stored
 * value replaced by a random pick, and then kept for later calls. Each call maps the index to a
 * style, sets it on the activity, either resolves a set of colour attributes into the shared
 * ThemeColors object or asks it to reset, and finally sets the window background and adds a window
 * flag.
 */
package app.theme;

import android.app.Activity;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import androidx.core.util.Pair;

import com.q71.q71lib.R;

import colors.ThemeColors;

import mode.CanvasSizeMode;

import java.util.Random;

public final class ThemeManager {
    /**
     * Created on demand by getInstance; the lock is the ThemeColors class object rather than this
     * class, so it is shared with any other code locking on ThemeColors.
     */
    public static ThemeManager instance;
    /**
     * Zero means not yet resolved; applyTheme then loads it, and it keeps that value afterwards.
     */
    public int themeIndex;

    public ThemeManager() {
    }

    /**
     * A non-zero index skips the preference lookup, and applyTheme then reloads colours only when
     * asked.
     */
    public ThemeManager(int themeIndex) {
        this.themeIndex = themeIndex;
    }

    public static ThemeManager getInstance() {
        if(ThemeManager.instance == null) {
            Class lockClass = ThemeColors.class;
            synchronized(lockClass) {
                if(ThemeManager.instance == null) {
                    ThemeManager.instance = new ThemeManager();
                }
            }
        }

        return ThemeManager.instance;
    }

    public void applyTheme(Activity activity, int barStyle, boolean reloadColors) {
        // The local copy doubles as a flag: 1 when this call resolved the index, 0 when it was
        // already set; it becomes the Pair's boolean.
        int themeIndex = this.themeIndex;
        if(themeIndex == 0) {
            int[] themeIds = CanvasSizeMode.values(32);
            int theme = com.google.android.material.sidesheet.a.n(activity).getInt("SP_CURRENT_THEME", 0);
            // A stored position outside the id array falls back to position 0; with an array of n
            // ids, -1 or n both pick the first id.
            if(theme < 0 || theme >= CanvasSizeMode.values(32).length) {
                theme = 0;
            }

            this.themeIndex = themeIds[theme];
            // this stored theme stands for a random pick
            if(this.themeIndex == 0x11) {
                // A random position from 0 to length minus 1; the id found there is stored in the
                // field, so later calls reuse this pick instead of drawing again, and nothing is
                // written back to preferences.
                theme = new Random().nextInt(CanvasSizeMode.values(32).length);
                this.themeIndex = CanvasSizeMode.values(32)[theme];
            }

            themeIndex = 1;
        }
        else {
            themeIndex = 0;
        }

        int theme = 0;
        // Kinds with no case, including any unknown value, fall to the default night-gray style;
        // Java matches cases by value, so the default being listed first does not matter. Kinds 2
        // and 16 both give the red style.
        switch(CanvasSizeMode.ordinal(this.themeIndex)) {
            default: {
                theme = R.style.Q71ThemeNightGray;
                break;
            }
            case 2: {
                theme = R.style.Q71ThemeRed;
                break;
            }
            case 3: {
                theme = R.style.Q71ThemeRoseRed;
                break;
            }
            case 4: {
                theme = R.style.Q71ThemeTaoHong;
                break;
            }
            case 5: {
                theme = R.style.Q71ThemeCiHuang;
                break;
            }
            case 6: {
                theme = R.style.Q71ThemeAnHong;
                break;
            }
            case 7: {
                theme = R.style.Q71ThemeOrange;
                break;
            }
            case 8: {
                theme = R.style.Q71ThemeGreen;
                break;
            }
            case 9: {
                theme = R.style.Q71ThemeLime;
                break;
            }
            case 10: {
                theme = R.style.Q71ThemeQingCong;
                break;
            }
            case 11: {
                theme = R.style.Q71ThemeBlue;
                break;
            }
            case 12: {
                theme = R.style.Q71ThemePurple;
                break;
            }
            case 13: {
                theme = R.style.Q71ThemeRouHeHui;
                break;
            }
            case 14: {
                theme = R.style.Q71ThemeZangQing;
                break;
            }
            case 15: {
                theme = R.style.Q71ThemeAnYe;
                break;
            }
            case 16: {
                theme = R.style.Q71ThemeRed;
                break;
            }
            case 17: {
                theme = R.style.Q71ThemeJianBian01;
                break;
            }
            case 18: {
                theme = R.style.Q71ThemeJianBian02;
                break;
            }
            case 19: {
                theme = R.style.Q71ThemeJianBian03;
                break;
            }
            case 20: {
                theme = R.style.Q71ThemeJianBian04;
                break;
            }
            case 21: {
                theme = R.style.Q71ThemeJianBian05;
                break;
            }
            case 22: {
                theme = R.style.Q71ThemeJianBian06;
                break;
            }
            case 23: {
                theme = R.style.Q71ThemeJianBian07;
                break;
            }
            case 24: {
                theme = R.style.Q71ThemeJianBian08;
                break;
            }
            case 25: {
                theme = R.style.Q71ThemeJianBian09;
                break;
            }
            case 26: {
                theme = R.style.Q71ThemeJianBian10;
                break;
            }
            case 27: {
                theme = R.style.Q71ThemeJianBian11;
                break;
            }
            case 28: {
                theme = R.style.Q71ThemeJianBian12;
                break;
            }
            case 29: {
                theme = R.style.Q71ThemeJianBian13;
                break;
            }
            case 30: {
                theme = R.style.Q71ThemeJianBian14;
                break;
            }
            case 31: {
                theme = R.style.Q71ThemeJianBian15;
                break;
            }
            case 1: {
                theme = R.style.Q71ThemeLight;
                break;
            }
        }

        // The Pair carries the chosen style and the first-resolve flag; only its two fields are
        // read below.
        Pair result = new Pair(Integer.valueOf(theme), Boolean.valueOf(themeIndex != 0));
        activity.setTheme(((int)(Integer)result.first));
        // Colours are re-resolved when the caller asks or on the call that first loaded the index;
        // each attribute gets a fresh TypedValue resolved against the theme just set, so the
        // shared object reflects this activity's style.
        if(reloadColors || ((boolean)(Boolean)result.second)) {
            ThemeColors colors = ThemeColors.getInstance();

            colors.primaryDarkValue = new TypedValue();
            activity.getTheme().resolveAttribute(R.attr.colorPrimaryDark, colors.primaryDarkValue, true);
            colors.topValue = new TypedValue();
            activity.getTheme().resolveAttribute(R.attr.ztscolortop, colors.topValue, true);
            colors.colorValue = new TypedValue();
            activity.getTheme().resolveAttribute(R.attr.ztscolor, colors.colorValue, true);
            colors.colorAndDrawableValue = new TypedValue();
            activity.getTheme().resolveAttribute(R.attr.ztscoloranddrawable, colors.colorAndDrawableValue, true);
            colors.fzColorValue = new TypedValue();
            activity.getTheme().resolveAttribute(R.attr.fzscolor, colors.fzColorValue, true);
            colors.zzColorValue = new TypedValue();
            activity.getTheme().resolveAttribute(R.attr.zzscolor, colors.zzColorValue, true);

            colors.elementsOnZtsValue = new TypedValue();
            activity.getTheme().resolveAttribute(R.attr.elementscolor_onzts, colors.elementsOnZtsValue, true);
            colors.elementsOnFzsValue = new TypedValue();
            activity.getTheme().resolveAttribute(R.attr.elementscolor_onfzs, colors.elementsOnFzsValue, true);
            colors.elementsOnFzs2Value = new TypedValue();
            activity.getTheme().resolveAttribute(R.attr.elementscolor_onfzs_2, colors.elementsOnFzs2Value, true);

            colors.alertColorValue = new TypedValue();
            activity.getTheme().resolveAttribute(R.attr.alert_color_foradtv, colors.alertColorValue, true);
            colors.controlPanelBkgColorValue = new TypedValue();
            activity.getTheme().resolveAttribute(R.attr.controlpanelbkgcolor, colors.controlPanelBkgColorValue, true);
        }
        else {
            ThemeColors.getInstance().resetColors(activity);
        }

        // barStyle goes through the same kind mapping; any kind but 1 sets the decor background
        // from the ThemeColors background value, adds flag 67108864 and returns.
        if(CanvasSizeMode.ordinal(barStyle) != 1) {
            activity.getWindow().getDecorView().setBackgroundResource(ThemeColors.getInstance().getBackgroundValue(activity).resourceId);
            activity.getWindow().addFlags(67108864);
            return;
        }

        // Kind 1 only acts on API 21 and above; on older versions the window is left as it is.
        if(Build.VERSION.SDK_INT >= 21) {
            View rootView = activity.getWindow().getDecorView();
            ThemeColors colors = ThemeColors.getInstance();
            // topValue is resolved here if no earlier call filled it, so the background below has
            // a resource id to use.
            if(colors.topValue == null) {
                colors.topValue = new TypedValue();
                activity.getTheme().resolveAttribute(R.attr.ztscolortop, colors.topValue, true);
            }

            rootView.setBackgroundResource(colors.topValue.resourceId);
            activity.getWindow().addFlags(67108864);
        }
    }
}
