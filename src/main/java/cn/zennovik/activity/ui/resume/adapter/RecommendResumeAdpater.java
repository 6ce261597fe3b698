/*
 * Binds RecommendResumeDataBean records into recommended-résumé rows: a circular avatar with a
 * sex-based placeholder, sex icon, name, salary, education, experience, intended job categories,
 * work city, a matched-job line and the self-introduction. Sex is an int, and the value 2 selects
 * the female images. Text fields are written on every bind, and the city view is shown or hidden
 * per record. The close action in each row is registered as a child click for the adapter's
 * listener.
 */
package cn.zennovik.activity.ui.resume.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.RecommendResumeDataBean;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.SpanableHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nex3z.flowlayout.FlowLayout;

/**
 * 企业端推荐的简历
 */

public class RecommendResumeAdpater extends BaseQuickAdapter<RecommendResumeDataBean, BaseViewHolder> {
    public boolean mIsAI;

    /**
     * No data list is passed here, so rows appear only after data is set on the adapter.
     */
    public RecommendResumeAdpater(boolean isAI) {
        super(R.layout.resume_recommend_item);
        mIsAI = isAI;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendResumeDataBean item) {
        ImageView headPortratIV = helper.getView(R.id.iv_employee_portrait);
        final int default_face;
        // The value 2 selects the female placeholder and icon; every other value, including 0,
        // selects the male ones.
        if (item.getResSex() == 2) {
            default_face = R.drawable.ic_app_default_female_face;
        } else {
            default_face = R.drawable.ic_app_default_male_face;
        }
        GlideApp.with(mContext).load(item.getRes_Pic()).placeholder(default_face).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headPortratIV);

        ImageView sexImg = helper.getView(R.id.iv_employee_sex);
        if (item.getResSex() == 2) {
            sexImg.setImageResource(R.drawable.ic_gender_female);
        } else {
            sexImg.setImageResource(R.drawable.ic_gender_male);
        }

        helper.setText(R.id.tv_employee_name, item.getJwName());

        helper.setText(R.id.tv_employee_salary, item.getMoney());

        helper.setText(R.id.tv_employee_qualification, item.getLearn());

        helper.setText(R.id.tv_employee_work_age, item.getExprYears());

        //意向工作
        if (!AppTextHelper.isEmpty(item.getResJobCategoryCn3())) {
            // Categories are joined with spaces according to the highest filled level; if neither
            // level 3 nor level 2 is set, level 1 is shown alone.
            helper.setText(R.id.tv_employee_intent_job, String.format("%s %s %s", item.getResJobCategoryCn1(), item.getResJobCategoryCn2(), item.getResJobCategoryCn3()));
        } else if (!AppTextHelper.isEmpty(item.getResJobCategoryCn2())) {
            helper.setText(R.id.tv_employee_intent_job, String.format("%s %s", item.getResJobCategoryCn1(), item.getResJobCategoryCn2()));
        } else {
            helper.setText(R.id.tv_employee_intent_job, String.format("%s", item.getResJobCategoryCn1()));
        }

        //城市
        if (!AppTextHelper.isEmpty(item.getResWorkCityCn3())) {
            // Three filled levels give A/B/C, two give A/B, one gives A, and none hides the city
            // view.
            helper.setGone(R.id.tv_city, true);
            helper.setText(R.id.tv_city, String.format("%s/%s/%s", item.getResWorkCityCn1(), item.getResWorkCityCn2(), item.getResWorkCityCn3()));
        } else if (!AppTextHelper.isEmpty(item.getResWorkCityCn2())) {
            helper.setGone(R.id.tv_city, true);
            helper.setText(R.id.tv_city, String.format("%s/%s", item.getResWorkCityCn1(), item.getResWorkCityCn2()));
        } else if (!AppTextHelper.isEmpty(item.getResWorkCityCn1())) {
            helper.setGone(R.id.tv_city, true);
            helper.setText(R.id.tv_city, String.format("%s", item.getResWorkCityCn1()));
        } else {
            helper.setGone(R.id.tv_city, false);
        }

        // For job name J this shows 与您的职位匹配:J, and J is passed again as the keyword so that only
        // the name is coloured blue.
        helper.setText(R.id.tv_job_match, SpanableHelper.setBlueKeyWord(String.format("与您的职位匹配:%s", item.getJobName()), item.getJobName()));

        // Taps on the close area reach the adapter's child-click listener, which tells them apart
        // by this view id.
        helper.addOnClickListener(R.id.ll_action_close);
        helper.setText(R.id.tv_job_want, item.getShowResSelfIntro());
    }

    /**
     * 生成一个tag view
     *
     * @param strText 文字
     */
    protected View generateTagView(final String strText, FlowLayout parent) {
        // The tag is inflated against the FlowLayout without attaching it, so the caller must add
        // the returned view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recommend_resume_item_flow_item, parent, false);
        TextView tv = view.findViewById(R.id.tv_app_job_item_flow_item);
        tv.setText(strText);
        return view;
    }
}
