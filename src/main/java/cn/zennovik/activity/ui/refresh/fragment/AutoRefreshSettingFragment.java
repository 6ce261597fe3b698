/*
 * Loads the saved auto refresh settings through getContentData, and the detail observer loads them
 * into the view model's param bean and shows them. Each row in onViewClicked changes that bean,
 * either directly, through a picker dialog, or through an activity whose result arrives in
 * onActivityResult. Every change ends in showParams, which redraws all rows and the daily point
 * estimate from the bean. Save sends the bean through the view model. The bean therefore has to be
 * filled by the detail before editing makes sense.
 */
package cn.zennovik.activity.ui.refresh.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.refresh.AutoRefreshShadeActivity;
import cn.zennovik.activity.ui.refresh.activity.AutoRefreshBuyActivity;
import cn.zennovik.activity.ui.refresh.activity.AutoRefreshSelectJobActivity;
import cn.zennovik.activity.ui.refresh.activity.AutoRefreshSelectTimeActivity;
import cn.zennovik.activity.ui.refresh.activity.RefreshHistoryActivity;
import cn.zennovik.activity.ui.refresh.bean.AutoRefreshDetailBean;
import cn.zennovik.activity.ui.refresh.bean.AutoRefreshParamBean;
import cn.zennovik.activity.ui.refresh.viewmodel.AutoRefreshViewModel;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.AppBottomSheetDialog;
import cn.stzp.framework.view.ToggleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动刷新设置: the saved settings (AUTOREFRESHBYCOUNT GetDetail) shown row by row; each row picks a
 * new value into the view model's AutoRefreshParamBean, save sends them (Update). Times per day are
 * capped by how many intervals fit between the start time and midnight. Switching auto refresh on
 * first shows the shade that explains it.
 */
public class AutoRefreshSettingFragment extends BaseDetailFragment<AutoRefreshViewModel> {

    /**
     * Separate codes let onActivityResult tell the job picker, the date picker and the explanation
     * shade apart.
     */
    private static final int REQUEST_CODE_SELECT_JOB = 1;
    private static final int REQUEST_CODE_SELECT_TIME = 2;
    private static final int REQUEST_CODE_START = 3;
    /** Intervals offered, in minutes (the server refuses less than 30). */
    private static final int[] INTERVALS = {30, 60, 90, 120, 180, 240};

    @BindView(R.id.tv_auto_refresh_setting_left_count)
    TextView mTvAutoRefreshSettingLeftCount;
    @BindView(R.id.tb_auto_refresh_setting_refresh)
    ToggleButton mTbAutoRefreshSettingRefresh;
    @BindView(R.id.tv_auto_refresh_setting_job)
    TextView mTvAutoRefreshSettingJob;
    @BindView(R.id.tv_auto_refresh_setting_times)
    TextView mTvAutoRefreshSettingTimes;
    @BindView(R.id.tv_auto_refresh_setting_start_time)
    TextView mTvAutoRefreshSettingStartTime;
    @BindView(R.id.tv_auto_refresh_setting_interval)
    TextView mTvAutoRefreshSettingInterval;
    @BindView(R.id.tv_auto_refresh_setting_mode)
    TextView mTvAutoRefreshSettingMode;
    @BindView(R.id.ll_auto_refresh_select_time)
    LinearLayout mLLAutoRefereshSelectTime;
    @BindView(R.id.tv_auto_refresh_select_time)
    TextView mTvAutoRefereshSelectTime;
    @BindView(R.id.ll_consume_tip)
    LinearLayout mLLConsumeTip;
    @BindView(R.id.tv_consume_title)
    TextView mTvConsumeTitle;
    @BindView(R.id.tv_consume_tip)
    TextView mTvConsumeTip;
    @BindView(R.id.tv_auto_refresh_tip)
    TextView mTvAutoRefreshTip;
    @BindView(R.id.ll_auto_refresh_job_all)
    LinearLayout mLLAutoRefreshJobAll;
    @BindView(R.id.tv_auto_refresh_job_all)
    TextView mTvAutoRefreshJobALl;
    @BindView(R.id.ll_auto_refresh_setting_job_wrapper)
    LinearLayout mLLAutoRefreshSettingJobWrapper;

    /** Names of the chosen jobs, joined by ",". */
    private String mJobNames = "";

