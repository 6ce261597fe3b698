/*
 * Binds the six views of the date-range dialog to its fields by resource id and clears them again
 * on unbind. Utils.findRequiredViewAsType fails with an exception if a view is missing or has the
 * wrong type, so the layout must contain every id listed here.
 */
package cn.zennovik.activity.ui.attracttalent.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.picker.view.ResumeSearcherYMDTimeFilterView;

public class AttractTalentTimePickerDialog_ViewBinding implements Unbinder {
    private AttractTalentTimePickerDialog target;

    public AttractTalentTimePickerDialog_ViewBinding(AttractTalentTimePickerDialog target) {
        // Without an explicit source view, the lookup uses the dialog window's decor view.
        // ButterKnife.bind(this, view) in the dialog uses the two-argument form with the inflated
        // layout instead.
        this(target, target.getWindow().getDecorView());
    }

    public AttractTalentTimePickerDialog_ViewBinding(AttractTalentTimePickerDialog target, View source) {
        this.target = target;

        target.mLLTimePicker = Utils.findRequiredViewAsType(source, R.id.ll_time_picker, "field 'mLLTimePicker'", ResumeSearcherYMDTimeFilterView.class);
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.ed_start_time, "field 'mTvStartTime'", AppCompatTextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.ed_end_time, "field 'mTvEndTime'", AppCompatTextView.class);
        target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        AttractTalentTimePickerDialog target = this.target;
        // A second unbind throws because the target was already set to null. After unbind, the
        // dialog's view fields are null, so any later listener that touches them would fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLTimePicker = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mIvDelete = null;
        target.mTvCancel = null;
        target.mTvConfirm = null;
    }
}
