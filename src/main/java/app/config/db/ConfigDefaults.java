/*
 * Holds application settings as text in nine static maps and turns them into typed values on
 * demand. Every getter reads one key from one map. When the key is absent, the getter writes its
 * default text into that map and returns the default. When the key is present, it checks the text
 * against a fixed set, a numeric range or Color.parseColor, and returns the default for anything
 * it does not accept, without changing the stored text. Nothing here fills the maps in any other
 * way, and the static DAO fields are only holders, never read or assigned in this class.
 */
package app.config.db;

import android.graphics.Color;

import java.util.HashMap;

public abstract class ConfigDefaults {


    public static String userTag = "";

    /** Path of the config database file: the app's config directory plus "/configdb". */
    public static String dbPath = "";

    /**
     * None of these static fields is assigned here, so each is null until set.
     */
    public static ConfigDao pageDao;
    public static FeatureConfigDao entryDao;

    public static JiugeConfigDao borderDao;
    public static GlobalConfigDao textDao;
    public static EditConfigDao imageDao;
    public static PasteConfigDao sheetDao;

    public static PaintingConfigDao layoutDao;
    public static MosaicConfigDao fontDao;
    public static DoodleConfigDao gridDao;

    /**
     * Each map is its own key space: several hold a "default_item" or "pre_attr_color" key, and
     * each getter reads only one specific map with its own default and range, so a value put in
     * the wrong map is never seen.
     */
    public static final HashMap<String, String> customColors = new HashMap<>();
    public static final HashMap<String, String> featureFlags = new HashMap<>();
    public static final HashMap<String, String> defaultItems = new HashMap<>();
    public static final HashMap<String, String> preAttrDefaults = new HashMap<>();
    public static final HashMap<String, String> extendedDefaults = new HashMap<>();
    public static final HashMap<String, String> preAttrValues = new HashMap<>();
    public static final HashMap<String, String> bichuDefaults = new HashMap<>();
    public static final HashMap<String, String> bichuOverrides = new HashMap<>();
    public static final HashMap<String, String> featureOverrides = new HashMap<>();

    /**
     * Returns 5, 10, 15 or 20 from the "bichudaxiao" entry of bichuDefaults. An absent entry is
     * seeded with "10", and any other text, such as "12" or "05", gives 10 while the stored text
     * stays as it is.
     */
    public static int getBichuSize()
    {
        String s = ConfigDefaults.bichuDefaults.get("bichudaxiao");
        if (s == null) {
            ConfigDefaults.bichuDefaults.put("bichudaxiao", String.valueOf(10));
            return 10;
        } else {
            // Case labels are the String.hashCode of the literal tested below them ("5" is 53,
            // "10" is 49*31+48 = 1567). equals still runs because different strings can share a
            // hash, and a hash match with different text returns the default.
            switch (s.hashCode()) {
                case 53:
                    if (s.equals("5")) {
                        return 5;
                    }
                    return 10;
                case 1567:
                    if (s.equals("10")) {
                        return 10;
                    }
                    return 10;
                case 1572:
                    if (s.equals("15")) {
                        return 15;
                    }
                    return 10;
                case 1598:
                    if (s.equals("20")) {
                        return 20;
                    }
                    return 10;
                default:
                    return 10;
            }
        }
    }

    public static int getDefaultItem()
    {
        // Returns 1 to 4 for the matching digit; an absent entry is seeded with "0", and "0"
        // itself or any other text also gives 0.
        String value = bichuDefaults.get("default_item");
        if (value == null) {
            ConfigDefaults.bichuDefaults.put("default_item", String.valueOf(0));
            return 0;
        } else {
            switch (value.hashCode()) {
                case 49:
                    if (value.equals("1")) {
                        return 1;
                    }
                    return 0;
                case 50:
                    if (value.equals("2")) {
                        return 2;
                    }
                    return 0;
                case 51:
                    if (value.equals("3")) {
                        return 3;
                    }
                    return 0;
                case 52:
                    if (value.equals("4")) {
                        return 4;
                    }
                    return 0;
                default:
                    return 0;
            }
        }
    }

