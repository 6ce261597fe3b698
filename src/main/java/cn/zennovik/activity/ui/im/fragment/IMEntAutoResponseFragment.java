/*
 * Edits a single automatic response made of an on/off toggle and a text. getContentData asks the
 * view model for the saved setting, and the LiveData observer copies its open flag and content
 * into the toggle and the field. The toggle's listener enables or greys out the field, a text
 * watcher updates the length counter, and the title bar's save button posts both values through
 * the view model.
 */
package cn.zennovik.activity.ui.im.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.im.bean.IMEntAutoResponseData;
import cn.zennovik.activity.ui.tim.viewmodel.TIMViewModel;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.base.listener.AppTextWatcher;
import cn.stzp.framework.view.ToggleButton;

public class IMEntAutoResponseFragment extends BaseDetailFragment<TIMViewModel> {

    @BindView(R.id.ll_action_toggle_set_up)
    ToggleButton mLlActionToggleSetUp;

    @BindView(R.id.et_auto_response_content)
    EditText mEtAutoResponseContent;

    @BindView(R.id.tv_auto_response_word_count)
    TextView mTvAutoResponseWordCount;

    public static IMEntAutoResponseFragment newInstance() {
        Bundle args = new Bundle();

        IMEntAutoResponseFragment fragment = new IMEntAutoResponseFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView() {
        super.initView();
        // When off, the field is disabled and its text and hint share one pale color; when on,
        // they get separate darker colors.
        mLlActionToggleSetUp.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean b) {
                if (b) {
                    mEtAutoResponseContent.setEnabled(true);
                    mEtAutoResponseContent.setTextColor(Color.parseColor("#333333"));
                    mEtAutoResponseContent.setHintTextColor(Color.parseColor("#999999"));

                } else {
                    mEtAutoResponseContent.setEnabled(false);
                    mEtAutoResponseContent.setTextColor(Color.parseColor("#eeeeee"));
                    mEtAutoResponseContent.setHintTextColor(Color.parseColor("#eeeeee"));
                }
            }
        });

        mEtAutoResponseContent.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length against a fixed 50, for example "12/50"; it
                // changes only on text edits, including the setText in the observer.
                mTvAutoResponseWordCount.setText(s.length() + "/50");
            }
        });
    }

    @Override
    protected void initTitleBar(View mFragmentRootView) {
        super.initTitleBar(mFragmentRootView);
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("保存");
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save sends the toggle state and text as they are at the moment of the tap,
                // whether or not the field is disabled.
                mViewModel.postAutoResponse(mLlActionToggleSetUp.getToggleState(),
                        mEtAutoResponseContent.getText().toString());
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle parent) {
        super.initLifeCycles(parent);

        mViewModel.getEntAutoResponseLiveData().observe(this, new Observer<IMEntAutoResponseData>() {
            @Override
            public void onChanged(IMEntAutoResponseData entAutoResponseData) {
                // The toggle is set before the text, and setText also fires the watcher, so the
                // counter matches the loaded content.
                if (entAutoResponseData.isIsOpen())
                    mLlActionToggleSetUp.toggleOn();
                else
                    mLlActionToggleSetUp.toggleOff();

                mEtAutoResponseContent.setText(entAutoResponseData.getContent());
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getEntAutoResponseInfo();
    }

    @Override
    protected boolean titleThemeDark() {
        // Returns true to ask the base class for its dark title theme.
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.im_ent_auto_response_activity;
    }
}
