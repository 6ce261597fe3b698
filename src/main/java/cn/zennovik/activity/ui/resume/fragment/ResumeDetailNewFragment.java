/*
 * Shows one job seeker's résumé detail and the employer actions around it. The first onResume
 * records the résumé ID in a local ObjectBox store of read résumés, capped near 200 entries, and
 * then asks ResumeViewModel for the detail. The detail observer caches the result in
 * mResumeDetail, shows the title icons, builds a ResumeDetailViewHolder inside the scroll view and
 * starts the history and tag requests, whose observers feed that holder. Title icons handle
 * favourite, share, report and IM block, and showMenu, hideMenu and the trigger methods mirror
 * them for a parent ResumeDetailViewpagerFragment. Bottom buttons send an invitation or interview
 * notice, or open an IM chat after login and VIP checks.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.HomeSearchJobEntity;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.dao.ResumeReadEntity;
import cn.zennovik.activity.dao.ResumeReadEntity_;
import cn.zennovik.activity.ui.im.activity.IMJumpHelper;
import cn.zennovik.activity.ui.login.activity.LoginByCodeActivity;
import cn.zennovik.activity.ui.mission.LocalMissionHelper;
import cn.zennovik.activity.ui.personal.activity.ProductActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailOneActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeRemarkActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeSendInterviewNoticeActivity;
import cn.zennovik.activity.ui.resume.data.ReceiverResume;
import cn.zennovik.activity.ui.resume.data.ResumeDetailBean;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.ui.resume.data.ResumeFavorite;
import cn.zennovik.activity.ui.resume.data.ResumeHistoryAction;
import cn.zennovik.activity.ui.resume.data.ResumeLinkBean;
import cn.zennovik.activity.ui.resume.data.ResumeTagsBean;
import cn.zennovik.activity.ui.resume.viewholder.ResumeDetailViewHolder;
import cn.zennovik.activity.ui.resume.viewmodel.ResumeViewModel;
import cn.zennovik.activity.ui.tim.TIMChatInfo;
import cn.zennovik.activity.ui.tim.activity.AppReportActivity;
import cn.zennovik.activity.ui.tim.activity.TIMFriendListActivity;
import cn.zennovik.activity.ui.tim.data.TIMCommunicateResumeMsg;
import cn.zennovik.activity.ui.tim.fragment.BlackFriendTipDialog;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.activity.view.AppShareBottomDialog;
import cn.zennovik.activity.view.PickJobDialog;
import cn.stzp.framework.base.AppBaseShadeActivity;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.base.listener.AppOnQuickClickListener;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.AppScrollView;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.animate.Swing;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.elvishew.xlog.XLog;
import com.flyco.roundview.RoundTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.view.Dialogbox.Dialogbox_listview;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

public class ResumeDetailNewFragment extends BaseDetailFragment<ResumeViewModel> {

    /**
     * Request code used when opening ResumeRemarkActivity; onActivityResult matches it so the
     * returned remark text can be pushed into the view holder.
     */
    public static final int ARGUMENT_REQUEST_CODE_RESUME_MARK_NEW = 1;

    /**
     * The bundle must hold a ResumeDetailRequestParams under
     * ResumeDetailOneActivity.ARGUMENT_CLASS_RESUME_DETAIL_REQUEST_PARAMS, because initArguments
     * casts that entry and then reads it without a null check.
     */
    public static ResumeDetailNewFragment newInstance(Bundle bundle) {
        ResumeDetailNewFragment fragment = new ResumeDetailNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * ObjectBox store of résumé IDs the user has opened, obtained in initView and written only on
     * the first onResume.
     */
    private Box<ResumeReadEntity> mBox;
    /**
     * Set to true on the first onResume, so later resumes, such as returning from a chat or remark
     * screen, only refresh the favourite icon and the WeChat section instead of reloading the
     * whole résumé.
     */
    protected boolean mIsDataGet = false; //是否已经获取了数据
    /**
     * Read from the arguments in initArguments and used by almost every handler for the seeker,
     * résumé and job numbers, the entry type and the viewpager flag.
     */
    private ResumeDetailRequestParams mResumeDetailRequestParams;
    /**
     * Rebuilt on every successful detail response and null until then; the history, tag,
     * contact-link and remark results are all written into it.
     */
    private ResumeDetailViewHolder mResumeViewHolder;
    /**
     * Latest successful detail; the favourite and contact-link observers change its fields in
     * place rather than fetching it again.
     */
    private ResumeDetailBean mResumeDetail;
    /**
     * Title bar icons, looked up in initTitleBar and given click listeners in showTitleBaseData
     * once the detail has loaded.
     */
    private ImageView mViewCollect;
    private ImageView mViewShare;
    private ImageView mViewReport;
    private ImageView mViewBlack;

    /**
     * Optional preset chat text set by the view holder; jumpIM copies it into the chat info and
     * then clears it, so it applies to one chat launch only.
     */
    public String mIMText;

    @BindView(R.id.sv_resume_detail_view)
    AppScrollView mSvResumeDetailView;


    @BindView(R.id.ll_bottom_button)
    ConstraintLayout mLLBottomButtom;

    @BindView(R.id.tv_invite)
    RoundTextView mTvInvite;

    @BindView(R.id.tv_im)
    RoundTextView mTvIM;

    @BindView(R.id.tv_remark)
    TextView mTvRemark;

    @Override
    protected int getTitleId() {
        return R.layout.resume_detail_title_view;
    }

    @Override
    protected void initTitleBar(View titleView) {
        super.initTitleBar(titleView);
        // The title starts blank; the scroll listener fills in the seeker's name only after the
        // content has scrolled past the threshold.
        mTitle.setText("");

        mViewCollect = titleView.findViewById(R.id.iv_resume_detail_collect);
        mViewShare = titleView.findViewById(R.id.iv_resume_detail_share);
        mViewReport = titleView.findViewById(R.id.iv_resume_detail_report);
        mViewBlack = titleView.findViewById(R.id.ll_action_jump_black);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_detail_fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        mSvResumeDetailView.setOnScollChangedListener(new AppScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(AppScrollView scrollView, int x, int y, int oldx, int oldy){
                // Before the detail arrives there is no name to show, so scroll events are
                // ignored.
                if(mResumeDetail == null) return;
                // Compares the absolute vertical offset, as a float, with 50dp passed through
                // UIHelper.dpToPx, showing the name past that point and clearing it again when the
                // user scrolls back up.
                if(Math.abs(y) * 1.0f > UIHelper.dpToPx(getContext(), 50)){
                    mTitle.setText(mResumeDetail.getJw_Name());
                }else {
                    mTitle.setText("");
                }
            }
        });

        //备注
        mTvRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the remark editor for this résumé; the edited text comes back through
                // onActivityResult under ARGUMENT_REQUEST_CODE_RESUME_MARK_NEW.
                ResumeRemarkActivity.show(ResumeDetailNewFragment.this, ARGUMENT_REQUEST_CODE_RESUME_MARK_NEW, mResumeDetail);
            }
        });

        //主动沟通
        mTvIM.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // login(getContext(), true) gates the whole action; when it returns false, nothing
                // else happens on this tap.
                if (AppAccountHelper.login(getContext(), true)) {
                    // Three paths: a new-style VIP account goes to chat for a known or picked job;
                    // an account whose info reports no VIP gets a dialog with the VIP text and a
                    // call option; any other account goes straight to chat with the job number
                    // from the params.
                    if (AppAccountHelper.isVipNew()) {
                        // When the params already carry a job number, the chat is tied to that
                        // job; otherwise PickJobDialog lets the user choose one and passes its
                        // JobSN as a string.
                        if (!TextUtils.isEmpty(mResumeDetailRequestParams.getJobSn())) {
                            jumpIM(mResumeDetailRequestParams.getJobSn());
                        } else {
                            PickJobDialog pickJobDialog = new PickJobDialog(getActivity());
                            pickJobDialog.setJobSelect(new PickJobDialog.JobSelect() {
                                @Override
                                public void onJobSelect(HomeSearchJobEntity searchJobEntity) {
                                    jumpIM(String.valueOf(searchJobEntity.getJobSN()));
                                }
                            });
                            pickJobDialog.showCustom();
                        }
                    } else if (!AppAccountHelper.getAccountInfo().isVip()) {
                        AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());
                        appBaseConfirmDialog.title("提示")
                                .content(AppAccountHelper.getAccountInfo().getVipInfo())
                                .showAnim(new Swing())
                                .btnText("确定","拨打电话");
                        // The first button only dismisses; the second dismisses and then opens the
                        // dialer with the service phone prefilled, since ACTION_DIAL fills in the
                        // number without placing the call.
                        appBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                appBaseConfirmDialog.dismiss();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                appBaseConfirmDialog.dismiss();

                                Intent mIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppAccountHelper.getAccountInfo().getServicePhone()));
                                // NEW_TASK lets the dialer start as its own task rather than on
                                // top of this screen.
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(mIntent);
                            }
                        });
                        appBaseConfirmDialog.show();
                    } else {

                        // In this path, the job number is passed as it stands in the params, which
                        // may be empty.
                        jumpIM(mResumeDetailRequestParams.getJobSn());
                    }

                }
            }
        });

        // 发起聊天按钮
        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a chat from the request params alone, without the loaded detail, so this
                // still works when the empty view is shown because no detail could be loaded.
                TIMChatInfo chatInfo = new TIMChatInfo();
                chatInfo.mResSn = mResumeDetailRequestParams.getResSn();
                chatInfo.setChatName(String.format("%s", mResumeDetailRequestParams.getJwName()));
                // IM一个好友开始聊天
                chatInfo.setId("jw" + mResumeDetailRequestParams.getJwSn());
                IMJumpHelper.jumpTIMChatActivity(getActivity(), chatInfo);
                // The host activity is closed after the chat opens, so going back does not return
                // to the empty detail screen.
                getActivity().finish();
            }
        });

        // Opened here because onResume queries and writes this box on the first visit.
        mBox = ObjectBox.get().boxFor(ResumeReadEntity.class);
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Casts without a check; a missing or wrong argument will fail here or on the
        // isViewpagerMode call below.
        mResumeDetailRequestParams = (ResumeDetailRequestParams) arguments.getSerializable(ResumeDetailOneActivity.ARGUMENT_CLASS_RESUME_DETAIL_REQUEST_PARAMS);

        // In viewpager mode, this fragment's own title bar is hidden, and showMenu and hideMenu
        // forward the icon state to the parent fragment instead.
        if (mResumeDetailRequestParams.isViewpagerMode()) {
            mRvActivityTitle.setVisibility(View.GONE);
        } else {
            mRvActivityTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty because loading starts from onResume, guarded by mIsDataGet.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        //登录后刷新
        LiveEventBus.get("LOGIN", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                getRefreshContent();
            }
        });

        mViewModel.getResumeDetailBeanMutableLiveData().observe(this, new Observer<AppResponse<ResumeDetailBean>>() {
            @Override
            public void onChanged(AppResponse<ResumeDetailBean> appResponse) {
                // On a failed response, all title icons, here and in any parent viewpager
                // fragment, are hidden, and the bottom bar is left as it was.
                if (!appResponse.isSuccessCode()) {
                    hideMenu();
                    return;
                }
                // The viewpager swipe tip is shown once: only in viewpager mode, and the global
                // flag is cleared straight away so later résumés skip it.
                if (AppConfig.getIsNeedViewPagerTip()) {
                    if (mResumeDetailRequestParams.isViewpagerMode()) {
                        AppConfig.setNeedViewpagerTip(false);
                        AppBaseShadeActivity.show(getActivity(), R.layout.app_detail_viewpager_tip);
                    }
                }

                ResumeDetailBean resumeDetailBean = appResponse.getData();
                // mResumeDetail must be assigned before showMenu, because showMenu reads the
                // favourite flag from this field.
                mResumeDetail = appResponse.getData();
                showMenu(resumeDetailBean);

                showTitleBaseData();
                showBottomBaseData();

                // Clearing the scroll view first makes a reload replace the old holder view
                // instead of adding a second one under it.
                mSvResumeDetailView.removeAllViews();
                mResumeViewHolder = new ResumeDetailViewHolder(getActivity(), mViewModel);
                // The holder can ask for a chat with preset text; storing the text and clicking
                // the IM button runs the same login and VIP checks, and jumpIM then picks up the
                // text.
                mResumeViewHolder.setOnJumpIMClickListener(new ResumeDetailViewHolder.OnJumpIMClickListener() {
                    @Override
                    public void onJumpIM(String extraIMText) {
                        mIMText = extraIMText;
                        mTvIM.performClick();
                    }
                });
                mResumeViewHolder.setData(mResumeDetail, mResumeDetailRequestParams);
                mSvResumeDetailView.addView(mResumeViewHolder.getView());
                // History and tags are requested only after the new holder exists, because their
                // observers write into mResumeViewHolder.
                mViewModel.getHistoryAction(mResumeDetail.getJw_SN());
                mViewModel.getTagsData(String.valueOf(mResumeDetail.getJw_SN()));

                // The bottom action bar becomes visible only after a successful detail response.
                mLLBottomButtom.setVisibility(View.VISIBLE);
            }
        });

        mViewModel.getResumeHistoryLiveData().observe(this, new Observer<ResumeHistoryAction>() {
            @Override
            public void onChanged(ResumeHistoryAction resumeHistoryAction) {
                XLog.e("刷新");
                mResumeViewHolder.updateHistoryAction(resumeHistoryAction);
            }
        });

        //点击收藏
        mViewModel.getResumeFavoriteMutableLiveData().observe(this, new Observer<List<ResumeFavorite>>() {
            @Override
            public void onChanged(final List<ResumeFavorite> items) {
                // A null list is treated as "no favourite folders yet", and the user is told to
                // create one.
                if (items == null) {
                    AppToastHelper.error("请创建简历收藏夹");
                } else {
                    List<String> listsItems = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        // Each label is the folder name followed by its count in full-width
                        // brackets, so a folder "A" holding 3 résumés shows as "A（3）"; the list
                        // position maps straight back to items.
                        listsItems.add(items.get(i).FAV_Name + "（" + items.get(i).Count + "）");
                    }
                    Dialogbox_listview dialog = Dialogbox_listview.newInstance(getContext())
                            .setTitle("简历收藏夹")
                            .setList(listsItems)
                            .setOnCallback(new Dialogbox_listview.OnCallback() {
                                @Override
                                public void callback(Dialogbox_listview.DialogObject resultObject) {
                                    // Saves into the chosen folder's id, with the seeker number
                                    // and the résumé number as a string.
                                    mViewModel.collectResume(items.get(resultObject.position).id,
                                            mResumeDetail.getJw_SN(), String.valueOf(mResumeDetail.getRes_SN()));
                                    resultObject.dialog.dismiss();
                                }
                            });
                    dialog.show();
                }
            }
        });

        //点击收藏
        mViewModel.getCollectMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true result changes state: the cached favourite flag is set and the icon
                // is redrawn, with no new detail request.
                if (aBoolean) {
                    mResumeDetail.IsFavor = true;
                    showMenu(mResumeDetail);
                    AppToastHelper.success("简历收藏成功");
                }
            }
        });

        //取消收藏
        mViewModel.getDelCollectMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    mResumeDetail.IsFavor = false;
                    showMenu(mResumeDetail);
                    AppToastHelper.success("取消收藏成功");
                }
            }
        });

        //简历金标签
        mViewModel.getResumeTagsMutableLiveData().observe(this, new Observer<ListResponse<ResumeTagsBean>>() {
            @Override
            public void onChanged(ListResponse<ResumeTagsBean> response) {
                // Null or empty tag lists leave the holder's tags unchanged.
                if (!AppCollectionHelper.isEmpty(response.getDatas())) {
                    mResumeViewHolder.setTag(response.getDatas());
                }
            }
        });

        mViewModel.getResumeLinkBeanMutableLiveData().observe(this, new Observer<AppResponse<ResumeLinkBean>>() {
            @Override
            public void onChanged(AppResponse<ResumeLinkBean> appResponse) {
                // A successful contact unlock copies phone, address, QQ, mobile and email into the
                // cached detail, sets VContact, and has the holder redraw its profile section.
                if (appResponse.isSuccessCode()) {
                    if (mResumeDetail != null) {
                        mResumeDetail.VContact = true;
                        mResumeDetail.Jw_Contact_Phone = appResponse.Data.Jw_Contact_Phone;
                        mResumeDetail.Jw_Contact_Address = appResponse.Data.Jw_Contact_Address;
                        mResumeDetail.Jw_Contact_QQ = appResponse.Data.Jw_Contact_QQ;
                        mResumeDetail.Jw_Contact_Mobile = appResponse.Data.Jw_Contact_Mobile;
                        mResumeDetail.jw_Contact_Email = appResponse.Data.Jw_Contact_Email;
                        if (mResumeViewHolder != null) {
                            mResumeViewHolder.updateProfilePage();
                        }
                    }
                } else if (AppAccountHelper.isVipNew() && "-1".equals(appResponse.ExtId)) {
                    AppToastHelper.error(getString(R.string.zp_vip_tip_check_contact));
                    ProductActivity.show(ResumeDetailNewFragment.this, "resumepack");
                } else {
                    // Any other failure forwards a non-empty message to the shared error LiveData;
                    // an empty message is dropped with no feedback.
                    if (!AppTextHelper.isEmpty(appResponse.Message)) {
                        mViewModel.getErrorMessageLiveData().setValue(appResponse.Message);
                    }
                }
            }
        });


        mViewModel.getInviteLiveData().observe(this, new Observer<AppResponse<Object>>() {
            @Override
            public void onChanged(AppResponse<Object> appResponse) {
                if (appResponse.isSuccessCode()) {
                    AppToastHelper.success(appResponse.getMessage());
                } else if (AppAccountHelper.isVipNew() && "-1".equals(appResponse.ExtId)) {
                    AppToastHelper.error(getString(R.string.zp_vip_tip_invite));
                    ProductActivity.show(ResumeDetailNewFragment.this, "invite");
                } else {
                    AppToastHelper.error(appResponse.Message);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    	//只有首次到时候有请求数据 可以跳转到其它Activity返回后就是没有刷新
        if (!mIsDataGet) {
            mIsDataGet = true;
            // Looks up the seeker number; a new row is stored only when none exists, so viewing
            // the same résumé again keeps its original timestamp.
            ResumeReadEntity resumeReadEntity = mBox.query(ResumeReadEntity_.resumeId.equal(mResumeDetailRequestParams.getJwSn())).build().findFirst();
            if (resumeReadEntity == null) {
                // An id of 0 tells ObjectBox to assign a new id when the entity is put.
                mBox.put(new ResumeReadEntity(0L, mResumeDetailRequestParams.getJwSn(), System.currentTimeMillis()));
            }
            // Keeps the store near 200 entries: once a new row makes it 201, the first result of
            // an unordered query is removed, bringing it back to 200, and each visit adds at most
            // one row.
            if (mBox.query().build().count() > 200) {
                ResumeReadEntity firstEntity = mBox.query().build().findFirst();
                mBox.remove(firstEntity);
            }
            // The first visit ends by requesting the detail; the result arrives through the detail
            // observer set up in initLifeCycles.
            getContentData();
        } else {
            if (mResumeDetail != null){
                // Later resumes redraw the favourite icon from the cached detail and refresh the
                // holder's WeChat section, without any network reload.
                showMenu(mResumeDetail);
            }

            if (mResumeViewHolder != null){
                mResumeViewHolder.updateWeixin();
            }
        }
    }

    @Override
    protected void getContentData() {
        super.getContentData();

        // Login state is checked at each call: logged-out users get getResumeDetailData and
        // logged-in users get getResumeDetailData2, with the same params.
        if (!AppAccountHelper.isLogin()) {
            mViewModel.getResumeDetailData(mResumeDetailRequestParams);
        } else {
            mViewModel.getResumeDetailData2(mResumeDetailRequestParams);
        }
    }


    //设置 shareBar
    private void showTitleBaseData(){
        // Runs after every successful detail response; each setOnClickListener below replaces the
        // previous listener, so reloads do not stack handlers.
        showMenu(mResumeDetail);
        //收藏
        mViewCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favourite needs login and acts as a toggle: an already favourited résumé is
                // removed by its résumé number; otherwise the folder list is fetched, and its
                // observer shows the folder picker.
                if (!AppAccountHelper.login(getContext(), true)) {
                    return;
                }
                if (mResumeDetail != null && mResumeDetail.IsFavor) {
                    mViewModel.delCollectResume("" + mResumeDetail.getRes_SN());
                } else {
                    if (mResumeDetail != null) {
                        mViewModel.getFavoriteList();
                    }
                }
            }
        });

        //举报
        mViewReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports by seeker number, so the detail must already be loaded.
                AppReportActivity.show(getActivity(), mResumeDetail.getJw_SN());
            }
        });
        //屏蔽
        mViewBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The IM blacklist is fetched first: if "jw" plus the seeker number is already on
                // it, the friend list screen opens instead of adding the seeker again.
                V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfoList) {
                        boolean isBlack = false;
                        if (v2TIMFriendInfoList != null && v2TIMFriendInfoList.size() > 0) {
                            for (V2TIMFriendInfo v2TIMFriendInfo : v2TIMFriendInfoList) {
                                if (AppTextHelper.equals(v2TIMFriendInfo.getUserID(), "jw" + mResumeDetail.getJw_SN())) {
                                    isBlack = true;
                                    break;
                                }
                            }
                        }

                        if (isBlack) {
                            TIMFriendListActivity.show(getActivity());
                        } else {
                            // A seeker not yet blocked is added only after the user confirms in
                            // BlackFriendTipDialog, shown through XPopup.
                            BlackFriendTipDialog blackFriendTipDialog = new BlackFriendTipDialog(getContext());
                            blackFriendTipDialog.setOnChangeListener(new BlackFriendTipDialog.OnChangeListener() {
                                @Override
                                public void onClick() {
                                    List<String> userIDList = new ArrayList<>();
                                    userIDList.add("jw" + mResumeDetail.getJw_SN());
                                    // The block goes through the IM SDK only. Errors from it are
                                    // shown as a toast, and the UI is not changed.
                                    V2TIMManager.getFriendshipManager().addToBlackList(userIDList, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                                        @Override
                                        public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                                            try {
                                                AppToastHelper.success("已将该求职者加入黑名单");
                                            } catch (Exception e) {

                                            }
                                        }

                                        @Override
                                        public void onError(int code, String desc) {
                                            try {
                                                AppToastHelper.error("加入黑名单失败");
                                            } catch (Exception e) {

                                            }
                                        }
                                    });
                                }
                            });
                            new XPopup.Builder(getContext()).asCustom(blackFriendTipDialog).show();
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // A failure to fetch the blacklist shows the same text as a failed add.
                        AppToastHelper.error("加入黑名单失败");
                    }
                });
            }
        });

        //分享
        mViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the loaded detail for its number and link; a logged-out user is
                // sent to the code-login screen instead of the share sheet.
                if (mResumeDetail == null) {
                    return;
                }
                if (AppAccountHelper.isLogin()) {
                    new AppShareBottomDialog(getActivity())
                            .title("简历编号：" + mResumeDetail.getJw_SN())
                            .description("点击查看详情")
                            .jumpUrl(mResumeDetail.getShareLink())
                            .setOnShareItemClickListener(new AppShareBottomDialog.OnShareItemClickListener() {
                                @Override
                                public void onShareItemClickListener(final AppShareBottomDialog.Action action) {
                                    // Any chosen share target reports local mission task 26,
                                    // without checking which target was picked.
                                    LocalMissionHelper.getHelper().updateTask(26);
                                }
                            }).show();
                } else {
                    LoginByCodeActivity.show(getActivity());
                }
            }
        });
    }

