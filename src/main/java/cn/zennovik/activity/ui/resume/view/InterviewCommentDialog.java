/*
 * Bottom dialog that asks the user to rate an interview and then shows a confirmation. setData
 * supplies the interview, and its name fields fill the header in setUiBeforShow; views are bound
 * with ButterKnife in onViewCreated. Taps on the good and bad options and on the submit text are
 * forwarded to the OnClickListener given to setListener, and the close icon dismisses with
 * animation. The owner calls onCheck to swap the rating panel for the result panel.
 */
package cn.zennovik.activity.ui.resume.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.SimpleInterviewBean;
import cn.stzp.framework.utils.SpanableHelper;
import cn.stzp.framework.view.AwesomeCheckView;
import cn.stzp.framework.widget.tip.dialog.BottomBaseDialog;

/**
 * @描述 面试评价生成请求
 */
public class InterviewCommentDialog extends BottomBaseDialog<InterviewCommentDialog> {

    @BindView(R.id.tv_interview_comment_dialog_content)
    TextView mTvInterViewCommentDialogContent;
    @BindView(R.id.group_interview_pannel_data)
    Group mGroupInterviewPannelData;
    @BindView(R.id.cv_result_check_view)
    AwesomeCheckView mCvResultCheckView;
    @BindView(R.id.group_interview_panel_result)
    Group mGroupInterviewPanelResult;
    /**
     * Supplies both the header text and the id sent with a rating; the rating branches call
     * getId() on it, so setData must come before those taps.
     */
    SimpleInterviewBean mInterviewNotice;
    /**
     * Optional; every forwarding branch checks it for null, so taps other than close do nothing
     * without it.
     */
    OnClickListener listener;

    public InterviewCommentDialog(Context context) {
        super(context);
    }

    public void setData(SimpleInterviewBean interviewNotice) {
        mInterviewNotice = interviewNotice;
    }


    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        return View.inflate(mContext, R.layout.interview_comment_dialog, null);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.iv_interview_comment_dialog_close, R.id.ll_interview_cmm_dialog_good, R.id.ll_interview_cmm_dialog_bad, R.id.tv_interview_cmm_resumt_submit})
    public void onViewClick(View view) {
        // The close, good, bad and submit ids are all routed here by the @OnClick binding; good
        // and bad differ only in the boolean sent with the same interview id.
        switch (view.getId()) {
            case R.id.iv_interview_comment_dialog_close:
                dismissWithAnim();
                break;
            case R.id.ll_interview_cmm_dialog_good:
                if (listener != null) {
                    listener.onClick(true, mInterviewNotice.getId());
                }
                break;
            case R.id.ll_interview_cmm_dialog_bad:
                if (listener != null) {
                    listener.onClick(false, mInterviewNotice.getId());
                }
                break;
            case R.id.tv_interview_cmm_resumt_submit:
                if (listener != null)
                    listener.toCommentView();
                break;
        }
    }

    /**
     * 评论生成功后的动画执行
     */
    public void onCheck() {
        // Hides the rating controls and shows the result group before starting the check view's
        // animation, so the animation plays in a visible panel.
        mGroupInterviewPannelData.setVisibility(View.GONE);
        mGroupInterviewPanelResult.setVisibility(View.VISIBLE);
        mCvResultCheckView.check();
    }

    @Override
    public void setUiBeforShow() {
        // Without data the header keeps its inflated text. The string joins the two names around
        // "面试" with two spaces on each side, e.g. "A  面试  B", and "面试" is the keyword passed to
        // SpanableHelper for highlighting.
        if (mInterviewNotice != null) {
            String jwName = mInterviewNotice.getJwName();
            String jobName = mInterviewNotice.getJobName();
            mTvInterViewCommentDialogContent.setText(SpanableHelper.setBlueKeyWord(jwName + "  面试  " + jobName, "面试"));
        }
    }

    /**
     * Callback for the dialog's owner: onClick carries the verdict (true for the good option) and
     * the interview id, and toCommentView is fired by the submit text.
     */
    public interface OnClickListener {
        void onClick(boolean isGood, int interviewId);

        void toCommentView();
    }
}
