// Host stand-in (Robolectric shadow) for the served IM SDK's friendship manager: the black list of the local IM
// cloud (com.tencent.imsdk.v2.LocalIMCloud); callbacks come on the main thread.
package cn.zennovik.server.cloud;

import com.tencent.imsdk.v2.LocalIMCloud;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

/**
 * Each call reads or changes the local cloud's black list at once and only the answer is posted,
 * so the change still happens when the callback is null.
 */
@Implements(className = "com.tencent.imsdk.v2.V2TIMFriendshipManagerImpl", isInAndroidSdk = false)
public class ShadowV2TIMFriendshipManagerImpl {
    @Implementation
    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        final List<V2TIMFriendInfo> list = LocalIMCloud.getBlackList();
        if (callback != null) LocalIMCloud.post(() -> callback.onSuccess(list));
    }

    @Implementation
    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        final List<V2TIMFriendOperationResult> results = LocalIMCloud.addToBlackList(userIDList);
        if (callback != null) LocalIMCloud.post(() -> callback.onSuccess(results));
    }

    @Implementation
    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        final List<V2TIMFriendOperationResult> results = LocalIMCloud.deleteFromBlackList(userIDList);
        if (callback != null) LocalIMCloud.post(() -> callback.onSuccess(results));
    }
}
