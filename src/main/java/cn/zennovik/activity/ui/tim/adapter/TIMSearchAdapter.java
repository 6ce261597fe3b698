/*
 * Shows chat search results in the tim_search_item layout. Each TIMSearch is either a contact
 * (type 0) or a chat-record match. The caller sets keyWord through setKeyWord before binding, and
 * convert passes it to SpanableHelper together with the matched info text. updateTIMSearch merges
 * an incoming result into the list by user id and then rebinds every row.
 */
package cn.zennovik.activity.ui.tim.adapter;

import android.widget.ImageView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.tim.data.TIMSearch;
import cn.stzp.framework.utils.AppImageHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.SpanableHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TIMSearchAdapter extends BaseQuickAdapter<TIMSearch, BaseViewHolder> {

    public TIMSearchAdapter(List<TIMSearch> data) {
        super(R.layout.tim_search_item, data);
    }

    public String keyWord = "";

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMSearch data) {
        // The row at position 0 always shows a header: "联系人" for type 0 and "聊天记录" otherwise.
        // Later rows show a header only when the item has a non-empty title.
        if (helper.getLayoutPosition() == 0) {
            if (data.getType() == 0) {
                helper.setText(R.id.tv_title, "联系人");
                helper.setGone(R.id.tv_title, true);
            } else {
                helper.setText(R.id.tv_title, "聊天记录");
                helper.setGone(R.id.tv_title, true);
            }
        } else {
            if (!AppTextHelper.isEmpty(data.getTitle())) {
                helper.setGone(R.id.tv_title, true);
                helper.setText(R.id.tv_title, data.getTitle());
            } else {
                helper.setGone(R.id.tv_title, false);
            }
        }
        helper.setText(R.id.tv_user_name, data.getUserName());
        // The info view is hidden first and shown again only for non-empty info, so a recycled row
        // never keeps stale text.
        if (data.getType() == 0) {
            helper.setGone(R.id.tv_search_info, false);
            if (!AppTextHelper.isEmpty(data.getSearchInfo())) {
                helper.setGone(R.id.tv_search_info, true);
                helper.setText(R.id.tv_search_info, SpanableHelper.setBlueKeyWord(data.getSearchInfo(), getKeyWord()));
            }
        } else {
            // A chat match with more than one hit shows a count line: a count of 3 gives
            // "3条相关聊天记录", with "3" as the keyword. A count of one or less falls back to the
            // matched info, as for a contact.
            if (data.getSearchInfoCount() > 1) {
                helper.setGone(R.id.tv_search_info, true);
                helper.setText(R.id.tv_search_info, SpanableHelper.setBlueKeyWord(data.getSearchInfoCount() + "条相关聊天记录", String.valueOf(data.getSearchInfoCount())));
            } else {
                helper.setGone(R.id.tv_search_info, false);
                if (!AppTextHelper.isEmpty(data.getSearchInfo())) {
                    helper.setGone(R.id.tv_search_info, true);
                    helper.setText(R.id.tv_search_info, SpanableHelper.setBlueKeyWord(data.getSearchInfo(), getKeyWord()));
                }
            }
        }
        ImageView imageView = helper.getView(R.id.iv_user_face);
        AppImageHelper.setEntFaceImageViewSrc(mContext, imageView, data.getUserFace());
    }

    /**
     * Every existing item with the same user id gets the new search info; if none matches, the
     * entry is inserted at the top. getUserId() of existing items must be non-null.
     * notifyDataSetChanged rebinds all rows, which also refreshes the position-0 header.
     */
    public void updateTIMSearch(TIMSearch receiverEntity) {
        boolean update = false;
        for (TIMSearch TIMSearch : getData()) {
            if (TIMSearch.getUserId().equals(receiverEntity.getUserId())) {
                TIMSearch.setSearchInfo(receiverEntity.getSearchInfo());
                update = true;
            }
        }
        if (!update) {
            getData().add(0, receiverEntity);
        }
        notifyDataSetChanged();
    }
}
