/*
 * Builds the settings screen on a UserViewModel, where each of the three switches is backed by a
 * different store: the system notification state, the server push setting and a local preference.
 * The server switch's row stays hidden until initData's request comes back through the view
 * model's notify LiveData, and the user's changes go back out through updateUMNotify. The system
 * switch never changes anything itself: tapping it only opens the system page, and onResume
 * redraws it from AppConfig.isNotifyOpen().
 */
package cn.zennovik.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.DeleteAccountActivity;
import cn.zennovik.activity.ui.authorization.activity.DeviceAuthListActivity;
import cn.zennovik.activity.ui.login.activity.ModifyPasswordActivity;
import cn.zennovik.activity.ui.login.model.UserViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.AppConfigHelper;
import cn.stzp.framework.base.BaseViewModelActivity;
import cn.stzp.framework.view.ToggleButton;

/**
 * 设置 (the me tab's settings icon): new-message notifications (the system's notification switch of
 * the app; the toggle opens the system settings page), activity pushes (the account's
 * IsPushActivityMessage on the server) and recommendation notices (kept on this device); then the
 * account: 修改密码, 授权设备管理, 注销账号 and 退出登录 (back to the main screen, logged out).
 */
public class AppSettingNotifyActivity extends BaseViewModelActivity<UserViewModel> {

    /** Preference key of the recommendation-notice switch (read where IM notifications are raised). */
    public static final String KEY_NOTIFY_RECOMMEND = "notify_recommend";

    @BindView(R.id.ll_action_toggle_im)
    ToggleButton mToggleIMNotify;
    @BindView(R.id.ll_action_toggle_um)
    ToggleButton mToggleButtonUM;
    @BindView(R.id.ll_action_toggle_tj)
    ToggleButton mToggleButtonTJ;
    @BindView(R.id.ll_um)
    LinearLayout mLLUM;

    /**
     * Starts the screen with a plain explicit intent and no extras, so any caller needs only a
     * Context.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, AppSettingNotifyActivity.class));
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_setting_notify_activity;
    }

    @Override
    protected void initTitle() {
        // The back arrow goes through onBackPressed, so it leaves the screen just as the system
        // back key does.
        findViewById(R.id.iv_activity_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initView() {
        // The four account rows share one listener that dispatches on the clicked view's id; an id
        // not listed in the switch does nothing.
        View.OnClickListener account = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_jump_modify_password:
                        ModifyPasswordActivity.show(AppSettingNotifyActivity.this);
                        break;
                    case R.id.ll_jump_device_auth_list:
                        DeviceAuthListActivity.show(AppSettingNotifyActivity.this);
                        break;
                    case R.id.ll_jump_delete_account:
                        DeleteAccountActivity.show(AppSettingNotifyActivity.this);
                        break;
                    case R.id.ll_action_sign_out:
                        // Signs out before closing; finish only removes this screen, and anything
                        // further after logout is left to signOut.
                        AppAccountHelper.signOut();
                        finish();
                        break;
                }
            }
        };
        findViewById(R.id.ll_jump_modify_password).setOnClickListener(account);
        findViewById(R.id.ll_jump_device_auth_list).setOnClickListener(account);
        findViewById(R.id.ll_jump_delete_account).setOnClickListener(account);
        findViewById(R.id.ll_action_sign_out).setOnClickListener(account);
        // Shown once the server has told the current push setting.
        mLLUM.setVisibility(View.GONE);
        // The new state is ignored and never stored: the user is sent to the system page, and
        // onResume then shows the real system state again.
        mToggleIMNotify.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                openNotificationSettings();
            }
        });
        mToggleButtonUM.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Passes the switch's new state to the view model, which sends it to the server.
                mViewModel.updateUMNotify(on);
            }
        });
        // The default is true, so when nothing has been stored yet the recommendation switch
        // starts on.
        if (AppConfigHelper.getValue(KEY_NOTIFY_RECOMMEND, true)) {
            mToggleButtonTJ.setToggleOn();
        } else {
            mToggleButtonTJ.setToggleOff();
        }
        mToggleButtonTJ.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Saves each change at once under KEY_NOTIFY_RECOMMEND, the key that is read when
                // IM notifications are raised.
                AppConfigHelper.setValue(KEY_NOTIFY_RECOMMEND, on);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The observer is tied to this activity's lifecycle. A null value is skipped, so the push
        // row stays hidden until a real setting arrives.
        mViewModel.getNotifyLiveData().observe(this, new Observer<AppSettingNotify>() {
            @Override
            public void onChanged(AppSettingNotify notify) {
                if (notify == null) {
                    return;
                }
                mLLUM.setVisibility(View.VISIBLE);
                if (notify.isPushActivityMessage()) {
                    mToggleButtonUM.setToggleOn();
                } else {
                    mToggleButtonUM.setToggleOff();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Asks for the server setting; the answer arrives through the notify LiveData observed in
        // initLifeCycles.
        mViewModel.getNotifyMessageInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the system page: show the switch as it is now.
        if (AppConfig.isNotifyOpen()) {
            mToggleIMNotify.setToggleOn();
        } else {
            mToggleIMNotify.setToggleOff();
        }
    }

    private void openNotificationSettings() {
        Intent intent;
        // ACTION_APP_NOTIFICATION_SETTINGS exists from API 26 and opens the app's own notification
        // page, picked out by the package extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            // Before API 26 this falls back to the app's details page, addressed by a package URI
            // built from the app's package name.
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        }
        startActivity(intent);
    }
}
