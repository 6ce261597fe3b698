/*
 * Shows a list of recommended resumes beneath a collapsible header made of banner, special-column
 * and video sections, all fed from one HomeViewModel. initView builds the header holders, the
 * refresh header and the click and scroll listeners. initLifeCycles subscribes the holders and the
 * list adapter to the view model's LiveData; the observers call into the holders created in
 * initView. getContentData starts the three first-page requests and getMoreContentData appends
 * later pages. A request-state observer switches the multi-page view and ends a pull refresh, and
 * mReadPosition carries a tapped row into onResume so the adapter can update read marks.
 */
package cn.zennovik.activity.ui.home.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.BannerAndMenu;
import cn.zennovik.activity.ui.discovery.bean.EntVideoItem;
import cn.zennovik.activity.ui.home.home.adapter.HomeSpeculateResumeItemAdapter;
import cn.zennovik.activity.ui.home.home.viewholder.HomeBannerViewHolder;
import cn.zennovik.activity.ui.home.home.viewholder.HomeSpecialColumnViewHolder;
import cn.zennovik.activity.ui.home.home.viewholder.HomeVideoViewHolder;
import cn.zennovik.activity.ui.home.home.viewmodel.HomeViewModel;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailViewPagerActivity;
import cn.zennovik.activity.ui.resume.data.SearchResume;
import cn.stzp.framework.base.BaseRvListFragment;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.RvItemDecoration;
import cn.stzp.framework.widget.behavior.FixAppBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.TaurusHeader;

import java.util.ArrayList;

/**
 * Description : 企业主页精选简历
 */
public class HomeSubLikeFragment extends BaseRvListFragment<HomeViewModel> {
    /**
     * These three views are assigned by HomeSubLikeFragment_ViewBinding from the ids named here
     * and set back to null when it unbinds.
     */
    @BindView(R.id.appbar_layout)
    FixAppBarLayout mAppBarLayout;
    @BindView(R.id.ll_home_header)
    LinearLayout mLLHomeHeader;
    @BindView(R.id.iv_to_top)
    ImageView mIvToTop;
    /**
     * Created and added to the header in initView; the LiveData observers in initLifeCycles call
     * setData on them, so they must exist before data arrives.
     */
    HomeBannerViewHolder mHomeBannerViewHolder;
    HomeSpecialColumnViewHolder mHomeSpecialColumnViewHolder;
    HomeVideoViewHolder mHomeVideoViewHolder;
    /**
     * -1 means no resume has been opened since the last resume of this fragment; a click sets it,
     * and onResume consumes it and resets it to -1.
     */
    public int mReadPosition = -1;

