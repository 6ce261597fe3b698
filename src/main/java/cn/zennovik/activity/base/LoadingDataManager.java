/*
 * Pages through a JSON list endpoint with GET requests, turning each element into an object of the
 * given class and collecting them into one list across calls. loadData sends page, device and
 * pagecount parameters. The response callback reads Code and Data, works out the page count from
 * Count plus any on-top count, adds the page's items, moves the page cursor, and tells the
 * LoadingListener whether loading finished or failed. A flag drops new calls while a request is
 * pending, and a load-more after the last page only reports completion after a one-second delay.
 */
package cn.zennovik.activity.base;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.zennovik.activity.App;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

@Deprecated
public class LoadingDataManager<T> {

    public static final String SUCCESS = "200";
    public static final String ERROR = "404";

    /**
     * Sent as pagecount and used to turn the total count into a page count.
     */
    public static final int COUNT_PER_PAGE = 10;
    /**
     * Set once a request is scheduled and cleared by either callback. While it is set, loadData
     * returns at once, so an overlapping refresh or load-more is dropped, not queued.
     */
    private boolean isNetLock = false;
    private boolean isRefresh = true;
    private boolean isLastPage = false;
    private boolean isShowTips = true;
    private int mTotalPage = 0;
    /**
     * The 1-based page the next load-more requests. After a page that is not the last, it has
     * already moved one past the page just loaded; getCurrentPage undoes that.
     */
    private int mCurrentPage = 1;
    private int mTotalCount = 0;
    /**
     * -1 means no on-top count has been read since the last refresh. Once a value arrives, later
     * pages keep it instead of reading it again.
     */
    private int OnTopCount = -1;
    private int mNewMsg=0;
    /**
     * Main-looper handler, so the delayed last-page toast and the listener call run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Items parsed from the current response only. It is cleared as each response arrives and then
     * copied into mDataList.
     */
    private ArrayList<T> mItemData = new ArrayList<>();
    /**
     * All items loaded since the last refresh. getDataList returns this same list object, so
     * callers see later additions and clears.
     */
    private ArrayList<T> mDataList = new ArrayList<>();
    private LoadingListener mLoadingListener;
    private Class<T> mType;

    public LoadingDataManager(LoadingListener listener, Class<T> type) {
        mLoadingListener = listener;
        mType = type;
    }


    public void loadData(final String url, final boolean isRefresh) {
        loadData(url, isRefresh, null);
    }


