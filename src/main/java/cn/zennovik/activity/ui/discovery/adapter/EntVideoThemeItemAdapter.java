/*
 * Renders each theme block as a titled section holding its own two-column grid of videos. On every
 * bind the row creates a new layout manager and a new EntVideoThemeVideoItemAdapter filled with
 * the block's videos. Tapping a video converts the whole block into EntVideoBaseItem ids and opens
 * EntVideoDetailListActivity at the tapped position, so the user can swipe through that block.
 */
package cn.zennovik.activity.ui.discovery.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.discovery.activity.EntVideoDetailListActivity;
import cn.zennovik.activity.ui.discovery.bean.EntVideoBaseItem;
import cn.zennovik.activity.ui.discovery.bean.EntVideoTheme;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.GridSpacingDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class EntVideoThemeItemAdapter extends BaseQuickAdapter<EntVideoTheme.BlocksBean, BaseViewHolder> {

    public EntVideoThemeItemAdapter() {
        super(R.layout.ent_video_theme_layout_tiem);
    }

    @Override protected void convert(BaseViewHolder helper, EntVideoTheme.BlocksBean item) {

        helper.setText(R.id.tv_ent_video_title, item.getBlockName());

        RecyclerView mRvEntThemeVideo = helper.getView(R.id.rv_ent_theme_video);

        // Turning off nested scrolling lets the inner grid scroll with the outer list rather than
        // on its own.
        mRvEntThemeVideo.setNestedScrollingEnabled(false);
        mRvEntThemeVideo.setFocusableInTouchMode(false);
        mRvEntThemeVideo.requestFocus();

        GridLayoutManager lm = new GridLayoutManager(mContext, 2);
        // Recycled rows keep their decorations. The count check stops each rebind from adding
        // another spacing decoration, which would widen the gaps every time.
        if (mRvEntThemeVideo.getItemDecorationCount() == 0) {
            mRvEntThemeVideo.addItemDecoration(new GridSpacingDecoration(UIHelper.dpToPx(mContext, 6), UIHelper.dpToPx(mContext, 10)));
        }
        mRvEntThemeVideo.setLayoutManager(lm);

        EntVideoThemeVideoItemAdapter adapter = new EntVideoThemeVideoItemAdapter();
        mRvEntThemeVideo.setAdapter(adapter);

        adapter.setNewData(item.getVideos());

        // Inside the listener, adapter is the inner grid adapter, so getData returns this block's
        // VideosBean items.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ArrayList<EntVideoBaseItem> list = new ArrayList<>();
                // Builds the swipe list from every video of the block, in order. For example,
                // tapping the third of four videos passes a four-item list with position 2. Each
                // numeric video id is turned into a string with String.valueOf.
                for (int i = 0; i < item.getVideos().size(); i++) {

                    EntVideoTheme.BlocksBean.VideosBean videosBean = (EntVideoTheme.BlocksBean.VideosBean) adapter.getData().get(i);
                    EntVideoBaseItem entVideoBaseItem = new EntVideoBaseItem(String.valueOf(videosBean.getVideoID()));
                    list.add(entVideoBaseItem);
                }



                EntVideoDetailListActivity.show(mContext, list,position);
            }
        });
    }
}
