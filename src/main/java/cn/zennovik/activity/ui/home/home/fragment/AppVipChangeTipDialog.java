/*
 * Builds a confirm-only tip dialog that shows how many jobs may be posted and how many people may
 * be contacted free each day. onCreateView reads the counts from the JSON that HomeFragment saved
 * in AppConfig after a membership change, writes one highlighted sentence per count, and then
 * empties the stored value. setUiBeforShow depends on onCreateView having assigned the confirm
 * button.
 */
package cn.zennovik.activity.ui.home.home.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.stzp.framework.utils.SpanableHelper;
import cn.stzp.framework.widget.gson.GsonConvert;
import cn.stzp.framework.widget.tip.dialog.BaseAlertDialog;

public class AppVipChangeTipDialog extends BaseAlertDialog<AppVipChangeTipDialog> {

    public AppVipChangeTipDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.app_vip_change_tip_dialog, null);
        // The JSON is the one HomeFragment writes with AppConfig.setAppVipChange just before it
        // opens the VIP page.
        AppVipChange appVipChange = GsonConvert.fromJson(AppConfig.getAppVipChange(),AppVipChange.class);
        TextView mTip1 = view.findViewById(R.id.tip1);
        // The whole sentence and the count as a string both go to SpanableHelper.setLightKeyWord
        // with the colour #FF5400; for JobNum 5 the text is "可发布职位数：5个" and the keyword is "5".
        mTip1.setText(SpanableHelper.setLightKeyWord(Color.parseColor("#FF5400"),String.format("可发布职位数：%s个",
                appVipChange.getJobNum()), String.valueOf(appVipChange.getJobNum())));
        TextView mTip2 = view.findViewById(R.id.tip2);
        mTip2.setText(SpanableHelper.setLightKeyWord(Color.parseColor("#FF5400"),String.format("每日可免费沟通：%s人",
                appVipChange.getIMCount()), String.valueOf(appVipChange.getIMCount())));
        // mTvBtnRight is an inherited field; setUiBeforShow attaches its click listener, so this
        // assignment has to happen first.
        mTvBtnRight = view.findViewById(R.id.tv_confirm);
        // The stored JSON is emptied once its counts are in the view, so a later read of AppConfig
        // no longer returns these values.
        AppConfig.setAppVipChange("");
        return view;

    }

    @Override
    public void setUiBeforShow() {
        // Confirming only dismisses the dialog; no other action is tied to the button.
        mTvBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
