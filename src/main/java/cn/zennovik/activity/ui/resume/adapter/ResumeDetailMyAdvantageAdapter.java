/*
 * Binds one advantage string per row into a single text view and sets each string as it is.
 */
package cn.zennovik.activity.ui.resume.adapter;

import cn.zennovik.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeDetailMyAdvantageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ResumeDetailMyAdvantageAdapter(List<String> data) {
        super(R.layout.resume_detail_advantage_gradient_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_skill_example_flow_item, item);
    }
}
