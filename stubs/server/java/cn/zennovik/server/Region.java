// Server stand-in (test code): the app's 6-digit region codes (province XX0000, city XXXX00, district XXXXXX, as in
// src/main/assets/fw_select_data.json) and which places a code covers.
package cn.zennovik.server;

final class Region {
    private Region() {
    }

    /** Whether place {@code code} is {@code area} or lies in it: "220000" covers "22xxxx", "220800" covers "2208xx". */
    static boolean covers(String area, String code) {
        area = area.trim();
        if (area.isEmpty()) return false;
        String own = area.length() != 6 ? area
                : area.endsWith("0000") ? area.substring(0, 2)
                : area.endsWith("00") ? area.substring(0, 4) : area;
        return code.trim().startsWith(own);
    }

    /** The city of a district or city code ("220802" → "220800"); other codes stay as they are. */
    static String city(String code) {
        code = code.trim();
        return code.length() == 6 && !code.endsWith("0000") ? code.substring(0, 4) + "00" : code;
    }
}
