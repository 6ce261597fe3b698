/*
 * Attaches two views from the given root view to the fragment's fields at construction, and unbind
 * clears them again; findRequiredViewAsType gets each field name for its error message when a view
 * is missing or of another type.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.necer.calendar.Miui9Calendar;

public class InterviewNoticeScheduleFragment_ViewBinding implements Unbinder {
    private InterviewNoticeScheduleFragment target;

    public InterviewNoticeScheduleFragment_ViewBinding(InterviewNoticeScheduleFragment target, View source) {
        this.target = target;

        target.mLLActionExpand = Utils.findRequiredViewAsType(source, R.id.ll_action_expand, "field 'mLLActionExpand'", ImageView.class);
        target.mMiui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'mMiui10Calendar'", Miui9Calendar.class);
    }

    @Override
    public void unbind() {
        InterviewNoticeScheduleFragment target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLActionExpand = null;
        target.mMiui10Calendar = null;
    }
}
