/*
 * Binds the four views of RecruitJobDescriptionModifyFragment2 by id when constructed and nulls
 * the same fields in unbind, which can succeed only once per binding.
 */
package cn.zennovik.activity.ui.recruitManage.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundLinearLayout;

public class RecruitJobDescriptionModifyFragment2_ViewBinding implements Unbinder {
    private RecruitJobDescriptionModifyFragment2 target;

    /**
     * Runs on the UI thread. A lookup throws if an id is missing from source or the view has
     * another type, and the quoted field name appears in that error.
     */
    @UiThread
    public RecruitJobDescriptionModifyFragment2_ViewBinding(RecruitJobDescriptionModifyFragment2 target, View
    source) {
        this.target = target;

        target.mEditBlanckSpacesValue = Utils.findRequiredViewAsType(source, R.id.edit_blank_spaces_value, "field 'mEditBlanckSpacesValue'", EditText.class);
        target.mEditBlanckSpacesValueCount = Utils.findRequiredViewAsType(source, R.id.edit_blank_spaces_value_count, "field 'mEditBlanckSpacesValueCount'", TextView.class);
        target.mLLActionAI = Utils.findRequiredViewAsType(source, R.id.ll_action_ai, "field 'mLLActionAI'", RoundLinearLayout.class);
        target.mLLJobDescTemplete = Utils.findRequiredViewAsType(source, R.id.ll_job_desc_templete, "field 'mLLJobDescTemplete'", RoundLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecruitJobDescriptionModifyFragment2 target = this.target;
        // A repeated unbind fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the fields the constructor set, so the fragment stops referencing the
        // views.
        target.mEditBlanckSpacesValue = null;
        target.mEditBlanckSpacesValueCount = null;
        target.mLLActionAI = null;
        target.mLLJobDescTemplete = null;
    }
}
