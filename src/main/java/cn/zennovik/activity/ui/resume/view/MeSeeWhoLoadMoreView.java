/*
 * Load-more footer for a BaseRecyclerViewAdapterHelper list that shows a loading, failure or end
 * state below the items. The adapter stores a status code through setLoadMoreStatus. convert then
 * shows the view matching that code and hides the others, using this class's layout and three view
 * ids.
 */
package cn.zennovik.activity.ui.resume.view;

import cn.zennovik.activity.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

public class MeSeeWhoLoadMoreView extends LoadMoreView {
    /**
     * Starts at 1, the default state in which all three views are hidden.
     */
    private int mLoadMoreStatus = 1;
    private boolean mLoadMoreEndGone = false;

    @Override
    public void setLoadMoreStatus(int statusCode) {
        this.mLoadMoreStatus = statusCode;
    }

    @Override
    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        // 1: 默认, 2: 加载中, 3: 加载失败, 4: 加载结束
        switch (mLoadMoreStatus) {
            case 2:
                visibleLoading(holder, true);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, false);
                break;
            case 4:
                visibleLoading(holder, false);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, true);
                break;
            case 3:
                visibleLoading(holder, false);
                visibleLoadFail(holder, true);
                visibleLoadEnd(holder, false);
                break;
            case 1:
                visibleLoading(holder, false);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, false);
                break;
            default:
                break;
        }
    }

    /**
     * Public, unlike the other two helpers; it skips id 0 and registers the end view as a
     * clickable child so the adapter can report taps on it. setGone with true shows the view;
     * false makes it GONE.
     */
    public void visibleLoadEnd(BaseViewHolder holder, boolean visible) {
        int loadEndViewId = getLoadEndViewId();
        if (loadEndViewId != 0) {
            holder.setGone(loadEndViewId, visible);
            holder.addOnClickListener(loadEndViewId);
        }
    }

    /**
     * No check for 0 here, since the overrides below return fixed layout ids.
     */
    private void visibleLoading(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadingViewId(), visible);
    }

    private void visibleLoadFail(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadFailViewId(), visible);
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_see_who_load_more_view;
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
