/*
 * Shows a two-ended date range picker and hands the chosen range back to the calling activity. Two
 * ResumeSearcherYMDTimeFilterView pickers share the screen, one for each end, and each picker
 * writes its pick straight into its label, mTvStartTime or mTvEndTime. Those labels are the only
 * record of the current selection. initData seeds both labels and both pickers. Tapping a label
 * highlights it, rebuilds its picker with bounds taken from the other label, and shows only that
 * picker. The Save title action reads both labels and finishes the activity with them as extras.
 */
package cn.zennovik.activity.ui.refresh.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.refresh.viewmodel.AutoRefreshViewModel;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.utils.AppTimeHelper;
import cn.stzp.framework.widget.picker.view.ResumeSearcherYMDTimeFilterView;

public class AutoRefreshSelectTimeFragment extends BaseDetailFragment<AutoRefreshViewModel> {

    /**
     * Values of mYMDMode, telling which end of the range the visible picker edits.
     */
    public static final int YEAR_MONTH_DAY_START_MODE = 1;
    public static final int YEAR_MONTH_DAY_END_MODE = 2;
    /**
     * Intent extra keys under which Save returns the start and end label texts.
     */
    public static final String ARGUMENT_STRING_START_DATE = "start_date";
    public static final String ARGUMENT_STRING_END_DATE = "end_date";

    @BindView(R.id.ll_ymd_start_time_picker)
    ResumeSearcherYMDTimeFilterView mResumeSearcherYMDStartTimeFilterView;

    @BindView(R.id.ll_ymd_end_time_picker)
    ResumeSearcherYMDTimeFilterView mResumeSearcherYMDEndTimeFilterView;

    @BindView(R.id.tv_ymd_start_time)
    TextView mTvStartTime;

    @BindView(R.id.tv_ymd_end_time)
    TextView mTvEndTime;

    @BindView(R.id.ymd_line1)
    View mLine1;

    @BindView(R.id.ymd_line2)
    View mLine2;

    /**
     * Written on each label tap and begins in start mode.
     */
    public int mYMDMode = YEAR_MONTH_DAY_START_MODE;
    /**
     * Fixed outer bounds, set once in initData: mStartTimeString is today formatted with
     * SIMPLE_FORMAT2, and mEndTimeString comes from AppTimeHelper.getReduceYearDate(-2).
     */
    private String mEndTimeString;
    private String mStartTimeString;

