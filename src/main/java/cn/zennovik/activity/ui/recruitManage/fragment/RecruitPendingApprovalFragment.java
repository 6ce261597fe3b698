/*
 * Shows a paged list of recruit items loaded from RecruitManageViewModel with type "4" and the
 * current keyword, and lets the user select items and delete them as a batch. Pages arrive through
 * the view model's LiveData: a fresh page replaces the adapter contents and switches selection
 * mode on whenever it is non-empty, while a further page is appended. Selection is stored on each
 * RecruitItemBean, and updateAllCheckBtn re-reads it from the adapter after every change. After a
 * confirmed delete reports success, the list reloads and the parent action, if one was set, is
 * notified.
 */
package cn.zennovik.activity.ui.recruitManage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.activity.JobDetailActivity;
import cn.zennovik.activity.ui.recruitManage.adapter.RecruitPendingApprovalAdapter;
import cn.zennovik.activity.ui.recruitManage.data.RecruitItemBean;
import cn.zennovik.activity.ui.recruitManage.viewmodel.RecruitManageViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseRvListFragment;
import cn.stzp.framework.base.listener.AppOnQuickClickListener;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.RvItemDecoration;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.animate.Swing;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 招聘 未审核
 */
public class RecruitPendingApprovalFragment extends BaseRvListFragment<RecruitManageViewModel> implements IRecruitManagerCheckMod {
    /**
     * Compared against requestCode in onActivityResult; a result carrying this code and RESULT_OK
     * reloads the list with the current keyword.
     */
    public int ARGRUMENT_REQUEST_CODE_RECRUIT_MODIFY = 1;
    @BindView(R.id.ll_delete_recruit)
    ConstraintLayout mLLDeleteRecruit;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_all_check)
    TextView mTvAllCheck;
    /**
     * Kept in a field so both button callbacks can dismiss it; a new dialog replaces it on each
     * delete tap that has a non-empty selection.
     */
    AppBaseConfirmDialog mAppBaseConfirmDialog;
    /**
     * Optional parent callback, null-checked before use; without it deletes still happen but the
     * parent is not told.
     */
    RecruitManageFragment.RecruitManageAction mRecruitManageAction;
    /**
     * Ids captured when delete is tapped; the confirm button deletes these ids rather than reading
     * the adapter again.
     */
    private String mIds;

    public void setRecruitManageAction(RecruitManageFragment.RecruitManageAction recruitManageAction) {
        mRecruitManageAction = recruitManageAction;
    }

    public static RecruitPendingApprovalFragment newInstance() {
        return new RecruitPendingApprovalFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.recruit_pending_approval_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with no data; the LiveData observers in initLifeCycles fill it.
        return new RecruitPendingApprovalAdapter(null);
    }

    @Override
    public void changeCheckMod(boolean check) {
        if (check) {
            ((RecruitPendingApprovalAdapter) mBaseAdapter).setCheckMode(true);
            mLLDeleteRecruit.setVisibility(View.VISIBLE);
            mRefreshLayout.setEnableRefresh(false);
        } else {
            ((RecruitPendingApprovalAdapter) mBaseAdapter).setCheckMode(false);
            mLLDeleteRecruit.setVisibility(View.GONE);
            mRefreshLayout.setEnableRefresh(true);
        }
        mBaseAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        super.initView();
        // Spacing values are given in dp and converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new RvItemDecoration(false, UIHelper.dpToPx(getContext(), 10), 0, UIHelper.dpToPx(getContext(), 10)));
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap anywhere else on the row opens the detail screen, whether or not check
                // mode is on.
                RecruitItemBean itemBean = (RecruitItemBean) adapter.getItem(position);
                JobDetailActivity.show(RecruitPendingApprovalFragment.this, itemBean);
            }
        });
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the check icon toggles selection. A sub-account may toggle only items whose
                // entAccountId equals its own account id; for any other item it gets an error
                // toast and the item stays as it was.
                if (view.getId() == R.id.iv_app_list_item_check) {
                    RecruitItemBean itemBean = (RecruitItemBean) mBaseAdapter.getItem(position);
                    if (AppAccountHelper.isSubAccount() && !AppAccountHelper.getAccountId().equals(itemBean.getEntAccountId())) {
                        AppToastHelper.error("子账号不可编辑非本人发布的职位");
                        return;
                    }
                    // Flip the flag, redraw the rows, then refresh the select-all icon and count
                    // so both match the new state.
                    itemBean.setCheck(!itemBean.getCheck());
                    mBaseAdapter.notifyDataSetChanged();
                    updateAllCheckBtn();
                }
            }
        });
        mTvDelete.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                mIds = ((RecruitPendingApprovalAdapter) mBaseAdapter).getCheckIds();
                // With nothing selected the tap does nothing and no dialog appears.
                if (!AppTextHelper.isEmpty(mIds)) {
                    mAppBaseConfirmDialog = (AppBaseConfirmDialog) new AppBaseConfirmDialog(getContext())
                            .title("请确认")
                            .content("是否删除选中的招聘职位")
                            .showAnim(new Swing())
                            .btnText("取消", "确定");
                    // The first listener belongs to the first button text and only closes the
                    // dialog; the second closes it and starts the delete.
                    mAppBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mAppBaseConfirmDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mAppBaseConfirmDialog.dismiss();
                            // The outcome comes back through the delete-result LiveData observed
                            // in initLifeCycles.
                            mViewModel.deleteRecruits(mIds);
                        }
                    });
                    mAppBaseConfirmDialog.show();
                }
            }
        });
        mTvAllCheck.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // Select-all works as a toggle: when every item is checked it clears them all,
                // otherwise it checks them all, so with 2 of 3 checked one tap checks all 3.
                if (((RecruitPendingApprovalAdapter) mBaseAdapter).getAllCheckState()) {
                    ((RecruitPendingApprovalAdapter) mBaseAdapter).changeCheckState(false);
                } else {
                    ((RecruitPendingApprovalAdapter) mBaseAdapter).changeCheckState(true);
                }
                mBaseAdapter.notifyDataSetChanged();
                updateAllCheckBtn();
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Observers are bound to this fragment, so they receive updates only while it is active.
        mViewModel.getRecruitDatasLiveData().observe(this, new Observer<ListResponse<RecruitItemBean>>() {
            @Override
            public void onChanged(ListResponse<RecruitItemBean> listResponse) {
                // The label is updated after the data is replaced so its count reflects the new
                // items.
                mBaseAdapter.setNewData(listResponse.getDatas());
                updateAllCheckBtn();
                // A non-empty page turns check mode on, which also disables pull-to-refresh; a
                // null or empty page turns it off.
                if (listResponse.getDatas() != null && listResponse.getDatas().size() > 0) {
                    changeCheckMod(true);
                } else {
                    changeCheckMod(false);
                }
            }
        });
        mViewModel.getMoreRecruitDatasLiveData().observe(this, new Observer<ListResponse<RecruitItemBean>>() {
            @Override
            public void onChanged(ListResponse<RecruitItemBean> listResponse) {
                // Appending a page leaves check mode unchanged; only the label is refreshed.
                mBaseAdapter.addData(listResponse.getDatas());
                updateAllCheckBtn();
            }
        });
        mViewModel.getDeleteRecruitsActionMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                // Only true reloads and notifies; false is ignored without any message.
                if (result) {
                    refresh();
                    if (mRecruitManageAction != null) {
                        mRecruitManageAction.deleteRecruitsNotice();
                    }
                }
            }
        });
    }

    /**
     * Keyword shared by every load path below; it starts empty and changes only through refresh2.
     */
    String mKeyWord = "";

    @Override
    public void refresh() {
        // Reloads with the stored keyword through a separate view-model entry from the initial
        // load in getContentData.
        mViewModel.getRecruitListDataByType2("4", mKeyWord);
    }

    @Override
    public void refresh2(String keyword) {
        // The keyword is stored first so that later paging and refresh calls reuse it, and the
        // adapter receives it as well.
        this.mKeyWord = keyword;
        ((RecruitPendingApprovalAdapter) mBaseAdapter).setKeyWord(keyword);
        mViewModel.getRecruitListDataByType3("4", mKeyWord);
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getRecruitListDataByType("4", mKeyWord);
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreRecruitListDataByType("4", mKeyWord);
    }

    /**
     * Sets the select-all icon to checked or unchecked and writes the adapter's checked count into
     * the label; with 3 items checked, the count shown is 3.
     */
    public void updateAllCheckBtn() {
        Drawable drawable;
        if (((RecruitPendingApprovalAdapter) mBaseAdapter).getAllCheckState()) {
            drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_app_list_item_check);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_app_list_item_no_check);
        }
        mTvAllCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        mTvAllCheck.setText(String.format("全选（%s）", ((RecruitPendingApprovalAdapter) mBaseAdapter).getCheckCount()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored whatever their request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGRUMENT_REQUEST_CODE_RECRUIT_MODIFY) {
            refresh2(mKeyWord);
        }
    }

}
