/*
 * Lets the user pick up to three work locations from a city tree whose top items either hold two
 * further levels or are selectable themselves, shown as three side-by-side lists, and writes the
 * chosen ids and names into an EntRequestParams. mSelectCities is the shared selection: the list
 * click handlers, the chip row and the reset button all edit it, and after each edit the chips and
 * all three adapters are refreshed. setEntRequestParams seeds the selection from a comma-separated
 * id string and opens the branch of the first match. The save button joins the selection back into
 * strings and notifies the listener.
 */
package cn.zennovik.activity.ui.filter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.filter.adapter.ResumeSearcherCityAdapter;
import cn.zennovik.activity.ui.filter.adapter.ResumeSearcherCityDistrictAdapter;
import cn.zennovik.activity.ui.filter.adapter.ResumeSearcherCityProviceAdapter;
import cn.stzp.framework.base.BaseViewHolder;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.select.AppDataProvider;
import cn.stzp.framework.select.bean.City;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Iterator;

public class ResumeSearcherCityViewHolder extends BaseViewHolder {

    @BindView(R.id.rv_province)
    RecyclerView mRvProvince;
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;
    @BindView(R.id.rv_district)
    RecyclerView mRvDistrict;
    @BindView(R.id.tv_select_count)
    TextView mTvSelectCount;
    @BindView(R.id.flowlayout)
    FlowLayout mFlowLayout;
    @BindView(R.id.btn_save)
    TextView mBtnSave;
    @BindView(R.id.btn_reset_filter)
    TextView mBtnResetFilter;
    @BindView(R.id.ck_search_city)
    CheckBox mCkSearchCity;


    /**
     * Adapters for the three lists; the first is filled by setEntRequestParams, the other two are
     * refilled from the sub list of whichever item was clicked in the list to their left.
     */
    ResumeSearcherCityProviceAdapter mResumeSearcherCityProviceAdapter;

    ResumeSearcherCityAdapter mResumeSearcherCityAdapter;

    ResumeSearcherCityDistrictAdapter mResumeSearcherCityDistrictAdapter;

    /**
     * Full tree from AppDataProvider, loaded in initData.
     */
    private ArrayList<City> mCities;
    /**
     * Current selection, held either as grandchildren of top items or as top items that have no
     * sub list; notifyLayoutState refuses to grow it past three.
     */
    private ArrayList<City> mSelectCities;
    /**
     * Replaced by setEntRequestParams, so save writes into the caller's object; this default
     * instance is used only if that method is never called.
     */
    private EntRequestParams mEntRequestParams = new EntRequestParams();
    /**
     * Comma-separated id string read from the params; it is used only for parsing in
     * setEntRequestParams.
     */
    private String mWorkCity;

