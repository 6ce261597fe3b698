/*
 * Binds live-room job cards from TimLiveRoomJobData: job and company names, salary, up to four
 * medal tags, education, experience and a company logo with a default placeholder. Two known
 * salary ranges are shortened to K notation before display. The medal FlowLayout is emptied and
 * rebuilt on every bind.
 */
package cn.zennovik.activity.ui.tim.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.tim.data.TimLiveRoomJobData;
import cn.stzp.framework.utils.AppCollectionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nex3z.flowlayout.FlowLayout;

public class TIMLiveJobAdapter extends BaseQuickAdapter<TimLiveRoomJobData, BaseViewHolder> {
    public TIMLiveJobAdapter() {
        super(R.layout.tim_live_job_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimLiveRoomJobData item) {
        helper.setText(R.id.tv_job_name, item.getJobName());
        helper.setText(R.id.tv_company_name, item.getEntName());

        String salary;
        // Only the exact strings 10000-15000 and 7000-10000 are shortened, to 10K-15K and 7K-10K;
        // any other range, such as 5000-7000, is shown unchanged.
        if ("10000-15000".equals(item.getSalary())) {
            salary = "10K-15K";
            helper.setText(R.id.tv_salary, salary);
        } else if ("7000-10000".equals(item.getSalary())) {
            salary = "7K-10K";
            helper.setText(R.id.tv_salary, salary);
        } else {
            helper.setText(R.id.tv_salary, item.getSalary());
        }


        FlowLayout tagFlowLayout = (FlowLayout) helper.getView(R.id.flow_layout);
        tagFlowLayout.removeAllViews();
        if (!AppCollectionHelper.isEmpty(item.getMedals())) {
            tagFlowLayout.setVisibility(View.VISIBLE);
            // More than four medals show the first four plus a ... chip, so six medals give five
            // chips; four or fewer are all shown.
            if (item.getMedals().size() > 4) {
                for (int i = 0; i < 4; i++) {
                    tagFlowLayout.addView(generateTagView((String) item.getMedals().get(i), tagFlowLayout));
                }
                tagFlowLayout.addView(generateTagView("...", tagFlowLayout));
            } else {
                for (String tag : item.getMedals()) {
                    tagFlowLayout.addView(generateTagView(tag, tagFlowLayout));
                }
            }
        } else {
            tagFlowLayout.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_job_learn_limited, item.getLearn());
        // The experience value gets a "经验" suffix unless it already contains it.
        String expr = item.getExpr();
        // A null experience fails the null check and goes through format, which prints it as null
        // followed by 经验.
        helper.setText(R.id.tv_exper_years, expr != null && expr.contains("经验")
                ? expr : String.format("%s经验", expr));

        ImageView avatar = helper.getView(R.id.iv_company_logo);
        GlideApp.with(mContext)
                .load(item.getEntLogo())
                .placeholder(R.drawable.ic_app_default_ent_logo)
                .into(avatar);
    }

    /**
     * The chip layout's root must be a TextView, since the result is cast to one; it is not
     * attached here, so the caller adds it.
     */
    protected View generateTagView(String tag, FlowLayout parent) {
        TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tim_live_job_flow_item, parent, false);
        view.setText(tag);

        return view;
    }
}