    public static String getZdyColor1()
    {
        // The stored text is returned only if Color.parseColor accepts it, so a valid value keeps
        // its own spelling; an absent entry is seeded with "#ffffff".
        String value = customColors.get("zdy_color1");
        if (value == null) {
            customColors.put("zdy_color1", "#ffffff");
            return "#ffffff";
        } else {
            try {
                Color.parseColor(value);
                return value;
            } catch (Exception e) {
                e.printStackTrace();
                return "#ffffff";
            }
        }
    }

    public static String getZdyColor2()
    {
        // Same rule as getZdyColor1, applied to "zdy_color2".
        String value = customColors.get("zdy_color2");
        if (value == null) {
            customColors.put("zdy_color2", "#ffffff");
            return "#ffffff";
        } else {
            try {
                Color.parseColor(value);
                return value;
            } catch (Exception e) {
                e.printStackTrace();
                return "#ffffff";
            }
        }
    }

    public static String getZdyColor3()
    {
        // Same rule as getZdyColor1, applied to "zdy_color3".
        String value = customColors.get("zdy_color3");
        if (value == null) {
            customColors.put("zdy_color3", "#ffffff");
            return "#ffffff";
        } else {
            try {
                Color.parseColor(value);
                return value;
            } catch (Exception e) {
                e.printStackTrace();
                return "#ffffff";
            }
        }
    }

    public static String getZdyColor4()
    {
        // Same rule as getZdyColor1, applied to "zdy_color4".
        String value = customColors.get("zdy_color4");
        if (value == null) {
            customColors.put("zdy_color4", "#ffffff");
            return "#ffffff";
        } else {
            try {
                Color.parseColor(value);
                return value;
            } catch (Exception e) {
                e.printStackTrace();
                return "#ffffff";
            }
        }
    }

    public static String getZdyColor5()
    {
        // Same rule as getZdyColor1, applied to "zdy_color5".
        String value = customColors.get("zdy_color5");
        if (value == null) {
            customColors.put("zdy_color5", "#ffffff");
            return "#ffffff";
        } else {
            try {
                Color.parseColor(value);
                return value;
            } catch (Exception e) {
                e.printStackTrace();
                return "#ffffff";
            }
        }
    }

    // 只有 "0" 表示关闭，其他值都视为开启
    public static boolean isFreezoomAvailable()
    {
        String value = featureFlags.get("freezoom_available");
        // An absent entry is seeded with "1" in featureFlags, so later calls find it there.
        if (value == null) {
            featureFlags.put("freezoom_available", "1");
            return true;
        } else {
            // Case 48 is "0".hashCode(); only an exact "0" returns false, and every other path,
            // including case 49, ends at return true.
            switch (value.hashCode()) {
                case 48:
                    if (value.equals("0")) {
                        return false;
                    }
                case 49:
                    value.equals("1");
            }

            return true;
        }
    }

    public static boolean isFreerotateAvailable()
    {
        // Same decision as isFreezoomAvailable, on "freerotate_available": "0" gives false, while
        // "2" or "false" give true, and an absent entry is seeded with "1".
        String value = featureFlags.get("freerotate_available");
        if (value == null) {
            featureFlags.put("freerotate_available", "1");
            return true;
        } else {
            switch (value.hashCode()) {
                case 48:
                    if (value.equals("0")) {
                        return false;
                    }
                case 49:
                    value.equals("1");
            }

            return true;
        }
    }

    public static boolean isShoubingAvailable()
    {
        // Same decision as isFreezoomAvailable, on "shoubing_available" in featureFlags.
        String value = featureFlags.get("shoubing_available");
        if (value == null) {
            featureFlags.put("shoubing_available", "1");
            return true;
        } else {
            switch (value.hashCode()) {
                case 48:
                    if (value.equals("0")) {
                        return false;
                    }
                case 49:
                    value.equals("1");
            }

            return true;
        }
    }

    public static int getShoubingColor()
    {
        // Returns the stored number with no range check, so "255" comes back as 255. An absent
        // entry is seeded with "0", and non-numeric text makes Integer.parseInt throw
        // NumberFormatException to the caller.
        String value = featureFlags.get("shoubing_color");
        if (value == null) {
            featureFlags.put("shoubing_color", String.valueOf(0));
            return 0;
        } else {
            return Integer.parseInt(value);
        }
    }

