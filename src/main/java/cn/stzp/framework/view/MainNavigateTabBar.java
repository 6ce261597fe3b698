/*
 * Builds a row of equal-width tab cells and switches fragments in a host container as tabs are
 * chosen. addTab creates each cell (icon, label, hidden badge) and records it in mTabs. A tap
 * calls setCurrentSelectedTab, which hides the other tabs' fragments and shows or creates the
 * chosen one under a tag derived from its id. It then marks the selected cell and notifies the
 * listener. Fragment work happens only after setFrameLayoutId has been called and a
 * FragmentActivity is found by unwrapping the view's context.
 */
package cn.stzp.framework.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom bar of the main screen. Each tab has an app tab code, a cell (icon, text, count badge)
 * and a fragment class; selecting a tab shows its fragment in the container and hides the others.
 * Selecting the current tab again tells its fragment through OnTabReselectListener and
 * OnRefreshListener.
 */
public class MainNavigateTabBar extends LinearLayout {

    /** Told of each selection that changes the current tab. */
    public interface OnTabSelectedListener {
        void onTabSelected(int tabId);
    }

    /** Implemented by a tab fragment that reacts to its tab being tapped again. */
    public interface OnTabReselectListener {
        void onTabReselect();
    }

    /** Implemented by a tab fragment that reloads when its tab is tapped again. */
    public interface OnRefreshListener {
        void onTabRefresh();
    }

    /**
     * A fragment's tag is this prefix plus its tab id, which lets selection and getFragment find
     * fragments the FragmentManager already holds.
     */
    private static final String TAG_PREFIX = "main_tab_";

    /**
     * Per-tab record. The id is the caller's tab code, and findTab returns the first record with a
     * matching id.
     */
    private static class Tab {
        int id;
        Class<? extends Fragment> fragmentClass;
        View cell;
        MsgView badge;
    }

    private final List<Tab> mTabs = new ArrayList<>();
    private int mContainerId = View.NO_ID;
    /**
     * -1 marks "nothing selected yet", so the first real selection takes the switching path rather
     * than the reselect path.
     */
    private int mCurrentTabId = -1;
    private OnTabSelectedListener mOnTabSelectedListener;

    public MainNavigateTabBar(Context context) {
        this(context, null);
    }

    public MainNavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setFrameLayoutId(int containerId) {
        mContainerId = containerId;
    }

