/*
 * Links the seven @BindView fields of RegisterSecondfragment to views in an inflated layout and
 * later releases them. The constructor looks up each id in the source view with its expected type,
 * and unbind nulls the fields and may be called only once.
 */
package cn.zennovik.activity.ui.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class RegisterSecondfragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind clears it, and that is how a repeated unbind is detected.
   */
  private RegisterSecondfragment target;

  public RegisterSecondfragment_ViewBinding(RegisterSecondfragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent from
    // source or the view has another type, so a mismatch between layout and fields shows up when
    // binding rather than later.
    target.mLLActionNext = Utils.findRequiredViewAsType(source, R.id.ll_action_next, "field 'mLLActionNext'", RoundTextView.class);
    target.mEditEntName = Utils.findRequiredViewAsType(source, R.id.edit_ent_name, "field 'mEditEntName'", EditText.class);
    target.mEditEntSimpleName = Utils.findRequiredViewAsType(source, R.id.edit_ent_simple_name, "field 'mEditEntSimpleName'", EditText.class);
    target.mEditIndustry = Utils.findRequiredViewAsType(source, R.id.edit_industry, "field 'mEditIndustry'", TextView.class);
    target.mEditEntType = Utils.findRequiredViewAsType(source, R.id.edit_ent_type, "field 'mEditEntType'", TextView.class);
    target.mEditLocation = Utils.findRequiredViewAsType(source, R.id.edit_location, "field 'mEditLocation'", TextView.class);
    target.mEditEntAddress = Utils.findRequiredViewAsType(source, R.id.edit_ent_address, "field 'mEditEntAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterSecondfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running again;
    // nulling the fields drops the fragment's references to the views.
    this.target = null;

    target.mLLActionNext = null;
    target.mEditEntName = null;
    target.mEditEntSimpleName = null;
    target.mEditIndustry = null;
    target.mEditEntType = null;
    target.mEditLocation = null;
    target.mEditEntAddress = null;
  }
}
