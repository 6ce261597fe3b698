/*
 * Lets the user review a business license image passed in through the pic_path argument, preview
 * it full screen, swap it for a newly picked and compressed photo, and upload it. Tapping next
 * sends mPath to the view model's uploadPic. When the view model then posts a license number, the
 * fragment opens the step-three activity with the current path and that number, and finishes its
 * host. mPath is the one piece of state that the preview, swap and upload actions all read or
 * write.
 */
package cn.zennovik.activity.ui.uploadBusiness.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.im.bean.IMGlideEngine;
import cn.zennovik.activity.ui.uploadBusiness.UploadBusinessLicenseViewModel;
import cn.zennovik.activity.ui.uploadBusiness.activity.UploadBusinessLicenseStep3Activity;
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

public class UploadBusinessLicenseStep2Fragment extends BaseViewModelFragment<UploadBusinessLicenseViewModel> {

    /**
     * The bundle is expected to carry pic_path, which initArguments reads and shows immediately.
     */
    public static UploadBusinessLicenseStep2Fragment newInstance(Bundle bundle) {
        UploadBusinessLicenseStep2Fragment fragment = new UploadBusinessLicenseStep2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.iv_business_license)
    ImageView mIvBusinessLicence;

    @BindView(R.id.ll_action_next)
    RoundTextView mLLActionNext;

    @BindView(R.id.ll_action_switch_pic)
    TextView mLLActionSwitchPic;

    @Override
    protected int getContentLayoutId() {
        return R.layout.business_license_step2_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * Starts empty but is overwritten by the pic_path argument, which is null when the key is
     * absent. A successful new pick later replaces it with a compressed file path.
     */
    private String mPath = "";

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mPath = arguments.getString("pic_path");
        // The initial image is loaded from the argument path before any listener is set.
        GlideApp.with(getContext())
                .load(mPath)
                .centerCrop()
                .into(mIvBusinessLicence);

        // Reads mPath at click time, so the preview always shows the latest swapped image. It does
        // nothing when no path is present.
        mIvBusinessLicence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppTextHelper.isEmpty(mPath)) {
                    ImagePreview.getInstance()
                            .setContext(getActivity())
                            .setImage(mPath)
                            .setEnableClickClose(true)
                            .setShowCloseButton(true)
                            .start();
                }
            }
        });

        mLLActionNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upload is refused without a path.
                if (AppTextHelper.isEmpty(mPath)) {
                    AppToastHelper.error("请选择图片");
                    return;
                }
                // Only the license-number observer in initLifeCycles moves the flow on to step
                // three.
                mViewModel.uploadPic(mPath);
            }
        });

        mLLActionSwitchPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same storage-permission and album flow as step one. The album opens
                // only when every requested permission is granted.
                XXPermissions.with(getActivity())
                        .permission(Permission.Group.STORAGE)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    EasyPhotos.createAlbum(mFragment, false, false, IMGlideEngine.getInstance())
                                            .setFileProviderAuthority(AppConfig.APP_FILE_PROVIDER)
                                            .setPuzzleMenu(false)
                                            .setCleanMenu(false)
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                    // Only the first picked photo is used. An empty
                                                    // result keeps the current image and path.
                                                    if (!AppCollectionHelper.isEmpty(photos)) {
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
                                                                        // Replacing mPath means both the preview and the
                                                                        // next upload use the compressed copy.
                                                                        mPath = file.getPath();
                                                                        GlideApp.with(getContext())
                                                                                .load(mPath)
                                                                                .centerCrop()
                                                                                .into(mIvBusinessLicence);
                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable e) {
                                                                        // A compression failure only shows a toast, so the
                                                                        // previous mPath and image remain.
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
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Passes the received string and mPath to step three. mPath is read at emission time, so a
        // photo swapped after tapping next is the one forwarded.
        mViewModel.getBusinessLicenseNumberLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                UploadBusinessLicenseStep3Activity.show(getActivity(), mPath, s);
                // Finishing the host removes this step, so the user does not return to it from
                // step three.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }
}
