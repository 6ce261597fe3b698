package cn.stzp.framework.base;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.view.MultiplePageView;
import cn.zennovik.activity.R;

/**
 * Detail page: its content sits in {@link #mMultiplePageView}, which shows the loading, empty,
 * error and no-network pages as the view model posts them (a retry asks again). Once the hooks have
 * run it asks for its content ({@link #getContentData()}).
 */
public abstract class BaseDetailFragment<T extends ViewModel> extends BaseViewModelFragment<T> {

    protected MultiplePageView mMultiplePageView;

    @Override
    int getPageLayoutId() {
        return R.layout.fw_base_detail_fragment;
    }

    /** No content layout of its own: the page shows what is added to mMultiplePageView. */
    @Override
    protected int getContentLayoutId() {
        return 0;
    }

    @Override
    void onPageCreated() {
        super.onPageCreated();
        mMultiplePageView = mRoot.findViewById(R.id.fw_base_content_container);
        mMultiplePageView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRefreshContent();
            }
        });
        PageStates.observe(mViewModel, getViewLifecycleOwner(), new Observer<RequestType>() {
            @Override
            public void onChanged(RequestType requestType) {
                PageStates.show(mMultiplePageView, requestType);
            }
        });
    }

    @Override
    void onPageReady() {
        super.onPageReady();
        getContentData();
    }

    /** Requests the page's content. */
    protected void getContentData() {
    }

    /** Requests the content again (retry, or after a change elsewhere). */
    protected void getRefreshContent() {
        getContentData();
    }
}
