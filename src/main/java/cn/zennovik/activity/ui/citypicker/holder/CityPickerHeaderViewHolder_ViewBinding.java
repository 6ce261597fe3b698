/*
 * Butter Knife binding for the header holder. The constructor looks up both TextViews by id in the
 * source view and assigns them to the holder's fields, and unbind clears them. unbind works once;
 * a second call throws IllegalStateException because the target has already been set to null.
 */
package cn.zennovik.activity.ui.citypicker.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class CityPickerHeaderViewHolder_ViewBinding implements Unbinder {
  private CityPickerHeaderViewHolder target;

  public CityPickerHeaderViewHolder_ViewBinding(CityPickerHeaderViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view is not a TextView; the quoted field
    // name is used in that error message.
    target.mTvSelectCity = Utils.findRequiredViewAsType(source, R.id.tv_select_city, "field 'mTvSelectCity'", TextView.class);
    target.mTvLocationSite = Utils.findRequiredViewAsType(source, R.id.tv_location_city, "field 'mTvLocationSite'", TextView.class);
  }

  @Override
  public void unbind() {
    CityPickerHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSelectCity = null;
    target.mTvLocationSite = null;
  }
}
