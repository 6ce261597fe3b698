package cn.stzp.framework.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import butterknife.ButterKnife;

/**
 * Bottom sheet page with a view model ({@link #mViewModel}, named by the type argument). Its view
 * {@link #mRoot} is the layout of {@link #getLayoutId()}, bound with ButterKnife; the hooks then run
 * as on the other base pages: initArguments, initView, initLifeCycles, initData. A sheet whose
 * {@link #isFixHeight()} is above 0 opens fully at that height.
 */
public abstract class BaseBottomSheetDialogFragment<T extends ViewModel> extends BottomSheetDialogFragment {

    protected T mViewModel;
    protected View mRoot;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<? extends ViewModel> type = ViewModels.typeArgument(getClass());
        if (type != null) {
            mViewModel = (T) ViewModels.get(this, requireActivity().getApplication(), type);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mRoot);
        return mRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initArguments(getArguments() != null ? getArguments() : new Bundle());
        initView();
        initLifeCycles(getLifecycle());
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        int height = isFixHeight();
        View sheet = mRoot != null ? (View) mRoot.getParent() : null;
        if (height > 0 && sheet != null) {
            ViewGroup.LayoutParams params = sheet.getLayoutParams();
            params.height = height;
            sheet.setLayoutParams(params);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
            behavior.setPeekHeight(height);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    protected abstract int getLayoutId();

    /** Height of the sheet in pixels; 0 lets it wrap its content. */
    protected int isFixHeight() {
        return 0;
    }

    protected void initArguments(Bundle bundle) {
    }

    protected void initView() {
    }

    protected void initLifeCycles(Lifecycle lifecycle) {
    }

    protected void initData() {
    }

    /** Requests the sheet's content. */
    protected void getContentData() {
    }
}
