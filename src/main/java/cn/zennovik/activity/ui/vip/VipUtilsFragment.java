/*
 * Lists the account's prop rights and loads them itself by asking the view model for VipInfo with
 * type 2. The list has an empty view, a header that opens a tip web page, and a footer that opens
 * the prop store page. Tapping a row opens the use history for that row's category. Every VipInfo
 * published on the view model's LiveData replaces the rows.
 */
package cn.zennovik.activity.ui.vip;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class VipUtilsFragment extends BaseRvListNoRefreshAndMoreFragment<VipViewModel> {

    public static VipUtilsFragment newInstance() {
        return new VipUtilsFragment();
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
    }

    @Override
    protected void initView() {
        super.initView();
        // Replaces the page view's empty state with a custom layout; it is set during initView,
        // before any data has been requested.
        mMultiplePageView.setEmptyView(LayoutInflater.from(getContext())
                .inflate(R.layout.vip_utils_empty_view, null));
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.vip_header, null);
        TextView use = headerView.findViewById(R.id.tv_vip_use_progress);
        use.setText("当前道具权益使用情况");
        // The header opens the same tip-detail page as the ability list's header, but its label
        // describes prop usage.
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWebViewParams appWebViewParams = new AppWebViewParams();
                appWebViewParams.setTitleColor(Color.parseColor("#1A1B20"));
                appWebViewParams.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/ent/ZhiPing/TipDetail.aspx");
                AppShareWebViewActivity.show(getContext(), appWebViewParams);
            }
        });
        mBaseAdapter.addHeaderView(headerView);
        View footView = LayoutInflater.from(getContext())
                .inflate(R.layout.vip_utils_foot, null);
        // The footer opens the prop store page with sharing turned off, the title shown in the
        // code, and an orange title color.
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWebViewParams appWebViewParams = new AppWebViewParams();
                appWebViewParams.setNeedShare(false);
                appWebViewParams.setTitle("道具商城");
                appWebViewParams.setTitleColor(Color.parseColor("#F4AF51"));
                appWebViewParams.setJumpUrl(AppConfig.BASE_URL_WEB_URL +
                        "/ent/ZhiPing/Tool.aspx");
                AppShareWebViewActivity.show(getContext(), appWebViewParams);
            }
        });

        mBaseAdapter.addFooterView(footView);
        // The clicked item's category becomes the history screen's argument; for example, a row
        // whose Category is X opens VipUseHistoryActivity with X as the category extra.
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VipInfo.RightListBean data = (VipInfo.RightListBean)
                        adapter.getData().get(position);
                VipUseHistoryActivity.show(getActivity(), data.getCategory());
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new VipUtilsAdapter(null);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Unlike the ability fragment, this observer is tied to the fragment's own lifecycle.
        mViewModel.getVipInfoLiveData().observe(this, new Observer<VipInfo>() {
            @Override
            public void onChanged(VipInfo vipInfo) {
                mBaseAdapter.setNewData(vipInfo.getRightList());
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // This is the only place on this screen where the member-right request is started.
        mViewModel.getVipInfo("2");
    }
}
