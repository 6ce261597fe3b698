// Stand-in for the vivo push SDK (not available here): answer of a reg-id query.
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(String regId);

    void onFail(Integer errorCode);
}
