/*
 * Turns the comma-separated Medals codes into readable welfare chips. Each code is mapped through
 * GetKeyValueUtil's getFuli_fix table, empty results are skipped, and the rest are inflated into
 * the FlowLayout. The ll_welfare block is hidden when Medals is empty or splits into no parts.
 */
package cn.zennovik.activity.ui.job.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.bean.JobDetailBean;
import cn.zennovik.activity.util.GetKeyValueUtil;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;

import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;

public class JobDetailWelfareViewHolder extends BaseJobDetailViewHolder implements LifecycleObserver {


    @BindView(R.id.fl_job_detail_welfare_tag)
    FlowLayout mFlJobDetailWelfareTag;
    @BindView(R.id.ll_welfare)
    View mLLWelfare;

    public JobDetailWelfareViewHolder(Activity activity) {
        super(activity);
    }

    @Override
    public boolean setData(JobDetailBean model) {
        super.setData(model);


        if(!AppTextHelper.isEmpty(model.Medals))
        {
            ArrayList<String> vals = new ArrayList<>();
            // split drops trailing empty strings, so ",," gives an empty array and the block below
            // is hidden.
            String[] arrs = model.Medals.split(",");
            GetKeyValueUtil getKeyValueUtil = new GetKeyValueUtil();
            for (String val : arrs) {
                // There is one lookup per code, in order, so the chips appear in the same order as
                // the codes in Medals.
                vals.add(getKeyValueUtil.getFuli_fix().getKey(val));
            }

            // Old chips are cleared only on this branch. When Medals is empty they stay in the
            // FlowLayout, but the block is hidden.
            if(mFlJobDetailWelfareTag.getChildCount()>0)
                mFlJobDetailWelfareTag.removeAllViews();

            if(!AppCollectionHelper.isEmpty(vals))
            {
                for (String item : vals) {
                    // A code whose lookup gives empty text adds no chip.
                    if(!AppTextHelper.isEmpty(item))
                    {
                        View tag = LayoutInflater.from(mContext).inflate(R.layout.job_detail_welfare_item_blue, mFlJobDetailWelfareTag, false);
                        TextView tvWelfare = tag.findViewById(R.id.tv_welfare);
                        tvWelfare.setText(item);
                        mFlJobDetailWelfareTag.addView(tag);
                    }

                }
                mLLWelfare.setVisibility(View.VISIBLE);
            }
            else{
                mLLWelfare.setVisibility(View.GONE);
            }

        }
        else{
            mLLWelfare.setVisibility(View.GONE);
        }



        return true;
    }

    @Override
    protected void initView() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.job_detail_welfare_view;
    }
}
