package cn.stzp.framework.base.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.stzp.framework.base.callback.OkGoJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.utils.AppCollectionHelper;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Paged view model whose list requests go through OkGo: {@link LoadListCallback} loads the first
 * page and {@link LoadMoreListCallback} the next one; {@link #setOldListData} and
 * {@link #setOldMoreListData} publish a page and post the page and footer states.
 */
public class BaseCommonViewModel extends BaseListViewModel {

    /**
     * Publishes a first page: rows go to the live data and the page shows its content; no rows
     * show the empty page, a failed answer the error page (with the server's message). A page
     * that already holds every row of the list ends load-more with the footer removed.
     */
    protected <T> void setOldListData(AppResponse<ListResponse<T>> response, MutableLiveData<ListResponse<T>> liveData) {
        if (!response.isSuccessCode()) {
            mErrorMessageLiveData.setValue(response.getMessage());
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
            return;
        }
        ListResponse<T> page = response.getData();
        if (page == null || AppCollectionHelper.isEmpty(page.getDatas())) {
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
            return;
        }
        liveData.setValue(page);
        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
        if (page.getDatas().size() >= page.getCount()) {
            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
        }
    }

    /**
     * Publishes a next page: rows are appended through the live data and the page counter moves
     * on; no rows end load-more, a failed answer shows the footer's error.
     */
    protected <T> void setOldMoreListData(AppResponse<ListResponse<T>> response, MutableLiveData<ListResponse<T>> liveData) {
        if (!response.isSuccessCode()) {
            mErrorMessageLiveData.setValue(response.getMessage());
            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
            return;
        }
        ListResponse<T> page = response.getData();
        if (page == null || AppCollectionHelper.isEmpty(page.getDatas())) {
            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
            return;
        }
        liveData.setValue(page);
        mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
    }

    /** First-page request: shows the loading page, and the no-network page when it fails. */
    public abstract class LoadListCallback<T> extends OkGoJsonCallback<T> {
        @Override
        public void onStart(Request<T, ? extends Request> request) {
            super.onStart(request);
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
        }

        @Override
        public void onSuccess(T response) {
            onSuccessBean(response);
        }

        @Override
        public void onError(Response<T> response) {
            super.onError(response);
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
        }

        protected abstract void onSuccessBean(T response);
    }

    /** Next-page request: a failure shows the load-more footer's error. */
    public abstract class LoadMoreListCallback<T> extends OkGoJsonCallback<T> {
        @Override
        public void onSuccess(T response) {
            onSuccessBean(response);
        }

        @Override
        public void onError(Response<T> response) {
            super.onError(response);
            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
        }

        protected abstract void onSuccessBean(T response);
    }
}
