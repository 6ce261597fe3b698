/*
 * Lists the user's past feedback, loaded through FeedbackViewModel.getFeedbackList when the base
 * class asks for content. Each row shows the type, text and time, and a check button opens a web
 * detail page for that entry. The list reloads whenever the "feed_back_success" event arrives;
 * FeedbackViewModel.feedback posts it after a successful submit, so a new entry shows up on this
 * tab.
 */
package cn.zennovik.activity.ui.personal.feedback;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.FeedbackItemData;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.RvItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

public class FeedbackListFragment extends BaseRvListNoRefreshAndMoreFragment<FeedbackViewModel> {
    /**
     * Created in getListAdapter and also used by the list observer, so the adapter must exist
     * before the first list is delivered.
     */
    BaseQuickAdapter<FeedbackItemData, BaseViewHolder> mFeedbackAdapter;

    public static FeedbackListFragment newInstance() {
        Bundle bundle = new Bundle();
        FeedbackListFragment fragment = new FeedbackListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setBackgroundColor(getContext().getResources().getColor(R.color.app_list_bg));
        // 11 dp, converted to pixels for the screen density, is passed for each of the three
        // spacing values.
        mRecyclerView.addItemDecoration(new RvItemDecoration(false, UIHelper.dpToPx(getContext(), 11),
                UIHelper.dpToPx(getContext(), 11), UIHelper.dpToPx(getContext(), 11)));
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getFeedbackListLiveData().observe(this, new Observer<ArrayList<FeedbackItemData>>() {
            @Override
            public void onChanged(ArrayList<FeedbackItemData> list) {
                // setNewData replaces the rows outright. An empty server result never reaches this
                // point, because the view model reports it as an empty state, so older rows are
                // not cleared by it.
                mFeedbackAdapter.setNewData(list);
            }
        });
        // The event is global, so it links the submit page and this page even if they hold
        // different view model instances. Its string payload is unused.
        LiveEventBus.get("feed_back_success", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mViewModel.getFeedbackList();
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        mFeedbackAdapter = new BaseQuickAdapter<FeedbackItemData, BaseViewHolder>(R.layout.feed_back_item_view) {

            @Override
            protected void convert(BaseViewHolder helper, final FeedbackItemData item) {
                helper.setText(R.id.tvType, item.getCategoryStr());
                helper.setText(R.id.tvContent, item.getContent());
                helper.setText(R.id.tvTime, item.getCreateTimeStr());
                helper.getView(R.id.tvCheck).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppWebViewParams params = new AppWebViewParams();
                        params.setTitle("意见反馈");
                        // For an item with id 42, the page is BASE_URL_WEB_URL followed by
                        // "/feedback/ent/Detail.aspx?id=42". Sharing is turned off for it.
                        params.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/feedback/ent/Detail.aspx" + "?id=" + item.getId());
                        params.setNeedShare(false);
                        AppShareWebViewActivity.show(getActivity(), params);
                    }
                });
            }
        };
        return mFeedbackAdapter;
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getFeedbackList();
    }

    @Override
    protected int getTitleId() {
        return 0;
    }
}
