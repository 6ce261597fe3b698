/*
 * Post-registration status screen: it shows the company logo, name and a membership tip from the
 * stored account info, and offers a call to the service phone and a sign-out. It polls for a
 * change of status: every onResume after the first asks MainViewModel for fresh account info, and
 * the observer in initLifeCycles decides whether to leave. Once the account is VIP the activity
 * finishes. Before that, it either requests the account state for a reviewed ZP member or opens
 * RegisterFifthActivity when the licence still needs attention.
 */
package cn.zennovik.activity.ui.login.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.AccountInfo;
import cn.zennovik.activity.ui.login.activity.RegisterFifthActivity;
import cn.zennovik.activity.ui.main.MainViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppImageHelper;
import cn.stzp.framework.utils.SpanableHelper;

public class RegisterFourthfragment extends BaseViewModelFragment<MainViewModel> {

    @BindView(R.id.iv_ent_logo)
    ImageView mIvEntLogo;
    @BindView(R.id.tv_ent_name)
    TextView mTvEntName;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_vip_state)
    TextView mTvVipState;
    @BindView(R.id.ll_action_callphone)
    TextView mLLActionCallPhone;
    @BindView(R.id.ll_action_signout)
    TextView mLLActionSignOut;
    /**
     * Skips the refetch on the first resume, when initView has just drawn the stored info; later
     * resumes, such as returning from the dialer, reload it.
     */
    public boolean isFirst = true;

    public static RegisterFourthfragment newInstance(Bundle bundle) {
        RegisterFourthfragment registerFirstfragment = new RegisterFourthfragment();
        registerFirstfragment.setArguments(bundle);
        return registerFirstfragment;
    }

    /**
     * Back presses are answered with CANCEL instead of the base behaviour.
     */
    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        return AppTurnBackHelper.BackPress.CANCEL;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.register_fourth_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        AppImageHelper.setEntFaceImageViewSrc(getContext(), mIvEntLogo, AppAccountHelper.getAccountInfo().getEntLogo());
        mTvEntName.setText(AppAccountHelper.getAccountInfo().getEntName());
        // The tip text depends on whether the stored city code is one of the four listed values;
        // in both texts the service phone is inserted by format and then highlighted as the blue
        // keyword.
        if (AppAccountHelper.getAccountInfo().getCityCode().equals("102000") ||
                AppAccountHelper.getAccountInfo().getCityCode().equals("102014") ||
                AppAccountHelper.getAccountInfo().getCityCode().equals("102012") ||
                AppAccountHelper.getAccountInfo().getCityCode().equals("102013")) {
            mTvTip.setText(SpanableHelper.setBlueKeyWord(String.format("您当前为直聘普通会员，上传营业执照并审核通过后可获得7天直聘VIP会员，如有疑问请致电：%s",
                    AppAccountHelper.getAccountInfo().getServicePhone()),
                    AppAccountHelper.getAccountInfo().getServicePhone()));
        } else {
            mTvTip.setText(SpanableHelper.setBlueKeyWord(String.format("您当前为未审核会员，开通会员后才可正常使用，如需开通会员请致电：%s",
                    AppAccountHelper.getAccountInfo().getServicePhone()),
                    AppAccountHelper.getAccountInfo().getServicePhone()));
        }
        mLLActionCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the service number filled in; the user
                // still places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppAccountHelper.getAccountInfo().getServicePhone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // The membership label is set once to the unreviewed state and is not updated from later
        // account info.
        mTvVipState.setText(SpanableHelper.setBlueKeyWord(String.format("会员状态：%s",
                "未审核会员"), "未审核会员"));
        mLLActionSignOut.setVisibility(View.VISIBLE);
        mLLActionSignOut.setText("退出登录");
        mLLActionSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Signs out and then closes the hosting activity.
                AppAccountHelper.signOut();
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getAccountInfoLiveData().observe(this, new Observer<AccountInfo>() {
            @Override
            public void onChanged(AccountInfo accountInfo) {
                // A non-VIP result does nothing, so the user stays here until a later resume
                // brings VIP status.
                if (accountInfo.isVip()) {
                    // Counts as reviewed only when a licence was uploaded and its status is
                    // neither of the two excluded strings; anything else, including a missing
                    // upload, sends the user to RegisterFifthActivity.
                    if (accountInfo.isHasUploadLicense()
                            && !"审核不通过".equals(accountInfo.getLicenseStatus())
                            && !"待审核".equals(accountInfo.getLicenseStatus())) {
                        if (accountInfo.isZPMember()) {
                            mViewModel.getAccountState(true);
                        }
                    } else {
                        RegisterFifthActivity.show(getActivity());
                    }
                    // Runs for every VIP result, whichever branch was taken, so this screen closes
                    // as soon as VIP is seen.
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst) {
            mViewModel.getAccountInfo();
        } else {
            isFirst = false;
        }
    }
}
