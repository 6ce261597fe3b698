/*
 * Fills the job detail header with the bean's name, salary, location, job kind, age, education,
 * experience and housing text. Only the location is changed before display: for part-time jobs it
 * is cut after the first "区".
 */
package cn.zennovik.activity.ui.job.holder;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.bean.JobDetailBean;
import cn.stzp.framework.utils.AppTextHelper;

public class JobDetailHeadViewHolder extends BaseJobDetailViewHolder {


    @BindView(R.id.tv_job_name)
    TextView mTvJobName;
    @BindView(R.id.tv_job_salary)
    TextView mTvJobSalary;
    @BindView(R.id.tv_job_location)
    TextView mTvJobLocation;
    @BindView(R.id.tv_job_fulltime)
    TextView mTvJobFulltime;
    @BindView(R.id.tv_job_age)
    TextView mTvJobAge;
    @BindView(R.id.tv_job_education)
    TextView mTvJobEducation;
    @BindView(R.id.tv_job_years)
    TextView mTvJobYears;
    @BindView(R.id.tv_job_lodging)
    TextView mTvJobLodging;


    public JobDetailHeadViewHolder(Context context) {
        super(context);
    }



    @Override
    public boolean setData(JobDetailBean model) {
        super.setData(model);

        mTvJobName.setText(model.JobName);
        mTvJobSalary.setText(model.ShowMoney);

        // The location is read through getWorkPlace, while the other fields come straight from
        // public bean fields.
        String jobLocation = model.getWorkPlace();
        //若是兼职且地址中包含“区”字，则地址只显示到“区”为止
        if(model.isPartTime()&&!AppTextHelper.isEmpty(jobLocation)&&jobLocation.contains("区")){
            // The text is kept up to and including the first "区". For "A区B区C路", indexOf gives 1,
            // so substring(0, 2) yields "A区".
            jobLocation = jobLocation.substring(0,jobLocation.indexOf("区")+1);
        }

        mTvJobLocation.setText(jobLocation);
        //全职/兼职
        mTvJobFulltime.setText(model.JobKind);

        mTvJobAge.setText(model.Age);
        mTvJobEducation.setText(model.Edu);
        mTvJobYears.setText(model.Expr);
        mTvJobLodging.setText(model.ProvideHouse);



        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.job_detail_summary_head_view;
    }
}
