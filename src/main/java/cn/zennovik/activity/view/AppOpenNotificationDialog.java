/*
 * Asks the user to turn on notifications. A tap on the action row opens this app's notification
 * settings, choosing the intent extras by API level, and then dismisses the dialog. The row is
 * bound with ButterKnife in onViewCreated.
 */
package cn.zennovik.activity.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.tip.dialog.BaseDialog;

public class AppOpenNotificationDialog extends BaseDialog<AppOpenNotificationDialog> {
    @BindView(R.id.ll_action_jump_open_notification)
    LinearLayout mLLActionJumpOpenNotification;

    public AppOpenNotificationDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        return View.inflate(mContext, R.layout.app_open_notification_dialog, null);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void setUiBeforShow() {
        // The listener is attached here, so ButterKnife.bind must already have filled the field.
        mLLActionJumpOpenNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    // API 26 and above use the public action and EXTRA_APP_PACKAGE; older versions
                    // pass the same action string with "app_package" and "app_uid" extras.
                    if (Build.VERSION.SDK_INT >= 26) {
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName());
                    } else {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("app_package", mContext.getPackageName());
                        intent.putExtra("app_uid", mContext.getApplicationInfo().uid);
                    }
                    // If no activity handles the intent, the exception is caught and printed, and
                    // the dialog still closes.
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
            }
        });
    }
}
