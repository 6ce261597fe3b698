/*
 * Shows a four-column grid of job keywords under three level tabs; tapping a keyword opens a
 * search for it in the selected city. initView sets up the grid and its click handler, then parses
 * a built-in JSON document into a Job2Home and passes it to setData, so the grid has content
 * before setData is called with any other data. setData shows the hot keywords if there are any,
 * and otherwise falls back to the first level. Tab clicks go through updateView, which highlights
 * one tab, toggles the two divider lines and swaps the grid data.
 */
package cn.zennovik.activity.ui.home.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.home.home.adapter.JobSectionCategoryAdapter;
import cn.zennovik.activity.ui.search.activity.SearchResultListActivity;
import cn.zennovik.activity.ui.search.bean.Job2Home;
import cn.zennovik.activity.ui.search.bean.JobSectionCategory;
import cn.stzp.framework.base.BaseViewHolder;
import cn.stzp.framework.base.EntRequestParams;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class HomeSectionCategoryViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_show_hotJob)
    TextView mTvShowHotJob;
    @BindView(R.id.tv_show_basicJob)
    TextView mTvShowBasicJob;
    @BindView(R.id.tv_show_middleJob)
    TextView mTvShowMiddleJob;
    @BindView(R.id.tv_show_highJob)
    TextView mTvShowHighJob;
    @BindView(R.id.show_line_1)
    View mShowLine1;
    @BindView(R.id.show_line_2)
    View mShowLine2;
    @BindView(R.id.rv_job_section_category)
    RecyclerView mJobSecitonCategory;

    private JobSectionCategoryAdapter mJobSectionCategoryAdapter;
    /**
     * Holds the data currently shown; each setData call replaces it, and the tab clicks read it.
     */
    protected Job2Home mJob2Home;


    public HomeSectionCategoryViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void initView() {

        // Four items per row; nested scrolling and focus in touch mode are turned off for the
        // grid.
        mJobSecitonCategory.setLayoutManager(new GridLayoutManager(mContext, 4));
        mJobSectionCategoryAdapter = new JobSectionCategoryAdapter(null);
        mJobSecitonCategory.setAdapter(mJobSectionCategoryAdapter);
        mJobSecitonCategory.setNestedScrollingEnabled(false);
        mJobSecitonCategory.setFocusableInTouchMode(false);
        mJobSecitonCategory.requestFocus();

        mJobSectionCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the keyword text and the selected city code go into the search request; the
                // item's other fields are not used.
                JobSectionCategory item = (JobSectionCategory) adapter.getData().get(position);
                EntRequestParams entRequestParams = new EntRequestParams();
                entRequestParams.setKeyWord(item.Text);
                entRequestParams.setWorkCity1(AppConfig.getSelectCityCode());
                SearchResultListActivity.show(mContext, entRequestParams);
            }
        });


        // 默认显示
        String defaultResult = "{\"Level1List\":[{\"Text\":\"文员\",\"IsRed\":false},{\"Text\":\"司机\",\"IsRed\":false},{\"Text\":\"兼职\",\"IsRed\":false},{\"Text\":\"会计\",\"IsRed\":false},{\"Text\":\"销售\",\"IsRed\":true},{\"Text\":\"跟单\",\"IsRed\":false},{\"Text\":\"业务员\",\"IsRed\":true},{\"Text\":\"普工\",\"IsRed\":false},{\"Text\":\"外贸\",\"IsRed\":false},{\"Text\":\"营业员\",\"IsRed\":false},{\"Text\":\"淘宝美工\",\"IsRed\":false},{\"Text\":\"助理\",\"IsRed\":false},{\"Text\":\"采购\",\"IsRed\":false},{\"Text\":\"客服\",\"IsRed\":false},{\"Text\":\"学徒\",\"IsRed\":false},{\"Text\":\"厨师\",\"IsRed\":false}],\"Level2List\":[{\"Text\":\"人事经理\",\"IsRed\":false},{\"Text\":\"销售经理\",\"IsRed\":false},{\"Text\":\"生产经理\",\"IsRed\":false},{\"Text\":\"财务经理\",\"IsRed\":false},{\"Text\":\"行政经理\",\"IsRed\":false},{\"Text\":\"外贸经理\",\"IsRed\":false},{\"Text\":\"区域经理\",\"IsRed\":false},{\"Text\":\"项目经理\",\"IsRed\":false},{\"Text\":\"客户经理\",\"IsRed\":false},{\"Text\":\"采购经理\",\"IsRed\":false},{\"Text\":\"产品经理\",\"IsRed\":false},{\"Text\":\"招商经理\",\"IsRed\":false},{\"Text\":\"总经理助理\",\"IsRed\":false}],\"Level3List\":[{\"Text\":\"财务总监\",\"IsRed\":false},{\"Text\":\"营销总监\",\"IsRed\":false},{\"Text\":\"行政总监\",\"IsRed\":false},{\"Text\":\"设计总监\",\"IsRed\":false},{\"Text\":\"销售总监\",\"IsRed\":false},{\"Text\":\"运营总监\",\"IsRed\":false},{\"Text\":\"市场总监\",\"IsRed\":false},{\"Text\":\"副总经理\",\"IsRed\":false},{\"Text\":\"厂长\",\"IsRed\":false},{\"Text\":\"策划总监\",\"IsRed\":false},{\"Text\":\"技术总监\",\"IsRed\":false},{\"Text\":\"生产总监\",\"IsRed\":false}],\"HotKeywordList\":[]}";
        // The built-in document fills Level1List, Level2List and Level3List and leaves
        // HotKeywordList empty, so this first setData falls through to the first level.
        mJob2Home = new Gson().fromJson(defaultResult, new TypeToken<Job2Home>() {
        }.getType());
        setData(mJob2Home);
    }

    /**
     * The basic, middle and high tabs map to Level1List, Level2List and Level3List with positions
     * 0, 1 and 2; each branch does nothing while no data is held.
     */
    @OnClick({R.id.tv_show_basicJob, R.id.tv_show_highJob, R.id.tv_show_middleJob})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_show_basicJob:
                if (mJob2Home != null) {
                    updateView(mJob2Home.getLevel1List(), 0);
                }

                break;
            case R.id.tv_show_highJob:
                if (mJob2Home != null) {
                    updateView(mJob2Home.getLevel3List(), 2);
                }
                break;
            case R.id.tv_show_middleJob:
                if (mJob2Home != null) {
                    updateView(mJob2Home.getLevel2List(), 1);
                }
                break;
        }
    }

    /**
     * job2Home and its HotKeywordList must be non-null, since both are dereferenced. The hot label
     * is shown first; if the hot list is empty, updateView hides it again and selects the first
     * tab.
     */
    public void setData(Job2Home job2Home) {
        this.mJob2Home = job2Home;
        mTvShowHotJob.setVisibility(View.VISIBLE);

        // Hot keywords are shown without changing the tab colors or the divider lines.
        if (!mJob2Home.HotKeywordList.isEmpty()) {
            mJobSectionCategoryAdapter.setNewData(mJob2Home.HotKeywordList);
        } else {
            updateView(mJob2Home.getLevel1List(), 0);
        }
    }


    /**
     * position picks the highlighted tab: 0 for basic, 1 for middle, 2 for high; any other value
     * leaves all three unhighlighted. Showing a level always hides the hot label.
     */
    protected void updateView(List<JobSectionCategory> jobSectionCategories, int position) {
        mTvShowHotJob.setVisibility(View.GONE);

        // All three tabs are first reset to a white background and gray text, so only the selected
        // tab ends up highlighted after the checks below.
        mTvShowBasicJob.setBackgroundColor(mContext.getResources().getColor(R.color.app_color_white));
        mTvShowMiddleJob.setBackgroundColor(mContext.getResources().getColor(R.color.app_color_white));
        mTvShowHighJob.setBackgroundColor(mContext.getResources().getColor(R.color.app_color_white));

        mTvShowBasicJob.setTextColor(mContext.getResources().getColor(R.color.gray_word));
        mTvShowMiddleJob.setTextColor(mContext.getResources().getColor(R.color.gray_word));
        mTvShowHighJob.setTextColor(mContext.getResources().getColor(R.color.gray_word));

        if (position == 0) {
            mShowLine2.setVisibility(View.VISIBLE);
            mTvShowBasicJob.setBackgroundColor(mContext.getResources().getColor(R.color.app_primary_color));
            mTvShowBasicJob.setTextColor(mContext.getResources().getColor(R.color.app_color_white));
        } else {
            mShowLine2.setVisibility(View.GONE);
        }

        if (position == 1) {
            mTvShowMiddleJob.setBackgroundColor(mContext.getResources().getColor(R.color.app_primary_color));
            mTvShowMiddleJob.setTextColor(mContext.getResources().getColor(R.color.app_color_white));
        }

        if (position == 2) {
            mShowLine1.setVisibility(View.VISIBLE);
            mTvShowHighJob.setBackgroundColor(mContext.getResources().getColor(R.color.app_primary_color));
            mTvShowHighJob.setTextColor(mContext.getResources().getColor(R.color.app_color_white));
        } else {
            mShowLine1.setVisibility(View.GONE);
        }

        // setNewData replaces the adapter's list, and the notifyDataSetChanged call after it
        // redraws the whole grid.
        mJobSectionCategoryAdapter.setNewData(jobSectionCategories);
        mJobSectionCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * The layout must hold the four tab labels, the two divider lines and the grid bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_job_section_category;
    }
}
