// Stand-in for the Honor push SDK (not available here): result of an asynchronous request.
package com.hihonor.push.sdk;

public interface HonorPushCallback<T> {
    void onSuccess(T result);

    void onFailure(int code, String message);
}
