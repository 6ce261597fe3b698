/*
 * Shows search-result resumes as swipeable pages, one ResumeDetailNewFragment per entry, starting
 * at the position passed in the arguments. As the user nears the end of the loaded entries it asks
 * ResumeViewModel for more. The returned entries are filtered against those already shown and
 * appended, and the pager is refreshed. The toolbar icons forward collect, share, report and black
 * actions to whichever child page is currently primary. They are hidden whenever the pager settles
 * on a different page.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailOneActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailViewPagerActivity;
import cn.zennovik.activity.ui.resume.data.ResumeDetailBean;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.ui.resume.data.SearchResume;
import cn.zennovik.activity.ui.resume.viewmodel.ResumeViewModel;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.base.EntRequestParams;

import java.util.ArrayList;
import java.util.List;

public class ResumeDetailViewpagerFragment extends BaseDetailFragment<ResumeViewModel> {

    private EntRequestParams mEntRequestParams;
    private int mPageIndex;
    /**
     * Cleared once a returned batch holds fewer than 10 entries; after that no further loads are
     * started.
     */
    boolean mHasNext = true;
    /**
     * Set when a load starts and cleared when its result arrives, so repeated page selections near
     * the end start only one load at a time.
     */
    boolean mIsRequesting = false;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    ResumeDetailPagerAdapter mViewPagerAdapter;
    private int mPosition;
    private ArrayList<SearchResume> mFirstList;

    @BindView(R.id.iv_resume_detail_collect)
    ImageView mViewCollect;
    @BindView(R.id.iv_resume_detail_share)
    ImageView mViewShare;
    @BindView(R.id.iv_resume_detail_report)
    ImageView mViewReport;
    @BindView(R.id.ll_action_jump_black)
    ImageView mViewBlack;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvActivityLeftBack;
    private String mKeyword;
    /**
     * Page index last seen while settling; a change from it is what hides the toolbar menu.
     */
    int mCurrentPosition = 0;


    public static ResumeDetailViewpagerFragment newInstance(Bundle bundle) {
        ResumeDetailViewpagerFragment fragment = new ResumeDetailViewpagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_detail_viewpager_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }


    @Override
    protected void initView() {
        super.initView();
        mIvActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        mViewCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerCollect();
            }
        });
        mViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerShare();
            }
        });

        mViewReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerReport();
            }
        });

        mViewBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerBlack();
            }
        });
    }


    @Override
    protected void initArguments(@NonNull Bundle arguments) {
        super.initArguments(arguments);
        mPosition = arguments.getInt("POSITION");
        // The adapter keeps this same list object, so later appends through addCardList grow
        // mFirstList too, and distinct then compares new entries against everything already paged.
        mFirstList = AppConfig.getSearchResumes();
        mEntRequestParams = (EntRequestParams) arguments.getSerializable(ResumeDetailViewPagerActivity.ARGUMENT_CLASS_ENTREQUESTPARAMS);
        mPageIndex = arguments.getInt("PAGEINDEX");

        mViewPagerAdapter = new ResumeDetailPagerAdapter(getChildFragmentManager(), mFirstList);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mHasNext) {
                    // With 20 loaded entries, getCount() - 3 is 17, so selecting page 18 or 19
                    // starts a load, while page 17 does not.
                    if ((position > mViewPagerAdapter.getCount() - 3) && (!mIsRequesting)) {
                        mIsRequesting = true;
                        mViewModel.getMoreSearchResumeListData(mEntRequestParams);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // During settling, getCurrentItem already reports the target page, so a swipe that
                // lands on a new page hides the menu before that page appears. A swipe that snaps
                // back to the same page leaves the menu alone.
                if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    if (mViewPager.getCurrentItem() != mCurrentPosition) {
                        hideMenu();
                        mCurrentPosition = mViewPager.getCurrentItem();
                    }
                }
            }
        });
        mViewPager.setAdapter(mViewPagerAdapter);
        // Keeps up to 10 pages on each side of the current one alive, so pages swiped back to are
        // not rebuilt.
        mViewPager.setOffscreenPageLimit(10);
        // Jumps to the entry the user opened; mCurrentPosition is synced right after so the first
        // settle is compared against that page.
        mViewPager.setCurrentItem(mPosition);
        mCurrentPosition = mViewPager.getCurrentItem();
    }


    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Seeds the view model's page value with the index received in the arguments before
        // observing results.
        mViewModel.getPageMutableLiveData().setValue(mPageIndex);
        mViewModel.getMoreSearchResumeBeanLiveData().observe(this, new Observer<List<SearchResume>>() {
            @Override
            public void onChanged(List<SearchResume> searchResumes) {
                // A batch of 9 entries marks the end of results, while a batch of exactly 10
                // leaves mHasNext set and allows another load.
                if (searchResumes.size() < 10) {
                    mHasNext = false;
                }
                mIsRequesting = false;
                // Only entries not already in the pager are appended, and the adapter is told to
                // rebuild its page count.
                mViewPagerAdapter.addCardList(distinct(mFirstList, searchResumes));
                mViewPagerAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Makes all four toolbar icons visible and switches the collect icon between its collected and
     * uncollected drawables based on the bean's favourite flag.
     */
    public void showMenu(ResumeDetailBean bean) {
        mViewCollect.setVisibility(View.VISIBLE);
        mViewShare.setVisibility(View.VISIBLE);
        mViewReport.setVisibility(View.VISIBLE);
        mViewBlack.setVisibility(View.VISIBLE);
        if (bean.IsFavor) {
            mViewCollect.setImageResource(R.drawable.ic_resume_detail_collected);
        } else {
            mViewCollect.setImageResource(R.drawable.ic_resume_detail_collect);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the icons take no space until showMenu runs again.
     */
    public void hideMenu() {
        mViewCollect.setVisibility(View.GONE);
        mViewShare.setVisibility(View.GONE);
        mViewReport.setVisibility(View.GONE);
        mViewBlack.setVisibility(View.GONE);
    }

    /**
     * Forwards to the page the adapter last recorded as primary; before any page has been made
     * primary, or if that page is another Fragment type, this does nothing. The share, report and
     * black triggers below follow the same pattern.
     */
    public void triggerCollect() {
        if (mViewPagerAdapter.getCurFragment() != null) {
            if (mViewPagerAdapter.getCurFragment() instanceof ResumeDetailNewFragment) {
                ((ResumeDetailNewFragment) mViewPagerAdapter.getCurFragment()).triggerCollect();
            }
        }
    }

    public void triggerShare() {
        if (mViewPagerAdapter.getCurFragment() != null) {
            if (mViewPagerAdapter.getCurFragment() instanceof ResumeDetailNewFragment) {
                ((ResumeDetailNewFragment) mViewPagerAdapter.getCurFragment()).triggerShare();
            }
        }
    }

    public void triggerReport() {
        if (mViewPagerAdapter.getCurFragment() != null) {
            if (mViewPagerAdapter.getCurFragment() instanceof ResumeDetailNewFragment) {
                ((ResumeDetailNewFragment) mViewPagerAdapter.getCurFragment()).triggerReport();
            }
        }
    }

    public void triggerBlack() {
        if (mViewPagerAdapter.getCurFragment() != null) {
            if (mViewPagerAdapter.getCurFragment() instanceof ResumeDetailNewFragment) {
                ((ResumeDetailNewFragment) mViewPagerAdapter.getCurFragment()).triggerBlack();
            }
        }
    }


    /**
     * Returns the entries of list that listindex does not already contain, keeping their order.
     * Matching relies on List.contains, so it follows SearchResume's equals. Duplicates within
     * list itself are not removed. For example, with listindex holding A and B and list holding B,
     * C and C, the result is C, C.
     */
    public static List<SearchResume> distinct(List<SearchResume> listindex, List<SearchResume> list) {
        List<SearchResume> listTemp = new ArrayList<>();
        for (SearchResume entity : list) {
            if (!listindex.contains(entity)) {
                listTemp.add(entity);
            }
        }
        return listTemp;
    }


    /**
     * Builds a fresh detail fragment per position and remembers the primary one. Under the
     * resume-only-current behavior, only that page is brought to RESUMED, while the offscreen
     * pages stay STARTED.
     */
    public class ResumeDetailPagerAdapter extends FragmentStatePagerAdapter {

        private List<SearchResume> list;
        private Fragment mCurFragment;

        public ResumeDetailPagerAdapter(FragmentManager fm, List<SearchResume> list) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.list = list;
        }

        public void addCardList(List<SearchResume> list) {
            this.list.addAll(list);
        }

        @Override
        public int getCount() {
            return list.size();
        }



        /**
         * The ViewPager calls this with the page it treats as current, which is how getCurFragment
         * knows where toolbar actions should go.
         */
        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            if (object instanceof Fragment) {
                mCurFragment = (Fragment) object;
            }
        }

        public Fragment getCurFragment() {
            return mCurFragment;
        }


        @Override
        public Fragment getItem(int position) {
            // Each page gets its own request params: job and resume numbers and job name come from
            // the entry, while keyword and job sn come from the search params passed to this
            // fragment. Viewpager mode is marked on.
            SearchResume entity = list.get(position);
            ResumeDetailRequestParams requestParams = new ResumeDetailRequestParams();
            requestParams.setJwSn(String.valueOf(entity.getJwSN()));
            requestParams.setResSn(String.valueOf(entity.getResSN()));
            requestParams.setJwName(entity.getJwName());
            requestParams.setKeyWord(mEntRequestParams.getKeyWord());
            requestParams.setViewpagerMode(true);
            requestParams.setJobSn(mEntRequestParams.getJobsn());
            Bundle bundle = new Bundle();
            bundle.putSerializable(ResumeDetailOneActivity.ARGUMENT_CLASS_RESUME_DETAIL_REQUEST_PARAMS, requestParams);
            return ResumeDetailNewFragment.newInstance(bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
