/*
 * Binds the four view fields of NoviceTaskActionFragment to views looked up by id in a source
 * view, and clears them again in unbind.
 */
package cn.zennovik.activity.ui.recruitAction.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.AppScrollView;

public class NoviceTaskActionFragment_ViewBinding implements Unbinder {
    private NoviceTaskActionFragment target;

    public NoviceTaskActionFragment_ViewBinding(NoviceTaskActionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field text goes into that error message.
        target.mTvNoviceTaskGold = Utils.findRequiredViewAsType(source, R.id.tv_novice_task_gold, "field 'mTvNoviceTaskGold'", TextView.class);
        target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
        target.mRvActivityTitle = Utils.findRequiredViewAsType(source, R.id.rv_activity_title, "field 'mRvActivityTitle'", RelativeLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", AppScrollView.class);
    }

    @Override
    public void unbind() {
        NoviceTaskActionFragment target = this.target;
        // unbind works only once; a second call fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after unbinding.
        target.mTvNoviceTaskGold = null;
        target.mIvLeftBack = null;
        target.mRvActivityTitle = null;
        target.mScrollView = null;
    }
}
