package cn.stzp.framework.base;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.widget.tip.dialog.AppLoadingDialog2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/** View models of the base screens: made from a screen's type argument, and the loading dialog. */
final class ViewModels {

    private ViewModels() {
    }

    /**
     * The view model a screen class names as its type argument (e.g. DepartmentViewModel of
     * {@code DepartmentListFragment extends BaseRvListNoRefreshAndMoreFragment<DepartmentViewModel>}),
     * or null when it names none.
     */
    @SuppressWarnings("unchecked")
    static Class<? extends ViewModel> typeArgument(Class<?> screen) {
        for (Class<?> c = screen; c != null && c != Object.class; c = c.getSuperclass()) {
            Type parent = c.getGenericSuperclass();
            if (!(parent instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) parent).getActualTypeArguments()) {
                if (argument instanceof TypeVariable) {
                    Type[] bounds = ((TypeVariable<?>) argument).getBounds();
                    argument = bounds.length > 0 ? bounds[0] : argument;
                }
                if (argument instanceof ParameterizedType) {
                    argument = ((ParameterizedType) argument).getRawType();
                }
                if (argument instanceof Class && ViewModel.class.isAssignableFrom((Class<?>) argument)
                        && argument != ViewModel.class) {
                    return (Class<? extends ViewModel>) argument;
                }
            }
        }
        return null;
    }

    /** The {@code type} view model kept by {@code owner}; AndroidViewModels get the Application. */
    static <V extends ViewModel> V get(ViewModelStoreOwner owner, Application application, Class<V> type) {
        return new ViewModelProvider(owner.getViewModelStore(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(type);
    }

    /** Shows and hides a loading dialog over {@code activity} as {@code viewModel} asks. */
    static void observeDialog(ViewModel viewModel, LifecycleOwner owner, final DialogHost host) {
        if (!(viewModel instanceof BaseViewModel)) {
            return;
        }
        ((BaseViewModel) viewModel).getDialogActionMutableLiveData().observe(owner, new Observer<BaseViewModel.DialogAction>() {
            @Override
            public void onChanged(BaseViewModel.DialogAction dialogAction) {
                if (dialogAction == null) {
                    return;
                }
                switch (dialogAction) {
                    case SHOW:
                    case SHOW_STICKY:
                        Activity activity = host.dialogActivity();
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        if (host.getLoadingDialog() == null) {
                            AppLoadingDialog2 dialog = new AppLoadingDialog2(activity);
                            // A sticky dialog stays until DISMISS; the plain one closes on a touch outside.
                            dialog.setCanceledOnTouchOutside(dialogAction == BaseViewModel.DialogAction.SHOW);
                            host.setLoadingDialog(dialog);
                        }
                        host.getLoadingDialog().show();
                        break;
                    case DISMISS:
                        if (host.getLoadingDialog() != null) {
                            host.getLoadingDialog().dismiss();
                            host.setLoadingDialog(null);
                        }
                        break;
                }
            }
        });
    }

    /** A screen that keeps the loading dialog in its own field. */
    interface DialogHost {
        Activity dialogActivity();

        AppLoadingDialog2 getLoadingDialog();

        void setLoadingDialog(AppLoadingDialog2 dialog);
    }
}
