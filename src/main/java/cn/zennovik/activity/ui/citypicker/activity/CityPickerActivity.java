/*
 * Shows the recruiting sites as a single list of letter rows and site rows, built from the view
 * model's groups, with a header view on top for the current and the located site. While the search
 * box holds text, a second list replaces the first. Location runs through an AppLocationComponent
 * that follows the activity lifecycle. A fix is turned into a site code by the view model, matched
 * against the locally cached site list, and then shown in the header. A pick from a list row, a
 * search row or the header ends in selectCity, which stores the site in AppConfig, posts the
 * change and finishes with RESULT_OK.
 */
package cn.zennovik.activity.ui.citypicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.component.AppLocation;
import cn.zennovik.activity.component.AppLocationComponent;
import cn.zennovik.activity.component.LocationService;
import cn.zennovik.activity.data.bean.RecruitSiteGroup;
import cn.zennovik.activity.data.bean.SiteInfo;
import cn.zennovik.activity.data.event.EventChangeCity;
import cn.zennovik.activity.data.liveevent.LiveEventConfig;
import cn.zennovik.activity.ui.citypicker.holder.CityPickerHeaderViewHolder;
import cn.zennovik.activity.ui.citypicker.viewmodel.CityPickerViewModel;
import cn.stzp.framework.base.BaseViewModelActivity;
import cn.stzp.framework.select.AppDataProvider;
import cn.stzp.framework.select.bean.AppCity;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.view.WaveSideBarView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the working city (recruiting site): the current choice and the located site on top, then
 * the hot sites and all sites by letter, with a letter bar and a search box. The picked site
 * becomes the app's selected city and is announced as {@link LiveEventConfig#EVENT_EMPTY_CITY_CHANGE}.
 */
public class CityPickerActivity extends BaseViewModelActivity<CityPickerViewModel> {
    /** Whether the picker locates the user at once (the home screen) or only when the located row is tapped. */
    public static final String ARGUMENT_BOOLEAN_UPDATE_LOCATION = "update_location";

    /**
     * Read once from the launch bundle; it is also sent inside EventChangeCity, so listeners can
     * tell which kind of picker made the change.
     */
    private boolean mIsUpdateLocation;
    private CityPickerHeaderViewHolder mHeaderViewHolder;
    private AppLocationComponent mLocationComponent;
    private RecyclerView mRvCity;
    private RecyclerView mRvSearch;
    /**
     * Kept so the letter bar can scroll a group row to the very top.
     */
    private LinearLayoutManager mCityLayoutManager;
    private SiteAdapter mCityAdapter;
    private SiteAdapter mSearchAdapter;
    /**
     * Filled from the view model; groupPosition does not read it and scans the adapter rows
     * instead.
     */
    private ArrayList<String> mLetters = new ArrayList<>();

    public static void show(Fragment fragment, boolean isUpdateLocation) {
        fragment.startActivity(intent(fragment.getContext(), isUpdateLocation));
    }

    public static void show(Activity activity, boolean isUpdateLocation) {
        activity.startActivity(intent(activity, isUpdateLocation));
    }

    /**
     * Both show overloads build the same intent; initView treats a missing flag as false.
     */
    private static Intent intent(Context context, boolean isUpdateLocation) {
        return new Intent(context, CityPickerActivity.class).putExtra(ARGUMENT_BOOLEAN_UPDATE_LOCATION, isUpdateLocation);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.city_picker_activity;
    }

