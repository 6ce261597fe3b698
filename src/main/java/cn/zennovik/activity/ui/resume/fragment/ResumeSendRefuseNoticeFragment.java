/*
 * Collects a written reason for refusing one or more received resumes and sends it through the
 * view model. The resumes arrive as a serializable list in the arguments. Tapping the right title
 * checks the text, hides the keyboard and calls sendRefuseNotice with the text and that list. When
 * the view model's refuse-state LiveData emits, the fragment posts true on the
 * "SendInterviewNotice" event channel and finishes the hosting activity. A text watcher keeps a
 * live character counter next to the input.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.ReceiverResume;
import cn.zennovik.activity.ui.resume.viewmodel.ReceiverResumeViewModel;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.listener.AppTextWatcher;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

/**
 * Description 投递简历【拒绝通知界面】
 */

public class ResumeSendRefuseNoticeFragment extends BaseViewModelFragment<ReceiverResumeViewModel> {


    @BindView(R.id.edit_blank_large_spaces_value)
    EditText mEditBlankLargeSpacesValue;
    @BindView(R.id.tv_edit_blank_large_spaces_value_count)
    TextView mEditBlankLargeSpacesValueCount;

    //投递（收到）简历对象
    public ArrayList<ReceiverResume> receiverResumes;//多个（含一个）ReceiverResume对象

    /**
     * Only stores the bundle as arguments. initArguments later reads the resume list from it, so
     * the caller must put the list under "list_receiver_resumes".
     */
    public static ResumeSendRefuseNoticeFragment newInstance(Bundle bundle) {
        ResumeSendRefuseNoticeFragment fragment = new ResumeSendRefuseNoticeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_send_refuse_notice_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.receive_resume_refuse_title;
    }

    @Override
    protected void initView() {
        // mRightTitle comes from the base fragment and acts as the submit button for this screen.
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remark = mEditBlankLargeSpacesValue.getText().toString();
                // An empty reason shows a toast and returns before the keyboard is hidden or any
                // request is made.
                if (AppTextHelper.isEmpty(remark)) {
                    AppToastHelper.show("拒绝理由不能为空");
                    return;
                }

                AppSystemHelper.hideSoftKeyboard(getActivity(), mEditBlankLargeSpacesValue);

                // One reason is sent for the whole list, so every resume in receiverResumes is
                // refused with the same text.
                mViewModel.sendRefuseNotice(mEditBlankLargeSpacesValue.getText().toString(), receiverResumes);
            }
        });


        //编辑框
        mEditBlankLargeSpacesValue.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 100, so typing 12 characters gives "12/100". The
                // 100 only appears in the label; nothing here stops longer input.
                mEditBlankLargeSpacesValueCount.setText(String.format("%s/%s", mEditBlankLargeSpacesValue.getText().toString().length(), 100));
            }
        });
    }


    @SuppressWarnings("unchecked")
    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);

        // The cast is unchecked because getSerializable returns a plain Serializable. If the key
        // is absent, receiverResumes stays null and is passed on as null when the user submits.
        receiverResumes = (ArrayList<ReceiverResume>) bundle.getSerializable("list_receiver_resumes");
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        //拒绝投递简历结果回调
        mViewModel.getRefuseStateLiveData().observe(ResumeSendRefuseNoticeFragment.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bind) {
                // The posted value does not depend on the emitted Boolean. Any emission, true or
                // false, posts the event and closes the screen.
                LiveEventBus.get("SendInterviewNotice").post(true);

                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }
}
