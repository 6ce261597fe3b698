/*
 * Lists the direct accounts and routes per-row actions: WeChat bind or unbind, edit, permission
 * settings, enable or disable, and delete. getContentData asks the view model for the list, and
 * the list observer pushes each result into the adapter. Actions that change server state call the
 * view model. Its modify-state stream then triggers a reload. Main accounts can add accounts from
 * the title bar or the empty page, both capped at ten. After a successful add the new account's
 * permission screen opens at once.
 */
package cn.zennovik.activity.ui.directAccount.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.directAccount.activity.DirectAccountAuthActivity;
import cn.zennovik.activity.ui.directAccount.activity.DirectAccoutAddActivity;
import cn.zennovik.activity.ui.directAccount.activity.DirectAccoutModifyActivity;
import cn.zennovik.activity.ui.directAccount.adapter.DirectAccountAdapter;
import cn.zennovik.activity.ui.directAccount.bean.DirectAccount;
import cn.zennovik.activity.ui.directAccount.viewmodel.DirectAccountViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class DirectAccountFragment extends BaseRvListNoRefreshAndMoreFragment<DirectAccountViewModel> {

    /**
     * Request codes passed to the child screens and matched in onActivityResult to decide what
     * follows their return.
     */
    public static int ARGUMENT_REQUEST_CODE_ADD_DIRECTACCOUNT = 1;
    public static int ARGUMENT_REQUEST_CODE_MODIYFY_DIRECTACCOUNT = 2;
    public static int ARGUMENT_REQUEST_CODE_MODIYFY_DIRECTACCOUNT_AUTH = 3;

    /**
     * Holds the row last tapped; the dialog callbacks read this field when their button is pressed
     * rather than capturing the row.
     */
    private DirectAccount mDirectAccount;

    public static DirectAccountFragment newInstance() {
        Bundle args = new Bundle();
        DirectAccountFragment fragment = new DirectAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.direct_account_fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new DirectAccountAdapter(null);
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        // Sub-accounts never see the add button, so they cannot create accounts from the title
        // bar.
        if (!AppAccountHelper.isSubAccount()) {
            mRightTitle.setVisibility(View.VISIBLE);
            mRightTitle.setText("添加");
            mRightTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With 10 rows, size 10 > 9 shows the limit toast; with 9 rows the add screen
                    // opens, allowing a tenth.
                    if (mBaseAdapter.getData().size() > 9) {
                        AppToastHelper.show("最多创建10个直聘账号");
                    } else {
                        DirectAccoutAddActivity.show(DirectAccountFragment.this, ARGUMENT_REQUEST_CODE_ADD_DIRECTACCOUNT);
                    }
                }
            });
        }
    }

    @Override
    protected void initView() {
        super.initView();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.app_item_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        // Inflated without a parent and handed to the page view, which starts on the empty page
        // until data arrives.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.app_empty_page_direct_account, null);
        View addView = emptyView.findViewById(R.id.ll_action_add_direct_account);
        mMultiplePageView.setEmptyView(emptyView);
        mMultiplePageView.showEmpty();
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same ten-account cap as the title button, with an emptiness check first so a
                // null list skips the size call.
                if (!AppCollectionHelper.isEmpty(mBaseAdapter.getData()) && mBaseAdapter.getData().size() > 9) {
                    AppToastHelper.error("最多只能创建10个子账号");
                    return;
                }
                DirectAccoutAddActivity.show(DirectAccountFragment.this, ARGUMENT_REQUEST_CODE_ADD_DIRECTACCOUNT);
            }
        });
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Row clicks are told apart by the clicked child view's id, and each case acts on
                // this row.
                mDirectAccount = (DirectAccount) adapter.getData().get(position);
                final AppBaseConfirmDialog deleteDirectAccountTipDialog;
                final AppBaseConfirmDialog changeDirectAccountStateTipDialog;
                switch (view.getId()) {
                    case R.id.ll_action_bind_weichat:
                        // A bound row offers unbinding after confirmation; an unbound row opens
                        // the WeChat mini program to bind instead.
                        if (mDirectAccount.isBindWechat()) {
                            AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());
                            appBaseConfirmDialog.content("是否解除微信绑定");
                            appBaseConfirmDialog.setOnBtnClickL(
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        appBaseConfirmDialog.dismiss();
                                    }
                                },
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        // Unbinding needs both the account id and its employee id.
                                        mViewModel.unBindWeiChat(mDirectAccount.getId(), mDirectAccount.getEmpId());
                                        appBaseConfirmDialog.dismiss();
                                    }
                                }
                            );
                            appBaseConfirmDialog.show();

                        } else {
                            String wxAppId = AppConfig.getWXAppId();
                            IWXAPI wxApi = WXAPIFactory.createWXAPI(getActivity(), wxAppId);
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = AppConfig.getWxMiniId();
                            // The mini program path carries the logged-in account's EntSN and
                            // SubEntSN, not any field of the tapped row.
                            req.path = "Pages/WxOpenByApp/Index?EntSn=" + AppAccountHelper.getAccount().getEntSN() + "&SentId=" + AppAccountHelper.getAccount().getSubEntSN();
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                            wxApi.sendReq(req);
                        }
                        break;
                    case R.id.ll_action_modify_direct_account:
                        DirectAccoutModifyActivity.show(DirectAccountFragment.this, ARGUMENT_REQUEST_CODE_MODIYFY_DIRECTACCOUNT, mDirectAccount);
                        break;
                    case R.id.ll_action_modify_direct_account_auth:
                        // The auth screen's return is not handled in onActivityResult, which
                        // matches only the add and modify codes.
                        DirectAccountAuthActivity.show(mFragment, ARGUMENT_REQUEST_CODE_MODIYFY_DIRECTACCOUNT_AUTH, mDirectAccount);
                        break;
                    case R.id.ll_action_change_direct_account_state:
                        changeDirectAccountStateTipDialog = new AppBaseConfirmDialog(getActivity());
                        // Prompt text follows the current state: an enabled account is offered
                        // disabling, a disabled one enabling.
                        if (mDirectAccount.getState()) {
                            changeDirectAccountStateTipDialog.content("是否停用子账号");
                        } else {
                            changeDirectAccountStateTipDialog.content("是否开启子账号");
                        }
                        changeDirectAccountStateTipDialog.setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    changeDirectAccountStateTipDialog.dismiss();
                                }
                            },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    // Sends the opposite of the current state, so true becomes
                                    // false and false becomes true.
                                    mViewModel.changeDirectAccountState(mDirectAccount.getId(), !mDirectAccount.getState());
                                    changeDirectAccountStateTipDialog.dismiss();
                                }
                            }
                        );
                        changeDirectAccountStateTipDialog.show();
                        break;
                    case R.id.ll_action_delete_direct_account:
                        deleteDirectAccountTipDialog = new AppBaseConfirmDialog(getActivity());
                        deleteDirectAccountTipDialog.content("是否删除子账号");
                        deleteDirectAccountTipDialog.setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    deleteDirectAccountTipDialog.dismiss();
                                }
                            },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    mViewModel.deleteDirectAccount(mDirectAccount.getId());
                                    deleteDirectAccountTipDialog.dismiss();
                                }
                            }
                        );
                        deleteDirectAccountTipDialog.show();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getDirectAccountsLiveData().observe(this, new Observer<List<DirectAccount>>() {
            @Override
            public void onChanged(List<DirectAccount> directAccounts) {
                // Replaces the adapter's whole data set with each published list.
                mBaseAdapter.setNewData(directAccounts);
            }
        });

        mViewModel.getDirectAccountModifyState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean modifyOk) {
                // The Boolean itself is ignored; any emitted value, success or not, triggers a
                // reload.
                getRefreshContent();
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Results come back through the list observer, not as a return value.
        mViewModel.getDirectAccounts();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens leave the list untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_ADD_DIRECTACCOUNT) {
            if (data != null) {
                // The add screen returns only the new id; a DirectAccount carrying just that id is
                // enough, since the auth fragment uses only getId to load settings.
                String directAccountId = data.getStringExtra("direct_account_id");
                DirectAccount directAccount = new DirectAccount();
                directAccount.setId(directAccountId);
                DirectAccountAuthActivity.show(DirectAccountFragment.this, ARGUMENT_REQUEST_CODE_MODIYFY_DIRECTACCOUNT_AUTH, directAccount);
            }
            // Reloads even when no data came back, so the new account appears in the list.
            getRefreshContent();
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_MODIYFY_DIRECTACCOUNT) {
            getRefreshContent();
        }

    }
}
