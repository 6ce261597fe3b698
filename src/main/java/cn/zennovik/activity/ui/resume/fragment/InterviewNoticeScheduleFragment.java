/*
 * Shows interview schedules as a calendar over a list for a fixed window of dates around the
 * current week. initData requests schedules for that window, and initView limits the calendar to
 * the same bounds. When schedules arrive they fill both the list and the calendar adapter and are
 * cached, and a date-change listener is installed that narrows the list to the chosen day or
 * restores the full list when no day is chosen, setting the page state to success or empty. The
 * expand button and a state listener keep the arrow icon in step with month or week mode.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.adapter.AppCalendarAdapter;
import cn.zennovik.activity.ui.resume.adapter.ResumeInterviewScheduleAdapter;
import cn.zennovik.activity.ui.resume.data.ResumeInterviewSchedule;
import cn.zennovik.activity.ui.resume.viewmodel.InterviewNoticeViewModel;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTimeHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui9Calendar;
import com.necer.enumeration.CalendarState;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;

import java.util.ArrayList;

import org.joda.time.LocalDate;

/**
 * 面试日程
 */
public class InterviewNoticeScheduleFragment extends BaseRvListNoRefreshAndMoreFragment<InterviewNoticeViewModel> {
    @BindView(R.id.ll_action_expand)
    ImageView mLLActionExpand;
    @BindView(R.id.miui10Calendar)
    Miui9Calendar mMiui10Calendar;
    /**
     * Last delivered schedules; the date listener filters this cache instead of sending a new
     * request.
     */
    ArrayList<ResumeInterviewSchedule> mResumeInterviewSchedules;
    private AppCalendarAdapter mAppCalendarAdapter;

    public static InterviewNoticeScheduleFragment newInstance() {
        Bundle args = new Bundle();
        InterviewNoticeScheduleFragment fragment = new InterviewNoticeScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_interview_schedule_fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ResumeInterviewScheduleAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        // The offsets dayOfWeek + 1 and dayOfWeek - 35 always differ by 36; for dayOfWeek 3 they
        // are 4 and -32. initData computes the same pair, so the calendar interval and the
        // requested range stay equal only while both places match.
        int dayOfWeek = AppTimeHelper.getDayOfWeek(AppTimeHelper.getNowMills());
        AppTimeHelper.getNowString(AppTimeHelper.SIMPLE_FORMAT);
        String setMinDate = AppTimeHelper.getReduceDayDate(dayOfWeek + 1, AppTimeHelper.SIMPLE_FORMAT);
        String setMaxDate = AppTimeHelper.getReduceDayDate(dayOfWeek - 35, AppTimeHelper.SIMPLE_FORMAT);
        mAppCalendarAdapter = new AppCalendarAdapter();
        mMiui10Calendar.setCalendarAdapter(mAppCalendarAdapter);
        // Single selection with no date checked by default.
        mMiui10Calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_UNCHECKED);
        mMiui10Calendar.setDefaultCheckedFirstDate(false);
        mMiui10Calendar.setDateInterval(setMinDate, setMaxDate);
        // Sets the arrow from the reported state: up for MONTH, down for any other state.
        mMiui10Calendar.setOnCalendarStateChangedListener(new OnCalendarStateChangedListener() {
            @Override
            public void onCalendarStateChange(CalendarState calendarState) {
                if (calendarState == CalendarState.MONTH) {
                    mLLActionExpand.setImageResource(R.drawable.ic_calendar_arrow_up);
                } else {
                    mLLActionExpand.setImageResource(R.drawable.ic_calendar_arrow_down);
                }
            }
        });

        mLLActionExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the current mode and sets the icon at once rather than waiting for
                // the state listener.
                if (mMiui10Calendar.getCalendarState() == CalendarState.MONTH) {
                    mMiui10Calendar.toWeek();
                    mLLActionExpand.setImageResource(R.drawable.ic_calendar_arrow_down);
                } else {
                    mMiui10Calendar.toMonth();
                    mLLActionExpand.setImageResource(R.drawable.ic_calendar_arrow_up);
                }
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getResumeInterviewSchedules().observe(this, new Observer<ArrayList<ResumeInterviewSchedule>>() {
            @Override
            public void onChanged(ArrayList<ResumeInterviewSchedule> resumeInterviewSchedules) {
                // The cache is replaced before the listener below can run, and the listener reads
                // this field, so filtering always uses the newest delivery.
                mResumeInterviewSchedules = resumeInterviewSchedules;
                mBaseAdapter.setNewData(resumeInterviewSchedules);
                mAppCalendarAdapter.setResumeInterviewScheduleArrayList(resumeInterviewSchedules);
                // A new listener replaces the previous one on each delivery; all of them behave
                // the same because they read the cached field.
                mMiui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
                    @Override
                    public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                        // A null date means no day is selected: the full cached list returns with
                        // success state.
                        if (localDate == null) {
                            mBaseAdapter.setNewData(mResumeInterviewSchedules);
                            mViewModel.setRequestTypeMutableLiveData(RequestType.TYPE_SUCCESS);
                        } else {
                            // Matches on year, month and day-of-month taken from each timestamp.
                            // Every schedule on the chosen day is shown.
                            if (!AppCollectionHelper.isEmpty(mResumeInterviewSchedules)) {
                                // Example: with schedules on the 3rd and 5th and the 5th selected,
                                // temp holds only the 5th's schedules and the state becomes
                                // success; selecting the 4th gives empty state.
                                boolean hasSelectedTime = false;
                                ArrayList<ResumeInterviewSchedule> temp = new ArrayList<>();
                                for (ResumeInterviewSchedule resumeInterviewSchedule : mResumeInterviewSchedules) {
                                    int scheduleYear = AppTimeHelper.getYear(resumeInterviewSchedule.getTimeStamp());
                                    int scheduleMonth = AppTimeHelper.getMonth(resumeInterviewSchedule.getTimeStamp());
                                    int dayOfMonth = AppTimeHelper.getDayOfMonth(resumeInterviewSchedule.getTimeStamp());
                                    if ((scheduleYear == localDate.getYear()) && scheduleMonth == localDate.getMonthOfYear() && (dayOfMonth == localDate.getDayOfMonth())) {
                                        // 找到了被选中的日期
                                        temp.add(resumeInterviewSchedule);
                                        hasSelectedTime = true;
                                    }
                                }
                                if (hasSelectedTime) {
                                    mViewModel.setRequestTypeMutableLiveData(RequestType.TYPE_SUCCESS);
                                    mBaseAdapter.setNewData(temp);
                                }

                                // On an empty day the adapter keeps its previous rows; only the
                                // page state switches to empty.
                                if (!hasSelectedTime) {
                                    // 这一天没面试日程
                                    mViewModel.setRequestTypeMutableLiveData(RequestType.TYPE_EMPTY);
                                }
                            } else {
                                // With no cached schedules at all, every chosen day is empty.
                                mViewModel.setRequestTypeMutableLiveData(RequestType.TYPE_EMPTY);
                            }
                        }
                    }
                });
                // Redraws the calendar after its adapter has received the new schedules.
                mMiui10Calendar.notifyCalendar();
            }
        });
        // Any CHANGE_INTERVIEW_STATE event, whatever its value, calls getRefreshContent.
        LiveEventBus.get("CHANGE_INTERVIEW_STATE", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                getRefreshContent();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        int dayOfWeek = AppTimeHelper.getDayOfWeek(AppTimeHelper.getNowMills());
        AppTimeHelper.getNowString(AppTimeHelper.SIMPLE_FORMAT);
        String setMinDate = AppTimeHelper.getReduceDayDate(dayOfWeek + 1, AppTimeHelper.SIMPLE_FORMAT);
        String setMaxDate = AppTimeHelper.getReduceDayDate(dayOfWeek - 35, AppTimeHelper.SIMPLE_FORMAT);
        // The window is sent as two SIMPLE_FORMAT date strings, the min bound first.
        mViewModel.getInterviewSchedulDatas(setMinDate, setMaxDate);
    }
}