    public static AutoRefreshSettingFragment newInstance() {
        return new AutoRefreshSettingFragment();
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.auto_refresh_setting_fragment;
    }

    @Override
    protected void initTitleBar(View titleView) {
        super.initTitleBar(titleView);
        mTitle.setText("自动刷新");
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("刷新记录");
        // The right title opens the refresh history.
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefreshHistoryActivity.show(getContext());
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getAutoRefreshDetailLiveData().observe(this, new Observer<AutoRefreshDetailBean>() {
            @Override
            public void onChanged(AutoRefreshDetailBean bean) {
                // A first buy means no package was bought yet: entries to auto refresh lead to
                // the packages until one is.
                AppConfig.setCanAutoRefreshRecruit(!bean.isIsFirstBuy());
                // Gives the detail to the param bean that every row edits.
                params().setData(bean);
                // A null name list becomes "", so showParams hides the names row.
                mJobNames = bean.getJobNameList() == null ? "" : bean.getJobNameList();
                mTvAutoRefreshSettingLeftCount.setText(String.format("剩余刷新点：%s", bean.getRemainCount()));
                // Two fixed rules followed by the server's tip for this package type.
                mTvAutoRefreshTip.setText("1、刷新间隔不能小于30分钟\n2、每天的刷新在24:00前完成\n" + bean.getTypeTipStr());
                showParams();
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getAutoRefreshDetail();
    }

    private AutoRefreshParamBean params() {
        // The bean lives in the view model. Edits made here are what the argument-free
        // updateAutoRefresh save call has to work with.
        return mViewModel.mAutoRefreshParamBean;
    }

    /** Shows the values being edited. */
    private void showParams() {
        AutoRefreshParamBean p = params();
        if (p.mIsStartReset) {
            mTbAutoRefreshSettingRefresh.setToggleOn();
        } else {
            mTbAutoRefreshSettingRefresh.setToggleOff();
        }
        // A count of 0 or less shows an empty row rather than "0次". The interval row does the same
        // for minutes.
        mTvAutoRefreshSettingTimes.setText(p.mResetNum > 0 ? p.mResetNum + "次" : "");
        mTvAutoRefreshSettingStartTime.setText(AppTextHelper.isEmpty(p.mStartTime) ? "" : p.mStartTime);
        mTvAutoRefreshSettingInterval.setText(p.mIntervalTime > 0 ? p.mIntervalTime + "分钟" : "");
        mTvAutoRefreshSettingMode.setText(p.mIsDailyRefresh ? "每天刷新" : "按日期刷新");
        // The date range row appears only in the by-date mode.
        mLLAutoRefereshSelectTime.setVisibility(p.mIsDailyRefresh ? View.GONE : View.VISIBLE);
        if (AppTextHelper.isEmpty(p.mStartDate)) {
            mTvAutoRefereshSelectTime.setText("");
        } else {
            // The text shows the start, the end and the day count, as "start 至 end（N天）".
            mTvAutoRefereshSelectTime.setText(String.format("%s 至 %s（%s天）", p.mStartDate, p.mEndDate, p.mDiffDay));
        }
        // Jobs can be chosen only where each refreshed job costs points (Type > 0); otherwise every
        // open job is refreshed for one point.
        mLLAutoRefreshSettingJobWrapper.setVisibility(p.mType > 0 ? View.VISIBLE : View.GONE);
        // The count of comma-separated sns: "a,b,c" gives 3, and null or "" gives 0.
        int selected = AppTextHelper.isEmpty(p.mJobSnList) ? 0 : p.mJobSnList.split(",").length;
        // All-jobs mode shows the total open count and hides the chosen-names row.
        if (p.mIsRefreshAllJob) {
            mTvAutoRefreshSettingJob.setText(String.format("全部有效职位（%s个）", p.mJobCount));
            mLLAutoRefreshJobAll.setVisibility(View.GONE);
        } else {
            mTvAutoRefreshSettingJob.setText(String.format("已选%s个职位", selected));
            mTvAutoRefreshJobALl.setText(mJobNames);
            mLLAutoRefreshJobAll.setVisibility(AppTextHelper.isEmpty(mJobNames) ? View.GONE : View.VISIBLE);
        }
        // Points a day: one per refresh, or Type per job refreshed.
        int jobs = p.mIsRefreshAllJob ? p.mJobCount : selected;
        // With Type 2, 3 refreshes and 4 jobs the estimate is 3×4×2 = 24. With Type 0 and 3
        // refreshes it is 3.
        int perDay = p.mType > 0 ? p.mResetNum * jobs * p.mType : p.mResetNum;
        mTvConsumeTitle.setText("预计消耗");
        mTvConsumeTip.setText(String.format("每天刷新%s次，每天消耗%s个刷新点", p.mResetNum, perDay));
        // The estimate shows only while auto refresh is switched on.
        mLLConsumeTip.setVisibility(p.mIsStartReset ? View.VISIBLE : View.GONE);
    }

    /**
     * Dispatches on the clicked view's id. Each case changes the param bean and then redraws with
     * showParams, either directly or from its dialog or activity result.
     */
    public void onViewClicked(View view) {
        final AutoRefreshParamBean p = params();
        switch (view.getId()) {
            case R.id.tb_auto_refresh_setting_refresh:
                // The state is read before any change. When the switch is on, turning it off
                // happens at once with no shade.
                if (mTbAutoRefreshSettingRefresh.getToggleState()) {
                    p.mIsStartReset = false;
                    showParams();
                } else {
                    // Switching on goes through the shade that shows how auto refresh works; it
                    // answers RESULT_OK when it is closed (long press or back).
                    AutoRefreshShadeActivity.show(this, REQUEST_CODE_START);
                }
                break;
            case R.id.tv_auto_refresh_buy:
                AutoRefreshBuyActivity.show(getContext());
                break;
            case R.id.ll_auto_refresh_setting_job: {
                List<AppBottomSheetDialog.SheetData> data = new ArrayList<>();
                // The third value is the item id: 1 means all open jobs and 2 means chosen jobs.
                data.add(new AppBottomSheetDialog.SheetData("全部有效职位", 0, 1));
                data.add(new AppBottomSheetDialog.SheetData("指定职位", 0, 2));
                choose("刷新职位", data, new AppBottomSheetDialog.ItemListener<AppBottomSheetDialog.SheetData>() {
                    @Override
                    public void onItemClick(AppBottomSheetDialog dialog, AppBottomSheetDialog.SheetData item) {
                        dialog.dismiss();
                        if (item.getId() == 1) {
                            p.mIsRefreshAllJob = true;
                            showParams();
                        } else {
                            // Passes the current sns, or "" when there are none. The picked jobs
                            // come back under REQUEST_CODE_SELECT_JOB.
                            AutoRefreshSelectJobActivity.show(AutoRefreshSettingFragment.this, REQUEST_CODE_SELECT_JOB,
                                    p.mJobSnList == null ? "" : p.mJobSnList);
                        }
                    }
                });
                break;
            }
            case R.id.ll_auto_refresh_setting_times: {
                // The cap is recomputed from the current start time and interval before the list
                // is built. Below 1, the toast asks for those two values first.
                p.updateMaxCount();
                if (p.mMaxCount < 1) {
                    AppToastHelper.error("请先设置开始时间和间隔时间");
                    return;
                }
                // With a cap of 3 the choices are "1次", "2次" and "3次", and choosing index 0 stores
                // 1.
                final String[] times = new String[p.mMaxCount];
                for (int i = 0; i < times.length; i++) {
                    times[i] = (i + 1) + "次";
                }
                pick("每天刷新次数", times, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        p.mResetNum = which + 1;
                        showParams();
                    }
                });
                break;
            }
            case R.id.ll_auto_refresh_setting_start_time: {
                // 48 half-hour slots: i=0 gives "00:00", i=3 gives "01:30" and i=47 gives "23:30".
                final String[] starts = new String[48];
                for (int i = 0; i < starts.length; i++) {
                    starts[i] = String.format("%02d:%02d", i / 2, i % 2 * 30);
                }
                pick("开始时间", starts, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        p.mStartTime = starts[which];
                        // A new start time can shrink the room left before midnight, so the count
                        // is checked again.
                        capTimes();
                    }
                });
                break;
            }
            case R.id.ll_auto_refresh_setting_interval: {
                List<AppBottomSheetDialog.SheetData> data = new ArrayList<>();
                for (int minutes : INTERVALS) {
                    // The sheet item's id is the minutes value itself, so getId() below gives the
                    // interval.
                    data.add(new AppBottomSheetDialog.SheetData(minutes + "分钟", 0, minutes));
                }
                choose("间隔时间", data, new AppBottomSheetDialog.ItemListener<AppBottomSheetDialog.SheetData>() {
                    @Override
                    public void onItemClick(AppBottomSheetDialog dialog, AppBottomSheetDialog.SheetData item) {
                        dialog.dismiss();
                        p.mIntervalTime = item.getId();
                        capTimes();
                    }
                });
                break;
            }
            case R.id.ll_auto_refresh_setting_mode: {
                List<AppBottomSheetDialog.SheetData> data = new ArrayList<>();
                data.add(new AppBottomSheetDialog.SheetData("每天刷新", 0, 1));
                data.add(new AppBottomSheetDialog.SheetData("按日期刷新", 0, 2));
                choose("刷新方式", data, new AppBottomSheetDialog.ItemListener<AppBottomSheetDialog.SheetData>() {
                    @Override
                    public void onItemClick(AppBottomSheetDialog dialog, AppBottomSheetDialog.SheetData item) {
                        dialog.dismiss();
                        // Id 1 selects daily refresh and any other id selects the by-date mode.
                        p.mIsDailyRefresh = item.getId() == 1;
                        showParams();
                    }
                });
                break;
            }
            case R.id.ll_auto_refresh_select_time:
                // Opens the date picker with the current range. The result arrives under
                // REQUEST_CODE_SELECT_TIME.
                AutoRefreshSelectTimeActivity.show(this, p.mStartDate, p.mEndDate, REQUEST_CODE_SELECT_TIME);
                break;
            case R.id.tv_auto_refresh_setting_save:
                // Sends the param bean as it stands. No checks are made here.
                mViewModel.updateAutoRefresh();
                break;
        }
    }

    /** A new start time or interval may leave room for fewer refreshes than chosen. */
    private void capTimes() {
        // When this returns true, the toast reports the count left in mResetNum. Either way, the
        // rows are redrawn.
        if (params().updateRefreshTime()) {
            AppToastHelper.show(String.format("刷新次数已调整为%s次", params().mResetNum));
        }
        showParams();
    }

    /** A long list to pick from (it scrolls). */
    private void pick(String title, String[] items, DialogInterface.OnClickListener listener) {
        // Plain list dialog: tapping an item closes it and passes the item's index to the
        // listener.
        new AlertDialog.Builder(getContext()).setTitle(title).setItems(items, listener).show();
    }

    private void choose(String title, List<AppBottomSheetDialog.SheetData> data,
                        AppBottomSheetDialog.ItemListener<AppBottomSheetDialog.SheetData> listener) {
        // Single-choice bottom sheet. Each listener above dismisses it itself.
        new AppBottomSheetDialog.Builder<AppBottomSheetDialog.SheetData>().single().title(title)
                .setData(data).listener(listener).show(getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and a dismissed shade leave the bean unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The shade returns no data, so OK alone switches auto refresh on.
        if (requestCode == REQUEST_CODE_START) {
            params().mIsStartReset = true;
            showParams();
            return;
        }
        // The job and date pickers return their values in extras, so a result without data is
        // ignored.
        if (data == null) {
            return;
        }
        Bundle extras = data.getExtras();
        if (requestCode == REQUEST_CODE_SELECT_JOB) {
            // Picked jobs replace the all-jobs mode, and their names replace the names shown.
            params().mJobSnList = extras.getString(AutoRefreshSelectJobActivity.ARGUMENT_STRING_JOBSNS);
            params().mIsRefreshAllJob = false;
            mJobNames = extras.getString(AutoRefreshSelectJobActivity.ARGUMENT_SELECT_JOBNAMES);
            showParams();
        } else if (requestCode == REQUEST_CODE_SELECT_TIME) {
            // The start and end dates from the date picker go to the bean, which holds the range
            // shown in the dates row.
            params().setDate(extras.getString(AutoRefreshSelectTimeFragment.ARGUMENT_STRING_START_DATE),
                    extras.getString(AutoRefreshSelectTimeFragment.ARGUMENT_STRING_END_DATE));
            showParams();
        }
    }
}
