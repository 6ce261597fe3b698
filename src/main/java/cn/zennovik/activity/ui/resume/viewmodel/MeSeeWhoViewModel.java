/*
 * Loads a paged list of browsing-history records (MeSeeWho), filtered by resume search criteria,
 * and sends job invitations. getMeSeeWhoListData resets the shared page counter to 1 and publishes
 * the first page along with the page-wide and footer request states. getMoreMeSeeWhoListData asks
 * for the page after the counter, advances the counter only when a full page of 10 arrives, and
 * publishes only footer states. It therefore expects the first-page load to have set the counter.
 * Invitation2Join uses the second HTTP client, drives a progress dialog and publishes the raw
 * server reply.
 */
package cn.zennovik.activity.ui.resume.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.data.ApiJsonCallback;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.resume.data.MeSeeWho;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.base.SearcherDataProvider;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class MeSeeWhoViewModel extends BaseListViewModel {

    /**
     * Receives the result of each first-page load, including an empty list, so observers can
     * replace what they show.
     */
    private MutableLiveData<ArrayList<MeSeeWho>> mWhoSeeMeBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Receives only the items of the latest additional page, not the accumulated list.
     */
    private MutableLiveData<ArrayList<MeSeeWho>> mMoreWhoSeeMeBeanMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<MeSeeWho>> getWhoSeeMeListMutableLiveData() {
        return mWhoSeeMeBeanMutableLiveData;
    }

    public MutableLiveData<ArrayList<MeSeeWho>> getMoreWhoSeeMeListMutableLiveData() {
        return mMoreWhoSeeMeBeanMutableLiveData;
    }

    public void getMeSeeWhoListData(EntRequestParams params) {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", params.getKeyWord());
        // When both bounds equal the provider's minimum salary, the upper bound is sent as "1000"
        // instead of the minimum; for example low = high = min gives Salary_Low = min and
        // Salary_High = "1000". Both getters must return non-null, because equals is called on
        // them.
        if (params.getSalaryLow().equals(SearcherDataProvider.getMinSalary()) && params.getSalaryHigh().equals(SearcherDataProvider.getMinSalary())) {
            map.put("Salary_Low", params.getSalaryLow());//最低薪资
            map.put("Salary_High", "1000");// 最高薪资
        } else {
            map.put("Salary_Low", params.getSalaryLow());//最低薪资
            map.put("Salary_High", params.getSalaryHigh());// 最高薪资
        }

        map.put("ExprHigh", params.getExprHigh()); //最高经验
        map.put("ExprLow", params.getExprLow()); //最低经验
        map.put("sex", params.getSex());          //性别

        map.put("LearnHigh", params.getLearnHigh()); // 最高学力
        map.put("LearnLow", params.getLearnLow());  // 最低学力

        map.put("Deptname", params.getDeptname());//科目搜索简历
        map.put("Jobsn", params.getJobsn());//分类搜索简历

        map.put("Faultiness", params.getConsummateSate()); //完整度

        map.put("BeginDate", params.getStartTime()); // 最近更新 开始时间
        map.put("EndDate", params.getEndTime()); // 最近更新 结束时间
        // The counter is reset before it is read for the Page parameter, so a refresh always asks
        // for page 1 however far earlier "more" loads had advanced.
        mPageMutableLiveData.setValue(1);
        map.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        // The page size of 10 is tied to the size > 9 checks in both callbacks, which decide
        // whether another page may exist; change them together.
        map.put("Pagecount", "10");

        OkHttpUtils.get().url(UrlHelper.MY_BROWSING_HISTORY)
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<MeSeeWho>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Switches the whole list to the loading state before the request is sent.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<MeSeeWho>> response, int id) {
                        if (response.isSuccessCode()) {
                            // An empty result is still published so observers drop stale items;
                            // the page shows the empty state and the footer shows no more.
                            if (AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                                mWhoSeeMeBeanMutableLiveData.setValue(response.getData().getDatas());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            } else {
                                // More than 9 items means a full page of 10, so the footer offers
                                // more; for example 10 items gives footer SUCCESS, while 7 items
                                // gives NO_MORE.
                                if (response.getData().getDatas().size() > 9) {
                                    mWhoSeeMeBeanMutableLiveData.setValue(response.getData().getDatas());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                                } else {
                                    mWhoSeeMeBeanMutableLiveData.setValue(response.getData().getDatas());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            }
                        } else {
                            // A non-success server code leaves the list LiveData untouched and
                            // only marks the page as failed.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Transport failures get a separate state from server errors, so the UI
                        // can tell them apart.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });

    }

    public void getMoreMeSeeWhoListData(EntRequestParams params) {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", params.getKeyWord());
        if (params.getSalaryLow().equals(SearcherDataProvider.getMinSalary()) && params.getSalaryHigh().equals(SearcherDataProvider.getMinSalary())) {
            map.put("Salary_Low", params.getSalaryLow());//最低薪资
            map.put("Salary_High", "1000");// 最高薪资
        } else {
            map.put("Salary_Low", params.getSalaryLow());//最低薪资
            map.put("Salary_High", params.getSalaryHigh());// 最高薪资
        }

        map.put("ExprHigh", params.getExprHigh()); //最高经验
        map.put("ExprLow", params.getExprLow()); //最低经验
        map.put("sex", params.getSex());          //性别

        map.put("LearnHigh", params.getLearnHigh()); // 最高学力
        map.put("LearnLow", params.getLearnLow());  // 最低学力

        map.put("Deptname", params.getDeptname());//科目搜索简历
        map.put("Jobsn", params.getJobsn());//分类搜索简历

        map.put("Faultiness", params.getConsummateSate()); //完整度

        map.put("BeginDate", params.getStartTime()); // 最近更新 开始时间
        map.put("EndDate", params.getEndTime()); // 最近更新 结束时间
        map.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        map.put("Pagecount", "10");

        OkHttpUtils.get().url(UrlHelper.MY_BROWSING_HISTORY)
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<MeSeeWho>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse <MeSeeWho>> response, int id) {
                        if (response.isSuccessCode()) {
                            if (response.getData().getDatas().size() > 9) {
                                // Incrementing only after a full page means a later "more" call
                                // after a short page asks for the same page number again.
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreWhoSeeMeBeanMutableLiveData.setValue(response.getData().getDatas());
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                mMoreWhoSeeMeBeanMutableLiveData.setValue(response.getData().getDatas());
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            // Failures here touch only the footer state, so the already loaded
                            // list and page state stay as they are.
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A network failure on a "more" load only marks the footer, unlike the
                        // first-page load, which marks the whole page.
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }
    /**
     * Holds the raw reply of the latest invitation; observers must check its success code
     * themselves.
     */
    private MutableLiveData<AppResponse<Object>> mInviteLiveData =new MutableLiveData<>();
    public MutableLiveData<AppResponse<Object>> getInviteLiveData(){
        return  mInviteLiveData;
    }
    /**
     * Sends the three identifiers as query parameters. The dialog is shown on start and dismissed
     * on success or error, but only success publishes to mInviteLiveData, so a failed call leaves
     * the previous value there.
     */
    public void Invitation2Join(String jobsn, String jwsn ,String ressn){
        OkGo.<AppResponse<Object>>get(UrlHelper.SEND_INVITATION)
                .params("jobsn",jobsn)
                .params("jwsn",jwsn)
                .params("ressn",ressn)
                .execute(new ApiJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<AppResponse<Object>, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        // The dialog LiveData is inherited, so any view observing it sees the
                        // progress dialog for this request.
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(Response<AppResponse<Object>> response) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // The body is published whatever code the server returned; only a failed
                        // call skips this.
                        mInviteLiveData.setValue(response.body());
                    }

                    @Override
                    public void onError(Response<AppResponse<Object>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }
}
