/*
 * Looks up the fragment's two RecyclerViews and its confirm button by id in the inflated layout
 * and clears them again on unbind. Butter Knife's findRequiredViewAsType throws an error naming
 * the field if a view is missing or has the wrong type.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class SearchHopeJobAreaFragment_ViewBinding implements Unbinder {
    private SearchHopeJobAreaFragment target;

    public SearchHopeJobAreaFragment_ViewBinding(SearchHopeJobAreaFragment target, View source) {
        this.target = target;

        target.mRvHotAreaLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'mRvHotAreaLeft'", RecyclerView.class);
        target.mRvHotAreaRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'mRvHotAreaRight'", RecyclerView.class);
        target.mLLActionModifyArea = Utils.findRequiredViewAsType(source, R.id.ll_action_modify_area, "field 'mLLActionModifyArea'", RoundTextView.class);
    }

    @Override
    public void unbind() {
        SearchHopeJobAreaFragment target = this.target;
        // Unbinding is allowed only once; a second call finds the target already cleared and
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once these fields are cleared, mRvHotAreaRight is null, which is the case the fragment's
        // hot spot observer checks before it touches the list.
        target.mRvHotAreaLeft = null;
        target.mRvHotAreaRight = null;
        target.mLLActionModifyArea = null;
    }
}
