/*
 * Shows a two-list picker of the account's departments and their jobs, and writes the user's
 * choice into a shared EntRequestParams. getEntDepartmentData posts an encrypted request for the
 * departments. It puts an extra entry named after each department at the head of that department's
 * job list, then fills both lists with the first department shown as selected. Tapping a
 * department sets the department name and swaps in its job list. Tapping a job sets jobsn, jobName
 * and jobsns, then calls the listener. setResumeRequestParam2 must be called before any tap,
 * because both click handlers write to that object.
 */
package cn.zennovik.activity.ui.filter.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.RSABean;
import cn.zennovik.activity.ui.filter.adapter.ResumeSearcherDepartmentAdapter;
import cn.zennovik.activity.ui.filter.adapter.ResumeSearcherDepartmentJobAdapter;
import cn.zennovik.activity.ui.filter.bean.EntDepartment;
import cn.zennovik.activity.ui.filter.bean.EntSn;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseViewHolder;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.ApiListResponse;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.RSAHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class ResumeSearcherDepartmentViewHolder extends BaseViewHolder {
    /**
     * Called after each job tap, once the request params are updated; the department click handler
     * does not call it.
     */
    OnSelectedListener mSelectedListener;

    public interface OnSelectedListener {
        void onSelected();
    }

    @BindView(R.id.rv_department)
    RecyclerView mRvDepartment;
    @BindView(R.id.rv_job)
    RecyclerView mRvJob;
    ResumeSearcherDepartmentAdapter mResumeSearcherDepartmentAdapter;
    ResumeSearcherDepartmentJobAdapter mResumeSearcherDepartmentJobAdapter;
    /**
     * Supplied by the caller through setResumeRequestParam2; this holder writes only the
     * department and job fields into it.
     */
    EntRequestParams mResumeRequestParam2;

    public ResumeSearcherDepartmentViewHolder(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.resume_searcher_department_filter_view;
    }

    @Override
    protected void initView() {
        mRvDepartment.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; the response handler in getEntDepartmentData fills it.
        mResumeSearcherDepartmentAdapter = new ResumeSearcherDepartmentAdapter(null);
        mRvDepartment.setAdapter(mResumeSearcherDepartmentAdapter);
        mResumeSearcherDepartmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                // The adapter's data is the response list, so the job list picked here already has
                // the department entry at index 0.
                EntDepartment entDepartment = (EntDepartment) adapter.getData().get(postion);
                mResumeSearcherDepartmentAdapter.setSelectEntDepartment(entDepartment);
                mResumeSearcherDepartmentAdapter.notifyDataSetChanged();
                // Only the department name changes here; the job fields keep their last values
                // until a job is tapped.
                mResumeRequestParam2.setDeptname(entDepartment.getDeptName());
                mResumeSearcherDepartmentJobAdapter.setNewData(entDepartment.getJobList());

            }
        });
        mRvJob.setLayoutManager(new LinearLayoutManager(mContext));
        mResumeSearcherDepartmentJobAdapter = new ResumeSearcherDepartmentJobAdapter(null);
        mRvJob.setAdapter(mResumeSearcherDepartmentJobAdapter);
        mResumeSearcherDepartmentJobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                EntDepartment.JobListBean jobListBean = (EntDepartment.JobListBean) adapter.getData().get(postion);
                mResumeSearcherDepartmentJobAdapter.setSelectJobListBean(jobListBean);
                mResumeSearcherDepartmentJobAdapter.notifyDataSetChanged();
                // the first entry stands for the whole department
                if (postion == 0) {
                    // Position 0 is the entry added in getEntDepartmentData, whose jobSn is the
                    // department name, so jobsn is cleared and the department's jobs are carried
                    // in jobsns instead.
                    mResumeRequestParam2.setJobsn("");
                    mResumeRequestParam2.setJobName(jobListBean.getJobName());
                    // When the entry's name equals this literal, jobsns is cleared so that no job
                    // list is sent.
                    if (jobListBean.getJobName().equals("全部")) {
                        mResumeRequestParam2.setJobsns("");
                    } else {
                        List<EntDepartment.JobListBean> jobListBeans = mResumeSearcherDepartmentJobAdapter.getData();
                        // Only the department entry is present, so "-1" is sent as jobsns.
                        if (!AppCollectionHelper.isEmpty(jobListBeans) && jobListBeans.size() == 1) {
                            mResumeRequestParam2.setJobsns("-1");
                        } else {
                            StringBuilder stringBuilder = new StringBuilder();
                            // Starts at 1 to skip the department entry; for entries [Sales, A (sn
                            // 11), B (sn 12)] the loop builds "11,12".
                            for (int i = 1; i < jobListBeans.size(); i++) {
                                if (i == 1) {
                                    stringBuilder.append(jobListBeans.get(i).getJobSn());
                                } else {
                                    stringBuilder.append(",");
                                    stringBuilder.append(jobListBeans.get(i).getJobSn());
                                }
                            }
                            mResumeRequestParam2.setJobsns(stringBuilder.toString());
                        }
                    }
                } else {
                    // A real job sets both jobsn and jobsns to its own serial number.
                    mResumeRequestParam2.setJobsn(jobListBean.getJobSn());
                    mResumeRequestParam2.setJobName(jobListBean.getJobName());
                    mResumeRequestParam2.setJobsns(jobListBean.getJobSn());
                }
                if (mSelectedListener != null) {
                    mSelectedListener.onSelected();
                }
            }
        });
    }

    /**
     * Last department list from the server; the prepend loop mutates its job lists in place.
     */
    List<EntDepartment> mEntDepartments;

    @Override
    protected void initData() {
        super.initData();
        // Starts the network fetch; both lists stay empty until the response arrives.
        getEntDepartmentData();
    }

    public void setResumeRequestParam2(EntRequestParams resumeRequestParams) {
        this.mResumeRequestParam2 = resumeRequestParams;
    }

    public void setSelectedListener(OnSelectedListener onSelectedListener) {
        this.mSelectedListener = onSelectedListener;
    }

    public void getEntDepartmentData() {
        RSABean rsaBean = new RSABean();
        EntSn entSn = new EntSn();
        // The request body is the account's enterprise serial, wrapped in RSABean, serialized to
        // JSON and RSA-encrypted.
        entSn.setEntSn(AppAccountHelper.getAccount().getEntSN());
        rsaBean.setRequestData(entSn);
        String json = GsonConvert.toJson(rsaBean);
        String data = "";
        try {
            // If encryption throws, the trace is printed, data stays an empty string and the
            // request is still sent.
            data = RSAHelper.rsaEnt(json.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtils.post().url(AppConfig.getEntApiUrl("Job/EntDeptAndJobs"))
                .addParams("data", data)
                .build().execute(new AppJsonCallback<ApiListResponse<EntDepartment>>() {
            @Override
            public void onResponse(ApiListResponse<EntDepartment> response, int id) {
                if (response.isSuccess()) {
                    // Skips the update when initView has not yet created the adapter.
                    if (mResumeSearcherDepartmentAdapter != null) {
                        mEntDepartments = response.getData();
                        mResumeSearcherDepartmentAdapter.setNewData(mEntDepartments);
                        // prepend an entry named after the department to each job list
                        for (EntDepartment entDepartment : mEntDepartments) {
                            // jobSn and jobName are both the department name, which is why the job
                            // click handler treats position 0 separately.
                            EntDepartment.JobListBean jobListBean = new EntDepartment.JobListBean();
                            jobListBean.setJobSn(entDepartment.getDeptName());
                            jobListBean.setJobName(entDepartment.getDeptName());
                            entDepartment.getJobList().add(0, jobListBean);
                        }
                        // Marks the first department and shows its jobs; the request params are
                        // written only when the user taps.
                        mResumeSearcherDepartmentAdapter.setSelectEntDepartment(mEntDepartments.get(0));
                        mResumeSearcherDepartmentJobAdapter.setNewData(mEntDepartments.get(0).getJobList());
                    }
                }
            }
        });
    }

}
