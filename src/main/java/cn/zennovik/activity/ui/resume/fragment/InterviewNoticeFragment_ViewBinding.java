/*
 * Binds the drop-down menu and tip layout of InterviewNoticeFragment by id, and nulls them again
 * in unbind, which throws if it is called a second time.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.DropDownMenu;

public class InterviewNoticeFragment_ViewBinding implements Unbinder {
    private InterviewNoticeFragment target;

    public InterviewNoticeFragment_ViewBinding(InterviewNoticeFragment target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing or the view has another type, so the layout must
        // contain both views.
        target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropdown_menu, "field 'mDropDownMenu'", DropDownMenu.class);
        target.mLLTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'mLLTip'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        InterviewNoticeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDropDownMenu = null;
        target.mLLTip = null;
    }
}
