/*
 * Screen for typing and submitting an answer to one question. The question id and text come from
 * the arguments, a live counter shows the typed length out of 100, and the title bar's submit
 * button sends the answer through the view model. When the view model publishes the saved bean,
 * the screen returns it to the caller as an OK result and finishes the activity.
 */
package cn.zennovik.activity.ui.question.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.question.bean.EntQuestionBean;
import cn.zennovik.activity.ui.question.viewmodel.EntQuestionViewModel;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.listener.AppTextWatcher;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

public class EntAnswerPostFragment extends BaseViewModelFragment<EntQuestionViewModel> {

    @BindView(R.id.tv_ent_question_word)
    TextView mTvEntQuestionWord;

    @BindView(R.id.tv_ent_question_content)
    TextView mTvEntQuestion;

    @BindView(R.id.et_ent_question_content)
    TextView mEtEntQuestionContent;


    private String mQuestion;

    /**
     * Read from the "q_id" argument; Bundle.getInt gives 0 when the key is absent.
     */
    private int mQuestionId;

    public EntAnswerPostFragment() {
    }

    public static EntAnswerPostFragment newInstance(Bundle bundle) {
        EntAnswerPostFragment fragment = new EntAnswerPostFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mEtEntQuestionContent.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is the current length over 100; for example, 37 characters show
                // 37/100.
                mTvEntQuestionWord.setText(s.length() + "/100");
            }
        });

    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mQuestionId = bundle.getInt("q_id");
        mQuestion = bundle.getString("q");
        // The question text is set only when present, so a missing "q" leaves the layout's own
        // text in place.
        if (!AppTextHelper.isEmpty(mQuestion)) {
            mTvEntQuestion.setText(mQuestion);
        }
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);

        // mRightTitle comes from the base fragment and serves here as the 提交 submit button.
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("提交");
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postEntAnswer();
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The result key is the bean's canonical class name, which MyEntQuestionListFragment uses
        // to read the bean back in onActivityResult.
        mViewModel.getPostEntAnswerLveData().observe(this, new Observer<EntQuestionBean>() {
            @Override
            public void onChanged(EntQuestionBean entQuestionBean) {
                Intent intent = new Intent();
                intent.putExtra(EntQuestionBean.class.getCanonicalName(), entQuestionBean);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

    }

    /**
     * Empty input shows a toast and sends nothing. Otherwise the id and the answer go to the view
     * model, whose reply arrives through the observer registered in initLifeCycles.
     */
    private void postEntAnswer() {
        String answer = mEtEntQuestionContent.getText().toString();
        if (AppTextHelper.isEmpty(answer)) {
            AppToastHelper.show("请输入你要回复的内容");
            return;
        }
        mViewModel.postEntAnswer(mQuestionId, answer);

    }


    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.personal_ent_answer_post_activity;
    }


}
