/*
 * Shows an alert dialog from the recruit_action_dialog layout whose confirm view only dismisses
 * it.
 */
package cn.zennovik.activity.ui.recruitAction.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.tip.dialog.BaseAlertDialog;

public class RecruitActionDialog extends BaseAlertDialog<RecruitActionDialog> {

    public RecruitActionDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.recruit_action_dialog, null);

        // Stores the confirm view in the inherited right-button field; setUiBeforShow dereferences
        // that field, so it relies on this having run first.
        mTvBtnRight = (TextView) inflate.findViewById(R.id.tv_confirm);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        mTvBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
