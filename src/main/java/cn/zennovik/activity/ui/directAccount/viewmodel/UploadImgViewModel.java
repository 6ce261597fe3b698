/*
 * Compresses a local image with Luban and uploads the compressed file to the picture endpoint,
 * then publishes the server's upload result through LiveData. The work runs in two stages:
 * compression starts the loading dialog, and the dialog stays up through the upload until that
 * request succeeds or fails. A missing output file stops the process before any upload.
 */
package cn.zennovik.activity.ui.directAccount.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.App;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.directAccount.bean.AppUploadResult;
import cn.zennovik.activity.ui.im.bean.IMAppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.utils.AppFileOperateHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UploadImgViewModel extends BaseViewModel {

    /**
     * Public and also returned by the getter; it receives the server's result only after an upload
     * whose response code reports success.
     */
    public MutableLiveData<AppUploadResult> mUploadPathLiveData=new MutableLiveData<>();


    public MutableLiveData<AppUploadResult> getUploadPathLiveData() {
        return mUploadPathLiveData;
    }



    public  void uploadWebPic(String path){
        Luban.with(App.getContext())
                .load(path)
                .ignoreBy(400)
                .setTargetDir(AppFileOperateHelper.getAppFilesDirPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // The dialog opened here is dismissed by whichever later step ends the
                        // process.
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);


                    }

                    @Override
                    public void onSuccess(File file) {
                        // Closes the dialog opened in onStart and stops here, so nothing is
                        // uploaded.
                        if (!file.exists()) {

                            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);

                            AppToastHelper.show("压缩失败,请重新选择图片");
                            return;
                        }

                        // Passing a File as a parameter makes OkGo send the request as a multipart
                        // form.
                        OkGo.<AppResponse<AppUploadResult>>post(UrlHelper.CHECK_PICTURE)
                                .params("Action","UpPicAndGetUrl")
                                .params("Files",file)
                                .execute(new IMAppJsonCallback<AppResponse<AppUploadResult>>() {

                                    @Override
                                    public void onStart(Request<AppResponse<AppUploadResult>, ? extends Request> request) {
                                        // No dialog change here because the compression stage
                                        // already opened it.
                                        super.onStart(request);
                                    }

                                    @Override
                                    public void onSuccess(AppResponse<AppUploadResult> appUploadResultAppResponse) {
                                        super.onSuccess(appUploadResultAppResponse);

                                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                                        // A non-success code closes the dialog without a toast and
                                        // leaves the LiveData unchanged.
                                        if(appUploadResultAppResponse.isSuccessCode()){


                                            AppToastHelper.show("上传成功");

                                            mUploadPathLiveData.setValue(appUploadResultAppResponse.getData());

                                        }


                                    }

                                    @Override
                                    public void onError(Response<AppResponse<AppUploadResult>> response) {
                                        super.onError(response);

                                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);

                                    }


                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // hide the loading dialog shown in onStart when compression fails
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);

                    }
                }).launch();

    }





}
