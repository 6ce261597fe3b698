/*
 * Lets the user pick up to three work-location codes from a three-column city tree and writes them
 * into a request parameter object. The left list shows top-level cities; tapping one fills the
 * middle list with its children, and tapping a middle item either selects it directly or fills the
 * right list with that item plus its children. Every selection passes through addData and damon,
 * which drop overlapping picks in the same branch and enforce the cap. notifySelectLabelsChanged
 * then redraws the removable tags and the count. setResumeRequestParam2 must run before any click,
 * since it creates the selection list; save joins the codes into the parameter and calls the
 * listener.
 */
package cn.zennovik.activity.ui.filter.viewholder;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.zennovik.activity.App;
import cn.zennovik.activity.R;
import cn.zennovik.activity.adapter.CityLeftListAdapter;
import cn.zennovik.activity.adapter.CityRightListAdapter;
import cn.zennovik.activity.util.FilterUtil;
import cn.zennovik.activity.util.LocalDisplay;
import cn.stzp.framework.base.BaseViewHolder;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.select.AppDataProvider;
import cn.stzp.framework.select.bean.City;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ResumeSearcherJobLocationFilterViewHolder extends BaseViewHolder {

    @BindView(R.id.sl_parent)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.lv_left)
    ListView mLvLeft;
    @BindView(R.id.lv_mid)
    ListView mLvMid;
    @BindView(R.id.lv_right)
    ListView mLvRight;
    @BindView(R.id.flowlayout)
    FlowLayout mFlowLayout;
    @BindView(R.id.tv_select_count)
    TextView mTvCount;
    @BindView(R.id.btn_save)
    TextView mBtnSave;
    @BindView(R.id.btn_reset_filter)
    TextView mBtnResetFilter;

    /**
     * Request parameters read by setResumeRequestParam2 and written on save or reset; null until
     * that setter runs.
     */
    EntRequestParams mResumeRequestParam2;
    OnSelectedListener mSelectedListener;

    private CityLeftListAdapter mLeftAdapter;
    private CityLeftListAdapter mMidAdapter;
    private CityRightListAdapter mRightAdapter;

    /**
     * Backing lists of the three columns; they are cleared and refilled in place rather than
     * replaced, then their adapter is notified.
     */
    private List<City> mCityTypes;
    private List<City> mCityTypeSubs;
    private List<City> mCityTypeLastSubs;

    /**
     * Selected city codes as decimal strings, in selection order, at most three; created by
     * setResumeRequestParam2.
     */
    private ArrayList<String> mSelectDates;

    public ResumeSearcherJobLocationFilterViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins codes with commas, e.g. ["120000", "310100"] gives "120000,310100"; an
                // empty selection writes an empty string.
                StringBuilder filers = new StringBuilder();
                for (int i = 0; i < mSelectDates.size(); i++) {
                    String filter = mSelectDates.get(i);
                    if (i == 0) {
                        filers.append(filter);
                    } else {
                        filers.append(",");
                        filers.append(filter);
                    }
                }
                mResumeRequestParam2.setWorkCity1(filers.toString());
                if (mSelectedListener != null) {
                    mSelectedListener.onSelected();
                }
            }
        });

        mBtnResetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the in-memory selection and the stored parameter together, then redraws
                // tags, count and right-column marks.
                mSelectDates.clear();
                mResumeRequestParam2.setWorkCity1("");
                notifySelectLabelsChanged();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mCityTypes = new ArrayList<>();
        mCityTypeSubs = new ArrayList<>();
        mCityTypeLastSubs = new ArrayList<>();
        // 添加数据
        for (City city : AppDataProvider.getInstance().getCheckVersionBean().getCities()) {
            city.setClicked(false);
            mCityTypes.add(city);
        }
        mCityTypes.get(0).setClicked(true);
        List<City> sub = mCityTypes.get(0).getSub();
        mCityTypeSubs.addAll(sub);

        // 初始化Adapter
        mLeftAdapter = new CityLeftListAdapter(mContext, mCityTypes);
        mMidAdapter = new CityLeftListAdapter(mContext, mCityTypeSubs);
        mRightAdapter = new CityRightListAdapter(mContext, mCityTypeLastSubs);
        mLvLeft.setAdapter(mLeftAdapter);
        mLvMid.setAdapter(mMidAdapter);
        mLvRight.setAdapter(mRightAdapter);
        // 设置条目点击事件
        mLvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single-choice highlight: only the tapped entry stays marked.
                mCityTypes.get(position).setClicked(true);
                for (int i = 0; i < mCityTypes.size(); i++) {
                    if (i != position) {
                        mCityTypes.get(i).setClicked(false);
                    }
                }
                mLeftAdapter.notifyDataSetChanged();

                mCityTypeSubs.clear();
                // Clearing the right column keeps it from showing children of the previously
                // chosen branch; it is also hidden below.
                mCityTypeLastSubs.clear();

                City city = mCityTypes.get(position);
                List<City> cityTypeSubs = city.getSub();
                if (!AppCollectionHelper.isEmpty(cityTypeSubs)) {
                    mCityTypeSubs.addAll(cityTypeSubs);
                } else {
                    // A city without children gets a single middle entry copying its own name and
                    // code, so the whole city can still be selected.
                    City item = new City();
                    item.setName(city.getName());
                    item.setClass2(city.getClass2());
                    mCityTypeSubs.add(item);
                }
                mLvMid.setSelection(0);
                mMidAdapter.notifyDataSetChanged();
                mLvRight.setVisibility(View.GONE);
            }
        });

        mLvMid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCityTypeSubs.get(position).setClicked(true);
                for (int i = 0; i < mCityTypeSubs.size(); i++) {
                    if (i != position)
                        mCityTypeSubs.get(i).setClicked(false);
                }
                mMidAdapter.notifyDataSetChanged();
                mCityTypeLastSubs.clear();

                City city = mCityTypeSubs.get(position);
                List<City> cityTypeSubSubs = city.getSub();
                // A middle entry without children is selected at once; otherwise the right column
                // is filled.
                if (AppCollectionHelper.isEmpty(cityTypeSubSubs)) {
                    addData("" + mCityTypeSubs.get(position).getClass2());
                    mRightAdapter.notifyDataSetChanged();
                } else {
                    // The right column starts with a copy of the middle entry itself, so the user
                    // can pick the whole area or one of its children.
                    City item = new City();
                    item.setName(city.getName());
                    item.setClass2(city.getClass2());
                    mCityTypeLastSubs.add(item);
                    mCityTypeLastSubs.addAll(cityTypeSubSubs);

                    refreshItemRight(mCityTypeLastSubs);
                    mRightAdapter.notifyDataSetChanged();
                    mLvRight.setSelectionFromTop(0, 0);
                    mLvRight.setVisibility(View.VISIBLE);
                    mHorizontalScrollView.requestLayout();
                    // The scroll is posted 20 ms later so it runs after the layout requested
                    // above, to x equal to half of LocalDisplay.SCREEN_HEIGHT_PIXELS; the null
                    // check covers a callback that fires after unbind has cleared the view fields.
                    new Handler(mContext.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mHorizontalScrollView != null) {
                                mHorizontalScrollView.smoothScrollTo(LocalDisplay.SCREEN_HEIGHT_PIXELS / 2, 0);
                            }
                        }
                    }, 20);
                }
            }
        });

        mLvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, final int position,
                    long id) {
                addData("" + mCityTypeLastSubs.get(position).getClass2());
            }
        });
    }

    /**
     * Loads the stored value into a fresh selection list and redraws; an empty string or a lone
     * "0" means no selection, while every part of a comma list is kept.
     */
    public void setResumeRequestParam2(EntRequestParams param) {
        mResumeRequestParam2 = param;
        mSelectDates = new ArrayList<>();
        String filterStr = param.getWorkCity1();
        if (AppTextHelper.isEmpty(filterStr)) {
            notifySelectLabelsChanged();
            return;
        }
        if (filterStr.contains(",")) {
            String[] filters = filterStr.split(",");
            for (String filter : filters) {
                mSelectDates.add(filter);
            }
        } else if (!filterStr.equals("0")) {
            mSelectDates.add(filterStr);
        }
        notifySelectLabelsChanged();
    }

    /**
     * Duplicates return without redrawing; Integer.parseInt throws on a code that is not a decimal
     * integer.
     */
    private void addData(String label) {
        if (mSelectDates.contains(label)) {
            return;
        }

        damon(Integer.parseInt(label));
        notifySelectLabelsChanged();
    }

    /**
     * Drops selections in the same branch as id, then adds id if fewer than three remain;
     * otherwise shows a toast and returns false. Because removal comes first, a parent can free
     * room: with 120100, 120101 and 310000 chosen, picking 120000 removes the first two and adds
     * itself. isFirst is tested before isSecond because any multiple of 10000 is also a multiple
     * of 100.
     */
    private boolean damon(int id) {
        if (isFirst(id)) {
            //如果选中二级或者三级则去掉二级三级
            for (String label : (ArrayList<String>) mSelectDates.clone()) {
                if (Integer.parseInt(label) / 10000 == id / 10000) {
                    mSelectDates.remove(label);
                }
            }
        } else if (isSecond(id)) {
            // Second level: e.g. id 120100 removes third-level 120101 (same value divided by 100)
            // and first-level 120000 (same value divided by 10000), but keeps sibling 120200.
            for (String label : (ArrayList<String>) mSelectDates.clone()) {
                int intLabel = Integer.parseInt(label);
                if (!isSecond(intLabel) && !isFirst(intLabel) && intLabel / 100 == id / 100) {
                    mSelectDates.remove(label);
                }
                if (isFirst(intLabel) && intLabel / 10000 == id / 10000) {
                    mSelectDates.remove(label);
                }
            }
        } else {
            // Third level: e.g. id 120101 removes ancestors 120000 and 120100 but keeps sibling
            // 120102.
            for (String label : (ArrayList<String>) mSelectDates.clone()) {
                int intLabel = Integer.parseInt(label);
                if (isFirst(intLabel) && intLabel / 10000 == id / 10000) {
                    mSelectDates.remove(label);
                }
                if (isSecond(intLabel) && intLabel / 100 == id / 100) {
                    mSelectDates.remove(label);
                }
            }
        }

        if (mSelectDates.size() < 3) {
            mSelectDates.add(id + "");
            return true;
        } else {
            AppToastHelper.show(mContext.getResources().getString(R.string.has_three_more));
            return false;
        }
    }

    // First-level city codes are multiples of 10000
    private boolean isFirst(int id) {
        return id % 10000 == 0;
    }

    // Second-level city codes are multiples of 100
    private boolean isSecond(int id) {
        return id % 100 == 0;
    }

    /**
     * Shows a short toast through the application context; empty text shows nothing.
     */
    public void showToast(String result) {
        if (!AppTextHelper.isEmpty(result)) {
            Toast.makeText(App.getContext(), result, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds one tag for a selected code, with its text looked up by code in
     * FilterUtil.getCityMap; tapping it removes that code and redraws.
     */
    protected View generateTagView(final String label, FlowLayout parent) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.intent_job_select_label_item, parent, false);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDates.remove(label);
                notifySelectLabelsChanged();
            }
        });
        tv.setText((CharSequence) FilterUtil.getCityMap().get(label));
        return view;
    }

    /**
     * Rebuilds every tag from scratch on each change, so the flow layout mirrors mSelectDates,
     * then refreshes right-column marks.
     */
    private void notifySelectLabelsChanged() {
        mTvCount.setText(String.format("已选中 ( %s/3 )", mSelectDates.size()));
        mFlowLayout.removeAllViews();

        for (String label : mSelectDates) {
            mFlowLayout.addView(generateTagView(label, mFlowLayout));
        }
        refreshItemRight(mCityTypeLastSubs);
    }

    /**
     * The parameter shadows the field of the same name; each entry's flag is reset, then set when
     * its getClass2 value equals a selected label.
     */
    private void refreshItemRight(List<City> mCityTypeLastSubs) {
        if (mCityTypeLastSubs == null)
            return;
        for (City city : mCityTypeLastSubs) {
            city.setClicked(false);
            for (String label : (ArrayList<String>) mSelectDates.clone()) {
                if (label.equals(city.getClass2())) {
                    city.setClicked(true);
                }
            }
        }
        if (mRightAdapter != null)
            mRightAdapter.notifyDataSetChanged();
    }

    public void setSelectedListener(OnSelectedListener selectedListener) {
        this.mSelectedListener = selectedListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.resume_searcher_job_location_filter_view;
    }

    /**
     * Called after save has written the selection into the request parameters.
     */
    public interface OnSelectedListener {
        void onSelected();
    }
}
