/*
 * Filter pane for the remaining résumé criteria: job kind, job-seeking state, work years, salary,
 * age, sex and education. initData fills each widget with its options and keeps the lists that
 * Reset needs. setResumeRequestParam2 swaps in the caller's params and moves the widgets to match
 * them. Save copies every widget choice into those params and calls the listener. Only the toggle
 * writes to the params the moment it changes; every other field waits for Save.
 */
package cn.zennovik.activity.ui.filter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.stzp.framework.base.BaseViewHolder;
import cn.stzp.framework.base.DataInfo;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.base.SearcherDataProvider;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.view.SeamlessFLowItemLayout;
import cn.stzp.framework.view.SeamlessFLowMultipleItemLayout;
import cn.stzp.framework.view.SeamlessRangeSeekBarLayout;
import cn.stzp.framework.view.ToggleButton;

import com.elvishew.xlog.XLog;

import java.util.ArrayList;

public class ResumeSearcherJobPartMoreFilterViewHolder extends BaseViewHolder {


    @BindView(R.id.ll_job_kind)
    SeamlessFLowItemLayout mLLJobKind;
    @BindView(R.id.ll_request_job_state)
    SeamlessFLowMultipleItemLayout mLLRequestJobState;
    @BindView(R.id.ll_work_age)
    SeamlessRangeSeekBarLayout mLLWorkAge;
    @BindView(R.id.ll_salary)
    SeamlessRangeSeekBarLayout mLLSalary;
    @BindView(R.id.ll_age)
    SeamlessRangeSeekBarLayout mLLAge;
    @BindView(R.id.ll_sex)
    SeamlessFLowItemLayout mLLSex;
    @BindView(R.id.ll_qualification)
    SeamlessRangeSeekBarLayout mLLQualification;
    @BindView(R.id.btn_save)
    TextView mBtnSave;
    @BindView(R.id.btn_reset_filter)
    TextView mBtnResetFilter;
    @BindView(R.id.tv_change_consummate)
    ToggleButton mTvChangeConsummate;

    OnSelectedListener mSelectedListener;
    /**
     * A default instance, so the toggle and Save work before setResumeRequestParam2 is called.
     * After that call, changes go into the caller's object.
     */
    private EntRequestParams mEntRequestParams = new EntRequestParams();


    public ResumeSearcherJobPartMoreFilterViewHolder(Context context) {
        super(context);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.resume_searcher_job_part_more_filter_view;
    }


