/*
 * Drives a résumé-search time filter panel where the user picks either one month or a start and
 * end day, and writes the choice into a shared EntRequestParams. initData computes the default
 * start and end strings and wires every click and picker listener. setResumeRequestParam2 must
 * then be called to attach the params object and build the three pickers, because the save and
 * reset handlers dereference that object. Picker selections go only into the on-screen text views,
 * and nothing reaches the params until save copies those texts in and then notifies the optional
 * OnSelectedListener. mMode decides which picker and result row are shown, and mYMDMode decides
 * which of the two day pickers is active.
 */
package cn.zennovik.activity.ui.filter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.stzp.framework.base.BaseViewHolder;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppTimeHelper;
import cn.stzp.framework.widget.picker.view.ResumeSearcherYMDTimeFilterView;
import cn.stzp.framework.widget.picker.view.ResumeSearcherYMTimeFilterView;

import com.flyco.roundview.RoundTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 *    desc   : 简历搜索时间筛选
 */
public class ResumeSearcherTimeFilterViewHolder extends BaseViewHolder {

    /**
     * Values for mMode; the switch button toggles between these two.
     */
    public static final int YEAR_MONTH_MODE = 1;
    public static final int YEAR_MONTH_DAY_MODE = 2;
    /**
     * Values for mYMDMode, a separate field from mMode, so sharing the numbers 1 and 2 with the
     * constants above causes no clash.
     */
    public static final int YEAR_MONTH_DAY_START_MODE = 1;
    public static final int YEAR_MONTH_DAY_END_MODE = 2;

    @BindView(R.id.tv_ymd_start_time)
    TextView mStartTime;
    @BindView(R.id.tv_ymd_end_time)
    TextView mEndTime;
    @BindView(R.id.ymd_line1)
    View mLine1;
    @BindView(R.id.ymd_line2)
    View mLine2;

    @BindView(R.id.ll_ym_time_picker)
    ResumeSearcherYMTimeFilterView mResumeSearcherYMTimeFilterView;
    @BindView(R.id.ll_ymd_start_time_picker)
    ResumeSearcherYMDTimeFilterView mResumeSearcherYMDStartTimeFilterView;
    @BindView(R.id.ll_ymd_end_time_picker)
    ResumeSearcherYMDTimeFilterView mResumeSearcherYMDEndTimeFilterView;

    @BindView(R.id.ll_action_switch_mode)
    RoundTextView mActionSwitchMode;

    //年月显示
    @BindView(R.id.ll_ym_result)
    ConstraintLayout mLLYMResult;
    @BindView(R.id.tv_ym_result)
    TextView mTvYMResult;
    //年月日显示
    @BindView(R.id.ll_ymd_result)
    ConstraintLayout mLLYMDResult;

    @BindView(R.id.btn_save)
    TextView mBtnSave;
    @BindView(R.id.btn_reset_filter)
    TextView mBtnResetFilter;

    /**
     * Params object that the save and reset handlers write into; it stays null until
     * setResumeRequestParam2 is called.
     */
    EntRequestParams mResumeRequestParam2;
    public int mMode = YEAR_MONTH_MODE;
    /**
     * Starts on the start picker, so the first tap on the start field returns early without
     * rebuilding that picker.
     */
    public int mYMDMode = YEAR_MONTH_DAY_START_MODE;
    /**
     * Default range bounds, set once in initData and reused by setResumeRequestParam2 as both the
     * day pickers' limits and the values the day texts are reset to.
     */
    private String mStartTimeString;
    private String mEndTimeString;

