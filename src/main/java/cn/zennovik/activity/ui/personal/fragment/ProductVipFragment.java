/*
 * Shows a single VIP product and lets the user pay for it. getContentData asks the view model for
 * the product; the LiveData observer caches the item in mProductItem and fills the description,
 * four count fields and the price-per-unit text. The submit view opens the pay dialog with the
 * cached item, and a successful payment finishes the hosting activity.
 */
package cn.zennovik.activity.ui.personal.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.ProductItem;
import cn.zennovik.activity.ui.personal.dialog.AppProductPayDialog;
import cn.zennovik.activity.ui.personal.viewmodel.ProductViewModel;
import cn.stzp.framework.base.BaseDetailFragment;

public class ProductVipFragment extends BaseDetailFragment<ProductViewModel> {


    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvIMCount)
    TextView tvIMCount;
    @BindView(R.id.tvContactCount)
    TextView tvContactCount;
    @BindView(R.id.tvJobCount)
    TextView tvJobCount;
    @BindView(R.id.tvInviteCount)
    TextView tvInviteCount;
    @BindView(R.id.llSubmit)
    View llSubmit;

    /**
     * Null until the first LiveData emission; after that it is replaced on each emission and read
     * by the submit click.
     */
    ProductItem mProductItem;

    public static ProductVipFragment newInstance() {

        // The bundle stays empty because this fragment needs no arguments.
        Bundle args = new Bundle();

        ProductVipFragment fragment = new ProductVipFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        llSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppProductPayDialog appProductPayDialog = new AppProductPayDialog();
                appProductPayDialog.setPayCallback(new AppProductPayDialog.PayCallback() {
                    @Override
                    public void paySuccess(boolean success, String errorMsg) {
                        // Only success closes the activity; a failed payment leaves the screen as
                        // it is.
                        if (success) {
                            getActivity().finish();
                        }
                    }
                });
                // Passes the item cached at the time of the tap, so before the first emission the
                // dialog receives null.
                appProductPayDialog.setSelectData(mProductItem);
                appProductPayDialog.show(getChildFragmentManager(), "AppProductPayDialog");
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        ((ProductViewModel) mViewModel).getProductVipLiveData().observe(this, new Observer<ProductItem>() {
            @Override
            public void onChanged(ProductItem productItem) {
                // The item is cached first, so a later submit tap uses the most recent emission.
                mProductItem = productItem;
                tvSubTitle.setText(productItem.getDesc());
                // String.valueOf turns each count into text; an int passed straight to setText
                // would be taken as a string resource id.
                tvIMCount.setText(String.valueOf(productItem.getIMCount()));
                tvContactCount.setText(String.valueOf(productItem.getViewContactCount()));
                tvJobCount.setText(String.valueOf(productItem.getJobCount()));
                tvInviteCount.setText(String.valueOf(productItem.getSendInviteCount()));
                // Joins price and unit with a slash, for example the price text "30.00" and the
                // unit "month" give "30.00/month".
                tvPrice.setText(String.format("%s/%s", productItem.getNewPriceStr(), productItem.getUnit()));
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // The result comes back through getProductVipLiveData rather than as a return value.
        mViewModel.getProductVip();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.product_vip_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }
}
