/*
 * Lists nearby records from the device's location, filtered by a job category. A first-page load
 * starts the location component instead of calling the server. A successful fix is stored, pushed
 * to the account when logged in, and used for the first-page request. Load-more reuses that stored
 * fix. A failed fix or a refused permission switches the page to its location state, and a failed
 * fix also brings up a settings dialog or a network toast. The title-bar filter button picks
 * categories, and an OK result reloads through a new location request.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.component.AppLocation;
import cn.zennovik.activity.component.AppLocationComponent;
import cn.zennovik.activity.component.AppLocationResultListener;
import cn.zennovik.activity.component.LocationComponent;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailOneActivity;
import cn.zennovik.activity.ui.resume.adapter.NearbyListAdapter;
import cn.zennovik.activity.ui.resume.data.NearEmpBean;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.ui.resume.data.ResumeRequestParam;
import cn.zennovik.activity.ui.resume.viewmodel.ResumeViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseRvListFragment;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.select.activity.SelectIntentMultiJobActivity;
import cn.stzp.framework.utils.AppNetHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.RvItemDecoration;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class NearbyListFragment extends BaseRvListFragment<ResumeViewModel> {

    /**
     * Only JobCategory is used here: it is set to "0" in initData and replaced by the filter
     * result.
     */
    ResumeRequestParam mRequestParm = new ResumeRequestParam();
    //点位信息
    AppLocation mAppLocation;
    /**
     * Assigned in initLifeCycles. getContentData and the retry click both call it, so they depend
     * on initLifeCycles having run first.
     */
    private LocationComponent mLocationComponent;

    public static final int ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIJOB = 1;

    public static NearbyListFragment newInstance() {
        return new NearbyListFragment();
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        ImageView ivActivityRightBtn1 = view.findViewById(R.id.iv_activity_right_btn1);
        ivActivityRightBtn1.setVisibility(View.VISIBLE);
        ivActivityRightBtn1.setImageResource(R.drawable.filter);
        ivActivityRightBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the multi-job picker with the current category; its result comes back in
                // onActivityResult under this request code.
                SelectIntentMultiJobActivity.show(NearbyListFragment.this, ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIJOB, mRequestParm.JobCategory);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // The spacing values are converted from dp to pixels so they scale with screen density.
        mRecyclerView.addItemDecoration(new RvItemDecoration(false, UIHelper.dpToPx(getContext(), 9), 0, UIHelper.dpToPx(getContext(), 9)));
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new NearbyListAdapter(null);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The component is registered as a lifecycle observer of this fragment, and its callbacks
        // drive the list loads below.
        lifecycle.addObserver(mLocationComponent = new AppLocationComponent(getActivity(), new AppLocationResultListener() {
            @Override
            public void onStartLocation() {
                // Marks the page as loading while the location is fetched, before any list request
                // exists.
                mViewModel.getRequestTypeMutableLiveData().setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onReceiveLocationSuccess(AppLocation appLocation) {
                // Kept for getMoreContentData, which pages with this same fix.
                mAppLocation = appLocation;
                if (AppAccountHelper.isLogin()) {
                    // The location is sent to the server only for a logged-in account; the list
                    // request runs either way.
                    mViewModel.updateUserLocation(appLocation);
                }
                mViewModel.getNearbyListData(mAppLocation, mRequestParm.JobCategory);
            }

            @Override
            public void onReceiveLocationFail(AppLocation appLocation) {
                mViewModel.getRequestTypeMutableLiveData().setValue(RequestType.TYPE_LOCATION);
                // With a network, a dialog offers the system location settings; without one, only
                // a toast is shown.
                if (AppNetHelper.hasNetwork(getContext())) {
                    final AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());
                    // The dialog closes only through its two buttons, not by an outside touch.
                    appBaseConfirmDialog.setCanceledOnTouchOutside(false);
                    appBaseConfirmDialog.title("定位失败");
                    appBaseConfirmDialog.content("打开定位服务来获取周围信息?");
                    appBaseConfirmDialog.btnText("取消", "开启定位");
                    appBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            appBaseConfirmDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            appBaseConfirmDialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }
                    });
                    appBaseConfirmDialog.show();
                } else {
                    AppToastHelper.error("请检查网络状态");
                }
            }

            @Override
            public void onPermissionRefuse() {
                super.onPermissionRefuse();
                // A refused permission leaves the page in the location state with no dialog.
                mViewModel.getRequestTypeMutableLiveData().setValue(RequestType.TYPE_LOCATION);

            }
        }));
        mMultiplePageView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry requests a new location fix; a success then reloads the first page.
                mLocationComponent.reStart();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.getNearEmpBeanLiveData().observe(this, new Observer<ListResponse<NearEmpBean>>() {
            @Override
            public void onChanged(ListResponse<NearEmpBean> listResponse) {
                // A new first page replaces all rows; later pages are appended by the observer
                // below.
                mBaseAdapter.setNewData(listResponse.getDatas());
            }
        });

        mViewModel.getNearEmpBeanMoreLiveData().observe(this, new Observer<ListResponse<NearEmpBean>>() {
            @Override
            public void onChanged(ListResponse<NearEmpBean> listResponse) {
                mBaseAdapter.addData(listResponse.getDatas());
            }
        });

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from adapter data by position. ResSN is turned into a string
                // before it is put into the detail request parameters.
                NearEmpBean nearEmpBean = (NearEmpBean) adapter.getData().get(position);
                ResumeDetailRequestParams params = new ResumeDetailRequestParams();
                params.setJwName(nearEmpBean.getJwName());
                params.setJwSn(nearEmpBean.getJwSN());
                params.setResSn(String.valueOf(nearEmpBean.getResSN()));
                ResumeDetailOneActivity.show(getContext(), params);
            }
        });
        // Default category "0" is set before any load, so the first request already has a
        // category.
        mRequestParm.JobCategory = "0";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.nearby_list_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_with_icon_full;
    }

    @Override
    protected void getContentData() {
        // A first-page load starts with a new location fix; the list request is sent only from
        // onReceiveLocationSuccess.
        mLocationComponent.start();
    }

    @Override
    protected void getMoreContentData() {
        // Uses the last successful fix. Before any success, mAppLocation is still null.
        mViewModel.getMoreNearbyListData(mAppLocation, mRequestParm.JobCategory);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns early and leaves the current category and list
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIJOB:
                // The new category is stored, then the list reloads from a new location fix.
                mRequestParm.JobCategory = data.getStringExtra(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_TYPE);
                getContentData();
                break;
        }
    }
}
