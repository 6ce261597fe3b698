/*
 * Shows a two-tab feedback screen: a ViewPager holds a submit form and a history list, and a
 * sliding tab strip labelled from mTitles sits above it. show() starts the screen with an optional
 * content string stored under ARGUMENT_STRING_CONTENT. initData hands the base class's mBundle to
 * the submit page, which reads that same key. After a successful send, the submit page calls
 * setCurrentIndex to move to the history tab.
 */
package cn.zennovik.activity.ui.personal.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.BaseViewModelActivity;
import cn.stzp.framework.base.viewmodel.BaseViewModel;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseViewModelActivity<BaseViewModel> {
    public final static String ARGUMENT_STRING_CONTENT = "content";
    @BindView(R.id.iv_activity_left_back)
    ImageView mLeftBack;
    /**
     * getPageTitle matches titles to mFragments by position. Both lists must keep the same order,
     * and mTitles must be at least as long, or a page without a title throws.
     */
    String[] mTitles = {"提交反馈", "历史反馈"};
    List<Fragment> mFragments = new ArrayList<>();
    private PageAdapter mPageAdapter;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.vp_position)
    ViewPager mVpPosition;

    public static void show(Context context) {
        show(context, "");
    }

    public static void show(Context context, String content) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_CONTENT, content);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Index 0 is the submit page and 1 the history page, following the add order in initData.
     */
    public void setCurrentIndex(int index) {
        mVpPosition.setCurrentItem(index);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Pages are added before the adapter is set because getCount reads the size of mFragments.
        // The tab strip is attached after the adapter because it takes its titles from it.
        mFragments.add(FeedbackFragment.newInstance(mBundle));
        mFragments.add(FeedbackListFragment.newInstance());
        mPageAdapter = new PageAdapter(getSupportFragmentManager());
        mVpPosition.setAdapter(mPageAdapter);
        mSlidingTabLayout.setViewPager(mVpPosition);
        // A limit of 3 exceeds the two pages, so the page not on screen is kept alive and the form
        // keeps its typed text.
        mVpPosition.setOffscreenPageLimit(3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feed_back_activity;
    }

    /**
     * Serves the prebuilt fragments from mFragments; getItem creates none itself.
     */
    class PageAdapter extends FragmentPagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