    @Override
    protected void initTitle() {
        findViewById(R.id.iv_city_picker_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initView() {
        // mBundle is supplied by the base class; without the flag the picker waits for a tap
        // before it locates.
        mIsUpdateLocation = mBundle.getBoolean(ARGUMENT_BOOLEAN_UPDATE_LOCATION, false);
        mRvCity = findViewById(R.id.rv_city_picker);
        mRvSearch = findViewById(R.id.rv_city_picker_search);
        mCityLayoutManager = new LinearLayoutManager(this);
        mRvCity.setLayoutManager(mCityLayoutManager);
        mRvSearch.setLayoutManager(new LinearLayoutManager(this));
        mCityAdapter = new SiteAdapter();
        mSearchAdapter = new SiteAdapter();
        mRvCity.setAdapter(mCityAdapter);
        mRvSearch.setAdapter(mSearchAdapter);
        // One listener serves both lists, and only AppCity rows select anything, so letter rows do
        // nothing when tapped.
        BaseQuickAdapter.OnItemClickListener pick = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getData().get(position);
                if (item instanceof AppCity) {
                    selectCity((AppCity) item);
                }
            }
        };
        mCityAdapter.setOnItemClickListener(pick);
        mSearchAdapter.setOnItemClickListener(pick);

        // Built before the location component so its callbacks can update it. Because it becomes
        // the city list's header, it scrolls with that list and is hidden while searching.
        mHeaderViewHolder = new CityPickerHeaderViewHolder(this);
        mHeaderViewHolder.setSelectedListener(new CityPickerHeaderViewHolder.OnSelectedListener() {
            @Override
            public void onSelected(AppCity site) {
                selectCity(site);
            }
        });
        // Location outcomes only change the header text. A success starts the site-code lookup,
        // whose answer arrives through getSiteInfoLiveData.
        mLocationComponent = new AppLocationComponent(this, new LocationService.LocationResultListener() {
            @Override
            public void onStartLocation() {
                mHeaderViewHolder.updateLocationCityState("正在定位");
            }

            @Override
            public void onReceiveLocationSuccess(AppLocation location) {
                mViewModel.getSiteCode(location.getCity(), location.getProvince());
            }

            @Override
            public void onReceiveLocationFail(AppLocation location) {
                mHeaderViewHolder.updateLocationCityState("定位失败，点击重试");
            }

            @Override
            public void onPermissionRefuse() {
                mHeaderViewHolder.updateLocationCityState("未开启定位，点击开启");
            }
        });
        // Registered so the component receives the activity's lifecycle events; the header also
        // holds it so a tap on the located row can start locating.
        getLifecycle().addObserver(mLocationComponent);
        mHeaderViewHolder.bindLocationComponent(mLocationComponent);
        mCityAdapter.addHeaderView(mHeaderViewHolder.getView());

        ((WaveSideBarView) findViewById(R.id.wsb_city_picker)).setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // groupPosition counts data rows only, so the header count is added to get the
                // adapter position: a group at data row 12 with one header scrolls to 13, pinned
                // to the top with offset 0.
                int position = groupPosition(letter);
                if (position != -1) {
                    mCityLayoutManager.scrollToPositionWithOffset(position + mCityAdapter.getHeaderLayoutCount(), 0);
                }
            }
        });

        ((EditText) findViewById(R.id.et_city_picker_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                // Text made only of spaces counts as empty, so the full list comes back.
                boolean searching = !AppTextHelper.isEmpty(keyword);
                mRvSearch.setVisibility(searching ? View.VISIBLE : View.GONE);
                mRvCity.setVisibility(searching ? View.GONE : View.VISIBLE);
                if (searching) {
                    // Results arrive through getSearchResultLiveData. Clearing the box sends no
                    // request, so the search list keeps its old rows, only hidden.
                    mViewModel.getSearchResult(keyword);
                }
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getSiteGroupsLiveData().observe(this, new Observer<ArrayList<RecruitSiteGroup>>() {
            @Override
            public void onChanged(ArrayList<RecruitSiteGroup> groups) {
                // Flattens the groups so each letter row is followed by its sites: group A with 2
                // sites and group B with 1 give 5 rows, A, s1, s2, B, s3. groupPosition relies on
                // this order.
                List<MultiItemEntity> rows = new ArrayList<>();
                for (RecruitSiteGroup group : groups) {
                    rows.add(group);
                    // A group without sub-items still gets its letter row.
                    if (group.getSubItems() != null) {
                        rows.addAll(group.getSubItems());
                    }
                }
                mCityAdapter.setNewData(rows);
            }
        });
        mViewModel.getSiteLetterLiveData().observe(this, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(ArrayList<String> letters) {
                mLetters = letters;
            }
        });
        mViewModel.getSearchResultLiveData().observe(this, new Observer<ArrayList<AppCity>>() {
            @Override
            public void onChanged(ArrayList<AppCity> cities) {
                // Copied into a list typed by the shared interface, because the adapter holds
                // MultiItemEntity rows.
                mSearchAdapter.setNewData(new ArrayList<MultiItemEntity>(cities));
            }
        });
        mViewModel.getSiteInfoLiveData().observe(this, new Observer<SiteInfo>() {
            @Override
            public void onChanged(SiteInfo siteInfo) {
                // The server's code is matched against the cached local site list, not the rows on
                // screen; an empty or unknown code shows the "not opened" state.
                AppCity site = findSite(siteInfo.sitecode);
                if (site != null) {
                    mHeaderViewHolder.setLocationSite(site);
                } else {
                    mHeaderViewHolder.updateLocationCityState("所在城市暂未开通");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The site list always loads. Location starts only when the caller asked for it; otherwise
        // the header waits for a tap.
        mViewModel.getSiteAdapterData();
        if (mIsUpdateLocation) {
            mLocationComponent.start();
        } else {
            mHeaderViewHolder.updateLocationCityState("点击定位");
        }
    }

    /** Makes {@code site} the app's working city, tells the screens and closes. */
    private void selectCity(AppCity site) {
        // All three values are written before the event is posted, so a listener that reads
        // AppConfig already sees the new city.
        AppConfig.setSelectCityName(site.getSiteName());
        AppConfig.setSelectCitySiteCode(site.getSiteCode());
        AppConfig.setSelectCityCode(site.getClass2());
        LiveEventBus.get(LiveEventConfig.EVENT_EMPTY_CITY_CHANGE).post(new EventChangeCity(mIsUpdateLocation, site));
        // A caller that used startActivityForResult gets RESULT_OK; the show methods here use
        // plain startActivity.
        setResult(RESULT_OK);
        finish();
    }

    /** The site of the local site list with this code, or null when the app does not serve it. */
    private static AppCity findSite(String siteCode) {
        if (AppTextHelper.isEmpty(siteCode)) {
            return null;
        }
        // Linear scan of the cached site data, and the first site with an equal code wins.
        for (AppCity site : AppDataProvider.getInstance().getSiteVersionBean().getSite()) {
            if (siteCode.equals(site.getSiteCode())) {
                return site;
            }
        }
        return null;
    }

    /** Row of the group with this index letter, -1 when there is none. */
    private int groupPosition(String letter) {
        // Scans the adapter data, group rows included, so the index it returns leaves out the
        // header.
        List<MultiItemEntity> rows = mCityAdapter.getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof RecruitSiteGroup && ((RecruitSiteGroup) rows.get(i)).getLetter().equals(letter)) {
                return i;
            }
        }
        return -1;
    }

    /** Letter headers (RecruitSiteGroup) and site rows (AppCity). */
    static class SiteAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
        /**
         * Starts with no data; rows come later through setNewData.
         */
        SiteAdapter() {
            super(null);
            // Type 0 is the letter row. RecruitSiteGroup must report type 0 and AppCity must
            // report AppCity.ITEM_TYPE, or the wrong layout is used.
            addItemType(0, R.layout.city_picker_group_item);
            addItemType(AppCity.ITEM_TYPE, R.layout.city_picker_site_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            // Every row that is not a group is cast to AppCity, so any other entity type would
            // throw ClassCastException.
            if (item instanceof RecruitSiteGroup) {
                helper.setText(R.id.tv_city_picker_letter, ((RecruitSiteGroup) item).getLetter());
            } else {
                AppCity site = (AppCity) item;
                ((TextView) helper.getView(R.id.tv_city_picker_name)).setText(site.getSiteName());
                // The check mark is visible only on the row whose code equals the stored
                // selection; getSiteCode must not be null here.
                helper.setGone(R.id.tv_city_picker_selected, site.getSiteCode().equals(AppConfig.getSelectCitySiteCode()));
            }
        }
    }
}
