package cn.zennovik.activity.ui.entInfo.fragment;

import android.app.Activity;
import android.view.View;

import cn.zennovik.activity.R;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * 上传须知 of the company pictures: what the pictures may show (work place, team, meals and
 * lodging) and what they may not. Shown from the tip link of the picture screen; the button
 * closes it.
 */
public class CompanyPicNotificationDialog extends CenterPopupView {

    public CompanyPicNotificationDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.company_pic_notification_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_pic_notification_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
