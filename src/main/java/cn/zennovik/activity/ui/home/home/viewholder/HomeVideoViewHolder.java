/*
 * Shows one video at a time out of a list in a single-item RecyclerView. A "change" button steps
 * to the next video, and a "more" button opens the main screen. mPosition is a running counter:
 * each initData shows the item at mPosition modulo the list size, then advances it. Only the first
 * non-empty fill of this holder picks a random start. Before each swap, every GSY video player is
 * released.
 */
package cn.zennovik.activity.ui.home.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.discovery.activity.EntVideoDetailListActivity;
import cn.zennovik.activity.ui.discovery.bean.EntVideoBaseItem;
import cn.zennovik.activity.ui.discovery.bean.EntVideoItem;
import cn.zennovik.activity.ui.home.home.adapter.HomeVideoAdapter;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.stzp.framework.base.BaseViewHolder;
import cn.stzp.framework.utils.AppCollectionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.Random;

public class HomeVideoViewHolder extends BaseViewHolder {
    public static String TAG = HomeVideoViewHolder.class.getCanonicalName();
    @BindView(R.id.ll_action_change_video_info)
    RoundTextView mLLActionChangeVideoInfo;
    @BindView(R.id.rv_home_video)
    RecyclerView mRvHomeVideo;
    @BindView(R.id.ll_home_video_wrapper)
    LinearLayout mLLHomeVideoWrapper;
    @BindView(R.id.ll_action_more_video_info)
    RoundTextView mLLActionMoreVideoInfo;
    /**
     * Full list the single shown item is taken from. It is replaced, not copied, by
     * setEntVideoItems.
     */
    ArrayList<EntVideoItem> mEntVideoItems;
    /**
     * Next item to show, taken modulo the list size. It is reset to 0 by each setEntVideoItems.
     */
    int mPosition = 0;
    /**
     * Cleared on the first non-empty initData, so only that call picks a random start. Later lists
     * start at index 0.
     */
    boolean mIsFirst = true;
    private HomeVideoAdapter mHomeVideoAdapter;

    public HomeVideoViewHolder(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // Each tap shows the next video in the list by rerunning initData.
        mLLActionChangeVideoInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        // The adapter starts with no data. initData always hands it a new one-item list.
        mHomeVideoAdapter = new HomeVideoAdapter(null);
        mRvHomeVideo.setLayoutManager(new LinearLayoutManager(mContext));
        mRvHomeVideo.setAdapter(mHomeVideoAdapter);
        mHomeVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is read back from the adapter's data, which only ever holds the
                // one current video.
                EntVideoItem entVideoItem = (EntVideoItem) adapter.getData().get(position);
                EntVideoBaseItem entVideoBaseItem = new EntVideoBaseItem(entVideoItem.getID());
                EntVideoDetailListActivity.show(mContext, entVideoBaseItem);
            }
        });
        mLLActionMoreVideoInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.show(mContext, 7);
            }
        });
    }

    /**
     * Resetting mPosition before initData makes a new list start from its first item, unless this
     * is the first fill, where a random start applies.
     */
    public void setEntVideoItems(ArrayList<EntVideoItem> entVideoItems) {
        mPosition = 0;
        mEntVideoItems = entVideoItems;
        initData();
    }

    public void setFocusable(boolean isTrue) {
        mRvHomeVideo.setFocusable(isTrue);
    }


    @Override
    protected void initData() {
        super.initData();
        // Any playing video is stopped and released before the shown item changes, so the old
        // player does not keep running.
        GSYVideoManager.releaseAllVideos();
        if (!AppCollectionHelper.isEmpty(mEntVideoItems)) {
            if (mIsFirst) {
                mIsFirst = false;
                Random random = new Random();
                // Example: with 3 items and a random value of 2, item 2 is shown and mPosition
                // becomes 3. The next tap shows 3 % 3 = item 0.
                mPosition = random.nextInt(mEntVideoItems.size());
            }
            int index = mPosition % mEntVideoItems.size();
            EntVideoItem entVideoItem = mEntVideoItems.get(index);
            ArrayList<EntVideoItem> entVideoItems = new ArrayList<>();
            entVideoItems.add(entVideoItem);

            mHomeVideoAdapter.setNewData(entVideoItems);
            mLLHomeVideoWrapper.setVisibility(View.VISIBLE);
            mPosition++;
            // With a single video there is nothing to change to, so the button is hidden.
            if (mEntVideoItems.size() < 2) {
                mLLActionChangeVideoInfo.setVisibility(View.GONE);
            } else {
                mLLActionChangeVideoInfo.setVisibility(View.VISIBLE);
            }
        } else {
            // With no videos, the video area is hidden while the change button is set visible.
            mLLActionChangeVideoInfo.setVisibility(View.VISIBLE);
            mLLHomeVideoWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the current item without changing which video is shown.
     */
    public void notifyDataSetChanged() {
        mHomeVideoAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_video_view;
    }

}
