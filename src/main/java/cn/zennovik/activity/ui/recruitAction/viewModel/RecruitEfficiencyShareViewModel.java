/*
 * Publishes a recruitment report to the feed endpoint as a multipart POST through OkHttpUtils,
 * with fixed form fields and the given file. submitToServer shows the inherited dialog before the
 * request and dismisses it on error or on any parsed response. It then reports the outcome with a
 * toast.
 */
package cn.zennovik.activity.ui.recruitAction.viewModel;

import cn.zennovik.activity.data.RequestHelper;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.JsonResultBean;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * description ： 招聘效能报告分享到职圈
 * <p>
 */
public class RecruitEfficiencyShareViewModel extends BaseViewModel {

    /**
     * file is a local path. It is used both as the key in the files map and to build the File sent
     * under the form name Files.
     */
    public void submitToServer(String file) {
        //表单参数
        Map<String, String> params = new HashMap<>();
        // Both flags are sent as the string 0, alongside the fixed share text.
        params.put("IsAnonymous", "0");
        params.put("IsTurn", "0");
        params.put("Content", "晒招聘报告啦！还有百万奖励金，赶快与我一起来瓜分~");

        //文件参数
        Map<String, File> files = new HashMap<>();
        File file1 = new File(file);
        files.put(file, file1);

        //表单提交
        OkHttpUtils.post()
                .addHeader("Connection", "Keep-Alive")
                .addHeader("Charset", "UTF-8")
                .addHeader("Content-Type", "multipart/form-data;boundary=7d4a6d158c9")
                .files("Files", files)
                .url(UrlHelper.PUBLISH_MSG)
                .params(params)
                .build()
                .execute(new AppJsonCallback<JsonResultBean<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(JsonResultBean<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // Success is decided by RequestHelper.isSuccessStatusCode. Every other
                        // status shows the too-frequent toast, whatever the server's reason.
                        if (RequestHelper.isSuccessStatusCode(response)) {
                            AppToastHelper.show("已分享到职圈");
                        } else {
                            AppToastHelper.show("操作太频繁,请稍后重试");
                        }
                    }
                });
    }

}
