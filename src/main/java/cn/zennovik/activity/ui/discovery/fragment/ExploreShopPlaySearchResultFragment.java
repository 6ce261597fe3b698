/*
 * Shows keyword search results as a scrolling list in which videos start and stop as they pass a
 * band in the middle of the screen. The first page and later pages come from the shared
 * ExploreShopViewModel, whose two LiveData streams either replace or extend the adapter's data.
 * Tapping an item hands the whole loaded list, the keyword, the position and the page number to
 * the player list screen. Its OK result brings back the extended list, so this screen resumes
 * where playback stopped. Tapping the search text opens the keyword list, and that result reruns
 * the search with the new keyword.
 */
package cn.zennovik.activity.ui.discovery.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.discovery.ScrollCalculatorHelper;
import cn.zennovik.activity.ui.discovery.activity.ExploreShopPlayListActivity;
import cn.zennovik.activity.ui.discovery.adapter.ExploreShopSearchAdapter;
import cn.zennovik.activity.ui.discovery.bean.ExploreShopData;
import cn.zennovik.activity.ui.discovery.viewmodel.ExploreShopViewModel;
import cn.zennovik.activity.ui.search.activity.SearchReKeyWordListActivity;
import cn.stzp.framework.base.BaseRvListFragment;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.RvItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;

public class ExploreShopPlaySearchResultFragment extends BaseRvListFragment<ExploreShopViewModel> {

    public static ExploreShopPlaySearchResultFragment newInstance(Bundle args) {
        ExploreShopPlaySearchResultFragment fragment = new ExploreShopPlaySearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.ll_action_cancel)
    TextView mLLActionCancel;

    /**
     * Request code for the keyword list screen; onActivityResult matches on it to rerun the
     * search.
     */
    public static int ARGUMENT_REQUESTCODE_SEARCHE_RE_KEYWORLIST = 4;
    /**
     * Request code for the player list screen, whose result restores the list, the page and the
     * position.
     */
    private final int ARGUMENT_REQUEST_CODE_EXPLORESHOP_PLAY = 1;

    public String mKeyWord = "";

    /**
     * True while the device is in landscape; scroll-driven playback control is suspended during
     * that time.
     */
    boolean mFull = false;

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.explore_shop_play_search_fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ExploreShopSearchAdapter();
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.addItemDecoration(new RvItemDecoration(false, 0, 0
                , UIHelper.dpToPx(getContext(), 10)));

        // The playback band is 400dp tall and centred on the screen. On a 1920px-high screen where
        // 200dp is 600px, the top is 960 - 600 = 360 and the bottom is 960 + 600 = 1560.
        int padding = CommonUtil.getScreenHeight(getContext()) / 2 - CommonUtil.dip2px(getContext(), 200);
        int bottomPadding = CommonUtil.getScreenHeight(getContext()) / 2 + CommonUtil.dip2px(getContext(), 200);
        //传入对应屏幕上播放器的top和bottom的值
        ScrollCalculatorHelper scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.app_video_view, padding, bottomPadding);
        // Forwards the scroll state and the visible range to the helper, which picks the player
        // inside the band.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //firstVisibleItem正在播放第一个可见项的下标。
            int firstVisibleItem;
            //lastVisibleItem正在播放最后一个可见项的下标。
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The visible range is read from the layout manager on each scroll, and the count
                // passed is last minus first; for example, positions 2 to 5 give 3.
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                // Skipped in landscape, so scrolling the list underneath does not stop or switch a
                // full-screen player.
                if (!mFull) {
                    //此方法在RecyclerView.OnScrollListener.onScrolled(RecyclerView, int, int)方法中调用。
                    scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
                }
            }
        });

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the adapter's data, the current page and request code 1; the player list
                // can append pages and send back the larger list.
                ExploreShopPlayListActivity.show(mFragment,(ArrayList)mBaseAdapter.getData(),mKeyWord,position,
                        mViewModel.getPageMutableLiveData().getValue(),ARGUMENT_REQUEST_CODE_EXPLORESHOP_PLAY);
            }
        });
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current search text along with the keyword request code.
                SearchReKeyWordListActivity.show(ExploreShopPlaySearchResultFragment.this,
                        ARGUMENT_REQUESTCODE_SEARCHE_RE_KEYWORLIST, mTvSearch.getText().toString());
            }
        });
        mLLActionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before finishing, so it does not stay open over the previous
                // screen.
                AppSystemHelper.hideSoftKeyboard(getActivity());
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // A missing keyword defaults to an empty string, which is then shown and handed to the
        // adapter.
        mKeyWord = arguments.getString("video_keyword","");
        mTvSearch.setText(mKeyWord);
        ((ExploreShopSearchAdapter)mBaseAdapter).setKeyWord(mKeyWord);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        //发现
        mViewModel.getExploreShopLiveData().observe(this, new Observer<ExploreShopData>() {
            @Override
            public void onChanged(ExploreShopData exploreShopData) {
                // A new first page replaces the list and scrolls back to the top.
                mBaseAdapter.setNewData(exploreShopData.getVideos());
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
        //更多
        mViewModel.getMoreExploreShopLiveData().observe(this, new Observer<ExploreShopData>() {
            @Override
            public void onChanged(ExploreShopData exploreShopData) {
                // Later pages are appended at the end of the list.
                mBaseAdapter.addData(exploreShopData.getVideos());
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // The first load and any refresh query with the current keyword, so changing mKeyWord
        // changes what a refresh returns.
        mViewModel.getExploreShopList(mKeyWord);
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // The next page uses the same keyword as the first.
        mViewModel.getMoreExploreShopList(mKeyWord);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Switching to landscape sets mFull, which pauses the scroll listener's playback switching
        // until the device turns back.
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        mFull = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the player manager only when the adapter reports that it holds a video.
        if(((ExploreShopSearchAdapter)mBaseAdapter).isHasVideo()){
            GSYVideoManager.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(((ExploreShopSearchAdapter)mBaseAdapter).isHasVideo()){
            // On pause, all players are released rather than paused, so leaving the screen stops
            // playback completely.
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, including a cancel, is ignored.
        switch (resultCode){
            case Activity.RESULT_OK:
                break;
            default:
                return;
        }
        // Keyword result: updates the search text and the adapter, then reloads from the first
        // page.
        if(requestCode == ARGUMENT_REQUESTCODE_SEARCHE_RE_KEYWORLIST){
            mKeyWord = data.getExtras().getString("searcher_keyword");
            mTvSearch.setText(mKeyWord);
            ((ExploreShopSearchAdapter)mBaseAdapter).setKeyWord(mKeyWord);
            getRefreshContent();
        }
        if(requestCode == ARGUMENT_REQUEST_CODE_EXPLORESHOP_PLAY){
            // Player list result: these keys match the ones it sends back in onTurnBack.
            ArrayList<ExploreShopData.Video> videos = (ArrayList<ExploreShopData.Video>) data.getExtras().getSerializable("video_list");
            int videoIndex = data.getIntExtra("video_index", 0);
            // If an extra is missing, the defaults are index 0 and page 1.
            int videoPageIndex = data.getIntExtra("video_page_index", 1);
            // An empty returned list leaves the current results, page and position unchanged.
            if(!AppCollectionHelper.isEmpty(videos)){
                mViewModel.getPageMutableLiveData().setValue(videoPageIndex);
                mBaseAdapter.setNewData(videos);
                // Puts the last watched video at the top; for example, index 7 scrolls so item 7
                // has offset 0.
                mLayoutManager.scrollToPositionWithOffset(videoIndex, 0);
            }
        }
    }
}
