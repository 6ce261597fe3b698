/*
 * Shows a dialog that asks the user to complete the company industry and cannot be dismissed by
 * tapping outside it. The close icon only dismisses it. The select view and the save view do the
 * same thing: each dismisses the dialog and then opens EditCompanyIndustryActivity with a newly
 * created CompanyInfoBean.
 */
package cn.zennovik.activity.ui.personal.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.CompanyInfoBean;
import cn.zennovik.activity.ui.entInfo.EditCompanyIndustryActivity;
import cn.stzp.framework.widget.tip.dialog.BaseDialog;

/**
 * 完善企业类别对话
 */
public class CompleteIndustryDialog extends BaseDialog {

    Activity mActivity;

    public CompleteIndustryDialog(Activity activitcontext) {
        super(activitcontext);
        // Outside taps are ignored, so the dialog closes only through the close icon or one of the
        // two action views.
        setCanceledOnTouchOutside(false);
        mActivity = activitcontext;

    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        View inflate = View.inflate(mContext, R.layout.resume_complete_industry_dialog, null);
        return inflate;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        ImageView imageView = view.findViewById(R.id.iv_dialog_close);
        imageView.setOnClickListener(new android.view.View.OnClickListener(){

            @Override
            public void onClick(View view) {
                CompleteIndustryDialog.this.dismiss();
            }
        });

        View view_select_industry = view.findViewById(R.id.tv_select_industry);
        View view_select_save = view.findViewById(R.id.tv_select_industry_save);
        view_select_industry.setOnClickListener(new android.view.View.OnClickListener(){

            @Override
            public void onClick(View view) {
                CompleteIndustryDialog.this.dismiss();
                // The dialog is dismissed before the editor starts, and a fresh CompanyInfoBean is
                // passed, so nothing from an existing company record is handed over from here.
                EditCompanyIndustryActivity.show(CompleteIndustryDialog.this.getContext(),new CompanyInfoBean());
            }
        });

        view_select_save.setOnClickListener(new android.view.View.OnClickListener(){

            @Override
            public void onClick(View view) {
                CompleteIndustryDialog.this.dismiss();
                // This repeats the select view's action, so both views lead to the same editor
                // screen.
                EditCompanyIndustryActivity.show(CompleteIndustryDialog.this.getContext(),new CompanyInfoBean());
            }
        });

    }

    /**
     * Left empty, so nothing is set up just before the dialog shows.
     */
    @Override
    public void setUiBeforShow() {

    }
}
