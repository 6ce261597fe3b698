/*
 * Entry screen for posting a job, offering a full-time job, a part-time job and an AI-assisted
 * post. Each choice first checks that a sub-account is allowed to publish. The full-time and AI
 * choices start other activities directly. The part-time choice resets the kept job fields and
 * asks for a name; onActivityResult then opens the matching edit screen with the name and type
 * values held in those fields.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.activity.PostFullJobEditActivity;
import cn.zennovik.activity.ui.job.activity.PostJobPickNameActivity;
import cn.zennovik.activity.ui.job.activity.PostJobStep1Activity;
import cn.zennovik.activity.ui.job.activity.PostPartJobEditActivity;
import cn.zennovik.activity.ui.job.activity.PostPartJobPickNameActivity;
import cn.zennovik.activity.ui.job.bean.PostJobDetailBean;
import cn.zennovik.activity.ui.job.viewmodel.JobPostViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.AppBlankSpaces;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.SpanableHelper;

public class PostNewJobFragment extends BaseViewModelFragment<JobPostViewModel> {
    @BindView(R.id.tv_job_post_tip)
    TextView mTvJobPostTip;

    public static PostNewJobFragment newInstance() {
        Bundle args = new Bundle();
        PostNewJobFragment fragment = new PostNewJobFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Request code for the part-time name picker; onActivityResult matches on it.
     */
    private static final int ARGUMENT_INT_REQUEST_CODE_PART_JOB_NAME = 9;//兼职名称

    /**
     * Job name and type pair kept between launching a picker and handling its result.
     */
    private String mJobName;
    private String mJobTypeKey;
    private String mJobTypeValue;

    private boolean mFullJob;//选中的是全职
    /**
     * Request code for a full-time name result handled in onActivityResult; the full-time button
     * itself opens PostJobStep1Activity instead.
     */
    private static final int ARGUMENT_INT_REQUEST_CODE_JOB_NAME = 8;

    @Override
    protected void initTitleBar(View rootView) {
        super.initTitleBar(rootView);
        // Hides the line under the title bar; findViewById returns null if this title layout lacks
        // v_title_line.
        View viewLine = rootView.findViewById(R.id.v_title_line);
        viewLine.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
        final String left = "发布后 ";

        final String blueStr = "主动刷新、发起聊天、推广职位";
        // The text is the prefix, the highlighted phrase, then a line break before the closing
        // line; setBlueKeyWord receives both the full text and blueStr.
        String combineStr = left + blueStr + " \n 招聘效果才会更好";

        mTvJobPostTip.setText(SpanableHelper.setBlueKeyWord(combineStr, blueStr));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.job_post_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @OnClick({R.id.iv_job_post_fulltime, R.id.iv_job_post_parttime, R.id.ll_job_post_ai})
    public void onViewClicked(View view) {
        // Checked before any action: a sub-account without publish permission gets an error toast
        // and nothing opens. A main account skips the second check.
        if (AppAccountHelper.isSubAccount() && !AppAccountHelper.getAccountInfo().isSubEntAllowPublishJob()) {
            AppToastHelper.error("当前子账号无发布职位权限");
            return;
        }

        switch (view.getId()) {
            case R.id.iv_job_post_fulltime:
                PostJobStep1Activity.show(getActivity());
                break;
            case R.id.iv_job_post_parttime: {
                // Type key and value are blanked because the part-time flow picks no type, so the
                // part-time edit screen receives empty type strings.
                mFullJob = false;
                mJobName = "";
                mJobTypeKey = "";
                mJobTypeValue = "";
                // Name input settings: a label, a hint, a length limit of 15 and an empty starting
                // value. The result comes back under request code 9.
                AppBlankSpaces blankSpaces = new AppBlankSpaces();
                blankSpaces.setBlankSpacesName("兼职名称");
                blankSpaces.setBlankSpaceHint("不超过15个字符");
                blankSpaces.setLength(15);
                blankSpaces.setBlankSpacesValue("");
                PostPartJobPickNameActivity.show(PostNewJobFragment.this, ARGUMENT_INT_REQUEST_CODE_PART_JOB_NAME, blankSpaces);
            }
            break;
            case R.id.ll_job_post_ai:
                PostAIJob1Activity.show(PostNewJobFragment.this);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without extras are ignored, so an edit screen opens only
        // after a name was returned.
        if (resultCode == Activity.RESULT_OK) {
            if (data.getExtras() == null) {
                return;
            }

            switch (requestCode) {
                case ARGUMENT_INT_REQUEST_CODE_JOB_NAME: {
                    mJobTypeKey = data.getExtras().getString(PostJobPickNameActivity.ARGUMENT_SELECT_JOB_TYPE);
                    mJobTypeValue = data.getExtras().getString(PostJobPickNameActivity.ARGUMENT_SELECT_JOB_TYPE_VALUE);
                    mJobName = data.getExtras().getString(PostJobPickNameActivity.ARGUMENT_SELECT_JOB_NAME);

                    //跳转到全职编辑页面
                    PostFullJobEditActivity.addJob(getContext(), PostJobDetailBean.JobKind.FULL_TIME.value(),
                            mJobName, mJobTypeKey, mJobTypeValue);
                }
                break;
                case ARGUMENT_INT_REQUEST_CODE_PART_JOB_NAME: {
                    // The part-time name comes back under the literal key blank_spaces_value, not
                    // under a constant of the picker.
                    mJobName = data.getExtras().getString("blank_spaces_value");

                    //跳到兼职编辑页
                    PostPartJobEditActivity.addJob(getContext(), PostJobDetailBean.JobKind.PART_TIME.value(),
                            mJobName, mJobTypeKey, mJobTypeValue);
                }
                break;
            }
        }
    }

}
