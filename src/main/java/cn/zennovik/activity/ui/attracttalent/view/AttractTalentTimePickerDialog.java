/*
 * A bottom dialog for picking a start date and an end date with one shared year-month-day picker.
 * Each text field carries a Boolean view tag that marks it as the active field. The picker
 * callback, the clear button and the tab styling all read or set these tags. The preset values
 * (start, end and minimum) must be set through the setters before onViewCreated runs, because only
 * that method reads them. The confirm button passes both displayed strings to the registered
 * listener.
 */
package cn.zennovik.activity.ui.attracttalent.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zennovik.activity.R;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppTimeHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.picker.view.ResumeSearcherYMDTimeFilterView;
import cn.stzp.framework.widget.tip.dialog.BottomBaseDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class AttractTalentTimePickerDialog extends BottomBaseDialog<AttractTalentTimePickerDialog> {

    @BindView(R.id.ll_time_picker)
    ResumeSearcherYMDTimeFilterView mLLTimePicker;
    @BindView(R.id.ed_start_time)
    AppCompatTextView mTvStartTime;
    @BindView(R.id.ed_end_time)
    AppCompatTextView mTvEndTime;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Preset dates, read only inside onViewCreated. An empty or null value falls back to the date
     * that AppTimeHelper.getReduceDayDate(-1, dateFormat) returns. Changing these after the view
     * exists does not update the fields, and the getters return these presets rather than what the
     * user picked.
     */
    private String mStartTime;
    private String mEndTime;
    private String mMinTime;

    private OnTimePickerListener listener;

    public AttractTalentTimePickerDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.bidding_time_picker_dialog, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        // Every fallback date in this method is formatted with this yyyy/MM/dd pattern. Preset
        // strings are passed to the picker and fields exactly as given.
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        mLLTimePicker.setMaxDateString(AppTimeHelper.getReduceMonthDate2(-12));

        if (AppTextHelper.isEmpty(mMinTime)) {
            mLLTimePicker.setMinDateString(AppTimeHelper.getReduceDayDate(-1, dateFormat));
        } else {
            mLLTimePicker.setMinDateString(mMinTime);
        }
        if (AppTextHelper.isEmpty(mStartTime)) {
            mLLTimePicker.setSelectDateString(AppTimeHelper.getReduceDayDate(-1, dateFormat));
        } else {
            mLLTimePicker.setSelectDateString(mStartTime);
        }
        // The picker's minimum, maximum and selected date must all be set before build. Each tab
        // click below resets the selected date and calls build again, so the picker jumps to that
        // field's date.
        mLLTimePicker.build();
        // Writes the chosen date into whichever field's tag is true, and otherwise into the end
        // field. The tags are set just below, before the user can interact, and the Boolean cast
        // needs a non-null tag.
        mLLTimePicker.setOnTimeInfoSelectListener(new ResumeSearcherYMDTimeFilterView.OnTimeInfoSelectListener() {
            @Override
            public void onTimeInfoSelect(String time) {
                if ((boolean) mTvStartTime.getTag()) {
                    mTvStartTime.setText(time);
                } else {
                    mTvEndTime.setText(time);
                }
            }
        });


        // The start field begins as the active field, with the active color, and the end field
        // begins inactive with the grey color.
        mTvStartTime.setTag(true);
        if (AppTextHelper.isEmpty(mStartTime)) {
            mTvStartTime.setText(AppTimeHelper.getReduceDayDate(-1, dateFormat));
        } else {
            mTvStartTime.setText(mStartTime);
        }
        mTvStartTime.setTextColor(Color.parseColor("#ff096BF3"));
        // Makes start the active field and swaps the colors. It then points the picker at the
        // start text, or at the fallback date if the text was cleared.
        mTvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvStartTime.setTag(true);
                mTvStartTime.setTextColor(Color.parseColor("#ff096BF3"));
                mTvEndTime.setTag(false);
                mTvEndTime.setTextColor(Color.parseColor("#FFB7B7B7"));

                if (AppTextHelper.isEmpty(mTvStartTime.getText().toString())) {
                    mLLTimePicker.setSelectDateString(AppTimeHelper.getReduceDayDate(-1, dateFormat));
                } else {
                    mLLTimePicker.setSelectDateString(mTvStartTime.getText().toString());

                }
                mLLTimePicker.build();

            }
        });
        mTvEndTime.setTag(false);
        if (AppTextHelper.isEmpty(mEndTime)) {
            mTvEndTime.setText(AppTimeHelper.getReduceDayDate(-1, dateFormat));
        } else {
            mTvEndTime.setText(mEndTime);
        }
        mTvEndTime.setTextColor(Color.parseColor("#FFB7B7B7"));
        // Switching to the end field is refused while the start text is empty: a toast is shown
        // and the active field stays as it is. Otherwise the roles and colors swap and the picker
        // moves to the end text or the fallback date.
        mTvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppTextHelper.isEmpty(mTvStartTime.getText().toString())) {
                    AppToastHelper.show("请先选择开始时间");
                    return;
                }
                mTvStartTime.setTextColor(Color.parseColor("#FFB7B7B7"));
                mTvStartTime.setTag(false);
                mTvEndTime.setTextColor(Color.parseColor("#ff096BF3"));
                mTvEndTime.setTag(true);

                if (AppTextHelper.isEmpty(mTvEndTime.getText().toString())) {
                    mLLTimePicker.setSelectDateString(AppTimeHelper.getReduceDayDate(-1, dateFormat));
                } else {
                    mLLTimePicker.setSelectDateString(mTvEndTime.getText().toString());
                }
                mLLTimePicker.build();

            }
        });

        // Clears only the active field. A cleared field gets the fallback date back in the picker
        // the next time it is tapped, but its text stays empty until a date is picked.
        mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((boolean) mTvStartTime.getTag()) {
                    mTvStartTime.setText("");
                } else if ((boolean) mTvEndTime.getTag()) {
                    mTvEndTime.setText("");
                }
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Sends the raw field texts, which may be empty after a clear. No order check is done
        // here, and the dialog is not dismissed. Without a listener the click does nothing.
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startTime = mTvStartTime.getText().toString();
                String endTime = mTvEndTime.getText().toString();
                if (listener != null) {
                    listener.onTimeMillis(startTime, endTime);
                }
            }
        });
    }

    public void setMinTime(String minTime) {
        this.mMinTime = minTime;
    }

    public String getMinTime() {
        return mMinTime;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public void setStartTime(String startTime) {
        this.mStartTime = startTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public void setEndTime(String endTime) {
        this.mEndTime = endTime;
    }

    public void setOnTimePickerListener(OnTimePickerListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the start and end dates as the displayed strings, not as numeric times.
     */
    public interface OnTimePickerListener {
        void onTimeMillis(String start, String end);
    }

}
