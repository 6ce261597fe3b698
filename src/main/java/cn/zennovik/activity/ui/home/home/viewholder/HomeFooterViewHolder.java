/*
 * Footer for the home list that switches one MultiplePageView between loading, empty, content,
 * error, location-error and no-network states. The click listeners for the empty and retry views
 * are held in fields and reached through forwarders that initView installs.
 */
package cn.zennovik.activity.ui.home.home.viewholder;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.stzp.framework.base.BaseViewHolder;
import cn.stzp.framework.view.MultiplePageView;

public class HomeFooterViewHolder extends BaseViewHolder {

    @BindView(R.id.ll_footer_view)
    MultiplePageView mLLFooterView;

    /**
     * Read at click time, so it can be set before or after initView or replaced later; while it is
     * null, the click does nothing.
     */
    View.OnClickListener mEmptyViewClickListener;

    View.OnClickListener mOnRetryClickListener;

    public HomeFooterViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void initView() {

        // The forwarders check the fields on every click instead of capturing a listener once,
        // which is what lets the setters below take effect at any time.
        mLLFooterView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEmptyViewClickListener != null) {
                    mEmptyViewClickListener.onClick(view);
                }
            }
        });

        mLLFooterView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnRetryClickListener != null) {
                    mOnRetryClickListener.onClick(view);
                }
            }
        });

    }

    public void showLoading() {
        mLLFooterView.showLoading();
    }


    public void showEmpty() {
        mLLFooterView.showEmpty();
    }

    public void showSuccess() {
        mLLFooterView.showContent();
    }

    public void showError() {
        mLLFooterView.showError();
    }

    public void showLocaitonError() {
        mLLFooterView.showLocationError();
    }

    public void showNetworkError() {
        mLLFooterView.showNoNetwork();
    }


    /**
     * Only stores the listener; it is used the next time the empty view is clicked.
     */
    public void setEmptyViewClickListener(View.OnClickListener emptyViewClickListener) {
        mEmptyViewClickListener = emptyViewClickListener;
    }

    public void setOnRetryClickListener(View.OnClickListener onRetryClickListener) {
        mOnRetryClickListener = onRetryClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_footer_view;
    }
}
