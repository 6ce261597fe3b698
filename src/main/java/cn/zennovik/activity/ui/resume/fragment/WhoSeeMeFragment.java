/*
 * Shows a paged list of WhoSeeMe records from RecruitManageViewModel and lets the user check rows
 * and act on them in batches. Each load runs getContentData or getMoreContentData with request
 * parameters read from the host WhoSeeMeActivity, and LiveData observers set in initLifeCycles
 * replace or append the adapter data. After each change the select-all button is updated. The
 * selected jwSn and resSn strings feed either a job-picker invitation or the resume collect-group
 * screen. A second query, the recruit list of type "1", decides what tapping the empty view does:
 * it either prompts the user to post a job or opens a poster share of the jobs.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.HomeSearchJobEntity;
import cn.zennovik.activity.ui.job.activity.JobPosterShareActivity;
import cn.zennovik.activity.ui.job.activity.PostNewJobActivity;
import cn.zennovik.activity.ui.job.bean.JobPosterShareData;
import cn.zennovik.activity.ui.personal.activity.ProductActivity;
import cn.zennovik.activity.ui.recruitManage.data.RecruitItemBean;
import cn.zennovik.activity.ui.recruitManage.viewmodel.RecruitManageViewModel;
import cn.zennovik.activity.ui.resume.activity.ResumeCollectGroupActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailOneActivity;
import cn.zennovik.activity.ui.resume.activity.WhoSeeMeActivity;
import cn.zennovik.activity.ui.resume.adapter.TipAdapter;
import cn.zennovik.activity.ui.resume.adapter.WhoSeeMeAdapter2;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.ui.resume.data.WhoSeeMe;
import cn.zennovik.activity.ui.resume.view.WhoSeeMeLoadMoreView;
import cn.zennovik.activity.ui.tim.TIMChatInfo;
import cn.zennovik.activity.ui.tim.activity.TIMChatActivity;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.activity.view.PickJobDialog;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseRvListFragment;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.base.listener.AppOnQuickClickListener;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.RvItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Relies on the base class for mBaseAdapter, mRecyclerView, mMultiplePageView and mViewModel.
 * Every cast of mBaseAdapter to WhoSeeMeAdapter2 below holds because getListAdapter creates that
 * type.
 */
public class WhoSeeMeFragment extends BaseRvListFragment<RecruitManageViewModel> {

    public static final int ARGUMENT_REQUEST_CODE_SEND_INVITATION = 1;
    /**
     * Request code passed to ResumeCollectGroupActivity.show so that a result from that screen can
     * be matched to this request.
     */
    public static final int ARGUMENT_REQUEST_CODE_ADD_RESUME_COLLECT = 2;


    /**
     * These three views are assigned by WhoSeeMeFragment_ViewBinding and set back to null on
     * unbind, so they can only be used while the binding is live.
     */
    @BindView(R.id.tv_all_check)
    TextView mTvAllCheck;
    @BindView(R.id.ll_action_send_invitation)
    TextView mLLActionSendInvitation;
    @BindView(R.id.ll_action_collect_resume)
    TextView mLLActionCollectResume;

    public static WhoSeeMeFragment newInstance() {
        // The arguments Bundle is empty, so the fragment carries no state of its own; its query
        // comes from the host activity.
        Bundle args = new Bundle();
        WhoSeeMeFragment fragment = new WhoSeeMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no data; the list observers in initLifeCycles fill it.
        return new WhoSeeMeAdapter2(null);
    }

