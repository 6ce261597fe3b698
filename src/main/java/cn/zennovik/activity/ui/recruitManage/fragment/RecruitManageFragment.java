/*
 * Hosts a recruitment management screen with five job-status tabs in a ViewPager, linked to a
 * sliding tab strip. initData creates the five child list fragments, gives each the same
 * RecruitManageAction callback and asks the view model for account state. The observed
 * AccountState then rewrites every tab title with a status name and count. Child actions, the
 * tab-bar refresh, the search dialog result and the "add_job" and "edit_job" bus events all reload
 * the counts and call refresh2 on some or all children, always passing the current mKeyWord. A
 * right-hand title button toggles check mode, and only on the first tab.
 */
package cn.zennovik.activity.ui.recruitManage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.AccountState;
import cn.zennovik.activity.ui.recruitManage.viewmodel.RecruitManageViewModel;
import cn.zennovik.activity.ui.resume.activity.ResumeSearchDialogActivity;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.SpanableHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.MainNavigateTabBar;
import cn.stzp.framework.widget.tablayout.AppSlidingTabLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class RecruitManageFragment extends BaseViewModelFragment<RecruitManageViewModel> implements MainNavigateTabBar.OnRefreshListener {

    /**
     * Argument key. When false, initData adds top padding to the title bar and hides the back
     * button.
     */
    public static final String ARGUMENT_BOOLEAN_IS_ACTIVITY = "is_activity";
    @BindView(R.id.stab_position)
    AppSlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.vp_position)
    ViewPager mViewPager;
    @BindView(R.id.rlTitle)
    RelativeLayout mRlTitle;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;//搜索
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvTitleBack;//标题返回
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    RecruitPageAdapter mPositionPageAdapter;
    /**
     * Placeholder titles with a zero count in each. The index order matches mFragments. The
     * AccountState observer replaces each title once counts arrive.
     */
    String[] mTitles = {"有效" + "\n(0)", "屏蔽" + "\n(0)", "待审核" + "\n(0)", "未通过" + "\n(0)", "回收站" + "\n(0)"};
    /**
     * The order added in initData fixes tab positions: 0 effective, 1 shield, 2 pending approval,
     * 3 unsanctioned, 4 recycler. Position 2 is used directly by the edit_job handler and the
     * title colouring.
     */
    List<Fragment> mFragments = new ArrayList<>();
    boolean isActivity;
    private RecruitShieldFragment mRecruitShieldFragment;
    private RecruitEffectiveFragment mRecruitEffectiveFragment;
    private RecruitPendingApprovalFragment mRecruitPendingApprovalFragment;
    private RecruitUnsanctionedFragment mRecruitUnsanctionedFragment;
    private RecruitRecyclerFragment mRecruitRecyclerFragment;
    /**
     * One callback instance is shared by all five children. It forwards each child notice to the
     * outer method of the same name, which reloads counts and refreshes the affected tabs.
     */
    private RecruitManageAction mRecruitManageAction = new RecruitManageAction() {
        @Override
        public void deleteRecruitsNotice() {
            RecruitManageFragment.this.deleteRecruitsNotice();
        }

        @Override
        public void shieldRecruitsNotice() {
            RecruitManageFragment.this.shieldRecruitsNotice();
        }

        @Override
        public void activeRecruitsNotice() {
            RecruitManageFragment.this.activeRecruitsNotice();
        }

        @Override
        public void recoverRecruitsNotice() {
            RecruitManageFragment.this.recoverRecruitsNotice();
        }
    };
    /**
     * Request code for the search dialog. onActivityResult matches against it to read the new
     * keyword.
     */
    public static int ARGUMENT_REQUEST_CODE_RESUME_SEARCH_DIALOG = 1;

    public RecruitManageFragment() {
        // Required empty public constructor
    }

    /**
     * The flag goes into the arguments Bundle, so the framework restores it with the fragment, and
     * initArguments reads it back.
     */
    public static RecruitManageFragment newInstance(boolean isActivity) {
        Bundle args = new Bundle();
        args.putBoolean(ARGUMENT_BOOLEAN_IS_ACTIVITY, isActivity);
        RecruitManageFragment fragment = new RecruitManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        mIvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the search dialog prefilled with the current keyword. The result comes
                // back through onActivityResult under this request code.
                ResumeSearchDialogActivity.show(mFragment, ARGUMENT_REQUEST_CODE_RESUME_SEARCH_DIALOG, mKeyWord);
            }
        });
        mIvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before finishing the host activity, posts an empty string on "home_job_sort" and
                // a new object on "UNREAD_RESUME" so subscribers elsewhere receive them.
                LiveEventBus.get("home_job_sort").post("");
                LiveEventBus.get("UNREAD_RESUME").post(new Object());
                getActivity().finish();
            }
        });
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only tab 0 reacts. The button label holds the state: "管理" means check mode is
                // off, so pressing it shows "完成" and turns check mode on. The page fragment must
                // implement IRecruitManagerCheckMod, or the cast throws.
                if (mViewPager.getCurrentItem() == 0) {
                    if ("管理".equalsIgnoreCase(mTvTitleRight.getText().toString())) {
                        mTvTitleRight.setText("完成");
                        ((IRecruitManagerCheckMod) mFragments.get(mViewPager.getCurrentItem())).changeCheckMod(true);
                    } else {
                        mTvTitleRight.setText("管理");
                        ((IRecruitManagerCheckMod) mFragments.get(mViewPager.getCurrentItem())).changeCheckMod(false);
                    }
                }
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // A missing argument counts as false, which gives the embedded layout.
        isActivity = arguments.getBoolean(ARGUMENT_BOOLEAN_IS_ACTIVITY, false);
    }

    /**
     * The four notice methods need initData to have created the child fragments first, or they hit
     * null fields. Each one reloads counts, then refreshes only the tabs its action changes;
     * delete refreshes the recycle bin.
     */
    public void deleteRecruitsNotice() {
        mViewModel.getAccountState(true);
        mRecruitRecyclerFragment.refresh2(mKeyWord);
    }

    public void shieldRecruitsNotice() {
        mViewModel.getAccountState(true);
        mRecruitShieldFragment.refresh2(mKeyWord);
    }

    public void activeRecruitsNotice() {
        mViewModel.getAccountState(true);
        mRecruitEffectiveFragment.refresh2(mKeyWord);
    }

    /**
     * Refreshes the four non-recycle tabs but not the recycle bin itself.
     */
    public void recoverRecruitsNotice() {
        mViewModel.getAccountState(true);
        mRecruitUnsanctionedFragment.refresh2(mKeyWord);
        mRecruitEffectiveFragment.refresh2(mKeyWord);
        mRecruitShieldFragment.refresh2(mKeyWord);
        mRecruitPendingApprovalFragment.refresh2(mKeyWord);
    }

    /**
     * Same as recoverRecruitsNotice plus the recycle bin, so all five lists reload. The tab-bar
     * refresh calls this.
     */
    public void refreshAll() {
        mViewModel.getAccountState(true);
        mRecruitUnsanctionedFragment.refresh2(mKeyWord);
        mRecruitEffectiveFragment.refresh2(mKeyWord);
        mRecruitShieldFragment.refresh2(mKeyWord);
        mRecruitPendingApprovalFragment.refresh2(mKeyWord);
        mRecruitRecyclerFragment.refresh2(mKeyWord);
    }

    /**
     * Unlike refreshAll, this also hands mKeyWord to the count request, so the tab counts are
     * fetched with the search keyword.
     */
    public void refreshKeyWord() {
        mViewModel.getAccountState(true,mKeyWord);
        mRecruitUnsanctionedFragment.refresh2(mKeyWord);
        mRecruitEffectiveFragment.refresh2(mKeyWord);
        mRecruitShieldFragment.refresh2(mKeyWord);
        mRecruitPendingApprovalFragment.refresh2(mKeyWord);
        mRecruitRecyclerFragment.refresh2(mKeyWord);
    }

    @Override
    protected void initData() {
        super.initData();
        if (!isActivity) {
            // When embedded, the title bar gets 24dp of top padding. INVISIBLE hides the back
            // button but keeps its layout space.
            mRlTitle.setPadding(0, UIHelper.dpToPx(getContext(), 24), 0, 0);
            mIvTitleBack.setVisibility(View.INVISIBLE);
        }
        mRecruitEffectiveFragment = RecruitEffectiveFragment.newInstance();
        mRecruitShieldFragment = RecruitShieldFragment.newInstance();
        mRecruitPendingApprovalFragment = RecruitPendingApprovalFragment.newInstance();
        mRecruitUnsanctionedFragment = RecruitUnsanctionedFragment.newInstance();
        mRecruitRecyclerFragment = RecruitRecyclerFragment.newInstance();
        // Children get the callback before they are added to the pager, so their actions can reach
        // this fragment once shown.
        mRecruitEffectiveFragment.setRecruitManageAction(mRecruitManageAction);
        mRecruitShieldFragment.setRecruitManageAction(mRecruitManageAction);
        mRecruitPendingApprovalFragment.setRecruitManageAction(mRecruitManageAction);
        mRecruitUnsanctionedFragment.setRecruitManageAction(mRecruitManageAction);
        mRecruitRecyclerFragment.setRecruitManageAction(mRecruitManageAction);

        mFragments.add(mRecruitEffectiveFragment);
        mFragments.add(mRecruitShieldFragment);
        mFragments.add(mRecruitPendingApprovalFragment);
        mFragments.add(mRecruitUnsanctionedFragment);
        mFragments.add(mRecruitRecyclerFragment);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mPositionPageAdapter = new RecruitPageAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mPositionPageAdapter);

        mSlidingTabLayout.setViewPager(mViewPager);

        // On returning to tab 0, check mode is reapplied from the label: "管理" turns it off, "完成"
        // turns it on. On any other tab the button is hidden, so the mode persists only through
        // the label text.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    if ("管理".equalsIgnoreCase(mTvTitleRight.getText().toString())) {
                        ((IRecruitManagerCheckMod) mFragments.get(mViewPager.getCurrentItem())).changeCheckMod(false);
                    } else {
                        ((IRecruitManagerCheckMod) mFragments.get(mViewPager.getCurrentItem())).changeCheckMod(true);
                    }
                    mTvTitleRight.setVisibility(View.VISIBLE);
                } else {
                    mTvTitleRight.setVisibility(View.GONE);
                }
            }
        });
        // With five pages, a limit of 5 keeps every page alive. refresh2 on a tab that is not
        // showing therefore works on an existing fragment.
        mViewPager.setOffscreenPageLimit(5);
        // This first load passes false; every later reload in this class passes true.
        mViewModel.getAccountState(false);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The observers are tied to this fragment's lifecycle, so events stop arriving once it is
        // destroyed.
        LiveEventBus.get("add_job", Object.class)
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        // A new job reloads counts but refreshes only the page currently shown.
                        mViewModel.getAccountState(true);
                        ((IRecruitManagerCheckMod) mFragments.get(mViewPager.getCurrentItem())).refresh2(mKeyWord);
                    }
                });

        LiveEventBus.get("edit_job", Object.class)
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        mViewModel.getAccountState(true);
                        ((IRecruitManagerCheckMod) mFragments.get(mViewPager.getCurrentItem())).refresh2(mKeyWord);
                        // After an edit, switches to the pending-approval tab (index 2) and
                        // refreshes it as well, unless it was already the current page.
                        if (mViewPager.getCurrentItem() != 2) {
                            mViewPager.setCurrentItem(2);
                            mRecruitPendingApprovalFragment.refresh2(mKeyWord);
                        }

                    }
                });
        // Rebuilds all five tab titles whenever the view model publishes a new AccountState.
        mViewModel.getStateMutableLiveData().observe(this, new Observer<AccountState>() {
            @Override
            public void onChanged(AccountState accountState) {
                // tab i shows the status entry at index i + 1
                for (int i = 0; i < mTitles.length; i++) {
                    // Tab i reads status entry i + 1, so the list must hold at least six entries
                    // or get throws. Example: tab 0 uses entry 1 and tab 4 uses entry 5.
                    int k = i + 1;
                    if (i == 2) {
                        // The pending tab goes through setRedKeyWord. It gets the label plus a
                        // copy with backslash-escaped parentheses. For name N and count 3 these
                        // are "N\n(3)" and "N\n\(3\)".
                        mSlidingTabLayout.updateTabText(i, SpanableHelper.setRedKeyWord(accountState.getListJobStatusBeans().get(k).getName() + "\n(" + accountState.getListJobStatusBeans().get(k).getCount() + ")", accountState.getListJobStatusBeans().get(k).getName()+ "\n\\(" + accountState.getListJobStatusBeans().get(k).getCount() + "\\)"));
                    } else {
                        mSlidingTabLayout.updateTabText(i, new SpannableString(accountState.getListJobStatusBeans().get(k).getName() + "\n(" + accountState.getListJobStatusBeans().get(k).getCount() + ")"));
                    }
                }
            }
        });
    }

    @Override
    public void onTabRefresh() {
        refreshAll();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed dialog leaves the keyword and the lists unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_SEARCH_DIALOG) {
            Bundle extras = data.getExtras();
            // If the extra is absent, getString returns null, and that null becomes the keyword
            // passed to every refresh.
            mKeyWord = extras.getString("resume_searcher_keyword");
            refreshKeyWord();
        }
    }

    /**
     * Page count comes from mFragments and titles from mTitles, so both must stay the same length.
     * Both hold five entries.
     */
    class RecruitPageAdapter extends FragmentPagerAdapter {
        public RecruitPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
    /**
     * Starts empty. Only the search dialog result replaces it, and every refresh2 call passes it
     * along.
     */
    String mKeyWord="";

    @Override
    protected int getContentLayoutId() {
        return R.layout.recruit_manage_activity;
    }


    /**
     * The callback children use to report an action, so this fragment can reload counts and the
     * tabs that action affects.
     */
    public interface RecruitManageAction {

        void deleteRecruitsNotice();

        void shieldRecruitsNotice();

        void activeRecruitsNotice();

        void recoverRecruitsNotice();
    }
}
