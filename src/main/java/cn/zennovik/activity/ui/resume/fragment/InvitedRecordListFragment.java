/*
 * Loads one state's invitation records into a paged list and lets the user open, select and delete
 * them. The state string from the arguments and mRequestParam go into every first-page and
 * next-page request, and a successful deletion reloads the first page. mIsEdit alone holds the
 * manage mode. getListAdapter, showEditMode and setResumeRequestParm each push it to the adapter's
 * check boxes, the manage label and the delete button.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailOneActivity;
import cn.zennovik.activity.ui.resume.adapter.InvitedRecordAdapter;
import cn.zennovik.activity.ui.resume.data.InvitedRecordBean;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.ui.resume.data.ResumeRequestParam;
import cn.zennovik.activity.ui.resume.viewmodel.ResumeViewModel;
import cn.stzp.framework.base.BaseRvListFragment;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * One tab of the invitation records (who was invited to apply): state "1" 未查看, "2" 已查看,
 * "3" 已同意, "4" 已拒绝. The host pushes its filter drawer's choice in with
 * {@link #setResumeRequestParm(boolean, ResumeRequestParam)}, which reloads the list. "管理" shows
 * the rows' check boxes and "删除", which deletes the checked records after a confirmation.
 */
public class InvitedRecordListFragment extends BaseRvListFragment<ResumeViewModel> {
    /**
     * Argument key for the state string; newInstance stores the state under it and initArguments
     * reads it back.
     */
    public static final String ARGUMENT_STRING_STATE = "state";
    /**
     * Indexed by the state's position in "1234", so the order must follow the states.
     */
    private static final String[] STATE_TITLES = {"未查看", "已查看", "已同意", "已拒绝"};

    private String mState;
    private boolean mIsEdit;
    private ResumeRequestParam mRequestParam = new ResumeRequestParam();

    public static InvitedRecordListFragment newInstance(String state) {
        InvitedRecordListFragment fragment = new InvitedRecordListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_STATE, state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mState = bundle.getString(ARGUMENT_STRING_STATE);
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        InvitedRecordAdapter adapter = new InvitedRecordAdapter(null);
        // Only the single characters 1 to 4 pick a title: "3" gives index 2 and 已同意, while "12"
        // matches at 0 but fails the length check. Null or any other value leaves the title unset.
        int index = mState == null ? -1 : "1234".indexOf(mState);
        if (index >= 0 && mState.length() == 1) {
            adapter.setTitle(STATE_TITLES[index]);
        }
        // The adapter is built with whatever mode is current, so a mode set before the view
        // existed is not lost.
        adapter.setShowCB(mIsEdit);
        return adapter;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.invited_record_list_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InvitedRecordBean bean = (InvitedRecordBean) adapter.getData().get(position);
                ResumeDetailRequestParams params = new ResumeDetailRequestParams();
                params.setJwName(bean.getJwName());
                params.setJwSn(bean.getJwSN());
                params.setResSn(String.valueOf(bean.getResSN()));
                ResumeDetailOneActivity.show(getContext(), params);
            }
        });
        mRoot.findViewById(R.id.tv_invited_record_manage).setOnClickListener(v -> {
            // Toggles the mode; leaving it does not clear the rows' checked flags.
            mIsEdit = !mIsEdit;
            showEditMode();
        });
        mRoot.findViewById(R.id.tv_invited_record_delete).setOnClickListener(v -> {
            // Joins the IDs of checked rows with commas, e.g. rows 7 and 9 give "7,9"; if nothing
            // is checked, a toast is shown and nothing is deleted.
            StringBuilder ids = new StringBuilder();
            for (Object item : mBaseAdapter.getData()) {
                InvitedRecordBean bean = (InvitedRecordBean) item;
                if (bean.isChecked) {
                    ids.append(ids.length() == 0 ? "" : ",").append(bean.mID);
                }
            }
            if (ids.length() == 0) {
                AppToastHelper.show("请选择邀约记录");
                return;
            }
            AppBaseConfirmDialog dialog = new AppBaseConfirmDialog(getActivity());
            dialog.title("请确认");
            dialog.content("是否删除选中的邀约记录");
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                    // The lambda captures the builder, so the ids sent are those collected at the
                    // tap.
                    mViewModel.deleteInvitedRecord(ids.toString());
                }
            });
            dialog.show();
        });
        showEditMode();
    }

    /** The rows' check boxes and the bar follow the manage mode. */
    private void showEditMode() {
        ((InvitedRecordAdapter) mBaseAdapter).setShowCB(mIsEdit);
        // A full refresh is needed because every row's check-box visibility changes at once.
        mBaseAdapter.notifyDataSetChanged();
        ((TextView) mRoot.findViewById(R.id.tv_invited_record_manage)).setText(mIsEdit ? "完成" : "管理");
        mRoot.findViewById(R.id.tv_invited_record_delete).setVisibility(mIsEdit ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // A new first page replaces the rows; later pages are appended.
        mViewModel.getInvitedRecordBeanLiveData().observe(this, listResponse -> mBaseAdapter.setNewData(listResponse.getDatas()));
        mViewModel.getInvitedRecordBeanMoreLiveData().observe(this, listResponse -> mBaseAdapter.addData(listResponse.getDatas()));
        // A successful delete reloads from the first page; false leaves the list unchanged.
        mViewModel.getDelInvitedRecordMutableLiveData().observe(this, deleted -> {
            if (deleted) getContentData();
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getInvitedRecordListData(mState, mRequestParam.jobsn, mRequestParam.sex, mRequestParam.expr,
                mRequestParam.learn, mRequestParam.money, mRequestParam.HasPhoto);
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // The next page number is read from the view model's page LiveData.
        mViewModel.getMoreInvitedRecordListData(mViewModel.getPageMutableLiveData().getValue(), mState, mRequestParam.jobsn,
                mRequestParam.sex, mRequestParam.expr, mRequestParam.learn, mRequestParam.money, mRequestParam.HasPhoto);
    }

    /** Whether the rows show their check boxes (choosing records). */
    public boolean isEdit() {
        return mIsEdit;
    }

    /** Takes the host's filter (and check-box mode) and loads the first page with it. */
    public void setResumeRequestParm(boolean isEdit, ResumeRequestParam requestParam) {
        // The mode is stored even before the view exists; a null parameter keeps the previous
        // filter.
        mIsEdit = isEdit;
        if (requestParam != null) {
            mRequestParam = requestParam;
        }
        // mBaseAdapter is null until the view is set up; in that case the stored mode is applied
        // later through getListAdapter and initView.
        if (mBaseAdapter != null) {
            showEditMode();
        }
        // Loading is skipped while the view model is not yet set or the fragment is not attached;
        // the stored filter is then used by the next getContentData call.
        if (mViewModel != null && isAdded()) {
            getContentData();
        }
    }
}
