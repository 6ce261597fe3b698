/*
 * Shows the closing step of enterprise registration: the enterprise logo and name, a tip with the
 * service phone, the membership type and the business-licence review card. initView builds all of
 * this from AppAccountHelper's account info and wires the click actions. It runs again whenever
 * the view model's account-info LiveData reports a status that still needs this screen. Any other
 * uploaded status closes the screen. onResume asks the view model for fresh account info on every
 * resume after the first. A user who is no longer logged in is sent out of the screen.
 */
package cn.zennovik.activity.ui.login.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.AccountInfo;
import cn.zennovik.activity.ui.job.activity.PostNewJobActivity;
import cn.zennovik.activity.ui.main.MainViewModel;
import cn.zennovik.activity.ui.uploadBusiness.BusinessBean;
import cn.zennovik.activity.ui.uploadBusiness.activity.UploadBusinessLicenseResultActivity;
import cn.zennovik.activity.ui.uploadBusiness.activity.UploadBusinessLicenseStep1Activity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppImageHelper;
import cn.stzp.framework.utils.SpanableHelper;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

/**
 * The view fields below are filled by RegisterFifthfragment_ViewBinding, so they are null before
 * binding and after unbind.
 */
public class RegisterFifthfragment extends BaseViewModelFragment<MainViewModel> {
    @BindView(R.id.ll_action_next)
    RoundTextView mLlActionNext;
    @BindView(R.id.iv_ent_logo)
    ImageView     mIvEntLogo;
    @BindView(R.id.tv_ent_name)
    TextView      mTvEntName;
    @BindView(R.id.tv_tip)
    TextView      mTvTip;
    @BindView(R.id.ll_action_callphone)
    TextView      mLLActionCallPhone;
    @BindView(R.id.tv_vip_state)
    TextView      mTvVipState;
    @BindView(R.id.ll_action_signout)
    TextView      mLLActionSignOut;
    @BindView(R.id.tv_reason)
    TextView      mTvReason;
    @BindView(R.id.tv_status)
    TextView      mTvStatus;
    @BindView(R.id.tv_ent_verify_type)
    TextView      mTvEntVerifyType;
    @BindView(R.id.iv_label)
    ImageView     mIvLabel;
    @BindView(R.id.iv_right_arrow)
    ImageView     mIvRightArrow;
    @BindView(R.id.ll_action_upload_business_license)
    RoundLinearLayout     mLLActionUploadBusinessLicense;
    /**
     * Starts true so the first onResume only clears it. initView has already drawn from current
     * data by then, so only later resumes request a refresh.
     */
    public  boolean isFirst = true;
    /** Label of the next button as laid out, restored before each status pass. */
    private CharSequence mNextLabel;

