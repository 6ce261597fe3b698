/*
 * Shows payment methods in three row layouts, chosen by each PayBean's item type: show, click and
 * resume deduction. The constants are both the registered view types and the values PayBean must
 * report. Each row shows a unit price with a yuan suffix and a checkbox mirroring the bean's
 * checked flag.
 */
package cn.zennovik.activity.ui.attracttalent.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.attracttalent.bean.PayBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AttractTalentCollectFeesMethodAdapter extends BaseMultiItemQuickAdapter<PayBean, BaseViewHolder> {

    /**
     * These values must equal what PayBean returns as its item type, since the base class looks up
     * the layout by that value.
     */
    public final static int SHOW_DEDUCTION = 1;
    public final static int CLICK_DEDUCTION = 2;
    public final static int RESUME_DEDUCTION = 3;

    public AttractTalentCollectFeesMethodAdapter() {
        // The list starts empty; addItemType must run before any row is created, or no layout
        // exists for the type.
        super(null);
        addItemType(SHOW_DEDUCTION, R.layout.attract_talent_collect_fees_method_time_item);
        addItemType(CLICK_DEDUCTION, R.layout.attract_talent_collect_fees_method_click_item);
        addItemType(RESUME_DEDUCTION, R.layout.attract_talent_collect_fees_method_resume_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayBean item) {

        // A view type outside the three constants matches no case, so such a row is inflated but
        // left unbound.
        switch (helper.getItemViewType()) {
            case SHOW_DEDUCTION:
                bindTimeItem(helper, item);
                break;

            case CLICK_DEDUCTION:
                bindClickItem(helper, item);
                break;

            case RESUME_DEDUCTION:
                bindResuemItem(helper, item);
                break;
        }
    }

    private void bindClickItem(BaseViewHolder helper, PayBean item) {
        // For a single price of 0.5 the text becomes "0.5元".
        helper.setText(R.id.tv_click_pre_pay, item.getSinglePrice() + "元");
        helper.setChecked(R.id.cb_select_click_pay, item.isChecked());
    }

    private void bindTimeItem(BaseViewHolder helper, PayBean item) {
        helper.setText(R.id.tv_show_pre_pay, item.getSinglePrice() + "元");
        helper.setChecked(R.id.cb_select_show_pay, item.isChecked());
    }

    /**
     * Writes into the same view ids as the show item, so the resume layout must define
     * tv_show_pre_pay and cb_select_show_pay for this binding to find them.
     */
    private void bindResuemItem(BaseViewHolder helper, PayBean item) {
        helper.setText(R.id.tv_show_pre_pay, item.getSinglePrice() + "元");
        helper.setChecked(R.id.cb_select_show_pay, item.isChecked());
    }
}
