/*
 * Adapts the tree picker to the region tree from AppDataProvider, matching places by their
 * getClass2 code. One PickMultiCityParams extra carries the caller's options: the limit, the codes
 * picked before, the place to open on and whether a city may be picked as a whole. The result is
 * that same params object with the picked codes, the place names and the names of their cities
 * set, each comma-separated in pick order.
 */
package cn.stzp.framework.select.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import cn.stzp.framework.select.AppDataProvider;
import cn.stzp.framework.select.bean.City;
import cn.stzp.framework.select.bean.PickMultiCityParams;

/**
 * Picks one or more places (province, city, district) from the region tree. Takes and returns a
 * {@link PickMultiCityParams} under {@link #ARGUMENT_CLASS_MULTI_CITY_PARAMS}.
 */
public class SelectCityActivity extends SelectTreeActivity<City> {
    public static final String ARGUMENT_CLASS_MULTI_CITY_PARAMS = "multi_city_params";

    private PickMultiCityParams mParams;

    public static void show(Activity activity, int requestCode, PickMultiCityParams params) {
        activity.startActivityForResult(intent(activity, params), requestCode);
    }

    public static void show(Fragment fragment, int requestCode, PickMultiCityParams params) {
        fragment.startActivityForResult(intent(fragment.requireContext(), params), requestCode);
    }

    private static Intent intent(android.content.Context context, PickMultiCityParams params) {
        return new Intent(context, SelectCityActivity.class).putExtra(ARGUMENT_CLASS_MULTI_CITY_PARAMS, params);
    }

    private PickMultiCityParams params() {
        // The extra is read once and kept, so deliver fills in and returns the very object the
        // caller sent, with its other fields unchanged; when the extra is absent a fresh params
        // object is used.
        if (mParams == null) {
            mParams = (PickMultiCityParams) getIntent().getSerializableExtra(ARGUMENT_CLASS_MULTI_CITY_PARAMS);
            if (mParams == null) {
                mParams = new PickMultiCityParams();
            }
        }
        return mParams;
    }

    @Override
    List<City> roots() {
        return AppDataProvider.getInstance().getCities();
    }

    @Override
    List<City> children(City node) {
        return node.getSub();
    }

    @Override
    String code(City node) {
        return node.getClass2();
    }

    @Override
    String name(City node) {
        return node.getName();
    }

    @Override
    String titleText() {
        return "选择地区";
    }

    @Override
    int maxCount() {
        int count = params().getCityCount();
        // A count of zero or below falls back to the default; SelectTreeActivity then applies its
        // own floor of 1.
        return count > 0 ? count : PickMultiCityParams.DEFAULT_CITY_COUNT;
    }

    @Override
    String initialCodes() {
        return params().getAddressCode();
    }

    @Override
    String openCode() {
        // Only used when none of the earlier codes matches a place.
        return params().getCityCode();
    }

    @Override
    boolean parentPickable() {
        return params().isShowCity();
    }

    @Override
    String limitText() {
        return "最多选择%d个地点";
    }

    @Override
    void deliver(List<City> picked) {
        ArrayList<String> codes = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> cityNames = new ArrayList<>();
        for (City city : picked) {
            codes.add(city.getClass2());
            names.add(city.getName());
            // the city a district lies in; a city or a province without cities stands for itself
            List<City> path = path(city);
            // Example: the path P, C, D of a district takes index 1, which is C; the path P, C
            // also takes C; a lone P takes index 0.
            cityNames.add(path.get(Math.min(1, path.size() - 1)).getName());
        }
        PickMultiCityParams params = params();
        params.setAddressCode(join(codes));
        params.setAddressName(join(names));
        params.setCityNames(join(cityNames));
        setResult(RESULT_OK, new Intent().putExtra(ARGUMENT_CLASS_MULTI_CITY_PARAMS, params));
    }
}
