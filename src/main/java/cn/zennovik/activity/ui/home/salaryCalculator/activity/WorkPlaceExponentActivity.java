/*
 * Shows two swipeable pages, a salary lookup and a salary calculator, under a two-segment tab bar,
 * along with a share button. The tab bar and the ViewPager are kept in step both ways: picking a
 * tab moves the pager, and swiping the pager selects the tab. The share button builds the
 * calculator page URL for the selected salary-consult city and opens a share sheet with it. The
 * view fields are filled from their @BindView annotations through
 * WorkPlaceExponentActivity_ViewBinding.
 */
package cn.zennovik.activity.ui.home.salaryCalculator.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.home.salaryCalculator.fragment.SalaryCalculatorFragment;
import cn.zennovik.activity.ui.home.salaryCalculator.fragment.SalaryConsultFragment;
import cn.zennovik.activity.view.AppShareBottomDialog;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.adapter.BaseViewPagerFragmentAdapter;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class WorkPlaceExponentActivity extends BaseActivity {
    @BindView(R.id.ll_segment_tab)
    SegmentTabLayout mSegmentTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvActivityLeftBack;
    BaseViewPagerFragmentAdapter mAppViewPagerFragmentAdapter;
    /**
     * Tab titles by position; their order must match the page order from getPagers, since tab and
     * page indexes are used interchangeably.
     */
    private String[] mTitles = {"查工资", "工资计算器"};

    public static void show(Context context) {
        context.startActivity(new Intent(context, WorkPlaceExponentActivity.class));
    }


    @Override
    protected void initTitle() {
        mIvActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    protected void initView() {
        mAppViewPagerFragmentAdapter = new BaseViewPagerFragmentAdapter(this, getSupportFragmentManager(), getPagers());
        mViewPager.setAdapter(mAppViewPagerFragmentAdapter);
        mViewPager.setCurrentItem(0, true);
        // With two pages, a limit of 1 keeps the other page alive while either one is shown, so
        // switching tabs does not recreate it.
        mViewPager.setOffscreenPageLimit(1);
        mSegmentTabLayout.setTabData(mTitles);
        mSegmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors the tab listener above, so a swipe also updates the selected segment.
                mSegmentTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the selected city's site code as sc: a site code of abc gives
                // BASE_URL_WEB_URL followed by /Vane/Calculator.aspx?sc=abc.
                String url = String.format(AppConfig.BASE_URL_WEB_URL + "/Vane/Calculator.aspx?sc=%s", AppConfig.getSelectSalaryConsultCitySiteCode());
                new AppShareBottomDialog(WorkPlaceExponentActivity.this)
                        .jumpUrl(url)
                        .title("查一查,看看你的＂身价＂是什么水平")
                        .description("你的随身求职指南")
                        .show();

            }
        });
    }

    protected List<BaseViewPagerFragmentAdapter.FragmentPageInfo> getPagers() {
        List<BaseViewPagerFragmentAdapter.FragmentPageInfo> pageInfos = new ArrayList<>();
        // The lookup page gets no arguments.
        pageInfos.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("查工资", "SalarySearchFragment", SalaryConsultFragment.class, null));

        Bundle build = new Bundle();
        // The calculator page uses the webview_url, webview_title and webview_descript keys that
        // SalaryConsultWebViewActivity.show also sets; its URL has no sc parameter, and its title
        // and description are empty.
        build.putString("webview_url", AppConfig.BASE_URL_WEB_URL + "/Vane/Calculator.aspx");
        build.putString("webview_title", "");
        build.putString("webview_descript", "");
        pageInfos.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("工资计算器", "SalaryCalculatorFragment", SalaryCalculatorFragment.class, build));
        return pageInfos;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.work_place_exponent_fragment;
    }

    @Override
    protected void initData() {

    }


}
