/*
 * Connects the fragment's two annotated fields to the reason input and its counter in the inflated
 * layout, and clears them again. The constructor looks each view up by id and expected type and
 * fails if either is missing. unbind nulls both fields and works only once.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class ResumeSendRefuseNoticeFragment_ViewBinding implements Unbinder {
    private ResumeSendRefuseNoticeFragment target;

    public ResumeSendRefuseNoticeFragment_ViewBinding(ResumeSendRefuseNoticeFragment target, View source) {
        this.target = target;

        target.mEditBlankLargeSpacesValue = Utils.findRequiredViewAsType(source, R.id.edit_blank_large_spaces_value, "field 'mEditBlankLargeSpacesValue'", EditText.class);
        target.mEditBlankLargeSpacesValueCount = Utils.findRequiredViewAsType(source, R.id.tv_edit_blank_large_spaces_value_count, "field 'mEditBlankLargeSpacesValueCount'", TextView.class);
    }

    @Override
    public void unbind() {
        ResumeSendRefuseNoticeFragment target = this.target;
        // target is set to null before the fields are cleared, so a repeated unbind reaches this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditBlankLargeSpacesValue = null;
        target.mEditBlankLargeSpacesValueCount = null;
    }
}