    public static boolean isFreepanAvailable()
    {
        // Same decision as isFreezoomAvailable, on "freepan_available".
        String value = featureFlags.get("freepan_available");
        if (value == null) {
            featureFlags.put("freepan_available", "1");
            return true;
        } else {
            switch (value.hashCode()) {
                case 48:
                    if (value.equals("0")) {
                        return false;
                    }
                case 49:
                    value.equals("1");
            }

            return true;
        }
    }

    public static int getExtendedDefaultItem()
    {
        // Reads the "default_item" entry of extendedDefaults, which is separate from
        // bichuDefaults' key of the same name, and accepts "1" to "7" (hashes 49 to 55); anything
        // else, "0" included, gives 0.
        String value = extendedDefaults.get("default_item");
        if (value == null) {
            extendedDefaults.put("default_item", String.valueOf(0));
            return 0;
        } else {
            switch (value.hashCode()) {
                case 49:
                    if (value.equals("1")) {
                        return 1;
                    }
                    return 0;
                case 50:
                    if (value.equals("2")) {
                        return 2;
                    }
                    return 0;
                case 51:
                    if (value.equals("3")) {
                        return 3;
                    }
                    return 0;
                case 52:
                    if (value.equals("4")) {
                        return 4;
                    }
                    return 0;
                case 53:
                    if (value.equals("5")) {
                        return 5;
                    }
                    return 0;
                case 54:
                    if (value.equals("6")) {
                        return 6;
                    }
                    return 0;
                case 55:
                    if (value.equals("7")) {
                        return 7;
                    }
                    return 0;
                default:
                    return 0;
            }
        }
    }

    public static String getPreAttrColor()
    {
        // Validated with Color.parseColor and falling back to "#000000". This is the same default
        // that ConfigEntryDao.loadConfigMap writes for this key.
        String value = preAttrValues.get("pre_attr_color");
        if (value == null) {
            preAttrValues.put("pre_attr_color", "#000000");
            return "#000000";
        } else {
            try {
                Color.parseColor(value);
                return value;
            } catch (Exception e) {
                e.printStackTrace();
                return "#000000";
            }
        }
    }

    public static boolean isPreAttrCuti()
    {
        // Only the exact text "1" gives true. In case 49 a failed equals falls through to default,
        // while "0", an absent entry (seeded with "0") and any other text give false.
        String value = preAttrValues.get("pre_attr_cuti");
        if (value == null) {
            preAttrValues.put("pre_attr_cuti", "0");
            return false;
        } else {
            switch (value.hashCode()) {
                case 48:
                    if (value.equals("0")) {
                        return false;
                    }
                    return false;
                case 49:
                    if (value.equals("1")) {
                        return true;
                    }
                default:
                    return false;
            }
        }
    }

    public static boolean isPreAttrShanchuxian()
    {
        // Same rule as isPreAttrCuti, applied to "pre_attr_shanchuxian": only "1" gives true.
        String value = preAttrValues.get("pre_attr_shanchuxian");
        if (value == null) {
            preAttrValues.put("pre_attr_shanchuxian", "0");
            return false;
        } else {
            switch (value.hashCode()) {
                case 48:
                    if (value.equals("0")) {
                        return false;
                    }
                    return false;
                case 49:
                    if (value.equals("1")) {
                        return true;
                    }
                default:
                    return false;
            }
        }
    }

    public static boolean isPreAttrXiahuaxian()
    {
        // Same rule as isPreAttrCuti, applied to "pre_attr_xiahuaxian".
        String value = preAttrValues.get("pre_attr_xiahuaxian");
        if (value == null) {
            preAttrValues.put("pre_attr_xiahuaxian", "0");
            return false;
        } else {
            switch (value.hashCode()) {
                case 48:
                    if (value.equals("0")) {
                        return false;
                    }
                    return false;
                case 49:
                    if (value.equals("1")) {
                        return true;
                    }
                default:
                    return false;
            }
        }
    }

    public static boolean isPreAttrXieti()
    {
        // Same rule as isPreAttrCuti, applied to "pre_attr_xieti".
        String value = preAttrValues.get("pre_attr_xieti");
        if (value == null) {
            preAttrValues.put("pre_attr_xieti", "0");
            return false;
        } else {
            switch (value.hashCode()) {
                case 48:
                    if (value.equals("0")) {
                        return false;
                    }
                    return false;
                case 49:
                    if (value.equals("1")) {
                        return true;
                    }
                default:
                    return false;
            }
        }
    }

