/*
 * Contract confirmation screen. It shows the contract pictures from the account info in a
 * horizontal list, and tapping a picture opens a full-screen preview. The phone number comes from
 * the account info. Requesting a code calls getVerifyCode, and each value on the verify-code
 * LiveData starts a 60-second countdown that locks the request button. Submitting sends the phone,
 * the typed code and the account's order ID to confirmContract, and any value on the action
 * LiveData finishes the host activity. mCountDownTime is created in initLifeCycles, and the
 * verify-code observers call start on it.
 */
package cn.zennovik.activity.ui.personal.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.personal.adapter.ContractAdapter;
import cn.zennovik.activity.ui.personal.viewmodel.PersonalCenterViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.base.listener.AppTextWatcher;
import cn.stzp.framework.component.CountDownTimerComponent;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.flyco.roundview.RoundTextView;

import java.util.Arrays;

/**
 * 合同预览组件
 */
public class ContractFragment extends BaseRvListNoRefreshAndMoreFragment<PersonalCenterViewModel> {


    @BindView(R.id.edit_login_verifycode)
    EditText mEditLoginVerifyCode;

    /**
     * This is a TextView filled from the account info, so the phone used for the code request and
     * for the submit comes only from there.
     */
    @BindView(R.id.tv_phone)
    TextView mEditLoginPhone;

    @BindView(R.id.ll_action_get_verifycode)
    TextView mLLActionGetVerifycode;

    @BindView(R.id.ll_action_submit)
    RoundTextView mLLActionSubmit;

    /**
     * Assigned in initLifeCycles rather than at construction, and also added there as a lifecycle
     * observer.
     */
    CountDownTimerComponent mCountDownTime;

    public static ContractFragment newInstance(Bundle bundle) {

        ContractFragment fragment = new ContractFragment();
        // The caller's bundle is used directly as the arguments.
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView() {
        super.initView();
        mEditLoginPhone.setText(AppAccountHelper.getAccountInfo().getEntContactMoblie());

        mEditLoginVerifyCode.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only when both the code and the phone text are non-empty. For
                // example, typing "1" with a phone shown gives alpha 1.0 and clickable; deleting
                // back to "" gives alpha 0.4 and not clickable.
                if (s != null && !AppTextHelper.isEmpty(s.toString())
                        && !AppTextHelper.isEmpty(mEditLoginPhone.getText().toString())){
                    mLLActionSubmit.setAlpha(1.0f);
                    mLLActionSubmit.setClickable(true);
                }else {
                    mLLActionSubmit.setAlpha(0.4f);
                    mLLActionSubmit.setClickable(false);
                }
            }
        });

        mLLActionSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = mEditLoginVerifyCode.getText().toString();
                // The empty code is checked again at click time; an error toast is shown and no
                // request is sent.
                if (AppTextHelper.isEmpty(code)) {
                    AppToastHelper.error("验证码不能为空");
                    return;
                }
                // The phone is read from the text view and the order ID from the account info; the
                // result comes back through the getAction observer.
                mViewModel.confirmContract(mEditLoginPhone.getText().toString(), code, AppAccountHelper.getAccountInfo().getOrderID());
            }
        });


        // Pictures scroll side by side instead of stacking.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The comma-separated string is split into the list items; for example "a.jpg,b.jpg"
        // becomes two items. An empty string skips setNewData, so the adapter keeps its current
        // data.
        if (!AppTextHelper.isEmpty(AppAccountHelper.getAccountInfo().getShowContractPics())) {
            XLog.e("设置图片");
             mBaseAdapter.setNewData(Arrays.asList(AppAccountHelper.getAccountInfo().getShowContractPics().split(",")));
        }

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview starts at the tapped index over the whole adapter list, so the user
                // can swipe to the other contract pictures.
                ImagePreview.getInstance()
                        .setContext(getActivity())
                        .setIndex(position)
                        .setImageList(((ContractAdapter) mBaseAdapter).getData())
                        .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                        .setEnableDragClose(true)
                        .setShowCloseButton(true)
                        .start();
            }
        });
    }


    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ContractAdapter();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // The Boolean is not checked; any emitted value finishes the host activity.
        mViewModel.getAction().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                //关闭页面操作
                getActivity().finish();
            }
        });

        // The emitted string is not used; any value only starts the countdown.
        mViewModel.getVerifyCodeLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String rspData) {
                mCountDownTime.start();
            }
        });

        mLLActionGetVerifycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone comes from the displayed text, which is the account's contact mobile.
                String phone = mEditLoginPhone.getText().toString();
                mViewModel.getVerifyCode(phone);
            }
        });


        // 60,000 ms in total, ticking every 1,000 ms.
        mCountDownTime = new CountDownTimerComponent(1 * 60 * 1000, 1 * 1000);
        mCountDownTime.setCountDownTimerListener(new CountDownTimerComponent.CountDownTimerListener() {
            @Override
            public void onStart() {
                // Requesting another code is blocked until onFinish runs.
                mLLActionGetVerifycode.setClickable(false);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remaining milliseconds; for example, 59,400 ms left
                // shows "重新发送 (59)".
                mLLActionGetVerifycode.setText("重新发送 (" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                // The button becomes usable again and its label changes to the resend text.
                mLLActionGetVerifycode.setClickable(true);
                mLLActionGetVerifycode.setText("重发短信验证码");
            }
        });

        // The countdown component receives this fragment's lifecycle events.
        lifecycle.addObserver(mCountDownTime);

        // A second observer on the same LiveData, which also calls start for each value.
        mViewModel.getVerifyCodeLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                mCountDownTime.start();
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.contract_fragment;
    }

    @Override
    protected int getTitleId() {
        // The title bar uses the white full-width layout.
        return  R.layout.app_base_title_white_full;
    }

}
