/*
 * Confirmation screen shown after a device is authorised. It draws behind a full-screen dark
 * status bar and shows a message with the app name and a highlighted path to the device management
 * page. Its one button opens the device list and closes this screen.
 */
package cn.zennovik.activity.ui.authorization.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennovik.activity.R;
import cn.zennovik.activity.base.BaseTitleActivity;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.utils.UIHelper;

public class DeviceAuthSucessActivity extends BaseTitleActivity {
    /**
     * Filled in by the matching view binding before initTitle and initView use it.
     */
    @BindView(R.id.page)
    ConstraintLayout mPage;
    @BindView(R.id.tv_auth_device)
    TextView mTvAuthDevice;


    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_auth_success;
    }

    public static void show(Context context) {
        Intent intent = new Intent(context, DeviceAuthSucessActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        // Because the status bar style is full-screen, padding the top by the status bar height
        // keeps the content from drawing under the bar.
        mPage.setPadding(0, UIHelper.getStatusBarHeight(this), 0, 0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The first %s takes the app flavor name string resource and the second takes the settings
        // path, which is wrapped in a blue font tag; Html.fromHtml turns that tag into a coloured
        // span.
        String html = String.format("您现在可以通过本设备登录%s继续操作,也可以通过 “<font color='#096BF3'>[ %s ]</font>” 管理你的授权信息", getString(R.string.app_flavor_name), "我 - 设置 - 授权设备管理");
        mTvAuthDevice.setText(Html.fromHtml(html));
    }

    @OnClick(R.id.btn_forward_device_auth_list)
    public void onViewClicked() {
        // Finishing right after starting the list means that pressing back on the list does not
        // return to this confirmation.
        DeviceAuthListActivity.show(this);
        finish();
    }
}
