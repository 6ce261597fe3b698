/*
 * Loads a paged list of explore-shop videos for the selected city and a keyword, and separately
 * logs lesson plays. getExploreShopList resets the page to 1 and fetches the first page. It
 * publishes that page on mExploreShopLiveData and sets both the page-level and footer request
 * states. getMoreExploreShopList fetches the next page, publishes it on mMoreExploreShopLiveData
 * and touches only the footer state. Both requests share the page counter from BaseListViewModel,
 * a page size of 5 and the static r1/r2 pair. addLessonPlayLog posts an encrypted JSON log and
 * ignores the reply.
 */
package cn.zennovik.activity.ui.discovery.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.data.RSABean;
import cn.zennovik.activity.ui.discovery.bean.ExploreShopData;
import cn.zennovik.activity.ui.discovery.bean.VideoLogRequest;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.callback.OkGoJsonCallback;
import cn.stzp.framework.base.model.ApiResponse;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.RSAHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.Random;

public class ExploreShopViewModel extends BaseListViewModel {

    /**
     * Drawn once when the class loads and shared by every instance. nextInt(100) gives a value in
     * 0..99 that stays the same for first-page and more-page requests alike, sent as r1.
     */
    private static int mExploreParam1 = new Random().nextInt(100);
    /**
     * nextInt(3) yields 0..2, so adding 1 gives r2 in 1..3. Like r1, it is fixed for as long as
     * the class stays loaded.
     */
    private static int mExploreParam2 = new Random().nextInt(3) + 1;

    /**
     * Set only by getExploreShopList with a non-empty first page. Later pages go to
     * mMoreExploreShopLiveData instead, so observers can tell a fresh list from an appended one.
     */
    public MutableLiveData<ExploreShopData> mExploreShopLiveData = new MutableLiveData<>();
    public MutableLiveData<ExploreShopData> mMoreExploreShopLiveData = new MutableLiveData<>();

    public MutableLiveData<ExploreShopData> getExploreShopLiveData() {
        return mExploreShopLiveData;
    }

    public MutableLiveData<ExploreShopData> getMoreExploreShopLiveData() {
        return mMoreExploreShopLiveData;
    }

    public void getExploreShopList(String keyWord) {
        // The page is reset before the request is built, and setValue is synchronous, so the
        // pageIndex read below is 1. getMoreExploreShopList later counts up from this value.
        mPageMutableLiveData.setValue(1);

        OkGo.<AppResponse<ExploreShopData>>get(AppConfig.BASE_URL + "/TanDian/GetList.ashx")
                .params("action", "getlist")
                .params("gSiteCode", AppConfig.getSelectCitySiteCode())
                .params("pageIndex", mPageMutableLiveData.getValue())
                .params("keyword", keyWord)
                .params("r1", mExploreParam1)
                .params("r2", mExploreParam2)
                .params("pageSize", 5)
                .execute(new OkGoJsonCallback<AppResponse<ExploreShopData>>() {

                    @Override
                    public void onStart(Request<AppResponse<ExploreShopData>, ? extends Request> request) {
                        super.onStart(request);
                        // Only the first-page load drives the page-level loading state. The
                        // more-page request leaves mRequestTypeMutableLiveData alone.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(AppResponse<ExploreShopData> resData) {
                        super.onSuccess(resData);
                        // A reply with a failing code maps to TYPE_ERROR. A successful reply with
                        // no videos maps to TYPE_EMPTY, and a transport failure in onError maps to
                        // TYPE_NET_ERROR. Only a non-empty list is published.
                        if (resData.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(resData.getData().getVideos())) {
                                mExploreShopLiveData.setValue(resData.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                // pageSize is 5, so fewer than 5 videos means this is the last
                                // page. A full first page resets the foot state so paging can continue.
                                if (resData.getData().getVideos().size() < 5) {
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                } else {
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                                }
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<ExploreShopData>> response) {
                        super.onError(response);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Asks for the page after the current one without moving the counter first. The counter only
     * advances once that page comes back non-empty, so after an empty or failed reply the next
     * call asks for the same page again. Expects getExploreShopList to have run so the page holds
     * a number. Example: page 2 is current, so pageIndex 3 is sent; a reply with 3 videos sets the
     * page to 3 and ends with TYPE_NO_MORE.
     */
    public void getMoreExploreShopList(String keyWord) {
        OkGo.<AppResponse<ExploreShopData>>get(AppConfig.BASE_URL + "/TanDian/GetList.ashx")
                .params("action", "getlist")
                .params("gSiteCode", AppConfig.getSelectCitySiteCode())
                .params("pageIndex", mPageMutableLiveData.getValue() + 1)
                .params("keyword", keyWord)
                .params("r1", mExploreParam1)
                .params("r2", mExploreParam2)
                .params("pageSize", 5)
                .execute(new OkGoJsonCallback<AppResponse<ExploreShopData>>() {

                    @Override
                    public void onStart(Request<AppResponse<ExploreShopData>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(AppResponse<ExploreShopData> resData) {
                        super.onSuccess(resData);
                        if (resData.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(resData.getData().getVideos())) {
                                // Advancing here, after the reply, keeps the counter equal to the
                                // last page actually received.
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreExploreShopLiveData.setValue(resData.getData());
                                // Observers see TYPE_SUCCESS first. For a short page of fewer than
                                // 5 videos, TYPE_NO_MORE then replaces it.
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                                if (resData.getData().getVideos().size() < 5) {
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                // An empty later page ends paging without advancing the counter.
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            // For later pages a failing response code is shown the same way as a
                            // network failure, through the footer state only.
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<ExploreShopData>> response) {
                        super.onError(response);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Records that a lesson's video was opened. The request body is built as JSON, encrypted and
     * posted. Every callback only defers to the base class, so nothing is reported back and no
     * LiveData changes.
     */
    public void addLessonPlayLog(String lessonId) {
        RSABean<VideoLogRequest> bean = new RSABean<>();

        VideoLogRequest logRequest = new VideoLogRequest();
        logRequest.setVideoID(lessonId);//课程id
        logRequest.setDevice("1");
        // The enterprise serial is read from the current account at call time.
        logRequest.setJwSn(AppAccountHelper.getAccount().getEntSN());
        bean.setRequestData(logRequest);
        // The RSABean wrapper, not the bare VideoLogRequest, is what gets serialized and
        // encrypted.
        String jsonEnc = GsonConvert.toJson(bean);
        String resultJson = "";
        try {
            // getBytes() uses the platform default charset. If encryption throws, the trace is
            // printed and resultJson keeps its initial value, and the post below still goes out
            // with it.
            resultJson = RSAHelper.rsaEmp(jsonEnc.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The encrypted text travels as the single form field named data.
        OkGo.<ApiResponse<Object>>post(AppConfig.getJwApiUrl("Video/AddOpenLog"))
                .params("data", resultJson)
                .execute(new OkGoJsonCallback<ApiResponse<Object>>() {

                    @Override
                    public void onStart(Request<ApiResponse<Object>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Object> resData) {
                        super.onSuccess(resData);
                    }

                    @Override
                    public void onError(Response<ApiResponse<Object>> response) {
                        super.onError(response);
                    }
                });


    }


}
