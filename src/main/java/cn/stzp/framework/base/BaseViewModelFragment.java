package cn.stzp.framework.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.tip.dialog.AppLoadingDialog2;

/**
 * Fragment page with a view model: {@link #mViewModel} is the view model named by the type
 * argument, kept by this fragment or, when {@link #bindContext()} names the host activity's class,
 * shared with the activity. The view model's dialog actions show and hide
 * {@link #mAppLoadingDialog2}, and its error messages are shown as toasts.
 */
public abstract class BaseViewModelFragment<T extends ViewModel> extends BaseTitleFragment {

    protected T mViewModel;
    protected AppLoadingDialog2 mAppLoadingDialog2;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<? extends ViewModel> type = ViewModels.typeArgument(getClass());
        if (type != null) {
            mViewModel = (T) ViewModels.get(viewModelOwner(), requireActivity().getApplication(), type);
        }
    }

    @Override
    void onPageCreated() {
        super.onPageCreated();
        observeBase(mViewModel);
    }

    /**
     * Which screen keeps the view model: the fragment's class by default; the host activity's
     * class shares the view model with the activity and its other fragments.
     */
    public Class<? extends LifecycleOwner> bindContext() {
        return getClass();
    }

    /** A further view model of {@code type}, kept like {@link #mViewModel}, with its loading dialog shown by this page. */
    protected <V extends ViewModel> V addViewModel(Class<V> type) {
        V viewModel = ViewModels.get(viewModelOwner(), requireActivity().getApplication(), type);
        observeBase(viewModel);
        return viewModel;
    }

    /** The view model of {@code type} kept by the host activity, shared with its other pages. */
    protected <V extends ViewModel> V addViewModelInstance(Class<V> type) {
        return ViewModels.get(requireActivity(), requireActivity().getApplication(), type);
    }

    @Override
    protected void initView() {
    }

    private ViewModelStoreOwner viewModelOwner() {
        Class<? extends LifecycleOwner> context = bindContext();
        if (context != null && FragmentActivity.class.isAssignableFrom(context)) {
            return requireActivity();
        }
        return this;
    }

    private void observeBase(ViewModel viewModel) {
        ViewModels.observeDialog(viewModel, getViewLifecycleOwner(), new ViewModels.DialogHost() {
            @Override
            public Activity dialogActivity() {
                return getActivity();
            }

            @Override
            public AppLoadingDialog2 getLoadingDialog() {
                return mAppLoadingDialog2;
            }

            @Override
            public void setLoadingDialog(AppLoadingDialog2 dialog) {
                mAppLoadingDialog2 = dialog;
            }
        });
        if (viewModel instanceof BaseListViewModel) {
            ((BaseListViewModel) viewModel).getErrorMessageLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(String message) {
                    if (!AppTextHelper.isEmpty(message)) {
                        AppToastHelper.error(message);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        if (mAppLoadingDialog2 != null) {
            mAppLoadingDialog2.dismiss();
            mAppLoadingDialog2 = null;
        }
        super.onDestroy();
    }
}
