/*
 * Binds resume remarks as a stacked card list with a delete button per entry. Positions are
 * compared from 1, and the data size is taken as the last position, which fits one header row
 * ahead of the data. The first remark gets the recent marker, a placeholder and rounded top
 * corners, and the last gets rounded bottom corners.
 */
package cn.zennovik.activity.ui.resume.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.ResumeRemark;
import cn.stzp.framework.utils.AppTimeHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.RoundConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ResumeRemarkAdapter extends BaseQuickAdapter<ResumeRemark, BaseViewHolder> {

    public ResumeRemarkAdapter(List<ResumeRemark> data) {
        super(R.layout.resume_remark_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeRemark item) {

        // Only the first remark shows the placeholder and recent-state icon; all others show the
        // normal-state icon instead.
        if (helper.getAdapterPosition() == 1) {
            helper.setGone(R.id.placeholder, true);
            helper.setGone(R.id.iv_resume_remark_recently_state, true);
            helper.setGone(R.id.iv_resume_remark_normal_state, false);
        } else {
            helper.setGone(R.id.placeholder, false);
            helper.setGone(R.id.iv_resume_remark_recently_state, false);
            helper.setGone(R.id.iv_resume_remark_normal_state, true);
        }


        RoundConstraintLayout view = (RoundConstraintLayout) helper.getView(R.id.ll_resume_remark_item);
        // Corners are set on every bind, not just rounded once, because recycled holders would
        // otherwise keep a previous row's rounding. With a single remark, position 1 equals the
        // size and all four corners are rounded.
        view.getDelegate().setCornerRadius_TL(UIHelper.dpToPx(mContext, helper.getAdapterPosition() == 1 ? 5 : 0));
        view.getDelegate().setCornerRadius_TR(UIHelper.dpToPx(mContext, helper.getAdapterPosition() == 1 ? 5 : 0));
        view.getDelegate().setCornerRadius_BL(UIHelper.dpToPx(mContext, helper.getAdapterPosition() == getData().size() ? 5 : 0));
        view.getDelegate().setCornerRadius_BR(UIHelper.dpToPx(mContext, helper.getAdapterPosition() == getData().size() ? 5 : 0));


        helper.setText(R.id.tv_remark_content, item.getContent());
        // The post date is parsed as an ISO-like local timestamp, then shown as month-day in one
        // view and hour:minute in the other.
        Date date = AppTimeHelper.string2Date(item.getPostdate(), new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"));
        helper.setText(R.id.tv_remark_time, AppTimeHelper.date2String(date, new SimpleDateFormat("MM-dd")));
        helper.setText(R.id.tv_remark_time1, AppTimeHelper.date2String(date, new SimpleDateFormat("HH:mm")));

        // Delete clicks go through the child click callback, which must map the position back to
        // the remark.
        helper.addOnClickListener(R.id.iv_resume_remark_delete);
    }

}
