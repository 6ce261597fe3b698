/*
 * Backs a customer-service chat screen: it fetches a welcome text, question categories, matching
 * questions and their answers, requests a human agent and hands the chat over, and checks for an
 * app update. Each public method fires one asynchronous OkGo request and, when AppResponse carries
 * a success code, publishes the payload on its own LiveData. The methods share no fields with each
 * other, so they can be called in any order. Failures either raise an error toast with the server
 * message or a fixed network text, or pass with no visible effect, depending on the method. Answer
 * text arrives as HTML and is split here into ordered text and image segments before it reaches
 * the UI.
 */
package cn.zennovik.activity.ui.tim.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.App;
import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.im.bean.IMAppJsonCallback;
import cn.zennovik.activity.ui.tim.TIMApi;
import cn.zennovik.activity.ui.tim.data.TIMServiceAnswerEntity;
import cn.zennovik.activity.ui.tim.data.TIMServiceAnswerMessageData;
import cn.zennovik.activity.ui.tim.data.TIMServiceCustomData;
import cn.zennovik.activity.ui.tim.data.TIMServiceQuestionEntity;
import cn.zennovik.activity.ui.tim.data.TIMServiceQuestionTypeEntity;
import cn.zennovik.activity.ui.tim.data.TIMServiceWelcomeEntity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.update.AppUpdateInfo;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseListViewModel, yet none of the methods here set its list or footer states; every
 * result goes through the LiveData declared in this class.
 */
public class TIMServiceViewModel extends BaseListViewModel {
    //欢迎语
    private MutableLiveData<TIMServiceWelcomeEntity> mServiceWelcomeLiveData = new MutableLiveData<>();
    // 问题分类
    private MutableLiveData<ArrayList<TIMServiceQuestionTypeEntity>> mQuestionTypeLiveData = new MutableLiveData<>();
    // 问题列表
    private MutableLiveData<ArrayList<TIMServiceQuestionEntity>> mQuestionListLiveData = new MutableLiveData<>();
    // 答案内容
    private MutableLiveData<List<TIMServiceAnswerMessageData>> mAnswerLiveData = new MutableLiveData<>();
    // 请求客服
    private MutableLiveData<TIMServiceCustomData> mServiceCustomLiveData = new MutableLiveData<>();
    // 转接客服
    private MutableLiveData<TIMServiceCustomData> mGoServiceCustomLiveData = new MutableLiveData<>();
    // app升级
    public MutableLiveData<AppUpdateInfo> mUpdateAppBeanLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<TIMServiceQuestionTypeEntity>> getQuestionTypeLiveData() {
        return mQuestionTypeLiveData;
    }

    public MutableLiveData<ArrayList<TIMServiceQuestionEntity>> getQuestionListLiveData() {
        return mQuestionListLiveData;
    }

    public MutableLiveData<TIMServiceWelcomeEntity> getServiceWelcomeLiveData() {
        return mServiceWelcomeLiveData;
    }

    public MutableLiveData<List<TIMServiceAnswerMessageData>> getAnswerLiveData() {
        return mAnswerLiveData;
    }

    public MutableLiveData<TIMServiceCustomData> getServiceCustomLiveData() {
        return mServiceCustomLiveData;
    }

    public MutableLiveData<TIMServiceCustomData> getGoServiceCustomLiveData() {
        return mGoServiceCustomLiveData;
    }

