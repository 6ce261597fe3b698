/*
 * Runs the first step of posting a full-time job. The user picks a job name, a category and a
 * description, each in a separate activity started for a result, or opens a QR scanner once camera
 * permission is granted. Each picker uses its own request code, and onActivityResult stores the
 * returned text in the matching field and mirrors it in the matching label. Picking a name reveals
 * the category row and clears any earlier category. The next action checks that all three values
 * are set and passes them, together with the registration flag from the arguments, to step two.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.activity.PostJobPickNameActivity;
import cn.zennovik.activity.ui.job.activity.PostJobPickTypeActivity2;
import cn.zennovik.activity.ui.job.activity.PostJobStep2Activity;
import cn.zennovik.activity.ui.job.bean.PostJobDetailBean;
import cn.zennovik.activity.ui.job.viewmodel.JobPostViewModel;
import cn.zennovik.activity.ui.qrcode.CaptureActivity;
import cn.zennovik.activity.ui.recruitManage.activity.RecruitJobDescriptionModifyActivity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.select.activity.SelectIntentJobActivity;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.permission2.PermissionInterceptor;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PostJobStep1Fragment extends BaseDetailFragment<JobPostViewModel> {

    /**
     * These request codes tell the three picker results apart in onActivityResult, so they must
     * stay distinct.
     */
    private final static int ARGUMENT_INT_REQUEST_CODE_JOB_NAME = 8;
    private final static int ARGUMENT_INT_REQUEST_CODE_JOB_TYPE = 9;
    private final static int ARGUMENT_INT_REQUEST_CODE_JOB_DESC = 11;

    /**
     * Read from the "is_register" argument, defaulting to false when absent, and forwarded
     * unchanged to step two.
     */
    Boolean mIsRegister = false;
    /**
     * These fields start as empty strings, so the next-step checks fail until each picker has
     * returned a value.
     */
    String mJobName = "";
    String mJobTypeKey = "";
    String mJobTypeValue = "";
    String mJobDesc = "";

    @BindView(R.id.tv_job_description)
    TextView mTvJobDescription;
    @BindView(R.id.tv_job_category)
    TextView mTvJobCategory;
    @BindView(R.id.ll_action_next)
    TextView mLLActionNext;
    @BindView(R.id.ll_jump_qrcode)
    TextView mLLJumpQrcode;
    @BindView(R.id.ll_jobcategory_wrapper)
    ConstraintLayout mLLJobCategoryWrapper;
    @BindView(R.id.tv_job_name)
    TextView mTvJobName;

    /**
     * 创建新的 Fragment 实例
     */
    public static PostJobStep1Fragment newInstance(Bundle param) {
        PostJobStep1Fragment fragment = new PostJobStep1Fragment();
        fragment.setArguments(param);
        return fragment;
    }

    @Override
    protected void initTitleBar(View contentView) {
        super.initTitleBar(contentView);
        mTitle.setText("");
        contentView.findViewById(R.id.v_title_line).setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();

        mLLJumpQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 申请摄像头权限
                XXPermissions.with(getActivity())
                        .permission(Permission.CAMERA)
                        // 设置权限请求拦截器（局部设置）
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // The scanner opens only when every requested permission is
                                // granted. On denial nothing happens in this callback.
                                if (all) {
                                    // The hint shown in the scanner is built from the account's
                                    // site domain followed by /qr.html.
                                    CaptureActivity.show(getActivity(), "在电脑浏览器打开网址\n" + AppAccountHelper.getAccountInfo().getSiteDns() + "/qr.html");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {

                            }
                        });

            }
        });

        mTvJobName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择职位名称
                PostJobPickNameActivity.show(mFragment,
                        ARGUMENT_INT_REQUEST_CODE_JOB_NAME,
                        mJobTypeKey,
                        mJobName,
                        false);
            }
        });
        mTvJobDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //填写职位描述
                RecruitJobDescriptionModifyActivity.show(mFragment,
                        ARGUMENT_INT_REQUEST_CODE_JOB_DESC,
                        mJobName,
                        mJobDesc);
            }
        });
        mTvJobCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择职位类别
                PostJobPickTypeActivity2.show(mFragment,
                        ARGUMENT_INT_REQUEST_CODE_JOB_TYPE,
                        mJobTypeKey,
                        mJobName);
            }
        });

        mLLActionNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in the order name, description, category and stop at the first
                // gap, so each tap shows at most one error. For example, with only a name set, the
                // toast asks for the description.
                if (AppTextHelper.isEmpty(mJobName)) {
                    AppToastHelper.error("请填写职位名称");
                    return;
                }

                if (AppTextHelper.isEmpty(mJobDesc)) {
                    AppToastHelper.error("请填写职位描述");
                    return;
                }

                // Whether a category is set is judged by its display value, not its key.
                if (AppTextHelper.isEmpty(mJobTypeValue)) {
                    AppToastHelper.error("请选择职位类别");
                    return;
                }
                // This is the only start of step two, and it always uses the full-time job kind.
                // The collected values are passed in this fixed order.
                PostJobStep2Activity.show(getContext(), PostJobDetailBean.JobKind.FULL_TIME.value(),
                        mJobName,
                        mJobTypeKey,
                        mJobTypeValue,
                        mJobDesc,
                        mIsRegister
                );

            }
        });

    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mIsRegister = bundle.getBoolean("is_register");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave every field unchanged, and a result without extras is
        // ignored as well.
        if (resultCode == Activity.RESULT_OK) {
            if (data.getExtras() == null) {
                return;
            }
            switch (requestCode) {
                case ARGUMENT_INT_REQUEST_CODE_JOB_NAME:
                    // The returned name replaces the old one even when empty, and an empty name
                    // hides the category row.
                    mJobName = data.getExtras().getString(PostJobPickNameActivity.ARGUMENT_SELECT_JOB_NAME);
                    mTvJobName.setText(mJobName);
                    if (!AppTextHelper.isEmpty(mJobName)) {
                        mLLJobCategoryWrapper.setVisibility(View.VISIBLE);
                    } else {
                        mLLJobCategoryWrapper.setVisibility(View.GONE);
                    }
                    // Any earlier category is dropped whenever a name result arrives. The next
                    // step then fails the category check until a category is picked again.
                    mJobTypeKey = "";
                    mJobTypeValue = "";
                    mTvJobCategory.setText("");

                    break;
                case ARGUMENT_INT_REQUEST_CODE_JOB_TYPE:
                    // Both the key and the display value are stored whatever they hold. The label
                    // is updated only when the key is non-empty.
                    mJobTypeKey = data.getExtras().getString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_TYPE);
                    mJobTypeValue = data.getExtras().getString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_NAME);
                    if (!AppTextHelper.isEmpty(mJobTypeKey)) {
                        mTvJobCategory.setText(mJobTypeValue);
                    }
                    break;

                case ARGUMENT_INT_REQUEST_CODE_JOB_DESC:
                    // The "result" extra is read once for the field and once more for the label.
                    mJobDesc = data.getExtras().getString("result");
                    mTvJobDescription.setText(data.getExtras().getString("result"));
                    break;
            }
        }
    }


    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.post_job_step1_fragment;
    }
}
