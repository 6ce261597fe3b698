/*
 * Edits an existing ad record passed in the arguments: its promotion status (pause, start, or stop
 * and refund) and its display date range. Status changes go through a wheel picker and then a
 * confirm dialog before the view model is called. Date changes are checked locally first. The
 * local record and the subtitles change only inside the LiveData observers, after the view model
 * reports back. A refund result, whether or not it succeeded, leaves the page, and going back
 * always sets RESULT_OK with an empty intent.
 */
package cn.zennovik.activity.ui.attracttalent.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.attracttalent.activity.BuyMoreActivity;
import cn.zennovik.activity.ui.attracttalent.bean.AttractTalent;
import cn.zennovik.activity.ui.attracttalent.view.AttractTalentTimePickerDialog;
import cn.zennovik.activity.ui.attracttalent.viewmodel.AttractTalentViewModel;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.DataInfo;
import cn.stzp.framework.utils.AppTimeHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.CarceerGuideSettingView;
import cn.stzp.framework.widget.picker.AppWheelPickerDialog;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 *
 * 购买更多
 */
public class BuyMoreFragment extends BaseViewModelFragment<AttractTalentViewModel> {

    @BindView(R.id.show_time_picker)
    CarceerGuideSettingView mShowTimePicker;
    @BindView(R.id.select_ad_state)
    CarceerGuideSettingView mSelectAdState;
    /**
     * Changed in place when LiveData reports success, and read by the pickers below.
     */
    private AttractTalent mAttractTalent;

