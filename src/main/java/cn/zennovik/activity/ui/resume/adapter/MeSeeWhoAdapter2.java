/*
 * Binds each MeSeeWho record into one row of a recycler list and keeps a per-row check flag for
 * batch actions. convert runs on every bind and sets the text and the visibility of every optional
 * view in each branch, so a recycled row does not keep the previous record's content. The name and
 * intended-job text are passed through SpanableHelper with mKeyWord so that a search term shows in
 * the primary colour. The checkbox and the row container are registered as child-click targets.
 * The check helpers read and write the flag on the adapter's data list, and the two serial getters
 * turn the checked rows into comma-separated strings in list order.
 */
package cn.zennovik.activity.ui.resume.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.MeSeeWho;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppImageHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.SpanableHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我看过谁列表adapter
 */
public class MeSeeWhoAdapter2 extends BaseQuickAdapter<MeSeeWho, BaseViewHolder> {
    /**
     * setKeyWord only stores the value; rows that are already drawn keep their old highlight until
     * convert binds them again.
     */
    public String mKeyWord = "";

    public MeSeeWhoAdapter2(List<MeSeeWho> data) {
        super(R.layout.me_see_who_item2, data);
    }

    public String getKeyWord() {
        return mKeyWord;
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeSeeWho item) {
        //学历
        if (AppTextHelper.isEmpty(item.AcademicStructure)) {
            // With no structure text only the level is shown; level A with structure B gives A•B.
            helper.setText(R.id.tv_employee_qualification, item.ResLearnCn);
        } else {
            helper.setText(R.id.tv_employee_qualification, item.ResLearnCn + "•" + item.AcademicStructure);
        }

        //工作经验
        if ("无".equals(item.getResExprCn())) {
            // Only the literal value 无 gets a suffix, giving 无经验; any other value is shown as it
            // arrives.
            helper.setText(R.id.tv_employee_work_age, String.format("%s经验", item.getResExprCn()));
        } else {
            helper.setText(R.id.tv_employee_work_age, item.getResExprCn());
        }

        //city
        if (!AppTextHelper.isEmpty(item.getResWorkcityCn3())) {
            // The deepest non-empty city level picks how many parts are joined: three levels give
            // A/B/C, two give A/B, one gives A, and none hides the view. Only the deepest level is
            // tested, so the levels above it are joined as they are.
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

        //checkBox
        if (item.getCheck()) {
            // The icon only mirrors the model flag; taps on it reach the adapter's child-click
            // listener, registered at the end of convert.
            helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.check_box_selected);
        } else {
            helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.check_box_unselected);
        }

        //vip
        if (item.isIsVip()) {
            // In this library setVisible(false) makes the view invisible rather than gone, so the
            // label's space stays in the row layout.
            helper.setVisible(R.id.iv_app_vip_label, true);
        } else {
            helper.setVisible(R.id.iv_app_vip_label, false);
        }

        //lastLogin
        if (AppTextHelper.isEmpty(item.getJwActionStr())) {
            helper.setGone(R.id.tv_last_login, false);
        } else {
            helper.setGone(R.id.tv_last_login, true);
            helper.setText(R.id.tv_last_login, item.getJwActionStr());
        }

