/*
 * Binds each NearEmpBean into a nearby-candidate row: avatar and sex icon, name, salary,
 * education, age, self-introduction, work age, distance, intended job, city, status labels, gold
 * tags, last login and up to two work entries. Sex is compared as the string 女, and anything else
 * is treated as male. Each optional view has its visibility set on every bind, so recycled rows do
 * not carry over state. Gold tags are rebuilt for each bind by clearing the FlowLayout and adding
 * one view per tag from generateTagView. Work age is written twice, and the second rule wins for
 * empty values.
 */
package cn.zennovik.activity.ui.resume.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.NearEmpBean;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

/**
 *  附近的人适配器
 */

public class NearbyListAdapter extends BaseQuickAdapter<NearEmpBean, BaseViewHolder> {

    public NearbyListAdapter(List<NearEmpBean> data) {
        super(R.layout.app_resume_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearEmpBean item) {
        // The placeholder follows the sex string: 女 picks the female face and any other value
        // picks the male one. It stays visible while Glide loads the picture, and it is the image
        // shown if nothing loads.
        final int default_face;
        if (item.getResSex().equals("女")) {
            default_face = R.drawable.ic_app_default_female_face;
        } else {
            default_face = R.drawable.ic_app_default_male_face;
        }
        ImageView employeePortratiIV = helper.getView(R.id.iv_employee_portrait);
        // Glide crops the loaded picture to a circle before placing it in the view.
        GlideApp.with(mContext).load(item.getResPic()).placeholder(default_face).apply(RequestOptions.circleCropTransform()).into(employeePortratiIV);

        ImageView employeeSexIV = helper.getView(R.id.iv_employee_sex);
        if (item.getResSex().equals("女")) {
            employeeSexIV.setImageResource(R.drawable.ic_gender_female);
        } else {
            employeeSexIV.setImageResource(R.drawable.ic_gender_male);
        }

        //vip标签
        if (item.isShowVipTag()) {
            helper.setVisible(R.id.iv_app_vip_label, true);
        } else {
            helper.setVisible(R.id.iv_app_vip_label, false);
        }

        //简历标签
        if (item.hasJwTag1()) {
            // Each tag view is toggled on its own flag; the container below is shown when at least
            // one of the two is present, so an empty container takes no space.
            helper.setGone(R.id.tvJwTag1, true);
        } else {
            helper.setGone(R.id.tvJwTag1, false);
        }

        if (item.hasJwTag2()) {
            helper.setGone(R.id.tvJwTag2, true);
        } else {
            helper.setGone(R.id.tvJwTag2, false);
        }

        if (item.hasJwTag1() || item.hasJwTag2()) {
            helper.setGone(R.id.ll_jwtag, true);
        } else {
            helper.setGone(R.id.ll_jwtag, false);
        }

        //姓名
        helper.setText(R.id.tv_employee_name, item.getJwName());

        //薪资
        helper.setText(R.id.tv_employee_salary, item.getShowMoney());
        //学历
        if (AppTextHelper.isEmpty(item.getResLearn())) {
            // An empty education value is shown as the fixed text 小学 instead of a blank field.
            helper.setText(R.id.tv_employee_qualification, "小学");
        } else {
            helper.setText(R.id.tv_employee_qualification, item.getResLearn());
        }

        //年龄
        helper.setText(R.id.tv_employee_age, item.getAge());

        //求职意向
        if (!AppTextHelper.isEmpty(item.getRes_Self_Intro())) {
            // The self-introduction is trimmed of surrounding whitespace, and the view is hidden
            // when the value is empty.
            helper.setText(R.id.tv_job_want, String.format("%s", item.getRes_Self_Intro()).trim());
            helper.setGone(R.id.tv_job_want, true);
        } else {
            helper.setGone(R.id.tv_job_want, false);
        }

        //工作经验
        if ("无".equals(item.getResExprCn())) {
            helper.setText(R.id.tv_employee_work_age, String.format("%s经验", item.getResExprCn()));
        } else {
            helper.setText(R.id.tv_employee_work_age, item.getResExprCn());
        }

        // This runs after the 无 rule, so both the value 无 and an empty value end up as 无经验.
        if (AppTextHelper.isEmpty(item.getResExprCn())) {
            helper.setText(R.id.tv_employee_work_age, "无经验");
        }

        if (!AppTextHelper.isEmpty(item.getResJobType())) {
            helper.setText(R.id.tv_employee_intent_job, String.format("%s", item.getResJobType()));
        }

        helper.setVisible(R.id.ll_distance, true);
        // A distance value D is shown as D内, and the view is made visible on every bind.
        helper.setText(R.id.ll_distance, String.format("%s内", item.getGetDistance()));


        //意向工作
        if (!AppTextHelper.isEmpty(item.getResJobTypeCn3())) {
            // The levels are joined with spaces here; if neither level 3 nor level 2 is set, level
            // 1 is shown alone.
            helper.setText(R.id.tv_employee_intent_job, String.format("%s %s %s", item.getResJobTypeCn1(), item.getResJobTypeCn2(), item.getResJobTypeCn3()));
        } else if (!AppTextHelper.isEmpty(item.getResJobTypeCn2())) {
            helper.setText(R.id.tv_employee_intent_job, String.format("%s %s", item.getResJobTypeCn1(), item.getResJobTypeCn2()));
        } else {
            helper.setText(R.id.tv_employee_intent_job, String.format("%s", item.getResJobTypeCn1()));
        }


        //city
        if (!AppTextHelper.isEmpty(item.getResWorkcityCn3())) {
            // Same city rule as elsewhere: the deepest non-empty level sets how many parts are
            // joined with slashes, and none hides the view.
            helper.setGone(R.id.tv_city, true);
            helper.setText(R.id.tv_city, String.format("%s/%s/%s", item.getResWorkcityCn1(), item.getResWorkcityCn2(), item.getResWorkcityCn3()));
        } else if (!AppTextHelper.isEmpty(item.getResWorkcityCn2())) {
            helper.setGone(R.id.tv_city, true);
            helper.setText(R.id.tv_city, String.format("%s/%s", item.getResWorkcityCn1(), item.getResWorkcityCn2()));
        } else if (!AppTextHelper.isEmpty(item.getResWorkcityCn1())) {
            helper.setGone(R.id.tv_city, true);
            helper.setText(R.id.tv_city, String.format("%s", item.getResWorkcityCn1()));
        } else {
            helper.setGone(R.id.tv_city, false);
        }

        if (item.getEduState()) {
            helper.setGone(R.id.tv_educational, true);
        } else {
            helper.setGone(R.id.tv_educational, false);
        }

        // Any non-zero video value shows the video label; only 0 hides it.
        if (item.getHasVideo() != 0) {
            helper.setGone(R.id.tv_resume_video, true);
        } else {
            helper.setGone(R.id.tv_resume_video, false);
        }

        if (item.getTopState()) {
            helper.setGone(R.id.tv_top, true);
        } else {
            helper.setGone(R.id.tv_top, false);
        }

        //金牌标签
        FlowLayout goldFL = helper.getView(R.id.tag_gold);
        // The FlowLayout comes from a recycled row, so old tags are removed first; without this,
        // tags from earlier records would pile up.
        goldFL.removeAllViews();
        if (!AppCollectionHelper.isEmpty(item.getJwGoldTag())) {
            goldFL.setVisibility(View.VISIBLE);
            for (String strText : item.getJwGoldTag()) {
                View tv = generateTagView(strText, goldFL);
                goldFL.addView(tv);
            }
        } else {
            goldFL.setVisibility(View.GONE);
        }

        //lastLogin
        if (AppTextHelper.isEmpty(item.getJwLatestLoginStrNew())) {
            helper.setGone(R.id.tv_last_login, false);
        } else {
            helper.setGone(R.id.tv_last_login, true);
            helper.setText(R.id.tv_last_login, item.getJwLatestLoginStrNew());
        }

        //工作经验
        if (!AppCollectionHelper.isEmpty(item.getShowCompanyList())) { //不为空的时候判断具体的数量
            // Same rule as in the other list: at most two entries are shown, the test uses only
            // the first entry's date range, and the second slot is hidden when there is a single
            // entry.
            helper.setGone(R.id.ll_work_expr, true);
            if (item.getShowCompanyList().size() > 1) {
                //两条工作经历
                if (!AppTextHelper.isEmpty(item.getShowCompanyList().get(0).getDateRange())) {
                    helper.setText(R.id.tv_work_expr1, item.getShowCompanyList().get(0).getDateRange() + "\n" + item.getShowCompanyList().get(0).getCompanyJob());
                    helper.setText(R.id.tv_work_expr2, item.getShowCompanyList().get(1).getDateRange() + "\n" + item.getShowCompanyList().get(1).getCompanyJob());

                    helper.setGone(R.id.ll_work_expr1, true);
                    helper.setGone(R.id.ll_work_expr2, true);
                } else {
                    helper.setGone(R.id.ll_work_expr, false);
                }
            } else {
                //一条工作经历
                if (!AppTextHelper.isEmpty(item.getShowCompanyList().get(0).getDateRange())) {
                    helper.setText(R.id.tv_work_expr1, item.getShowCompanyList().get(0).getDateRange() + "\n" + item.getShowCompanyList().get(0).getCompanyJob());

                    helper.setGone(R.id.ll_work_expr1, true);
                    helper.setGone(R.id.ll_work_expr2, false);
                } else {
                    helper.setGone(R.id.ll_work_expr, false);
                }
            }
        } else {
            helper.setGone(R.id.ll_work_expr, false);
        }
        // The read marker in this shared layout is hidden for every row of this list.
        helper.setGone(R.id.tv_resume_read, false);
    }

    /**
     * 生成一个tag view
     *
     * @param strText 文字
     */
    protected View generateTagView(final String strText, FlowLayout parent) {
        // Inflating with the parent but without attaching gives the tag the FlowLayout's layout
        // params; the caller adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_employee_info_gold_item, parent, false);
        TextView tv = view.findViewById(R.id.tv_app_employee_info_gold_item);
        tv.setText(strText);
        return view;
    }
}
