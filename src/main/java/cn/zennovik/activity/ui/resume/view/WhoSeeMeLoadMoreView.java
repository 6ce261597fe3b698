/*
 * Custom load-more footer for a BaseRecyclerViewAdapterHelper list. The adapter stores a status
 * through setLoadMoreStatus and then calls convert, which shows one of the loading, failure or end
 * views, or none of them for the default status. The three view ids must exist in the layout
 * returned by getLayoutId.
 */
package cn.zennovik.activity.ui.resume.view;

import cn.zennovik.activity.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

public class WhoSeeMeLoadMoreView extends LoadMoreView {

    /**
     * Holds the last status set by the adapter; convert reads it on each bind.
     */
    private int mLoadMoreStatus = STATUS_DEFAULT;
    private boolean mLoadMoreEndGone = false;

    @Override
    public void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }

    @Override
    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }


    @Override
    public void convert(BaseViewHolder holder) {
        // A status outside the four cases matches nothing, so all three views keep their previous
        // visibility.
        switch (mLoadMoreStatus) {
            case STATUS_LOADING:
                visibleLoading(holder, true);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, false);
                break;
            case STATUS_FAIL:
                visibleLoading(holder, false);
                visibleLoadFail(holder, true);
                visibleLoadEnd(holder, false);
                break;
            case STATUS_END:
                visibleLoading(holder, false);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, true);
                break;
            case STATUS_DEFAULT:
                visibleLoading(holder, false);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, false);
                break;
        }
    }

    /**
     * setGone makes the view visible when visible is true and GONE otherwise. The end view is also
     * registered for child clicks on every bind, so taps on it reach the adapter's item child
     * click listener.
     */
    public void visibleLoadEnd(BaseViewHolder holder, boolean visible) {
        final int loadEndViewId = getLoadEndViewId();
        if (loadEndViewId != 0) {
            holder.setGone(loadEndViewId, visible);
            holder.addOnClickListener(loadEndViewId);
        }
    }

    private void visibleLoading(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadingViewId(), visible);
    }

    private void visibleLoadFail(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadFailViewId(), visible);
    }

    @Override
    public int getLayoutId() {
        return R.layout.who_see_me_load_more_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
