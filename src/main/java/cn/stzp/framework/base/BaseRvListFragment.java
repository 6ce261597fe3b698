package cn.stzp.framework.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.zennovik.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * List page with pull-to-refresh ({@link #mRefreshLayout}, looked up by id fw_refresh_layout or
 * type; none is allowed) and load-more. A pull sets {@link #mIsRefresh} and asks again from the
 * first page ({@link #getRefreshContent()}); while it runs the list stays in view, and the next
 * page state ends it. Reaching the end of the list asks for the next page
 * ({@link #getMoreContentData()}); the view model's RequestFootType ends that request in the
 * footer: done, no more (footer kept or removed) or failed.
 */
public abstract class BaseRvListFragment<T extends ViewModel> extends BaseRvListNoRefreshAndMoreFragment<T> {

    protected SmartRefreshLayout mRefreshLayout;
    protected boolean mIsRefresh;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fw_base_rv_refresh_list_fragment;
    }

    @Override
    void onPageCreated() {
        super.onPageCreated();
        mRefreshLayout = refreshLayout();
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    mIsRefresh = true;
                    getRefreshContent();
                }
            });
        }
        mBaseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMoreContentData();
            }
        }, mRecyclerView);
        if (mViewModel instanceof BaseListViewModel) {
            ((BaseListViewModel) mViewModel).getRequestFootTypeMutableLiveData().observe(getViewLifecycleOwner(),
                    new Observer<RequestFootType>() {
                        @Override
                        public void onChanged(RequestFootType requestFootType) {
                            onRequestFootType(requestFootType);
                        }
                    });
        }
    }

    /** The refresh layout around the list, if any. */
    private SmartRefreshLayout refreshLayout() {
        return find(mRoot.findViewById(R.id.fw_base_content_container), R.id.fw_refresh_layout, SmartRefreshLayout.class);
    }

    /** The page states cover the refresh layout when it holds the list directly. */
    @Override
    View listView() {
        SmartRefreshLayout refreshLayout = refreshLayout();
        return refreshLayout != null && mRecyclerView.getParent() == refreshLayout ? refreshLayout : mRecyclerView;
    }

    @Override
    void onRequestType(RequestType requestType) {
        if (requestType == null) {
            return;
        }
        if (!mIsRefresh) {
            super.onRequestType(requestType);
            return;
        }
        // A pull-to-refresh keeps the list in view while it loads; any result ends it.
        if (requestType == RequestType.TYPE_LOADING) {
            return;
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        mIsRefresh = false;
        if (requestType != RequestType.TYPE_LOCATION) {
            super.onRequestType(requestType);
        }
    }

    private void onRequestFootType(RequestFootType requestFootType) {
        if (requestFootType == null) {
            return;
        }
        switch (requestFootType) {
            case TYPE_SUCCESS:
                mBaseAdapter.loadMoreComplete();
                break;
            case TYPE_NO_MORE:
                mBaseAdapter.loadMoreEnd();
                break;
            case TYPE_NO_MORE_AND_GONE_VIEW:
                mBaseAdapter.loadMoreEnd(true);
                break;
            case TYPE_ERROR:
            case TYPE_NET_ERROR:
                mBaseAdapter.loadMoreFail();
                break;
        }
    }

    /** Requests the list's next page. */
    protected void getMoreContentData() {
    }
}
