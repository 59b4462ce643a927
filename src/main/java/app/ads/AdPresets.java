/*
 * Builds a fixed, ordered set of six benefit entries when the class is first loaded. Each entry
 * pairs two resource ids, a literal title and a description string looked up through the
 * application instance.
 */
package app.ads;

import app.benefits.BenefitItem;

import com.q71.q71imageshome.main.Q71Application;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class AdPresets {
    /**
     * Class loading reads the application instance, so that instance must already exist. If it is
     * null, class initialisation fails.
     */
    public static final BenefitItem defaultOption = new BenefitItem(2131165474, 2131166288, "纯净无广告", Q71Application.instance.getString(2131755009));
    public static final BenefitItem themeColorOption;
    public static final BenefitItem localImagesOption;
    public static final BenefitItem dailyImageOption;
    public static final BenefitItem customImagesOption;

    public static final ArrayList allOptions;


    static {
        // This entry has no field of its own and is reachable only as the second element of
        // allOptions.
        BenefitItem quickOption = new BenefitItem(2131165456, 2131166289, "轻快体验", Q71Application.instance.getString(2131755010));
        themeColorOption = new BenefitItem(2131165505, 2131166293, "主题配色", Q71Application.instance.getString(2131755014));
        localImagesOption = new BenefitItem(2131165471, 2131166290, "本地图片", Q71Application.instance.getString(2131755011));
        dailyImageOption = new BenefitItem(2131165471, 2131166291, "每日一图", Q71Application.instance.getString(2131755012));
        customImagesOption = new BenefitItem(2131165471, 2131166292, "自定义图片", Q71Application.instance.getString(2131755013));
        // The order is default, quick, theme colour, local images, daily image, custom images. The
        // list is a mutable ArrayList, so any change made through it is seen by every user.
        allOptions = new ArrayList(Arrays.asList(defaultOption, quickOption, themeColorOption, localImagesOption, dailyImageOption, customImagesOption));
    }

}
