/*
 * Lists payment methods in a single layout and marks as checked the row whose type equals the
 * externally set selected PayBean. Types 1 to 3 get a pay-per-show, per-click or per-resume title
 * and a price line. Each price line is built with SpanableHelper.setOrangeKeyWord, which receives
 * the full text and the price part as the keyword.
 */
package cn.zennovik.activity.ui.attracttalent.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.attracttalent.bean.PayBean;
import cn.stzp.framework.utils.SpanableHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AttractTalentCollectFeesMethodAdapter2 extends BaseQuickAdapter<PayBean, BaseViewHolder> {


    /**
     * Only stores the selection; rows show it when they are next bound, so the caller must trigger
     * a refresh.
     */
    public void setSelectPayBean(PayBean selectPayBean) {
        mSelectPayBean = selectPayBean;
    }

    PayBean mSelectPayBean;

    public AttractTalentCollectFeesMethodAdapter2() {
        super(R.layout.attract_talent_collect_fees_method_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayBean item) {
        // Matching is by type, not identity, so any bean with the same type counts as selected.
        // With no selection, every row shows the unchecked icon.
        if (mSelectPayBean != null && mSelectPayBean.getType() == item.getType()) {
            helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_app_list_item_check);
        } else {
            helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_app_list_item_no_check);
        }
        // A type other than 1 to 3 sets neither text, leaving whatever a recycled row held.
        switch (item.getType()) {
            case 1:
                helper.setText(R.id.tv_show_pay, "按展现付费");
                // For a price of 2 the full text is "2元/次展现" and the keyword passed is "2元".
                helper.setText(R.id.tv_show_pre_pay, SpanableHelper.setOrangeKeyWord(String.format("%s元/次展现", item.getSinglePrice()), String.format("%s元", String.valueOf(item.getSinglePrice()))));
                break;

            case 2:
                helper.setText(R.id.tv_show_pay, "按点击付费");
                helper.setText(R.id.tv_show_pre_pay, SpanableHelper.setOrangeKeyWord(String.format("%s元/次点击", item.getSinglePrice()), String.format("%s元", String.valueOf(item.getSinglePrice()))));
                break;

            case 3:
                helper.setText(R.id.tv_show_pay, "按简历付费");
                helper.setText(R.id.tv_show_pre_pay, SpanableHelper.setOrangeKeyWord(String.format("%s元/份", item.getSinglePrice()), String.format("%s元", String.valueOf(item.getSinglePrice()))));
                break;
        }
    }
}
