/*
 * Keeps app settings as strings in nine static HashMaps, each filled once from its own Room DAO by
 * initDatabase, and exposes typed getters over them. Each getter reads one key, maps the string
 * values it recognises to an int, boolean or color string, and falls back to a fixed default for
 * anything else. A missing key also puts the default into the map. The getters touch only these
 * maps, never the DAOs, so such defaults are not written to the database here. Before initDatabase
 * runs, the maps are empty and every getter returns its default.
 */
package app.config;

import android.content.Context;
import android.graphics.Color;

import com.q71.q71imageshome.q71_db_pkg.configdb.ConfigDB;

import java.io.File;
import java.util.HashMap;

/**
 * 配置键值缓存：从 configdb 数据库加载到各 HashMap，读取时缺省值会写回缓存
 */
public abstract class PrefsStore {

    /**
     * Stays empty until initDatabase sets it to the absolute path of the files directory followed
     * by /configdb.
     */
    public static String dbPath ="";

    /**
     * Each DAO stays null until initDatabase assigns it. The numbered DAO getters do not follow
     * field order: colorDao comes from getFourthDao, itemDao from getSecondDao and doodleDao from
     * getFirstDao.
     */
    public static ConfigFourthDaoBase colorDao;
    public static ConfigItemDao itemDao;
    public static ConfigThirdDaoBase shapeDao;
    public static ConfigDoodleDao doodleDao;
    public static ConfigEighthDaoBase textDao;
    public static ConfigNinthDao preAttrDao;
    public static ConfigSeventhDaoBase penDao;
    public static ConfigSixthDaoBase drawDao;
    public static ConfigFifthDaoBase freeDao;
    /** 主题与自定义颜色 */
    public static HashMap colorPrefs = new HashMap();
    /** 功能开关、手柄颜色与网格线数量 */
    public static HashMap itemPrefs  = new HashMap();
    /** 图形默认选项 */
    public static HashMap shapePrefs = new HashMap();
    /** 涂鸦默认属性 */
    public static HashMap doodlePrefs= new HashMap();
    /** 文本默认选项 */
    public static HashMap textPrefs= new HashMap();
    /** 文本预设属性（字号、字体、颜色、样式） */
    public static HashMap preAttrPrefs= new HashMap();
    /** 画笔默认选项与笔触大小 */
    public static HashMap penPrefs= new HashMap();
    /** 画框默认选项与笔触大小 */
    public static HashMap drawPrefs= new HashMap();
    /** 自由平移/缩放/旋转开关与手柄颜色 */
    public static HashMap freePrefs= new HashMap();

    // =====================主题与自定义颜色=====================



    public static int getTheme() {
        // The cast assumes the map holds String values; a value of any other type throws
        // ClassCastException.
        String s = (String) colorPrefs.get("theme");
        if (s == null) {
            // A missing theme stores the LIANGBAI ordinal as a string, so later reads find it.
            colorPrefs.put("theme", String.valueOf(ThemeColor.LIANGBAI.ordinal()));
            return ThemeColor.LIANGBAI.ordinal();
        }
        // The strings 0 to 5 each select one ThemeColor constant and return its ordinal.
        if (s.equals("0")) return ThemeColor.LIANGBAI.ordinal();
        if (s.equals("1")) return ThemeColor.HONG.ordinal();
        if (s.equals("2")) return ThemeColor.LV.ordinal();
        if (s.equals("3")) return ThemeColor.LAN.ordinal();
        if (s.equals("4")) return ThemeColor.ZI.ordinal();
        if (s.equals("5")) return ThemeColor.ANYE.ordinal();
        // An unrecognised value such as 9 returns the LIANGBAI ordinal but leaves the stored
        // string unchanged.
        return ThemeColor.LIANGBAI.ordinal();
    }

