/*
 * Binds QuestionWebViewFragment's action frame by id and clears it on unbind.
 */
package cn.zennovik.activity.ui.recruitAction.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class QuestionWebViewFragment_ViewBinding implements Unbinder {
    private QuestionWebViewFragment target;

    public QuestionWebViewFragment_ViewBinding(QuestionWebViewFragment target, View source) {
        this.target = target;

        // Throws if fl_question_action is missing or is not a FrameLayout.
        target.mQuestionAction = Utils.findRequiredViewAsType(source, R.id.fl_question_action, "field 'mQuestionAction'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        QuestionWebViewFragment target = this.target;
        // A second unbind fails here, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mQuestionAction = null;
    }
}
