/*
 * Edits a job's required skills as free text and returns them to the calling activity. A text
 * watcher normalizes each change and shows the count as "n/5". The title bar's 保存 normalizes again
 * and stops with a toast when the list is empty or too long. Otherwise it sets an OK result
 * carrying the joined string and finishes the activity. The starting text is read from the bundle
 * under the same key used for the result.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.activity.PostJobPickSkillActivity;
import cn.stzp.framework.base.BaseTitleFragment;
import cn.stzp.framework.base.listener.AppTextWatcher;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

/**
 * The skills a job asks for, written as a comma list (at most {@link #MAX_SKILL_COUNT}); 保存
 * returns them under {@link PostJobPickSkillActivity#ARGUMENT_STRING_JOB_SKILL}.
 */
public class PostJobPickSkillFragment extends BaseTitleFragment {

    /**
     * Counted after normalization, so stray separators and blank entries do not use up the limit.
     */
    private static final int MAX_SKILL_COUNT = 5;

    private EditText mEditSkill;
    private TextView mTvSkillCount;

    public static PostJobPickSkillFragment newInstance(Bundle bundle) {
        PostJobPickSkillFragment fragment = new PostJobPickSkillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.post_job_pick_skill_fragment;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected void initTitleBar(View titleView) {
        super.initTitleBar(titleView);
        mTitle.setText("职位技能");
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("保存");
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String skills = normalize(mEditSkill.getText().toString());
                if (AppTextHelper.isEmpty(skills)) {
                    AppToastHelper.show("请填写职位技能");
                    return;
                }
                // normalize leaves no empty entries, so the split length is the skill count: six
                // names give 6 and are refused.
                if (skills.split(",").length > MAX_SKILL_COUNT) {
                    AppToastHelper.show("职位技能最多" + MAX_SKILL_COUNT + "个");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(PostJobPickSkillActivity.ARGUMENT_STRING_JOB_SKILL, skills);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initView() {
        mEditSkill = $(R.id.edit_job_skill);
        mTvSkillCount = $(R.id.tv_job_skill_count);
        mEditSkill.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String skills = normalize(s.toString());
                // "".split(",") yields one empty element, so the empty case is tested first to
                // show 0 rather than 1.
                int n = skills.isEmpty() ? 0 : skills.split(",").length;
                mTvSkillCount.setText(n + "/" + MAX_SKILL_COUNT);
            }
        });
        // The watcher is already attached, so setting the text below also fills in the counter for
        // the initial skills.
        String skills = mBundle.getString(PostJobPickSkillActivity.ARGUMENT_STRING_JOB_SKILL, "");
        mEditSkill.setText(skills == null ? "" : skills);
    }

    /** Skills split at commas (also "，" and "、"), trimmed, empty ones dropped, joined with ",". */
    static String normalize(String text) {
        StringBuilder skills = new StringBuilder();
        for (String skill : text.split("[,，、]")) {
            if (!skill.trim().isEmpty()) {
                // A comma goes in only before the second and later skills, e.g. " java ，sql、、 go"
                // becomes "java,sql,go".
                skills.append(skills.length() > 0 ? "," : "").append(skill.trim());
            }
        }
        return skills.toString();
    }
}
