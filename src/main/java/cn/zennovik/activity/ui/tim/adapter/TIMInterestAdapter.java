/*
 * Builds a candidate card for each TIMInterestMsg: portrait, gender icon, name, salary, education,
 * experience, job intent, work city, gold tags, and a line saying the person bookmarked one of
 * your jobs with the job name highlighted. Every field is rewritten on each bind, and the tag
 * container is cleared first, because rows are recycled. Tag chips come from generateTagView,
 * which inflates a separate item layout for each tag into the FlowLayout.
 */
package cn.zennovik.activity.ui.tim.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.tim.data.TIMInterestMsg;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.SpanableHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

public class TIMInterestAdapter extends BaseQuickAdapter<TIMInterestMsg, BaseViewHolder> {
    public TIMInterestAdapter(List<TIMInterestMsg> data) {
        super(R.layout.im_chat_item_interest_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMInterestMsg item) {

        //设置头像
        ImageView ivPortrait = ((ImageView) helper.getView(R.id.iv_employee_portrait));
        // A sex value of 2 picks the female default face, and any other value, including 0, picks
        // the male one; it serves only as the placeholder while the portrait loads.
        int defaultDrawable = item.getResSex() == 2 ? R.drawable.ic_app_default_female_face : R.drawable.ic_app_default_male_face;
        GlideApp.with(mContext).load(item.getResPicShow())
                .placeholder(defaultDrawable)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivPortrait);


        //设置性别
        ImageView ivSex = (ImageView) helper.getView(R.id.iv_employee_sex);
        // Same rule as the placeholder: 2 is female, everything else male.
        if (item.getResSex() == 2) {
            ivSex.setImageResource(R.drawable.ic_gender_female);
        } else {
            ivSex.setImageResource(R.drawable.ic_gender_male);
        }

        //设置名字
        helper.setText(R.id.tv_employee_name, item.getJwName());
        //设置薪资
        helper.setText(R.id.tv_employee_salary, item.getResMoneyCn());
        //设置学历
        helper.setText(R.id.tv_employee_qualification, item.getShowLearn());
        //设置工作经验
        if (item.getShowresExprYears().equals("无")) {
            // Only the exact value 无 gets the 经验 suffix, giving 无经验; every other value is shown as
            // it comes.
            helper.setText(R.id.tv_employee_work_age, String.format("%s经验", item.getShowresExprYears()));
        } else {
            helper.setText(R.id.tv_employee_work_age, item.getShowresExprYears());
        }

        //设置求职意向
        if (!AppTextHelper.isEmpty(item.getResJobtypeCn3())) {
            // The deepest filled level decides the format: with level 3 set, A, B and C become
            // 在找：A/B/C; level 2 alone gives 在找：A/B; otherwise only level 1 is shown.
            helper.setText(R.id.tv_employee_intent_job, String.format("在找：%s/%s/%s", item.getResJobtypeCn1(), item.getResJobtypeCn2(), item.getResJobtypeCn3()));
        } else if (!AppTextHelper.isEmpty(item.getResJobtypeCn2())) {
            helper.setText(R.id.tv_employee_intent_job, String.format("在找：%s/%s", item.getResJobtypeCn1(), item.getResJobtypeCn2()));
        } else {
            helper.setText(R.id.tv_employee_intent_job, String.format("在找：%s", item.getResJobtypeCn1()));
        }

        //设置地址
        if (!AppTextHelper.isEmpty(item.getResWorkcityCn3())) {
            // The boolean in setGone means visible here. The city line uses the deepest non-empty
            // level, so with only level 1 set it shows just that city, and with none set the view
            // is removed from the layout.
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

        //设置求职标签
        FlowLayout tagFlowLayout = (FlowLayout) helper.getView(R.id.tag_gold);
        // Clearing first stops tags from an earlier item piling up in a recycled row.
        tagFlowLayout.removeAllViews();
        if (!AppCollectionHelper.isEmpty(item.getJwGoldtag())) {
            tagFlowLayout.setVisibility(View.VISIBLE);
            for (String tag : item.getJwGoldtag()) {
                tagFlowLayout.addView(generateTagView(tag, tagFlowLayout));
            }
        } else {
            tagFlowLayout.setVisibility(View.GONE);
        }
        //设置操作文本
        helper.setText(R.id.tv_action, SpanableHelper.setBlueKeyWord(String.format("收藏了您的职位 %s", item.getJobName()), item.getJobName()));

    }

    /**
     * Inflates one gold-tag chip with the FlowLayout as parent but without attaching it, so it
     * gets the parent's layout params while the caller does the addView.
     */
    protected View generateTagView(String tag, FlowLayout parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_employee_info_gold_item, parent, false);
        ((TextView) view.findViewById(R.id.tv_app_employee_info_gold_item)).setText(tag);
        return view;
    }
}
