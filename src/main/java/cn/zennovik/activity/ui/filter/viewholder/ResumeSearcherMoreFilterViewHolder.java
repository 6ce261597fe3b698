/*
 * Drives a "more filters" panel for resume search. initData fills each single-choice,
 * multiple-choice and range widget from a SearcherDataProvider list. setEntRequestParams takes the
 * caller's EntRequestParams and shows its values in the widgets. The save button writes the widget
 * state back into that same object, then calls the listener. The reset button puts the widgets
 * back to the first option or to the full range of each list, so it needs initData to have run
 * first. The toggle writes its value into the shared params object as soon as it changes.
 */
package cn.zennovik.activity.ui.filter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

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

public class ResumeSearcherMoreFilterViewHolder extends BaseViewHolder {


    /**
     * Each field is filled by the matching ViewBinding class, so every id here must exist in
     * resume_searcher_more_filter_view.
     */
    @BindView(R.id.ll_job_kind)
    SeamlessFLowItemLayout mLLJobKind;
    @BindView(R.id.ll_request_job_state)
    SeamlessFLowMultipleItemLayout mLLRequestJobState;
    @BindView(R.id.ll_salary)
    SeamlessRangeSeekBarLayout mLLSalary;
    @BindView(R.id.ll_work_age)
    SeamlessRangeSeekBarLayout mLLWorkAge;
    @BindView(R.id.ll_sex)
    SeamlessFLowItemLayout mLLSex;
    @BindView(R.id.ll_age)
    SeamlessRangeSeekBarLayout mLLAge;
    @BindView(R.id.ll_qualification)
    SeamlessRangeSeekBarLayout mLLQualification;
    @BindView(R.id.btn_save)
    FrameLayout mBtnSave;
    @BindView(R.id.btn_reset_filter)
    FrameLayout mBtnResetFilter;
    @BindView(R.id.tv_change_consummate)
    ToggleButton mTvChangeConsummate;
    @BindView(R.id.ll_time)
    SeamlessFLowItemLayout mLLTime;

    /**
     * The option lists are kept so that reset can pick their first and last entries. They stay
     * null until initData runs.
     */
    private ArrayList<DataInfo> mJobTypes;
    private ArrayList<DataInfo> mRequestJobStates;
    private ArrayList<DataInfo> mWorkAges;
    private ArrayList<DataInfo> mSalarys;
    private ArrayList<DataInfo> mSexs;
    private ArrayList<DataInfo> mAges;
    private ArrayList<DataInfo> mQualifications;
    private ArrayList<DataInfo> mTimes;

    /**
     * A default instance lets the toggle and save work before setEntRequestParams is called. After
     * that call, this field holds the caller's own object, so those writes change it directly.
     */
    private EntRequestParams mEntRequestParams = new EntRequestParams();

    /**
     * Optional. It is null-checked before use, so save works without a listener.
     */
    OnSelectedListener mSelectedListener;


    public ResumeSearcherMoreFilterViewHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.resume_searcher_more_filter_view;
    }

    @Override
    protected void initView() {
        // Writes "1" for on and "0" for off at once, not on save. This matches the "1" check in
        // setEntRequestParams.
        mTvChangeConsummate.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    //打开
                    mEntRequestParams.setConsummateSate("1");
                } else {
                    //关闭
                    mEntRequestParams.setConsummateSate("0");
                }
            }
        });

        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each value is the id of the widget's current choice. A range gives the ids of
                // its min and max entries. No result is null-checked, so every widget must have a
                // selection at this point.
                mEntRequestParams.setJobKind(mLLJobKind.getSelectDataInfo().getId());
                // Several request states are sent as the single ids string of the multiple-choice
                // widget.
                mEntRequestParams.setJwAction(mLLRequestJobState.getSelectDataInfoIds());
                mEntRequestParams.setSalaryLow(mLLSalary.getMinDataInfo().getId());
                mEntRequestParams.setSalaryHigh(mLLSalary.getMaxDataInfo().getId());
                mEntRequestParams.setExprLow(mLLWorkAge
                        .getMinDataInfo().getId());
                mEntRequestParams.setExprHigh(mLLWorkAge
                        .getMaxDataInfo().getId());
                mEntRequestParams.setSex(mLLSex.getSelectDataInfo().getId());

                mEntRequestParams.setAgelowest(mLLAge.getMinDataInfo().getId());
                mEntRequestParams.setAgehighest(mLLAge.getMaxDataInfo().getId());
                mEntRequestParams.setLearnLow(mLLQualification.getMinDataInfo().getId());
                mEntRequestParams.setLearnHigh(mLLQualification.getMaxDataInfo().getId());
                mEntRequestParams.setDatescale(mLLTime.getSelectDataInfo().getId());

                // Called only after all fields are written, so the listener sees the complete
                // params.
                if (mSelectedListener != null) {
                    mSelectedListener.onSelected();
                }
            }
        });

        mBtnResetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset changes only the widgets: mEntRequestParams and the toggle are left as
                // they are until save is pressed. An empty list makes get(0) throw.
                mLLJobKind.setSelectDataInfo(mJobTypes.get(0));
                // Request state goes back to no selection, as in initData.
                mLLRequestJobState.setSelectDataInfoIds("");
                // Each range spans its whole list, from the first entry's id to the last.
                mLLWorkAge.setMinMaxValue(String.valueOf(mWorkAges.get(0).getId()), mWorkAges.get(mWorkAges.size() - 1).getId());
                mLLSalary.setMinMaxValue(String.valueOf(mSalarys.get(0).getId()), mSalarys.get(mSalarys.size() - 1).getId());
                mLLAge.setMinMaxValue(String.valueOf(mAges.get(0).getId()), String.valueOf(mAges.get(mAges.size() - 1).getId()));
                mLLSex.setSelectDataInfo(mSexs.get(0));
                // Time goes to a fixed entry with id and name "90", not to the first entry of
                // mTimes.
                mLLTime.setSelectDataInfo(new DataInfo("90", "90"));
                mLLQualification.setMinMaxValue(String.valueOf(mQualifications.get(0).getId()), String.valueOf(mQualifications.get(mQualifications.size() - 1).getId()));
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Each list is stored for reset and handed to its widget.
        mJobTypes = SearcherDataProvider.getJobTypes();
        mLLJobKind.setFlowDatas(mJobTypes);
        mRequestJobStates = SearcherDataProvider.getJobRequestState();
        mLLRequestJobState.setFlowDatas(mRequestJobStates);
        mLLRequestJobState.setSelectDataInfoIds("");
        // Picking the 不限 entry, or leaving nothing selected, resets the widget. Otherwise, if only
        // one item is selected and the whole ids string equals the tapped id, the tapped item's
        // check flag is flipped. For example, with only "3" selected, tapping item "3" flips its
        // flag.
        mLLRequestJobState.setOnDataInfoSelectListener(new SeamlessFLowMultipleItemLayout.OnDataInfoSelectListener() {
            @Override
            public void onDataInfoSelect(DataInfo dataInfo) {
            if (dataInfo.getName().equals("不限") || AppTextHelper.isEmpty(mLLRequestJobState.getSelectDataInfoIds())) {
                mLLRequestJobState.reset();
            } else {
                if (mLLRequestJobState.getSelectDataInfoCount() == 1 && dataInfo.getId().equals(mLLRequestJobState.getSelectDataInfoIds())) {
                    dataInfo.setCheck(!dataInfo.getCheck());
                }
            }
            }
        });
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

        mTimes = SearcherDataProvider.getTimes();
        mLLTime.setFlowDatas(mTimes);
    }

    /**
     * Keeps the caller's object by reference rather than copying it. Single-choice widgets get a
     * DataInfo built from the stored id alone, with a null or empty name; time uses the datescale
     * for both id and name.
     */
    public void setEntRequestParams(EntRequestParams entRequestParams) {
        mEntRequestParams = entRequestParams;
        mLLJobKind.setSelectDataInfo(new DataInfo(mEntRequestParams.getJobKind(), null));
        mLLWorkAge.setMinMaxValue(mEntRequestParams.getExprLow(), mEntRequestParams.getExprHigh());
        mLLSalary.setMinMaxValue(mEntRequestParams.getSalaryLow(), mEntRequestParams.getSalaryHigh());
        mLLAge.setMinMaxValue(mEntRequestParams.getAgelowest(), mEntRequestParams.getAgehighest());
        mLLSex.setSelectDataInfo(new DataInfo(mEntRequestParams.getSex(), ""));
        mLLQualification.setMinMaxValue(mEntRequestParams.getLearnLow(), mEntRequestParams.getLearnHigh());
        mLLTime.setSelectDataInfo(new DataInfo(mEntRequestParams.getDatescale(), mEntRequestParams.getDatescale()));
        XLog.e("求职状态" + mEntRequestParams.getJwAction());
        mLLRequestJobState.setSelectDataInfoIds(mEntRequestParams.getJwAction());
        XLog.e("求职状态" + mEntRequestParams.getConsummateSate());
        // Any value other than "1", null included, turns the toggle off.
        if ("1".equals(mEntRequestParams.getConsummateSate())) {
            mTvChangeConsummate.setToggleOn();
        } else {
            mTvChangeConsummate.setToggleOff();
        }
    }

    public void setSelectedListener(OnSelectedListener selectedListener) {
        mSelectedListener = selectedListener;
    }

    /**
     * Lets the owner react once save has written the params.
     */
    public interface OnSelectedListener {
        public void onSelected();
    }
}
