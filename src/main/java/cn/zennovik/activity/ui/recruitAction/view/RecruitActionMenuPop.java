/*
 * Shows a popup menu from the recruit_action_pop layout with two entries: one opens the
 * instruction screen, the other opens the question web page, and each closes the popup after
 * launching its screen. The entries are bound when the view is created and get their listeners in
 * setUiBeforShow.
 */
package cn.zennovik.activity.ui.recruitAction.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.recruitAction.activity.RecruitActionInstructionActivity;
import cn.zennovik.activity.ui.recruitAction.activity.RecruitActionQuestionWebViewActivity;
import cn.stzp.framework.widget.tip.pop.BasePopup;

public class RecruitActionMenuPop extends BasePopup<RecruitActionMenuPop> {

    @BindView(R.id.ll_jump_recruit_action_instruction) TextView mLLJumpRecruitActiohnInstruction;
    @BindView(R.id.ll_jump_recruit_action_question) TextView mLLJumpRecruitActionQuestion;

    public RecruitActionMenuPop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        View view = View.inflate(mContext, R.layout.recruit_action_pop, null);

        // Fills the two @BindView fields from the inflated view; setUiBeforShow dereferences them,
        // so it depends on this having run first.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void setUiBeforShow() {
        mLLJumpRecruitActiohnInstruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen is launched before dismissing, using the popup's context.
                RecruitActionInstructionActivity.show(mContext);
                dismiss();
            }
        });

        mLLJumpRecruitActionQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecruitActionQuestionWebViewActivity.show(mContext);
                dismiss();
            }
        });
    }
}
