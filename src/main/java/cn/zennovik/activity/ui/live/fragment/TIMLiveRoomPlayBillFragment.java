/*
 * Builds a shareable poster for a live room and lets the user save it to storage. The room detail
 * comes from the fragment arguments, and initData asks the view model for the room's job list.
 * When that list arrives, the observer inflates a detached poster layout and fills in up to three
 * jobs, the company name, title, start time and a QR code of the share URL, then measures and lays
 * it out off screen. A worker thread turns that view into a bitmap, which is kept in
 * mCacheBitmapFromView and shown with rounded corners on the UI thread. Only after the list
 * arrives does the save button request storage permission and write that bitmap to a file.
 */
package cn.zennovik.activity.ui.live.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.activity.TIMLiveRoomPlayBillActivity;
import cn.zennovik.activity.ui.live.adapter.TIMLiveJobAdapterV3;
import cn.zennovik.activity.ui.live.data.LiveJobData;
import cn.zennovik.activity.ui.live.data.TIMLiveRoomDetail;
import cn.zennovik.activity.ui.live.viewmodel.LiveViewModel;
import cn.zennovik.activity.view.plaid.MediaScanner;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.utils.AppExecutor;
import cn.stzp.framework.utils.AppFileOperateHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppTimeHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.ScreenShotHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.widget.permission2.PermissionInterceptor;
import cn.stzp.thirdparty.utils.AppQRHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundRelativeLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.text.SimpleDateFormat;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Detail fragment backed by LiveViewModel; the title bar views used in initView and the mViewModel
 * field are inherited from the base class.
 */
public class TIMLiveRoomPlayBillFragment extends BaseDetailFragment<LiveViewModel> {
    /**
     * Creates the fragment with the given bundle as its arguments; the bundle must carry the room
     * detail under the key read in initArguments.
     */
    public static TIMLiveRoomPlayBillFragment newInstance(Bundle bundle) {
        TIMLiveRoomPlayBillFragment TIMLiveRoomPlayBillFragment = new TIMLiveRoomPlayBillFragment();
        TIMLiveRoomPlayBillFragment.setArguments(bundle);
        return TIMLiveRoomPlayBillFragment;
    }
    @BindView(R.id.ll_action_save_report)
    RoundRelativeLayout mLLActionSaveReport;
    @BindView(R.id.iv_playbill)
    ImageView mIvplayBill;
    /**
     * Room whose poster is built; set from the arguments and read by the observer, the save
     * handler and initData.
     */
    private TIMLiveRoomDetail mTIMLiveRoomDetail;
    /**
     * Poster bitmap written by the worker thread and read on the UI thread for display and saving;
     * it stays null until the first capture finishes.
     */
    private Bitmap mCacheBitmapFromView;
    /**
     * Created on the first successful save and reused for later ones.
     */
    private MediaScanner mMediaScanner;
    /**
     * Path returned by the last save; an empty or null value means the write failed.
     */
    private String mPath;

