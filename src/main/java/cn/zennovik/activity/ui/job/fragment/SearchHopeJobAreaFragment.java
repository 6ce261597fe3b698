/*
 * Lets the user pick a desired work area from a left list of districts and a right list of hot
 * spots within the selected district, writes the choice into the shared EmpRequestParams, and
 * returns it to the hosting activity. initArguments reads the params, and initData finds the
 * district whose code matches the params' work city among the AppDataProvider cities, fills the
 * left list and asks the view model for that district's hot spots. The LiveData observer then puts
 * a district-wide entry first and fills the right list. Left clicks reload hot spots, right clicks
 * copy a spot into the params, and the confirm button returns the params with RESULT_OK and
 * finishes the activity.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.citypicker.activity.CityPickerActivity;
import cn.zennovik.activity.ui.job.activity.SearchHopeJobAreaActivity;
import cn.zennovik.activity.ui.job.adapter.HotAreaLeftAdapter;
import cn.zennovik.activity.ui.job.adapter.HotAreaRightAdapter;
import cn.zennovik.activity.ui.job.bean.HotSpotBean;
import cn.zennovik.activity.ui.job.viewmodel.JobPostViewModel;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.EmpRequestParams;
import cn.stzp.framework.select.AppDataProvider;
import cn.stzp.framework.select.bean.City;
import cn.stzp.framework.utils.AppCollectionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 更改意向工作地Fragment
 */
public class SearchHopeJobAreaFragment extends BaseViewModelFragment<JobPostViewModel> {
    @BindView(R.id.lv_left)
    RecyclerView mRvHotAreaLeft;
    @BindView(R.id.lv_right)
    RecyclerView mRvHotAreaRight;
    @BindView(R.id.ll_action_modify_area)
    RoundTextView mLLActionModifyArea;

    private HotAreaLeftAdapter mHotAreaLeftAdapter;
    private HotAreaRightAdapter mHotAreaRightAdapter;
    private ArrayList<City> mCities;
    /**
     * Selected district, set by getContentData or a left-list click and read by the hot spot
     * observer to build its leading entry, so it must be set before hot spot data arrives.
     */
    private City mDistrict;

    /**
     * Deserialized from the arguments, changed in place by right-list clicks and by the observer's
     * coordinate match, then serialized back as the activity result.
     */
    EmpRequestParams mEmpRequestParams;

