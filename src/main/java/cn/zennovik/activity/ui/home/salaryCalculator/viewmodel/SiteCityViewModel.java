/*
 * Loads the city list for the salary calculator and publishes it through
 * mSalaryCalculatorCityListMutableLiveData. getSalaryCalculatorCityData builds a
 * SalaryCalculatorCityRequest with isTheTop set, wraps it in an RSABean, serializes and encrypts
 * it, and posts it to Partner/List as the data form field. Unlike the salary lookup it shows no
 * loading dialog; onStart and onError only call the base callback.
 */
package cn.zennovik.activity.ui.home.salaryCalculator.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.data.RSABean;
import cn.zennovik.activity.ui.home.salaryCalculator.data.SalaryCalculatorCity;
import cn.zennovik.activity.ui.home.salaryCalculator.data.SalaryCalculatorCityRequest;
import cn.stzp.framework.base.callback.OkGoJsonCallback;
import cn.stzp.framework.base.model.ApiListResponse;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.RSAHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

public class SiteCityViewModel extends BaseListViewModel {
    /**
     * Holds the whole list from the latest successful response; failed or errored requests leave
     * it untouched.
     */
    public MutableLiveData<List<SalaryCalculatorCity>> mSalaryCalculatorCityListMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<List<SalaryCalculatorCity>> getSalaryCalculatorCityListMutableLiveData() {
        return mSalaryCalculatorCityListMutableLiveData;
    }

    public void getSalaryCalculatorCityData() {
        RSABean<SalaryCalculatorCityRequest> mRSABean = new RSABean<>();
        SalaryCalculatorCityRequest mSalaryCalculatorCityRequest = new SalaryCalculatorCityRequest();
        // The only field of the request set here before it is wrapped and encrypted.
        mSalaryCalculatorCityRequest.setIsTheTop(true);
        mRSABean.setRequestData(mSalaryCalculatorCityRequest);
        String requestJson = GsonConvert.toJson(mRSABean);
        String encryptedRequestString = "";
        try {
            // If encryption throws, the stack trace is printed and the post still goes out with
            // the value encryptedRequestString was declared with.
            encryptedRequestString = RSAHelper.rsaApi(requestJson.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<ApiListResponse<SalaryCalculatorCity>>post(AppConfig.getGeneralUrl("Partner/List"))
                .params("data", encryptedRequestString)
                .execute(new OkGoJsonCallback<ApiListResponse<SalaryCalculatorCity>>() {

                    @Override
                    public void onStart(Request<ApiListResponse<SalaryCalculatorCity>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(ApiListResponse<SalaryCalculatorCity> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            // The list is published whenever isSuccess is true, with no emptiness
                            // check, so observers must cope with an empty list or whatever else
                            // getData returns.
                            mSalaryCalculatorCityListMutableLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Response<ApiListResponse<SalaryCalculatorCity>> response) {
                        super.onError(response);
                    }
                });
    }
}
