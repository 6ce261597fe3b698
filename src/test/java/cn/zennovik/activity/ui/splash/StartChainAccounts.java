/*
 * Logs the seeded company account in by posting to the login URL, then signs it in through
 * AppAccountHelper so the start-chain tests can reach logged-in screens. The post is asynchronous.
 * Its callback only stores the response in an AtomicReference. StartChainTest.waitFor then idles
 * the main looper until that reference is set, failing after ten seconds.
 */
package cn.zennovik.activity.ui.splash;

import static org.junit.Assert.assertTrue;

import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.Account;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.utils.EncryptUtil;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.atomic.AtomicReference;

/** Logs the seeded company account in at the server stand-in and keeps it as the app's account. */
final class StartChainAccounts {
    private StartChainAccounts() {
    }

    static void login() {
        AtomicReference<AppResponse<Account>> answer = new AtomicReference<>();
        OkHttpUtils.post().url(UrlHelper.LOGIN).addParams("device", "1").addParams("account", "zennovik_hr")
                .addParams("password", EncryptUtil.encryptDES("hr123456")).build()
                .execute(new AppJsonCallback<AppResponse<Account>>() {
                    @Override
                    public void onResponse(AppResponse<Account> response, int id) {
                        answer.set(response);
                    }
                });
        // The callback runs on the main looper, so the test must idle that looper rather than
        // block for the answer to arrive.
        StartChainTest.waitFor(() -> answer.get() != null);
        // Fails with the server's Message unless the response carries a success code, so signIn
        // never gets a failed login's data.
        assertTrue(answer.get().Message, answer.get().isSuccessCode());
        AppAccountHelper.signIn(answer.get().getData());
        assertTrue(AppAccountHelper.isLogin());
    }
}