    /**
     * The Bundle is stored unchanged as the fragment's arguments; initArguments below adds nothing
     * to the base handling.
     */
    public static AutoRefreshSelectTimeFragment newInstance(Bundle args) {
        AutoRefreshSelectTimeFragment fragment = new AutoRefreshSelectTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("保存");
        // Save returns whatever the labels show, in the picker's string format, not the two fields
        // seeded in initData.
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startTime = mTvStartTime.getText().toString();
                String endTime = mTvEndTime.getText().toString();
                Intent intent = new Intent();
                intent.putExtra(ARGUMENT_STRING_START_DATE,startTime);
                intent.putExtra(ARGUMENT_STRING_END_DATE,endTime);
                // -1 is Activity.RESULT_OK; the caller reads both dates from the intent extras
                // keyed by the two ARGUMENT constants.
                getActivity().setResult(-1,intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected int getTitleId() {
        return super.getTitleId();
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.auto_refresh_select_time_fragment;
    }

    @Override
    protected void initData() {
        super.initData();

        mStartTimeString = AppTimeHelper.getNowString(AppTimeHelper.SIMPLE_FORMAT2);
        mEndTimeString = AppTimeHelper.getReduceYearDate(-2);
        // The start picker opens with today selected and, through its listener, copies each pick
        // into the start label.
        mTvStartTime.setText(mStartTimeString);
        mResumeSearcherYMDStartTimeFilterView.setMinDateString(mStartTimeString);
        mResumeSearcherYMDStartTimeFilterView.setMaxDateString(mEndTimeString);
        mResumeSearcherYMDStartTimeFilterView.setSelectDateString(mStartTimeString);
        mResumeSearcherYMDStartTimeFilterView.setOnTimeInfoSelectListener(new ResumeSearcherYMDTimeFilterView.OnTimeInfoSelectListener() {
            @Override
            public void onTimeInfoSelect(String timeString) {
                mTvStartTime.setText(timeString);
            }
        });
        // build() comes after every setter, here and in both click handlers, so bounds, selection
        // and listener are all set before the picker is built.
        mResumeSearcherYMDStartTimeFilterView.build();

        // The end label shows mEndTimeString, while the end picker's initial window and selection
        // match the start picker's.
        mTvEndTime.setText(mEndTimeString);
        mResumeSearcherYMDEndTimeFilterView.setMinDateString(mStartTimeString);
        mResumeSearcherYMDEndTimeFilterView.setMaxDateString(mEndTimeString);
        mResumeSearcherYMDEndTimeFilterView.setSelectDateString(mStartTimeString);
        mResumeSearcherYMDEndTimeFilterView.setOnTimeInfoSelectListener(new ResumeSearcherYMDTimeFilterView.OnTimeInfoSelectListener() {
            @Override
            public void onTimeInfoSelect(String timeString) {
                mTvEndTime.setText(timeString);
            }
        });
        mResumeSearcherYMDEndTimeFilterView.build();

        // Tapping the start label caps the start picker at the end label's current text, so a new
        // start cannot pass the chosen end, while its lower bound stays today's date. Example:
        // with the end label at a date D, the start picker allows today through D and opens on the
        // start label's current value.
        mTvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mYMDMode = YEAR_MONTH_DAY_START_MODE;
                mTvStartTime.setTextColor(ContextCompat.getColor(getContext(), R.color.app_primary_color));
                mLine1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_primary_color));
                mTvEndTime.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
                mLine2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_666666));
                mResumeSearcherYMDStartTimeFilterView.setMinDateString(mStartTimeString);
                mResumeSearcherYMDStartTimeFilterView.setMaxDateString(mTvEndTime.getText().toString());
                mResumeSearcherYMDStartTimeFilterView.setSelectDateString(mTvStartTime.getText().toString());
                // The listener is set again on each tap and does the same as the one set in
                // initData.
                mResumeSearcherYMDStartTimeFilterView.setOnTimeInfoSelectListener(new ResumeSearcherYMDTimeFilterView.OnTimeInfoSelectListener() {
                    @Override
                    public void onTimeInfoSelect(String timeString) {
                        mTvStartTime.setText(timeString);
                    }
                });
                mResumeSearcherYMDStartTimeFilterView.build();
                // Only one picker is visible at a time; the other is GONE.
                mResumeSearcherYMDStartTimeFilterView.setVisibility(View.VISIBLE);
                mResumeSearcherYMDEndTimeFilterView.setVisibility(View.GONE);
            }
        });

        // Mirror of the start tap: the end picker's lower bound becomes the start label's current
        // text, so the end cannot precede the chosen start, and its upper bound stays
        // mEndTimeString.
        mTvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mYMDMode = YEAR_MONTH_DAY_END_MODE;
                mTvEndTime.setTextColor(ContextCompat.getColor(getContext(), R.color.app_primary_color));
                mLine2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_primary_color));
                mTvStartTime.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
                mLine1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_666666));
                mResumeSearcherYMDEndTimeFilterView.setMinDateString(mTvStartTime.getText().toString());
                mResumeSearcherYMDEndTimeFilterView.setMaxDateString(mEndTimeString);
                mResumeSearcherYMDEndTimeFilterView.setSelectDateString(mTvEndTime.getText().toString());
                mResumeSearcherYMDEndTimeFilterView.setOnTimeInfoSelectListener(new ResumeSearcherYMDTimeFilterView.OnTimeInfoSelectListener() {
                    @Override
                    public void onTimeInfoSelect(String timeString) {
                        mTvEndTime.setText(timeString);
                    }
                });
                mResumeSearcherYMDEndTimeFilterView.build();
                mResumeSearcherYMDStartTimeFilterView.setVisibility(View.GONE);
                mResumeSearcherYMDEndTimeFilterView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * true selects the dark title theme offered by the base class.
     */
    @Override
    protected boolean titleThemeDark() {
        return true;
    }

}
