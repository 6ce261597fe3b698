/*
 * Shows the account's membership freeze state and lets the user switch it between frozen and
 * active after confirming with a password. getContentData asks CompanyInfoViewModel to load the
 * state. The state observer caches it in mAccountVipState, fills the labels, and names the action
 * button after the opposite of the current state. Tapping that button opens a password dialog
 * whose confirm button calls modifyAccountVipState. A true result from the modify LiveData calls
 * getRefreshContent so the screen reloads. The right-hand title text opens the modification
 * history screen.
 */
package cn.zennovik.activity.ui.entInfo.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entInfo.activity.AccountVipStateModifyHistoryActivity;
import cn.zennovik.activity.ui.entInfo.bean.AccountVipState;
import cn.zennovik.activity.ui.entInfo.viewmodel.CompanyInfoViewModel;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.SpanableHelper;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.dialog.AppBaseEditDialog;

import com.flyco.roundview.RoundTextView;

/**
 * 账号会籍状态修改
 */
public class AccountVipStateModifyFragment extends BaseDetailFragment<CompanyInfoViewModel> {
    @BindView(R.id.tv_vip_state)
    TextView mTvVipState;
    @BindView(R.id.tv_vip_frozen_count)
    TextView mTvVipFrozenCount;
    @BindView(R.id.tv_vip_surplus_day)
    TextView mTvVipSurplusDay;
    @BindView(R.id.tv_vip_surplus_tip)
    TextView mTvVipSurplusTip;
    @BindView(R.id.ll_action_change_account_state)
    RoundTextView mLLActionChangeAccountState;


    /**
     * Last state received from getAccountVipStateLiveData. It is null until the first load
     * arrives, so the button click returns early until then; the dialog's confirm callback reads
     * it again.
     */
    AccountVipState mAccountVipState;
    /**
     * Creates the fragment with an empty argument Bundle; this class reads no arguments.
     */
    public static AccountVipStateModifyFragment newInstance() {
        Bundle bundle = new Bundle();
        AccountVipStateModifyFragment fragment = new AccountVipStateModifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.account_vip_state_modify_fragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        // mRightTitle is inherited from BaseDetailFragment; here it is labelled as the operation
        // log and opens AccountVipStateModifyHistoryActivity.
        mRightTitle.setText("操作记录");
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountVipStateModifyHistoryActivity.show(getActivity());
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();


        mLLActionChangeAccountState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAccountVipState == null) {
                    return;
                }
                // When the state is not enabled, its getEnabledInfo text is shown as the reason
                // and no dialog opens.
                if (!mAccountVipState.isEnabled()){
                    AppToastHelper.show(mAccountVipState.getEnabledInfo());
                    return;
                }
                // The dialog starts with empty content; the typed password is read back through
                // getContentText only when the confirm button fires.
                final AppBaseEditDialog appBaseEditDialog = new AppBaseEditDialog(getActivity())
                        .title("当前操作需要验证密码")
                        .hint("请输入账号密码")
                        .content("")
                        .btnText("取消", "确定");
                // The first listener is the cancel button, which only dismisses; the second is the
                // confirm button, matching the order given to btnText.
                appBaseEditDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        appBaseEditDialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        appBaseEditDialog.dismiss();
                        // mAccountVipState is read again here because the observer may have
                        // replaced it while the dialog was open. A state that is no longer enabled
                        // shows the expired-membership toast and sends nothing.
                        if (!mAccountVipState.isEnabled()){
                            AppToastHelper.show("您的会员已过期，无法进行冻结操作");
                            return;
                        }
                        if (!AppTextHelper.isEmpty(appBaseEditDialog.getContentText())) {
                            // The flag sent is the target state, so the call flips the current
                            // one: a frozen account sends "0" and an active account sends "1".
                            if (mAccountVipState.isIsFrozen()){
                                mViewModel.modifyAccountVipState(appBaseEditDialog.getContentText(),"0");
                            }else {
                                mViewModel.modifyAccountVipState(appBaseEditDialog.getContentText(),"1");
                            }
                        } else {
                            // An empty password sends no request; the dialog is already dismissed,
                            // so the user must tap the button again.
                            AppToastHelper.show("请填写密码");
                        }
                    }
                });
                appBaseEditDialog.show();
            }
        });

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Only a true result reloads the state through getRefreshContent, and the new state then
        // arrives through the state observer below. A false result leaves the screen unchanged.
        mViewModel.getModifyAccountVipStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    getRefreshContent();
                }
            }
        });
        mViewModel.getAccountVipStateLiveData().observe(this, new Observer<AccountVipState>() {
            @Override
            public void onChanged(AccountVipState accountVipState) {
                // Cached before the views are updated so the click handlers act on the newest
                // state.
                mAccountVipState = accountVipState;
                // The button shows the opposite action: a frozen account shows "activate" and an
                // active one shows "freeze". The status word is highlighted with
                // SpanableHelper.setBlueKeyWord.
                if (accountVipState.isIsFrozen()) {
                    mTvVipState.setText(SpanableHelper.setBlueKeyWord(String.format("当前账号状态：%s","冻结"),"冻结"));
                    mLLActionChangeAccountState.setText("激活");
                } else {
                    mTvVipState.setText(SpanableHelper.setBlueKeyWord(String.format("当前账号状态：%s","激活"),"激活"));
                    mLLActionChangeAccountState.setText("冻结");
                }
                mTvVipFrozenCount.setText(String.format("剩余冻结次数：%s次",accountVipState.getEntHoldNum()));
                // Both the info text and the frozen end date text are parsed with Html.fromHtml,
                // so markup in them is rendered.
                mTvVipSurplusDay.setText(Html.fromHtml(accountVipState.getInfo()));
                // The tip row is hidden when the frozen end date text is empty and shown with that
                // text otherwise.
                if (AppTextHelper.isEmpty(accountVipState.getFrozenEndDateInfo())){
                    mTvVipSurplusTip.setVisibility(View.GONE);
                }else {
                    mTvVipSurplusTip.setVisibility(View.VISIBLE);
                    mTvVipSurplusTip.setText(Html.fromHtml(accountVipState.getFrozenEndDateInfo()));
                }
            }
        });

    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Starts the load whose result arrives through getAccountVipStateLiveData.
        mViewModel.getAccountVipState();
    }
}