    public ResumeSearcherTimeFilterViewHolder(Context context) {
        super(context);
    }


    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        super.initData();
        // The default start comes from the helper called with 3; the default end is today
        // formatted as yyyy/MM/dd.
        mStartTimeString = AppTimeHelper.getReduceMonthDate2(3);
        mEndTimeString = AppTimeHelper.getNowString(new SimpleDateFormat("yyyy/MM/dd"));
        mStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard stops a repeated tap from rebuilding a picker that is already shown.
                if (mYMDMode == YEAR_MONTH_DAY_START_MODE) return;
                mYMDMode = YEAR_MONTH_DAY_START_MODE;
                mStartTime.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                mLine1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                mEndTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                mLine2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_666666));
                // The start picker's lower bound is the default start and its upper bound is the
                // currently chosen end text, so a start later than the end cannot be picked.
                mResumeSearcherYMDStartTimeFilterView.setMinDateString(mStartTimeString);
                mResumeSearcherYMDStartTimeFilterView.setMaxDateString(mEndTime.getText().toString());
                mResumeSearcherYMDStartTimeFilterView.setSelectDateString(mStartTime.getText().toString());
                mResumeSearcherYMDStartTimeFilterView.build();
                mResumeSearcherYMDStartTimeFilterView.setVisibility(View.VISIBLE);
                mResumeSearcherYMDEndTimeFilterView.setVisibility(View.GONE);
            }
        });
        mEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mYMDMode == YEAR_MONTH_DAY_END_MODE) return;
                mYMDMode = YEAR_MONTH_DAY_END_MODE;
                mEndTime.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                mLine2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                mStartTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                mLine1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_666666));
                // Mirrors the start handler: the end picker's lower bound is the chosen start text
                // and its upper bound is the default end.
                mResumeSearcherYMDEndTimeFilterView.setMinDateString(mStartTime.getText().toString());
                mResumeSearcherYMDEndTimeFilterView.setMaxDateString(mEndTimeString);
                mResumeSearcherYMDEndTimeFilterView.setSelectDateString(mEndTime.getText().toString());
                mResumeSearcherYMDEndTimeFilterView.build();
                mResumeSearcherYMDStartTimeFilterView.setVisibility(View.GONE);
                mResumeSearcherYMDEndTimeFilterView.setVisibility(View.VISIBLE);
            }
        });

        // Selection listeners only update the visible text; the params change only when save is
        // pressed.
        mResumeSearcherYMTimeFilterView.setOnTimeInfoSelectListener(new ResumeSearcherYMTimeFilterView.OnTimeInfoSelectListener() {
            @Override
            public void onTimeInfoSelect(String data) {
                mTvYMResult.setText(data);
            }
        });

        mResumeSearcherYMDStartTimeFilterView.setOnTimeInfoSelectListener(new ResumeSearcherYMDTimeFilterView.OnTimeInfoSelectListener() {
            @Override
            public void onTimeInfoSelect(String data) {
                mStartTime.setText(data);
            }
        });
        mResumeSearcherYMDEndTimeFilterView.setOnTimeInfoSelectListener(new ResumeSearcherYMDTimeFilterView.OnTimeInfoSelectListener() {
            @Override
            public void onTimeInfoSelect(String data) {
                mEndTime.setText(data);
            }
        });

        mActionSwitchMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering day mode reshows whichever day picker mYMDMode marks as active, rather
                // than always the start picker.
                if (mMode == YEAR_MONTH_MODE) {
                    mMode = YEAR_MONTH_DAY_MODE;
                    mActionSwitchMode.setText("按日选择");
                    mResumeSearcherYMTimeFilterView.setVisibility(View.GONE);
                    if (mYMDMode == YEAR_MONTH_DAY_START_MODE) {
                        mResumeSearcherYMDStartTimeFilterView.setVisibility(View.VISIBLE);
                        mResumeSearcherYMDEndTimeFilterView.setVisibility(View.GONE);
                    } else {
                        mResumeSearcherYMDStartTimeFilterView.setVisibility(View.GONE);
                        mResumeSearcherYMDEndTimeFilterView.setVisibility(View.VISIBLE);
                    }

                    mLLYMDResult.setVisibility(View.VISIBLE);
                    mLLYMResult.setVisibility(View.GONE);
                } else {
                    mMode = YEAR_MONTH_MODE;
                    mActionSwitchMode.setText("按月选择");
                    mResumeSearcherYMTimeFilterView.setVisibility(View.VISIBLE);
                    mResumeSearcherYMDStartTimeFilterView.setVisibility(View.GONE);
                    mResumeSearcherYMDEndTimeFilterView.setVisibility(View.GONE);
                    mLLYMDResult.setVisibility(View.GONE);
                    mLLYMResult.setVisibility(View.VISIBLE);
                }

            }
        });

        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Month mode expands the chosen yyyy/MM text into a whole-month range: the start
                // gets /01 appended, and the end day comes from getDays on the parsed year and
                // month.
                if (mMode == YEAR_MONTH_MODE) {
                    if (!AppTextHelper.isEmpty(mTvYMResult.getText().toString())) {
                        mResumeRequestParam2.setStartTime(String.format("%s/01", mTvYMResult.getText().toString()));
                        Date endDate = AppTimeHelper.string2Date(mTvYMResult.getText().toString(), new SimpleDateFormat("yyyy/MM"));
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(endDate);
                        // Calendar.MONTH is zero-based, and that value is passed to getDays
                        // unchanged.
                        int endDay = AppTimeHelper.getDays(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH));
                        // With a result of yyyy/MM and an endDay of 30, the end becomes
                        // yyyy/MM/30; when the result text is empty, neither date in the params is
                        // touched.
                        mResumeRequestParam2.setEndTime(String.format("%s/%s", mTvYMResult.getText().toString(), endDay));
                    }
                } else {
                    // Day mode copies both texts exactly as shown, with no parsing or
                    // reformatting.
                    mResumeRequestParam2.setStartTime(mStartTime.getText().toString());
                    mResumeRequestParam2.setEndTime(mEndTime.getText().toString());
                }
                // The params are updated whether or not a listener is set; the listener only hears
                // that save happened.
                if (mSelectedListener != null)
                    mSelectedListener.onSelected();
            }
        });


        mBtnResetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scroll listeners are removed from the day pickers before setResumeRequestParam2
                // rebuilds them below.
                mResumeSearcherYMDEndTimeFilterView.removeAllScrollListener();
                mResumeSearcherYMDStartTimeFilterView.removeAllScrollListener();
                mResumeSearcherYMDEndTimeFilterView.removeAllScrollListener();
                mTvYMResult.setText("");
                // Clearing the params first means the month picker is rebuilt below with the
                // cleared start time as its selection.
                mResumeRequestParam2.setStartTime("");
                mResumeRequestParam2.setEndTime("");
                // Re-running setup with the same object rebuilds all three pickers and puts the
                // day texts back to their defaults.
                setResumeRequestParam2(mResumeRequestParam2);
            }
        });
    }

    /**
     * Relies on initData having already set the default strings. The month picker's selection
     * comes from the params' start time, while both day pickers and both day texts are reset to
     * the defaults whatever the params hold.
     */
    public void setResumeRequestParam2(EntRequestParams requestParams) {
        mResumeRequestParam2 = requestParams;
        // The month picker's lower bound uses getReduceMonthDate(3), a different helper from the
        // getReduceMonthDate2(3) behind the day pickers' default start.
        mResumeSearcherYMTimeFilterView.setMinDateString(AppTimeHelper.getReduceMonthDate(3));
        mResumeSearcherYMTimeFilterView.setMaxDateString("");
        mResumeSearcherYMTimeFilterView.setSelectDateString(mResumeRequestParam2.getStartTime());
        mResumeSearcherYMTimeFilterView.build();

        // The start picker gets the full default range, unlike the click handler, which narrows it
        // to the chosen end.
        mStartTime.setText(mStartTimeString);
        mResumeSearcherYMDStartTimeFilterView.setMinDateString(mStartTimeString);
        mResumeSearcherYMDStartTimeFilterView.setMaxDateString(mEndTimeString);
        mResumeSearcherYMDStartTimeFilterView.setSelectDateString(mStartTimeString);
        mResumeSearcherYMDStartTimeFilterView.build();

        // The end picker likewise gets the full default range, with today as its initial
        // selection.
        mEndTime.setText(mEndTimeString);
        mResumeSearcherYMDEndTimeFilterView.setMinDateString(mStartTimeString);
        mResumeSearcherYMDEndTimeFilterView.setMaxDateString(mEndTimeString);
        mResumeSearcherYMDEndTimeFilterView.setSelectDateString(mEndTimeString);
        mResumeSearcherYMDEndTimeFilterView.build();
    }

    /**
     * Callback fired after save has written the dates; when it is null, no one is notified.
     */
    OnSelectedListener mSelectedListener;

    public void setSelectedListener(OnSelectedListener selectedListener) {
        mSelectedListener = selectedListener;
    }

    public interface OnSelectedListener {
        void onSelected();
    }

    @Override
    protected int getLayoutId() {
        // Layout whose views the binding class looks up by id.
        return R.layout.resume_searcher_time_filter_view;
    }
}
