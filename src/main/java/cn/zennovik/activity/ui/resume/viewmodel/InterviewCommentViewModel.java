/*
 * Backs a recruiter's interview-review screens. It fetches today's unreviewed interview, submits a
 * review, loads one review's detail and pages through the review list, each through an OkHttpUtils
 * GET whose callback writes into one of four LiveData holders. Loading and dialog state go through
 * the request-type, footer-type, page and dialog LiveData inherited from BaseCommonViewModel, so a
 * screen observes those as well as the holders here. A successful review submission is stored in
 * the result holder and announced on the CHANGE_INTERVIEW_STATE event bus key. The
 * today's-interview prompt is posted at most once per day, tracked through a date list kept in
 * AppConfig and a per-instance flag.
 */
package cn.zennovik.activity.ui.resume.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.resume.data.CommentListResponse;
import cn.zennovik.activity.ui.resume.data.InterviewCommentDataBean;
import cn.zennovik.activity.ui.resume.data.InterviewCommentResultBean;
import cn.zennovik.activity.ui.resume.data.SimpleInterviewBean;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseCommonViewModel;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppTimeHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class InterviewCommentViewModel extends BaseCommonViewModel {
    /**
     * Holds the interview posted by handleTodayInterview; it is set only when the day's prompt has
     * not yet been shown.
     */
    private MutableLiveData<SimpleInterviewBean> mTodayInterviewLiveData = new MutableLiveData<>();
    private MutableLiveData<InterviewCommentDataBean> mInterviewCommentDetailData = new MutableLiveData<>();
    private MutableLiveData<InterviewCommentResultBean> mCommentResultData = new MutableLiveData<>();
    private MutableLiveData<CommentListResponse> mCommentListData = new MutableLiveData<>();

    /**
     * Set once handleTodayInterview has checked or recorded today's date, so later responses on
     * the same instance return at once without reading AppConfig.
     */
    private boolean isTodayNoticed = false;

    public InterviewCommentViewModel() {
    }

    public MutableLiveData<SimpleInterviewBean> getTodayInterviewLiveData() {
        return mTodayInterviewLiveData;
    }

    public MutableLiveData<InterviewCommentResultBean> getCommentResultLiveData() {
        return mCommentResultData;
    }

    public MutableLiveData<InterviewCommentDataBean> getInterviewCommentLiveData() {
        return mInterviewCommentDetailData;
    }

    public MutableLiveData<CommentListResponse> getCommentListLiveData() {
        return mCommentListData;
    }

    /**
     * Current value of the detail holder; null until getCommentData has succeeded with non-null
     * data.
     */
    public InterviewCommentDataBean getInterviewCommentData() {
        return getInterviewCommentLiveData().getValue();
    }

    /**
     * Returns 0 when no review has been submitted through commentInterview yet, so callers can
     * treat 0 as the no-result value.
     */
    public int getLastResultCommentId() {
        if (getCommentResultLiveData().getValue() != null) {
            return getCommentResultLiveData().getValue().getInterviewCommentId();
        }
        return 0;
    }

    /**
     * Changes the id on the stored detail object itself. Without notifyRefresh, observers are not
     * told, but later reads through getInterviewCommentData see the new id. Does nothing when no
     * detail has been loaded.
     */
    public void updateDataCommentId(int id, boolean notifyRefresh) {
        InterviewCommentDataBean bean = getInterviewCommentData();
        if (bean != null) {
            bean.setInterviewCommentId(id);
            if (notifyRefresh) {
                getInterviewCommentLiveData().setValue(bean);
            }
        }
    }

    /**
     * 获取招聘者今日面试未评价数据
     */
    public void getUnReviewInterview(String entSn) {
        Map<String, String> params1 = new HashMap<>();
        params1.put("EntSN", entSn);
        // The request shows no loading or dialog state. Only a success code with data whose id is
        // above 0 goes on to handleTodayInterview; every other outcome is dropped without a
        // message.
        OkHttpUtils.get()
                .url(UrlHelper.GET_TODAY_UNCOMMENT_INTERVIEW)
                .params(params1)
                .build()
                .execute(new AppJsonCallback<AppResponse<SimpleInterviewBean>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<SimpleInterviewBean> response, int id) {
                        if (response.isSuccessCode()) {
                            if (response.getData() != null && response.getData().getId() > 0) {
                                handleTodayInterview(response.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

    /**
     * 面试评价
     *
     * @param isInterview    是否面试
     */
    public void commentInterview(int jobInterviewId, boolean isInterview) {
        // Sends neither Tags nor Extra, since the longer overload skips empty values.
        commentInterview(jobInterviewId, isInterview, null, null);
    }

    /**
     * 面试评价
     *
     * @param isInterview    是否面试
     */
    public void commentInterview(int jobInterviewId, boolean isInterview, String tags, String extra) {
        Map<String, String> params1 = new HashMap<>();
        params1.put("JobInterviewId", String.valueOf(jobInterviewId));
        // The flag goes to the server as 1 or 0, so true is sent as "1".
        params1.put("isInterview", String.valueOf(isInterview ? 1 : 0));
        // Empty or null tags and extra are left out of the query rather than sent blank.
        if (!AppTextHelper.isEmpty(tags)) params1.put("Tags", tags);
        if (!AppTextHelper.isEmpty(extra)) params1.put("Extra", extra);
        OkHttpUtils.get()
                .url(UrlHelper.GET_COMMENT_INTERVIEW)
                .params(params1)
                .build()
                .execute(new AppJsonCallback<AppResponse<InterviewCommentResultBean>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<InterviewCommentResultBean> response, int id) {
                        // The dialog shown in onBefore is dismissed first on both branches, and in
                        // onError too, so a finished request never leaves it on screen.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            getCommentResultLiveData().setValue(response.Data);
                            // Other screens listening on this key learn that an interview's state
                            // changed; a failure code only shows the server message as a toast.
                            LiveEventBus.get("CHANGE_INTERVIEW_STATE").post(true);
                        } else {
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
     * Pages the review list ten at a time. The stored page counts pages already loaded, so the
     * request asks for the next one. After a refresh the page is 0 and pageIndex 1 is sent; a full
     * page of 10 moves the counter to 1, and the next non-refresh call asks for pageIndex 2.
     */
    public void getCommentListData(final boolean refresh) {
        if (refresh) {
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            mPageMutableLiveData.setValue(0);
        }
        Map<String, String> params1 = new HashMap<>();
        params1.put("pageIndex", String.valueOf(mPageMutableLiveData.getValue() + 1));
        params1.put("pageSize", "10");
        OkHttpUtils.get()
                .url(UrlHelper.GET_INTERVIEW_COMMENT_LIST_DATA)
                .params(params1)
                .build()
                .execute(new AppJsonCallback<AppResponse<CommentListResponse>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<CommentListResponse> response, int id) {
                        if (response.isSuccessCode()) {
                            // Marks the data as an appended page unless this call was a refresh,
                            // so the observer can tell whether to replace or append.
                            response.getData().isMore = !refresh;
                            // A total of 0 still posts the data, so the list can be cleared, and
                            // then switches to the empty state.
                            if (response.getData().getTotal() == 0) {
                                getCommentListLiveData().setValue(response.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else {
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                // More than 9 items means a full page of 10, so more may follow. A
                                // shorter page keeps the counter as it is and ends the list with
                                // the no-more footer.
                                if (response.getData().getDatas().size() > 9) {
                                    //更新分页状态，可以继续加载
                                    mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                    getCommentListLiveData().setValue(response.getData());
                                } else {
                                    getCommentListLiveData().setValue(response.getData());
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            }
                        } else {
                            // A failure code changes the footer, and on a refresh also ends the
                            // whole-screen loading. The page counter is not advanced, so a retry
                            // requests the same page.
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                            if (refresh) mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A network error sets the whole-screen state even when a later page was
                        // being loaded; the page counter is left unchanged.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Loads the review detail for one interview id and review id, showing whole-screen loading
     * while the request runs.
     */
    public void getCommentData(int commentid, int interviewid) {
        Map<String, String> params1 = new HashMap<>();
        params1.put("interviewId", String.valueOf(interviewid));
        params1.put("commentId", String.valueOf(commentid));
        OkHttpUtils.get()
                .url(UrlHelper.GET_INTERVIEW_COMMENT_DATA)
                .params(params1)
                .build()
                .execute(new AppJsonCallback<AppResponse<InterviewCommentDataBean>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<InterviewCommentDataBean> response, int id) {
                        if (response.isSuccessCode()) {
                            if (response.getData() != null) {
                                // Stores the interview id on the returned bean, so it travels with
                                // the detail. A success code with no data counts as an error.
                                response.getData().setJobInterviewId(interviewid);
                                getInterviewCommentLiveData().setValue(response.Data);
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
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
     * Posts today's prompt only once per day. AppConfig keeps a JSON array of date strings in
     * SIMPLE_FORMAT; if today's string is already in it, the flag is set and nothing is posted.
     * Otherwise today's string is appended, the list is saved back and the interview is posted. A
     * stored value that parses to null starts a new empty list.
     */
    private void handleTodayInterview(SimpleInterviewBean noticeResponse) {
        if (isTodayNoticed) return;
        String date_str = AppConfig.getInterviewCMMTime();
        String now_str = AppTimeHelper.date2String(AppTimeHelper.getNowDate(), AppTimeHelper.SIMPLE_FORMAT);
        List<String> dtList = new Gson().fromJson(date_str, new TypeToken<List<String>>() {
        }.getType());
        if (dtList == null) dtList = new ArrayList<>();
        if (dtList.size() > 0 && dtList.contains(now_str)) {
            isTodayNoticed = true;
            return;
        }
        dtList.add(now_str);
        // Saves before posting, so a second instance on the same day finds today's date and posts
        // nothing.
        AppConfig.setInterviewCMMTime(new Gson().toJson(dtList));
        isTodayNoticed = true;
        getTodayInterviewLiveData().setValue(noticeResponse);
    }
}
