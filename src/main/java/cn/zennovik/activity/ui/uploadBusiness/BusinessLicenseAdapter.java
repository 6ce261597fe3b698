/*
 * Binds each BusinessBean to a business_license_list_item row in a RecyclerView list. convert
 * first branches on PicType (1 gives the licence row, anything else the person-in-charge row),
 * then on Status: 2 reveals the details block, and any other value reveals the not-uploaded block
 * and styles the shared tv_status badge. Clicks on three child views are registered so the owner's
 * item-child click listener can tell them apart by id.
 */
package cn.zennovik.activity.ui.uploadBusiness;

import android.graphics.Color;
import android.widget.TextView;

import cn.zennovik.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

/**
 * 营业执照
 */
public class BusinessLicenseAdapter extends BaseQuickAdapter<BusinessBean, BaseViewHolder> {

    /**
     * Passes the list straight to BaseQuickAdapter along with the row layout, and the same layout
     * serves both kinds of record.
     */
    public BusinessLicenseAdapter(List<BusinessBean> data) {
        super(R.layout.business_license_list_item, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, BusinessBean item) {
        // The header label and its left icon are set on every bind, before Status decides which
        // block becomes visible.
        TextView textView = holder.getView(R.id.tv_ent_verify_type);
        if (item.getPicType() == 1) {
            textView.setText("营业执照认证");
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_business_license_verify_item, 0, 0, 0);
            // Status 2 fills the licence number and enterprise name from the bean, and no status
            // badge is styled on this path.
            if (item.getStatus() == 2) {
                holder.setVisible(R.id.ll_business_license_item, true);
                holder.setText(R.id.tv_business_license_number, item.getLicenseNumber());
                holder.setText(R.id.tv_ent_name, item.getEntName());
            } else {
                holder.setVisible(R.id.ll_dont_upload_item, true);
                // tv_status is taken as a RoundTextView because its stroke colour is set through
                // getDelegate(), which a plain TextView lacks.
                RoundTextView roundTextView = holder.getView(R.id.tv_status);
                // Status 0 hides the badge, and a status outside 0, 1 and 3 leaves the badge as
                // the bound view already had it.
                if (item.getStatus() == 0) {
                    holder.setVisible(R.id.tv_status, false);
                }
                if (item.getStatus() == 1) {
                    holder.setVisible(R.id.tv_status, true);
                    holder.setText(R.id.tv_status, "待审核");
                    // Passing 0 for every side clears any "not passed" icon a recycled row may
                    // still carry from a status-3 bind.
                    roundTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    roundTextView.setTextColor(Color.parseColor("#666666"));
                    roundTextView.getDelegate().setStrokeColor(Color.parseColor("#E9E9E9"));
                }
                if (item.getStatus() == 3) {
                    holder.setVisible(R.id.tv_status, true);
                    holder.setText(R.id.tv_status, "审核不通过");
                    roundTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upload_business_liscence_unpass, 0, 0, 0);
                    roundTextView.setTextColor(Color.parseColor("#FD7272"));
                    roundTextView.getDelegate().setStrokeColor(Color.parseColor("#FD7272"));
                }
            }
        } else {
            textView.setText("负责人认证");
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_identity_verify_item, 0, 0, 0);
            // The person-in-charge details block shows only the enterprise name, in its own
            // tv_ent_name2 view.
            if (item.getStatus() == 2) {
                holder.setVisible(R.id.ll_identity_item, true);
                holder.setText(R.id.tv_ent_name2, item.getEntName());
            } else {
                holder.setVisible(R.id.ll_dont_upload_item, true);
                RoundTextView roundTextView = holder.getView(R.id.tv_status);
                if (item.getStatus() == 0) {
                    holder.setVisible(R.id.tv_status, false);
                }
                if (item.getStatus() == 1) {
                    holder.setVisible(R.id.tv_status, true);
                    holder.setText(R.id.tv_status, "待审核");
                    roundTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    roundTextView.setTextColor(Color.parseColor("#666666"));
                    roundTextView.getDelegate().setStrokeColor(Color.parseColor("#666666"));
                }
                if (item.getStatus() == 3) {
                    holder.setVisible(R.id.tv_status, true);
                    holder.setText(R.id.tv_status, "审核不通过");
                    roundTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upload_business_liscence_unpass, 0, 0, 0);
                    roundTextView.setTextColor(Color.parseColor("#FD7272"));
                    roundTextView.getDelegate().setStrokeColor(Color.parseColor("#FD7272"));
                }
            }
        }
        // These are registered on every bind whatever the branch, so each of the three ids reports
        // clicks to the adapter's child-click listener.
        holder.addOnClickListener(R.id.ll_action_cat);
        holder.addOnClickListener(R.id.ll_action_cat2);
        holder.addOnClickListener(R.id.ll_item);
    }
}