    public static HomeSubLikeFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeSubLikeFragment fragment = new HomeSubLikeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with null data; rows come later through setNewData for the first page
        // and addData for more pages.
        return new HomeSpeculateResumeItemAdapter(null);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.home_sub_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }


    @Override
    protected void initView() {
        super.initView();
        mRefreshLayout.setRefreshHeader(new TaurusHeader(getContext()));
        ((HomeSpeculateResumeItemAdapter) mBaseAdapter).setKeyWord("最新");
        // Pull-to-refresh is enabled only while the header is at its resting offset, so a pull
        // gesture does not compete with collapsing the header.
        mAppBarLayout.addOnOffsetChangedListener(new FixAppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(FixAppBarLayout appBarLayout, int verticalOffset) {
                // For offset 0, -0 <= 0 and refresh is enabled; for offset -120, -(-120) = 120 > 0
                // and refresh is disabled.
                if (-verticalOffset <= 0) {
                    mRefreshLayout.setEnableRefresh(true);
                } else {
                    mRefreshLayout.setEnableRefresh(false);
                }
            }

        });
        // Header sections are stacked in the order they are added: banner on top, then special
        // column, then video.
        mHomeBannerViewHolder = new HomeBannerViewHolder(getContext());
        mLLHomeHeader.addView(mHomeBannerViewHolder.getView());
        mHomeSpecialColumnViewHolder = new HomeSpecialColumnViewHolder(getContext());
        mLLHomeHeader.addView(mHomeSpecialColumnViewHolder.getView());
        mHomeVideoViewHolder = new HomeVideoViewHolder(getContext());
        mLLHomeHeader.addView(mHomeVideoViewHolder.getView());
        mRecyclerView.addItemDecoration(new RvItemDecoration(false, UIHelper.dpToPx(getContext(), 0), 0, UIHelper.dpToPx(getContext(), 10)));

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                // Remembered so that onResume knows a detail screen was opened from this list.
                mReadPosition = position;
                // These parameters and the view model's current page value go to the detail pager
                // together with the resume list.
                EntRequestParams entRequestParams = new EntRequestParams();
                entRequestParams.setFavor("1");
                entRequestParams.setWorkCity1(AppConfig.getSelectCityCode());
                // The tapped resume is taken from the adapter data, but the start index is looked
                // up again with indexOf in the list from getList; indexOf gives -1 if it is not
                // found there.
                final SearchResume searchResume = (SearchResume) adapter.getData().get(position);
                ArrayList<SearchResume> searchResumes = ((HomeSpeculateResumeItemAdapter) adapter).getList();
                ResumeDetailViewPagerActivity.show(mFragment, searchResumes,
                        searchResumes.indexOf(searchResume), entRequestParams, mViewModel.getPageMutableLiveData().getValue());
            }

        });
        // Scrolling to row 0 and expanding the app bar brings the offset back to 0, which turns
        // pull refresh on again through the offset listener.
        mIvToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecyclerView.scrollToPosition(0);
                mAppBarLayout.setExpanded(true);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // One banner-and-menu payload feeds both the banner holder and the special-column holder.
        mViewModel.getBannerAndMenuLiveData().observe(this, new Observer<BannerAndMenu>() {
            @Override
            public void onChanged(BannerAndMenu bannerAndMenu) {
                mHomeBannerViewHolder.setData(bannerAndMenu);
                mHomeSpecialColumnViewHolder.setData(bannerAndMenu);
            }
        });
        mViewModel.getEntVideoLiveData().observe(this, new Observer<ArrayList<EntVideoItem>>() {
            @Override
            public void onChanged(ArrayList<EntVideoItem> entVideoItems) {
                mHomeVideoViewHolder.setEntVideoItems(entVideoItems);
            }
        });
        // The first page replaces all rows in the adapter.
        mViewModel.getIntersedResumeObservable().observe(this, new Observer<ArrayList<SearchResume>>() {
            @Override
            public void onChanged(ArrayList<SearchResume> searchResumes) {
                mBaseAdapter.setNewData(searchResumes);

            }
        });
        // Further pages are appended after the existing rows.
        mViewModel.getMoreInterstedResumeLiveData().observe(this, new Observer<ArrayList<SearchResume>>() {
            @Override
            public void onChanged(ArrayList<SearchResume> searchResumes) {
                mBaseAdapter.addData(searchResumes);
            }
        });
        // mIsRefresh separates a pull refresh from an initial load. During a refresh, loading
        // leaves the current page in place, and each end state finishes the refresh header, shows
        // its page and clears the flag.
        mViewModel.getRequestTypeMutableLiveData().observe(this, new Observer<RequestType>() {
            @Override
            public void onChanged(RequestType requestType) {
                switch (requestType) {
                    case TYPE_LOADING:
                        if (!mIsRefresh) {
                            mMultiplePageView.showLoading();
                        }
                        break;
                    case TYPE_SUCCESS:
                        if (!mIsRefresh) {
                            mMultiplePageView.showContent();
                        } else {
                            // Guarded because the refresh layout may be null when the state
                            // arrives.
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                            mMultiplePageView.showContent();
                            mIsRefresh = false;
                        }
                        break;
                    case TYPE_ERROR:
                        if (!mIsRefresh) {
                            mMultiplePageView.showError();
                        } else {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                            mMultiplePageView.showError();
                            mIsRefresh = false;
                        }
                        break;
                    case TYPE_NET_ERROR:
                        if (!mIsRefresh) {
                            mMultiplePageView.showNoNetwork();
                        } else {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                            mMultiplePageView.showNoNetwork();
                            mIsRefresh = false;
                        }
                        break;
                    // While refreshing, a location error only stops the refresh and clears the
                    // flag; the page view is left unchanged.
                    case TYPE_LOCATION:
                        if (!mIsRefresh) {
                            mMultiplePageView.showLocationError();
                        } else {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                            mIsRefresh = false;
                        }
                        break;
                    case TYPE_EMPTY:
                        if (!mIsRefresh) {
                            mMultiplePageView.showEmpty();
                        } else {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                            mMultiplePageView.showEmpty();
                            mIsRefresh = false;
                        }
                        break;
                }

            }
        });
    }


    /**
     * The three requests are started together and each result arrives through its own LiveData, so
     * they may complete in any order.
     */
    @Override
    protected void getContentData() {
        mViewModel.getBannerAndMenu();
        mViewModel.getInterstedResume();
        mViewModel.getEntVideos();
    }

    @Override
    protected void getMoreContentData() {
        mViewModel.getMoreInterstedResume();
    }

    /**
     * After coming back from the detail pager, the adapter updates read marks once, and the
     * position is reset so later resumes skip this.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mReadPosition != -1) {
            ((HomeSpeculateResumeItemAdapter) mBaseAdapter).updateResumRead();
            mReadPosition = -1;
        }
    }
}