        //姓名
        helper.setText(R.id.tv_employee_name, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), item.getJwName(), mKeyWord));

        //头像，性别
        ImageView employeePortrait = helper.getView(R.id.iv_employee_portrait);
        // The sex value goes to the image helper along with the picture, and in the check below
        // the value 2 selects the female icon while any other value selects the male one.
        AppImageHelper.setEmpFaceImageViewSrc(mContext, employeePortrait, item.getRes_Pic_Show(), item.getResSex());
        if (item.getResSex() == 2) {
            //女
            helper.setImageResource(R.id.iv_employee_sex, R.drawable.ic_gender_female);
        } else {
            helper.setImageResource(R.id.iv_employee_sex, R.drawable.ic_gender_male);
        }

        //年龄
        if (AppTextHelper.isEmpty(item.getResBirthdayStr()) || "0".equals(item.getResBirthdayStr())) {
            helper.setGone(R.id.tv_employee_age, false);
        } else {
            helper.setText(R.id.tv_employee_age, String.format("%s岁", item.getResBirthdayStr()));
            helper.setGone(R.id.tv_employee_age, true);
        }

        //意向工作
        //至少有1个 有三个 展示 三个的
        if (!AppTextHelper.isEmpty(item.getResJobTypeCn3())) {
            // Job names are joined with 、 by how many levels are filled, highest first; if neither
            // level 3 nor level 2 is set, level 1 is shown alone, even when it is empty.
            helper.setText(R.id.tv_employee_intent_job, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), String.format("%s、%s、%s", item.getResJobTypeCn1(), item.getResJobTypeCn2(), item.getResJobTypeCn3()), mKeyWord));
        } else if (!AppTextHelper.isEmpty(item.getResJobTypeCn2())) {
            helper.setText(R.id.tv_employee_intent_job, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), String.format("%s、%s", item.getResJobTypeCn1(), item.getResJobTypeCn2()), mKeyWord));
        } else {
            helper.setText(R.id.tv_employee_intent_job, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), String.format("%s", item.getResJobTypeCn1()), mKeyWord));
        }

        //时间
        if (item.isVContact()) {
            // For date D a contacted row reads "D | 已查看联系方式" with the phrase coloured blue;
            // otherwise it reads "D，未查看联系方式" with no colouring.
            helper.setText(R.id.tv_time, SpanableHelper.setBlueKeyWord(item.getVDate() + " | 已查看联系方式", "已查看联系方式"));
        } else {
            helper.setText(R.id.tv_time, item.getVDate() + "，未查看联系方式");
        }

        //简历备注
        if (!AppTextHelper.isEmpty(item.getRemarkResume())) {
            helper.setGone(R.id.ll_resume_remark, true);
            helper.setText(R.id.tv_resume_remark, item.getRemarkResume());
        } else {
            helper.setGone(R.id.ll_resume_remark, false);
        }

        //薪资
        helper.setText(R.id.tv_employee_salary, item.getSalaryStr());

        //工作经验
        if (!AppCollectionHelper.isEmpty(item.getShowCompanyList())) { //不为空的时候判断具体的数量
            // The block is shown first and then narrowed. With two or more entries only the first
            // two are shown, and the test uses only the first entry's date range; an empty first
            // range hides the whole block. With one entry the second slot is hidden explicitly, so
            // a recycled row cannot show a stale second entry.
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

        // The handler set on the adapter tells these two apart by view id.
        helper.addOnClickListener(R.id.iv_app_list_item_check);
        helper.addOnClickListener(R.id.ll_me_see_who_item);
    }

    /**
     * An empty list gives false; otherwise true only when every row is checked, so three rows with
     * two checked give false.
     */
    public boolean getAllCheckState() {
        if (getData().isEmpty()) {
            return false;
        } else {
            for (MeSeeWho item : getData()) {
                if (!item.getCheck()) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Counts checked rows on each call; with an empty list it returns 0.
     */
    public int getCheckCount() {
        int count = 0;
        for (MeSeeWho item : getData()) {
            if (item.getCheck()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Only the model flags change here; the checkbox icons update only when the rows are bound
     * again.
     */
    public void changeCheckState(Boolean state) {
        for (MeSeeWho item : getData()) {
            item.setCheck(state);
        }
    }

    /**
     * Checked rows are first gathered in list order, and their JwSN values are then joined with a
     * comma before every entry but the first. Checked rows with JwSN 11 and 23 give "11,23"; no
     * checked rows give an empty string.
     */
    public String getCheckJwSns() {
        StringBuilder jwSns = new StringBuilder();

        List<MeSeeWho> checkList = new ArrayList<>();
        for (MeSeeWho item : getData()) {
            if (item.getCheck()) {
                checkList.add(item);
            }
        }

        if (!checkList.isEmpty()) {
            for (int i = 0; i < checkList.size(); i++) {
                if (i == 0) {
                    jwSns.append(checkList.get(i).getJwSN());
                } else {
                    jwSns.append(",");
                    jwSns.append(checkList.get(i).getJwSN());
                }
            }
        }

        return jwSns.toString();
    }

    /**
     * Builds the same join from ResSN. Both getters walk the data in the same order, so the n-th
     * entry of this string and of getCheckJwSns belong to the same row.
     */
    public String getCheckResSns() {
        StringBuilder resSns = new StringBuilder();

        List<MeSeeWho> checkList = new ArrayList<>();
        for (MeSeeWho item : getData()) {
            if (item.getCheck()) {
                checkList.add(item);
            }
        }

        if (!checkList.isEmpty()) {
            for (int i = 0; i < checkList.size(); i++) {
                if (i == 0) {
                    resSns.append(checkList.get(i).getResSN());
                } else {
                    resSns.append(",");
                    resSns.append(checkList.get(i).getResSN());
                }
            }
        }

        return resSns.toString();
    }
}
