/*
 * Plays a horizontal, swipeable series of enterprise videos, one EntVideoDetailFragment per page.
 * Callers start it through show, which puts the video list and the starting index into the intent.
 * initArguments reads them back into mBaseList and mCurrentIndex. initView attaches a
 * VideoPagerAdapter that wraps the shared mVideoFragments list. initData fills that list from
 * mBaseList and jumps to the requested page. A LiveData observer may show a one-time swipe guide,
 * and onDestroy releases every GSY player.
 */
package cn.zennovik.activity.ui.discovery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.discovery.adapter.VideoPagerAdapter;
import cn.zennovik.activity.ui.discovery.bean.EntVideoBaseItem;
import cn.zennovik.activity.ui.discovery.fragment.EntVideoDetailFragment;
import cn.zennovik.activity.ui.discovery.viewmodel.EntVideoViewModel;
import cn.zennovik.activity.view.AppImageGuideDialog;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.BaseViewModelActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * mCurrentIndex and mBaseList come from the launching intent. mVideoFragments is the same list
 * instance the pager adapter holds, so it is filled in place and never replaced.
 */
public class EntVideoDetailListActivity extends BaseViewModelActivity<EntVideoViewModel> {

    public static final String ARGUMENT_CLASS_VIDEO_BASE_LIST = "base_video_list";
    public static final String ARGUMENT_INT_VIDEO_INDEX = "video_index";
    @BindView(R.id.vp_ent_video_video)
    ViewPager2 mVpEntVideoVideo;

    private int mCurrentIndex;
    private List<EntVideoBaseItem> mBaseList = new ArrayList<>();
    private List<Fragment> mVideoFragments = new ArrayList<>();
    private VideoPagerAdapter mVideoAdapter;

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override protected void initTitle() {

    }

    /**
     * Wraps a single video in a one-element list and opens it at index 0. With only one item, the
     * swipe guide observer returns early, so the guide never appears on this path.
     */
    public static void show(Context context, EntVideoBaseItem baseItem) {

        ArrayList<EntVideoBaseItem> list = new ArrayList<>();
        list.add(baseItem);

        show(context, list, 0);
    }

    /**
     * baseList goes in as a parcelable array list, so its elements must be Parcelable.
     * currentIndex should be a valid position in that list.
     */
    public static void show(Context context, ArrayList<EntVideoBaseItem> baseList, int currentIndex) {


        Intent intent = new Intent(context, EntVideoDetailListActivity.class);
        intent.putParcelableArrayListExtra(ARGUMENT_CLASS_VIDEO_BASE_LIST, baseList);
        intent.putExtra(ARGUMENT_INT_VIDEO_INDEX, currentIndex);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

        mVpEntVideoVideo.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Keeps one page on each side alive, so neighbouring video fragments are built ahead of a
        // swipe.
        mVpEntVideoVideo.setOffscreenPageLimit(1);
        // The adapter keeps a reference to mVideoFragments. initData then only appends to that
        // list and notifies, and mVideoAdapter must already exist by the time initData runs.
        mVideoAdapter = new VideoPagerAdapter(this, mVideoFragments);
        mVpEntVideoVideo.setAdapter(mVideoAdapter);

    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);

        // getParcelableArrayList can return null when the extra is absent; the guide observer
        // checks for that case.
        mBaseList = bundle.getParcelableArrayList(ARGUMENT_CLASS_VIDEO_BASE_LIST);
        mCurrentIndex = bundle.getInt(ARGUMENT_INT_VIDEO_INDEX);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getShowEntGuideLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                // The guide only makes sense when there is more than one page to swipe to. A null
                // list or a list of size 0 or 1 shows nothing.
                if (null == mBaseList) {
                    return;
                }

                if (mBaseList.size() <= 1) {
                    return;
                }

                // The flag is written before the dialog is shown, so the guide appears at most
                // once while the stored tip state stays true.
                if (AppConfig.getEntVideoTipState() == false) {

                    AppConfig.setEntVideoTipState(true);
                    AppImageGuideDialog.show(EntVideoDetailListActivity.this,R.drawable.ic_ent_video_guide);
                }
            }
        });
    }

    @Override
    protected void initData() {

        // Fragments are appended to the adapter's list and the adapter is notified, so the pages
        // appear only after this point.
        List<Fragment> fragments = getFragments(mBaseList);
        mVideoFragments.addAll(fragments);
        mVideoAdapter.notifyDataSetChanged();

        // Page 0 is where the pager already starts, so only a positive index needs a jump. The
        // false argument moves there without a smooth-scroll animation. For example, index 3 opens
        // the fourth video directly.
        if (mCurrentIndex > 0) {
            mVpEntVideoVideo.setCurrentItem(mCurrentIndex, false);
        }
    }

    /**
     * Builds one fragment per video. Each bundle carries the item itself, its index i in the list
     * and its video id. For example, the third item gets video_position 2. list must be non-null
     * here.
     */
    private List<Fragment> getFragments(List<EntVideoBaseItem> list) {

        List<Fragment> fragments = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {

            EntVideoBaseItem item = list.get(i);
            Bundle bundle = new Bundle();
            bundle.putParcelable("base_video", item);
            bundle.putInt("video_position", i);
            bundle.putString("video_id", item.getVideoId());
            fragments.add(EntVideoDetailFragment.newInstance(bundle));
        }

        return fragments;
    }

    @Override public void onDestroy() {
        super.onDestroy();

        // Releasing all GSY videos stops any player the page fragments left running once the
        // screen is gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override protected int getLayoutId() {
        return R.layout.ent_video_detail_list_activity;
    }

}