    public static String getZdyColor1() {
        String s = (String) colorPrefs.get("zdy_color1");
        if (s == null) {
            colorPrefs.put("zdy_color1", "#ffffff");
            return "#ffffff";
        } else {
            try {
                // Color.parseColor is used only to validate. It throws IllegalArgumentException
                // for a string it cannot parse, such as #12, and accepts forms such as #RRGGBB and
                // some color names, which are then returned unchanged.
                Color.parseColor(s);
            }catch (Exception e) {
                e.printStackTrace();
                // The fallback is returned but not stored, so the bad string stays in colorPrefs
                // and is checked again on every call.
                s = "#ffffff";
            }
        }
        return s;
    }

    /**
     * Uses the same lookup, validation and #ffffff fallback as getZdyColor1, under key zdy_color2;
     * getZdyColor3 to getZdyColor5 repeat this for their own keys.
     */
    public static String getZdyColor2() {
        String s = (String) colorPrefs.get("zdy_color2");
        if (s == null) {
            colorPrefs.put("zdy_color2", "#ffffff");
            return "#ffffff";
        } else {
            try {
                Color.parseColor(s);
            }catch (Exception e) {
                e.printStackTrace();
                s = "#ffffff";
            }
        }
        return s;
    }

    public static String getZdyColor3() {
        String s = (String) colorPrefs.get("zdy_color3");
        if (s == null) {
            colorPrefs.put("zdy_color3", "#ffffff");
            return "#ffffff";
        } else {
            try {
                Color.parseColor(s);
            }catch (Exception e) {
                e.printStackTrace();
                s = "#ffffff";
            }
        }
        return s;
    }

    public static String getZdyColor4() {
        String s = (String) colorPrefs.get("zdy_color4");
        if (s == null) {
            colorPrefs.put("zdy_color4", "#ffffff");
            return "#ffffff";
        } else {
            try {
                Color.parseColor(s);
            }catch (Exception e){
                e.printStackTrace();
                s = "#ffffff";
            }
        }
        return s;
    }

    public static String getZdyColor5() {
        String s = (String) colorPrefs.get("zdy_color5");
        if (s == null) {
            colorPrefs.put("zdy_color5", "#ffffff");
            return "#ffffff";
        } else {
            try {
                Color.parseColor(s);
            }catch (Exception e){
                e.printStackTrace();
                s = "#ffffff";
            }
        }
        return s;
    }



    // =====================主题与自定义颜色=====================

    // =====================图形_默认选项=====================
    public static int getShapeDefaultItem() {
        String s = (String) shapePrefs.get("default_item");
        if (s == null) {
            shapePrefs.put("default_item", String.valueOf(0));
            return 0;
        }
        if (s.equals("0")) return 0;
        if (s.equals("1")) return 1;
        if (s.equals("2")) return 2;
        if (s.equals("3")) return 3;
        if (s.equals("4")) return 4;

        // Values 0 to 4 pass through; any other string returns 0 without changing the map.
        return 0;
    }
    // =====================图形_默认选项=====================

    // =====================预加载_默认_选项=====================

    /**
     * 获取预加载_默认_选项
     * @return 0~5，默认：0
     */
    public static int getPreAttrDefaultItem() {
        // Reads default_item from doodlePrefs. That entry is separate from the default_item
        // entries in shapePrefs, textPrefs, penPrefs and drawPrefs.
        String s = (String) doodlePrefs.get("default_item");
        if (s == null) {
            doodlePrefs.put("default_item", String.valueOf(0));
            return 0;
        }
        if (s.equals("0")) return 0;
        if (s.equals("1")) return 1;
        if (s.equals("2")) return 2;
        if (s.equals("3")) return 3;
        if (s.equals("4")) return 4;
        if (s.equals("5")) return 5;

        return 0;
    }

    // =====================预加载_默认_选项=====================

    /**
     * 获取预加载_笔触大小
     * @return 1~4，默认：2
     */
    public static int getPreAttrBichuSize() {
        String s = (String) doodlePrefs.get("pre_attr_bichudaxiao");
        if (s == null) {
            doodlePrefs.put("pre_attr_bichudaxiao", String.valueOf(2));
            return 2;
        }
        if (s.equals("1")) return 1;
        if (s.equals("2")) return 2;
        if (s.equals("3")) return 3;
        if (s.equals("4")) return 4;

        // 0, values above 4, and non-numeric text all fall back to 2.
        return 2;
    }