    @Override
    protected int getContentLayoutId() {
        return R.layout.tim_live_play_bill_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // The back icon closes the whole host activity rather than only this fragment.
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mRvActivityTitle.setBackgroundColor(Color.parseColor("#5717D3"));
        mIvLeftBack.setImageResource(R.drawable.ic_app_left_close_white);
        // Placeholder handler: until the job list arrives and the observer replaces this listener,
        // tapping save only shows an error toast.
        mLLActionSaveReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppToastHelper.error("界面还未结束加载，无法生成海报，请稍後重试");
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The key is defined by the host activity; if the entry is missing the detail stays null,
        // and the later calls on it would throw.
        mTIMLiveRoomDetail = (TIMLiveRoomDetail) bundle.getSerializable(TIMLiveRoomPlayBillActivity.ARGUMENT_CLASS_TIMLIVEROOMDETAIL);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Runs once for each emitted job list. Each run rebuilds the whole poster and replaces the
        // save listener, so a later emission overwrites the cached bitmap.
        mViewModel.getLiveJobListLiveData().observe(this, new Observer<List<LiveJobData>>() {
            @Override
            public void onChanged(List<LiveJobData> liveJobData) {
                // Inflated without a parent and never attached, so it has to be measured and laid
                // out by hand before it can be drawn.
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.tim_live_play_bill, null);
                ConstraintLayout tim_live_play_bill = inflate.findViewById(R.id.ll_content);
                RecyclerView tim_live_job = inflate.findViewById(R.id.rv_tim_live_job);
                tim_live_job.setLayoutManager(new LinearLayoutManager(getContext()));
                TIMLiveJobAdapterV3 timLiveJobAdapter = new TIMLiveJobAdapterV3();
                tim_live_job.setAdapter(timLiveJobAdapter);
                timLiveJobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
                // Shows at most three jobs: a list of 5 is cut to indices 0 to 2, a list of 2 is
                // shown whole, and an empty list leaves the job area empty.
                if (liveJobData.size() > 3){
                    timLiveJobAdapter.setNewData(liveJobData.subList(0, 3));
                }else {
                    timLiveJobAdapter.setNewData(liveJobData);
                }
                TextView tim_live_entname = inflate.findViewById(R.id.tv_tim_live_entname);
                tim_live_entname.setText(mTIMLiveRoomDetail.getEntName());
                TextView tim_live_content = inflate.findViewById(R.id.tv_tim_live_content);
                tim_live_content.setText(mTIMLiveRoomDetail.getTitle());
                TextView tim_live_time = inflate.findViewById(R.id.tv_tim_live_time);
                // The start time is in milliseconds and is formatted as month, day, hour and
                // minute in the default locale, after a fixed label.
                tim_live_time.setText("直播时间：" + AppTimeHelper.millis2String(mTIMLiveRoomDetail.getStartTime(), new SimpleDateFormat("MM月dd日 HH:mm")));
                ImageView iv_share_qr = inflate.findViewById(R.id.iv_share_qr);
                // QR code of the share URL, 65 dp square, converted to pixels for this screen.
                Bitmap qrCodeBitmap = AppQRHelper.createQRCodeBitmap(mTIMLiveRoomDetail.getShareUrl(), UIHelper.dpToPx(getContext(), 65), UIHelper.dpToPx(getContext(), 65));
                iv_share_qr.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv_share_qr.setImageBitmap(qrCodeBitmap);
                // Sizes come from the content root's layout params, so that layout needs fixed
                // dimensions for the poster to get a real size.
                ViewGroup.LayoutParams layoutParams = tim_live_play_bill.getLayoutParams();
                int measureSpecWidth = View.MeasureSpec.makeMeasureSpec(layoutParams.width, View.MeasureSpec.EXACTLY);
                int measureSpecHeight = View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY);
                inflate.layout(0, 0, measureSpecWidth, measureSpecHeight);
                inflate.measure(View.MeasureSpec.makeMeasureSpec(measureSpecWidth, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(measureSpecHeight, View.MeasureSpec.EXACTLY));
                // The final layout uses the measured size, which gives the view the bounds that
                // the capture draws into.
                inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
                // The capture runs off the UI thread, and the display step is posted back to the
                // UI thread because Glide's into must be called there.
                AppExecutor.getInstance().runWorker(new Runnable() {
                    @Override
                    public void run() {
                        mCacheBitmapFromView = ScreenShotHelper.getCacheBitmapFromView(inflate);
                        AppExecutor.getInstance().runUI(new Runnable() {
                            @Override
                            public void run() {
                                // The fragment may be detached by the time the capture finishes;
                                // with no context there is nothing to load into, so it returns.
                                if (getContext() == null) {
                                    return;
                                }
                                Glide.with(getContext()).load(mCacheBitmapFromView)
                                        .transform(new RoundedCornersTransformation(UIHelper.dpToPx(getContext(), 10), 0))
                                        .into(mIvplayBill);
                            }
                        });
                    }
                });
                // Replaces the placeholder listener now that a poster is being built.
                mLLActionSaveReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Asks for the storage permission group on every tap.
                        XXPermissions.with(getActivity()).permission(Permission.Group.STORAGE)
                                .interceptor(new PermissionInterceptor())
                                .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Saves only when every requested permission was granted and the
                                // capture has finished. A partial grant, or a tap before the
                                // worker sets the bitmap, does nothing.
                                if (all){
                                    if (mCacheBitmapFromView != null){
                                        // The file name embeds the room id, so id 42 gives
                                        // tim_live_introduce42.jpg, and saving the same room again
                                        // reuses that name.
                                        mPath = AppFileOperateHelper.saveBitmap(mCacheBitmapFromView, "tim_live_introduce"+mTIMLiveRoomDetail.getId()+".jpg");
                                        if (!AppTextHelper.isEmpty(mPath)) {
                                            if (mMediaScanner == null) {
                                                mMediaScanner = new MediaScanner(getActivity());
                                            }
                                            // Hands the saved path to the media scanner before the
                                            // success toast shows that path.
                                            mMediaScanner.scan(mPath);
                                            AppToastHelper.success("海报已成功保存到" + mPath);
                                        }else {
                                            AppToastHelper.error("海报保存失败");
                                        }
                                    }
                                }
                            }
                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                            }
                        });
                    }
                });

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Triggers the fetch whose result arrives in the observer registered in initLifeCycles;
        // the room id is sent as a string.
        mViewModel.getLiveJobList(String.valueOf(mTIMLiveRoomDetail.getId()));
    }
}
