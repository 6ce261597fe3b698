/*
 * Fills ConsulationFragment's three view fields from the inflated layout and sets them back to
 * null on unbind. Utils.findRequiredViewAsType fails if an id is missing or the view has the wrong
 * type; the quoted field name is used in that failure message.
 */
package cn.zennovik.activity.ui.personal.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class ConsulationFragment_ViewBinding implements Unbinder {
  private ConsulationFragment target;

  public ConsulationFragment_ViewBinding(ConsulationFragment target, View source) {
    // The target is kept so that unbind can clear the same fields later.
    this.target = target;

    target.mTvConsulationUser = Utils.findRequiredViewAsType(source, R.id.tv_consulation_user, "field 'mTvConsulationUser'", TextView.class);
    target.mTvConsulationUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_consulation_user_phone, "field 'mTvConsulationUserPhone'", TextView.class);
    target.mLLActionCallPhone = Utils.findRequiredViewAsType(source, R.id.ll_action_callphone, "field 'mLLActionCallPhone'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    ConsulationFragment target = this.target;
    // Unbind can run only once; a second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference before it clears the fields, so it no longer holds the
    // fragment.
    this.target = null;

    target.mTvConsulationUser = null;
    target.mTvConsulationUserPhone = null;
    target.mLLActionCallPhone = null;
  }
}
