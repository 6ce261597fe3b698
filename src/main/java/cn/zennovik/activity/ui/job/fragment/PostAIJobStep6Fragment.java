/*
 * Shows the user's saved work addresses for the job being posted, lets one be picked, and saves
 * the job. initArguments puts the job bean on the view model. onResume refetches addresses, and
 * the address observer fills the list and preselects the first entry. A row tap changes the
 * selection, and the save button copies the chosen address into the bean before calling
 * updateOrCreateJob. The add_job and edit_job bus events finish the host activity.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.activity.AddressAddActivity;
import cn.zennovik.activity.ui.job.adapter.JobAddressAdapter;
import cn.zennovik.activity.ui.job.bean.Address;
import cn.zennovik.activity.ui.job.bean.PostJobDetailBean;
import cn.zennovik.activity.ui.job.viewmodel.JobPostViewModel;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.SpanableHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.RvItemDecoration;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;

public class PostAIJobStep6Fragment extends BaseRvListNoRefreshAndMoreFragment<JobPostViewModel> {

    /**
     * The bundle must carry a PostJobDetailBean under the key that initArguments reads.
     */
    public static PostAIJobStep6Fragment newInstance(Bundle bundle) {
        PostAIJobStep6Fragment fragment = new PostAIJobStep6Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The base list fragment uses this as mBaseAdapter. The casts to JobAddressAdapter below rely
     * on this returning that type.
     */
    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new JobAddressAdapter();
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.post_ai_job_setp6_fragment;
    }


    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Storing the bean on the view model is what lets updateOrCreateJob send it.
        mViewModel.mPosDetailBean = (PostJobDetailBean) bundle.getSerializable(PostAIJob2Activity.ARGUMENT_STRING_CLASS_POSTJOBDETAILBEAN);
    }


    @Override
    protected void initView() {
        super.initView();
        ((TextView) $(R.id.ll_action_add_address)).setText(SpanableHelper.setBlueKeyWord("以下为你使用过的地址,若新增请填写真实有效地址 添加地址", "添加地址"));
        $(R.id.ll_action_add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A newly added address shows up on return because onResume refetches the list.
                AddressAddActivity.show(getActivity());
            }
        });
        $(R.id.ll_action_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selected address is the one setAddress last received: either the first item
                // after a load or the most recently tapped row.
                Address address = ((JobAddressAdapter) mBaseAdapter).getAddress();

                mViewModel.mPosDetailBean.mWorkAddressCode = address.getAddressCode();
                mViewModel.mPosDetailBean.mAddressId = address.getId();
                // The full bean is logged as JSON before the request is sent.
                XLog.e(GsonConvert.toJson(mViewModel.mPosDetailBean));
                mViewModel.updateOrCreateJob();

            }
        });

        // Adds 9 dp spacing around list rows.
        mRecyclerView.addItemDecoration(new RvItemDecoration(false, UIHelper.dpToPx(getContext(), 9), 0, UIHelper.dpToPx(getContext(), 9)));
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection holds one address at a time. notifyDataSetChanged redraws every row,
                // so the previously chosen row updates along with the new one.
                Address address = (Address) adapter.getData().get(position);
                ((JobAddressAdapter) mBaseAdapter).setAddress(address);
                mBaseAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Both events only finish the host activity. The observers are tied to this fragment's
        // lifecycle.
        LiveEventBus.get("add_job",Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                getActivity().finish();
            }
        });
        LiveEventBus.get("edit_job",Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                getActivity().finish();
            }
        });
        // The emitted string is shown as a success toast.
        mViewModel.getUpdateOrCreateJobSuccessLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                AppToastHelper.success(error);
            }
        });

        mViewModel.getAddressLiveData().observe(this, new Observer<ArrayList<Address>>() {
            @Override
            public void onChanged(ArrayList<Address> addressList) {
                // setNewData replaces the whole list, and the first address becomes the selection.
                // On an empty list, get(0) throws, the exception is caught, and setAddress is
                // simply not called.
                mBaseAdapter.setNewData(addressList);
                try {
                    ((JobAddressAdapter) mBaseAdapter).setAddress(addressList.get(0));
                } catch (Exception e) {

                }
            }
        });

        // A child click does something only in delete mode. Confirming calls deleteAddress with
        // that address's id, and cancelling does nothing.
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Address address = (Address) adapter.getData().get(position);

                if (((JobAddressAdapter) mBaseAdapter).isDeleteMode()) {
                    new XPopup.Builder(getContext())
                            .asConfirm("", "是否删除地址?", "取消", "确定",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            mViewModel.deleteAddress(address.getId());
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    }, false)
                            .show();
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Addresses are refetched every time the fragment resumes, including when the user returns
        // from the add-address screen.
        mViewModel.getAddressList();
    }
}
