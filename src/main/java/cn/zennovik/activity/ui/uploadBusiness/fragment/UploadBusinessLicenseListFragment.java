/*
 * Shows a business-license certification record as a one-row list and decides what happens when it
 * is tapped. Each time the fragment resumes it asks the view model for the license info. The
 * LiveData observer registered in initLifeCycles then replaces the adapter's data with a list
 * holding only the new bean. Taps on the row pick the next screen from the bean's status. The two
 * view buttons open the bean's image in a full-screen preview.
 */
package cn.zennovik.activity.ui.uploadBusiness.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cc.shinichi.library.ImagePreview;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.uploadBusiness.BusinessBean;
import cn.zennovik.activity.ui.uploadBusiness.BusinessLicenseAdapter;
import cn.zennovik.activity.ui.uploadBusiness.UploadBusinessLicenseViewModel;
import cn.zennovik.activity.ui.uploadBusiness.activity.UploadBusinessLicenseResultActivity;
import cn.zennovik.activity.ui.uploadBusiness.activity.UploadBusinessLicenseStep1Activity;
import cn.zennovik.activity.ui.uploadBusiness.activity.UploadBusinessLicenseSuccessActivity;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 营业执照认证列表页面
 */

public class UploadBusinessLicenseListFragment extends BaseRvListNoRefreshAndMoreFragment<UploadBusinessLicenseViewModel> {

    /**
     * The arguments are an empty Bundle; nothing in this fragment reads from them.
     */
    public static UploadBusinessLicenseListFragment newInstance() {
        Bundle bundle = new Bundle();
        UploadBusinessLicenseListFragment fragment = new UploadBusinessLicenseListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initTitleBar(View titleBar) {
        super.initTitleBar(titleBar);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // This fragment is the lifecycle owner, so LiveData stops delivering once the fragment is
        // destroyed. Each emission drops the previous row, because setNewData gets a fresh list
        // holding just this one bean.
        mViewModel.getBusinessBeanLiveData().observe(this, new Observer<BusinessBean>() {
            @Override
            public void onChanged(BusinessBean businessBean) {
                List<BusinessBean> list = new ArrayList<>();
                list.add(businessBean);

                mBaseAdapter.setNewData(list);
            }
        });

        // Child clicks carry the row position. The bean is read back from the adapter's data at
        // that position, and the clicked view's id picks the action.
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BusinessBean bean = (BusinessBean) adapter.getData().get(position);

                //点击整个item
                if (view.getId() == R.id.ll_item) {
                    // Status 0 restarts the upload flow, 1 shows a waiting toast, 2 and 3 open the
                    // success and result pages with this bean. Any other value leaves the tap without action.
                    if (bean.getStatus() == 0) {
                        // No bean is passed; this overload sets the registration flag to false.
                        UploadBusinessLicenseStep1Activity.show(getActivity());
                    }

                    //审核中
                    if (bean.getStatus() == 1) {
                        AppToastHelper.error("认证审核中，请等待。。。");
                    }

                    if (bean.getStatus() == 2) {
                        // The success page and the result page both get the whole bean, serialized
                        // into the intent extras.
                        UploadBusinessLicenseSuccessActivity.show(getActivity(), bean);
                    }

                    if (bean.getStatus() == 3) {
                        UploadBusinessLicenseResultActivity.show(getActivity(),bean);
                    }
                }
                //点击查看
                if (view.getId() == R.id.ll_action_cat) {
                    // The preview closes on a tap or through its close button; both view ids open
                    // the same image.
                    ImagePreview.getInstance().setContext(getActivity()).setImage(bean.getImgUrl()).setEnableClickClose(true)
                            .setShowCloseButton(true).start();
                }
                if (view.getId() == R.id.ll_action_cat2) {
                    ImagePreview.getInstance().setContext(getActivity()).setImage(bean.getImgUrl()).setEnableClickClose(true)
                            .setShowCloseButton(true).start();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including returns from the pages this fragment opens. The row
        // can then show a changed status once the view model publishes new info.
        mViewModel.getBLInfo();
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with no data; rows appear only after the observer calls setNewData.
        return new BusinessLicenseAdapter(null);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.business_license_list_fragment;
    }

    @Override
    protected int getTitleId() {
        // Returns a layout resource for the title bar, not a string id.
        return R.layout.app_base_title_white_full;
    }
}
