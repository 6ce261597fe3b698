/*
 * Bottom dialog that shows one interview notice: the sender's photo and name, send time, job,
 * interview time, address and extra requirements. onCreateView inflates the layout and looks up
 * each view by id, and setData stores the notice. setUiBeforShow then copies the notice's fields
 * into those views, so it relies on both steps having happened. The close text dismisses the
 * dialog.
 */
package cn.zennovik.activity.ui.resume.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.InterViewNotice;
import cn.stzp.framework.widget.tip.dialog.BottomBaseDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * 这是用于面试通知弹出对话框，本次面试安排的详细说明
 */

public class InterviewNoticeDetailDialog extends BottomBaseDialog<InterviewNoticeDetailDialog> {

    /**
     * Plain fields filled by findViewById in onCreateView; they stay null before that runs.
     */
    TextView mTvEmployeeName;
    TextView mTvSendTime;
    TextView mTvJobName;
    TextView mTvInterviewTime;
    TextView mTvInterviewAddress;
    TextView mTvOtherRequirement;
    TextView mTvClose;
    ImageView mIvEmployeeFace;

    /**
     * Read by setUiBeforShow without a null check, so setData must be given a notice first.
     */
    InterViewNotice mInterViewNotice;


    public InterviewNoticeDetailDialog(Activity activity) {
        super(activity);
    }


    @Override
    public View onCreateView() {
       View inflate = View.inflate(mContext, R.layout.interview_notify_detail_dialog,
                null);
        mTvEmployeeName = inflate.findViewById(R.id.tv_employee_name);
        mTvSendTime = inflate.findViewById(R.id.tv_send_time);
        mTvJobName = inflate.findViewById(R.id.tv_job_name);
        mTvInterviewTime = inflate.findViewById(R.id.tv_interview_time);
        mTvInterviewAddress = inflate.findViewById(R.id.tv_interview_address);
        mTvOtherRequirement = inflate.findViewById(R.id.tv_other_requirement);
        mTvClose = inflate.findViewById(R.id.tv_close);
        mIvEmployeeFace = inflate.findViewById(R.id.iv_employee_face);
        return inflate;
    }

    public void setData(InterViewNotice InterViewNotice) {
        mInterViewNotice = InterViewNotice;
    }

    @Override
    public void setUiBeforShow() {
        int placeResource;
        // A sex value of 2 selects the female default face; any other value gets the male one.
        if (mInterViewNotice.getResSex() == 2) {
            placeResource = R.drawable.ic_app_default_female_face;
        } else {
            placeResource = R.drawable.ic_app_default_male_face;
        }
        // Glide crops the photo to a circle and shows the sex-based placeholder until the image
        // arrives.
        Glide.with(mContext).load(mInterViewNotice.getRes_Pic_Show())
                .transform(new CircleCrop()).placeholder(placeResource).into(mIvEmployeeFace);
        mTvEmployeeName.setText(mInterViewNotice.getJwName());
        mTvSendTime.setText(String.format("发送时间： %s", mInterViewNotice.getApplyDate()));
        mTvJobName.setText(mInterViewNotice.getJobName());
        // The date and its extra detail are joined with a single space.
        mTvInterviewTime.setText(mInterViewNotice.getIVDate()+" "+mInterViewNotice.getIVDateMore());
        mTvInterviewAddress.setText(mInterViewNotice.getIVAddr());
       mTvOtherRequirement.setText(mInterViewNotice.getIVMess());
       // Set on every call, replacing the previous listener rather than adding another.
       mTvClose.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               dismiss();
           }
       });
    }

}
