/*
 * Binds each education entry to a row. The row shows the school, the graduation month, one line
 * that joins degree, structure and major, and an optional text that appears only when it is
 * non-empty.
 */
package cn.zennovik.activity.ui.resume.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.ResumeDetailBean;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppTimeHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeDetailEducationAdapter extends BaseQuickAdapter<ResumeDetailBean.EduClass, BaseViewHolder> {

    public ResumeDetailEducationAdapter(List<ResumeDetailBean.EduClass> data) {
        super(R.layout.resume_detail_education_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeDetailBean.EduClass item) {
        helper.setText(R.id.tv_resume_edu_college, item.School);
        // The graduation date is re-read from the "yyyy年MM月dd日" pattern and written as "yyyy/MM".
        helper.setText(R.id.tv_resume_edu_date, AppTimeHelper.getTransformFormatDate(item.GraduationDate, "yyyy年MM月dd日", "yyyy/MM"));
        String edu = item.educational;
        String major = item.specialty;

        // An empty degree, as AppTextHelper judges it, is reset to "" so that the joins below
        // start from a known value.
        if (AppTextHelper.isEmpty(edu)) {
            edu = "";
        }

        if (!AppTextHelper.isEmpty(item.AcademicStructure)) {
            edu = AppTextHelper.isEmpty(edu) ? item.AcademicStructure : edu + "·" + item.AcademicStructure;
        }

        // Non-empty parts are joined with a middle dot. With degree A, structure B and major C the
        // line reads "A·B·C". With only major C it reads "C". With no major it reads whatever the
        // degree part holds.
        if (!AppTextHelper.isEmpty(major)) {
            major = AppTextHelper.isEmpty(edu) ? major : edu + "·" + major;
        } else {
            major = edu;
        }

        helper.setText(R.id.tv_resume_edu_major, major);

        if (!AppTextHelper.isEmpty(item.SchoolExpr)) {
            // In this holder setGone takes a visible flag: true shows the text, and false removes
            // it from the layout.
            helper.setGone(R.id.tv_resume_edu_content, true);
            helper.setText(R.id.tv_resume_edu_content, item.SchoolExpr);
        } else {
            helper.setGone(R.id.tv_resume_edu_content, false);
        }
    }
}
