/*
 * Bottom sheet in which the anchor starts and ends the explaining of one live room's products.
 * showDialog passes the live id in the arguments, initData loads the product list through the view
 * model, and an observer replaces the adapter's data with each list the view model publishes. A
 * tap on a row's button sends the next status to the view model. The row advances only when the
 * speak-job LiveData later emits that product's id, which the adapter's speakProduct applies.
 */
package cn.zennovik.activity.ui.live2.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.data.TIMLiveDisCountProduct;
import cn.zennovik.activity.ui.live2.adapter.TIMLiveAnchorProductAdapter;
import cn.zennovik.activity.ui.live2.viewmodel.TIMLiveEntViewModel;
import cn.stzp.framework.base.BaseBottomSheetDialogFragment;
import cn.stzp.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class TIMLiveEntAnchorProductsDialog extends BaseBottomSheetDialogFragment<TIMLiveEntViewModel> {
    public static final String ARGUMENT_INT_LIVE_ID = "live_id";
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    private String mLiveId;
    private TIMLiveAnchorProductAdapter mTIMLiveProductAdapter;

    /**
     * Shows a new instance under a fixed tag. A null liveId is stored as is, and initData then
     * requests with null.
     */
    public static void showDialog(FragmentManager fragmentManager, String liveId) {
        TIMLiveEntAnchorProductsDialog dialog = new TIMLiveEntAnchorProductsDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_INT_LIVE_ID, liveId);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "TIMLiveEntAnchorProductsDialog");
    }

    @Override
    protected int isFixHeight() {
        return (int) (UIHelper.getScreenHeight(getContext()) * 3f / 4);
    }

    @Override
    public void initView() {
        super.initView();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(mTIMLiveProductAdapter = new TIMLiveAnchorProductAdapter());
        mTIMLiveProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Status 0 requests 1 and status 1 requests 2, while a row already at 2 sends
                // nothing. The local status is left unchanged here.
                if (view.getId() == R.id.tvSpeak) {
                    TIMLiveDisCountProduct product = (TIMLiveDisCountProduct) mTIMLiveProductAdapter.getItem(position);
                    if (product.getExplainingStatus() == 0) {
                        mViewModel.speackProduct(product.getId(), 1);
                    } else if (product.getExplainingStatus() == 1) {
                        mViewModel.speackProduct(product.getId(), 2);
                    }
                }
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mLiveId = bundle.getString(ARGUMENT_INT_LIVE_ID);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Both observers are tied to this fragment's lifecycle, so they stop once it is destroyed.
        mViewModel.getTIMLiveDisCountProductLiveData().observe(this, new Observer<List<TIMLiveDisCountProduct>>() {
            @Override
            public void onChanged(List<TIMLiveDisCountProduct> timLiveDisCountProducts) {
                // Replaces the whole list, including any statuses the adapter advanced locally.
                mTIMLiveProductAdapter.setNewData(timLiveDisCountProducts);
            }
        });
        mViewModel.getSpeakJobLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer id) {
                // Carries only the product id; the adapter advances that row one step and closes
                // the row that was explaining before.
                mTIMLiveProductAdapter.speakProduct(id);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        mViewModel.getTIMLiveRoomDisCountProductList(mLiveId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tim_live_ent_anchor_products_dialog;
    }
}
