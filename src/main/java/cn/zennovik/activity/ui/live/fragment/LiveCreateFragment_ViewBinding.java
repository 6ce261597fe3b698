/*
 * Connects LiveCreateFragment's six view fields to the views with matching ids in source, and
 * disconnects them again. Construction assigns each field through findRequiredViewAsType, which
 * fails when a view is missing or has the wrong type. unbind nulls the same fields.
 */
package cn.zennovik.activity.ui.live.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.AppBlankSpacesView;

public class LiveCreateFragment_ViewBinding implements Unbinder {
    private LiveCreateFragment target;

    public LiveCreateFragment_ViewBinding(LiveCreateFragment target, View source) {
        this.target = target;

        // Each lookup passes the field name so that a failed binding reports which field was
        // affected.
        target.mLlLiveTitle = Utils.findRequiredViewAsType(source, R.id.llLiveTitle, "field 'mLlLiveTitle'", AppBlankSpacesView.class);
        target.mLlLiveHighLight = Utils.findRequiredViewAsType(source, R.id.llLiveHighLight, "field 'mLlLiveHighLight'", AppBlankSpacesView.class);
        target.mLlLiveTime = Utils.findRequiredViewAsType(source, R.id.llLiveTime, "field 'mLlLiveTime'", AppBlankSpacesView.class);
        target.mLlSelectJobs = Utils.findRequiredViewAsType(source, R.id.llLiveJobs, "field 'mLlSelectJobs'", AppBlankSpacesView.class);
        target.mRvCover = Utils.findRequiredViewAsType(source, R.id.rvCover, "field 'mRvCover'", RecyclerView.class);
        target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'mTvNext'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveCreateFragment target = this.target;
        // A second unbind throws, because target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlLiveTitle = null;
        target.mLlLiveHighLight = null;
        target.mLlLiveTime = null;
        target.mLlSelectJobs = null;
        target.mRvCover = null;
        target.mTvNext = null;
    }
}