    public static String getPreAttrDefaultColor() {
        String s = (String) doodlePrefs.get("pre_attr_color");
        if (s == null) {
            doodlePrefs.put("pre_attr_color", "#E14A63");
            return "#E14A63";
        } else {
            try {
                Color.parseColor(s);
            } catch (Exception e) {
                e.printStackTrace();
                // Returns from inside the catch, so an invalid string stays in doodlePrefs and
                // #E14A63 is returned each time.
                return "#E14A63";
            }
        }
        return s;
    }

    /**
     * 获取预加载_固定正方形
     * @return 默认：false
     */
    public static boolean isPreAttrBoxFrame() {
        String s = (String) doodlePrefs.get("pre_attr_isfangzheng");
        if (s == null) {
            doodlePrefs.put("pre_attr_isfangzheng", "0");
            return false;
        }
        // Only the exact string 1 yields true; any other value, such as true or 2, reads as false.
        if (s.equals("0")) return false;
        if (s.equals("1")) return true;

        return false;
    }


    /**
     * 获取预加载_虚线
     * @return 默认：false
     */
    public static boolean isPreAttrDashed() {
        String s = (String) doodlePrefs.get("pre_attr_isxuxian");
        if (s == null) {
            doodlePrefs.put("pre_attr_isxuxian", "0");
            return false;
        }
        if (s.equals("0")) return false;
        if (s.equals("1")) return true;

        return false;
    }

    /**
     * 获取预加载_填充
     * @return 1：空心；2：实心
     */
    public static int getPreAttrFillStyle() {
        String s = (String) doodlePrefs.get("pre_attr_kongxinshixin");
        if (s == null) {
            doodlePrefs.put("pre_attr_kongxinshixin", String.valueOf(1));
            return 1;
        }
        if (s.equals("1")) return 1;
        if (s.equals("2")) return 2;

        // Any value other than 1 or 2 reads as 1.
        return 1;
    }

    /**
     * 获取预加载_pre_attr_xianmao
     * @return 1 或 2，默认：1
     */
    public static int getPreAttrOutline() {
        String s = (String) doodlePrefs.get("pre_attr_xianmao");
        if (s == null) {
            doodlePrefs.put("pre_attr_xianmao", String.valueOf(1));
            return 1;
        }
        if (s.equals("1")) return 1;
        if (s.equals("2")) return 2;

        // Here too only 1 and 2 are accepted, and anything else reads as 1.
        return 1;
    }

    // =====================預加載_默認_選項-文本=====================

    /**
     * 獲取預加載_字号
     *
     * @return 默認：20
     */
    public static int getPreAttrFontSize() {
        String s = (String) preAttrPrefs.get("pre_attr_zihao");
        if (s == null) {
            preAttrPrefs.put("pre_attr_zihao", "20");
            return 20;
        }
        // Integer.parseInt throws NumberFormatException for non-numeric text such as 20px, and
        // nothing here catches it.
        int value = Integer.parseInt(s);
        // Sizes from 1 to 30 are kept; for example, 45 or 0 return 20.
        if (value < 1 || value > 30) return 20;
        return value;
    }

