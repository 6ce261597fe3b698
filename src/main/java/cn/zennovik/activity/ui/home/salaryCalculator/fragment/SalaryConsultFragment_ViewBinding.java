/*
 * Connects the eight view fields of SalaryConsultFragment to views in the given root by id, and
 * breaks those links again in unbind. The constructor must run after the layout is inflated. A
 * missing view, or one of the wrong type, makes findRequiredViewAsType throw with the field name
 * in the message.
 */
package cn.zennovik.activity.ui.home.salaryCalculator.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;

public class SalaryConsultFragment_ViewBinding implements Unbinder {
    private SalaryConsultFragment target;

    public SalaryConsultFragment_ViewBinding(SalaryConsultFragment target, View source) {
        this.target = target;

        // The field description string is used only in the exception message when the id is not
        // found or the type does not match.
        target.mTvSalaryConsultName = Utils.findRequiredViewAsType(source, R.id.tv_salary_consult_name, "field 'mTvSalaryConsultName'", TextView.class);
        target.mTvAvgSalary = Utils.findRequiredViewAsType(source, R.id.tv_avg_salary, "field 'mTvAvgSalary'", TextView.class);
        target.mLLCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'mLLCity'", TextView.class);
        target.mLLJobType = Utils.findRequiredViewAsType(source, R.id.ll_job_type, "field 'mLLJobType'", RoundLinearLayout.class);
        target.mTvJobTypeName = Utils.findRequiredViewAsType(source, R.id.tv_job_type_name, "field 'mTvJobTypeName'", TextView.class);
        target.mTvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'mTvSalary'", TextView.class);
        target.mLLSalary = Utils.findRequiredViewAsType(source, R.id.ll_salary, "field 'mLLSalary'", RoundLinearLayout.class);
        target.mLLSalaryConsultSearch = Utils.findRequiredViewAsType(source, R.id.ll_salary_consult_search, "field 'mLLSalaryConsultSearch'", RoundFrameLayout.class);
    }

    /**
     * Can be called only once. Clearing the fields lets the fragment's views be collected after
     * the view is destroyed.
     */
    @Override
    public void unbind() {
        SalaryConsultFragment target = this.target;
        // A second call fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSalaryConsultName = null;
        target.mTvAvgSalary = null;
        target.mLLCity = null;
        target.mLLJobType = null;
        target.mTvJobTypeName = null;
        target.mTvSalary = null;
        target.mLLSalary = null;
        target.mLLSalaryConsultSearch = null;
    }
}
