/*
 * Binds an audience-side product row with a title, a description, an explain-state control and a
 * discount button. The explain-state control is driven by getExplainingStatus, and the discount
 * button by getStatus and isApply. Status 2 overrides both: it hides the explain control and greys
 * the discount button. Taps on both controls go to the adapter's item-child click listener, which
 * must decide what to do from the item's state.
 */
package cn.zennovik.activity.ui.live2.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.data.TIMLiveDisCountProduct;
import cn.stzp.framework.view.RoundGradientLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundLinearLayout;
import com.github.ybq.android.spinkit.SpinKitView;

public class TIMLiveAudienceProductAdapter extends BaseQuickAdapter<TIMLiveDisCountProduct, BaseViewHolder> {


    public TIMLiveAudienceProductAdapter() {
        super(R.layout.tim_live_audience_product_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMLiveDisCountProduct item) {
        helper.setText(R.id.tv_tim_live_product_title, item.getTitle());
        helper.setText(R.id.tv_tim_live_product_discount, item.getDescribe());
        RoundLinearLayout llTimLiveJobStateWrapper = helper.getView(R.id.ll_tim_live_job_state_wrapper);
        helper.addOnClickListener(R.id.ll_tim_live_job_state_wrapper);
        SpinKitView spinKitView = helper.getView(R.id.spin_kit);
        TextView tvTimLiveJobState = helper.getView(R.id.tv_tim_live_job_state);
        ImageView ivJobState = helper.getView(R.id.iv_tim_live_job_state);
        // Status 2 hides the explain control whatever the explaining status is.
        if (item.getStatus() == 2) {
            llTimLiveJobStateWrapper.setVisibility(View.GONE);
        } else {
            // Each branch sets visibility, background, text colour, spinner and icon together
            // because rows are recycled, and any view left untouched keeps the previous item's
            // look. An explaining status outside 0 to 2 matches no branch and leaves the row as it
            // was.
            if (item.getExplainingStatus() == 0) {//求讲解
                llTimLiveJobStateWrapper.setVisibility(View.VISIBLE);
                llTimLiveJobStateWrapper.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
                tvTimLiveJobState.setTextColor(Color.parseColor("#666666"));
                spinKitView.setVisibility(View.GONE);
                ivJobState.setVisibility(View.VISIBLE);
                ivJobState.setImageResource(R.drawable.ic_tim_live_job_state_normal);
                tvTimLiveJobState.setText("求讲解");
            } else if (item.getExplainingStatus() == 1) {//正在讲解
                llTimLiveJobStateWrapper.setVisibility(View.VISIBLE);
                llTimLiveJobStateWrapper.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
                tvTimLiveJobState.setTextColor(Color.parseColor("#FC5151"));
                // While explaining, the animated spinner replaces the static icon; the other two
                // states do the reverse.
                spinKitView.setVisibility(View.VISIBLE);
                ivJobState.setVisibility(View.GONE);
                tvTimLiveJobState.setText("正在讲解");
            } else if (item.getExplainingStatus() == 2) {//已讲解
                llTimLiveJobStateWrapper.setVisibility(View.VISIBLE);
                llTimLiveJobStateWrapper.getDelegate().setBackgroundColor(Color.parseColor("#CFCFCF"));
                tvTimLiveJobState.setTextColor(Color.parseColor("#FFFFFF"));
                spinKitView.setVisibility(View.GONE);
                ivJobState.setVisibility(View.VISIBLE);
                ivJobState.setImageResource(R.drawable.ic_tim_live_job_state_end);
                tvTimLiveJobState.setText("已讲解");
            }
        }
        RoundGradientLayout llDiscount = helper.getView(R.id.ll_action_discount);
        TextView tvDiscountApply = helper.getView(R.id.tv_action_discount);
        // The checks run in order, so status 2 wins over isApply, and an applied product in status
        // 2 still shows the status-2 label.
        if (item.getStatus() == 2) {
            tvDiscountApply.setText("暂未开始");
            // The grey states pass the same colour twice, while the available state passes two
            // different ones.
            llDiscount.getDelegate().setColor(Color.parseColor("#999999"), Color.parseColor("#999999"));
        } else if (item.isApply()) {
            tvDiscountApply.setText("已领取");
            llDiscount.getDelegate().setColor(Color.parseColor("#999999"), Color.parseColor("#999999"));
        } else {
            tvDiscountApply.setText("领取优惠");
            llDiscount.getDelegate().setColor(Color.parseColor("#328FE6"), Color.parseColor("#2EC0F0"));
        }
        // Registered in every state, including the grey ones, so the click handler must check
        // status and isApply itself.
        helper.addOnClickListener(R.id.ll_action_discount);
    }
}