    /**
     * 獲取預加載_字體
     *
     * @return 默認：ziti_0（DEFAULT0）
     */
    public static int getPreAttrFontType() {
        String s = (String) preAttrPrefs.get("pre_attr_ziti");
        if (s == null) {
            preAttrPrefs.put("pre_attr_ziti", String.valueOf(DefaultStyles.DEFAULT0.ordinal()));
            return DefaultStyles.DEFAULT0.ordinal();
        }
        // The strings 0 to 8 each select one DefaultStyles constant and return its ordinal;
        // anything else returns the DEFAULT0 ordinal.
        if (s.equals("0")) return DefaultStyles.DEFAULT0.ordinal();
        if (s.equals("1")) return DefaultStyles.HYMCA1.ordinal();
        if (s.equals("2")) return DefaultStyles.PMZDBTZ2.ordinal();
        if (s.equals("3")) return DefaultStyles.SST3.ordinal();
        if (s.equals("4")) return DefaultStyles.ZKGDH4.ordinal();
        if (s.equals("5")) return DefaultStyles.ZKKHT5.ordinal();
        if (s.equals("6")) return DefaultStyles.ZKKLT6.ordinal();
        if (s.equals("7")) return DefaultStyles.ZKQKHYT7.ordinal();
        if (s.equals("8")) return DefaultStyles.ZKWYT8.ordinal();

        return DefaultStyles.DEFAULT0.ordinal();
    }

    /**
     * 獲取預加載_顏色
     *
     * @return 默認：#000000
     */
    public static String getPreAttrColor() {
        String s = (String) preAttrPrefs.get("pre_attr_color");
        if (s == null) {
            preAttrPrefs.put("pre_attr_color", "#000000");
            return "#000000";
        } else {
            try {
                Color.parseColor(s);
            } catch (Exception e) {
                e.printStackTrace();
                // An invalid color string gives #000000 without replacing the cached value.
                return "#000000";
            }
        }
        return s;
    }

    /**
     * 獲取預加載_字體斜體
     *
     * @return 默認：false
     */
    public static boolean isPreAttrItalic() {
        // The four text style flags share one rule: a missing key stores 0 and reads false, and
        // only the exact string 1 reads true.
        String s = (String) preAttrPrefs.get("pre_attr_xieti");
        if (s == null) {
            preAttrPrefs.put("pre_attr_xieti", "0");
            return false;
        }
        if (s.equals("0")) return false;
        if (s.equals("1")) return true;

        return false;
    }

    /**
     * 獲取預加載_字體下劃線
     *
     * @return 默認：false
     */
    public static boolean isPreAttrUnderline() {
        String s = (String) preAttrPrefs.get("pre_attr_xiahuaxian");
        if (s == null) {
            preAttrPrefs.put("pre_attr_xiahuaxian", "0");
            return false;
        }
        if (s.equals("0")) return false;
        if (s.equals("1")) return true;

        return false;
    }

    /**
     * 獲取預加載_字體刪除綫
     *
     * @return 默認：false
     */
    public static boolean isPreAttrStrikethrough() {
        String s = (String) preAttrPrefs.get("pre_attr_shanchuxian");
        if (s == null) {
            preAttrPrefs.put("pre_attr_shanchuxian", "0");
            return false;
        }
        if (s.equals("0")) return false;
        if (s.equals("1")) return true;

        return false;
    }

    /**
     * 獲取預加載_字體加粗
     *
     * @return 默認：false
     */
    public static boolean isPreAttrBold() {
        String s = (String) preAttrPrefs.get("pre_attr_cuti");
        if (s == null) {
            preAttrPrefs.put("pre_attr_cuti", "0");
            return false;
        }
        if (s.equals("0")) return false;
        if (s.equals("1")) return true;

        return false;
    }


    // =====================預加載_默認_選項-文本=====================

    // =====================默认选项-文本=====================

    /**
     * 获取文本_默认_选项
     * @return 0~7，默认：0
     */
    public static int getTextDefaultItem() {
        String s = (String) textPrefs.get("default_item");
        if (s == null) {
            textPrefs.put("default_item", String.valueOf(0));
            return 0;
        }
        if (s.equals("0")) return 0;
        if (s.equals("1")) return 1;
        if (s.equals("2")) return 2;
        if (s.equals("3")) return 3;
        if (s.equals("4")) return 4;
        if (s.equals("5")) return 5;
        if (s.equals("6")) return 6;
        if (s.equals("7")) return 7;

        // Accepts 0 to 7; any other string returns 0.
        return 0;
    }

    // =====================默认选项-文本=====================

