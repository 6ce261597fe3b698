/*
 * Shows one product category as a three-column grid of buyable items, with header texts, a
 * category icon and the price of the selected item, and opens a pay dialog for that selection. The
 * category string goes into the arguments in newInstance; initArguments reads it back and picks
 * the icon, and getContentData passes it to the view model. The view model's product LiveData,
 * observed in initLifeCycles, then fills the adapter and the header texts. Item clicks move the
 * adapter's selection and refresh the price, and a successful payment finishes the hosting
 * activity.
 */
package cn.zennovik.activity.ui.personal.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.ProductItem;
import cn.zennovik.activity.data.bean.ProductItemResponse;
import cn.zennovik.activity.ui.personal.adapter.ProductItemAdapter;
import cn.zennovik.activity.ui.personal.dialog.AppProductPayDialog;
import cn.zennovik.activity.ui.personal.viewmodel.ProductViewModel;
import cn.zennovik.activity.view.AppRvSpaceDecorator;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.RoundConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The views below are assigned by ProductSubFragment_ViewBinding, so they are null until binding
 * has run and again after unbind.
 */
public class ProductSubFragment extends BaseRvListNoRefreshAndMoreFragment<ProductViewModel> {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivProductIcon)
    ImageView ivProductIcon;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;

    @BindView(R.id.tvProductDesc)
    TextView tvProductDesc;
    @BindView(R.id.llSubmit)
    RoundConstraintLayout llSubmit;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    /**
     * Holds the value initArguments read from the arguments; getContentData later sends this same
     * value to getProduct.
     */
    private String mCategory;

    /**
     * The key "category" must match the one initArguments reads, or the fragment gets a null
     * category.
     */
    public static ProductSubFragment newInstance(String category) {

        Bundle args = new Bundle();
        args.putString("category", category);

        ProductSubFragment fragment = new ProductSubFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ProductItemAdapter();
    }

    @Override
    protected void initView() {
        super.initView();

        // The 3 given to the decorator matches the grid's span count on the next line, so change
        // both together if the column count changes.
        mRecyclerView.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(getContext(), 8), 3));
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductItemAdapter currentAdapter = (ProductItemAdapter) adapter;
                ProductItem productItem = currentAdapter.getItem(position);
                // The selection must be set before the price is read, because getSelectItem reads
                // the adapter's stored selection; the clicked adapter and mBaseAdapter are the
                // same object here, so reading the price first would show the previously selected
                // item.
                currentAdapter.setSelectIndex(position);
                tvPrice.setText(((ProductItemAdapter) mBaseAdapter).getSelectItem().getNewPriceStr());
            }
        });

        // The item handed to the dialog is whatever the adapter has selected at the moment of the
        // tap, not at setup time.
        llSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppProductPayDialog appProductPayDialog = new AppProductPayDialog();
                appProductPayDialog.setPayCallback(new AppProductPayDialog.PayCallback() {
                    @Override
                    public void paySuccess(boolean success, String errorMsg) {
                        // Only a successful payment closes the activity; on failure this callback
                        // does nothing and the screen stays open.
                        if (success) {
                            getActivity().finish();
                        }
                    }
                });
                appProductPayDialog.setSelectData(((ProductItemAdapter) mBaseAdapter).getSelectItem());
                // Showing through the child fragment manager ties the dialog to this fragment
                // rather than to the activity.
                appProductPayDialog.show(getChildFragmentManager(), "AppProductPayDialog");
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);

        mCategory = bundle.getString("category");

        // The category must be non-null here, since a switch on a null String throws
        // NullPointerException.
        switch (mCategory) {
            case "resumepack":
                ivProductIcon.setImageResource(R.drawable.ic_product_contact);
                break;
            case "refresh":
                ivProductIcon.setImageResource(R.drawable.ic_product_refresh);
                break;
            case "jobpack":
                ivProductIcon.setImageResource(R.drawable.ic_product_jobpack);
                break;
            case "invite":
                ivProductIcon.setImageResource(R.drawable.ic_product_invite);
                break;
            case "chatcard":
                ivProductIcon.setImageResource(R.drawable.ic_product_im);
                break;
            // An unknown category leaves the icon that the layout already shows.
            default:
                break;
        }
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        ((ProductViewModel) mViewModel).getProductLiveData().observe(this, new Observer<ProductItemResponse>() {
            @Override
            public void onChanged(ProductItemResponse response) {
                // setNewData replaces the whole list, so the price line below has to run after it
                // to read the selection against the new items.
                mBaseAdapter.setNewData(response.getProductList());
                tvTitle.setText(response.getTitle());
                tvSubTitle.setText(response.getDesc());
                tvProductDesc.setText(response.getIntro());
                tvPrice.setText(((ProductItemAdapter) mBaseAdapter).getSelectItem().getNewPriceStr());
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // The response is not returned here; it arrives later through the LiveData observed in
        // initLifeCycles.
        mViewModel.getProduct(mCategory);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.product_sub_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }
}
