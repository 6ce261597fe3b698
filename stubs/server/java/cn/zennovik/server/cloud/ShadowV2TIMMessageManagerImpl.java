// Host stand-in (Robolectric shadow) for the served IM SDK's message manager: messages are made, stored and read
// in the local IM cloud (com.tencent.imsdk.v2.LocalIMCloud); callbacks come on the main thread.
package cn.zennovik.server.cloud;

import com.tencent.imsdk.v2.LocalIMCloud;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

/**
 * Created messages come straight from the local cloud, and a failed insert is reported through
 * onError with the not-logged-in code while the method itself returns null as the message ID.
 */
@Implements(className = "com.tencent.imsdk.v2.V2TIMMessageManagerImpl", isInAndroidSdk = false)
public class ShadowV2TIMMessageManagerImpl {
    /** Error code when there is no IM login. */
    static final int ERR_NOT_LOGGED_IN = 6014;

    @Implementation
    public V2TIMMessage createTextMessage(String text) {
        return LocalIMCloud.createTextMessage(text);
    }

    @Implementation
    public V2TIMMessage createCustomMessage(byte[] data) {
        return LocalIMCloud.createCustomMessage(data, null, null);
    }

    @Implementation
    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        return LocalIMCloud.createCustomMessage(data, description, extension);
    }

    @Implementation
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        final List<V2TIMMessage> page = LocalIMCloud.history(userID, count, lastMsg);
        if (callback != null) LocalIMCloud.post(() -> callback.onSuccess(page));
    }

    @Implementation
    public String insertC2CMessageToLocalStorage(V2TIMMessage msg, String userID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        final V2TIMMessage stored = LocalIMCloud.insert(msg, sender, userID);
        if (callback != null) {
            LocalIMCloud.post(() -> {
                if (stored != null) {
                    callback.onSuccess(stored);
                } else {
                    callback.onError(ERR_NOT_LOGGED_IN, "message not stored");
                }
            });
        }
        return stored == null ? null : stored.getMsgID();
    }

    @Implementation
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        LocalIMCloud.markRead(userID);
        if (callback != null) LocalIMCloud.post(callback::onSuccess);
    }
}
