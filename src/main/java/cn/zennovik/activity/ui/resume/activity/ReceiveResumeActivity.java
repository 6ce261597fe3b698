/*
 * Shows received resumes in four swipeable tabs, each backed by a fragment created in initData and
 * held both in a named field and in mFragments, with a two-item drop-down filter bar and a keyword
 * search above them. One EntRequestParams instance, created in initView, is shared by both filter
 * view holders, the search button and the search result handler, so every filter writes into the
 * same object. After a filter selection, a search result or an event-bus message, the fragments
 * are told to refresh, either all four through updateAllPage or only the first and last tabs. Back
 * presses close an open menu first; otherwise they post an UNREAD_RESUME event before leaving.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.filter.viewholder.ResumeSearcherDepartmentViewHolder;
import cn.zennovik.activity.ui.filter.viewholder.ResumeSearcherReceiverMoreFilterViewHolder;
import cn.zennovik.activity.ui.resume.fragment.ResumeReceiverFragment;
import cn.zennovik.activity.ui.resume.fragment.ResumeReceiverFragment2;
import cn.zennovik.activity.ui.resume.fragment.ResumeReceiverFragment3;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.view.DropDownMenu;
import cn.stzp.framework.widget.tip.dialog.AppBaseTipDialog;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 接受到简历数目页面
 * <p>
 * <p>
 * "7", "3", "4", "100"
 */

public class ReceiveResumeActivity extends BaseActivity {

