/*
 * Binds work experience rows showing company, job, a date range, work content and the reason for
 * leaving. The keyword from setKeyWord is highlighted in company, job and content. Both dates are
 * read as "yyyy-MM-dd" and shown as "yyyy/MM", and an empty departure date ends the range with
 * "至今".
 */
package cn.zennovik.activity.ui.resume.adapter;

import android.graphics.Color;
import android.text.SpannableString;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.ResumeDetailBean;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppTimeHelper;
import cn.stzp.framework.utils.SpanableHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeDetailWorkAdapter extends BaseQuickAdapter<ResumeDetailBean.ExprClass, BaseViewHolder> {

    /**
     * Starts as null until setKeyWord is called. Rows pick it up only when they are next bound.
     */
    private String keyWord;

    public ResumeDetailWorkAdapter(List<ResumeDetailBean.ExprClass> data) {
        super(R.layout.resume_detail_work_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeDetailBean.ExprClass item) {

        helper.setText(R.id.tv_resume_work_ent, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), item.Company, keyWord));
        helper.setText(R.id.tv_resume_work_job_name, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), item.Job, keyWord));

        String date = AppTimeHelper.getTransformFormatDate(item.hiredate, "yyyy-MM-dd", "yyyy/MM");

        if (AppTextHelper.isEmpty(item.Departuredate)) {
            date = date + " - 至今";
        } else {
            date = date + " - " + AppTimeHelper.getTransformFormatDate(item.Departuredate, "yyyy-MM-dd", "yyyy/MM");
        }

        helper.setText(R.id.tv_resume_work_date, date);

        // No label is prepended here, so the dark-gray pass colors "工作内容：" only where the Content
        // text itself contains it.
        SpannableString content = SpanableHelper.setLightKeyWord(Color.parseColor("#333333"), item.Content, "工作内容：");
        helper.setText(R.id.tv_resume_detail_job_content, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), content, keyWord));

        // Visibility follows Cause, but the text is set in every case, so a row that becomes
        // visible on a later bind always carries fresh text.
        helper.setGone(R.id.tv_resume_detail_leave_reason, !AppTextHelper.isEmpty(item.Cause));
        helper.setText(R.id.tv_resume_detail_leave_reason, SpanableHelper.setLightKeyWord(Color.parseColor("#333333"), "离职原因：" + item.Cause, "离职原因："));
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