    // =====================大小_画笔=====================
    public static int getPenBichuSize() {
        String s = (String) penPrefs.get("bichudaxiao");
        if (s == null) {
            penPrefs.put("bichudaxiao", String.valueOf(10));
            return 10;
        }
        // Only the four exact sizes 5, 10, 15 and 20 are accepted; for example, 12 returns 10.
        if (s.equals("5")) return 5;
        if (s.equals("10")) return 10;
        if (s.equals("15")) return 15;
        if (s.equals("20")) return 20;
        return 10;
    }
    // =====================大小_画笔=====================

    // =====================默认选项-画笔=====================

    /**
     * 获取画笔_默认_选项
     * @return 0~4，默认：0
     */
    public static int getPenDefaultItem() {
        String s = (String) penPrefs.get("default_item");
        if (s == null) {
            penPrefs.put("default_item", String.valueOf(0));
            return 0;
        }
        if (s.equals("0")) return 0;
        if (s.equals("1")) return 1;
        if (s.equals("2")) return 2;
        if (s.equals("3")) return 3;
        if (s.equals("4")) return 4;

        return 0;
    }


    // =====================默认选项-画笔=====================

    // =====================大小_画框=====================
    public static int getDrawBichuSize() {
        String s = (String) drawPrefs.get("bichudaxiao");
        if (s == null) {
            drawPrefs.put("bichudaxiao", String.valueOf(10));
            return 10;
        }
        // Uses the same four accepted sizes as getPenBichuSize, but reads drawPrefs.
        if (s.equals("5")) return 5;
        if (s.equals("10")) return 10;
        if (s.equals("15")) return 15;
        if (s.equals("20")) return 20;
        return 10;
    }
    // =====================大小_画框=====================

    // =====================默认选项-画框=====================

    /**
     * 获取画框_默认_选项
     * @return 0~4，默认：1
     */
    public static int getDrawDefaultItem() {
        String s = (String) drawPrefs.get("default_item");
        if (s == null) {
            drawPrefs.put("default_item", String.valueOf(1));
            // Both the missing-key default and the fallback for unrecognised values are 1, unlike
            // the other default_item getters, which use 0.
            return 1;
        }
        if (s.equals("0")) return 0;
        if (s.equals("1")) return 1;
        if (s.equals("2")) return 2;
        if (s.equals("3")) return 3;
        if (s.equals("4")) return 4;

        return 1;
    }


    // =====================默认选项-画框=====================
    public static void initDatabase(Context context,File filesDir){
        // The path is joined with a slash and names the database passed to every
        // ConfigDB.getInstance call below.
        dbPath = filesDir.getAbsolutePath()+"/configdb";

        colorDao = ConfigDB.getInstance(context, dbPath).getFourthDao();
        itemDao = ConfigDB.getInstance(context, dbPath).getSecondDao();
        shapeDao = ConfigDB.getInstance(context, dbPath).getThirdDao();
        doodleDao = ConfigDB.getInstance(context, dbPath).getFirstDao();
        textDao = ConfigDB.getInstance(context, dbPath).getEighthDao();
        preAttrDao = ConfigDB.getInstance(context, dbPath).getNinthDao();
        penDao = ConfigDB.getInstance(context, dbPath).getSeventhDao();
        drawDao = ConfigDB.getInstance(context, dbPath).getSixthDao();
        freeDao = ConfigDB.getInstance(context, dbPath).getFifthDao();
        // Each map is filled by its own DAO. itemDao.loadDefaults clears itemPrefs first and
        // inserts rows for missing keys, and doodleDao.loadAll runs inside a database transaction.
        colorDao.fillMap(colorPrefs);
        itemDao.loadDefaults(itemPrefs);
        shapeDao.fillMap(shapePrefs);
        doodleDao.loadAll(doodlePrefs);
        textDao.seedDefaults(textPrefs);
        preAttrDao.fillMap(preAttrPrefs);
        penDao.seedDefaults(penPrefs);
        drawDao.fillMap(drawPrefs);
        freeDao.fillMap(freePrefs);
    }

