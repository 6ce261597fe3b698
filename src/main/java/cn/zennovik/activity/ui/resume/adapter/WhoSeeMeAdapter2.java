/*
 * Binds WhoSeeMe records to rows of who_see_me_item2 through BaseQuickAdapter, turning each
 * record's optional fields into text and toggling views between visible and gone, and tracks a
 * multi-select check state stored on the records themselves. convert runs for each bound row and
 * reads mKeyWord, so a keyword set through setKeyWord appears only in rows bound after it is set.
 * The check helpers each walk getData() in list order. getAllCheckState and getCheckCount report
 * the selection, changeCheckState sets it for every item, and getCheckJwSns and getCheckResSns
 * join the selected items' identifiers into comma-separated strings. Taps on
 * iv_app_list_item_check and ll_who_see_item are registered as child clicks for the host to
 * handle.
 */
package cn.zennovik.activity.ui.resume.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.WhoSeeMe;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppImageHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.SpanableHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WhoSeeMeAdapter2 extends BaseQuickAdapter<WhoSeeMe, BaseViewHolder> {

    /**
     * Keyword passed to SpanableHelper.setLightKeyWord for the name, intended-job and visited-job
     * texts. It starts as "" rather than null, and because it is public it can also be assigned
     * without the setter.
     */
    public String mKeyWord = "";

    /**
     * Rows inflate R.layout.who_see_me_item2, and the given list becomes the adapter's data, which
     * the check helpers below read and modify.
     */
    public WhoSeeMeAdapter2(List<WhoSeeMe> whoSeeMes) {
        super(R.layout.who_see_me_item2, whoSeeMes);
    }

    public String getKeyWord() {
        return mKeyWord;
    }

    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }

    /**
     * Every branch sets text or visibility explicitly, including the hide cases, because row views
     * are recycled and would otherwise keep values from the item previously bound to them.
     */
    @Override
    protected void convert(BaseViewHolder helper, WhoSeeMe item) {
        // Shows ResLearnCn alone, or joined to AcademicStructure with a bullet; for example "A"
        // and "B" give "A•B".
        if (AppTextHelper.isEmpty(item.AcademicStructure)) {
            helper.setText(R.id.tv_employee_qualification, item.ResLearnCn);
        } else {
            helper.setText(R.id.tv_employee_qualification,
                    item.ResLearnCn + "•" + item.AcademicStructure);
        }

        // Only the exact text "无" gets the suffix, giving "无经验"; any other value, including null,
        // is shown unchanged.
        if ("无".equals(item.getResExprCn())) {
            helper.setText(R.id.tv_employee_work_age, String.format("%s经验", item.getResExprCn()));
        }else{
            helper.setText(R.id.tv_employee_work_age, item.getResExprCn());
        }

        // Picks the deepest non-empty city level and shows every level up to it; for example Cn1
        // "A", Cn2 "B" and an empty Cn3 give "A/B". With all three empty the view is gone.
        // setGone(id, true) makes a view visible, and false makes it gone.
        if (!AppTextHelper.isEmpty(item.getResWorkcityCn3())) {
            helper.setGone(R.id.tv_city, true);
            helper.setText(R.id.tv_city, String.format("%s/%s/%s", item.getResWorkcityCn1(),item.getResWorkcityCn2(),item.getResWorkcityCn3()));
        } else if (!AppTextHelper.isEmpty(item.getResWorkcityCn2())) {
            helper.setGone(R.id.tv_city, true);
            helper.setText(R.id.tv_city, String.format("%s/%s", item.getResWorkcityCn1(), item.getResWorkcityCn2()));
        } else if (!AppTextHelper.isEmpty(item.getResWorkcityCn1())) {
            helper.setGone(R.id.tv_city, true);
            helper.setText(R.id.tv_city, String.format("%s", item.getResWorkcityCn1()));
        } else {
            helper.setGone(R.id.tv_city, false);
        }

        // The icon reflects the item's own check flag, which changeCheckState and the click
        // handling outside this class change.
        if (item.getCheck()) {
            helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.check_box_selected);
        } else {
            helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.check_box_unselected);
        }

        // setVisible hides with INVISIBLE, so the VIP label keeps its space, unlike the GONE used
        // elsewhere in this method.
        if (item.isIsVip()) {
            helper.setVisible(R.id.iv_app_vip_label, true);
        } else {
            helper.setVisible(R.id.iv_app_vip_label, false);
        }

        if (AppTextHelper.isEmpty(item.getJwActionStr())) {
            helper.setGone(R.id.tv_last_login, false);
        } else {
            helper.setGone(R.id.tv_last_login, true);
            helper.setText(R.id.tv_last_login, item.getJwActionStr());
        }
        // Name text goes through SpanableHelper.setLightKeyWord with the primary colour resolved
        // from mContext and the current mKeyWord.
        helper.setText(R.id.tv_employee_name, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), item.getJwName(), mKeyWord));

        ImageView portraitImageView = helper.getView(R.id.iv_employee_portrait);
        AppImageHelper.setEmpFaceImageViewSrc(mContext, portraitImageView, item.getRes_Pic_Show(), item.getResSex());
        // A sex value of 2 selects the female icon; any other value, including 0, selects the male
        // one.
        if (item.getResSex() == 2) {
            helper.setImageResource(R.id.iv_employee_sex, R.drawable.ic_gender_female);
        } else {
            helper.setImageResource(R.id.iv_employee_sex, R.drawable.ic_gender_male);
        }

        // Age is hidden for an empty value or the string "0"; otherwise "25" becomes "25岁".
        if (AppTextHelper.isEmpty(item.getResBirthdayStr()) || "0".equals(item.getResBirthdayStr())) {
            helper.setGone(R.id.tv_employee_age, false);
        } else {
            helper.setText(R.id.tv_employee_age, String.format("%s岁", item.getResBirthdayStr()));
            helper.setGone(R.id.tv_employee_age, true);
        }

        // Uses the same deepest-level rule as the city but joins the levels with "、". Unlike the
        // city, this view is never hidden.
        if (!AppTextHelper.isEmpty(item.getResJobTypeCn3())){
            helper.setText(R.id.tv_employee_intent_job, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), String.format("%s、%s、%s", item.getResJobTypeCn1(), item.getResJobTypeCn2(),item.getResJobTypeCn3()), mKeyWord));
        }else if (!AppTextHelper.isEmpty(item.getResJobTypeCn2())){
            helper.setText(R.id.tv_employee_intent_job, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), String.format("%s、%s", item.getResJobTypeCn1(), item.getResJobTypeCn2()), mKeyWord));
        }else{
            helper.setText(R.id.tv_employee_intent_job, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), String.format("%s", item.getResJobTypeCn1()), mKeyWord));
        }

        if (!AppTextHelper.isEmpty(item.getRemarkResume())) {
            helper.setGone(R.id.ll_resume_remark, true);
            helper.setText(R.id.tv_resume_remark, item.getRemarkResume());
        } else {
            helper.setGone(R.id.ll_resume_remark, false);
        }

        helper.setText(R.id.tv_time, item.getVDate());
        helper.setText(R.id.tv_employee_salary, item.getSalaryStr());
        // With a job kind the text is "name（kind）" in full-width parentheses; otherwise it is just
        // the name.
        if (!AppTextHelper.isEmpty(item.getJobKind())) {
            helper.setText(R.id.tv_visit_job, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), String.format("%s（%s）", item.getJobName(), item.getJobKind()), mKeyWord));
        } else {
            helper.setText(R.id.tv_visit_job, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), String.format("%s", item.getJobName()), mKeyWord));
        }
        // Shows at most the first two company entries, each as its date range, a line break, then
        // the job. Only the first entry's date range is checked: if it is empty the whole block is
        // gone, even when a second entry has one.
        if (!AppCollectionHelper.isEmpty(item.getShowCompanyList())) {
            helper.setGone(R.id.ll_work_expr, true);
            // With two or more entries both rows are shown, and entries past the second are
            // ignored.
            if (item.getShowCompanyList().size() > 1) {
                if (!AppTextHelper.isEmpty(item.getShowCompanyList().get(0).getDateRange())) {
                    helper.setText(R.id.tv_work_expr1, item.getShowCompanyList().get(0).getDateRange() + "\n" + item.getShowCompanyList().get(0).getCompanyJob());
                    helper.setText(R.id.tv_work_expr2, item.getShowCompanyList().get(1).getDateRange() + "\n" + item.getShowCompanyList().get(1).getCompanyJob());
                    helper.setGone(R.id.ll_work_expr1, true);
                    helper.setGone(R.id.ll_work_expr2, true);
                } else {
                    helper.setGone(R.id.ll_work_expr, false);
                }

            } else {
                // With exactly one entry the second row is hidden, so it cannot keep text from a
                // recycled item.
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

        // Taps on these two views reach the adapter's item-child click listener together with the
        // row position.
        helper.addOnClickListener(R.id.iv_app_list_item_check);
        helper.addOnClickListener(R.id.ll_who_see_item);
    }

    /**
     * Returns false for an empty list, so an empty page never reads as all selected. Otherwise it
     * returns true only if every item is checked, stopping at the first unchecked one.
     */
    public boolean getAllCheckState() {
        if (getData().isEmpty()) {
            return false;
        }
        for (WhoSeeMe r : getData()) {
            if (!r.getCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts checked items in one full pass; the result is 0 for an empty list.
     */
    public int getCheckCount() {
        int result = 0;
        for (WhoSeeMe r : getData()) {
            if (r.getCheck()) {
                result++;
            }
        }
        return result;
    }

    /**
     * Sets every item's flag to val. Only the data changes, so rows already on screen keep their
     * old icon until they are bound again.
     */
    public void changeCheckState(Boolean val) {
        for (WhoSeeMe r : getData()) {
            r.setCheck(val);
        }
    }

    /**
     * Collects the checked items in list order and joins their getJwSN values with commas, with no
     * trailing comma. For example, checked items "7" and "9" give "7,9", and no checked items give
     * "".
     */
    public String getCheckJwSns() {
        StringBuilder result = new StringBuilder();
        List<WhoSeeMe> checkedList = new ArrayList<>();
        for (WhoSeeMe r : getData()) {
            if (r.getCheck()) {
                checkedList.add(r);
            }
        }
        if (!checkedList.isEmpty()) {
            for (int i = 0; i < checkedList.size(); i++) {
                if (i == 0) {
                    result.append(checkedList.get(i).getJwSN());
                } else {
                    result.append(",");
                    result.append(checkedList.get(i).getJwSN());
                }
            }
        }
        return result.toString();
    }

    /**
     * Works like getCheckJwSns but joins getResSN values, so over the same unchanged data both
     * strings list the checked items in the same order.
     */
    public String getCheckResSns() {
        StringBuilder result = new StringBuilder();
        List<WhoSeeMe> checkedList = new ArrayList<>();
        for (WhoSeeMe r : getData()) {
            if (r.getCheck()) {
                checkedList.add(r);
            }
        }
        if (!checkedList.isEmpty()) {
            for (int i = 0; i < checkedList.size(); i++) {
                if (i == 0) {
                    result.append(checkedList.get(i).getResSN());
                } else {
                    result.append(",");
                    result.append(checkedList.get(i).getResSN());
                }
            }
        }
        return result.toString();
    }
}
