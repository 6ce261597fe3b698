package cn.stzp.framework.base.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a list of pages, each a fragment class with its arguments and title.
 * Only the page shown is resumed; {@link #getCurFragment()} is that page.
 */
public class BaseViewPagerFragmentAdapter extends FragmentPagerAdapter {

    private final Context mContext;
    private final FragmentManager mFragmentManager;
    private final List<FragmentPageInfo> mPages;
    private Fragment mCurFragment;

    public BaseViewPagerFragmentAdapter(Context context, FragmentManager fragmentManager, List<FragmentPageInfo> pages) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
        mFragmentManager = fragmentManager;
        mPages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        FragmentPageInfo page = mPages.get(position);
        Fragment fragment = mFragmentManager.getFragmentFactory()
                .instantiate(mContext.getClassLoader(), page.mClass.getName());
        fragment.setArguments(page.mArgs);
        return fragment;
    }

    @Override
    public int getCount() {
        return mPages.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mPages.get(position).mTitle;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        mCurFragment = (Fragment) object;
    }

    /** The page shown now, or null before the pager has shown one. */
    public Fragment getCurFragment() {
        return mCurFragment;
    }

    /**
     * One page: its tab title, a name for it (the fragment class's simple name by convention), the
     * fragment class and its arguments (may be null).
     */
    public static class FragmentPageInfo {
        final String mTitle;
        final Class<? extends Fragment> mClass;
        final Bundle mArgs;

        public FragmentPageInfo(String title, String name, Class<? extends Fragment> clazz, Bundle args) {
            mTitle = title;
            mClass = clazz;
            mArgs = args;
        }
    }
}
