/*
 * Backs the enterprise question screens by fetching the user's own questions page by page and
 * submitting answers to a question, publishing results through LiveData that a UI observes. The
 * inherited page, request-state, footer-state and dialog LiveData are shared by these methods.
 * loadMyEntQuestion resets the page to 1 and drives the full-screen state, while
 * loadMoreMyEntQuestion reads that stored page and drives only the list footer, so the first load
 * must run before any load-more. postEntAnswer echoes a bean built on the client back to observers
 * on success instead of refetching the list.
 */
package cn.zennovik.activity.ui.question.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.App;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.question.bean.EntQuestionBean;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTimeHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class EntQuestionViewModel extends BaseListViewModel {

    private MutableLiveData<ArrayList<EntQuestionBean>> mEntQuestionLveData;

    /**
     * 加载更多企业用户提问数据
     */
    private MutableLiveData<ArrayList<EntQuestionBean>> mMoreEntQuestionLveData;

    /**
     * 我的提问
     */
    private MutableLiveData<ArrayList<EntQuestionBean>> mMyEntQuestionLveData;

    /**
     * 加载更多我的提问
     */
    private MutableLiveData<ArrayList<EntQuestionBean>> mMoreMyEntQuestionLveData;

    /**
     * Receives a bean built on the client after a successful answer, carrying only the question
     * id, the answer text and the submission time.
     */
    private MutableLiveData<EntQuestionBean> mPostEntAnswerLveData;

    /**
     * Every LiveData is created up front, so the getters never return null and observers can
     * attach before any request is made.
     */
    public EntQuestionViewModel() {
        mEntQuestionLveData = new MutableLiveData<>();
        mMoreEntQuestionLveData = new MutableLiveData<>();
        mMyEntQuestionLveData = new MutableLiveData<>();
        mMoreMyEntQuestionLveData = new MutableLiveData<>();
        mPostEntAnswerLveData = new MutableLiveData<>();
    }


    public MutableLiveData<ArrayList<EntQuestionBean>> getEntQuestionLiveData() {
        return mEntQuestionLveData;
    }


    public MutableLiveData<ArrayList<EntQuestionBean>> getMoreEntQuestionLiveData() {
        return mMoreEntQuestionLveData;
    }

    public MutableLiveData<ArrayList<EntQuestionBean>> getMyEntQuestionLiveData() {
        return mMyEntQuestionLveData;
    }

    public MutableLiveData<ArrayList<EntQuestionBean>> getMoreMyEntQuestionLiveData() {
        return mMoreMyEntQuestionLveData;
    }

    public MutableLiveData<EntQuestionBean> getPostEntAnswerLveData() {
        return mPostEntAnswerLveData;
    }

    public void loadMyEntQuestion() {
        Map<String, String> map = new HashMap<>();
        // Pages hold 10 rows, which is why the callbacks below treat more than 9 rows as a full
        // page.
        map.put("PageSize", "10");
        //第一页
        mPageMutableLiveData.setValue(1);
        // PageIndex is read back after the reset, so the first load always asks for page "1".
        map.put("PageIndex", String.valueOf(mPageMutableLiveData.getValue()));

        OkHttpUtils
                .get()
                .url(UrlHelper.MY_ENT_QUESTION_LIST)
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<EntQuestionBean>>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Marks the whole screen as loading before the request goes out; load-more
                        // skips this so existing rows stay visible.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<EntQuestionBean>> response, int id) {
                        if (response.isSuccessCode()) {
                            ArrayList<EntQuestionBean> datas = response.getData().getDatas();
                            if (!AppCollectionHelper.isEmpty(datas)) {
                                // A full page (10 rows) means more may follow, so the footer is
                                // left for load-more. For example, 10 rows show the data and keep
                                // the footer, while 7 rows show the data and hide the footer with
                                // no-more.
                                if (datas.size() > 9) {
                                    mMyEntQuestionLveData.setValue(datas);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mMyEntQuestionLveData.setValue(datas);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                                }

                            } else {
                                // A successful response with a null or empty list shows the empty
                                // state, which is kept apart from the error state used for a
                                // failing code.
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures get a toast and a network-error state, kept separate
                        // from the server-side error above.
                        AppToastHelper.error("请检查网络");
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }

                });
    }

    /**
     * 加载更多
     */
    public void loadMoreMyEntQuestion() {
        Map<String, String> map = new HashMap<>();
        map.put("PageSize", "10");
        // Asks for the page after the stored one without changing the stored page yet; it relies
        // on loadMyEntQuestion having set that page.
        map.put("PageIndex", String.valueOf(mPageMutableLiveData.getValue() + 1));

        OkHttpUtils
                .get()
                .url(UrlHelper.MY_ENT_QUESTION_LIST)
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<EntQuestionBean>>>() {

                    @Override
                    public void onResponse(AppResponse<ListResponse<EntQuestionBean>> response, int id) {
                        if (response.isSuccessCode()) {
                            ArrayList<EntQuestionBean> datas = response.getData().getDatas();
                            // A null list is treated as an empty page, so the size check below
                            // works and observers always receive a non-null list.
                            if (datas == null) {
                                datas = new ArrayList<>();
                            }

                            if (datas.size() > 9) {
                                // The page advances only when a full page arrived. For example,
                                // with page 1 stored, 10 rows make it 2, while 4 rows leave it at
                                // 1 and mark no more.
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreMyEntQuestionLveData.setValue(datas);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                mMoreMyEntQuestionLveData.setValue(datas);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            // Failures here only change the footer state, leaving the rows already
                            // loaded on screen.
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }

                });
    }

    /**
     * 提交企业回复信息
     */
    public void postEntAnswer(int qid, String Answer) {
        // Sends the answer text and the question id as form parameters.
        OkHttpUtils.post()
                .url(UrlHelper.ENT_ANSWER)
                .addParams("Answer", Answer)
                .addParams("id", String.valueOf(qid))
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        // The dialog is dismissed before the result is checked, so it closes on
                        // both success and failure codes.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            AppToastHelper.success("回复成功");
                            // The list item is updated from this local bean, stamped with the
                            // current client time in the simple format, rather than from a fresh
                            // server fetch.
                            EntQuestionBean bean = new EntQuestionBean();
                            bean.setAnswer1(Answer);
                            bean.setId(qid);
                            bean.setAnswerdate(AppTimeHelper.getNowString(AppTimeHelper.SIMPLE_FORMAT));
                            mPostEntAnswerLveData.setValue(bean);
                        } else {
                            // On a failure code the server's own message is shown, and no bean is
                            // posted.
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // The error path also dismisses the dialog, so it cannot stay open after a
                        // failed request.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                });
    }


}