    // 字号只接受 1 到 30
    public static int getPreAttrZihao()
    {
        String value = preAttrValues.get("pre_attr_zihao");
        if (value == null) {
            // The seeded "20" matches the default that ConfigEntryDao.loadConfigMap writes for
            // this key.
            preAttrValues.put("pre_attr_zihao", "20");
            return 20;
        } else {
            // Non-numeric text throws NumberFormatException here; numeric text outside the range,
            // such as "35" or "0", gives 20, while "12" gives 12.
            int size = Integer.parseInt(value);
            return size >= 1 && size <= 30 ? size : 20;
        }
    }

    public static int getPreAttrZiti()
    {
        // Accepts "1" to "8"; "0", an absent entry (seeded with "0", as loadConfigMap also writes)
        // and any other text give 0.
        String value = preAttrValues.get("pre_attr_ziti");
        if (value == null) {
            preAttrValues.put("pre_attr_ziti", String.valueOf(0));
            return 0;
        } else {
            switch (value.hashCode()) {
                case 49:
                    if (value.equals("1")) {
                        return 1;
                    }
                    return 0;
                case 50:
                    if (value.equals("2")) {
                        return 2;
                    }
                    return 0;
                case 51:
                    if (value.equals("3")) {
                        return 3;
                    }
                    return 0;
                case 52:
                    if (value.equals("4")) {
                        return 4;
                    }
                    return 0;
                case 53:
                    if (value.equals("5")) {
                        return 5;
                    }
                    return 0;
                case 54:
                    if (value.equals("6")) {
                        return 6;
                    }
                    return 0;
                case 55:
                    if (value.equals("7")) {
                        return 7;
                    }
                    return 0;
                case 56:
                    if (value.equals("8")) {
                        return 8;
                    }
                    return 0;
                default:
                    return 0;
            }
        }
    }

    public static int getPreAttrDefaultItem()
    {
        // Reads "default_item" from preAttrDefaults and accepts "1" to "5"; anything else gives 0,
        // and an absent entry is seeded with "0".
        String value = preAttrDefaults.get("default_item");
        if (value == null) {
            preAttrDefaults.put("default_item", String.valueOf(0));
            return 0;
        } else {
            switch (value.hashCode()) {
                case 49:
                    if (value.equals("1")) {
                        return 1;
                    }
                    return 0;
                case 50:
                    if (value.equals("2")) {
                        return 2;
                    }
                    return 0;
                case 51:
                    if (value.equals("3")) {
                        return 3;
                    }
                    return 0;
                case 52:
                    if (value.equals("4")) {
                        return 4;
                    }
                    return 0;
                case 53:
                    if (value.equals("5")) {
                        return 5;
                    }
                    return 0;
                default:
                    return 0;
            }
        }
    }

    public static boolean isPreAttrFangzheng()
    {
        // Same rule as isPreAttrCuti, applied to "pre_attr_isfangzheng" in preAttrDefaults: only
        // "1" gives true.
        String value = preAttrDefaults.get("pre_attr_isfangzheng");
        if (value == null) {
            preAttrDefaults.put("pre_attr_isfangzheng", "0");
            return false;
        } else {
            switch (value.hashCode()) {
                case 48:
                    if (value.equals("0")) {
                        return false;
                    }
                    return false;
                case 49:
                    if (value.equals("1")) {
                        return true;
                    }
                default:
                    return false;
            }
        }
    }

    public static boolean isPreAttrXuxian()
    {
        // Same rule as isPreAttrCuti, applied to "pre_attr_isxuxian" in preAttrDefaults.
        String value = preAttrDefaults.get("pre_attr_isxuxian");
        if (value == null) {
            preAttrDefaults.put("pre_attr_isxuxian", "0");
            return false;
        } else {
            switch (value.hashCode()) {
                case 48:
                    if (value.equals("0")) {
                        return false;
                    }
                    return false;
                case 49:
                    if (value.equals("1")) {
                        return true;
                    }
                default:
                    return false;
            }
        }
    }

