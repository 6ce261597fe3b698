/*
 * Edit screen for one authorised device. It shows the device's remark for editing and, through
 * DeviceAuthViewModel, sends either a remark change or, after confirmation, a delete request. When
 * the view model signals success, the fragment sets the hosting activity's result and finishes:
 * DEVICE_AUTH_MODIFLY_REMARK with the updated bean, or DEVICE_AUTH_DELETE. That result is how
 * DeviceAuthListFragment learns what happened. The bean is read from the arguments in
 * initArguments, and initData relies on it being set.
 */
package cn.zennovik.activity.ui.authorization.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.DeviceAuth;
import cn.zennovik.activity.ui.authorization.activity.DeviceAuthModifyActivity;
import cn.zennovik.activity.ui.authorization.viewModel.DeviceAuthViewModel;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.animate.Swing;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DeviceAuthModifyFragment extends BaseViewModelFragment<DeviceAuthViewModel> {
    @BindView(R.id.btn_modify_remark)
    TextView mBtnModifyRemark;
    @BindView(R.id.btn_delete)
    TextView mBtnDelete;
    @BindView(R.id.edit_remark)
    EditText mEditRemark;
    /**
     * The entry being edited. On success its remark is overwritten locally and the bean is sent
     * back to the list.
     */
    private DeviceAuth.DatasBean mDatasBean;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_device_auth_modify;
    }

    public static DeviceAuthModifyFragment newInstance(Bundle bundle) {
        DeviceAuthModifyFragment fragment = new DeviceAuthModifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // This is the bundle given to newInstance, which holds the entry under DEVICE_AUTH.
        mDatasBean = (DeviceAuth.DatasBean) arguments.getSerializable(DeviceAuthModifyActivity.DEVICE_AUTH);
    }

    @Override
    protected void initData() {
        super.initData();
        mEditRemark.setText(mDatasBean.getRemark());
        // Puts the cursor at the end; for a remark "office" (length 6) the cursor lands after the
        // last character.
        mEditRemark.setSelection(mDatasBean.getRemark().length());
        // The Boolean value is not read, so any emission counts as success.
        mViewModel.getModifyAuthDeviceEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Copies the edit box's plain text, not the URL-encoded form passed to
                // modifyAuthDevice, so the list row shows the remark as typed.
                mDatasBean.setRemark(mEditRemark.getText().toString());
                bundle.putSerializable(DeviceAuthModifyActivity.DEVICE_AUTH, mDatasBean);
                intent.putExtras(bundle);
                getActivity().setResult(DeviceAuthModifyActivity.DEVICE_AUTH_MODIFLY_REMARK, intent);
                getActivity().finish();
            }
        });

        mViewModel.getDeleteAuthDeviceEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                Intent intent = new Intent();
                // No extras are needed, because the list finds the deleted row through its own
                // stored position.
                getActivity().setResult(DeviceAuthModifyActivity.DEVICE_AUTH_DELETE, intent);
                getActivity().finish();
            }
        });
    }

    @OnClick({R.id.btn_modify_remark, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_modify_remark:
                String remark = "";
                try {
                    // UTF-8 URL encoding turns a space into "+" and each non-ASCII byte into a %XX
                    // escape; for example, "a b" becomes "a+b".
                    remark = URLEncoder.encode(mEditRemark.getText().toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is always supported
                }
                mViewModel.modifyAuthDevice(mDatasBean.getId(), remark);
                break;
            case R.id.btn_delete:
                // Delete first asks for confirmation; only the second button sends the request.
                final AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());
                // The button labels are given in the same order as the two listeners below: cancel
                // first, then confirm.
                appBaseConfirmDialog.content("确认删除").showAnim(new Swing()).btnNum(1).btnText("取消", "确定");
                appBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                                                        @Override
                                                        public void onBtnClick() {
                                                            // The first button only closes the dialog and sends
                                                            // no request.
                                                            appBaseConfirmDialog.dismiss();
                                                        }
                                                    },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                // The dialog is closed before the request goes out; the screen
                                // then waits for the delete event observed in initData.
                                appBaseConfirmDialog.dismiss();
                                mViewModel.deleteAuthDevice(mDatasBean.getId());
                            }
                        });
                appBaseConfirmDialog.show();
                break;
        }
    }
}
