/*
 * Looks up the splash fragment's four views by ID in the given source view and stores them in its
 * fields; unbind clears them and throws if it is called twice. Every lookup is required, so a
 * layout that lacks one of the IDs, or holds a view of another type, fails with an
 * IllegalStateException that names the field.
 */
package cn.zennovik.activity.ui.splash.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    target.mLLJumpAdPage = Utils.findRequiredViewAsType(source, R.id.ll_jump_ad_page, "field 'mLLJumpAdPage'", TextView.class);
    target.mIvSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'mIvSplash'", ImageView.class);
    target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvSecond'", TextView.class);
    target.mLvSkip = Utils.findRequiredViewAsType(source, R.id.lv_skip, "field 'mLvSkip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLJumpAdPage = null;
    target.mIvSplash = null;
    target.mTvSecond = null;
    target.mLvSkip = null;
  }
}
