/*
 * Keeps the last fetched ad list in one process-wide instance and picks the ad for a page: the
 * first unexpired entry whose position matches the page name.
 */
package cn.zennovik.activity.ui.ad;

import android.graphics.Bitmap;

import cn.zennovik.activity.ui.ad.bean.AdRouterBean;
import cn.zennovik.activity.ui.ad.bean.AppAdListResponse;

public class AppAdHelper {
    private static AppAdHelper mAppDataHelper;
    private AppAdListResponse mAdListData;

    /**
     * Creates the shared instance lazily on the first call, so a list stored through setAdListData
     * is seen by every later getAdData caller.
     */
    public static AppAdHelper get() {
        if (mAppDataHelper == null) {
            mAppDataHelper = new AppAdHelper();
        }
        return mAppDataHelper;
    }

    /**
     * Scans the list in order. "首页" matches position 1, "搜索" matches 2 and "消息" matches 3. Any
     * other name, a null or empty list, or no unexpired match gives null.
     */
    public AdRouterBean getAdData(String pageName) {
        if (mAdListData == null || mAdListData.getDatas() == null ||
                mAdListData.getDatas().size() <= 0)
            return null;
        for (int i = 0; i < mAdListData.getDatas().size(); i++) {
            AdRouterBean bean = mAdListData.getDatas().get(i);
            // TimeStamp is in seconds and is scaled to milliseconds, so 1,700,000,000 becomes
            // 1,700,000,000,000 ms and the ad stays eligible until the clock passes it.
            if (bean.getTimeStamp() * 1000 >= System.currentTimeMillis()) {
                if ("首页".equals(pageName) && bean.getPosition() == 1) {
                    return bean;
                } else if ("搜索".equals(pageName) && bean.getPosition() == 2) {
                    return bean;
                } else if ("消息".equals(pageName) && bean.getPosition() == 3) {
                    return bean;
                }
            }
        }
        return null;
    }

    public AppAdListResponse getAdListData() {
        return mAdListData;
    }

    public void setAdListData(AppAdListResponse mAdListData) {
        this.mAdListData = mAdListData;
    }

    public interface AdListener {
        void onAdLoad(Bitmap bm);
    }
}
