package cn.stzp.framework.base;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import cn.stzp.framework.utils.SystemBarHelper;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base of the app's activities. onCreate sets the layout of {@link #getLayoutId()}, binds its
 * views (ButterKnife), applies the status bar style of {@link #initStatusBar()}, then calls
 * initArguments (the intent's extras, also in {@link #mBundle}), initTitle, initView,
 * initLifeCycles and initData. A back press closes the activity unless {@link #onTurnBack()} (by
 * default: the base fragments shown) answers CANCEL.
 */
public abstract class BaseActivity extends AppCompatActivity implements AppTurnBackHelper.OnTurnBack {

    /**
     * How the status bar looks. FULL*: the page is laid out under a transparent status bar (the
     * "_full" title bars leave room for it); TRANSPARENT*: the page starts below a transparent
     * status bar. *DARK: dark icons, for light pages. CLOSE: the theme's status bar.
     */
    public enum StatusBarStyle {
        FULL,
        FULLDARK,
        TRANSPARENT,
        TRANSPARENTDARK,
        CLOSE
    }

    protected AppCompatActivity mActivity;
    /** The intent's extras; an empty bundle when there are none. */
    protected Bundle mBundle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        Bundle extras = getIntent().getExtras();
        mBundle = extras != null ? extras : new Bundle();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        applyStatusBarStyle(initStatusBar());
        if (isNeedEventBus()) {
            EventBus.getDefault().register(this);
        }
        initArguments(mBundle);
        initTitle();
        initView();
        initLifeCycles(getLifecycle());
        initData();
    }

    protected abstract int getLayoutId();

    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULL;
    }

    protected void initArguments(Bundle bundle) {
    }

    protected abstract void initTitle();

    protected abstract void initView();

    protected void initLifeCycles(Lifecycle lifecycle) {
    }

    protected abstract void initData();

    /** Whether the activity receives EventBus events (its @Subscribe methods) while it lives. */
    protected boolean isNeedEventBus() {
        return false;
    }

    /** Shows {@code fragment} in the container {@code containerId}, in place of the one there. */
    protected void replaceFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        return AppTurnBackHelper.turnBack(getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (isNeedEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void applyStatusBarStyle(StatusBarStyle style) {
        if (style == null) {
            return;
        }
        switch (style) {
            case FULL:
                SystemBarHelper.immersiveStatusBar(this, 0f);
                SystemBarHelper.setStatusBarLightMode(this);
                break;
            case FULLDARK:
                SystemBarHelper.immersiveStatusBar(this, 0f);
                SystemBarHelper.setStatusBarDarkMode(this);
                break;
            case TRANSPARENT:
                SystemBarHelper.tintStatusBar(this, Color.TRANSPARENT, 0f);
                SystemBarHelper.setStatusBarLightMode(this);
                break;
            case TRANSPARENTDARK:
                SystemBarHelper.tintStatusBar(this, Color.TRANSPARENT, 0f);
                SystemBarHelper.setStatusBarDarkMode(this);
                break;
            case CLOSE:
            default:
                break;
        }
    }
}
