/*
 * Shows a paged list of recruit items loaded with type "5" and lets the user select items and
 * restore them as a batch through RecruitManageViewModel. The list, keyword and select-all
 * handling follow the same pattern as the pending-approval list, but a row tap toggles selection
 * instead of opening a detail screen. The restore result is an AppResponse: success reloads the
 * list and notifies the parent, and failure shows a message or opens ProductActivity. A tip view
 * is animated away by a HandlerComponent that initLifeCycles creates and lazyLoad starts, so
 * initLifeCycles must run before lazyLoad.
 */
package cn.zennovik.activity.ui.recruitManage.fragment;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.personal.activity.ProductActivity;
import cn.zennovik.activity.ui.recruitManage.adapter.RecruitRecyclerAdapter;
import cn.zennovik.activity.ui.recruitManage.data.RecruitItemBean;
import cn.zennovik.activity.ui.recruitManage.viewmodel.RecruitManageViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseRvListFragment;
import cn.stzp.framework.base.listener.AppOnQuickClickListener;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.component.HandlerComponent;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.RvItemDecoration;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.animate.Swing;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 招聘 回收站
 */
public class RecruitRecyclerFragment extends BaseRvListFragment<RecruitManageViewModel> implements IRecruitManagerCheckMod {
    @BindView(R.id.ll_recycler_recruit)
    ConstraintLayout mLLRecycleRecruit;
    @BindView(R.id.tv_recycler_recruit)
    TextView mRecycleRecruit;
    @BindView(R.id.tv_all_check)
    TextView mTvAllCheck;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    /**
     * Created and added as a lifecycle observer in initLifeCycles; its message callback hides
     * mTvTip.
     */
    private HandlerComponent mHandlerComponent;

    private AppBaseConfirmDialog mAppBaseConfirmDialog;
    /**
     * Optional parent callback, null-checked before it is told about a successful restore.
     */
    RecruitManageFragment.RecruitManageAction mRecruitManageAction;
    /**
     * Ids captured when restore is tapped; the confirm button restores these ids.
     */
    private String mIds;

    public void setRecruitManageAction(RecruitManageFragment.RecruitManageAction recruitManageAction) {
        mRecruitManageAction = recruitManageAction;
    }

    public static RecruitRecyclerFragment newInstance() {
        return new RecruitRecyclerFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.recruit_recycler_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new RecruitRecyclerAdapter(null);
    }