    public static boolean isFreePanEnabled() {
        // These free getters read freePrefs, which freeDao fills. The same keys also exist in
        // itemPrefs, read by the Available getters below, and nothing here keeps the two maps in
        // step.
        String s = (String) freePrefs.get("freepan_available");
        if (s == null) {
            freePrefs.put("freepan_available", "1");
            return true;
        }
        // Only 0 disables. Any other value, including unknown text, reads as enabled.
        if (s.equals("0")) return false;
        if (s.equals("1")) return true;

        return true;
    }

    public static boolean isFreeZoomEnabled() {
        String s = (String) freePrefs.get("freezoom_available");
        if (s == null) {
            freePrefs.put("freezoom_available", "1");
            return true;
        }
        if (s.equals("0")) return false;
        if (s.equals("1")) return true;

        return true;
    }

    public static boolean isFreeRotateEnabled() {
        String s = (String) freePrefs.get("freerotate_available");
        if (s == null) {
            freePrefs.put("freerotate_available", "1");
            return true;
        }
        if (s.equals("0")) return false;
        if (s.equals("1")) return true;

        return true;
    }
    public static boolean isShoubingEnabled() {
        String s = (String) freePrefs.get("shoubing_available");
        if (s == null) {
            freePrefs.put("shoubing_available", "1");
            return true;
        }
        if (s.equals("0")) return false;
        if (s.equals("1")) return true;

        return true;
    }

    public static int getShoubingTint() {
        String s = (String) freePrefs.get("shoubing_color");
        if (s == null) {
            freePrefs.put("shoubing_color", "0");
            return 0;
        }
        // There is no range check, so any integer string is returned as is; non-numeric text makes
        // Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(s);
    }

    public static int getGridLineCount() {
        String s = (String) itemPrefs.get("wanggexian_shuliang");
        if (s == null) {
            itemPrefs.put("wanggexian_shuliang", String.valueOf(2));
            return 2;
        }
        int value = Integer.parseInt(s);
        // 2 has no case of its own. It and every value outside 0 to 5, such as 7 or -1, fall
        // through to return 2, while non-numeric text throws from parseInt above.
        switch (value){
            case 0:
                return 0;
            case 1:
                return 1;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
        }
        return 2;
    }

    public static boolean isFreePanAvailable() {
        // After initDatabase this key is present unless removed from the map, because
        // itemDao.loadDefaults inserts it with value 1 when it is missing.
        String s = (String) itemPrefs.get("freepan_available");
        if (s == null) {
            itemPrefs.put("freepan_available", "1");
            return true;
        }
        if (s.equals("0")) return false;
        if (s.equals("1")) return true;

        return true;
    }

    public static boolean isFreeZoomAvailable() {
        String s = (String) itemPrefs.get("freezoom_available");
        if (s == null) {
            itemPrefs.put("freezoom_available", "1");
            return true;
        }
        if (s.equals("0")) return false;
        if (s.equals("1")) return true;

        return true;
    }

    public static boolean isFreeRotateAvailable() {
        String s = (String) itemPrefs.get("freerotate_available");
        if (s == null) {
            itemPrefs.put("freerotate_available", "1");
            return true;
        }
        if (s.equals("0")) return false;
        if (s.equals("1")) return true;

        return true;
    }
    public static boolean isShoubingAvailable() {
        String s = (String) itemPrefs.get("shoubing_available");
        if (s == null) {
            itemPrefs.put("shoubing_available", "1");
            return true;
        }
        if (s.equals("0")) return false;
        if (s.equals("1")) return true;

        return true;
    }

    public static int getShoubingColor() {
        String s = (String) itemPrefs.get("shoubing_color");
        if (s == null) {
            itemPrefs.put("shoubing_color", "0");
            return 0;
        }
        // loadDefaults guarantees a value after initDatabase, defaulting to 0, and the value is
        // parsed without a range check.
        return Integer.parseInt(s);
    }
}
