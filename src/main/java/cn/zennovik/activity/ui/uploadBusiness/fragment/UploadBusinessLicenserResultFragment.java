/*
 * Shows why a business license was rejected and offers to start the upload again. initArguments
 * reads the BusinessBean and puts a fixed label in front of its rejection reason. It passes both
 * the full text and the label to SpanableHelper to style the label. The upload button wired in
 * initView opens step 1 and finishes this screen.
 */
package cn.zennovik.activity.ui.uploadBusiness.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.uploadBusiness.BusinessBean;
import cn.zennovik.activity.ui.uploadBusiness.UploadBusinessLicenseViewModel;
import cn.zennovik.activity.ui.uploadBusiness.activity.UploadBusinessLicenseResultActivity;
import cn.zennovik.activity.ui.uploadBusiness.activity.UploadBusinessLicenseStep1Activity;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.SpanableHelper;

import com.flyco.roundview.RoundTextView;

public class UploadBusinessLicenserResultFragment extends BaseViewModelFragment<UploadBusinessLicenseViewModel> {
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.ll_action_upload_business_license)
    RoundTextView mLLActionUploadBusinessLicense;

    public static UploadBusinessLicenserResultFragment newInstance(Bundle bundle) {
        UploadBusinessLicenserResultFragment fragment = new UploadBusinessLicenserResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mLLActionUploadBusinessLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UploadBusinessLicenseStep1Activity.show(getActivity());
                // Finishing after starting step 1 removes this result screen from the back stack.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initArguments(Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);
        BusinessBean businessBean = (BusinessBean) savedInstanceState.getSerializable(UploadBusinessLicenseResultActivity.ARGUMENT_CLASS_BUSINESS);
        //不通过条件
        String noPassNote = businessBean.getNoPassReason();

        StringBuilder sb = new StringBuilder();
        String noPassStr = "原因：";
        sb.append(noPassStr).append(noPassNote);

        // The label is passed separately as the keyword, so the styling targets that prefix rather
        // than the reason.
        mTvResult.setText(SpanableHelper.setBlueKeyWord(sb.toString(), noPassStr));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass; no request codes are handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.business_license_result;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

}
