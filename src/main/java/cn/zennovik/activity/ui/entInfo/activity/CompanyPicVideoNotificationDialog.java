package cn.zennovik.activity.ui.entInfo.activity;

import android.app.Activity;
import android.view.View;

import cn.zennovik.activity.R;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * 上传须知 of the company pictures and the explore-shop video: what they should show and what
 * is refused. Shown from the title of the pictures-and-video screen; the button closes it.
 */
public class CompanyPicVideoNotificationDialog extends CenterPopupView {

    public CompanyPicVideoNotificationDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.company_pic_video_notification_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_pic_video_notification_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
