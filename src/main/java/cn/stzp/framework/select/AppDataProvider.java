package cn.stzp.framework.select;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import cn.stzp.framework.select.bean.City;
import cn.stzp.framework.select.bean.JobCategory;
import cn.stzp.framework.select.bean.SiteVersion;
import cn.zennovik.activity.App;

/**
 * The app's base data: the region tree, the recruiting sites and the job-category trees. Read once
 * from the data file shipped with the app ({@value #DATA_FILE} in the assets) and kept for the
 * process; the lists are shared, so callers must not change them.
 */
public class AppDataProvider {
    static final String DATA_FILE = "fw_select_data.json";
    private static AppDataProvider sInstance;

    private final CheckVersionBean mData;

    private AppDataProvider(CheckVersionBean data) {
        mData = data;
    }

    public static synchronized AppDataProvider getInstance() {
        if (sInstance == null) {
            sInstance = new AppDataProvider(load(App.getContext()));
        }
        return sInstance;
    }

    private static CheckVersionBean load(Context context) {
        if (context == null) {
            throw new IllegalStateException("AppDataProvider used before the app started");
        }
        try (Reader reader = new InputStreamReader(context.getAssets().open(DATA_FILE), StandardCharsets.UTF_8)) {
            CheckVersionBean data = new Gson().fromJson(reader, CheckVersionBean.class);
            return data == null ? new CheckVersionBean() : data;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA_FILE, e);
        }
    }

    /** The whole data file. */
    public CheckVersionBean getCheckVersionBean() {
        return mData;
    }

    /** Provinces, their cities and the cities' districts. */
    public ArrayList<City> getCities() {
        return mData.getCities();
    }

    public SiteVersion getSiteVersionBean() {
        return mData.SiteVersion;
    }

    /** Full-time categories: industry, profession, job. */
    public ArrayList<JobCategory> getJobCategorys() {
        return mData.JobCategorys;
    }

    /** The full-time tree down to its job names (the same three levels). */
    public ArrayList<JobCategory> getJobSubSubCategorys() {
        return mData.JobCategorys;
    }

    /** Part-time categories: group, job. */
    public ArrayList<JobCategory> getJobPartCategorys() {
        return mData.JobPartCategorys;
    }

    /** General-worker categories: group, job. */
    public ArrayList<JobCategory> getGeneralWorkerCategorys() {
        return mData.GeneralWorkerCategorys;
    }

    /** Names of the places with the given comma-separated codes, comma-separated, in that order. */
    public String getCityNamesByIds(ArrayList<City> cities, String ids) {
        StringBuilder names = new StringBuilder();
        if (ids == null) {
            return "";
        }
        for (String id : ids.split(",")) {
            City city = findCity(cities, id.trim());
            if (city != null) {
                if (names.length() > 0) {
                    names.append(",");
                }
                names.append(city.getName());
            }
        }
        return names.toString();
    }

    /** Names of the job categories (of any tree) with the given comma-separated ids. */
    public String getJobCategoryNamesByIds(String ids) {
        StringBuilder names = new StringBuilder();
        if (ids == null) {
            return "";
        }
        for (String id : ids.split(",")) {
            JobCategory category = findJobCategory(mData.JobCategorys, id.trim());
            if (category == null) {
                category = findJobCategory(mData.JobPartCategorys, id.trim());
            }
            if (category == null) {
                category = findJobCategory(mData.GeneralWorkerCategorys, id.trim());
            }
            if (category != null) {
                if (names.length() > 0) {
                    names.append(",");
                }
                names.append(category.getName());
            }
        }
        return names.toString();
    }

    private static City findCity(List<City> cities, String code) {
        if (cities == null || code.isEmpty()) {
            return null;
        }
        for (City city : cities) {
            if (code.equals(city.getClass2())) {
                return city;
            }
            City found = findCity(city.getSub(), code);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JobCategory findJobCategory(List<JobCategory> categories, String id) {
        if (categories == null || id.isEmpty()) {
            return null;
        }
        for (JobCategory category : categories) {
            if (id.equals(String.valueOf(category.getUid()))) {
                return category;
            }
            JobCategory found = findJobCategory(category.getSub(), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Layout of the data file. */
    public static class CheckVersionBean {
        ArrayList<City> Cities = new ArrayList<>();
        SiteVersion SiteVersion = new SiteVersion();
        ArrayList<JobCategory> JobCategorys = new ArrayList<>();
        ArrayList<JobCategory> JobPartCategorys = new ArrayList<>();
        ArrayList<JobCategory> GeneralWorkerCategorys = new ArrayList<>();

        public ArrayList<City> getCities() {
            return Cities;
        }
    }
}
