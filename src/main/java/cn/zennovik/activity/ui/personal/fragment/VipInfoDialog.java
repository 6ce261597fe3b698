/*
 * Builds the membership info dialog: onCreateView inflates the layout and caches four child views,
 * and setUiBeforShow fills them from the current account info and wires the close icon. The fields
 * are assigned in onCreateView, so setUiBeforShow depends on it having run first.
 */
package cn.zennovik.activity.ui.personal.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.widget.tip.dialog.BaseAlertDialog;

/**
 * vip权益弹框
 */

public class VipInfoDialog extends BaseAlertDialog<VipInfoDialog> {
    /**
     * All four views stay null until onCreateView assigns them.
     */
    TextView mTvVipType;
    TextView mTvVipTime;
    TextView mTvVipResumeCount;
    ImageView mIvClose;

    public VipInfoDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View v = View.inflate(mContext, R.layout.vip_info_dialog, null);
        mTvVipType = v.findViewById(R.id.tv_vip_type);
        mTvVipTime = v.findViewById(R.id.tv_vip_time);
        mTvVipResumeCount = v.findViewById(R.id.tv_vip_resume_count);
        mIvClose = v.findViewById(R.id.iv_close);
        return v;
    }

    @Override
    public void setUiBeforShow() {
        // The type label is a fixed text and is not read from the account.
        mTvVipType.setText("正式会员");
        mTvVipTime.setText(AppAccountHelper.getAccountInfo().getShowExpireDate());
        // The literal is the receiver of equals, so a null value does not throw here; the value
        // "-999" makes the dialog show the fixed unlimited text instead of a count.
        if ("-999".equals(AppAccountHelper.getAccountInfo().getEntView())) {
            mTvVipResumeCount.setText(String.format("无限制"));
        } else {
            // Any other value gets the suffix appended, for example "5" becomes "5次".
            mTvVipResumeCount.setText(String.format("%s次", AppAccountHelper.getAccountInfo().getEntView()));
        }
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
