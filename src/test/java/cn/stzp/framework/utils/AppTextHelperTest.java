/*
 * Checks the text, list and number helpers on their edge inputs: null and empty, lengths one below
 * or one above a bound, and a wrong first or second digit in a mobile number. Most assertions pair
 * an accepted value with rejected ones that differ from it in a single respect, so a change to a
 * pattern or a bound shows up as one failing line.
 */
package cn.stzp.framework.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The checks login, registration, sub-accounts and job posting run before sending a form. */
public class AppTextHelperTest {

    @Test
    public void emptinessOfTextAndLists() {
        assertTrue(AppTextHelper.isEmpty(null));
        assertTrue(AppTextHelper.isEmpty(""));
        assertFalse(AppTextHelper.isEmpty(" "));           // callers trim where blanks count as empty
        assertTrue(AppTextHelper.isNoEmpty("a"));
        assertFalse(AppTextHelper.isNoEmpty(null));
        assertTrue(AppTextHelper.equals(null, null));
        assertFalse(AppTextHelper.equals("jw1", null));

        assertTrue(AppCollectionHelper.isEmpty(null));
        assertTrue(AppCollectionHelper.isEmpty(new ArrayList<String>()));
        assertFalse(AppCollectionHelper.isEmpty(Collections.singletonList(1)));
        // "who saw me" tips take the first six, or all when fewer.
        List<Integer> four = Arrays.asList(1, 2, 3, 4);
        // Asking for more items than the list holds returns the whole list instead of throwing,
        // unlike List.subList.
        assertEquals(four, AppCollectionHelper.subList(four, 0, 6));
        assertEquals(Arrays.asList(1, 2), AppCollectionHelper.subList(four, 0, 2));
    }

    @Test
    public void mobilePasswordEmailAndAmountFormats() {
        assertTrue(AppTextHelper.isMobile("13812345678"));
        // Ten digits, a leading 2 and a second digit of 2 are each rejected, while 11 digits
        // starting with 13 pass.
        assertFalse(AppTextHelper.isMobile("1381234567"));
        assertFalse(AppTextHelper.isMobile("23812345678"));
        assertFalse(AppTextHelper.isMobile("12812345678"));
        assertFalse(AppTextHelper.isMobile(null));

        // letters and digits, both present, 6 to 15 characters
        assertTrue(AppTextHelper.isPassword("abc123"));
        // 15 characters is the upper bound; 16 fails, and so does 5.
        assertTrue(AppTextHelper.isPassword("Abcdefghijk1234"));
        assertFalse(AppTextHelper.isPassword("abc12"));
        assertFalse(AppTextHelper.isPassword("Abcdefghijk12345"));
        assertFalse(AppTextHelper.isPassword("abcdef"));
        assertFalse(AppTextHelper.isPassword("123456"));
        assertFalse(AppTextHelper.isPassword("abc 123"));

        assertTrue(AppTextHelper.isEmail("a.b@x-y.cn"));
        // The domain needs a dot, and a domain label may not begin with a hyphen.
        assertFalse(AppTextHelper.isEmail("a@cn"));
        assertFalse(AppTextHelper.isEmail("a@-x.cn"));

        assertTrue(AppNumberHelper.isNumberDecimal("0.5"));
        assertTrue(AppNumberHelper.isNumberDecimal("300"));
        // A sign, a trailing dot and the empty string are rejected, while whole numbers pass as
        // decimals.
        assertFalse(AppNumberHelper.isNumberDecimal("-1"));
        assertFalse(AppNumberHelper.isNumberDecimal("1."));
        assertFalse(AppNumberHelper.isNumberDecimal(""));
    }
}
