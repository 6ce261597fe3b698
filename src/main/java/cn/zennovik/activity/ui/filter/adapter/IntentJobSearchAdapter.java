/*
 * Lists job categories that match a search, colouring the typed keyword inside each name and
 * showing the item's description under it. setKeyWord must be called before rows bind, because
 * convert reads mKeyWord for every row and matches against it.
 */
package cn.zennovik.activity.ui.filter.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.R;
import cn.stzp.framework.select.bean.JobCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IntentJobSearchAdapter extends BaseQuickAdapter<JobCategory, BaseViewHolder> {

    String mKeyWord;

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    public IntentJobSearchAdapter(List<JobCategory> data) {
        super(R.layout.resume_searcher_intent_job_item_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobCategory item) {
        SpannableString spannableString = new SpannableString(item.getName());
        // If the keyword contains any ASCII letter or digit, no span is added and the name is
        // shown uncoloured. For example, the keyword "java" is found by this pattern, so nothing
        // is highlighted.
        Pattern p = Pattern.compile("[0-9a-zA-Z]");
        Matcher m = p.matcher(mKeyWord);
        boolean isNum = m.find();
        if (!isNum) {
                // Whole-keyword case: only the first occurrence is coloured. A two-character
                // keyword found at index 2 gets the span [2, 4).
                if (item.getName().indexOf(mKeyWord) != -1) { // 如果关键字存在另一个String 中
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.app_primary_color)),
                            item.getName().indexOf(mKeyWord), item.getName().indexOf(mKeyWord) + mKeyWord.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else {
                    // Fallback when the whole keyword is absent: each keyword character that
                    // item.contains reports is coloured separately, at its first position in the
                    // name. Any exception in this loop is printed, and the row still receives its
                    // text and description.
                    try {
                        for (char a : mKeyWord.toCharArray()) {
                            if (item.contains(String.valueOf(a))) {
                                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.app_primary_color)),
                                        item.getName().indexOf(String.valueOf(a)), item.getName().indexOf(String.valueOf(a)) + 1,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

        }
        helper.setText(R.id.tv_intent_job, spannableString);
        helper.setText(R.id.tv_intent_job_desc, item.getDesc());
    }
}
