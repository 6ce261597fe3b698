/*
 * Binds interview-notice records to list rows. Each row highlights the current keyword in the
 * candidate name and job title, and its look depends on the interview status text. A
 * candidate-refused status hides the status badge and the time block and shows the refuse marker.
 * Every other status colors the badge and shows the enterprise remark only when there is one. The
 * remaining methods use each record's check flag as a multi-select state: they test it, count it,
 * set it on every item, join the checked ids into one string, or drop the checked records from the
 * list.
 */
package cn.zennovik.activity.ui.resume.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.InterViewNotice;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.SpanableHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class InterviewNoticeAdapter2 extends BaseQuickAdapter<InterViewNotice, BaseViewHolder> {

    /**
     * Read on every bind. setKeyWord does not redraw, so visible rows keep the old highlight until
     * the caller notifies the adapter.
     */
    public String mKeyWord="";

    public InterviewNoticeAdapter2(List<InterViewNotice> data) {
        super(R.layout.interview_notify_item2, data);
    }

    public String getKeyWord() {
        return mKeyWord;
    }

    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }

    /**
     * Finds the first record whose getID() equals recordId, stores the new interview flag and
     * comment id on it, and redraws only that row. If no record matches, nothing changes.
     */
    public void updateInterviewStatus(int recordId, int commentId,boolean isInterview) {
        if(getData()==null||getData().size()<=0) return;
        for (int i = 0; i < getData().size(); i++) {
            InterViewNotice interViewNotice=getData().get(i);
            if(interViewNotice.getID()==recordId){
                interViewNotice.setIsInterview(isInterview);
                interViewNotice.setInterviewCommentId(commentId);
                refreshNotifyItemChanged(i);
                // Stops at the first match, so a later record with the same id is left untouched.
                break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, InterViewNotice item) {
        // The face is male unless getResSex() is 2. Glide shows it as the placeholder while the
        // picture loads.
        int faceRes = R.drawable.ic_app_default_male_face;
        if (item.getResSex() == 2) {
            faceRes = R.drawable.ic_app_default_female_face;
        }
        ImageView ivFace = helper.getView(R.id.iv_employee_face);
        Glide.with(mContext).load(item.getRes_Pic_Show())
                .transform(new CircleCrop())
                .placeholder(faceRes)
                .into(ivFace);
        //判断性别
        if (item.getResSex() == 2) {
            helper.setImageResource(R.id.iv_employee_sex, R.drawable.ic_gender_female);
        } else {
            helper.setImageResource(R.id.iv_employee_sex, R.drawable.ic_gender_male);
        }
        // The highlight color is the app primary color, and the job name below uses the same
        // highlighting.
        helper.setText(R.id.tv_employee_name, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), item.getJwName(), mKeyWord));
        // Date and extra date text are joined with one space, so values "A" and "B" give "A B".
        helper.setText(R.id.tv_time, String.format("%s %s", item.getIVDate(), item.getIVDateMore()));
        helper.setText(R.id.tv_visit_job, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), String.format("%s", item.getJobName()), mKeyWord));
        RoundTextView tvInterviewSate = helper.getView(R.id.tv_interview_state);
        tvInterviewSate.setText(item.getInterviewStatus());

        RoundLinearLayout llTime =helper.getView(R.id.ll_time);
        // The literal comes first so a null status compares false instead of throwing. In
        // BaseViewHolder, setGone(id, true) makes a view visible and false makes it gone, so this
        // branch shows the remark row and the refuse marker.
        if ("求职者拒绝".equals(item.getInterviewStatus())) {
            helper.setGone(R.id.ll_resume_remark, true);
            helper.setGone(R.id.tv_refuse, true);
            helper.setText(R.id.tv_resume_remark, item.getCancelReason());
            tvInterviewSate.setVisibility(View.GONE);
            llTime.setVisibility(View.GONE);
            // This line runs after the cancel reason is written, so the remark row displays
            // getStatusContent().
            helper.setText(R.id.tv_resume_remark, item.getStatusContent());
        }else{
            // Rows are recycled, so every view that the refused branch toggles is reset here.
            tvInterviewSate.setVisibility(View.VISIBLE);
            llTime.setVisibility(View.VISIBLE);
            helper.setGone(R.id.tv_refuse, false);
            // Only the exact status "已约面" gets the blue badge with white text. Every other status
            // gets the grey badge with dark text.
            if ("已约面".equals(item.getInterviewStatus())) {
                tvInterviewSate.getDelegate().setBackgroundColor(Color.parseColor("#096BF3"));
                tvInterviewSate.setTextColor(Color.parseColor("#ffffff"));
            }else{
                tvInterviewSate.getDelegate().setBackgroundColor(Color.parseColor("#F3F4F9"));
                tvInterviewSate.setTextColor(Color.parseColor("#333333"));
            }
            // The remark row is shown with a prefix only when enterprise content exists. Otherwise
            // it is hidden, so a recycled row never shows a stale remark.
            if(!AppTextHelper.isEmpty(item.getEntContent())){
                helper.setGone(R.id.ll_resume_remark, true);
                helper.setText(R.id.tv_resume_remark, String.format("备注：%s", item.getEntContent()));
            }else{
                helper.setGone(R.id.ll_resume_remark, false);
            }
        }

    }

    /**
     * An empty list returns false, so an empty screen never counts as all selected. Otherwise it
     * returns false at the first unchecked item, so three items with two checked give false.
     */
    public boolean getAllCheckState(){
        if(getData().isEmpty()) return false;
        for (InterViewNotice interViewNotice:getData()){
            if(!interViewNotice.getCheck()){
                return false;
            }
        }
        return true;
    }

    public int getCheckCount() {
        int checkCount = 0;
        for (InterViewNotice interViewNotice : getData()) {
            if (interViewNotice.getCheck()) {
                checkCount++;
            }
        }
        return checkCount;
    }

    /**
     * Sets the flag on every item without notifying the adapter, so the caller must refresh the
     * list to show the change.
     */
    public void changeCheckState(Boolean checkState){
        for (InterViewNotice interViewNotice:getData()){
            interViewNotice.setCheck(checkState);
        }
    }

    /**
     * Collects the checked items in list order and joins their getId() values with commas. Checked
     * ids 5 and 9 give "5,9", and with nothing checked the result is an empty string.
     */
    public String getCheckIds(){
        StringBuilder stringBuilder = new StringBuilder();
        List<InterViewNotice> selectedInterviewNoticeList = new ArrayList<>();
        for (InterViewNotice interViewNotice : getData()) {
            if (interViewNotice.getCheck()) {
                selectedInterviewNoticeList.add(interViewNotice);
            }
        }
        if (!selectedInterviewNoticeList.isEmpty()) {
            for (int i = 0; i < selectedInterviewNoticeList.size(); i++) {
                if (i == 0) {
                    stringBuilder.append(selectedInterviewNoticeList.get(i).getId());
                } else {
                    stringBuilder.append(",").append(selectedInterviewNoticeList.get(i).getId());
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Keeps only the unchecked items and passes the new list to setNewData, which replaces the
     * adapter's data. This method changes only the adapter's list.
     */
    public void deleteCheckIds(){
        List<InterViewNotice> newList=new ArrayList<>();
        for (InterViewNotice interViewNotice : getData()) {
            if (!interViewNotice.getCheck()) {
                newList.add(interViewNotice);
            }
        }
        setNewData(newList);
    }

}
