package cn.stzp.framework.base.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.stzp.framework.base.type.RequestFootType;

/**
 * View model of paged screens: besides the page state it holds the page counter, the load-more
 * result and the last error message of the server.
 */
public class BaseListViewModel extends BaseViewModel {

    /** The page loaded last; 1 after the first page. */
    protected MutableLiveData<Integer> mPageMutableLiveData = new MutableLiveData<>(1);
    protected MutableLiveData<RequestFootType> mRequestFootTypeMutableLiveData = new MutableLiveData<>();
    protected MutableLiveData<String> mErrorMessageLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> getPageMutableLiveData() {
        return mPageMutableLiveData;
    }

    public MutableLiveData<RequestFootType> getRequestFootTypeMutableLiveData() {
        return mRequestFootTypeMutableLiveData;
    }

    public MutableLiveData<String> getErrorMessageLiveData() {
        return mErrorMessageLiveData;
    }
}
