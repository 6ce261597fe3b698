/*
 * Binds the fragment's three view fields to the views with matching ids in its layout, and clears
 * them again on unbind.
 */
package cn.zennovik.activity.ui.filter.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class ResumeSearcherIntentIndustryFragment_ViewBinding implements Unbinder {
    private ResumeSearcherIntentIndustryFragment target;

    /**
     * Each lookup throws if the id is missing or the view has another type, so the layout and the
     * field types must agree. The fields are assigned directly, which is why they are not private.
     */
    public ResumeSearcherIntentIndustryFragment_ViewBinding(ResumeSearcherIntentIndustryFragment target, View source) {
        this.target = target;

        target.mRvIndustry = Utils.findRequiredViewAsType(source, R.id.rv_industry, "field 'mRvIndustry'", RecyclerView.class);
        target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
        target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search_keyword, "field 'mEditSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        ResumeSearcherIntentIndustryFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvIndustry = null;
        target.mRvSearch = null;
        target.mEditSearch = null;
    }
}
