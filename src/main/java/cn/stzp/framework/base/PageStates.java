/*
 * Maps each RequestType to the matching MultiplePageView state, and hooks an observer to a
 * BaseViewModel's request-type live data so a screen can hand every change on to show.
 */
package cn.stzp.framework.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.view.MultiplePageView;

/** Shows a view model's page state (RequestType) in a MultiplePageView. */
final class PageStates {

    private PageStates() {
    }

    static void show(MultiplePageView page, RequestType requestType) {
        // A null page or type leaves the page showing whatever it showed before.
        if (page == null || requestType == null) {
            return;
        }
        switch (requestType) {
            case TYPE_LOADING:
                page.showLoading();
                break;
            case TYPE_SUCCESS:
                page.showContent();
                break;
            case TYPE_EMPTY:
                page.showEmpty();
                break;
            case TYPE_ERROR:
                page.showError();
                break;
            case TYPE_NET_ERROR:
                page.showNoNetwork();
                break;
            case TYPE_LOCATION:
                page.showLocationError();
                break;
        }
    }

    static void observe(ViewModel viewModel, LifecycleOwner owner, Observer<RequestType> observer) {
        // Any other ViewModel has no request-type live data, so the call adds no observer and the
        // screen gets no page-state updates.
        if (viewModel instanceof BaseViewModel) {
            ((BaseViewModel) viewModel).getRequestTypeMutableLiveData().observe(owner, observer);
        }
    }
}
