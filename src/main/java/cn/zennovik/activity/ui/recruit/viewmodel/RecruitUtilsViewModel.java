/*
 * Loads the recruitment service states from the server and publishes them to an observing screen,
 * with a sticky progress dialog shown for the length of the request. The dialog is dismissed on
 * both the response and error paths, and only a success code updates the LiveData.
 */
package cn.zennovik.activity.ui.recruit.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.recruit.bean.RecruitUtilStates;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

public class RecruitUtilsViewModel extends BaseListViewModel {

    /**
     * Public, and also returned by the getter; both give the same instance.
     */
    public MutableLiveData<RecruitUtilStates> mRecruitUtilStatesLiveData = new MutableLiveData<>();

    public MutableLiveData<RecruitUtilStates> getRecruitUtilsStateLiveData() {
        return mRecruitUtilStatesLiveData;
    }

    public void getRecruitUtilsState() {
        OkHttpUtils
                .get()
                .url(UrlHelper.GET_RECRUIT_UTILS_STATE)
                .build()
                .execute(new AppJsonCallback<AppResponse<RecruitUtilStates>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // A sticky variant of the dialog is used for the duration of this request.
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW_STICKY);
                    }

                    @Override
                    public void onResponse(AppResponse<RecruitUtilStates> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // On a non-success code nothing is posted, so observers keep whatever
                        // value they last had.
                        if (response.isSuccessCode()) {
                            mRecruitUtilStatesLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // The dialog is dismissed here too, but the LiveData is left unchanged, so
                        // a network failure produces no update for observers.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                });
    }


}
