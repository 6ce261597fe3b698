/*
 * Hosts DeviceAuthModifyFragment and defines the contract with the device list. The chosen
 * DeviceAuth.DatasBean is passed in under the DEVICE_AUTH key, and the screen closes with result
 * code DEVICE_AUTH_MODIFLY_REMARK or DEVICE_AUTH_DELETE, which DeviceAuthListFragment checks in
 * onActivityResult.
 */
package cn.zennovik.activity.ui.authorization.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.data.bean.DeviceAuth;
import cn.zennovik.activity.ui.authorization.fragment.DeviceAuthModifyFragment;

public class DeviceAuthModifyActivity extends BaseDetailActivity {
    /**
     * These are used as result codes. They differ from RESULT_OK (-1) and RESULT_CANCELED (0), so
     * a plain back press matches neither.
     */
    public static int DEVICE_AUTH_MODIFLY_REMARK = 1;
    public static int DEVICE_AUTH_DELETE = 2;
    public static String DEVICE_AUTH = "device_auth";

    public static void show(Context context) {
        Intent intent = new Intent(context, DeviceAuthModifyActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starting from the fragment sends the result to that fragment's onActivityResult; the request
     * code 0 is never checked on return.
     */
    public static void show(Fragment fragment, DeviceAuth.DatasBean datasBean) {
        Intent intent = new Intent(fragment.getActivity(), DeviceAuthModifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(DEVICE_AUTH, datasBean);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, 0);
    }

    @Override
    public Fragment getFragment() {
        // The fragment reads the DEVICE_AUTH entry from this bundle in its initArguments.
        return DeviceAuthModifyFragment.newInstance(mBundle);
    }

}
