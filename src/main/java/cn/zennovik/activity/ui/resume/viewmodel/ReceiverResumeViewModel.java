/*
 * Backs the received-resume screens, all over asynchronous OkHttpUtils calls. It builds filter
 * queries for the first page and for later pages of received resumes, sends refusal and interview
 * notices, deletes and restores applications, reads and edits interview notice templates, fetches
 * recommended resumes, and marks resumes as read. Results come back through the MutableLiveData
 * fields declared here and through the page, request, footer and dialog LiveData inherited from
 * BaseListViewModel. The inherited page counter is shared state: getReceiverResumeListData resets
 * it to 1 and has to run before getMoreReceiverResumeListData, which reads it and advances it.
 * Delete, restore and successful interview sends also post named LiveEventBus events.
 */
package cn.zennovik.activity.ui.resume.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.App;
import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.RSABean;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.resume.data.InterviewNoticeBean;
import cn.zennovik.activity.ui.resume.data.InterviewNoticeTemplete;
import cn.zennovik.activity.ui.resume.data.ReceiverResume;
import cn.zennovik.activity.ui.resume.data.ReceiverResumeListResponse;
import cn.zennovik.activity.ui.resume.data.RecommendResumeDataBean;
import cn.zennovik.activity.ui.resume.data.RecommendResumeRequest;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.base.SearcherDataProvider;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.ApiListResponse;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.RSAHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Each LiveData field carries one kind of result. Loading, empty and error states for the list go
 * through the inherited request and footer LiveData, and progress for one-off actions goes through
 * the inherited dialog LiveData.
 */
public class ReceiverResumeViewModel extends BaseListViewModel {

    /**
     * Replaced with the whole first-page response on success, even when its list is empty, so
     * observers can clear the screen.
     */
    private MutableLiveData<ReceiverResumeListResponse> mReceiverResumeListLiveData;
    /**
     * Receives every load-more page, full or partial; the footer state set next to it tells
     * observers whether more pages may follow.
     */
    private MutableLiveData<ListResponse<ReceiverResume>> mMoreReceiverResumeListLiveData;
    /**
     * Only ever set to true, and only when a refusal is accepted with no failed jobs; nothing in
     * this class resets it.
     */
    public MutableLiveData<Boolean> mRefuseStateLiveData;
    /**
     * Only ever set to true, after an interview notice succeeds for every selected resume.
     */
    public MutableLiveData<Boolean> mInterviewNotificeStateLiveData;
    /**
     * Posted only when the server returns a success code and a non-empty template list.
     */
    public MutableLiveData<ArrayList<InterviewNoticeTemplete>> mInterviewTempleteLiveData;
    /**
     * Posted only on a successful response with a non-empty list; any other outcome leaves it and
     * every other state unchanged.
     */
    private MutableLiveData<ArrayList<RecommendResumeDataBean>> mRecommendBeanNewLiveData;
    /**
     * Receives the data object of a successful mark-as-read call.
     */
    private MutableLiveData<Object> mResetUnreadResumeLiveData;

    /**
     * Every LiveData is created up front, so the getters never return null and observers can
     * attach before any request runs.
     */
    public ReceiverResumeViewModel() {
        this.mReceiverResumeListLiveData = new MutableLiveData<>();
        this.mMoreReceiverResumeListLiveData = new MutableLiveData<>();
        this.mRefuseStateLiveData = new MutableLiveData<>();
        this.mInterviewNotificeStateLiveData = new MutableLiveData<>();
        this.mInterviewTempleteLiveData = new MutableLiveData<>();
        this.mRecommendBeanNewLiveData = new MutableLiveData<>();
        this.mResetUnreadResumeLiveData = new MutableLiveData<>();
    }

    /**
     * The getters return the same mutable instances the callbacks write to, so a caller can also
     * post values to them.
     */
    public MutableLiveData<ReceiverResumeListResponse> getReceiverResumeListLiveData() {
        return mReceiverResumeListLiveData;
    }

    public MutableLiveData<ListResponse<ReceiverResume>> getMoreReceiverResumeListLiveData() {
        return mMoreReceiverResumeListLiveData;
    }

    public MutableLiveData<Boolean> getRefuseStateLiveData() {
        return mRefuseStateLiveData;
    }

    public MutableLiveData<Boolean> getInterviewNotificeStateLiveData() {
        return mInterviewNotificeStateLiveData;
    }

    public MutableLiveData<ArrayList<InterviewNoticeTemplete>> getInterviewTempleteLiveData() {
        return mInterviewTempleteLiveData;
    }

