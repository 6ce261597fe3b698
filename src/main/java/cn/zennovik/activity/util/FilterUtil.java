package cn.zennovik.activity.util;

import java.util.HashMap;
import java.util.Map;

import cn.stzp.framework.select.AppDataProvider;
import cn.stzp.framework.select.bean.City;

/**
 * Region codes to names, from the app's region tree (AppDataProvider): the work-city codes of
 * saved searches, job places and promotions are shown by name.
 */
public class FilterUtil {
    private static Map<String, String> sCityMap;

    /** Every region of the tree (province, city, district): code to name. */
    public static synchronized Map<String, String> getCityMap() {
        if (sCityMap == null) {
            Map<String, String> map = new HashMap<>();
            put(map, AppDataProvider.getInstance().getCities());
            sCityMap = map;
        }
        return sCityMap;
    }

    private static void put(Map<String, String> map, Iterable<City> cities) {
        for (City city : cities) {
            map.put(city.getClass2(), city.getName());
            put(map, city.getSub());
        }
    }

    /** Names of the comma-separated codes, comma-separated in the same order; unknown codes are left out. */
    public static String codeToString(String codes, Map<String, String> map) {
        StringBuilder names = new StringBuilder();
        if (codes == null) {
            return "";
        }
        for (String code : codes.split(",")) {
            String name = map.get(code.trim());
            if (name != null) {
                if (names.length() > 0) {
                    names.append(",");
                }
                names.append(name);
            }
        }
        return names.toString();
    }

    /** Name of one region code, "" when unknown. */
    public static String getCity(String code) {
        String name = getCityMap().get(code);
        return name == null ? "" : name;
    }
}
