/*
 * Shows each language as "name (level) " in one text view and its certificate in a second, using
 * the getter values as they are.
 */
package cn.zennovik.activity.ui.resume.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.ResumeInfoLanguage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeInfoLanguageAdapter2 extends BaseQuickAdapter<ResumeInfoLanguage, BaseViewHolder> {

    public ResumeInfoLanguageAdapter2(List<ResumeInfoLanguage> data) {
        super(R.layout.resume_info_language_item2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeInfoLanguage item) {
        // Name X and level Y give "X (Y) ", with a trailing space.
        helper.setText(R.id.tv_language, item.getName() + " (" + item.getLevel() + ") ");
        helper.setText(R.id.tv_certificate, item.getCert());
    }
}
