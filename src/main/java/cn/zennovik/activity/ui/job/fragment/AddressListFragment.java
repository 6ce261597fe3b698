/*
 * Lists the saved addresses and lets the user either pick one to return to the caller or delete
 * entries in manage mode. onResume fetches the list through the view model, and the address
 * LiveData observer replaces the adapter data with each result. The selected address is kept in
 * JobAddressAdapter. Item clicks store it there, and the save button reads it back and returns it,
 * along with a TIMLocation built from it, through setResult(RESULT_OK). A delete is confirmed in a
 * dialog, and a true action emission from the view model triggers a fresh fetch.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.activity.AddressAddActivity;
import cn.zennovik.activity.ui.job.activity.AddressListActivity;
import cn.zennovik.activity.ui.job.adapter.JobAddressAdapter;
import cn.zennovik.activity.ui.job.bean.Address;
import cn.zennovik.activity.ui.job.viewmodel.MapPositionViewModel;
import cn.zennovik.activity.ui.tim.data.TIMLocation;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.RvItemDecoration;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;

public class AddressListFragment extends BaseRvListNoRefreshAndMoreFragment<MapPositionViewModel> {


    private TextView mLLActionSave;

    public static AddressListFragment newInstance(Bundle bundle) {
        AddressListFragment fragment = new AddressListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initTitleBar(View titleBar) {
        super.initTitleBar(titleBar);
        this.mTitle.setText("");
        // Opens the add screen. A new address appears once this fragment resumes and onResume
        // fetches the list again.
        titleBar.findViewById(R.id.ll_action_add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressAddActivity.show(getActivity());
            }
        });
        titleBar.findViewById(R.id.ll_action_manage_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView viewById = $(R.id.ll_action_manage_address);

                ((JobAddressAdapter) mBaseAdapter).changeDeleteMode();
                if (((JobAddressAdapter) mBaseAdapter).isDeleteMode()) {
                    mLLActionSave.setVisibility(View.GONE);
                    viewById.setText("取消管理");
                }else {
                    mLLActionSave.setVisibility(View.VISIBLE);
                    viewById.setText("管理");

                }
                // Redraws every row so the adapter can render them in the new mode.
                mBaseAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Each emitted list replaces the adapter data entirely instead of being appended.
        mViewModel.getAddressLiveData().observe(this, new Observer<ArrayList<Address>>() {
            @Override
            public void onChanged(ArrayList<Address> addresses) {
                mBaseAdapter.setNewData(addresses);
            }
        });
        mViewModel.getAction().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true emission reloads the list, for example after a delete succeeds; a
                // false one leaves the list as it is.
                if (aBoolean) mViewModel.getAddressList();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
         mLLActionSave= $(R.id.ll_action_save);

        mLLActionSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays null until an item has been clicked, in which case a toast asks the user
                // to choose an address.
                Address address = ((JobAddressAdapter) mBaseAdapter).getAddress();
                if (address != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The location mirrors the address: lat and lng are copied over, the address
                    // detail becomes the address, the work place becomes the city and the address
                    // becomes the name.
                    TIMLocation location = new TIMLocation();
                    location.setLat(address.getLat());
                    location.setLng(address.getLng());
                    location.setAddress(address.getAddressDetail());
                    location.setCity(address.getJobWorkPlace());
                    location.setName(address.getAddress());
                    // Both objects go into the result under the keys defined by
                    // AddressListActivity, and the caller reads them after the finish below.
                    bundle.putSerializable(AddressListActivity.ARGUMENT_CLASS_ADDRESS,address);
                    bundle.putSerializable(AddressListActivity.ARGUMENT_CLASS_TIMLOCATION,location);
                    XLog.e(GsonConvert.toJson(location));
                    XLog.e(GsonConvert.toJson(address));
                    intent.putExtras(bundle);
                    getActivity().setResult(Activity.RESULT_OK,intent);
                    getActivity().finish();
                }else {
                    AppToastHelper.error("请选择地址");
                }
            }
        });

        // Adds spacing of 9dp between rows, converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new RvItemDecoration(false, UIHelper.dpToPx(getContext(), 9), 0, UIHelper.dpToPx(getContext(), 9)));


        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the clicked address as the selection, then redraws all rows so the
                // adapter can show which one is now selected.
                Address address = (Address) adapter.getData().get(position);
                ((JobAddressAdapter) mBaseAdapter).setAddress(address);
                mBaseAdapter.notifyDataSetChanged();
            }
        });

        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks do something only in delete mode. Confirming calls deleteAddress
                // with the address id, and cancelling does nothing.
                Address address= (Address) adapter.getData().get(position);
                if (((JobAddressAdapter) mBaseAdapter).isDeleteMode())
                    new XPopup.Builder(AddressListFragment.this.getContext()).
                            asConfirm("", "是否删除地址?", "取消","确定",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            mViewModel.deleteAddress(address.getId());
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    }, false)
                            .show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here, instead of only once, reloads the list every time the user comes back,
        // including after adding an address.
        mViewModel.getAddressList();
    }

    @Override
    protected void getContentData() {
        super.getContentData();

    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Must stay a JobAddressAdapter, because the click handlers and the save button cast
        // mBaseAdapter to that type.
        return new JobAddressAdapter();
    }

    @Override
    protected int getTitleId() {
        return R.layout.address_title;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.address_list_fragment;
    }
}
