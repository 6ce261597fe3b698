/*
 * Feeds a ViewPager2 with one play fragment per ExploreShopData.Video in mVideoList. The page
 * count is the list size, and each page is built on demand from the video at its index. Callers
 * fill the list with setVideoList or addVideoList, and must then tell the adapter that the data
 * changed, because neither method does.
 */
package cn.zennovik.activity.ui.discovery.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.zennovik.activity.ui.discovery.bean.ExploreShopData;
import cn.zennovik.activity.ui.discovery.fragment.ExploreShopPlayItemFragment;

import java.util.ArrayList;

public class ExploreShopVideoPagerAdapter extends FragmentStateAdapter {
    /**
     * Starts empty, so getItemCount returns 0 before any list is set; it must never be set to
     * null.
     */
    ArrayList<ExploreShopData.Video> mVideoList = new ArrayList<>();

    public ExploreShopVideoPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void setVideoList(ArrayList<ExploreShopData.Video> list) {
        // Keeps the caller's list itself, so later addVideoList calls also grow that caller's
        // list.
        this.mVideoList = list;
    }

    public void addVideoList(ArrayList<ExploreShopData.Video> list) {
        mVideoList.addAll(list);
    }

    public ArrayList<ExploreShopData.Video> getVideoList() {
        return mVideoList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        ExploreShopData.Video bean = mVideoList.get(position);
        Bundle arguments = new Bundle();
        // The page index goes to the fragment under the key video_position, and the video object
        // is handed over directly.
        arguments.putInt("video_position", position);
        ExploreShopPlayItemFragment itemFragment = ExploreShopPlayItemFragment.newInstance(arguments);
        itemFragment.setVideo(bean);
        return itemFragment;
    }

    @Override
    public int getItemCount() {
        return mVideoList.size();
    }
}
