/*
 * Connects AppReportFragment's four view fields to views found by id in the given root view.
 * Butterknife's lookup fails, quoting the field name, if an id is missing or has the wrong type.
 * unbind nulls those fields and the target reference, so a second call throws
 * IllegalStateException.
 */
package cn.zennovik.activity.ui.report;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.nex3z.flowlayout.FlowLayout;

public class AppReportFragment_ViewBinding implements Unbinder {
  private AppReportFragment target;

  public AppReportFragment_ViewBinding(AppReportFragment target, View source) {
    this.target = target;

    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flType, "field 'flowLayout'", FlowLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_report_content, "field 'etContent'", EditText.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_job_report_font_tips, "field 'tvLimit'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    AppReportFragment target = this.target;
    // Target is nulled right after this check, which is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.etContent = null;
    target.tvLimit = null;
    target.tvSubmit = null;
  }
}
