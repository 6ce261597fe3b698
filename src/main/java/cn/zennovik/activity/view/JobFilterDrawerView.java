/*
 * Hosts a two-level resume filter built from two nested DrawerLayouts, with the view's own XML
 * content moved into an inner container. The first drawer lists filter categories taken from
 * ResumeArgsFilter. Tapping a category opens the second drawer with that category's options, and
 * picking an option writes it into mFirstValueList at the chosen index. The OK button translates
 * the displayed values at indices 0 to 4 back into codes on mRequestParm, adds the photo flag, and
 * hands the result to Callback. upDateFirst runs the reverse mapping from the last confirmed
 * mRequestParm whenever the first drawer opens via toggle or starts being dragged, so unconfirmed
 * picks are discarded.
 */
package cn.zennovik.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.adapter.JobFilterFirstAdapter;
import cn.zennovik.activity.adapter.SecondFilterAdapter;
import cn.zennovik.activity.ui.resume.data.ResumeArgsFilter;
import cn.zennovik.activity.ui.resume.data.ResumeRequestParam;
import cn.zennovik.activity.util.KeyValueMap;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class JobFilterDrawerView extends FrameLayout {

    RecyclerView mLvFilterFirst;
    TextView mTvOk;
    DrawerLayout mDrawerFirst;
    ImageView mIvFirstSecond;
    ListView mLvFilterSecond;
    DrawerLayout mDrawerSecond;
    TextView mTvTitle;

    private JobFilterFirstAdapter mFirstAdapter;
    private SecondFilterAdapter mSecondAdapter;
    private List<String> mFirstNameList;
    private List<String> mFirstValueList;

    /**
     * Stays -1 until a first-level row is tapped; the second drawer can only be opened by that
     * tap, so the option handler always sees a real index.
     */
    private int mFirstSelectedIndex = -1;

    ResumeArgsFilter mResumeArgsFilter = new ResumeArgsFilter();
    /**
     * Holds "1" or "0" and matches the string form used by ResumeRequestParam.HasPhoto.
     */
    String mHasPhoto = "0";
    /**
     * Last confirmed filter; it is mutated in place on each OK, and the same instance is passed to
     * the callback every time.
     */
    ResumeRequestParam mRequestParm = new ResumeRequestParam();

    Callback mCallBack;

    public JobFilterDrawerView(Context context) {
        super(context);
        init();
    }

    public JobFilterDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.multidrawer_view, this);
    }

    /**
     * Views are looked up and listeners wired only here, so this view must be inflated from XML
     * with exactly one content child. Child 0 is the layout inflated in init, and child 1 is that
     * content.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 将布局中声明的子View从本View移除，再添加到内部容器中
        if (getChildCount() > 2) {
            throw new IllegalStateException("只能有一个child 改一下");
        }
        FrameLayout layout = (FrameLayout) findViewById(R.id.fl_container);
        View view = getChildAt(1);
        removeView(view);
        layout.addView(view);
        mLvFilterFirst = findViewById(R.id.lv_filter_first);
        mTvOk = findViewById(R.id.tv_ok);
        mDrawerFirst = findViewById(R.id.drawer_first);
        mIvFirstSecond = findViewById(R.id.iv_first_second);
        mLvFilterSecond = findViewById(R.id.lv_filter_second);
        mDrawerSecond = findViewById(R.id.drawer_second);
        mTvTitle = findViewById(R.id.tv_title);

        initView();

    }

    /**
     * Optional job lookup; while it is null, row 0 gets no options, is not restored from
     * mRequestParm, and jobsn is never written.
     */
    KeyValueMap mJobSnMap;

    private void initView() {
        mFirstNameList = mResumeArgsFilter.getInvitedRecordNames();
        mFirstValueList = mResumeArgsFilter.getInvitedRecordValues();

        mDrawerFirst.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // Refreshes rows from the confirmed params when a drag begins while the drawer is
                // closed, matching what toggle does before opening.
                if (!mDrawerFirst.isDrawerOpen(Gravity.END) && newState == DrawerLayout.STATE_DRAGGING) {
                    upDateFirst();
                }
            }
        });

        // Starts locked closed so the user cannot swipe it open; it is unlocked once opened so it
        // can be swiped shut, and relocked on close.
        mDrawerSecond.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerSecond.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                mDrawerSecond.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                mDrawerSecond.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        mFirstAdapter = new JobFilterFirstAdapter(mFirstNameList);
        mFirstAdapter.setFilterValues(mFirstValueList);
        mFirstAdapter.setOnCallback(new JobFilterFirstAdapter.OnCallback() {
            @Override
            public void onCallback(int index, boolean hasAvatar) {
                // The index is ignored; only the flag is kept, and it reaches mRequestParm on OK.
                mHasPhoto = hasAvatar ? "1" : "0";
            }
        });
        mLvFilterFirst.setLayoutManager(new LinearLayoutManager(getContext()));
        mLvFilterFirst.setAdapter(mFirstAdapter);
        // 筛选数据点击
        mFirstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mFirstSelectedIndex = position;
                mTvTitle.setText(mFirstNameList.get(position));
                // Row 0 takes its options from the job map's keys (null when no job data was set),
                // while every other row takes its options from ResumeArgsFilter by position.
                if (position == 0) {
                    if (mJobSnMap != null) {
                        mSecondAdapter.setFilterValues(mJobSnMap.keys);
                    } else {
                        mSecondAdapter.setFilterValues(null);
                    }
                } else {
                    mSecondAdapter.setFilterValues(mResumeArgsFilter.getInvitedRecord(position).keys);
                }
                mDrawerSecond.openDrawer(Gravity.END);
            }
        });
        // 筛选子数据关闭
        mIvFirstSecond.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerSecond.closeDrawer(Gravity.END);
            }
        });


        // Created after the first-level click listener is registered but before any click can
        // fire, so it is non-null inside that handler.
        mSecondAdapter = new SecondFilterAdapter(getContext());
        mLvFilterSecond.setAdapter(mSecondAdapter);
        // 筛选子数据点击
        mLvFilterSecond.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the displayed value changes here; mRequestParm is untouched until OK is
                // pressed.
                mFirstValueList.set(mFirstSelectedIndex, mSecondAdapter.getValue(position));
                mFirstAdapter.notifyDataSetChanged();
                mDrawerSecond.closeDrawer(Gravity.END);
            }
        });
        // 确定筛选
        mTvOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each displayed string is converted back to a request code through its
                // KeyValueMap. The fixed indices assume row order job, sex, experience, education,
                // salary.
                if (mJobSnMap != null) {
                    mRequestParm.jobsn = mJobSnMap.getValue(mFirstValueList.get(0));// 职位
                }
                mRequestParm.sex = (mResumeArgsFilter.getSex().getValue(mFirstValueList.get(1)));// 性别
                mRequestParm.expr = (mResumeArgsFilter.getExpr().getValue(mFirstValueList.get(2)));// 经验
                mRequestParm.learn = (mResumeArgsFilter.getLearn().getValue(mFirstValueList.get(3)));// 学历
                mRequestParm.money = (mResumeArgsFilter.getMoney().getValue(mFirstValueList.get(4)));// 期望月薪
                mRequestParm.HasPhoto = mHasPhoto;// 有照片 1/0

                mDrawerFirst.closeDrawer(Gravity.END);

                if (mCallBack != null) {
                    mCallBack.onSelect(mRequestParm);
                }
            }
        });
    }

    public interface Callback {
        void onSelect(ResumeRequestParam param);
    }

    public DrawerLayout getDrawerFirst() {
        return mDrawerFirst;
    }

    public DrawerLayout getDrawerSecond() {
        return mDrawerSecond;
    }

    public void setJobData(KeyValueMap map) {
        this.mJobSnMap = map;
    }

    /**
     * Refreshes before opening so the drawer always reflects the last confirmed filter rather than
     * abandoned picks.
     */
    public void toggle() {
        if (getDrawerFirst().isDrawerOpen(Gravity.END)) {
            getDrawerFirst().closeDrawer(Gravity.END);
        } else {
            upDateFirst();
            getDrawerFirst().openDrawer(Gravity.END);
        }
    }

    private void upDateFirst() {
        if (mJobSnMap != null) {
            mFirstValueList.set(0, mJobSnMap.getKey(mRequestParm.jobsn));
        }
        // Sets entry 5 of the adapter's map to whether HasPhoto equals "1", and syncs mHasPhoto so
        // an OK without touching the switch keeps the same value.
        mFirstAdapter.map.put(5, mRequestParm.HasPhoto.equals("1"));
        mHasPhoto = mRequestParm.HasPhoto;// 有照片
        mFirstValueList.set(1, mResumeArgsFilter.getSex().getKey(mRequestParm.sex));
        mFirstValueList.set(2, mResumeArgsFilter.getExpr().getKey(mRequestParm.expr));
        mFirstValueList.set(3, mResumeArgsFilter.getLearn().getKey(mRequestParm.learn));
        mFirstValueList.set(4, mResumeArgsFilter.getMoney().getKey(mRequestParm.money));
        mFirstAdapter.notifyDataSetChanged();
    }

    public void setCallBack(Callback callBack) {
        this.mCallBack = callBack;
    }
}
