/*
 * Bottom sheet that lists a live room's jobs in the adapter's simple mode so the user can pick
 * one; the pick goes to a JobSelect callback and the sheet closes. showDialog sets the callback on
 * the instance and passes the live id and a title through the arguments. initArguments reads them
 * and puts the title on screen, initData requests the job list, and the LiveData observers fill
 * the adapter created in initView.
 */
package cn.zennovik.activity.ui.live.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 选择职位
 */
public class LiveJobListSelectDialogFragment extends BaseBottomSheetDialogFragment<LiveViewModel> {

    /**
     * Bundle keys for the live id and the title shown in tvTitle.
     */
    public static final String ARGUMENT_INT_LIVE_ID = "live_id";
    public static final String ARGUMENT_STRING_TITLE = "title";

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    private String mLiveId;
    private String mTitle;

    @BindView(R.id.tv_activity_title)
    TextView tvTitle;
    /**
     * Receiver of the chosen job. It lives only in this field and not in the arguments Bundle, so
     * an instance the system recreates has none, and a pick then just closes the sheet.
     */
    JobSelect mJobSelect;

    public void setJobSelect(JobSelect jobSelect) {
        mJobSelect = jobSelect;
    }

    public static void showDialog(FragmentManager manager, String liveId, String title, JobSelect jobSelect) {
        LiveJobListSelectDialogFragment fragment = new LiveJobListSelectDialogFragment();
        fragment.setJobSelect(jobSelect);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_INT_LIVE_ID, liveId);
        bundle.putString(ARGUMENT_STRING_TITLE, title);
        fragment.setArguments(bundle);
        fragment.show(manager, "LiveJobListSelectDialogFragment");
    }

    @Override
    protected int isFixHeight() {
        // Three quarters of the screen height, truncated; an 800 px screen gives 600.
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
        rvList.setAdapter(mJobAdapter = new LiveRoomJobAdapter());
        mJobAdapter.setSimpleMode(true);
        mJobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveJobData item = mJobAdapter.getItem(position);
                // A null item gets an error toast asking the user to choose a job, and the sheet
                // stays open; otherwise the callback runs, if set, and the sheet is dismissed.
                if (item == null) {
                    AppToastHelper.error("请选择职位");
                } else {
                    if (mJobSelect != null) {
                        mJobSelect.onJobSelect(item);
                    }
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mLiveId = bundle.getString(ARGUMENT_INT_LIVE_ID);
        mTitle = bundle.getString(ARGUMENT_STRING_TITLE);
        // tvTitle must already be bound when the arguments are read, or this call throws
        // NullPointerException.
        tvTitle.setText(mTitle);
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
                // Speak status values are forwarded to the adapter, the same way the plain job
                // list handles them.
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

    /**
     * Adapter created in initView and read by both observers.
     */
    private LiveRoomJobAdapter mJobAdapter;

    /**
     * Callback through which the caller receives the job picked in this sheet.
     */
    public interface JobSelect {
        void onJobSelect(LiveJobData job);
    }

}
