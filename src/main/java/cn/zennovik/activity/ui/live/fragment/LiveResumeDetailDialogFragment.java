/*
 * Bottom sheet that shows one resume's details, lets the viewer invite its owner to apply for a
 * chosen job, and reacts to contact lookup results. show passes the request params in the
 * arguments. The first onResume records the resume id in a local ObjectBox read history capped
 * near 200 entries, then loads the detail with a request that depends on login state. The detail
 * observer rebuilds the ResumeDetailViewHolder inside the scroll view and asks for tags, and the
 * other observers update that holder or show toasts, sending VIP users on a limit to the product
 * page.
 */
package cn.zennovik.activity.ui.live.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.HomeSearchJobEntity;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.dao.ResumeReadEntity;
import cn.zennovik.activity.dao.ResumeReadEntity_;
import cn.zennovik.activity.ui.personal.activity.ProductActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailOneActivity;
import cn.zennovik.activity.ui.resume.data.ResumeDetailBean;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.ui.resume.data.ResumeLinkBean;
import cn.zennovik.activity.ui.resume.data.ResumeTagsBean;
import cn.zennovik.activity.ui.resume.viewholder.ResumeDetailViewHolder;
import cn.zennovik.activity.ui.resume.viewmodel.ResumeViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.activity.view.PickJobDialog;
import cn.stzp.framework.base.BaseBottomSheetDialogFragment;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.AppScrollView;

import io.objectbox.Box;

public class LiveResumeDetailDialogFragment extends BaseBottomSheetDialogFragment<ResumeViewModel> {