//    menu 的控制
    public void showMenu(ResumeDetailBean resumeDetail){
        // All four icons are made visible each time, undoing any earlier hideMenu call.
        mViewCollect.setVisibility(View.VISIBLE);
        mViewShare.setVisibility(View.VISIBLE);
        mViewReport.setVisibility(View.VISIBLE);
        mViewBlack.setVisibility(View.VISIBLE);

        // The favourite icon follows IsFavor on the cached detail, so mResumeDetail must be set
        // before this call.
        if (mResumeDetail.IsFavor) {
            mViewCollect.setImageResource(R.drawable.ic_resume_detail_collected);
        } else {
            mViewCollect.setImageResource(R.drawable.ic_resume_detail_collect);
        }
        // 控制viewpage menu 是否显示
        if (getParentFragment() != null && getParentFragment() instanceof ResumeDetailViewpagerFragment){
            ResumeDetailViewpagerFragment fragment = (ResumeDetailViewpagerFragment)getParentFragment();
            fragment.showMenu(resumeDetail);
        }
    }

    public void hideMenu(){
        mViewCollect.setVisibility(View.GONE);
        mViewShare.setVisibility(View.GONE);
        mViewReport.setVisibility(View.GONE);
        mViewBlack.setVisibility(View.GONE);

        // 控制viewpage menu 是否显示
        if (getParentFragment() != null && getParentFragment() instanceof ResumeDetailViewpagerFragment){
            ResumeDetailViewpagerFragment fragment = (ResumeDetailViewpagerFragment)getParentFragment();
            fragment.hideMenu();
        }
    }

    /**
     * The trigger methods let the parent's menu run these icons' own click handlers; performClick
     * calls the listener even while this fragment's title bar is hidden.
     */
    public void triggerCollect(){
        mViewCollect.performClick();
    }

    public void triggerShare(){
        mViewShare.performClick();
    }

    public void triggerReport(){
        mViewReport.performClick();
    }

    public void triggerBlack(){
        mViewBlack.performClick();
    }

    // 底部按钮

    private void showBottomBaseData(){
        // The bottom button's label follows the entry type; RESUME_REMARK hides the button, and
        // any other type keeps the layout's own label.
        if(mResumeDetailRequestParams.getType() == ResumeDetailRequestParams.Type.INVITATION){
            mTvInvite.setText("职位邀请");
        }else if (mResumeDetailRequestParams.getType() == ResumeDetailRequestParams.Type.INTERVIEW){
            mTvInvite.setText("面试通知");
        }else if(mResumeDetailRequestParams.getType() == ResumeDetailRequestParams.Type.RESUME_REMARK){
            mTvInvite.setVisibility(View.GONE);
        }

        //职位邀请 && 职位通知
        mTvInvite.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {

                if (AppAccountHelper.login(getContext(), true)) {
                    // INVITATION sends an invitation for the job in the params, or for a job
                    // picked in PickJobDialog; INTERVIEW opens the notice screen; other types do
                    // nothing on a tap.
                    if (mResumeDetailRequestParams.getType() == ResumeDetailRequestParams.Type.INVITATION) {
                        if (!TextUtils.isEmpty(mResumeDetailRequestParams.getJobSn())) {
                            mViewModel.Invitation2Join(mResumeDetailRequestParams.getJobSn(), mResumeDetailRequestParams.getJwSn(), mResumeDetailRequestParams.getResSn());
                        } else {
                            PickJobDialog pickJobDialog = new PickJobDialog(getActivity());
                            pickJobDialog.setJobSelect(new PickJobDialog.JobSelect() {
                                @Override
                                public void onJobSelect(HomeSearchJobEntity searchJobEntity) {
                                    mViewModel.Invitation2Join(String.valueOf(searchJobEntity.getJobSN()), mResumeDetailRequestParams.getJwSn(), mResumeDetailRequestParams.getResSn());
                                }
                            });
                            pickJobDialog.showCustom();
                        }
                    } else if (mResumeDetailRequestParams.getType() == ResumeDetailRequestParams.Type.INTERVIEW) {
                        // The notice screen takes a list, so this single seeker is wrapped as a
                        // one-item list, with the params' apply id as the receiver's id.
                        ArrayList<ReceiverResume> receiverResumeArrayList = new ArrayList<>();
                        ReceiverResume receiverResume = new ReceiverResume();
                        receiverResume.setJwSN(mResumeDetailRequestParams.getJwSn());
                        receiverResume.setJwName(mResumeDetailRequestParams.getJwName());
                        receiverResume.setResSN(mResumeDetailRequestParams.getResSn());
                        receiverResume.setJobSN(mResumeDetailRequestParams.getJobSn());
                        receiverResume.setJobName(mResumeDetailRequestParams.getJobName());
                        receiverResume.setId(mResumeDetailRequestParams.getApplyId());
                        receiverResumeArrayList.add(receiverResume);
                        ResumeSendInterviewNoticeActivity.show(ResumeDetailNewFragment.this, receiverResumeArrayList);


                    }
                }
            }


        });
    }

    // 发起IM
    private void jumpIM(String extraJobSn) {
        // Builds the chat target from the cached detail, so it needs a loaded résumé; the job
        // number comes from the caller and the résumé number from the params.
        TIMChatInfo chatInfo = new TIMChatInfo();
        chatInfo.mJobSn = extraJobSn;
        chatInfo.mResSn = mResumeDetailRequestParams.getResSn();

        chatInfo.setChatName(String.format("%s", mResumeDetail.getJw_Name()));
        chatInfo.setId("jw" + mResumeDetail.getJw_SN());
        // The preset text is added only when non-empty, and is cleared either way, so a later chat
        // from the IM button starts without it.
        if (!AppTextHelper.isEmpty(mIMText)) {
            chatInfo.setIMText(mIMText);
        }
        mIMText = null;

        // The chat also carries a résumé card filled from the detail: photo, education,
        // experience, age, gold tags, salary, name and résumé number.
        TIMCommunicateResumeMsg timCommunicateResumeMsg = new TIMCommunicateResumeMsg();
        timCommunicateResumeMsg.setEmployeeAvatar(mResumeDetail.getRes_Pic());
        timCommunicateResumeMsg.setEmployeeEduExpr(mResumeDetail.getLearn());
        timCommunicateResumeMsg.setEmployeeWorkExpr(mResumeDetail.getExpr());
        timCommunicateResumeMsg.setEmployeeAge(mResumeDetail.getAge());
        timCommunicateResumeMsg.setEmployeeGoldTags(mResumeDetail.getJw_GoldTag());
        timCommunicateResumeMsg.setEmployeeIntetnSalary(mResumeDetail.getShowmoney());
        timCommunicateResumeMsg.setEmployeeName(mResumeDetail.getJw_Name());
        timCommunicateResumeMsg.setResumeId(String.valueOf(mResumeDetail.getRes_SN()));
        if (!AppTextHelper.isEmpty(mResumeDetail.getResJobTypeCn())) {
            // The intended job types are split on commas with no trimming, so "A,B" becomes ["A",
            // "B"] and "A, B" keeps a leading space on "B"; an empty value gives an empty list
            // rather than null.
            String[] intentJobs = mResumeDetail.getResJobTypeCn().split(",");
            ArrayList<String> lists = new ArrayList<>();
            for (String intentJob : intentJobs) {
                lists.add(intentJob);
            }
            timCommunicateResumeMsg.setEmployeeIntentJobs(lists);
        } else {
            timCommunicateResumeMsg.setEmployeeIntentJobs(new ArrayList<String>());
        }
        chatInfo.setIMChatResume(timCommunicateResumeMsg);

        IMJumpHelper.jumpTIMChatActivity(getActivity(), chatInfo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so an unsaved remark leaves the holder
        // unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        // 备注
        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_MARK_NEW) {
            // The remark editor is expected to return its text under "resume_remark"; the holder
            // is updated only if it was already built.
            String resumeMark = data.getStringExtra("resume_remark");
            if (mResumeViewHolder != null) {
                mResumeViewHolder.updateRemark(resumeMark);
            }
        }
    }
}
