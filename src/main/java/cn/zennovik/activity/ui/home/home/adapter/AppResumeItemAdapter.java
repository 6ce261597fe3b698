/*
 * Binds search-result resumes for a RecyclerView with two row types, resume cards and tip rows.
 * For each resume card, bindJob derives every label, tag and visibility from the SearchResume
 * fields; because rows are recycled, each branch sets both the shown and the hidden state. Read
 * state comes from a local ObjectBox table: updateResumRead fills the per-resume flag in the
 * background, and bindJob then shows or hides the read marker from that flag. getList hands
 * callers the resumes without the tip rows.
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
import cn.zennovik.activity.dao.ResumeReadEntity;
import cn.zennovik.activity.dao.ResumeReadEntity_;
import cn.zennovik.activity.ui.resume.data.ResumeArgsFilter;
import cn.zennovik.activity.ui.resume.data.SearchResume;
import cn.zennovik.activity.ui.resume.data.SearchResumeWorkExpr;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppExecutor;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.SpanableHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nex3z.flowlayout.FlowLayout;

import io.objectbox.Box;
import io.objectbox.query.Query;

import java.util.ArrayList;
import java.util.List;

public class AppResumeItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Holds the learn-level table used to turn a resume's numeric education code into display
     * text.
     */
    ResumeArgsFilter mResumeArgsFilter;
    /**
     * Text highlighted inside the intent-job line, empty by default; a change only shows in rows
     * bound afterward, such as after a notify.
     */
    public String mKeyWord;
    /**
     * ObjectBox store of read resumes, queried by updateResumRead.
     */
    private Box<ResumeReadEntity> mBox;


    public AppResumeItemAdapter(List<MultiItemEntity> data) {
        super(data);
        mResumeArgsFilter = new ResumeArgsFilter();
        mKeyWord = "";
        // Type 1 is a resume row and type 2 a tip row; convert dispatches on the same numbers, so
        // items must report one of them.
        addItemType(1, R.layout.app_resume_item);
        addItemType(2, R.layout.app_resume_tip_item);
        mBox = ObjectBox.get().boxFor(ResumeReadEntity.class);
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
                bindJob(helper, item);
                break;
            case 2:
                bindTip(helper, item);
                break;
        }
    }

    public void bindJob(BaseViewHolder helper, MultiItemEntity item) {

        // Type 1 rows are cast to SearchResume, so any item reporting type 1 must be one.
        SearchResume resume = (SearchResume) item;

        ImageView mImageFace = helper.getView(R.id.iv_employee_portrait);
        int loadFailureId;
        // A sex value of 2 selects the female placeholder; every other value, unknown ones
        // included, falls back to the male one.
        if (resume.getResSex() == 2) {
            loadFailureId = R.drawable.ic_app_default_female_face;
        } else {
            loadFailureId = R.drawable.ic_app_default_male_face;
        }
        // Loads the portrait cropped to a circle, showing the gender placeholder while it loads.
        GlideApp.with(mContext)
                .load(resume.mResPicShow)
                .placeholder(loadFailureId)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mImageFace);

        ImageView mImageSex = helper.getView(R.id.iv_employee_sex);
        if (resume.getResSex() == 2) {
            mImageSex.setImageResource(R.drawable.ic_gender_female);
        } else {
            mImageSex.setImageResource(R.drawable.ic_gender_male);
        }

        helper.setText(R.id.tv_employee_age, resume.getResBirthdayStr() + "岁");

        // The VIP badge and the read marker use setVisible, which keeps their space when hidden;
        // the other optional views use setGone, which shows the view on true and removes it from
        // layout on false.
        if (resume.isShowVipTag()) { //vip
            helper.setVisible(R.id.iv_app_vip_label, true);
        } else {
            helper.setVisible(R.id.iv_app_vip_label, false);
        }

        if (resume.hasJwTag1()) {
            helper.setGone(R.id.tvJwTag1, true);
        } else {
            helper.setGone(R.id.tvJwTag1, false);
        }

        if (resume.hasJwTag2()) {
            helper.setGone(R.id.tvJwTag2, true);
        } else {
            helper.setGone(R.id.tvJwTag2, false);
        }

        // The tag container is shown if at least one of the two tags is present and hidden only
        // when both are absent.
        if (resume.hasJwTag1() || resume.hasJwTag2()) {
            helper.setGone(R.id.ll_jwtag, true);
        } else {
            helper.setGone(R.id.ll_jwtag, false);
        }

        if (resume.isShowNewTag()) {
            helper.setGone(R.id.tv_new, true);
        } else {
            helper.setGone(R.id.tv_new, false);
        }

        helper.setText(R.id.tv_employee_name, resume.getJwName());

        helper.setText(R.id.tv_employee_salary, resume.getResMoneyCn());

        // The education text is the label getShowLearn().getKey returns for the code as a string,
        // with AcademicStructure joined by a bullet when that is not empty, e.g. label + "•" +
        // structure.
        if (AppTextHelper.isEmpty(resume.AcademicStructure)) {
            helper.setText(R.id.tv_employee_qualification, mResumeArgsFilter.getShowLearn().getKey(String.valueOf(resume.mResLearn)));
        } else {
            helper.setText(R.id.tv_employee_qualification, mResumeArgsFilter.getShowLearn().getKey(String.valueOf(resume.mResLearn)) + "•" + resume.AcademicStructure);
        }

        if (!AppTextHelper.isEmpty(resume.getRes_Self_Intro())) {
            // The self-introduction is trimmed of leading and trailing whitespace before display.
            helper.setText(R.id.tv_job_want, String.format("%s", resume.getRes_Self_Intro().trim()));
            helper.setGone(R.id.tv_job_want, true);
        } else {
            helper.setGone(R.id.tv_job_want, false);
        }

        // Only the exact text 无 gets 经验 appended, giving 无经验; any other experience text is shown
        // as is.
        if (resume.getResExprCn().equals("无")) {
            helper.setText(R.id.tv_employee_work_age, String.format("%s经验", resume.getResExprCn()));
        } else {
            helper.setText(R.id.tv_employee_work_age, resume.getResExprCn());
        }

        // Picks the deepest non-empty intent-job level and joins levels 1 to 3 with spaces, e.g.
        // Cn1 "A", Cn2 "B" and an empty Cn3 give "A B"; occurrences of mKeyWord are highlighted in
        // the primary color.
        if (!AppTextHelper.isEmpty(resume.getResJobTypeCn3())) {
            helper.setText(R.id.tv_employee_intent_job, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color),
                    String.format("%s %s %s", resume.getResJobTypeCn1(), resume.getResJobTypeCn2(), resume.getResJobTypeCn3()), mKeyWord));
        } else if (!AppTextHelper.isEmpty(resume.getResJobTypeCn2())) {
            helper.setText(R.id.tv_employee_intent_job, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color),
                    String.format("%s %s", resume.getResJobTypeCn1(), resume.getResJobTypeCn2()), mKeyWord));
        } else {
            helper.setText(R.id.tv_employee_intent_job, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color),
                    String.format("%s", resume.getResJobTypeCn1()), mKeyWord));
        }

        // Same cascade for work cities joined by slashes, e.g. A/B/C when the third level is set;
        // the view is hidden only when all three levels are empty.
        if (!AppTextHelper.isEmpty(resume.getResWorkcityCn3())) {
            helper.setGone(R.id.tv_city, true);
            helper.setText(R.id.tv_city, String.format("%s/%s/%s", resume.getResWorkcityCn1(), resume.getResWorkcityCn2(), resume.getResWorkcityCn3()));
        } else if (!AppTextHelper.isEmpty(resume.getResWorkcityCn2())) {
            helper.setGone(R.id.tv_city, true);
            helper.setText(R.id.tv_city, String.format("%s/%s", resume.getResWorkcityCn1(), resume.getResWorkcityCn2()));
        } else if (!AppTextHelper.isEmpty(resume.getResWorkcityCn1())) {
            helper.setGone(R.id.tv_city, true);
            helper.setText(R.id.tv_city, String.format("%s", resume.getResWorkcityCn1()));
        } else {
            helper.setGone(R.id.tv_city, false);
        }

        if (!AppTextHelper.isEmpty(resume.RecentGraduate)) {
            helper.setText(R.id.tv_educational, resume.RecentGraduate);
            helper.setGone(R.id.tv_educational, true);
        } else {
            helper.setGone(R.id.tv_educational, false);
        }

        // Any non-zero video flag shows the video label.
        if (resume.getHasVideo() != 0) {
            helper.setGone(R.id.tv_resume_video, true);
        } else {
            helper.setGone(R.id.tv_resume_video, false);
        }

        if (resume.getTopState()) {
            helper.setGone(R.id.tv_top, true);
        } else {
            helper.setGone(R.id.tv_top, false);
        }

        FlowLayout flowLayout = helper.getView(R.id.tag_gold);
        // Rows are recycled, so tags from the previous binding are removed before this resume's
        // tags are added; otherwise they would pile up.
        flowLayout.removeAllViews();
        if (!AppCollectionHelper.isEmpty(resume.getJwGoldTag())) {
            flowLayout.setVisibility(View.VISIBLE);
            for (String goldTag : resume.getJwGoldTag()) {
                flowLayout.addView(generateTagView(goldTag, flowLayout));
            }
        } else {
            flowLayout.setVisibility(View.GONE);
        }


        if (resume.getIsEntRead()) {
            helper.setVisible(R.id.tv_resume_read, true);
        } else {
            helper.setVisible(R.id.tv_resume_read, false);
        }

        if (AppTextHelper.isEmpty(resume.getJwLatestLoginStrNew())) {
            helper.setGone(R.id.tv_last_login, false);
        } else {
            helper.setGone(R.id.tv_last_login, true);
            helper.setText(R.id.tv_last_login, resume.getJwLatestLoginStrNew());
        }

        // With two or more entries, the first two are shown as date range over job title; with one
        // entry, only the first row is shown and the second is hidden. In both cases an empty date
        // range on the first entry hides the whole block.
        if (!AppCollectionHelper.isEmpty(resume.getShowCompanyList())) {
            helper.setGone(R.id.ll_work_expr, true);

            if (resume.getShowCompanyList().size() > 1) {

                if (!AppTextHelper.isEmpty(resume.getShowCompanyList().get(0).getDateRange())) {

                    helper.setText(R.id.tv_work_expr1, resume.getShowCompanyList().get(0).getDateRange() + "\n" + resume.getShowCompanyList().get(0).getCompanyJob());
                    helper.setText(R.id.tv_work_expr2, resume.getShowCompanyList().get(1).getDateRange() + "\n" + resume.getShowCompanyList().get(1).getCompanyJob());
                    helper.setGone(R.id.ll_work_expr1, true);
                    helper.setGone(R.id.ll_work_expr2, true);
                } else {
                    helper.setGone(R.id.ll_work_expr, false);
                }

            } else {
                if (!AppTextHelper.isEmpty(resume.getShowCompanyList().get(0).getDateRange())) {

                    helper.setText(R.id.tv_work_expr1, resume.getShowCompanyList().get(0).getDateRange() + "\n" + resume.getShowCompanyList().get(0).getCompanyJob());
                    helper.setGone(R.id.ll_work_expr1, true);
                    helper.setGone(R.id.ll_work_expr2, false);
                } else {
                    helper.setGone(R.id.ll_work_expr, false);
                }

            }


        } else {
            helper.setGone(R.id.ll_work_expr, false);
        }

        // Registers ll_item as a child click target, so its clicks reach the adapter's item-child
        // click listener.
        helper.addOnClickListener(R.id.ll_item);
    }

    /**
     * Inflates one gold-tag chip with the FlowLayout as parent for layout params but unattached,
     * since bindJob adds it itself.
     */
    protected View generateTagView(String goldTag, FlowLayout flowLayout) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_employee_info_gold_item, flowLayout, false);
        TextView tvGoldLabeletag = view.findViewById(R.id.tv_app_employee_info_gold_item);
        tvGoldLabeletag.setText(goldTag);
        return view;
    }

    /**
     * On a worker thread, each SearchResume not yet flagged as read is looked up by matching its
     * JwSN against ResumeReadEntity.resumeId; a hit sets the flag and a miss clears it. Resumes
     * already flagged are skipped, so this never turns a true flag false, and tip items are
     * ignored. The list is then redrawn on the UI thread, where view changes must happen.
     */
    public void updateResumRead() {
        AppExecutor.getInstance().runWorker(new Runnable() {
            @Override
            public void run() {

                for (MultiItemEntity multiItemEntity : getData()) {

                    if (multiItemEntity instanceof SearchResume) {

                        SearchResume resume = (SearchResume) multiItemEntity;
                        if (resume.getIsEntRead()) {
                            continue;
                        } else {
                            //从数据库中查询
                            Query<ResumeReadEntity> build = mBox.query(ResumeReadEntity_.resumeId.equal(resume.getJwSN())).build();
                            ResumeReadEntity mResumeReadEntity = build.findFirst();
                            if (mResumeReadEntity != null) {
                                resume.setEntRead(true);
                            } else {
                                resume.setEntRead(false);
                            }
                        }
                    }
                }
                AppExecutor.getInstance().runUI(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }


    public void bindTip(BaseViewHolder helper, MultiItemEntity item) {

    }

    /**
     * 获取数据
     */
    public ArrayList<SearchResume> getList() {
        // Copies only SearchResume items into a new list, dropping tip rows; removing from it
        // leaves the adapter's data untouched, though the elements are shared.
        ArrayList<SearchResume> data = new ArrayList<>();
        for (MultiItemEntity multiItemEntity : getData()) {
            if (multiItemEntity instanceof SearchResume) {
                data.add(((SearchResume) multiItemEntity));
            }
        }
        return data;
    }
}
