/*
 * Lets the user review a business license picture, swap it for a new photo from the album, and
 * pass it on for upload. initArguments shows the image URL from the passed BusinessBean and wires
 * both buttons. Switching the picture asks for storage permission, opens the album, compresses the
 * first chosen photo and keeps its path in mPath. The next button hands mPath to the view model's
 * uploadPic, and initLifeCycles waits for a license number from the view model before moving on to
 * the step-3 screen with that path and number. The state shared between these steps is mPath,
 * which only the compression callback writes.
 */
package cn.zennovik.activity.ui.uploadBusiness.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.im.bean.IMGlideEngine;
import cn.zennovik.activity.ui.uploadBusiness.BusinessBean;
import cn.zennovik.activity.ui.uploadBusiness.UploadBusinessLicenseViewModel;
import cn.zennovik.activity.ui.uploadBusiness.activity.UploadBusinessLicenseStep3Activity;
import cn.zennovik.activity.ui.uploadBusiness.activity.UploadBusinessLicenseSuccessActivity;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppFileOperateHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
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

public class UploadBusinessLicenseSuccessFragment extends BaseViewModelFragment<UploadBusinessLicenseViewModel> {

    @BindView(R.id.iv_business_license)
    ImageView mIvBusinessLicence;
    @BindView(R.id.ll_action_next)
    RoundTextView mLLActionNext;
    @BindView(R.id.ll_action_switch_pic)
    TextView mLLActionSwitchPic;

    /**
     * Local path of the latest compressed photo. It stays null until a photo has been picked and
     * compressed, because the BusinessBean URL is displayed but never stored here.
     */
    private String mPath;

    public static UploadBusinessLicenseSuccessFragment newInstance(Bundle bundle) {
        UploadBusinessLicenseSuccessFragment fragment = new UploadBusinessLicenseSuccessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initArguments(Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);
        // The bean is read with the key defined by the success activity, so the bundle must have
        // been built with that same key.
        BusinessBean businessBean = (BusinessBean) savedInstanceState.getSerializable(UploadBusinessLicenseSuccessActivity.ARGUMENT_CLASS_BUSINESS);
        GlideApp.with(getContext())
                .load(businessBean.getImgUrl())
                .centerCrop()
                .into(mIvBusinessLicence);
        mLLActionNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever mPath holds at tap time, which is null if no new photo was
                // chosen.
                mViewModel.uploadPic(mPath);
            }
        });
        mLLActionSwitchPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Storage permission comes first; the album opens only from onGranted, and only
                // when every requested permission was granted.
                XXPermissions.with(getActivity())
                        .permission(Permission.Group.STORAGE)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is false when only part of the storage group was granted;
                                // that case, like onDenied, does nothing.
                                if (all) {
                                    EasyPhotos.createAlbum(mFragment, false, false, IMGlideEngine.getInstance())
                                            .setFileProviderAuthority(AppConfig.APP_FILE_PROVIDER)
                                            .setPuzzleMenu(false)
                                            .setCleanMenu(false)
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                    // An empty or null selection skips compression;
                                                    // otherwise only the first photo is used, even if
                                                    // several were returned.
                                                    if (!AppCollectionHelper.isEmpty(photos)) {
                                                        // Compression runs asynchronously once launch is
                                                        // called, and its result arrives in the listener
                                                        // below. The output is written under the app files
                                                        // directory, and the predicate rejects empty paths.
                                                        Luban.with(getActivity())
                                                                .load(photos.get(0).path)
                                                                .ignoreBy(1028)
                                                                .setTargetDir(AppFileOperateHelper.getAppFilesDirPath())
                                                                .filter(new CompressionPredicate() {
                                                                    @Override
                                                                    public boolean apply(String path) {
                                                                        return !AppTextHelper.isEmpty(path);
                                                                    }
                                                                })
                                                                .setCompressListener(new OnCompressListener() {
                                                                    @Override
                                                                    public void onStart() {

                                                                    }

                                                                    @Override
                                                                    public void onSuccess(File file) {
                                                                        // Only a successful compression updates mPath and
                                                                        // the preview, so a failed one keeps the previous
                                                                        // picture and path.
                                                                        mPath = file.getPath();
                                                                        GlideApp.with(getContext())
                                                                                .load(mPath)
                                                                                .centerCrop()
                                                                                .into(mIvBusinessLicence);
                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable e) {
                                                                        // The toast asks the user to choose again; no retry
                                                                        // is started here.
                                                                        AppToastHelper.error("营业执照图片处理失败，请重新选择");
                                                                    }
                                                                }).launch();
                                                    }
                                                }

                                                // Cancelling the album leaves the current picture
                                                // and mPath as they were.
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
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Observed with this fragment as lifecycle owner, so updates arrive only while the
        // fragment is at least started and stop once it is destroyed.
        mViewModel.getBusinessLicenseNumberLiveData()
                .observe(UploadBusinessLicenseSuccessFragment.this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // Each emitted number opens step 3 with the current mPath and that number,
                        // then finishes this activity so back navigation does not return here.
                        UploadBusinessLicenseStep3Activity.show(getActivity(), mPath, s);
                        getActivity().finish();
                    }
                });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.business_license_success_fragment;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }
}
