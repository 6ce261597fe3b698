/*
 * Lists PositionBean job names, each with an image that shows the bean's isChecked flag, and
 * toggles that flag when the row's content_layout is tapped.
 */
package cn.zennovik.activity.ui.resume.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.PositionBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InterestedFilterAdapter extends BaseQuickAdapter<PositionBean, BaseViewHolder> {

    public InterestedFilterAdapter(List<PositionBean> data) {
        super(R.layout.resume_item_interested_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PositionBean item) {
        helper.setText(R.id.tv_show_job_name, item.Job_Name);
        ImageView ivCheck = (ImageView) helper.getView(R.id.iv_interested);
        if (item.isChecked) {
            ivCheck.setImageResource(R.drawable.im_select);
        } else {
            ivCheck.setImageResource(R.drawable.im_unselect);
        }
        // The click flips isChecked and swaps the image directly, without notifying the adapter.
        // The listener is set again on every bind, so it captures this bind's item and ImageView.
        helper.setOnClickListener(R.id.content_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isChecked) {
                    item.isChecked = false;
                    ivCheck.setImageResource(R.drawable.im_unselect);
                } else {
                    item.isChecked = true;
                    ivCheck.setImageResource(R.drawable.im_select);
                }
            }
        });
    }
}
