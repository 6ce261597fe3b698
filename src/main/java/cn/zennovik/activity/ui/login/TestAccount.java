/*
 * Holds three strings passed to the constructor: a display name, an account and a password. The
 * fields are package-private, so code in this package can also read them directly.
 */
package cn.zennovik.activity.ui.login;

import cn.stzp.framework.base.BaseBean;

public class TestAccount extends BaseBean {

    public TestAccount(String accountName, String account, String password) {
        AccountName = accountName;
        Account = account;
        AccountPassword = password;
    }

    String Account;
    String AccountName;
    String AccountPassword;

    public String getAccount() {
        return Account;
    }

    public String getAccountName() {
        return AccountName;
    }

    public String getAccountPassword() {
        return AccountPassword;
    }
}
