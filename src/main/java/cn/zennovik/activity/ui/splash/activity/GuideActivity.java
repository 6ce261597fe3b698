/*
 * Onboarding screen that pages through four guide images in an AppBannerView with auto-scroll. The
 * constructor fills the banner list, so it is ready when initView passes it to the banner.
 * Selecting the fourth page reveals the entry button. Tapping the fourth image sets the guide flag
 * to false, opens MainActivity and finishes this activity.
 */
package cn.zennovik.activity.ui.splash.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.base.BaseTitleActivity;
import cn.zennovik.activity.data.bean.AppBanner;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.view.AppBannerView;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.widget.banner.widget.Banner.base.BaseBanner;

import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;

public class GuideActivity extends BaseTitleActivity {
    @BindView(R.id.ll_jump_city_picker)
    RoundTextView mLLJumpCityPicker;
    @BindView(R.id.guide_banner)
    AppBannerView mAppBannerView;
    /**
     * The order of the list sets page positions: position 3 in onPageSelected is bg_guide4, the
     * last of the four entries. Both text fields of each banner are empty; only the drawable is
     * used.
     */
    ArrayList<AppBanner> mAppBanners = new ArrayList<>();

    public GuideActivity() {
        mAppBanners.add(new AppBanner("", "", R.drawable.bg_guide1));
        mAppBanners.add(new AppBanner("", "", R.drawable.bg_guide2));
        mAppBanners.add(new AppBanner("", "", R.drawable.bg_guide3));
        mAppBanners.add(new AppBanner("", "", R.drawable.bg_guide4));
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
    }

    /**
     * Static launcher; it sets no intent flags, so it relies on the caller's context being able to
     * start an activity.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, GuideActivity.class));
    }


    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initView() {
        // The source has to be set before scrolling starts, so the banner has pages to cycle
        // through.
        mAppBannerView.setSource(mAppBanners).startScroll();
        mAppBannerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Nothing ever hides the button again, so after one visit to the last page it stays
            // visible even when the user pages back.
            @Override
            public void onPageSelected(int position) {
                // Reveal the entry button on the last guide page
                if (position == 3) {
                    mLLJumpCityPicker.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Matches the tapped item by its drawable resource, not by its position, so only a tap on
        // the bg_guide4 image leaves the guide. The callback argument is cast to AppBanner, so the
        // banner must pass the item object itself.
        mAppBannerView.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(Object position) {
                AppBanner appBanner = (AppBanner) position;
                if (appBanner.getResUrl() == R.drawable.bg_guide4) {
                    // The flag is cleared before navigating, and finish() then removes the guide
                    // from the back stack, so Back from MainActivity does not return here.
                    AppConfig.setNeedShowGuide(false);
                    MainActivity.show(mActivity);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData() {

    }
}