    public static int getDefaultItemOverride()
    {
        // Unlike the other default_item getters, the fallback here is 1: "0" to "4" map to 0 to 4,
        // while an absent entry (seeded with "1") or other text such as "7" gives 1.
        String value = bichuOverrides.get("default_item");
        if (value == null) {
            bichuOverrides.put("default_item", String.valueOf(1));
            return 1;
        } else {
            switch (value.hashCode()) {
                case 48:
                    if (value.equals("0")) {
                        return 0;
                    }
                    return 1;
                case 49:
                    if (value.equals("1")) {
                        return 1;
                    }
                    return 1;
                case 50:
                    if (value.equals("2")) {
                        return 2;
                    }
                    return 1;
                case 51:
                    if (value.equals("3")) {
                        return 3;
                    }
                    return 1;
                case 52:
                    if (value.equals("4")) {
                        return 4;
                    }
                    return 1;
                default:
                    return 1;
            }
        }
    }

    public static int getPreAttrKongxinShixin()
    {
        // Two-valued: "2" gives 2, while "1", an absent entry (seeded with "1") and any other text
        // give 1.
        String value = preAttrDefaults.get("pre_attr_kongxinshixin");
        if (value == null) {
            preAttrDefaults.put("pre_attr_kongxinshixin", String.valueOf(1));
            return 1;
        } else {
            switch (value.hashCode()) {
                case 49:
                    if (value.equals("1")) {
                        return 1;
                    }
                    return 1;
                case 50:
                    if (value.equals("2")) {
                        return 2;
                    }
                    return 1;
                default:
                    return 1;
            }
        }
    }

    public static int getPreAttrBichuDaxiao()
    {
        // Returns 1 to 4 from preAttrDefaults, with 2 as both seed and fallback, so "9" gives 2.
        // This is a different scale from the 5 to 20 of getBichuSize.
        String value = preAttrDefaults.get("pre_attr_bichudaxiao");
        if (value == null) {
            preAttrDefaults.put("pre_attr_bichudaxiao", String.valueOf(2));
            return 2;
        } else {
            switch (value.hashCode()) {
                case 49:
                    if (value.equals("1")) {
                        return 1;
                    }
                    return 2;
                case 50:
                    if (value.equals("2")) {
                        return 2;
                    }
                    return 2;
                case 51:
                    if (value.equals("3")) {
                        return 3;
                    }
                    return 2;
                case 52:
                    if (value.equals("4")) {
                        return 4;
                    }
                    return 2;
                default:
                    return 2;
            }
        }
    }

    public static int getPreAttrXianmao()
    {
        // Two-valued, like getPreAttrKongxinShixin: "2" gives 2, and everything else gives 1.
        String value = preAttrDefaults.get("pre_attr_xianmao");
        if (value == null) {
            preAttrDefaults.put("pre_attr_xianmao", String.valueOf(1));
            return 1;
        } else {
            switch (value.hashCode()) {
                case 49:
                    if (value.equals("1")) {
                        return 1;
                    }
                    return 1;
                case 50:
                    if (value.equals("2")) {
                        return 2;
                    }
                    return 1;
                default:
                    return 1;
            }
        }
    }

    public static String getPreAttrDefaultColor()
    {
        // Reads "pre_attr_color" from preAttrDefaults, not preAttrValues, so its default "#E14A63"
        // is independent of getPreAttrColor's "#000000". An invalid value is logged and the
        // default is returned without changing the map.
        String value = preAttrDefaults.get("pre_attr_color");
        if (value == null) {
            preAttrDefaults.put("pre_attr_color", "#E14A63");
            return "#E14A63";
        } else {
            try {
                Color.parseColor(value);
                return value;
            } catch (Exception e) {
                e.printStackTrace();
                return "#E14A63";
            }
        }
    }

    public static boolean isShoubingAvailableOverride()
    {
        // Reads featureOverrides instead of featureFlags, with the same rule that only "0" gives
        // false. Each map is seeded on its own, so the two can disagree.
        String value = featureOverrides.get("shoubing_available");
        if (value == null) {
            featureOverrides.put("shoubing_available", "1");
            return true;
        } else {
            switch (value.hashCode()) {
                case 48:
                    if (value.equals("0")) {
                        return false;
                    }
                case 49:
                    value.equals("1");
            }

            return true;
        }
    }

