/*
 * Looks up the fragment's side bar by R.id.ll_wave_sidebar, checked as a WaveSideBarView, and
 * stores it in the fragment; unbind drops both references, and a second unbind throws
 * IllegalStateException because the target is already null.
 */
package cn.zennovik.activity.ui.home.salaryCalculator.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.WaveSideBarView;

public class SalaryCalculatorCityPickerFragment_ViewBinding implements Unbinder {
  private SalaryCalculatorCityPickerFragment target;

  public SalaryCalculatorCityPickerFragment_ViewBinding(SalaryCalculatorCityPickerFragment target,
      View source) {
    this.target = target;

    target.mWaveSideBarView = Utils.findRequiredViewAsType(source, R.id.ll_wave_sidebar, "field 'mWaveSideBarView'", WaveSideBarView.class);
  }

  @Override
  public void unbind() {
    SalaryCalculatorCityPickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaveSideBarView = null;
  }
}
