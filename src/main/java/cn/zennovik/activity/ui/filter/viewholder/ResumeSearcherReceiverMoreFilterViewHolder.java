/*
 * Drives a "more conditions" filter panel for resume searches, with a sex choice, three range
 * pickers (qualification, work age, salary) and a toggle. initData loads each option list from
 * SearcherDataProvider into its widget. Save copies the widgets' current selections into the held
 * EntRequestParams and then notifies the listener. Reset returns every widget to its first option
 * or its full first-to-last range. setResumeRequestParam2 swaps in a caller's params object and
 * shows its values in the widgets.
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
import cn.stzp.framework.view.SeamlessFLowItemLayout;
import cn.stzp.framework.view.SeamlessRangeSeekBarLayout;
import cn.stzp.framework.view.ToggleButton;

import java.util.ArrayList;

/**
 * 功能: 更多条件Filter布局<br>
 */

public class ResumeSearcherReceiverMoreFilterViewHolder extends BaseViewHolder {

    @BindView(R.id.ll_sex)
    SeamlessFLowItemLayout mLLSex;
    @BindView(R.id.ll_qualification)
    SeamlessRangeSeekBarLayout mLLQualification;
    @BindView(R.id.ll_work_age)
    SeamlessRangeSeekBarLayout mLLWorkAge;
    @BindView(R.id.ll_salary)
    SeamlessRangeSeekBarLayout mLLSalary;
    @BindView(R.id.btn_save)
    TextView mBtnSave;
    @BindView(R.id.btn_reset_filter)
    TextView mBtnResetFilter;
    @BindView(R.id.tv_change_consummate)
    ToggleButton mTvChangeConsummate;

    private ArrayList<DataInfo> mSexs;
    private ArrayList<DataInfo> mQualifications;
    private ArrayList<DataInfo> mWorkAges;
    private ArrayList<DataInfo> mSalarys;

    /**
     * Default params object used until setResumeRequestParam2 replaces it; the toggle and the save
     * handler both write into whichever object is held here.
     */
    private EntRequestParams mResumeRequestParam2 = new EntRequestParams();    // 请求参数
    ResumeSearcherReceiverMoreFilterViewHolder.OnSelectedListener mSelectedListener;

    public ResumeSearcherReceiverMoreFilterViewHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.resume_searcher_receiver_more_filter_view;
    }

    @Override
    protected void initView() {
        // The consummate state is written into the params as soon as the switch changes ("1" on,
        // "0" off), not when save is pressed.
        mTvChangeConsummate.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    mResumeRequestParam2.setConsummateSate("1");
                } else {
                    mResumeRequestParam2.setConsummateSate("0");
                }
            }
        });

        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 性别
                mResumeRequestParam2.setSex(mLLSex.getSelectDataInfo().getId());
                // 学历
                mResumeRequestParam2.setLearnLow(mLLQualification.getMinDataInfo().getId());
                // Each range widget supplies both bounds: the id of its min DataInfo becomes the
                // low value and the id of its max DataInfo the high value.
                mResumeRequestParam2.setLearnHigh(mLLQualification.getMaxDataInfo().getId());
                // 工龄
                mResumeRequestParam2.setExprLow(mLLWorkAge.getMinDataInfo().getId());
                mResumeRequestParam2.setExprHigh(mLLWorkAge.getMaxDataInfo().getId());
                // 期望工资
                mResumeRequestParam2.setSalaryLow(mLLSalary.getMinDataInfo().getId());
                mResumeRequestParam2.setSalaryHigh(mLLSalary.getMaxDataInfo().getId());

                // The listener is optional; with none set, the values are still stored in the
                // params but no one is told.
                if (mSelectedListener != null) {
                    mSelectedListener.onSelected();
                }
            }
        });

        mBtnResetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset reads the lists filled by initData and needs each to be non-empty. Index 0
                // is the first option and size() - 1 the last, so each range spans every option;
                // with five qualification entries, min gets entry 0's id and max entry 4's id.
                mLLSex.setSelectDataInfo(mSexs.get(0));
                mLLQualification.setMinMaxValue(String.valueOf(mQualifications.get(0).getId()), String.valueOf(mQualifications.get(mQualifications.size() - 1).getId()));
                mLLWorkAge.setMinMaxValue(String.valueOf(mWorkAges.get(0).getId()), mWorkAges.get(mWorkAges.size() - 1).getId());
                mLLSalary.setMinMaxValue(String.valueOf(mSalarys.get(0).getId()), mSalarys.get(mSalarys.size() - 1).getId());
                // Reset only changes the widgets; apart from whatever the toggle writes, the
                // params keep their old values until save is pressed.
                mTvChangeConsummate.toggleOff();
            }
        });
    }

    @Override
    protected void initData() {
        // The option lists are kept in fields because the reset handler reads their first and last
        // entries.
        super.initData();
        // 性别
        mSexs = SearcherDataProvider.getSexs();
        mLLSex.setFlowDatas(mSexs);

        // 学历
        mQualifications = SearcherDataProvider.getQualifications();
        mLLQualification.setRangeDatas(mQualifications);

        // 工龄
        mWorkAges = SearcherDataProvider.getWorkAges();
        mLLWorkAge.setRangeDatas(mWorkAges);

        // 期望工资
        mSalarys = SearcherDataProvider.getSalarys();
        mLLSalary.setRangeDatas(mSalarys);
    }

    public void setResumeRequestParam2(EntRequestParams requestParam2) {
        // The caller's object is held by reference, so later toggle changes and saves write
        // straight into it. Each widget is then set from its stored values; the sex choice is
        // passed as a DataInfo built from the stored id with an empty label.
        this.mResumeRequestParam2 = requestParam2;

        // 性别
        mLLSex.setSelectDataInfo(new DataInfo(mResumeRequestParam2.getSex(), ""));
        // 学历
        mLLQualification.setMinMaxValue(mResumeRequestParam2.getLearnLow(), mResumeRequestParam2.getLearnHigh());
        // 工龄
        mLLWorkAge.setMinMaxValue(String.valueOf(mResumeRequestParam2.getExprLow()), String.valueOf(mResumeRequestParam2.getExprHigh()));
        // 期望薪资
        mLLSalary.setMinMaxValue(mResumeRequestParam2.getSalaryLow(), mResumeRequestParam2.getSalaryHigh());
    }

    /**
     * Replaces any earlier listener; passing null turns the notification off.
     */
    public void setSelectedListener(OnSelectedListener selectedListener) {
        this.mSelectedListener = selectedListener;
    }

    /**
     * Called after save has copied every selection into the params.
     */
    public interface OnSelectedListener {
        void onSelected();
    }
}
