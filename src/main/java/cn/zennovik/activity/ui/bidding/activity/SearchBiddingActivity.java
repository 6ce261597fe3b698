/*
 * Hosts the job search screen. It is opened with no arguments, builds SearchBiddingFragment, and
 * asks the base activity for a transparent status bar in its dark style.
 */
package cn.zennovik.activity.ui.bidding.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.bidding.fragment.SearchBiddingFragment;
import cn.stzp.framework.base.BaseActivity;

/**
 * @Description: 职位搜索界面
 */
public class SearchBiddingActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, SearchBiddingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return SearchBiddingFragment.newInstance();
    }

    /**
     * Overrides the base class's status bar choice for this screen only.
     */
    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }
}
