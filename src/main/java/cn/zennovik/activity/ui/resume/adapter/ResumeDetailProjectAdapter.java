/*
 * Binds project experience rows and highlights the keyword held by setKeyWord in the project name,
 * position and introduction, using the primary color. The keyword is read at bind time, so rows
 * already on screen keep the old highlighting until they are rebound. The introduction gets a
 * fixed label that is first colored dark gray, and the keyword pass then runs over that result.
 */
package cn.zennovik.activity.ui.resume.adapter;

import android.graphics.Color;
import android.text.SpannableString;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.ResumeDetailBean;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.SpanableHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeDetailProjectAdapter extends BaseQuickAdapter<ResumeDetailBean.ProjectExperListBean, BaseViewHolder> {

    /**
     * Starts as null until setKeyWord is called, and is passed as it is to SpanableHelper.
     */
    private String keyWord;

    public ResumeDetailProjectAdapter(List<ResumeDetailBean.ProjectExperListBean> data) {
        super(R.layout.resume_detail_project_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeDetailBean.ProjectExperListBean item) {
        helper.setText(R.id.tv_resume_project_name, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), item.getProjectName(), keyWord));
        helper.setText(R.id.tv_resume_project_position, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), item.getPosition(), keyWord));

        String date = item.getShowBegin();

        // An empty end marks the project as ongoing, so begin X gives "X - 至今 " with a trailing
        // space. Otherwise it gives "X - end".
        if (AppTextHelper.isEmpty(item.getShowEnd())) {
            date = date + " - 至今 ";
        } else {
            date = date + " - " + item.getShowEnd();
        }

        helper.setText(R.id.tv_resume_project_date, date);

        // The label is prepended here and colored by matching its own text. The resulting
        // SpannableString then goes through the keyword pass.
        SpannableString content = SpanableHelper.setLightKeyWord(Color.parseColor("#333333"), "项目介绍：" + item.getProjectIntro(), "项目介绍：");
        helper.setText(R.id.tv_resume_detail_job_content, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), content, keyWord));
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
