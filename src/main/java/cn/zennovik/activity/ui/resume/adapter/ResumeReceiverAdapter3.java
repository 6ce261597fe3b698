/*
 * Binds a mixed resume list of four row kinds: received resumes (type 1), recommended resumes
 * (type 2), a recommendation header (type 3) and an empty placeholder row (type 4). convert picks
 * a bind method from the holder's view type. Only received resumes carry a check flag. The
 * selection helpers each filter the data list down to ReceiverResume items before reading or
 * writing that flag, so other row kinds never count toward selection. mKeyWord is shared by the
 * two highlighting calls in bindResume, and isHeader returns false for every position, so no row
 * is treated as sticky.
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

public class ResumeReceiverAdapter3 extends StickyAnyAdapter<BaseViewHolder> {

    /**
     * Read on every bind of a received resume, so a new keyword only shows on rows bound after it
     * is set.
     */
    public String mKeyWord = "";

    public String getKeyWord() {
        return mKeyWord;
    }

    public void setKeyWord(String mKeyWord) {
        this.mKeyWord = mKeyWord;
    }

    /**
     * Each code registered here has a matching case in convert; adding a row kind needs both a
     * layout here and a case there, or its rows are inflated but never filled.
     */
    public ResumeReceiverAdapter3(List<MultiItemEntity> data) {
        super(data);
        addItemType(1, R.layout.resume_receiver_item);
        addItemType(2, R.layout.resume_recommend_item2);
        addItemType(3, R.layout.resume_receiver_recommend_header);
        addItemType(4, R.layout.resume_receiver_empty_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int itemViewType = helper.getItemViewType();
        // Unknown view types fall to the empty default and are left as inflated.
        switch (itemViewType) {
            case 1:
                bindResume(helper, item);
                break;
            case 2:
                bindRecommendResume(helper, item);
                break;
            case 3:
                bindRecommendHeader(helper, item);
                break;
            case 4:
                bindRecommendEmptyHeader(helper);
                break;
            default:
                break;
        }
    }


    /**
     * The cast relies on every type 1 item being a ReceiverResume; any other class here throws
     * ClassCastException.
     */
    private void bindResume(BaseViewHolder helper, MultiItemEntity item) {

        ReceiverResume receiverResume = (ReceiverResume) item;

        if (receiverResume.getCheck()) {
            helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_app_list_item_check);
        } else {
            helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_app_list_item_no_check);
        }

        // Paints occurrences of mKeyWord inside the name in the app primary colour, so search
        // matches stand out.
        CharSequence name = SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), receiverResume.getJwName(), mKeyWord);
        helper.setText(R.id.tv_employee_name, name);

        int placeholderId;
        // Only a sex value of 2 selects the female assets; any other value, including 0, falls
        // back to the male ones, both here and for the gender icon below.
        if (receiverResume.getResSex() == 2) {
            placeholderId = R.drawable.ic_app_default_female_face;
        } else {
            placeholderId = R.drawable.ic_app_default_male_face;
        }
        ImageView employeeFace = helper.getView(R.id.iv_employee_face);
        // The sex-based placeholder shows until the photo loads, and CircleCrop makes both appear
        // as a round avatar.
        Glide.with(mContext)
                .load(receiverResume.getRes_Pic_Show())
                .transform(new CircleCrop())
                .placeholder(placeholderId)
                .into(employeeFace);

        if (receiverResume.getResSex() == 2) {
            helper.setImageResource(R.id.iv_employee_sex, R.drawable.ic_gender_female);
        } else {
            helper.setImageResource(R.id.iv_employee_sex, R.drawable.ic_gender_male);
        }

        // An empty birthday string or the literal "0" hides the age; otherwise a value of 28 is
        // shown as "28岁".
        if (AppTextHelper.isEmpty(receiverResume.getResBirthdayStr()) || "0".equals(receiverResume.getResBirthdayStr())) {
            helper.setGone(R.id.tv_employee_age, false);
        } else {
            helper.setText(R.id.tv_employee_age, String.format("%s岁", receiverResume.getResBirthdayStr()));
            helper.setGone(R.id.tv_employee_age, true);
        }

        helper.setText(R.id.tv_apply_job_time_value, receiverResume.getApplyDate());

        // Name and kind are joined as "name  (kind)" before highlighting, so the keyword can match
        // in either part.
        CharSequence jobName = SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), String.format("%s  (%s)", receiverResume.getJobName(), receiverResume.getJobKind()), mKeyWord);
        helper.setText(R.id.tv_apply_job_name_value, jobName);

        helper.setText(R.id.tv_resume_remark, receiverResume.getEntContent());

        // The remark text is set first and the whole remark row is then hidden when it is empty,
        // so no blank row is left.
        if (AppTextHelper.isEmpty(receiverResume.getEntContent())) {
            helper.setGone(R.id.ll_resume_remark, false);
        } else {
            helper.setGone(R.id.ll_resume_remark, true);
        }

        helper.setText(R.id.tv_employee_salary, receiverResume.getSalaryStr());

        // Both the check icon and the whole row report through the adapter's child click callback;
        // the listener tells them apart by view id.
        helper.addOnClickListener(R.id.iv_app_list_item_check);
        helper.addOnClickListener(R.id.ll_receiver_resume_item);

        // Holders are recycled, so the state row is reset to hidden and the badge to shown before
        // the checks below. Without this, a row could keep a state from the resume it showed
        // earlier. When neither status literal matches, the row stays hidden.
        helper.setGone(R.id.ll_receiver_resume_state, false);
        helper.setGone(R.id.tv_receiver_resume_state, true);
        RoundTextView stateView = helper.getView(R.id.tv_receiver_resume_state);
        // The interview status shows the badge in the primary colour with the interview date
        // followed by "面试".
        if ("已通知面试".equals(receiverResume.getIsSendStr())) {
            helper.setGone(R.id.ll_receiver_resume_state, true);
            stateView.setText("通知面试");
            stateView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            helper.setText(R.id.tv_receiver_resume_state_time, String.format("%s面试", receiverResume.getInterviewDateStr()));
        }

        // The rejected status uses the third primary colour and shows the interview message in
        // place of a date.
        if ("已拒绝".equals(receiverResume.getIsSendStr())) {
            helper.setGone(R.id.ll_receiver_resume_state, true);
            stateView.setText("通知不合适");
            stateView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_third_primary_color));
            helper.setText(R.id.tv_receiver_resume_state_time, receiverResume.getInterviewMess());
        }


        if (receiverResume.isIsNew()) {
            helper.setGone(R.id.iv_new_msg_tip, true);
        } else {
            helper.setGone(R.id.iv_new_msg_tip, false);
        }

        // The source field is a comma list. Two or more entries show both labels, and a single
        // entry shows only the label it names, or neither if it names neither. A string of commas
        // alone, such as ",", splits into zero entries and reaches the branch that hides both
        // labels.
        if (!AppTextHelper.isEmpty(receiverResume.getShowSource())) {
            String[] share = receiverResume.getShowSource().split(",");
            if (share.length > 1) {
                helper.setGone(R.id.tv_attract_talent_label, true);
                helper.setGone(R.id.tv_attract_talent_label2, true);
            } else if (share.length > 0) {
                helper.setGone(R.id.tv_attract_talent_label, false);
                helper.setGone(R.id.tv_attract_talent_label2, false);
                if ("精准引才".equals(share[0])) {
                    helper.setGone(R.id.tv_attract_talent_label, true);
                    helper.setGone(R.id.tv_attract_talent_label2, false);

                }

                if ("雇主视频".equals(share[0])) {
                    helper.setGone(R.id.tv_attract_talent_label, false);
                    helper.setGone(R.id.tv_attract_talent_label2, true);

                }
            } else {
                helper.setGone(R.id.tv_attract_talent_label, false);
                helper.setGone(R.id.tv_attract_talent_label2, false);
            }
        } else {
            helper.setGone(R.id.tv_attract_talent_label, false);
            helper.setGone(R.id.tv_attract_talent_label2, false);
        }

        // This runs last, so a deletion time overrides any interview or rejection state: the row
        // is shown, the badge is hidden and the time text is replaced.
        if (!AppTextHelper.isEmpty(receiverResume.getDel_Time())) {
            helper.setGone(R.id.ll_receiver_resume_state, true);
            helper.setGone(R.id.tv_receiver_resume_state, false);
            helper.setText(R.id.tv_receiver_resume_state_time, "删除时间：" + receiverResume.getDel_Time());
        }

    }

    /**
     * Fills a recommended resume row; the cast relies on type 2 items being
     * RecommendResumeDataBean.
     */
    private void bindRecommendResume(BaseViewHolder helper, MultiItemEntity item) {


        helper.addOnClickListener(R.id.ll_resume_recommend);

        RecommendResumeDataBean recommendResume = (RecommendResumeDataBean) item;
        int placeholderId;
        if (recommendResume.getResSex() == 2) {
            placeholderId = R.drawable.ic_app_default_female_face;
        } else {
            placeholderId = R.drawable.ic_app_default_male_face;
        }

        ImageView employeeFace = helper.getView(R.id.iv_employee_face);
        Glide.with(mContext)
                .load(recommendResume.getRes_Pic())
                .transform(new CircleCrop())
                .placeholder(placeholderId)
                .into(employeeFace);

        if (recommendResume.getResSex() == 2) {
            helper.setImageResource(R.id.iv_employee_sex, R.drawable.ic_gender_female);
        } else {
            helper.setImageResource(R.id.iv_employee_sex, R.drawable.ic_gender_male);
        }

        helper.setText(R.id.tv_employee_name, recommendResume.getJwName());

        // The (int) cast drops any fraction, so a score of 87.9 is shown as 87.
        helper.setText(R.id.tv_recommend_match, "匹配指数：" + (int) recommendResume.getMatchingCos());
        helper.setText(R.id.tv_employee_qualification, recommendResume.getLearn());
        helper.setText(R.id.tv_employee_work_age, recommendResume.getExprYears());
        helper.setText(R.id.tv_employee_city, recommendResume.getResWorkCityCn1());
        helper.setText(R.id.tv_employee_college, recommendResume.getResGSchool());
        helper.setText(R.id.tv_employee_recent_update, recommendResume.getBehavior());
        helper.setText(R.id.tv_employee_salary, recommendResume.getMoney());

        helper.setText(R.id.tv_employee_intent_job_value, recommendResume.getJobName());

        FlowLayout flowLayout = helper.getView(R.id.flow_layout);
        // Recycled holders still hold the previous item's tags, so they are cleared before new
        // ones are added.
        flowLayout.removeAllViews();

        if (!AppTextHelper.isEmpty(recommendResume.getBright_Spot())) {
            String keyword = recommendResume.getBright_Spot();
            String[] keywordArray = keyword.split(",");
            // A bright spot string of commas only yields an empty array here, and the tag area is
            // hidden.
            if (keywordArray.length > 0) {
                flowLayout.setVisibility(View.VISIBLE);
                // long tag lists are cut to the first few tags plus an ellipsis
                if (keywordArray.length > 10) {
                    // Counting: 12 tags become the first four plus "...", five views in all, while
                    // exactly 10 tags are all shown.
                    for (int i = 0; i < 4; i++) {
                        flowLayout.addView(generateTagView(keywordArray[i], flowLayout));
                    }
                    flowLayout.addView(generateTagView("...", flowLayout));
                } else {
                    for (String s : keywordArray) {
                        flowLayout.addView(generateTagView(s, flowLayout));
                    }
                }

            } else {
                flowLayout.setVisibility(View.GONE);
            }
        } else {
            flowLayout.setVisibility(View.GONE);
        }

    }


    /**
     * The jump link's listener is reassigned on every bind, replacing the previous one rather than
     * stacking.
     */
    private void bindRecommendHeader(BaseViewHolder helper, MultiItemEntity item) {
        RecommendResumeHeaderBean headerBean = (RecommendResumeHeaderBean) item;

        if (headerBean.isShowJump) {
            helper.getView(R.id.ll_action_jump_recommend_resume_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResumeRecommendActivity.show(mContext);
                }
            });
            // setVisible hides with INVISIBLE, so the link keeps its space in the header even when
            // hidden.
            helper.setVisible(R.id.ll_action_jump_recommend_resume_more, true);
        } else {
            helper.setVisible(R.id.ll_action_jump_recommend_resume_more, false);
        }

    }

    /**
     * The empty row's layout has nothing per item to bind.
     */
    private void bindRecommendEmptyHeader(BaseViewHolder helper) {

    }


    /**
     * Returns false for an empty list. It returns true when every received resume is checked,
     * which includes a list holding only other row kinds, since there is then nothing unchecked to
     * find.
     */
    public boolean getAllCheckState() {
        if (getData().isEmpty()) {
            return false;
        }

        List<ReceiverResume> receiverData = new ArrayList<>();
        for (MultiItemEntity multiItemEntity : getData()) {
            if (multiItemEntity instanceof ReceiverResume) {
                receiverData.add(((ReceiverResume) multiItemEntity));
            }
        }

        for (ReceiverResume receiverResume : receiverData) {
            if (!receiverResume.getCheck()) {
                return false;
            }
        }
        return true;
    }


    /**
     * Counts checked received resumes only; rows of other kinds are skipped.
     */
    public int getCheckCount() {
        List<ReceiverResume> receiverData = new ArrayList<>();
        for (MultiItemEntity multiItemEntity : getData()) {
            if (multiItemEntity instanceof ReceiverResume) {
                receiverData.add(((ReceiverResume) multiItemEntity));
            }
        }

        int checkCount = 0;
        for (ReceiverResume receiverResume : receiverData) {
            if (receiverResume.getCheck()) {
                checkCount++;
            }
        }
        return checkCount;
    }


    /**
     * Only the flags change; views keep their old check icons until the caller refreshes the list.
     */
    public void changeCheckState(Boolean check) {

        List<ReceiverResume> receiverData = new ArrayList<>();
        for (MultiItemEntity multiItemEntity : getData()) {
            if (multiItemEntity instanceof ReceiverResume) {
                receiverData.add(((ReceiverResume) multiItemEntity));
            }
        }

        for (ReceiverResume receiverResume : receiverData) {
            receiverResume.setCheck(check);
        }
    }

    /**
     * Returns a new list of the checked items in data order; the items are the same instances held
     * by the adapter.
     */
    public ArrayList<ReceiverResume> getCheckData() {

        List<ReceiverResume> receiverData = new ArrayList<>();
        for (MultiItemEntity multiItemEntity : getData()) {
            if (multiItemEntity instanceof ReceiverResume) {
                receiverData.add(((ReceiverResume) multiItemEntity));
            }
        }

        ArrayList<ReceiverResume> retIds = new ArrayList<ReceiverResume>();
        for (ReceiverResume receiverResume : receiverData) {
            if (receiverResume.getCheck()) {
                retIds.add(receiverResume);
            }
        }

        return retIds;
    }

    /**
     * Checked items are gathered into a separate list first and removed from the data list in a
     * second pass, so the data list is never changed while being iterated. setNewData with the
     * same list then refreshes every row.
     */
    public void deleteCheckIds() {

        List<ReceiverResume> receiverData = new ArrayList<>();
        for (MultiItemEntity multiItemEntity : getData()) {
            if (multiItemEntity instanceof ReceiverResume) {
                receiverData.add(((ReceiverResume) multiItemEntity));
            }
        }

        List<MultiItemEntity> multiItemEntities = getData();
        for (ReceiverResume receiverResume : receiverData) {
            if (receiverResume.getCheck()) {
                multiItemEntities.remove(receiverResume);
            }
        }

        setNewData(multiItemEntities);
    }


    /**
     * Inflated with attachToRoot false so the parent's layout params apply but the caller decides
     * when to add the view.
     */
    protected View generateTagView(String s, FlowLayout parent) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.recommend_resume_item_flow_item, parent, false);
        TextView m = v.findViewById(R.id.tv_app_job_item_flow_item);
        m.setText(s);
        return v;
    }

    /**
     * No position is a sticky header, so the sticky behaviour of the base adapter never pins a
     * row.
     */
    @Override
    public boolean isHeader(int pos) {
        return false;
    }


}
