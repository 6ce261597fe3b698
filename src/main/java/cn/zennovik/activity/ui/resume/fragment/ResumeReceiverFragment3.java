/*
 * Shows the received resumes of one type as a paged list, lets the user check rows and restore the
 * checked ones after a confirm dialog, and appends recommended resumes below the list. The type
 * comes from the arguments bundle and the filter comes from the host ReceiveResumeActivity.
 * getContentData and getMoreContentData send both to the view model, and the observers in
 * initLifeCycles then replace or append adapter rows. Check flags live on the adapter's items, so
 * each path that changes rows or checks ends in updateAllCheckBtn to keep the select-all label in
 * step. The host activity must be a ReceiveResumeActivity, because the filter is read by casting
 * it.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.activity.ReceiveResumeActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailOneActivity;
import cn.zennovik.activity.ui.resume.adapter.ResumeReceiverAdapter3;
import cn.zennovik.activity.ui.resume.data.ReceiverResume;
import cn.zennovik.activity.ui.resume.data.ReceiverResumeListResponse;
import cn.zennovik.activity.ui.resume.data.RecommendResumeDataBean;
import cn.zennovik.activity.ui.resume.data.RecommendResumeEmptyHeaderBean;
import cn.zennovik.activity.ui.resume.data.RecommendResumeHeaderBean;
import cn.zennovik.activity.ui.resume.data.RecommendResumeRequest;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.ui.resume.viewmodel.ReceiverResumeViewModel;
import cn.zennovik.activity.ui.search.activity.SearchResultListActivity;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.zennovik.activity.view.stick.StickyControl;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseRvListFragment;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.base.listener.AppOnQuickClickListener;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class ResumeReceiverFragment3 extends BaseRvListFragment<ReceiverResumeViewModel> {
    public static final String ARGUMENT_STRING_TYPE = "type";
    /**
     * Filled in initArguments and sent unchanged with every first-page and next-page request.
     */
    String mType;
    @BindView(R.id.ll_tip)
    ConstraintLayout mLLTip;
    @BindView(R.id.tv_all_check)
    TextView mTvAllCheck;
    @BindView(R.id.tv_recovery_resume)
    RoundTextView mTvRecoveryResume;

    /**
     * Puts the type in the arguments bundle rather than a field so it survives fragment
     * re-creation; initArguments reads it back under the same key.
     */
    public static ResumeReceiverFragment3 newInstance(String type) {
        ResumeReceiverFragment3 fragment = new ResumeReceiverFragment3();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no rows; the observers fill it. Every cast of mBaseAdapter to
        // ResumeReceiverAdapter3 in this class depends on this return type.
        return new ResumeReceiverAdapter3(null);
    }

    @Override
    protected void initView() {
        super.initView();

        // Tapping the tip opens an in-app web page with sharing turned off and a coloured title,
        // at a path under AppConfig.BASE_URL_WEB_URL.
        mLLTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWebViewParams params = new AppWebViewParams();
                params.setNeedShare(false);
                params.setTitle("道具商城");
                params.setTitleColor(Color.parseColor("#F4AF51"));
                params.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/ent/ZhiPing/Buy.aspx?sign=hero_card");
                AppShareWebViewActivity.show(getContext(), params);
            }
        });
        // The tip is hidden when AppConfig.isYunNan() is true, but its click listener stays
        // attached.
        mLLTip.setVisibility(AppConfig.isYunNan() ? View.GONE : View.VISIBLE);
        // The empty view is inflated with no parent. Tapping it opens a search whose only preset
        // filter is the currently selected city.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.receive_resume_fragment_empty, null);
        mMultiplePageView.setEmptyView(view);
        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EntRequestParams params = new EntRequestParams();
                params.setWorkCity1(AppConfig.getSelectCityCode());
                SearchResultListActivity.show(getActivity(), params);
            }
        });
        // Shows the loading state before any content request has been answered.
        mMultiplePageView.showLoading();

        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.app_item_divider));
        mRecyclerView.addItemDecoration(decoration);

        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Flips this row's check flag and redraws the whole list, then recounts the
                    // checks for the select-all label.
                    case R.id.iv_app_list_item_check:
                        ReceiverResume model = (ReceiverResume) adapter.getItem(position);
                        model.setCheck(!model.getCheck());
                        mBaseAdapter.notifyDataSetChanged();
                        updateAllCheckBtn();
                        break;
                    case R.id.ll_receiver_resume_item:
                        ReceiverResume item = (ReceiverResume) adapter.getItem(position);
                        // Clears the new flag before the redraw so the row shows as read, then
                        // opens the detail screen as an INTERVIEW with this application's ids.
                        if (item.isIsNew()) {
                            item.setIsNew(false);
                        }
                        mBaseAdapter.notifyDataSetChanged();
                        ResumeDetailRequestParams params = new ResumeDetailRequestParams();
                        params.setType(ResumeDetailRequestParams.Type.INTERVIEW);
                        params.setResSn(String.valueOf(item.getResSN()));
                        params.setJwSn(String.valueOf(item.getJwSN()));
                        params.setJwName(item.getJwName());
                        params.setJobSn(item.getJobSN());
                        params.setJobName(item.getJobName());
                        params.setApplyId(item.getID());
                        ResumeDetailOneActivity.show(getContext(), params);
                        break;
                    case R.id.ll_resume_recommend:
                        // Recommended rows are read straight from getData. Their detail request
                        // sets only the two serial numbers and no type.
                        RecommendResumeDataBean bean = (RecommendResumeDataBean) adapter.getData().get(position);
                        ResumeDetailRequestParams params2 = new ResumeDetailRequestParams();
                        params2.setJwSn(String.valueOf(bean.getJwSn()));
                        params2.setResSn(String.valueOf(bean.getResSn()));
                        ResumeDetailOneActivity.show(getContext(), params2);
                        break;

                }
            }
        });

        mTvAllCheck.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // Select-all works as a toggle. If every row is already checked, all are
                // unchecked; otherwise all are checked. The icon follows the new state, and the
                // label shows the count after the change.
                if (((ResumeReceiverAdapter3) mBaseAdapter).getAllCheckState()) {
                    ((ResumeReceiverAdapter3) mBaseAdapter).changeCheckState(false);
                    mTvAllCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_app_list_item_no_check), null, null, null);
                } else {
                    ((ResumeReceiverAdapter3) mBaseAdapter).changeCheckState(true);
                    mTvAllCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_app_list_item_check), null, null, null);
                }
                mBaseAdapter.notifyDataSetChanged();
                mTvAllCheck.setText(String.format("全选（%s）", ((ResumeReceiverAdapter3) mBaseAdapter).getCheckCount()));
            }
        });

        mTvRecoveryResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked, an error toast appears and no dialog opens.
                if (((ResumeReceiverAdapter3) mBaseAdapter).getCheckCount() == 0) {
                    AppToastHelper.error("请选择简历");
                } else {
                    // The checked rows are captured when the button is pressed. The dialog's first
                    // button only dismisses it; the second sends this captured list to
                    // recoveryResume and then dismisses.
                    final ArrayList<ReceiverResume> receiverResumes = ((ResumeReceiverAdapter3) mBaseAdapter).getCheckData();
                    final AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());
                    appBaseConfirmDialog.content("确定要恢复简历吗？");
                    appBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            appBaseConfirmDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mViewModel.recoveryResume(receiverResumes);
                            appBaseConfirmDialog.dismiss();
                        }
                    });

                    appBaseConfirmDialog.show();
                }
            }
        });

        // Ties the sticky control to this adapter and recycler view, once both have been set up
        // above.
        StickyControl.any().adapter((ResumeReceiverAdapter3) mBaseAdapter).setRecyclerView(mRecyclerView).togo();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getReceiverResumeListLiveData().observe(this, new Observer<ReceiverResumeListResponse>() {
            @Override
            public void onChanged(ReceiverResumeListResponse receiverResumeListResponse) {
                ((ResumeReceiverAdapter3) mBaseAdapter).setKeyWord(getResumeRequestParams().getKeyWord());
                // setNewData replaces every row, including any recommendation rows appended
                // earlier, so recommendations must be added again after each first-page load.
                mBaseAdapter.setNewData(receiverResumeListResponse.getDatas());
                updateAllCheckBtn();

            }
        });
        mViewModel.getMoreReceiverResumeListLiveData().observe(this, new Observer<ListResponse<ReceiverResume>>() {
            @Override
            public void onChanged(ListResponse<ReceiverResume> receiverResumeListResponse) {
                // A next page is appended after the existing rows. Newly added rows can change the
                // select-all state, so the label is refreshed.
                mBaseAdapter.addData(receiverResumeListResponse.getDatas());
                updateAllCheckBtn();
            }
        });
        mViewModel.getRecommendBeanNewLiveData().observe(this, new Observer<ArrayList<RecommendResumeDataBean>>() {
            @Override
            public void onChanged(ArrayList<RecommendResumeDataBean> recommendResumeDataBeans) {
                // Builds the rows to append. With 70 recommendations, the header gets isShowJump
                // set and the list is header plus 50 items, 51 rows. If the adapter holds no
                // received resumes, an empty header goes in front, giving 52 rows. An empty or
                // null list appends nothing.
                List<Object> list = new ArrayList<>();
                if (!AppCollectionHelper.isEmpty(recommendResumeDataBeans)) {
                    RecommendResumeHeaderBean bean = new RecommendResumeHeaderBean();
                    list.add(bean);
                    // Show at most 50 recommendations; the header offers a jump to the rest
                    if (recommendResumeDataBeans.size() > 50) {
                        bean.isShowJump = true;
                        list.addAll(recommendResumeDataBeans.subList(0, 50));
                    } else {
                        list.addAll(recommendResumeDataBeans);
                    }
                    // The empty header is added only when no received rows are present, and it
                    // goes ahead of the recommendation header.
                    if (mBaseAdapter.getData().size() == 0) {
                        list.add(0, new RecommendResumeEmptyHeaderBean());
                    }
                    mBaseAdapter.addData(list);
                }
            }
        });
        mViewModel.getResetUnreadResumeLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // An unread-reset event reloads the list from the first page.
                refresh();
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The bundle is expected to carry the type under the key newInstance used.
        mType = bundle.getString(ARGUMENT_STRING_TYPE);
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_receiver_fragment3;
    }

    public EntRequestParams getResumeRequestParams() {
        // Throws ClassCastException if the host activity is not a ReceiveResumeActivity.
        return ((ReceiveResumeActivity) getActivity()).getEntRequestParams();
    }

    public void updateAllCheckBtn() {
        // Picks the checked icon when the adapter reports every row checked, and the unchecked
        // icon otherwise. The label then embeds the current check count in the same format the
        // select-all click uses.
        Drawable drawable = ((ResumeReceiverAdapter3) mBaseAdapter).getAllCheckState() ? ContextCompat.getDrawable(getActivity(), R.drawable.ic_app_list_item_check) : ContextCompat.getDrawable(getContext(), R.drawable.ic_app_list_item_no_check);
        mTvAllCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        mTvAllCheck.setText(String.format("全选（%s）", ((ResumeReceiverAdapter3) mBaseAdapter).getCheckCount()));
    }

    private void getRecommendData() {
        EntRequestParams entResumeRequestParams = getResumeRequestParams();
        RecommendResumeRequest recommendResumeRequest = new RecommendResumeRequest();
        recommendResumeRequest.FromBigData = true;
        recommendResumeRequest.Sex = entResumeRequestParams.getSex();
        recommendResumeRequest.JobSnList2 = entResumeRequestParams.getJobsns();
        recommendResumeRequest.SalaryHigh = entResumeRequestParams.getSalaryHigh();
        recommendResumeRequest.SalaryLow = entResumeRequestParams.getSalaryLow();
        recommendResumeRequest.ExprLow = entResumeRequestParams.getExprLow();
        recommendResumeRequest.ExprHigh = entResumeRequestParams.getExprHigh();
        recommendResumeRequest.LearnLow = entResumeRequestParams.getLearnLow();
        recommendResumeRequest.LearnHigh = entResumeRequestParams.getLearnHigh();
        recommendResumeRequest.ConsummateSate = entResumeRequestParams.getConsummateSate();
        mViewModel.getRecommendListDataNew(recommendResumeRequest);
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Requests the first page for this type, using the host's current filter.
        mViewModel.getReceiverResumeListData(mType, getResumeRequestParams());
    }

    public void refresh() {
        // Delegates to the base class's refresh path, which in turn leads to getContentData.
        getRefreshContent();
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Requests the next page with the same type and the host's current filter.
        mViewModel.getMoreReceiverResumeListData(mType, getResumeRequestParams());
    }
}
