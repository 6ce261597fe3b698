/*
 * Lists authorised devices page by page and lets the user open one to edit it. Content and
 * more-content requests go to DeviceAuthViewModel, and its two LiveData results replace or append
 * the adapter data. Tapping a row stores its position in mPosition and opens
 * DeviceAuthModifyActivity. onActivityResult then uses that position to update the remark in
 * place, remove the row, or, if the removed entry is this device, sign out and close.
 */
package cn.zennovik.activity.ui.authorization.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.data.bean.DeviceAuth;
import cn.zennovik.activity.ui.authorization.activity.DeviceAuthModifyActivity;
import cn.zennovik.activity.ui.authorization.adapter.DeviceAuthListAdapter;
import cn.zennovik.activity.ui.authorization.viewModel.DeviceAuthViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseRvListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class DeviceAuthListFragment extends BaseRvListFragment<DeviceAuthViewModel> {
    /**
     * Index of the row last opened for editing; it is read when the edit screen returns, so the
     * list must not be reordered in between.
     */
    private int mPosition;

    public static DeviceAuthListFragment newInstance() {
        Bundle args = new Bundle();
        DeviceAuthListFragment fragment = new DeviceAuthListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no data; rows arrive through the observers registered in initData.
        return new DeviceAuthListAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, so it indexes the same list that
                // onActivityResult later reads and changes.
                DeviceAuth.DatasBean item = (DeviceAuth.DatasBean) adapter.getData().get(position);
                mPosition = position;
                DeviceAuthModifyActivity.show(DeviceAuthListFragment.this, item);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.getRequestDeviceAuthMutableLiveData().observe(this, new Observer<DeviceAuth>() {
            @Override
            public void onChanged(DeviceAuth deviceAuth) {
                // A first-page result replaces every row, for example after a pull-to-refresh.
                mBaseAdapter.setNewData(deviceAuth.getDatas());
            }
        });
        mViewModel.getRequestMoreDeviceAuthMutableLiveData().observe(this, new Observer<DeviceAuth>() {
            @Override
            public void onChanged(DeviceAuth deviceAuth) {
                // Later pages are appended after the rows already shown.
                mBaseAdapter.addData(deviceAuth.getDatas());
            }
        });
    }

    @Override
    protected void getContentData() {
        mViewModel.getDeviceAuthListData();
    }

    @Override
    protected void getMoreContentData() {
        // The base class handles its paging step first, and then the next page is requested.
        super.getMoreContentData();
        mViewModel.getMoreDeviceAuthListData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by result code, not request code; any other code, such as a
        // back-press cancel, leaves the list unchanged.
        if (resultCode == DeviceAuthModifyActivity.DEVICE_AUTH_MODIFLY_REMARK) {
            Bundle b = data.getExtras();
            DeviceAuth.DatasBean datasBean = (DeviceAuth.DatasBean) b.getSerializable(DeviceAuthModifyActivity.DEVICE_AUTH);
            // Replaces the row at the stored position with the returned bean, which carries the
            // edited remark.
            mBaseAdapter.setData(mPosition, datasBean);
        } else if (resultCode == DeviceAuthModifyActivity.DEVICE_AUTH_DELETE) {
            // The row is read before any removal, because its device code decides between signing
            // out and just dropping the row.
            DeviceAuth.DatasBean datasBean = (DeviceAuth.DatasBean) mBaseAdapter.getData().get(mPosition);
            // Removing the authorization of this device signs the user out
            if (datasBean.getDeviceCode().equals(AppConfig.getAppDeviceToken())) {
                AppAccountHelper.signOut();
                // Posts on the LOGOUT key so that other observers of that event can react to the
                // sign-out.
                LiveEventBus.get("LOGOUT").post("");
                getActivity().finish();
            } else {
                // Another device was deleted, so only its row is dropped and the stored position
                // is not changed.
                mBaseAdapter.remove(mPosition);
            }

        }
    }
}
