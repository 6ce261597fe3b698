/*
 * Frame layout showing a paged grid of default picture items with a page indicator. Only one item
 * can be selected at a time, and its original image URL is reported to a listener. initView
 * inflates the layout, puts a PagerGridLayoutManager, adapter and snap helper on the RecyclerView,
 * and keeps the indicator hidden until the layout manager reports a page count. Selection state is
 * held both in each bean's select flag and in the field pos, which setData resets to -1 when a new
 * list replaces the old one.
 */
package cn.zennovik.activity.ui.attracttalent.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.attracttalent.adapter.DefaultAdPicAdapter;
import cn.zennovik.activity.ui.attracttalent.bean.DefalutAdPicBean;
import cn.stzp.framework.widget.indicator.FlycoPageIndicaor;
import cn.stzp.framework.widget.recycler.PagerGridLayoutManager;
import cn.stzp.framework.widget.recycler.PagerGridSnapHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class DefaultADPicView extends FrameLayout {


    RecyclerView mRvDefaultAd;
    FlycoPageIndicaor mllDefaultAdIndicaor;

    private PagerGridLayoutManager layoutManager;
    private DefaultAdPicAdapter mAdPicAdapter;

    public DefaultADPicView(Context context) {
        // Delegates to the two-argument constructor, so initView also runs for instances created
        // in code.
        this(context,null);
    }
    public interface OnItemSelectListener{
        void onSelect(String imgUrl);
    }

    private OnItemSelectListener onItemSelectListener;

    public DefaultADPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }
    protected void initView() {
        inflate(getContext(), R.layout.bidding_show_default_pic_layout,this);
        mRvDefaultAd = (RecyclerView) findViewById(R.id.rv_default_ad);
        layoutManager = new PagerGridLayoutManager(
                5, 2,
                1);
        mRvDefaultAd.setLayoutManager(layoutManager);

        mAdPicAdapter = new DefaultAdPicAdapter();
        mRvDefaultAd.setAdapter(mAdPicAdapter);
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(mRvDefaultAd);

        mllDefaultAdIndicaor = (FlycoPageIndicaor) findViewById(R.id.ll_default_ad_indicaor);
        // The indicator starts hidden and only appears once onPageSizeChanged supplies a count.
        mllDefaultAdIndicaor.setIsSnap(true).setVisibility(GONE);


        // This must run after the layout manager, adapter and indicator exist, because the
        // listeners use all three.
        initListener();
    }
    //保存上一个状态选中
    int pos=-1;
    /**
     * Links page changes to the indicator, and item taps to the single selection and the outward
     * listener.
     */
    private void initListener() {
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {
                // Shown here because initView hides the indicator until the page count is known.
                mllDefaultAdIndicaor.setVisibility(VISIBLE);
                mllDefaultAdIndicaor.setCount(pageSize);
            }

            @Override
            public void onPageSelect(int pageIndex) {
                mllDefaultAdIndicaor.onPageSelected(pageIndex);
            }
        });

        mAdPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the previously selected bean first, so at most one bean stays flagged.
                // For example, with pos 2 and a tap at 5, bean 2 is unflagged, pos becomes 5 and
                // bean 5 is flagged. -1 means nothing is selected yet.
                if(pos!=-1){
                    DefalutAdPicBean bean= (DefalutAdPicBean) adapter.getData().get(pos);
                    bean.setSelect(false);
                }
                pos=position;
                DefalutAdPicBean defalutAdPicBean = (DefalutAdPicBean) adapter.getData().get(pos);
                defalutAdPicBean.setSelect(true);
                // Refreshes the whole list so both the old and the new item redraw with their
                // flags.
                mAdPicAdapter.notifyDataSetChanged();

                if(onItemSelectListener!=null){
                    // Reports the bean's original image URL, not the position.
                    onItemSelectListener.onSelect(defalutAdPicBean.getOriginalImg());
                }
            }
        });
    }
    public void setData(List<DefalutAdPicBean> data){
        // Reset before the data is swapped, so the click handler never uses a position from the
        // old list to index the new one. The new beans' own select flags are kept as given.
        pos=-1;
        mAdPicAdapter.setNewData(data);
    }
}