    @Override
    public void changeCheckMod(boolean check) {
        if (check) {
            ((RecruitRecyclerAdapter) mBaseAdapter).setCheckMode(true);
            // Check mode shows the restore bar and disables pull-to-refresh; leaving it reverses
            // both.
            mLLRecycleRecruit.setVisibility(View.VISIBLE);
            mRefreshLayout.setEnableRefresh(false);
        } else {
            ((RecruitRecyclerAdapter) mBaseAdapter).setCheckMode(false);
            mLLRecycleRecruit.setVisibility(View.GONE);
            mRefreshLayout.setEnableRefresh(true);
        }
        mBaseAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.addItemDecoration(new RvItemDecoration(false, UIHelper.dpToPx(getContext(), 10), 0, UIHelper.dpToPx(getContext(), 10)));
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecruitItemBean itemBean = (RecruitItemBean) adapter.getItem(position);
                // The sub-account check applies to the whole row: a sub-account cannot toggle
                // items whose entAccountId differs from its own account id.
                if (AppAccountHelper.isSubAccount() && !AppAccountHelper.getAccountId().equals(itemBean.getEntAccountId())) {
                    AppToastHelper.error("子账号不可编辑非本人发布的职位");
                    return;
                }
                // Outside check mode a permitted tap does nothing, because no detail screen is
                // opened here.
                if (((RecruitRecyclerAdapter) mBaseAdapter).getCheckMode()) {
                    itemBean.setCheck(!itemBean.getCheck());
                    mBaseAdapter.notifyDataSetChanged();
                    updateAllCheckBtn();
                }
            }
        });
        mRecycleRecruit.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                mIds = ((RecruitRecyclerAdapter) mBaseAdapter).getCheckIds();
                // With nothing selected the tap does nothing and no dialog appears.
                if (!AppTextHelper.isEmpty(mIds)) {
                    mAppBaseConfirmDialog = (AppBaseConfirmDialog) new AppBaseConfirmDialog(getContext())
                            .title("请确认")
                            .content("是否恢复选中的招聘职位")
                            .showAnim(new Swing())
                            .btnText("取消", "确定");
                    mAppBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mAppBaseConfirmDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mAppBaseConfirmDialog.dismiss();
                            // The outcome comes back through the restore-result LiveData observed
                            // below.
                            mViewModel.recoverRecruit(mIds);
                        }
                    });
                    mAppBaseConfirmDialog.show();
                }
            }
        });
        mTvAllCheck.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // Select-all toggles between checking every item and clearing every item, as in
                // the pending-approval list.
                if (((RecruitRecyclerAdapter) mBaseAdapter).getAllCheckState()) {
                    ((RecruitRecyclerAdapter) mBaseAdapter).changeCheckState(false);
                } else {
                    ((RecruitRecyclerAdapter) mBaseAdapter).changeCheckState(true);
                }
                mBaseAdapter.notifyDataSetChanged();
                updateAllCheckBtn();
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mHandlerComponent = new HandlerComponent();
        mHandlerComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void onStart() {

            }

            // The translation uses the tip's own measured height, so a 40 px tip moves up by 40 px
            // while it fades over 1500 ms.
            @Override
            public void handleMessageListener(Message message) {
                // Slide the tip up and fade it out
                mTvTip.animate().translationY(-mTvTip.getHeight()).alpha(0f).setDuration(1500);
            }
        });
        // Tying the handler to the lifecycle passed in lets it follow this fragment's lifecycle
        // events.
        lifecycle.addObserver(mHandlerComponent);
        mViewModel.getRecruitDatasLiveData().observe(this, new Observer<ListResponse<RecruitItemBean>>() {
            @Override
            public void onChanged(ListResponse<RecruitItemBean> listResponse) {
                mBaseAdapter.setNewData(listResponse.getDatas());
                updateAllCheckBtn();
                // A non-empty page turns check mode on and disables pull-to-refresh; a null or
                // empty page turns it off.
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
                // Appending a page leaves check mode unchanged; only the select-all label is
                // refreshed.
                mBaseAdapter.addData(listResponse.getDatas());
                updateAllCheckBtn();
            }
        });
        mViewModel.getRecoverRecruitsActionMutableLiveData().observe(this, new Observer<AppResponse<Object>>() {
            @Override
            public void onChanged(AppResponse<Object> result) {
                // On success the list reloads with the current keyword and the parent is told
                // about the restore.
                if (result.isSuccessCode()) {
                    refresh();
                    if (mRecruitManageAction != null) {
                        mRecruitManageAction.recoverRecruitsNotice();
                    }
                } else {
                    // When isVipNew is true and ExtId is "-1", a string resource is shown and
                    // ProductActivity opens with "jobpack"; the return skips the generic message.
                    // Every other failure shows the server's Message.
                    if (AppAccountHelper.isVipNew() && "-1".equals(result.ExtId)) {
                        AppToastHelper.error(getString(R.string.zp_vip_tip_new_job));
                        ProductActivity.show(getActivity(), "jobpack");
                        return;
                    }
                    AppToastHelper.error(result.Message);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Schedules the tip animation 3000 ms after the lazy load; mHandlerComponent is null
        // unless initLifeCycles has already run.
        mHandlerComponent.startDelay(3000);
    }

    /**
     * Keyword shared by all load paths; it starts empty and changes only through refresh2.
     */
    String mKeyWord = "";

    @Override
    public void refresh() {
        mViewModel.getRecruitListDataByType2("5", mKeyWord);
    }

    @Override
    public void refresh2(String keyword) {
        // The keyword is stored and handed to the adapter before the reload, so later paging calls
        // reuse it.
        this.mKeyWord = keyword;
        ((RecruitRecyclerAdapter) mBaseAdapter).setKeyWord(keyword);
        mViewModel.getRecruitListDataByType3("5", mKeyWord);
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getRecruitListDataByType("5", mKeyWord);
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreRecruitListDataByType("5", mKeyWord);
    }

    /**
     * Sets the select-all icon from the adapter's all-checked state and writes the checked count
     * into the label; with 2 items checked, the count shown is 2.
     */
    public void updateAllCheckBtn() {
        Drawable drawable;
        if (((RecruitRecyclerAdapter) mBaseAdapter).getAllCheckState()) {
            drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_app_list_item_check);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_app_list_item_no_check);
        }
        mTvAllCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        mTvAllCheck.setText(String.format("全选（%s）", ((RecruitRecyclerAdapter) mBaseAdapter).getCheckCount()));
    }
}
