/*
 * Shows a VIP header above two tabbed benefit pages in a ViewPager, and styles the header by the
 * member's VIP status. initView builds the tab titles and page fragments, wraps them in the inner
 * PagerAdapter and links the pager to the sliding tab layout. initArguments can move the pager to
 * its second page, so it needs the pager to be bound already. initData asks the view model for VIP
 * info, and the observer set in initLifeCycles switches the header between a non-VIP and a VIP
 * look and wires the action button to open a web page.
 */
package cn.zennovik.activity.ui.vip;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.widget.tablayout.AppSlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class VipViewPagerFragment extends BaseViewModelFragment<VipViewModel> {

    @BindView(R.id.rv_activity_title)
    RelativeLayout mRvActivityTitle;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;
    @BindView(R.id.ll_tab_layout)
    AppSlidingTabLayout mLLTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.iv_vip_bg)
    ImageView mIvVipBg;
    @BindView(R.id.tv_vip_name)
    TextView mTvVipName;
    @BindView(R.id.tv_vip_tip)
    TextView mTvVipTip;
    @BindView(R.id.ll_action_vip_up)
    TextView mLLActionVipUp;
    @BindView(R.id.iv_vip_bage)
    ImageView mIvVipBage;
    @BindView(R.id.line)
    View mLine;

    /**
     * Tab titles and page fragments are index-aligned: title i labels fragment i, so both lists
     * must keep the same order and length.
     */
    private List<String> mTitles;
    private List<Fragment> mFragments;

    PagerAdapter mPagerAdapter;

    /**
     * The args are stored with setArguments and later read by initArguments for the "vip_tab" key.
     */
    public static VipViewPagerFragment newInstance(Bundle args) {
        VipViewPagerFragment fragment = new VipViewPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Returns the host activity's class, so the fragment must be attached when this is called or
     * getActivity() is null.
     */
    @Override
    public Class<? extends LifecycleOwner> bindContext() {
        return  getActivity().getClass();
    }

    @Override
    protected void initView() {
        super.initView();
        mRvActivityTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        mTitles=new ArrayList<>();
        mFragments=new ArrayList<>();
        mTitles.add("账号权益");
        mTitles.add("道具权益");
        mFragments.add(VipAbilityFragment.newInstance());
        mFragments.add(VipUtilsFragment.newInstance());
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        mPagerAdapter=new PagerAdapter(getChildFragmentManager(),mFragments,mTitles);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter is attached first, then the pager is handed to the tab layout, which draws
        // one tab per page using getPageTitle.
        mViewPager.setAdapter(mPagerAdapter);
        mLLTabLayout.setViewPager(mViewPager);

    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Only the exact string "2" selects the second page (index 1); a missing, empty or any
        // other value leaves the pager on its first page.
        String tab = bundle.getString("vip_tab");
        if (!AppTextHelper.isEmpty(tab)&&"2".equals(tab)){
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The result is delivered through getVipInfoLiveData, which initLifeCycles observes.
        mViewModel.getVipInfo("1");
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The activity is the lifecycle owner, so updates follow the activity's lifecycle rather
        // than this fragment's view.
        mViewModel.getVipInfoLiveData().observe(getActivity(), new Observer<VipInfo>() {
            @Override
            public void onChanged(VipInfo vipInfo) {
             // getInfo() must be non-null here; false gives the plain-member look, true the VIP
             // look with its expiry date.
             if (!vipInfo.getInfo().isIsZPMemberVIP()){
                 mTvVipName.setText("普通会员");
                 GlideApp.with(getActivity()).load(R.drawable.ic_vip_badge).into(mIvVipBage);
                 mTvVipTip.setText("升级VIP会员解锁更多权益");
                 mLLActionVipUp.setText("升级VIP会员");
                 mLLActionVipUp.setTextColor(Color.parseColor("#FF131415"));
                 mIvVipBg.setImageResource(R.drawable.ic_vip_bg);
                 mLine.setBackgroundColor(Color.parseColor("#6D6A6E"));
             }else {
                 mTvVipName.setText("VIP会员");
                 GlideApp.with(getActivity()).load(R.drawable.ic_vip_badge2).into(mIvVipBage);
                 // The expiry value is shown exactly as the view model returns it, after a fixed
                 // label.
                 mTvVipTip.setText("有效期至："+vipInfo.getInfo().getZPVIPExpire());
                 mLLActionVipUp.setText("续费VIP会员");
                 mLLActionVipUp.setTextColor(Color.parseColor("#693804"));
                 mIvVipBg.setImageResource(R.drawable.ic_vip_bg2);
                 mLine.setBackgroundColor(Color.parseColor("#ffffff"));
             }
                // The click listener is replaced on every update, and both member states open the
                // same web page.
                mLLActionVipUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppWebViewParams params=new AppWebViewParams();
                        params.setNeedShare(false);
                        // The page address is AppConfig.BASE_URL_WEB_URL followed by a fixed path.
                        params.setJumpUrl(AppConfig.BASE_URL_WEB_URL+"/ent/ZhiPing/ToZhiPing.aspx");
                        params.setTitleColor(Color.parseColor("#F4AF51"));
                        params.setNeedShare(false);
                        AppShareWebViewActivity.show(getActivity(),params);
                    }
                });
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.vip_viewpager_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }
    /**
     * Serves the prebuilt fragments and titles from the lists passed in, and remembers which page
     * is currently primary.
     */
    class PagerAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> mFragments;
        private List<String> mTitles;

        private Fragment mCurFragment;

        public PagerAdapter(FragmentManager fm, List<Fragment> pFragments, List<String> pTitles) {
            // With this behavior only the visible page is moved to RESUMED; the other pages stop
            // at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            mFragments = pFragments;
            mTitles = pTitles;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (object instanceof Fragment) {
                mCurFragment = (Fragment) object;
            }
        }

        public Fragment getCurFragment() {
            return mCurFragment;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance for the position; a position beyond the list throws
            // IndexOutOfBoundsException.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages instead of throwing.
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on mTitles having at least as many entries as mFragments, or the last tabs
            // throw.
            return mTitles.get(position);
        }
    }
}