    /**
     * 获取收到的简历列表
     *
     * @param resumeState 简历状态，为 "100" 时查询已删除的简历
     * @param params      筛选条件
     */
    public void getReceiverResumeListData(String resumeState, EntRequestParams params) {
        // The counter returns to 1 before the query is built because "Page" below is read from it,
        // so a new search or filter always starts from the top.
        mPageMutableLiveData.setValue(1);
        // Keys are the server's query parameter names; the load-more request builds the same set
        // so both pages use one filter.
        HashMap<String, String> infoMap = new HashMap<>();
        infoMap.put("keyword", params.getKeyWord());
        // For state "100" the resumeState key is left out entirely and isdel=1 is sent instead.
        if ("100".equals(resumeState)) {
            infoMap.put("isdel", String.valueOf(1));
        } else {
            infoMap.put("resumeState", resumeState);
        }
        // When both salary bounds equal SearcherDataProvider.getMinSalary(), the upper bound is
        // sent as "1000" rather than as an equal pair. For example, a low and a high that both
        // match the minimum send Salary_Low set to the minimum and Salary_High=1000. Both getters
        // must return non-null values, because equals is called on them.
        if (params.getSalaryLow().equals(SearcherDataProvider.getMinSalary()) && params.getSalaryHigh().equals(SearcherDataProvider.getMinSalary())) {
            infoMap.put("Salary_Low", params.getSalaryLow());
            infoMap.put("Salary_High", "1000");
        } else {
            infoMap.put("Salary_Low", params.getSalaryLow());
            infoMap.put("Salary_High", params.getSalaryHigh());
        }
        infoMap.put("ExprHigh", params.getExprHigh());
        infoMap.put("ExprLow", params.getExprLow());
        infoMap.put("sex", params.getSex());
        infoMap.put("LearnHigh", params.getLearnHigh());
        infoMap.put("LearnLow", params.getLearnLow());
        infoMap.put("Deptname", params.getDeptname());
        infoMap.put("Jobsn", params.getJobsn());
        infoMap.put("Faultiness", params.getConsummateSate());
        // Always "1" at this point, because of the reset at the top of the method.
        infoMap.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        // The first page asks for 20 rows, twice the load-more size; the size checks in the
        // callback depend on this.
        infoMap.put("Pagecount", 20 + "");

        OkHttpUtils.get()
                .url(UrlHelper.GET_RECEIVED_RESUME)
                .params(infoMap)
                .build()
                .execute(new AppJsonCallback<AppResponse<ReceiverResumeListResponse>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Only the full refresh shows the loading state; load-more requests leave
                        // the main state alone.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ReceiverResumeListResponse> response, int id) {
                        // A failure code sets TYPE_ERROR without touching the list LiveData, so
                        // any rows already shown stay on screen.
                        if (response.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                                // A full first page is 20 rows, so more than 19 means more may
                                // follow and the footer is left alone. A shorter page hides the
                                // footer, because the server has nothing further. A full first
                                // page covers two 10-row pages, so the counter moves to 2.
                                if (response.getData().getDatas().size() > 19) {
                                    mPageMutableLiveData.setValue(2);
                                    mReceiverResumeListLiveData.setValue(response.getData());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mReceiverResumeListLiveData.setValue(response.getData());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                                }
                            } else {
                                // An empty result is still published, and the footer is hidden
                                // along with the empty state.
                                mReceiverResumeListLiveData.setValue(response.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A transport failure is reported as TYPE_NET_ERROR, separate from
                        // TYPE_ERROR for a server-side failure code.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });

    }

    /**
     * 获取更多收到的简历列表
     *
     * @param resumeState 简历状态
     * @param params      筛选条件
     */
    public void getMoreReceiverResumeListData(String resumeState, EntRequestParams params) {
        // As in the first-page query, "100" switches to deleted resumes through isdel=1, and
        // Faultiness is included.
        HashMap<String, String> infoMap = new HashMap<>();
        if ("100".equals(resumeState)) {
            infoMap.put("isdel", String.valueOf(1));
        } else {
            infoMap.put("resumeState", resumeState);
        }
        infoMap.put("keyword", params.getKeyWord());
        if (params.getSalaryLow().equals(SearcherDataProvider.getMinSalary()) && params.getSalaryHigh().equals(SearcherDataProvider.getMinSalary())) {
            infoMap.put("Salary_Low", params.getSalaryLow());
            infoMap.put("Salary_High", "1000");
        } else {
            infoMap.put("Salary_Low", params.getSalaryLow());
            infoMap.put("Salary_High", params.getSalaryHigh());
        }
        infoMap.put("ExprHigh", params.getExprHigh());
        infoMap.put("ExprLow", params.getExprLow());
        infoMap.put("sex", params.getSex());
        infoMap.put("LearnHigh", params.getLearnHigh());
        infoMap.put("LearnLow", params.getLearnLow());
        infoMap.put("Deptname", params.getDeptname());
        infoMap.put("Jobsn", params.getJobsn());
        infoMap.put("Faultiness", params.getConsummateSate());
        // The counter is read plus one and not changed here; it only advances once a full page
        // arrives. Trace: after a full first page the counter is 2, so this asks for Page=3 with
        // 10 rows. A partial reply leaves it at 2, so the next call asks for page 3 again. The
        // counter must have been set by getReceiverResumeListData, because adding to a null
        // Integer throws.
        infoMap.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        // The page size of 10 is what the "> 9" check in the callback compares against.
        infoMap.put("Pagecount", 10 + "");

        OkHttpUtils.get()
                .url(UrlHelper.GET_RECEIVED_RESUME)
                .params(infoMap)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<ReceiverResume>>>() {
                    // No onBefore override here, so a load-more never puts the main list into the
                    // loading state.
                    @Override
                    public void onResponse(AppResponse<ListResponse<ReceiverResume>> response, int id) {
                        if (response.isSuccessCode()) {
                            // Exactly 10 rows means another page may exist: the counter advances
                            // and the footer shows success. Fewer rows publish the data, mark the
                            // footer TYPE_NO_MORE and leave the counter where it is.
                            if (response.getData().getDatas().size() > 9) {
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreReceiverResumeListLiveData.setValue(response.getData());
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                mMoreReceiverResumeListLiveData.setValue(response.getData());
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            // Load-more failures only change the footer state, so the rows already
                            // loaded stay in place.
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }

    public void getInterviewTemplete() {
        OkHttpUtils.get()
                .url(UrlHelper.INTERVIEW_SEND)
                .addParams("action", "GetInterviewTemp")
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<InterviewNoticeTemplete>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<InterviewNoticeTemplete>> response, int id) {
                        // The success state is set before the code is checked, so the loading
                        // indicator clears even when the server rejects the request; a rejection
                        // appears only as a toast.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        if (response.isSuccessCode()) {
                            // An empty template list posts nothing, so observers keep whatever
                            // template they last received.
                            if (!AppCollectionHelper.isEmpty(response.getData())) {
                                mInterviewTempleteLiveData.setValue(response.getData());
                            }
                        } else {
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
     * Sends the template's Lx, contact address and email content. The response body is not read;
     * only its success code decides which toast appears.
     */
    public void modifyInterviewTemplete(InterviewNoticeTemplete templete) {
        OkHttpUtils.get()
                .url(UrlHelper.INTERVIEW_SEND)
                .addParams("action", "editinterviewtemp")
                .addParams("Lx", templete.getLx())
                .addParams("Ent_Contact_Address", templete.getEntContactAddress())
                .addParams("EmailConten", templete.getEmailConten())
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<InterviewNoticeTemplete>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Edits use the modal dialog rather than the page-level request state, so
                        // the template screen is not replaced by a loading view.
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<InterviewNoticeTemplete>> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            AppToastHelper.success("修改成功");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A transport failure only closes the dialog, with no toast.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    public void sendRefuseNotice(String content, ArrayList<ReceiverResume> receiverResumes) {
        // Six comma-joined strings are built in step, so position i in each string belongs to the
        // same resume. For example, two resumes with ids 7 and 9 give ApplyIds "7,9", with their
        // job numbers in the same order in Job_SNs.
        StringBuilder jobSns = new StringBuilder();
        StringBuilder jobNames = new StringBuilder();
        StringBuilder resSns = new StringBuilder();
        StringBuilder jwNames = new StringBuilder();
        StringBuilder jwSns = new StringBuilder();
        StringBuilder applyIds = new StringBuilder();
        for (int i = 0; i < receiverResumes.size(); i++) {
            // The separator goes before every element except the first, so no string starts or
            // ends with a comma.
            if (i != 0) {
                jobSns.append(",");
                jobNames.append(",");
                resSns.append(",");
                jwNames.append(",");
                jwSns.append(",");
                applyIds.append(",");
            }
            jobSns.append(receiverResumes.get(i).getJobSN());
            jobNames.append(receiverResumes.get(i).getJobName());
            resSns.append(receiverResumes.get(i).getResSN());
            jwNames.append(receiverResumes.get(i).getJwName());
            jwSns.append(receiverResumes.get(i).getJwSN());
            applyIds.append(receiverResumes.get(i).getId());
        }
        Map<String, String> infoMap = new HashMap<>();
        // SendType "1" marks a refusal. sendInterviewNotice posts to the same URL with "0" and
        // adds date, time and address fields.
        infoMap.put("SendType", "1");
        infoMap.put("Notice", content);
        infoMap.put("Job_SNs", jobSns.toString());
        infoMap.put("Job_Names", jobNames.toString());
        infoMap.put("RES_SNs", resSns.toString());
        infoMap.put("Jw_Names", jwNames.toString());
        infoMap.put("JW_SNs", jwSns.toString());
        infoMap.put("ApplyIds", applyIds.toString());

        OkHttpUtils.post()
                .url(UrlHelper.SEND_INTERVIEW_NOTICE)
                .params(infoMap)
                .build()
                .execute(new AppJsonCallback<AppResponse<InterviewNoticeBean>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<InterviewNoticeBean> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // Success needs both a success code and an empty failure list.
                            // Otherwise each failed job gets its own toast and the refuse state is
                            // not set, so the caller cannot tell a partial success from a full
                            // failure.
                            if (AppCollectionHelper.isEmpty(response.getData().getTheFailInterview())) {
                                AppToastHelper.show("拒绝通知成功");
                                mRefuseStateLiveData.setValue(true);
                            } else {
                                for (InterviewNoticeBean.TheFailInterviewBean bean : response.getData().getTheFailInterview()) {
                                    AppToastHelper.show(bean.mJobName + " : " + bean.mErrorMessage);
                                }
                            }
                        } else {
                            // A failure code shows the server message as a plain toast, not an
                            // error toast.
                            AppToastHelper.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    /**
     * Application ids are comma-joined into the single ApplyId field.
     */
    public void deleteResume(ArrayList<ReceiverResume> receiverResumes) {
        StringBuilder applyId = new StringBuilder();
        for (int i = 0; i < receiverResumes.size(); i++) {
            if (i != 0) {
                applyId.append(",");
            }
            applyId.append(receiverResumes.get(i).getId());
        }

        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("ApplyId", applyId.toString());

        // Delete and restore share DEL_REC_RESUME; the parameter name, ApplyId here and recoveryid
        // in recoveryResume, selects the action.
        OkHttpUtils.post()
                .url(UrlHelper.DEL_REC_RESUME)
                .params(infoMap)
                .build()
                .execute(new AppJsonCallback<AppResponse<InterviewNoticeBean>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<InterviewNoticeBean> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // The event is posted for any parsed response, whatever its code, and no
                        // toast is shown.
                        LiveEventBus.get("deleteInterviewNotice").post(true);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A transport failure only closes the dialog, so listeners to the delete
                        // event hear nothing.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    public void recoveryResume(ArrayList<ReceiverResume> receiverResumes) {
        StringBuilder applyId = new StringBuilder();
        for (int i = 0; i < receiverResumes.size(); i++) {
            if (i != 0) {
                applyId.append(",");
            }
            applyId.append(receiverResumes.get(i).getId());
        }

        Map<String, String> infoMap = new HashMap<>();
        // Same joining as deleteResume, sent under "recoveryid" instead.
        infoMap.put("recoveryid", applyId.toString());

        OkHttpUtils.post()
                .url(UrlHelper.DEL_REC_RESUME)
                .params(infoMap)
                .build()
                .execute(new AppJsonCallback<AppResponse<InterviewNoticeBean>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<InterviewNoticeBean> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // As with delete, the event fires on any parsed response, and subscribers
                        // refresh on "recoveryInterviewNotice".
                        LiveEventBus.get("recoveryInterviewNotice").post(true);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    /**
     * 发送面试邀请
     *
     * @param interviewDate 面试时间
     * @param selectTime    面试时间段
     * @param address       面试地址
     * @param content       备注
     * @param list          简历列表
     */
    public void sendInterviewNotice(String interviewDate, String selectTime, String address, String content, ArrayList<ReceiverResume> list) {
        StringBuilder jobSns = new StringBuilder();
        StringBuilder jobNames = new StringBuilder();
        StringBuilder resSns = new StringBuilder();
        StringBuilder jwNames = new StringBuilder();
        StringBuilder jwSns = new StringBuilder();
        StringBuilder applyIds = new StringBuilder();
        StringBuilder interviewIds = new StringBuilder();
        // Builds the same parallel lists as sendRefuseNotice, plus a seventh list of interview ids
        // kept in the same order.
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                jobSns.append(",");
                jobNames.append(",");
                resSns.append(",");
                jwNames.append(",");
                jwSns.append(",");
                applyIds.append(",");
                interviewIds.append(",");
            }
            jobSns.append(list.get(i).getJobSN());
            jobNames.append(list.get(i).getJobName());
            resSns.append(list.get(i).getResSN());
            jwNames.append(list.get(i).getJwName());
            jwSns.append(list.get(i).getJwSN());
            applyIds.append(list.get(i).getId());
            interviewIds.append(list.get(i).getInterviewId());
        }

        Map<String, String> infoMap = new HashMap<>();
        // SendType "0" marks an invitation; the refusal path uses "1".
        infoMap.put("SendType", "0");
        infoMap.put("IV_Date", interviewDate);
        // The chosen time slot travels separately from the date in IV_Date_More.
        infoMap.put("IV_Date_More", selectTime);
        infoMap.put("IV_Addr", address);
        infoMap.put("Notice", content);
        infoMap.put("Job_SNs", jobSns.toString());
        infoMap.put("Job_Names", jobNames.toString());
        infoMap.put("RES_SNs", resSns.toString());
        infoMap.put("Jw_Names", jwNames.toString());
        infoMap.put("JW_SNs", jwSns.toString());
        infoMap.put("ApplyIds", applyIds.toString());
        infoMap.put("interviewId", interviewIds.toString());

        OkHttpUtils.post()
                .url(UrlHelper.SEND_INTERVIEW_NOTICE)
                .params(infoMap)
                .build()
                .execute(new AppJsonCallback<AppResponse<InterviewNoticeBean>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<InterviewNoticeBean> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // On full success there is one toast, the state LiveData is set to
                            // true, and two bus events tell other screens that notices and
                            // interview states changed.
                            if (AppCollectionHelper.isEmpty(response.getData().mTheFailInterview)) {
                                AppToastHelper.success("通知面试成功");
                                mInterviewNotificeStateLiveData.setValue(true);
                                LiveEventBus.get("SendInterviewNotice").post(true);
                                LiveEventBus.get("CHANGE_INTERVIEW_STATE").post(true);
                            } else {
                                // Failures are joined into one error toast with no separator. For
                                // example, failures "A : x" and "B : y" show as "A : xB : y".
                                StringBuilder builder = new StringBuilder();
                                for (InterviewNoticeBean.TheFailInterviewBean bean : response.getData().getTheFailInterview()) {
                                    builder.append(bean.mJobName + " : " + bean.mErrorMessage);
                                }
                                AppToastHelper.error(builder.toString());
                            }
                        } else {
                            // A failure code posts nothing to the state LiveData or the bus.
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

    public MutableLiveData<ArrayList<RecommendResumeDataBean>> getRecommendBeanNewLiveData() {
        return mRecommendBeanNewLiveData;
    }

    public void getRecommendListDataNew(RecommendResumeRequest request) {
        RSABean rsaBean = new RSABean();
        // The caller's request object is changed in place: it is always reset to page 1 and asks
        // for 51 rows, whatever it held before.
        request.PageIndex = 1;
        request.PageSize = 50 + 1;
        // The request is wrapped in an RSABean, serialized to JSON by Gson and encrypted with
        // RSAHelper.rsaEnt, and the result is sent as the single "data" form field.
        rsaBean.setRequestData(request);
        String json = GsonConvert.toJson(rsaBean);
        String rsaJson = "";
        try {
            rsaJson = RSAHelper.rsaEnt(json.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils.post()
                .url(AppConfig.getEntApiUrl("RecommendJw/RecommendJw"))
                .addParams("data", rsaJson)
                .build()
                .execute(new AppJsonCallback<ApiListResponse<RecommendResumeDataBean>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(ApiListResponse<RecommendResumeDataBean> response, int id) {
                        // ApiListResponse reports success through isSuccess rather than
                        // isSuccessCode. A failure, an empty list or a network error changes no
                        // state here, and no loading state is shown before the call.
                        if (response.isSuccess() && !AppCollectionHelper.isEmpty(response.getData())) {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mRecommendBeanNewLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

    public MutableLiveData<Object> getResetUnreadResumeLiveData() {
        return mResetUnreadResumeLiveData;
    }

    public void setResumeRead() {
        // Sends no parameters; the server's success code alone decides whether the reset LiveData
        // fires.
        OkHttpUtils.get()
                .url(UrlHelper.GET_UNREAD_RESUME_SET_READ)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mResetUnreadResumeLiveData.setValue(response.getData());
                        } else {
                            // A failure code shows the server message, and the reset LiveData is
                            // left unchanged.
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // This is the only action here that shows the network-error string from
                        // resources when the transport fails.
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }
}
