/*
 * Shows a license picture and number passed in the bundle, and lets the user submit them as a
 * modification. initArguments reads the path and number into fields, and initData renders them and
 * wires the clicks. initLifeCycles observes the view model so the activity closes once a modify
 * result is posted. The modify button sends the number as currently shown in the text view, which
 * is the bundle value set in initData.
 */
package cn.zennovik.activity.ui.uploadBusiness.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.uploadBusiness.UploadBusinessLicenseViewModel;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppTextHelper;

import com.flyco.roundview.RoundTextView;

public class UploadBusinessLicenseStep3Fragment extends BaseViewModelFragment<UploadBusinessLicenseViewModel> {
    @BindView(R.id.iv_business_license)
    ImageView mIvBusinessLicence;
    @BindView(R.id.tv_business_license_number)
    TextView mTvBusinessLicenseNumber;
    @BindView(R.id.ll_action_modify_business_licence)
    RoundTextView mLLActionModifyBusinessLicence;
    /**
     * Filled from the bundle keys number and pic_path; getString yields null when a key is absent.
     */
    String mNumber;
    String mPath;

    public static UploadBusinessLicenseStep3Fragment newInstance(Bundle bundle) {
        UploadBusinessLicenseStep3Fragment fragment = new UploadBusinessLicenseStep3Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initArguments(Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);
        mPath = savedInstanceState.getString("pic_path");
        mNumber = savedInstanceState.getString("number");
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The posted Boolean is not inspected, so any emission, true or false, finishes the
        // hosting activity.
        mViewModel.getModifyBusinessLicenseLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        GlideApp.with(getContext())
                .load(mPath)
                .centerCrop()
                .into(mIvBusinessLicence);
        mIvBusinessLicence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preview opens only for a non-empty path, so a missing bundle entry leaves
                // the tap without effect.
                if (!AppTextHelper.isEmpty(mPath)) {
                    ImagePreview.getInstance().setContext(getActivity())
                            .setImage(mPath)
                            .setEnableClickClose(true)
                            .setShowCloseButton(true)
                            .start();
                }
            }
        });
        mTvBusinessLicenseNumber.setText(mNumber);
        mLLActionModifyBusinessLicence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the text back from the view rather than from mNumber; both hold the same
                // value because nothing in this class changes the text after initData.
                mViewModel.modifyBusinessLicense(mPath, mTvBusinessLicenseNumber.getText().toString());
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.business_license_step3_fragment;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }
}
