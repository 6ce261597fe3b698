/*
 * Shows a radar screen that fills with five avatar-and-name items after a wait, plays a number
 * view seeded with a random value, and gives four entry points that each open another screen.
 * initView sets the number and wires the panel and container listeners. initData reads the arrays
 * from the view model, starts the radar and schedules the item fill. Waits run on the executor's
 * worker thread and every view change goes back through runUI, guarded against views that were
 * cleared in the meantime.
 */
package cn.zennovik.activity.ui.splash.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.attracttalent.activity.AttractTalentActivity;
import cn.zennovik.activity.ui.directAccount.activity.DirectAccoutActivity;
import cn.zennovik.activity.ui.resume.activity.NearbyListActivity;
import cn.zennovik.activity.ui.splash.viewholder.AppRadarViewHolder;
import cn.zennovik.activity.ui.splash.viewmodel.FindTalentViewModel;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppExecutor;
import cn.stzp.framework.view.DynamicNumberTextView;
import cn.stzp.framework.view.FullViewLayout;
import cn.stzp.framework.widget.radar.RadarHolder;
import cn.stzp.framework.widget.radar.RadarPanel;
import cn.stzp.framework.widget.radar.RadarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SplashFindTalentFragment extends BaseViewModelFragment<FindTalentViewModel> {

    @BindView(R.id.ll_container)
    FullViewLayout mContainer;
    @BindView(R.id.rv_found_talent)
    RadarView mRadarView;
    @BindView(R.id.rp_found_talent)
    RadarPanel mRadarPanel;
    @BindView(R.id.tv_splash_radar_number)
    DynamicNumberTextView mTextView;
    @BindView(R.id.iv_splash_talent_item2)
    ImageView mDirectAccountView;
    @BindView(R.id.iv_splash_talent_item3)
    ImageView mIvSplashTalentItems;

    /**
     * Both arrays are filled in initData and read at indexes 0 to 4 when the radar items are
     * built, so each needs at least five entries.
     */
    String[] mAvatars;
    String[] mNames;

    public static SplashFindTalentFragment newInstance() {
        Bundle bundle = new Bundle();
        SplashFindTalentFragment fragment = new SplashFindTalentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        // Both title controls start hidden; the right title is shown later by the container's
        // scroll listener.
        mIvLeftBack.setVisibility(View.INVISIBLE);
        mRightTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initView() {
        super.initView();
        Random random = new Random();
        // nextInt(700) returns 0 to 699, so the shown number is 300 to 999; for example 0 gives
        // 300 and 699 gives 999.
        int num = random.nextInt(700) + 300;
        mTextView.setNumberText(num);
        // Gives the panel the same inner radius that the radar view uses.
        mRadarPanel.setInnerRadius(mRadarView.getInnerRadius());
        mRadarPanel.setRadarListener(new RadarPanel.RadarListener() {
            @Override
            public void onView() {
                // When the panel reports onView, the one-second wait runs on a worker thread so
                // the UI thread is not blocked, and the scroll is posted back to the UI thread
                // afterwards.
                AppExecutor.getInstance().runWorker(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        AppExecutor.getInstance().runUI(new Runnable() {
                            @Override
                            public void run() {
                                // The field may have been cleared during the wait, so a late
                                // callback does nothing.
                                if (mContainer != null) {
                                    mContainer.scrollTo(1);
                                }
                            }
                        });
                    }
                });
            }
        });
        mContainer.setListener(new FullViewLayout.ScrollListener() {
            @Override
            public void onFinish(int type) {
                // Only type 1 reveals the right title, which then works as a button that finishes
                // the host activity.
                if (type == 1) {
                    mRightTitle.setText("跳过");
                    mRightTitle.setVisibility(View.VISIBLE);
                    mRightTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getActivity().finish();
                        }
                    });
                }
            }
        });
        //云南融合隐藏直接开户 和 给你拍把照
        mDirectAccountView.setVisibility(AppConfig.isYunNan() ? View.GONE : View.VISIBLE);
        mIvSplashTalentItems.setVisibility(AppConfig.isYunNan() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // The null check skips the call when the binding never set the panel or has already
        // cleared it.
        if (mRadarPanel != null) {
            mRadarPanel.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();
        // The arrays are read right after the view model's initData call.
        mViewModel.initData();
        mAvatars = mViewModel.getJobAvatar();
        mNames = mViewModel.getJobs();
        mRadarView.start();
        // Items are added two seconds after the radar starts; the wait runs off the UI thread and
        // the view work is posted back.
        AppExecutor.getInstance().runWorker(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                AppExecutor.getInstance().runUI(new Runnable() {
                    @Override
                    public void run() {
                        // Stops if either view was cleared during the wait, so no holders are
                        // built for a torn-down screen.
                        if (mRadarPanel == null || mTextView == null) {
                            return;
                        }
                        List<RadarHolder> holders = new ArrayList<>();
                        // Builds five holders, each with its index and the avatar and name at that
                        // index; every holder's initView runs before the whole list goes to the
                        // panel in one addViews call.
                        for (int i = 0; i < 5; i++) {
                            AppRadarViewHolder holder = new AppRadarViewHolder(getContext(), i,
                                    mAvatars[i], mNames[i]);
                            holder.initView();
                            holders.add(holder);
                        }
                        mRadarPanel.addViews(holders);
                        // The number view is played only once the items have been handed to the
                        // panel.
                        mTextView.play();
                    }
                });
            }
        });
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.splash_radar_activity;
    }

    /**
     * Each entry opens its own screen and then finishes the host activity. The last entry opens a
     * web page built from BASE_URL_WEB_URL plus a fixed path, with sharing turned off.
     */
    @OnClick({R.id.ll_splash_talent_top, R.id.iv_splash_talent_item1, R.id.iv_splash_talent_item2, R.id.iv_splash_talent_item3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_splash_talent_top://我有人才
                NearbyListActivity.show(getContext());
                getActivity().finish();
                break;
            case R.id.iv_splash_talent_item1://赏金召才
                AttractTalentActivity.show(getContext());
                getActivity().finish();
                break;
            case R.id.iv_splash_talent_item2://直接开户
                DirectAccoutActivity.show(getContext());
                getActivity().finish();
                break;
            case R.id.iv_splash_talent_item3://给你拍把照
                AppWebViewParams webViewParams = new AppWebViewParams();
                webViewParams.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/ent/ChooseTemplate.aspx");
                webViewParams.setNeedShare(false);
                AppShareWebViewActivity.show(getContext(), webViewParams);
                getActivity().finish();
                break;
        }
    }
}