    public ResumeSearcherCityViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        mRvProvince.setLayoutManager(new LinearLayoutManager(mContext));
        mResumeSearcherCityProviceAdapter = new ResumeSearcherCityProviceAdapter(null);
        mRvProvince.setAdapter(mResumeSearcherCityProviceAdapter);
        mResumeSearcherCityProviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                City city = (City) adapter.getData().get(position);
                boolean isSelect = false;
                // Jump to the city holding an already selected district, or toggle a province without sub-cities
                for (City mSelectCity : mSelectCities) {
                    if (!AppCollectionHelper.isEmpty(city.getSub())) {
                        for (City city1 : city.getSub()) {
                            for (City city2 : city1.getSub()) {
                                // Matches on the getClass2 value, so the stored entry and the tree
                                // node need only share the id.
                                if (city2.getClass2() == mSelectCity.getClass2()) {
                                    isSelect = true;
                                    mResumeSearcherCityProviceAdapter.setSelectCity(city);
                                    mResumeSearcherCityProviceAdapter.notifyDataSetChanged();
                                    mResumeSearcherCityAdapter.setSelectCity(city1);
                                    mResumeSearcherCityAdapter.setNewData(city.getSub());
                                    mResumeSearcherCityDistrictAdapter.setNewData(city1.getSub());
                                    break;
                                }
                            }
                            if (isSelect) break;
                        }
                    } else {
                        // A top item with no sub list is toggled on the first pass and the loop
                        // ends, so it is toggled only once; the lower lists are emptied only when
                        // it became selected.
                        isSelect = true;
                        if (notifyLayoutState(city)) {
                            mResumeSearcherCityAdapter.setNewData(null);
                            mResumeSearcherCityDistrictAdapter.setNewData(null);
                        }
                    }

                    if (isSelect) break;
                }
                // No selected grandchild lies under this item, so its first child is opened by
                // default.
                if (!isSelect) {
                    if (!AppCollectionHelper.isEmpty(city.getSub())) {
                        mResumeSearcherCityProviceAdapter.setSelectCity(city);
                        mResumeSearcherCityProviceAdapter.notifyDataSetChanged();
                        mResumeSearcherCityAdapter.setNewData(city.getSub());
                        // The first child may itself have no sub list, in which case the third
                        // list is cleared.
                        if (!AppCollectionHelper.isEmpty(city.getSub().get(0).getSub())) {
                            mResumeSearcherCityAdapter.setSelectCity(city.getSub().get(0));
                            mResumeSearcherCityDistrictAdapter.setNewData(city.getSub().get(0).getSub());
                        } else {
                            mResumeSearcherCityAdapter.setSelectCity(city.getSub().get(0));
                            mResumeSearcherCityDistrictAdapter.setNewData(null);
                        }
                    } else {
                        // Reached only with an empty selection, because otherwise the loop has
                        // already toggled this sub-less item.
                        if (notifyLayoutState(city)) {
                            mResumeSearcherCityAdapter.setNewData(null);
                            mResumeSearcherCityDistrictAdapter.setNewData(null);
                        }
                    }
                }
            }
        });
        mRvCity.setLayoutManager(new LinearLayoutManager(mContext));
        mResumeSearcherCityAdapter = new ResumeSearcherCityAdapter(null);
        mRvCity.setAdapter(mResumeSearcherCityAdapter);
        mResumeSearcherCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only changes which child is highlighted and what the third list shows; the
                // selection is left as it is.
                City city = (City) adapter.getData().get(position);
                mResumeSearcherCityAdapter.setSelectCity(city);
                mResumeSearcherCityAdapter.notifyDataSetChanged();
                mResumeSearcherCityDistrictAdapter.setNewData(city.getSub());
            }
        });
        mRvDistrict.setLayoutManager(new LinearLayoutManager(mContext));
        mResumeSearcherCityDistrictAdapter = new ResumeSearcherCityDistrictAdapter(null);
        mRvDistrict.setAdapter(mResumeSearcherCityDistrictAdapter);
        mResumeSearcherCityDistrictAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the clicked grandchild in the selection, under the three-entry limit.
                City city = (City) adapter.getData().get(position);
                notifyLayoutState(city);
            }
        });
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the selection in list order: entries with ids 12 and 7 and names A and B
                // give "12,7" and "A,B"; an empty selection gives two empty strings.
                StringBuilder idBuilder = new StringBuilder();
                StringBuilder nameBuilder = new StringBuilder();
                for (int i = 0; i < mSelectCities.size(); i++) {
                    if (i == 0) {
                        idBuilder.append(mSelectCities.get(i).getClass2());
                        nameBuilder.append(mSelectCities.get(i).getName());
                    } else {
                        idBuilder.append(",").append(mSelectCities.get(i).getClass2());
                        nameBuilder.append(",").append(mSelectCities.get(i).getName());
                    }
                }
                mEntRequestParams.setWorkCity1(idBuilder.toString());
                mEntRequestParams.setWorkCityName(nameBuilder.toString());

                // The listener is optional; the params are written either way.
                if(mSelectedListener!=null){
                    mSelectedListener.onSelected();
                }

            }
        });
        mBtnResetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the on-screen selection; mEntRequestParams keeps its work-city
                // values until save is pressed.
                mSelectCities.clear();
                notifySelectLabelsChanged();
                mResumeSearcherCityProviceAdapter.notifyDataSetChanged();
                mResumeSearcherCityAdapter.notifyDataSetChanged();
                mResumeSearcherCityDistrictAdapter.notifyDataSetChanged();
            }
        });
        mCkSearchCity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isSelect) {
                // Written straight into the params on each change, without waiting for save.
                if(isSelect){
                    mEntRequestParams.setWorkCityMatch("1");
                }else {
                    mEntRequestParams.setWorkCityMatch("0");
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // setEntRequestParams and every click handler use these two fields, so this must have run
        // before them.
        mSelectCities = new ArrayList<>();
        mCities = AppDataProvider.getInstance().getCities();
    }

    /**
     * Takes over the given params, turns its comma-separated id string into selected tree nodes
     * and opens the first matched branch; initView and initData must have run first. Matches are
     * appended to mSelectCities without clearing it and follow the tree's order, not the string's:
     * for "7,12" where node 12 comes first in the tree, the selection becomes [12, 7] and 12's
     * branch opens.
     */
    public void setEntRequestParams(EntRequestParams entRequestParams) {
        mEntRequestParams = entRequestParams;
        mWorkCity = entRequestParams.getWorkCity1();
        City provinceCity = null;
        City cityCity = null;
        boolean isFirst = true;
        if (!AppTextHelper.isEmpty(mWorkCity)) {
            String[] ids = mWorkCity.split(",");
            for (City mCity : mCities) {
                // Top items with a sub list are matched at the grandchild level; sub-less top
                // items are matched on themselves.
                if (!AppCollectionHelper.isEmpty(mCity.getSub())) {
                    for (City city : mCity.getSub()) {
                        for (City city1 : city.getSub()) {
                            for (String id : ids) {
                                // Ids are compared as text against getClass2, so an id with
                                // surrounding spaces matches nothing.
                                if (String.valueOf(city1.getClass2()).equals(id)) {
                                    mSelectCities.add(city1);
                                    // Only the first match picks the branch to open.
                                    if (isFirst) {
                                        provinceCity = mCity;
                                        cityCity = city;
                                        isFirst = false;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    for (String id : ids) {
                        if (String.valueOf(mCity.getClass2()).equals(id)) {
                            mSelectCities.add(mCity);
                            if (isFirst) {
                                provinceCity = mCity;
                                isFirst = false;
                            }
                        }
                    }
                }
            }
            notifySelectLabelsChanged();
        }
        // Hands mSelectCities to each adapter; every later edit is followed by
        // notifyDataSetChanged on all three.
        mResumeSearcherCityProviceAdapter.setSelectCities(mSelectCities);
        mResumeSearcherCityAdapter.setSelectCities(mSelectCities);
        mResumeSearcherCityDistrictAdapter.setSelectCities(mSelectCities);

        if (provinceCity != null) {
            mResumeSearcherCityProviceAdapter.setSelectCity(provinceCity);
            mResumeSearcherCityProviceAdapter.setNewData(mCities);
            // A sub-less first match has no lower lists to show, so both are cleared.
            if (!AppCollectionHelper.isEmpty(provinceCity.getSub())) {
                mResumeSearcherCityAdapter.setSelectCity(cityCity);
                mResumeSearcherCityAdapter.setNewData(provinceCity.getSub());
                mResumeSearcherCityDistrictAdapter.setNewData(cityCity.getSub());
            } else {
                mResumeSearcherCityAdapter.setNewData(null);
                mResumeSearcherCityDistrictAdapter.setNewData(null);
            }
        } else {
            // Nothing matched: the first top item's first child is shown without a highlighted
            // item being set here, and mCities must be non-empty.
            mResumeSearcherCityProviceAdapter.setNewData(mCities);
            if (!AppCollectionHelper.isEmpty(mCities.get(0).getSub())) {
                mResumeSearcherCityAdapter.setNewData(mCities.get(0).getSub());
                mResumeSearcherCityDistrictAdapter.setNewData(mCities.get(0).getSub().get(0).getSub());
            } else {
                mResumeSearcherCityAdapter.setNewData(null);
                mResumeSearcherCityDistrictAdapter.setNewData(null);
            }
        }
    }

    /**
     * True once three entries are held, the cap checked by notifyLayoutState.
     */
    private boolean isSelectFill() {
        if (mSelectCities.size() >= 3) {
            return true;
        }
        return false;
    }

    /**
     * Toggles one node: a selected node is removed; otherwise its selected children and any
     * selected parent are dropped first, so a node and its direct parent or child are never both
     * held, then it is added unless three remain. Returns true only when added. With A, B and C
     * selected, choosing D shows the error toast and returns false; if C were D's parent, C is
     * dropped first and D is added.
     */
    public boolean notifyLayoutState(City jobCategory) {
        boolean isSelect = false;
        if (mSelectCities.contains(jobCategory)) {
            mSelectCities.remove(jobCategory);
        } else {
            Iterator<City> iterator = mSelectCities.iterator();
            while (iterator.hasNext()) {
                City city = iterator.next();
                if (jobCategory.getSub().contains(city)) {
                    iterator.remove();
                }
            }
            iterator = mSelectCities.iterator();
            while (iterator.hasNext()) {
                City city = iterator.next();
                if (city.getSub().contains(jobCategory)) {
                    iterator.remove();
                }
            }
            if (!isSelectFill()) {
                mSelectCities.add(jobCategory);
                isSelect = true;
            } else {
                AppToastHelper.error("最多选择3个地点");
            }
        }
        // Refreshes run even when nothing changed, so the chips and rows also match the list after
        // a refused add.
        notifySelectLabelsChanged();
        mResumeSearcherCityProviceAdapter.notifyDataSetChanged();
        mResumeSearcherCityAdapter.notifyDataSetChanged();
        mResumeSearcherCityDistrictAdapter.notifyDataSetChanged();
        return isSelect;
    }

    /**
     * Rebuilds every chip from scratch and updates the count text, which shows the selection size
     * out of three.
     */
    public void notifySelectLabelsChanged() {
        mFlowLayout.removeAllViews();
        for (City jobCategory : mSelectCities) {
            mFlowLayout.addView(generateTagView(jobCategory, mFlowLayout));
        }
        mTvSelectCount.setText(String.format("已选择 ( %s/3 )", mSelectCities.size()));
    }

    /**
     * Each chip removes its own node on click; only removal happens there, so neither the pruning
     * nor the cap check of notifyLayoutState is needed.
     */
    protected View generateTagView(City jobCategory, FlowLayout layout) {
        View root = LayoutInflater.from(mContext).inflate(
                R.layout.intent_job_select_label_item, layout, false);
        TextView textView = (TextView) root.findViewById(R.id.tv);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectCities.remove(jobCategory);
                mResumeSearcherCityProviceAdapter.notifyDataSetChanged();
                mResumeSearcherCityAdapter.notifyDataSetChanged();
                mResumeSearcherCityDistrictAdapter.notifyDataSetChanged();
                notifySelectLabelsChanged();

            }
        });
        textView.setText(jobCategory.getName());
        return root;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.resume_searcher_city_filter_view;
    }

    /**
     * Optional callback fired after save has written the params.
     */
    OnSelectedListener mSelectedListener;

    public void setSelectedListener(OnSelectedListener selectedListener) {
        mSelectedListener = selectedListener;
    }

    public interface  OnSelectedListener{
        void onSelected();
    }
}
