/*
 * Opens the shop keyword screen, which hosts a new ExploreShopKeyWordFragment under the FULLDARK
 * status bar style. Two show overloads start it, one from a fragment and one from an activity.
 */
package cn.zennovik.activity.ui.discovery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.discovery.fragment.ExploreShopKeyWordFragment;
import cn.stzp.framework.base.BaseActivity;

public class ExploreShopKeyWordActivity extends BaseDetailActivity {

	/**
	 * Starts the screen through the fragment, so the fragment's context is the one used. The
	 * extras bundle is attached but empty.
	 */
	public static void show(Fragment fragment) {

		Bundle bundle = new Bundle();

		Intent intent = new Intent(fragment.getContext(), ExploreShopKeyWordActivity.class);
		intent.putExtras(bundle);
		fragment.startActivity(intent);
	}


	/**
	 * The activity overload attaches no extras at all.
	 */
	public static void show(Activity mainActivity) {

		Intent intent = new Intent(mainActivity, ExploreShopKeyWordActivity.class);
		mainActivity.startActivity(intent);
	}

	@Override
	protected BaseActivity.StatusBarStyle initStatusBar() {
		return BaseActivity.StatusBarStyle.FULLDARK;
	}

	@Override public Fragment getFragment() {
		return ExploreShopKeyWordFragment.newInstance();
	}
}
