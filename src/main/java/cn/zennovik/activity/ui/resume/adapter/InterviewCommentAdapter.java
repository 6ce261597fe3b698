/*
 * Lists interview comments as InterviewCommentListData rows: avatar, name, time, job, attendance
 * status, optional comment text, and comma-separated tags drawn as a flow of tag views.
 * updateInterviewStatus lets a caller apply an edited comment to the matching row in place and
 * redraw only that row.
 */
package cn.zennovik.activity.ui.resume.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.InterviewCommentDataBean;
import cn.zennovik.activity.ui.resume.data.InterviewCommentListData;
import cn.stzp.framework.utils.AppTextHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.nex3z.flowlayout.FlowLayout;

public class InterviewCommentAdapter extends BaseQuickAdapter<InterviewCommentListData, BaseViewHolder> {

    public InterviewCommentAdapter() {
        super(R.layout.interview_comment_list_item, null);
    }

    /**
     * 更新评价
     */
    public void updateInterviewStatus(InterviewCommentDataBean jobInterview) {
        // Finds the first row whose job interview id equals the bean's, copies attendance, text,
        // tags and date onto it, and refreshes that row through refreshNotifyItemChanged. Later
        // rows with the same id and unmatched ids are left alone, and an empty list does nothing.
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                InterviewCommentListData interviewCommentListData = mData.get(i);
                if (interviewCommentListData.getJobInterviewId() == jobInterview.getJobInterviewId()){
                    interviewCommentListData.setInterview(jobInterview.isInterview());
                    interviewCommentListData.setExtra(jobInterview.getExtra());
                    interviewCommentListData.setTags(jobInterview.getTagStr());
                    interviewCommentListData.setAddTimeString(jobInterview.getIV_Date());
                    refreshNotifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, InterviewCommentListData item) {

        FlowLayout flowInterviewTags = helper.getView(R.id.flow_interview_tag);

        ImageView ivInterviewCommentAvatar = helper.getView(R.id.iv_interview_comment_avatar);
        TextView tvInterviewCommentName = helper.getView(R.id.tv_interview_comment_name);
        TextView tvInterviewCommentTime = helper.getView(R.id.tv_interview_comment_time);
        TextView tvInterviewJob = helper.getView(R.id.tv_interview_job);
        TextView tvInterviewComment = helper.getView(R.id.tv_interview_comment);
        RoundTextView tv_interview_status = helper.getView(R.id.tv_interview_comment_status);
        // Status defaults to "如约到面" and becomes "未如约到面" when isInterview() is false.
        String status = "如约到面";
        if (!item.isInterview()) {
            status = "未如约到面";
        }
        tv_interview_status.setText(status);
        // The avatar placeholder is the female default when getJwSex() is 2 and the male default
        // for any other value; the loaded image is cropped to a circle.
        GlideApp.with(mContext)
            .load(item.getJwPic())
            .placeholder(item.getJwSex() == 2 ? R.drawable.ic_app_default_female_face :R.drawable.ic_app_default_male_face)
            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
            .into(ivInterviewCommentAvatar);
        tvInterviewCommentName.setText(item.getJwName());
        tvInterviewCommentTime.setText(item.getAddTimeString());
        tvInterviewJob.setText(item.getJobName());
        // Comment text is hidden with GONE when empty, so it takes no space in the row.
        if (TextUtils.isEmpty(item.getExtra())) {
            tvInterviewComment.setVisibility(View.GONE);
        } else {
            tvInterviewComment.setVisibility(View.VISIBLE);
            tvInterviewComment.setText(item.getExtra());
        }
        // 添加评价标签
        if (flowInterviewTags.getChildCount() > 0) {
            // Clearing first is needed because recycled holders still carry the previous row's tag
            // views.
            flowInterviewTags.removeAllViews();
        }
        if (!AppTextHelper.isEmpty(item.getTags())) {
            // Splitting on commas and skipping empty pieces turns "a,,b" into two tags.
            for (String tag : item.getTags().split(",")) {
                if (AppTextHelper.isEmpty(tag)) {
                    continue;
                }
                // Inflated with the FlowLayout as parent but not attached, so the tag gets that
                // parent's layout params; addView then attaches it.
                TextView tagView = (TextView) LayoutInflater.from(mContext)
                    .inflate(R.layout.interview_comment_list_item_tag, flowInterviewTags, false);
                tagView.setText(tag);
                flowInterviewTags.addView(tagView);
            }
        }
    }
}
