package cn.zennovik.activity.activity;

import android.app.Activity;
import android.view.View;

import cn.zennovik.activity.R;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * 上传须知: what a company logo or shop picture must be like. Shown from the "tip" link of the
 * upload screens; the button closes it.
 */
public class UploadEntLogoNotificationDialog extends CenterPopupView {

    public UploadEntLogoNotificationDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.upload_ent_logo_notification_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_upload_notification_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
