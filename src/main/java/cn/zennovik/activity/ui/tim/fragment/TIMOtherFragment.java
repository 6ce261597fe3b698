/*
 * Shows the TIMOther list from the view model and opens the phone dialer for the tapped row.
 * initLifeCycles binds the view model's LiveData to the adapter and sets the click handler.
 * getContentData starts the fetch through getOtherData, and each list the LiveData emits replaces
 * the adapter's data.
 */
package cn.zennovik.activity.ui.tim.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.tim.adapter.TIMOtherAdapter;
import cn.zennovik.activity.ui.tim.data.TIMOther;
import cn.zennovik.activity.ui.tim.viewmodel.TIMViewModel;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.utils.EncryptUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class TIMOtherFragment extends BaseRvListNoRefreshAndMoreFragment<TIMViewModel> {
    public static TIMOtherFragment newInstance() {
        Bundle args = new Bundle();
        TIMOtherFragment fragment = new TIMOtherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_list_bg));
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Created with no data; rows arrive only through the LiveData observer.
        return new TIMOtherAdapter();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        ((TIMViewModel) mViewModel).getTIMOtherLiveData().observe(this, new Observer<List<TIMOther>>() {
            @Override
            public void onChanged(List<TIMOther> timInterestMsgs) {
                mBaseAdapter.setNewData(timInterestMsgs);
            }
        });
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TIMOther timOther = (TIMOther) adapter.getData().get(position);
                // The stored phone is DES-encrypted and is decrypted only here, when the tel: URI
                // is built. ACTION_DIAL opens the dialer with the number filled in and does not
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + EncryptUtil.decryptDES(timOther.getPhone())));
                // The intent's flags are replaced with FLAG_ACTIVITY_NEW_TASK alone, so the dialer
                // starts in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getOtherData();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tim_other_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

}
