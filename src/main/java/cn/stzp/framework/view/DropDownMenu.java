/*
 * Builds its own structure in the constructor: a 44dp tab row, a 1px divider, and a container
 * taking the rest of the height. The container stacks the layout's children, a dimming mask and a
 * panel holder, in that order. setDropDownMenu pairs tab i with panel i. mCurrentTab records the
 * open tab, or -1 when closed, and switchMenu and closeMenu keep it in step with the tab colours
 * and the visibility of the panel, holder and mask.
 */
package cn.stzp.framework.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter menu: a row of tabs, each opening its panel below the row over a dimmed mask. Tapping
 * the open tab or the mask closes the panel. Children given in the layout sit below the row,
 * under the panel.
 */
public class DropDownMenu extends LinearLayout {

    private static final int COLOR_TAB = Color.parseColor("#333333");
    private static final int COLOR_TAB_OPEN = Color.parseColor("#0378D8");

    private final LinearLayout mTabBar;
    private final FrameLayout mContainer;
    private final View mMask;
    private final FrameLayout mPopupContainer;
    private final List<TextView> mTabs = new ArrayList<>();
    private final List<View> mPopupViews = new ArrayList<>();
    /**
     * -1 means no panel is open; any other value indexes both mTabs and mPopupViews.
     */
    private int mCurrentTab = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTabBar = new LinearLayout(context);
        mTabBar.setOrientation(HORIZONTAL);
        mTabBar.setBackgroundColor(Color.WHITE);
        // super.addView skips the override below, which would otherwise send these views into the
        // container.
        super.addView(mTabBar, -1, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        super.addView(divider, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        mContainer = new FrameLayout(context);
        mMask = new View(context);
        mMask.setBackgroundColor(Color.parseColor("#88000000"));
        mMask.setVisibility(GONE);
        mMask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // The mask fills the container, so it covers the content area below the tab row; the panel
        // holder, added after it, draws above the mask.
        mContainer.addView(mMask, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        mPopupContainer = new FrameLayout(context);
        mPopupContainer.setVisibility(GONE);
        mContainer.addView(mPopupContainer, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        super.addView(mContainer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Layout children go into the area below the tab row, beneath the mask and panels. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Handles calls that arrive before the constructor has assigned the container.
        if (mContainer == null) {
            super.addView(child, index, params);
            return;
        }
        // Inserts just before the mask so content stays under the mask and panels. With the
        // container holding [mask, holder], a first child lands at 0 and a second at 1, after the
        // first. The given layout params are replaced by match-parent ones.
        mContainer.addView(child, mContainer.indexOfChild(mMask),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /** Builds one tab per header, paired by index with the panels. */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews) {
        // The two lists must match in size; nothing is changed when they differ.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tab texts and popup views differ in number");
        }
        // Closing first keeps mCurrentTab from pointing into the lists that are about to be
        // cleared.
        closeMenu();
        mTabBar.removeAllViews();
        mPopupContainer.removeAllViews();
        mTabs.clear();
        mPopupViews.clear();
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setEllipsize(TextUtils.TruncateAt.END);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(COLOR_TAB);
            tab.setPadding(dp(6), 0, dp(6), 0);
            tab.setText(tabTexts.get(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(index);
                }
            });
            mTabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mTabs.add(tab);

            View popup = popupViews.get(i);
            // A view can have only one parent, so a panel still attached elsewhere is detached
            // before being added here.
            if (popup.getParent() instanceof ViewGroup) {
                ((ViewGroup) popup.getParent()).removeView(popup);
            }
            // Panels start hidden; switchMenu shows one at a time.
            popup.setVisibility(GONE);
            mPopupContainer.addView(popup, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            mPopupViews.add(popup);
        }
    }

    /** Sets the text of the tab whose panel is open. */
    public void setTabText(String text) {
        // Does nothing when no panel is open.
        if (mCurrentTab >= 0) {
            mTabs.get(mCurrentTab).setText(text);
        }
    }

    public void setTabText(int index, String text) {
        if (index >= 0 && index < mTabs.size()) {
            mTabs.get(index).setText(text);
        }
    }

    public void setTabGone(int index) {
        if (index >= 0 && index < mTabs.size()) {
            // Hiding the open tab closes its panel too, so no panel stays up without its tab.
            if (index == mCurrentTab) {
                closeMenu();
            }
            mTabs.get(index).setVisibility(GONE);
        }
    }

    public void setTabVisible(int index) {
        if (index >= 0 && index < mTabs.size()) {
            mTabs.get(index).setVisibility(VISIBLE);
        }
    }

    public boolean isShowing() {
        return mCurrentTab >= 0;
    }

    public void closeMenu() {
        if (mCurrentTab >= 0) {
            mTabs.get(mCurrentTab).setTextColor(COLOR_TAB);
            mPopupViews.get(mCurrentTab).setVisibility(GONE);
        }
        mCurrentTab = -1;
        mPopupContainer.setVisibility(GONE);
        mMask.setVisibility(GONE);
    }

    private void switchMenu(int index) {
        // Tapping the open tab closes it; any other tab closes the current panel before opening
        // its own, so at most one panel is visible.
        if (index == mCurrentTab) {
            closeMenu();
            return;
        }
        closeMenu();
        mCurrentTab = index;
        mTabs.get(index).setTextColor(COLOR_TAB_OPEN);
        mPopupViews.get(index).setVisibility(VISIBLE);
        mPopupContainer.setVisibility(VISIBLE);
        mMask.setVisibility(VISIBLE);
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel: 44dp at density 2.625 is 115.5 + 0.5, giving 116px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
