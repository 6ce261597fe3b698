/*
 * Alert dialog that shows the sign-in rules layout and picks between two rule strings depending on
 * AppAccountHelper.isVipNew().
 */
package cn.zennovik.activity.ui.sign.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.widget.tip.dialog.BaseAlertDialog;

public class SignInRuleDialog extends BaseAlertDialog<SignInRuleDialog> {
    public SignInRuleDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        return View.inflate(mContext, R.layout.sign_rule_dialog, null);
    }

    /**
     * Left empty because the rule text is set once in onViewCreated.
     */
    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        TextView tv_content = view.findViewById(R.id.tv_content);
        // When isVipNew() is true the dialog shows app_sign_rule_tip1; otherwise it shows
        // app_sign_rule_tip.
        tv_content.setText(AppAccountHelper.isVipNew() ? R.string.app_sign_rule_tip1 : R.string.app_sign_rule_tip);
    }
}
