/*
 * Drives the recruiter's interview-notice list, interview calendar, interview detail and
 * cancellation, each through an OkHttpUtils GET whose callback writes into LiveData that a screen
 * observes. The first list page and later pages use separate holders, so the screen replaces its
 * list from one and appends from the other. The inherited page LiveData links the two list calls:
 * getInterViewNotifysData resets it to 1, and getMoreInterViewNotifysData reads it and advances
 * it. Whole-screen state goes through the inherited request-type LiveData, footer state through
 * the footer-type LiveData and cancellation through the dialog LiveData; a successful cancel is
 * announced on the CHANGE_INTERVIEW_STATE event bus key.
 */
package cn.zennovik.activity.ui.resume.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.resume.data.InterViewNotice;
import cn.zennovik.activity.ui.resume.data.ResumeInterviewSchedule;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.base.SearcherDataProvider;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 面试通知viewModel
 */
public class InterviewNoticeViewModel extends BaseListViewModel {
    /**
     * Holds the first page from getInterViewNotifysData; observers replace their list with it.
     */
    private MutableLiveData<ArrayList<InterViewNotice>> mListLiveData = new MutableLiveData<>();
    /**
     * Holds each later page from getMoreInterViewNotifysData; observers append it.
     */
    private MutableLiveData<ArrayList<InterViewNotice>> mListMoreLiveData = new MutableLiveData<>();

    public InterviewNoticeViewModel() {
    }

    public MutableLiveData<ArrayList<InterViewNotice>> getListLiveData() {
        return mListLiveData;
    }

    public MutableLiveData<ArrayList<InterViewNotice>> getListMoreLiveData() {
        return mListMoreLiveData;
    }

