/*
 * Renders a system "big news" chat message from its list of extension entries, choosing between
 * two card layouts. With more than one entry, the first entry becomes a headline with a picture
 * and the rest fill a nested list. With one entry, a single card shows its picture, an optionally
 * colored title and a description. Taps on the headline, a list row or the single card open the
 * entry's URL in AppShareWebViewActivity, passing its title, URL and description. A single card
 * whose URL contains the report-list scheme opens AppReportListActivity instead.
 */
package cn.zennovik.activity.ui.tim.data;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.im.adapter.IMChatSystemBigNewsItemAdapter;
import cn.zennovik.activity.ui.im.bean.MessageExt;
import cn.zennovik.activity.ui.report.AppReportListActivity;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.view.RoundConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

import java.util.Date;

public class TIMBigNewsMsgViewHolder extends MessageItemHolder {

    public TIMBigNewsMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // Messages of any other type leave the views exactly as the previous binding left them.
        if(msg instanceof TIMBigNewsMsg) {
            final TIMBigNewsMsg data = ((TIMBigNewsMsg) msg);

            TextView mTime = itemView.findViewById(R.id.im_chat_time);

            RoundConstraintLayout mBigNewsLayout = itemView.findViewById(R.id.im_chat_item_system_bingnews_msg);
            RoundConstraintLayout mBigNewLayout = itemView.findViewById(R.id.im_chat_item_system_bingnew_msg);

            TextView mBigNewsTitleView = itemView.findViewById(R.id.im_chat_big_news_title);
            TextView mBigNewTitleView = itemView.findViewById(R.id.im_chat_big_new_title);

            ImageView mBigNewImageView = itemView.findViewById(R.id.im_chat_big_new_pic);
            ImageView mBigNewsImageView = itemView.findViewById(R.id.im_chat_big_news_pic);

            // The message time is treated as seconds and scaled to the milliseconds Date expects;
            // the long literal keeps the product in long arithmetic, e.g. 1,500 seconds becomes
            // 1,500,000 ms.
            mTime.setText(DateTimeUtil.getTimeFormatText(new Date(msg.getMessageTime() * 1000L)));
            // Exactly one entry takes the single-card branch; two or more take the
            // headline-plus-list branch, so showing one layout and hiding the other on each bind
            // keeps a recycled view from showing both.
            if(data.getExts().size() > 1) {
                mBigNewsLayout.setVisibility(View.VISIBLE);
                mBigNewLayout.setVisibility(View.GONE);

                // Index 0 is always the headline entry in this branch; its picture is also the tap
                // target below.
                GlideApp.with(itemView.getContext()).load(data.getExts().get(0).getPicUrl()).into(mBigNewsImageView);

                mBigNewsImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppWebViewParams appWebViewParams = new AppWebViewParams();
                        appWebViewParams.setShareTitle(data.getExts().get(0).getTitle());
                        appWebViewParams.setJumpUrl(data.getExts().get(0).getUrl());
                        appWebViewParams.setDescript(data.getExts().get(0).Description);
                        AppShareWebViewActivity.show(itemView.getContext(), appWebViewParams);
                    }
                });

                mBigNewsTitleView.setText(data.getExts().get(0).getTitle());

                RecyclerView mBigEventList = itemView.findViewById(R.id.im_chat_system_big_news_list);

                // Nested scrolling is turned off so the inner list does not scroll by itself
                // inside the outer chat list.
                mBigEventList.setNestedScrollingEnabled(false);  //不能滚动
                mBigEventList.setFocusableInTouchMode(false);
                mBigEventList.requestFocus();
                mBigEventList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));

                // subList(1, size) skips the headline entry, e.g. four entries give a headline
                // from index 0 and three rows from indices 1 to 3; a new adapter is built on every
                // bind.
                IMChatSystemBigNewsItemAdapter bigEventAdapter = new IMChatSystemBigNewsItemAdapter(data.getExts().subList(1, data.getExts().size()));
                mBigEventList.setAdapter(bigEventAdapter);

                // The click position is counted within the adapter's data, i.e. the sublist, so
                // row 0 is entry 1 of the message.
                bigEventAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //跳转到外部链接
                        MessageExt content = (MessageExt) adapter.getData().get(position);

                        AppWebViewParams appWebViewParams = new AppWebViewParams();
                        appWebViewParams.setShareTitle(content.getTitle());
                        appWebViewParams.setJumpUrl(content.getUrl());
                        appWebViewParams.setDescript(content.getDescription());
                        AppShareWebViewActivity.show(itemView.getContext(), appWebViewParams);
                    }
                });

            } else {
                mBigNewsLayout.setVisibility(View.GONE);
                mBigNewLayout.setVisibility(View.VISIBLE);

                // The same card view that was just made visible is looked up again so the whole
                // card acts as the tap target.
                RoundConstraintLayout mBigNewClickLayout = itemView.findViewById(R.id.im_chat_item_system_bingnew_msg);

                TextView mBigNewDescript = itemView.findViewById(R.id.im_chat_big_new_descript);

                mBigNewClickLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A URL containing this scheme opens the in-app report list rather than a
                        // web page, and no title or description is passed.
                        if(data.getExts().get(0).getUrl().contains("notification://jwreportlist")) {
                            AppReportListActivity.show(itemView.getContext());
                        } else {
                            AppWebViewParams appWebViewParams = new AppWebViewParams();
                            appWebViewParams.setShareTitle(data.getExts().get(0).getTitle());
                            appWebViewParams.setJumpUrl(data.getExts().get(0).getUrl());
                            appWebViewParams.setDescript(data.getExts().get(0).getDescription());
                            AppShareWebViewActivity.show(itemView.getContext(), appWebViewParams);
                        }
                    }
                });

                GlideApp.with(itemView.getContext()).load(data.getExts().get(0).getPicUrl()).into(mBigNewImageView);

                // The color is a hex value without the leading '#', e.g. "FF6600" gives "<font
                // color='#FF6600'>" around the title, rendered through Html.fromHtml.
                if(!AppTextHelper.isEmpty(data.getExts().get(0).getTitleColor())) {
                    mBigNewTitleView.setText(Html.fromHtml("<font color='#" + data.getExts().get(0).getTitleColor() + "'>" + data.getExts().get(0).getTitle() + "</font>"));
                } else {
                    mBigNewTitleView.setText(data.getExts().get(0).getTitle());
                }

                // This runs after the text is set, so an empty title hides the title view whatever
                // color was given.
                if (AppTextHelper.isEmpty(data.getExts().get(0).getTitle())) {
                    mBigNewTitleView.setVisibility(View.GONE);
                } else {
                    mBigNewTitleView.setVisibility(View.VISIBLE);
                }

                mBigNewDescript.setText(data.getExts().get(0).getDescription());
            }
        }
    }

    /**
     * Supplies the layout that holds both the headline-plus-list card and the single card that
     * layoutViews switches between.
     */
    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_system_bignew_msg;
    }
}
