/*
 * Loads the current account's subscribed job tags and saves a user-chosen order for them back to
 * the server. getServerSearchJobs sends a GET with the account's EntSN and lx=0. It turns the
 * outcome into a request state (loading, success, empty, error or network error) on the inherited
 * mRequestTypeMutableLiveData, and publishes the list on mSearchJobsLiveData only when the list
 * has entries. sortJobTab sends the job serial numbers in list order, shows and hides a progress
 * dialog through the inherited dialog-action LiveData, and reports the result on mJobSortLiveData,
 * which screens observe through the getters.
 */
package cn.zennovik.activity.ui.home.home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.App;
import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.HomeSearchJobEntity;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class HomeTabSortViewModel extends BaseListViewModel {

    //当前Fragment显示的标签数据
    public MutableLiveData<List<HomeSearchJobEntity>> mSearchJobsLiveData = new MutableLiveData<>();
    //标签排序
    public MutableLiveData<Boolean> mJobSortLiveData = new MutableLiveData<>();

    public MutableLiveData<List<HomeSearchJobEntity>> getSearchJobsLiveData() {
        return mSearchJobsLiveData;
    }

    public MutableLiveData<Boolean> getJobSortLiveData() {
        return mJobSortLiveData;
    }

    /**
     * 用于获取单个Tab标签订阅职位列表请求
     */
    public void getServerSearchJobs() {
        // The account info is read at call time, so the request carries whichever account is
        // logged in now; lx is always sent as "0".
        OkHttpUtils.get().url(UrlHelper.SELECTJOBJSON)
                .addParams("EntSN", String.valueOf(AppAccountHelper.getAccountInfo().getEntSN()))
                .addParams("lx", "0")
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<HomeSearchJobEntity>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The loading state is posted before the request goes out, so the screen
                        // can show a loader until one of the outcome states below replaces it.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<HomeSearchJobEntity>> response, int id) {
                        if (response.isSuccessCode()) {
                            ListResponse<HomeSearchJobEntity> listResponse = response.getData();
                            // An empty list yields TYPE_EMPTY and leaves mSearchJobsLiveData
                            // untouched, so its observers keep the last list they received.
                            if (!AppCollectionHelper.isEmpty(listResponse.getDatas())) {
                                // The state is set before the list, so state observers see success
                                // just before list observers get the new data.
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                ArrayList<HomeSearchJobEntity> datas = listResponse.getDatas();
                                mSearchJobsLiveData.setValue(datas);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            // A reply whose code is not a success becomes TYPE_ERROR, the server's
                            // message is shown as a toast, and no list is posted.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }

    /**
     * 排序标签请求
     */
    public void sortJobTab(List<HomeSearchJobEntity> datas) {
        // The array keeps the list order, which is the order being saved: tags with JobSN 12 then
        // 7 give [12, 7], which Gson sends as the JSON text [12,7]. An empty list sends [].
        long[] jobSnList = new long[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            jobSnList[i] = datas.get(i).getJobSN();
        }

        OkHttpUtils.post().url(UrlHelper.SELECTJOBJSON_SORT)
                .addParams("JobSnListJson", GsonConvert.toJson(jobSnList))
                .build()
                .execute(new AppJsonCallback<AppResponse<Void>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The dialog shown here is dismissed on both the response path and the
                        // error path below.
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<Void> response, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);

                        if (response.isSuccessCode()) {
                            AppToastHelper.success("排序成功");
                            mJobSortLiveData.setValue(true);
                        } else {
                            mJobSortLiveData.setValue(false);
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure dismisses the dialog and shows a toast but sets no
                        // value on mJobSortLiveData, so its observers get nothing for this
                        // attempt.
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }
}