    /**
     * Builds the filter query from params and loads page 1. It must run before
     * getMoreInterViewNotifysData, which relies on the page value set here.
     */
    public void getInterViewNotifysData(EntRequestParams params) {
        mPageMutableLiveData.setValue(1); //设置第一页
        Map<String, String> params1 = new HashMap<>();
        params1.put("keyword", params.getKeyWord());
        params1.put("status", params.getInterviewState());
        // When both salary bounds equal the minimum salary from SearcherDataProvider, the upper
        // bound is sent as 1000 instead of the chosen value. Otherwise both bounds pass through
        // unchanged.
        if (params.getSalaryLow().equals(SearcherDataProvider.getMinSalary()) && params.getSalaryHigh().equals(SearcherDataProvider.getMinSalary())) {
            params1.put("Salary_Low", params.getSalaryLow());
            params1.put("Salary_High", "1000");
        } else {
            params1.put("Salary_Low", params.getSalaryLow());
            params1.put("Salary_High", params.getSalaryHigh());
        }
        params1.put("ExprHigh", params.getExprHigh());
        params1.put("ExprLow", params.getExprLow());
        // IsSend is 1 in both list requests.
        params1.put("IsSend", String.valueOf(1));
        params1.put("sex", params.getSex());
        params1.put("LearnHigh", params.getLearnHigh());
        params1.put("LearnLow", params.getLearnLow());
        params1.put("Deptname", params.getDeptname());
        params1.put("Jobsn", params.getJobsn());
        params1.put("Faultiness", params.getConsummateSate());
        // Page is 1 here, taken from the value just set above.
        params1.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        params1.put("Pagecount", String.valueOf(10));
        OkHttpUtils.get()
                .url(UrlHelper.GET_INTERVIEW_LIST)
                .params(params1)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<InterViewNotice>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<InterViewNotice>> response, int id) {
                        if (response.isSuccessCode()) {
                            // An empty or missing page list shows the empty state and posts
                            // nothing to the list holder.
                            if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                                // A full page of 10 leaves the footer as it is, so loading more
                                // stays possible. A shorter first page hides the footer because
                                // nothing more can follow.
                                if (response.getData().getDatas().size() > 9) {
                                    mListLiveData.setValue(response.getData().getDatas());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mListLiveData.setValue(response.getData().getDatas());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                                }
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A network error on the first page replaces the whole screen, unlike
                        // later pages, which only change the footer.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Repeats the same filter query for the page after the stored one. The stored page advances
     * only when a full page returns, so a short or failed page is requested again on the next
     * call. For example, with page 1 stored, page 2 is requested, and if 10 items come back the
     * stored page becomes 2.
     */
    public void getMoreInterViewNotifysData(EntRequestParams params) {
        Map<String, String> params1 = new HashMap<>();
        params1.put("keyword", params.getKeyWord());
        params1.put("status", params.getInterviewState());
        if (params.getSalaryLow().equals(SearcherDataProvider.getMinSalary()) && params.getSalaryHigh().equals(SearcherDataProvider.getMinSalary())) {
            params1.put("Salary_Low", params.getSalaryLow());
            params1.put("Salary_High", "1000");
        } else {
            params1.put("Salary_Low", params.getSalaryLow());
            params1.put("Salary_High", params.getSalaryHigh());
        }
        params1.put("ExprHigh", params.getExprHigh());
        params1.put("ExprLow", params.getExprLow());
        params1.put("IsSend", String.valueOf(1));
        params1.put("sex", params.getSex());
        params1.put("LearnHigh", params.getLearnHigh());
        params1.put("LearnLow", params.getLearnLow());
        params1.put("Deptname", params.getDeptname());
        params1.put("Jobsn", params.getJobsn());
        params1.put("Faultiness", params.getConsummateSate());
        params1.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        params1.put("Pagecount", String.valueOf(10));
        OkHttpUtils.get()
                .url(UrlHelper.GET_INTERVIEW_LIST)
                .params(params1)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<InterViewNotice>>>() {

                    // There is no onBefore here, so loading more shows only footer state and never
                    // the whole-screen loading.
                    @Override
                    public void onResponse(AppResponse<ListResponse<InterViewNotice>> response, int id) {
                        if (response.isSuccessCode()) {
                            if (response.getData().getDatas().size() > 9) {
                                //更新分页状态，可以继续加载
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mListMoreLiveData.setValue(response.getData().getDatas());
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                mListMoreLiveData.setValue(response.getData().getDatas());
                                // A short page, including an empty one, is still posted and ends
                                // the list with the no-more footer.
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            // A failure code marks the footer with a network error, while onError
                            // below uses the plain error footer; the page value is not advanced in
                            // either case.
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                    }
                });
    }


    /**
     * Public as well as exposed through its getter; it is filled only by getInterviewSchedulDatas.
     */
    public MutableLiveData<ArrayList<ResumeInterviewSchedule>> mResumeInterviewSchedules = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ResumeInterviewSchedule>> getResumeInterviewSchedules() {
        return mResumeInterviewSchedules;
    }
    /**
     * Loads the calendar entries between start and end, which are passed as given. Any non-empty
     * list gives the success state whatever its size, and an empty list gives the empty state. A
     * failure code also shows the server message as an error toast.
     */
    public void getInterviewSchedulDatas(String start,String end) {
        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/Api/Interview/JobInterview.ashx")
                .addParams("action","entcalendar")
                .addParams("startTime", start)
                .addParams("endTime", end)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<ResumeInterviewSchedule>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<ResumeInterviewSchedule>> response, int id) {
                        if (response.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(response.getData())) {
                                if (response.getData().size() > 9) {
                                    mResumeInterviewSchedules.setValue(response.getData());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mResumeInterviewSchedules.setValue(response.getData());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                }
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            AppToastHelper.error(response.getMessage());
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Filled only by getInterviewDetail; it can hold null if a success response carries no data.
     */
    public MutableLiveData<InterViewNotice> mInterviewDetailLiveData = new MutableLiveData<InterViewNotice>();
    public  MutableLiveData<InterViewNotice> getInterviewDetailLiveData(){
        return mInterviewDetailLiveData;
    }
    /**
     * Fetches the full record for the notice's id and posts it to the detail holder. The success
     * state is set before the data is posted.
     */
    public void getInterviewDetail(InterViewNotice info) {
        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/Ent/InterviewDetail.ashx")
                .addParams("id", String.valueOf(info.getId()))
                .build().execute(new AppJsonCallback<AppResponse<InterViewNotice>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onResponse(AppResponse<InterViewNotice> response, int id) {
                if (response.isSuccessCode()) {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                    mInterviewDetailLiveData.setValue(response.getData());
                } else {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                    AppToastHelper.error(response.getMessage());
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
            }
        });
    }

    /**
     * Cancels the interview with the notice's id behind a blocking dialog, which is dismissed on
     * success, on a failure code and on a network error alike. Success posts nothing to this view
     * model's holders; it only fires the event so that listening screens reload.
     */
    public void cancelInterview(InterViewNotice info){
        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/Api/Interview/JobInterview.ashx")
                .addParams("action", "cancel")
                .addParams("id", String.valueOf(info.getId()))
                .build().execute(new AppJsonCallback<AppResponse>(){
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()){
                    LiveEventBus.get("CHANGE_INTERVIEW_STATE").post(true);
                }else{
                    AppToastHelper.error(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);

            }
        });
    }
}
