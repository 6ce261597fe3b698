/*
 * Opens search results for a keyword. show stores the keyword in the intent extras under
 * ARGUMENT_STRING_KEYWORD. getFragment hands the inherited mBundle to a new
 * ExploreShopPlaySearchResultFragment, and the screen uses the TRANSPARENTDARK status bar style.
 */
package cn.zennovik.activity.ui.discovery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.discovery.fragment.ExploreShopPlaySearchResultFragment;
import cn.stzp.framework.base.BaseActivity;

public class ExploreShopPlaySearchResultActivity extends BaseDetailActivity {

	public static final String ARGUMENT_STRING_KEYWORD = "video_keyword";

	public static void show(Context context, String keyWord) {

		Intent intent = new Intent(context, ExploreShopPlaySearchResultActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString(ARGUMENT_STRING_KEYWORD, keyWord);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override protected BaseActivity.StatusBarStyle initStatusBar() {
		return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
	}

	@Override public Fragment getFragment() {
		return ExploreShopPlaySearchResultFragment.newInstance(mBundle);
	}
}
