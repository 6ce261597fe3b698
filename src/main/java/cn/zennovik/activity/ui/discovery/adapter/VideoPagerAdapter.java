/*
 * Serves a caller-built list of fragments to a ViewPager2, one page per list entry, hosted either
 * by a parent fragment or by an activity.
 */
package cn.zennovik.activity.ui.discovery.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoPagerAdapter extends FragmentStateAdapter {

    List<Fragment> mFragmentList = new ArrayList<>();

    public VideoPagerAdapter(@NonNull Fragment fragment, List<Fragment> fragmentList) {
        super(fragment);
        // Holds the caller's list by reference, so the page count follows later changes to that
        // list; the list must not be null.
        mFragmentList = fragmentList;
    }

    public VideoPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        mFragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragmentList.size();
    }
}
