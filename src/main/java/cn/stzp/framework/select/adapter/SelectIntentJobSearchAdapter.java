package cn.stzp.framework.select.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import cn.stzp.framework.select.bean.JobCategory;
import cn.zennovik.activity.R;

/**
 * Job categories found by a keyword search: each row shows the name with the keyword in the
 * confirm colour, and the category it belongs to ({@code ParentName}) below it.
 */
public class SelectIntentJobSearchAdapter extends BaseQuickAdapter<JobCategory, BaseViewHolder> {
    private String mKeyWord;

    public SelectIntentJobSearchAdapter(List<JobCategory> data) {
        super(R.layout.fw_select_search_item, data);
    }

    /** Takes effect on the next bind. */
    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobCategory item) {
        String name = item.getName() == null ? "" : item.getName();
        SpannableString text = new SpannableString(name);
        int start = TextUtils.isEmpty(mKeyWord) ? -1 : name.indexOf(mKeyWord);
        if (start >= 0) {
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.fw_dialog_confirm)),
                    start, start + mKeyWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.fw_select_search_name, text);
        helper.setText(R.id.fw_select_search_parent, item.ParentName == null ? "" : item.ParentName);
    }
}
