/*
 * Binds coupon records to list rows. Title, description, remark and expiry text come straight from
 * the coupon. Its used and expired flags pick either a status badge or a use button, and clicks on
 * that button go to the adapter's item-child click listener.
 */
package cn.zennovik.activity.ui.personal.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.EntCoupon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EntCouponListAdapter extends BaseQuickAdapter<EntCoupon, BaseViewHolder> {


    public EntCouponListAdapter() {
        super(R.layout.coupon_list_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntCoupon item) {

        helper.setText(R.id.tvName,item.getTitle());
        helper.setText(R.id.tvDiscount,item.getDesc());
        helper.setText(R.id.tvDesc,item.getRemark());
        helper.setText(R.id.tvDate,String.format("有效期：%s",item.getExpire()));

        // Used is checked before expired, so a coupon that is both shows the used badge. Only a
        // coupon that is neither gets the use button. Here setGone's flag means visible, so true
        // shows the view.
        if(item.isIsUsed()){
            helper.setGone(R.id.ivState,true);
            helper.setGone(R.id.ivUse,false);

            helper.setImageResource(R.id.ivState,R.drawable.ic_coupon_used);
        }else if(item.isExpired()){
            helper.setGone(R.id.ivState,true);
            helper.setGone(R.id.ivUse,false);
            helper.setImageResource(R.id.ivState,R.drawable.ic_coupon_expired);
        }else {
            helper.setGone(R.id.ivState,false);
            helper.setGone(R.id.ivUse,true);
        }

        // Registered on every bind, so whichever row a recycled holder shows, its use button
        // reports clicks.
        helper.addOnClickListener(R.id.ivUse);
    }

}
