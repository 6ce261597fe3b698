/*
 * Shows a vertical pager of videos that is either seeded from a list passed in the arguments or,
 * when that list is empty, filled by a keyword query on the shared ExploreShopViewModel. initView
 * must run before initArguments, because initArguments writes into the adapter and registers the
 * page callback on the pager. Reaching the last page asks the view model for the next batch, and
 * both LiveData observers append each batch to mVideos. When the user backs out, onTurnBack sends
 * mVideos, the page number and the current position back to the caller as an OK result, so the
 * caller can restore its list.
 */
package cn.zennovik.activity.ui.discovery.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.discovery.activity.ExploreShopKeyWordActivity;
import cn.zennovik.activity.ui.discovery.adapter.ExploreShopVideoPagerAdapter;
import cn.zennovik.activity.ui.discovery.bean.ExploreShopData;
import cn.zennovik.activity.ui.discovery.dialog.LessonGuideDialog;
import cn.zennovik.activity.ui.discovery.viewmodel.ExploreShopViewModel;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppCollectionHelper;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

public class ExploreShopPlayListFragment extends BaseViewModelFragment<ExploreShopViewModel> {

    /**
     * Expects a bundle with "video_list", "video_index", "video_keyword" and "video_page_index",
     * all of which initArguments reads.
     */
    public static ExploreShopPlayListFragment newInstance(Bundle args) {
        ExploreShopPlayListFragment fragment = new ExploreShopPlayListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.vp_video)
    ViewPager2 mRecyclerView;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    ExploreShopVideoPagerAdapter mVideoAdapter;
    /**
     * Position of the selected page; it changes on each page selection and is returned to the
     * caller.
     */
    int mCurrentIndex = 0;
    String mKeyWord = "";
    /**
     * Every video received here, whether seeded or loaded later; this is the list sent back in
     * onTurnBack.
     */
    ArrayList<ExploreShopData.Video> mVideos = new ArrayList<>();

    @Override
    public Class<? extends LifecycleOwner> bindContext() {
        // Reports the host activity's class as the lifecycle owner type the base class asks for.
        return getActivity().getClass();
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.explore_shop_play_list_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        //返回
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onTurnBack stores the result first, and the activity finishes only when the back
                // helper answers CLOSE.
                if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
                    getActivity().finish();
                }
            }
        });

        //查询
        mIvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExploreShopKeyWordActivity.show(ExploreShopPlayListFragment.this.getActivity());
            }
        });

        // The adapter is built here because initArguments writes to it and would fail without it.
        mVideoAdapter = new ExploreShopVideoPagerAdapter(this);
        mRecyclerView.setAdapter(mVideoAdapter);

        mRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        //获取参数
        mVideos = (ArrayList<ExploreShopData.Video>) arguments.getSerializable("video_list");
        mCurrentIndex = arguments.getInt("video_index");
        mKeyWord = arguments.getString("video_keyword");
        // With no seeded list, the fragment starts from an empty list and lets the first-page
        // observer fill the pager; otherwise it shows the seeded list at once.
        if (AppCollectionHelper.isEmpty(mVideos)) {
            mVideos = new ArrayList<>();
            mViewModel.getExploreShopList(mKeyWord);
        } else {
            mVideoAdapter.setVideoList(mVideos);
            // Jumps to the seeded position without animation; for example, index 3 opens the
            // fourth video directly.
            mRecyclerView.setCurrentItem(mCurrentIndex, false);
            mVideoAdapter.notifyDataSetChanged();
            // Restores the caller's page number, so the next load-more request continues from that
            // page and not from the first.
            mViewModel.getPageMutableLiveData().setValue(arguments.getInt("video_page_index"));
        }

        mRecyclerView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mCurrentIndex = position;
                // Load-more fires when the last item is selected: with 10 videos, selecting
                // position 9 asks for the next page.
                if (position == mVideoAdapter.getVideoList().size() - 1) {
                    //加载更多
                    mViewModel.getMoreExploreShopList(mKeyWord);
                }
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        //发现
        mViewModel.getExploreShopLiveData().observe(this, new Observer<ExploreShopData>() {
            @Override
            public void onChanged(ExploreShopData exploreShopData) {
                //副作用
                mVideos.addAll(exploreShopData.getVideos());
                // The adapter receives only this batch, while mVideos keeps the growing list used
                // for the return result.
                mVideoAdapter.setVideoList(exploreShopData.getVideos());
                mVideoAdapter.notifyDataSetChanged();
            }
        });

        //更多
        mViewModel.getMoreExploreShopLiveData().observe(this, new Observer<ExploreShopData>() {
            @Override
            public void onChanged(ExploreShopData exploreShopData) {
                //副作用
                mVideos.addAll(exploreShopData.getVideos());
                // The new batch goes after the existing items, so the current position still
                // points at the same video.
                mVideoAdapter.addVideoList(exploreShopData.getVideos());
                mVideoAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Shows the guide dialog once, and stores the flag right after so later visits skip it.
        if (!AppConfig.isExploreShow()) {
            new LessonGuideDialog(getContext()).show();
            AppConfig.setExploreShow(true);
        }
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // These keys match the ones the search result fragment reads on an OK result, so it can
        // rebuild its list and scroll to the last watched video.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("video_list", mVideos);
        bundle.putInt("video_page_index", mViewModel.getPageMutableLiveData().getValue());
        bundle.putInt("video_index", mCurrentIndex);
        intent.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, intent);
        return super.onTurnBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every GSY player when the fragment is destroyed, so no video keeps playing
        // after the pager is gone.
        GSYVideoManager.releaseAllVideos();
    }
}
