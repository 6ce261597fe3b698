/*
 * Lists direct accounts loaded by the view model and returns the one the user taps to the calling
 * activity. getContentData starts the load, and the observer adds a main-account row first when
 * the current account is not a sub-account, then fills the adapter. A tap puts the chosen
 * DirectAccount into the result Intent under "direct_account", sets RESULT_OK and finishes the
 * host activity.
 */
package cn.zennovik.activity.ui.recruitManage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.directAccount.bean.DirectAccount;
import cn.zennovik.activity.ui.recruitManage.adapter.SelectAccountAdapter;
import cn.zennovik.activity.ui.recruitManage.viewmodel.RecruitManageViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectAccountFragment extends BaseRvListNoRefreshAndMoreFragment<RecruitManageViewModel> {

    public static SelectAccountFragment newInstance(Bundle bundle) {
        SelectAccountFragment fragment = new SelectAccountFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new SelectAccountAdapter(null);
    }

    /**
     * Returns a layout resource as the title id, where the recruit list fragment passes 0.
     */
    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void initView() {
        super.initView();
        // The whole DirectAccount is serialized, including the built main-account row with id "0";
        // getActivity() must be non-null when the row is tapped.
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 返回选中的账号
                DirectAccount recruitAddFragment = (DirectAccount)
                        adapter.getData().get(position);

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("direct_account", recruitAddFragment);
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();

            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getDirectAccountsLiveData()
                .observe(this, new Observer<List<DirectAccount>>() {
                    @Override
                    public void onChanged(List<DirectAccount> directAccounts) {
                        //添加主账号
                        if (!AppAccountHelper.isSubAccount()) {
                            // The main-account row is built from the signed-in account: id "0",
                            // the enterprise logo as avatar, contact person and email, and the
                            // enterprise name followed by "主账号" as its position text. Sub-accounts
                            // get the emitted list unchanged.
                            DirectAccount directAccount = new DirectAccount();
                            directAccount.setId("0");
                            directAccount.setAvatarFullUrl(
                                    AppAccountHelper.getEntLogo()
                            );
                            directAccount.setEntContactPeople(
                                    AppAccountHelper.getAccountInfo().getEntContactPeople()
                            );
                            directAccount.setEntContactEmail(
                                    AppAccountHelper.getAccountInfo().getEntContactEmail()
                            );
                            directAccount.setPosition(AppAccountHelper.getAccountInfo().getEntName()
                                    + "主账号");
                            // Inserted at index 0 of a copy of the emitted list, so the main
                            // account is always the first row.
                            directAccounts = new ArrayList<>(directAccounts);
                            directAccounts.add(0, directAccount);
                        }

                        // setNewData replaces the previous rows, so repeated emissions do not pile
                        // up extra main-account entries.
                        mBaseAdapter.setNewData(directAccounts);
                    }
                });
    }

    @Override
    protected void getContentData() {
        // Requests the accounts after the base setup; the list arrives through the observer
        // registered in initLifeCycles.
        super.getContentData();
        mViewModel.getDirectAccounts();
    }
}
