/*
 * Binds a mixed RecyclerView list of received resumes, recommended resumes, a recommendation
 * header and an empty-state row, and manages the check flags used to select received resumes in
 * bulk. The constructor maps item types 1 to 4 to layouts, and convert sends each holder by view
 * type to the matching bind method, which casts the item to that type's bean class.
 * Received-resume rows highlight the shared search keyword in the name and the job title. The
 * selection helpers each filter getData() down to ReceiverResume entries and read or write their
 * check flags, so other item types never count toward selection.
 */
package cn.zennovik.activity.ui.resume.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.activity.ResumeRecommendActivity;
import cn.zennovik.activity.ui.resume.data.ReceiverResume;
import cn.zennovik.activity.ui.resume.data.RecommendResumeDataBean;
import cn.zennovik.activity.ui.resume.data.RecommendResumeHeaderBean;
import cn.zennovik.activity.view.stick.StickyAnyAdapter;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.SpanableHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.roundview.RoundTextView;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ResumeReceiverAdapter2 extends StickyAnyAdapter<BaseViewHolder> {

    /**
     * Search term highlighted in received-resume names and job titles. The setter triggers no
     * refresh, so a new value only shows in rows bound after it is set.
     */
    public String mKeyWord = "";

    public ResumeReceiverAdapter2(List<MultiItemEntity> data) {
            super(data);
            // An item's type must be one of these four ints for convert to choose a bind method: 1
            // is a received resume, 2 a recommended resume, 3 the recommendation header and 4 the
            // empty row.
            addItemType(1, R.layout.resume_receiver_item);
            addItemType(2, R.layout.resume_recommend_item2);
            addItemType(3, R.layout.resume_receiver_recommend_header);
            addItemType(4, R.layout.resume_receiver_empty_item);
    }

    public String getKeyWord() {
        return mKeyWord;
    }

    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The cast in each bind method depends on type 1 items being ReceiverResume, type 2
        // RecommendResumeDataBean and type 3 RecommendResumeHeaderBean. An unknown type binds
        // nothing.
        switch (helper.getItemViewType()) {
            case 1:
                bindResume(helper,item);
                break;
            case 2:
                bindRecommendResume(helper,item);
                break;
            case 3:
                bindRecommendHeader(helper,item);
                break;
            case 4:
                bindRecommendEmptyHeader(helper);
                break;
            default:
                break;
        }
    }

    private void bindResume(BaseViewHolder helper, MultiItemEntity item) {
        ReceiverResume resume = (ReceiverResume) item;

        // The per-row check box stays hidden in this list, because setGone with false sets the
        // view to GONE rather than INVISIBLE.
        helper.setGone(R.id.iv_app_list_item_check, false);
        helper.setText(R.id.tv_employee_name, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), resume.getJwName(), mKeyWord));
        int sourceId;
        // Sex code 2 selects the female placeholder and gender icon. Any other value falls back to
        // male.
        if (resume.getResSex() == 2) {
            sourceId = R.drawable.ic_app_default_female_face;
        } else {
            sourceId = R.drawable.ic_app_default_male_face;
        }
        ImageView imageView = helper.getView(R.id.iv_employee_face);
        Glide.with(mContext)
            .load(resume.getRes_Pic_Show())
            .transform(new CircleCrop())
            .placeholder(sourceId)
            .into(imageView);

        if (resume.getResSex() == 2) {
            helper.setImageResource(R.id.iv_employee_sex, R.drawable.ic_gender_female);
        } else {
            helper.setImageResource(R.id.iv_employee_sex, R.drawable.ic_gender_male);
        }

        // Age is hidden when its text is empty or "0". Otherwise a value such as "25" shows as
        // "25岁".
        if (AppTextHelper.isEmpty(resume.getResBirthdayStr()) || "0".equals(resume.getResBirthdayStr())) {
            helper.setGone(R.id.tv_employee_age, false);
        } else {
            helper.setText(R.id.tv_employee_age, String.format("%s岁", resume.getResBirthdayStr()));
            helper.setGone(R.id.tv_employee_age, true);
        }

        helper.setText(R.id.tv_apply_job_time_value, resume.getApplyDate());
        helper.setText(R.id.tv_apply_job_name_value, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), String.format("%s", resume.getJobName()), mKeyWord));

        helper.setText(R.id.tv_resume_remark, resume.getEntContent());
        // The remark row is shown only when the remark text is non-empty, so empty remarks leave
        // no blank gap.
        if (!AppTextHelper.isEmpty(resume.getEntContent())) {
            helper.setGone(R.id.ll_resume_remark, true);
        } else {
            helper.setGone(R.id.ll_resume_remark, false);
        }

        helper.addOnClickListener(R.id.iv_app_list_item_check);
        helper.addOnClickListener(R.id.ll_receiver_resume_item);

        // The state row is hidden first because holders are recycled. Without this, a row reused
        // from a resume with a status badge would keep the old badge. Only the two status strings
        // checked below turn the row back on, each with its own background color and its own time
        // or message text.
        helper.setGone(R.id.ll_receiver_resume_state, false);
        RoundTextView textView = (RoundTextView) helper.getView(R.id.tv_receiver_resume_state);
        if ("已通知面试".equals(resume.getIsSendStr())) {
            helper.setGone(R.id.ll_receiver_resume_state, true);
            textView.setText("通知面试");
            textView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext,R.color.app_primary_color));
            helper.setText(R.id.tv_receiver_resume_state_time,String.format("%s面试",resume.getInterviewDateStr()));
        }

        if ("已拒绝".equals(resume.getIsSendStr())) {
            helper.setGone(R.id.ll_receiver_resume_state, true);
            textView.setText("通知不合适");
            textView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext,R.color.app_third_primary_color));
            helper.setText(R.id.tv_receiver_resume_state_time,resume.getInterviewMess());
        }

        if (resume.isIsNew()) {
            helper.setGone(R.id.iv_new_msg_tip, true);
        } else {
            helper.setGone(R.id.iv_new_msg_tip, false);
        }

        // The show-source value is a comma-separated list. Two or more entries show both labels
        // whatever their text. A single entry shows only the label its text names, or neither
        // label. A value such as "," splits to an empty array and falls to the final inner branch,
        // which hides both labels.
        if (!AppTextHelper.isEmpty(resume.getShowSource())) {
            String[] mark = resume.getShowSource().split(",");

            if (mark.length > 1) {
                helper.setGone(R.id.tv_attract_talent_label , true);
                helper.setGone(R.id.tv_attract_talent_label2,true);
            } else if (mark.length > 0) {
                helper.setGone(R.id.tv_attract_talent_label , false);
                helper.setGone(R.id.tv_attract_talent_label2,false);
                if ("精准引才".equals(mark[0])) {
                    helper.setGone(R.id.tv_attract_talent_label , true);
                    helper.setGone(R.id.tv_attract_talent_label2,false);
                }
                if ("雇主视频".equals(mark[0])) {
                    helper.setGone(R.id.tv_attract_talent_label , false);
                    helper.setGone(R.id.tv_attract_talent_label2,true);
                }
            } else {
                helper.setGone(R.id.tv_attract_talent_label , false);
                helper.setGone(R.id.tv_attract_talent_label2,false);
            }
        } else {
            helper.setGone(R.id.tv_attract_talent_label , false);
            helper.setGone(R.id.tv_attract_talent_label2,false);
        }

    }

    private void bindRecommendResume(BaseViewHolder helper, MultiItemEntity item) {
        // The click is registered on the whole row, so taps are reported through the adapter's
        // child-click listener with this view's id.
        helper.addOnClickListener(R.id.ll_resume_recommend);

        RecommendResumeDataBean data = (RecommendResumeDataBean) item;

        int sourceId;
        if (data.getResSex() == 2) {
            sourceId = R.drawable.ic_app_default_female_face;
        } else {
            sourceId = R.drawable.ic_app_default_male_face;
        }
        ImageView imageView = helper.getView(R.id.iv_employee_face);

        // Glide shows the sex-based default face until the picture loads, and crops the result to
        // a circle.
        Glide.with(mContext)
            .load(data.getRes_Pic())
            .transform(new CircleCrop())
            .placeholder(sourceId)
            .into(imageView);

        if (data.getResSex() == 2) {
            helper.setImageResource(R.id.iv_employee_sex, R.drawable.ic_gender_female);
        } else {
            helper.setImageResource(R.id.iv_employee_sex, R.drawable.ic_gender_male);
        }

        helper.setText(R.id.tv_employee_name, data.getJwName());
        // The match score is cast to int, which truncates rather than rounds, so 87.9 shows as 87.
        helper.setText(R.id.tv_recommend_match, "匹配指数：" + (int)data.getMatchingCos());
        helper.setText(R.id.tv_employee_qualification, data.getLearn());
        helper.setText(R.id.tv_employee_work_age, data.getExprYears());
        helper.setText(R.id.tv_employee_city, data.getResWorkCityCn1());
        helper.setText(R.id.tv_employee_college, data.getResGSchool());
        helper.setText(R.id.tv_employee_recent_update, data.getBehavior());
        helper.setText(R.id.tv_employee_salary, data.getMoney());
        helper.setText(R.id.tv_employee_intent_job_value, data.getJobName());

        FlowLayout flowLayout = helper.getView(R.id.flow_layout);

        // Tags left by the item previously bound to this recycled holder are cleared before the
        // new ones are added.
        flowLayout.removeAllViews();
        if (!AppTextHelper.isEmpty(data.getBright_Spot())) {
            String[] tags = data.getBright_Spot().split(",");
            if (tags.length > 0) {
                flowLayout.setVisibility(View.VISIBLE);
                // Long tag lists are cut to the first four plus an ellipsis
                if (tags.length > 10) {
                    for (int i = 0; i < 4; i++) {
                        flowLayout.addView(generateTagView(tags[i], flowLayout));
                    }

                    flowLayout.addView(generateTagView("...", flowLayout));
                } else {
                    // Lists of one to ten tags are shown in full, so seven tags give seven chips.
                    // Eleven or more give tags 0 to 3 plus a "..." chip.
                    for (String tag : tags) {
                        flowLayout.addView(generateTagView(tag, flowLayout));
                    }
                }
            } else {
                flowLayout.setVisibility(View.GONE);
            }
        } else {
            flowLayout.setVisibility(View.GONE);
        }
    }

    private void bindRecommendEmptyHeader(BaseViewHolder helper){

    }


    private void bindRecommendHeader(BaseViewHolder helper, MultiItemEntity item){
        RecommendResumeHeaderBean data = (RecommendResumeHeaderBean)item;
        // The listener is set again on every bind and replaces the one from the previous item.
        // When the jump link is not wanted, setVisible with false makes it INVISIBLE, so it still
        // takes up its space.
        if (data.isShowJump) {
            helper.getView(R.id.ll_action_jump_recommend_resume_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResumeRecommendActivity.show(mContext);
                }
            });

            helper.setVisible(R.id.ll_action_jump_recommend_resume_more,true);
        } else {
            helper.setVisible(R.id.ll_action_jump_recommend_resume_more,false);
        }
    }

    /**
     * No position is reported as a header to StickyAnyAdapter, so nothing in this list sticks.
     */
    @Override
    public boolean isHeader(int position) {
        return false;
    }

    /**
     * Returns false for an empty list. Otherwise it returns true only when no received resume is
     * unchecked. If the list holds items but none is a ReceiverResume, the loop finds nothing
     * unchecked and the result is true.
     */
    public boolean getAllCheckState(){

        if (getData().isEmpty()) {
            return false;
        }

        List<ReceiverResume> listData = new ArrayList<>();
        for (MultiItemEntity entity : getData()) {
            if(entity instanceof ReceiverResume)  {
                listData.add((ReceiverResume) entity);
            }
        }
        for (ReceiverResume data : listData) {
            if (!data.getCheck()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Counts the checked received resumes. Recommended items and header items are never counted,
     * so with three checked resumes and any number of other rows the result is 3.
     */
    public int getCheckCount(){
        List<ReceiverResume> listData = new ArrayList<>();
        for (MultiItemEntity entity : getData()) {
            if(entity instanceof ReceiverResume)  {
                listData.add((ReceiverResume) entity);
            }
        }
        int checkCount = 0;
        for (ReceiverResume data : listData) {
            if (data.getCheck()) {
                ++checkCount;
            }
        }

        return checkCount;
    }

    /**
     * Sets the flag on every received resume. Only the model changes here, so the caller must
     * refresh the list before the views reflect the new state.
     */
    public void changeCheckState(Boolean state){
        List<ReceiverResume> listData = new ArrayList<>();
        for (MultiItemEntity entity : getData()) {
            if(entity instanceof ReceiverResume)  {
                listData.add((ReceiverResume) entity);
            }
        }
        for (ReceiverResume data : listData) {
            data.setCheck(state);
        }
    }

    /**
     * Builds a new list of the checked received resumes in display order. An empty result means
     * nothing is selected.
     */
    public ArrayList<ReceiverResume> getCheckData(){
        List<ReceiverResume> listData = new ArrayList<>();
        for (MultiItemEntity entity : getData()) {
            if(entity instanceof ReceiverResume)  {
                listData.add((ReceiverResume) entity);
            }
        }
        ArrayList<ReceiverResume> resume = new ArrayList<>();
        for (ReceiverResume data : listData) {
            if (data.getCheck())resume.add(data);
        }
        return resume;
    }

    /**
     * Checked resumes are gathered into a separate list first, and removal loops over that copy.
     * This way the adapter's own list is never changed while it is being iterated. Each one is
     * removed from getData() with List.remove. setNewData is then passed that same list so the
     * adapter rebinds without the deleted rows.
     */
    public void deleteCheckIds(){
        List<ReceiverResume> listData = new ArrayList<>();
        for (MultiItemEntity entity : getData()) {
            if(entity instanceof ReceiverResume)  {
                listData.add((ReceiverResume) entity);
            }
        }
        List<MultiItemEntity> data = getData();

        for (ReceiverResume resume : listData) {
            if (resume.getCheck()) {
                data.remove(resume);
            }
        }

        setNewData(data);
    }

    /**
     * Inflates one tag chip. Passing flowLayout as parent with attachToRoot false applies the
     * FlowLayout's layout params but leaves adding the view to the caller.
     */
    protected View generateTagView(String str, FlowLayout flowLayout) {

        final LayoutInflater mInflater = LayoutInflater.from(mContext);

        View tv;
        tv = mInflater.inflate(R.layout.recommend_resume_item_flow_item, flowLayout, false);
        TextView textView = (TextView) tv.findViewById(R.id.tv_app_job_item_flow_item);
        textView.setText(str);
        return tv;
    }


}