    /**
     * Passes the bundle through setArguments, so the arguments are kept when the fragment is
     * recreated.
     */
    public static RegisterFifthfragment newInstance(Bundle bundle) {
        RegisterFifthfragment fragment = new RegisterFifthfragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // Back presses return CANCEL. With the back arrow hidden in initTitleBar, the screen has
        // no back control of its own.
        return AppTurnBackHelper.BackPress.CANCEL;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.register_fifth_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        view.findViewById(R.id.iv_activity_left_back).setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
        AppImageHelper.setEntFaceImageViewSrc(getContext(), mIvEntLogo, AppAccountHelper.getAccountInfo().getEntLogo());
        mTvEntName.setText(AppAccountHelper.getAccountInfo().getEntName());
        // Only the service-phone substring is passed to setBlueKeyWord, so only the number is
        // highlighted in the formatted tip.
        mTvTip.setText(SpanableHelper.setBlueKeyWord(String.format("您当前为%s，请完成以下操作并审核通过后才可正常使用，如有疑问请致电：%s", AppAccountHelper.getAccountInfo().getVipInfo(), AppAccountHelper.getAccountInfo().getServicePhone()), AppAccountHelper.getAccountInfo().getServicePhone()));
        mLLActionCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppAccountHelper.getAccountInfo().getServicePhone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // The button goes back to disabled with the fixed colour on every pass. Without this, a
        // pass after a pending-review pass would leave it enabled.
        mLlActionNext.setEnabled(false);
        mLlActionNext.getDelegate().setBackgroundColor(Color.parseColor("#cccccc"));
        // The check stops a later pass from capturing an overwritten label such as "完成".
        if (mNextLabel == null) {
            mNextLabel = mLlActionNext.getText();
        }
        // Restoring the label keeps "完成" from a rejected-status pass from lingering after the
        // status changes, which would change what the next click does.
        mLlActionNext.setText(mNextLabel);
        // The three status checks are independent ifs. A status matching none of them leaves the
        // card views as they were.
        final String licenseStatus = AppAccountHelper.getAccountInfo().getLicenseStatus();
        if ("未上传".equals(licenseStatus)) {
            mTvEntVerifyType.setText("上传营业执照");
            mTvEntVerifyType.setTextColor(Color.parseColor("#4C4C4C"));
            mTvStatus.setText("请提交相关证件用于企业认证");
            mTvStatus.setTextColor(Color.parseColor("#4C4C4C"));
            mLLActionUploadBusinessLicense.getDelegate().setBackgroundColor(Color.parseColor("#E6F1FF"));
            mTvReason.setVisibility(View.GONE);
            mIvLabel.setImageResource(R.drawable.ic_register_upload_business_license);
            mIvRightArrow.setImageResource(R.drawable.ic_app_arrow_right);
        }
        // Pending review is the only status that enables the next button and gives it the primary
        // colour.
        if ("待审核".equals(licenseStatus)) {
            mTvEntVerifyType.setText("营业执照认证");
            mTvEntVerifyType.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_white));
            mTvStatus.setText("审核状态：待审核");
            mTvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_white));
            mIvLabel.setImageResource(R.drawable.ic_register_upload_business_license_white);
            mIvRightArrow.setImageResource(R.drawable.ic_app_arrow_right_white);
            mLLActionUploadBusinessLicense.getDelegate().setBackgroundColor(Color.parseColor("#096BF3"));
            mTvReason.setVisibility(View.GONE);
            mLlActionNext.getDelegate().setBackgroundColor(getResources().getColor(R.color.app_primary_color));
            mLlActionNext.setEnabled(true);
        }
        if ("审核不通过".equals(licenseStatus)) {
            // This label is a flag. The next-button click skips opening the job-posting screen
            // when the text equals "完成".
            mLlActionNext.setText("完成");
            mTvEntVerifyType.setText("营业执照认证");
            mTvEntVerifyType.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_white));
            mTvStatus.setText("审核状态：审核不通过");
            mTvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_white));
            mIvLabel.setImageResource(R.drawable.ic_register_upload_business_license_white);
            mIvRightArrow.setImageResource(R.drawable.ic_app_arrow_right_white);
            mLLActionUploadBusinessLicense.getDelegate().setBackgroundColor(Color.parseColor("#FF4902"));
            mTvReason.setText("原因：" + AppAccountHelper.getAccountInfo().getLicenseUnPassReason());
            mTvReason.setVisibility(View.VISIBLE);
        }
        mLLActionUploadBusinessLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The status is read again at click time rather than taken from licenseStatus, so
                // the click follows the latest account info. A pending status does nothing here.
                if ("审核不通过".equals(AppAccountHelper.getAccountInfo().getLicenseStatus())) {
                    BusinessBean bean = new BusinessBean();
                    bean.setNoPassReason(AppAccountHelper.getAccountInfo().getLicenseUnPassReason());
                    UploadBusinessLicenseResultActivity.show(getActivity(), bean);
                }
                if ("未上传".equals(AppAccountHelper.getAccountInfo().getLicenseStatus())) {
                    UploadBusinessLicenseStep1Activity.show(getActivity());
                }
            }
        });

        // Both branches pass the keyword that appears in the formatted string, so the membership
        // name is the highlighted part.
        if (AppAccountHelper.isVipNew()) {
            mTvVipState.setText(SpanableHelper.setBlueKeyWord(String.format("会员状态：%s", "直聘会员"), "直聘会员"));
        } else {
            mTvVipState.setText(SpanableHelper.setBlueKeyWord(String.format("会员状态：%s", "正式会员"), "正式会员"));
        }
        mLLActionSignOut.setVisibility(View.VISIBLE);
        mLLActionSignOut.setText("退出登录");
        mLLActionSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Signs out first, then finishes the host activity. The later onResume login check
                // does not run for this fragment once its activity is finishing.
                AppAccountHelper.signOut();
                getActivity().finish();
            }
        });
        mLlActionNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A state refresh is requested with true before navigation. The host activity is
                // finished in every case, whether or not the job-posting screen opens.
                mViewModel.getAccountState(true);
                if (!mLlActionNext.getText().toString().equals("完成")){
                    PostNewJobActivity.show(getContext());
                }
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The fragment is the lifecycle owner, so the observer is removed when the fragment is
        // destroyed and gets no updates while it is stopped.
        mViewModel.getAccountInfoLiveData().observe(this, new Observer<AccountInfo>() {
            @Override
            public void onChanged(AccountInfo accountInfo) {
                // If no licence has been uploaded, the screen is rebuilt. If one has been
                // uploaded, it is rebuilt only for pending or rejected. Any other status refreshes
                // account state and leaves the screen.
                if (accountInfo.isHasUploadLicense()) {
                    if ("审核不通过".equals(accountInfo.getLicenseStatus()) || "待审核".equals(accountInfo.getLicenseStatus())) {
                        initView();
                    } else {
                        mViewModel.getAccountState(true);
                        getActivity().finish();

                    }
                }else {
                    initView();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user closes the screen on resume, before any refresh is requested.
        if (AppAccountHelper.isLogin()) {
            if (!isFirst) {
                // The fetched info comes back through the LiveData observer in initLifeCycles, not
                // as a return value here.
                mViewModel.getAccountInfo();
            }else {
                isFirst = false;
            }
        }else {
            getActivity().finish();
        }
    }
}
