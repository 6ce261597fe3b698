package cn.stzp.framework.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.view.MultiplePageView;
import cn.zennovik.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * List page without pull-to-refresh or load-more: {@link #mRecyclerView} shows the adapter of
 * {@link #getListAdapter()} ({@link #mBaseAdapter}) in a vertical {@link #mLayoutManager}, inside
 * {@link #mMultiplePageView}, which shows the loading, empty, error and no-network pages as the view
 * model posts them (a retry asks again). The list views are looked up in the content by id
 * (fw_recycler_view, multiplepageview), else by type; a list without a MultiplePageView gets one
 * around it. Once the hooks have run the page asks for its content ({@link #getContentData()}),
 * or, in lazy mode, when it is first shown.
 */
public abstract class BaseRvListNoRefreshAndMoreFragment<T extends ViewModel> extends BaseViewModelFragment<T> {

    protected BaseQuickAdapter mBaseAdapter;
    protected RecyclerView mRecyclerView;
    protected LinearLayoutManager mLayoutManager;
    protected MultiplePageView mMultiplePageView;
    private boolean mFirstShown;

    protected abstract BaseQuickAdapter getListAdapter();

    @Override
    protected int getContentLayoutId() {
        return R.layout.fw_base_rv_list_fragment;
    }

    @Override
    void onPageCreated() {
        super.onPageCreated();
        mFirstShown = false;
        ViewGroup content = mRoot.findViewById(R.id.fw_base_content_container);
        mRecyclerView = find(content, R.id.fw_recycler_view, RecyclerView.class);
        if (mRecyclerView == null) {
            mRecyclerView = new RecyclerView(getContext());
            mRecyclerView.setId(R.id.fw_recycler_view);
            pageParent(content).addView(mRecyclerView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mMultiplePageView = find(content, R.id.multiplepageview, MultiplePageView.class);
        if (mMultiplePageView == null) {
            mMultiplePageView = wrapInPageView(listView());
        }
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mBaseAdapter = getListAdapter();
        mBaseAdapter.bindToRecyclerView(mRecyclerView);
        mMultiplePageView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRefreshContent();
            }
        });
        PageStates.observe(mViewModel, getViewLifecycleOwner(), new Observer<RequestType>() {
            @Override
            public void onChanged(RequestType requestType) {
                onRequestType(requestType);
            }
        });
    }

    /** The view that the page states cover: the list. */
    View listView() {
        return mRecyclerView;
    }

    void onRequestType(RequestType requestType) {
        PageStates.show(mMultiplePageView, requestType);
    }

    @Override
    void onPageReady() {
        super.onPageReady();
        if (!isLazyLoadMode()) {
            getContentData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mFirstShown) {
            mFirstShown = true;
            lazyLoad();
        }
    }

    /** Whether the content is asked for when the page is first shown rather than when it is made. */
    protected boolean isLazyLoadMode() {
        return false;
    }

    /** The page is shown for the first time; in lazy mode it asks for its content now. */
    protected void lazyLoad() {
        if (isLazyLoadMode()) {
            getContentData();
        }
    }

    /** Requests the list's first page. */
    protected void getContentData() {
    }

    /** Requests the list again from its first page. */
    protected void getRefreshContent() {
        getContentData();
    }

    /** Where a missing list goes: the content's root when it is a ViewGroup. */
    private static ViewGroup pageParent(ViewGroup content) {
        View root = content.getChildCount() > 0 ? content.getChildAt(content.getChildCount() - 1) : null;
        return root instanceof ViewGroup && !(root instanceof RecyclerView) ? (ViewGroup) root : content;
    }

    /** Puts a MultiplePageView in {@code view}'s place, holding {@code view}. */
    private MultiplePageView wrapInPageView(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        int index = parent.indexOfChild(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        parent.removeView(view);
        MultiplePageView pageView = new MultiplePageView(getContext());
        pageView.setId(R.id.multiplepageview);
        pageView.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(pageView, index, params);
        return pageView;
    }
}
