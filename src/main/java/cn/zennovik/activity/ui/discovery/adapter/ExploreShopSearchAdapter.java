/*
 * Shows shop search results as rows with an enterprise logo, a name, a description with the search
 * keyword highlighted and an inline GSY video player. Each bind configures the row's AppVideoView
 * with the item's play URL, cover and a Referer request header. Only the first row starts playing
 * by itself. mHasVideo turns true once any player reports it is prepared.
 */
package cn.zennovik.activity.ui.discovery.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.discovery.bean.ExploreShopData;
import cn.zennovik.activity.view.AppVideoView;
import cn.stzp.framework.utils.SpanableHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.HashMap;

public class ExploreShopSearchAdapter extends BaseQuickAdapter<ExploreShopData.Video, BaseViewHolder> {

	/**
	 * Used as the play tag for every row's player, so the video manager can tell this list's
	 * players apart from others.
	 */
	public static final String TAG = "ExploreShopSearchAdapter";
	/**
	 * The keyword starts empty, and it is read at each bind. Changing it affects only rows bound
	 * afterwards.
	 */
	public String keyWord = "";
	/**
	 * Set to true by the first onPrepared callback of any row. Nothing in this adapter sets it
	 * back to false.
	 */
	public boolean mHasVideo;

	public ExploreShopSearchAdapter() {
		super(R.layout.explore_shop_search_tiem);
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	public String getKeyWord() {
		return keyWord;
	}

	public boolean isHasVideo() {
		return mHasVideo;
	}

	@Override
	protected void convert(BaseViewHolder helper, ExploreShopData.Video item) {

		ImageView ivEntLogo = helper.getView(R.id.iv_ent_logo);

		GlideApp
				.with(mContext)
				.load(item.getEntLogo())
				.placeholder(R.drawable.ic_app_default_ent_logo)
				.into(ivEntLogo);

		helper.setText(R.id.tv_ent_name, item.getEntShortName());
		// setBlueKeyWord gets the current keyWord, so matches in the description are styled
		// according to it.
		helper.setText(R.id.tv_content, SpanableHelper.setBlueKeyWord(item.getDescription(), keyWord));

		AppVideoView appVideoView = helper.getView(R.id.app_video_view);
		GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
		// The header map is handed to the player through setMapHeadData, so each stream request
		// carries the Referer value.
		HashMap<String, String> header = new HashMap<>();
		header.put("Referer", "http://android.app.example");
		// The play tag together with the row's layout position identifies which row's player is
		// active, so scrolling a playing row away can be tracked.
		gsyVideoOptionBuilder
				.setIsTouchWiget(false)
				.setUrl(item.getPlayUrl())
				.setVideoTitle(item.getTitle())
				.setCacheWithPlay(true)
				.setRotateViewAuto(true)
				.setLockLand(true)
				.setAutoFullWithSize(true)
				.setShowFullAnimation(true)
				.setNeedLockFull(false)
				.setPlayTag(TAG)
				.setReleaseWhenLossAudio(true)
				.setPlayPosition(helper.getLayoutPosition())
				.setMapHeadData(header)
				.setVideoAllCallBack(new GSYSampleCallBack() {
					@Override
					public void onPrepared(String url, Object... objects) {
						super.onPrepared(url, objects);
						mHasVideo = true;
					}
				})
				.build(appVideoView);

		//第一个默认显示
		if (helper.getLayoutPosition() == 0) {
			appVideoView.startPlayLogic();
		}

		// The cover image is set for every row, so rows that have not started playing still show a
		// still frame.
		appVideoView.loadCoverImage(item.getCoverUrl(), 0);
		appVideoView.getTitleTextView().setVisibility(View.GONE);
		appVideoView.getBackButton().setVisibility(View.GONE);

		// The fullscreen button is rebound on every bind. It opens a window fullscreen player from
		// this row's view, with both boolean flags set to true.
		appVideoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				appVideoView.startWindowFullscreen(mContext, true, true);
			}
		});
	}
}
