/*
 * ButterKnife-style view binding for the video edit screen. The constructor looks up each required
 * view by id in the given root and assigns it into the activity's package-visible fields, and
 * unbind clears them. The activity's @BindView ids must match the ids used here.
 */
package cn.zennovik.activity.ui.entInfo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

/**
 * The stored target is non-null between construction and the first unbind, and unbind uses that to
 * detect a second call.
 */
public class CompanyInfoExploreShopActivity_ViewBinding implements Unbinder {
  private CompanyInfoExploreShopActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run before this
   * constructor.
   */
  public CompanyInfoExploreShopActivity_ViewBinding(CompanyInfoExploreShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails if an id is missing or the view is of a different class. The
   * quoted field name is used in that failure message.
   */
  public CompanyInfoExploreShopActivity_ViewBinding(CompanyInfoExploreShopActivity target,
      View source) {
    this.target = target;

    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
    target.mIvVideoDelete = Utils.findRequiredViewAsType(source, R.id.iv_video_delete, "field 'mIvVideoDelete'", ImageView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mIvCoverDelete = Utils.findRequiredViewAsType(source, R.id.iv_cover_delete, "field 'mIvCoverDelete'", ImageView.class);
    target.mEditEntName = Utils.findRequiredViewAsType(source, R.id.edit_ent_name, "field 'mEditEntName'", EditText.class);
    target.mEditVideoName = Utils.findRequiredViewAsType(source, R.id.edit_video_name, "field 'mEditVideoName'", EditText.class);
    target.mEditVideoInfo = Utils.findRequiredViewAsType(source, R.id.edit_video_info, "field 'mEditVideoInfo'", EditText.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    CompanyInfoExploreShopActivity target = this.target;
    // A second unbind throws instead of silently succeeding, because the target was set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeftBack = null;
    target.mIvVideo = null;
    target.mIvVideoDelete = null;
    target.mIvCover = null;
    target.mIvCoverDelete = null;
    target.mEditEntName = null;
    target.mEditVideoName = null;
    target.mEditVideoInfo = null;
    target.mTvState = null;
    target.mTvSave = null;
    target.mTip = null;
    target.mTvTip = null;
  }
}
