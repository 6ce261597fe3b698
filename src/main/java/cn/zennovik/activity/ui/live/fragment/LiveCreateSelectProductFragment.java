/*
 * Lists live-room products from LiveViewModel and sends the chosen one on to the pay screen.
 * initArguments stores the live id, and getContentData asks the view model for the product list.
 * The observer in initLifeCycles puts that list into the adapter created by getListAdapter. The
 * action button passes the adapter's current product and the live id to LiveCreatePayActivity and
 * then finishes this activity.
 */
package cn.zennovik.activity.ui.live.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.activity.LiveCreatePayActivity;
import cn.zennovik.activity.ui.live.adapter.LiveProductAdapter;
import cn.zennovik.activity.ui.live.viewmodel.LiveViewModel;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class LiveCreateSelectProductFragment extends BaseRvListNoRefreshAndMoreFragment<LiveViewModel> {
    @BindView(R.id.tvAction)
    TextView mTvAction;
    LiveProductAdapter mProductAdapter;
    long mLiveId;

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.live_create_select_product_fragment;
    }

    public static LiveCreateSelectProductFragment newInstance(Bundle argument) {
        LiveCreateSelectProductFragment liveCreateSelectProductFragment = new LiveCreateSelectProductFragment();
        liveCreateSelectProductFragment.setArguments(argument);

        return liveCreateSelectProductFragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Kept in a field because the list observer and the action button must both use this same
        // adapter instance.
        mProductAdapter = new LiveProductAdapter();

        return mProductAdapter;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvAction.setOnClickListener(v -> {
            // Finishing here means pressing back on the pay screen does not return to this list.
            LiveCreatePayActivity.show(getActivity(), mProductAdapter.getProduct(), mLiveId);
            getActivity().finish();
        });
    }

    @Override
    protected void initArguments(Bundle argument) {
        super.initArguments(argument);
        // Becomes 0 if the "live_id" argument is missing.
        mLiveId = argument.getLong("live_id");
    }

    @Override
    protected void initLifeCycles(Lifecycle lifeCycle) {
        super.initLifeCycles(lifeCycle);

        mViewModel.getLiveProductLiveData().observe(this, list -> {
            // Replaces the adapter's data with each new list rather than appending to it.
            mProductAdapter.setNewData(list);
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getLiveProductList();
    }
}
