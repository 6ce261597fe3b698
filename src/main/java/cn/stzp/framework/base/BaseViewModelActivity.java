package cn.stzp.framework.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

/**
 * Activity with a view model: {@link #mViewModel} is the view model named by the type argument,
 * made before the lifecycle hooks run.
 */
public abstract class BaseViewModelActivity<T extends ViewModel> extends BaseActivity {

    protected T mViewModel;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Class<? extends ViewModel> type = ViewModels.typeArgument(getClass());
        if (type != null) {
            mViewModel = (T) ViewModels.get(this, getApplication(), type);
        }
        super.onCreate(savedInstanceState);
    }
}
