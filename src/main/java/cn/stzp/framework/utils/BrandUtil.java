/*
 * Tells which phone maker the device is by matching lower-cased Build.BRAND and Build.MANUFACTURER
 * against name lists; each public check hands its names to one shared matcher.
 */
package cn.stzp.framework.utils;

import android.os.Build;

/** Which phone maker the app runs on, from Build.BRAND and Build.MANUFACTURER. */
public class BrandUtil {

    /**
     * True when either field equals one of the names exactly; a null field counts as empty and
     * never matches. A device reporting "realme" or "oneplus" also counts as Oppo.
     */
    private static boolean is(String... names) {
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        for (String name : names) {
            if (brand.equals(name) || maker.equals(name)) return true;
        }
        return false;
    }

    public static boolean isBrandXiaoMi() {
        return is("xiaomi", "redmi");
    }

    public static boolean isBrandHuawei() {
        return is("huawei");
    }

    public static boolean isBrandHonor() {
        return is("honor");
    }

    public static boolean isBrandVivo() {
        return is("vivo");
    }

    public static boolean isBrandOppo() {
        return is("oppo", "realme", "oneplus");
    }

    public static boolean isBrandMeizu() {
        return is("meizu");
    }
}
