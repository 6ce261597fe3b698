/*
 * Hosts the map keyword search list. The fragment overload stores a search keyword and starts the
 * page for a result, so the answer returns to that fragment's onActivityResult under requestId,
 * with the opening animation turned off. The activity overload starts it with no keyword and
 * expects no result. getFragment passes mBundle on to MapKeyWordListFragment.
 */
package cn.zennovik.activity.ui.tim.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.tim.fragment.MapKeyWordListFragment;
import cn.stzp.framework.base.BaseActivity;

/**
 * TIMMapKeyWordActivity 地图关键字搜索页面
 */
public class TIMMapKeyWordActivity extends BaseDetailActivity {
    /**
     * Extras key for the keyword; it is absent when the page is opened through the activity
     * overload.
     */
    public static final String ARGUMENT_STRING_SERARCH_KEYWORD = "search_keyword";

    public static void show(Fragment fragment, int requestId, String keyWord) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_SERARCH_KEYWORD, keyWord);
        // The fragment must be attached here, since both getContext and getActivity are used to
        // start the page and to change its transition.
        Intent intent = new Intent(fragment.getContext(), TIMMapKeyWordActivity.class);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestId);
        // Passing 0 for both animations makes the new page appear without a transition; it must
        // follow the start call to take effect.
        fragment.getActivity().overridePendingTransition(0, 0);
    }

    public static void show(Activity activity) {
        Intent intent = new Intent(activity, TIMMapKeyWordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return MapKeyWordListFragment.newInstance(mBundle);
    }
}
