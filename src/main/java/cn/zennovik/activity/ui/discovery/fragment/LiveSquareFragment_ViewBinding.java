/*
 * Binds the four entry views of LiveSquareFragment from its inflated view and clears them again
 * through ButterKnife's Unbinder.
 */
package cn.zennovik.activity.ui.discovery.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class LiveSquareFragment_ViewBinding implements Unbinder {
  private LiveSquareFragment target;

  public LiveSquareFragment_ViewBinding(LiveSquareFragment target, View source) {
    this.target = target;

    // Each view must exist under its id with the given type. Otherwise the lookup throws, and the
    // message names the field.
    target.llTrialLiveRoom = Utils.findRequiredViewAsType(source, R.id.llTrialLiveRoom, "field 'llTrialLiveRoom'", ConstraintLayout.class);
    target.llEntIntro = Utils.findRequiredViewAsType(source, R.id.llEntIntro, "field 'llEntIntro'", LinearLayout.class);
    target.llJobIntro = Utils.findRequiredViewAsType(source, R.id.llJobIntro, "field 'llJobIntro'", LinearLayout.class);
    target.llInterview = Utils.findRequiredViewAsType(source, R.id.llInterview, "field 'llInterview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveSquareFragment target = this.target;
    // unbind works only once. The stored target is cleared, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTrialLiveRoom = null;
    target.llEntIntro = null;
    target.llJobIntro = null;
    target.llInterview = null;
  }
}
