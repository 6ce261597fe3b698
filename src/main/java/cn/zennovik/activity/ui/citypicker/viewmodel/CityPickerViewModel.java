/*
 * Builds the city picker's data from the site list in AppDataProvider and publishes it through
 * four LiveData fields: grouped sites, index letters, a server-resolved site for a located city,
 * and keyword search results. getSiteAdapterData and getSearchResult compute synchronously and
 * publish with setValue. getSiteCode publishes only when its HTTP call returns a non-null
 * response.
 */
package cn.zennovik.activity.ui.citypicker.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.RecruitSiteGroup;
import cn.zennovik.activity.data.bean.SiteInfo;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.select.AppDataProvider;
import cn.stzp.framework.select.bean.AppCity;
import cn.stzp.framework.select.bean.SiteVersion;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import okhttp3.Call;

public class CityPickerViewModel extends BaseViewModel {
    // 使用LiveData使其具备生命周期
    private MutableLiveData<ArrayList<RecruitSiteGroup>> mSiteGroupsLiveData = new MutableLiveData<>();
    private MutableLiveData<SiteInfo> mSiteInfoLiveData = new MutableLiveData<>();
    /**
     * Index entries. The first two are fixed labels, and each later entry is the letter of one
     * letter group, in the same order as those groups.
     */
    private MutableLiveData<ArrayList<String>> mSiteLetterLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<AppCity>> mSearchResultLiveData = new MutableLiveData<>();



    public MutableLiveData<ArrayList<RecruitSiteGroup>> getSiteGroupsLiveData() {
        return mSiteGroupsLiveData;
    }

    public MutableLiveData<ArrayList<String>> getSiteLetterLiveData() {
        return mSiteLetterLiveData;
    }

    public MutableLiveData<SiteInfo> getSiteInfoLiveData() {
        return mSiteInfoLiveData;
    }

    public MutableLiveData<ArrayList<AppCity>> getSearchResultLiveData() {
        return mSearchResultLiveData;
    }

    /**
     * Puts the hot sites in the first group, then one group per distinct letter. For example,
     * sites lettered B, A, B sort to A, B, B, which gives groups [hot, A with 1 site, B with 2
     * sites] and letters [当, 热, A, B].
     */
    public void getSiteAdapterData() {

        // 创建返回的数据集合
        ArrayList<RecruitSiteGroup> groups;
        ArrayList<String> letter;

        SiteVersion siteVersion = AppDataProvider.getInstance().getSiteVersionBean();
        groups = new ArrayList<>();
        // 总共有热门城市
        RecruitSiteGroup siteGroup = new RecruitSiteGroup("热门城市");
        siteGroup.setSubItems(siteVersion.getHotSite());
        groups.add(siteGroup);

        // 对应的字母
        letter = new ArrayList<>();
        letter.add("当");
        letter.add("热");

        //对字母配置文件进行排序
        Collections.sort(siteVersion.getSite(), new Comparator<AppCity>() {
            @Override
            public int compare(AppCity o1, AppCity o2) {
                return o1.getLetter().compareTo(o2.getLetter());
            }
        });


        // 对字母进行归档
        for (AppCity letterData : siteVersion.getSite()) {
            boolean isHave = false;
            //在原始的数据中查找需要添加的对应字母的大类
            for (RecruitSiteGroup group : groups) {
                // 是否和他的字母一致
                if (group.getLetter().equals(letterData.getLetter())) {
                    // 在该大类里面添加小类
                    group.addSubItem(letterData);
                    isHave = true;
                    break;
                }
            }
            //是否在集合中已经有这个小类了，如果没有，则做一些处理
            if (!isHave) {
                RecruitSiteGroup group = new RecruitSiteGroup(letterData.getLetter());
                group.addSubItem(letterData);
                groups.add(group);
                letter.add(letterData.getLetter());
            }
        }

        mSiteGroupsLiveData.setValue(groups);
        mSiteLetterLiveData.setValue(letter);
    }

    /**
     * @param location_city     定位的城市
     * @param location_province 定位的省份
     */
    public void getSiteCode(String location_city, String location_province) {
        //获取城市Site_code
        OkHttpUtils.get()
                .url(UrlHelper.GET_SITE_CODE)
                .addParams("city", location_city)
                .addParams("province", location_province)
                .build()
                .execute(new AppJsonCallback<SiteInfo>() {
                    // A failed request is ignored, so observers of mSiteInfoLiveData keep their
                    // last value and receive no error signal.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    // Only a non-null parsed SiteInfo is published; a null response leaves the
                    // previous value in place.
                    @Override
                    public void onResponse(SiteInfo response, int id) {
                        // 请求成功
                        if (response != null) {
                            // 设置数据，全局共享
                            mSiteInfoLiveData.setValue(response);
                        }
                    }
                });
    }

    /**
     * 根据关键字进行检索
     *
     * @param keyword 关键字
     */
    public void getSearchResult(String keyword) {
        // Scans every site on each call and keeps those whose own contains check matches the
        // keyword. An empty list is still published, so observers can clear the results.
        ArrayList<AppCity> searchDatas = new ArrayList<>();
        // 遍历所有数据
        for (AppCity appSite :
                AppDataProvider.getInstance().getSiteVersionBean().Site) {
            // 数据包含文字字段的取出
            if (appSite.contains(keyword)) {
                searchDatas.add(appSite);
            }
        }

        mSearchResultLiveData.setValue(searchDatas);
    }
}
