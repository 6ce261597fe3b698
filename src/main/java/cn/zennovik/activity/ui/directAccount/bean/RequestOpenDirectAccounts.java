/*
 * Paged account list request that adds a State filter, which stays false until setState is called.
 */
package cn.zennovik.activity.ui.directAccount.bean;

import cn.stzp.framework.base.model.ApiPageIndexRequest;

public class RequestOpenDirectAccounts extends ApiPageIndexRequest {

    boolean State;

    public void setState(boolean state) {
        State = state;
    }
}
