package cn.stzp.framework.utils;

import java.util.regex.Pattern;

/**
 * Text rules shared by the screens: emptiness, and the formats of mobile numbers, passwords and
 * e-mail addresses checked before a form is sent.
 */
public class AppTextHelper {

    /** Mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** Letters and digits only, both present, 6 to 15 characters. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,15}$");
    private static final Pattern EMAIL = Pattern.compile(
            "^[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?$");

    /** True for null and for "". Callers trim themselves where blanks must count as empty. */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNoEmpty(String text) {
        return !isEmpty(text);
    }

    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isPassword(String text) {
        return text != null && PASSWORD.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /** Null-safe equality: two nulls are equal, null and a value are not. */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
