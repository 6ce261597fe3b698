/*
 * Lets the user buy an auto-refresh package. getContentData asks the view model for the packages.
 * The LiveData observer fills the adapter and selects the first item, which sets the amount label.
 * The pay button opens a sheet, and the chosen channel starts a WeChat or Alipay payment for the
 * selected item's times. A successful result from either channel follows the same path: it sets
 * the AppConfig flag, posts AUTO_ACTIVITY_FINISH, opens AutoRefreshSettingActivity and finishes
 * this activity.
 */
package cn.zennovik.activity.ui.refresh.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.recruitManage.activity.AutoRefreshSettingActivity;
import cn.zennovik.activity.ui.refresh.activity.RefreshHistoryActivity;
import cn.zennovik.activity.ui.refresh.adapter.AutoRefreshAdapter;
import cn.zennovik.activity.ui.refresh.bean.AutoRefreshItemBean;
import cn.zennovik.activity.ui.refresh.viewmodel.AutoRefreshViewModel;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.AppBottomSheetDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

public class AutoRefreshBuyFragment
    extends BaseRvListNoRefreshAndMoreFragment<AutoRefreshViewModel> {

    @BindView(R.id.tv_auto_refresh_pay_amount)
    TextView   mTvAutoRefreshPayAmount;
    @BindView(R.id.tv_auto_refresh_pay_action)
    RoundTextView mTvAtuoRefreshPayAction;

    public static AutoRefreshBuyFragment newInstance(Bundle args) {
        AutoRefreshBuyFragment fragment = new AutoRefreshBuyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
    }

    @Override
    protected void initView() {
        super.initView();
        // Hides the built-in title and reuses the right-hand title view as a link to the refresh
        // history.
        mRoot.findViewById(R.id.tv_activity_title).setVisibility(View.GONE);
        TextView history = (TextView)mRoot.findViewById(R.id.tv_right_title);
        history.setVisibility(View.VISIBLE);
        history.setText("刷新记录");
        history.setTextColor(Color.parseColor("#333333"));
        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RefreshHistoryActivity.show(getActivity());
            }
        });
        // Looked up from mRoot here because getTitleId returns 0. The back arrow finishes the
        // whole activity.
        mIvLeftBack = (ImageView)mRoot.findViewById(R.id.iv_activity_left_back);
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectAdapterIndex(position);
            }
        });
        mTvAtuoRefreshPayAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Payment channel ids: 1 = Alipay, 2 = WeChat
                AppBottomSheetDialog.SheetData weixin =
                    new AppBottomSheetDialog.SheetData("微信", R.drawable.wei_xin, 2);
                AppBottomSheetDialog.SheetData zfb =
                    new AppBottomSheetDialog.SheetData("支付宝", R.drawable.zhi_fu_bao, 1);
                // Single-choice sheet with Alipay listed before WeChat. The channel is told apart
                // by the id given to each SheetData, not by its position.
                new AppBottomSheetDialog.Builder<>().single().title("请选择充值方式").setData(zfb, weixin)
                    .listener(new AppBottomSheetDialog.ItemListener<AppBottomSheetDialog.SheetData>() {
                        @Override
                        public void onItemClick(AppBottomSheetDialog dialog, AppBottomSheetDialog.SheetData data) {
                            // Id 2 starts WeChat and any other id starts Alipay. Both read the
                            // adapter's current selection, which onChanged sets to index 0 once
                            // data arrives.
                            if (data.getId() == 2) {
                                mViewModel.onWXPay(getActivity(),
                                    ((AutoRefreshAdapter)mBaseAdapter).getSelectedItem().getTimes());
                            } else {
                                mViewModel.onAliPay(getActivity(),
                                    ((AutoRefreshAdapter)mBaseAdapter).getSelectedItem().getTimes());
                            }
                            dialog.dismiss();
                        }
                    }).show(getContext());
            }
        });

    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * The selection is stored in the adapter. Both the amount label here and the pay handler read
     * it back from there.
     */
    private void selectAdapterIndex(int index) {
        ((AutoRefreshAdapter)mBaseAdapter).selectIndex(index);
        mTvAutoRefreshPayAmount
            .setText(((AutoRefreshAdapter)mBaseAdapter).getSelectedItem().getNewPrice());
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new AutoRefreshAdapter();
    }

    /**
     * The result is not returned here; it arrives through the getAutoRefreshLiveData observer set
     * up in initLifeCycles.
     */
    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getAutoRefreshData();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.auto_refresh_buy_list_activity;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getAutoRefreshLiveData().observe(this, new Observer<List<AutoRefreshItemBean>>() {
            @Override
            public void onChanged(List<AutoRefreshItemBean> autoRefreshItemBeans) {
                // A null or empty list is ignored, so the adapter and the amount label keep what
                // they showed before.
                if (autoRefreshItemBeans != null && autoRefreshItemBeans.size() > 0) {
                    mBaseAdapter.setNewData(autoRefreshItemBeans);
                    // Selecting index 0 makes sure a pay tap has a selected item and the amount
                    // label shows its price.
                    selectAdapterIndex(0);
                }
            }
        });

        mViewModel.getAlipayLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Only a true result is acted on; a false Alipay result shows no message here.
                if (success) {
                    // The flag is set before the finish event is posted and the settings screen
                    // opens, so those screens see it already enabled.
                    AppConfig.setCanAutoRefreshRecruit(true);
                    LiveEventBus.get("AUTO_ACTIVITY_FINISH").post("");
                    AutoRefreshSettingActivity.show(getActivity());
                    getActivity().finish();
                }
            }
        });

        // The WeChat outcome comes from the LiveEventBus channel WX_PAY_RESULT_EVENT, tied to this
        // fragment's lifecycle, not from the view model. Unlike the Alipay path, it shows a toast
        // for both success and failure.
        LiveEventBus.get("WX_PAY_RESULT_EVENT", Boolean.class)
            .observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean s) {
                    if (s) {
                        AppToastHelper.success("支付成功");
                        AppConfig.setCanAutoRefreshRecruit(true);
                        LiveEventBus.get("AUTO_ACTIVITY_FINISH").post("");
                        AutoRefreshSettingActivity.show(getActivity());
                        getActivity().finish();
                    } else {
                        AppToastHelper.error("支付失败");
                    }
                }
            });
    }
}
