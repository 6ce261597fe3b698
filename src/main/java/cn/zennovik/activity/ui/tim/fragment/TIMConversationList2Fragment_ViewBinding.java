/*
 * Binds the single ConversationLayout field of TIMConversationList2Fragment by resource id and
 * nulls it on unbind; a second unbind throws.
 */
package cn.zennovik.activity.ui.tim.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;

public class TIMConversationList2Fragment_ViewBinding implements Unbinder {
    private TIMConversationList2Fragment target;

    public TIMConversationList2Fragment_ViewBinding(TIMConversationList2Fragment target, View source) {
        this.target = target;

        // Fails with an exception if conversation_layout is missing from the source tree or is not
        // a ConversationLayout.
        target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
    }

    @Override
    public void unbind() {
        TIMConversationList2Fragment target = this.target;
        // The target is nulled on the first unbind, so this check rejects a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mConversationLayout = null;
    }
}