    /**
     * The arguments must hold the serialized params under
     * SearchHopeJobAreaActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS, because initArguments reads them
     * without a null check.
     */
    public static SearchHopeJobAreaFragment newInstance(Bundle arguments) {
        SearchHopeJobAreaFragment fragment = new SearchHopeJobAreaFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.search_hotarea_view_holder;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

    @Override
    protected void initTitleBar(View title) {
        super.initTitleBar(title);
        mIvLeftBack.setImageResource(R.drawable.ic_app_left_close);
    }

    @Override
    protected void initView() {
        super.initView();
        mRvHotAreaLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both adapters start with no data and are filled later by getContentData and the hot spot
        // observer; getContentData needs them to exist already.
        mHotAreaLeftAdapter = new HotAreaLeftAdapter(null);
        mRvHotAreaLeft.setAdapter(mHotAreaLeftAdapter);
        mHotAreaLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting a district only highlights it and requests its hot spots, leaving the
                // params unchanged; the right list changes once the view model's LiveData delivers
                // the new list.
                mDistrict = (City) adapter.getData().get(position);
                mHotAreaLeftAdapter.setSelectCity(mDistrict);
                mHotAreaLeftAdapter.notifyDataSetChanged();
                mViewModel.getHotSpot(mDistrict.getClass2());
            }
        });

        mRvHotAreaRight.setLayoutManager(new LinearLayoutManager(getContext()));
        mHotAreaRightAdapter = new HotAreaRightAdapter(null);
        mRvHotAreaRight.setAdapter(mHotAreaRightAdapter);
        mHotAreaRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HotSpotBean bean = (HotSpotBean) adapter.getData().get(position);
                mHotAreaRightAdapter.setSelectHotSpotBean(bean);
                mHotAreaRightAdapter.notifyDataSetChanged();

                // Only a right-list click or a coordinate match in the observer writes a location
                // into the params, so changing district alone does not alter the returned result.
                mEmpRequestParams.setLat(bean.getLat());
                mEmpRequestParams.setLng(bean.getLng());
                mEmpRequestParams.setRadius(bean.getRadius());
                // The code is stored as its string form, which is the form getContentData compares
                // against the district codes.
                mEmpRequestParams.setWorkCity(String.valueOf(bean.getBczpcitycode()));
                mEmpRequestParams.setWorkCityName(bean.getName());
            }
        });

        mLLActionModifyArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result goes back under the same key the params arrived with, so the caller
                // reads it the same way it passed it in.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable(SearchHopeJobAreaActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS, mEmpRequestParams);
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mEmpRequestParams = (EmpRequestParams) arguments.getSerializable(SearchHopeJobAreaActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
        // The city-switch button appears only when the params allow changing city; otherwise the
        // right title keeps its default state.
        if (mEmpRequestParams.isCanChangeCity()) {
            mRightTitle.setVisibility(View.VISIBLE);
            mRightTitle.setText("切换城市");
            mRightTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CityPickerActivity.show(getActivity(), false);
                }
            });
        }
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycleRegistry) {
        super.initLifeCycles(lifecycleRegistry);
        // The delivered list is changed in place: a district-wide entry built from mDistrict is
        // inserted at index 0 before the adapter gets the list.
        mViewModel.getHotSpotBeansLiveData().observe(this, new Observer<List<HotSpotBean>>() {
            @Override
            public void onChanged(List<HotSpotBean> nearLcArrayList) {
                if (!AppCollectionHelper.isEmpty(nearLcArrayList)) {
                    HotSpotBean HotSpotBean = new HotSpotBean();
                    HotSpotBean.setName(mDistrict.getName());
                    HotSpotBean.setBczpcitycode(mDistrict.getClass2());
                    nearLcArrayList.add(0, HotSpotBean);

                    // A spot is selected when its lat and lng both equal the params' values; if
                    // several match, the last match in the list decides both the selection and the
                    // values copied into the params.
                    for (HotSpotBean hotspot : nearLcArrayList) {
                        if (hotspot.getLat().equals(mEmpRequestParams.getLat()) &&
                                hotspot.getLng().equals(mEmpRequestParams.getLng())) {
                            mHotAreaRightAdapter.setSelectHotSpotBean(hotspot);

                            mEmpRequestParams.setLat(hotspot.getLat());
                            mEmpRequestParams.setLng(hotspot.getLng());
                            mEmpRequestParams.setRadius(hotspot.getRadius());
                            mEmpRequestParams.setWorkCity(String.valueOf(hotspot.getBczpcitycode()));
                            mEmpRequestParams.setWorkCityName(hotspot.getName());
                        }
                    }
                    // The null check covers the view having been unbound by the time data arrives.
                    if (mRvHotAreaRight != null) {
                        mHotAreaRightAdapter.setNewData(nearLcArrayList);
                        mRvHotAreaRight.scrollToPosition(0);
                    }
                } else {
                    // A null or empty result is replaced by a new list holding only the
                    // district-wide entry, so the right list always shows at least one row.
                    nearLcArrayList = new ArrayList<>();
                    HotSpotBean HotSpotBean = new HotSpotBean();
                    HotSpotBean.setName(mDistrict.getName());
                    HotSpotBean.setBczpcitycode(mDistrict.getClass2());
                    nearLcArrayList.add(0, HotSpotBean);
                    if (mRvHotAreaRight != null) {
                        mHotAreaRightAdapter.setNewData(nearLcArrayList);
                        mRvHotAreaRight.scrollToPosition(0);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The city tree has three levels: top entries, their cities in getSub, and each city's
        // districts in its own getSub.
        mCities = AppDataProvider.getInstance().getCities();
        // 遍历所有城市,定位原始参数中的区域
        getContentData();
    }

    /**
     * Searches every district for a code equal to the params' work city; for example, a work city
     * of "101" matches a district whose class2 is 101, and that district's city then supplies the
     * whole sibling list shown on the left.
     */
    public void getContentData() {
        boolean isExistOldParams = false;
        Iterator<City> iterator = mCities.iterator();
        while (!isExistOldParams && iterator.hasNext()) {
            City next = iterator.next();
            ArrayList<City> sub1 = next.getSub(); // 城市
            for (City city : sub1) {
                ArrayList<City> sub = city.getSub(); //具体区域
                Iterator<City> iterator1 = sub.iterator();
                while (iterator1.hasNext()) {
                    City next1 = iterator1.next();
                    if (String.valueOf(next1.getClass2()).equals(mEmpRequestParams.getWorkCity())) {
                        isExistOldParams = true;
                        mDistrict = next1;
                        // This break leaves only the district loop; the check below leaves the
                        // city loop, and the outer while condition stops the search of the top
                        // entries.
                        break;
                    }
                }
                if (isExistOldParams) {
                    mHotAreaLeftAdapter.setSelectCity(mDistrict);
                    mHotAreaLeftAdapter.setNewData(city.getSub());
                    // 加载这个区域的热点
                    HotSpotBean HotSpotBean = new HotSpotBean();
                    HotSpotBean.setName(mDistrict.getName());
                    HotSpotBean.setBczpcitycode(mDistrict.getClass2());
                    // A district-wide entry is preselected before the hot spots load; the observer
                    // may move the selection to a spot whose coordinates match the params.
                    mHotAreaRightAdapter.setSelectHotSpotBean(HotSpotBean);
                    mViewModel.getHotSpot(mDistrict.getClass2());
                    break;
                }
            }
        }
        // If no district matches, a one-item left list is built from the params' own name and
        // code, so the screen still loads hot spots for that code.
        if (!isExistOldParams) {
            mDistrict = new City();
            mDistrict.setName(mEmpRequestParams.getWorkCityName());
            mDistrict.setClass2(mEmpRequestParams.getWorkCity());
            ArrayList<City> cities = new ArrayList<>();
            cities.add(mDistrict);
            mHotAreaLeftAdapter.setSelectCity(mDistrict);
            mHotAreaLeftAdapter.setNewData(cities);

            HotSpotBean HotSpotBean = new HotSpotBean();
            HotSpotBean.setName(mDistrict.getName());
            HotSpotBean.setBczpcitycode(mDistrict.getClass2());
            mHotAreaRightAdapter.setSelectHotSpotBean(HotSpotBean);
            mViewModel.getHotSpot(mDistrict.getClass2());
        }
    }
}