    /**
     * 获取智能客服问题分类
     */
    public void getServiceQuestionType() {
        // Categories are posted only on a success code; a failed code or a network error leaves
        // the LiveData as it was and shows nothing to the user.
        OkGo.<AppResponse<ArrayList<TIMServiceQuestionTypeEntity>>>get(TIMApi.GET_SERVICE_QUESTION_TYPE_LIST)
                .execute(new IMAppJsonCallback<AppResponse<ArrayList<TIMServiceQuestionTypeEntity>>>() {
                    @Override
                    public void onStart(Request<AppResponse<ArrayList<TIMServiceQuestionTypeEntity>>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(AppResponse<ArrayList<TIMServiceQuestionTypeEntity>> arrayListAppResponse) {
                        super.onSuccess(arrayListAppResponse);
                        if (arrayListAppResponse.isSuccessCode()) {
                            mQuestionTypeLiveData.setValue(arrayListAppResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<ArrayList<TIMServiceQuestionTypeEntity>>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 获取智能客服欢迎语
     */
    public void getServiceWelcome() {
        // Same pattern as the categories: the welcome entity is posted only on a success code, and
        // both failure paths pass with no visible effect.
        OkGo.<AppResponse<TIMServiceWelcomeEntity>>get(TIMApi.GET_SERVICE_WELCOME)
                .execute(new IMAppJsonCallback<AppResponse<TIMServiceWelcomeEntity>>() {
                    @Override
                    public void onStart(Request<AppResponse<TIMServiceWelcomeEntity>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(AppResponse<TIMServiceWelcomeEntity> tIMServiceWelcomeEntityAppResponse) {
                        super.onSuccess(tIMServiceWelcomeEntityAppResponse);
                        if (tIMServiceWelcomeEntityAppResponse.isSuccessCode()) {
                            mServiceWelcomeLiveData.setValue(tIMServiceWelcomeEntityAppResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<TIMServiceWelcomeEntity>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 获取智能客服问题
     */
    public void getServiceQuestion(String type, String keyword) {
        // Type and keyword are sent as a JSON body; with Android's org.json, putting a null value
        // removes the key, so a null argument is left out of the body rather than sent as JSON
        // null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("keyword", keyword);
        } catch (JSONException e) {
            // The exception is only logged, and the request below still goes out with whatever
            // fields were set.
            e.printStackTrace();
        }

        OkGo.<AppResponse<ArrayList<TIMServiceQuestionEntity>>>post(TIMApi.GET_SERVICE_QUESTION)
                .upJson(jsonObject.toString())
                .execute(new IMAppJsonCallback<AppResponse<ArrayList<TIMServiceQuestionEntity>>>() {
                    @Override
                    public void onStart(Request<AppResponse<ArrayList<TIMServiceQuestionEntity>>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(AppResponse<ArrayList<TIMServiceQuestionEntity>> arrayListAppResponse) {
                        super.onSuccess(arrayListAppResponse);
                        if (arrayListAppResponse.isSuccessCode()) {
                            mQuestionListLiveData.setValue(arrayListAppResponse.getData());
                        } else {
                            // A failed code shows the server's own message as an error toast and
                            // leaves the question list unchanged.
                            AppToastHelper.error(arrayListAppResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<ArrayList<TIMServiceQuestionEntity>>> response) {
                        super.onError(response);
                        // Transport failures get a fixed error toast instead of a server message.
                        AppToastHelper.error("网络出了点问题，请稍后重试");
                    }
                });
    }

    /**
     * 获取智能客服答案
     */
    public void getServiceAnswer(String id, String msg) {
        // The question id and the message text go as query parameters on a GET, unlike the
        // question search, which posts JSON.
        OkGo.<AppResponse<TIMServiceAnswerEntity>>get(TIMApi.GET_SERVICE_ANSWER)
                .params("id", id)
                .params("msg", msg)
                .execute(new IMAppJsonCallback<AppResponse<TIMServiceAnswerEntity>>() {
                    @Override
                    public void onStart(Request<AppResponse<TIMServiceAnswerEntity>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(AppResponse<TIMServiceAnswerEntity> tIMServiceAnswerEntityAppResponse) {
                        super.onSuccess(tIMServiceAnswerEntityAppResponse);
                        if (tIMServiceAnswerEntityAppResponse.isSuccessCode()) {
                            // One message entry is built per answer in the response, each holding
                            // an ordered list of text and image segments.
                            List<TIMServiceAnswerMessageData> mServiceAnswerEntities = new ArrayList<>();
                            //去掉换行符后按<br>拆分答案，图片与文字分段保存
                            for (TIMServiceAnswerEntity.Answer answer : tIMServiceAnswerEntityAppResponse.getData().getAnswers()) {
                                TIMServiceAnswerMessageData tIMServiceAnswerMessageData = new TIMServiceAnswerMessageData();
                                List<TIMServiceAnswerMessageData.AnswerExt> answerExts = new ArrayList<>();
                                // The segment list is attached before it is filled, so the
                                // segments added in the loop below reach the message through this
                                // shared reference.
                                tIMServiceAnswerMessageData.setExtList(answerExts);
                                // Entries are added before their text is parsed, so the output
                                // order always matches the order of the answers.
                                mServiceAnswerEntities.add(tIMServiceAnswerMessageData);
                                String answerString = answer.getAnswer();
                                // Newlines are removed first so breaks come only from <br> tags;
                                // for example "Hi\n<br><img src=\"a.png\">" becomes a text segment
                                // "Hi" and an image segment with url a.png.
                                Pattern p = Pattern.compile("\n");
                                Matcher m = p.matcher(answerString);
                                answerString = m.replaceAll("");
                                String[] answerList = null;
                                // split keeps leading and inner empty strings but drops trailing
                                // ones, so "<br><br>x" yields two empty text segments before "x",
                                // while "x<br>" yields only "x".
                                answerList = answerString.split("<br>");
                                String isImg = "<img";
                                for (String str : answerList) {
                                    // Only segments that start exactly with <img count as images;
                                    // a space or any text before the tag turns the whole segment
                                    // into plain text.
                                    if (str.startsWith(isImg)) {
                                        //以src="为开头，中间任意
                                        String regex = "(?<=src=\")(.|\\n)*?(?=\")";
                                        Pattern pattern = Pattern.compile(regex);
                                        Matcher matcher = pattern.matcher(str);
                                        String imgUrl = "";
                                        // If a segment holds several src attributes the loop keeps
                                        // the last one; with none, the image url stays an empty
                                        // string.
                                        while (matcher.find()) {
                                            imgUrl = matcher.group();
                                        }
                                        TIMServiceAnswerMessageData.AnswerExt answerExt = new TIMServiceAnswerMessageData.AnswerExt();
                                        answerExt.setIsImg(true);
                                        answerExt.setImg(imgUrl);
                                        answerExts.add(answerExt);
                                    } else {
                                        // Text segments keep the segment exactly as split,
                                        // including any other HTML markup it contains.
                                        TIMServiceAnswerMessageData.AnswerExt answerExt = new TIMServiceAnswerMessageData.AnswerExt();
                                        answerExt.setIsImg(false);
                                        answerExt.setText(str);
                                        answerExts.add(answerExt);
                                    }
                                }
                            }
                            // The whole list is posted once, after every answer has been parsed.
                            mAnswerLiveData.setValue(mServiceAnswerEntities);
                        } else {
                            AppToastHelper.error(tIMServiceAnswerEntityAppResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<TIMServiceAnswerEntity>> response) {
                        super.onError(response);
                        AppToastHelper.error("网络出了点问题，请稍后重试");
                    }
                });
    }

    /**
     * 请求客服聊天
     */
    public void getCustomerService() {
        // Requests an agent for the current IM user; on success the returned data is posted as is,
        // and any failure becomes an error toast.
        OkGo.<AppResponse<TIMServiceCustomData>>get(TIMApi.GET_SERVICE_CUSTOMER)
                .params("userId", AppAccountHelper.getIMID())
                .execute(new IMAppJsonCallback<AppResponse<TIMServiceCustomData>>() {
                    @Override
                    public void onStart(Request<AppResponse<TIMServiceCustomData>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(AppResponse<TIMServiceCustomData> tIMServiceCustomDataAppResponse) {
                        super.onSuccess(tIMServiceCustomDataAppResponse);
                        if (tIMServiceCustomDataAppResponse.isSuccessCode()) {
                            mServiceCustomLiveData.setValue(tIMServiceCustomDataAppResponse.getData());
                        } else {
                            AppToastHelper.error(tIMServiceCustomDataAppResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<TIMServiceCustomData>> response) {
                        super.onError(response);
                        AppToastHelper.error("网络出了点问题，请稍后重试");
                    }
                });
    }

    /**
     * 转接客服
     */
    public void gotoCustomerService(String content, TIMServiceCustomData timServiceCustomData) {
        // Builds {"UserId": id, "Msg": [content]}; a null or empty content gives an empty Msg
        // array rather than one empty string in it.
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            if (!TextUtils.isEmpty(content)) {
                jsonArray.put(content);
            }
            jsonObject.put("UserId", AppAccountHelper.getIMID());
            jsonObject.put("Msg", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The user id is sent twice, once inside the JSON body and once as a userId request
        // parameter.
        OkGo.<AppResponse<Object>>post(TIMApi.GET_SERVICE_GO_CUSTOMER)
                .upJson(jsonObject.toString())
                .params("userId", AppAccountHelper.getIMID())
                .execute(new IMAppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onStart(Request<AppResponse<Object>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(AppResponse<Object> response) {
                        super.onSuccess(response);
                        if (response.isSuccessCode()) {
                            // The response payload is not read; on success the
                            // TIMServiceCustomData passed in by the caller is posted back, so
                            // observers get the same object the caller supplied.
                            mGoServiceCustomLiveData.setValue(timServiceCustomData);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<Object>> response) {
                        super.onError(response);
                        AppToastHelper.error("网络出了点问题，请稍后重试");
                    }
                });
    }

    public MutableLiveData<AppUpdateInfo> getUpdateAppBeanLiveData() {
        return mUpdateAppBeanLiveData;
    }

    /**
     * 获取app更新信息
     */
    public void getUpdateInfo() {
        // Sends the app type, the build channel and the installed versionCode as query parameters
        // for the update check.
        HttpParams params = new HttpParams();
        params.put("AppType", "2");
        params.put("Channel", AppConfig.getAppChannel());
        // versionCode is read from the application context and sent as a decimal string.
        params.put("VersionCode", String.valueOf(AppSystemHelper.getVersionCode(App.getContext())));
        OkGo.<AppResponse<AppUpdateInfo>>get(UrlHelper.CHECKUPDATE)
                .params(params)
                .execute(new IMAppJsonCallback<AppResponse<AppUpdateInfo>>() {
                    @Override
                    public void onStart(Request<AppResponse<AppUpdateInfo>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(AppResponse<AppUpdateInfo> appVersionBeanAppResponse) {
                        super.onSuccess(appVersionBeanAppResponse);
                        if (appVersionBeanAppResponse.isSuccessCode()) {
                            mUpdateAppBeanLiveData.setValue(appVersionBeanAppResponse.getData());

                        } else {
                            // A failed code posts null, so observers have to treat null as no
                            // update info, while a network error posts nothing at all and the old
                            // value stays.
                            mUpdateAppBeanLiveData.setValue(null);
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<AppUpdateInfo>> response) {
                        super.onError(response);
                    }
                });
    }

}