    /**
     * Request code for ResumeSearchDialogActivity; onActivityResult matches on it to read back the
     * keyword.
     */
    public static int ARGUMENT_REQUEST_CODE_RESUME_SEARCH_DIALOG = 1;

    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvActivityLeftBack;
    @BindView(R.id.stab_position)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.vp_position)
    ViewPager mViewPager;
    @BindView(R.id.dropdown_menu)
    DropDownMenu mDropDownMenu;



    ReceiverResumePagerAdapter mReceiverResumeAdapter;

    /**
     * Named references kept alongside mFragments so the bus handlers can refresh single tabs; the
     * two middle tabs use the same fragment class and differ only by their newInstance argument.
     */
    private ResumeReceiverFragment mReceiverResumeAllFragment;
    private ResumeReceiverFragment2 mReceiverResumeInterViewFragment;
    private ResumeReceiverFragment2 mReceiverResumeUnsanctionedFragment;
    private ResumeReceiverFragment3 mReceiverResumeRubbishFragment;


    /**
     * Indexed by page position in getPageTitle, so it must hold at least as many entries as
     * mFragments (four) or a title lookup throws.
     */
    String[] mTitles = {"未处理", "面试", "不合适", "回收站"};

    /**
     * Paired by index with mPopupViews in setDropDownMenu: the first header opens the department
     * view, the second the more-filter view.
     */
    private List<String> mHeaders = new ArrayList<>();
    private List<View> mPopupViews = new ArrayList<>();

    /**
     * Insertion order in initData is the tab order, and must line up with mTitles.
     */
    List<Fragment> mFragments = new ArrayList<>();


    /**
     * Filter and keyword state shared by reference with both filter view holders; the search
     * button and onActivityResult need it, so initView must have run before either is used.
     */
    EntRequestParams mEntRequestParams;

    /**
     * Plain start with no extras and no result expected.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, ReceiveResumeActivity.class));
    }


    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // An open filter menu takes the first back press, so the screen is left only when no menu
        // is showing.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
            // Returns CANCEL instead of the base class result when the press only closed the menu.
            return AppTurnBackHelper.BackPress.CANCEL;
        } else {
            // Posts an empty string on UNREAD_RESUME each time the screen is left through this
            // path.
            LiveEventBus.get("UNREAD_RESUME").post("");
            return super.onTurnBack();
        }
    }

    @Override
    protected void initTitle() {
        mIvActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the activity's back handling instead of finishing directly.
                onBackPressed();
            }
        });


        mTvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current keyword along; the chosen keyword comes back in
                // onActivityResult under this request code.
                ResumeSearchDialogActivity.show(ReceiveResumeActivity.this, ARGUMENT_REQUEST_CODE_RESUME_SEARCH_DIALOG, mEntRequestParams.getKeyWord());

                // The menu is closed so it is not left open behind the search dialog.
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.receive_resume_activity;
    }

    @Override
    protected void initView() {
        // A new instance each time initView runs; both view holders receive this same object
        // below, so their writes are seen by getEntRequestParams and the search.
        mEntRequestParams = new EntRequestParams();

        mHeaders.add("部门职位");
        mHeaders.add("更多");

        ResumeSearcherDepartmentViewHolder departmentViewHolder = new ResumeSearcherDepartmentViewHolder(this);
        departmentViewHolder.setResumeRequestParam2(mEntRequestParams);
        departmentViewHolder.setSelectedListener(new ResumeSearcherDepartmentViewHolder.OnSelectedListener() {
            @Override
            public void onSelected() {
                // The tab label is read back from the shared params, so it shows whatever job name
                // the department holder stored there before calling onSelected.
                mDropDownMenu.setTabText(mEntRequestParams.getJobName());
                // Reloads all four tabs before closing the menu, since every tab filters on the
                // same params.
                updateAllPage();
                mDropDownMenu.closeMenu();
            }
        });


        ResumeSearcherReceiverMoreFilterViewHolder moreFilterViewHolder = new ResumeSearcherReceiverMoreFilterViewHolder(this);
        moreFilterViewHolder.setResumeRequestParam2(mEntRequestParams);
        moreFilterViewHolder.setSelectedListener(new ResumeSearcherReceiverMoreFilterViewHolder.OnSelectedListener() {
            @Override
            public void onSelected() {
                // Unlike the department filter, this one leaves the header text unchanged.
                updateAllPage();
                mDropDownMenu.closeMenu();
            }
        });


        // Added in the same order as mHeaders so each header opens its own filter view.
        mPopupViews.add(departmentViewHolder.getView());
        mPopupViews.add(moreFilterViewHolder.getView());


        mDropDownMenu.setDropDownMenu(mHeaders, mPopupViews);
    }



    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }


    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // 发送面试通知
        LiveEventBus.get("SendInterviewNotice", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean refresh) {
                if (refresh) {
                    // The refresh is delayed by 1000 ms, and the runnable checks that the activity
                    // is still present and not finishing, because it may have closed during that
                    // second.
                    mViewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mActivity != null && !mActivity.isFinishing()) {
                                updateAllPage();
                            }
                        }
                    }, 1000);
                }
            }
        });

        // 删除面试通知
        LiveEventBus.get("deleteInterviewNotice", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean refresh) {
                if (refresh) {
                    mViewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mActivity != null && !mActivity.isFinishing()) {
                                // Only the first and last tabs reload here, since deleting moves a
                                // resume between those two lists.
                                new AppBaseTipDialog(mActivity).title("提示").content("操作成功，简历已放入回收站，\n30天后简历将自动删除").autoDismiss(true).autoDismissDelay(2500).show();
                                mReceiverResumeAllFragment.refresh();
                                mReceiverResumeRubbishFragment.refresh();
                            }
                        }
                    }, 1000);
                }
            }
        });

        // 恢复简历
        LiveEventBus.get("recoveryInterviewNotice", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean refresh) {
                if (refresh) {
                    mViewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mActivity != null && !mActivity.isFinishing()) {
                                // As with deletion, restoring touches only the first and
                                // recycle-bin tabs, so the other two are not reloaded.
                                new AppBaseTipDialog(mActivity).title("提示").content("恢复简历成功").autoDismiss(true).autoDismissDelay(2500).show();
                                mReceiverResumeAllFragment.refresh();
                                mReceiverResumeRubbishFragment.refresh();
                            }
                        }
                    }, 1000);
                }
            }
        });



    }


    @Override
    protected void initData() {

        // Each tab gets its own argument string; those strings are passed through to newInstance
        // unchanged.
        mReceiverResumeAllFragment = ResumeReceiverFragment.newInstance("7");
        mReceiverResumeInterViewFragment = ResumeReceiverFragment2.newInstance("3");
        mReceiverResumeUnsanctionedFragment = ResumeReceiverFragment2.newInstance("4");
        mReceiverResumeRubbishFragment = ResumeReceiverFragment3.newInstance("100");

        // Same order as mTitles, so page 0 gets the first title.
        mFragments.add(mReceiverResumeAllFragment);
        mFragments.add(mReceiverResumeInterViewFragment);
        mFragments.add(mReceiverResumeUnsanctionedFragment);
        mFragments.add(mReceiverResumeRubbishFragment);

        mReceiverResumeAdapter = new ReceiverResumePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mReceiverResumeAdapter);
        // With four pages, a limit of 3 keeps every other page within range of the current one, so
        // all four fragments stay alive while the user swipes.
        mViewPager.setOffscreenPageLimit(3);
        // Starts on the first tab with no scroll animation.
        mViewPager.setCurrentItem(0, false);

        // Tab labels come from the adapter's getPageTitle, so they follow mTitles.
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching tabs closes an open filter menu so it does not stay over the new page.
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }






    /**
     * Inner class that reads the activity's mFragments and mTitles directly, so its count and
     * titles follow those lists.
     */
    class ReceiverResumePagerAdapter extends FragmentPagerAdapter {

        public ReceiverResumePagerAdapter(FragmentManager fm) {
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
            // Returns the instances built in initData rather than new ones, so the named fields
            // and the pages are the same objects.
            return mFragments.get(position);
        }
    }


    /**
     * Returns the shared instance that the filters and search write into, not a copy.
     */
    public EntRequestParams getEntRequestParams() {
        return mEntRequestParams;
    }

    public void updateAllPage() {
        // mViewPager is set to null by the binding's unbind, so the refresh is skipped once views
        // are released; the four fragment fields still need initData to have run.
        if (mViewPager != null) {
            mReceiverResumeInterViewFragment.refresh();
            mReceiverResumeUnsanctionedFragment.refresh();
            mReceiverResumeAllFragment.refresh();
            mReceiverResumeRubbishFragment.refresh();
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and the keyword stays unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_SEARCH_DIALOG) {
            // The keyword arrives under the extra key resume_searcher_keyword and replaces the old
            // one; all tabs then reload with it.
            mEntRequestParams.setKeyWord(data.getExtras().getString("resume_searcher_keyword"));
            updateAllPage();
        }


    }


}
