/*
 * A web view fragment with an action frame that opens a chat for a fixed id. The frame is made
 * visible once the page reports full load progress. The progress listener is removed when the
 * fragment is destroyed.
 */
package cn.zennovik.activity.ui.recruitAction.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.im.activity.IMJumpHelper;
import cn.zennovik.activity.ui.tim.TIMChatInfo;
import cn.stzp.framework.base.BaseWebViewFragment;

public class QuestionWebViewFragment extends BaseWebViewFragment {

    @BindView(R.id.fl_question_action)
    FrameLayout mQuestionAction;

    /**
     * Passes the caller's Bundle through unchanged as the fragment arguments.
     */
    public static QuestionWebViewFragment newInstance(Bundle args) {
        QuestionWebViewFragment fragment = new QuestionWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mQuestionAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                TIMChatInfo tIMChatInfo = new TIMChatInfo();
                tIMChatInfo.setId("sys_cs");
                IMJumpHelper.jumpTIMChatActivity(getActivity(), tIMChatInfo);
            }
        });

        setOnWebViewLoadProgress(new OnWebViewLoadProgress() {
            @Override
            public void onWebViewLoadProgress(int newProgress) {
                // Only a progress value of 100 shows the frame, and nothing here hides it again.
                // The null check covers callbacks that arrive after the bound view field has been
                // cleared.
                if (newProgress == 100 && null != mQuestionAction) {
                    mQuestionAction.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the progress listener registered in initView.
        removeOnWebViewLoadProgress();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.question_web_view_fragment;
    }
}
