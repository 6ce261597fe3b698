package cn.stzp.framework.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

/**
 * Detail activity with a view model: after the lifecycle hooks it asks for its content once
 * ({@link #getContentData()}).
 */
public abstract class BaseDetailViewModelActivity<T extends ViewModel> extends BaseViewModelActivity<T> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getContentData();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    /** Requests the page's content. */
    protected void getContentData() {
    }
}
