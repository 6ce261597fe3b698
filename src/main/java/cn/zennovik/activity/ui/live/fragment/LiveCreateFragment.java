/*
 * Form for creating a live: title, highlight, start time, jobs, and a cover chosen from a
 * horizontal list loaded in initData. Title and highlight are edited in AppBlankSpacesActivity and
 * come back through onActivityResult by request code. The time comes from a date wheel followed by
 * an hour:minute wheel and is stored in mSelectCalendar, and jobs come from PickMultiJobDialog
 * into mJobList. Next checks that all four displayed values are non-empty, then builds the request
 * from mSelectCalendar and mJobList rather than from the displayed text. The returned page sn
 * opens product selection and closes this screen.
 */
package cn.zennovik.activity.ui.live.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.HomeSearchJobEntity;
import cn.zennovik.activity.ui.live.activity.LiveCreateSelectProductActivity;
import cn.zennovik.activity.ui.live.adapter.LiveCoverAdapter;
import cn.zennovik.activity.ui.live.data.LiveCoverItemData;
import cn.zennovik.activity.ui.live.data.LiveCreateLiveRequest;
import cn.zennovik.activity.ui.live.viewmodel.LiveViewModel;
import cn.zennovik.activity.view.PickMultiJobDialog;
import cn.stzp.framework.base.AppBlankSpaces;
import cn.stzp.framework.base.AppBlankSpacesActivity;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.DataInfo;
import cn.stzp.framework.utils.AppTimeHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.AppBlankSpacesView;
import cn.stzp.framework.view.RvItemDecoration;
import cn.stzp.framework.widget.picker.AppWheelPickerDialog;
import cn.stzp.framework.widget.picker.AppYMDTimeWheelPickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LiveCreateFragment extends BaseViewModelFragment<LiveViewModel> {

    /**
     * Request code for the title editor; onActivityResult uses it to route the returned value to
     * mLlLiveTitle.
     */
    public static final int ARGUMENT_REQUEST_CODE_LIVE_NAME = 1;
    /**
     * Request code for the highlight editor; its result is written to mLlLiveHighLight.
     */
    public static final int ARGUMENT_REQUEST_CODE_LIVE_TAG = 2;
    @BindView(R.id.llLiveTitle)
    AppBlankSpacesView mLlLiveTitle;
    @BindView(R.id.llLiveHighLight)
    AppBlankSpacesView mLlLiveHighLight;
    @BindView(R.id.llLiveTime)
    AppBlankSpacesView mLlLiveTime;
    @BindView(R.id.llLiveJobs)
    AppBlankSpacesView mLlSelectJobs;
    @BindView(R.id.rvCover)
    RecyclerView mRvCover;
    @BindView(R.id.tvNext)
    TextView mTvNext;
    /**
     * Job string returned by PickMultiJobDialog. It is handed back to the dialog when it reopens
     * and is sent as the request's job list, while the names shown in mLlSelectJobs serve only the
     * empty check.
     */
    String mJobList;
    /**
     * Start time actually sent in the request. It changes only after both pickers are confirmed.
     */
    Calendar mSelectCalendar;
    LiveCoverAdapter mCoverAdapter;
    /**
     * Rebuilt on every valid Next click.
     */
    LiveCreateLiveRequest mCreateLiveRequest;

    public static LiveCreateFragment newInstance(Bundle bundle) {
        LiveCreateFragment fragment = new LiveCreateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.live_create_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        // The default is now plus three days with the current time of day and seconds kept; for
        // example, 10:15:42 now becomes 10:15:42 three days later. This only presets the picker,
        // and the time field stays empty until the user completes both pickers.
        mSelectCalendar = Calendar.getInstance();
        mSelectCalendar.setTimeInMillis(mSelectCalendar.getTimeInMillis() + TimeUnit.DAYS.toMillis(3));
        mRvCover.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mRvCover.addItemDecoration(new RvItemDecoration(true, UIHelper.dpToPx(getContext(), 20), UIHelper.dpToPx(getContext(), 20), UIHelper.dpToPx(getContext(), 8)));
        // The adapter is assigned inline so that mCoverAdapter exists before the cover observer
        // and the Next handler use it.
        mRvCover.setAdapter(mCoverAdapter = new LiveCoverAdapter());

        //本场亮点
        mLlLiveHighLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBlankSpaces liveHighLight = new AppBlankSpaces();
                // The editor opens prefilled with the field's current name and value and length
                // 18. Its result returns under ARGUMENT_REQUEST_CODE_LIVE_TAG.
                liveHighLight.setLength(18);
                liveHighLight.setBlankSpacesName(mLlLiveHighLight.getTvBlankSpacesNameString());
                liveHighLight.setBlankSpacesValue(mLlLiveHighLight.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(LiveCreateFragment.this, ARGUMENT_REQUEST_CODE_LIVE_TAG, liveHighLight);
            }
        });

        //直播标题
        mLlLiveTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBlankSpaces liveTitle = new AppBlankSpaces();
                // Same flow as the highlight, with length 10 and the title request code.
                liveTitle.setLength(10);
                liveTitle.setBlankSpacesName(mLlLiveTitle.getTvBlankSpacesNameString());
                liveTitle.setBlankSpacesValue(mLlLiveTitle.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(LiveCreateFragment.this, ARGUMENT_REQUEST_CODE_LIVE_NAME, liveTitle);
            }
        });

        //选择直播时间
        mLlLiveTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lower bound is recomputed on each click as now plus three days, so it moves
                // forward with the clock.
                Calendar minDate = Calendar.getInstance();
                minDate.setTimeInMillis(minDate.getTimeInMillis() + TimeUnit.DAYS.toMillis(3));
                AppYMDTimeWheelPickerDialog appWheelPickerDialog = new AppYMDTimeWheelPickerDialog(getActivity());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                // The wheel opens on the current selection, formatted as "yyyy/MM/dd HH:mm", which
                // is the same format used for the minimum date.
                appWheelPickerDialog.setSelectDateString(simpleDateFormat.format(mSelectCalendar.getTime()));
                appWheelPickerDialog.setMaxDateString(AppTimeHelper.getReduceYearDate(-1));
                appWheelPickerDialog.setMinDateString(simpleDateFormat.format(minDate.getTime()));
                appWheelPickerDialog.setOnTimeInfoSelectListener1(new AppYMDTimeWheelPickerDialog.OnTimeInfoSelectListener1() {
                    @Override
                    public void onTimeInfoSelect(int year, int month, int day, String ymd) {
                        // Only the date is set here, on a copy, so mSelectCalendar keeps its
                        // previous value until the second picker returns.
                        final Calendar pickCalendar = (Calendar) mSelectCalendar.clone();
                        pickCalendar.set(Calendar.YEAR, year);
                        // Calendar.MONTH is zero-based, so the picker must deliver months 0 to 11
                        // for this to land on the intended month.
                        pickCalendar.set(Calendar.MONTH, month);
                        pickCalendar.set(Calendar.DAY_OF_MONTH, day);
                        AppWheelPickerDialog appWheelPickerDialog = new AppWheelPickerDialog(getActivity());
                        // The hour and minute options are computed by the ViewModel for the picked
                        // date.
                        appWheelPickerDialog.setDataInfos(mViewModel.getHourMinDataList(pickCalendar));
                        appWheelPickerDialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                            @Override
                            public void onDataInfoSelect(DataInfo dataInfo) {
                                // The option name is split on a full-width colon, so "14：30" sets
                                // 14:30:00. Any other shape leaves the selection unchanged, and
                                // non-numeric parts would make parseInt throw.
                                String[] strings = dataInfo.getName().split("：");
                                if (strings.length == 2) {
                                    int hour = Integer.parseInt(strings[0]);
                                    int minute = Integer.parseInt(strings[1]);
                                    pickCalendar.set(Calendar.HOUR_OF_DAY, hour);
                                    pickCalendar.set(Calendar.MINUTE, minute);
                                    pickCalendar.set(Calendar.SECOND, 0);
                                    // The result is copied back only after both pickers are
                                    // confirmed, so cancelling either one keeps the previous
                                    // selection.
                                    mSelectCalendar.setTimeInMillis(pickCalendar.getTimeInMillis());
                                    // The display format differs from the request format built in
                                    // the Next handler.
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd HH:mm");
                                    String timeInfo = simpleDateFormat.format(mSelectCalendar.getTime());
                                    mLlLiveTime.setBlankSpacesValue(timeInfo);
                                }
                            }
                        });
                        appWheelPickerDialog.showCustom();
                    }
                });
                appWheelPickerDialog.showCustom();
            }
        });

        //直播岗位
        mLlSelectJobs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickMultiJobDialog pickMultiJobDialog = new PickMultiJobDialog(getActivity());
                pickMultiJobDialog.setJobStrList(mJobList);
                pickMultiJobDialog.setJobSelect(new PickMultiJobDialog.MultiJobSelect() {
                    @Override
                    public void onJobSelect(List<HomeSearchJobEntity> entity, String jobList) {
                        // The list is replaced as a whole. Names are joined with commas, so A and
                        // B show as "A,B", and an empty selection shows an empty value that Next
                        // rejects.
                        mJobList = jobList;
                        String jobName = "";
                        for (int i = 0; i < entity.size(); i++) {
                            HomeSearchJobEntity entity1 = entity.get(i);
                            if (!TextUtils.isEmpty(jobName)) {
                                jobName += ",";
                            }
                            jobName += entity1.getJobName();
                        }
                        mLlSelectJobs.setBlankSpacesValue(jobName);
                    }
                });
                pickMultiJobDialog.show();
            }
        });

        //下一步
        mTvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //校验数据
                String mTitle = mLlLiveTitle.getTvBlankSpacesValueString();
                // The fields are checked in order: title, highlight, time, jobs. The first empty
                // one shows its toast and stops the submit.
                if (TextUtils.isEmpty(mTitle)) {
                    AppToastHelper.error("请输入直播标题 ");
                    return;
                }

                String mHiLight = mLlLiveHighLight.getTvBlankSpacesValueString();
                if (TextUtils.isEmpty(mHiLight)) {
                    AppToastHelper.error("请输入本场亮点 ");
                    return;
                }
                String startTime = mLlLiveTime.getTvBlankSpacesValueString();
                if (TextUtils.isEmpty(startTime)) {
                    AppToastHelper.error("请输入直播时间 ");
                    return;
                }
                String jobList = mLlSelectJobs.getTvBlankSpacesValueString();
                if (TextUtils.isEmpty(jobList)) {
                    AppToastHelper.error("请选择直播职位 ");
                    return;
                }

                // The cover id comes from whatever the adapter currently holds as selected.
                int coverId = mCoverAdapter.getCoverId();
                // The request takes the time from mSelectCalendar in "yyyy-MM-dd HH:mm", not the
                // displayed text.
                String finalStartTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(mSelectCalendar.getTime());
                mCreateLiveRequest = new LiveCreateLiveRequest(mTitle, mHiLight, finalStartTime, mJobList, coverId);
                mViewModel.createLive(mCreateLiveRequest);
            }
        });

    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The cover list requested in initData is delivered here into the adapter.
        mViewModel.getLiveCoverListLiveData().observe(this, new Observer<List<LiveCoverItemData>>() {
            @Override
            public void onChanged(List<LiveCoverItemData> data) {
                mCoverAdapter.setNewData(data);
            }
        });
        mViewModel.getCreateLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long pageSn) {
                // The new page sn is passed on to product selection, and the host activity is
                // finished so the completed form is not left on the back stack.
                LiveCreateSelectProductActivity.show(getContext(), pageSn);
                getActivity().finish();
            }
        });


    }

    @Override
    protected void initData() {
        super.initData();
        // This starts loading the covers; the result arrives through the observer registered in
        // initLifeCycles.
        mViewModel.getLiveCoverList();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed editor results are ignored, so the field keeps its previous value.
        if (resultCode != Activity.RESULT_OK)
            return;
        //直播标题
        if (requestCode == ARGUMENT_REQUEST_CODE_LIVE_NAME) {
            // Both editors return their text in the "blank_spaces_value" extra, and the request
            // code decides which field receives it.
            String bossName = data.getStringExtra("blank_spaces_value");
            mLlLiveTitle.setBlankSpacesValue(bossName);
        }

        //直播标签
        if (requestCode == ARGUMENT_REQUEST_CODE_LIVE_TAG) {
            String bossTitle = data.getStringExtra("blank_spaces_value");
            mLlLiveHighLight.setBlankSpacesValue(bossTitle);
        }
    }
}
