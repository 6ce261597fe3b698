/*
 * Bottom sheet listing TIMLiveDisCountProduct items, with a product count in its title and a close
 * icon. Callers pass the list with setData before showing the sheet. onAttachedToWindow loads the
 * list into the adapter, fixes the list height and collapses the sheet to the peek height set in
 * onCreate. Row clicks go to an optional OnItemClick: the introduce area reports the product and
 * closes the sheet, and the discount area marks the product applied before reporting it.
 */
package cn.zennovik.activity.ui.live2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.data.TIMLiveDisCountProduct;
import cn.zennovik.activity.ui.live2.adapter.TIMLiveAudienceProductAdapter;
import cn.stzp.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class TIMLiveEntAudienceProductsDialog extends BottomSheetDialog {
    RecyclerView mRvLiveObject;
    TIMLiveAudienceProductAdapter mAdapter;
    /**
     * Starts as an empty list, but setData may replace it with null, which onAttachedToWindow
     * tolerates.
     */
    List<TIMLiveDisCountProduct> mDatas = new ArrayList<>();
    BottomSheetBehavior mBehavior;
    TextView mTvTimLiveProductNum;
    OnItemClick mOnItemClick;


    public TIMLiveEntAudienceProductsDialog(Context context) {
        super(context);
    }


    /**
     * The list is only read in onAttachedToWindow, so data set after the sheet is attached is not
     * shown until it is attached again.
     */
    public void setData(List<TIMLiveDisCountProduct> datas) {
        mDatas = datas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content is set before super.onCreate, and BottomSheetDialog wraps it in a container
        // whose design_bottom_sheet frame is looked up below to get the behavior.
        setContentView(R.layout.tim_live_ent_audience_products_dialog);
        super.onCreate(savedInstanceState);
        mRvLiveObject = findViewById(R.id.rv_tim_live_product);
        mTvTimLiveProductNum = findViewById(R.id.tv_tim_live_product_title_num);
        mRvLiveObject.setLayoutManager(new LinearLayoutManager(getContext()));
        findViewById(R.id.iv_tim_live_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mAdapter = new TIMLiveAudienceProductAdapter();
        mRvLiveObject.setAdapter(mAdapter);
        mBehavior = BottomSheetBehavior.from((FrameLayout) findViewById(R.id.design_bottom_sheet));
        int productItemHeight = UIHelper.dpToPx(getContext(), 78);
        // The peek height fits three 78 dp rows plus 48 dp: 3 × 78 + 48 = 282 dp, converted to
        // pixels.
        mBehavior.setPeekHeight(productItemHeight * 3 + UIHelper.dpToPx(getContext(), 48));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TIMLiveDisCountProduct timLiveDisCountProduct = (TIMLiveDisCountProduct) adapter.getData().get(position);
                if (view.getId() == R.id.ll_tim_live_job_state_wrapper) {
                    if (mOnItemClick != null) {
                        mOnItemClick.onIntroduceClick(timLiveDisCountProduct);
                    }
                    // Dismisses whether or not a listener is set.
                    dismiss();
                }
                if (view.getId() == R.id.ll_action_discount) {
                    // An applied or not yet started (status 2) product is ignored. Without a
                    // listener the product is left unapplied.
                    if (!timLiveDisCountProduct.isApply() && timLiveDisCountProduct.getStatus() != 2) {
                        if (mOnItemClick != null) {
                            // The flag is set and the list redrawn before the listener runs, so a
                            // second tap on the same row fails the isApply check above.
                            timLiveDisCountProduct.setApply(true);
                            mAdapter.notifyDataSetChanged();
                            mOnItemClick.onDiscountProductClick(timLiveDisCountProduct);
                        }
                    }

                }

            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mDatas != null && mDatas.size() > 0) {
            // Fixed at three 100 dp rows, 300 dp in all, but only when there is data; an empty or
            // null list leaves the height and title as they were.
            mRvLiveObject.getLayoutParams().height = UIHelper.dpToPx(getContext(), 100) * 3;
            mAdapter.setNewData(mDatas);
            // For example, four products give the title text (4).
            mTvTimLiveProductNum.setText(String.format("(%d)", mDatas.size()));
        }
        // Runs on every attach and relies on onCreate having set mBehavior, so reopening the same
        // dialog starts collapsed at the peek height.
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    public static interface OnItemClick {
        void onIntroduceClick(TIMLiveDisCountProduct item);

        void onDiscountProductClick(TIMLiveDisCountProduct item);
    }
}
