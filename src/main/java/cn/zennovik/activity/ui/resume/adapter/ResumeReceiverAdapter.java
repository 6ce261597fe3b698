/*
 * Binds a mixed list of received resumes, recommended resumes, a recommend header and an empty row
 * into four layouts, and tracks which received resumes are checked for batch actions. The
 * constructor maps view types 1 to 4 to layouts, and convert sends each row to one bind method by
 * its view type; that method casts the item to the bean the type carries. The keyword field is
 * shared state read by every received-resume bind, so it must be set before the rows are redrawn.
 * The check helpers all filter getData() down to ReceiverResume items, so header, recommend and
 * empty rows never take part in checking, counting or deletion.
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

/**
 * Multi-type adapter on top of StickyAnyAdapter, whose isHeader override below reports no position
 * as a header.
 */
public class ResumeReceiverAdapter extends StickyAnyAdapter<BaseViewHolder> {

    /**
     * Text passed to SpanableHelper.setLightKeyWord with the primary color when binding names and
     * job lines; the empty default is what gets passed until setKeyWord is called.
     */
    public String mKeyWord = "";

    public ResumeReceiverAdapter(List<MultiItemEntity> list) {
        super(list);

        // An item's type must be one of these four numbers for convert to bind it; any other type
        // reaches the empty default branch and the row is left as inflated.
        addItemType(1, R.layout.resume_receiver_item);
        addItemType(2, R.layout.resume_recommend_item2);
        addItemType(3, R.layout.resume_receiver_recommend_header);
        addItemType(4, R.layout.resume_receiver_empty_item);
    }

    public String getKeyWord() {
        return mKeyWord;
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        switch (helper.getItemViewType()) {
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
        }
    }