    public static boolean isFreezoomAvailableOverride()
    {
        // Same decision as isFreezoomAvailable, but on featureOverrides.
        String value = featureOverrides.get("freezoom_available");
        if (value == null) {
            featureOverrides.put("freezoom_available", "1");
            return true;
        } else {
            switch (value.hashCode()) {
                case 48:
                    if (value.equals("0")) {
                        return false;
                    }
                case 49:
                    value.equals("1");
            }

            return true;
        }
    }

    public static int getShoubingColorOverride()
    {
        // Same as getShoubingColor but on featureOverrides: no range check, seeded with "0", and
        // non-numeric text throws NumberFormatException.
        String value = featureOverrides.get("shoubing_color");
        if (value == null) {
            featureOverrides.put("shoubing_color", String.valueOf(0));
            return 0;
        } else {
            return Integer.parseInt(value);
        }
    }

    public static boolean isFreepanAvailableOverride()
    {
        // Same decision as isFreepanAvailable, but on featureOverrides.
        String value = featureOverrides.get("freepan_available");
        if (value == null) {
            featureOverrides.put("freepan_available", "1");
            return true;
        } else {
            switch (value.hashCode()) {
                case 48:
                    if (value.equals("0")) {
                        return false;
                    }
                case 49:
                    value.equals("1");
            }

            return true;
        }
    }

    public static boolean isFreerotateAvailableOverride()
    {
        // Same decision as isFreerotateAvailable, but on featureOverrides.
        String value = featureOverrides.get("freerotate_available");
        if (value == null) {
            featureOverrides.put("freerotate_available", "1");
            return true;
        } else {
            switch (value.hashCode()) {
                case 48:
                    if (value.equals("0")) {
                        return false;
                    }
                case 49:
                    value.equals("1");
            }

            return true;
        }
    }

    public static int getBichuSizeOverride()
    {
        // Same hash-and-equals match as getBichuSize, on bichuOverrides: 5, 10, 15 or 20, and
        // anything else gives 10.
        String value = bichuOverrides.get("bichudaxiao");
        if (value == null) {
            bichuOverrides.put("bichudaxiao", String.valueOf(10));
            return 10;
        } else {
            switch (value.hashCode()) {
                case 53:
                    if (value.equals("5")) {
                        return 5;
                    }
                    return 10;
                case 1567:
                    if (value.equals("10")) {
                        return 10;
                    }
                    return 10;
                case 1572:
                    if (value.equals("15")) {
                        return 15;
                    }
                    return 10;
                case 1598:
                    if (value.equals("20")) {
                        return 20;
                    }
                    return 10;
                default:
                    return 10;
            }
        }
    }

    public static int getWanggexianCount()
    {
        String value = featureFlags.get("wanggexian_shuliang");
        if (value == null) {
            featureFlags.put("wanggexian_shuliang", String.valueOf(2));
            return 2;
        } else {
            // Returns 0 to 5 unchanged. Anything outside that range, such as 9 or -1, reaches the
            // shared case 2/default branch and gives 2, the same as the seeded default, while
            // non-numeric text throws NumberFormatException.
            switch (Integer.parseInt(value)) {
                case 0:
                    return 0;
                case 1:
                    return 1;
                case 2:
                default:
                    return 2;
                case 3:
                    return 3;
                case 4:
                    return 4;
                case 5:
                    return 5;
            }
        }
    }

    public static int getMapDefaultItem()
    {
        // Reads "default_item" from defaultItems and accepts "1" to "4"; anything else gives 0,
        // and an absent entry is seeded with "0".
        String value = defaultItems.get("default_item");
        if (value == null) {
            defaultItems.put("default_item", String.valueOf(0));
            return 0;
        } else {
            switch (value.hashCode()) {
                case 49:
                    if (value.equals("1")) {
                        return 1;
                    }
                    return 0;
                case 50:
                    if (value.equals("2")) {
                        return 2;
                    }
                    return 0;
                case 51:
                    if (value.equals("3")) {
                        return 3;
                    }
                    return 0;
                case 52:
                    if (value.equals("4")) {
                        return 4;
                    }
                    return 0;
                default:
                    return 0;
            }
        }
    }
}