    @Override
    protected void initView() {
        super.initView();
        // Inflated with no parent and handed to the multi-state page view, which shows it when the
        // list has no rows.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.who_see_me_fragment_empty, null);
        mMultiplePageView.setEmptyView(rootView);

        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.whome_tip_header, null);
        ConstraintLayout constraintLayout = headerView.findViewById(R.id.ll_tip);
        // Tapping the tip area of the header opens the purchase web page, with the sign query
        // parameter in the URL.
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWebViewParams appWebViewParams = new AppWebViewParams();
                appWebViewParams.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/ent/ZhiPing/Buy.aspx?sign=job_search_top");
                AppShareWebViewActivity.show(getActivity(), appWebViewParams);
            }
        });
        RecyclerView recyclerView = headerView.findViewById(R.id.rv_tip);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        TipAdapter tipAdapter = new TipAdapter(null);

        recyclerView.setAdapter(tipAdapter);

        // the header shows six randomly picked avatars
        List<Integer> resIds = new ArrayList<>();
        resIds.add(R.drawable.rentou_1);
        resIds.add(R.drawable.rentou_2);
        resIds.add(R.drawable.rentou_3);
        resIds.add(R.drawable.rentou_4);
        resIds.add(R.drawable.rentou_5);
        resIds.add(R.drawable.rentou_6);
        resIds.add(R.drawable.rentou_7);
        resIds.add(R.drawable.rentou_8);
        resIds.add(R.drawable.rentou_9);

        // Shuffling all nine avatars and then taking positions 0 to 5 gives six distinct images in
        // random order, different on each initView.
        Collections.shuffle(resIds);
        tipAdapter.setNewData(AppCollectionHelper.subList(resIds, 0, 6));


        // The header is attached to the adapter, so it scrolls with the list rather than staying
        // fixed above it.
        mBaseAdapter.addHeaderView(headerView);
        // Adds a 10 dp item spacing value, converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new RvItemDecoration(false, UIHelper.dpToPx(getContext(), 0), 0, UIHelper.dpToPx(getContext(), 10)));

        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every branch below reads from this item, so it is resolved once, before the
                // switch on the clicked child id.
                WhoSeeMe whoSeeMe = (WhoSeeMe) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_who_see_item: {
                        ResumeDetailRequestParams resumeDetailRequestParams = new ResumeDetailRequestParams();
                        // Both serial numbers are sent as strings, so a JwSN of 42 becomes "42".
                        resumeDetailRequestParams.setJwSn(String.valueOf(whoSeeMe.getJwSN()));
                        resumeDetailRequestParams.setResSn(String.valueOf(whoSeeMe.getResSN()));
                        ResumeDetailOneActivity.show(getContext(), resumeDetailRequestParams);
                    }
                    break;
                    case R.id.tv_im:
                        TIMChatInfo timChatInfo = new TIMChatInfo();
                        timChatInfo.mJobSn = String.valueOf(whoSeeMe.getJobSN());
                        timChatInfo.mResSn = String.valueOf(whoSeeMe.getResSN());
                        timChatInfo.setChatName(String.format("%s", whoSeeMe.getJwName()));
                        // The chat id is "jw" followed by the JwSN, so a JwSN of 42 gives "jw42".
                        // Job and resume serials travel alongside it in the chat info.
                        timChatInfo.setId("jw" + whoSeeMe.getJwSN());
                        TIMChatActivity.show(getContext(), timChatInfo);
                        break;

                    // The custom load-end view is clickable and opens the tool shop web page with
                    // a fixed title and title colour. Sharing is turned off, and the title is
                    // allowed to refresh.
                    case R.id.load_more_load_end_view: {
                        AppWebViewParams appWebViewParams = new AppWebViewParams();
                        appWebViewParams.setNeedShare(false);
                        appWebViewParams.setNeedRefreshTitle(true);
                        appWebViewParams.setTitle("道具商城");
                        appWebViewParams.setTitleColor(Color.parseColor("#F4AF51"));
                        appWebViewParams.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/ent/ZhiPing/Tool.aspx");
                        AppShareWebViewActivity.show(getContext(), appWebViewParams);
                    }
                    break;

                    case R.id.iv_app_list_item_check:
                        // Flips only this row's check flag, redraws the whole list, and then
                        // recomputes the select-all icon and count from the adapter.
                        whoSeeMe.setCheck(!whoSeeMe.getCheck());
                        mBaseAdapter.notifyDataSetChanged();
                        updateAllCheckBtn();
                        break;
                }
            }
        });

        WhoSeeMeLoadMoreView whoSeeMeLoadMoreView = new WhoSeeMeLoadMoreView();

        mBaseAdapter.setLoadMoreView(whoSeeMeLoadMoreView);

        mTvAllCheck.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // Acts as a toggle. If the adapter reports every row as checked it clears them
                // all; otherwise it checks them all. The icon is switched to match.
                if (((WhoSeeMeAdapter2) mBaseAdapter).getAllCheckState()) {
                    ((WhoSeeMeAdapter2) mBaseAdapter).changeCheckState(false);
                    mTvAllCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ContextCompat.getDrawable(getActivity(), R.drawable.ic_app_list_item_no_check), null, null, null);
                } else {
                    ((WhoSeeMeAdapter2) mBaseAdapter).changeCheckState(true);
                    mTvAllCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ContextCompat.getDrawable(getActivity(), R.drawable.ic_app_list_item_check), null, null, null);
                }
                mBaseAdapter.notifyDataSetChanged();
                // The label is rebuilt from the adapter's count after the change, so after
                // select-all on 7 rows the count shown is 7.
                int count = ((WhoSeeMeAdapter2) mBaseAdapter).getCheckCount();
                mTvAllCheck.setText(String.format("全选（%s）", count));
            }
        });

        mLLActionSendInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // With nothing checked, a toast asks the user to choose resumes and no dialog
                // opens.
                if (((WhoSeeMeAdapter2) mBaseAdapter).getCheckCount() == 0) {
                    AppToastHelper.show("请选择简历");
                    return;
                }

                // The selected serials are captured now, so checking or unchecking rows while the
                // job picker is open does not change who is invited.
                String jwSns = ((WhoSeeMeAdapter2) mBaseAdapter).getCheckJwSns();
                String resSns = ((WhoSeeMeAdapter2) mBaseAdapter).getCheckResSns();

                PickJobDialog pickJobDialog = new PickJobDialog(getActivity());
                pickJobDialog.setJobSelect(new PickJobDialog.JobSelect() {
                    @Override
                    public void onJobSelect(HomeSearchJobEntity homeSearchJobEntity) {
                        // Sends the invitation for the picked job. The outcome arrives later
                        // through the invite LiveData observer.
                        mViewModel.invitation2Join(String.valueOf(homeSearchJobEntity.getJobSN()), jwSns, resSns);
                    }
                });
                pickJobDialog.showCustom();


            }
        });

        mLLActionCollectResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((WhoSeeMeAdapter2) mBaseAdapter).getCheckCount() == 0) {
                    AppToastHelper.show("请选择简历");
                    return;
                }

                String jwSns = ((WhoSeeMeAdapter2) mBaseAdapter).getCheckJwSns();
                String resSns = ((WhoSeeMeAdapter2) mBaseAdapter).getCheckResSns();
                // Starts the collect-group screen for a result from this fragment, so the result
                // comes back to this fragment under request code 2.
                ResumeCollectGroupActivity.show(WhoSeeMeFragment.this, ARGUMENT_REQUEST_CODE_ADD_RESUME_COLLECT, jwSns, resSns);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getWhoSeeMeListMutableLiveData().observe(WhoSeeMeFragment.this, new Observer<ArrayList<WhoSeeMe>>() {
            @Override
            public void onChanged(ArrayList<WhoSeeMe> datas) {
                ((WhoSeeMeAdapter2) mBaseAdapter).setKeyWord(getResumeRequestParams().getKeyWord());
                // A first-page load replaces all rows, which also drops any earlier check state.
                mBaseAdapter.setNewData(datas);
                updateAllCheckBtn();
            }
        });

        mViewModel.getMoreWhoSeeMeListMutableLiveData().observe(WhoSeeMeFragment.this, new Observer<ArrayList<WhoSeeMe>>() {
            @Override
            public void onChanged(ArrayList<WhoSeeMe> positionItemBeanArrayList) {
                // Later pages are appended. The select-all state is then recomputed because the
                // new rows change the totals.
                mBaseAdapter.addData(positionItemBeanArrayList);
                updateAllCheckBtn();
            }
        });


        mViewModel.getInviteLiveData().observe(WhoSeeMeFragment.this, new Observer<AppResponse<Object>>() {
            @Override
            public void onChanged(AppResponse<Object> response) {
                if (response.isSuccessCode()) {
                    AppToastHelper.successLong(response.getMessage());
                } else {
                    // On failure, a VIP account with ExtId "-1" gets the VIP invite tip and is
                    // sent to the product page with the "invite" tag. Any other failure shows the
                    // server's message.
                    if (AppAccountHelper.isVipNew() && "-1".equals(response.ExtId)) {
                        AppToastHelper.error(getString(R.string.zp_vip_tip_invite));
                        ProductActivity.show(getActivity(), "invite");
                    } else {
                        AppToastHelper.error(response.Message);
                    }

                }
            }
        });

        mViewModel.getRecruitDatasLiveData().observe(WhoSeeMeFragment.this, new Observer<ListResponse<RecruitItemBean>>() {
            @Override
            public void onChanged(ListResponse<RecruitItemBean> positionItemBeanListResponse) {

                // Only the empty-view click behaviour changes here. With no jobs, the click opens
                // a confirm dialog that cannot be dismissed by back press or outside touch.
                // Confirming opens PostNewJobActivity; cancelling does nothing.
                if (AppCollectionHelper.isEmpty(positionItemBeanListResponse.getDatas())) {
                    mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new XPopup.Builder(getContext())
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .asConfirm("没有可以分享的职位", "是否前往发布职位", "取消", "去发布",
                                            new OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    PostNewJobActivity.show(getActivity());
                                                }
                                            }, new OnCancelListener() {
                                                @Override
                                                public void onCancel() {

                                                }
                                            }, false)
                                    .show();

                        }
                    });

                } else {
                    // With jobs present, the listener keeps this response and builds the share
                    // data when tapped, so it reflects the last recruit list loaded.
                    mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JobPosterShareData jobPosterShareData = new JobPosterShareData();
                            // A sub-account shares under its sub-enterprise name, while a main
                            // account uses the enterprise contact person.
                            if (AppAccountHelper.isSubAccount()) {
                                jobPosterShareData.mContactName = AppAccountHelper.getAccount().getAccouontInfo().getSubEntName();
                            } else {
                                jobPosterShareData.mContactName = AppAccountHelper.getAccount().getAccouontInfo().getEntContactPeople();
                            }

                            jobPosterShareData.mContactUrl = AppAccountHelper.getIMSendUserAvatar();
                            jobPosterShareData.mEntName = AppAccountHelper.getEntName();
                            jobPosterShareData.mContactPosition = AppAccountHelper.getAccount().getAccouontInfo().getEntContactTitle();
                            jobPosterShareData.mEntSn = AppAccountHelper.getAccountId();
                            // The job count comes from the response's count field, not from the
                            // size of the returned list.
                            jobPosterShareData.mJobCount = positionItemBeanListResponse.getCount();

                            List<RecruitItemBean> recruitItemBeans = positionItemBeanListResponse.getDatas();
                            String names = "";
                            // Joins job names with "/" and adds the separator only once names is
                            // non-empty. For example, ["Cook", "Driver"] gives "Cook/Driver", and
                            // a leading empty name adds no stray slash.
                            for (int i = 0; i < recruitItemBeans.size(); i++) {
                                RecruitItemBean jobBean = recruitItemBeans.get(i);
                                if (!AppTextHelper.isEmpty(names)) {
                                    names += "/";
                                }
                                names += jobBean.getJobName();
                            }
                            jobPosterShareData.mJobNames = names;
                            JobPosterShareActivity.show(getActivity(), jobPosterShareData);


                        }
                    });
                }
            }
        });


    }

    public void refresh() {
        // Public entry point for the host to reload the first page and the recruit list.
        getContentData();
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Both queries run on every full load, so the empty-view behaviour is refreshed together
        // with the list.
        mViewModel.getWhoSeeMeListData(getResumeRequestParams());
        mViewModel.getRecruitListDataByType4("1");
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Uses the same request parameters as the first page; paging state is left to the view
        // model.
        mViewModel.getMoreWhoSeeMeListData(getResumeRequestParams());
    }

    /**
     * Brings the select-all icon and its count label in line with the adapter's current check
     * state. It is called after each load and each single-row toggle.
     */
    public void updateAllCheckBtn() {
        Drawable checkDrawble = null;
        if (((WhoSeeMeAdapter2) mBaseAdapter).getAllCheckState()) {
            checkDrawble = ContextCompat.getDrawable(getActivity(), R.drawable.ic_app_list_item_check);
        } else {
            checkDrawble = ContextCompat.getDrawable(getContext(), R.drawable.ic_app_list_item_no_check);
        }

        mTvAllCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(
                checkDrawble, null, null, null);
        int count = ((WhoSeeMeAdapter2) mBaseAdapter).getCheckCount();
        mTvAllCheck.setText(String.format("全选（%s）", count));
    }

    public EntRequestParams getResumeRequestParams() {
        // Assumes the host is WhoSeeMeActivity. Under any other host the cast throws
        // ClassCastException, and while detached getActivity returns null.
        return ((WhoSeeMeActivity) getActivity()).getResumeRequestParam2();
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        // This layout must contain the three views bound above, or the binding fails when the view
        // is created.
        return R.layout.who_see_me_fragment;
    }

}
