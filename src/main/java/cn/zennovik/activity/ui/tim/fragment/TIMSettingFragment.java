/*
 * Shows and edits the settings of one IM chat: pinning it, putting the peer on the black list,
 * searching its records and, for ids starting with "jw", reporting the peer. initArguments reads
 * the chat info before initView wires the switches. The pin switch starts from the conversation
 * list of the TUI conversation presenter, and each flip is written both to that presenter and to
 * the server through TIMApi. The black-list switch is set later by an asynchronous IM query. It
 * changes only through IM friendship calls, whose callbacks turn it back or forward.
 */
package cn.zennovik.activity.ui.tim.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.tim.TIMApi;
import cn.zennovik.activity.ui.tim.TIMChatInfo;
import cn.zennovik.activity.ui.tim.TIMConfig;
import cn.zennovik.activity.ui.tim.activity.AppReportActivity;
import cn.zennovik.activity.ui.tim.activity.TIMSearchDetailActivity;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseTitleFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.ToggleButton;

import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Settings of one chat (TIMSettingActivity; the chat info comes Serializable under
 * TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO): pin the conversation, put the peer on the black list,
 * search the chat records, report the candidate.
 */
public class TIMSettingFragment extends BaseTitleFragment {

    /**
     * Never null after initArguments: a missing argument gives an empty chat info, whose id may
     * still be null.
     */
    private TIMChatInfo mTIMChatInfo;
    private ToggleButton mToggleTop;
    private ToggleButton mToggleBlack;
    private final ConversationPresenter mConversationPresenter = new ConversationPresenter();

    public static TIMSettingFragment newInstance(Bundle arguments) {
        TIMSettingFragment fragment = new TIMSettingFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        return AppTurnBackHelper.BackPress.CLOSE;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mTIMChatInfo = (TIMChatInfo) bundle.getSerializable(TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO);
        // Falling back to an empty object keeps the many getId and getChatName calls below from
        // failing when the argument is missing.
        if (mTIMChatInfo == null) {
            mTIMChatInfo = new TIMChatInfo();
        }
    }

    @Override
    protected void initView() {
        if (mTitle != null) {
            mTitle.setText("聊天设置");
        }
        TextView name = $(R.id.tv_tim_setting_name);
        // An empty chat name falls back to the id, so a chat named "" with id "jw88" shows "jw88".
        name.setText(AppTextHelper.isEmpty(mTIMChatInfo.getChatName()) ? mTIMChatInfo.getId() : mTIMChatInfo.getChatName());

        mToggleTop = $(R.id.toggle_tim_setting_top);
        // The switch starts on only when the peer's conversation exists and is pinned; with no
        // conversation it stays off. Each findConversation call scans the list again.
        if (findConversation() != null && findConversation().isTop()) {
            mToggleTop.setToggleOn();
        }
        mToggleTop.setOnToggleChanged(on -> setTop(on));

        mToggleBlack = $(R.id.toggle_tim_setting_black);
        mToggleBlack.setOnToggleChanged(on -> {
            if (on) {
                askAddToBlackList();
            } else {
                removeFromBlackList();
            }
        });
        // Runs after the listener is set; the IM answer arrives later and can only turn the switch
        // on.
        loadBlackState();

        $(R.id.ll_tim_setting_search).setOnClickListener(v -> TIMSearchDetailActivity.show(getContext(), mTIMChatInfo, ""));

        // Only candidates ("jw" + JwSN) can be reported.
        View report = $(R.id.ll_tim_setting_report);
        String id = mTIMChatInfo.getId();
        // For id "jw12345" the entry is shown and a tap reports "12345", the id without its
        // two-letter prefix. A gone view takes no taps, so substring only runs on ids that start
        // with "jw".
        report.setVisibility(id != null && id.startsWith("jw") ? View.VISIBLE : View.GONE);
        report.setOnClickListener(v -> AppReportActivity.show(getContext(), id.substring(2)));
    }

    /**
     * Linear search by id over the presenter's conversations; returns null when the chat has no
     * conversation yet or its id is null.
     */
    private ConversationInfo findConversation() {
        for (ConversationInfo info : mConversationPresenter.loadConversation()) {
            if (info.getId() != null && info.getId().equals(mTIMChatInfo.getId())) {
                return info;
            }
        }
        return null;
    }

    /** Pins or unpins here (the kit) and on the server (kept for other devices). */
    private void setTop(boolean top) {
        // When the chat has no conversation in the list, a new object carrying only the id goes to
        // the kit instead.
        ConversationInfo info = findConversation();
        if (info == null) {
            info = new ConversationInfo();
            info.setId(mTIMChatInfo.getId());
        }
        // The kit is called only when its pin state differs from the wanted one, but the server
        // call below runs on every flip.
        if (info.isTop() != top) {
            mConversationPresenter.setConversationTop(info, null);
        }
        if (top) {
            TIMApi.addTop(mTIMChatInfo.getId());
        } else {
            TIMApi.cancelTop(mTIMChatInfo.getId());
        }
    }

    private void loadBlackState() {
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> list) {
                if (mToggleBlack == null || list == null) {
                    return;
                }
                for (V2TIMFriendInfo info : list) {
                    // Compares user ids across the whole black list; with no match, or on error,
                    // the switch keeps its off state.
                    if (AppTextHelper.equals(info.getUserID(), mTIMChatInfo.getId())) {
                        mToggleBlack.setToggleOn();
                        return;
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** The switch stays off until the user confirms and the IM has put the peer on the list. */
    private void askAddToBlackList() {
        // Undoes the flip that led here; if the dialog closes without confirming, nothing turns
        // the switch back on.
        mToggleBlack.setToggleOff();
        BlackFriendTipDialog dialog = new BlackFriendTipDialog(getContext());
        dialog.setOnChangeListener(() ->
                V2TIMManager.getFriendshipManager().addToBlackList(userIds(), new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMFriendOperationResult> results) {
                        // Only this success path turns the switch on; an error just shows the IM's
                        // description.
                        if (mToggleBlack != null) mToggleBlack.setToggleOn();
                        AppToastHelper.success("已将对方加入黑名单");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        AppToastHelper.error(desc);
                    }
                }));
        new XPopup.Builder(getContext()).asCustom(dialog).show();
    }

    private void removeFromBlackList() {
        V2TIMManager.getFriendshipManager().deleteFromBlackList(userIds(), new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> results) {
                AppToastHelper.success("已将对方移出黑名单");
            }

            @Override
            public void onError(int code, String desc) {
                AppToastHelper.error(desc);
                // A failed removal leaves the peer on the list, so the switch is turned back on to
                // match.
                if (mToggleBlack != null) mToggleBlack.setToggleOn();
            }
        });
    }

    private List<String> userIds() {
        // A mutable one-element list holding this chat's id, the form the friendship calls take.
        return new ArrayList<>(Collections.singletonList(mTIMChatInfo.getId()));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tim_setting_fragment;
    }
}
