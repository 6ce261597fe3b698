/*
 * Full-width bottom dialog listing coupons for the user to pick from. The caller sets the list and
 * a CouponSelect callback before the first show. onCreate sizes and styles the window, then
 * onViewCreated binds the list into an inner adapter. Tapping a coupon's use button hands that
 * coupon to the callback and closes the dialog, but only for coupons that are neither used nor
 * expired.
 */
package cn.zennovik.activity.ui.personal.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.EntCoupon;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.MultiplePageView;
import cn.stzp.framework.view.RvItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 优惠券列表
 */
public class CouponListDialog extends Dialog {
    RecyclerView mRecyclerView;
    MultiplePageView mMultiplePageView;
    /**
     * Read only in onViewCreated, which runs from onCreate on the first show. A list set after
     * that first show is not bound to the adapter.
     */
    ArrayList<EntCoupon> entCoupons;
    LinearLayoutManager mLayoutManager;
    PickCouponAdapter mBaseAdapter;
    CouponSelect mCouponSelect;

    public void setCouponListData(ArrayList<EntCoupon> entCoupons) {
        this.entCoupons = entCoupons;
    }

    public void setCouponSelect(CouponSelect couponSelect) {
        this.mCouponSelect = couponSelect;
    }

    public CouponListDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 设置window背景
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // 取消背景变暗
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getContext().getResources().getDisplayMetrics();
        // The real display size includes system bar areas; its width becomes the content view's
        // width in pixels.
        Point point = new Point();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRealSize(point);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM; // 显示在底部

        //设置对话框布局
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度占满
        params.height = WindowManager.LayoutParams.MATCH_PARENT;// 高度占满
        window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
        window.setAttributes(params);//设置生效

        // The content width is the display's real width in pixels, and the height fills the
        // window.
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.coupon_list_dialog, null), new ViewGroup.LayoutParams(point.x, ViewGroup.LayoutParams.MATCH_PARENT));
        // Runs right after setContentView, since the findViewById calls inside need the inflated
        // layout.
        onViewCreated();
    }


    public void onViewCreated() {
        mRecyclerView = findViewById(R.id.rv_list);

        findViewById(R.id.iv_activity_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // 关闭item刷新时的动画效果
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mLayoutManager = new LinearLayoutManager(getContext());
        mBaseAdapter = new PickCouponAdapter();

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mBaseAdapter);

        mBaseAdapter.setNewData(entCoupons);
        // Row spacing of 11dp, 11dp and 20dp, each converted to pixels.
        mRecyclerView.addItemDecoration(new RvItemDecoration(false, UIHelper.dpToPx(getContext(), 11), UIHelper.dpToPx(getContext(), 11), UIHelper.dpToPx(getContext(), 20)));

        mBaseAdapter.closeLoadAnimation();

        mMultiplePageView = findViewById(R.id.multiplepageview);


        // A row tap only stores the coupon in the adapter and redraws. Choosing a coupon happens
        // only through the use button.
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mBaseAdapter.setSelected(mBaseAdapter.getItem(position));
            }
        });
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                EntCoupon couponData = mBaseAdapter.getItem(position);
                // The use button is the only view convert registers for child clicks.
                if (view.getId() == R.id.ivUse) {

                    // BaseQuickAdapter's getItem returns null for a position outside the data, and
                    // this guards that case.
                    if (couponData == null) {
                        AppToastHelper.error("请选抵用券");
                    } else {
                        // Repeats the rule that decides the button's visibility, so a used or
                        // expired coupon neither reaches the callback nor closes the dialog.
                        if (!couponData.isIsUsed() && !couponData.isExpired()) {
                            if (mCouponSelect != null) {
                                mCouponSelect.onCouponSelect(couponData);
                            }
                            dismiss();
                        }

                    }
                }
            }
        });

    }


    /**
     * Draws rows the same way EntCouponListAdapter does, and also remembers the last tapped
     * coupon. The remembered coupon does not change how rows are drawn.
     */
    class PickCouponAdapter extends BaseQuickAdapter<EntCoupon, BaseViewHolder> {

        /**
         * Last coupon tapped by row click; null until a row is tapped.
         */
        private EntCoupon mCouponData;

        public void setSelected(EntCoupon couponData) {
            mCouponData = couponData;
            notifyDataSetChanged();
        }

        public EntCoupon getSelect() {
            return mCouponData;
        }

        public PickCouponAdapter() {
            super(R.layout.coupon_list_item_view);
        }

        @Override
        protected void convert(BaseViewHolder helper, EntCoupon item) {

            helper.setText(R.id.tvName, item.getTitle());
            helper.setText(R.id.tvDiscount, item.getDesc());
            helper.setText(R.id.tvDesc, item.getRemark());
            helper.setText(R.id.tvDate, String.format("有效期：%s", item.getExpire()));

            if (item.isIsUsed()) {
                helper.setGone(R.id.ivState, true);
                helper.setGone(R.id.ivUse, false);

                helper.setImageResource(R.id.ivState, R.drawable.ic_coupon_used);
            } else if (item.isExpired()) {
                helper.setGone(R.id.ivState, true);
                helper.setGone(R.id.ivUse, false);
                helper.setImageResource(R.id.ivState, R.drawable.ic_coupon_expired);
            } else {
                helper.setGone(R.id.ivState, false);
                helper.setGone(R.id.ivUse, true);
            }

            helper.addOnClickListener(R.id.ivUse);
        }

    }

    /**
     * Receives the coupon chosen through a row's use button.
     */
    public interface CouponSelect {

        void onCouponSelect(EntCoupon couponData);

    }

}