    /**
     * Serializes the request params into the arguments so they are kept if the fragment is
     * recreated, then shows the sheet.
     */
    public static void show(FragmentManager fragmentManager, ResumeDetailRequestParams requestParams) {
        LiveResumeDetailDialogFragment fragment = new LiveResumeDetailDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ResumeDetailActivity.ARGUMENT_CLASS_RESUME_DETAIL_REQUEST_PARAMS,
                requestParams);
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, "LiveResumeDetailDialogFragment");
    }

    @Override
    protected int isFixHeight() {
        // Fixed height of three quarters of the screen, truncated; 2400 px gives 1800.
        return (int) (UIHelper.getScreenHeight(getContext()) * 3f / 4f);
    }

    @Override
    public void initView() {
        super.initView();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        llInviteDeliverResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Picking a job in PickJobDialog sends an invitation built from that job's SN and
                // the resume's jw and res SNs; the outcome is handled by the invite observer.
                PickJobDialog pickJobDialog = new PickJobDialog(getActivity());
                pickJobDialog.setJobSelect(new PickJobDialog.JobSelect() {
                    @Override
                    public void onJobSelect(HomeSearchJobEntity entity) {
                        mViewModel.Invitation2Join(String.valueOf(entity.getJobSN()),
                                mResumeDetailRequestParams.getJwSn(),
                                mResumeDetailRequestParams.getResSn());
                    }
                });

                pickJobDialog.showCustom();
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The params must be present, since the click handler, onResume and getContentData all
        // read them without a null check.
        mResumeDetailRequestParams = ((ResumeDetailRequestParams) bundle.getSerializable(ResumeDetailOneActivity.ARGUMENT_CLASS_RESUME_DETAIL_REQUEST_PARAMS));
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getResumeDetailBeanMutableLiveData().observe(this, new Observer<AppResponse<ResumeDetailBean>>() {
            @Override
            public void onChanged(AppResponse<ResumeDetailBean> response) {
                // On success the old content is removed before the new holder's view is added, so
                // a repeated response does not stack two copies of the resume.
                if (response.isSuccessCode()) {
                    mResumeDetail = response.getData();

                    mSvResumeDetailView.removeAllViews();

                    mResumeViewHolder = new ResumeDetailViewHolder(getActivity(), mViewModel);
                    mResumeViewHolder.setData(mResumeDetail, mResumeDetailRequestParams);
                    mSvResumeDetailView.addView(mResumeViewHolder.getView());

                    // 获取标签
                    mViewModel.getTagsData(String.valueOf(mResumeDetail.getJw_SN()));
                } else {
                    // A failure leaves mResumeDetail and the holder as they were and only shows a
                    // toast saying the job seeker has blocked the resume.
                    AppToastHelper.error("该简历已被求职者屏蔽");
                }
            }
        });

        mViewModel.getResumeTagsMutableLiveData().observe(this, new Observer<ListResponse<ResumeTagsBean>>() {
            @Override
            public void onChanged(ListResponse<ResumeTagsBean> response) {
                // Empty or null tag lists are skipped; a non-empty one needs mResumeViewHolder,
                // which only a successful detail response creates.
                if (!AppCollectionHelper.isEmpty(response.getDatas())) {
                    mResumeViewHolder.setTag(response.getDatas());
                }
            }
        });

        mViewModel.getResumeLinkBeanMutableLiveData().observe(this, new Observer<AppResponse<ResumeLinkBean>>() {
            @Override
            public void onChanged(AppResponse<ResumeLinkBean> response) {
                if (response.isSuccessCode()) { // 查看联系方式成功
                    // Contact fields are copied into the cached detail and VContact is set, then
                    // the holder redraws from it; if no detail has loaded yet, the result is
                    // dropped.
                    if (mResumeDetail != null) {
                        mResumeDetail.VContact = true;
                        mResumeDetail.Jw_Contact_Phone = response.Data.Jw_Contact_Phone;
                        mResumeDetail.Jw_Contact_Address = response.Data.Jw_Contact_Address;
                        mResumeDetail.Jw_Contact_QQ = response.Data.Jw_Contact_QQ;
                        mResumeDetail.Jw_Contact_Mobile = response.Data.Jw_Contact_Mobile;
                        mResumeDetail.jw_Contact_Email = response.Data.Jw_Contact_Email;
                        if (mResumeViewHolder != null) {
                            mResumeViewHolder.updateProfilePage();
                        }
                    }
                } else {
                    // A VIP user whose response carries ExtId "-1" gets a toast and the product
                    // page opened with "resumepack"; other failures with a message go to the
                    // shared error LiveData, and failures without one show nothing.
                    if (AppAccountHelper.isVipNew() && "-1".equals(response.ExtId)) {
                        AppToastHelper.error(getString(R.string.zp_vip_tip_check_contact));

                        ProductActivity.show(getActivity(), "resumepack");
                    } else if (!AppTextHelper.isEmpty(response.Message)) {
                        mViewModel.getErrorMessageLiveData().setValue(response.Message);
                    }
                }
            }
        });

        mViewModel.getInviteLiveData().observe(this, new Observer<AppResponse<Object>>() {
            @Override
            public void onChanged(AppResponse<Object> appResponse) {
                if (appResponse.isSuccessCode()) {
                    AppToastHelper.success(appResponse.getMessage());
                } else {
                    // Same VIP rule as for contacts, but the product page opens with "invite"; any
                    // other failure shows the server message in an error toast.
                    if (AppAccountHelper.isVipNew() && "-1".equals(appResponse.ExtId)) {

                        AppToastHelper.error(getString(R.string.zp_vip_tip_invite));

                        ProductActivity.show(getActivity(), "invite");
                    } else {
                        AppToastHelper.error(appResponse.Message);
                    }
                }
            }
        });
    }

    /**
     * Set on the first onResume so the read-history update and the detail request happen once per
     * instance, not every time the sheet resumes.
     */
    protected boolean mIsDataGet = false;

    @Override
    public void onResume() {
        super.onResume();
        if (!mIsDataGet) {
            mIsDataGet = true;

            Box<ResumeReadEntity> resumeReadBox = ObjectBox.get().boxFor(ResumeReadEntity.class);
            ResumeReadEntity readEntity = resumeReadBox.query(ResumeReadEntity_.resumeId.equal(mResumeDetailRequestParams.getJwSn())).build().findFirst();
            // Only a resume not yet in the history is added; id 0 lets ObjectBox assign a new id,
            // and the timestamp is the current epoch time in milliseconds.
            if (readEntity == null) {
                resumeReadBox.put(new ResumeReadEntity(0L, mResumeDetailRequestParams.getJwSn(), System.currentTimeMillis()));
            }
            long count = resumeReadBox.query().build().count();
            // At most one entry is removed per call, the first one the unfiltered query returns;
            // with 201 entries the box drops to 200, while a box already above 201 only shrinks by
            // one.
            if (count > 200) {
                ResumeReadEntity entity = resumeReadBox.query().build().findFirst();
                resumeReadBox.remove(entity);
            }

            getContentData();
        }
    }

    @Override
    public void getContentData() {
        // Guests load through getResumeDetailData and logged-in users through
        // getResumeDetailData2, both with the same params.
        if (!AppAccountHelper.isLogin()) {
            mViewModel.getResumeDetailData(mResumeDetailRequestParams);
        } else {
            mViewModel.getResumeDetailData2(mResumeDetailRequestParams);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_resume_detail_fragment;
    }

    /**
     * Params read from the arguments; the read history is keyed on getJwSn.
     */
    private ResumeDetailRequestParams mResumeDetailRequestParams;
    private ResumeDetailViewHolder mResumeViewHolder;

    /**
     * Last successful detail, kept so that contact results can be written into it.
     */
    private ResumeDetailBean mResumeDetail;

    @BindView(R.id.sv_resume_detail_view)
    AppScrollView mSvResumeDetailView;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.llInviteDeliverResume)
    LinearLayout llInviteDeliverResume;
}
