/*
 * Loads coupon lists page by page, PAGE_SIZE items at a time, and publishes them through LiveData
 * for a list screen. loadMyEntQuestion resets the inherited page counter to 1 and fills the
 * first-page LiveData. loadMoreMyEntQuestion asks for the page after the counter and posts into a
 * separate LiveData, so the screen can append rather than replace. Both methods share the
 * inherited page, request-state and footer-state LiveData. The first-page load must run before any
 * load-more, because load-more reads the counter that the first load sets.
 */
package cn.zennovik.activity.ui.personal.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.EntCoupon;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 我的优惠券: all of the company's coupons (used and expired ones too), 10 a page.
 */
public class CouponViewModel extends BaseListViewModel {

    /**
     * Sent as PageSize, and also the last-page threshold: an answer with fewer than 10 items means
     * the server has nothing further.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Receives only the first page, so observers replace the whole list with it.
     */
    private MutableLiveData<ArrayList<EntCoupon>> mEntCouponLveData = new MutableLiveData<>();
    /**
     * Receives each later page on its own, so observers append it to what they already show.
     */
    private MutableLiveData<ArrayList<EntCoupon>> mMoreEntCouponLveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<EntCoupon>> getEntCouponLveData() {
        return mEntCouponLveData;
    }

    public MutableLiveData<ArrayList<EntCoupon>> getMoreEntCouponLveData() {
        return mMoreEntCouponLveData;
    }

    /**
     * The first page; a short page hides the load-more footer.
     */
    public void loadMyEntQuestion() {
        // Reset before the request is sent, so a later load-more counts from page 1 even if this
        // request fails.
        mPageMutableLiveData.setValue(1);
        OkHttpUtils.get().url(UrlHelper.GET_PRODUCT_COUPON_NO_USE)
                .addParams("Action", "list")
                .addParams("PageIndex", "1")
                .addParams("PageSize", String.valueOf(PAGE_SIZE))
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<EntCoupon>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Only the first load shows the page-wide loading state; load-more has no
                        // onBefore, so the footer stays unchanged until an answer arrives.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<EntCoupon>> response, int id) {
                        // A non-success answer code gives TYPE_ERROR, which is kept apart from
                        // TYPE_NET_ERROR, set in onError when the call itself fails.
                        if (!response.isSuccessCode()) {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            return;
                        }
                        ArrayList<EntCoupon> datas = response.getData().getDatas();
                        // A null or empty list gives TYPE_EMPTY and returns, so the list LiveData
                        // keeps whatever value it had before.
                        if (AppCollectionHelper.isEmpty(datas)) {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            return;
                        }
                        mEntCouponLveData.setValue(datas);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        // Example: 7 coupons on page 1 gives 7 < 10, so the footer is hidden.
                        // Exactly 10 leaves the footer as it is, so a load-more may still follow
                        // and get an empty page.
                        if (datas.size() < PAGE_SIZE) {
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * The next page; the page counter moves on only after a full page.
     */
    public void loadMoreMyEntQuestion() {
        // Unboxing the counter needs loadMyEntQuestion to have run first. After it, the counter is
        // 1, so this asks for page 2. The counter is not advanced here, so a failed or short
        // request that is retried asks for the same page again.
        final int page = mPageMutableLiveData.getValue() + 1;
        OkHttpUtils.get().url(UrlHelper.GET_PRODUCT_COUPON_NO_USE)
                .addParams("Action", "list")
                .addParams("PageIndex", String.valueOf(page))
                .addParams("PageSize", String.valueOf(PAGE_SIZE))
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<EntCoupon>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<EntCoupon>> response, int id) {
                        if (!response.isSuccessCode()) {
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                            return;
                        }
                        ArrayList<EntCoupon> datas = response.getData().getDatas();
                        // A null list becomes an empty one, so observers always get a list and the
                        // size check works. An empty page still reaches observers and ends as
                        // TYPE_NO_MORE.
                        if (datas == null) {
                            datas = new ArrayList<>();
                        }
                        mMoreEntCouponLveData.setValue(datas);
                        // Example: with the counter at 1, a page 2 of 10 items stores 2 and sets
                        // the footer to TYPE_SUCCESS. A page 2 of 4 items leaves the counter at 1
                        // and sets TYPE_NO_MORE.
                        if (datas.size() < PAGE_SIZE) {
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                        } else {
                            mPageMutableLiveData.setValue(page);
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A network failure while loading more only changes the footer; the items
                        // and page state already shown stay as they are.
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }
}
