/*
 * Shows, in a bottom sheet three quarters of the screen tall, the job list of one live room and
 * lets the explaining status of an active job be changed. showDialog puts the live id into the
 * arguments, initArguments reads it back, and initData asks the LiveViewModel for the list. The
 * list observer fills the adapter that initView created. Tapping a row's speak control sends a
 * speakJob request, and values from the speak LiveData are passed to the adapter's speakJob.
 */
package cn.zennovik.activity.ui.live.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.adapter.LiveRoomJobAdapter;
import cn.zennovik.activity.ui.live.data.LiveJobData;
import cn.zennovik.activity.ui.live.viewmodel.LiveViewModel;
import cn.stzp.framework.base.BaseBottomSheetDialogFragment;
import cn.stzp.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class LiveJobListDialogFragment extends BaseBottomSheetDialogFragment<LiveViewModel> {

    /**
     * Bundle key under which showDialog stores the live id as a String.
     */
    public static final String ARGUMENT_INT_LIVE_ID = "live_id";

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    /**
     * Live id read from the arguments; it must be numeric text because the speak handler passes it
     * through Integer.parseInt, which throws NumberFormatException otherwise.
     */
    private String mLiveId;

    public static void showDialog(FragmentManager manager, String liveId) {
        LiveJobListDialogFragment fragment = new LiveJobListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_INT_LIVE_ID, liveId);
        fragment.setArguments(bundle);
        fragment.show(manager, "LiveJobListDialogFragment");
    }

    @Override
    protected int isFixHeight() {
        // Three quarters of the screen height, truncated to int; a 1920 px screen gives 1440.
        return (int) (UIHelper.getScreenHeight(getContext()) * 3f / 4f);
    }

    @Override
    public void initView() {
        super.initView();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created here and kept in mJobAdapter, which both LiveData observers also
        // use, so they need initView to have run before they fire.
        rvList.setAdapter(mJobAdapter = new LiveRoomJobAdapter());
        mJobAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tvSpeak) {
                    LiveJobData item = mJobAdapter.getItem(position);
                    // Inactive jobs ignore the tap and send no request.
                    if (!item.isActive()) {
                        return;
                    }
                    // Explaining status 0 sends action 1 and status 1 sends action 2; any other
                    // status sends nothing.
                    if (item.getExplainingStatus() == 0) {
                        mViewModel.speakJob(Integer.parseInt(mLiveId), item.getJobSn(), 1);
                    } else if (item.getExplainingStatus() == 1) {
                        mViewModel.speakJob(Integer.parseInt(mLiveId), item.getJobSn(), 2);
                    }
                }
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mLiveId = bundle.getString(ARGUMENT_INT_LIVE_ID);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        ((LiveViewModel) mViewModel).getLiveJobListLiveData().observe(this, new Observer<List<LiveJobData>>() {
            @Override
            public void onChanged(List<LiveJobData> list) {
                mJobAdapter.setNewData(list);
            }
        });

        ((LiveViewModel) mViewModel).getSpeakJobLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                mJobAdapter.speakJob(status);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        mViewModel.getLiveJobList1(mLiveId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_job_list_fragment;
    }

    private LiveRoomJobAdapter mJobAdapter;
}
