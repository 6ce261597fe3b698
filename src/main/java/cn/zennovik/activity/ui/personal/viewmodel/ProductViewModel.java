/*
 * Loads product lists, the VIP product, unused coupons and payment orders from the server, and
 * publishes each result to its own LiveData for the screen to observe. Each request method starts
 * an asynchronous call. Its callback also writes progress into the request-state LiveData
 * inherited from the base class (loading, success, empty, error, network error). The payment call
 * writes to the inherited dialog LiveData instead. Three requests use the OkHttpUtils callback
 * hooks (onBefore, onResponse, onError), and the payment uses the OkGo hooks (onStart, onSuccess,
 * onError).
 */
package cn.zennovik.activity.ui.personal.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.App;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.EntCoupon;
import cn.zennovik.activity.data.bean.ProductItem;
import cn.zennovik.activity.data.bean.ProductItemResponse;
import cn.zennovik.activity.data.bean.RechargeBean;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.callback.OkGoJsonCallback;
import cn.stzp.framework.base.model.ApiResponse;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Holds one LiveData per response type. The request-state and dialog LiveData it writes come from
 * the base classes, so every request shares them and the latest request's state replaces any
 * earlier one.
 */
public class ProductViewModel extends BaseListViewModel {

    //产品
    private MutableLiveData<ProductItemResponse> mProductLiveData = new MutableLiveData<>();
    //vipProduct
    private MutableLiveData<ProductItem> mProductVipLiveData = new MutableLiveData<>();
    /**
     * Set only when the coupon list is non-empty. An empty result keeps the previous value and
     * signals TYPE_EMPTY instead.
     */
    private MutableLiveData<ArrayList<EntCoupon>> mEntCouponLveData = new MutableLiveData<>();
    /**
     * Receives either the server's order data or a locally built RechargeBean flagged
     * directPaySuccess.
     */
    private MutableLiveData<RechargeBean> mProductPayLiveData = new MutableLiveData<>();


    public MutableLiveData<ProductItemResponse> getProductLiveData() {
        return mProductLiveData;
    }

    public MutableLiveData<ProductItem> getProductVipLiveData() {
        return mProductVipLiveData;
    }

    public MutableLiveData<ArrayList<EntCoupon>> getEntCouponLveData() {
        return mEntCouponLveData;
    }

    /**
     * Fetches the product list for one category, sending productType unchanged as the Category
     * query parameter. A success code publishes the response data. A failure code toasts the
     * server message and sets TYPE_ERROR. A transport failure toasts the network error text and
     * sets TYPE_NET_ERROR.
     */
    public void getProduct(String productType) {
        OkHttpUtils.get().url(UrlHelper.GET_PRODUCT_LIST)
                .addParams("Category", productType)
                .build().execute(new AppJsonCallback<AppResponse<ProductItemResponse>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // Loading is signalled before the request goes out, so observers can show progress
                // while it runs.
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                AppToastHelper.error(App.getContext().getString(R.string.network_error));
            }

            @Override
            public void onResponse(AppResponse<ProductItemResponse> response, int id) {
                if (response.isSuccessCode()) {
                    // State is set to success before the data is published, so an observer of both
                    // sees the success state first.
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                    mProductLiveData.setValue(response.getData());
                } else {
                    AppToastHelper.error(response.getMessage());
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);

                }
            }
        });
    }

    /**
     * Uses the same endpoint as getProduct, but the category is fixed to zpmembervip. The response
     * is parsed as a single ProductItem rather than a ProductItemResponse, and the result goes to
     * mProductVipLiveData.
     */
    public void getProductVip() {
        OkHttpUtils.get().url(UrlHelper.GET_PRODUCT_LIST)
                .addParams("Category", "zpmembervip")
                .build().execute(new AppJsonCallback<AppResponse<ProductItem>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                AppToastHelper.error(App.getContext().getString(R.string.network_error));
            }

            @Override
            public void onResponse(AppResponse<ProductItem> response, int id) {
                if (response.isSuccessCode()) {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                    mProductVipLiveData.setValue(response.getData());
                } else {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }

    public MutableLiveData<RechargeBean> getProductPayLiveData() {
        return mProductPayLiveData;
    }

    /**
     * Places an order with Action=addorder, signed with token, for the given coupon and pay type.
     * Unlike the other requests, it drives the shared dialog LiveData, not the request-state
     * LiveData.
     */
    public void payProduct(long couponId, String token, int payType) {
        OkGo.<ApiResponse<RechargeBean>>get(UrlHelper.GET_PRODUCT_PAY)
                .params("Action", "addorder")
                .params("Sign", token)
                .params("couponId", couponId)
                .params("PayType", payType)
                .execute(new OkGoJsonCallback<ApiResponse<RechargeBean>>() {

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<ApiResponse<RechargeBean>, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        // SHOW is paired with DISMISS in both onSuccess and onError, so the dialog
                        // closes whichever way the call ends.
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiResponse<RechargeBean> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessStatusCode()) {
                            RechargeBean rechargeBean;
                            // An extId of "-1" makes the code ignore the server payload and
                            // publish a new RechargeBean with directPaySuccess set, so observers
                            // can branch on that flag. Any other extId publishes
                            // response.getData() as it is.
                            if ("-1".equals(response.getExtId())) {
                                rechargeBean = new RechargeBean();
                                rechargeBean.directPaySuccess = true;
                            } else {
                                rechargeBean = response.getData();
                            }
                            mProductPayLiveData.setValue(rechargeBean);
                        } else {
                            // A failed status only toasts. mProductPayLiveData gets no new value.
                            AppToastHelper.error(response.getMessage());
                        }
                    }


                    @Override
                    public void onError(Response<ApiResponse<RechargeBean>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }




    /**
     * Requests the caller's unused coupons (Action=no_use, signed with token) and publishes the
     * list. A success with a non-empty list sets the data, then TYPE_SUCCESS. A success with an
     * empty list sets only TYPE_EMPTY. A failure code sets TYPE_ERROR with no toast, unlike the
     * other request methods.
     */
    public void loadMyEntQuestion(String token) {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "no_use");
        params.put("Sign", token);

        ((GetBuilder) OkHttpUtils.get()
                .url(UrlHelper.GET_PRODUCT_COUPON_NO_USE))
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<EntCoupon>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<EntCoupon>> response, int id) {
                        if (response.isSuccessCode()) {
                            ArrayList<EntCoupon> list = response.getData().getDatas();
                            if (!AppCollectionHelper.isEmpty(list)) {
                                // Here the data is published before the success state, the reverse
                                // of getProduct and getProductVip.
                                mEntCouponLveData.setValue(list);
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }

                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToastHelper.error("请检查网络");
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }
}
