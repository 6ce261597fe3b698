/*
 * Lets the user pick one job from a list and returns it to the calling activity. Jobs come from
 * TIMViewModel: getContentData requests them and the LiveData observer fills the adapter. Tapping
 * a row stores it in mIMChatSendJob, stamps it with the current time and marks it in the adapter.
 * The send button puts the stored job into a RESULT_OK intent and finishes, while the close icon
 * and a tap on the root layout finish without setting a result.
 */
package cn.zennovik.activity.ui.tim.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.im.adapter.IMSendJobAdapter;
import cn.zennovik.activity.ui.recruitManage.activity.RecruitManageActivity1;
import cn.zennovik.activity.ui.tim.TIMConfig;
import cn.zennovik.activity.ui.tim.data.TIMSendJobMsg;
import cn.zennovik.activity.ui.tim.viewmodel.TIMViewModel;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.utils.AppTimeHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.RoundConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;

public class TIMSelectJobFragment extends BaseRvListNoRefreshAndMoreFragment<TIMViewModel> {

    @BindView(R.id.root_layout)
    RoundConstraintLayout mRootLayout;
    @BindView(R.id.iv_title_close)
    ImageView mIvTitleClose;
    @BindView(R.id.ll_action_send_im_resume)
    RoundTextView mLLActionSendIMResume;
    @BindView(R.id.ll_content)
    LinearLayout mLLContent;

    /**
     * The selected job; null until a row is tapped, and the send button refuses to return while it
     * is null.
     */
    TIMSendJobMsg mIMChatSendJob;


    public static TIMSelectJobFragment newInstance(Bundle bundle) {

        TIMSelectJobFragment fragment = new TIMSelectJobFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        // The empty page is inflated with no parent, because the page view places it.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.im_send_job_empty_page, null);
        mMultiplePageView.setEmptyView(emptyView);
        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // With no jobs to send, the empty page opens recruitment management and closes
                // this picker.
                RecruitManageActivity1.show(getActivity());
                getActivity().finish();
            }
        });

        View buttom = new View(getContext());
        // Adds 60 dp of blank space after the last row.
        buttom.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.dpToPx(getContext(), 60)));
        mBaseAdapter.addFooterView(buttom);

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mIMChatSendJob = (TIMSendJobMsg) adapter.getData().get(position);
                // The send time is set on the adapter's own item when it is picked, not when it is
                // sent.
                mIMChatSendJob.setSendTime(AppTimeHelper.getNowString());

                ((IMSendJobAdapter) mBaseAdapter).setSelectIMChatResume(mIMChatSendJob);
                // Every row is redrawn, so the mark on the earlier pick changes along with the new
                // one.
                mBaseAdapter.notifyDataSetChanged();
            }
        });

        mIvTitleClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        mRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        mLLActionSendIMResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a selection a toast is shown and the picker stays open.
                if (mIMChatSendJob == null) {
                    AppToastHelper.show("请选择职位");
                } else {

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The caller reads the chosen job from the result extras under this key, as a
                    // serialized object.
                    bundle.putSerializable(TIMConfig.ARGUMENT_CLASS_IMCHAT_SENDJOB, mIMChatSendJob);
                    intent.putExtras(bundle);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();

                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new IMSendJobAdapter(null);
    }


    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.im_send_job_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Observing with the fragment as owner stops updates once it is destroyed; each emission
        // replaces the whole list.
        mViewModel.getIMChatJobsLiveData().observe(this, new Observer<ArrayList<TIMSendJobMsg>>() {
            @Override
            public void onChanged(ArrayList<TIMSendJobMsg> timSendJobMsgs) {
                mBaseAdapter.setNewData(timSendJobMsgs);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Only starts the request; the jobs reach the list through the observer set up in
        // initLifeCycles.
        mViewModel.getIMSendJobs();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The animation is reloaded and scheduled on every resume, so the content slides in again
        // each time the picker returns to the foreground.
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_from_bottom);
        mLLContent.setLayoutAnimation(animation);
        mLLContent.scheduleLayoutAnimation();
    }
}
