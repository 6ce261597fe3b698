/*
 * Bottom dialog that lists a résumé's highlights and its points of caution. onCreateView inflates
 * the layout and finds the views, and setData stores the ResumeTip. setUiBeforShow then fills the
 * two sections, showing each only when its list is not empty. Both are built the same way: a count
 * line plus a numbered, newline-separated list.
 */
package cn.zennovik.activity.ui.resume.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.ResumeTip;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.widget.tip.dialog.BottomBaseDialog;

import com.flyco.roundview.RoundLinearLayout;

public class ResumeAcctentionDialog extends BottomBaseDialog<ResumeAcctentionDialog> {


    TextView mTvSpecialityCount;
    TextView mTvSpcialityCn;
    RoundLinearLayout mLLSpciality;
    TextView mTvResumeCareFulCount;
    TextView mTvResumeCareFulCn;
    RoundLinearLayout mLLResumeCareFul;


    /**
     * Dereferenced in setUiBeforShow without a check, so setData must come first.
     */
    ResumeTip mResumeTip;

    public ResumeAcctentionDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {

         View inflate = View.inflate(mContext, R.layout.resume_acctention_dialog, null);
         mTvSpecialityCount = inflate.findViewById(R.id.tv_speciality_count);
        mTvSpcialityCn = inflate.findViewById(R.id.tv_speciality_cn);
        mLLSpciality = inflate.findViewById(R.id.ll_resume_speciality);
        mTvResumeCareFulCount = inflate.findViewById(R.id.tv_resume_careful_count);
        mTvResumeCareFulCn = inflate.findViewById(R.id.tv_resume_careful_cn);
        mLLResumeCareFul = inflate.findViewById(R.id.ll_resume_careful);
        return  inflate;

    }

    @Override
    public void setUiBeforShow() {
        // An empty list hides the whole section rather than showing a count of zero. For
        // highlights ["A","B"] the count reads "2个亮点" and the body "1、A\n2、B\n", ending with a
        // newline.
        if (!AppCollectionHelper.isEmpty(mResumeTip.getHighlight())) {
            mLLSpciality.setVisibility(View.VISIBLE);
            mTvSpecialityCount.setText(String.format("%s个亮点", mResumeTip.getHighlight().size()));
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mResumeTip.getHighlight().size(); i++) {
                // The cast requires each list element to be a String.
                String caption = (String) mResumeTip.getHighlight().get(i);
                stringBuilder.append(String.format("%s、", i + 1)).append(caption).append("\n");
            }
            mTvSpcialityCn.setText(stringBuilder.toString());
        } else {
            mLLSpciality.setVisibility(View.GONE);
        }
        // Same build for the caution list, with the count worded "个注意点".
        if (!AppCollectionHelper.isEmpty(mResumeTip.getLimelight())) {
            mLLResumeCareFul.setVisibility(View.VISIBLE);
            mTvResumeCareFulCount.setText(String.format("%s个注意点", mResumeTip.getLimelight().size()));
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mResumeTip.getLimelight().size(); i++) {
                String caption = (String) mResumeTip.getLimelight().get(i);
                stringBuilder.append(String.format("%s、", i + 1)).append(caption).append("\n");
            }
            mTvResumeCareFulCn.setText(stringBuilder.toString());
        } else {
            mLLResumeCareFul.setVisibility(View.GONE);
        }
    }

    public void setData(ResumeTip resumeTip) {
        mResumeTip = resumeTip;
    }

}
