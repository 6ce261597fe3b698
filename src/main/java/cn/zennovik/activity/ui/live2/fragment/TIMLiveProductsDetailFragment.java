/*
 * Shows one live session's details and its list of discounts, lets a viewer claim a discount, and
 * lets the enterprise side start broadcasting. The arguments give a live id and an optional
 * enterprise serial. getContentData asks the view model for the session detail and the discount
 * list, and the observers set up in initLifeCycles fill the header, the start panel and the
 * adapter when the results arrive. Claim taps go from the adapter's child-click listener to the
 * view model, and the view model's result observer then redraws or reloads the list. Whether
 * mEntSn is empty decides which controls appear: the claim buttons when it is empty, and the start
 * panel when it is set and the session state allows it.
 */
package cn.zennovik.activity.ui.live2.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.data.TIMLiveDisCountProduct;
import cn.zennovik.activity.ui.live.data.TIMLiveRoomDetail;
import cn.zennovik.activity.ui.live2.activity.TIMLiveEntAnchorRoomActivity;
import cn.zennovik.activity.ui.live2.viewmodel.TIMLiveEntViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.RoundConstraintLayout;
import cn.stzp.framework.view.RoundGradientLayout;
import cn.stzp.framework.widget.permission2.PermissionInterceptor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.qcloud.lvb.TIMLiveRoomParams;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TIMLiveProductsDetailFragment extends BaseDetailFragment<TIMLiveEntViewModel> {


    @BindView(R.id.iv_activity_left_back)
    ImageView ivActivityLeftBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.llStatePending)
    LinearLayout llStatePending;
    @BindView(R.id.tvStartLive)
    TextView tvStartLive;
    /**
     * Read from the "live_id" argument. It is sent with the detail request, with the list request,
     * and again when a failed claim reloads the list.
     */
    private String mLiveId;
    private BaseQuickAdapter<TIMLiveDisCountProduct, BaseViewHolder> mAdapter;
    /**
     * Read from the "entSn" argument. When it is empty, each row shows a claim button. When it is
     * set, the claim buttons are hidden and the start-live panel can be shown.
     */
    private String mEntSn;
    /**
     * Holds the most recent session detail that the detail observer delivered.
     */
    TIMLiveRoomDetail mLiveDetailData;

    public TIMLiveProductsDetailFragment() {
    }

    public static TIMLiveProductsDetailFragment newInstance(Bundle bundle) {
        TIMLiveProductsDetailFragment fragment = new TIMLiveProductsDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row is one discount. The rows are drawn as segments of a single card with rounded
        // outer corners.
        rvList.setAdapter(mAdapter = new BaseQuickAdapter<TIMLiveDisCountProduct, BaseViewHolder>(R.layout.tim_live_product_discount_item_view) {
            @Override
            protected void convert(BaseViewHolder helper, TIMLiveDisCountProduct item) {
                RoundConstraintLayout containerView = helper.getView(R.id.container_view);
                // All four radii are set on every bind, because RecyclerView reuses row views and
                // a reused row could otherwise keep the corners of its old position. For example,
                // with three items, row 0 rounds its top corners, row 1 has none, and row 2 rounds
                // its bottom corners. A single item rounds all four corners at 11dp.
                if (helper.getLayoutPosition() == 0) {
                    if (getData().size() == 1) {
                        containerView.getDelegate().setCornerRadius_TR(UIHelper.dpToPx(mContext, 11));
                        containerView.getDelegate().setCornerRadius_TL(UIHelper.dpToPx(mContext, 11));
                        containerView.getDelegate().setCornerRadius_BL(UIHelper.dpToPx(mContext, 11));
                        containerView.getDelegate().setCornerRadius_BR(UIHelper.dpToPx(mContext, 11));
                    } else {
                        containerView.getDelegate().setCornerRadius_TR(UIHelper.dpToPx(mContext, 11));
                        containerView.getDelegate().setCornerRadius_TL(UIHelper.dpToPx(mContext, 11));
                        containerView.getDelegate().setCornerRadius_BL(0);
                        containerView.getDelegate().setCornerRadius_BR(0);
                    }
                } else if (helper.getLayoutPosition() == getData().size() - 1) {
                    containerView.getDelegate().setCornerRadius_TR(0);
                    containerView.getDelegate().setCornerRadius_TL(0);
                    containerView.getDelegate().setCornerRadius_BL(UIHelper.dpToPx(mContext, 11));
                    containerView.getDelegate().setCornerRadius_BR(UIHelper.dpToPx(mContext, 11));
                } else {
                    containerView.getDelegate().setCornerRadius_TR(0);
                    containerView.getDelegate().setCornerRadius_TL(0);
                    containerView.getDelegate().setCornerRadius_BL(0);
                    containerView.getDelegate().setCornerRadius_BR(0);

                }
                helper.setText(R.id.tv_tim_live_product_title, item.getTitle());
                helper.setText(R.id.tv_tim_live_product_discount, item.getDescribe());
                RoundGradientLayout actionDiscountLayout = helper.getView(R.id.ll_action_discount);
                TextView responseTxt = helper.getView(R.id.tv_action_discount);
                // The button is hidden in enterprise mode. Setting it GONE also means the child
                // click registered below cannot fire there.
                if (AppTextHelper.isEmpty(mEntSn)) {
                    actionDiscountLayout.setVisibility(View.VISIBLE);
                    // Status 2 is checked before the applied flag, so a discount that has not
                    // started shows the grey not-started label even if it is already marked
                    // applied. A discount that has started shows a grey label once applied, or a
                    // blue gradient while it can still be claimed.
                    if (item.getStatus() == 2) {
                        responseTxt.setText("暂未开始");
                        actionDiscountLayout.getDelegate().setColor(Color.parseColor("#999999"), Color.parseColor("#999999"));
                    } else {
                        if (item.isApply()) {
                            responseTxt.setText("已领取");
                            actionDiscountLayout.getDelegate().setColor(Color.parseColor("#999999"), Color.parseColor("#999999"));
                        } else {
                            responseTxt.setText("领取优惠");
                            actionDiscountLayout.getDelegate().setColor(Color.parseColor("#328FE6"), Color.parseColor("#2EC0F0"));
                        }
                    }
                } else {
                    actionDiscountLayout.setVisibility(View.GONE);
                }
                // Routes taps on the button to the item-child click listener that is set up just
                // below.
                helper.addOnClickListener(R.id.ll_action_discount);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, so it indexes the current data list that
                // setNewData supplied.
                TIMLiveDisCountProduct data = (TIMLiveDisCountProduct) adapter.getData().get(position);
                // The item is marked applied before the request is sent, so repeat taps on the
                // same row send nothing more. The row shows "claimed" once the action observer
                // redraws the list. Items with status 2 have not started and send nothing.
                if (!data.isApply() && data.getStatus() != 2) {
                    data.setApply(true);
                    mViewModel.getDisCountProduct(data.getId());
                }

            }
        });

        ivActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the hosting activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Both keys are optional as far as this code goes. A missing "entSn" gives null, and the
        // emptiness checks treat null the same as an empty string.
        mLiveId = bundle.getString("live_id");
        mEntSn = bundle.getString("entSn");
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Redraws every row whatever the result value is, so the locally set applied flag becomes
        // visible. When the claim did not succeed, the list is reloaded so the applied flags match
        // the server again.
        mViewModel.getActionDisCountProductLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                if (!Boolean.TRUE.equals(isSuccess)) {
                    mViewModel.getTIMLiveRoomDisCountProductList(String.valueOf(mLiveId));
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mViewModel.getTIMLiveDetailLiveData().observe(this, new Observer<TIMLiveRoomDetail>() {
            @Override
            public void onChanged(TIMLiveRoomDetail timLiveRoomDetail) {
                // The views and the start click handler are rebuilt from each new detail, so the
                // handler always uses the latest emission's times and URLs.
                mLiveDetailData = timLiveRoomDetail;
                tvTitle.setText(timLiveRoomDetail.getTitle());
                tvSubTitle.setText(timLiveRoomDetail.getTag());

                // Formats the start time, in epoch milliseconds, in the device's default time
                // zone, showing month, day, hour and minute.
                SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
                String startTime = sdf.format(new Date(timLiveRoomDetail.getStartTime()));
                tvStartTime.setText(startTime);

                // The start panel appears only in enterprise mode and only for states 1 or 2.
                // Every other combination hides it, including one that a previous emission had
                // shown.
                if ((timLiveRoomDetail.getState() == 1 || timLiveRoomDetail.getState() == 2)
                        && !AppTextHelper.isEmpty(mEntSn)) {
                    llStatePending.setVisibility(View.VISIBLE);
                    tvStartLive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The interval is positive before the start time and negative after
                            // it. So any time past the start also passes the check. For example,
                            // with a start at 10:00, a tap at 09:40 gives 1,200,000 ms, which is
                            // above 900,000, so the toast is shown. A tap at 09:50 gives 600,000
                            // ms, so it continues.
                            long interval = timLiveRoomDetail.getStartTime() - System.currentTimeMillis();

                            // the room can only be entered within 15 minutes of the start time
                            if(interval > (1000 * 60 * 15)){
                                AppToastHelper.error("开播前15分钟可进入直播间");
                                return;
                            }
                            // Asks for the camera and the microphone together. The interceptor
                            // handles the prompt flow before the callback runs.
                            XXPermissions.with(getActivity())
                                    .permission("android.permission.CAMERA")
                                    .permission("android.permission.RECORD_AUDIO")
                                    .interceptor(new PermissionInterceptor())
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // The app moves on only when both permissions are
                                            // granted. Partial grants and denials leave the user
                                            // on this screen with no further action.
                                            if (all) {
                                                TIMLiveRoomParams roomParams = new TIMLiveRoomParams();
                                                roomParams.setId(timLiveRoomDetail.getId());
                                                roomParams.setRoomId(timLiveRoomDetail.getRoomId());
                                                roomParams.setRoomName(timLiveRoomDetail.getTitle());
                                                roomParams.setPushUrl(timLiveRoomDetail.getPushUrl());
                                                roomParams.setAccelerateUrl(timLiveRoomDetail.getAccelerateUrl());
                                                // The user id and the cover image come from the
                                                // signed-in account, not from the session detail.
                                                roomParams.setUserId(AppAccountHelper.getAccount().getEntSN());
                                                roomParams.setCoverUrl(AppAccountHelper.getIMSendUserAvatar());
                                                TIMLiveEntAnchorRoomActivity.show(getActivity(), roomParams);
                                                // Finishing here removes this screen from the back
                                                // stack, so leaving the anchor room does not come
                                                // back to it.
                                                getActivity().finish();
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {

                                        }
                                    });
                        }
                    });
                } else {
                    llStatePending.setVisibility(View.GONE);
                }
            }
        });
        mViewModel.getTIMLiveDisCountProductLiveData().observe(this, new Observer<List<TIMLiveDisCountProduct>>() {
            @Override
            public void onChanged(List<TIMLiveDisCountProduct> timLiveDisCountProductList) {
                // Replaces the adapter's whole list and redraws it, so the corner rules are worked
                // out again for the new size.
                mAdapter.setNewData(timLiveDisCountProductList);

            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Sends the two requests independently. Their results come back only through the observers
        // registered in initLifeCycles.
        mViewModel.getTIMLiveEntDetail(String.valueOf(mLiveId));
        mViewModel.getTIMLiveRoomDisCountProductList(String.valueOf(mLiveId));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tim_live_products_detail_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }
}
