/*
 * Checks that AppConfig settings start from their defaults and read back unchanged after a
 * simulated process restart. The test writes several values through the setters, then restartApp
 * flushes queued preference writes, clears the framework's shared-preferences cache and calls
 * AppConfigHelper.init again, so reads no longer come from the framework's in-memory preference
 * maps. The device token is read twice before the restart and once after, and all three reads must
 * agree.
 */
package cn.zennovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.stzp.framework.AppConfigHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void settingsSurviveARestartAndStartFromDefaults() throws Exception {
        // A fresh install: defaults of the edition, no flags set.
        assertFalse(AppConfig.getPrivacyAgree());
        assertEquals("bczp", AppConfig.getSelectCitySiteCode());
        assertTrue(AppConfig.getIsNeedViewPagerTip());
        // Two reads must agree, and the value must also outlast the restart below.
        String token = AppConfig.getAppDeviceToken();
        assertEquals(token, AppConfig.getAppDeviceToken());

        AppConfig.setPrivacyAgree(true);
        AppConfig.setSelectCityName("长春");
        AppConfig.setSelectCitySiteCode("cczp");
        AppConfig.setSelectCityCode("220100");
        AppConfig.setNeedViewpagerTip(false);
        // A JSON string is stored and returned as the same text.
        AppConfig.setAppVipChange("{\"JobNum\":5}");

        restartApp();

        assertTrue(AppConfig.getPrivacyAgree());
        assertEquals("长春", AppConfig.getSelectCityName());
        assertEquals("cczp", AppConfig.getSelectCitySiteCode());
        assertEquals("220100", AppConfig.getSelectCityCode());
        assertFalse(AppConfig.getIsNeedViewPagerTip());
        assertEquals("{\"JobNum\":5}", AppConfig.getAppVipChange());
        assertEquals(token, AppConfig.getAppDeviceToken());
    }

    /**
     * Writes pending preferences to disk, drops the process's in-memory copies and starts the
     * settings again, as a new process would.
     */
    private static void restartApp() throws Exception {
        // QueuedWork.waitToFinish blocks until pending apply() writes reach disk; without it, the
        // cache reset could drop values not yet written.
        Method waitToFinish = Class.forName("android.app.QueuedWork").getDeclaredMethod("waitToFinish");
        waitToFinish.setAccessible(true);
        waitToFinish.invoke(null);
        // Clearing the static sSharedPrefsCache makes the next getSharedPreferences call read the
        // XML files again; reflection is used because both members are hidden from app code.
        Field cache = Class.forName("android.app.ContextImpl").getDeclaredField("sSharedPrefsCache");
        cache.setAccessible(true);
        cache.set(null, null);
        AppConfigHelper.init(RuntimeEnvironment.getApplication());
    }
}
