/*
 * Fills one app_resume_item row for each SearchResume in the adapter's list. On every bind, each
 * optional view is set either shown or hidden, because BaseQuickAdapter reuses holders and a view
 * left alone would keep the state of an earlier resume. The intent-job text and the chat button
 * both read mKeyWord. updateResumRead refreshes each item's read and chat flags from two local
 * ObjectBox boxes, then redraws all rows.
 */
package cn.zennovik.activity.ui.home.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.dao.ResumeIMReadEntity;
import cn.zennovik.activity.dao.ResumeIMReadEntity_;
import cn.zennovik.activity.dao.ResumeReadEntity;
import cn.zennovik.activity.dao.ResumeReadEntity_;
import cn.zennovik.activity.ui.resume.data.ResumeArgsFilter;
import cn.zennovik.activity.ui.resume.data.SearchResume;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.SpanableHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.roundview.RoundTextView;
import com.nex3z.flowlayout.FlowLayout;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

public class HomeSpeculateResumeItemAdapter extends BaseQuickAdapter<SearchResume, BaseViewHolder> {
    /**
     * Turns each resume's numeric education code, looked up as a string, into the display text for
     * the qualification line.
     */
    ResumeArgsFilter mResumeArgsFilter = new ResumeArgsFilter();

    public HomeSpeculateResumeItemAdapter(List<SearchResume> data) {
        super(R.layout.app_resume_item, data);
    }

    /**
     * setKeyWord only assigns this field and triggers no redraw, so only rows bound afterwards see
     * a new value. The exact value "最新" hides the chat button on every row.
     */
    public String mKeyWord = "";

