/*
 * Fetches this month's average salary for one site code and hands it to observers through
 * cityAverageSalaryMutableLiveData. getCityAverageSalaryData wraps a SalaryConsult in an RSABean,
 * serializes it to JSON, encrypts it with RSAHelper.rsaApi and posts it as the single form field
 * data. The callbacks show the loading dialog on start and dismiss it on success or error, through
 * mDialogActionMutableLiveData inherited from BaseViewModel. Observers get a new value only when
 * the server reports success with a non-empty list.
 */
package cn.zennovik.activity.ui.home.salaryCalculator.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.data.RSABean;
import cn.zennovik.activity.ui.home.salaryCalculator.data.CityAverageSalary;
import cn.zennovik.activity.ui.home.salaryCalculator.data.SalaryConsult;
import cn.stzp.framework.base.callback.OkGoJsonCallback;
import cn.stzp.framework.base.model.ApiListResponse;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTimeHelper;
import cn.stzp.framework.utils.RSAHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.text.SimpleDateFormat;

public class SalaryConsultViewModel extends BaseViewModel {

    /**
     * Public and also returned by the getter, so callers can observe it either way; it holds the
     * first record of the latest successful, non-empty response.
     */
    public MutableLiveData<CityAverageSalary> cityAverageSalaryMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<CityAverageSalary> getCityAverageSalaryMutableLiveData() {
        return cityAverageSalaryMutableLiveData;
    }

    public void getCityAverageSalaryData(String siteCode) {
        RSABean mRSABean = new RSABean<SalaryConsult>();
        SalaryConsult mSalaryConsult = new SalaryConsult();
        mSalaryConsult.setStatThisMonth(true);
        mSalaryConsult.setSiteCode(siteCode);
        // Today's date as a slash-separated yyyy/MM/dd string, following the pattern given to
        // SimpleDateFormat.
        mSalaryConsult.setStatDate(AppTimeHelper.getNowString(new SimpleDateFormat("yyyy/MM/dd")));
        mRSABean.setRequestData(mSalaryConsult);
        String requestJson = GsonConvert.toJson(mRSABean);
        String encryptedRequestString = "";
        try {
            // getBytes uses the platform default charset, which is UTF-8 on Android; if encryption
            // throws, the stack trace is printed and the post below still goes out with the value
            // encryptedRequestString was declared with.
            encryptedRequestString = RSAHelper.rsaApi(requestJson.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<ApiListResponse<CityAverageSalary>>post(AppConfig.getGeneralUrl("WorkplaceIndex/CityAverageSalary"))
                .params("data", encryptedRequestString)
                .execute(new OkGoJsonCallback<ApiListResponse<CityAverageSalary>>() {

                    @Override
                    public void onStart(Request<ApiListResponse<CityAverageSalary>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiListResponse<CityAverageSalary> response) {
                        super.onSuccess(response);
                        // The dialog is dismissed before the result is inspected, so it closes
                        // even when the response reports failure or carries no data.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        GsonConvert.toJson(response);
                        if (response.isSuccess() && !AppCollectionHelper.isEmpty(response.getData())) {
                            // Only the first element of the list is published; any further records
                            // are dropped.
                            cityAverageSalaryMutableLiveData.setValue(response.getData().get(0));
                        }
                    }

                    @Override
                    public void onError(Response<ApiListResponse<CityAverageSalary>> response) {
                        super.onError(response);
                        // On error the dialog closes and the LiveData keeps its previous value, so
                        // observers see no change.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }
}
