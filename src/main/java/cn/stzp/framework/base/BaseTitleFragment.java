package cn.stzp.framework.base;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import cn.stzp.framework.utils.UIHelper;
import cn.zennovik.activity.R;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Fragment page made of a title bar (layout {@link #getTitleId()}, none for 0) over its content
 * (layout {@link #getContentLayoutId()}). Its views are bound (ButterKnife) on the whole page; the
 * title bar's views are {@link #mRvActivityTitle}, {@link #mIvLeftBack}, {@link #mTitle} and
 * {@link #mRightTitle}, looked up by id in the page, so a content layout may bring its own bar.
 * Once the view exists the hooks run in this order: initTitleBar, initArguments (the fragment's
 * arguments, also in {@link #mBundle}), initView, initLifeCycles, initData.
 */
public abstract class BaseTitleFragment extends Fragment implements AppTurnBackHelper.OnTurnBack {

    protected Fragment mFragment;
    /** The fragment's arguments; an empty bundle when there are none. */
    protected Bundle mBundle;
    /** The whole page: title bar and content. */
    protected View mRoot;
    protected RelativeLayout mRvActivityTitle;
    protected ImageView mIvLeftBack;
    protected TextView mTitle;
    protected TextView mRightTitle;
    /** The bar inflated from getTitleId(), or null. */
    private View mTitleView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragment = this;
        mBundle = getArguments() != null ? getArguments() : new Bundle();
        if (isNeedEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(getPageLayoutId(), container, false);
        ViewGroup titleContainer = mRoot.findViewById(R.id.fw_base_title_container);
        int titleId = getTitleId();
        if (titleId != 0) {
            mTitleView = inflater.inflate(titleId, titleContainer, false);
            titleContainer.addView(mTitleView);
        } else {
            mTitleView = null;
            titleContainer.setVisibility(View.GONE);
        }
        int contentId = getContentLayoutId();
        if (contentId != 0) {
            inflater.inflate(contentId, (ViewGroup) mRoot.findViewById(R.id.fw_base_content_container), true);
        }
        mRvActivityTitle = mRoot.findViewById(R.id.rv_activity_title);
        mIvLeftBack = mRoot.findViewById(R.id.iv_activity_left_back);
        mTitle = mRoot.findViewById(R.id.tv_activity_title);
        mRightTitle = mRoot.findViewById(R.id.tv_right_title);
        ButterKnife.bind(this, mRoot);
        onPageCreated();
        return mRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitleBar(mTitleView != null ? mTitleView : mRoot);
        initArguments(mBundle);
        initView();
        initLifeCycles(getLifecycle());
        initData();
        onPageReady();
    }

    /** Layout of the page frame holding the title and the content. */
    int getPageLayoutId() {
        return R.layout.fw_base_title_fragment;
    }

    /** The page's views exist and are bound; the hooks have not run yet. */
    void onPageCreated() {
    }

    /** The hooks have run. */
    void onPageReady() {
    }

    protected abstract int getContentLayoutId();

    /**
     * Title bar layout; 0 for none. By default a white bar when {@link #titleThemeDark()} (dark
     * text, for dark status bar icons), else a coloured bar with white text.
     */
    protected int getTitleId() {
        return titleThemeDark() ? R.layout.app_base_title_white_full : R.layout.app_base_title_full;
    }

    /** Whether the default title bar is the light one with dark text. */
    protected boolean titleThemeDark() {
        return false;
    }

    /**
     * Sets up the title bar: the back icon closes the page (unless onTurnBack answers CANCEL), the
     * title shows the activity's label if it has one, a "_full" bar leaves room for a status bar
     * the page is laid out under.
     */
    protected void initTitleBar(View titleView) {
        if (mIvLeftBack != null) {
            mIvLeftBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE && getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }
        if (mTitle != null) {
            CharSequence label = activityLabel();
            if (label != null) {
                mTitle.setText(label);
            }
        }
        View statusSpace = mRoot.findViewById(R.id.fw_title_status_space);
        if (statusSpace != null && getActivity() != null && (getActivity().getWindow().getDecorView()
                .getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0) {
            ViewGroup.LayoutParams params = statusSpace.getLayoutParams();
            params.height = UIHelper.getStatusBarHeight(getContext());
            statusSpace.setLayoutParams(params);
        }
    }

    protected void initArguments(Bundle bundle) {
    }

    protected abstract void initView();

    protected void initLifeCycles(Lifecycle lifecycle) {
    }

    protected void initData() {
    }

    /** Whether the fragment receives EventBus events (its @Subscribe methods) while it lives. */
    protected boolean isNeedEventBus() {
        return false;
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        return AppTurnBackHelper.BackPress.CLOSE;
    }

    /** The view with {@code id} in the page. */
    protected <V extends View> V $(int id) {
        return mRoot.findViewById(id);
    }

    @Override
    public void onDestroy() {
        if (isNeedEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** The first view in {@code root} with {@code id}, else the first of {@code type}. */
    static <V extends View> V find(View root, int id, Class<V> type) {
        View byId = root.findViewById(id);
        if (type.isInstance(byId)) {
            return type.cast(byId);
        }
        return findByType(root, type);
    }

    private static <V extends View> V findByType(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = findByType(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The label the manifest gives the host activity, or null when it gives none. */
    private CharSequence activityLabel() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        try {
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
            if (info.labelRes != 0 || info.nonLocalizedLabel != null) {
                return activity.getTitle();
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return null;
    }
}
