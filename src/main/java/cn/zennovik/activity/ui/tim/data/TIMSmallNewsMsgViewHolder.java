/*
 * Renders a small news message as a timestamp above a vertical list of article items. Tapping an
 * item opens a web page for it through AppShareWebViewActivity, using that item's url, title and
 * description. The adapter receives the bean's list as it is, and the adapter and layout manager
 * are rebuilt on every bind since the holder is reused.
 */
package cn.zennovik.activity.ui.tim.data;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.im.adapter.IMChatSystemNewsItemAdapter;
import cn.zennovik.activity.ui.im.bean.MessageExt;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.stzp.framework.base.AppWebViewParams;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

import java.util.Date;

public class TIMSmallNewsMsgViewHolder extends MessageItemHolder {

    public TIMSmallNewsMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean tuiMessageBean, int i) {
        if (tuiMessageBean instanceof TIMSmallNewsMsg) {
            TIMSmallNewsMsg timSmallNewsMsg = (TIMSmallNewsMsg) tuiMessageBean;
            TextView tvTime = itemView.findViewById(R.id.im_chat_time);
            // The message time is multiplied by 1000 to give Date milliseconds, so 1,600,000,000
            // becomes 1,600,000,000,000; the L suffix keeps the multiplication in long arithmetic.
            tvTime.setText(DateTimeUtil.getTimeFormatText(new Date(tuiMessageBean.getMessageTime() * 1000L)));
            RecyclerView recyclerView = itemView.findViewById(R.id.im_chat_system_news_msg_list);
            //防止滑动冲突
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            IMChatSystemNewsItemAdapter imChatSystemNewsItemAdapter = new IMChatSystemNewsItemAdapter(timSmallNewsMsg.getExts());
            recyclerView.setAdapter(imChatSystemNewsItemAdapter);
            imChatSystemNewsItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads from the adapter's own data, so the item is the one shown at the
                    // tapped position.
                    MessageExt messageExt = (MessageExt) adapter.getData().get(position);
                    AppWebViewParams appWebViewParams = new AppWebViewParams();
                    // The page title is fixed, while the description and share title come from the
                    // tapped item and its url is the page to load.
                    appWebViewParams.setTitle("资讯详情");
                    appWebViewParams.setDescript(messageExt.getDescription());
                    appWebViewParams.setJumpUrl(messageExt.getUrl());
                    appWebViewParams.setShareTitle(messageExt.getTitle());
                    AppShareWebViewActivity.show(itemView.getContext(), appWebViewParams);
                }
            });
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_system_news_msg;
    }
}
