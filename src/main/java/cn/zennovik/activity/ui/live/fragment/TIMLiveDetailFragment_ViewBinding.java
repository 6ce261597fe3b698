/*
 * Connects TIMLiveDetailFragment to its layout using Butter Knife's Unbinder contract. The
 * constructor looks up every annotated view by id inside the given root and assigns it to the
 * matching fragment field. unbind later clears those fields. The field set here must match the
 * @BindView fields in the fragment, and each lookup's type must match the field's declared type.
 */
package cn.zennovik.activity.ui.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class TIMLiveDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are being filled. It is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private TIMLiveDetailFragment target;

  /**
   * source must be the inflated root that holds every listed id.
   */
  public TIMLiveDetailFragment_ViewBinding(TIMLiveDetailFragment target, View source) {
    this.target = target;

    // A required lookup fails with an exception when the id is absent from source, so a layout
    // missing any of these views fails at bind time rather than on first use.
    target.ivActivityLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'ivActivityLeftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvAppointCount = Utils.findRequiredViewAsType(source, R.id.tvAppointCount, "field 'tvAppointCount'", TextView.class);
    target.tvJobCount = Utils.findRequiredViewAsType(source, R.id.tvJobCount, "field 'tvJobCount'", TextView.class);
    target.tvLinkMicCount = Utils.findRequiredViewAsType(source, R.id.tvLinkMicCount, "field 'tvLinkMicCount'", TextView.class);
    // These two divider lines are plain Views, so they are looked up without a type cast.
    target.lineAppoint = Utils.findRequiredView(source, R.id.lineAppoint, "field 'lineAppoint'");
    target.llAppoint = Utils.findRequiredViewAsType(source, R.id.llAppoint, "field 'llAppoint'", LinearLayout.class);
    target.lineLink = Utils.findRequiredView(source, R.id.lineLink, "field 'lineLink'");
    target.llLinkMic = Utils.findRequiredViewAsType(source, R.id.llLinkMic, "field 'llLinkMic'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.llStatePending = Utils.findRequiredViewAsType(source, R.id.llStatePending, "field 'llStatePending'", LinearLayout.class);
    target.tvStartLive = Utils.findRequiredViewAsType(source, R.id.tvStartLive, "field 'tvStartLive'", TextView.class);
    target.llStateFinish = Utils.findRequiredViewAsType(source, R.id.llStateFinish, "field 'llStateFinish'", LinearLayout.class);
    target.tvReplay = Utils.findRequiredViewAsType(source, R.id.tvReplay, "field 'tvReplay'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    TIMLiveDetailFragment target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field is nulled so the fragment keeps no reference to the views after unbind.
    target.ivActivityLeftBack = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvStartTime = null;
    target.tvAppointCount = null;
    target.tvJobCount = null;
    target.tvLinkMicCount = null;
    target.lineAppoint = null;
    target.llAppoint = null;
    target.lineLink = null;
    target.llLinkMic = null;
    target.rvList = null;
    target.llStatePending = null;
    target.tvStartLive = null;
    target.llStateFinish = null;
    target.tvReplay = null;
    target.mIvShare = null;
  }
}