    /**
     * isRefresh true requests page 1 and, on success, starts the list over. false requests
     * mCurrentPage and appends to the list. A map passed in gets the page, device and pagecount
     * keys added to it. If that fails, for example on an unmodifiable map, the outer catch ends
     * the call silently.
     */
    public void loadData(final String url, final boolean isRefresh, Map<String, String> params) {
        try {

            if (isNetLock) {
                return;
            }
            this.isRefresh = isRefresh;

            // Load-more past the last page sends no request. After 1000 ms it shows the last-page
            // toast when isShowTips is set, and always calls onLoadingCompleted so the caller's
            // loading state can end.
            if (!isRefresh && isLastPage) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isShowTips) {
                            Toast.makeText(App.getContext() , "当前已经是最后一页" , Toast.LENGTH_SHORT).show();
                        }

                        if (mLoadingListener != null) {
                            mLoadingListener.onLoadingCompleted();
                        }
                    }
                }, 1000);

                return;
            }
            if (params == null) {
                params = new HashMap<>();
            }
            // For example, after two pages have loaded out of three, mCurrentPage is 3, so
            // load-more sends page=3 while a refresh sends page=1.
            params.put("page", String.valueOf(isRefresh ? 1 : mCurrentPage));
            params.put("device", "1");
            params.put("pagecount", String.valueOf(COUNT_PER_PAGE));


            OkHttpUtils
                    .get()
                    .url(url)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            isNetLock = false;
                            if (mLoadingListener != null) {
                                mLoadingListener.onLoadingError();//加载失败回调
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            isNetLock = false;
                            // The page buffer is reset before any check, so an error response
                            // leaves it empty, while mDataList is unchanged.
                            mItemData.clear();
                            if (response == null) {
                                if (mLoadingListener != null) {
                                    mLoadingListener.onLoadingError();
                                }
                                return;
                            }
                            Gson gson = new GsonBuilder().setPrettyPrinting().create();

                            JsonElement je1;
                            try {
                                je1 = gson.fromJson(response, JsonElement.class);

                            } catch (Exception e) {
                                if (mLoadingListener != null) {
                                    mLoadingListener.onLoadingError();
                                }
                                return;
                            }

                            // A null result or any JSON that is not an object, such as an array or
                            // a bare value, is reported as an error.
                            JsonObject newResponse = (je1 != null && je1.isJsonObject()) ? je1.getAsJsonObject() : null;
                            if (newResponse == null) {
                                if (mLoadingListener != null) {
                                    mLoadingListener.onLoadingError();
                                }
                                return;
                            }
                            JsonArray jsonArray = null;

                            if (newResponse.get("Code").getAsInt() == 0) {

                                // Paging state is reset only after Code 0 is confirmed, so a
                                // failed refresh keeps the old list and page.
                                if (isRefresh) {//刷新操作
                                    mDataList.clear();//清空数据
                                    mCurrentPage = 1;
                                    isLastPage = false;
                                    OnTopCount = -1;
                                }

                                if (newResponse.get("Data").isJsonNull()) {
                                    if (mLoadingListener != null) {
                                        mLoadingListener.onLoadingError();
                                    }
                                    return;
                                }
                                JsonObject subResult = newResponse.get("Data").getAsJsonObject();

                                mTotalCount = subResult.get("Count").getAsInt();//数据总量
                                // For example, Count 23 with OnTopCount 3 gives a total of 26.
                                // Later pages add the first on-top value again to their own Count.
                                if(subResult.get("OnTopCount")!=null&&!subResult.get("OnTopCount").isJsonNull()){
                                    // 置顶数量只取第一次加载得到的值
                                    OnTopCount=OnTopCount==-1?subResult.get("OnTopCount").getAsInt():OnTopCount;
                                    mTotalCount += OnTopCount;//特殊处理 总数量+置顶数量
                                }

                                // A total of 26 with 10 per page gives 3 pages.
                                mTotalPage = getTotalPage(mTotalCount, COUNT_PER_PAGE);//数据总页数
                                if(subResult.get("NewMsgCount")!=null&&!subResult.get("NewMsgCount").isJsonNull()){
                                    mNewMsg = subResult.get("NewMsgCount").getAsInt();//通知回复消息数量
                                }

                                // Items are read from Datas, but a Data key inside the result wins
                                // if both exist. A total of zero skips both, leaving jsonArray
                                // null.
                                if (subResult.get("Datas") != null && mTotalCount!=0) {
                                    // 列表数据的键可能是 Datas 或 Data
                                    jsonArray = subResult.get("Datas").getAsJsonArray();
                                }
                                if(subResult.get("Data") != null && mTotalCount!=0){
                                    jsonArray = subResult.get("Data").getAsJsonArray();
                                }
                                // No item array means the end of the list. mDataList is cleared
                                // and refilled from mItemData, which is still empty at this point,
                                // so the list ends up empty.
                                if (jsonArray == null) {//空数据处理
                                    isLastPage = true;
                                    mDataList.clear();
                                    if (!AppCollectionHelper.isEmpty(mItemData)) {
                                        mDataList.addAll(mItemData);
                                    }
                                    if (mLoadingListener != null) {
                                        mLoadingListener.onLoadingCompleted();
                                    }
                                    return;
                                }
                                // Items are parsed only while the cursor is within the page count
                                // and the last page has not yet been reached.
                                if(mCurrentPage<= mTotalPage &&!isLastPage){//正常数据处理过程
                                    handleAddData(jsonArray);
                                }
                                // For example, with 3 pages, the response for page 3 sets
                                // isLastPage, so the next load-more takes the delayed path above
                                // without a request.
                                if(mCurrentPage == mTotalPage){ //当前页=总页数 最后一页
                                    isLastPage = true;
                                    if (!AppCollectionHelper.isEmpty(mItemData)) {
                                        mDataList.addAll(mItemData);
                                    }
                                    if (mLoadingListener != null) {
                                        mLoadingListener.onLoadingCompleted();
                                    }
                                    return;
                                }
                                // The cursor moves to the next page before the items are added.
                                // With 3 pages, page 1 leaves mCurrentPage at 2.
                                if(mCurrentPage<mTotalPage) {//未到最后一页
                                    mCurrentPage = mCurrentPage + 1;
                                }
                                //不是最后一页的话进入正常加载处理 page+1
                                if (!AppCollectionHelper.isEmpty(mItemData)) {
                                    mDataList.addAll(mItemData);
                                }
                                if (mLoadingListener != null) {
                                    mLoadingListener.onLoadingCompleted();
                                }

                                return;
                            }

                            // Code 1 shows the server Message when present, empties the list and
                            // marks the last page, but still reports completion, not an error.
                            if (newResponse.get("Code").getAsInt() == 1) {
                                if(!newResponse.get("Message").isJsonNull()){
                                    AppToastHelper.show(newResponse.get("Message").getAsString());
                                }
                                mDataList.clear();
                                isLastPage = true;
                                if (mLoadingListener != null) {
                                    mLoadingListener.onLoadingCompleted();
                                }
                                return;
                            }
                            // Codes 102 and 103, and any other code not handled above, are
                            // reported as an error and leave the list unchanged.
                            if (newResponse.get("Code").getAsInt() == 102
                                    || newResponse.get("Code").getAsInt() == 103) {
                                if (mLoadingListener != null) {
                                    mLoadingListener.onLoadingError();
                                }
                                return;
                            }
                            if (mLoadingListener != null) {
                                mLoadingListener.onLoadingError();
                            }
                        }
                    });

            // Set after execute returns, so if building or starting the request throws, the catch
            // leaves the lock clear.
            isNetLock = true;


        } catch (Exception e) {

            isNetLock = false;
        }

    }


    /**
     * Each element must be a JSON object, or getAsJsonObject throws. Each element is converted
     * with GsonConvert into mType and appended to mItemData in order.
     */
    private void handleAddData(JsonArray jsonArray) {
        int Len = jsonArray.size();
        for (int i = 0; i < Len; i++) {
            T objBean = null;
            JsonObject obj = jsonArray.get(i).getAsJsonObject();

            objBean = GsonConvert.fromJson(String.valueOf(obj.toString()), mType);
            mItemData.add((objBean));
        }

    }


    public boolean isRefresh() {
        return isRefresh;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    /**
     * Undoes the look-ahead in mCurrentPage. With 3 pages, after page 2 loads the cursor is 3 and
     * this returns 2. After the last page, or while the cursor is 1, it returns the cursor as is.
     */
    public int getCurrentPage() {
        if (mCurrentPage > 1 && !isLastPage) {
            return mCurrentPage - 1;
        }
        return mCurrentPage;
    }

    /**
     * Inverse of getCurrentPage. With 5 pages, 2 sets the cursor to 3, 0 sets it to 1, and 5 or
     * more sets it to 5. Until a response sets the page count, it is 0, so any non-zero value sets
     * the cursor to 0.
     */
    public void setCurrentPage(int currentPage) {
        if (currentPage != 0 && currentPage < getTotalPage()) {
            mCurrentPage = currentPage + 1;
        } else {
            if (currentPage == 0) {
                mCurrentPage = 1;
            } else {
                mCurrentPage = getTotalPage();
            }

        }
    }

    public ArrayList<T> getDataList() {
        return mDataList;
    }

    public int getTotalPage() {
        return mTotalPage;
    }
    /**
     * Ceiling division: 25 items at 10 per page give 2 + 1 = 3, 20 give 2, and 0 give 0. pageCount
     * must be non-zero, or the division throws ArithmeticException.
     */
    public int getTotalPage(int mTotalCount,int pageCount) {
        int pageCountTemp=mTotalCount/pageCount;
        return mTotalCount%pageCount>0?pageCountTemp+1:pageCountTemp;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    /**
     * -1 until a response carries OnTopCount, and again after each successful refresh.
     */
    public int getOnTopCount() {
        return OnTopCount;
    }

    public void setShowTips(boolean isShowTips) {
        this.isShowTips = isShowTips;
    }

    public interface LoadingListener {
        void onLoadingCompleted();
        void onLoadingError();
    }

    /**
     * The last NewMsgCount received. A response without it keeps the earlier value.
     */
    public int getNewMsg() {
        return mNewMsg;
    }
}
