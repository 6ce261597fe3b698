/*
 * Binds one TIMResumeRecommendMsg to each row of a recommended-resume list, using the
 * im_chat_item_recommend_view layout. convert fills the text fields and shows or hides the
 * optional views, such as city, VIP label, intended jobs and up to two work-history rows. It loads
 * a circular portrait through GlideApp. Last, it queries ObjectBox for an IMRecommendVisitEntity
 * that matches the resume number and the current IM account, and that result decides whether
 * iv_new_msg_tip shows. Rows are recycled, so each of these optional views is set visible or gone
 * on every branch, not only when data exists.
 */
package cn.zennovik.activity.ui.tim.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.ui.im.dao.IMRecommendVisitEntity;
import cn.zennovik.activity.ui.im.dao.IMRecommendVisitEntity_;
import cn.zennovik.activity.ui.tim.data.TIMResumeRecommendMsg;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.SpanableHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TIMReCommendListAdapter extends BaseQuickAdapter<TIMResumeRecommendMsg, BaseViewHolder> {

    public TIMReCommendListAdapter(List<TIMResumeRecommendMsg> data) {
        super(R.layout.im_chat_item_recommend_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMResumeRecommendMsg data) {
        // When the experience text equals "无", it goes through the "%s经验" format, so it becomes
        // "无经验"; any other value is shown unchanged. getResExprCn() must be non-null here, because
        // equals is called on it.
        if (data.getResExprCn().equals("无")) {
            helper.setText(R.id.tv_employee_work_age,
                    String.format("%s经验", data.getResExprCn()));
        } else {
            helper.setText(R.id.tv_employee_work_age, data.getResExprCn());
        }

        // With an empty AcademicStructure only ResLearnCn is shown; otherwise the two are joined
        // with "•", so "A" and "B" give "A•B".
        if (AppTextHelper.isEmpty(data.AcademicStructure)) {
            helper.setText(R.id.tv_employee_qualification,
                    data.ResLearnCn);
        } else {
            helper.setText(R.id.tv_employee_qualification,
                    data.ResLearnCn + "•" + data.AcademicStructure);
        }
        /** 经验 */
        if (data.getResExprCn().equals("无")) {
            helper.setText(R.id.tv_employee_work_age,
                    String.format("%s经验", data.getResExprCn()));
        } else {
            helper.setText(R.id.tv_employee_work_age, data.getResExprCn());
        }


        // The city text uses the deepest filled level, checked from level 3 down. A non-empty
        // level 3 prints all three levels joined by "/", such as "X/Y/Z", even if level 1 or 2 is
        // empty. If no level is filled, the view is hidden.
        if (!AppTextHelper.isEmpty(data.getResWorkcityCn3())) {//省市区
            helper.setGone(R.id.tv_city, true);
            helper.setText(R.id.tv_city, String.format("%s/%s/%s",
                    data.getResWorkcityCn1(),
                    data.getResWorkcityCn2(),
                    data.getResWorkcityCn3()));
        } else if (!AppTextHelper.isEmpty(data.getResWorkcityCn2())) {//省市
            helper.setGone(R.id.tv_city, true);
            helper.setText(R.id.tv_city, String.format("%s/%s",
                    data.getResWorkcityCn1(), data.getResWorkcityCn2()));
        } else if (!AppTextHelper.isEmpty(data.getResWorkcityCn1())) {//省
            helper.setGone(R.id.tv_city, true);
            helper.setText(R.id.tv_city, String.format("%s",
                    data.getResWorkcityCn1()));
        } else {//全国
            helper.setGone(R.id.tv_city, false);
        }

        if (data.isIsVip()) {//是否vip
            helper.setVisible(R.id.iv_app_vip_label, true);
        } else {
            helper.setVisible(R.id.iv_app_vip_label, false);
        }
        /** 人脸 */
        ImageView iv_employee_portrait = helper.getView(R.id.iv_employee_portrait);
        // A getResSex() of 2 selects the female placeholder here and the female gender icon below;
        // any other value, including 0, selects the male ones.
        int bg = data.getResSex() == 2 ? R.drawable.ic_app_default_female_face
                : R.drawable.ic_app_default_male_face;
        // The placeholder shows until the image loads, and CircleCrop crops the loaded image to a
        // circle.
        GlideApp.with(mContext).load(data.getResPic())
                .placeholder(bg)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_employee_portrait);

        ImageView iv_employee_sex = helper.getView(R.id.iv_employee_sex);
        if (data.getResSex() == 2) {
            iv_employee_sex.setImageResource(R.drawable.ic_gender_female);
        } else {
            iv_employee_sex.setImageResource(R.drawable.ic_gender_male);
        }

        helper.setText(R.id.tv_employee_name, data.getJwName());//名字
        helper.setText(R.id.tv_employee_salary, data.getMoney());
        helper.setText(R.id.tv_employee_age, data.getAge());
        // This runs after the ResLearnCn/AcademicStructure text set above, so the value from
        // getLearn() is what the qualification view ends up showing.
        helper.setText(R.id.tv_employee_qualification, data.getLearn());
        helper.setText(R.id.tv_employee_age, data.getAge());

        helper.setText(R.id.tv_last_login, data.getJwLatestLoginStrNew());

        // The full sentence and the job name are passed separately to
        // SpanableHelper.setBlueKeyWord, with the job name as the keyword to mark inside the
        // sentence.
        helper.setText(R.id.tv_action,
                SpanableHelper.setBlueKeyWord("与您的职位匹配：" + data.getJobName(), data.getJobName()));

        // Intended job categories are joined with single spaces and no leading separator, so
        // ["A","B","C"] gives "A B C"; an empty list hides the view.
        ArrayList<String> dataList = data.getJobCategoryList();
        if (!AppCollectionHelper.isEmpty(dataList)) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < dataList.size(); i++) {
                if (i == 0) {
                    builder.append(dataList.get(i));
                } else {
                    builder.append(" ").append(dataList.get(i));
                }
            }
            helper.setText(R.id.tv_employee_intent_job, builder.toString());
            helper.setGone(R.id.tv_employee_intent_job, true);

        } else {
            helper.setGone(R.id.tv_employee_intent_job, false);
        }
        // At most the first two work-history entries are shown, each as a date range and a job on
        // two lines. With two or more entries, both rows show only if the first entry has a date
        // range; if it has none, the whole ll_work_expr block is hidden. With exactly one entry,
        // the second row is hidden.
        if (!AppCollectionHelper.isEmpty(data.getShowCompanyList())) {
            helper.setGone(R.id.ll_work_expr, true);
            if (data.getShowCompanyList().size() > 1) {
                if (!AppTextHelper.isEmpty(data.getShowCompanyList().get(0).getDateRange())) {
                    helper.setText(R.id.tv_work_expr1, data.getShowCompanyList().get(0).getDateRange() + "\n" + data.getShowCompanyList().get(0).getCompanyJob());
                    helper.setText(R.id.tv_work_expr2, data.getShowCompanyList().get(1).getDateRange() + "\n" + data.getShowCompanyList().get(1).getCompanyJob());
                    helper.setGone(R.id.ll_work_expr1, true);
                    helper.setGone(R.id.ll_work_expr2, true);
                } else {
                    helper.setGone(R.id.ll_work_expr, false);

                }
            } else {
                if (!AppTextHelper.isEmpty(data.getShowCompanyList().get(0).getDateRange())) {
                    helper.setText(R.id.tv_work_expr1, data.getShowCompanyList().get(0).getDateRange() + "\n" + data.getShowCompanyList().get(0).getCompanyJob());
                    helper.setGone(R.id.ll_work_expr1, true);
                    helper.setGone(R.id.ll_work_expr2, false);
                } else {
                    helper.setGone(R.id.ll_work_expr, false);

                }
            }
        } else {
            helper.setGone(R.id.ll_work_expr, false);
        }

        ImageView iv_new_msg_tip = helper.getView(R.id.iv_new_msg_tip);
        // Looks for a record whose name equals the resume number as a string and whose accountId
        // equals the current IM id. Finding none shows iv_new_msg_tip; any match hides it. This
        // database query runs on every bind.
        IMRecommendVisitEntity entity =ObjectBox.get().boxFor(IMRecommendVisitEntity.class)
                .query(IMRecommendVisitEntity_.name.equal(String.valueOf(data.getResSn()))
                        .and(IMRecommendVisitEntity_.accountId.equal(AppAccountHelper.getIMID()))).build().findFirst();
        if (entity == null) {
            iv_new_msg_tip.setVisibility(View.VISIBLE);
        } else {
            iv_new_msg_tip.setVisibility(View.GONE);
        }

    }
}