    public void addTab(int tabId, Class<? extends Fragment> fragmentClass, String text, int iconRes) {
        final Tab tab = new Tab();
        tab.id = tabId;
        tab.fragmentClass = fragmentClass;

        FrameLayout cell = new FrameLayout(getContext());
        cell.setId(View.generateViewId());
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);
        // Duplicating the parent state passes the cell's selected flag down to the icon and label,
        // so the label's colour list follows setSelected on the cell.
        content.setDuplicateParentStateEnabled(true);
        ImageView icon = new ImageView(getContext());
        icon.setDuplicateParentStateEnabled(true);
        // An icon resource of 0 leaves the icon empty, but the icon still keeps its 24dp slot.
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        }
        content.addView(icon, new LayoutParams(dp(24), dp(24)));
        TextView label = new TextView(getContext());
        label.setDuplicateParentStateEnabled(true);
        label.setText(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // The first matching state set wins, so the selected colour must come before the empty
        // fallback set.
        label.setTextColor(new android.content.res.ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{Color.parseColor("#0378D8"), Color.parseColor("#666666")}));
        content.addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        cell.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        MsgView badge = new MsgView(getContext());
        // The badge stays hidden until setTabBadge is given a positive count.
        badge.setVisibility(GONE);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // The badge is anchored at top centre, then shifted 22dp right and 2dp down so it sits
        // beside the icon's upper edge.
        badgeParams.leftMargin = dp(22);
        badgeParams.topMargin = dp(2);
        cell.addView(badge, badgeParams);
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentSelectedTab(tab.id);
            }
        });
        tab.cell = cell;
        tab.badge = badge;
        mTabs.add(tab);
        // Zero width with weight 1 splits the bar evenly among all added tabs.
        addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void setCurrentSelectedTab(int tabId) {
        // An unknown id is ignored: the selection does not change and no listener is notified.
        Tab tab = findTab(tabId);
        if (tab == null) {
            return;
        }
        FragmentManager fm = fragmentManager();
        // Reselecting runs no transaction. The fragment is told through whichever of the two
        // interfaces it implements, possibly both, and OnTabSelectedListener is not called.
        if (tabId == mCurrentTabId) {
            Fragment current = getFragment(tabId);
            if (current instanceof OnTabReselectListener) {
                ((OnTabReselectListener) current).onTabReselect();
            }
            if (current instanceof OnRefreshListener) {
                ((OnRefreshListener) current).onTabRefresh();
            }
            return;
        }
        // Without a FragmentActivity or a container id, only the selection state and the listener
        // below are updated.
        if (fm != null && mContainerId != View.NO_ID) {
            FragmentTransaction transaction = fm.beginTransaction();
            for (Tab other : mTabs) {
                Fragment fragment = fm.findFragmentByTag(TAG_PREFIX + other.id);
                // Fragments are hidden rather than removed, which keeps each fragment and its
                // views alive between switches.
                if (other != tab && fragment != null && !fragment.isHidden()) {
                    transaction.hide(fragment);
                }
            }
            Fragment fragment = fm.findFragmentByTag(TAG_PREFIX + tabId);
            if (fragment == null) {
                // The fragment is created through the FragmentFactory on first selection. The
                // default factory needs a public no-argument constructor on the fragment class.
                fragment = fm.getFragmentFactory().instantiate(getContext().getClassLoader(),
                        tab.fragmentClass.getName());
                transaction.add(mContainerId, fragment, TAG_PREFIX + tabId);
            } else {
                transaction.show(fragment);
            }
            // commitAllowingStateLoss avoids an exception when selecting after the state has been
            // saved. executePendingTransactions makes the fragment present immediately, so
            // getFragment already finds it when the listener below runs.
            transaction.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        mCurrentTabId = tabId;
        for (Tab other : mTabs) {
            other.cell.setSelected(other == tab);
        }
        if (mOnTabSelectedListener != null) {
            mOnTabSelectedListener.onTabSelected(tabId);
        }
    }

    public int getCurrentSelectedTab() {
        return mCurrentTabId;
    }

    public Fragment getFragment(int tabId) {
        FragmentManager fm = fragmentManager();
        // Returns null before a tab's first selection, or when no FragmentActivity is reachable.
        return fm == null ? null : fm.findFragmentByTag(TAG_PREFIX + tabId);
    }

    public View getTabView(int tabId) {
        Tab tab = findTab(tabId);
        return tab == null ? null : tab.cell;
    }

    /** Shows count on the tab's badge; 0 or less hides it, more than 99 shows "99+". */
    public void setTabBadge(int tabId, int count) {
        Tab tab = findTab(tabId);
        if (tab == null) {
            return;
        }
        tab.badge.setVisibility(count > 0 ? VISIBLE : GONE);
        tab.badge.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mOnTabSelectedListener = listener;
    }

    private Tab findTab(int tabId) {
        for (Tab tab : mTabs) {
            if (tab.id == tabId) {
                return tab;
            }
        }
        return null;
    }

    /**
     * A view's context may be a wrapper around the activity, so this walks base contexts until it
     * reaches a FragmentActivity. It returns null if the chain ends without one.
     */
    private FragmentManager fragmentManager() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return ((FragmentActivity) context).getSupportFragmentManager();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Rounds to the nearest pixel. For example, at density 1.75, dp(2) is 3.5, plus 0.5, which
     * casts to 4.
     */
    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
