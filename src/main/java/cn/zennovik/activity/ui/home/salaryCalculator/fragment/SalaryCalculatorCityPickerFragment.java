/*
 * Shows the cities for the salary tool as a list with an alphabet side bar and returns the tapped
 * city to the calling screen. getContentData asks SiteCityViewModel to load, the LiveData observer
 * sorts the result by first letter and hands it to the adapter, and both the side bar and the row
 * headers rely on that order. A tap packs the city into the result Intent and finishes the
 * activity.
 */
package cn.zennovik.activity.ui.home.salaryCalculator.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.home.salaryCalculator.activity.SalaryCalculatorCityPickerActivity;
import cn.zennovik.activity.ui.home.salaryCalculator.adapter.SalaryCalculatoryCityPickerAdapter;
import cn.zennovik.activity.ui.home.salaryCalculator.data.SalaryCalculatorCity;
import cn.zennovik.activity.ui.home.salaryCalculator.view.PinnedHeaderDecoration;
import cn.zennovik.activity.ui.home.salaryCalculator.viewmodel.SiteCityViewModel;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.view.WaveSideBarView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SalaryCalculatorCityPickerFragment extends BaseRvListNoRefreshAndMoreFragment<SiteCityViewModel> {
    /**
     * Set by SalaryCalculatorCityPickerFragment_ViewBinding from R.id.ll_wave_sidebar and cleared
     * again on unbind.
     */
    @BindView(R.id.ll_wave_sidebar)
    WaveSideBarView mWaveSideBarView;

    public static SalaryCalculatorCityPickerFragment newInstance() {

        Bundle args = new Bundle();

        SalaryCalculatorCityPickerFragment fragment = new SalaryCalculatorCityPickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        // The creator registered for view type 1 answers true for every adapter position.
        PinnedHeaderDecoration decoration = new PinnedHeaderDecoration();
        decoration.registerTypePinnedHeader(1, new PinnedHeaderDecoration.PinnedHeaderCreator() {
            @Override
            public boolean create(RecyclerView parent, int adapterPosition) {
                    return true;
            }
        });

        mRecyclerView.addItemDecoration(decoration);

        // Scrolls so the first city of the touched letter sits at the top with zero offset; a
        // letter with no city gives -1 and leaves the list where it is.
        mWaveSideBarView.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                int selectedPosition = ((SalaryCalculatoryCityPickerAdapter) mBaseAdapter).getLetterPosition(letter);
                if (selectedPosition != -1) {
                    mLayoutManager.scrollToPositionWithOffset(selectedPosition, 0);
                }
            }
        });

        // Returns the tapped city as a Serializable extra under
        // ARGUMENT_CLASS_SALARY_CALCULATOR_CITY with RESULT_OK; SalaryConsultFragment reads it
        // under that key in onActivityResult.
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SalaryCalculatorCity data = (SalaryCalculatorCity) adapter.getData().get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable(SalaryCalculatorCityPickerActivity.ARGUMENT_CLASS_SALARY_CALCULATOR_CITY,data);
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK,intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getSalaryCalculatorCityListMutableLiveData().observe(this, new Observer<List<SalaryCalculatorCity>>() {
            @Override
            public void onChanged(List<SalaryCalculatorCity> salaryCalculatorCities) {
                // Sorts the delivered list in place before it reaches the adapter;
                // Collections.sort is stable, so cities sharing a letter keep their loaded order,
                // e.g. B1, A1, B2 becomes A1, B1, B2, with headers on A1 and B1.
                Collections.sort(salaryCalculatorCities, new Comparator<SalaryCalculatorCity>() {
                    @Override
                    public int compare(SalaryCalculatorCity o1, SalaryCalculatorCity o2) {
                        return o1.getCityFirstPinYin().compareTo(o2.getCityFirstPinYin());
                    }
                });

                mBaseAdapter.setNewData(salaryCalculatorCities);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();

        // Only starts the load; the cities arrive later through the observer registered in
        // initLifeCycles.
        mViewModel.getSalaryCalculatorCityData();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.salary_calculator_city_fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no data; setNewData fills it once the load returns.
        return new SalaryCalculatoryCityPickerAdapter(null);
    }


}
