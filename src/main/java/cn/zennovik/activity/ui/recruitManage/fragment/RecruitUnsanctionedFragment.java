/*
 * Shows a paged list of recruit postings, all requested from the view model with the type argument
 * "6" and the current keyword, and lets the user check and delete them. First-page emissions clear
 * the adapter's checked ids, replace the rows and turn check mode on only when rows exist, while
 * later pages are appended. Selection state lives in RecruitUnsanctionedAdapter, and the bottom
 * bar reads it back through getCheckIds, getAllCheckState and getCheckCount. A successful delete
 * reloads the list and notifies the parent through RecruitManageAction when one has been set.
 */
package cn.zennovik.activity.ui.recruitManage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.activity.JobDetailActivity;
import cn.zennovik.activity.ui.recruitManage.adapter.RecruitUnsanctionedAdapter;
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

public class RecruitUnsanctionedFragment extends BaseRvListFragment<RecruitManageViewModel> implements IRecruitManagerCheckMod {

    /**
     * Ids captured when the delete button is tapped; the confirm button sends this stored value,
     * so the ids read at that tap are the ones deleted.
     */
    private String mIds;
    @BindView(R.id.ll_delete_recruit)
    ConstraintLayout mLLDeleteRecruit;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_all_check)
    TextView mTvAllCheck;

    /**
     * Request code matched in onActivityResult; an OK result with this code reloads the list with
     * the current keyword.
     */
    public int ARGRUMENT_REQUEST_CODE_RECRUIT_MODIFY = 1;

    /**
     * Parent callback set through setRecruitManageAction; if it stays null, a successful delete
     * still refreshes but sends no notice.
     */
    RecruitManageFragment.RecruitManageAction mRecruitManageAction;

    /**
     * Search keyword sent with every list request; it starts empty and is replaced only in
     * refresh2.
     */
    String mKeyWord="";

    /**
     * Held in a field so each button listener can dismiss its own dialog; a new dialog replaces it
     * on every delete tap that finds checked ids.
     */
    AppBaseConfirmDialog mAppBaseConfirmDialog;

    public void setRecruitManageAction(RecruitManageFragment.RecruitManageAction recruitManageAction) {
        mRecruitManageAction = recruitManageAction;
    }

    public static RecruitUnsanctionedFragment newInstance() {
        return new RecruitUnsanctionedFragment();
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new RecruitUnsanctionedAdapter(null);
    }

    /**
     * Switches the adapter's check mode and the delete bar together, and blocks pull-to-refresh
     * while selecting; the full notifyDataSetChanged makes every visible row redraw its checkbox.
     */
    @Override
    public void changeCheckMod(boolean isCheck) {
        if (isCheck) {
            ((RecruitUnsanctionedAdapter) mBaseAdapter).setCheckMode(true);
            mLLDeleteRecruit.setVisibility(View.VISIBLE);
            mRefreshLayout.setEnableRefresh(false);//开启选择模式后不允许下拉刷新
        } else {
            ((RecruitUnsanctionedAdapter) mBaseAdapter).setCheckMode(false);
            mLLDeleteRecruit.setVisibility(View.GONE);
            mRefreshLayout.setEnableRefresh(true);//关闭选择模式后允许下拉刷新
        }
        mBaseAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // First-page results: checked ids are cleared before the new rows are set, so no old
        // selection survives a reload. Check mode follows the data, e.g. a null or empty list
        // hides the delete bar and re-enables refresh.
        mViewModel.getRecruitDatasLiveData().observe(this, new Observer<ListResponse<RecruitItemBean>>() {
            @Override
            public void onChanged(ListResponse<RecruitItemBean> jobItemBeanListDatas) {
                ((RecruitUnsanctionedAdapter) mBaseAdapter).deleteCheckIds();
                mBaseAdapter.setNewData(jobItemBeanListDatas.getDatas());
                updateAllCheckBtn();
                //处理全选按钮
                if (jobItemBeanListDatas.getDatas() != null && jobItemBeanListDatas.getDatas().size() > 0) {
                    changeCheckMod(true);
                } else {
                    changeCheckMod(false);
                }
            }
        });

        // Next-page rows are appended and the all-check label is redrawn, since new rows change
        // the all-checked state and may change the count.
        mViewModel.getMoreRecruitDatasLiveData().observe(this, new Observer<ListResponse<RecruitItemBean>>() {
            @Override
            public void onChanged(ListResponse<RecruitItemBean> jobItemBeanListDatas) {
                mBaseAdapter.addData(jobItemBeanListDatas.getDatas());
                updateAllCheckBtn();
            }
        });

        // Only a true result reacts: the list reloads through refresh, then the parent is notified
        // if a callback is set.
        mViewModel.getDeleteRecruitsActionMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    refresh();
                    if (mRecruitManageAction != null)
                    {
                        mRecruitManageAction.deleteRecruitsNotice();
                    }
                }
            }
        });
    }

    /**
     * Reloads with the stored keyword without changing it; called after a successful delete.
     */
    @Override
    public void refresh() {
        mViewModel.getRecruitListDataByType2("6",mKeyWord);
    }

    /**
     * Stores the new keyword, passes it to the adapter as well, and reloads; later paging and
     * refresh calls reuse this keyword.
     */
    @Override
    public void refresh2(String keyword) {
        mKeyWord=keyword;
        ((RecruitUnsanctionedAdapter)mBaseAdapter).setKeyWord(keyword);
        mViewModel.getRecruitListDataByType3("6",mKeyWord);
    }

    /**
     * Initial load; the keyword is still empty unless refresh2 ran first.
     */
    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getRecruitListDataByType("6",mKeyWord);
    }

    /**
     * Requests the next page with the same type and keyword, so paging stays within the current
     * search.
     */
    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreRecruitListDataByType("6",mKeyWord);
    }

    @Override
    protected void initView() {
        super.initView();

        mRecyclerView.addItemDecoration(new RvItemDecoration(false, UIHelper.dpToPx(getContext(), 10), 0, UIHelper.dpToPx(getContext(), 10)));
        mRecyclerView.setHasFixedSize(false);
        // The sub-account check runs before the switch, so a sub-account can neither open nor
        // check a posting whose entAccountId differs from its own account id.
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RecruitItemBean recruitItemBean = (RecruitItemBean) adapter.getData().get(position);
                //子账号不可编辑非本人发布的职位
                if (AppAccountHelper.isSubAccount() && !AppAccountHelper.getAccountId().equals(recruitItemBean.getEntAccountId())) {
                    AppToastHelper.error("子账号不可编辑非本人发布的职位");
                    return;
                }
                switch (view.getId()) {
                    case R.id.ll_unsanctioned_item:
                        JobDetailActivity.show(RecruitUnsanctionedFragment.this, recruitItemBean);

                        break;
                    // Flips this row's flag, then redraws the list and the all-check label so its
                    // count stays in step.
                    case R.id.iv_app_list_item_check:
                        recruitItemBean.setCheck(!recruitItemBean.getCheck());
                        mBaseAdapter.notifyDataSetChanged();
                        updateAllCheckBtn();
                        break;
                }
            }
        });

        // Does nothing when no id is checked; otherwise asks for confirmation, and only the second
        // button sends the delete to the view model.
        mTvDelete.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                mIds = ((RecruitUnsanctionedAdapter) mBaseAdapter).getCheckIds();
                if (!AppTextHelper.isEmpty(mIds)) {

                    mAppBaseConfirmDialog = new AppBaseConfirmDialog(getContext());
                    mAppBaseConfirmDialog.title("请确认").content("是否删除选中的招聘职位").showAnim(new Swing()).btnText(
                            "取消", "确定");
                    mAppBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mAppBaseConfirmDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mAppBaseConfirmDialog.dismiss();
                            mViewModel.deleteRecruits(mIds);
                        }
                    });

                    mAppBaseConfirmDialog.show();

                }
            }
        });

        // Checks every row unless all are already checked, in which case it clears them; e.g. with
        // 3 of 5 rows checked, a tap checks all 5.
        mTvAllCheck.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {

                if (((RecruitUnsanctionedAdapter) mBaseAdapter).getAllCheckState()) {
                    ((RecruitUnsanctionedAdapter) mBaseAdapter).changeCheckState(false);
                } else {
                    ((RecruitUnsanctionedAdapter) mBaseAdapter).changeCheckState(true);
                }
                mBaseAdapter.notifyDataSetChanged();
                updateAllCheckBtn();
            }
        });
    }

    /**
     * Picks the checked or unchecked icon from the adapter's all-checked state and writes the
     * checked count into the label, e.g. two checked rows give "全选（2）".
     */
    public void updateAllCheckBtn() {
        Drawable drawable;
        if (((RecruitUnsanctionedAdapter) mBaseAdapter).getAllCheckState()) {
            drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_app_list_item_check);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_app_list_item_no_check);
        }
        mTvAllCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        mTvAllCheck.setText(String.format("全选（%s）", ((RecruitUnsanctionedAdapter) mBaseAdapter).getCheckCount()));
    }

    /**
     * Any result other than RESULT_OK is ignored before the request code is looked at.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGRUMENT_REQUEST_CODE_RECRUIT_MODIFY) {
            refresh2(mKeyWord);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.recruit_unsanctioned_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }


}
