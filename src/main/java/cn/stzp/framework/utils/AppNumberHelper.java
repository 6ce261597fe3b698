package cn.stzp.framework.utils;

import java.util.regex.Pattern;

public class AppNumberHelper {

    private static final Pattern DECIMAL = Pattern.compile("^\\d+(\\.\\d+)?$");

    /** Plain decimal digits, with an optional fractional part: "12", "0.5". No sign, no blanks. */
    public static boolean isNumberDecimal(String text) {
        return text != null && DECIMAL.matcher(text).matches();
    }
}
