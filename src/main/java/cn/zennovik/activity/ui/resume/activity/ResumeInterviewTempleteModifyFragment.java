/*
 * Edits one interview-notice template picked from a three-column grid: the address and requirement
 * boxes show the selected template, and the modify button sends the edited template to the view
 * model. The starting index comes from the arguments into mPosition. initData asks the view model
 * for the template list, and its LiveData observer fills the grid, marks mPosition and fills the
 * boxes. Tapping another cell moves mPosition and reloads the boxes. The template in
 * mInterviewNoticeTemplete is changed in place before modifyInterviewTemplete is called.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.adapter.InterviewNoticeTempleteAdapter2;
import cn.zennovik.activity.ui.resume.data.InterviewNoticeTemplete;
import cn.zennovik.activity.ui.resume.viewmodel.ReceiverResumeViewModel;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.base.listener.AppTextWatcher;
import cn.stzp.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;

public class ResumeInterviewTempleteModifyFragment extends BaseDetailFragment<ReceiverResumeViewModel> {
    @BindView(R.id.rv_resume_invite_templete)
    RecyclerView mRvResumeInviteTemplete;
    /**
     * Created in initView with no data; the LiveData observer supplies the list.
     */
    InterviewNoticeTempleteAdapter2 mInterviewNoticeTempleteAdapter;
    @BindView(R.id.edit_interview_address)
    EditText mEditInterviewAddress;
    @BindView(R.id.edit_interview_requirement)
    EditText mEditInterviewRequirement;
    @BindView(R.id.tv_content_count)
    TextView mTvContentCount;
    @BindView(R.id.ll_action_modify)
    RoundTextView mLLActionModify;
    /**
     * Template currently being edited, reset on each list emission and on each cell tap; the
     * modify button writes the box contents into this object.
     */
    private InterviewNoticeTemplete mInterviewNoticeTemplete;

    public static ResumeInterviewTempleteModifyFragment newInstance(Bundle bundle) {
        ResumeInterviewTempleteModifyFragment fragment = new
                ResumeInterviewTempleteModifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mEditInterviewRequirement.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int s) {

                // The counter shows the character length of the requirement text, for example 12
                // after twelve characters are typed; setText calls on the box also fire this
                // watcher.
                mTvContentCount.setText(String.valueOf(mEditInterviewRequirement.getText().toString().length()));
            }
        });
        // Three columns, so index 4 sits in the second row, second column.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);

        mRvResumeInviteTemplete.setLayoutManager(manager);
        mInterviewNoticeTempleteAdapter = new InterviewNoticeTempleteAdapter2(null);
        mRvResumeInviteTemplete.setAdapter(mInterviewNoticeTempleteAdapter);
        mInterviewNoticeTempleteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the tapped index so a later list emission keeps this cell selected.
                mPosition = position;
                mInterviewNoticeTempleteAdapter.setCheckPosition(position);
                // Full redraw so that the previously checked cell loses its mark as well.
                mInterviewNoticeTempleteAdapter.notifyDataSetChanged();
                mInterviewNoticeTemplete = (InterviewNoticeTemplete) adapter.getData().get(position);
                mEditInterviewAddress.setText(mInterviewNoticeTemplete.getEntContactAddress());
                // Unlike the observer, a tap always overwrites both boxes, even when the
                // template's values are empty.
                mEditInterviewRequirement.setText(mInterviewNoticeTemplete.getEmailConten());
                mTvContentCount.setText(String.valueOf(mInterviewNoticeTemplete.getEmailConten().length()));
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getInterviewTempleteLiveData().observe(this, new Observer<ArrayList<InterviewNoticeTemplete>>() {
            @Override
            public void onChanged(ArrayList<InterviewNoticeTemplete> interviewNoticeTemplates) {
                // The check position is set before the data so the first bind already shows the
                // mark.
                mInterviewNoticeTempleteAdapter.setCheckPosition(mPosition);
                mInterviewNoticeTempleteAdapter.setNewData(interviewNoticeTemplates);
                // mPosition must be below the list size, or get throws.
                mInterviewNoticeTemplete = interviewNoticeTemplates.get(mPosition);
                // An empty template value leaves its box unchanged, so text already in the box is
                // not wiped by a blank field.
                if (!AppTextHelper.isEmpty(mInterviewNoticeTemplete.getEntContactAddress())) {
                    mEditInterviewAddress.setText(mInterviewNoticeTemplete.getEntContactAddress());
                }
                if (!AppTextHelper.isEmpty(mInterviewNoticeTemplete.getEmailConten())) {
                    mEditInterviewRequirement.setText(mInterviewNoticeTemplete.getEmailConten());
                    mTvContentCount.setText(String.valueOf(mInterviewNoticeTemplete.getEmailConten().length()));
                }

                // Rebound on each emission; it reads mInterviewNoticeTemplete at click time, so it
                // saves whichever template was selected last.
                mLLActionModify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //更新
                        mInterviewNoticeTemplete.setEntContactAddress(mEditInterviewAddress.getText().toString());
                        mInterviewNoticeTemplete.setEmailConten(mEditInterviewRequirement.getText().toString());
                        mViewModel.modifyInterviewTemplete(mInterviewNoticeTemplete);
                    }
                });


            }
        });
    }

    /**
     * Index of the selected template in the observed list; defaults to 0.
     */
    int mPosition = 0;

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // getInt returns 0 when the key is absent, which selects the first template.
        mPosition = bundle.getInt(ResumeInterviewTempleteModifyActivity.ARGUMENT_INT_POSITION);
    }

    @Override
    protected void initData() {
        super.initData();
        // Only starts the load; the results arrive through the observer registered in
        // initLifeCycles.
        mViewModel.getInterviewTemplete();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_interview_templete_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }
}
