/*
 * Links the answer screen's three view fields to views found by id in its layout, and clears them
 * again on unbind. Each lookup is required, so a missing or wrongly typed view fails at bind time
 * with an IllegalStateException.
 */
package cn.zennovik.activity.ui.question.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class EntAnswerPostFragment_ViewBinding implements Unbinder {

    private EntAnswerPostFragment target;

    public EntAnswerPostFragment_ViewBinding(EntAnswerPostFragment target, View source) {
        this.target = target;

        target.mTvEntQuestionWord = Utils.findRequiredViewAsType(source, R.id.tv_ent_question_word, "field 'mTvEntQuestionWord'", TextView.class);
        target.mTvEntQuestion = Utils.findRequiredViewAsType(source, R.id.tv_ent_question_content, "field 'mTvEntQuestion'", TextView.class);
        target.mEtEntQuestionContent = Utils.findRequiredViewAsType(source, R.id.et_ent_question_content, "field 'mEtEntQuestionContent'", TextView.class);
    }

    @Override
    public void unbind() {
        EntAnswerPostFragment target = this.target;
        // A second unbind throws, because the first call nulls target before it clears the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvEntQuestionWord = null;
        target.mTvEntQuestion = null;
        target.mEtEntQuestionContent = null;
    }
}
