/*
 * Binds each training entry's name, display date and content into a title, right-hand text and
 * subtitle, passing the values through without checks or formatting.
 */
package cn.zennovik.activity.ui.resume.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.ResumeDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeDetailTrainExprAdapter extends BaseQuickAdapter<ResumeDetailBean.TrainItem, BaseViewHolder> {

    public ResumeDetailTrainExprAdapter(List<ResumeDetailBean.TrainItem> data) {
        super(R.layout.resume_detail_train_expr_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeDetailBean.TrainItem item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_right, item.getShowDate());
        helper.setText(R.id.tv_sub_title, item.getContent());
    }
}
