/*
 * Shows one interview's details and records whether the interviewee came, with tags and a remark.
 * The arguments give the interview id, an optional comment id and a preset answer. getContentData
 * loads the comment data by those ids, showData fills the views and may override the preset, and
 * showState redraws the two answer buttons and the tag area from mState. Submitting sends the
 * answer to the view model, and its result observer runs onCommented. That method writes the
 * submitted values into the view model's cached bean and returns the bean to the calling activity,
 * either at once or after the reward dialog closes.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.activity.InterviewCommentActivity;
import cn.zennovik.activity.ui.resume.adapter.InterviewTagAdapter;
import cn.zennovik.activity.ui.resume.data.InterviewCommentDataBean;
import cn.zennovik.activity.ui.resume.data.InterviewCommentResultBean;
import cn.zennovik.activity.ui.resume.view.InterviewCommentRewardDialog;
import cn.zennovik.activity.ui.resume.viewmodel.InterviewCommentViewModel;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.AppNestedScrollView;
import cn.stzp.framework.view.DrawableStateTextView;
import cn.stzp.framework.view.KeyboardPanelView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 面试评价: says whether the interviewee came as agreed (如约到面 / 未如约到面), with tags for one who
 * came and a free remark. An existing comment is shown for editing. After saving, the changed
 * comment goes back to the caller (after the reward notice when the comment earns a reward).
 */
public class InterviewCommentFragment extends BaseDetailFragment<InterviewCommentViewModel> {

    @BindView(R.id.kpv_container)
    KeyboardPanelView mKpvContainer;
    @BindView(R.id.sv_container)
    AppNestedScrollView mSvContainer;
    @BindView(R.id.ll_sv_content)
    ConstraintLayout mLlSvContent;
    @BindView(R.id.ll_interview_comment_middle)
    ConstraintLayout mLlInterviewCommentMiddle;
    @BindView(R.id.iv_interview_comment_avatar)
    ImageView mIvInterviewCommentAvatar;
    @BindView(R.id.tv_interview_comment_em_name)
    TextView mTvInterviewCommentEmName;
    @BindView(R.id.tv_interview_comment_em_desc)
    TextView mTvInterviewCommentEmDesc;
    @BindView(R.id.tv_interview_comment_time)
    TextView mTvInterviewCommentTime;
    @BindView(R.id.ll_interview_cmm_good)
    RoundLinearLayout mInterviewCmmGood;
    @BindView(R.id.ll_interview_cmm_bad)
    RoundLinearLayout mInterviewCmmBad;
    @BindView(R.id.rv_interview_comment_tag)
    RecyclerView mRvInterviewCommentTag;
    @BindView(R.id.et_interview_comment_extra)
    EditText mEtInterviewCommentExtra;
    @BindView(R.id.tv_interview_comment_submit)
    RoundTextView mTvInterviewCommentSubmit;
    @BindView(R.id.tv_interview_comment_good)
    DrawableStateTextView mTvInterviewCommentGood;
    @BindView(R.id.iv_interview_comment_good)
    ImageView mIvInterviewCommentGood;
    @BindView(R.id.tv_interview_comment_bad)
    DrawableStateTextView mTvInterviewCommentBad;
    @BindView(R.id.iv_interview_comment_bad)
    ImageView mIvInterviewCommentBad;
    @BindView(R.id.tv_interview_comment_tip2)
    TextView mTvInterviewCommentTip2;
    @BindView(R.id.tv_interview_comment_tip)
    TextView mTvInterviewCommentTip;

    /**
     * Interview id from the arguments; it is used both to load the data and to submit the comment.
     */
    private int mInterviewId;
    /**
     * Comment id from the arguments, used only for loading; if the key is missing, Bundle.getInt
     * yields 0.
     */
    private int mCommentId;
    /** -1 none chosen, 1 came, 0 did not come. */
    private int mState = -1;
    private InterviewTagAdapter mTagAdapter;

    public static InterviewCommentFragment newInstance(Bundle bundle) {
        InterviewCommentFragment fragment = new InterviewCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.interview_comment_fragment;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mInterviewId = bundle.getInt(InterviewCommentActivity.ARGUMENT_INT_INTERVIEW_ID);
        mCommentId = bundle.getInt(InterviewCommentActivity.ARGUMENT_INT_COMMENT_ID);
        // A missing key falls back to -1, so the screen opens with neither answer chosen and
        // submit refuses until one is picked.
        mState = bundle.getInt(InterviewCommentActivity.ARGUMENT_INT_DEFAULT_STATE, -1);
    }

    @Override
    protected void initView() {
        super.initView();
        if (mTitle != null) {
            mTitle.setText("面试评价");
        }
        mTagAdapter = new InterviewTagAdapter(null);
        // Flexbox lays the tags out in wrapping rows.
        mRvInterviewCommentTag.setLayoutManager(new FlexboxLayoutManager(getContext()));
        mRvInterviewCommentTag.setAdapter(mTagAdapter);
        // Draws the preset answer before any data arrives, so a preset of 1 shows the tag area
        // straight away, empty until loaded.
        showState();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getInterviewCommentLiveData().observe(this, new Observer<InterviewCommentDataBean>() {
            @Override
            public void onChanged(InterviewCommentDataBean bean) {
                showData(bean);
            }
        });
        mViewModel.getCommentResultLiveData().observe(this, new Observer<InterviewCommentResultBean>() {
            @Override
            public void onChanged(InterviewCommentResultBean result) {
                onCommented(result);
            }
        });
    }