    private void bindResume(BaseViewHolder helper, MultiItemEntity item) {

        // The cast relies on every type 1 item being a ReceiverResume; any other class here throws
        // ClassCastException.
        ReceiverResume dbResume = (ReceiverResume) item;

        // Rows are recycled, so both branches set an image; setting only the checked one would
        // leave a stale tick on reused rows.
        if (dbResume.getCheck()) {
            helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_app_list_item_check);
        } else {
            helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_app_list_item_no_check);
        }

        helper.setText(R.id.tv_employee_name, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), dbResume.getJwName(), mKeyWord));

        // A sex value of 2 picks the female placeholder; every other value, including 0 or unknown
        // codes, falls back to the male one.
        int placeholder2;
        if (dbResume.getResSex() == 2) {
            placeholder2 = R.drawable.ic_app_default_female_face;
        } else {
            placeholder2 = R.drawable.ic_app_default_male_face;
        }

        ImageView faceImageView = helper.getView(R.id.iv_employee_face);
        // The placeholder shows while the picture loads, and CircleCrop crops the loaded image to
        // a circle.
        Glide.with(mContext)
                .load(dbResume.getRes_Pic_Show())
                .transform(new CircleCrop())
                .placeholder(placeholder2)
                .into(faceImageView);

        if (dbResume.getResSex() == 2) {
            helper.setImageResource(R.id.iv_employee_sex, R.drawable.ic_gender_female);
        } else {
            helper.setImageResource(R.id.iv_employee_sex, R.drawable.ic_gender_male);
        }

        // Age is hidden when the birthday string is empty or exactly "0"; otherwise it is shown as
        // given plus the age suffix, e.g. "28" becomes "28岁".
        if (AppTextHelper.isEmpty(dbResume.getResBirthdayStr()) || "0".equals(dbResume.getResBirthdayStr())) {
            helper.setGone(R.id.tv_employee_age, false);
        } else {
            helper.setText(R.id.tv_employee_age, String.format("%s岁", dbResume.getResBirthdayStr()));
            helper.setGone(R.id.tv_employee_age, true);
        }

        // setGone(id, true) makes the view VISIBLE and false makes it GONE, so the top badge
        // appears only for items flagged as on top.
        if(dbResume.isOnTop()){
            helper.setGone(R.id.tv_apply_totop, true);
        }else {
            helper.setGone(R.id.tv_apply_totop, false);
        }


        helper.setText(R.id.tv_apply_job_time_value, dbResume.getApplyDate());
        // Job name and kind are joined with two spaces and brackets before highlighting, e.g.
        // "Sales" and "Full time" become "Sales  (Full time)".
        helper.setText(R.id.tv_apply_job_name_value,
                SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color),
                        String.format("%s  (%s)", dbResume.getJobName(), dbResume.getJobKind()),
                        mKeyWord)
        );
        helper.setText(R.id.tv_resume_remark, dbResume.getEntContent());

        // The remark row collapses when the content is empty, so no blank remark block takes
        // space.
        if (!AppTextHelper.isEmpty(dbResume.getEntContent())) {
            helper.setGone(R.id.ll_resume_remark, true);
        } else {
            helper.setGone(R.id.ll_resume_remark, false);
        }

        helper.setText(R.id.tv_employee_salary, dbResume.getSalaryStr());

        // Child click ids registered here are delivered to whatever item-child click listener the
        // host sets on the adapter, which is how check taps and row taps are told apart.
        helper.addOnClickListener(R.id.iv_app_list_item_check);
        helper.addOnClickListener(R.id.ll_receiver_resume_item);

        // The state row is hidden first because the row may be reused; only the two exact status
        // strings below reveal it again.
        helper.setGone(R.id.ll_receiver_resume_state, false);
        RoundTextView tvReceiverResumeState = helper.getView(R.id.tv_receiver_resume_state);
        // Comparisons are exact string matches, so any other status text, or null, keeps the state
        // row hidden.
        if ("已通知面试".equals(dbResume.getIsSendStr())) {
            helper.setGone(R.id.ll_receiver_resume_state, true);
            tvReceiverResumeState.setText("通知面试");
            tvReceiverResumeState.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            // Interview notices show the interview date followed by the interview suffix, e.g. a
            // date string "05-12 10:00" becomes "05-12 10:00面试".
            helper.setText(R.id.tv_receiver_resume_state_time, String.format("%s面试", dbResume.getInterviewDateStr()));
        }
        if ("已拒绝".equals(dbResume.getIsSendStr())) {
            helper.setGone(R.id.ll_receiver_resume_state, true);
            tvReceiverResumeState.setText("通知不合适");
            tvReceiverResumeState.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_third_primary_color));
            // Rejections reuse the same time line to show the interview message instead of a date.
            helper.setText(R.id.tv_receiver_resume_state_time, dbResume.getInterviewMess());
        }

        if (dbResume.isIsNew()) {
            helper.setGone(R.id.iv_new_msg_tip, true);
        } else {
            helper.setGone(R.id.iv_new_msg_tip, false);
        }

        // The source string is a comma-separated list of labels that decides which of two badges
        // show.
        if (!AppTextHelper.isEmpty(dbResume.getShowSource())) {
            String[] labels = dbResume.getShowSource().split(",");
            // Two or more labels show both badges regardless of their text, e.g. "精准引才,雇主视频"
            // splits into two and turns both on.
            if (labels.length > 1) {
                helper.setGone(R.id.tv_attract_talent_label, true);
                helper.setGone(R.id.tv_attract_talent_label2, true);
            } else if (labels.length > 0) {
                // Both badges are hidden first, then the single label turns on at most one of
                // them; an unrecognised label leaves both hidden.
                helper.setGone(R.id.tv_attract_talent_label, false);
                helper.setGone(R.id.tv_attract_talent_label2, false);
                if ("精准引才".equals(labels[0])) {
                    helper.setGone(R.id.tv_attract_talent_label, true);
                    helper.setGone(R.id.tv_attract_talent_label2, false);
                }
                if ("雇主视频".equals(labels[0])) {
                    helper.setGone(R.id.tv_attract_talent_label, false);
                    helper.setGone(R.id.tv_attract_talent_label2, true);
                }
            } else {
                // An array of length 0 comes from a string made only of commas, since split drops
                // trailing empty strings; e.g. "," gives no labels.
                helper.setGone(R.id.tv_attract_talent_label, false);
                helper.setGone(R.id.tv_attract_talent_label2, false);
            }
        } else {
            helper.setGone(R.id.tv_attract_talent_label, false);
            helper.setGone(R.id.tv_attract_talent_label2, false);
        }
    }

    private void bindRecommendResume(BaseViewHolder helper, MultiItemEntity item) {
        // Registered before the cast so taps on the whole recommend card reach the host's child
        // click listener.
        helper.addOnClickListener(R.id.ll_resume_recommend);

        RecommendResumeDataBean dbResume = (RecommendResumeDataBean) item;

        int placeholder;
        if (dbResume.getResSex() == 2) {
            placeholder = R.drawable.ic_app_default_female_face;
        } else {
            placeholder = R.drawable.ic_app_default_male_face;
        }

        ImageView faceImageView = helper.getView(R.id.iv_employee_face);
        Glide.with(mContext)
                .load(dbResume.getRes_Pic())
                .transform(new CircleCrop())
                .placeholder(placeholder)
                .into(faceImageView);

        if (dbResume.getResSex() == 2) {
            helper.setImageResource(R.id.iv_employee_sex, R.drawable.ic_gender_female);
        } else {
            helper.setImageResource(R.id.iv_employee_sex, R.drawable.ic_gender_male);
        }

        helper.setText(R.id.tv_employee_name, dbResume.getJwName());
        // The match value is cast to int, which truncates rather than rounds, e.g. 87.9 shows as
        // "匹配指数：87".
        helper.setText(R.id.tv_recommend_match, "匹配指数：" + (int)dbResume.getMatchingCos());
        helper.setText(R.id.tv_employee_qualification, dbResume.getLearn());
        helper.setText(R.id.tv_employee_work_age, dbResume.getExprYears());
        helper.setText(R.id.tv_employee_city, dbResume.getResWorkCityCn1());
        helper.setText(R.id.tv_employee_college, dbResume.getResGSchool());
        helper.setText(R.id.tv_employee_recent_update, dbResume.getBehavior());
        helper.setText(R.id.tv_employee_salary, dbResume.getMoney());
        helper.setText(R.id.tv_employee_intent_job_value, dbResume.getJobName());
        FlowLayout flowLayout = helper.getView(R.id.flow_layout);
        // The flow layout is cleared on every bind, since a recycled row would otherwise keep the
        // previous person's tags and add new ones after them.
        flowLayout.removeAllViews();

        if (!AppTextHelper.isEmpty(dbResume.getBright_Spot())) {
            String[] labels = dbResume.getBright_Spot().split(",");
            if (labels.length > 0) {
                flowLayout.setVisibility(View.VISIBLE);
                // More than ten tags: show only the first four followed by an ellipsis tag
                if (labels.length > 10) {
                    // Indexing 0 to 3 is in range because this branch needs more than ten labels;
                    // e.g. 12 labels give four tags plus "..." for five views, while exactly 10 go
                    // to the else branch and all show.
                    for (int i = 0; i < 4; i++) {
                        flowLayout.addView(generateTagView(labels[i], flowLayout));
                    }
                    flowLayout.addView(generateTagView("...", flowLayout));
                } else {
                    for (String label : labels) {
                        flowLayout.addView(generateTagView(label, flowLayout));
                    }
                }

            } else {
                flowLayout.setVisibility(View.GONE);
            }
        } else {
            flowLayout.setVisibility(View.GONE);
        }
    }

    private void bindRecommendHeader(BaseViewHolder helper, MultiItemEntity item) {
        RecommendResumeHeaderBean headBean = (RecommendResumeHeaderBean) item;
        // When the header asks for the jump, a fresh listener opening ResumeRecommendActivity is
        // set on each bind.
        if (headBean.isShowJump){
            helper.getView(R.id.ll_action_jump_recommend_resume_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResumeRecommendActivity.show(mContext);
                }
            });
            // setVisible hides with INVISIBLE rather than GONE, so the jump area keeps its space
            // when hidden.
            helper.setVisible(R.id.ll_action_jump_recommend_resume_more,true);
        }else {
            helper.setVisible(R.id.ll_action_jump_recommend_resume_more,false);
        }

    }

    private void bindRecommendEmptyHeader(BaseViewHolder helper) {
    }

    public boolean getAllCheckState() {
        // An empty adapter reports false, but a non-empty one holding no ReceiverResume at all
        // reports true, because the loop below finds no unchecked item.
        if (getData().isEmpty()) {
            return false;
        }
        List<ReceiverResume> dbResumeList = new ArrayList<>();
        for (MultiItemEntity item : getData()) {
            if (item instanceof ReceiverResume) {
                dbResumeList.add((ReceiverResume) item);
            }
        }
        for (ReceiverResume ap : dbResumeList) {
            if (!ap.getCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts checked ReceiverResume items only; e.g. three resumes with two checked plus a header
     * row gives 2.
     */
    public int getCheckCount() {
        List<ReceiverResume> dbResumeList = new ArrayList<>();
        for (MultiItemEntity item : getData()) {
            if (item instanceof ReceiverResume) {
                dbResumeList.add((ReceiverResume) item);
            }
        }
        int num = 0;
        for (ReceiverResume ap : dbResumeList) {
            if (ap.getCheck()) {
                num++;
            }
        }
        return num;
    }

    /**
     * Changes only the model flags; this method issues no adapter notification itself, so the row
     * icons update when the rows are next bound.
     */
    public void changeCheckState(Boolean checkState) {
        List<ReceiverResume> dbResumeList = new ArrayList<>();
        for (MultiItemEntity item : getData()) {
            if (item instanceof ReceiverResume) {
                dbResumeList.add((ReceiverResume) item);
            }
        }
        for (ReceiverResume ap : dbResumeList) {
            ap.setCheck(checkState);
        }
    }

    /**
     * Returns a new list of the checked resumes in adapter order; an empty list when none are
     * checked.
     */
    public ArrayList<ReceiverResume> getCheckData() {
        List<ReceiverResume> dbResumeList = new ArrayList<>();
        for (MultiItemEntity item : getData()) {
            if (item instanceof ReceiverResume) {
                dbResumeList.add((ReceiverResume) item);
            }
        }
        ArrayList<ReceiverResume> list = new ArrayList<>();
        for (ReceiverResume ap: dbResumeList) {
            if (ap.getCheck()) {
                list.add(ap);
            }
        }
        return list;
    }

    public void deleteCheckIds() {
        // Resumes are gathered into a separate list first so that removals below change getData()
        // without iterating over it at the same time, which would throw
        // ConcurrentModificationException.
        List<ReceiverResume> dbResumeList = new ArrayList<>();
        for (MultiItemEntity item : getData()) {
            if (item instanceof ReceiverResume) {
                dbResumeList.add((ReceiverResume) item);
            }
        }
        List<MultiItemEntity> list = getData();
        for (ReceiverResume ap : dbResumeList) {
            if (ap.getCheck()) {
                list.remove(ap);
            }
        }
        // The trimmed data list is handed back through setNewData so the adapter redraws without
        // the removed rows.
        setNewData(list);
    }

    /**
     * No row is reported as a header, so the sticky mechanism has no position to pin.
     */
    @Override
    public boolean isHeader(int position) {

        return false;
    }

    /**
     * Inflated with attachToRoot false so the caller can add the tag view to the flow layout
     * itself, in its chosen order.
     */
    protected View generateTagView(String title, FlowLayout parent) {
        View jobTagView = LayoutInflater.from(mContext).inflate(R.layout.recommend_resume_item_flow_item, parent, false);
        TextView tvJobItemTag = jobTagView.findViewById(R.id.tv_app_job_item_flow_item);
        tvJobItemTag.setText(title);
        return jobTagView;
    }

}