    @Override
    protected void initView() {

        mTvChangeConsummate.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    // Writes straight to the params with no Save, and Reset leaves it unchanged.
                    mEntRequestParams.setConsummateSate("1");
                } else {
                    mEntRequestParams.setConsummateSate("0");
                }
            }
        });
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Widgets are read only here, so moving a slider or picking a chip changes no
                // params until Save. Each range gives a low and a high id.
                mEntRequestParams.setJobKind(mLLJobKind.getSelectDataInfo().getId());
                mEntRequestParams.setJwAction(mLLRequestJobState.getSelectDataInfoIds());
                mEntRequestParams.setSalaryLow(mLLSalary.getMinDataInfo().getId());
                mEntRequestParams.setSalaryHigh(mLLSalary.getMaxDataInfo().getId());
                mEntRequestParams.setExprLow(mLLWorkAge.getMinDataInfo().getId());
                mEntRequestParams.setExprHigh(mLLWorkAge.getMaxDataInfo().getId());
                mEntRequestParams.setSex(mLLSex.getSelectDataInfo().getId());
                mEntRequestParams.setAgelowest(mLLAge.getMinDataInfo().getId());
                mEntRequestParams.setAgehighest(mLLAge.getMaxDataInfo().getId());
                mEntRequestParams.setLearnLow(mLLQualification.getMinDataInfo().getId());
                mEntRequestParams.setLearnHigh(mLLQualification.getMaxDataInfo().getId());

                if (mSelectedListener != null) {
                    mSelectedListener.onSelected();
                }
            }
        });
        mBtnResetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores each range to its first and last entries, sex to its first option and
                // job state to no selection. Job kind and the toggle are left as they are, and
                // nothing reaches the params until Save. initData must have filled these lists
                // with at least one entry each.
                mLLRequestJobState.setSelectDataInfoIds("");
                mLLWorkAge.setMinMaxValue(String.valueOf(mWorkAges.get(0).getId()), mWorkAges.get(mWorkAges.size() - 1).getId());
                mLLSalary.setMinMaxValue(String.valueOf(mSalarys.get(0).getId()), mSalarys.get(mSalarys.size() - 1).getId());
                mLLAge.setMinMaxValue(String.valueOf(mAges.get(0).getId()), String.valueOf(mAges.get(mAges.size() - 1).getId()));
                mLLSex.setSelectDataInfo(mSexs.get(0));
                mLLQualification.setMinMaxValue(String.valueOf(mQualifications.get(0).getId()), String.valueOf(mQualifications.get(mQualifications.size() - 1).getId()));
            }
        });

    }

    private ArrayList<DataInfo> mRequestJobStates;
    private ArrayList<DataInfo> mWorkAges;
    private ArrayList<DataInfo> mSalarys;
    private ArrayList<DataInfo> mSexs;
    private ArrayList<DataInfo> mAges;
    private ArrayList<DataInfo> mQualifications;

    @Override
    protected void initData() {
        super.initData();
        // Job kind has a single option, preselected here, so Save sends it unless
        // setResumeRequestParam2 selects a different id.
        DataInfo jobKind = new DataInfo("兼职", "兼职");
        ArrayList<DataInfo> jobKinds = new ArrayList<>();
        jobKinds.add(jobKind);
        mLLJobKind.setFlowDatas(jobKinds);
        mLLJobKind.setSelectDataInfo(jobKind);


        mRequestJobStates = SearcherDataProvider.getJobRequestState();
        mLLRequestJobState.setFlowDatas(mRequestJobStates);
        mLLRequestJobState.setOnDataInfoSelectListener(new SeamlessFLowMultipleItemLayout.OnDataInfoSelectListener() {
            @Override
            public void onDataInfoSelect(DataInfo dataInfo) {

                // Tapping the entry named 不限, or ending with nothing selected, hands the widget to
                // reset().
                if (dataInfo.getName().equals("不限") || AppTextHelper.isEmpty(mLLRequestJobState.getSelectDataInfoIds())) {
                    mLLRequestJobState.reset();
                } else {
                    // 判断是否仅仅剩下当前选中的了，如果是则不允许改变状态
                    if (mLLRequestJobState.getSelectDataInfoCount() == 1 && dataInfo.getId().equals(mLLRequestJobState.getSelectDataInfoIds())) {
                        // Flipping the check flag back undoes the tap that would have cleared the
                        // last remaining selection.
                        dataInfo.setCheck(!dataInfo.getCheck());
                    }
                }
            }
        });


        // These lists are kept in fields because Reset reads their first and last entries.
        mWorkAges = SearcherDataProvider.getWorkAges();
        mLLWorkAge.setRangeDatas(mWorkAges);


        mSalarys = SearcherDataProvider.getSalarys();
        mLLSalary.setRangeDatas(mSalarys);

        mSexs = SearcherDataProvider.getSexs();
        mLLSex.setFlowDatas(mSexs);

        mAges = SearcherDataProvider.getAges();
        mLLAge.setRangeDatas(mAges);

        mQualifications = SearcherDataProvider.getQualifications();
        mLLQualification.setRangeDatas(mQualifications);


    }

    /**
     * 初始化求职筛选请求参数
     */
    public void setResumeRequestParam2(EntRequestParams mEntRequestParams) {
        // Replaces the default params, so later Save and toggle writes go into the caller's
        // object. The toggle itself is not set from the params here.
        this.mEntRequestParams = mEntRequestParams;
        // Job kind and sex are passed as new DataInfo objects that carry only the stored id.
        mLLJobKind.setSelectDataInfo(new DataInfo(this.mEntRequestParams.getJobKind(), null));
        mLLWorkAge.setMinMaxValue(this.mEntRequestParams.getExprLow(), this.mEntRequestParams.getExprHigh());
        mLLSalary.setMinMaxValue(this.mEntRequestParams.getSalaryLow(), this.mEntRequestParams.getSalaryHigh());
        mLLAge.setMinMaxValue(String.valueOf(this.mEntRequestParams.getAgelowest()), String.valueOf(this.mEntRequestParams.getAgehighest()));
        mLLSex.setSelectDataInfo(new DataInfo(this.mEntRequestParams.getSex(), ""));
        mLLQualification.setMinMaxValue(this.mEntRequestParams.getLearnLow(), this.mEntRequestParams.getLearnHigh());
        // Logs the incoming job-state string at error level.
        XLog.e("求职状态" + mEntRequestParams.getJwAction());
        mLLRequestJobState.setSelectDataInfoIds(this.mEntRequestParams.getJwAction());
    }

    /**
     * Save calls this listener after it has copied the widget values into the params.
     */
    public void setSelectedListener(OnSelectedListener seletedListener) {
        mSelectedListener = seletedListener;
    }

    public interface OnSelectedListener {
        void onSelected();
    }
}
