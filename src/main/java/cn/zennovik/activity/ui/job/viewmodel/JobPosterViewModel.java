/*
 * Drives a job poster screen by building a QR code for a web link, capturing a view as a scaled
 * poster bitmap, and fetching share templates, a mini-program code image, job detail and company
 * detail from the backend. Each operation stands alone and publishes its result into its own
 * LiveData. The inherited dialog-action LiveData tracks the image and template work, while the two
 * detail requests report loading, success, error or network-error states through the inherited
 * request-type LiveData. No call order is required between these methods.
 */
package cn.zennovik.activity.ui.job.viewmodel;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.App;
import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.entInfo.bean.EntDetailBean;
import cn.zennovik.activity.ui.job.bean.JobDetailBean;
import cn.zennovik.activity.ui.job.bean.JobShareTemplete;
import cn.stzp.framework.base.LiveData;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.utils.AppExecutor;
import cn.stzp.framework.utils.AppImageHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.thirdparty.utils.AppQRHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class JobPosterViewModel extends BaseViewModel {
    /**
     * Holds the QR bitmap from generateQRCode; it is set from a worker thread, so it is only ever
     * written with postValue.
     */
    private MutableLiveData<Bitmap> mJobPosterQRLiveData = new MutableLiveData<>();
    /**
     * Holds the scaled snapshot produced by generateShareBitmap2.
     */
    private MutableLiveData<Bitmap> mJobPosterBitmapLiveData = new MutableLiveData<>();
    /**
     * Typed as MutableLiveData but created as the framework LiveData subclass; only a successful
     * getJobShareTemplate response writes it.
     */
    public MutableLiveData<ArrayList<JobShareTemplete>> mJobShareTempleteLiveData = new LiveData<>();
    private MutableLiveData<Bitmap> mWXMiniImgLiveData = new MutableLiveData<>();

    /**
     * Package-private, like the two company fields below, so classes in this package can reach
     * them without the getters.
     */
    MutableLiveData<JobDetailBean> mJobDetailBeanLiveData = new MutableLiveData<>();
    MutableLiveData<EntDetailBean> mEntDetailDataLiveData = new MutableLiveData();
    /**
     * getEntDetail writes here when isWeiXin is false and into the field above when it is true, so
     * each observer must watch the field matching the flag it passed.
     */
    MutableLiveData<EntDetailBean> mEntDetailDataLiveData2 = new MutableLiveData();

    public MutableLiveData<Bitmap> getJobPosterQRLiveData() {
        return mJobPosterQRLiveData;
    }

    public MutableLiveData<Bitmap> getJobPosterBitmapLiveData() {
        return mJobPosterBitmapLiveData;
    }

    /**
     * The dialog is shown with setValue, so this must be called on the main thread; the QR bitmap
     * is then built on a worker thread.
     */
    public void generateQRCode(final String webUrl) {

        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);

        AppExecutor appExecutor = AppExecutor.getInstance();
        appExecutor.runWorker(new Runnable() {
            @Override
            public void run() {

                // The side is 60 dp converted to pixels, so on a screen with density factor 3 the
                // code is 180 by 180 pixels.
                int qrSize = UIHelper.dpToPx(App.getContext(), 60);

                Bitmap sourcebitmap = AppQRHelper.createQRCodeBitmap(webUrl, qrSize, qrSize);

                // postValue is required because this runs on the worker thread, where
                // LiveData.setValue would throw.
                mJobPosterQRLiveData.postValue(sourcebitmap);
                mDialogActionMutableLiveData.postValue(DialogAction.DISMISS);

            }
        });


    }

    /**
     * 生成获取海报
     */
    public void generateShareBitmap2(final View view) {

        // Measures the view at exactly the screen width and height and lays it out at the origin,
        // so the drawing cache built later has full-screen size even if no parent has laid the
        // view out.
        int width = View.MeasureSpec.makeMeasureSpec((int) UIHelper.getScreenWidth(view.getContext()), View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec((int) UIHelper.getScreenHeight(view.getContext()), View.MeasureSpec.EXACTLY);
        view.measure(width, height);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // The dialog stays up through the one-second wait and the capture, and is dismissed only
        // from the main-thread runnable below.
        mDialogActionMutableLiveData.setValue(DialogAction.SHOW_STICKY);

        AppExecutor appExecutor = AppExecutor.getInstance();
        appExecutor.runWorker(new Runnable() {
            @Override
            public void run() {

                try {
                    // The capture waits one second on the worker thread; an interrupt only prints
                    // the stack trace, and the capture still runs.
                    Thread.sleep(1 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Drawing-cache calls touch the view, so the capture is posted back to the main
                // looper instead of running on the worker.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        view.buildDrawingCache();

                        Bitmap sourceBitmap = view.getDrawingCache();
                        // Both scale arguments are 0.8, so width and height use the same factor
                        // and the poster keeps its proportions.
                        Bitmap acvBitmap = AppImageHelper.scale(sourceBitmap, 0.8f, 0.8f);

                        // Both values go through postValue even though this runs on the main
                        // thread, so observers receive them on a later pass of the main loop, not
                        // at once.
                        mDialogActionMutableLiveData.postValue(DialogAction.DISMISS);
                        mJobPosterBitmapLiveData.postValue(acvBitmap);
                    }
                });
            }
        });

    }

    public MutableLiveData<ArrayList<JobShareTemplete>> getJobShareTempleteLiveData() {
        return mJobShareTempleteLiveData;
    }

    /**
     * 获取职位分享模板
     */
    public void getJobShareTemplate() {

        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/Ent/GetJobShareTemplate.ashx")
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<JobShareTemplete>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW_STICKY);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<JobShareTemplete>> response, int id) {

                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);

                        if (response.isSuccessCode()) {
                            mJobShareTempleteLiveData.setValue(response.getData());
                        } else {
                            // Concatenating with an empty string turns a null Message into the
                            // text "null" instead of handing null to the toast.
                            AppToastHelper.error("" + response.Message);
                        }
                    }
                });

    }

    public MutableLiveData<Bitmap> getWXMiniImgLiveData() {
        return mWXMiniImgLiveData;
    }

    public void getEntWXMiniImg(String jobsn) {

        // The serial is appended as the scene parameter, and the request is tagged with this
        // instance, which is the key OkGo uses to cancel requests by tag.
        OkGo.<Bitmap>get(AppConfig.BASE_URL + "/WxMini/GetQRCode.ashx?gSiteCode=bczp&action=wechatminiqrunlimit&path=Pages/Job/ent&scene=" + jobsn)
                .tag(this)
                .execute(new BitmapCallback(200, 200) {

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<Bitmap, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        mWXMiniImgLiveData.setValue(response.body());
                    }

                    @Override
                    public void onError(Response<Bitmap> response) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // On error the toast shows a fixed network-error string resource, not any
                        // detail from the response.
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });

    }

    public MutableLiveData<JobDetailBean> getJobDetailBeanLiveData() {
        return mJobDetailBeanLiveData;
    }

    /**
     * Progress goes through the request-type LiveData instead of the dialog. On success
     * TYPE_SUCCESS is set before the detail, so a success observer runs before the new detail
     * arrives.
     */
    public void getJobDetail(String jobSn) {

        Map<String,String> params = new HashMap<>();
        params.put("sn", jobSn);

        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/Jw/Detail/GetJobPreview.ashx")
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<JobDetailBean>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }

                    @Override
                    public void onResponse(AppResponse<JobDetailBean> response, int id) {

                        if (response.isSuccessCode()) {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mJobDetailBeanLiveData.setValue(response.getData());
                        } else {
                            // A failed response code reports TYPE_ERROR, and the job detail
                            // LiveData keeps its previous value.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            AppToastHelper.error("" + response.Message);
                        }

                    }
                });

    }

    public MutableLiveData<EntDetailBean> getEntDetailDataLiveData() {
        return mEntDetailDataLiveData;
    }

    public MutableLiveData<EntDetailBean> getEntDetailDataLiveData2() {
        return mEntDetailDataLiveData2;
    }

    /**
     * isWeiXin only chooses which company LiveData receives the result; the request and status
     * reporting are the same for both. Unlike getJobDetail, a failed code sets TYPE_ERROR without
     * a toast.
     */
    public void getEntDetail(final String entsn,final boolean isWeiXin) {
        OkHttpUtils.get()
                .url(UrlHelper.GETENTDETAIL)
                .addParams("entsn", entsn)
                .build()
                .execute(new AppJsonCallback<AppResponse<EntDetailBean>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<EntDetailBean> response, int id) {
                        if (response.isSuccessCode()) {
                            if (isWeiXin) {
                                mEntDetailDataLiveData.setValue(response.getData());
                            } else {
                                mEntDetailDataLiveData2.setValue(response.getData());
                            }
                            // The company detail is set before TYPE_SUCCESS here, so an observer
                            // reacting to success already finds the new data. getJobDetail uses
                            // the opposite order.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);

                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The base callback's onError runs before TYPE_NET_ERROR is reported;
                        // getJobDetail does not make this super call.
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }
}
