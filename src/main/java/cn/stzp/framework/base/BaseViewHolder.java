package cn.stzp.framework.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

/**
 * A reusable piece of page (a filter panel, a header...): the constructor inflates
 * {@link #getLayoutId()} into {@link #mView}, binds its views (ButterKnife), then calls initView and
 * initData. {@link #getView()} is what a page adds to its layout.
 */
public abstract class BaseViewHolder {

    protected Context mContext;
    protected View mView;

    public BaseViewHolder(Context context) {
        mContext = context;
        mView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        ButterKnife.bind(this, mView);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initData() {
    }

    public View getView() {
        return mView;
    }
}
