/*
 * Lets the user set or delete the company logo. Tapping the logo opens a popup with two choices,
 * camera or album, and each asks for a permission first. The chosen photo's path goes to
 * AppCropPictureActivity under ARGUMENT_REQUEST_CODE_CROP_IMAGE, and onActivityResult passes the
 * returned "crop_path" to mViewModel.postEntLogo. The delete icon calls mViewModel.deleteEntLogo.
 * initData shows the logo from AppAccountHelper.getIMSendUserAvatar() and runs again each time an
 * "update_logo" event is seen on LiveEventBus, which is how the screen refreshes after a change.
 */
package cn.zennovik.activity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.directAccount.activity.AppCropPictureActivity;
import cn.zennovik.activity.ui.im.bean.IMGlideEngine;
import cn.zennovik.activity.ui.login.model.UserViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.widget.permission2.PermissionInterceptor;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

public class UploadEntLogoFragment extends BaseDetailFragment<UserViewModel> {

    /**
     * Request code given to the crop screen on both the camera and album paths, and matched again
     * in onActivityResult.
     */
    private static final int ARGUMENT_REQUEST_CODE_CROP_IMAGE = 0x1;


    /**
     * These three views are filled by UploadEntLogoFragment_ViewBinding when the layout is bound.
     */
    @BindView(R.id.iv_ent_logo)
    ImageView mIvEntLogo;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    /**
     * Uses an empty arguments bundle: the fragment takes no parameters and reads the current logo
     * from AppAccountHelper instead.
     */
    public static UploadEntLogoFragment newInstance() {
        Bundle args = new Bundle();
        UploadEntLogoFragment  fragment = new UploadEntLogoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTitleBar(@NonNull View contentView) {
        super.initTitleBar(contentView);
        // Leaves the title bar text blank.
        mTitle.setText("");
    }

    @Override
    protected void initView() {
        super.initView();

        mIvEntLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(getContext())
                        .asCenterList("请选择头像", new String[]{"拍照", "从相册中选择"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        // Index 0 is the first entry, "拍照" (take photo); any other
                                        // index opens the album.
                                        if (position == 0) {
                                            XXPermissions.with(getActivity())
                                                    .permission(Permission.CAMERA)
                                                    .interceptor(new PermissionInterceptor())
                                                    .request(new OnPermissionCallback() {

                                                        @Override
                                                        public void onGranted(List<String> permissions, boolean all) {
                                                            // Goes on only when every requested permission is
                                                            // granted; a partial grant or a denial leaves the
                                                            // screen as it is with no action here.
                                                            if (!all) {
                                                                return;
                                                            }
                                                            // Camera capture uses the app's FileProvider
                                                            // authority from AppConfig; the captured file's path
                                                            // goes straight to cropping, and cancelling does
                                                            // nothing.
                                                            EasyPhotos.createCamera(getActivity(), false)
                                                                    .setFileProviderAuthority(AppConfig.APP_FILE_PROVIDER)
                                                                    .start(new SelectCallback() {
                                                                        @Override
                                                                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                                            AppCropPictureActivity.show(mFragment, ARGUMENT_REQUEST_CODE_CROP_IMAGE, photos.get(0).path);
                                                                        }

                                                                        @Override
                                                                        public void onCancel() {

                                                                        }
                                                                    });
                                                        }

                                                        @Override
                                                        public void onDenied(List<String> permissions, boolean never) {

                                                        }

                                                    });
                                        } else {
                                            // The album needs the storage permission group rather
                                            // than the camera permission.
                                            XXPermissions.with(getActivity())
                                                    .permission(Permission.Group.STORAGE)
                                                    .interceptor(new PermissionInterceptor())
                                                    .request(new OnPermissionCallback() {

                                                        @Override
                                                        public void onGranted(List<String> permissions, boolean all) {
                                                            if (!all) {
                                                                return;
                                                            }
                                                            // Album picker limited to one photo with the puzzle
                                                            // and clean menus turned off, so photos.get(0) is
                                                            // the single pick sent to cropping.
                                                            EasyPhotos.createAlbum(getActivity(), false, false, IMGlideEngine.getInstance())
                                                                    .setFileProviderAuthority(AppConfig.APP_FILE_PROVIDER)
                                                                    .setCount(1)
                                                                    .setPuzzleMenu(false)
                                                                    .setCleanMenu(false)
                                                                    .start(new SelectCallback() {
                                                                        @Override
                                                                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                                            AppCropPictureActivity.show(mFragment, ARGUMENT_REQUEST_CODE_CROP_IMAGE, photos.get(0).path);
                                                                        }

                                                                        @Override
                                                                        public void onCancel() {

                                                                        }
                                                                    });
                                                        }

                                                        @Override
                                                        public void onDenied(List<String> permissions, boolean never) {

                                                        }

                                                    });
                                        }
                                    }
                                })
                        .show();
            }
        });
        mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view model does the deletion; this screen shows the change only when
                // initData runs again, for example on an "update_logo" event.
                mViewModel.deleteEntLogo();
            }
        });

        mTvTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the upload-guidance dialog as a custom XPopup.
                UploadEntLogoNotificationDialog upload = new UploadEntLogoNotificationDialog(getActivity());
                new XPopup.Builder(getContext()).asCustom(upload).show();
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Observed with the fragment as lifecycle owner, so the observer is tied to this
        // fragment's lifecycle; each event reloads the logo through initData.
        LiveEventBus.get("update_logo", Object.class)
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object s) {
                        initData();
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();

        // Three cases. An empty avatar hides delete and leaves the image untouched. An avatar
        // containing "ent_no_logo" hides delete and does not load that placeholder URL. Any other
        // value shows delete and loads the URL into the logo view.
        if (AppTextHelper.isEmpty(AppAccountHelper.getIMSendUserAvatar())) {
            mIvDelete.setVisibility(View.GONE);
        } else {
            if (AppAccountHelper.getIMSendUserAvatar().contains("ent_no_logo")) {
                mIvDelete.setVisibility(View.GONE);
                GlideApp.with(getActivity()).load("").into(mIvEntLogo);
            } else {
                mIvDelete.setVisibility(View.VISIBLE);
                GlideApp.with(getActivity()).load(AppAccountHelper.getIMSendUserAvatar()).into(mIvEntLogo);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed crop returns here, so nothing is uploaded.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ARGUMENT_REQUEST_CODE_CROP_IMAGE:
                // The "crop_path" key has to match the extra that AppCropPictureActivity puts in
                // its result intent.
                String path = data.getStringExtra("crop_path");
                mViewModel.postEntLogo(path);
                break;
        }
    }



    @Override
    protected int getContentLayoutId() {
        return R.layout.upload_entlogo_fragment;
    }


    @Override
    protected int getTitleId() {
        // Layout for the white full-width title bar that initTitleBar fills.
        return R.layout.app_base_title_white_full;
    }

}
