/*
 * Shows the account's membership rights as a list that cannot be refreshed or paged. The list gets
 * a tappable header that opens a web detail page, and the rows are filled whenever the shared view
 * model publishes a VipInfo. Each time the fragment resumes, a tip dialog may be shown. This
 * fragment never requests the data itself; it only observes the view model's VipInfo LiveData.
 */
package cn.zennovik.activity.ui.vip;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.home.home.fragment.AppVipChangeTipDialog;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class VipAbilityFragment extends BaseRvListNoRefreshAndMoreFragment<VipViewModel> {

    public static VipAbilityFragment newInstance() {
        return new VipAbilityFragment();
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    public Class<? extends LifecycleOwner> bindContext() {
        // Returns the host activity's class as the binding context for the base fragment, and the
        // cast relies on that activity being a LifecycleOwner. This call throws if the fragment is
        // not attached.
        return (Class<? extends LifecycleOwner>) getActivity().getClass();
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
    }

    @Override
    protected void initView() {
        super.initView();
        // The header is inflated with a null parent, so layout params from the root of the XML are
        // not applied until the adapter adds it.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.vip_header, null);
        TextView use = headerView.findViewById(R.id.tv_vip_use_progress);
        use.setText("当前账号权益使用情况");
        mBaseAdapter.addHeaderView(headerView);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the header opens the web page at the configured web base URL
                // plus the tip-detail path, with a dark title color.
                AppWebViewParams appWebViewParams = new AppWebViewParams();
                appWebViewParams.setTitleColor(Color.parseColor("#1A1B20"));
                appWebViewParams.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/ent/ZhiPing/TipDetail.aspx");
                AppShareWebViewActivity.show(getContext(), appWebViewParams);
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new VipAbilityAdapter(null);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The observer is bound to the activity's lifecycle, not the fragment's, so it keeps
        // receiving updates for as long as the host activity lives. Each new VipInfo replaces the
        // whole row list with its right list.
        mViewModel.getVipInfoLiveData().observe(getActivity(), new Observer<VipInfo>() {
            @Override
            public void onChanged(VipInfo vipInfo) {
                mBaseAdapter.setNewData(vipInfo.getRightList());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, so the tip dialog shows again each time the fragment
        // returns to the foreground, as long as the user is logged in and the stored change text
        // is not empty.
        if (AppAccountHelper.isLogin() && !AppTextHelper.isEmpty(AppConfig.getAppVipChange())) {
            AppVipChangeTipDialog dialog = new AppVipChangeTipDialog(getActivity());
            dialog.show();
        }
    }
}
