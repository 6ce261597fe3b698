/*
 * Shows product pages in a ViewPager2 with a page indicator, plus a close button that finishes the
 * hosting activity. initView sets up the close click. initArguments reads the "category" string,
 * builds one page from it, puts that page in mFragmentList and hands the list to a
 * FragmentStateAdapter. A page-change callback keeps the indicator in step with the pager.
 */
package cn.zennovik.activity.ui.personal.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.personal.viewmodel.ProductViewModel;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.widget.indicator.FlycoPageIndicaor;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品首页自定义
 */
public class ProductFragment extends BaseViewModelFragment<ProductViewModel> {
    /**
     * Of these values only CATEGORY_ZP_VIP is checked in this class; any other string reaches
     * ProductSubFragment unchanged.
     */
    public static final String CATEGORY_CHAT_CARD = "chatcard";//聊天卡
    public static final String CATEGORY_ZP_VIP = "zpmembervip";//指聘魔法VIP
    public static final String CATEGORY_RESUME_PACK = "resumepack";//简历包
    public static final String CATEGORY_JOB_PACK = "jobpack";//职位包
    public static final String CATEGORY_REFRESH = "refresh";//职位刷新包
    public static final String CATEGORY_INVITE = "invite";//推荐置顶
    @BindView(R.id.viewPager)
    ViewPager2 mViewPager2;
    @BindView(R.id.ll_indicator)
    FlycoPageIndicaor mPageIndicaor;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    /**
     * The adapter holds this same list object, so the list's size is the page count reported by
     * both the adapter and the indicator.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    public static ProductFragment newInstance(Bundle bundle) {
        ProductFragment cardFragment = new ProductFragment();
        cardFragment.setArguments(bundle);
        return cardFragment;
    }


    @Override
    protected void initView() {
        super.initView();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on the fragment being attached when the click lands, since getActivity()
                // returns null once it is detached.
                getActivity().finish();
            }
        });
    }

    /**
     * Expects a non-null bundle. The VIP category shows the VIP page; any other "category" string
     * is handed to the single sub page, and a missing key passes null on. Also uses mViewPager2 and
     * mPageIndicaor, so the views must be bound before this runs.
     */
    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        Fragment fragment = CATEGORY_ZP_VIP.equals(bundle.getString("category")) ? ProductVipFragment.newInstance()
                : ProductSubFragment.newInstance(bundle.getString("category"));
        // Each call of initArguments appends to the same list, so running it twice would give two
        // pages.
        mFragmentList.add(fragment);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(),getLifecycle(), mFragmentList);
        mViewPager2.setAdapter(adapter);
        // Forwards the selected position to the indicator; with a single page, only position 0 is
        // ever selected.
        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mPageIndicaor.onPageSelected(position);

            }
        });
        mPageIndicaor.setIsSnap(true);
        // Read after the add, so the count is 1 here.
        mPageIndicaor.setCount(mFragmentList.size());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_product_activity;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    /**
     * Inner, non-static class, so each adapter keeps a reference to the enclosing fragment.
     */
    class ViewPagerAdapter extends FragmentStateAdapter {
        List<Fragment> mFragments;

        public ViewPagerAdapter(FragmentManager fragmentManager,Lifecycle lifecycle,List<Fragment> fragments) {
            super(fragmentManager, lifecycle);
            this.mFragments = fragments;
        }

        @Override
        public Fragment createFragment(int position) {
            // Returns the prebuilt instance from the list instead of creating a new one, so
            // position must be within 0 to size minus 1.
            return mFragments.get(position);
        }

        @Override
        public int getItemCount() {
            return mFragments.size();
        }
    }
}
