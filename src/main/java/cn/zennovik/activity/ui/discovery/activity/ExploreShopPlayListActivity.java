/*
 * Opens a playlist of shop videos hosted by ExploreShopPlayListFragment, under the CLOSE status
 * bar style. The fragment-based show packs the video list, keyword, selected index and page index
 * under the key constants below. It starts the screen for a result, so the calling fragment's
 * onActivityResult receives the request code. getFragment passes the inherited mBundle on to the
 * new fragment.
 */
package cn.zennovik.activity.ui.discovery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.discovery.bean.ExploreShopData;
import cn.zennovik.activity.ui.discovery.fragment.ExploreShopPlayListFragment;
import cn.stzp.framework.base.BaseActivity;

import java.util.ArrayList;

public class ExploreShopPlayListActivity extends BaseDetailActivity {

	/**
	 * These keys are shared between show, which writes the values, and the playlist fragment,
	 * which receives them through mBundle.
	 */
	public static final String ARGUMENT_STRING_VIDEO_LIST = "video_list";
	public static final String ARGUMENT_STRING_KEYWORD = "video_keyword";
	public static final String ARGUMENT_INT_VIDEO_INDEX = "video_index";
	public static final String ARGUMENT_INT_PAGE_INDEX = "video_page_index";

	@Override protected BaseActivity.StatusBarStyle initStatusBar() {
		return BaseActivity.StatusBarStyle.CLOSE;
	}

	/**
	 * The list goes in with putSerializable, so every Video element must be serializable.
	 * requestCode is returned to ctx when this screen finishes.
	 */
	public static void show(Fragment ctx, ArrayList<ExploreShopData.Video> videoList, String keyWord, int index, int pageIndex, int requestCode) {
		Intent intent = new Intent(ctx.getContext(), ExploreShopPlayListActivity.class);
		Bundle b = new Bundle();
		b.putSerializable(ARGUMENT_STRING_VIDEO_LIST, videoList);
		b.putInt(ARGUMENT_INT_VIDEO_INDEX, index);
		b.putString(ARGUMENT_STRING_KEYWORD,keyWord);
		b.putInt(ARGUMENT_INT_PAGE_INDEX, pageIndex);
		intent.putExtras(b);
		ctx.startActivityForResult(intent, requestCode);
	}

	/**
	 * Starts the screen with an empty extras bundle, so none of the keys above are set.
	 */
	public static void show(Context context) {

		Intent intent = new Intent(context, ExploreShopPlayListActivity.class);
		Bundle bundle = new Bundle();
		intent.putExtras(bundle);

		context.startActivity(intent);
	}

	@Override
	public Fragment getFragment() {
		return ExploreShopPlayListFragment.newInstance(mBundle);
	}
}
