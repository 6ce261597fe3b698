package cn.stzp.framework.base.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.stzp.framework.base.type.RequestType;

/**
 * View model of the base screens: it posts the loading dialog's show/dismiss and the page state,
 * which the screens observe.
 */
public class BaseViewModel extends ViewModel {

    /** What the loading dialog of the screen should do. */
    public enum DialogAction {
        /** Show the dialog; a touch outside closes it. */
        SHOW,
        /** Show the dialog; it stays until DISMISS. */
        SHOW_STICKY,
        DISMISS
    }

    protected MutableLiveData<DialogAction> mDialogActionMutableLiveData = new MutableLiveData<>();
    protected MutableLiveData<RequestType> mRequestTypeMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<DialogAction> getDialogActionMutableLiveData() {
        return mDialogActionMutableLiveData;
    }

    public MutableLiveData<RequestType> getRequestTypeMutableLiveData() {
        return mRequestTypeMutableLiveData;
    }

    public void setRequestTypeMutableLiveData(RequestType requestType) {
        mRequestTypeMutableLiveData.setValue(requestType);
    }
}
