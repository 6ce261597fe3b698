/*
 * Lists the open jobs with the current keyword through the view model, which answers on LiveData.
 * The observers below fill the adapter, keep the first page for sharing, and reload after actions
 * succeed. Row and button taps send refresh, share, delete or shield requests to the view model,
 * and their results return through those same observers. The parent switches check mode through
 * changeCheckMod and is told about deletes and shields through mRecruitManageAction. The keyword
 * set by refresh2 is reused by every later load.
 */
package cn.zennovik.activity.ui.recruitManage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.activity.JobDetailActivity;
import cn.zennovik.activity.ui.job.activity.JobPosterShareActivity;
import cn.zennovik.activity.ui.job.activity.PostNewJobActivity;
import cn.zennovik.activity.ui.job.bean.JobPosterShareData;
import cn.zennovik.activity.ui.recruitManage.activity.AutoRefreshSettingActivity;
import cn.zennovik.activity.ui.recruitManage.adapter.RecruitEffectiveAdapter;
import cn.zennovik.activity.ui.recruitManage.data.RecruitItemBean;
import cn.zennovik.activity.ui.recruitManage.viewmodel.RecruitManageViewModel;
import cn.zennovik.activity.ui.refresh.activity.AutoRefreshBuyActivity;
import cn.zennovik.activity.ui.refresh.activity.AutoRefreshCountDownDialog;
import cn.zennovik.activity.ui.resume.activity.WhoSeeMeActivity;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.AppWebViewParams;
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
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * 招聘 有效: the open jobs (list state "1"). Each row refreshes or shares its job; the bottom bar
 * posts a job, refreshes all open jobs and shares them. In check mode (the parent's "管理") the
 * checked jobs are deleted or shielded after a confirm dialog. The tip bar leads to auto refresh.
 */
public class RecruitEffectiveFragment extends BaseRvListFragment<RecruitManageViewModel> implements IRecruitManagerCheckMod {

    /**
     * Bottom bar shown outside check mode. changeCheckMod swaps it with mLLDeleteRecruit.
     */
    @BindView(R.id.ll_refresh_with_post_recruit)
    ConstraintLayout mLLRefreshWithPostRecruit;
    /**
     * Bottom bar shown only in check mode, holding all-check, delete and shield.
     */
    @BindView(R.id.ll_delete_recruit)
    ConstraintLayout mLLDeleteRecruit;
    @BindView(R.id.ll_post_recruit)
    RoundLinearLayout mLLPostRecruit;
    @BindView(R.id.ll_refresh_recruit)
    RoundLinearLayout mLLRefreshRecruit;
    @BindView(R.id.ll_share_job)
    RoundLinearLayout mLLShareJob;
    @BindView(R.id.tv_all_check)
    TextView mTvAllCheck;
    @BindView(R.id.tv_delete)
    RoundTextView mTvDelete;
    @BindView(R.id.tv_shield)
    RoundTextView mTvShield;
    @BindView(R.id.ll_tip)
    ConstraintLayout mLLTip;
    @BindView(R.id.iv_tip_close)
    ImageView mIvTipClose;
    @BindView(R.id.ll_jump_job_refresh)
    ConstraintLayout mLLJumpJobRefresh;

    /**
     * Kept as a field so both button listeners can dismiss the dialog they belong to.
     */
    private AppBaseConfirmDialog mAppBaseConfirmDialog;
    /** Ids checked when delete or shield was tapped; the confirm button sends exactly these. */
    private String mIds;
    /** Request code of the job detail page; a RESULT_OK reloads the list. */
    public int ARGRUMENT_REQUEST_CODE_RECRUIT_MODIFY = 1;
    /**
     * Search keyword, "" for none. Every load below passes it, so a change made in refresh2
     * carries over to paging and reloads.
     */
    String mKeyWord = "";
    /** The last first page, for sharing all open jobs (its Count is the number of open jobs). */
    private ListResponse<RecruitItemBean> mListResponse;

    /**
     * Parent callback, possibly null. It is told only after a delete or shield succeeds.
     */
    RecruitManageFragment.RecruitManageAction mRecruitManageAction;

    public void setRecruitManageAction(RecruitManageFragment.RecruitManageAction recruitManageAction) {
        mRecruitManageAction = recruitManageAction;
    }

    public static RecruitEffectiveFragment newInstance() {
        return new RecruitEffectiveFragment();
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with no rows. They arrive through the recruitDatas observer in
        // initLifeCycles.
        return new RecruitEffectiveAdapter(null);
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.recruit_effective_fragment;
    }

    /**
     * Check mode shows the delete bar, hides the post and refresh bar, and disables pull to
     * refresh. Leaving it unchecks every row so the next entry starts with nothing selected.
     */
    @Override
    public void changeCheckMod(boolean check) {
        ((RecruitEffectiveAdapter) mBaseAdapter).setCheckMode(check);
        mLLDeleteRecruit.setVisibility(check ? View.VISIBLE : View.GONE);
        mLLRefreshWithPostRecruit.setVisibility(check ? View.GONE : View.VISIBLE);
        mRefreshLayout.setEnableRefresh(!check);
        if (!check) {
            ((RecruitEffectiveAdapter) mBaseAdapter).changeCheckState(false);
        }
        // Redraws every row so the check boxes appear or disappear, then updates the all-check
        // text and icon.
        mBaseAdapter.notifyDataSetChanged();
        updateAllCheckBtn();
    }

    @Override
    public void refresh() {
        // Reloads the open jobs with the current keyword. The delete and shield observers call it
        // after a success.
        mViewModel.getRecruitListDataByType2("1", mKeyWord);
    }

    @Override
    public void refresh2(String key) {
        // The key is stored first so that later pages and refreshes use it. The adapter also
        // receives it.
        mKeyWord = key;
        ((RecruitEffectiveAdapter) mBaseAdapter).setKeyWord(key);
        mViewModel.getRecruitListDataByType3("1", mKeyWord);
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // First page of the open jobs. The answer arrives through getRecruitDatasLiveData.
        mViewModel.getRecruitListDataByType("1", mKeyWord);
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Next page. The answer arrives through getMoreRecruitDatasLiveData and is appended to the
        // list.
        mViewModel.getMoreRecruitListDataByType("1", mKeyWord);
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.addItemDecoration(new RvItemDecoration(false, UIHelper.dpToPx(getContext(), 10), 0, UIHelper.dpToPx(getContext(), 10)));
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecruitItemBean item = (RecruitItemBean) adapter.getItem(position);
                // In check mode a row tap only toggles its check and never opens the detail page.
                if (((RecruitEffectiveAdapter) mBaseAdapter).getCheckMode()) {
                    toggleCheck(item);
                } else {
                    JobDetailActivity.show(RecruitEffectiveFragment.this, item);
                }
            }
        });
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RecruitItemBean item = (RecruitItemBean) adapter.getItem(position);
                int id = view.getId();
                if (id == R.id.iv_app_list_item_check) {
                    toggleCheck(item);
                } else if (id == R.id.tvRefresh) {
                    // Refreshes this one job by its sn. The outcome comes back through the
                    // getRefreshResumeLiveData observer.
                    mViewModel.refreshRecruit(item.mJobSN);
                } else if (id == R.id.tvShare) {
                    // Share data for a single job: the account part from newShareData plus this
                    // row's fields, with a job count of 1. The view model answers through
                    // getJobPosterUrlLiveData, which opens the poster page.
                    JobPosterShareData data = newShareData();
                    data.mJobNames = item.mJobName;
                    data.mJobSns = item.mJobSN;
                    data.mSalary = item.mMoney;
                    data.mExpr = item.mExpr;
                    data.mWorkPlace = item.mWorkplace;
                    data.mLearn = item.mLearn;
                    data.mJobCount = 1;
                    mViewModel.getEntWebUrl(data);
                } else if (id == R.id.tvHeroCard) {
                    // The buy page is the web page picked by the sign value, e.g. sign=hero_card.
                    openBuyPage("英雄卡", "hero_card");
                } else if (id == R.id.tv_jobCard) {
                    openBuyPage("职位置顶", "job_search_top");
                } else if (id == R.id.llHeroCardEffective || id == R.id.ll_top_job_card || id == R.id.ll_jump_report) {
                    // The cards' effect is seen in who viewed the jobs.
                    WhoSeeMeActivity.show(getContext());
                }
            }
        });
        mLLPostRecruit.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                PostNewJobActivity.show(getContext());
            }
        });
        mLLRefreshRecruit.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // Refreshes every open job on the list: the sns joined by ",".
                StringBuilder sns = new StringBuilder();
                // Rows with sns A, B and C give "A,B,C". The comma goes in only before the second
                // and later sns.
                for (Object o : mBaseAdapter.getData()) {
                    if (sns.length() > 0) {
                        sns.append(",");
                    }
                    sns.append(((RecruitItemBean) o).mJobSN);
                }
                // An empty list sends no request and only shows a toast.
                if (sns.length() == 0) {
                    AppToastHelper.error("暂无有效职位可刷新");
                    return;
                }
                mViewModel.refreshRecruit(sns.toString());
            }
        });
        mLLShareJob.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // Names come from the last first page held in mListResponse, not from the adapter,
                // so rows added by later pages are left out. The count still comes from the
                // response's Count.
                List<RecruitItemBean> items = mListResponse == null ? null : mListResponse.getDatas();
                if (items == null || items.isEmpty()) {
                    AppToastHelper.error("没有可以分享的职位");
                    return;
                }
                JobPosterShareData data = newShareData();
                String names = "";
                for (RecruitItemBean item : items) {
                    // The slash goes only between names, so jobs 司机 and 厨师 give "司机/厨师".
                    if (!AppTextHelper.isEmpty(names)) {
                        names += "/";
                    }
                    names += item.getJobName();
                }
                data.mJobNames = names;
                data.mJobCount = mListResponse.getCount();
                mViewModel.getEntWebUrl(data);
            }
        });
        mTvAllCheck.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                RecruitEffectiveAdapter adapter = (RecruitEffectiveAdapter) mBaseAdapter;
                // When every row is checked this clears them all; otherwise it checks them all.
                adapter.changeCheckState(!adapter.getAllCheckState());
                mBaseAdapter.notifyDataSetChanged();
                updateAllCheckBtn();
            }
        });
        mTvDelete.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                confirmChecked("是否删除选中的招聘职位", true);
            }
        });
        mTvShield.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                confirmChecked("是否屏蔽选中的招聘职位", false);
            }
        });
        mIvTipClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLLTip.setVisibility(View.GONE);
            }
        });
        mLLJumpJobRefresh.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // Bought auto refresh goes to its settings, otherwise to the packages.
                if (AppConfig.getCanAutoRefreshRecruit()) {
                    AutoRefreshSettingActivity.show(getContext());
                } else {
                    AutoRefreshBuyActivity.show(getContext());
                }
            }
        });
    }

    /** A sub-account may check only the jobs it posted itself. */
    private void toggleCheck(RecruitItemBean item) {
        // For a sub-account, a row whose account id differs from the logged-in account id is
        // refused with a toast and stays unchanged.
        if (AppAccountHelper.isSubAccount() && !AppAccountHelper.getAccountId().equals(item.getEntAccountId())) {
            AppToastHelper.error("子账号不可编辑非本人发布的职位");
            return;
        }
        item.setCheck(!item.getCheck());
        mBaseAdapter.notifyDataSetChanged();
        updateAllCheckBtn();
    }

    /** Asks before deleting (or shielding) the checked jobs; nothing checked, nothing asked. */
    private void confirmChecked(String question, final boolean delete) {
        // The checked ids are read here, when the button is tapped.
        mIds = ((RecruitEffectiveAdapter) mBaseAdapter).getCheckIds();
        // With nothing checked, no dialog is shown.
        if (AppTextHelper.isEmpty(mIds)) {
            AppToastHelper.error("请选择职位");
            return;
        }
        // The builder calls return the base dialog type, hence the cast back to
        // AppBaseConfirmDialog.
        mAppBaseConfirmDialog = (AppBaseConfirmDialog) new AppBaseConfirmDialog(getContext()).title("请确认").content(question).showAnim(new Swing()).btnText("取消", "确定");
        mAppBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // Cancel only closes the dialog and sends nothing.
                mAppBaseConfirmDialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                mAppBaseConfirmDialog.dismiss();
                // The flag passed by the delete or shield button decides which request the stored
                // ids go to.
                if (delete) {
                    mViewModel.deleteRecruits(mIds);
                } else {
                    mViewModel.shieldRecruits(mIds);
                }
            }
        });
        mAppBaseConfirmDialog.show();
    }

    /** The poster's company and contact part, from the logged-in account. */
    private JobPosterShareData newShareData() {
        JobPosterShareData data = new JobPosterShareData();
        // A sub-account shows its sub name as the contact, and the main account shows its contact
        // person.
        if (AppAccountHelper.isSubAccount()) {
            data.mContactName = AppAccountHelper.getAccount().getAccouontInfo().getSubEntName();
        } else {
            data.mContactName = AppAccountHelper.getAccount().getAccouontInfo().getEntContactPeople();
        }
        data.mContactUrl = AppAccountHelper.getIMSendUserAvatar();
        data.mEntName = AppAccountHelper.getEntName();
        data.mContactPosition = AppAccountHelper.getAccount().getAccouontInfo().getEntContactTitle();
        // The poster's company sn is the logged-in account id.
        data.mEntSn = AppAccountHelper.getAccountId();
        return data;
    }

    private void openBuyPage(String title, String sign) {
        AppWebViewParams params = new AppWebViewParams();
        params.setTitle(title);
        params.setNeedShare(false);
        // The page address is the web base URL plus the buy path, with sign picking the product.
        params.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/ent/ZhiPing/Buy.aspx?sign=" + sign);
        AppShareWebViewActivity.show(getContext(), params);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getRecruitDatasLiveData().observe(this, new Observer<ListResponse<RecruitItemBean>>() {
            @Override
            public void onChanged(ListResponse<RecruitItemBean> response) {
                // Kept for sharing all jobs. A null response clears the list through
                // setNewData(null).
                mListResponse = response;
                mBaseAdapter.setNewData(response == null ? null : response.getDatas());
                updateAllCheckBtn();
            }
        });
        mViewModel.getMoreRecruitDatasLiveData().observe(this, new Observer<ListResponse<RecruitItemBean>>() {
            @Override
            public void onChanged(ListResponse<RecruitItemBean> response) {
                // Appends the next page's rows to those already shown.
                mBaseAdapter.addData(response.getDatas());
                updateAllCheckBtn();
            }
        });
        mViewModel.getDeleteRecruitsActionMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // On success the list reloads and the parent is told. On failure nothing changes.
                if (success) {
                    refresh();
                    if (mRecruitManageAction != null) {
                        mRecruitManageAction.deleteRecruitsNotice();
                    }
                }
            }
        });
        mViewModel.getShieldRecruitsActionMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    refresh();
                    if (mRecruitManageAction != null) {
                        mRecruitManageAction.shieldRecruitsNotice();
                    }
                }
            }
        });
        mViewModel.getRefreshResumeLiveData().observe(this, new Observer<AppResponse<Integer>>() {
            @Override
            public void onChanged(AppResponse<Integer> response) {
                // Data: seconds until the jobs can be refreshed again.
                if (response.isSuccessCode()) {
                    AutoRefreshCountDownDialog dialog = new AutoRefreshCountDownDialog(getContext());
                    // A null data value is shown as 0 seconds.
                    dialog.setTime(response.getData() == null ? 0 : response.getData());
                    new XPopup.Builder(getContext()).asCustom(dialog).show();
                    // Reloads with the keyword so the refreshed jobs show their new state.
                    refresh2(mKeyWord);
                } else {
                    // On failure the server's message is shown and the list is not reloaded.
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
        mViewModel.getJobPosterUrlLiveData().observe(this, new Observer<JobPosterShareData>() {
            @Override
            public void onChanged(JobPosterShareData data) {
                // Opens the poster share page with the data the view model returned for the share
                // request.
                JobPosterShareActivity.show(getActivity(), data);
            }
        });
    }

    /** Icon: all checked or not; text: the number checked, e.g. "全选（2）". */
    public void updateAllCheckBtn() {
        Drawable drawable;
        // The icon follows the adapter's all-checked state and the text gives the checked count,
        // so every check change calls this method.
        if (((RecruitEffectiveAdapter) mBaseAdapter).getAllCheckState()) {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_app_list_item_check);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_app_list_item_no_check);
        }
        mTvAllCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        mTvAllCheck.setText(String.format("全选（%s）", ((RecruitEffectiveAdapter) mBaseAdapter).getCheckCount()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == ARGRUMENT_REQUEST_CODE_RECRUIT_MODIFY) {
            // The job detail page returned OK, so the list reloads with the current keyword.
            refresh2(mKeyWord);
        }
    }
}
