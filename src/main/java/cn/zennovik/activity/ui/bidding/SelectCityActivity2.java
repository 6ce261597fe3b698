/*
 * Keeps one list, mCities, that backs the adapter and carries each city's tick in the LocalBean
 * clicked flag. initView reads the preset codes and sets up the list so that a tap toggles a tick;
 * initData starts the load, and onLoadingCompleted copies the loaded cities in, ticking those
 * whose code was preset. confirm walks the list in order and joins the ticked cities into the
 * result.
 */
package cn.zennovik.activity.ui.bidding;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.base.BaseTitleActivity;
import cn.zennovik.activity.base.LoadingDataManager;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.LocalBean;
import cn.zennovik.activity.ui.bidding.adapter.BidRightListAdapter;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择推广城市: the cities a promotion may run in (GET_BID_PROMOCITY), several may be ticked. The codes
 * given under {@link PromoteActivity#LOCALCITY} start ticked; "确定" returns the ticked codes under
 * LOCALCITY and their names under {@link PromoteActivity#WHERE}, both joined with commas.
 */
public class SelectCityActivity2 extends BaseTitleActivity implements LoadingDataManager.LoadingListener {

    private LoadingDataManager<LocalBean> mLoadingDataManager;
    /**
     * Shared with the adapter, so it is changed in place and followed by notifyDataSetChanged,
     * never replaced.
     */
    private final List<LocalBean> mCities = new ArrayList<>();
    private BidRightListAdapter mAdapter;
    /**
     * Codes to tick once the list arrives; stays empty when the caller passed none.
     */
    private List<String> mSelectedCodes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.bidding_select_city_activity;
    }

    @Override
    protected void initTitle() {
        setCommonTitle("选择推广城市", "确定", new TitleListener() {
            @Override
            public void onTitleRight() {
                confirm();
            }
        });
    }

    @Override
    protected void initView() {
        String codes = getIntent().getStringExtra(PromoteActivity.LOCALCITY);
        if (!AppTextHelper.isEmpty(codes)) {
            // "101,102" gives [101, 102]; matching is exact, so a code written with a space after
            // the comma would not be ticked.
            mSelectedCodes = new ArrayList<>(Arrays.asList(codes.split(",")));
        }
        ListView listView = findViewById(R.id.lv_select_city);
        mAdapter = new BidRightListAdapter(this, mCities);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap flips the flag on the bean itself, which is what confirm reads.
                LocalBean city = mCities.get(position);
                city.setClicked(!city.isClicked());
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        // The loading view stays up until onLoadingCompleted or onLoadingError turns it off.
        toggleShowLoading(true);
        mLoadingDataManager = new LoadingDataManager<>(this, LocalBean.class);
        mLoadingDataManager.loadData(UrlHelper.GET_BID_PROMOCITY, true);
    }

    @Override
    protected boolean isNeedEventBus() {
        return false;
    }

    @Override
    public void onLoadingCompleted() {
        toggleShowLoading(false);
        mCities.clear();
        for (LocalBean city : mLoadingDataManager.getDataList()) {
            // Ticks come only from the preset codes, so each completed load resets them to what
            // the caller passed.
            city.setClicked(mSelectedCodes.contains(city.getCode()));
            mCities.add(city);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadingError() {
        toggleShowLoading(false);
        // On failure the list stays as it was, empty if nothing has loaded yet.
        AppToastHelper.show("网络异常,请检查网络");
    }

    private void confirm() {
        // Codes and names are built side by side with a comma before every city but the first, so
        // ticking 101 and 102 gives "101,102" and their names in the same order.
        StringBuilder codes = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (LocalBean city : mCities) {
            if (city.isClicked()) {
                if (codes.length() > 0) {
                    codes.append(",");
                    names.append(",");
                }
                codes.append(city.getCode());
                names.append(city.getName());
            }
        }
        // With nothing ticked the screen stays open and no result is set.
        if (codes.length() == 0) {
            AppToastHelper.show("请先选择地区");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(PromoteActivity.LOCALCITY, codes.toString());
        intent.putExtra(PromoteActivity.WHERE, names.toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
