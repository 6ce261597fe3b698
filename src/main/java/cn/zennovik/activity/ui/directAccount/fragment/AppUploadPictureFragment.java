/*
 * Lets the user pick a picture, crop it and upload it, then returns the uploaded picture's URLs to
 * the calling activity. initArguments shows the current picture from the full-URL argument and
 * seeds mAppUploadResult with both URLs. The select button asks for storage permission, opens the
 * album and sends the first chosen photo to the crop screen. onActivityResult then stores the
 * cropped file's path in mLocalPath and previews it. The upload button passes mLocalPath to the
 * view model, whose LiveData drives the observer that sets RESULT_OK with both URLs and finishes.
 */
package cn.zennovik.activity.ui.directAccount.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.directAccount.activity.AppCropPictureActivity;
import cn.zennovik.activity.ui.directAccount.activity.AppUploadPictureActivity;
import cn.zennovik.activity.ui.directAccount.bean.AppUploadResult;
import cn.zennovik.activity.ui.directAccount.viewmodel.UploadImgViewModel;
import cn.zennovik.activity.ui.im.bean.IMGlideEngine;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.permission2.PermissionInterceptor;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

public class AppUploadPictureFragment extends BaseViewModelFragment<UploadImgViewModel> {
    /**
     * Request code for the crop screen; onActivityResult acts only on results that carry it.
     */
    private final static int ARGUMENT_REQUEST_CODE_CROP_IMAGE = 1;


    /**
     * Starts out holding the URLs passed in as arguments and is replaced by the view model's
     * result after an upload.
     */
    AppUploadResult mAppUploadResult = new AppUploadResult();

    @BindView(R.id.ll_action_select_picture)
    TextView mLLActionSelectPicture;//选择图片
    @BindView(R.id.ll_action_upload_picture)
    TextView mLLActionUploadPicture;//上传图片
    @BindView(R.id.iv_upload_photo)
    ImageView mIvUploadPhoto;

    /**
     * Path of the last cropped file, read from crop_path. It is null until a crop succeeds, and
     * the upload button refuses to run while it is empty.
     */
    String mLocalPath;

    public static AppUploadPictureFragment newInstance(Bundle args) {
        AppUploadPictureFragment fragment = new AppUploadPictureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.app_upload_picture_fragment;
    }


    @Override
    protected void initView() {
        super.initView();
        mLLActionSelectPicture.setOnClickListener(v -> {
            XXPermissions.with(getActivity()).permission(Permission.Group.STORAGE).interceptor(new PermissionInterceptor())
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // The album opens only when every requested storage permission is
                            // granted; a partial grant or a denial does nothing.
                            if (all) {
                                EasyPhotos.createAlbum(AppUploadPictureFragment.this, false, false, IMGlideEngine.getInstance())
                                        .setFileProviderAuthority(AppConfig.APP_FILE_PROVIDER)
                                        .setPuzzleMenu(false)
                                        .setCleanMenu(false)
                                        .start(new SelectCallback() {
                                            @Override
                                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                // Only the first selected photo is used, and its
                                                // path becomes the crop screen's path argument.
                                                AppCropPictureActivity.show(AppUploadPictureFragment.this, ARGUMENT_REQUEST_CODE_CROP_IMAGE, photos.get(0).path);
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

        });
        mLLActionUploadPicture.setOnClickListener(v -> {
            // Without a cropped picture the user gets a toast and nothing is uploaded.
            if (AppTextHelper.isEmpty(mLocalPath)) {
                AppToastHelper.show( "请先选择头像");
                return;
            }
            mViewModel.uploadWebPic(mLocalPath);
        });


    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);

        String path = arguments.getString(AppUploadPictureActivity.ARGUMENT_STRING_UPLOAD_PATH);
        String fullPath = arguments.getString(AppUploadPictureActivity.ARGUMENT_STRING_UPLOAD_FULL_PATH);
        mAppUploadResult.setUrl(path);
        mAppUploadResult.setFullPicUrl(fullPath);
        // The preview shows the existing picture from its full URL, cropped to a circle like the
        // list avatar.
        GlideApp.with(getContext())
                .load(fullPath)
                .transform(new CircleCrop())
                .into(mIvUploadPhoto);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Observing with the fragment as owner stops delivery once the fragment is destroyed. Each
        // result is returned under the same extra keys this screen received, so the caller reads
        // them back the same way.
        mViewModel.getUploadPathLiveData().observe(this, new Observer<AppUploadResult>() {
            @Override
            public void onChanged(AppUploadResult appUploadResult) {
                mAppUploadResult = appUploadResult;

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(AppUploadPictureActivity.ARGUMENT_STRING_UPLOAD_PATH, mAppUploadResult.getUrl());
                bundle.putString(AppUploadPictureActivity.ARGUMENT_STRING_UPLOAD_FULL_PATH, mAppUploadResult.getFullPicUrl());
                intent.putExtras(bundle);

                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed crops are ignored, leaving mLocalPath and the preview unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_CROP_IMAGE) {
            // crop_path is the key AppCropPictureFragment puts in its result.
            mLocalPath = data.getStringExtra("crop_path");
            GlideApp.with(getContext())
                    .load(mLocalPath)
                    .transform(new CircleCrop())
                    .into(mIvUploadPhoto);
        }

    }
}