    @Override
    protected void getContentData() {
        mViewModel.getCommentData(mCommentId, mInterviewId);
    }

    private void showData(InterviewCommentDataBean bean) {
        // The placeholder avatar follows the sex value: 2 selects the female default and any other
        // value the male one; the image is cropped to a circle.
        GlideApp.with(this)
                .load(bean.getJwPic())
                .placeholder(bean.getJwSex() == 2 ? R.drawable.ic_app_default_female_face : R.drawable.ic_app_default_male_face)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mIvInterviewCommentAvatar);
        mTvInterviewCommentEmName.setText(bean.getJwName());
        mTvInterviewCommentEmDesc.setText(String.format("面试职位：%s", bean.getJobName()));
        mTvInterviewCommentTime.setText(String.format("面试时间：%s", bean.getIV_Date()));
        // Selected tags are set before the tag list, and each array is wrapped in a new ArrayList
        // so the adapter gets a modifiable list; a null array becomes an empty list.
        mTagAdapter.setSelectTag(bean.getSelectTags() == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(bean.getSelectTags())));
        mTagAdapter.setNewData(bean.getTags() == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(bean.getTags())));
        mEtInterviewCommentExtra.setText(bean.getExtra());
        // An existing comment shows its own answer; a new one keeps the caller's preset.
        if (bean.getInterviewCommentId() > 0) {
            mState = bean.isInterview() ? 1 : 0;
        }
        // The tip appears only when the bean's compete-price flag is set and its price is
        // positive; DecimalFormat "0.0" keeps one decimal, e.g. a price of 12 is shown as 12.0.
        if (bean.isOpenCompetePrice() && bean.getCompetePrice() > 0) {
            mTvInterviewCommentTip.setText(String.format("评价后可获得%s元竞价奖励金", new DecimalFormat("0.0").format(bean.getCompetePrice())));
            mTvInterviewCommentTip.setVisibility(View.VISIBLE);
        } else {
            mTvInterviewCommentTip.setVisibility(View.GONE);
        }
        // Redraws because mState may have just been replaced by the loaded comment's answer.
        showState();
    }

    /** The chosen answer is highlighted; tags are offered for an interviewee who came. */
    private void showState() {
        boolean good = mState == 1;
        boolean bad = mState == 0;
        mTvInterviewCommentGood.setSelected(good);
        mIvInterviewCommentGood.setSelected(good);
        mInterviewCmmGood.setSelected(good);
        mTvInterviewCommentBad.setSelected(bad);
        mIvInterviewCommentBad.setSelected(bad);
        mInterviewCmmBad.setSelected(bad);
        // Tags and the second tip belong only to the "came" answer; with 0 or -1 they are hidden,
        // though the adapter keeps any selection.
        mRvInterviewCommentTag.setVisibility(good ? View.VISIBLE : View.GONE);
        mTvInterviewCommentTip2.setVisibility(good ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles the two answer buttons and submit by view id; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_interview_cmm_good:
                mState = 1;
                showState();
                break;
            case R.id.ll_interview_cmm_bad:
                mState = 0;
                showState();
                break;
            case R.id.tv_interview_comment_submit:
                if (mState == -1) {
                    AppToastHelper.show("请选择面试者是否如约到面");
                    return;
                }
                boolean good = mState == 1;
                // Tags are sent only for the "came" answer, and null is passed otherwise; the
                // remark is trimmed, so a remark of only spaces is sent as an empty string.
                mViewModel.commentInterview(mInterviewId, good, good ? mTagAdapter.getSelectedTagStr() : null,
                        mEtInterviewCommentExtra.getText().toString().trim());
                break;
        }
    }

    private void onCommented(InterviewCommentResultBean result) {
        // The cached bean is updated with what was just submitted, with tags as the empty string
        // rather than null for "did not come". This way the bean handed back in finishWithResult
        // reflects the saved comment without another load.
        InterviewCommentDataBean bean = mViewModel.getInterviewCommentData();
        if (bean != null) {
            boolean good = mState == 1;
            bean.setInterview(good);
            bean.setTagStr(good ? mTagAdapter.getSelectedTagStr() : "");
            bean.setExtra(mEtInterviewCommentExtra.getText().toString().trim());
        }
        // Writes the comment id from the latest result into the cached data before it is returned.
        mViewModel.updateDataCommentId(mViewModel.getLastResultCommentId(), false);
        // With an open reward and a positive price, the result is returned only when the dialog's
        // close callback runs; otherwise a success toast is shown and the screen finishes straight
        // away.
        if (result != null && result.getOpenCompetePrice() && result.getPrice() > 0) {
            InterviewCommentRewardDialog dialog = new InterviewCommentRewardDialog(getActivity());
            dialog.setData(result.getPrice());
            dialog.setListener(new InterviewCommentRewardDialog.RewardDialogListener() {
                @Override
                public void onClose() {
                    finishWithResult();
                }
            });
            dialog.show();
        } else {
            AppToastHelper.show("评价成功");
            finishWithResult();
        }
    }

    private void finishWithResult() {
        Activity activity = getActivity();
        // The activity may be gone or already finishing by the time the reward dialog closes; in
        // that case no result is set.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent();
        // The result carries the view model's cached bean as updated in onCommented, under the key
        // the activity class defines.
        intent.putExtra(InterviewCommentActivity.ARGUMENT_CLASS_INTERVIEW_COMMENT_DATA, mViewModel.getInterviewCommentData());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