    public static BuyMoreFragment newInstance(Bundle arguments) {
        BuyMoreFragment instance = new BuyMoreFragment();
        instance.setArguments(arguments);
        return instance;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_buy_more;

    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // The bundle must carry an AttractTalent under this key, because every later handler reads
        // mAttractTalent.
        mAttractTalent = (AttractTalent) arguments.getSerializable(BuyMoreActivity.ARGUMENT_CLASS_ATTRACT_TALENT);
        mSelectAdState.setSubTitle(mAttractTalent.getStatusText());
        // Written as "start-end"; the update observer builds the same shape when it splits on "-".
        mShowTimePicker.setSubTitle(String.format("%s-%s", mAttractTalent.getShowStartTime(), mAttractTalent.getShowEndTime()));
    }




    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getOpenAttractTalentStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The status and subtitle are refreshed only on success.
                if (aBoolean) {
                    mAttractTalent.setStatusText("正常");
                    mAttractTalent.setStatus("1");
                    mSelectAdState.setSubTitle(mAttractTalent.getStatusText());
                }
            }
        });
        mViewModel.getCloseAttractTalentStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    mAttractTalent.setStatusText("暂停");
                    mAttractTalent.setStatus("0");
                    mSelectAdState.setSubTitle(mAttractTalent.getStatusText());
                }
            }
        });

        // Unlike the other two observers, this one leaves the page even when the refund failed;
        // the status is changed only on success.
        mViewModel.getRefundStateAttractTalentStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    mAttractTalent.setStatusText("终止并退款");
                    mAttractTalent.setStatus("7");
                }
                BuyMoreFragment.this.getActivity().onBackPressed();
            }
        });

        mViewModel.getUpdateStartEndTimeLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The picker format yyyy/MM/dd contains no hyphen, so the combined string splits
                // into the start and end pieces at indexes 0 and 1.
                String[] split = s.split("-");
                mAttractTalent.setShowStartTime(split[0]);
                mAttractTalent.setShowEndTime(split[1]);
                mShowTimePicker.setSubTitle(s);
            }
        });


    }

    @OnClick({R.id.select_ad_state, R.id.show_time_picker,R.id.tv_complete})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.select_ad_state:
                // 选择广告状态
                ArrayList<DataInfo> dataInfos = new ArrayList<>();
                dataInfos.add(new DataInfo("0", "暂停推广"));
                dataInfos.add(new DataInfo("1", "开启推广"));
                dataInfos.add(new DataInfo("7", "终止并退款"));

                AppWheelPickerDialog appWheelPickerDialog = new AppWheelPickerDialog(getActivity());
                appWheelPickerDialog.setDataInfos(dataInfos);
                // Preselects the current status by passing it as both id and name.
                appWheelPickerDialog.setDataInfo(new DataInfo(mAttractTalent.getStatus(), mAttractTalent.getStatus()));

                appWheelPickerDialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                    @Override
                    public void onDataInfoSelect(DataInfo dataInfo) {
                        AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());

                        // Each case shows a confirm dialog. The first listener only dismisses, and
                        // the second calls the view model and then dismisses. An id outside these
                        // three does nothing.
                        switch (dataInfo.getId()) {
                            case "0":
                                appBaseConfirmDialog.content("确定要暂停推广吗?");
                                appBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        appBaseConfirmDialog.dismiss();

                                    }
                                }, new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        // The local status and the subtitle wait for the success
                                        // callback.
                                        mViewModel.closeAttractTalentAD(mAttractTalent.getID());
                                        appBaseConfirmDialog.dismiss();
                                    }
                                });
                                appBaseConfirmDialog.show();
                                break;
                            case "1":
                                appBaseConfirmDialog.content("确定要开启推广吗?");
                                appBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        appBaseConfirmDialog.dismiss();
                                    }
                                }, new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        mViewModel.openAttractTalentAD(mAttractTalent.getID());
                                        appBaseConfirmDialog.dismiss();

                                    }
                                });
                                appBaseConfirmDialog.show();
                                break;
                            case "7":

                                appBaseConfirmDialog.content("当前不支持单个端口的退款操作，确定对该职位/求职意向所有端口的记录进行退款？");
                                appBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        appBaseConfirmDialog.dismiss();
                                    }
                                }, new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        mViewModel.refundAttractTalentAD(mAttractTalent.getID());
                                        appBaseConfirmDialog.dismiss();
                                    }
                                });

                                appBaseConfirmDialog.show();
                                break;
                        }


                    }
                });


                appWheelPickerDialog.showCustom();
                break;
            case R.id.show_time_picker:
                AttractTalentTimePickerDialog biddingTimePickerDialog = new AttractTalentTimePickerDialog(getActivity());
                // The stored start is passed as the minimum, as well as the initial start.
                biddingTimePickerDialog.setMinTime(mAttractTalent.getShowStartTime());
                biddingTimePickerDialog.setStartTime(mAttractTalent.getShowStartTime());
                biddingTimePickerDialog.setEndTime(mAttractTalent.getShowEndTime());

                biddingTimePickerDialog.setOnTimePickerListener(new AttractTalentTimePickerDialog.OnTimePickerListener() {
                    @Override
                    public void onTimeMillis(String startTime, String endTime) {
                        // Both strings are parsed before the length checks; a failed parse gives
                        // -1, which is caught further down.
                        long start = AppTimeHelper.string2Millis(startTime, new SimpleDateFormat("yyyy/MM/dd"));
                        long end = AppTimeHelper.string2Millis(endTime, new SimpleDateFormat("yyyy/MM/dd"));
                        // Exactly 10 characters is the length of a full yyyy/MM/dd value, so
                        // anything shorter is treated as no date picked.
                        if (startTime.length() != 10) {
                            AppToastHelper.show("请选择起始时间");
                            return;
                        }
                        if (endTime.length() != 10) {
                            AppToastHelper.show("请选择结束时间");
                            return;
                        }
                        if (start == -1 || end == -1) {
                            AppToastHelper.show("日期格式错误");
                            return;
                        }
                        if (start > end) {
                            AppToastHelper.show("开始时间不能晚于结束时间");
                            return;
                        }
                        // The end date counts until the end of that day, so today is allowed.
                        if (end + 1000L * 60 * 60 * 24 <= AppTimeHelper.getNowMills()) {
                            AppToastHelper.show("结束时间不能小于今天");
                            return;
                        }

                        // Both dates parse to midnight, so the gap is whole days. For example, day
                        // 1 to day 8 is 7 days and passes, while day 1 to day 7 is 6 days and is
                        // rejected. Seven days is 604,800,000 ms, which fits in an int. Thirty
                        // days is 2,592,000,000 ms, which exceeds the int maximum of
                        // 2,147,483,647, hence the 1000L below. Consume types other than 1, 2 and
                        // 3 have no minimum gap.
                        if (mAttractTalent.getConsumeType() == 1 &&  end - start < 1000 * 60 * 60 * 24 * 7) {
                            AppToastHelper.show("展现付费时间间隔必须大于等于7天");
                            return;
                        }
                        if (mAttractTalent.getConsumeType() == 2 && end - start < 1000 * 60 * 60 * 24 * 7) {
                            AppToastHelper.show("点击付费时间间隔必须大于等于7天");
                            return;
                        }
                        if (mAttractTalent.getConsumeType() == 3 && end - start < 1000L * 60 * 60 * 24 * 30) {
                            AppToastHelper.show("简历付费时间间隔必须大于等于30天");
                            return;
                        }

                        // The record waits for the success callback, which sets the dates from
                        // the combined string.
                        mViewModel.getUpdateStartEndTime(mAttractTalent.getID(), startTime, endTime, startTime + "-" + endTime);
                        // The dialog closes only after every check passes; any failed check
                        // returns early and leaves it open for correction.
                        biddingTimePickerDialog.dismiss();
                    }
                });
                biddingTimePickerDialog.show();
                break;
            case R.id.tv_complete:
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {

        // The result carries no extras, so the caller learns only that the page closed, not what
        // changed.
        Intent intent = new Intent();

        getActivity().setResult(Activity.RESULT_OK,intent);


        return super.onTurnBack();
    }

}
