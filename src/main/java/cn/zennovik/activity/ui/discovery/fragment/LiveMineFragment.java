/*
 * Shows a paged list of live sessions and routes a tap according to the session's state.
 * getContentData and getMoreContentData ask LiveViewModel for the first or the next page. The two
 * LiveData observers set up in initLifeCycles then replace or append the adapter's rows. The
 * adapter draws each row from a LiveListItemData. Its click listener opens the anchor room once
 * camera and microphone are granted, or opens the detail screen otherwise.
 */
package cn.zennovik.activity.ui.discovery.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.activity.TIMLiveAnchorRoomActivity;
import cn.zennovik.activity.ui.live.activity.TIMLiveDetailActivity;
import cn.zennovik.activity.ui.live.data.LiveListItemData;
import cn.zennovik.activity.ui.live.viewmodel.LiveViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseRvListFragment;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.widget.permission2.PermissionInterceptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.qcloud.lvb.TIMLiveRoomParams;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LiveMineFragment extends BaseRvListFragment<LiveViewModel> {

    /**
     * Created in getListAdapter and used by initView, both observers and the click listener.
     * initView dereferences it, so getListAdapter must have run before initView.
     */
    private BaseQuickAdapter<LiveListItemData, BaseViewHolder> mListAdapter;

    /**
     * Builds the fragment with an empty argument Bundle. This class reads no arguments.
     */
    public static LiveMineFragment newInstance() {
        Bundle args = new Bundle();
        LiveMineFragment fragment = new LiveMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Adds 10dp of top padding above the list container, converted to pixels for the device's
        // screen density.
        mMultiplePageView.setPadding(0, UIHelper.dpToPx(getContext(), 10), 0, 0);
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                    LiveListItemData liveListItemData = mListAdapter.getItem(position);
                                                    // Only state 2, which the adapter below marks as
                                                    // live, leads to the anchor room. Status is not
                                                    // checked here, so the branch depends on state
                                                    // alone. Every other state, including 1 and 3, opens
                                                    // the detail screen with the item's id.
                                                    if (liveListItemData.getState() == 2) {
                                                        // Camera and microphone are requested together, and
                                                        // PermissionInterceptor is attached to the request
                                                        // before the result callback runs.
                                                        XXPermissions.with(getActivity())
                                                                .permission(Manifest.permission.CAMERA)
                                                                .permission(Manifest.permission.RECORD_AUDIO)
                                                                .interceptor(new PermissionInterceptor())
                                                                .request(new OnPermissionCallback() {
                                                                    @Override
                                                                    public void onGranted(List<String> permissions, boolean all) {
                                                                        // all is true only when every requested permission
                                                                        // was granted. With a partial grant, no room is
                                                                        // opened.
                                                                        if (all) {
                                                                            // Copies the room fields from the tapped item. The
                                                                            // numeric id is passed as its decimal String, so 42
                                                                            // becomes "42".
                                                                            TIMLiveRoomParams liveRoomParams = new TIMLiveRoomParams();
                                                                            liveRoomParams.setId(String.valueOf(liveListItemData.getId()));
                                                                            liveRoomParams.setRoomId(liveListItemData.getRoomId());
                                                                            liveRoomParams.setRoomName(liveListItemData.getTitle());
                                                                            //设置主播推流地址
                                                                            liveRoomParams.setPushUrl(liveListItemData.getPushUrl());
                                                                            //accelerateURL 为旁路直播加速地址
                                                                            liveRoomParams.setAccelerateUrl(liveListItemData.getAccelerateUrl());
                                                                            // The anchor's user id comes from the current
                                                                            // account's EntSN, not from the list item.
                                                                            liveRoomParams.setUserId(AppAccountHelper.getAccount().getEntSN());
                                                                            TIMLiveAnchorRoomActivity.show(getActivity(), liveRoomParams);
                                                                        }
                                                                    }

                                                                    // On a denial nothing opens, and the list stays as
                                                                    // it is.
                                                                    @Override
                                                                    public void onDenied(List<String> permissions, boolean zhuanjiao) {

                                                                    }
                                                                });
                                                    } else {
                                                        TIMLiveDetailActivity.show(getActivity(), liveListItemData.getId());
                                                    }
                                                }
                                            }
        );
    }


    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        ((LiveViewModel) mViewModel).getLiveListLiveData().observe(this, new Observer<List<LiveListItemData>>() {
            @Override
            public void onChanged(List<LiveListItemData> companyUnBindInfo) {
                // First-page results replace whatever the adapter holds, so a refresh drops any
                // pages appended earlier.
                mListAdapter.setNewData(companyUnBindInfo);
            }
        });
        ((LiveViewModel) mViewModel).getMoreLiveListLiveData().observe(this, new Observer<List<LiveListItemData>>() {
            @Override
            public void onChanged(List<LiveListItemData> companyUnBindInfo) {
                // Next-page results are appended after the rows already shown.
                mListAdapter.addData(companyUnBindInfo);
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Each row fills both the list views and the card views (the Cover ids) from the same
        // item. The two always show the same title, date and job count.
        mListAdapter = new BaseQuickAdapter<LiveListItemData, BaseViewHolder>(R.layout.live_item_view) {
            @Override
            protected void convert(BaseViewHolder helper, LiveListItemData item) {
                // The cover image is loaded with 6dp rounded corners, converted to pixels.
                Glide.with(mContext)
                        .load(item.getCoverPicUrl())
                        .apply((RequestOptions.bitmapTransform(new RoundedCorners(UIHelper.dpToPx(mContext, 6)))))
                        .into((ImageView) helper.getView(R.id.ivCover));
                // Status 3 picks the icon by state (1, 2 or 3). Status 2 and status 4 pick a
                // review icon whatever the state. For example, status 3 with state 2 shows
                // ic_live_status_ing, while status 4 with state 2 shows
                // ic_live_status_verify_fail. Other combinations set no icon in this call.
                if (item.getStatus() == 3) {//通过
                    if (item.getState() == 1) {//待开播
                        helper.setImageResource(R.id.ivState, R.drawable.ic_live_status_pending);
                    } else if (item.getState() == 2) {//直播中
                        helper.setImageResource(R.id.ivState, R.drawable.ic_live_status_ing);
                    } else if (item.getState() == 3) {//已结束
                        helper.setImageResource(R.id.ivState, R.drawable.ic_live_status_finish);
                    }
                } else if (item.getStatus() == 2) {//审核中
                    helper.setImageResource(R.id.ivState, R.drawable.ic_live_status_verify_ing);
                } else if (item.getStatus() == 4) {//审核不通过
                    helper.setImageResource(R.id.ivState, R.drawable.ic_live_status_verify_fail);
                }
                helper.setText(R.id.tvTitle, item.getTitle());
                helper.setText(R.id.tvCoverTitle, item.getTitle());//卡片形式
                // Date reads getStartTime as epoch milliseconds. Only the month and day are shown,
                // using the device's default locale and time zone.
                String datetime = new SimpleDateFormat("MM月dd日").format(new Date(item.getStartTime()));
                helper.setText(R.id.tvDate, datetime);
                helper.setText(R.id.tvCoverTime, datetime);//卡片形式
                // The job count is inserted as text, so a count of 5 gives 职位数：5.
                helper.setText(R.id.tvJobCount, String.format("职位数：%s", item.getJobCount()));
                helper.setText(R.id.tvCoverJobCount, String.format("职位数：%s", item.getJobCount()));//卡片形式
            }
        };
        return mListAdapter;
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Results come back through getLiveListLiveData, which is observed in initLifeCycles.
        mViewModel.getLiveList();
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Results come back through getMoreLiveListLiveData and are appended to the list.
        mViewModel.getMoreLiveList();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.app_base_list_fragment_transparent;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

}
