/*
 * Drives the business license verification screen. It asks the view model for the current license
 * record, then reshapes the screen by the record's status, showing the stored image and locking
 * the company name once a record is pending or certified. For status 0 or 3, bindData wires the
 * image to a permission request, the EasyPhotos album and Luban compression, and stores the
 * compressed file path in mPath, which the post button then submits. The is_register argument
 * decides whether the sign-out and name-modify buttons show and whether back presses are
 * cancelled. Any emission from the modify LiveData closes the host activity.
 */
package cn.zennovik.activity.ui.uploadBusiness.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.im.bean.IMGlideEngine;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.uploadBusiness.BusinessBean;
import cn.zennovik.activity.ui.uploadBusiness.UploadBusinessLicenseViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppFileOperateHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.SpanableHelper;
import cn.stzp.framework.widget.permission2.PermissionInterceptor;

import com.flyco.roundview.RoundTextView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Works through the inherited mViewModel, and ties every LiveData observer to this fragment as
 * lifecycle owner.
 */
public class UploadBusinessLicenseStep1Fragment extends BaseViewModelFragment<UploadBusinessLicenseViewModel> {

    /**
     * The bundle is expected to carry the is_register flag that initArguments reads.
     */
    public static UploadBusinessLicenseStep1Fragment newInstance(Bundle bundle) {
        UploadBusinessLicenseStep1Fragment fragment = new UploadBusinessLicenseStep1Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Status label, shown for statuses 1 to 3; its text and colours change per status.
     */
    @BindView(R.id.tv_status)
    RoundTextView mTvStatus;
    @BindView(R.id.iv_business_licence_bg)
    ImageView mIvBusinessLicence;
    /**
     * Submit button; status 1 keeps it visible but swaps its action for a toast.
     */
    @BindView(R.id.ll_action_post)
    RoundTextView mLLActionPost;
    @BindView(R.id.ll_action_modify)
    RoundTextView mLLActionModify;
    @BindView(R.id.edit_ent_name)
    EditText mEditEntName;
    @BindView(R.id.ll_tip)
    LinearLayout mLLTip;
    @BindView(R.id.ll_tip2)
    TextView mLLTip2;

    @BindView(R.id.ll_action_signout)
    TextView mLLActionSignOut;

    @BindView(R.id.tv_tip3)
    TextView mTvTip3;

    /**
     * Path of the compressed license image picked in bindData. It stays null until Luban reports
     * success, and the post button checks it with AppTextHelper.isEmpty before submitting.
     */
    String mPath;

    @Override
    protected int getContentLayoutId() {
        return R.layout.business_license_step1_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // The second and third arguments are substrings of the three-line instruction text, passed
        // as the keywords to highlight in it.
        mTvTip3.setText(SpanableHelper.setBlueKeyWord("1、拍摄与所填公司全称一致的营业执照并上传\n" +
                        "2、最新下发的营业执照\n" +
                        "3、营业执照信息和公章清晰可辨",
                "公司全称",
                "清晰可辨"));

        // The service phone from the account info is used twice, once inside the formatted help
        // line and once as the keyword to highlight in that line.
        mLLTip2.setText(SpanableHelper.setBlueKeyWord(String.format("认证遇到问题？请致电联系：%s", AppAccountHelper.getAccountInfo().getServicePhone()), AppAccountHelper.getAccountInfo().getServicePhone()));
        mLLActionSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity before signing out, then finishes the host activity so this
                // screen does not stay behind the new one.
                MainActivity.show(getActivity());
                AppAccountHelper.signOut();
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // A missing key reads as false, giving the non-registration layout: back arrow shown,
        // sign-out and modify hidden.
        mIsRegister = arguments.getBoolean("is_register", false);
        if (mIsRegister) {
            mLLActionSignOut.setVisibility(View.VISIBLE);
            mLLActionModify.setVisibility(View.VISIBLE);
            // mIvLeftBack is inherited. Hiding it during registration matches onTurnBack, which
            // cancels back presses in the same mode.
            mIvLeftBack.setVisibility(View.GONE);
        } else {
            mLLActionSignOut.setVisibility(View.GONE);
            mLLActionModify.setVisibility(View.GONE);
            mIvLeftBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // While registering, this returns CANCEL instead of deferring to the base class handling.
        if (mIsRegister) {
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        return super.onTurnBack();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The emitted Boolean is not inspected. Whatever the value, the host activity is finished.
        mViewModel.getModifyBusinessLicenseLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                getActivity().finish();
            }
        });

        // The status checks below are separate ifs, not a chain. A status outside 0 to 3 only gets
        // the name filled and the final modify check.
        mViewModel.getBusinessBeanLiveData().observe(this, new Observer<BusinessBean>() {
            @Override
            public void onChanged(BusinessBean s) {
                // The name is filled for every status before any branch runs.
                mEditEntName.setText(s.getEntName());
                // Status 2 shows the stored image, disables name editing and hides post, modify
                // and both tips. bindData is not called, so this branch gives the image no picker
                // action.
                if (s.getStatus() == 2) {
                    GlideApp.with(getContext())
                            .load(s.getImgUrl())
                            .centerCrop()
                            .into(mIvBusinessLicence);
                    mEditEntName.setEnabled(false);
                    mLLActionPost.setVisibility(View.GONE);
                    mLLActionModify.setVisibility(View.GONE);
                    mLLTip.setVisibility(View.GONE);
                    mLLTip2.setVisibility(View.GONE);

                    mTvStatus.setVisibility(View.VISIBLE);
                    mTvStatus.setText("审核状态：营业执照已认证");
                    mTvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_green));
                    mTvStatus.getDelegate().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                }
                // Status 1 shows the stored image and locks the name. The post button stays
                // visible, but its click now raises an in-review error toast instead of
                // submitting.
                if (s.getStatus() == 1) {
                    GlideApp.with(getContext())
                            .load(s.getImgUrl())
                            .centerCrop()
                            .into(mIvBusinessLicence);
                    mEditEntName.setEnabled(false);
                    mLLTip.setVisibility(View.VISIBLE);
                    mLLTip2.setVisibility(View.VISIBLE);

                    mLLActionModify.setVisibility(View.GONE);

                    mTvStatus.setVisibility(View.VISIBLE);
                    mTvStatus.setText("审核状态：待审核");
                    mTvStatus.setTextColor(Color.parseColor("#FFEC4D3E"));
                    mTvStatus.getDelegate().setBackgroundColor(Color.parseColor("#FFF5EC"));

                    // setOnClickListener replaces any listener bindData set earlier, so a later
                    // status-1 record also stops submissions.
                    mLLActionPost.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppToastHelper.error("营业执照审核中");
                        }
                    });
                }

                // Status 0 shows no status label and only calls bindData, which enables picking,
                // posting and name modification.
                if (s.getStatus() == 0) {
                    mTvStatus.setVisibility(View.GONE);
                    bindData();
                }

                // Status 3 shows the stored image and the rejection reason from getNoPassReason.
                // It does not disable the name field, and it calls bindData so a new image can be
                // picked and resubmitted.
                if (s.getStatus() == 3) {
                    GlideApp.with(getContext())
                            .load(s.getImgUrl())
                            .centerCrop()
                            .into(mIvBusinessLicence);
                    mTvStatus.setVisibility(View.VISIBLE);
                    mTvStatus.setText(String.format("审核状态：审核不通过 | 原因：%s", s.getNoPassReason()));
                    mTvStatus.setTextColor(Color.parseColor("#FFEC4D3E"));
                    mTvStatus.getDelegate().setBackgroundColor(Color.parseColor("#FFF5EC"));
                    bindData();
                }

                // This runs after every branch, so outside the BaiCheng configuration the modify
                // button stays hidden even when is_register showed it.
                if (!AppConfig.isBaiCheng()) {
                    mLLActionModify.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests the license info. The screen is reshaped by status only inside the BusinessBean
        // observer registered in initLifeCycles.
        mViewModel.getBLInfo();
    }

    /**
     * Set only in initArguments and false by default.
     */
    private boolean mIsRegister;

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    /**
     * Installs the click actions for the image, post and modify buttons. Calling it again, for
     * example on a later emission, replaces the earlier listeners.
     */
    public void bindData() {
        mIvBusinessLicence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the storage permission group with the shared interceptor. The album
                // opens only when all is true, so a partial grant or a denial does nothing here.
                XXPermissions.with(getActivity())
                        .permission(Permission.Group.STORAGE)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    // Opens the EasyPhotos album for this fragment with the puzzle
                                    // and clean menus turned off, passing the app's file-provider
                                    // authority.
                                    EasyPhotos.createAlbum(mFragment, false, false, IMGlideEngine.getInstance())
                                            .setFileProviderAuthority(AppConfig.APP_FILE_PROVIDER)
                                            .setPuzzleMenu(false)
                                            .setCleanMenu(false)
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                    // Only the first picked photo is used. An empty or
                                                    // cancelled pick leaves mPath unchanged.
                                                    if (!AppCollectionHelper.isEmpty(photos)) {
                                                        Luban.with(getActivity())
                                                                .load(photos.get(0).path)
                                                                .ignoreBy(1028)
                                                                .setTargetDir(AppFileOperateHelper.getAppFilesDirPath())
                                                                .filter(new CompressionPredicate() {
                                                                    @Override
                                                                    public boolean apply(String path) {
                                                                        // The filter lets Luban process any non-empty path.
                                                                        return !AppTextHelper.isEmpty(path);
                                                                    }
                                                                })
                                                                .setCompressListener(new OnCompressListener() {
                                                                    @Override
                                                                    public void onStart() {

                                                                    }

                                                                    @Override
                                                                    public void onSuccess(File file) {
                                                                        // mPath now points at the compressed copy, and the
                                                                        // preview is reloaded from it. On failure, onError
                                                                        // only shows a toast and the earlier mPath stays in
                                                                        // place.
                                                                        mPath = file.getPath();
                                                                        GlideApp.with(getContext())
                                                                                .load(mPath)
                                                                                .centerCrop()
                                                                                .into(mIvBusinessLicence);
                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable e) {
                                                                        AppToastHelper.error("营业执照图片处理失败，请重新选择");
                                                                    }
                                                                }).launch();
                                                    }
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {

                            }
                        });

            }
        });

        mLLActionPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Submission is refused until a compressed image path exists.
                if (AppTextHelper.isEmpty(mPath)) {
                    AppToastHelper.error("请先上传营业执照");
                    return;
                }

                // Submits the image path with an empty string as the second argument. Any later
                // emission on the modify LiveData finishes the activity.
                mViewModel.modifyBusinessLicense(mPath, "");
            }
        });

        mLLActionModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the name field's text as typed, with no trimming or emptiness check in
                // this fragment.
                mViewModel.modifyEntNamer(mEditEntName.getText().toString());
            }
        });
    }

}
