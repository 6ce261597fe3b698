/*
 * Lets the user send, or replace, an interview invitation for one or more received resumes.
 * initArguments reads the resume list and wires the send button. initView wires the calendar, the
 * time picker, the address field and the template list. initLifeCycles observes the view model's
 * template list and its send result, and initData asks for the templates. Tapping a day fills
 * mDate and then opens a time picker that fills mTime, while picking a template fills the address
 * and requirement text. Sending checks the date, time and address, then calls the view model,
 * first through a confirm dialog when the first resume already has an interview id. Child screens
 * report back through onActivityResult, either with a new address or by triggering a template
 * reload.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.activity.ResumeInterviewTempleteModifyActivity;
import cn.zennovik.activity.ui.resume.adapter.AppCalendarAdapter;
import cn.zennovik.activity.ui.resume.adapter.InterviewNoticeTempleteAdapter;
import cn.zennovik.activity.ui.resume.data.InterviewNoticeTemplete;
import cn.zennovik.activity.ui.resume.data.ReceiverResume;
import cn.zennovik.activity.ui.resume.viewmodel.ReceiverResumeViewModel;
import cn.stzp.framework.base.AppBlankSpacesLarge;
import cn.stzp.framework.base.AppBlankSpacesLargeActivity;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.listener.AppTextWatcher;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppTimeHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.widget.picker.AppHourMinuteTimeWheelPickerDialog;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;

import java.util.ArrayList;

import org.joda.time.LocalDate;

public class ResumeSendInterviewNoticeFragment extends BaseViewModelFragment<ReceiverResumeViewModel> {
    @BindView(R.id.tv_interview_address)//面试地址
    TextView mTvInterviewAddress;
    @BindView(R.id.edit_interview_requirement)//面试要求
    EditText mEditInterviewRequirement;
    @BindView(R.id.tv_content_count)//面试要求字数
    TextView mTvContentCount;
    @BindView(R.id.rv_resume_invite_templete)//邀请模板列表
    RecyclerView mRvResumeInviteTemplete;
    @BindView(R.id.miui10Calendar)//日历
    Miui10Calendar mMiui10Calendar;
    @BindView(R.id.ll_jump_resume_interview_templete)
    ImageView mLLJumpResumeInterviewTemplete;//编辑模板界面
    @BindView(R.id.tv_interview_job)
    TextView mTvInterviewJob;
    @BindView(R.id.ll_interview_address)
    RoundLinearLayout mLLInterviewAddress;
    @BindView(R.id.ll_interview_jobname)
    RoundLinearLayout mLLInterviewJobName;
    @BindView(R.id.ll_action_send)
    RoundTextView mLLActionSend;
    /**
     * Request codes handed to child screens; onActivityResult compares the returned code against
     * these to decide which field to update.
     */
    public static int ARGUMENT_REQUEST_CODE_INVITE_NOTIFY_PLACE = 0x1;
    public static int ARGUMENT_REQUEST_CODE_INVITE_NOTIFY_OHTER = 0x2;
    public static int ARGUMENT_REQUEST_CODE_INVITE_NOTIFY_TEMEPLETE = 0x3;
    InterviewNoticeTempleteAdapter mInterviewNoticeTempleteAdapter;
    /**
     * mDate and mTime start empty, and the send check treats either one being empty as no date
     * chosen. A day tap sets only mDate, so sending stays blocked until the time picker also
     * returns.
     */
    String mDate = "";
    String mTime = "";
    /**
     * Index of the chosen template, shared by the item click handler, the template observer and
     * the editor launch.
     */
    public int mPosition = 0;
    public ArrayList<ReceiverResume> receiverResumes;

    /**
     * The bundle must carry "list_receiver_resumes" as a serializable list with at least one
     * element, because initArguments calls size and get(0) on it.
     */
    public static ResumeSendInterviewNoticeFragment newInstance(Bundle bundle) {
        ResumeSendInterviewNoticeFragment fragment = new ResumeSendInterviewNoticeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_send_interview_notifce_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void initView() {
        mEditInterviewRequirement.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the length of the whole current text rather than the change count passed
                // in, so pasting or deleting keeps the counter exact.
                mTvContentCount.setText(String.valueOf(mEditInterviewRequirement.getText().toString().length()));//字符串长度
            }
        });
        // Kept in a field so the time picker callback can hand the chosen time to the adapter and
        // redraw the calendar.
        mAppCalendarAdapter = new AppCalendarAdapter();
        mMiui10Calendar.setCalendarAdapter(mAppCalendarAdapter);
        // Nothing is checked until the user taps a day; together with the next line this keeps
        // mDate empty until a real choice is made.
        mMiui10Calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_UNCHECKED);//是点哪个就选中哪个，缺省都不选中。
        mMiui10Calendar.setDefaultCheckedFirstDate(false);
        // Despite its name, selectMonth holds whatever AppTimeHelper.getDayOfWeek returns for the
        // current time. Both interval ends are offsets from it: a value of 3 passes 2 and -32 to
        // getReduceDayDate, and the two offsets always differ by 34.
        int selectMonth = AppTimeHelper.getDayOfWeek((AppTimeHelper.getNowMills()));
        XLog.e("日历" + selectMonth);
        String startDate = AppTimeHelper.getReduceDayDate(selectMonth - 1, AppTimeHelper.SIMPLE_FORMAT);
        String endDate = AppTimeHelper.getReduceDayDate(selectMonth - 35, AppTimeHelper.SIMPLE_FORMAT);
        XLog.e("日历" + startDate);
        XLog.e("日历" + endDate);
        mMiui10Calendar.setDateInterval(startDate, endDate);
        mMiui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                // The listener can fire without a date; returning keeps the earlier mDate and
                // opens no picker.
                if (localDate == null) return;
                //把日期保存下来;
                mDate = localDate.getYear() + "/" + localDate.getMonthOfYear() + "/" + localDate.getDayOfMonth();
                // A new time picker opens on every date change, so each chosen day always prompts
                // for a time.
                AppHourMinuteTimeWheelPickerDialog timeWheelPickerDialog = new AppHourMinuteTimeWheelPickerDialog(getActivity());
                timeWheelPickerDialog.setSelectDateString("");
                timeWheelPickerDialog.setOnTimeInfoSelectListener(new AppHourMinuteTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                    @Override
                    public void onTimeInfoSelect(String timeString) {
                        // The time is stored for sending, then given to the calendar adapter, and
                        // the calendar is redrawn.
                        mTime = timeString;
                        mAppCalendarAdapter.setTime(timeString);
                        mMiui10Calendar.notifyCalendar();
                    }
                });
                timeWheelPickerDialog.build();
                timeWheelPickerDialog.showCustom();
            }
        });
        //点击事件  跳转面试模板编辑页
        mLLJumpResumeInterviewTemplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到编辑页
                ResumeInterviewTempleteModifyActivity.show(mFragment, ARGUMENT_REQUEST_CODE_INVITE_NOTIFY_TEMEPLETE, mPosition);
            }
        });

        mTvInterviewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a large-text entry screen prefilled with the current address; the new
                // value comes back under the PLACE code.
                AppBlankSpacesLarge appBlankSpacesLarge = new AppBlankSpacesLarge();
                appBlankSpacesLarge.setBlankSpacesName("面试地点");
                appBlankSpacesLarge.setBlankSpacesValue(mTvInterviewAddress.getText().toString());
                AppBlankSpacesLargeActivity.show(ResumeSendInterviewNoticeFragment.this, ARGUMENT_REQUEST_CODE_INVITE_NOTIFY_PLACE, appBlankSpacesLarge);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvResumeInviteTemplete.setLayoutManager(linearLayoutManager);
        // Starts with no data; the template observer fills it through setNewData.
        mInterviewNoticeTempleteAdapter = new InterviewNoticeTempleteAdapter(null);
        mRvResumeInviteTemplete.setAdapter(mInterviewNoticeTempleteAdapter);
        mInterviewNoticeTempleteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The index is saved so a later reload keeps the same template checked.
                // notifyDataSetChanged rebinds every item, so the check state is redrawn across
                // the whole list.
                mPosition = position;
                mInterviewNoticeTempleteAdapter.setCheckPosition(position);
                mInterviewNoticeTempleteAdapter.notifyDataSetChanged();
                InterviewNoticeTemplete interviewNoticeTemplete = (InterviewNoticeTemplete) adapter.getData().get(position);
                //设置数据赋值
                mTvInterviewAddress.setText(interviewNoticeTemplete.getEntContactAddress());//面试地址；
                // Setting the text also fires the watcher above; the next line writes the same
                // length directly.
                mEditInterviewRequirement.setText(interviewNoticeTemplete.getEmailConten());
                //面试要求；
                mTvContentCount.setText(String.valueOf(interviewNoticeTemplete.getEmailConten().length()));//长度
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        //传递过来的简历投递记录
        ArrayList<ReceiverResume> telents = (ArrayList<ReceiverResume>) bundle.getSerializable("list_receiver_resumes");
        this.receiverResumes = telents;
        // When there is exactly one resume, its job name is shown. With several, the job row is
        // hidden and the address row gets 4dp top corners, because it becomes the top row.
        if (receiverResumes.size() == 1) {//当你选择了一个
            mTvInterviewJob.setText(receiverResumes.get(0).getJobName());
            mLLInterviewJobName.setVisibility(View.VISIBLE);
        } else {
            mLLInterviewAddress.getDelegate().setCornerRadius_TL(UIHelper.dpToPx(getContext(), 4));
            mLLInterviewAddress.getDelegate().setCornerRadius_TR(UIHelper.dpToPx(getContext(), 4));
            mLLInterviewJobName.setVisibility(View.GONE);
        }
        // Only the first resume's interview id is checked. A non-empty id switches the button to
        // modify mode here and selects the confirm path in the click handler below.
        if (!AppTextHelper.isEmpty(receiverResumes.get(0).getInterviewId())) {//已经发送过邀请处理
            mLLActionSend.setText("确认修改");
        }
        mLLActionSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date, time and address are all required; the requirement text may be left
                // empty.
                if (AppTextHelper.isEmpty(mTime) || AppTextHelper.isEmpty(mDate)) {
                    AppToastHelper.error("请选择面试日期");
                    return;
                }
                if (AppTextHelper.isEmpty(mTvInterviewAddress.getText().toString())) {
                    AppToastHelper.error("请选择面试地点");
                    return;
                }
                // The left button only dismisses the dialog. The right button dismisses it and
                // then sends the same arguments as the direct path.
                if (!AppTextHelper.isEmpty(receiverResumes.get(0).getInterviewId())) {
                    //修改面试需先确认取消原来的面试
                    AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());
                    appBaseConfirmDialog.content("平台将取消原来的面试，重新给求职者发送面试邀请");
                    appBaseConfirmDialog.btnText("我再想想", "确认修改");
                    appBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            appBaseConfirmDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            appBaseConfirmDialog.dismiss();
                            //确认修改
                            mViewModel.sendInterviewNotice(mDate, mTime, mTvInterviewAddress.getText().toString(), mEditInterviewRequirement.getText().toString(),
                                    receiverResumes);
                        }
                    });
                    appBaseConfirmDialog.show();
                } else {
                    mViewModel.sendInterviewNotice(mDate, mTime, mTvInterviewAddress.getText().toString(), mEditInterviewRequirement.getText().toString(),
                            receiverResumes);
                }
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getInterviewTempleteLiveData().observe(this, new Observer<ArrayList<InterviewNoticeTemplete>>() {
            @Override
            public void onChanged(ArrayList<InterviewNoticeTemplete> interviewNoticeTempletes) {
                // Reads the template at mPosition, so the list must be longer than that index.
                // After a reload, the template that was checked before is applied again.
                InterviewNoticeTemplete interviewNoticeTemplete = interviewNoticeTempletes.get(mPosition);
                mRvResumeInviteTemplete.setVisibility(View.VISIBLE);
                mInterviewNoticeTempleteAdapter.setCheckPosition(mPosition);
                mInterviewNoticeTempleteAdapter.setNewData(interviewNoticeTempletes);
                //设置数据赋值
                if (!AppTextHelper.isEmpty(interviewNoticeTemplete.getEntContactAddress()))
                    mTvInterviewAddress.setText(interviewNoticeTemplete.getEntContactAddress());//面试地址；
                if (!AppTextHelper.isEmpty(interviewNoticeTemplete.getEmailConten())) {
                    mEditInterviewRequirement.setText(interviewNoticeTemplete.getEmailConten());
                    mTvContentCount.setText(String.valueOf(interviewNoticeTemplete.getEmailConten().length()));//长度
                }
            }
        });
        mViewModel.getInterviewNotificeStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true result closes the host activity; false leaves the screen open for
                // another try.
                if (aBoolean)//发送成功
                {
                   getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first template request; its result reaches the observer in initLifeCycles.
        mViewModel.getInterviewTemplete();
    }

    /**
     * Assigned in initView, before any calendar callback can use it.
     */
    private AppCalendarAdapter mAppCalendarAdapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen changes nothing; each branch below acts only on its own request
        // code.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == ARGUMENT_REQUEST_CODE_INVITE_NOTIFY_PLACE) {
            // The key must match what the text entry screen puts in its result.
            String value = data.getStringExtra("blank_spaces_large_value");
            mTvInterviewAddress.setText(value);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_INVITE_NOTIFY_OHTER) {
            String value = data.getStringExtra("blank_spaces_large_value");
            mEditInterviewRequirement.setText(value);
            //面试要求；
            mTvContentCount.setText(String.valueOf(mEditInterviewRequirement.getText().toString().length()));//长度
        }

        // Returning from the editor reads no extras; it reloads the templates, and the observer
        // reapplies the one at mPosition.
        if (requestCode == ARGUMENT_REQUEST_CODE_INVITE_NOTIFY_TEMEPLETE)//修改的返回的结果
        {
           //重新请求
            mViewModel.getInterviewTemplete();
        }
    }
}