    public String getKeyWord() {
        return mKeyWord;
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    /**
     * In BaseViewHolder, setGone(id, true) makes a view VISIBLE and setGone(id, false) makes it
     * GONE. That is why each pair of branches below sets one state or the other.
     */
    @Override
    protected void convert(BaseViewHolder helper, SearchResume item) {
        ImageView iv_employee_portrait = helper.getView(R.id.iv_employee_portrait);
        // Only a sex value of 2 selects the female placeholder. Every other value, including 0,
        // falls back to the male one, and the gender icon below uses the same test.
        int defaultIcon;
        if (item.getResSex() == 2) {
            defaultIcon = R.drawable.ic_app_default_female_face;
        } else {
            defaultIcon = R.drawable.ic_app_default_male_face;
        }
        GlideApp.with(mContext)
                .load(item.mResPicShow)
                .placeholder(defaultIcon)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_employee_portrait);
        ImageView iv_employee_sex = helper.getView(R.id.iv_employee_sex);
        if (item.getResSex() == 2) {
            iv_employee_sex.setImageResource(R.drawable.ic_gender_female);
        } else {
            iv_employee_sex.setImageResource(R.drawable.ic_gender_male);
        }
        // setVisible hides with INVISIBLE rather than GONE, so the VIP label keeps its space
        // either way.
        if (item.isShowVipTag()) {
            helper.setVisible(R.id.iv_app_vip_label, true);
        } else {
            helper.setVisible(R.id.iv_app_vip_label, false);
        }
        //Jw_Tag1,2
        if (item.hasJwTag1()) {
            helper.setGone(R.id.tvJwTag1, true);
        } else {
            helper.setGone(R.id.tvJwTag1, false);
        }

        if (item.hasJwTag2()) {
            helper.setGone(R.id.tvJwTag2, true);
        } else {
            helper.setGone(R.id.tvJwTag2, false);
        }
        // The container is hidden only when neither tag is present, so an empty container takes no
        // space.
        if (!item.hasJwTag1() && !item.hasJwTag2()) {
            helper.setGone(R.id.ll_jwtag, false);
        } else {
            helper.setGone(R.id.ll_jwtag, true);
        }

        if (item.isShowNewTag()) {
            helper.setGone(R.id.tv_new, true);
        } else {
            helper.setGone(R.id.tv_new, false);
        }
        helper.setText(R.id.tv_employee_name, item.getJwName());
        helper.setText(R.id.tv_employee_salary, item.getResMoneyCn());
        helper.setText(R.id.tv_employee_age, item.getResBirthdayStr() + "岁");

        // The text is the filter's lookup result. A non-empty AcademicStructure is appended after
        // a "·", so lookup "A" with structure "B" reads "A·B".
        if (AppTextHelper.isEmpty(item.AcademicStructure)) {
            helper.setText(R.id.tv_employee_qualification, mResumeArgsFilter.getShowLearn().getKey(String.valueOf(item.mResLearn)));
        } else {
            helper.setText(R.id.tv_employee_qualification, mResumeArgsFilter.getShowLearn().getKey(String.valueOf(item.mResLearn)) + "·" + item.AcademicStructure);
        }

        if (!AppTextHelper.isEmpty(item.getRes_Self_Intro())) {
            helper.setText(R.id.tv_job_want, String.format("%s", item.getRes_Self_Intro().trim()));
            helper.setGone(R.id.tv_job_want, true);
        } else {
            helper.setGone(R.id.tv_job_want, false);
        }

        // Only the exact value "无" gets "经验" appended, giving "无经验". Any other text is shown
        // unchanged.
        if (item.getResExprCn().equals("无")) {
            helper.setText(R.id.tv_employee_work_age, String.format("%s经验", item.getResExprCn()));
        } else {
            helper.setText(R.id.tv_employee_work_age, item.getResExprCn());
        }

        // Uses the deepest filled job level. A non-empty third level joins all three with spaces,
        // else a non-empty second joins two, else the first stands alone, so A, B and an empty
        // third give "A B". The joined text, the primary colour and mKeyWord go to
        // SpanableHelper.setLightKeyWord, and its result becomes the view's text.
        if (!AppTextHelper.isEmpty(item.getResJobTypeCn3())) {
            helper.setText(R.id.tv_employee_intent_job, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color),
                    String.format("%s %s %s", item.getResJobTypeCn1(), item.getResJobTypeCn2(), item.getResJobTypeCn3()), mKeyWord));
        } else if (!AppTextHelper.isEmpty(item.getResJobTypeCn2())) {
            helper.setText(R.id.tv_employee_intent_job, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color),
                    String.format("%s %s", item.getResJobTypeCn1(), item.getResJobTypeCn2()), mKeyWord));
        } else {
            helper.setText(R.id.tv_employee_intent_job, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color),
                    String.format("%s", item.getResJobTypeCn1()), mKeyWord));
        }

        // Follows the same deepest-level rule joined by "/", so A, B and an empty third give
        // "A/B". The view is hidden only when all three levels are empty.
        if (!AppTextHelper.isEmpty(item.getResWorkcityCn3())) {
            helper.setGone(R.id.tv_city, true);
            helper.setText(R.id.tv_city, String.format("%s/%s/%s", item.getResWorkcityCn1(), item.getResWorkcityCn2(), item.getResWorkcityCn3()));
        } else if (!AppTextHelper.isEmpty(item.getResWorkcityCn2())) {
            helper.setGone(R.id.tv_city, true);
            helper.setText(R.id.tv_city, String.format("%s/%s", item.getResWorkcityCn1(), item.getResWorkcityCn2()));
        } else if (!AppTextHelper.isEmpty(item.getResWorkcityCn1())) {
            helper.setGone(R.id.tv_city, true);
            helper.setText(R.id.tv_city, String.format("%s", item.getResWorkcityCn1()));
        } else {
            helper.setGone(R.id.tv_city, false);
        }

        if (!AppTextHelper.isEmpty(item.RecentGraduate)) {
            helper.setText(R.id.tv_educational, item.RecentGraduate);
            helper.setGone(R.id.tv_educational, true);
        } else {
            helper.setGone(R.id.tv_educational, false);
        }

        if (item.getHasVideo() != 0) {
            helper.setGone(R.id.tv_resume_video, true);
        } else {
            helper.setGone(R.id.tv_resume_video, false);
        }

        if (item.getTopState()) {
            helper.setGone(R.id.tv_top, true);
        } else {
            helper.setGone(R.id.tv_top, false);
        }

        FlowLayout tag_gold = helper.getView(R.id.tag_gold);
        // The FlowLayout belongs to a recycled holder, so it must be cleared first. Without this,
        // tags from the previously bound resume would pile up with the new ones.
        tag_gold.removeAllViews();
        if (!AppCollectionHelper.isEmpty(item.getJwGoldTag())) {
            tag_gold.setVisibility(View.VISIBLE);
            for (String tag : item.getJwGoldTag()) {
                tag_gold.addView(generateTagView(tag, tag_gold));
            }
        } else {
            tag_gold.setVisibility(View.GONE);
        }
        // Both branches set text and both colours, so a reused button never keeps the other
        // state's look.
        RoundTextView roundTextView = helper.getView(R.id.ll_jump_im);
        if (item.isIMRead()) {
            helper.setText(R.id.ll_jump_im, "继续沟通");
            roundTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            roundTextView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            helper.setText(R.id.ll_jump_im, "打招呼");
            roundTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            roundTextView.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
        }
        // Registers the button as a child view, so taps reach the adapter's item-child click
        // listener instead of the row click.
        helper.addOnClickListener(R.id.ll_jump_im);
        // With "最新" the button is GONE on every row, although its click registration above still
        // runs.
        if ("最新".equals(mKeyWord)) {
            helper.setGone(R.id.ll_jump_im, false);
        } else {
            helper.setGone(R.id.ll_jump_im, true);
        }

        if (item.getIsEntRead()) {
            helper.setGone(R.id.tv_resume_read, true);
        } else {
            helper.setGone(R.id.tv_resume_read, false);
        }

        if (AppTextHelper.isEmpty(item.getJwLatestLoginStrNew())) {
            helper.setGone(R.id.tv_last_login, false);
        } else {
            helper.setGone(R.id.tv_last_login, true);
            helper.setText(R.id.tv_last_login, item.getJwLatestLoginStrNew());
        }

        // Shows at most the first two company entries, and only the first entry's date range
        // decides. If that range is empty, the whole block is hidden even when the second entry
        // has one. With a single entry the second line is hidden.
        if (!AppCollectionHelper.isEmpty(item.getShowCompanyList())) {
            helper.setGone(R.id.ll_work_expr, true);
            if (item.getShowCompanyList().size() > 1) {
                if (!AppTextHelper.isEmpty(item.getShowCompanyList().get(0).getDateRange())) {
                    helper.setText(R.id.tv_work_expr1, item.getShowCompanyList().get(0).getDateRange() + "\n" + item.getShowCompanyList().get(0).getCompanyJob());
                    helper.setText(R.id.tv_work_expr2, item.getShowCompanyList().get(1).getDateRange() + "\n" + item.getShowCompanyList().get(1).getCompanyJob());
                    helper.setGone(R.id.ll_work_expr1, true);
                    helper.setGone(R.id.ll_work_expr2, true);
                } else {
                    helper.setGone(R.id.ll_work_expr, false);
                }
            } else {
                if (!AppTextHelper.isEmpty(item.getShowCompanyList().get(0).getDateRange())) {
                    helper.setText(R.id.tv_work_expr1, item.getShowCompanyList().get(0).getDateRange() + "\n" + item.getShowCompanyList().get(0).getCompanyJob());
                    helper.setGone(R.id.ll_work_expr1, true);
                    helper.setGone(R.id.ll_work_expr2, false);
                } else {
                    helper.setGone(R.id.ll_work_expr, false);
                }
            }
        } else {
            helper.setGone(R.id.ll_work_expr, false);
        }
    }

    /**
     * Inflates with the FlowLayout as parent but attachToRoot false, so the caller must add the
     * returned view itself.
     */
    protected View generateTagView(String tag, FlowLayout flowLayout) {
        View goldTagView = LayoutInflater.from(mContext).inflate(R.layout.app_employee_info_gold_item, flowLayout, false);
        TextView tv_tag = goldTagView.findViewById(R.id.tv_app_employee_info_gold_item);
        tv_tag.setText(tag);
        return goldTagView;
    }

    /**
     * Both boxes open when the adapter is constructed, so ObjectBox.get() must already be set up
     * by then.
     */
    private Box<ResumeReadEntity> mBox = ObjectBox.get().boxFor(ResumeReadEntity.class);
    private Box<ResumeIMReadEntity> mImReadBox = ObjectBox.get().boxFor(ResumeIMReadEntity.class);

    /**
     * Checks only items whose flag is still false. For each, it looks for an entity whose resumeId
     * equals the item's JwSN and sets the flag when one exists, so a flag that is already true is
     * never cleared here. Each such item costs up to two queries on the calling thread.
     * notifyDataSetChanged then rebinds every row.
     */
    public void updateResumRead() {
        List<SearchResume> mDatas = getData();
        for (SearchResume item : mDatas) {
            if (!item.getIsEntRead()) {
                ResumeReadEntity query = mBox.query(ResumeReadEntity_.resumeId.equal(item.getJwSN())).build().findFirst();
                if (query != null) item.setEntRead(true);
                else item.setEntRead(false);
            }
            if (!item.isIMRead()) {
                ResumeIMReadEntity resumeIMReadEntity = mImReadBox.query(ResumeIMReadEntity_.resumeId.equal(item.getJwSN())).build().findFirst();
                if (resumeIMReadEntity != null) {
                    item.setIMRead(true);
                } else {
                    item.setIMRead(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new ArrayList of the same SearchResume objects. Adding to or removing from it
     * leaves the adapter's list alone, but changes to an item do show in the adapter. Null entries
     * fail instanceof and are dropped.
     */
    public ArrayList<SearchResume> getList() {
        List<SearchResume> data = getData();
        ArrayList<SearchResume> temp = new ArrayList<>();
        for (MultiItemEntity item : data) {
            if (item instanceof SearchResume) {
                temp.add((SearchResume) item);
            }
        }
        return temp;
    }

}
