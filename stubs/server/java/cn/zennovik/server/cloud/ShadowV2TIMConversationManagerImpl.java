// Host stand-in (Robolectric shadow) for the served IM SDK's conversation manager: the conversations of the local
// IM cloud (com.tencent.imsdk.v2.LocalIMCloud), all in one page; callbacks come on the main thread.
package cn.zennovik.server.cloud;

import com.tencent.imsdk.v2.LocalIMCloud;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.tencent.imsdk.v2.V2TIMConversationManagerImpl", isInAndroidSdk = false)
public class ShadowV2TIMConversationManagerImpl {
    @Implementation
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        final V2TIMConversationResult result = new LocalIMCloud.ConversationResult(LocalIMCloud.conversations());
        if (callback != null) LocalIMCloud.post(() -> callback.onSuccess(result));
    }

    @Implementation
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        LocalIMCloud.deleteConversation(conversationID.startsWith("c2c_") ? conversationID.substring(4) : conversationID);
        if (callback != null) LocalIMCloud.post(callback::onSuccess);
    }
}
