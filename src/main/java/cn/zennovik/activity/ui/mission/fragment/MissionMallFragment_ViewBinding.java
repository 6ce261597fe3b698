/*
 * Binds the six view fields of MissionMallFragment from a root view by id and clears them again on
 * unbind. findRequiredViewAsType throws if an id is missing or the view is not of the expected
 * type, so the layout must contain all six ids. unbind works once; a second call throws
 * IllegalStateException.
 */
package cn.zennovik.activity.ui.mission.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.AppNestedScrollView;

public class MissionMallFragment_ViewBinding implements Unbinder {
  private MissionMallFragment target;

  public MissionMallFragment_ViewBinding(MissionMallFragment target, View source) {
    this.target = target;

    target.ivActivityLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'ivActivityLeftBack'", ImageView.class);
    target.mTvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTvActivityTitle'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", AppNestedScrollView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'mRvList'", RecyclerView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvExchangeHistory = Utils.findRequiredViewAsType(source, R.id.tvExchangeHistory, "field 'tvExchangeHistory'", TextView.class);
  }

  @Override
  public void unbind() {
    MissionMallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any repeated call fails the null
    // check above instead of touching the fragment again.
    this.target = null;

    target.ivActivityLeftBack = null;
    target.mTvActivityTitle = null;
    target.mScrollView = null;
    target.mRvList = null;
    target.tvScore = null;
    target.tvExchangeHistory = null;
  }
}
