/*
 * Paged account list request that adds no fields of its own to ApiPageIndexRequest.
 */
package cn.zennovik.activity.ui.directAccount.bean;

import cn.stzp.framework.base.model.ApiPageIndexRequest;

public class RequestDirectAccounts extends ApiPageIndexRequest {
}
