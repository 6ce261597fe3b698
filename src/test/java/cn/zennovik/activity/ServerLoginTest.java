/*
 * Drives the app's login endpoints against StubServer through the real OkHttpUtils request
 * builders and AppJsonCallback parsing. It checks that a password or SMS code is accepted only
 * when it matches what the server holds, with the password and mobile number DES-encrypted by
 * EncryptUtil. The server is started once for the class and its store is reset before each test,
 * so accounts and sent codes never carry from one test to the next. Every request goes through
 * call, which blocks the test thread and pumps the Robolectric main looper until the callback has
 * fired.
 */
package cn.zennovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.utils.EncryptUtil;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.server.StubServer;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Logging in against the server stand-in: the app's DES-encrypted password and SMS code are checked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerLoginTest {
    /**
     * Used both to request the SMS code and to log in, so StubServer.smsCode can look the code up
     * under the same plain number.
     */
    private static final String MOBILE = "13800000001";

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void resetStore() {
        StubServer.reset();
    }

    @Test
    public void passwordLoginChecksTheStoredPassword() {
        AppResponse<Map<String, Object>> wrong = call(OkHttpUtils.post().url(UrlHelper.LOGIN).addParams("device", "1")
                .addParams("account", "zennovik_hr").addParams("password", EncryptUtil.encryptDES("hr12345")).build());
        // The password sent here is one character short of the stored one, so the server answers
        // with a failure code and the message asserted next.
        assertFalse(wrong.isSuccessCode());
        assertEquals("账号或密码错误", wrong.Message);

        AppResponse<Map<String, Object>> ok = call(OkHttpUtils.post().url(UrlHelper.LOGIN).addParams("device", "1")
                .addParams("account", "zennovik_hr").addParams("password", EncryptUtil.encryptDES("hr123456")).build());
        assertTrue(ok.isSuccessCode());
        assertEquals("1001", ok.Data.get("EntSN"));
        // The token from the successful login authenticates this account-info request, which
        // proves a session was created.
        AppResponse<Map<String, Object>> info = call(OkHttpUtils.get().url(UrlHelper.GET_ACCOUNTINFO)
                .addHeader("token", ok.Data.get("token").toString()).build());
        assertEquals("白城泽诺科技有限公司", info.Data.get("Ent_Name"));
    }

    @Test
    public void smsLoginNeedsTheCodeSentToTheMobile() {
        // The server has no account for this number, so it sends no code.
        AppResponse<Map<String, Object>> unknown = call(OkHttpUtils.get().url(UrlHelper.MOBILELOGIN).addParams("Action", "GetCode")
                .addParams("Mobile", EncryptUtil.encryptDES("13800009999")).build());
        assertFalse(unknown.isSuccessCode());

        assertTrue(call(OkHttpUtils.get().url(UrlHelper.MOBILELOGIN).addParams("Action", "GetCode")
                .addParams("Mobile", EncryptUtil.encryptDES(MOBILE)).build()).isSuccessCode());
        String code = StubServer.smsCode(MOBILE);
        // Picks whichever of two fixed six-digit codes differs from the real one, so the
        // wrong-code check can never send the right code by chance.
        String wrongCode = code.equals("000000") ? "111111" : "000000";
        assertFalse(login(wrongCode).isSuccessCode());
        AppResponse<Map<String, Object>> ok = login(code);
        assertTrue(ok.isSuccessCode());
        assertEquals(MOBILE, ok.Data.get("Mobile"));
    }

    /**
     * Posts the SMS login for MOBILE with the given code; only the mobile number is encrypted, and
     * the code goes as plain text.
     */
    private static AppResponse<Map<String, Object>> login(String code) {
        return call(OkHttpUtils.post().url(UrlHelper.MOBILELOGIN).addParams("Action", "Login").addParams("device", "1")
                .addParams("Mobile", EncryptUtil.encryptDES(MOBILE)).addParams("Code", code).build());
    }

    /**
     * Runs one request and returns its parsed response. It fails the test on an error callback or
     * when no answer arrives within ten seconds.
     */
    private static AppResponse<Map<String, Object>> call(RequestCall request) {
        // Holds either the response or the exception, so one null check detects both outcomes.
        AtomicReference<Object> result = new AtomicReference<>();
        request.execute(new AppJsonCallback<AppResponse<Map<String, Object>>>() {
            @Override
            public void onResponse(AppResponse<Map<String, Object>> response, int id) {
                result.set(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                result.set(e);
            }
        });
        // Ten seconds expressed in nanoseconds; nanoTime is monotonic, so wall-clock changes
        // cannot shorten or stretch the wait.
        long end = System.nanoTime() + 10_000_000_000L;
        while (result.get() == null && System.nanoTime() < end) {
            // Idles the paused Robolectric main looper so any callback posted to it runs; yielding
            // gives the HTTP thread time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // An exception from onError, or null after the timeout, ends up in this AssertionError's
        // message.
        if (!(result.get() instanceof AppResponse)) throw new AssertionError("no answer: " + result.get());
        @SuppressWarnings("unchecked")
        AppResponse<Map<String, Object>> response = (AppResponse<Map<String, Object>>) result.get();
        return response;
    }
}
