/*
 * Shows a paged, keyword-filtered list of recruit items, always requested with the type "2". The
 * user can select several items and then delete or activate them after a confirmation dialog.
 * Requests go to the view model, and results come back through four LiveData streams observed in
 * initLifeCycles. Those results replace or extend the adapter's data, or trigger a reload after a
 * successful delete or activate, which also notifies the optional RecruitManageAction. Selection
 * state lives in the adapter, and updateAllCheckBtn mirrors it in the select-all button after
 * every change.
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
import cn.zennovik.activity.ui.personal.activity.ProductActivity;
import cn.zennovik.activity.ui.recruitManage.adapter.RecruitShieldAdapter;
import cn.zennovik.activity.ui.recruitManage.data.RecruitItemBean;
import cn.zennovik.activity.ui.recruitManage.viewmodel.RecruitManageViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseRvListFragment;
import cn.stzp.framework.base.listener.AppOnQuickClickListener;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.RvItemDecoration;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.animate.Swing;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class RecruitShieldFragment extends BaseRvListFragment<RecruitManageViewModel> implements IRecruitManagerCheckMod {
    @BindView(R.id.ll_delete_with_active_recruit)
    ConstraintLayout mLLDeleteWithActiveRecruit;
    @BindView(R.id.tv_active)
    TextView mTvActive;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_all_check)
    TextView mTvAllCheck;
    /**
     * A new delete dialog is built on each press and kept in a field so its own button callbacks
     * can dismiss it.
     */
    AppBaseConfirmDialog mAppBaseConfirmDialog;
    /**
     * Same as the delete dialog, for the activate confirmation.
     */
    AppBaseConfirmDialog mAppBaseConfirmDialog2;
    /**
     * Ids taken from the adapter at button press and sent to the view model only from the dialog's
     * confirm callback.
     */
    private String mIds;

    /**
     * Request code checked in onActivityResult; a matching OK result reruns the keyword search.
     */
    public int ARGRUMENT_REQUEST_CODE_RECRUIT_MODIFY = 1;
    /**
     * Empty until refresh2 stores a search term. Every list request passes it, so paging and
     * reloads keep the same filter.
     */
    String mKeyWord = "";

    /**
     * May be null; it is checked before each notice after a successful delete or activate.
     */
    RecruitManageFragment.RecruitManageAction mRecruitManageAction;

    public void setRecruitManageAction(RecruitManageFragment.RecruitManageAction recruitManageAction) {
        mRecruitManageAction = recruitManageAction;
    }

    public static RecruitShieldFragment newInstance() {
        RecruitShieldFragment fragment = new RecruitShieldFragment();

        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no data; the observers in initLifeCycles fill it.
        return new RecruitShieldAdapter(null);
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.recruit_shield_fragment;
    }

    @Override
    public void changeCheckMod(boolean isCheck) {
        if (isCheck) {
            ((RecruitShieldAdapter) mBaseAdapter).setCheckMode(true);
            mLLDeleteWithActiveRecruit.setVisibility(View.VISIBLE);

            mRefreshLayout.setEnableRefresh(false);
        } else {
            ((RecruitShieldAdapter) mBaseAdapter).setCheckMode(false);
            mLLDeleteWithActiveRecruit.setVisibility(View.GONE);

            mRefreshLayout.setEnableRefresh(true);
        }
        mBaseAdapter.notifyDataSetChanged();
    }


    @Override
    public void refresh() {
        // Reloads with the stored keyword. Nothing is returned; the list changes only when an
        // observed LiveData delivers data.
        mViewModel.getRecruitListDataByType2("2", mKeyWord);
    }

    @Override
    public void refresh2(String key) {
        // The keyword is stored before the request so later paging, reloads and onActivityResult
        // reuse it. The adapter gets it too.
        mKeyWord = key;
        ((RecruitShieldAdapter) mBaseAdapter).setKeyWord(key);
        mViewModel.getRecruitListDataByType3("2", mKeyWord);
    }

    @Override
    protected void getContentData() {
        // Base loading runs first, then the first page is requested with the current keyword.
        super.getContentData();
        mViewModel.getRecruitListDataByType("2", mKeyWord);
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Asks for the next page with the same type and keyword; the second observer appends what
        // arrives.
        mViewModel.getMoreRecruitListDataByType("2", mKeyWord);
    }

    @Override
    protected void initView() {
        super.initView();

        // Item spacing is built from 10dp values converted to pixels for the device density.
        mRecyclerView.addItemDecoration(new RvItemDecoration(false, UIHelper.dpToPx(getContext(), 10), 0, UIHelper.dpToPx(getContext(), 10)));
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecruitItemBean bean = (RecruitItemBean) adapter.getItem(position);
                JobDetailActivity.show(RecruitShieldFragment.this, bean);
            }
        });

        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the check icon toggles selection; other child views do nothing here.
                if (view.getId() == R.id.iv_app_list_item_check) {
                    RecruitItemBean item = (RecruitItemBean) mBaseAdapter.getItem(position);
                    // A sub-account may select only items whose entAccountId equals its own
                    // account id. Any other item shows an error toast and keeps its check state.
                    if (AppAccountHelper.isSubAccount() && !AppAccountHelper.getAccountId().equals(item.getEntAccountId())) {
                        AppToastHelper.error("子账号不可编辑非本人发布的职位");

                        return;
                    }
                    // Flips the flag on the item in place, then redraws and updates the select-all
                    // icon and count.
                    item.setCheck(!item.getCheck());
                    mBaseAdapter.notifyDataSetChanged();
                    updateAllCheckBtn();
                }
            }
        });

        mTvDelete.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // Ids are read at press time. With nothing selected the press is ignored and no
                // dialog opens.
                mIds = ((RecruitShieldAdapter) mBaseAdapter).getCheckIds();
                if (AppTextHelper.isEmpty(mIds)) {
                    return;
                }
                // The first button only dismisses. The second dismisses and sends the delete,
                // whose outcome arrives in the delete observer.
                mAppBaseConfirmDialog = (AppBaseConfirmDialog) new AppBaseConfirmDialog(getContext()).title("请确认").content("是否删除选中的招聘职位").showAnim(new Swing()).btnText("取消", "确定");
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
        });

        mTvActive.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // Same flow as delete, but confirming sends an activate request, whose success or
                // failure is handled by the activate observer.
                mIds = ((RecruitShieldAdapter) mBaseAdapter).getCheckIds();
                if (AppTextHelper.isEmpty(mIds)) {
                    return;
                }
                mAppBaseConfirmDialog2 = (AppBaseConfirmDialog) new AppBaseConfirmDialog(getContext()).title("请确认").content("是否激活选中的招聘职位").showAnim(new Swing()).btnText("取消", "确定");
                mAppBaseConfirmDialog2.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        mAppBaseConfirmDialog2.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        mAppBaseConfirmDialog2.dismiss();
                        mViewModel.activeRecruits(mIds);
                    }
                });
                mAppBaseConfirmDialog2.show();
            }
        });
        mTvAllCheck.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // Acts as a toggle. If the adapter reports the all-checked state every check is
                // cleared; otherwise every check is set.
                if (((RecruitShieldAdapter)mBaseAdapter).getAllCheckState()) {
                    ((RecruitShieldAdapter)mBaseAdapter).changeCheckState(false);
                } else {
                    ((RecruitShieldAdapter)mBaseAdapter).changeCheckState(true);
                }
                mBaseAdapter.notifyDataSetChanged();
                updateAllCheckBtn();
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifec) {
        super.initLifeCycles(lifec);
        // A full page replaces the adapter data. Check mode turns on whenever the new list has
        // items and off when it is null or empty.
        mViewModel.getRecruitDatasLiveData().observe(this, new Observer<ListResponse<RecruitItemBean>>() {
            @Override
            public void onChanged(ListResponse<RecruitItemBean> response) {
                mBaseAdapter.setNewData(response.getDatas());
                updateAllCheckBtn();
                if (response.getDatas() != null && response.getDatas().size() > 0) {
                    changeCheckMod(true);
                } else {
                    changeCheckMod(false);
                }
            }
        });

        // Paged results are appended, and the select-all button is updated to match the longer
        // list.
        mViewModel.getMoreRecruitDatasLiveData().observe(this, new Observer<ListResponse<RecruitItemBean>>() {
            @Override
            public void onChanged(ListResponse<RecruitItemBean> response) {
                mBaseAdapter.addData(response.getDatas());
                updateAllCheckBtn();
            }
        });

        // Only a true result reloads the list and notifies the parent action; false changes
        // nothing.
        mViewModel.getDeleteRecruitsActionMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    refresh();
                    if (mRecruitManageAction != null) {
                        mRecruitManageAction.deleteRecruitsNotice();
                    }
                }
            }
        });

        // On success, reloads and notifies. On failure, a VIP account whose response ExtId is "-1"
        // gets a tip and is sent to the product screen with "jobpack". Every other failure shows
        // the server's message.
        mViewModel.getActiveRecruitsActionMutableLiveData().observe(this, new Observer<AppResponse<Object>>() {
            @Override
            public void onChanged(AppResponse<Object> response) {
                if (response.isSuccessCode()) {
                    refresh();
                    if (mRecruitManageAction != null) {
                        mRecruitManageAction.activeRecruitsNotice();
                    }
                } else {
                    if (AppAccountHelper.isVipNew() && "-1".equals(response.ExtId)) {
                        AppToastHelper.error(getString(R.string.zp_vip_tip_new_job));
                        ProductActivity.show(getActivity(), "jobpack");
                    }else {
                        AppToastHelper.error(response.Message);
                    }
                }
            }
        });
    }

    /**
     * Puts the checked or unchecked icon at the start of the select-all text and shows the
     * adapter's check count. For example, 3 selected items give "全选（3）".
     */
    public void updateAllCheckBtn() {
        Drawable drawable;
        if (((RecruitShieldAdapter) mBaseAdapter).getAllCheckState()) {
            drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_app_list_item_check);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_app_list_item_no_check);
        }
        mTvAllCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        mTvAllCheck.setText(String.format("全选（%s）", ((RecruitShieldAdapter) mBaseAdapter).getCheckCount()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, such as a cancel, is ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == ARGRUMENT_REQUEST_CODE_RECRUIT_MODIFY) {
            // Reruns the search with the stored keyword, so the list reflects the change and keeps
            // its filter.
            refresh2(mKeyWord);
        }
    }
}
