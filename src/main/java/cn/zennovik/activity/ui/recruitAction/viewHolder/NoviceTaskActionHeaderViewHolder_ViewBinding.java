/*
 * Binds the progress view field of NoviceTaskActionHeaderViewHolder for ButterKnife: the
 * constructor finds the view in source by id and assigns it, and unbind clears the field, which
 * may happen only once.
 */
package cn.zennovik.activity.ui.recruitAction.viewHolder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.NoviceTaskActionView;

public class NoviceTaskActionHeaderViewHolder_ViewBinding implements Unbinder {
    private NoviceTaskActionHeaderViewHolder target;

    @UiThread
    public NoviceTaskActionHeaderViewHolder_ViewBinding(NoviceTaskActionHeaderViewHolder target,
                                                        View source) {
        this.target = target;

        // Throws if source has no view with this id or the view is not a NoviceTaskActionView, so
        // the layout must contain one.
        target.mNoviceTaskActionView = Utils.findRequiredViewAsType(source, R.id.recruit_efficiency_action_view, "field 'mNoviceTaskActionView'", NoviceTaskActionView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoviceTaskActionHeaderViewHolder target = this.target;
        // target is nulled on the first unbind, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNoviceTaskActionView = null;
    }
}
